/*
 * Builds an integrator XML file from a template in one pass over a single in-memory DOM Document.
 * It parses the template and puts a version comment before the <integrator> element. It can
 * optionally fill <source-configuration> with one type descriptor per kept import bridge reported
 * by the bridge driver, then fills the "main" display view with one view element per profile
 * entity. The static tables and shouldSkipBridge decide which bridges are left out, while
 * skipLabels and makeReadableLabel decide which attribute labels appear and how they read.
 * generateIntegratorXml drives the sequence and saves last; main maps command-line arguments onto
 * one such run and exits with status 0 or 1.
 */
package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.bridges.bo.mm.common.ProfileUtil;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.BridgeTypeDisplayName;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.TypeType;
import MITI.sf.client.axis.gen.ValidationLevelType;
import MITI.sf.client.mimb.MimbDriver;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GenerateIntegratorXml {
	/**
	 * Placeholder map value: only the keys of skipLabels matter, so every entry points to this one
	 * object.
	 */
	private static final Object DUMMY = new Object();
	/**
	 * Keys are compared after makeReadableLabel(label, false), so they must be lower case with
	 * single spaces; a property whose label normalises to one of these gets no display attribute.
	 */
	static HashMap<String, Object> skipLabels = null;
	static ArrayList<String> skipBridgeIds = null;
	static Set<String> keepBridgeIds = new HashSet<String>();
	/**
	 * May be null: generateIntegratorXml then leaves the version attribute untouched but still
	 * passes null into the header comment builder.
	 */
	private MitiVersionInfo mitiVersion = null; 

	static {
		skipLabels = new HashMap<String, Object>();
		skipLabels.put("native type", DUMMY);
		skipLabels.put("user defined", DUMMY);

		// Entries are substrings, not exact IDs: shouldSkipBridge tests contains, so each entry
		// also excludes any longer identifier that includes it, and matching is case-sensitive.
		skipBridgeIds = new ArrayList<String>();
		skipBridgeIds.add("SapBusinessWarehouse");
		skipBridgeIds.add("SasDataIntegrationStudio");
		skipBridgeIds.add("SasInformationMapStudio");
		skipBridgeIds.add("SasManagementConsole");
		skipBridgeIds.add("SasMetadataManager");
		skipBridgeIds.add("SasOlapServer");
		skipBridgeIds.add("SasBi");
		skipBridgeIds.add("KalidoDiw");
		skipBridgeIds.add("IbmDb2WarehouseManager");
		skipBridgeIds.add("InformaticaPowerAnalyzer");
		skipBridgeIds.add("HummingbirdGenio");
		skipBridgeIds.add("ProActivity");
		skipBridgeIds.add("MerantAppMaster");
		skipBridgeIds.add("SchemaLogic");
		skipBridgeIds.add("Sypherlink");
		skipBridgeIds.add("PopkinSaEncy");
		skipBridgeIds.add("PopkinSaFile");
		skipBridgeIds.add("MetaIntegrationRepository");
		skipBridgeIds.add("MetaIntegrationXml");
		skipBridgeIds.add("MetaIntegrationMultiModelXml");
		skipBridgeIds.add("MicrosoftSqlServerRepoXif");
		skipBridgeIds.add("MicrosoftSqlServerMdsMdc");
		skipBridgeIds.add("W3cXmlXsdImport.MicrosoftXdr");
		skipBridgeIds.add("SapBw");
		skipBridgeIds.add("SapBwXml");
		skipBridgeIds.add("SapMdm");
		skipBridgeIds.add("SapR3");

		// Exact identifiers that shouldSkipBridge keeps even though the keyword tests at its end
		// would drop them; the empty and "Bo" prefix checks still run before this set is
		// consulted.
		keepBridgeIds.add("OmgCwmXmi");
		keepBridgeIds.add("OmgCwmXmiPre10");
		keepBridgeIds.add("OmgUml2Xmi");
		keepBridgeIds.add("OmgUmlXmi");
	}

	/**
	 * True only when the lower-cased name has "beta" and, at least one character after it,
	 * "bridge". The search starts at iBeta + 5, one past the end of "beta": in "x (beta bridge)"
	 * beta is at 3, the search starts at 8 and finds bridge at 8, so true; in "betabridge" it
	 * starts at 5 but bridge sits at 4, so false. Only the first "beta" is tried, and null or
	 * empty names are never beta.
	 */
	private static boolean isBetaBridge(String bridgeName) {
		if (IntegratorUtil.isEmpty(bridgeName))
			return false;
		bridgeName = bridgeName.toLowerCase();
		int iBeta = bridgeName.indexOf("beta");
		if (iBeta < 0)
			return false;
		return bridgeName.indexOf("bridge", iBeta + 5) >= 0;
	}

	/**
	 * Case-insensitive substring test; a null identifier would throw, so callers check emptiness
	 * first, as shouldSkipBridge does.
	 */
	private static boolean isMetaIntegrationBridge(String bridgeId) {
		return bridgeId.toLowerCase().contains("metaintegration");
	}

	/**
	 * Matches any identifier containing the text, so OmgCwmXmiPre10 matches too.
	 */
	private static boolean isOmgCwmBridge(String bridgeId) {
		return bridgeId.toLowerCase().contains("omgcwmxmi");
	}

	/**
	 * Covers both the UML and UML2 spellings, case-insensitively.
	 */
	private static boolean isOmgUmlBridge(String bridgeId) {
		bridgeId = bridgeId.toLowerCase();
		return bridgeId.contains("omgumlxmi") || bridgeId.contains("omguml2xmi");
	}

	/**
	 * Checks run in this order and the first decisive one wins: an empty ID skips; a "Bo" prefix
	 * skips even if the ID is in keepBridgeIds; a keepBridgeIds hit keeps; any skipBridgeIds
	 * substring skips; a beta display name skips; finally the keyword tests skip. So "OmgUmlXmi"
	 * is kept, while "OmgUmlXmiExtra" falls through to isOmgUmlBridge and is skipped.
	 */
	private static boolean shouldSkipBridge(String bridgeId, String bridgeName) {
		if (IntegratorUtil.isEmpty(bridgeId))
			return true;
		if (bridgeId.startsWith("Bo"))
			return true;
		if (keepBridgeIds.contains(bridgeId))
			return false;
		for (int iSkip = 0; iSkip < skipBridgeIds.size(); iSkip++)
			if (bridgeId.contains((String)skipBridgeIds.get(iSkip)))
				return true;
		if (isBetaBridge(bridgeName))
			return true;

		return isMetaIntegrationBridge(bridgeId) ||
		isOmgCwmBridge(bridgeId) ||
		isOmgUmlBridge(bridgeId);
	}

	/**
	 * Adds single item to the <display-attributes> section of the integrator XML file
	 * @param xmlDoc
	 * @param displayElemAttrs - XML node for <display-attributes>
	 * @param order
	 * @param refAttr - attribute that should be referenced
	 * @param label - attribute label
	 * @return the <display-attribute> element created
	 */
	private static Element addDisplayAttribute(Document xmlDoc, Element displayElemAttrs, int order, String refAttr, String label) {
		// Normalised first so skipLabels can match: "Physical Name" becomes "physical name",
		// because the capital N gains a space and the resulting double space collapses to one.
		label = makeReadableLabel(label, false);
		// Returns null without touching the DOM; callers treat null as "no element to attach a
		// formatter to".
		if (skipLabels.containsKey(label))
			return null;
		Element displayAttr = (Element)displayElemAttrs.appendChild(xmlDoc.createElement("display-attribute"));
		// Spaces are removed before the name adjustment, so a ref of "physical name" is passed on
		// as "physicalname".
		refAttr = refAttr.replace(" ", "");
		displayAttr.setAttribute("order", Integer.toString(order));
		displayAttr.setAttribute("ref", MimbIntegrator.adjustMirAttrNameForBomm(refAttr));
		displayAttr.setAttribute("label", label);
		return displayAttr;	
	}

	/**
	 * Adds single item to the <display-attributes> section of the integrator XML file
	 * @param xmlDoc
	 * @param displayElemAttrs - XML node for <display-attributes>
	 * @param order
	 * @return the order if the <display-attribute> element was created, 0 otherwise
	 */
	private static int addDisplayAttribute(Document xmlDoc, Element displayElemAttrs, int order, CustomFieldDesc customFieldDesc) {
		// Returns the order only when an element was written; the caller adds the result to later
		// order numbers, and a skipped label yields 0 so no slots are reserved.
		return (addDisplayAttribute(xmlDoc, displayElemAttrs, order, customFieldDesc.getName(), customFieldDesc.getDisplayName()) != null) ? order : 0;
	}

	public GenerateIntegratorXml(MitiVersionInfo miti) 
	{
		mitiVersion = miti;
	}

	/**
	 * Generate the final IntegratorXml file from the template
	 * @param templatePath
	 * @param integratorXmlPath
	 * @throws Exception
	 */
	void generateIntegratorXml(
			String templatePath,
			String integratorXmlPath,
			boolean insertBridgeDescriptions,
			MIRProfile profile)
	throws Exception
	{
		// The profile must be non-null: its name is printed here and embedded in the header
		// comment before any other step runs.
		System.out.println("generateIntegratorXml: reading template '" + templatePath + "' file...");
		System.out.println("*** Profile : " + profile.getName() + " ***");
		DocumentBuilderFactory parserFactory = DocumentBuilderFactory.newInstance();
		// External entities are disabled and entity references left unexpanded, so parsing the
		// template does not pull in outside content.
		parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parserFactory.setExpandEntityReferences(false);
		DocumentBuilder parser = parserFactory.newDocumentBuilder();
		Document xmlDoc = parser.parse(new File(templatePath));
		// Only the first <integrator> in document order is used; the exception stops the run
		// before anything is written.
		Element integratorElem = (Element)xmlDoc.getElementsByTagName("integrator").item(0);
		if (integratorElem == null)
			throw new Exception("ERROR: Missing <integrator> element in the '" + templatePath + "' file" );
		Comment versionComment = xmlDoc.createComment(IntegratorUtil.createIntegratorVersionComment(this.mitiVersion, profile.getName()));
		// Inserted as a sibling directly ahead of the integrator element, so the comment precedes
		// it in the saved file.
		xmlDoc.insertBefore(versionComment, integratorElem);
		// Both sections edit the same Document and must finish before saving; an exception from
		// either aborts the run with no output file written.
		if (insertBridgeDescriptions)
			generateSourceConfigurationSection(xmlDoc, templatePath);
		generateDisplayViewsSection(xmlDoc, templatePath, profile);
		// With no version info, any version attribute already in the template is kept as is.
		if (this.mitiVersion != null)
			integratorElem.setAttribute("version", this.mitiVersion.getMitiVersion());

		saveIntegratorXml(xmlDoc, integratorXmlPath);
	}

	/**
	 * Saves XML document into a file
	 * @param xmlDoc
	 * @param integratorXmlPath
	 * @throws Exception
	 */
	void saveIntegratorXml(Document xmlDoc, String integratorXmlPath) throws Exception {
		// Serialises the whole Document with an identity transform, overwriting any existing file
		// at the path.
		System.out.println("generateIntegratorXml: saving '" + integratorXmlPath + "' file");
		// Write out to the integrator.xml file
		DOMSource domSource = new DOMSource(xmlDoc);
		File xmlFile = new File(integratorXmlPath);
		StreamResult result = new StreamResult(xmlFile);
		TransformerFactory tffactory = TransformerFactory.newInstance();
		Transformer transformer = tffactory.newTransformer(); 
		// Keeps the XML declaration, writes UTF-8 and indents; the indent-amount entry is a
		// processor-specific property key that sets four-space indentation.
		transformer.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "no");
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
		// Transform or I/O failures propagate to the caller, so the success message below prints
		// only after a complete write.
		transformer.transform(domSource, result);

		System.out.println("The " + integratorXmlPath + " has been generated.");
	}

	/**
	 * Generate XML structures for the bridge descriptions (types, properties and their defaults)
	 * @param xmlDoc
	 * @param bridge
	 * @param bridgeDisplayName
	 * @param mimbClient
	 * @param typeDescriptors
	 * @param owner
	 * @throws Exception
	 */
	void generateBridgeConfigurationSection(Document xmlDoc, String bridge, BridgeTypeDisplayName bridgeDisplayName,
			MimbDriver mimbClient, HashMap<String,Element> typeDescriptors, org.w3c.dom.Element owner) throws Exception {
		// Builds one <type-descriptor> for the given import bridge, registers it in
		// typeDescriptors under its display name, then appends every descriptor in the map to
		// owner sorted by display name. Because appending a node already in the tree moves it,
		// repeated calls with the same map and owner keep owner's descriptors in sorted order.
		// Parameters are built the same way as in generateSourceConfigurationSection, but a
		// getBridgeInfo failure propagates instead of being skipped.
		System.out.println("generateIntegratorXml: processing '" + bridge + "' bridge...");

		GetBridgeInformationResponse bridgeInfo = mimbClient.getBridgeInfo(bridge, DirectionType.IMPORT);
		Element typeDescriptor = xmlDoc.createElement("type-descriptor");
		// Keyed by display name, so a later bridge with the same display name replaces the earlier
		// one in the map.
		typeDescriptors.put(bridgeDisplayName.getBridgeDisplayName(), typeDescriptor);
		typeDescriptor.setAttribute("name", bridge);
		typeDescriptor.setAttribute("displayName", bridgeDisplayName.getBridgeDisplayName());
		// Newlines become "<BR>" text so multi-line descriptions fit in one attribute; the
		// serializer escapes the angle brackets in the attribute value.
		typeDescriptor.setAttribute("description", bridgeInfo.getDescription().replace("\n","<BR>"));
		GetBridgeInformationResponseBridgeParameter[] bridgePropDefs = bridgeInfo.getBridgeParameter();
		for (int iBpd = 0; iBpd < bridgePropDefs.length; iBpd++) {
			GetBridgeInformationResponseBridgeParameter bridgePropDef = bridgePropDefs[iBpd];
			Element addedPropDesc = xmlDoc.createElement("property");
			typeDescriptor.appendChild(addedPropDesc);
			addedPropDesc.setAttribute("name", bridgePropDef.getBridgeParameterIdentifier());
			addedPropDesc.setAttribute("displayName", bridgePropDef.getDisplayName());
			addedPropDesc.setAttribute("description", ((bridgePropDef.getDescription() != null) ? bridgePropDef.getDescription() : "").
					replace("\n", "<BR>"));

			// Order is the zero-based position in the parameter array, so the first parameter gets
			// 0.
			Element order = xmlDoc.createElement("order");
			addedPropDesc.appendChild(order);
			order.appendChild(xmlDoc.createTextNode(Integer.toString(iBpd)));

			// The raw default is an identifier; for enumerated parameters it is replaced further
			// down by the matching display text.
			String defaultValue = bridgePropDef.getDefaultValue().get_value();

			if (bridgePropDef.isMandatory()) {
				Element required = xmlDoc.createElement("required");
				addedPropDesc.appendChild(required);
				required.appendChild(xmlDoc.createTextNode("true"));
			}
			// At most one marker per type: PASSWORD gets echoOff, FILE gets isFile true, DIRECTORY
			// gets isFile false, BOOLEAN and ENUMERATED get a choice list; other types get none.
			if (bridgePropDef.getType() == TypeType.PASSWORD) {
				Element echoOff = xmlDoc.createElement("echoOff");
				addedPropDesc.appendChild(echoOff);
				echoOff.appendChild(xmlDoc.createTextNode("true"));
			} else if (bridgePropDef.getType() == TypeType.FILE) {
				Element isFile = xmlDoc.createElement("isFile");
				addedPropDesc.appendChild(isFile);
				isFile.appendChild(xmlDoc.createTextNode("true"));
			} else if (bridgePropDef.getType() == TypeType.DIRECTORY) {
				Element isFile = xmlDoc.createElement("isFile");
				addedPropDesc.appendChild(isFile);
				isFile.appendChild(xmlDoc.createTextNode("false"));
			} else if (bridgePropDef.getType() == TypeType.BOOLEAN || bridgePropDef.getType() == TypeType.ENUMERATED) {
				Element isChoice = xmlDoc.createElement("isChoice");
				addedPropDesc.appendChild(isChoice);
				isChoice.appendChild(xmlDoc.createTextNode("true"));
				Element choice = xmlDoc.createElement("choice");
				addedPropDesc.appendChild(choice);
				// Enumerated choices use the identifier as value and the text as display, in the
				// order the driver returns them.
				if (bridgePropDef.getType() != TypeType.BOOLEAN) {
					// Add list the possible values of this property
					GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValues = bridgePropDef.getPossibleValue();
					for (int iPos = 0; iPos < possibleValues.length; iPos++) {
						Element displayChoice = xmlDoc.createElement("display-value");
						choice.appendChild(displayChoice);
						displayChoice.setAttribute("value", possibleValues[iPos].getIdentifier());
						displayChoice.setAttribute("display", possibleValues[iPos].get_value());
					}
					// Resolve default setting: find the possible value corresponding to the default identifier
					for (int iPos = 0; iPos < possibleValues.length; iPos++) {
						if (defaultValue != null && 0 == defaultValue.compareTo(possibleValues[iPos].getIdentifier())) {
							defaultValue = possibleValues[iPos].get_value();
							break;
						}
					}
				} else {
					// Boolean choices are fixed to True and False whatever the driver reports.
					Element displayChoice = xmlDoc.createElement("display-value");
					choice.appendChild(displayChoice);
					displayChoice.setAttribute("value", "True");
					displayChoice.setAttribute("display", "True");
					displayChoice = xmlDoc.createElement("display-value");
					choice.appendChild(displayChoice);
					displayChoice.setAttribute("value", "False");
					displayChoice.setAttribute("display", "False");
				}
			}

			// A null or empty default produces no <default>; a boolean default is lower-cased, so
			// "True" is written as "true" while the choice values stay "True" and "False".
			if (defaultValue != null && 0 < defaultValue.length()) {
				if (bridgePropDef.getType() == TypeType.BOOLEAN)
					defaultValue = defaultValue.toLowerCase();
				Element defaultElem = xmlDoc.createElement("default");
				addedPropDesc.appendChild(defaultElem);
				defaultElem.appendChild(xmlDoc.createTextNode(defaultValue));
			}
		}

		// Add children to the argument "owner", sorted by display name
		Object[] keys = typeDescriptors.keySet().toArray();
		Arrays.sort(keys = typeDescriptors.keySet().toArray());
		for (int iKey = 0; iKey < keys.length; iKey++)
			owner.appendChild(typeDescriptors.get(keys[iKey]));
	}

	/**
	 * Fills the empty <source-configuration> with two properties: a bridgeId type selector at
	 * order 1, whose typeDescriptors hold one descriptor per kept import bridge, and
	 * validationLevel at order 2. Descriptors are built as in generateBridgeConfigurationSection,
	 * except that a failing getBridgeInfo call is logged and that bridge dropped instead of
	 * aborting the run.
	 */
	void generateSourceConfigurationSection(Document xmlDoc, String templatePath) throws Exception {
		// Find the <source-configuration>
		Node sourceConfiguration = xmlDoc.getElementsByTagName("source-configuration").item(0);
		if (null == sourceConfiguration)
			throw new Exception("ERROR: Missing <source-configuration> element in the '" + templatePath + "' file" );
		// Any child node counts, whitespace text included, so the template must have nothing
		// between the element's tags.
		if (0 != sourceConfiguration.getChildNodes().getLength())
			throw new Exception("ERROR: The <source-configuration> element already has child nodes" );

		// Add <property> for the bridge ID
		Element bridgeIdDesc = xmlDoc.createElement("property");
		sourceConfiguration.appendChild(bridgeIdDesc);
		bridgeIdDesc.setAttribute("name", "bridgeId");
		bridgeIdDesc.setAttribute("displayName", "Bridge");
		bridgeIdDesc.setAttribute("description", "Import bridge");
		Element order = xmlDoc.createElement("order");
		bridgeIdDesc.appendChild(order);
		order.appendChild(xmlDoc.createTextNode("1"));
		Element isTypeSelector = xmlDoc.createElement("isTypeSelector");
		bridgeIdDesc.appendChild(isTypeSelector);
		isTypeSelector.appendChild(xmlDoc.createTextNode("true"));
		Element typeDescriptors = xmlDoc.createElement("typeDescriptors");
		bridgeIdDesc.appendChild(typeDescriptors);

		// Get the MIMB client
		MimbDriver mimbClient = ModelBridgeInterface.getMimbClient();

		// A failure to get the bridge list is not caught and aborts the whole run, unlike
		// per-bridge info failures below.
		BridgeType[] bridgeTypes = mimbClient.getBridgeList(DirectionType.IMPORT).getBridge();
		HashMap<String, Element> typeDescMap = new HashMap<String, Element>();

		for (int iBridge = 0; iBridge < bridgeTypes.length; iBridge++) {
			String bridge = bridgeTypes[iBridge].getBridgeIdentifier();
			BridgeTypeDisplayName bridgeDisplayName = bridgeTypes[iBridge].getDisplayName();
			// Skipped bridges get neither an info request nor a descriptor.
			if (shouldSkipBridge(bridge, bridgeDisplayName.getBridgeDisplayName())) {
				System.out.printf("--- skipping '%s' (%s)\n", bridge, bridgeDisplayName.getBridgeDisplayName());
				continue;
			}
			System.out.printf("generateIntegratorXml: bridge '%s' (%s)...\n", bridge, bridgeDisplayName.getBridgeDisplayName());
			GetBridgeInformationResponse bridgeInfo;
			try {
				bridgeInfo = mimbClient.getBridgeInfo(bridge, DirectionType.IMPORT);
			} catch (Exception e) {
				e.printStackTrace();
				System.out.println("Skipping failed '" + bridge + "' bridge...");
				continue;
			}
			Element typeDescriptor = xmlDoc.createElement("type-descriptor");
			// Keyed by display name: a later bridge with the same display name replaces the
			// earlier one, so only one descriptor per display name survives.
			typeDescMap.put(bridgeDisplayName.getBridgeDisplayName(), typeDescriptor);
			typeDescriptor.setAttribute("name", bridge);
			typeDescriptor.setAttribute("displayName", bridgeDisplayName.getBridgeDisplayName());
			typeDescriptor.setAttribute("description", bridgeInfo.getDescription().replace("\n","<BR>"));
			GetBridgeInformationResponseBridgeParameter[] bridgePropDefs = bridgeInfo.getBridgeParameter();
			for (int iBpd = 0; iBpd < bridgePropDefs.length; iBpd++) {
				GetBridgeInformationResponseBridgeParameter bridgePropDef = bridgePropDefs[iBpd];
				Element addedPropDesc = xmlDoc.createElement("property");
				typeDescriptor.appendChild(addedPropDesc);
				addedPropDesc.setAttribute("name", bridgePropDef.getBridgeParameterIdentifier());
				addedPropDesc.setAttribute("displayName", bridgePropDef.getDisplayName());
				addedPropDesc.setAttribute("description", ((bridgePropDef.getDescription() != null) ? bridgePropDef.getDescription() : "").
						replace("\n", "<BR>"));
	
				Element order2 = xmlDoc.createElement("order");
				addedPropDesc.appendChild(order2);
				// Zero-based position in the bridge's parameter array.
				order2.appendChild(xmlDoc.createTextNode(Integer.toString(iBpd)));

				// Holds an identifier until the enumerated lookup below swaps in its display text.
				String defaultValue = bridgePropDef.getDefaultValue().get_value();
				
				if (bridgePropDef.isMandatory()) {
					Element required = xmlDoc.createElement("required");
					addedPropDesc.appendChild(required);
					required.appendChild(xmlDoc.createTextNode("true"));
				}
				if (bridgePropDef.getType() == TypeType.PASSWORD) {
					Element echoOff = xmlDoc.createElement("echoOff");
					addedPropDesc.appendChild(echoOff);
					echoOff.appendChild(xmlDoc.createTextNode("true"));
				} else if (bridgePropDef.getType() == TypeType.FILE) {
					Element isFile = xmlDoc.createElement("isFile");
					addedPropDesc.appendChild(isFile);
					isFile.appendChild(xmlDoc.createTextNode("true"));
				} else if (bridgePropDef.getType() == TypeType.DIRECTORY) {
					Element isFile = xmlDoc.createElement("isFile");
					addedPropDesc.appendChild(isFile);
					isFile.appendChild(xmlDoc.createTextNode("false"));
				} else if (bridgePropDef.getType() == TypeType.BOOLEAN || bridgePropDef.getType() == TypeType.ENUMERATED) {
					Element isChoice = xmlDoc.createElement("isChoice");
					addedPropDesc.appendChild(isChoice);
					isChoice.appendChild(xmlDoc.createTextNode("true"));
					Element choice = xmlDoc.createElement("choice");
					addedPropDesc.appendChild(choice);
					if (bridgePropDef.getType() != TypeType.BOOLEAN) {
						// Add list the possible values of this property
						GetBridgeInformationResponseBridgeParameterPossibleValue[] possibleValues = bridgePropDef.getPossibleValue();
						for (int iPos = 0; iPos < possibleValues.length; iPos++) {
							Element displayChoice = xmlDoc.createElement("display-value");
							choice.appendChild(displayChoice);
							displayChoice.setAttribute("value", possibleValues[iPos].getIdentifier());
							displayChoice.setAttribute("display", possibleValues[iPos].get_value());
						}
						// Resolve default setting: find the possible value corresponding to the default identifier
						for (int iPos = 0; iPos < possibleValues.length; iPos++) {
							if (defaultValue != null && 0 == defaultValue.compareTo(possibleValues[iPos].getIdentifier())) {
								defaultValue = possibleValues[iPos].get_value();
								break;
							}
						}
					} else {
						Element displayChoice = xmlDoc.createElement("display-value");
						choice.appendChild(displayChoice);
						displayChoice.setAttribute("value", "True");
						displayChoice.setAttribute("display", "True");
						displayChoice = xmlDoc.createElement("display-value");
						choice.appendChild(displayChoice);
						displayChoice.setAttribute("value", "False");
						displayChoice.setAttribute("display", "False");
					}
				}
				
				// Empty defaults are omitted; boolean defaults are written lower-case.
				if (defaultValue != null && 0 < defaultValue.length()) {
					if (bridgePropDef.getType() == TypeType.BOOLEAN)
						defaultValue = defaultValue.toLowerCase();
					Element defaultElem = xmlDoc.createElement("default");
					addedPropDesc.appendChild(defaultElem);
					defaultElem.appendChild(xmlDoc.createTextNode(defaultValue));
				}
			}
		}
		// Driver released once all bridge info is fetched; everything after this works only on the
		// in-memory DOM.
		mimbClient.deinit();

		// Add the type descriptors to <typeDescriptors>, sorted by display name
		Object[] keys = typeDescMap.keySet().toArray();
		Arrays.sort(keys = typeDescMap.keySet().toArray());
		for (int iKey = 0; iKey < keys.length; iKey++)
			typeDescriptors.appendChild(typeDescMap.get(keys[iKey]));

		// Add <property> for the validationLevel
		Element validationLevelDesc = xmlDoc.createElement("property");
		sourceConfiguration.appendChild(validationLevelDesc);
		validationLevelDesc.setAttribute("name", "validationLevel");
		validationLevelDesc.setAttribute("displayName", "Validation");
		validationLevelDesc.setAttribute("description", "Validation Level");
		Element order3 = xmlDoc.createElement("order");
		validationLevelDesc.appendChild(order3);
		order3.appendChild(xmlDoc.createTextNode("2"));
		Element isChoice = xmlDoc.createElement("isChoice");
		validationLevelDesc.appendChild(isChoice);
		isChoice.appendChild(xmlDoc.createTextNode("true"));
		Element choice = xmlDoc.createElement("choice");
		validationLevelDesc.appendChild(choice);
		Element advanced = xmlDoc.createElement("display-value");
		choice.appendChild(advanced);
		advanced.setAttribute("value", ValidationLevelType.ADVANCED.getValue());
		advanced.setAttribute("display", ValidationLevelType.ADVANCED.getValue());
		Element basic = xmlDoc.createElement("display-value");
		choice.appendChild(basic);
		basic.setAttribute("value", ValidationLevelType.BASIC.getValue());
		basic.setAttribute("display", ValidationLevelType.BASIC.getValue());
		Element none = xmlDoc.createElement("display-value");
		choice.appendChild(none);
		none.setAttribute("value", ValidationLevelType.NONE.getValue());
		none.setAttribute("display", ValidationLevelType.NONE.getValue());
		Element defaultElement = xmlDoc.createElement("default");
		validationLevelDesc.appendChild(defaultElement);
		defaultElement.appendChild(xmlDoc.createTextNode(ValidationLevelType.BASIC.getValue()));
	}

	/**
	 * Generates configurations for main and relationship views
	 * @param xmlDoc
	 * @param templatePath
	 * @param profile
	 * @throws Exception
	 */
	void generateDisplayViewsSection(Document xmlDoc, String templatePath, MIRProfile profile) throws Exception {
		// Only the first <display-views> element is used; its absence stops the run.
		Element displayViewsRootElem = (Element)xmlDoc.getElementsByTagName("display-views").item(0);
		if (displayViewsRootElem == null)
			throw new Exception("ERROR: Missing <display-views> element in the '" + templatePath + "' file" );
		Element displayViewMain = null, displayViewRelation = null;

		// Find the "main" and "relationship" <display-view> to fill
		NodeList displayViews = displayViewsRootElem.getElementsByTagName("display-view");
		// getElementsByTagName searches all descendants, not just direct children; ids match
		// case-insensitively and if several views share an id the last one wins.
		for (int iView = 0; iView < displayViews.getLength(); iView++) {
			Element displayView = (Element)displayViews.item(iView);
			if (displayView.getAttribute("id").compareToIgnoreCase("main") == 0)
				displayViewMain = displayView;
			else if (displayView.getAttribute("id").compareToIgnoreCase("relationship") == 0)
				displayViewRelation = displayView;
		}

		// The relationship view must exist, but this method adds nothing to it.
		if (displayViewMain == null)
			throw new Exception("ERROR: Missing <display-view id=\"main\"> element in the '" + templatePath + "' file" );
		if (displayViewRelation == null)
			throw new Exception("ERROR: Missing <display-view id=\"relationship\"> element in the '" + templatePath + "' file" );

		// Now add a <view-element> for each MIR type found in profile
		TreeSet<MIRProfileEntity> sortedEntities = new TreeSet<MIRProfileEntity>(entityComparator);
		for (MIRProfileEntity entity : profile.getProfileEntities())
			sortedEntities.add(entity);
		for (MIRProfileEntity entity : sortedEntities) {
			if (ProfileUtil.shouldSkipEntity(entity))
				continue;

			// Each kept entity gets a ref of "Mir" plus its type name and a label with capitals
			// kept, so a type name "StoreModel" is labelled "Store Model".
			Element viewElement = (Element)displayViewMain.appendChild(xmlDoc.createElement("view-element"));
			String eTypName = IntegratorUtil.getElementTypeName(entity);
			viewElement.setAttribute("ref", "Mir" + eTypName);
			viewElement.setAttribute("label", makeReadableLabel(eTypName, true));
			Element displayAttrs = (Element)viewElement.appendChild(xmlDoc.createElement("display-attributes"));

			MIRProfileProperty[] sortedProperties = ProfileUtil.getSortedAttributes(entity,
					new String[]{"Physical Name", "Description", "Comment", });
			// Stays 0 unless the two extra fields are added; then it holds the value returned for
			// transformationTask, 2 when written, so profile properties start at order 3 instead
			// of 1.
			int iAttr = 0;
			// Add designPackage and transformationTask for element types 106 and 105
			if (entity.getElementType() == 106 ||
					entity.getElementType() == 105) {
				addDisplayAttribute(xmlDoc, displayAttrs, 1, ObjectdefInfo.designPackageField);
				iAttr = addDisplayAttribute(xmlDoc, displayAttrs, 2, ObjectdefInfo.transformationTaskField);
			}
			// Orders are iProp + 1 + iAttr, and a skipped label still uses up its number: with
			// iAttr 0 and the second property skipped, the third property gets order 3 and no
			// element has order 2.
			for (int iProp = 0; iProp < sortedProperties.length; iProp++) {
				MIRProfileProperty potentialAttr = sortedProperties[iProp];
				Element attrElement = addDisplayAttribute(xmlDoc, displayAttrs, iProp + 1 + iAttr,
						potentialAttr.getName().toLowerCase(Locale.ROOT), potentialAttr.getName());
				if (attrElement == null)
					continue;

				// Only properties with at least one possible value get a formatter.
				String[] valueList = potentialAttr.getPossibleValues();
				if (valueList == null || valueList.length <= 0)
					continue;
				// Here we add the <formatter> element
				Element formatter = (Element)attrElement.appendChild(xmlDoc.createElement("formatter"));
				formatter.setAttribute("className", "com.businessobjects.emm.ui.formatter.KeyValueFormatter");
				Element params = (Element)formatter.appendChild(xmlDoc.createElement("parameters"));
				Element keys = (Element)params.appendChild(xmlDoc.createElement("parameter"));
				keys.setAttribute("name", "key");
				Element values = (Element)params.appendChild(xmlDoc.createElement("parameter"));
				values.setAttribute("name", "value");
				for (int iVal = 0; iVal < valueList.length; iVal++) {
					Element key = (Element)keys.appendChild(xmlDoc.createElement("parameter-value"));
					key.setAttribute("value", Integer.toString(iVal));
					Element value = (Element)values.appendChild(xmlDoc.createElement("parameter-value"));
					value.setAttribute("value", valueList[iVal]);
				}
			}

		}
	}

	/**
	 * Orders by name using case-sensitive String.compareTo; a null name throws
	 * NullPointerException during TreeSet insertion.
	 */
	static private Comparator<MIRProfileEntity> entityComparator = new Comparator<MIRProfileEntity>() {
		@Override
		public int compare(MIRProfileEntity o1, MIRProfileEntity o2) {
			return o1.getName().compareTo(o2.getName());
		}};

		/**
		 * Transforms "CamelCase" (excluding first letter) into "Multi Word Label"
		 * and removes extra spaces
		 * @param camelCase
		 * @param uppercaseFirst - keep upper case letters (first one forced upper), otherwise make all lower case
		 * @return MultiWordLabel
		 */
		public static String makeReadableLabel(String camelCase, boolean uppercaseFirst) {
			// Walks the characters once: the first is forced upper or lower case by the flag, each
			// later uppercase letter gets a space before it and is lower-cased when the flag is
			// false, then runs of spaces collapse to one. "PhysicalName" with false gives
			// "physical name"; "SQLType" with true gives "S Q L Type". Empty input returns an
			// empty string, leading or trailing spaces are not trimmed, and null input throws.
			String label = "";
			for (int iChar = 0; iChar < camelCase.length(); iChar++) {
				char charNext = camelCase.charAt(iChar);
				if (iChar == 0) {
					if (uppercaseFirst)
						charNext = Character.toUpperCase(charNext);
					else
						charNext = Character.toLowerCase(charNext);
				} else if (Character.isUpperCase(charNext)) {
					label += ' ';
					if (!uppercaseFirst)
						charNext = Character.toLowerCase(charNext);
				}
				label += charNext;
			}
			return label.replaceAll("[ ]+", " ");
		}

		//
		//-------- Command-line processing -------------
		//

		private static void printUsage() {
			// The five operands after the command match the six-argument check in main.
			System.out.println("Use GenerateIntegratorXml generate|generateSourceConfigurationSection <templateFile> <xmlFile> <mimbHomePath> <profileRoot> <profileName");
		}

		public static void main(String[] args) 
		{
			// Needs command, template, output file, install path, profile root and profile name;
			// extra arguments are ignored.
			if (args.length < 6)
			{
				printUsage();
				System.exit(1);
			}

			Object minstall = null;

			try
			{
				String modelBridgeHome = args[3];
				System.out.println("Install dir: " + modelBridgeHome);
				GenerateIntegratorXml IntegratorXmlGen = null;
				// The install path is published as the "mimb_path" system property before any
				// driver is obtained later in the run.
				System.setProperty("mimb_path", modelBridgeHome);

				boolean insertBridgeDescriptions = false;
				// The command is matched case-insensitively. "generate" inserts bridge
				// descriptions; "generateSourceConfigurationSection" leaves <source-configuration>
				// as the template has it, so only the header comment, display views and version
				// are filled.
				if ("generate".compareToIgnoreCase(args[0]) == 0)
					insertBridgeDescriptions = true;
				else if ("generateSourceConfigurationSection".compareToIgnoreCase(args[0]) == 0)
					insertBridgeDescriptions = false;
				else {
					System.err.println("Unknown command: " + args[0]);
					printUsage();
					System.exit(1);
				}

				MitiVersionInfo miti = null;
				try {
					// If the version info cannot be read from the install path, the run ends with
					// exit status 1.
					miti =  IntegratorUtil.extractMitiVersion(modelBridgeHome);
				} catch (Exception e) {
					System.err.println("Can't find MITI version: " + modelBridgeHome);
					e.printStackTrace();
					System.exit(1);
				}

				IntegratorXmlGen = new GenerateIntegratorXml(miti);
				String templatePath = args[1];
				String integratorXmlPath = args[2];
				String profileRoot = args[4];
				String profileName = args[5];
				// The profile name is turned into a file name by ProfileUtil and resolved under
				// profileRoot; a missing file ends the run with status 1.
				profileName = ProfileUtil.getProfileFileName(profileName);
				File profileFile = new File(profileRoot, profileName);
				if (!profileFile.exists())
				{
					System.out.println("ERROR: profile file " + profileFile.getCanonicalPath() + " cannot be located!");
					System.exit(1);
				}
				System.out.printf("Profile file: '%s'\n", profileFile.getAbsolutePath());
				// Any exception from generation prints its stack trace and exits with status 1.
				IntegratorXmlGen.generateIntegratorXml(templatePath, integratorXmlPath, insertBridgeDescriptions, new MIRProfile(profileFile));
			}
			catch (Exception x)
			{
				x.printStackTrace();
				System.exit(1);
			}

			// Reached only after the output file has been written.
			System.exit(0);
		}

}
