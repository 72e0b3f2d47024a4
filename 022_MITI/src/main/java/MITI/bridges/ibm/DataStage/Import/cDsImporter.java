package MITI.bridges.ibm.DataStage.Import;
import MITI.EtlBridgeLib.TreeProcessor;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.dom.MIRDOMElement;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCustomTransformation;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIREmbeddedCallTransformation;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryFilter;
import MITI.sdk.MIRQueryJoin;
import MITI.sdk.MIRQueryTable;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSequenceGeneratorTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRSqlQuery;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRTransformationSortItem;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.statistics.Statistics;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**************************************************************************************
 *
 * cDsImporter is the class for import .dsx file
 *
 **************************************************************************************
 */
class cDsImporter extends cObject
{
	/**
	 * Constants
	 */
	public static final String NATIVE_TYPE_JOB_SEQUENCE = "Sequence";
	public static final String NATIVE_TYPE_JOB_MAPPING  = "Mapping"   ;

	/**
	 * DSX_ names are matched, ignoring case, against the first token or the value of a line.
	 */
	public static final String DSX_BEGIN                = "BEGIN";
	public static final String DSX_HEADER               = "HEADER";
	/**
	 * The marker opens a multiline value on a property line and closes it on a line of its own.
	 */
	public static final String DSX_MULTILINE            = "=+=+=+=";
	public static final String DSX_END                  = "END";
	public static final String DSX_DSTRANSFORMS         = "DSTRANSFORMS";
	public static final String DSX_DSROUTINES           = "DSROUTINES";
	public static final String DSX_DSJOB                = "DSJOB";
	public static final String DSX_DSRECORD             = "DSRECORD";
	public static final String DSX_DSSUBRECORD          = "DSSUBRECORD";
	public static final String DSX_DSTABLEDEFS          = "DSTABLEDEFS";
	public static final String DSX_DSSHAREDCONTAINER    = "DSSHAREDCONTAINER";
	public static final String DSX_DSDATATYPES          = "DSDATATYPES";
	public static final String DSX_DSSTAGETYPES         = "DSSTAGETYPES";
	public static final String DSX_OLE_TYPE             = "OLEType";
	public static final String DSX_IDENTIFIER           = "Identifier";
	public static final String DSX_DATE_MODIFIED        = "DateModified";
	public static final String DSX_TIME_MODIFIED        = "TimeModified";
	public static final String DSX_CHARACTER_SET        = "CharacterSet";
	public static final String DSX_EXPORTING_TOOL       = "ExportingTool";
	public static final String DSX_TOOL_VERSION         = "ToolVersion";
	public static final String DSX_SERVER_NAME          = "ServerName";
	public static final String DSX_TOOL_INSTANCE_ID     = "ToolInstanceID";
	public static final String DSX_DATE                 = "Date";
	public static final String DSX_TIME                 = "Time";
	public static final String DSX_TYPE                 = "Type";
	public static final String DSX_READONLY             = "Readonly";
	
	/**
	 * Tags and attributes
	 */
	public static final String e_Collection                   = "Collection";
	/**
	 * e_ names are tag names of the built tree, and a_ names are its attributes.
	 */
	public static final String a_Collection_Name              = "Name";
	public static final String a_Collection_Type              = "Type";
	public static final String e_DSExport                     = "DSExport";
	public static final String a_DSExport_Header              = "Header";
	public static final String e_DSXML                        = "DSXML";
	public static final String e_DataElements                 = "DataElements";
	public static final String e_Header                       = "Header";
	public static final String a_Header_CharacterSet          = "CharacterSet";
	public static final String a_Header_Date                  = "Date";
	public static final String a_Header_ExportingTool         = "ExportingTool";
	public static final String a_Header_ServerName            = "ServerName";
	public static final String a_Header_ServerVersion         = "ServerVersion";
	public static final String a_Header_Time                  = "Time";
	public static final String a_Header_ToolInstanceID        = "ToolInstanceID";
	public static final String a_Header_ToolVersion           = "ToolVersion";
	public static final String e_IMSDatabase                  = "IMSDatabase";
	public static final String a_IMSDatabase_DateModified     = "DateModified";
	public static final String a_IMSDatabase_Identifier       = "Identifier";
	public static final String a_IMSDatabase_TimeModified     = "TimeModified";
	public static final String e_IMSViewset                   = "IMSViewset";
	public static final String a_IMSViewset_DateModified      = "DateModified";
	public static final String a_IMSViewset_Identifier        = "Identifier";
	public static final String a_IMSViewset_TimeModified      = "TimeModified";
	public static final String e_Job                          = "Job";
	public static final String a_Job_DateModified             = "DateModified";
	public static final String a_Job_Identifier               = "Identifier";
	public static final String a_Job_TimeModified             = "TimeModified";
	public static final String e_ListItem                     = "ListItem";
	public static final String a_ListItem__PCDATA             = "#PCDATA";
	public static final String a_ListItem_DisplayName         = "DisplayName";
	public static final String a_ListItem_xml_space           = "xml:space";
	public static final String e_MachineProfiles              = "MachineProfiles";
	public static final String e_Property                     = "Property";
	public static final String a_Property__PCDATA             = "#PCDATA";
	public static final String a_Property_Name                = "Name";
	public static final String a_Property_PreFormatted        = "PreFormatted";
	public static final String a_Property_xml_space           = "xml:space";
	public static final String e_Record                       = "Record";
	public static final String a_Record_DateModified          = "DateModified";
	public static final String a_Record_Identifier            = "Identifier";
	public static final String a_Record_IsStage               = "IsStage";
	public static final String a_Record_Readonly              = "Readonly";
	public static final String a_Record_TimeModified          = "TimeModified";
	public static final String a_Record_Type                  = "Type";
	public static final String e_Routines                     = "Routines";
	public static final String e_SharedContainer              = "SharedContainer";
	public static final String a_SharedContainer_DateModified = "DateModified";
	public static final String a_SharedContainer_Identifier   = "Identifier";
	public static final String a_SharedContainer_TimeModified = "TimeModified";
	public static final String e_StageTypes                   = "StageTypes";
	public static final String e_SubRecord                    = "SubRecord";
	public static final String e_TableDefinitions             = "TableDefinitions";
	public static final String e_Transforms                   = "Transforms";
	
	/**************************************************************************************
	 * Read the input .dsx file into Element
	 * @param inputFile - pointer to dsx file
	 * @return pointer to Element
	 * @throws MIRException
	 **************************************************************************************
	 */
	public static Element processDsxFile(File inputFile) throws MIRException
	{
		Element result = null;
		try
		{
			Element currentEl, prevEl;
			Document mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			
			// A missing or unreadable file is reported before any stream is opened.
			if ((!inputFile.canRead()))
			{
				throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(inputFile.getPath()));
			}
						
			Element rootEl = mDocument.createElement(e_DSExport);
			String line;
			String currentLine;
			long nline = 0;
			currentEl = rootEl;
			boolean parsedCol = false;
			prevEl = null;
			String prevPropName = "";
			String prevValue = "";
			
			FileInputStream in = new FileInputStream(inputFile);
			// No charset is given, so the platform default decodes the file.
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			
			try
			{
				while ((line = br.readLine()) != null)
				{
					// Escaped quotes are unescaped first, so the name split and the quote
					// stripping below see plain quote characters. Every line is trimmed, so
					// indentation never matters.
					currentLine = line.replace("\\\"", "\"").trim();
					nline++;
	
					String inValue = "";
					String tempValue = "";
					String value = "", propName = "";
					// Get valid name
					String name = currentLine;
					
					// The first token is the name and the trimmed rest is the value: 'Name "Job1"'
					// gives Name and "Job1" with its quotes. A blank line gives an empty name and
					// value and still becomes a Property.
					for (int i = 0; i < name.length(); i++)
					{
						if (Character.isWhitespace(name.charAt(i)))
						{
							tempValue = name.substring(i);
							name = name.substring(0, i);
							break;
						}
					}
					inValue = tempValue.trim();
					propName = name.trim();
					// Value as written on the property line, before multiline content replaces it
					String rawValue = inValue;
	
					// Test if multiline property
					if (inValue.equalsIgnoreCase(DSX_MULTILINE))
					{
						// Lines between the markers are trimmed and joined with \n. The closing
						// marker must stand alone on its line. If the file ends first, the
						// collected text is kept and the outer loop stops on its next read.
						inValue = "";
						while ((line = br.readLine()) != null)
						{
							currentLine = line.replace("\\\"", "\"").trim();
							nline++;
							
							if (currentLine.equalsIgnoreCase(DSX_MULTILINE))
							{
								break;
							}
							// For these five names every line between the markers is skipped, so
							// the body is never collected. The rawValue test is always true here,
							// because this loop is only entered when the property line's value was
							// the marker.
							if (propName.equalsIgnoreCase("JobControlCode") || propName.equalsIgnoreCase("Content") ||
									propName.equalsIgnoreCase("AnnotationText") || propName.equalsIgnoreCase("OrchestrateCode") ||
									propName.equalsIgnoreCase("TERMINATOR"))
							{
								if (rawValue.equalsIgnoreCase(DSX_MULTILINE))
								{
									continue;
								}
							}
							if (!inValue.isEmpty())
							{
								inValue += "\n";
							}
							inValue += currentLine;
						}
					}
					
					// A multiline property with one of these names produces no node at all. The
					// same name with a single-line value still becomes a Property below.
					if (propName.equalsIgnoreCase("JobControlCode") || propName.equalsIgnoreCase("Content") ||
							propName.equalsIgnoreCase("AnnotationText") || propName.equalsIgnoreCase("OrchestrateCode") ||
							propName.equalsIgnoreCase("TERMINATOR"))
					{
						if (rawValue.equalsIgnoreCase(DSX_MULTILINE))
						{
							continue;
						}
					}
	
					// Translate constructions
					if (propName.equalsIgnoreCase(DSX_BEGIN) || propName.equalsIgnoreCase(DSX_END))
					{
						if (inValue.equalsIgnoreCase(DSX_DSTRANSFORMS))
						{
							inValue = e_Transforms;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSROUTINES))
						{
							inValue = e_Routines;
						}
						else if (inValue.equalsIgnoreCase(DSX_HEADER))
						{
							inValue = e_Header;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSJOB))
						{
							inValue = e_Job;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSRECORD))
						{
							inValue = e_Record;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSUBRECORD))
						{
							inValue = e_SubRecord;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSTABLEDEFS))
						{
							inValue = e_TableDefinitions;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSHAREDCONTAINER))
						{
							inValue = e_SharedContainer;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSDATATYPES))
						{
							inValue = e_DataElements;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSTAGETYPES))
						{
							inValue = e_StageTypes;
						}
					}
	
					if (propName.equalsIgnoreCase(DSX_BEGIN))
					{
						// The first DSSUBRECORD after a record's plain properties opens a
						// Collection wrapper. It is named after the last property read, and its
						// Type is the last value minus its first character: a previous value
						// "CCustomProperty" gives Type "CustomProperty", which
						// findCustomPropertyByName searches for. While parsedCol stays true,
						// further subrecords become siblings in the same Collection.
						if (inValue.equalsIgnoreCase(e_SubRecord) && !parsedCol)
						{
							prevEl = currentEl;
							currentEl = mDocument.createElement(e_Collection);
							
							prevEl.appendChild(currentEl);
					
							// Name, type
							currentEl.setAttribute(a_Collection_Name, prevPropName);
							// substring(1) would throw on an empty previous value, so an empty
							// value is copied as is.
							if (prevValue.length()>0) currentEl.setAttribute(a_Collection_Type, prevValue.substring(1));
							else currentEl.setAttribute(a_Collection_Type, prevValue);
							parsedCol = true;
						}
						prevEl = currentEl;
						currentEl = mDocument.createElement(inValue);
						
						prevEl.appendChild(currentEl);
					}
					else if (propName.equalsIgnoreCase(DSX_END))
					{
						// Inside a Collection, END lines are handled here and skip the generic tag
						// check below. END DSSUBRECORD climbs back to the Collection. END DSRECORD
						// climbs two levels, past the Collection and its Record, because the
						// Collection has no END line of its own.
						if (parsedCol)
						{
							if (currentEl.getTagName().equalsIgnoreCase(e_SubRecord))
							{
								if (!inValue.equalsIgnoreCase(e_SubRecord))
								{
									throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
								}
								currentEl = (Element) currentEl.getParentNode();
								continue;
							}
							else if (currentEl.getTagName().equalsIgnoreCase(e_Collection))
							{
								if (!inValue.equalsIgnoreCase(e_Record))
								{
									throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
								}
								Element temp = (Element) currentEl.getParentNode();
								parsedCol = false;
								currentEl = (Element) temp.getParentNode();
								continue;
							}
							else
							{
								throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
							}
						}
						
						// Closing lines must match the open element, ignoring case. The line count
						// is passed to the message so the bad line can be found.
						if (!currentEl.getTagName().equalsIgnoreCase(inValue))
						{
							throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
						}
						currentEl = (Element) currentEl.getParentNode();
					}
					else  // Property
					{
						// If previous element was subrecord definition
						if (parsedCol && currentEl.getTagName().equalsIgnoreCase(e_Collection))
						{
							// Return to parent record
							currentEl = (Element) currentEl.getParentNode();
							// Clearing the flag attaches this property to the record, and lets the
							// next DSSUBRECORD group in the same record open a new Collection.
							parsedCol = false;
						}
						
						value = "";
						if (inValue.length() > 0)
						{
							value = inValue;
							// Only one pair of surrounding quotes is removed, and only when both
							// ends have one. A lone quote character stays.
							if (value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"')
							{
								value = value.substring(1, value.length() - 1);
							}
						}
						
						if (propName.equalsIgnoreCase(DSX_OLE_TYPE))
						{
							// Translate OLEType property into Type attribute
							propName = DSX_TYPE;
							// OLEType becomes the Type attribute with its first character dropped:
							// "CXyz" gives "Xyz".
							value = value.substring(1);
						}
						
						// These names become attributes of the current element, except inside a
						// SubRecord, where they stay Property children. A repeated name overwrites
						// the earlier attribute value, while each repeated plain property gets its
						// own Property element.
						if (!currentEl.getTagName().equalsIgnoreCase(e_SubRecord) &&
							(propName.equalsIgnoreCase(DSX_IDENTIFIER) ||
							 propName.equalsIgnoreCase(DSX_DATE_MODIFIED) ||
							 propName.equalsIgnoreCase(DSX_TIME_MODIFIED) ||
							 propName.equalsIgnoreCase(DSX_CHARACTER_SET) ||
							 propName.equalsIgnoreCase(DSX_EXPORTING_TOOL) ||
							 propName.equalsIgnoreCase(DSX_TOOL_VERSION) ||
							 propName.equalsIgnoreCase(DSX_SERVER_NAME) ||
							 propName.equalsIgnoreCase(DSX_TOOL_INSTANCE_ID) ||
							 propName.equalsIgnoreCase(DSX_DATE) ||
							 propName.equalsIgnoreCase(DSX_TIME) ||
							 propName.equalsIgnoreCase(DSX_TYPE) ||
							 propName.equalsIgnoreCase(DSX_READONLY)))
						{
							currentEl.setAttribute(propName, value);
						}
						else
						{
							Element newEl = mDocument.createElement(e_Property);
							
							currentEl.appendChild(newEl);
							
							// Name
							newEl.setAttribute(a_Property_Name, propName);
							newEl.setTextContent(value);
						}
						
						// Kept so that a following DSSUBRECORD can name and type its Collection.
						// BEGIN and END lines do not change these.
						prevPropName = propName;
						prevValue    = value;
					}
				}
			}
			finally
			{
				// The reader is closed even when a mismatched END throws.
				br.close();
			}
			
			// The root is created by the document but never appended to it, so it has no parent
			// node.
			result = rootEl;
		}
		catch (ParserConfigurationException e)
		{
			throw new MIRException(e);
		}
		catch (DOMException e)
		{
			throw new MIRException(e);
		}
		catch (IOException e)
		{
			throw new MIRException(e);
		}
		
		return result;
	}

	/************************************************************************************************************************************
	* class cElement is a tool for manipulation with information dsx/xml file(Job/Sequence Info and etc). 
	* This tool is able to work in combination or as part of cDsImporter tool,
	* but also is able to work as part of parsers of other xml files.
	* 
	* cElement provides API to combination of information into one body,
	* for manipulation with data in this body(adding, deletion, searching, getting value and etc)
	*************************************************************************************************************************************
	*/
	public static class cElement
	{
		/************************************************************************************************************************************
		* INNER CLASS cAttribute
		*************************************************************************************************************************************
		*/
		public static class cAttribute
		{
			protected String imvName;   //name and value of attribute
			protected String imvValue;
		
			/**
			 * Constructor
			 * @param aName  - name of attribute
			 * @param aValue - value of attribute
			 */
			public cAttribute(String aName, String aValue)
			{
				 imvName = aName;
				 imvValue = aValue;
			}
			
			public String getName()
			{
				 return imvName;
			}
			
			public String getValue()
			{
				 return imvValue;
			}	
		}
		
		/************************************************************************************************************************************
		* END OF INNER CLASS cAttribute
		*************************************************************************************************************************************
		*/
					
		protected cElement imvOwner;             //handle to owner element or null if this is root
		protected ArrayList<cElement> imvElements;           //current element sub-elements
		protected ArrayList<cAttribute> imvAttributes; //current element attributes collection
		protected String imvName;                     //current element name
		protected String imvValue;           
		
		/**
		 * Constructor
		 * @param owner - owner element
		 * @param name - element name
		 * @param value - element value
		 */
		public cElement(cElement owner, String name, String value)
		{
			imvOwner = owner;
			imvElements   = new ArrayList<cElement>();
			imvAttributes = new ArrayList<cAttribute>();
			imvName = name;
			imvValue = value;
		}
		
		/**
		 * Delete all sub-elements and attributes of current element
		 */
		public void delete()
		{
			cAttribute attribute;
			// Children are cleared depth-first. Owner links stay set, and this element stays in
			// its owner's list.
			while (imvElements.size() > 0)
			{
				imvElements.get(0).delete();
				imvElements.remove(0);
			}

			while(imvAttributes.size() > 0)
			{
				attribute = imvAttributes.get(0);

				imvAttributes.remove(attribute);
			}
		}
		
		/**
		 * Return owner of current element
		 * @return owner of current element
		 */
		public cElement getOwner()
		{
			return imvOwner;
		}
		
		/**
		 * Return top owner of root element
		 * @return top owner of root
		 */
		public cElement getRoot()
		{
			return imvOwner.getOwner() != null ? imvOwner.getOwner().getRoot() : this;
		}
		
		/**
		 * Return name of current element
		 * @return element name
		 */
		public String getName()
		{
			return imvName;
		}
		
		/**
		 * Return value of current element
		 * @return element value
		 */
		public String getValue()
		{
			return imvValue;
		}
		
		/**
		 * Return count of sub-element in current element
		 * @return element count
		 */
		public int getElementsCount()
		{
			return imvElements.size();
		}
		
		/**
		 * Return sub-element by index
		 * @param index - element index
		 * @return pointer to sub-element
		 */
		public cElement getElement(int index)
		{
			return imvElements.get(index);
		}
		
		/**
		 * Find first child element by name
		 * @param name - element name
		 * @return pointer to sub-element
		 */
		public cElement findFirstElement(String name)
		{
			return findFirstElement(name, "", "");
		}
		
		/**
		 * Find first child element by name, attributeName and attributeValue
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return pointer to sub-element
		 */
		public cElement findFirstElement(String name, String attributeName, String attributeValue)
		{
			// An empty name, attributeName or attributeValue means "any". Tag and attribute names
			// match case-sensitively, attribute values ignore case. A non-empty attributeName with
			// an empty value only requires the attribute to exist. Returns null when no direct
			// child matches.
			for (cElement element : imvElements) {
				cAttribute attribute = (attributeName.isEmpty() ? null : element.getAttribute(attributeName));
				if ((name.isEmpty() || element.getName().equals(name)) &&
						(attributeName.isEmpty() || attribute != null) &&
						(attributeValue.isEmpty() || (attribute != null && attribute.getValue().equalsIgnoreCase(attributeValue)))) {
					return element;
				}
			}
			
			return null;
		}
		
		/**
		 * Find first value by element name
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return element value
		 */
		public String findFirstElementValue(String name, String attributeName, String attributeValue)
		{
			cElement el = findFirstElement(name, attributeName, attributeValue);

			// Not found and an empty value both give "".
			return el != null ? el.getValue() : "";
		}
		
		/**
		 * Get value of property by name
		 * @param name - element name
		 * @return property value
		 */
		public String getPropertyValue(String name)
		{
			// The Name attribute of a Property holds the property name and is matched ignoring
			// case.
			cElement el = findFirstElement(e_Property, a_Property_Name, name);
			return el != null ? el.getValue() : "";
		}
		
		/**
		 * Find all children with this name
		 * @param list - list of found elements
		 * @param name - element name
		 * @return list of found elements
		 */
		public ArrayList<cElement> selectElements(ArrayList<cElement> list, String name)
		{
			return selectElements(list, name, "", "");
		}
		
		/**
		 * Find all children by name, attributeName and attributeValue
		 * @param list - list of found elements (result)
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return list of found elements
		 */
		public ArrayList<cElement> selectElements(ArrayList<cElement> list, String name, String attributeName, String attributeValue)
		{
			// Matches are appended to the caller's list, which is not cleared, so several calls
			// can collect into one list.
			for (cElement element : imvElements) {
				cAttribute attribute = (attributeName.isEmpty() ? null : element.getAttribute(attributeName));
				if ((name.isEmpty() || element.getName().equals(name)) &&
						(attributeName.isEmpty() || attribute != null) &&
						(attributeValue.isEmpty() || (attribute != null && attribute.getValue().equalsIgnoreCase(attributeValue)))) {
					list.add(element);
				}
			}
			
			return list;
		}
		
		/**
		 * Get count of attribute
		 * @return count of attribute
		 */
		public int getAttributesCount()
		{
			return imvAttributes.size();
		}
		
		/**
		 * Get attribute by index
		 * @param index - attribute index
		 * @return attribute
		 */
		public cAttribute getAttribute(int index)
		{
			return imvAttributes.get(index);
		}
		
		/**
		 * Get attribute by name
		 * @param name - attribute name
		 * @return attribute
		 */
		public cAttribute getAttribute(String name)
		{
			// The first attribute with the exact name wins. addAttribute accepts duplicates, so
			// later ones are never found here.
			for (int i = 0; i < getAttributesCount(); i++)
			{
				cAttribute attr = getAttribute(i);
				if (attr.getName().equals(name))
				{
					return attr;
				}
			}

			return null;
		}
		
		/**
		 * Get value of attribute by nameAttribute
		 * @param nameAttribute - attribute name
		 * @return attribute value
		 */
		public String getAttributeValue(String nameAttribute)
		{
			cAttribute attr = getAttribute(nameAttribute);
			return attr != null ? attr.getValue() : "";
		}
		
		/**
		 * Add element to current element sub-elements
		 * @param element - element being added
		 */
		public cElement addElement(cElement element)
		{
			if(element != null)
			{
				// The added element's owner is not set here; it comes from its constructor. Null
				// is ignored, and this is returned for chaining.
				imvElements.add(element);
			}
			return this;
		}
		
		/**
		 * Del element from current element sub-elements
		 * @param element - pointer to sub-element
		 */
		public cElement delElement(cElement element)
		{
			if(element != null)
			{	
				// Only the first occurrence is removed. The removed element keeps its owner and
				// children.
				imvElements.remove(element);
			}		
			return this;
		}
		
		/**
		 * Add attribute to current element
		 * @param cAttribute - attribute being added
		 */
		public cElement addAttribute(cAttribute attribute)
		{
			if(attribute != null)
			{	
				imvAttributes.add(attribute);
			}
			return this;
		}
	}

	/************************************************************************************************************************************
	* END OF CLASS cElement
	*************************************************************************************************************************************
	*/

	enum tJobType
	{
		jtUndefined,
		jtParallel,
		jtServer,
		jtSequence,
		jtParameter,
		jtStore
	};
	
	/**
	 * Parse string by performing separation substring until delimiter is reached
	 * @param statement - string being parsed
	 * @param startPos - start position for substring being separated
	 * @param delim - delimiter
	 * @return - parsed substring
	 */
	public static String parseNextVal(String statement, AtomicInteger startPos, String delim)
	{
		String retVal = new String();
		
		// Returns the text from startPos up to the next delimiter or the end, and moves startPos
		// past it. "a|b" from 0 gives "a" and 2, then "b" and 4, then "" because 4 exceeds the
		// length 3.
		if (startPos.get() <= statement.length())
		{
			int start = startPos.get();
			
			String dl = new String(delim);
			
			int end = statement.indexOf(dl, start);
			
			if (end == -1)
			{
				end = statement.length();
			}
			
			retVal = statement.substring(start, end);
			// end + 1 skips exactly one character, so the next call starts right after a
			// single-character delimiter.
			startPos.set(end + 1);
		}
		
		return retVal;
	}
	
	/**
	 * Separate partner ID into stage name and port name 
	 *
	 * @param partnerId - partner ID string being parsed
	 * @param stageName - resulting stage name
	 * @param portName - resulting port name
	 */
	public static void parsePartnerId(String partnerId, StringBuilder stageName, StringBuilder portName)
	{
		// Partner ID can have the following formats:
		// 'portname'
		// 'stagename|portname'

		int posSeparator = partnerId.indexOf('|');
		String stage = (posSeparator!=-1 ? partnerId.substring(0, posSeparator) : partnerId);
		// A '|' at position 0 is not taken as an empty stage; the whole ID, bar included, becomes
		// the port. "S1|P2" gives S1 and P2, and "S1|P2|X" gives port P2. "P2" sets only the port
		// and leaves stageName untouched.
		if (posSeparator > 0)
		{
			stageName.replace(0, stageName.length(), stage);

			int posNext = partnerId.indexOf('|', posSeparator + 1);

			String port = (posNext!=-1 ? partnerId.substring(posSeparator + 1, posNext) : partnerId.substring(posSeparator + 1));
			portName.replace(0,  portName.length(),  port);
		}
		else
		{
			portName.replace(0, portName.length(), partnerId);
		}
	}
	
	/**
	 * Convert string to integer
	 * @param val - string being converted
	 * @return converted integer value, or 0 if the string is not a number
	 */
	public static int parseInt(String val)
	{
		try
		{
			// Null, blanks around the digits and values beyond int range also throw
			// NumberFormatException and give 0.
			return Integer.parseInt(val);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
	
	/**
	 * Function searches for connection name by Record metadata links
	 * @param parent
	 * @param root
	 * @param linkName
	 */
	static String retrieveConnectionName(cElement parent, cElement root, String linkName)
	{
		String result = "";
		String input = "";
		cElement record;
		// Text before the first uppercase 'P' is taken as a record identifier: "V0S1P2" looks up
		// record "V0S1". The first InputPins entry of that record then names the record that holds
		// the connection.
		int wI = linkName.indexOf("P");
		
		if (wI != -1)
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, linkName.substring(0, wI));
			if (record != null)
			{
				String inputPinsString = record.findFirstElementValue(e_Property, a_Property_Name, "InputPins");
				if (!inputPinsString.isEmpty())
				{
					input = parseNextVal(inputPinsString, new AtomicInteger(), "|");
				}
			}
		}
		
		// With no 'P', no such record or no InputPins, the full link name is used as the record
		// identifier instead. Only direct children of root are searched.
		if (!input.isEmpty())
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, input);
			if (record != null)
			{
				// Sources are tried in order: custom property "file", FileName, destination, then
				// custom property "dataset". The first non-empty one wins.
				result = findCustomPropertyByName(record, "file");
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "FileName");
				}
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "destination");
				}
				if (result.isEmpty())
				{
					result = findCustomPropertyByName(record, "dataset");
				}
			}
		}
		else
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, linkName);
			if (record != null)
			{
				result = findCustomPropertyByName(record, "file");
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "FileName");
				}
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "destination");
				}
				if (result.isEmpty())
				{
					result = findCustomPropertyByName(record, "dataset");
				}
			}
		}
		
		// Callers always get a non-empty name.
		if (result.isEmpty())
		{
			result = "Unknown";
		}
		
		return result;
	}

	/**
	 * Searches Properties of specified Segment
	 * @param root - root element pointer
	 * @param propertyName - Property name
	 * @return Property value
	 */
	static String findCustomPropertyByName(cElement root, String propertyName)
	{
		if (root != null)
		{
			ArrayList<cElement> list = new ArrayList<cElement>();
			
			// CustomProperty collections are added before MetaProperty ones, so a name found in
			// both returns the CustomProperty value.
			root.selectElements(list, e_Collection, a_Collection_Type, "CustomProperty");
			root.selectElements(list, e_Collection, a_Collection_Type, "MetaProperty");
			
			for (int i = 0; i < list.size(); i++)
			{
				cElement el = list.get(i);
				ArrayList<cElement> nameValues = el.selectElements(new ArrayList<cElement>(), e_SubRecord);
				
				for (int j = 0; j < nameValues.size(); j++)
				{
					el = nameValues.get(j);
					
					cElement pName = el.findFirstElement(e_Property, a_Property_Name, "Name");
					
					// Names are compared trimmed and ignoring case. A matching SubRecord without a
					// Value property is passed over and the search continues.
					if (pName != null && pName.getValue().trim().equalsIgnoreCase(propertyName))
					{
						cElement pVal = el.findFirstElement(e_Property, a_Property_Name, "Value");
						if (pVal != null)
						{
							return pVal.getValue();
						}
					}
				}
			}
		}
		
		return "";
	}

	/**
	 * Map DataStage system type to connection category
	 * @param SystemType - DataStage system type
	 * @param Category - resulting connection category
	 * @return DataStage system type
	 */
	protected static String mapSystemType(String SystemType, AtomicInteger Category)
	{
		// Matching is by case-sensitive substring in this order, so earlier checks win. A type
		// containing both DB2 and ORA gives DB2/390, and ORACLE is tested before the shorter ORA.
		// Database types set Category 0 and FILE sets 2. No match returns "" and leaves Category
		// unchanged.
		if (SystemType.indexOf("DB2") != -1)
		{
			Category.set(0);
			return "DB2/390";
		}
		else if (SystemType.indexOf("MSSQL") != -1)
		{
			Category.set(0);
			return "MICROSOFT SQL SERVER";
		}
		else if (SystemType.indexOf("SQLSVR") != -1)
		{
			Category.set(0);
			return "MICROSOFT SQL SERVER";
		}
		else if (SystemType.indexOf("ORACLE") != -1)
		{
			Category.set(0);
			return "ORACLE";
		}
		else if (SystemType.indexOf("TERADATA") != -1)
		{
			Category.set(0);
			return "TERADATA";
		}
		else if (SystemType.indexOf("SYB") != -1)
		{
			Category.set(0);
			return "SYBASE SQL SERVER";
		}
		else if (SystemType.indexOf("INFORMIX") != -1)
		{
			Category.set(0);
			return "INFORMIX";
		}
		else if (SystemType.indexOf("INFMX") != -1)
		{
			Category.set(0);
			return "INFORMIX";
		}
		else if (SystemType.indexOf("CUVSTAGE") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("UVSTAGE") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("ODBC") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("ORA") != -1)
		{
			Category.set(0);
			return "ORACLE";
		}
		else if (SystemType.indexOf("FILE") != -1)
		{
			Category.set(2);
			return "FILE";
		}
		
		return "";
	}	
	/**
	 * Each entry pairs a code with its readable name. The same code must not be listed twice,
	 * because the lookup stops at the first match.
	 */
	static sDataTypeTranslation stcDataTypeTranslation[] = {
		new sDataTypeTranslation("0", "Unknown"),
		new sDataTypeTranslation("-5", "BigInteger"),
		new sDataTypeTranslation("-2", "Binary"),
		new sDataTypeTranslation("-7", "Boolean"),
		new sDataTypeTranslation("1", "Char"),
		new sDataTypeTranslation("9", "Date"),
		new sDataTypeTranslation("3", "Decimal"),
		new sDataTypeTranslation("8", "Double"),
		new sDataTypeTranslation("6", "Float"), 	
		new sDataTypeTranslation("4", "Integer"),
		new sDataTypeTranslation("-10", "LongNVarChar"),
		new sDataTypeTranslation("-4", "LongVarBinary"),
		new sDataTypeTranslation("-1", "LongVarChar"),
		new sDataTypeTranslation("-8", "NChar"),
		new sDataTypeTranslation("2", "Numeric"),
		new sDataTypeTranslation("-9", "NVarChar"),
		new sDataTypeTranslation("7", "Real"),
		new sDataTypeTranslation("5", "SmallInt"),
		new sDataTypeTranslation("10", "Time"),
		new sDataTypeTranslation("11", "TimeStamp"),
		new sDataTypeTranslation("-6", "TinyInt"),
		new sDataTypeTranslation("-3", "VarBinary"),
		new sDataTypeTranslation("12", "VarChar") } ;

	static String translateDataType(String dsReadableType) {
		for (int i = 0; i < stcDataTypeTranslation.length; i++) {
			// The lookup compares readable names without regard to case and returns the matching
			// code. For example, "varchar" gives "12".
			if (stcDataTypeTranslation[i].imvReadableType.equalsIgnoreCase(dsReadableType))
				return stcDataTypeTranslation[i].imvMetaDateType;
		}

		// A name that is not in the table returns entry 0's readable name, not its code. Entry 0
		// must therefore stay the Unknown one.
		return stcDataTypeTranslation[0].imvReadableType;
	}

    static class sDataTypeTranslation {
        String imvMetaDateType;
        String imvReadableType;

        public sDataTypeTranslation(String dsMetaDataType, String dsReadableType) {
            imvMetaDateType = dsMetaDataType;
            imvReadableType = dsReadableType;
        }
    }

    abstract static class cRecordSet extends cObject {
        MIRClassifier imvDstMirClassifier;
        MIRClassifierMap imvDstMirClassifierMap;
        /**
         * This starts empty rather than null, so the identifier comparison always has a string to
         * compare against.
         */
        String imvSrcIdentifier = "";

        // sub classes *********************************
        abstract static class cDataField extends cObject {
            String imvSrcSqlType = "";
            String imvSrcPrecision = "";
            String imvSrcScale = "";
            String imvSrcNullable = "";

            // typically: '0' or '1' -- value 1 is used when this field is a key
            String imvSrcKeyPosition = "";

            String imvSrcSortKey = "";
            String imvSrcDataElement = "";

            // results
            MIRFeature imvDstMirFeature;
            MIRFeatureMap imvDstMirFeatureMap;

            public cDataField(cObject owner, cElement srcElement) {
                super(owner, srcElement);
                // Without a source element, every property stays an empty string. The emptiness
                // checks in mapToMirFeature rely on that.
                if (srcElement != null) {
                    // read the column properties from the source element
                    imvSrcSqlType = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.SQL_TYPE);
                    imvSrcPrecision = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.PRECISION);
                    imvSrcScale = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.SCALE);
                    imvSrcNullable = srcElement.findFirstElementValue("Property", "Name", DsXmlParser.NULLABLE);
                    imvSrcDataElement = srcElement.findFirstElementValue("Property", "Name", "DataType");
                }
            }

            public cDataField(cObject owner, String name) {
                super(owner, name);
            }

            boolean getIsKey() {
                // An empty key position counts as not a key. Only a leading '1' marks a key.
                return imvSrcKeyPosition.length() > 0 && imvSrcKeyPosition.charAt(0) == '1';
            }

            public abstract MIRFeature createDstMirFeature();

            public MIRFeature mapToMirFeature(int pass) throws MIRException {
                // The feature is built once and cached. Later passes return the same object and do
                // not add another type or feature to the model.
                if (imvDstMirFeature == null) {
                    cFolder.cJob parentJob = (cFolder.cJob) this
                            .searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cFolder.cJob.class) });
                    // The feature is built only when the field sits under a job and a record set
                    // whose classifier and model are already mapped. Otherwise null is returned,
                    // and mapToMir leaves the node incomplete.
                    if (parentJob != null) {
                        cRecordSet parentRecordSet = (cRecordSet) this
                                .searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cRecordSet.class) });
                        if (parentRecordSet != null) {
                            // The base mapToMirClassifier always returns null, so only record set
                            // subclasses that override it let fields get features.
                            MIRClassifier dstMirClassifier = parentRecordSet.mapToMirClassifier(pass);
                            if (dstMirClassifier != null) {
                                MIRModel dstMirModel = parentJob.mapToMirModel(pass);
                                if (dstMirModel != null) {
                                    // Creating the associated data type
                                    MIRDataStoreVersion version = new MIRDataStoreVersion("IBM ASCENTIAL DATA STAGE",
                                            8, 5, 0);
                                    MIRDataTypeConverter dstMirDataTypeConverter = new MIRDataTypeConverter(version,
                                            "IBM ASCENTIAL DATA STAGE");
                                    MIRDerivedType dstMirDerivedType = dstMirDataTypeConverter.getImportType(
                                            imvSrcSqlType, cDsImporter.parseInt(imvSrcPrecision), cDsImporter.parseInt(imvSrcScale),
                                            imvSrcSqlType);
                                    // The derived type is tied to the base type whose logical name
                                    // matches its data type. It is added to the model before the
                                    // feature refers to it.
                                    dstMirDerivedType.addDerivedFromConcreteType(MIRTypeLib.getBaseType(dstMirModel,
                                            MIRBaseTypeList.getLogicalName(dstMirDerivedType.getDataType())));
                                    // SetPattern
                                    if (imvSrcDataElement.isEmpty()) {
                                        if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_DATE")) {
                                            dstMirDerivedType.setPattern("yyyy-MM-dd");
                                        } else if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_TIMESTAMP")) {
                                            dstMirDerivedType.setPattern("yyyy-MM-dd HH:mm:ss");
                                        } else if (dstMirDerivedType.getDataType().equalsIgnoreCase("SQL_TIME")) {
                                            dstMirDerivedType.setPattern("HH:mm:ss");
                                        }
                                    } else
                                        dstMirDerivedType.setPattern(imvSrcDataElement);

                                    dstMirModel.addType(dstMirDerivedType);

                                    imvDstMirFeature = createDstMirFeature();
                                    // The field's index in its owner becomes the position,
                                    // narrowed to a short.
                                    imvDstMirFeature.setPosition((short) this.getIndex());
                                    imvDstMirFeature.setName(imvSrcName);
                                    imvDstMirFeature.setDescription(imvSrcDescr);
                                    imvDstMirFeature.setPhysicalName(imvSrcName);
                                    imvDstMirFeature.addType(dstMirDerivedType);
                                    // Only when this instance check passes is the feature cast to
                                    // MIRTransformationDataAttribute. An empty nullable value
                                    // leaves optionality at its default, and only a leading '1'
                                    // makes the attribute optional.
                                    if (imvDstMirFeature.isInstanceOf((short) 255)) {
                                        if (imvSrcNullable.length() > 0) {
                                            ((MIRTransformationDataAttribute) imvDstMirFeature)
                                                    .setOptional(imvSrcNullable.charAt(0) == '1');
                                        }
                                    }
                                    if (this instanceof cFolder.cParallelJob.cStage.cPin.cAttribute) {
                                    }
                                    dstMirClassifier.addFeatureUniqueName(imvDstMirFeature, '_');
                                    pass++;
                                }
                            }
                        }
                    }
                }
                return imvDstMirFeature;
            }

            /**
             * This returns null in the base class, so a field subclass must override it or
             * mapToMir never succeeds.
             */
            public MIRFeatureMap mapToMirFeatureMap(int pass) throws MIRException {
                return null;
            }

            @Override
            public boolean mapToMir(int pass) throws MIRException {
                // The feature map is requested only after a feature was produced. The completed
                // flag mirrors success, so a failed node is still open for another pass.
                imvIsNodeSuccess = mapToMirFeature(pass) != null && mapToMirFeatureMap(pass) != null;
                imvIsNodeCompleted = imvIsNodeSuccess;
                return imvIsNodeSuccess;
            }
        }

        // ---------------------------------------------------

        public cRecordSet(cObject owner, cElement srcElement) {
            super(owner, srcElement);
        }

        public cRecordSet(cObject owner, String name) {
            super(owner, name);
        }

        @Override
        public boolean compare(cMapObject.MapSearchKey searchKey) {
            // A classifier key matches only the same object, by reference. An identifier key
            // matches without regard to case. Any other key falls back to the inherited
            // comparison.
            if (searchKey instanceof cSearchKeyByDstClassifier)
                return ((cSearchKeyByDstClassifier) searchKey).imvMirClassifier == imvDstMirClassifier;
            if (searchKey instanceof cSearchKeyByIdentifier)
                return ((cSearchKeyByIdentifier) searchKey).imvIdentifier.equalsIgnoreCase(imvSrcIdentifier);
            return super.compare(searchKey);
        }

        public MIRClassifier mapToMirClassifier(int pass) throws MIRException {
            return null; 
        }

        public MIRClassifierMap mapToMirClassifierMap(int pass) throws MIRException { 
            return null; 
        }

        @Override
        public boolean mapToMir(int pass) throws MIRException {
            // Both the classifier and the classifier map must be non-null, and the base versions
            // of both return null. A subclass therefore has to override each of them.
            imvIsNodeSuccess = mapToMirClassifier(pass) != null && mapToMirClassifierMap(pass) != null;
            imvIsNodeCompleted = imvIsNodeSuccess;
            return imvIsNodeSuccess;
        };
    }

    static class cFolder extends cObject {
        abstract static class cStageContainer extends cObject {
            // sub classes
            enum eDsStageTypes {
                dstUnknown, dstDefault, dstDataAccess, dstExpression, dstAggregator, dstLookup, dstJoiner,
                dstUnion, dstSorting, dstFilter, dstSequence, dstTask, dstCustom, dstContainer, dstSkip
            }

      /** Link the stage type in the DataStage XML to display purpose:
       *
       */
      static class sDsStageTypeToMirTransformType
      {
        /**
         * This is the key matched against the stage type read from the DataStage XML. Each key
         * appears once in the table. Spellings that differ only in case get their own rows, as
         * "Sort" and "sort" do, so a new spelling needs its own row.
         */
        String /*NN*/ imvDsStageType;
        /**
         * Text shown to users, not a key. Many rows share one display name, such as "ODBC",
         * "Oracle OCI" or "Teradata Connector", so a display name cannot be mapped back to a
         * single stage type. It may be an empty string but is never null in the table.
         */
        String /*NN*/ imvDsDisplayName;
        /**
         * The database family of a data-access stage, such as "ORACLE", "TERADATA", "FILE" or the
         * generic "RDB". Stages that move no stored data, such as transformers, sorts, filters,
         * joins and sequence activities, carry an empty string here rather than null.
         */
        String /*NN*/ imvDbType;
        /**
         * Not marked non-null like the three strings, but every row in the table passes a
         * constant, so a row's type is never null.
         */
        eDsStageTypes imvMirTransformType;

        /** Link between DataStage stage type and MIR transformation type
         * @param aDsStageType
         * @param aDsDisplayName
         * @param aDbType
         * @param aMirTransformType
         */
        public sDsStageTypeToMirTransformType /*ctor*/ (
           String /*NN*/ aDsStageType
          ,String /*NN*/ aDsDisplayName
          ,String /*NN*/ aDbType
          ,eDsStageTypes aMirTransformType
        )
        {

          super();
          // The values are stored as given. Strings are immutable, so a row cannot change after it
          // is built.
          this.imvDsStageType = aDsStageType;
          this.imvDsDisplayName = aDsDisplayName;
          this.imvDbType = aDbType;
          this.imvMirTransformType = aMirTransformType;
        }

      }

      /** List of DataStage stage types
       * includes for each:
       *   name for parsing
       *   name for display
       *   applicable database
       */
      static sDsStageTypeToMirTransformType smcDsStageTypeToMirTransformType /*AA*/// $codepro.audit.disable declareInitializers
       [] =
      {
        new sDsStageTypeToMirTransformType ("CODBCStage"                   ,"ODBC"                 ,"ODBC"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ODBCStage"                    ,"ODBC"                 ,"ODBC"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxOdbc"                       ,"ODBC"                 ,"ODBC"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ORAOCIBL"                     ,"Oracle OCI Load"      ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("rdbload"                      ,"RedBrick Load"        ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CUDT6Stage"                   ,"UniData 6"            ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("UvStage"                      ,"UniData"              ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CUvStage"                     ,"UniVerse"             ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("BCPLOAD"                      ,"Sybase BCP Load"      ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("IQBulk12"                     ,"Sybase IQ 12 Load"    ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("SYBASEOC"                     ,"Sybase OC"            ,"SYBASE SQL SERVER"    ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxSybase"                     ,"Sybase Enterprise"    ,"SYBASE SQL SERVER"    ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("SYBASEOCPX"                   ,"Sybase OC"            ,"SYBASE SQL SERVER"    ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("Teradata"                     ,"Teradata API"         ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TeradataPx"                   ,"Teradata API"         ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TeradataConnectorPX"          ,"Teradata Connector"   ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TeradataConnector"            ,"Teradata Connector"   ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxTeradata"                   ,"Teradata Connector"   ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("Terabulk"                     ,"Teradata Load"        ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TerabulkPx"                   ,"Teradata Load"        ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TDMLoadPX"                    ,"Teradata Load"        ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("TDMLoad"                      ,"Teradata Multiload"   ,"TERADATA"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CUniDataStage"                ,"UniData"              ,"IBM ASCENTIAL DATA STAGE"   ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ORAOCI7"                      ,"Oracle OCI"           ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ORAOCI8"                      ,"Oracle OCI"           ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ORAOCI9"                      ,"Oracle OCI"           ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxOracle"                     ,"Oracle OCI"           ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("OracleConnectorPX"            ,"Oracle Connector"     ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("OracleConnector"              ,"Oracle Connector"     ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DB2ConnectorPX"               ,"DB2 Connector"        ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DB2Connector"                 ,"DB2 Connector"        ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ORABULK"                      ,"Oracle 7 Load"        ,"ORACLE"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("SQLBLK7"                      ,"MS SQL Server Load"   ,"MICROSOFT SQL SERVER"   ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("Pxsqlsvr"                     ,"SQLServer Enterprise" ,"MICROSOFT SQL SERVER"   ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("MSOLEDB"                      ,"MS OLEDB"             ,"MS ADO"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("UDBLoad"                      ,"DB2 UDB Load"         ,"MS ADO"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("UDBLoadPx"                    ,"DB2 UDB Load"         ,"MS ADO"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("XPSLoad"                      ,"Informix XPS Load"    ,"MS ADO"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("INFBLK10"                     ,"Informix Load"        ,"MS ADO"               ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("InfmxCLI"                     ,"Informix CLI"         ,"INFORMIX"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("InfmxCLIPX"                   ,"Informix CLI"         ,"INFORMIX"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxInformixXPS"                ,"Informix Enterprise"  ,"INFORMIX"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("INFBLK10PX"                   ,"Informix Load"        ,"INFORMIX"             ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DRS"                          ,"DB2 UDB API"          ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DSDB2PX"                      ,"DB2 UDB API"          ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DSDB2"                        ,"DB2 UDB API"          ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxDB2"                        ,"DB2 UDB Enterprise"   ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DRSPX"                        ,"DRS Connector stage"  ,"DB2/MVS"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("Folder"                       ,"Folder"               ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CFF"                          ,"Complex Flat File"    ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxCFF"                        ,"Complex Flat File"    ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("SeqFileStage"                 ,"Sequential File"      ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CSeqFileStage"                ,"Sequential File"      ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxExternalTarget"             ,"External Target"      ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxSequentialFile"             ,"Sequential File"      ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("HashedFileStage"              ,"Hashed File"          ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CHashedFileStage"             ,"Hashed File"          ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CComplexFFStage"              ,"Complex Flat File"    ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CFixedWidthFFStage"           ,"Complex Flat File"    ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CFTPStage"                    ,"Complex Flat File"    ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CAggregatorStage"             ,"Aggregator"           ,""                     ,eDsStageTypes.dstAggregator)
       ,new sDsStageTypeToMirTransformType ("PxDataSet"                    ,"Data Set"             ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxFileSet"                    ,"File Set"             ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ftp"                          ,"FTP Plug in"          ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("XMLWriter"                    ,"XML Writer"           ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("XMLReader"                    ,"XML Reader"           ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("STP"                          ,"Stored Procedure"     ,"FILE"                 ,eDsStageTypes.dstDefault    )
       ,new sDsStageTypeToMirTransformType ("STPPX"                        ,"Stored Procedure"     ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("MERGE"                        ,"Merge"                ,"FILE"                 ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PXClassicFederation"          ,"Classic Federation"   ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("DTStagePX"                    ,"Distributed Transaction","RDB",                eDsStageTypes.dstDataAccess)
       ,new sDsStageTypeToMirTransformType ("Pxiway"                       ,"iWay Enterprise"      ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ODBCConnector"                ,"ODBC Connector"       ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("ODBCConnectorPX"              ,"ODBC Connector"       ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("rdbloadPX"                    ,"RedBrick Load"        ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxNetezza"                    ,"Netezza Enterprise"   ,"NETEZZA"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("NetezzaConnectorPX"           ,"Netezza Connector"    ,"NETEZZA"              ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("IQBulk12PX"                   ,"Sybase IQ 12 Load"    ,"RDB"                  ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("CTransformerStage"            ,"Transformer"          ,""                     ,eDsStageTypes.dstExpression )
       ,new sDsStageTypeToMirTransformType ("TransformerStage"             ,"Transformer"          ,""                     ,eDsStageTypes.dstExpression )
       ,new sDsStageTypeToMirTransformType ("PxSVTransformer"              ,"Transformer"          ,""                     ,eDsStageTypes.dstExpression )
       ,new sDsStageTypeToMirTransformType ("AGGREGATOR"                   ,"Aggregator"           ,""                     ,eDsStageTypes.dstAggregator )      
       ,new sDsStageTypeToMirTransformType ("PxAggregator"                 ,"Aggregator"           ,""                     ,eDsStageTypes.dstAggregator )      
       ,new sDsStageTypeToMirTransformType ("Sort"                         ,"Sort"                 ,""                     ,eDsStageTypes.dstSorting    )
       ,new sDsStageTypeToMirTransformType ("sort"                         ,"Sort"                 ,""                     ,eDsStageTypes.dstSorting    )
       ,new sDsStageTypeToMirTransformType ("PxSort"                       ,"Sort"                 ,""                     ,eDsStageTypes.dstSorting    )
       ,new sDsStageTypeToMirTransformType ("PxExternalFilter"             ,"External Filter"      ,""                     ,eDsStageTypes.dstFilter     )
       ,new sDsStageTypeToMirTransformType ("PxFilter"                     ,"Filter"               ,""                     ,eDsStageTypes.dstFilter     )
       ,new sDsStageTypeToMirTransformType ("PxSwitch"                     ,"Switch"               ,""                     ,eDsStageTypes.dstFilter     )
       ,new sDsStageTypeToMirTransformType ("PxJoin"                       ,"Join"                 ,""                     ,eDsStageTypes.dstJoiner     )
       ,new sDsStageTypeToMirTransformType ("PxFunnel"                     ,"Funnel"               ,""                     ,eDsStageTypes.dstUnion      )
       ,new sDsStageTypeToMirTransformType ("PxMerge"                      ,"Merge"                ,""                     ,eDsStageTypes.dstUnion      )
       ,new sDsStageTypeToMirTransformType ("RowMerger"                    ,"Row Merger"           ,""                     ,eDsStageTypes.dstUnion      )
       ,new sDsStageTypeToMirTransformType ("PxSurrogateKeyGenerator"      ,""                     ,""                     ,eDsStageTypes.dstSequence   )
       ,new sDsStageTypeToMirTransformType ("CInterProcess"                ,"InterProcess"         ,""                     ,eDsStageTypes.dstDefault    )
       ,new sDsStageTypeToMirTransformType ("CCollector"                   ,"Link Collector"       ,""                     ,eDsStageTypes.dstUnion      )
       ,new sDsStageTypeToMirTransformType ("PxCopy"                       ,"Copy"                 ,""                     ,eDsStageTypes.dstSkip       )
       ,new sDsStageTypeToMirTransformType ("PxModify"                     ,"Modify"               ,""                     ,eDsStageTypes.dstExpression )
       ,new sDsStageTypeToMirTransformType ("PxLookup"                     ,"Lookup"               ,""                     ,eDsStageTypes.dstLookup     )
       ,new sDsStageTypeToMirTransformType ("PxLookupFileSet"              ,"Lookup File Set"      ,""                     ,eDsStageTypes.dstDataAccess )
       ,new sDsStageTypeToMirTransformType ("PxSurrogateKeyGeneratorN"     ,"Surrogate Key Generator",""                   ,eDsStageTypes.dstSequence )
       ,new sDsStageTypeToMirTransformType ("Command"                      ,"Command Stage"        ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("CPartitioner"                 ,"Link Partitioner"     ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("Pivot"                        ,"Pivot"                ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("RowSplitter"                  ,"Row Splitter"         ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("RTIInput"                     ,"ISD Input"            ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("RTIOutput"                    ,"ISD Output"           ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JClient"                      ,"Java Client"          ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JTransformer"                 ,"Java Transformer"     ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WSClient"                     ,"Web Services Client"  ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WSTransformer"                ,"Web Services Transformer",""                  ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WebSphereMQConnector"         ,"WebSphere MQ Connector","",                    eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLInput"                     ,"XML Input"            ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLOutput"                    ,"XML Output"           ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLTransformer"               ,"XML Transformer"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("Investigate"                  ,"Investigate"          ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("MatchFrequency"               ,"Match Frequency"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("MNS"                          ,"MNS"                  ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("QSLegacy"                     ,"QualityStage Legacy"  ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("ReferenceMatch"               ,"Reference Match"      ,""                      ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("SQA"                          ,"SQA"                  ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("Standardize"                  ,"Standardize"          ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("Survive"                      ,"Survive"              ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("UnduplicateMatch"             ,"Unduplicate Match"    ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WAVES"                        ,"WAVES"                ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxColumnGenerator"            ,"Column Generator"     ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxHead"                       ,"Head"                 ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxPeek"                       ,"Peek"                 ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxRowGenerator"               ,"Row Generator"        ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxSample"                     ,"Sample"               ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxTail"                       ,"Tail"                 ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxWriteRangeMap"              ,"Write Range Map"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxExternalSource"             ,"External Source"      ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxzOSFile"                    ,"zOSFile"                ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxChangeApply"                ,"Change Apply"         ,""                     ,eDsStageTypes.dstDefault)     
       ,new sDsStageTypeToMirTransformType ("PxChangeCapture"              ,"Change Capture"       ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxChecksum"                   ,"Checksum"             ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxCompare"                    ,"Compare"              ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxCompress"                   ,"Compress"             ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxDecode"                     ,"Decode"               ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxDifference"                 ,"Difference"           ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxEncode"                     ,"Encode"               ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxExpand"                     ,"Expand"               ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxFTP"                        ,"FTP Enterprise"       ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxGeneric"                    ,"Generic"              ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PivotPX"                      ,"Pivot"                ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxPivot"                      ,"Pivot Enterprise"     ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxRemDup"                     ,"Remove Duplicates"    ,""                     ,eDsStageTypes.dstDefault)   
       ,new sDsStageTypeToMirTransformType ("PxSCD"                        ,"Slowly Changing Dimension" ,""                ,eDsStageTypes.dstDefault)   
       ,new sDsStageTypeToMirTransformType ("PxWaveGenerator"              ,"Wave Generator"    ,""                        ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxRTIInput"                   ,"ISD Input"            ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("PxRTIOutput"                  ,"ISD Output"           ,""                     ,eDsStageTypes.dstDefault)
       ,new sDsStageTypeToMirTransformType ("JClientPX"                    ,"Java Client"          ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JTransformerPX"               ,"Java Transformer"     ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WSClientPX"                   ,"Web Services Client"  ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WSTransformerPX"              ,"Web Services Transformer",""                  ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("WebSphereMQConnectorPX"       ,"WebSphere MQ Connector","",                    eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLInputPX"                   ,"XML Input"            ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLOutputPX"                  ,"XML Output"           ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("XMLTransformerPX"             ,"XML Transformer"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxColumnExport"               ,"Column Export"        ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxColumnImport"               ,"Column Import"        ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxCombineRecords"             ,"Combine Records"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxMakeSubRec"                 ,"Make Subrecord"       ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxMakeVect"                   ,"Make Vector"          ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxPromoteSubRec"              ,"Promote Subrecord"    ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxSplitSubRec"                ,"Split Subrecord"      ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("PxSplitVect"                  ,"Split Vector"         ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("ContainerStage"               ,"Container"            ,""                     ,eDsStageTypes.dstContainer )  
       ,new sDsStageTypeToMirTransformType ("JSJobActivity"                ,"Job Activity"         ,""                     ,eDsStageTypes.dstDefault )  
       ,new sDsStageTypeToMirTransformType ("JSSequencer"                  ,"Sequencer"            ,""                     ,eDsStageTypes.dstDefault )  
       ,new sDsStageTypeToMirTransformType ("JSExecCmdActivity"            ,"Exec Command Activity",""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSMailActivity"               ,"Send Mail Activity"   ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSTerminatorActivity"         ,"Terminator"           ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSExceptionHandler"           ,"Exception Handler"    ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSStartLoopActivity"          ,"Start Loop"     ,""                           ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSEndLoopActivity"            ,"End Loop"             ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSWaitFileActivity"           ,"Wait File Activity"   ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSUserVarsActivity"           ,"User Vars Activity"   ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("JSCondition"                  ,"Condition Activity"   ,""                     ,eDsStageTypes.dstDefault )
       ,new sDsStageTypeToMirTransformType ("Unkonown"                     ,""                     ,"RDB"                  ,eDsStageTypes.dstUnknown    ) 
      };

			//
			//	Methods
			//
			static sDsStageTypeToMirTransformType findDsStageType(String srchDsType)
			{
				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					// The match is exact and case-sensitive, unlike the case-insensitive checks in
					// scanStages.
					if (srchDsType.compareTo(dst.imvDsStageType) == 0)
						return dst;
				}

				// When no entry matches, the last table entry is returned instead of null, so the
				// table's final row acts as the fallback; an empty table would throw
				// ArrayIndexOutOfBoundsException.
				return smcDsStageTypeToMirTransformType[smcDsStageTypeToMirTransformType.length - 1];
			}

			static eDsStageTypes translateDsStageTypeToMirTransformType(String dsStageType)
			{
				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					if (dsStageType.compareTo(dst.imvDsStageType) == 0)
						return dst.imvMirTransformType;
				}

				return eDsStageTypes.dstUnknown;
			}

			static String translateDsStageTypeToMirDbType(String dsStageType)
			{
				// The substring checks run before the table lookup and in this order, so a type
				// name containing both "ORA" and "SQL" maps to ORACLE, and any name containing
				// "ORA" never reaches the table.
				if (dsStageType.toUpperCase().indexOf("ORA") != -1)
					return "ORACLE";

				if (dsStageType.toUpperCase().indexOf("DB2") != -1)
					return "DB2/MVS";

				if (dsStageType.toUpperCase().indexOf("SQL") != -1)
					return "MICROSOFT SQL SERVER";

				for (sDsStageTypeToMirTransformType dst : smcDsStageTypeToMirTransformType)
				{
					if (dsStageType.compareTo(dst.imvDsStageType) == 0)
						return dst.imvDbType;
				}

				// Unmatched stage types pass through unchanged as the database type.
				return dsStageType;
			}

			/**
			 * Constructor cStageContainer
			 *
			 * @param moParent
			 * @param moSrcElement
			 */
			protected cStageContainer(cObject moParent, cElement moSrcElement)
			{
				super(moParent, moSrcElement);
			}

			/**
			 * Constructor cStageContainer
			 *
			 * @param moParent
			 * @param dsStageTypeName
			 */
			protected cStageContainer(cObject moParent, String dsStageTypeName)
			{
				super(moParent, dsStageTypeName);
			}

			/**
			 * Turns each stage named in the job's StageList into child objects, chosen by the
			 * stage's transform category and its links.
			 */
			void scanStages(cElement moDsObjectsRoot, cElement imvSrcJobElement) throws MIRException
			{
				String stages = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageList");
				EscapedStringTokenizer st = new EscapedStringTokenizer(stages, '|', (char) 0);

				for (String stageListElement = st.getNextToken(); stageListElement != null; stageListElement = st.getNextToken())
				{
					// The StageList can name the job itself; that entry is skipped, compared
					// case-insensitively.
					if (stageListElement.equalsIgnoreCase(imvSrcJobElement.getAttributeValue("Identifier")))
						continue;

					cElement stageElement = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageListElement);

					// Missing records and records whose Type contains "Unattached" are ignored.
					if (stageElement != null && stageElement.getAttributeValue("Type").indexOf("Unattached") == -1)
					{
						String stageTypeName = stageElement.findFirstElementValue("Property", "Name", "StageType");

						// Falls back to the record's Type attribute when the StageType property is
						// empty.
						if (stageTypeName.isEmpty())
							stageTypeName = stageElement.getAttributeValue("Type");

						cElement stageInputsElement = stageElement.findFirstElement("Property", "Name", "InputPins");
						cElement stageOutputsElement = stageElement.findFirstElement("Property", "Name", "OutputPins");

						// Stages with neither InputPins nor OutputPins are skipped entirely, as
						// are those with no type name.
						if (!stageTypeName.isEmpty() &&	(stageInputsElement != null || stageOutputsElement != null))
						{
							String imputLinkListStr = (stageInputsElement != null) ? stageInputsElement.getValue() : "";
							String outputLinkListStr = (stageOutputsElement != null) ? stageOutputsElement.getValue() : "";

							switch (translateDsStageTypeToMirTransformType(stageTypeName))
							{
								case dstDefault:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstDataAccess:
									if (stageTypeName.equalsIgnoreCase("MERGE"))
									{
										if (stageOutputsElement != null)
										{
											// The whole OutputPins value is looked up as one
											// identifier, and both readers are built from that
											// same link record.
											cElement mergeElement = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageOutputsElement.getValue());

											if (mergeElement != null)
											{
												cParallelJob.cReader leftReader = new cParallelJob.cReader(this, mergeElement, stageElement, moDsObjectsRoot, "FIRST");
												cParallelJob.cReader rightReader = new cParallelJob.cReader(this, mergeElement, stageElement, moDsObjectsRoot, "SECOND");
												addChild(leftReader);
												addChild(rightReader);
												// Both readers are added before the joiner that
												// references them.
												addChild(new cParallelJob.cJoiner(this, stageElement, moDsObjectsRoot, leftReader, rightReader));
											}
										}
									}
									else if (stageTypeName.equalsIgnoreCase("PxSequentialFile") && !outputLinkListStr.isEmpty())
									{
										cElement dataFileStageElement = null;
										cElement rejectFileStageElement = null;
										EscapedStringTokenizer sta = new EscapedStringTokenizer(outputLinkListStr, '|', (char) 0);

										for (String stageLinkId = sta.getNextToken(); stageLinkId != null; stageLinkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", stageLinkId);

											if (dsStage != null)
											{
												cElement dsStageCollections = dsStage.findFirstElement("Collection", "Name", "Columns");

												if (dsStageCollections != null)
												{
													ArrayList<cElement> dsStageCollectionsElements = dsStageCollections.selectElements(new ArrayList<cElement>(), "SubRecord");

													if (dsStageCollectionsElements != null)
													{
														if (dsStageCollectionsElements.size() == 1)
														{
															// An output link whose only column is named
															// "rejected" (any case) is taken as the reject link;
															// every other link becomes the data link, and a
															// later link overwrites an earlier one.
															if (dsStageCollectionsElements.get(0).findFirstElementValue("Property", "Name", "Name").equalsIgnoreCase("rejected"))
																rejectFileStageElement = dsStage;
															else
																dataFileStageElement = dsStage;
														}
														else
															dataFileStageElement = dsStage;
													}
												}
											}
										}

										// A stage with only a reject link has that link promoted
										// to the data link, so the reader never gets a reject link
										// without a data link.
										if (dataFileStageElement == null && rejectFileStageElement != null)
										{
											dataFileStageElement = rejectFileStageElement;
											rejectFileStageElement = null;
										}

										addChild(new cParallelJob.cReader(this, dataFileStageElement, rejectFileStageElement, stageElement, moDsObjectsRoot));
									}
									else
									{
										EscapedStringTokenizer sta;

										sta = new EscapedStringTokenizer(imputLinkListStr, '|', (char) 0);

										for (String linkId = sta.getNextToken(); linkId != null; linkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", linkId);

											if (dsStage != null)
												addChild(new cParallelJob.cWriter(this, dsStage, stageElement, moDsObjectsRoot));
										}

										sta = new EscapedStringTokenizer(outputLinkListStr, '|', (char) 0);

										for (String linkId = sta.getNextToken(); linkId != null; linkId = sta.getNextToken())
										{
											cElement dsStage = moDsObjectsRoot.findFirstElement("Record", "Identifier", linkId);

											if (dsStage != null)
												addChild(new cParallelJob.cReader(this, dsStage, null, stageElement, moDsObjectsRoot));
										}

										// At least one pins property exists here, but both values
										// can be empty; a reader with no link then still records
										// the stage.
										if (imputLinkListStr.isEmpty() && outputLinkListStr.isEmpty())
											addChild(new cParallelJob.cReader(this, null, null, stageElement, moDsObjectsRoot));
									}
									break;

								case dstExpression:
									// Exactly one input and one output link (no '|' in either
									// list) gives a plain expression; any fan-in or fan-out
									// becomes a query stage.
									if (imputLinkListStr.indexOf("|") == -1 && outputLinkListStr.indexOf("|") == -1)
										addChild(new cParallelJob.cExpression(this, stageElement, moDsObjectsRoot));
									else
										addChild(new cParallelJob.cQueryStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstAggregator:
									addChild(new cParallelJob.cAggregator(this, stageElement, moDsObjectsRoot));
									break;

								case dstLookup:
									addChild(new cParallelJob.cQueryStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstJoiner:
									addChild(new cParallelJob.cJoiner(this, stageElement, moDsObjectsRoot));
									break;

								case dstUnion:
									addChild(new cParallelJob.cUnion(this, stageElement, moDsObjectsRoot));
									break;

								case dstSorting:
									addChild(new cParallelJob.cSorting(this, stageElement, moDsObjectsRoot));
									break;

								case dstFilter:
									addChild(new cParallelJob.cFilter(this, stageElement, moDsObjectsRoot));
									break;

								case dstSequence:
									// A sequence stage with no InputPins property maps to
									// cSequence; one that has inputs is treated as a default
									// stage.
									if (stageInputsElement == null)
										addChild(new cParallelJob.cSequence(this, stageElement, moDsObjectsRoot));
									else
										addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstTask:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								case dstCustom:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

								// Container stages add no child here.
								case dstContainer:
									break;

								case dstSkip:
									addChild(new cParallelJob.cSkipped(this, stageElement, moDsObjectsRoot));
									break;

								default:
									addChild(new cParallelJob.cDefaultStage(this, stageElement, moDsObjectsRoot));
									break;

							}
						}
					}
				}
			}

			/**
			 * Copies designer positions onto stages and activities, matching the five
			 * '|'-separated lists by position within each list.
			 */
			void processXYPositions(cElement imvSrcJobElement)
			{
				String stageNames = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageList");
				String xposList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageXPos");
				String yposList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageYPos");
				String xSizesList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageXSize");
				String ySizesList = imvSrcJobElement.findFirstElementValue("Property", "Name", "StageYSize");

				EscapedStringTokenizer stageNamesTok = new EscapedStringTokenizer(stageNames, '|', (char) 0);
				EscapedStringTokenizer xposListTok = new EscapedStringTokenizer(xposList, '|', (char) 0);
				EscapedStringTokenizer yposListTok = new EscapedStringTokenizer(yposList, '|', (char) 0);
				EscapedStringTokenizer xSizesListTok = new EscapedStringTokenizer(xSizesList, '|', (char) 0);
				EscapedStringTokenizer ySizesListTok = new EscapedStringTokenizer(ySizesList, '|', (char) 0);

				for (String stageName = stageNamesTok.getNextToken(); stageName != null; stageName = stageNamesTok.getNextToken())
				{
					// All five lists advance once per stage name, even when no stage or activity
					// matches it, which keeps them aligned by position.
					String stageXPos = xposListTok.getNextToken();
					String stageYPos = yposListTok.getNextToken();
					String stageXSize = xSizesListTok.getNextToken();
					String stageYSize = ySizesListTok.getNextToken();

					// stages sharing one identifier are offset from each other
					ArrayList stages = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.cStage.class), new cObject.cSearchKeyByIdentifier(stageName)});

					for (int idx = 0; idx < stages.size(); idx++)
					{
						cParallelJob.cStage stage = (cParallelJob.cStage) stages.get(idx);
						// The n-th stage with the same identifier is shifted by n*40 in X and n*25
						// in Y; for example, index 2 at (100, 50) is placed at (180, 100).
						stage.setStageXPos(cDsImporter.parseInt(stageXPos) + idx * 40);
						stage.setStageYPos(cDsImporter.parseInt(stageYPos) + idx * 25);
					}

					ArrayList activities = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.cActivity.class), new cObject.cSearchKeyByIdentifier(stageName)});

					for (int idx = 0; idx < activities.size(); idx++)
					{
						cSequenceJob.cActivity activity = (cSequenceJob.cActivity) activities.get(idx);
						activity.imvStageXPos = cDsImporter.parseInt(stageXPos) + idx * 40;
						activity.imvStageYPos = cDsImporter.parseInt(stageYPos) + idx * 25;
						// For activities the sizes grow by the same steps as the positions.
						activity.imvStageXSize = cDsImporter.parseInt(stageXSize) + idx * 40;
						activity.imvStageYSize = cDsImporter.parseInt(stageYSize) + idx * 25;
					}
				}
			}
        }

        // ---------------------------------------------------

        protected MIRFolder imvDstMirDirectoryFolder;

		/**
		 * A job maps to one MIR content inside a folder or directory structure model, holding one
		 * model.
		 */
		abstract static class cJob extends cStageContainer
		{
			//
			//	Variables
			//

			protected String	imvSrcJobControlCode = "";
			protected tJobType	imvJobType;
			protected MIRContent	imvDstMirContent;
			protected MIRModel	imvDstMirModel;
			protected MIRDate imvDstCreationTime;
			protected MIRDate imvDstModificationTime;

			private static cElement findJobDefnElement(cElement moDsObjectsRoot) {
				// A JobDefn record is preferred and a MetaTable record is the fallback; the result
				// can be null, which the constructor guards against.
				cElement ret = moDsObjectsRoot.findFirstElement("Record", "Type", "JobDefn");
				if (ret == null) {
					ret = moDsObjectsRoot.findFirstElement("Record", "Type", "MetaTable");
				}
				return ret;
			}
			public cJob(cObject moParent, String srcJobDsName, cElement moDsObjectsRoot, tJobType jobType)
			{
				super(moParent, findJobDefnElement(moDsObjectsRoot));
				imvSrcName = srcJobDsName;
				imvJobType = jobType;

				if (imvSrcElement != null)
				{
					imvSrcJobControlCode = imvSrcElement.findFirstElementValue("Property", "Name", "JobControlCode");
				}
				// The creation time is the root's DateModified and TimeModified joined by a space;
				// the modification time is set to the same MIRDate.
				imvDstCreationTime = new MIRDate(moDsObjectsRoot.getAttributeValue("DateModified") + " " + moDsObjectsRoot.getAttributeValue("TimeModified"));
				imvDstModificationTime = imvDstCreationTime;
			}

			public cJob(cObject moParent, String jobIdentifier, tJobType jobType)
			{
				super(moParent, jobIdentifier);
				imvJobType = jobType;

			}

			MIRContent mapToMirContent(int DiagramOrderIdx)
			{
				// The content is built once and cached; later calls return it whatever index they
				// pass.
				if (imvDstMirContent == null)
				{
					MIRFolder dstDirFolder = null;
					MIRDirectoryStructureModel dstDirStructureModel = null;

					cFolder srcDsFolder = (cFolder) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cFolder.class)});

					// An enclosing folder takes precedence over the importer's directory structure
					// model; when neither is found, null is returned and the job is reported as
					// failed.
					if (srcDsFolder != null)
						dstDirFolder = srcDsFolder.mapToMirDirectoryFolder(DiagramOrderIdx);
					else
					{
						cDsImporter srcDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});

						if (srcDsImporter != null)
							dstDirStructureModel = srcDsImporter.mapToMirDirectoryStructureModel(DiagramOrderIdx);
					}

					if (dstDirFolder != null || dstDirStructureModel != null)
					{
						imvDstMirContent = createMirContentInstance();
						imvDstMirContent.setName(imvSrcName);
						imvDstMirContent.setDescription(imvSrcDescr);
						imvDstMirContent.setNativeId(getPath() + "-" + imvDstMirContent); // for the case of two or more objects with the same name in the same folder.
						imvDstMirContent.setNativeType("Mapping");
						imvDstMirContent.setLastModificationTime(imvDstModificationTime);

						if (dstDirFolder != null)
							dstDirFolder.addFolderContentUniqueName(imvDstMirContent, '_');
						if (dstDirStructureModel != null)
							dstDirStructureModel.addFolderContentUniqueName(imvDstMirContent, '_');
						DiagramOrderIdx++;
					}
				}

				return imvDstMirContent;
			}

			MIRModel mapToMirModel(int diagramOrderIdx) throws MIRException
			{
				// The model is built once and cached; it is created only when the importer, the
				// parent content and the metadata origin are all available.
				if (imvDstMirModel == null)
				{
					cDsImporter srcDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});

					if (srcDsImporter != null)
					{
						MIRContent dstParentContent = mapToMirContent(diagramOrderIdx);

						if (dstParentContent != null)
						{
							MIRMetadataOrigin dstMetadataOrigin = srcDsImporter.mapToMirMetadataOrigin(diagramOrderIdx);

							if (dstMetadataOrigin != null)
							{
								imvDstMirModel = createMirModelInstance();
								imvDstMirModel.setName(imvSrcName);
								imvDstMirModel.setDescription(imvSrcDescr);
								imvDstMirModel.addMetadataOrigin(new MIRMetadataOrigin(dstMetadataOrigin));

								// The job control code is stored as a property only when it is
								// non-empty.
								if (!imvSrcJobControlCode.isEmpty())
								{
									MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(imvDstMirModel,
											(short) 218,
											"Job Control",
											(byte) 2,
											"USER", "", "SQL_VARCHAR", true), imvSrcJobControlCode, imvDstMirModel);
								}
								dstParentContent.addModel(imvDstMirModel);

								if (imvSrcElement != null)
								{
									cElement dsParameters = imvSrcElement.findFirstElement("Collection", "Type", "Parameters");

									if (dsParameters != null)
									{
										for (int idx = 0; idx < dsParameters.getElementsCount(); idx++)
										{
											cElement dsParameter = dsParameters.getElement(idx);
											String paramName = dsParameter.findFirstElementValue("Property", "Name", "Name");
											String paramDf = dsParameter.findFirstElementValue("Property", "Name", "Default");

											// The MIRDiModel casts below depend on this type
											// check; parameters with empty names are skipped.
											if (!paramName.isEmpty() && imvDstMirModel.isInstanceOf((short) 258))
											{
												MIRConnectionDataSet cds = ((MIRDiModel) imvDstMirModel).getVariableConnectionDataSet();

												// The "Variables" data set is created lazily once
												// per model and then reused.
												if (cds == null)
												{
													cds = new MIRConnectionDataSet();
													cds.setName("Variables");
													((MIRDiModel) imvDstMirModel).addVariableConnectionDataSet(cds);
												}

												// A repeated parameter name adds no second
												// attribute; its definition is added through the
												// unique-name method.
												if (cds.getFeature(paramName) == null)
												{
													MIRFeature feat = new MIRConnectionDataAttribute();
													feat.setName(paramName);
													cds.addFeature(feat);
												}

												MIRParameterDefinition prmDefn = new MIRParameterDefinition();
												prmDefn.setName(paramName);
												prmDefn.setValue(paramDf);
												((MIRDiModel) imvDstMirModel).addParameterDefinitionUniqueName(prmDefn);
											}
										}
									}
								}
								diagramOrderIdx++;
							}
						}
					}
				}

				return imvDstMirModel;
			}

			String getJobTypeStr()
			{
				switch (imvJobType)
				{
					case jtUndefined:
						return "Undefined";
					case jtParallel:
						return "Parallel";
					case jtServer:
						return "Server";
					case jtSequence:
						return "Sequence";
					case jtParameter:
						return "Parameter";
					case jtStore:
						return "Store";
					default:
						return "Unkown";
				}
			}

			public abstract MIRContent createMirContentInstance();

			public abstract MIRModel createMirModelInstance();

			/**
			 * Maps the job to a MIR model
			 *
			 * @return true if the model was created.
			 */
			@Override
			public boolean mapToMir(int diagramOrderIdx) throws MIRException
			{
				MIRModel	dstDiModel = mapToMirModel(diagramOrderIdx);

				// Both flags are set to the same result, success meaning a model exists.
				return imvIsNodeCompleted = imvIsNodeSuccess = dstDiModel != null;
			}
		}

		/**
		 * A parameter job loads parameter files into a DI model and saves the content as a partial
		 * model.
		 */
		static class cParametersJob extends cJob
		{
			//
			//	Variables
			//
			MIRDiDesignContent  imvMirContent;

			/**
			 * DsParameterFileLoader class loads a parameter file and creates all corresponding MIR objects
			 */
			static class DsParameterFileLoader extends MIRParameterFileLoader
			{
				//
				//	Variables
				//
				String imvParameterSetName = "";

				/**
				 * No line of a parameter file is treated as a comment.
				 */
				boolean isCommentLine(char line0)
				{
					return false;
				}

				/**
				 * Constructor DsParameterFileLoader
				 *
				 * @param dsDiModel
				 */
				public DsParameterFileLoader(MIRDiModel dsDiModel)
				{
					super(dsDiModel, null);
				}

				public void setParameterSetName(String parameterSetName)
				{
					imvParameterSetName = parameterSetName;
				}

				/**
				 *
				 * @param dsObject
				 * @param prmdefnName
				 * @param prmValue
				 */
				@Override
				public void setParameterValue(MIRElement dsObject, String prmdefnName, String prmValue)
				{
					// Names are qualified by the parameter set; for example, set "Env" and
					// parameter "Host" give "Env.Host", while an empty set name leaves the name
					// unprefixed.
					super.setParameterValue(dsObject, ((imvParameterSetName.isEmpty()) ? "" : imvParameterSetName + ".") + prmdefnName, prmValue);
				}
			}

			/**
			 * Constructor cParametersJob
			 *
			 * @param moParent
			 * @param srcIdentifier
			 */
			public cParametersJob(cObject moParent, String srcIdentifier)
			{
				super(moParent, srcIdentifier, tJobType.jtParameter);
				imvSrcName = srcIdentifier;
			}

			MIRContent mapToMirParameterDefinitions(int DiagramOrderIdx) throws MIRException
			{
				// Runs once; an empty source name yields null and the job is reported as failed.
				if (imvMirContent == null && !imvSrcName.isEmpty())
				{
					MIRDiModel dstDiModel = (MIRDiModel) mapToMirModel(DiagramOrderIdx);

					if (dstDiModel != null)
					{
						// The source name is used as a file system path. A plain file is loaded
						// without a set prefix, while a directory is read as one parameter set per
						// subdirectory.
						File dsParameterFile = new File(imvSrcName);
						DsParameterFileLoader fileParser = new DsParameterFileLoader(dstDiModel);

						if (!dsParameterFile.isDirectory())
							fileParser.loadFile(MIRLogger.getLogger(), dsParameterFile);
						else
						{
							File[] parameterSetDirs = dsParameterFile.listFiles();

							for (int idx = 0; idx < parameterSetDirs.length; idx++)
							{
								File parameterSetDir = parameterSetDirs[idx];

								if (parameterSetDir.isDirectory())
								{
									File[] parameters = parameterSetDir.listFiles();

									for (int i = 0; i < parameters.length; i++)
									{
										File parameter = parameters[i];

										if (!parameter.isDirectory())
										{
											// The set name must be set before loadFile, because
											// setParameterValue reads it during loading.
											fileParser.setParameterSetName(parameterSetDir.getName());
											fileParser.loadFile(MIRLogger.getLogger(), parameter);
											break; // only the first file is taken into account.
										}
									}
								}
							}
						}

						imvMirContent = (MIRDiDesignContent) dstDiModel.getContent();

						// smvMixManager must be assigned before this point, since it is null until
						// then.
						if (imvMirContent != null)
							smvMixManager.savePartialModel(imvMirContent);
					}
				}

				return imvMirContent;
			}

			/**
			 * Converts the source object
			 *
			 * @param DiagramOrderIdx
			 * @return true if conversion is successful.
			 */
			@Override
			public boolean mapToMir(int DiagramOrderIdx) throws MIRException
			{
				MIRContent dstContent = mapToMirParameterDefinitions(DiagramOrderIdx);

				// Succeeds only when the parameter content was produced.
				return imvIsNodeCompleted = imvIsNodeSuccess = dstContent != null;
			}

			@Override
			public MIRContent createMirContentInstance()
			{
				return new MIRDiDesignContent();
			}

			@Override
			public MIRDiModel createMirModelInstance()
			{
				return new MIRDiModel();
			}

		}

		/**
		 * A sequence DataStage job.
		 */
		static class cSequenceJob extends cJob {
			static class cActivity extends cObject {
				static class cPin extends cObject {
					MIRStepReference imvDstStepReference;

					// Partner holds '|'-separated identifiers; only the first one is kept
					String imvSrcPartner = "";
					String imvSrcTriggerExpression = "";

					/**
					 * The constructor for the parsing object.
					 */
					public cPin(cActivity pvParent, cElement pvElement, cElement pvSrcRootElement) {
						super(pvParent, pvElement);
						// pvElement - Record
						imvSrcPartner = pvElement.findFirstElementValue("Property", "Name", "Partner");
						imvSrcTriggerExpression = pvElement.findFirstElementValue("Property", "Name", "TriggerExpression");
						AtomicInteger vlSeparatorCount = new AtomicInteger();
						// The separator count is filled in by parseNextVal but not read here.
						imvSrcPartner = parseNextVal(imvSrcPartner, vlSeparatorCount, "|");
					}

					@Override
					public boolean mapToMir(int pvLevel) throws MIRException {
						// A pin counts as completed only when its step reference was built.
						boolean vlIsNodeCompleted = mapToMirStepReference(pvLevel) != null;
						imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
						return vlIsNodeCompleted;
					}

					// Links the step of the owning activity to the step of the partner activity
					MIRStepReference mapToMirStepReference(int pvLevel) throws MIRException {
						// Built once and cached; if any lookup fails, null is returned and the
						// next call tries again from scratch.
						if (imvDstStepReference == null) {
							cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
							if (vlSequenceJob != null) {
								cActivity vlSrcActivity = (cActivity) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cActivity.class)});
								if (vlSrcActivity != null) {
									// The partner is searched across the whole sequence job, not
									// only among siblings, and matched by identifier without
									// regard to case (see compare).
									cActivity vlDstActivity = (cActivity) vlSequenceJob.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cActivity.class),
											new cObject.cSearchKeyByIdentifier(this.imvSrcPartner)});
									if (vlDstActivity != null) {
										// Both activities' steps are mapped on demand here, so a
										// link can be built before the activities' own mapToMir
										// has run; each step is cached, so it is still created
										// only once.
										MIRActivityStep vlSrcActivityStep = vlSrcActivity.mapToMirEmbeddedCallStep(pvLevel);
										MIRActivityStep vlDstActivityStep = vlDstActivity.mapToMirEmbeddedCallStep(pvLevel);
										// No reference is created unless both ends map to a step;
										// the pin then stays not completed.
										if ((vlSrcActivityStep != null) && (vlDstActivityStep != null)) {
											imvDstStepReference = new MIRStepReference();

											imvDstStepReference.addPredecessorStepElement(vlSrcActivityStep);
											imvDstStepReference.addSuccessorStepElement(vlDstActivityStep);

											imvDstStepReference.setCondition(this.imvSrcTriggerExpression);
										}
									}
								}
							}
						}
						return imvDstStepReference;
					}
				}

				String imvSrcIdentifier = "";
				String imvSrcSupplierJobName = "";
				String imvSrcDsType = "";
				String imvSrcSequencerType = "";
				MIRActivityStep imvDstMirEmbeddedCallStep;
				MIRDiEmbedding imvDstMirDiEmbedding;
				int imvStageXPos;
				int imvStageYPos;
				int imvStageXSize;
				int imvStageYSize;
				boolean imvIsCalledJobResolved;

				public cActivity(cSequenceJob pvParent, cElement pvElement, cElement pvSrcRootElement) {
					super(pvParent, pvElement);
					imvSrcIdentifier = pvElement.getAttributeValue("Identifier");
					String vlOutputPins = pvElement.findFirstElementValue("Property", "Name", "OutputPins");
					imvSrcDsType = pvElement.getAttributeValue("Type");
					// Each output pin is a Record of the root element, referenced by its identifier
					EscapedStringTokenizer vlTokenizer = new EscapedStringTokenizer(vlOutputPins, '|', '\0');
					for (String vlPinId = vlTokenizer.getNextToken(); vlPinId != null; vlPinId = vlTokenizer.getNextToken()) {
						cElement vlPinElement = pvSrcRootElement.findFirstElement("Record", "Identifier", vlPinId);
						if (vlPinElement != null) {
							addChild(new cPin(this, vlPinElement, pvSrcRootElement));
						}
					}
					imvSrcSupplierJobName = pvElement.findFirstElementValue("Property", "Name", "Jobname");
					imvSrcSequencerType = pvElement.findFirstElementValue("Property", "Name", "SequencerType");
				}

				@Override
				public boolean compare(cMapObject.MapSearchKey pvKey) {
					if (pvKey instanceof cObject.cSearchKeyByIdentifier) {
						// Identifier keys are matched without regard to case; other keys fall back
						// to the parent comparison.
						return ((cObject.cSearchKeyByIdentifier) pvKey).imvIdentifier.equalsIgnoreCase(imvSrcIdentifier);
					}
					return super.compare(pvKey);
				}

				@Override
				public boolean mapToMir(int pvLevel) throws MIRException {
					// Short-circuit: the embedding is attempted only after the call step exists,
					// and the node counts as completed only when a called job named by Jobname was
					// found and both contents were mapped.
					boolean vlIsNodeCompleted = mapToMirEmbeddedCallStep(pvLevel) != null && mapToMirDiEmbedding(pvLevel) != null;
					imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
					return vlIsNodeCompleted;
				}

				// Copies the named property of the element, if not empty, to a user-defined property of the step
				void setUdp(MIRDiModel pvModel, cElement pvElement, MIRActivityStep pvStep, String pvPropertyName) {
					String vlValue = pvElement.findFirstElementValue("Property", "Name", pvPropertyName);
					// Empty values are skipped, so absent properties leave no user-defined
					// property on the step.
					if (!vlValue.isEmpty()) {
						MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(pvModel, (short) 297, pvPropertyName, (byte) 2, "USER",
								"", "SQL_VARCHAR", true), vlValue, pvStep);
					}
				}

				MIRActivityStep mapToMirEmbeddedCallStep(int pvLevel) throws MIRException {
					// Guarded by the cache, so the statistics counter and all properties below are
					// written once per activity.
					if (imvDstMirEmbeddedCallStep == null) {
						cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
						if (vlSequenceJob != null) {
							MIRDiModel vlDstMirDiModel = (MIRDiModel) vlSequenceJob.mapToMirModel(pvLevel);
							if (vlDstMirDiModel != null) {
								// Only job activities become an embedded call step with an
								// embedding into the called job; every other activity type becomes
								// a generic step.
								if (imvSrcDsType.equalsIgnoreCase("JSJobActivity")) {
									imvDstMirEmbeddedCallStep = new MIREmbeddedCallStep();
									// Called before the step is named and added to the model; its
									// result is cached in imvDstMirDiEmbedding and not checked
									// here.
									mapToMirDiEmbedding(pvLevel);
								} else {
									imvDstMirEmbeddedCallStep = new MIRGenericStep();
								}
								// Statistics are optional; with no collector set, counting is
								// skipped.
								if (cDsImporter.smvEtlStat != null) {
									cDsImporter.smvEtlStat.incCounter(vlDstMirDiModel.getPath(false), vlDstMirDiModel.getName(),
											vlSequenceJob.getJobTypeStr(), vlDstMirDiModel.getElementType(), imvSrcDsType,
											imvDstMirEmbeddedCallStep.getElementType(),
											cStageContainer.findDsStageType(imvSrcDsType).imvDsDisplayName, "Sequence",
											1);
								}
								imvDstMirEmbeddedCallStep.setName(imvSrcName);
								imvDstMirEmbeddedCallStep.setDescription(imvSrcDescr);
								imvDstMirEmbeddedCallStep.setNativeType(imvSrcDsType);
								vlDstMirDiModel.addActivityStepUniqueName(imvDstMirEmbeddedCallStep);
								// Positions and sizes are stored as decimal text, e.g. an X
								// position of 120 becomes "120".
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageXPos",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageXPos),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageYPos",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageYPos),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageXSize",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageXSize),
										imvDstMirEmbeddedCallStep);
								MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297, "StageYSize",
										(byte) 2, "USER", "", "SQL_VARCHAR", true), Integer.toString(imvStageYSize),
										imvDstMirEmbeddedCallStep);
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "TerminationType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Path");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "WaitToAppear");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Waitperiod");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "DontTimeOut");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ExceptionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CmdType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Path");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Parameters");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "JobType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ExecutionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Jobname");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CheckPoint");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "ConditionType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "TransportType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "FullDescription");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LogText");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Servername");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "RecipientAddress");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "SendersAddress");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Subject");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Body");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "IncludeJobReports");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Routinename");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "CatalogueName");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "LoopType");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopStart");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopIncrement");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "NumericLoopEnd");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "DelimitedLoopValues");
								setUdp(vlDstMirDiModel, imvSrcElement, imvDstMirEmbeddedCallStep, "Delimiter");
								// Each variable becomes a user-defined property "<activity>.<variable>" holding its description
								cElement vlVariables = imvSrcElement.findFirstElement("Collection", "Name", "Variables");
								if (vlVariables != null) {
									for (int i = 0; i < vlVariables.getElementsCount(); i++) {
										cElement vlVariable = vlVariables.getElement(i);
										String vlVarName = vlVariable.findFirstElementValue("Property", "Name", "Name");
										String vlVarDescr = vlVariable.findFirstElementValue("Property", "Name", "Description");
										// Unlike setUdp, the description is written even when it
										// is empty.
										MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297,
												imvSrcName + "." + vlVarName, (byte) 2, "USER", "", "SQL_VARCHAR", true), vlVarDescr,
												imvDstMirEmbeddedCallStep);
									}
								}
								if (!imvSrcSequencerType.isEmpty()) {
									MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(vlDstMirDiModel, (short) 297,
											"SequencerType", (byte) 2, "USER", "", "SQL_VARCHAR", true),
											imvSrcSequencerType, imvDstMirEmbeddedCallStep);
								}
								pvLevel++;
							}
						}
					}
					return imvDstMirEmbeddedCallStep;
				}

				// Embeds the content of the called job into the content of this sequence job
				MIRDiEmbedding mapToMirDiEmbedding(int pvLevel) {
					if (imvDstMirDiEmbedding == null) {
						cDsImporter vlDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
						if (vlDsImporter != null) {
							cSequenceJob vlSequenceJob = (cSequenceJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cSequenceJob.class)});
							if (vlSequenceJob != null) {
								// The called job is looked up by name across the whole importer,
								// so a sequence can call a job from any folder.
								cJob vlCalledJob = (cJob) vlDsImporter.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cJob.class),
										new cObject.cSearchKeyByName(imvSrcSupplierJobName)});
								if (vlCalledJob != null) {
									// The called job supplies the content and this sequence job is
									// the client that embeds it.
									MIRContent vlSupplierContent = vlCalledJob.mapToMirContent(pvLevel);
									MIRContent vlClientContent = vlSequenceJob.mapToMirContent(pvLevel);
									if (vlClientContent != null && vlSupplierContent != null) {
										imvDstMirDiEmbedding = new MIRDiEmbedding();
										imvDstMirDiEmbedding.setName(imvSrcName);
										imvDstMirDiEmbedding.setNativeType("Mappings");
										imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent) vlSupplierContent);
										imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent) vlClientContent);
										pvLevel++;
									}
								} else if (!imvIsCalledJobResolved) {
									// Report a missing called job only once
									if (!imvSrcSupplierJobName.isEmpty()) {
										MBI_ASCL.CALLED_JOB_NOT_FOUND.log(imvSrcSupplierJobName, imvSrcName,
												vlSequenceJob.getSrcName());
									}
									imvIsCalledJobResolved = true;
								}
							}
						}
					}
					return imvDstMirDiEmbedding;
				}
			}

			public cSequenceJob(cObject pvParent, String pvName, cElement pvElement) {
				super(pvParent, pvName, pvElement, tJobType.jtSequence);
				this.imvSrcName = pvName;
				// Every Record under the job element is scanned; pins are also Records but are
				// skipped by the check below unless they carry both a stage type and a name.
				ArrayList vlRecords = pvElement.selectElements(new ArrayList<cElement>(), "Record");
				for (int i = 0; i < vlRecords.size(); i++) {
					cElement vlRecord = (cElement) vlRecords.get(i);
					cElement vlStageType = vlRecord.findFirstElement("Property", "Name", "StageType");
					cElement vlName = vlRecord.findFirstElement("Property", "Name", "Name");
					// Only records with a stage type and a name are activities
					if (vlStageType != null && vlName != null) {
						addChild(new cActivity(this, vlRecord, pvElement));
					}
				}
				// Read after all activities have been added as children.
				cElement vlViewRecord = pvElement.findFirstElement("Record", "Identifier", "V0");
				if (vlViewRecord != null) {
					processXYPositions(vlViewRecord);
				}
			}

			@Override
			public boolean mapToMir(int pvLevel) throws MIRException {
				boolean vlIsNodeCompleted = super.mapToMir(pvLevel);
				imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
				return vlIsNodeCompleted;
			}

			@Override
			MIRContent mapToMirContent(int pvLevel) {
				if (imvDstMirContent == null) {
					MIRDiDesignContent vlDstMirDiContent = (MIRDiDesignContent) super.mapToMirContent(pvLevel);
					if (vlDstMirDiContent != null) {
						vlDstMirDiContent.setNativeType("Sequence");
						// Sequence contents are marked executable; the called jobs they embed are
						// mapped by their own classes.
						vlDstMirDiContent.setExecutable(true);
						cDsImporter vlDsImporter = (cDsImporter) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
						if (vlDsImporter != null) {
							// The first parameters job found in the importer is attached as
							// parameter content to every sequence job.
							cParametersJob vlParametersJob = (cParametersJob) vlDsImporter.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParametersJob.class)});
							if (vlParametersJob != null) {
								MIRDiDesignContent vlParameterContent = (MIRDiDesignContent) vlParametersJob.mapToMirContent(pvLevel);
								if (vlParameterContent != null) {
									vlDstMirDiContent.addParameterDiDesignContent(vlParameterContent);
								}
							}
						}
						pvLevel++;
					}
				}
				return imvDstMirContent;
			}

			@Override
			public MIRContent createMirContentInstance() {
				return new MIRDiDesignContent();
			}

			@Override
			public MIRDiModel createMirModelInstance() {
				return new MIRDiModel();
			}
		}

		static class cParallelJob extends cJob {
			static class cConnection extends cObject {
				MIRStoreConnection imvDstMirStoreConnection;

				static class cConnectionPackage extends cObject {
					MIRConnectionPackage imvDstMirConnectionPackage;

					public cConnectionPackage(cConnection pvParent, String pvName) {
						super(pvParent, pvName);
					}

					/**
					 * A package can only be created once the parent connection has a store
					 * connection; until then null is returned and the node is not completed.
					 */
					MIRConnectionPackage mapToMirConnectionPackage(int pvLevel) {
						if (imvDstMirConnectionPackage == null) {
							cConnection vlConnection = (cConnection) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cConnection.class)});
							if (vlConnection != null) {
								MIRStoreConnection vlDstMirStoreConnection = vlConnection.mapToMirStoreConnection(pvLevel);
								if (vlDstMirStoreConnection != null) {
									imvDstMirConnectionPackage = new MIRConnectionPackage();
									imvDstMirConnectionPackage.setName(imvSrcName);
									imvDstMirConnectionPackage.setPhysicalName(imvSrcName);
									imvDstMirConnectionPackage.setDescription(imvSrcDescr);
									vlDstMirStoreConnection.addConnectionPackageUniqueName(imvDstMirConnectionPackage);
									pvLevel++;
								}
							}
						}
						return imvDstMirConnectionPackage;
					}

					@Override
					public boolean mapToMir(int pvLevel) {
						boolean vlIsNodeCompleted = mapToMirConnectionPackage(pvLevel) != null;
						imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
						return vlIsNodeCompleted;
					}
				}

				public cConnection(cParallelJob pvParent, String pvName) {
					super(pvParent, pvName);
				}

				/**
				 * Keeps at most one package per name within a connection; repeated names return
				 * the existing child.
				 */
				cConnectionPackage findOrCreateConnectionPackage(String pvName) {
					cConnectionPackage vlConnectionPackage = (cConnectionPackage) searchInChild(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cConnectionPackage.class),
							new cObject.cSearchKeyByName(pvName)});
					if (vlConnectionPackage == null) {
						addChild(vlConnectionPackage = new cConnectionPackage(this, pvName));
					}
					return vlConnectionPackage;
				}

				/**
				 * Returns the store connection already set, if any; nothing is created here.
				 */
				MIRStoreConnection mapToMirStoreConnection(int pvLevel) {
					return imvDstMirStoreConnection;
				}

				@Override
				public boolean mapToMir(int pvLevel) {
					boolean vlIsNodeCompleted = mapToMirStoreConnection(pvLevel) != null;
					imvIsNodeSuccess = imvIsNodeCompleted = vlIsNodeCompleted;
					return vlIsNodeCompleted;
				}
			}

			abstract static class cStage extends cStageContainer {
				protected cElement imvSrcStageElement;

				abstract static class cPin extends cRecordSet {
					static class cAttribute extends cDataField {
						String imvSrcDerivation = "";
						String imvSrcKeyExpression = "";

						public cAttribute(cPin parent, cElement element) {
							super(parent, element);
							// With no element, only the base constructor runs, so the derivation
							// and key expression stay empty.
							if (element == null) {
								return;
							}
							imvSrcKeyExpression = element.findFirstElementValue("Property", "Name", "KeyExpression");
							String srcDerivation1 = element.findFirstElementValue("Property", "Name", "ColumnReference");
							String srcDerivation2 = element.findFirstElementValue("Property", "Name", "SourceColumn");
							String srcDerivation3 = element.findFirstElementValue("Property", "Name", "Expression");
							String srcDerivation4 = element.findFirstElementValue("Property", "Name", "Derivation");
							String srcDerivation5 = element.findFirstElementValue("Property", "Name", "ParsedExpression");
							String srcDerivation6 = element.findFirstElementValue("Property", "Name", "ParsedDerivation");

							// prefer the first candidate that holds a qualified (dotted) reference
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation4.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation4;
							}
							// && binds tighter than ||, so an empty value is always replaced, even
							// by another empty one, while a non-empty value is replaced only when
							// it has no dot and the candidate has one. Example: Derivation "X" and
							// Expression "lnk.X" give "lnk.X"; a later ColumnReference "in.Y" is
							// then ignored.
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation3.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation3;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation6.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation6;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation5.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation5;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation2.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation2;
							}
							if (imvSrcDerivation.isEmpty() || imvSrcDerivation.indexOf(".") < 0 && srcDerivation1.indexOf(".") >= 0) {
								imvSrcDerivation = srcDerivation1;
							}

							// Cleaning runs after the choice, so the dot tests above see the raw
							// property values.
							imvSrcDerivation = cleanNameFromSpecialAsclCodes(imvSrcDerivation);

							// Quoted literals and values starting with @ are kept exactly as
							// chosen.
							if (imvSrcDerivation.startsWith("\"") || imvSrcDerivation.endsWith("\"") || imvSrcDerivation.startsWith("@")) {
								;// nothing to do
							} else {
								if (element.findFirstElement("Property", "Name", "StageVars") != null) {

								}
								if (!imvSrcDerivation.isEmpty() && imvSrcDerivation.indexOf(".") < 0) {
									cStage stage = (cStage) parent.searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cStage.class) });
									if (stage != null) {
										cInputPin inputPin = (cInputPin) stage.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class) });
										if (inputPin != null && imvSrcDerivation.indexOf("(") < 0 && imvSrcDerivation.indexOf("=") < 0
												&& imvSrcDerivation.indexOf("<") < 0) {
										}
									}
								}
							}
						}

						/**
						 * Built by name only, this attribute keeps an empty derivation and key
						 * expression.
						 */
						public cAttribute(cPin parent, String name) {
							super(parent, name);
						}

						String getDerivation() {
							return imvSrcDerivation;
						}

						/**
						 * A nullable value starting with '1' marks the attribute optional; any
						 * other first character marks it required, and an empty value leaves the
						 * default.
						 */
						public MIRFeature createDstMirFeature() {
							MIRTransformationDataAttribute transformationDataAttribute = new MIRTransformationDataAttribute();
							if (imvSrcNullable.length() > 0) {
								transformationDataAttribute.setOptional('1' == imvSrcNullable.charAt(0));
							}
							return transformationDataAttribute;
						}

						public MIRFeatureMap mapToMirFeatureMap(int level) throws MIRException {
							// Created once; later calls return the same map.
							if (imvDstMirFeatureMap == null) {
								imvDstMirFeatureMap = new MIRFeatureMap();
								level++;
							}
							return imvDstMirFeatureMap;
						}

						/**
						 * This attribute is the destination and srcAttribute the source. If any of
						 * the pins, classifier map, classifiers or features is missing, nothing is
						 * linked and the current map, possibly null, is returned.
						 */
						MIRFeatureMap bindSrcAttribute(cAttribute srcAttribute, String function, int level) throws MIRException {
							cParallelJob job = (cParallelJob) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cParallelJob.class) });
							if (job != null) {
								cPin fromPin = (cPin) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
								if (fromPin != null) {
									cPin toPin = (cPin) srcAttribute.searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
									if (toPin != null) {
										MIRClassifierMap mirClassifierMap = fromPin.mapToMirClassifierMap(level);
										MIRClassifier fromMirClassifier = fromPin.mapToMirClassifier(level);
										MIRClassifier toMirClassifier = toPin.mapToMirClassifier(level);
										MIRFeature fromMirFeature = mapToMirFeature(level);
										MIRFeature toMirFeature = srcAttribute.mapToMirFeature(level);
										if (mirClassifierMap != null && fromMirClassifier != null && toMirClassifier != null && fromMirFeature != null && toMirFeature != null) {
											if (imvDstMirFeatureMap == null) {
												imvDstMirFeatureMap = new MIRFeatureMap();
											}
											// The contains and identity checks let the same pair
											// be bound again without adding duplicate sources,
											// destinations or feature maps.
											if (!mirClassifierMap.containsSourceClassifier(toMirClassifier)) {
												mirClassifierMap.addSourceClassifier(toMirClassifier);
												level++;
											}
											if (mirClassifierMap.getDestinationClassifier() != fromMirClassifier) {
												mirClassifierMap.addDestinationClassifier(fromMirClassifier);
												level++;
											}
											if (!imvDstMirFeatureMap.containsSourceFeature(toMirFeature)) {
												imvDstMirFeatureMap.addSourceFeature(toMirFeature);
											}
											level++;
											if (imvDstMirFeatureMap.getDestinationFeature() != fromMirFeature) {
												imvDstMirFeatureMap.addDestinationFeature(fromMirFeature);
											}
											level++;
											if (!mirClassifierMap.containsFeatureMap(imvDstMirFeatureMap)) {
												mirClassifierMap.addFeatureMap(imvDstMirFeatureMap);
											}
											level++;
											// The function is appended, after a space, only when
											// the operation does not already contain it and both
											// classifiers share a parent; "@null" adds just the
											// space. Example: "" with "UPCASE" becomes " UPCASE".
											if (imvDstMirFeatureMap.getOperation().indexOf(function) < 0 && fromMirClassifier.getParent() == toMirClassifier.getParent()) {
												imvDstMirFeatureMap.setOperation(imvDstMirFeatureMap.getOperation() + " "
														+ (function.equalsIgnoreCase("@null") ? "" : function));
											}
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}
					}

					static class cConstraint extends cAttribute {
						String imvSrcConstrain = "";

						public cConstraint(cPin parent, cElement element) {
							super(parent, element);
						}

						public cConstraint(cPin parent, String name) {
							super(parent, name);
						}

						public MIRFeature mapToMirFeature(int level) throws MIRException {
							return super.mapToMirFeature(level);
						}

						public MIRFeatureMap mapToMirFeatureMap(int level) throws MIRException {
							// Only the first successful call links the map; if the pin or
							// classifier map is missing it stays null and a later call tries
							// again.
							if (imvDstMirFeatureMap == null) {
								cPin pin = (cPin) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cPin.class) });
								if (pin != null) {
									MIRClassifierMap mirClassfierMap = pin.mapToMirClassifierMap(level);
									// The base call creates imvDstMirFeatureMap, which the
									// following lines depend on.
									if (mirClassfierMap != null && super.mapToMirFeatureMap(level) != null) {
										if (!mirClassfierMap.containsFeatureMap(imvDstMirFeatureMap)) {
											mirClassfierMap.addFeatureMap(imvDstMirFeatureMap);
										}
										MIRFeature mirConstraint = mapToMirFeature(level);
										if (mirConstraint != null) {
											if (imvDstMirFeatureMap.getDestinationFeature() != mirConstraint) {
												imvDstMirFeatureMap.addDestinationFeature(mirConstraint);
											}
											// The operation is the constraint text, replacing any
											// earlier operation.
											imvDstMirFeatureMap.setOperation(imvSrcConstrain);
										}
									}
								}
							}
							return imvDstMirFeatureMap;
						}
					}

					static class cQueryFilter extends cConstraint {
						public cQueryFilter(cPin parent, cElement element) {
							super(parent, element);
							// The element is dereferenced here, so it must not be null, unlike the
							// base constructor.
							imvSrcConstrain = element.findFirstElementValue("Property", "Name", "Constraint");
						}

						public MIRFeature createDstMirFeature() {
							return new MIRQueryFilter();
						}
					}

					static class cQueryJoin extends cConstraint {
						String imvSrcLeftTableName = "";
						String imvSrcRightTableName = "";

						public cQueryJoin(cPin parent, cElement element) {
							super(parent, element);
						}

						/**
						 * tableName names the join attribute; table1 and table2 are the names of
						 * the left and right input pins.
						 */
						public cQueryJoin(cPin parent, String tableName, String constraint, String table1, String table2) {
							super(parent, tableName);
							imvSrcConstrain = constraint;
							imvSrcLeftTableName = table1;
							imvSrcRightTableName = table2;
						}

						public MIRFeature mapToMirFeature(int level) throws MIRException {
							if (imvDstMirFeature == null) {
								cQueryStage stage = (cQueryStage) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(cQueryStage.class) });
								if (stage != null) {
									MIRSqlQuery mirSqlQuery = (MIRSqlQuery) stage.mapToMirTransformation(level);
									if (mirSqlQuery != null) {
										cInputPin pin1 = (cInputPin) stage
												.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class), new cSearchKeyByName(imvSrcLeftTableName) });
										cInputPin pin2 = (cInputPin) stage
												.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(cInputPin.class), new cSearchKeyByName(imvSrcRightTableName) });
										if (pin1 != null && pin2 != null) {
											MIRQueryTable qt1 = (MIRQueryTable) pin1.mapToMirClassifier(level);
											MIRQueryTable qt2 = (MIRQueryTable) pin2.mapToMirClassifier(level);
											// Both tables must map and be distinct; a table is
											// never joined to itself.
											if (qt1 != null && qt2 != null && qt1 != qt2) {
												MIRQueryJoin j1 = qt1.getLeftOfQueryJoin() != null ? qt1.getLeftOfQueryJoin() : qt1.getRightOfQueryJoin();
												MIRQueryJoin j2 = qt2.getRightOfQueryJoin() != null ? qt2.getRightOfQueryJoin() : qt2.getLeftOfQueryJoin();
												// walk up to the outermost join of each table
												for (; j1 != null && (j1.getLeftOfQueryJoin() != null || j1.getRightOfQueryJoin() != null); j1 = j1.getLeftOfQueryJoin() != null ? j1
														.getLeftOfQueryJoin() : j1.getRightOfQueryJoin())
													;
												for (; j2 != null && (j2.getRightOfQueryJoin() != null || j2.getLeftOfQueryJoin() != null); j2 = j2.getRightOfQueryJoin() != null ? j2
														.getRightOfQueryJoin() : j2.getLeftOfQueryJoin())
													;
												// Two tables already under the same outermost join
												// are not joined again, which would form a cycle.
												if (j1 != null && j2 != null && j1 == j2) {
													;// do not create recursive joins
												} else {
													imvDstMirFeature = super.mapToMirFeature(level);
													if (imvDstMirFeature != null) {
														MIRQueryJoin queryJoin = (MIRQueryJoin) imvDstMirFeature;
														// Each side takes the outermost existing join when
														// there is one, otherwise the bare table.
														if (j1 != null) {
															queryJoin.addLeftQueryJoin(j1);
														} else {
															queryJoin.addLeftQueryTable(qt1);
														}
														if (j2 != null) {
															queryJoin.addRightQueryJoin(j2);
														} else {
															queryJoin.addRightQueryTable(qt2);
														}
														MIRQueryJoin topQueryJoin = mirSqlQuery.getTopQueryJoin();
														if (topQueryJoin != null) {
															// The top join is replaced only when it has become
															// part of another join; a top join that is still
															// outermost is kept.
															if (topQueryJoin.getLeftOfQueryJoin() != null || topQueryJoin.getRightOfQueryJoin() != null) {
																mirSqlQuery.removeTopQueryJoin();
																mirSqlQuery.addTopQueryJoin(queryJoin);
															}
														} else {
															mirSqlQuery.addTopQueryJoin(queryJoin);
														}
													}
												}
											}
										}
									}
								}
							}
							return imvDstMirFeature;
						}

						public MIRFeature createDstMirFeature() {
							return new MIRQueryJoin();
						}
					}

					String imvSrcPartnerStage = "";
					String imvSrcPartnerPin = "";
					String imvSrcSqlText = "";
                    //#########################
                    //#########################
                    MIRClassifier createMirClassifier() { return new MIRTransformationDataSet(); }
                    //#########################
                    //#########################
                    //#########################
                    public cPin(cStage parent, cElement srcElement, cElement srcStageElement)
                    {
                        super(parent, srcElement);
                        // With no source element, only the name is set. The partner ids stay empty
                        // and no attributes are created.
                        if(srcElement != null)
                        {
                            // get name
                            this.imvSrcName = srcElement.findFirstElementValue("Property", "Name", "Name");
                            // get descr
                            this.imvSrcDescr = srcElement.findFirstElementValue("Property", "Name", "Description");
                            // get identifier
                            this.imvSrcIdentifier = srcElement.getAttributeValue("Identifier");
                            // get partner identifier
                            StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                            // Each builder is seeded with the current id, and whatever
                            // parsePartnerId leaves in it becomes the new value.
                            StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                            parsePartnerId(srcElement.findFirstElementValue("Property", "Name", "Partner"), stageId, pinId);
                            imvSrcPartnerStage = stageId.toString();
                            imvSrcPartnerPin = pinId.toString();
                            if(imvSrcPartnerStage.startsWith("C"))// it's a container pin, find the inside partner 
                            {
                                // The virtual link stage id is the container stage id with "C"
                                // swapped for "V", for example "C7" becomes "V7". String.replace
                                // swaps every "C" in the id, not only the first.
                                String virtualLinkStageId = imvSrcPartnerStage.replace("C", "V");
                                cElement containerStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", imvSrcPartnerStage);
                                cElement virtualLinkStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageId);
                                // The ids are only rewritten when both stage records and all four
                                // pin records exist under the same owner element; otherwise the
                                // partner ids stay as parsed.
                                if(containerStageElement != null && virtualLinkStageElement != null)
                                {
                                    String containerStageInputPinId = containerStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String containerStageOutputPinId = containerStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    String virtualLinkStageInputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String virtualLinkStageOutputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    cElement containerStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageInputPinId);
                                    cElement containerStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageOutputPinId);
                                    cElement virtualLinkStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageInputPinId);
                                    cElement virtualLinkStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageOutputPinId);
                                    if(containerStageInputPinElement != null && containerStageOutputPinElement != null && virtualLinkStageInputPinElement != null && virtualLinkStageOutputPinElement != null)
                                    {
                                        String virtualLinkStageInputPartner = virtualLinkStageInputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        String virtualLinkStageOutputPartner = virtualLinkStageOutputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        // A link into the container's input pin really feeds
                                        // whatever is attached to the virtual link's output pin
                                        // inside the container. Pins that match neither container
                                        // pin keep the partner ids as read.
                                        if(imvSrcPartnerPin.equalsIgnoreCase(containerStageInputPinId))
                                        {
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(virtualLinkStageOutputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                        else if(imvSrcPartnerPin.equalsIgnoreCase(containerStageOutputPinId))
                                        {
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(virtualLinkStageInputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                    }
                                }
                            }
                            else if(imvSrcPartnerStage.indexOf("S") == -1)// it's a virtual link pin, find the outside partner
                            {
                                String containerStageId = imvSrcPartnerStage.replace("V", "C");
                                cElement containerStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageId);
                                cElement virtualLinkStageElement = srcElement.getOwner().findFirstElement("Record", "Identifier", imvSrcPartnerStage);
                                if(containerStageElement != null && virtualLinkStageElement != null)
                                {
                                    String containerStageInputPinId = containerStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String containerStageOutputPinId = containerStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    String virtualLinkStageInputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "InputPins");
                                    String virtualLinkStageOutputPinId = virtualLinkStageElement.findFirstElementValue("Property", "Name", "OutputPins");
                                    cElement containerStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageInputPinId);
                                    cElement containerStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", containerStageOutputPinId);
                                    cElement virtualLinkStageInputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageInputPinId);
                                    cElement virtualLinkStageOutputPinElement = srcElement.getOwner().findFirstElement("Record", "Identifier", virtualLinkStageOutputPinId);
                                    if(containerStageInputPinElement != null && containerStageOutputPinElement != null && virtualLinkStageInputPinElement != null && virtualLinkStageOutputPinElement != null)
                                    {
                                        String containerStageInputPartner = containerStageInputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        String containerStageOutputPartner = containerStageOutputPinElement.findFirstElementValue("Property", "Name", "Partner");
                                        // The ends cross over here. The virtual link's input pin
                                        // pairs with the container's output partner, and its
                                        // output pin pairs with the container's input partner.
                                        if(imvSrcPartnerPin.equalsIgnoreCase(virtualLinkStageInputPinId))
                                        {
                                            // for a virtual link input pin, the real partner is the container pin 
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(containerStageOutputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                        else if(imvSrcPartnerPin.equalsIgnoreCase(virtualLinkStageOutputPinId))
                                        {
                                            // for a virtual link output pin, the real partner is the container pin 
                                            stageId = new StringBuilder(imvSrcPartnerStage);
                                            pinId = new StringBuilder(imvSrcPartnerPin);
                                            parsePartnerId(containerStageInputPartner, stageId, pinId);
                                            imvSrcPartnerStage = stageId.toString();
                                            imvSrcPartnerPin = pinId.toString();
                                        }
                                    }
                                }
                            }
                            // get columns
                            cElement srcColumns = srcElement.findFirstElement("Collection", "Name", "Columns");
                            // Columns are searched in order: on the pin itself, then on the
                            // partner pin record inside srcStageElement, then by scanning the
                            // partner's pins. srcStageElement must be non-null whenever the pin
                            // has no Columns collection.
                            if(srcColumns == null)
                            {
                                srcColumns = srcStageElement.findFirstElement("Record", "Identifier", imvSrcPartnerPin);
                                if(srcColumns != null)
                                    srcColumns = srcColumns.findFirstElement("Collection", "Name", "Columns");
                            }
                            // Third fallback. It walks the '|'-separated OutputPins of the record
                            // whose Identifier is the partner pin id, and keeps the Columns of
                            // every listed pin whose Partner equals the owning stage's identifier.
                            // It stops at the first one whose Name also matches this pin's name,
                            // ignoring case, and only then repoints imvSrcPartnerPin to it. With
                            // no name match, the columns of the last partner match are kept and
                            // the partner pin id is left unchanged.
                            if(srcColumns == null) // the pin may not have any column, the meta is then on the other partner pin; parse all the other pins on that partner stage and get the pin which has the same name
                            {
                                cElement partnerStageElement = srcElement.getOwner();
                                cElement partnerElement = partnerStageElement.findFirstElement("Record", "Identifier", imvSrcPartnerPin);
                                if(partnerElement != null)
                                {
                                    cElement outputPinsElement = partnerElement.findFirstElement("Property", "Name", "OutputPins");
                                    if(outputPinsElement != null)
                                    {
                                        // Pin ids in OutputPins are separated by '|'.
                                        EscapedStringTokenizer tokens = new EscapedStringTokenizer(outputPinsElement.getValue(), '|', '\0');
                                        String partnerPinId = tokens.getNextToken();
                                        while(partnerPinId != null)
                                        {
                                            cElement partnerPinElement = partnerStageElement.findFirstElement("Record", "Identifier", partnerPinId);
                                            if(partnerPinElement != null)
                                            {
                                                cElement pinPartnerPropertyElement = partnerPinElement.findFirstElement("Property", "Name", "Partner");
                                                // The Partner value is compared case-sensitively
                                                // against the stage identifier, while the pin name
                                                // below is compared ignoring case.
                                                if(pinPartnerPropertyElement != null && pinPartnerPropertyElement.getValue().equals(parent.imvSrcIdentifier))
                                                {
                                                    srcColumns = partnerPinElement.findFirstElement("Collection", "Name", "Columns");
                                                    // A name match settles the partner pin and ends the
                                                    // scan early.
                                                    if(partnerPinElement.findFirstElementValue("Property", "Name", "Name").equalsIgnoreCase(imvSrcName))
                                                    {
                                                        imvSrcPartnerPin = partnerPinId;
                                                        break;
                                                    }
                                                }
                                            }
                                            partnerPinId = tokens.getNextToken();
                                        }
                                    }
                                }
                            }
                            if(srcColumns != null)
                            {
                                // Every column SubRecord becomes one attribute, in document order,
                                // through the subclass's factory.
                                ArrayList<cElement> elements = srcColumns.selectElements(new ArrayList<cElement>(), "SubRecord");
                                for(int i = 0; i < elements.size(); i++)
                                    addChild(createAttribute(elements.get(i)));
                            }

                            // get the data connection, the SQL command and the data set name from the properties
                            String databaseName = "";
                            String dataSetName = "";
                            // Connection names are only looked up when both a cDsImporter and a
                            // cParallelJob are ancestors of this pin. The checks run in priority
                            // order and the first non-empty value wins.
                            if((cDsImporter)this.searchInPath(new MapSearchKeyByClass(cDsImporter.class)) != null && this.searchInPath(new MapSearchKeyByClass(cParallelJob.class)) != null)
                            {
                                // Custom properties
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "data_source");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DBNAME");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DSN");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "DATABASE");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "db_cs");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "SERVICENAME");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "Directory");
                                if(databaseName.isEmpty())
                                    databaseName = findCustomPropertyByName(srcElement, "filename");
                                
                                if(databaseName.isEmpty())
                                    databaseName = srcElement.getPropertyValue("Directory");
                            }

                            // The field still holds its initial empty string here, so the chain
                            // always runs. The first non-empty source wins: custom USERSQL, then
                            // sqlBuilderQuery, then the Sql* properties, then custom "query".
                            // Every lookup must return non-null for the isEmpty checks to work.
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "USERSQL");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "sqlBuilderQuery");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlPrimary");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlRef");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlInsert");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlUpdate");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = srcElement.getPropertyValue("SqlDelete");
                            if(imvSrcSqlText.isEmpty())
                                imvSrcSqlText = findCustomPropertyByName(srcElement, "query");

                            // Data set
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "tablename");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "table");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "file");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "file\\(20)");
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(srcElement, "dataset");
                            // This fallback reads the owning stage's element, not the pin's.
                            if(dataSetName.isEmpty())
                                dataSetName = findCustomPropertyByName(parent.getSrcStageElement(), "Directory");
                            if(dataSetName.isEmpty())
                            {
                                cElement propertyElement = srcElement.findFirstElement("Property", "Name", "FileName");
                                if(propertyElement != null)
                                    dataSetName = propertyElement.getValue();
                            }
                            cleanNameFromSpecialAsclCodes(dataSetName);
                        }
                        else
                            imvSrcName = "No name";
                    }
                    //###########################
                    //          Pin
                    //###########################
                    public cPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //      Specific pin
                    //###########################
                    String getSrcPartnerPin()
                    { return imvSrcPartnerPin; }
                    //###########################
                    //      Attribute
                    //###########################
                    abstract cAttribute createAttribute(cElement srcElement);
                    /**
                     * Subclasses decide which attribute type each pin holds.
                     */
                    abstract cAttribute createAttribute(String srcName);
                    //###########################
                    //  Map the pin to a classifier
                    //###########################
                    abstract void addMirTransformationDataSet(MIRClassifier dstMirClassifier, int indent) throws MIRException;
                    public MIRClassifier mapToMirClassifier(int indent) throws MIRException
                    {
                        // The classifier is created only once, and only after the owning stage
                        // maps successfully. When the stage is missing or fails to map, null is
                        // returned and a later call tries again.
                        if(imvDstMirClassifier == null)
                        {
                            cStage srcParent = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                            if(srcParent != null)
                            {
                                if(srcParent.mapToMir(indent))
                                {
                                    // create a classifier
                                    imvDstMirClassifier = createMirClassifier();
                                    // set its name and descr
                                    imvDstMirClassifier.setName(imvSrcName);
                                    // The comment joins the pin's own id with its resolved partner
                                    // ids. For example, identifier "A", partner stage "B" and
                                    // partner pin "D" give "A.B.D".
                                    imvDstMirClassifier.setComment(imvSrcIdentifier + "." + imvSrcPartnerStage + "." + imvSrcPartnerPin);
                                    imvDstMirClassifier.setDescription(imvSrcDescr);
                                    imvDstMirClassifier.setPhysicalName(imvSrcName);
                                    addMirTransformationDataSet(imvDstMirClassifier, indent++);
                                }
                            }
                        }
                        return imvDstMirClassifier;
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The map is cached before the classifier is resolved. If
                        // mapToMirClassifier returns null, the map stays cached with no
                        // destination and is not retried.
                        if(imvDstMirClassifierMap == null)
                        {
                            imvDstMirClassifierMap = new MIRClassifierMap();
                            // set its name and descr
                            imvDstMirClassifierMap.setName(imvSrcName);
                            imvDstMirClassifierMap.setDescription(getPath());
                                                        
                            MIRClassifier dstMirClassifier = mapToMirClassifier(indent++);
                            if(dstMirClassifier != null)
                                imvDstMirClassifierMap.addDestinationClassifier(dstMirClassifier);
                        }
                        return imvDstMirClassifierMap;
                    }
                    //###########################
                    //  makeSelectStatement
                    //###########################
                    String makeSelectText(String FromClause)
                    {
                        // Derived columns are emitted as expression AS quoted name; plain columns
                        // are emitted bare. For example, attribute A, attribute B derived as
                        // "X+1", and FromClause "T" give: SELECT A,X+1 AS "B" FROM T.
                        String ret = new String("SELECT ");
                        ArrayList<cMapObject> children = selectInChild(new ArrayList<cMapObject>(), new MapSearchKeyByClass(cAttribute.class));
                        for(int i = 0; i < children.size(); i++)
                        {
                            cAttribute attribute = (cAttribute)children.get(i);
                            if(i != 0)
                                ret += ",";
                            if(!attribute.imvSrcDerivation.isEmpty())
                            {
                                ret += attribute.imvSrcDerivation + " AS ";
                                ret += "\"" + attribute.getSrcName() + "\"";
                            }
                            else
                                ret += attribute.getSrcName();
                        }
                        ret += " FROM " + FromClause;
                        // The WHERE clause comes from the nearest cDataAccess ancestor and is only
                        // added when that clause is non-empty.
                        cDataAccess dataAccess = (cDataAccess)searchInPath(new MapSearchKeyByClass(cDataAccess.class));
                        if(dataAccess != null && !dataAccess.imvSrcWhereClause.isEmpty())
                            ret += new String(" WHERE ") + dataAccess.imvSrcWhereClause;
                        return ret;
                    }

				}
                //#########################
                //#########################
                //#########################
                //      Input Pin
                //#########################
                //#########################
                //#########################
                abstract static class cInputPin extends cPin
                {
                    //#########################
                    //#########################
                    //#########################
                    //      Attribute
                    //#########################
                    //#########################
                    //#########################
                    static class cAttribute extends cPin.cAttribute
                    {
                        //###########################
                        //        Attribute
                        //###########################
                        public cAttribute(cInputPin parent, cElement srcElement) { super(parent, srcElement); }
                        public cAttribute(cInputPin parent, String srcName) { super(parent, srcName); }
                        //###########################
                        //  Check and map
                        //###########################
                        public MIRFeatureMap mapToMirFeatureMap(int indent) throws MIRException
                        {
                            // This method never assigns imvDstMirFeatureMap itself. The lookup
                            // therefore runs again on every call while the field is still null.
                            if(imvDstMirFeatureMap == null)
                            {
                                // get parent job
                                cParallelJob parent = (cParallelJob)searchInPath(new MapSearchKeyByClass(cParallelJob.class));
                                if(parent != null)
                                {
                                    cPin srcPartnerPin = (cPin)searchInPath(new MapSearchKeyByClass(cPin.class));
                                    if(srcPartnerPin != null)
                                    {
                                        // The first search only finds the pin owning this
                                        // attribute. This second search looks through the whole
                                        // job for the pin whose identifier is that pin's recorded
                                        // partner.
                                        srcPartnerPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(srcPartnerPin.getSrcPartnerPin()));
                                        if(srcPartnerPin != null)
                                        {
                                            // A partner on a skipped stage is bypassed by taking
                                            // that stage's first input pin and following its
                                            // partner. Only one skipped stage is passed through
                                            // this way.
                                            if(srcPartnerPin instanceof cSkipped.cOutputPin)
                                            {
                                                cStage skippedStage = (cStage)srcPartnerPin.searchInPath(new MapSearchKeyByClass(cStage.class));
                                                if(skippedStage != null)
                                                {
                                                    srcPartnerPin = (cPin)skippedStage.searchInTree(new MapSearchKeyByClass(cInputPin.class));
                                                    if(srcPartnerPin != null)
                                                        srcPartnerPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(srcPartnerPin.getSrcPartnerPin()));
                                                }
                                            }
                                            if(srcPartnerPin != null)
                                            {
                                                // The source attribute is matched by name on the
                                                // resolved partner pin. If none matches, no binding
                                                // is made.
                                                cPin.cAttribute attribute = (cPin.cAttribute)srcPartnerPin.searchInTree(new MapSearchKeyByClass(cPin.cAttribute.class), new cSearchKeyByName(imvSrcName));
                                                if(attribute != null)
                                                    bindSrcAttribute(attribute, imvSrcDerivation, indent++);
                                            }
                                        }
                                    }
                                }
                            }
                            return imvDstMirFeatureMap;
                        }
                    }                
                    //###########################
                    //      Input Pin
                    //###########################
                    public cInputPin(cStage parent, cElement srcElement, cElement srcContainer)
                    {
                        super(parent, srcElement, srcContainer);
                    }
                    public cInputPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The job's model must map first, because the classifier map is added to
                        // it. Returns null when there is no parallel job ancestor or its model
                        // does not map.
                        if(imvDstMirClassifierMap == null)
                        {
                            // get parent job
                            cParallelJob parent = (cParallelJob)searchInPath(new MapSearchKeyByClass(cParallelJob.class));
                            if(parent != null)
                            {
                                // get parent model
                                MIRDiModel dstMirParent = (MIRDiModel)parent.mapToMirModel(indent);
                                if(dstMirParent != null)
                                {
                                    imvDstMirClassifierMap = super.mapToMirClassifierMap(indent);
                                    if(imvDstMirClassifierMap != null)
                                    {
                                        dstMirParent.addClassifierMap(imvDstMirClassifierMap);
                                        // add the classifier of the partner pin as source
                                        cPin srcPin = (cPin)parent.searchInTree(new MapSearchKeyByClass(cPin.class), new cSearchKeyByIdentifier(imvSrcPartnerPin));
                                        if(srcPin != null)
                                        {
                                            MIRClassifier dstMirClassifier = srcPin.mapToMirClassifier(indent++);
                                            if(dstMirClassifier != null)
                                                imvDstMirClassifierMap.addSourceClassifier(dstMirClassifier);
                                        }
                                    }
                                }
                            }
                        }
                        return imvDstMirClassifierMap;
                    }
                }
                //#########################
                //#########################
                //#########################
                //      Output Pin
                //#########################
                //#########################
                //#########################
                abstract static class cOutputPin extends cPin
                {
                    //#########################
                    //#########################
                    //#########################
                    //      Attribute
                    //#########################
                    //#########################
                    //#########################
                    static class cAttribute extends cPin.cAttribute
                    {
                        //#######################################
                        //#######################################
                        //    Attribute
                        //#######################################
                        //#######################################
                        public cAttribute(cOutputPin parent, cElement srcElement) { super(parent, srcElement); }
                        public cAttribute(cOutputPin parent, String srcName) { super(parent, srcName); }
                        //#######################################
                        //  Check and map
                        //#######################################
                        public MIRFeatureMap mapToMirFeatureMap(int indent) throws MIRException
                        {
                            if(imvDstMirFeatureMap == null)
                            {
                                // Only a cTransformation.cOutputPin ancestor matches this search.
                                // Attributes under other output pin classes get no feature map.
                                cOutputPin parent = (cOutputPin)searchInPath(new MapSearchKeyByClass(cTransformation.cOutputPin.class));
                                if(parent != null)
                                {
                                    // The pin's classifier map is built first so the new feature
                                    // map has a parent to be added to.
                                    MIRClassifierMap dstMirParent = parent.mapToMirClassifierMap(indent);
                                    if(dstMirParent != null)
                                    {
                                        MIRFeature dstMirFeature = mapToMirFeature(indent++);
                                        if(dstMirFeature != null)
                                        {
                                            imvDstMirFeatureMap = new MIRFeatureMap();
                                            // Alternatives separated by ';' in the derivation
                                            // become an OR expression, for example "a;b" becomes
                                            // "a OR b". The unchanged derivation is kept as the
                                            // feature's comment.
                                            imvDstMirFeatureMap.setOperation(imvSrcDerivation.replace(";", " OR "));
                                            imvDstMirFeatureMap.addDestinationFeature(dstMirFeature);
                                            dstMirFeature.setComment(imvSrcDerivation);
                                            dstMirParent.addFeatureMap(imvDstMirFeatureMap);
                                        }
                                    }
                                }
                            }
                            return imvDstMirFeatureMap;
                        }
                    }                
                    //###########################
                    //      Output Pin
                    //###########################
                    public cOutputPin(cStage parent, cElement srcElement, cElement srcContainer)
                    {
                        super(parent, srcElement, srcContainer);
                    }
                    public cOutputPin(cStage parent, String srcName)
                    {
                        super(parent, srcName);
                    }
                    //###########################
                    //  Check and map
                    //###########################
                    public MIRClassifierMap mapToMirClassifierMap(int indent) throws MIRException
                    {
                        // The owning stage must map to a transformation first, because the
                        // classifier map is added to it. Every input pin of the same stage then
                        // becomes a source.
                        if(imvDstMirClassifierMap == null)
                        {
                            // get parent stage
                            cStage transformation = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                            if(transformation != null)
                            {
                                // map the stage to a transformation
                                MIRTransformation dstMirParent = transformation.mapToMirTransformation(indent);
                                if(dstMirParent != null)
                                {
                                    imvDstMirClassifierMap = super.mapToMirClassifierMap(indent);
                                    if(imvDstMirClassifierMap != null)
                                    {
                                        // The map is attached to the stage's transformation before
                                        // the sources are resolved.
                                        dstMirParent.addClassifierMap(imvDstMirClassifierMap);
                                        
                                        // find all the input pins of this stage
                                        ArrayList<cMapObject> sources = new ArrayList<>();
                                        getInputPinsForSourceClassifierMap(sources);
                                        // add their classifiers as sources
                                        for(int i = 0; i < sources.size(); i++)
                                        {
                                            MIRClassifier dstMirClassifier = ((cInputPin)sources.get(i)).mapToMirClassifier(indent);
                                            // Several input pins may share a classifier, so
                                            // sources that are already present are skipped.
                                            if(dstMirClassifier != null && !imvDstMirClassifierMap.containsSourceClassifier(dstMirClassifier))
                                                imvDstMirClassifierMap.addSourceClassifier(dstMirClassifier);
                                        }
                                    }
                                }
                            }
                        }
                        return imvDstMirClassifierMap;
                    }
                    //###########################
                    //  Get input pins
                    //###########################
                    void getInputPinsForSourceClassifierMap(ArrayList<cMapObject> inputPins)
                    {
                        // Matching input pins are appended to the caller's list. Nothing is added
                        // when no owning stage is found.
                        cStage transformation = (cStage)searchInPath(new MapSearchKeyByClass(cStage.class));
                        if(transformation != null)
                            transformation.selectInChild(inputPins, new MapSearchKeyByClass(cInputPin.class));
                    }
                }
                //#########################
                //#########################
                //#########################
                //           Stage
                //#########################
                //#########################
                //#########################
                protected String imvSrcStageType = "";
                protected String imvSrcIdentifier = "";
                protected int    imvStageXPos;
                protected int    imvStageYPos;
                protected MIRTransformation imvDstMirTransformation;
   
   /**
    * The base is given an empty name, and the real name and description are then read from the
    * stage's Name and Description properties.
    */
   public cStage( cStageContainer parent_i, cElement stageElement_i, cElement stagesElement_i ) {
    super( parent_i, "" );
    imvSrcStageElement = stageElement_i;
    
    imvSrcName = imvSrcStageElement.findFirstElementValue( "Property", "Name", "Name" );
    imvSrcDescr = imvSrcStageElement.findFirstElementValue( "Property", "Name", "Description" );
    imvSrcIdentifier = imvSrcStageElement.getAttributeValue( "Identifier" );
    imvSrcStageType = imvSrcStageElement.findFirstElementValue( "Property", "Name", "StageType" );
   }

   /**
    * Identifier keys match the source Identifier attribute ignoring case. All other keys go to the
    * base comparison.
    */
   public boolean compare(MapSearchKey compareKey_i) {
    if( compareKey_i instanceof cSearchKeyByIdentifier ) {
     return ((cSearchKeyByIdentifier)compareKey_i).imvIdentifier.equalsIgnoreCase( imvSrcIdentifier );
    }
    return super.compare( compareKey_i );
   }
   
   public cElement getSrcStageElement() {
    return imvSrcStageElement;
   }

   public void setStageXPos( int xPos ) {
    imvStageXPos = xPos;    
   }

   public void setStageYPos( int yPos ) {
    imvStageYPos = yPos;    
   }

   public int getStageXPos() {
    return imvStageXPos; 
   }

   public int getStageYPos() {
    return imvStageYPos;    
   }   
   
   abstract public cInputPin createInputPin( cElement pin_i, cElement pins_i );
   abstract public cOutputPin createOutputPin( cElement pin_i, cElement pins_i );

   abstract public cInputPin createInputPin(String name);
   abstract public cOutputPin createOutputPin(String name);
  
   /**
    * By default a stage has no external pin. Subclasses that support one override this.
    */
   public cPin createExtPin(String name) {
    return null;
   }
   
   abstract public MIRTransformation createMirTransformation();
   
   /**
    * Builds the transformation once and caches it, so later calls return the same object. It
    * returns null when no enclosing parallel job is found, when that job maps to no model, or when
    * the subclass creates nothing. Nothing is cached on those null paths, so a later call tries
    * again.
    */
   MIRTransformation mapToMirTransformation( int maxRetries_i ) throws MIRException {
    if( imvDstMirTransformation == null ) {

     cParallelJob parallelJob = (cParallelJob)searchInPath( new MapSearchKey[] { new cMapObject.MapSearchKeyByClass( cParallelJob.class )} );
     if( parallelJob != null ) {
      // The job's model is mapped first so that it exists before this transformation is counted
      // and attached to it.
      MIRDiModel dimodel = (MIRDiModel)parallelJob.mapToMirModel( maxRetries_i );
      if( dimodel != null ) {
       imvDstMirTransformation = createMirTransformation();
       if( imvDstMirTransformation != null ) {
        // Statistics are optional. A null smvEtlStat turns counting off for every stage, because
        // the field is static.
        if( smvEtlStat != null ) {
         smvEtlStat.incCounter( dimodel.getPath(false)    //sourceFolderPath
                  ,dimodel.getName()                      //sourceJobName
                  ,parallelJob.getJobTypeStr()            //sourceJobType
                  ,dimodel.getElementType()               //targetPackageType
                  ,imvSrcStageType                        //stageType
                  ,imvDstMirTransformation.getElementType()  //ETLStepType
                  ,findDsStageType( imvSrcStageType ).imvDsDisplayName                       //mappedSubtype
                  ,""                                     //info
                  , 1 );
        }
       
        // An empty source name becomes "NoName", so the transformation always gets a non-empty
        // name.
        imvDstMirTransformation.setName( imvSrcName.isEmpty() ? "NoName" : imvSrcName);
        imvDstMirTransformation.setDescription( imvSrcDescr );
        
        imvDstMirTransformation.setNativeType( imvSrcStageElement.findFirstElementValue( "Property", "Name", "StageType" ) );
        
        // The search starts from the owner, so it looks for a container stage above this stage. A
        // stage inside a container is attached to the container's embedded call, and any other
        // stage is attached straight to the model.
        cContainerStage stage = (cContainerStage)imvOwner.searchInPath( new MapSearchKey[] { new cMapObject.MapSearchKeyByClass( cContainerStage.class )} );
        if( stage != null ) {
         // Mapping the parent container here creates its embedded-call transformation before the
         // child is added to it. If that mapping yields null, the child is attached to neither the
         // container nor the model.
         MIREmbeddedCallTransformation mirParentStageTransform = (MIREmbeddedCallTransformation)stage.mapToMirTransformation( maxRetries_i );
         if( mirParentStageTransform != null ) {
          mirParentStageTransform.addTransformationUniqueName( imvDstMirTransformation );
         }
        } 
        else {
         dimodel.addTransformationUniqueName( imvDstMirTransformation );
        }
        
        // store the stage position as user defined properties
        MIRUdpLib.setPropertyValue( MIRUdpLib.fetchPropertyType( dimodel, (short)79, "StageXPos", (byte)2, "USER", "", "SQL_VARCHAR", true ), Integer.toString( imvStageXPos ), imvDstMirTransformation );
        // The X and Y positions are stored as decimal strings in a property, for example 120
        // becomes "120".
        MIRUdpLib.setPropertyValue( MIRUdpLib.fetchPropertyType( dimodel, (short)79, "StageYPos", (byte)2, "USER", "", "SQL_VARCHAR", true ), Integer.toString( imvStageYPos ), imvDstMirTransformation );
        maxRetries_i++;
 
       }
      }
     }
    }
    
    return imvDstMirTransformation;    
   }

   /**
    * Both node flags copy the outcome, so a failed mapping is marked as neither successful nor
    * completed.
    */
   public boolean mapToMir( int maxRetries_i ) throws MIRException {
    boolean success = mapToMirTransformation( maxRetries_i ) != null;
    imvIsNodeSuccess = success;
    imvIsNodeCompleted = success;
    return success;
   }
			}
  
  static class cSkipped extends cStage {
   
   //inner class
   static class cInputPin extends cStage.cInputPin {
    
    //inner class
    static class cAttribute extends cStage.cInputPin.cAttribute {
     public cAttribute( cSkipped.cInputPin pin_i, cElement column_e ) {
      super( pin_i, column_e );
     }

     public MIRFeature mapToMirFeature( int maxRetries_i ) {
      return imvDstMirFeature;
     }
     
     public MIRFeatureMap mapToMirFeatureMap( int maxRetries_i ) {
      return imvDstMirFeatureMap;
     }
    }
  
    public cInputPin( cSkipped parent_i, cElement column_e, cElement columns_e ) {
     super( parent_i, column_e, columns_e );
    }

    cAttribute createAttribute( cElement column_e ) {
     return new cAttribute( this, column_e );
    }

    /**
     * Skipped pins never create attributes by name. Callers must handle the null.
     */
    cAttribute createAttribute( String name_i ) {
     return null;    
    }

    public MIRClassifier mapToMirClassifier( int maxRetries_i ) {
     return imvDstMirClassifier;
    }
 
    public MIRClassifierMap mapToMirClassifierMap( int maxRetries_i ) {
     return imvDstMirClassifierMap;    
    }

    void addMirTransformationDataSet( MIRClassifier mirTable2_i, int maxRetries_i ) {
    }
    
   }

   //inner class
   static class cOutputPin extends cStage.cOutputPin {
    
    //inner class
    static class cAttribute extends cStage.cOutputPin.cAttribute {
     public cAttribute( cSkipped.cOutputPin pin_i, cElement column_e ) {
      super( pin_i, column_e );
     }

     public MIRFeature mapToMirFeature( int maxRetries_i ) {
      return imvDstMirFeature;
     }
     
     public MIRFeatureMap mapToMirFeatureMap( int maxRetries_i ) {
      return imvDstMirFeatureMap;
     }
    }
  
    public cOutputPin( cSkipped parent_i, cElement column_e, cElement columns_e ) {
     super( parent_i, column_e, columns_e );
    }

    cAttribute createAttribute( cElement column_e ) {
     return new cAttribute( this, column_e );
    }

    cAttribute createAttribute( String name_i ) {
     return null;    
    }

    public MIRClassifier mapToMirClassifier( int maxRetries_i ) {
     return imvDstMirClassifier;
    }
 
    public MIRClassifierMap mapToMirClassifierMap( int maxRetries_i ) {
     return imvDstMirClassifierMap;    
    }

    void addMirTransformationDataSet( MIRClassifier mirTable2_i, int maxRetries_i ) {
    }
    
   }
 
   public cSkipped( cStageContainer parent_i, cElement stageElement_i, cElement stagesElement_i ) {
    super( parent_i, stageElement_i, stagesElement_i );
    
    // InputPins holds pin identifiers separated by '|'. Each identifier is looked up as a Record
    // in the stages element. Identifiers with no matching Record are dropped without notice.
    EscapedStringTokenizer st = new EscapedStringTokenizer( stageElement_i.findFirstElementValue( "Property", "Name", "InputPins" ), '|', (char)0x0 );  
    for( String pinIdentifier = st.getNextToken(); pinIdentifier != null; pinIdentifier = st.getNextToken() ) {
     cElement pin_e = stagesElement_i.findFirstElement( "Record", "Identifier", pinIdentifier );
     if( pin_e != null ) { 
      addChild( new cInputPin( this, pin_e, stagesElement_i ) );
     }
    }

    // Output pins are added after all input pins, so child order is inputs first, then outputs.
    st = new EscapedStringTokenizer( stageElement_i.findFirstElementValue( "Property", "Name", "OutputPins" ), '|', (char)0x0 );  
    for( String pinIdentifier = st.getNextToken(); pinIdentifier != null; pinIdentifier = st.getNextToken() ) {
     cElement pin_e = stagesElement_i.findFirstElement( "Record", "Identifier", pinIdentifier );
     if( pin_e != null ) { 
      addChild( new cOutputPin( this, pin_e, stagesElement_i ) );
     }
    }
    
   }

   public cInputPin createInputPin(cElement pin_i, cElement pins_i) {
    return new cInputPin( this, pin_i, pins_i );
   }
   
   public cOutputPin createOutputPin(cElement pin_i, cElement pins_i) {
    return new cOutputPin( this, pin_i, pins_i );
   }

   public cInputPin createInputPin(String name) {
    return null;
   }
   
   public cOutputPin createOutputPin(String name) {
    return null;
   }
   
   public MIRTransformation createMirTransformation() {
    return null;    
   }
   
   /**
    * Returns the cached field without building anything, because createMirTransformation here
    * returns null.
    */
   MIRTransformation mapToMirTransformation( int maxRetries_i ) {
    return imvDstMirTransformation;    
   }

  }

  abstract static class cDataAccess extends cStage {

   //access modes of datastage "Read Mode" property
   enum eAccessMode {
    eamUndefined,
    eamTable,
    eamSql,
    eamVarTable,
    eamVarSql,
    eamFlatFile
   }
   
   enum eDbBrand {
    dbbUnknown,
    dbbCobol,
    dbbOdbc,
    dbbUvStage,
    dbbSyBase,
    dbbOleDb,
    dbbTeradata,
    dbbOracle,
    dbbDB2,
    dbbSQlServer,
    dbbInformix,
    dbbFile
   }

   static class sDsStageTypeToDbBrand {
    public String        imvDsStageType;
    public eDbBrand      imvDbBrand;
 
    public sDsStageTypeToDbBrand( String dsStageType_i, eDbBrand dbBrand_i ) {
     imvDsStageType = dsStageType_i;
     imvDbBrand = dbBrand_i;
    }
   }
   
  /**
   * Keys are DataStage stage types and are compared ignoring case. Entries are scanned in order
   * and the first match wins.
   */
  public static final sDsStageTypeToDbBrand smcDsStageTypeToDbBrand[] = {
    new sDsStageTypeToDbBrand( "CODBCStage", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "CODBCStage", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "ODBCStage", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "PxOdbc", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "ORAOCIBL", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "rdbload", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "CUDT6Stage", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "UvStage", eDbBrand.dbbOdbc ),
    new sDsStageTypeToDbBrand( "CUvStage", eDbBrand.dbbOdbc ),
    new sDsStageTypeToDbBrand( "BCPLOAD", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "IQBulk12", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "SYBASEOC", eDbBrand.dbbSyBase ),
    new sDsStageTypeToDbBrand( "Teradata", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "TeradataPx", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "PxTeradata", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "Terabulk", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "TerabulkPx", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "TDMLoadPX", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "TDMLoad", eDbBrand.dbbTeradata ),
    new sDsStageTypeToDbBrand( "CUniDataStage", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "ORAOCI7", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "ORAOCI8", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "ORAOCI9", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "PxOracle", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "ORABULK", eDbBrand.dbbOracle ),
    new sDsStageTypeToDbBrand( "SQLBLK7", eDbBrand.dbbSQlServer ),
    new sDsStageTypeToDbBrand( "Pxsqlsvr", eDbBrand.dbbSQlServer ),
    new sDsStageTypeToDbBrand( "MSOLEDB", eDbBrand.dbbOleDb ),
    new sDsStageTypeToDbBrand( "UDBLoad", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "UDBLoadPx", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "XPSLoad", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "INFBLK10", eDbBrand.dbbInformix ),
    new sDsStageTypeToDbBrand( "InfmxCLI", eDbBrand.dbbInformix ),
    new sDsStageTypeToDbBrand( "DRS", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "DSDB2PX", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "DSDB2", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "PxDB2", eDbBrand.dbbDB2 ),
    new sDsStageTypeToDbBrand( "DRSPX", eDbBrand.dbbUnknown ),
    new sDsStageTypeToDbBrand( "Folder", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "CFF", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "PxCFF", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "SeqFileStage", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "CSeqFileStage", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "PxSequentialFile", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "HashedFileStage", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "CHashedFileStage", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "PxDataSet", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "PxFileSet", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "ftp", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "XMLWriter", eDbBrand.dbbFile ),
    new sDsStageTypeToDbBrand( "XMLReader", eDbBrand.dbbFile )
    };
   
   /**
    * Linear scan with a case-insensitive match. For example "pxoracle" gives dbbOracle. A type
    * that is not listed gives dbbUnknown. A null type fails on the equalsIgnoreCase call.
    */
   static eDbBrand translateDsStageTypeToDbBrand( String dsStageType_i ) {
    for( int i = 0; i < smcDsStageTypeToDbBrand.length; i++ ) {
     if( dsStageType_i.equalsIgnoreCase( smcDsStageTypeToDbBrand[i].imvDsStageType ) ) {
      return smcDsStageTypeToDbBrand[i].imvDbBrand;
     }
    }
    return eDbBrand.dbbUnknown;
   }
   
   static class sDbBrandToMirDbName {
    public eDbBrand      imvDbBrand;
    public String        imvMirDbName;
 
    public sDbBrandToMirDbName( eDbBrand dbBrand_i, String MirDbName_i ) {
     imvDbBrand = dbBrand_i;
     imvMirDbName = MirDbName_i;
    }
   }
   
   /**
    * Entry 0 is also the fallback for any brand not listed, so it has to stay first. Several
    * brands share a name, for example dbbOleDb and dbbOdbc both map to "ODBC".
    */
   static sDbBrandToMirDbName smcDbBrandMirDbName[] = { 
    new sDbBrandToMirDbName( eDbBrand.dbbUnknown, "DB2/390" ), 
    new sDbBrandToMirDbName( eDbBrand.dbbCobol, "COBOL" ),
    new sDbBrandToMirDbName( eDbBrand.dbbOdbc, "ODBC" ),
    new sDbBrandToMirDbName( eDbBrand.dbbUvStage, "DB2/390" ),
    new sDbBrandToMirDbName( eDbBrand.dbbSyBase, "SYBASE AS ANYWHERE" ),
    new sDbBrandToMirDbName( eDbBrand.dbbOleDb, "ODBC" ),
    new sDbBrandToMirDbName( eDbBrand.dbbTeradata, "TERADATA" ),
    new sDbBrandToMirDbName( eDbBrand.dbbOracle, "ORACLE" ),
    new sDbBrandToMirDbName( eDbBrand.dbbDB2, "DB2/390" ),
    new sDbBrandToMirDbName( eDbBrand.dbbSQlServer,  "MICROSOFT SQL SERVER" ),
    new sDbBrandToMirDbName( eDbBrand.dbbInformix,  "INFORMIX" ),
    new sDbBrandToMirDbName( eDbBrand.dbbFile,  "FILE" )
   };
   
   /**
    * Enum constants are compared by identity. Chained with the lookup above, "UvStage" gives
    * dbbOdbc and then "ODBC".
    */
   static String translateDbBrandToMirDbName( eDbBrand dbBrand_i ) {
    for( int i = 0; i < smcDbBrandMirDbName.length; i++ ) {
     if( smcDbBrandMirDbName[i].imvDbBrand == dbBrand_i ) {
      return smcDbBrandMirDbName[i].imvMirDbName;
     }
    }
    // This falls back to the name of entry 0, which is "DB2/390", not to an empty string.
    return smcDbBrandMirDbName[0].imvMirDbName;
   }
   
   //inner class
   abstract static class cInputPin extends cStage.cInputPin {
   
    static class cAttribute extends cStage.cInputPin.cAttribute {
     public cAttribute( cDataAccess.cInputPin column_i, cElement column_e ) {
      super( column_i, column_e );     
     }

     public cAttribute( cDataAccess.cInputPin column_i,  String name_i ) {
      super( column_i, name_i );     
     }
     
    }
    
    public cInputPin( cDataAccess parent_i, cElement column_e, cElement columns_e ) {
     super( parent_i, column_e, columns_e );
    }
    
    public cInputPin( cDataAccess parent_i, String name_i ) {
     super( parent_i, name_i );
    }
    
   }
  
   //inner class
   abstract static class cOutputPin extends cStage.cOutputPin {
   
    static class cAttribute extends cStage.cOutputPin.cAttribute {
     public cAttribute( cDataAccess.cOutputPin column_i, cElement column_e ) {
      super( column_i, column_e );     
     }

     public cAttribute( cDataAccess.cOutputPin column_i,  String name_i ) {
      super( column_i, name_i );     
     }
     
    }
    
    public cOutputPin( cDataAccess parent_i, cElement column_e, cElement columns_e ) {
     super( parent_i, column_e, columns_e );
    }
    
    public cOutputPin( cDataAccess parent_i, String name_i ) {
     super( parent_i, name_i );
    }
   }
   
   /**
    * The access mode stays eamUndefined and the strings stay empty until they are read from the
    * stage properties, so an absent property is seen as "" rather than null.
    */
   eAccessMode  imvSrcAccessMode = eAccessMode.eamUndefined;
   String       imvSrcAccessTableName = "";
   
   String       imvSrcAccessSelectStatement = "";
   String       imvSrcAccessInsertStatement = "";
   String       imvSrcAccessUpdateStatement = "";
   String       imvSrcAccessDeleteStatement = "";
   String       imvSrcAccessUserDefinedStatement = ""; //either of the upper statements
   String       imvSrcWhereClause = "";
   String       imvSrcUser = "";
   String       imvSrcPassword = "";
   String       imvSrcSchema = "";
   String       imvSrcDdlCreate = "";
   String       imvSrcDdlDrop = "";
   
   /**
    * There is no default here. The brand stays null until it is assigned.
    */
   eDbBrand      imvSrcDbBrand;
   String        imvSrcDbName = "";
   String        imvSystemType = "";
   cConnection   imvSrcConnection;
   
   boolean      imvSrcIsFixedWidth;  
   String       imvSrcSpaces = "";
   String       imvSrcDelimiter = "";
   String       imvSrcQuoteChar = "";
   String       imvSrcDefaultnull = "";
   String       imvSrcDefaultPadding = "";
            
            /**
             * With a null properties element, only the base stage is set up. Every field here
             * keeps its default: mode eamUndefined, empty strings, null brand, not fixed width,
             * and no "Default" database name.
             */
            public cDataAccess(cStageContainer container, cElement propertiesElement, cElement stagesElement, cElement jobsElement) throws MIRException
            {
                super(container, stagesElement, jobsElement);
                
                if(propertiesElement == null)
                    return;
                
                String stageType;
                String selection;
                String genSql;
                String dsnName;
                
                // Stage and properties names are joined with an underscore. For example, "Load"
                // and "Out" give "Load_Out".
                imvSrcName = stagesElement.findFirstElementValue("Property", "Name", "Name") + "_" + propertiesElement.findFirstElementValue("Property", "Name", "Name");
                
                // The Property value wins; the Type attribute is read only when it is empty.
                stageType = stagesElement.findFirstElementValue("Property", "Name", "StageType");
                if(stageType.isEmpty())
                    stageType = stagesElement.getAttributeValue("Type");

                // The brand is set for every stage type, including those that reach the final SQL
                // branch.
                imvSrcDbBrand = translateDsStageTypeToDbBrand(stageType);
                if(stageType.equals("DB2ConnectorPX") || stageType.equals("DB2Connector") || 
                   stageType.equals("DTStagePX") || 
                   stageType.equals("ODBCConnectorPX") ||  
                   stageType.equals("TeradataConnectorPX") || stageType.equals("OracleConnectorPX") || stageType.equals("TeradataConnector") || stageType.equals("OracleConnector") ||
                   stageType.equals("NetezzaConnectorPX")) {
                    //connector stages: the access mode is read from the stage element first, then from the properties element
                    StringBuilder dbNameBuilder = new StringBuilder(imvSrcDbName);
                    StringBuilder tableNameBuilder = new StringBuilder(imvSrcAccessTableName);
                    StringBuilder selectBuilder = new StringBuilder(imvSrcAccessSelectStatement);
                    StringBuilder insertBuilder = new StringBuilder(imvSrcAccessInsertStatement);
                    StringBuilder updateBuilder = new StringBuilder(imvSrcAccessUpdateStatement);
                    StringBuilder deleteBuilder = new StringBuilder(imvSrcAccessDeleteStatement);
                    StringBuilder userDefinedBuilder = new StringBuilder(imvSrcAccessUserDefinedStatement);
                    // The same builders go to both calls, so the second call starts from whatever
                    // the first wrote into them. The fields are copied back only after both calls.
                    imvSrcAccessMode = retrieveAccessMode(stagesElement, dbNameBuilder, tableNameBuilder, selectBuilder, insertBuilder, updateBuilder, deleteBuilder, userDefinedBuilder);
                    // The properties element is consulted only when the stage element yielded no
                    // mode.
                    if(imvSrcAccessMode == eAccessMode.eamUndefined)
                        imvSrcAccessMode = retrieveAccessMode(propertiesElement, dbNameBuilder, tableNameBuilder, selectBuilder, insertBuilder, updateBuilder, deleteBuilder, userDefinedBuilder);
                    imvSrcDbName = dbNameBuilder.toString();
                    imvSrcAccessTableName = tableNameBuilder.toString();
                    imvSrcAccessSelectStatement = selectBuilder.toString();
                    imvSrcAccessInsertStatement = insertBuilder.toString();
                    imvSrcAccessUpdateStatement = updateBuilder.toString();
                    imvSrcAccessDeleteStatement = deleteBuilder.toString();
                    imvSrcAccessUserDefinedStatement = userDefinedBuilder.toString();
                }
                else if(stageType.equals("STPPX") || stageType.equals("STP")) {
                    // The STDPROC value is held as the table name under table access.
                    imvSrcAccessMode = eAccessMode.eamTable;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATASRC");
                    imvSrcAccessTableName = findCustomPropertyByName(stagesElement, "STDPROC");
                }
                else if(stageType.equals("SYBASEOCPX")) {
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE"); 
                    imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                }
                else if(stageType.equals("InfmxCLIPX")) {
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATASOURCE");
                    imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    // The one USERSQL value serves as both the select and the user-defined
                    // statement.
                    imvSrcAccessUserDefinedStatement = imvSrcAccessSelectStatement;
                }
                else if(stageType.equals("ORAOCI7") || stageType.equals("ORAOCI8") || stageType.equals("ORAOCI9")) {
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE"); 
                
                    // SOURCETABLES wins; TABLE is read only when SOURCETABLES is empty.
                    imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "SOURCETABLES"); 
                    if(imvSrcAccessTableName.isEmpty())
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "TABLE");
                    imvSrcWhereClause = findCustomPropertyByName(propertiesElement, "WHERE_CLAUSE");
                    imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                
                    genSql = findCustomPropertyByName(propertiesElement, "GENSQL");
                    // Yes gives table access and No gives SQL access, both ignoring case. Any
                    // other GENSQL value, including empty, leaves the mode eamUndefined and keeps
                    // the table name found above.
                    if(genSql.equalsIgnoreCase("Yes"))
                        imvSrcAccessMode = eAccessMode.eamTable;
                    else if(!genSql.equalsIgnoreCase("sqlfile") && genSql.equalsIgnoreCase("No")) {
                        imvSrcAccessMode = eAccessMode.eamSql;
                        // The table name read from SOURCETABLES or TABLE is cleared, so SQL mode
                        // is described by the USERSQL select alone.
                        imvSrcAccessTableName = "";
                    }
                }
                else if(stageType.equals("PXClassicFederation") || 
                        stageType.equals("Pxiway") || 
                        stageType.equals("PxDB2") || 
                        stageType.equals("Pxsqlsvr") || 
                        stageType.equals("PxOracle") || 
                        stageType.equals("PxNetezza") || 
                        stageType.equals("PxSybase")) {
                    //the access mode is given by the selection property, or else by the operator property
                    selection = findCustomPropertyByName(propertiesElement, "selection");
                    // When both selection and operator are empty, this branch sets nothing. The
                    // mode stays eamUndefined and the database name later becomes "Default".
                    if(selection.isEmpty())
                        selection = findCustomPropertyByName(propertiesElement, "operator");
                
                    if(!selection.isEmpty()) {
                        // The database name is searched in the order data_source, server, dbname;
                        // the first non-empty one wins.
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "data_source");
                        if(imvSrcDbName.isEmpty())
                            imvSrcDbName = findCustomPropertyByName(propertiesElement, "server");
                        if(imvSrcDbName.isEmpty())
                            imvSrcDbName = findCustomPropertyByName(propertiesElement, "dbname");
                    
                        // All selection tests ignore case. The write selections map to table
                        // access with the name from tablename.
                        if(selection.equalsIgnoreCase("table") || 
                           selection.equalsIgnoreCase("sqlsrvrwrite") || 
                           selection.equalsIgnoreCase("ClassicFedWrite") || 
                           selection.equalsIgnoreCase("sybasewrite") || 
                           selection.equalsIgnoreCase("orawrite")) {
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");
                        }
                        else if(selection.equalsIgnoreCase("query") || 
                                selection.equalsIgnoreCase("userquery")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");
                            // The select statement is always overwritten. The user-defined
                            // statement is set only when the query is non-empty, so it stays empty
                            // otherwise.
                            if(!imvSrcAccessSelectStatement.isEmpty())
                                imvSrcAccessUserDefinedStatement = imvSrcAccessSelectStatement;
                        }
                        else if(selection.equalsIgnoreCase("sqlbuilder")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery");
                        }
                        else if(selection.equalsIgnoreCase("db2upsert") || 
                                selection.equalsIgnoreCase("sqlsrvrupsert") || 
                                selection.equalsIgnoreCase("ClassicFedUpsert") || 
                                selection.equalsIgnoreCase("asesybaseupsert") || 
                                selection.equalsIgnoreCase("sybaseupsert")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessInsertStatement = findCustomPropertyByName(propertiesElement, "insert");                    
                            imvSrcAccessUpdateStatement = findCustomPropertyByName(propertiesElement, "update");
                            imvSrcAccessDeleteStatement = findCustomPropertyByName(propertiesElement, "delete");
                        }
                        else if(selection.equalsIgnoreCase("db2load")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename"); 
                        }
                        else if(selection.equalsIgnoreCase("db2write")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename"); 
                        }
                        else if(selection.equalsIgnoreCase("db2upsert\\(20)")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessDeleteStatement = findCustomPropertyByName(propertiesElement, "update\\(20)");
                        }
                        else if(selection.equalsIgnoreCase("nzwrite")) {
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "table");
                        }
                    }
                }
                else if(stageType.equals("PxInformixXPS")) {
                    // readop is preferred; writeop is read only when readop is empty.
                    imvSrcDbName = findCustomPropertyByName(propertiesElement, "readop"); 
                    if(imvSrcDbName.isEmpty())
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "writeop"); 
                    
                    selection = findCustomPropertyByName(propertiesElement, "selection"); 
                    
                    // Unlike the other Px branch, an empty selection here still gives table access
                    // from tablename. An unrecognised non-empty selection sets nothing.
                    if(!selection.isEmpty()) {
                        if(selection.equalsIgnoreCase("query")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");                    
                        }
                        else if(selection.equalsIgnoreCase("sqlbuilder")) {
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery");
                        }
                        else if(selection.equalsIgnoreCase("table")) { 
                            imvSrcAccessMode = eAccessMode.eamTable;
                            imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");                    
                        }
                        else if(selection.equalsIgnoreCase("userquery")) { 
                            imvSrcAccessMode = eAccessMode.eamSql;
                            imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "query");
                        }
                    }
                    else {
                        imvSrcAccessMode = eAccessMode.eamTable;
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "tablename");                    
                    }
                }
                else if(stageType.equals("PxSequentialFile") || 
                        stageType.equals("CSeqFileStage") ||
                        stageType.equals("PxExternalTarget") ||
                        stageType.equals("SeqFileStage") ||
                        stageType.equals("HashedFileStage") ||
                        stageType.equals("PxDataSet") ||
                        stageType.equals("CHashedFileStage")) {
                    // The mode is set before the file name search, so the stage stays eamFlatFile
                    // even when no name is found. The name then falls back to "Default".
                    imvSrcAccessMode = eAccessMode.eamFlatFile;
                    // Each candidate is cleaned before its empty test. If cleaning leaves a value
                    // empty, the next source is tried.
                    imvSrcDbName = findCustomPropertyByName(propertiesElement, "file"); 
                    imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);

                    if(imvSrcDbName.isEmpty()) {
                        // The literal yields file\(20) with one backslash, matched as a property
                        // name in full.
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "file\\(20)"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "filepattern"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        // filepattern is tried twice: first as a custom property, then as a plain
                        // Property element.
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "filepattern");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) { 
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "FileName");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                        if(!imvSrcDbName.isEmpty()) {
                            // Directory comes from the stage element while FileName comes from the
                            // properties element. It is joined only when FileName gave a name. For
                            // example, "C:\data" and "in.txt" give "C:\data\in.txt", and "/data/"
                            // and "in.txt" give "/data/in.txt".
                            String dir = stagesElement.findFirstElementValue("Property", "Name", "Directory");
                            if(!dir.isEmpty())
                                imvSrcDbName = dir + (dir.endsWith("\\") || dir.endsWith("/") ? "" : "\\") + imvSrcDbName;
                        }
                    }
                    
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = propertiesElement.findFirstElementValue("Property", "Name", "destination");
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(propertiesElement, "dataset"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    if(imvSrcDbName.isEmpty()) {
                        imvSrcDbName = findCustomPropertyByName(stagesElement, "Account"); 
                        imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                    }
                
                    // These four types read their format straight from plain Property elements;
                    // the other flat-file types derive only the fixed-width flag from
                    // SchemaFormat.
                    if(stageType.equals("CHashedFileStage") || stageType.equals("SeqFileStage") || stageType.equals("CSeqFileStage") || stageType.equals("PxSequentialFile")) {
                        String fw = propertiesElement.findFirstElementValue("Property", "Name", "FixedWidth");
                        // Only "1", case-insensitively, means fixed width. A missing or other
                        // value gives false.
                        imvSrcIsFixedWidth = fw.equalsIgnoreCase("1");
                        imvSrcSpaces = propertiesElement.findFirstElementValue("Property", "Name", "ColSpace");
                        imvSrcDelimiter = propertiesElement.findFirstElementValue("Property", "Name", "Delimiter");
                        imvSrcQuoteChar = propertiesElement.findFirstElementValue("Property", "Name", "QuoteChar");
                        imvSrcDefaultnull = propertiesElement.findFirstElementValue("Property", "Name", "Flushrow");
                        imvSrcDefaultPadding = propertiesElement.findFirstElementValue("Property", "Name", "PadChar");
                    }
                    else {
                        String sf = findCustomPropertyByName(propertiesElement, "SchemaFormat");
                        
                        //fixed width when the schema format declares a record length
                        imvSrcIsFixedWidth = sf.indexOf("record_length=") != -1;
                    }
                
                    // replace drops every "file," in the name, not just the leading one. For
                    // example, "file,a/file,b" becomes "a/b".
                    if(imvSrcDbName.startsWith("file,"))
                        imvSrcDbName = imvSrcDbName.replace("file,", "");
                }
                else if(stageType.equals("CComplexFFStage") || stageType.equals("CFixedWidthFFStage") || stageType.equals("CFTPStage")) {
                    imvSrcAccessMode = eAccessMode.eamFlatFile;
                    imvSrcDbName = stagesElement.findFirstElementValue("Property", "Name", "FileName");
                    imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                
                    // Always fixed width, whatever the properties say. The file name is read from
                    // the stage element here, not the properties element.
                    imvSrcIsFixedWidth = true;
                }
                else if(stageType.equals("DRS")) {
                    imvSrcDbName = findCustomPropertyByName(stagesElement, "DATABASE");
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                    imvSrcPassword = findCustomPropertyByName(stagesElement, "PASSWORD");
                    genSql = findCustomPropertyByName(propertiesElement, "GENSQL");
                    // Compared case-sensitively, unlike the ORAOCI branch: only exactly "Yes" or
                    // "No" sets a mode. Other values leave eamUndefined while the connection
                    // fields are still filled.
                    if(genSql.equals("Yes")) {
                        imvSrcAccessMode = eAccessMode.eamTable;
                        imvSrcAccessTableName = findCustomPropertyByName(propertiesElement, "TABLE");
                        imvSrcWhereClause = findCustomPropertyByName(propertiesElement, "WHERE_CLAUSE");
                    }
                    else if(genSql.equals("No")) {
                        imvSrcAccessMode = eAccessMode.eamSql;
                        imvSrcAccessSelectStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    }
                }
                else { 
                    // Reached by any unrecognised stage type, including an empty one. The mode is
                    // always eamSql, even when no statement is found.
                    imvSrcAccessMode = eAccessMode.eamSql;
                    imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "USERSQL");
                    if(imvSrcAccessUserDefinedStatement .isEmpty())
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "query"); 
                    // A statement starting with '<' is discarded and the search goes on with
                    // sqlBuilderQuery. Only the USERSQL and query values get this check; the later
                    // sources are kept whatever they start with.
                    if(!imvSrcAccessUserDefinedStatement.isEmpty() && imvSrcAccessUserDefinedStatement.charAt(0) == '<')
                        imvSrcAccessUserDefinedStatement = "";
                    
                    if(imvSrcAccessUserDefinedStatement.isEmpty())
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "sqlBuilderQuery"); 
                    
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlPrimary");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlRef");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlInsert");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlUpdate");
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = findCustomPropertyByName(propertiesElement, "SqlDelete");
                    }
                    
                    // The same five names are searched again as plain Property elements, only
                    // after none of them gave a custom property value.
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlPrimary"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlRef"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlInsert"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlUpdate"); 
                    }
                    if(imvSrcAccessUserDefinedStatement.isEmpty()) {
                        imvSrcAccessUserDefinedStatement = propertiesElement.findFirstElementValue("Property", "Name", "SqlDelete"); 
                    }
                    
                    // The first non-empty source in this order wins. The result always replaces
                    // imvSrcDbName, which "Default" covers later when empty.
                    dsnName = findCustomPropertyByName(stagesElement, "DBNAME");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "DSN"); 
                    if(dsnName.isEmpty())
                        dsnName = stagesElement.findFirstElementValue("Property", "Name", "DSN");
                    
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "DATABASE");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "db_cs");
                    
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "SERVICENAME"); 
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "Directory");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "Directory");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "filename");
                    if(dsnName.isEmpty())
                        dsnName = findCustomPropertyByName(stagesElement, "file");
                    
                    imvSrcDbName = dsnName;
                    imvSrcUser = findCustomPropertyByName(stagesElement, "USERID");
                    imvSrcPassword = findCustomPropertyByName(stagesElement, "PASSWORD");
                }

                // Read for every stage type. The "Default" database fallback that follows runs
                // after all branches, so even flat-file stages with no file name end up with it.
                imvSrcDdlCreate = propertiesElement.findFirstElementValue("Property", "Name", "DDLCreate");
                imvSrcDdlDrop = propertiesElement.findFirstElementValue("Property", "Name", "DDLDrop");

                //fall back to a default database name
                if(imvSrcDbName.isEmpty())
                    imvSrcDbName = "Default";

                //strip special characters from the collected attributes
                imvSrcDbName = cleanNameFromSpecialAsclCodes(imvSrcDbName);
                // Cleaning runs after the fallback, so "Default" passes through it too. User,
                // password, DDL and the flat-file format fields are kept as read.
                imvSrcWhereClause = cleanNameFromSpecialAsclCodes(imvSrcWhereClause);
                imvSrcAccessTableName = cleanNameFromSpecialAsclCodes(imvSrcAccessTableName);
                imvSrcAccessSelectStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessSelectStatement);
                imvSrcAccessInsertStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessInsertStatement);
                imvSrcAccessUpdateStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessUpdateStatement);
                imvSrcAccessDeleteStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessDeleteStatement);
                imvSrcAccessUserDefinedStatement = cleanNameFromSpecialAsclCodes(imvSrcAccessUserDefinedStatement);
            }



				/**Return access mode**/
				eAccessMode getAccessMode() {
					return imvSrcAccessMode;
				}

				/**Return access table name**/
				String getAccessTableName() {
					return imvSrcAccessTableName;
				}

				/**Return access select statement**/
				String getAccessSelectStatement() {
					return imvSrcAccessSelectStatement;
				}
				/**Return access insert statement**/
				String getAccessInsertStatement() {
					return imvSrcAccessInsertStatement;
				}
				/**Return access update statement**/
				String getAccessUpdateStatement() {
					return imvSrcAccessUpdateStatement;
				}
				/**Return access delete statement**/
				String getAccessDeleteStatement() {
					return imvSrcAccessDeleteStatement;
				}
				/**Return access user defined statement**/
				String getAccessUserDefinedStatement() {
					return imvSrcAccessUserDefinedStatement;
				}

				/**Return DB name**/
				String getDbName() {
					return imvSrcDbName;
				}

				/**Return source connection object**/
				cConnection getSrcConnection() {
					return imvSrcConnection;
				}

				/**Retrieve access mode based on data access xml**/
				eAccessMode retrieveAccessMode(cElement aStageElement,
						StringBuilder pvSrcDbName, StringBuilder pvSrcTableName,
						StringBuilder pvSrcSelectStatement, StringBuilder pvSrcInsertStatement,
						StringBuilder pvSrcUpdateStatement, StringBuilder pvSrcDeleteStatement,
						StringBuilder pvSrcUserDefinedStatement) throws MIRException {

					eAccessMode lvRes = eAccessMode.eamUndefined;

					String lvStageXml = cDsImporter.findCustomPropertyByName(aStageElement, "XMLProperties");
					// Only this exact single-quoted UTF-16 declaration is rewritten to UTF-8
					// before parsing, since the text is already held as a Java string; any other
					// spelling of the declaration passes through unchanged.
					lvStageXml = lvStageXml.replace("<?xml version='1.0' encoding='UTF-16'?>", "<?xml version='1.0' encoding='UTF-8'?>");
					// With no XMLProperties value the result stays eamUndefined and none of the
					// builders are touched.
					if (!lvStageXml.isEmpty()) {
						try {
							class DsDomElement extends MIRDOMElement {
								public DsDomElement(Element aElement) {
									super(aElement);
								}
							}

							DsDomElement lvDstStageElement = new DsDomElement(MIRBridgeLib.parseXmlString(lvStageXml, MIRLogger.getLogger()).getDocumentElement());

							MIRDOMElement lvConn = lvDstStageElement.getFirstElement("Connection");
							if (lvConn != null) {
								// The database name is filled only while still empty, so a name
								// already in pvSrcDbName wins, then Database, then DataSource,
								// then Server.
								if (pvSrcDbName.length() == 0)
									pvSrcDbName.replace(0, pvSrcDbName.length(), lvConn.getFirstElementValue("Database"));
								if (pvSrcDbName.length() == 0)
									pvSrcDbName.replace(0, pvSrcDbName.length(), lvConn.getFirstElementValue("DataSource"));
								if (pvSrcDbName.length() == 0)
									pvSrcDbName.replace(0, pvSrcDbName.length(), lvConn.getFirstElementValue("Server"));
							}

							MIRDOMElement lvUsage = lvDstStageElement.getFirstElement("Usage");
							if (lvUsage != null) {
								String lvTableName = "";
								String lvSelectStatement = "";
								String lvInsertStatement = "";
								String lvUpdateStatement = "";
								String lvDeleteStatement = "";
								String lvUserDefinedStatement = "";

								MIRDOMElement lvTableNameE = lvUsage.getFirstElement("TableName");
								if (lvTableNameE != null) {
									lvTableName = lvTableNameE.getValue();
									// The table name is copied whenever a TableName element
									// exists, even if the mode later stays eamUndefined.
									pvSrcTableName.replace(0, pvSrcTableName.length(), lvTableName);
								}

								MIRDOMElement lvSqlE = lvUsage.getFirstElement("SQL");
								if (lvSqlE != null) {
									// The escapes \(A) and \(9) in the stored SQL are turned back
									// into newline and tab; the same two replacements are applied
									// to every statement.
									lvSelectStatement = lvSqlE.getFirstElementValue("SelectStatement").
										replace("\\(A)", "\n").
										replace("\\(9)", "\t");
									lvInsertStatement = lvSqlE.getFirstElementValue("InsertStatement").
										replace("\\(A)", "\n").
										replace("\\(9)", "\t");
									lvUpdateStatement = lvSqlE.getFirstElementValue("UpdateStatement").
										replace("\\(A)", "\n").
										replace("\\(9)", "\t");
									lvDeleteStatement = lvSqlE.getFirstElementValue("DeleteStatement").
										replace("\\(A)", "\n").
										replace("\\(9)", "\t");
									MIRDOMElement lvUserDefinedSqlE = lvSqlE.getFirstElement("UserDefinedSQL");
									if (lvUserDefinedSqlE != null) {
										lvUserDefinedStatement = lvUserDefinedSqlE.getFirstElementValue("Statements").
											replace("\\(A)", "\n").
											replace("\\(9)", "\t");
									}
								}

								MIRDOMElement lvWriteModeE = lvUsage.getFirstElement("WriteMode");

								if (lvWriteModeE != null) {

									// Only the first character of the write mode is used, so "12"
									// is handled as '1'; an unknown character leaves the mode
									// eamUndefined.
									String lvWriteMode = lvWriteModeE.getValue().trim();

									if (!lvWriteMode.isEmpty()) {

										// the write mode selects which statements are used
										switch (lvWriteMode.charAt(0)) {
										// With write mode 0, GenerateSQL decides: '0' keeps the
										// insert SQL, '1' uses the table; any other value leaves
										// the mode undefined.
										case '0':
											MIRDOMElement lvGenerateSqlE = lvUsage.getFirstElement("GenerateSQL");
											if (lvGenerateSqlE != null) {
												String lvGenerateSql = lvGenerateSqlE.getValue().trim();
												if (!lvGenerateSql.isEmpty()) {
													switch (lvGenerateSql.charAt(0)) {
													case '0':
														lvRes = eAccessMode.eamSql;
														// Each builder is replaced rather than appended, so
														// calling this again never concatenates statements.
														pvSrcInsertStatement.replace(0, pvSrcInsertStatement.length(), lvInsertStatement);
														break;
													case '1':
														lvRes = eAccessMode.eamTable;
														pvSrcTableName.replace(0, pvSrcTableName.length()
																, lvTableName);
														break;
													}
												}
											}

											break;
										case '1':
											lvRes = eAccessMode.eamSql;
											pvSrcUpdateStatement.replace(0, pvSrcUpdateStatement.length(), lvUpdateStatement);
											break;
										case '2':
											lvRes = eAccessMode.eamSql;
											pvSrcDeleteStatement.replace(0, pvSrcDeleteStatement.length(), lvDeleteStatement);
											break;
										case '3':
											lvRes = eAccessMode.eamSql;
											pvSrcInsertStatement.replace(0, pvSrcInsertStatement.length(), lvInsertStatement);
											pvSrcUpdateStatement.replace(0, pvSrcUpdateStatement.length(), lvUpdateStatement);

											break;
										case '4':
											// Mode 4 fills the same two builders as mode 3; only
											// the order of the two calls differs.
											lvRes = eAccessMode.eamSql;
											pvSrcUpdateStatement.replace(0, pvSrcUpdateStatement.length(), lvUpdateStatement);
											pvSrcInsertStatement.replace(0, pvSrcInsertStatement.length(), lvInsertStatement);
											break;
										case '5':
											lvRes = eAccessMode.eamSql;
											pvSrcDeleteStatement.replace(0, pvSrcDeleteStatement.length(), lvDeleteStatement);
											pvSrcInsertStatement.replace(0, pvSrcInsertStatement.length(), lvInsertStatement);
											break;
										case '6':
											lvRes = eAccessMode.eamTable;
											pvSrcTableName.replace(0, pvSrcTableName.length()
													, lvTableName);
											break;
										case '7':
											lvRes = eAccessMode.eamSql;
											pvSrcUserDefinedStatement.replace(0, pvSrcUserDefinedStatement.length(), lvUserDefinedStatement);
											break;
										}
									}
								}
								else {
									// Without a WriteMode the stage is read from, so GenerateSQL
									// picks the select statement ('0') or the table ('1').
									MIRDOMElement lvGenerateSqlE = lvUsage.getFirstElement("GenerateSQL");
									if (lvGenerateSqlE != null) {
										String lvGenerateSql = lvGenerateSqlE.getValue().trim();
										if (!lvGenerateSql.isEmpty()) {
											switch (lvGenerateSql.charAt(0)) {
											case '0':
												lvRes = eAccessMode.eamSql;
												pvSrcSelectStatement.replace(0, pvSrcSelectStatement.length()
														, lvSelectStatement);
												break;
											case '1':
												lvRes = eAccessMode.eamTable;
												pvSrcTableName.replace(0, pvSrcTableName.length()
														, lvTableName);
												break;
											}
										}
									}

								}
							}

						} catch (IOException eIo) {
							// Parser failures are rethrown wrapped in MIRException so callers
							// handle a single exception type.
							throw new MIRException(eIo);
						} catch (SAXException eSax) {
							throw new MIRException(eSax);
						} catch (ParserConfigurationException eCnf) {
							throw new MIRException(eCnf);
						}
					}
					// Returns eamUndefined when there is no Usage element or no recognised code.
					return lvRes;
				}

				/**Make select SQL text for import**/
				abstract String makeSqlText(String aTransformationName) throws MIRException;

				@Override
				MIRTransformation mapToMirTransformation(
					int aRecursiveCounter)
					throws MIRException {

					// call parent import functionality if flow is not connected yet
					if (imvDstMirTransformation == null) {
						// Without an enclosing importer or a directory structure model nothing is
						// mapped and null is returned.
						cDsImporter lvDsImporter = (cDsImporter)searchInPath(
								new cMapObject.MapSearchKey[] {
										new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
						if(lvDsImporter != null){
							MIRDirectoryStructureModel lvDstDirStructModel = lvDsImporter.mapToMirDirectoryStructureModel(aRecursiveCounter);
							if (lvDstDirStructModel != null) {

								// The result is read back from imvDstMirTransformation, so the
								// parent call is relied on to store it there; the null guard above
								// then returns that cached object on repeat calls.
								MIRConnectedTransformation lvDataAccessTrans = (MIRConnectedTransformation) super.mapToMirTransformation(aRecursiveCounter);
								if (lvDataAccessTrans != null) {

									// set db name in transformation
									lvDataAccessTrans.setConnectionName(this.imvSrcDbName);
									// A fixed-width file gets only the null string; a delimited
									// file gets the delimiter as well.
									if (this.imvSrcAccessMode == eAccessMode.eamFlatFile) {
										if (this.imvSrcIsFixedWidth) {
											MIRFixedWidthFileDescriptor lvDstFixedWidth = new MIRFixedWidthFileDescriptor();
											lvDstFixedWidth.setNullCharacterString(this.imvSrcDefaultnull);
											lvDataAccessTrans.addFlatFileDescriptor(lvDstFixedWidth);
										}
										else {
											MIRDelimitedFileDescriptor lvDstDelimited = new MIRDelimitedFileDescriptor();
											lvDstDelimited.setDelimiter(this.imvSrcDelimiter);
											lvDstDelimited.setNullCharacterString(this.imvSrcDefaultnull);
											lvDataAccessTrans.addFlatFileDescriptor(lvDstDelimited);

										}
									}

									// map the stage type to a system type and store type
									String lvStageType = imvSrcStageElement.findFirstElementValue("Property", "Name", "StageType").toUpperCase();
									// Serves as an out parameter that mapSystemType fills with the
									// store type; the byte cast below keeps only its low eight
									// bits.
									AtomicInteger ivStoreType = new AtomicInteger(0);
									imvSystemType = cDsImporter.mapSystemType(lvStageType, ivStoreType);
									// One store content is created per database name; an empty
									// system type creates none.
									if (lvDstDirStructModel.getConnectionStoreContent(imvSrcDbName) == null 
										&& !imvSystemType.isEmpty()) {
										// connection store content not found, create it
										MIRStoreContent lvDstConnectionStoreContent = new MIRStoreContent();
										lvDstConnectionStoreContent.setName(this.imvSrcDbName);
										MIRStoreModel lvDstStoreModel = new MIRStoreModel();
										lvDstStoreModel.setName(this.imvSrcDbName);
										lvDstStoreModel.setSystemType(imvSystemType);
										lvDstStoreModel.setStoreType((byte)ivStoreType.intValue());
										lvDstConnectionStoreContent.addModel(lvDstStoreModel);
										lvDstDirStructModel.addConnectionStoreContent(lvDstConnectionStoreContent);

										//save partial model
										cDsImporter.smvMixManager.savePartialModel(lvDstConnectionStoreContent);

										lvDataAccessTrans.setTechnicalName(lvDstStoreModel.getSystemType());
									}

									// Each of these properties is written only when its value is
									// non-empty, and all three use the same property-type
									// arguments except the name.
									if (!imvSrcDdlDrop.isEmpty()) {
										// create a key for the pre-drop DDL
										MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(lvDataAccessTrans.getRootModel(), (short) 79, "WRITER_PRE_DROP",
											(byte) 2, "USER", "", "SQL_VARCHAR", true), imvSrcDdlDrop, lvDataAccessTrans);
									}

									if (!imvSrcUser.isEmpty()) {
										// create a key for user
										MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(lvDataAccessTrans.getRootModel(), (short) 79, "USER",
											(byte) 2, "USER", "", "SQL_VARCHAR", true), imvSrcUser, lvDataAccessTrans);
									}

									if (!imvSrcAccessTableName.isEmpty()) {
										// create a key for source table 
										MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(lvDataAccessTrans.getRootModel(), (short) 79, "TABLE",
											(byte) 2, "USER", "", "SQL_VARCHAR", true), imvSrcAccessTableName, lvDataAccessTrans);
									}

								}
							}
						}

					}

					return imvDstMirTransformation;
				}
  }

			/**
			 * Reader stage with one main output pin and an optional reject pin; the flat-file
			 * constructor builds its columns from the column spec.
			 */
			static class cReader extends cDataAccess {

				static class cOutputPin extends cDataAccess.cOutputPin {

					static class cAttribute extends cDataAccess.cOutputPin.cAttribute {

						/**Constructor**/
						public cAttribute(
							cOutputPin aOutputPin, 
							cElement aClmnElement) {
							super(aOutputPin, aClmnElement);
						}

						/**Constructor**/
						public cAttribute(
							cOutputPin aOutputPin,
							String aName) {
							super(aOutputPin, aName);
						}

					}

					/**Flag is reject output pin**/
					private boolean imvIsReject=false;

					/**Constructor**/
					public cOutputPin(cReader aReader, String apName, boolean aReject) {
						super(aReader, apName);
						imvIsReject=aReject;
					}

					/**Constructor**/
					public cOutputPin(cReader aReader, cElement apElement, cElement aRecordSetElement, boolean aReject) {
						super(aReader, apElement, aRecordSetElement);
						imvIsReject=aReject;
					}

					/**Create Attribute**/
					@Override
					cAttribute createAttribute(cElement aClmnElement) {
						return new cAttribute(this, aClmnElement);
					}

					/**Create Attribute**/
					@Override
					cAttribute createAttribute(String aName) {
						return new cAttribute(this, aName);
					}

					@Override
					public MIRClassifierMap mapToMirClassifierMap(int aRecursiveCounter) throws MIRException {
						// Reject pins never build a classifier map, so null is returned unless the
						// map was set elsewhere.
						if (!imvIsReject) {
							if (imvDstMirClassifierMap == null) {
								// find the source data access stage
								cDataAccess lvSrcDataAccess = (cDataAccess)this.searchInPath(
										new cMapObject.MapSearchKey[] {
												new cMapObject.MapSearchKeyByClass(cDataAccess.class)});
								if (lvSrcDataAccess != null) {
									// The data access transformation is mapped first so its
									// user-defined query flag can be set below; this overrides the
									// flag set while mapping the reader.
									MIRConnectedTransformation lvDataAccessTrans = (MIRConnectedTransformation) lvSrcDataAccess.mapToMirTransformation(aRecursiveCounter);

									if (lvDataAccessTrans != null) {
										//map this object
										MIRClassifierMap lvClassifierMap = super.mapToMirClassifierMap(aRecursiveCounter);
										if (lvClassifierMap != null) {
											// operation
											String lvSElectOperation;
											// SQL mode prefers the user-defined statement over the
											// select statement, table mode builds a select from
											// the table name, and flat-file mode uses the file
											// path kept in the database name.
											switch (lvSrcDataAccess.getAccessMode()) {
												case eamSql:
													lvSElectOperation = lvSrcDataAccess.getAccessUserDefinedStatement();
													if (lvSElectOperation.isEmpty())
														lvSElectOperation = lvSrcDataAccess.getAccessSelectStatement();
													lvClassifierMap.setOperation(lvSElectOperation);
													lvDataAccessTrans.setUserDefinedQuery(true);
													break;
												case eamTable:
													lvSElectOperation = lvSrcDataAccess.makeSqlText(lvSrcDataAccess.getAccessTableName());
													lvClassifierMap.setOperation(lvSElectOperation);
													lvDataAccessTrans.setUserDefinedQuery(false);
													break;
												case eamFlatFile:
													lvClassifierMap.setOperation(lvSrcDataAccess.getDbName());
													lvDataAccessTrans.setUserDefinedQuery(false);
													break;
												default:
													lvSElectOperation = lvSrcDataAccess.getAccessSelectStatement();
													lvClassifierMap.setOperation(lvSElectOperation);
													lvDataAccessTrans.setUserDefinedQuery(true);
													break;
											}
											lvClassifierMap.setName("");
											MIRClassifier lvDstClassifier = this.mapToMirClassifier(aRecursiveCounter);
											// The check against the current destination keeps the
											// same classifier from being added twice.
											if (lvDstClassifier != null && lvClassifierMap.getDestinationClassifier() != lvDstClassifier) {
												//add destination classifier to ClassifierMap
												lvClassifierMap.addDestinationClassifier(lvDstClassifier);
												aRecursiveCounter++;
											}

											aRecursiveCounter++;
										}
									}
								}
								
							}
						}

						return imvDstMirClassifierMap;
					}

					@Override
					void addMirTransformationDataSet(
						MIRClassifier lvClassifier,
						int aRecursiveCounter)
						throws MIRException {
						
							// The nearest stage in the path must map to a MIRReaderTransformation
							// and lvClassifier must be a MIRTransformationDataSet, otherwise the
							// casts throw ClassCastException.
							cStage lvSrcStage  = (cStage) this.searchInPath(
									new cMapObject.MapSearchKey[] {
											new cMapObject.MapSearchKeyByClass(cStage.class)});
							if(lvSrcStage != null){
								MIRReaderTransformation lvDstTrans = (MIRReaderTransformation) lvSrcStage.mapToMirTransformation(aRecursiveCounter);
								if (lvDstTrans != null) {
									if (imvIsReject) {
										// add rejecting data set to transformation
										lvDstTrans.addErrorTransformationDataSet((MIRTransformationDataSet) lvClassifier);    
									}
									else {
										// add data set to transformation
										lvDstTrans.addOutputTransformationDataSet((MIRTransformationDataSet) lvClassifier);    
									}
								}
								
							}
						}

				}

				/**Constructor for the stage element**/
				public cReader(cStageContainer aParent, cElement aPinElement, cElement aRejectPinElement, cElement aStageElement, cElement aLinksElement) throws MIRException {
					super(aParent, aPinElement, aStageElement, aLinksElement);
					// create output pin object
					if(aPinElement != null){
						addChild(new cOutputPin(this, aPinElement,aLinksElement, false));
					}else{
						addChild(new cOutputPin(this, "Generated dataset",false));
					}
					
					// create reject output pin
					if(aRejectPinElement != null){
						cOutputPin lvRejectOutputPin = new cOutputPin(this, aRejectPinElement,aLinksElement,true);
						addChild(lvRejectOutputPin);
					}

				}

				public cReader(cStageContainer aParent, cElement aPinElement, cElement aRejectPinElement, cElement aStageElement, String libType) throws MIRException {
					super(aParent, aPinElement, aRejectPinElement, aStageElement);
					String lvFileName="";
					String lvDirPath="";
					lvDirPath = cDsImporter.findCustomPropertyByName(aRejectPinElement,libType+"DIRPATH");
					lvFileName = cDsImporter.findCustomPropertyByName(aPinElement,libType+"FILE");
					String lvColumnSpec = cDsImporter.findCustomPropertyByName(aPinElement,libType+"FILECOLSPEC");
					String lvfixedcols = cDsImporter.findCustomPropertyByName(aPinElement,libType+"FILEFIXEDCOLS");
					String lvdelimeter = cDsImporter.findCustomPropertyByName(aPinElement,libType+"FILEDELIMETER");
					// The database name adds a separator only when the directory lacks one, but
					// the pin name always adds "/": directory "/data/" and file "a.txt" give
					// "/data/a.txt" here and "/data//a.txt" as the pin name.
					imvSrcName+="/"+lvDirPath+"/"+lvFileName;
					imvSrcDbName=lvDirPath+(lvDirPath.endsWith("/") || lvDirPath.endsWith("\\") ? "" : "/")+lvFileName;
					imvSystemType="FILE";
					imvSrcAccessMode=eAccessMode.eamFlatFile;

					// Fixed width only when the property equals "Yes", ignoring case; any other
					// value, empty included, means delimited.
					imvSrcIsFixedWidth=lvfixedcols.equalsIgnoreCase("Yes");
					imvSrcDelimiter=lvdelimeter;
					imvSrcDefaultnull = cDsImporter.findCustomPropertyByName(aPinElement, libType+"SECONDFILEnullSTR");

					cOutputPin lvOutputPin = new cOutputPin(this, lvDirPath+"/"+lvFileName,false);
					addChild(lvOutputPin);

					// column spec: "name,type,length,scale,nullable,...:" per column
					int curpos=0;
					// A column is created only when its entry has five non-empty fields each
					// followed by a comma; "ID,INT,10,0,No,:NAME,VARCHAR,50,0,Yes," gives two
					// columns, while "X,INT,10,0,Yes" without the trailing comma is skipped.
					while (curpos<lvColumnSpec.length()){
						int pos=lvColumnSpec.indexOf(":", curpos);
						if (pos==-1) pos=lvColumnSpec.length();
						// Empty entries, as between "::", are skipped.
						if (curpos<pos ){
							String curCol = lvColumnSpec.substring(curpos, pos); 
							int colStart=0 ;
							int colEnd=curCol.indexOf(",",colStart);
							if (colEnd>colStart){
								String name=curCol.substring(colStart, colEnd);
								colStart=colEnd+1;
								colEnd=curCol.indexOf(",",colStart);
								if (colEnd>colStart){
									String type=curCol.substring(colStart, colEnd);
									colStart=colEnd+1;
									colEnd=curCol.indexOf(",",colStart);
									if (colEnd>colStart){
										String length=curCol.substring(colStart, colEnd);
										colStart=colEnd+1;
										colEnd=curCol.indexOf(",",colStart);
										if (colEnd>colStart){
											String scale=curCol.substring(colStart, colEnd);
											colStart=colEnd+1;
											colEnd=curCol.indexOf(",",colStart);
											if (colEnd>colStart){
												String nullable=curCol.substring(colStart, colEnd);
												cOutputPin.cAttribute lvAttribute=new cOutputPin.cAttribute(lvOutputPin, name);
												lvAttribute.imvSrcSqlType=cDsImporter.translateDataType(type);
												lvAttribute.imvSrcPrecision=length;
												lvAttribute.imvSrcScale=scale;
												// Only "Yes", ignoring case, is nullable ("1"); any
												// other value gives "0".
												lvAttribute.imvSrcNullable= nullable.equalsIgnoreCase("Yes")?"1":"0";
												lvOutputPin.addChild(lvAttribute);
											}
										}
									}
								}

							}	
						}	
						// The last entry may omit its colon; pos is then the length, so the loop
						// ends.
						curpos=pos+1;
					}
				}
				@Override
				public cDataAccess.cInputPin createInputPin(cElement aPinElement, cElement aLinksElement) {
					// a reader has no input pin
					return null;
				}

				@Override
				public cOutputPin createOutputPin(cElement aPinElement, cElement aLinksElement) {
					return new cOutputPin(this, aPinElement, aLinksElement, false);
				}	
				
				@Override
				public cDataAccess.cInputPin createInputPin(String aName) {
					// not implemented
					return null;
				}

				@Override
				public cOutputPin createOutputPin(String aName) {
					// not implemented
					return null;
				}		

				@Override
				public cStage.cPin createExtPin(String aName) {
					// not implemented
					return null;
				}

				@Override
				public MIRTransformation createMirTransformation() {
					return new MIRReaderTransformation();
				}

				/**Map element***/
				@Override
				MIRTransformation mapToMirTransformation(
					int aRecursiveCounter)
					throws MIRException {

					// call parent import functionality if flow is not connected yet
					if (imvDstMirTransformation == null) {
						// call parent first, then set the query flags
						Object lvObject = super.mapToMirTransformation(aRecursiveCounter);
						// The flags are set after the parent call because the reader
						// transformation exists only then.
						if (lvObject != null) {
							MIRReaderTransformation lvReader = (MIRReaderTransformation) lvObject;
							lvReader.setPositionBasedQuery(lvReader.isInstanceOf((short) 251));
							// Every mode except flat file starts as a user-defined query; the
							// output pin's classifier map later sets the final value for its
							// access mode.
							lvReader.setUserDefinedQuery(imvSrcAccessMode != eAccessMode.eamFlatFile);
						}
					}

					return imvDstMirTransformation;
				}

				/**Make select SQL text for import**/
				@Override
				String makeSqlText(String aTransformationName) throws MIRException {

					// Returns an empty string when there is no output pin or the stage cannot be
					// mapped.
					cOutputPin lvSrcOutputPin = (cOutputPin) searchInChild(
						new cMapObject.MapSearchKey[] {
							new cMapObject.MapSearchKeyByClass(cOutputPin.class)
						}	);
					if (lvSrcOutputPin != null) {
						// Mapping is guarded by the null check, so this reuses an already mapped
						// transformation and starts a fresh recursion count of 0.
						MIRTransformation lvDstTrans = mapToMirTransformation(0);
						if (lvDstTrans != null) {
							((MIRReaderTransformation) lvDstTrans).setUserDefinedQuery(false);
							return lvSrcOutputPin.makeSelectText(aTransformationName);
						}
					}
					return "";
				}

			}
      /**
       * A data-access stage that writes. It maps to a MIRWriterTransformation whose classifier
       * maps describe the target: a table, a file, or explicit SQL statements.
       */
      static class cWriter extends cDataAccess
      {
        static class cInputPin extends cDataAccess.cInputPin
        {
          static class cAttribute extends cDataAccess.cInputPin.cAttribute
          {
            public cAttribute(cWriter.cInputPin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }
          }
          
          public cInputPin(cWriter pParent,String pIdentifier)
          {
            super(pParent,pIdentifier);
          }
          
          public cInputPin(cWriter pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);
          }
          
          @Override
          cInputPin.cAttribute createAttribute(cElement pElement)
          {
            return new cInputPin.cAttribute(this,pElement);
          }
          
          @Override
          cInputPin.cAttribute createAttribute(String pIdentifier)
          {
            return null;
          }
            
          /**
           * Registers this pin's classifier as an input data set of the enclosing stage's writer
           * transformation. The stage must map to a MIRWriterTransformation and the classifier
           * must be a MIRTransformationDataSet, or the casts throw ClassCastException.
           */
          @Override
          void addMirTransformationDataSet(MIRClassifier pMirClassifier,int pNestingId) throws MIRException
          {
            cStage pStage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
            if(pStage != null)
            {
              MIRWriterTransformation pMirWriterTransformation = (MIRWriterTransformation) pStage.mapToMirTransformation(pNestingId);
              if(pMirWriterTransformation != null)
                pMirWriterTransformation.addInputTransformationDataSet((MIRTransformationDataSet) pMirClassifier);
            }
          }
        }

        /**
         * A writer always gets exactly one input pin. Without a record element it is a placeholder
         * pin named "Generated dataset", so mapToMirTransformation and makeSqlText still find a
         * pin.
         */
        public cWriter(cStageContainer pParent,cElement pElementRecord,cElement pElementDst,cElement pElementRecordSet) throws MIRException
        {
          super(pParent,pElementRecord,pElementDst,pElementRecordSet);
          if (pElementRecord != null)
            addChild(new cInputPin(this,pElementRecord,pElementRecordSet));
          else
            addChild(new cInputPin(this,"Generated dataset"));
        }
        
        /**
         * A writer only accepts input pins built from record elements. Every other pin factory
         * returns null, so a writer never has output, external or identifier-only pins.
         */
        @SuppressWarnings("unchecked")
        @Override
        public cInputPin createInputPin(cElement pElement,cElement pElementRecordSet)
        {
          return new cInputPin(this,pElement,pElementRecordSet);
        }
        
        @Override
        public cDataAccess.cOutputPin createOutputPin(cElement pElement,cElement pElementRecordSet)
        {
          return null;
        }
        
        @Override
        public cInputPin createInputPin(String pIdentifier)
        {
          return null;
        }
        
        @Override
        public cDataAccess.cOutputPin createOutputPin(String pName)
        {
          return null;
        }
        
        @Override
        public cStage.cPin createExtPin(String pName)
        {
          return null;
        }

        /**
         * Mapping runs only while imvDstMirTransformation is null. Later calls return the stored
         * value and add no further classifier maps. Nothing is built when the writer has no input
         * pin.
         */
        @Override
        MIRTransformation mapToMirTransformation(int pNestingId) throws MIRException
        {
          if(imvDstMirTransformation == null)
          { 
            cWriter.cInputPin pInputPin = (cWriter.cInputPin) searchInChild(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cWriter.cInputPin.class)});
            if(pInputPin != null)
            { 
              MIRWriterTransformation pMirWriterTransformation = (MIRWriterTransformation) super.mapToMirTransformation(pNestingId);
              if(pMirWriterTransformation != null)
              { 
                // The query starts out flagged as user-defined. The table, file and fallback
                // branches clear the flag, so it stays true only when at least one statement from
                // the last branch was mapped.
                pMirWriterTransformation.setUserDefinedQuery(true);

                MIRClassifier pMirClassifier = pInputPin.mapToMirClassifier(pNestingId);
                if(pMirClassifier != null)
                { 
                  // Table access maps the pin to the generated INSERT text (see makeSqlText), not
                  // to the bare table name.
                  if(imvSrcAccessMode == eAccessMode.eamTable)
                  { 
                    MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                    pMirConnectionDataSet.setName("Output for table");
                
                    MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                    pMirClassifierMap.setName("Table Name");
                    pMirClassifierMap.setOperation(makeSqlText(imvSrcAccessTableName)); 
                    pMirClassifierMap.addSourceClassifier(pMirClassifier);
                    pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                    pMirWriterTransformation.setUserDefinedQuery(false);
                    pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                    pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                  }
                  else if(imvSrcAccessMode == eAccessMode.eamFlatFile)
                  { 
                    MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                    pMirConnectionDataSet.setName("Output for file");
                
                    MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                    pMirClassifierMap.setName("File Name");
                    // File access uses imvSrcDbName as the map operation, with no SQL generated.
                    pMirClassifierMap.setOperation(imvSrcDbName); 
                    pMirClassifierMap.addSourceClassifier(pMirClassifier);
                    pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                    pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                    pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    pMirWriterTransformation.setUserDefinedQuery(false);
                  }
                  else
                  { 
                    // Each non-empty statement gets its own connection data set and classifier
                    // map, all fed from the same pin classifier. Select, insert, update, delete
                    // and user-defined maps can coexist on one writer.
                    if(!imvSrcAccessSelectStatement.isEmpty())
                    { 
                      MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                      pMirConnectionDataSet.setName("Output for Select");
                
                      MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                      pMirClassifierMap.setName("Select Statement");
                      pMirClassifierMap.setOperation(imvSrcAccessSelectStatement); 
                      pMirClassifierMap.addSourceClassifier(pMirClassifier);
                      pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);

                      pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                      pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    }
                
                    if(!imvSrcAccessInsertStatement.isEmpty())
                    { 
                      MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                      pMirConnectionDataSet.setName("Output for Insert");
                
                      MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                      pMirClassifierMap.setName("Insert Statement");
                      // Any "ORCHESTRATE." prefix is replaced by the input pin's source name, so
                      // column references point at the incoming link. With pin name "lnk", "INSERT
                      // INTO T VALUES (ORCHESTRATE.ID)" becomes "INSERT INTO T VALUES (lnk.ID)".
                      // Select and user-defined statements are passed through unchanged.
                      pMirClassifierMap.setOperation(imvSrcAccessInsertStatement.replace("ORCHESTRATE.",pInputPin.getSrcName() + ".")); 
                      pMirClassifierMap.addSourceClassifier(pMirClassifier);
                      pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                      pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                      pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    }
                
                    if(!imvSrcAccessUpdateStatement.isEmpty())
                    { 
                      MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                      pMirConnectionDataSet.setName("Output for Update");
                
                      MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                      pMirClassifierMap.setName("Update Statement");
                      pMirClassifierMap.setOperation(imvSrcAccessUpdateStatement.replace("ORCHESTRATE.",pInputPin.getSrcName() + ".")); 
                      pMirClassifierMap.addSourceClassifier(pMirClassifier);
                      pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                      pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                      pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    }
                
                    if(!imvSrcAccessDeleteStatement.isEmpty())
                    { 
                      MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                      pMirConnectionDataSet.setName("Output for Delete");
                
                      MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                      pMirClassifierMap.setName("Delete Statement");
                      pMirClassifierMap.setOperation(imvSrcAccessDeleteStatement.replace("ORCHESTRATE.",pInputPin.getSrcName() + ".")); 
                      pMirClassifierMap.addSourceClassifier(pMirClassifier);
                      pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                      pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                      pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    }
                
                    if(!imvSrcAccessUserDefinedStatement.isEmpty())
                    { 
                      MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                      pMirConnectionDataSet.setName("Output for User Defined");
                
                      MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                      pMirClassifierMap.setName("User Defined Statement");
                      pMirClassifierMap.setOperation(imvSrcAccessUserDefinedStatement); 
                      pMirClassifierMap.addSourceClassifier(pMirClassifier);
                      pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
           
                      pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                      pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                    }
                  }
                
                  // When no statement text was present, or none of the branches added a map, this
                  // falls back to the generated INSERT on the table name. The transformation
                  // therefore always ends up with at least one classifier map.
                  if(pMirWriterTransformation.getClassifierMapCount() == 0)
                  { 
                    MIRConnectionDataSet pMirConnectionDataSet = new MIRConnectionDataSet();
                    pMirConnectionDataSet.setName("Output for table");
                
                    MIRClassifierMap pMirClassifierMap = new MIRClassifierMap();
                    pMirClassifierMap.setName("Table Name");
                    pMirClassifierMap.setOperation(makeSqlText(imvSrcAccessTableName)); 
                    pMirClassifierMap.addSourceClassifier(pMirClassifier);
                    pMirClassifierMap.addDestinationClassifier(pMirConnectionDataSet);
                
                    pMirWriterTransformation.setUserDefinedQuery(false);
                    pMirWriterTransformation.addClassifierMap(pMirClassifierMap);
                    pMirWriterTransformation.addConnectionDataSet(pMirConnectionDataSet);
                  }
                }
              }
              
              pNestingId++;
            }
          }
          return imvDstMirTransformation;
        }
        
        @Override  
        public MIRTransformation createMirTransformation()
        {
          return new MIRWriterTransformation();
        }
        
        /**
         * Builds an INSERT with table-qualified columns and 1-based positional markers. Table
         * "EMP" with attributes ID and NAME gives "INSERT INTO EMP (EMP.ID,EMP.NAME) VALUES
         * (:1,:2)". An empty table name leaves the columns unqualified. The result is "" when
         * there is no input pin or the pin has no attributes.
         */
        @Override
        String makeSqlText(String pTableName)
        {
          cWriter.cInputPin pInputPin = (cWriter.cInputPin) searchInChild(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cWriter.cInputPin.class)});
          if(pInputPin != null)
          { 
            ArrayList<cStage.cPin.cAttribute> pPinAttributes = pInputPin.selectInChild(new ArrayList(),new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.cAttribute.class)});
            if(pPinAttributes.size() > 0)
            { 
              String pResult = "INSERT INTO " + pTableName + " (";
              for(int n=0;n < pPinAttributes.size();n++)
              { 
                cStage.cPin.cAttribute pAttribute = pPinAttributes.get(n);
                if(n != 0)
                  pResult += ",";
                pResult += pTableName + (pTableName.isEmpty() ? "" : ".") + pAttribute.getSrcName();
              }
              pResult += ") VALUES (";
              for(int n=0;n < pPinAttributes.size();n++)
              { 
                if(n != 0)
                  pResult += ",";
                
                if(imvSystemType.compareTo("DB2/390") == 0)
                  ;
                
                pResult += ":" + (n + 1);
              }
              pResult += ")";
              return pResult;
            }
          }
          return "";
        }
      }

      /**
       * Base for stages that transform rows. It supplies the pin, attribute, condition and
       * stage-variable types that concrete stages extend.
       */
      abstract static class cTransformation extends cStage
      {
        abstract static class cInputPin extends cStage.cInputPin
        {
          static class cAttribute extends cStage.cInputPin.cAttribute
          {
            public cAttribute(cTransformation.cInputPin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }
          }

          public cInputPin(cTransformation pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);
          }
        }

        abstract static class cOutputPin extends cStage.cOutputPin
        {
          static class cAttribute extends cStage.cOutputPin.cAttribute
          {
            public cAttribute(cTransformation.cOutputPin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }

            public cAttribute(cTransformation.cOutputPin pParent,String pAlias)
            {
              super(pParent,pAlias);
            }
          }
          
          /**
           * A pseudo-attribute on an output pin that carries a condition expression rather than a
           * column. It maps to a MIRCondition feature instead of a regular one.
           */
          static class cCondition extends cStage.cPin.cAttribute
          {
            String imvSrcCondition = "";
            
            public cCondition(cStage.cPin pParent,String pIdentifier,String pCondition)
            {
              super(pParent,pIdentifier);
              imvSrcCondition = pCondition;
            }
            
            String getCondition()
            {
              return imvSrcCondition;
            }
            
            @Override  
            public MIRFeature createDstMirFeature()
            {
              return new MIRCondition();
            }
            
            /**
             * Builds at most once. The feature map carries the condition text as its operation and
             * only a destination feature (the MIRCondition), with no source features. It is
             * attached to the enclosing pin's classifier map and stays null when that pin or its
             * map is absent.
             */
            @Override  
            public MIRFeatureMap mapToMirFeatureMap(int pNestingId) throws MIRException
            { 
              if(imvDstMirFeatureMap == null)
              { 
                cStage.cPin pPin = (cStage.cPin) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.class)});
                if(pPin != null)
                { 
                  MIRClassifierMap pMirClassifierMap = pPin.mapToMirClassifierMap(pNestingId);
                  if(pMirClassifierMap != null)
                  { 
                    MIRFeature pMirFeature = mapToMirFeature(pNestingId);
                    if(pMirFeature != null)
                    {
                      imvDstMirFeatureMap = new MIRFeatureMap();
                      imvDstMirFeatureMap.setOperation(imvSrcCondition); 
                      imvDstMirFeatureMap.addDestinationFeature(pMirFeature);
                 
                      pMirClassifierMap.addFeatureMap(imvDstMirFeatureMap);
                 
                      pNestingId++;
                    }
                  }
                }
              }
              return imvDstMirFeatureMap;
            }
          }

          public cOutputPin(cTransformation pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);
          }
        }
        
        /**
         * Holds the stage and loop variables of a transformation stage as attributes of a single
         * output-style pin.
         */
        abstract static class cVariablePin extends cTransformation.cOutputPin
        {
          static class cAttribute extends cTransformation.cOutputPin.cAttribute
          {
            public cAttribute(cVariablePin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }
          }

          /**
           * The pin's name is forced to "StageVars" and its identifier cleared after the base
           * constructor runs. Attributes come from the StageVars SubRecords first, then the
           * LoopVars ones. pElementRecord must not be null here.
           */
          public cVariablePin(cTransformation pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);

            imvSrcName = "StageVars";
            imvSrcIdentifier = "";
        
            cElement pStageVariablesCollection = pElementRecord.findFirstElement("Collection","Name","StageVars");
            if(pStageVariablesCollection != null)
            { 
              ArrayList<cElement> pStageVariables = pStageVariablesCollection.selectElements(new ArrayList<cElement>(),"SubRecord");
              for(int n=0;n < pStageVariables.size();n++)
                addChild(new cAttribute(this,pStageVariables.get(n)));
            }

            cElement pLoopVariablesCollection = pElementRecord.findFirstElement("Collection","Name","LoopVars");
            if(pLoopVariablesCollection != null)
            { 
              ArrayList<cElement> pLoopVariables = pLoopVariablesCollection.selectElements(new ArrayList<cElement>(),"SubRecord");
              for(int n=0;n < pLoopVariables.size();n++)
                addChild(new cAttribute(this,pLoopVariables.get(n)));
            }
          }

          @Override
          cAttribute createAttribute(cElement pElement)
          {
            return new cAttribute(this,pElement);
          }
        
          @SuppressWarnings("unchecked")
          @Override
          cAttribute createAttribute(String pIdentifier)
          {
            return null;
          }
        
          /**
           * Variable pins produce no MIR objects of their own. They only mark the node as
           * completed and successful so the mapping pass treats them as done.
           */
          @Override
          public boolean mapToMir(int pNestingId)
          {
            imvIsNodeSuccess = true;
            imvIsNodeCompleted = true;
            return true;
          }
        }

        public cTransformation(cStageContainer pParent,cElement pElementRecord,cElement pElementRecordSet)
        {
          super(pParent,pElementRecord,pElementRecordSet);
        }
        
        void addVariableDataSet(MIRTransformationDataSet pVariableMirTransformationDataSet)
        {
        }
      }

      /**
       * A stage with no specialised handling. Its pins come from the InputPins and OutputPins
       * properties, and it maps to a MIRGenericTransformation.
       */
      static class cDefaultStage extends cTransformation
      {
        static class cInputPin extends cTransformation.cInputPin
        {
          static class cAttribute extends cTransformation.cInputPin.cAttribute
          {
            public cAttribute(cDefaultStage.cInputPin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }
          }

          public cInputPin(cDefaultStage pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);
          }

          @Override
          cAttribute createAttribute(cElement pElement)
          {
            return new cAttribute(this,pElement);
          }
        
          @SuppressWarnings("unchecked")
          @Override
          cAttribute createAttribute(String pIdentifier)
          {
            return null;
          }

          /**
           * Registers this pin's classifier as an input data set of the enclosing stage's generic
           * transformation. The cast requires the stage to map to a MIRGenericTransformation.
           */
          @Override
          void addMirTransformationDataSet(MIRClassifier pMirClassifier,int pNestingId) throws MIRException
          {
            cStage pStage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
            if(pStage != null)
            { 
              MIRGenericTransformation pMirGenericTransformation = (MIRGenericTransformation) pStage.mapToMirTransformation(pNestingId);
              if(pMirGenericTransformation != null)
                pMirGenericTransformation.addInputTransformationDataSet((MIRTransformationDataSet) pMirClassifier);
            }
          }
        }
        
        static class cOutputPin extends cTransformation.cOutputPin
        {
          static class cAttribute extends cTransformation.cOutputPin.cAttribute
          {
            public cAttribute(cDefaultStage.cOutputPin pParent,cElement pElement)
            {
              super(pParent,pElement);
            }
            
            /**
             * Binds this output column to the input-pin attributes it draws on. The input pins are
             * collected from the whole stage subtree, so every input pin is considered, not only
             * direct children. Nothing is bound when the enclosing stage yields no transformation.
             */
            @Override  
            public MIRFeatureMap mapToMirFeatureMap(int pNestingId) throws MIRException
            { 
              if(imvDstMirFeatureMap == null)
              { 
                cStage pStage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                if(pStage != null)
                { 
                  MIRTransformation pMirTransformation = pStage.mapToMirTransformation(pNestingId);
                  if(pMirTransformation != null)
                  { 
                    ArrayList<cStage.cPin> pInputPins = pStage.selectInTree(new ArrayList<cStage.cPin>(),new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cInputPin.class)});
                    for(int n=0;n < pInputPins.size();n++)
                    { 
                      ArrayList<cStage.cPin.cAttribute> pPinAttributes = (ArrayList<cStage.cPin.cAttribute>) pInputPins.get(n).selectInChild(new ArrayList(),new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cInputPin.cAttribute.class)});
                      for(int i=0;i < pPinAttributes.size();i++)
                      { 
                        cStage.cPin.cAttribute pPinAttribute = pPinAttributes.get(i);
                 
                        // For stages whose transformation has native type "STP", every input
                        // attribute is bound as a source, whatever the derivation says.
                        if(pMirTransformation.getNativeType().equals("STP"))
                          bindSrcAttribute(pPinAttribute,"",pNestingId);
                        else if(imvSrcDerivation.indexOf(pPinAttribute.getSrcName()) != -1 || imvSrcName.indexOf(pPinAttribute.getSrcName()) != -1)
                          bindSrcAttribute(pPinAttribute,"",pNestingId);
                      }
                    }
                  }
                }
              }
              return imvDstMirFeatureMap;
            }
          }

          public cOutputPin(cDefaultStage pParent,cElement pElementRecord,cElement pElementRecordSet)
          {
            super(pParent,pElementRecord,pElementRecordSet);
          }
          
          @Override
          cAttribute createAttribute(cElement pElement)
          {
            return new cAttribute(this,pElement);
          }
        
          @SuppressWarnings("unchecked")
          @Override
          cAttribute createAttribute(String pIdentifier)
          {
            return null;
          }
          
          /**
           * The output-side counterpart of the input pin: the classifier is added as an output
           * data set of the stage's generic transformation.
           */
          @Override
          void addMirTransformationDataSet(MIRClassifier pMirClassifier,int pNestingId) throws MIRException
          {
            cStage pStage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
            if(pStage != null)
            { 
              MIRGenericTransformation pMirGenericTransformation = (MIRGenericTransformation) pStage.mapToMirTransformation(pNestingId);
              if(pMirGenericTransformation != null)
                pMirGenericTransformation.addOutputTransformationDataSet((MIRTransformationDataSet) pMirClassifier);
            }
          }
        }

        public cDefaultStage(cStageContainer pParent,cElement pElementRecord,cElement pElementRecordSet)
        {
          super(pParent,pElementRecord,pElementRecordSet);
          
          // InputPins holds "|"-separated record identifiers, and pins are added in that order. An
          // identifier with no matching Record in the record set is skipped silently, and a
          // missing property yields no input pins.
          cElement pInputPins = pElementRecord.findFirstElement("Property","Name","InputPins");
          if(pInputPins != null)
          { 
            EscapedStringTokenizer pTok = new EscapedStringTokenizer(pInputPins.getValue(),'|','\0'); 
            String pIdentifier = pTok.getNextToken();
            while(pIdentifier != null)
            { 
              cElement pInputPinRecord = pElementRecordSet.findFirstElement("Record","Identifier",pIdentifier);
              if(pInputPinRecord != null)
                addChild(new cInputPin(this,pInputPinRecord,pElementRecordSet));
              pIdentifier = pTok.getNextToken();
            }
          }

          // Output pins follow the same rule as input pins: "|"-separated identifiers, resolved
          // against the record set, with unmatched ones skipped.
          cElement pOutputPins = pElementRecord.findFirstElement("Property","Name","OutputPins");
          if(pOutputPins != null)
          { 
            EscapedStringTokenizer pTok = new EscapedStringTokenizer(pOutputPins.getValue(),'|','\0'); 
            String pIdentifier = pTok.getNextToken();
            while(pIdentifier != null)
            { 
              cElement pOutputPinRecord = pElementRecordSet.findFirstElement("Record","Identifier",pIdentifier);
              if(pOutputPinRecord != null)
                addChild(new cOutputPin(this,pOutputPinRecord,pElementRecordSet));
              pIdentifier = pTok.getNextToken();
            }
          }
        }
          
          //provide pin
        @SuppressWarnings("unchecked")
        @Override
        public cInputPin createInputPin(cElement pElement,cElement pElementRecordSet)
        {
          return new cInputPin(this,pElement,pElementRecordSet);
        }

        @Override
        public cOutputPin createOutputPin(cElement pElement,cElement pElementRecordSet)
        {
          return new cOutputPin(this,pElement,pElementRecordSet);
        }
        
        @SuppressWarnings("unchecked")
        @Override
        public cInputPin createInputPin(String pIdentifier)
        {
          return null;
        }

        @Override
        public cOutputPin createOutputPin(String pIdentifier)
        {
          return null;
        }

        @Override
        public MIRTransformation createMirTransformation()
        {
          return new MIRGenericTransformation();
        }
      }
            /**
             * The constructor adds one variable pin and at most one input pin and one output pin.
             * Output column derivations are read from the modifyspec custom property.
             */
            static class cExpression extends cTransformation {

                /**
                 * Input pin.
                 *
                 */
                static class cInputPin extends cTransformation.cInputPin {

                    public cInputPin(cExpression _expression, cElement _element, cElement indexedElementByIdentifier) {
                        super(_expression, _element, indexedElementByIdentifier);
                    }

                    @Override
                    cExpression.cInputPin.cAttribute createAttribute(cElement _element) {
                        return new cExpression.cInputPin.cAttribute(this, _element);
                    }

                    /**
                     * Name-based creation is not supported for these pins and yields null.
                     */
                    @Override
                    cExpression.cInputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with source input transformation dataset.
                     *
                     * @param _dataSet - Input dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        // Without an enclosing stage, the dataset is left unlinked and no error is
                        // raised. The cast below expects the stage to produce a
                        // MIRExpressionTransformation.
                        if (stage == null)
                            return;

                        // Add input link
                        MIRExpressionTransformation transformation = (MIRExpressionTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null)
                            transformation.addInputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    /**
                     * Input pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cExpression.cInputPin _inputPin, cElement _record) {
                            super(_inputPin, _record);
                        }
                    }
                }

                /**
                 * Output pin.
                 *
                 */
                static class cOutputPin extends cTransformation.cOutputPin {

                    /**
                     * Constructor.
                     * @param _expression
                     * @param _element
                     * @param _indexedElementByIdentifier
                     */
                    public cOutputPin(cExpression _expression, cElement _element, cElement _indexedElementByIdentifier) {
                        super(_expression, _element, _indexedElementByIdentifier);
                    }

                    @Override
                    cExpression.cOutputPin.cAttribute createAttribute(cElement _element) {
                        return new cExpression.cOutputPin.cAttribute(this, _element);
                    }

                    @Override
                    cExpression.cOutputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * The classifier map is built only on the first call, while
                     * imvDstMirClassifierMap is still null, and it gets the cleaned modify spec as
                     * its operation. Later calls return the stored map unchanged. Without an
                     * enclosing cExpression, nothing is built and null is returned, so a later
                     * call tries again.
                     */
                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int _x) throws MIRException {
                        // Initialize
                        if (imvDstMirClassifierMap == null) {
                            // Search for parent transformation
                            cExpression expressionTransformation = (cExpression)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cExpression.class)});
                            if (expressionTransformation == null)
                                return null;

                            // Create Map
                            MIRClassifierMap classifierMap = super.mapToMirClassifierMap(_x);
                            if (classifierMap != null) {
                                // Add operation to collect references
                                String operation = expressionTransformation.getSrcModifySpec();
                                // An empty spec leaves the operation unset. The spec is never null
                                // here, because the constructor calls String methods on it.
                                if (!operation.isEmpty())
                                    classifierMap.setOperation(operation);
                            }
                        }

                        // Done;
                        return imvDstMirClassifierMap;
                    }

                    /**
                     * Create link with output transformation dataset.
                     *
                     * @param _dataSet - Output dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage transformation = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (transformation == null)
                            return;

                        // Add output link
                        MIRExpressionTransformation expressionTransformation = (MIRExpressionTransformation)transformation.mapToMirTransformation(_x);
                        if (expressionTransformation != null)
                            expressionTransformation.addOutputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    /**
                     * Output pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cExpression.cOutputPin _outputPin, cElement _record) {
                            super(_outputPin, _record);
                        }
                    }
                }

                /**
                 * Variable pin definition.
                 *
                 */
                static class cVariablePin extends cTransformation.cVariablePin {
                    public cVariablePin(cTransformation _stage, cElement _record, cElement indexedElementByIdentifier) {
                        super(_stage, _record, indexedElementByIdentifier);
                    }

                    /**
                     * Create link with variable transformation dataset.
                     *
                     * @param _dataSet - Variable dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cExpression transformation = (cExpression)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cExpression.class)});
                        // The variable pin looks for the enclosing cExpression rather than a
                        // cStage. Without one, the dataset is left unlinked.
                        if (transformation == null)
                            return;

                        // Add variable link
                        MIRExpressionTransformation transformationInstance = (MIRExpressionTransformation)transformation.mapToMirTransformation(_x);
                        if (transformationInstance != null)
                            transformationInstance.addVariableTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }

                    static class cAttribute extends cTransformation.cVariablePin.cAttribute {

                        public cAttribute(cExpression.cVariablePin _variablePin, cElement _element) {
                            super(_variablePin, _element);
                        }
                    }
                }


                /**
                 * Modify specification transformation code.
                 */
                String imvSrcModifySpec = "";

                /**
                 * Transformation instance.
                 */
                public cExpression(cStageContainer _stageContainer, cElement _element, cElement indexedElementByIdentifier) {
                    // Call the real constructor
                    super(_stageContainer, _element, indexedElementByIdentifier);

                    // Get code
                    imvSrcModifySpec = cDsImporter.findCustomPropertyByName(_element, "modifyspec");
                    // Cleaning runs before the textual replacements below, which match against the
                    // cleaned text.
                    imvSrcModifySpec = cleanNameFromSpecialAsclCodes(imvSrcModifySpec);
                    // Removes the "modifyspec," and ",specsuffix,;" wrappers and turns every
                    // remaining comma into "|", so the lookup below reads one assignment per
                    // "|"-separated entry. Example: "modifyspec,A=B,C=D,specsuffix,;" becomes
                    // "A=B|C=D".
                    imvSrcModifySpec = imvSrcModifySpec.replace("modifyspec,", "").replace(",specsuffix,;","").replaceAll(",", "|");

                    // Define variable pin
                    addChild(new cVariablePin(this, _element, indexedElementByIdentifier));

                    // Define input pin
                    cElement property = _element.findFirstElement("Property", "Name", "InputPins");
                    if (property != null) {
                        // Get first pin
                        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = tokenizer.getNextToken();
                        // Identifiers that match no Record are skipped. The first one that matches
                        // becomes the single input pin, and the rest are ignored.
                        while (identifier != null) {
                            // Search the pin element
                            cElement inputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (inputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cInputPin(this, inputPinElement, indexedElementByIdentifier));
                                break;
                            }

                            // Get next pin
                            identifier= tokenizer.getNextToken();
                        }
                    }

                    // Define output pin
                    property = _element.findFirstElement("Property", "Name", "OutputPins");
                    if (property != null) {
                        // Get first pin
                        EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = tokenizer.getNextToken();
                        // The same rule applies to the output pin: only the first identifier that
                        // resolves to a Record is used.
                        while (identifier != null) {
                            // Search the pin element
                            cElement outputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (outputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cOutputPin(this, outputPinElement, indexedElementByIdentifier));
                                break;
                            }

                            // Get next pin
                            identifier= tokenizer.getNextToken();
                        }

                        // Build derivation list
                        ArrayList selectedAttributeList = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.cAttribute.class)});
                        for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                            // Create derivation data
                            cOutputPin.cAttribute attribute = (cOutputPin.cAttribute) selectedAttributeList.get(_x);
                            // The derivation is the text after the first "=" that follows the
                            // first occurrence of the column name, up to the next "|" or the end.
                            // With spec "A=B|C=D", column "A" gets "B" (name at 0, "=" at 1, "|"
                            // at 3) and column "C" gets "D" (name at 4, "=" at 5, no "|", so the
                            // end at 7). Columns whose name does not occur keep the derivation
                            // they already had.
                            int index = imvSrcModifySpec.indexOf(attribute.imvSrcName);
                            if (index >= 0) {
                                int index2 = imvSrcModifySpec.indexOf("=", index+1);
                                if (index2 >= 0) {
                                    int index3 = imvSrcModifySpec.indexOf("|", index2+1);
                                    if (index3 < 0)
                                        index3 = imvSrcModifySpec.length();
                                    // When "=" is the last character, the substring is empty and
                                    // the column gets an empty derivation.
                                    if(index2 < index3) {
                                        attribute.imvSrcDerivation = imvSrcModifySpec.substring(index2+1, index3);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public cInputPin createInputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cInputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cOutputPin createOutputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cOutputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cInputPin createInputPin(String _name) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String _name) {
                    return null;
                }

                /**
                 * Returns the spec after cleaning and comma-to-"|" conversion, not the raw custom
                 * property.
                 */
                String getSrcModifySpec() {
                    return imvSrcModifySpec;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    // The pins cast the stage's transformation to MIRExpressionTransformation, so
                    // the type returned here must stay in step with those casts.
                    return new MIRExpressionTransformation();
                }
            }

            /**
             * Any number of input pins and one output pin. The group by comes either from the key
             * custom property or from the columns marked as group.
             */
            static class cAggregator extends cTransformation {

                /**
                 * Input pin.
                 *
                 */
                static class cInputPin extends cTransformation.cInputPin {

                    public cInputPin(cAggregator _stage, cElement _element, cElement indexedElementByIdentifier) {
                        super(_stage, _element, indexedElementByIdentifier);
                    }

                    @Override
                    cAggregator.cInputPin.cAttribute createAttribute(cElement _element) {
                        return new cAggregator.cInputPin.cAttribute(this, _element);
                    }

                    @Override
                    cAggregator.cInputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with source dataset.
                     *
                     * @param _dataSet - Input dataset.
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage == null)
                            return;

                        // Add input link
                        MIRAggregationTransformation transformation = (MIRAggregationTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null)
                            transformation.addInputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                    }


                    /**
                     * Input pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cInputPin.cAttribute {
                        /**
                         * Sorting type.
                         */
                        String imvSrcSortType = "";

                        public cAttribute(cAggregator.cInputPin _inputPin, cElement _element) {
                            super(_inputPin, _element);
                            // A SortKey that is empty or "0" marks an unsorted column.
                            // createDstMirFeature then builds a plain
                            // MIRTransformationDataAttribute; any other value gives a
                            // MIRQueryColumn.
                            imvSrcSortKey = _element.findFirstElementValue("Property", "Name", "SortKey");
                            imvSrcSortType = _element.findFirstElementValue("Property", "Name", "SortType");
                        }

                        /**
                         * Create and return instance of pin's column.
                         *
                         * @return newly created pin's column instance.
                         */
                        @Override
                        public MIRFeature createDstMirFeature() {
                            // Initialize member
                            return (imvSrcSortKey.isEmpty() || "0".equals(imvSrcSortKey)) ?
                                        new MIRTransformationDataAttribute() :
                                        new MIRQueryColumn();
                        }

                        /**
                         * Map <b>this</b> to MIR feature, adding a sort item for it.
                         *
                         * @param _x
                         *
                         * @return MIR feature instance.
                         *
                         * @throws MIRException - Error accessing MIR Api.
                         */
                        @Override
                        public MIRFeature mapToMirFeature(int _x) throws MIRException {
                            // Initialize
                            if (imvDstMirFeature == null) {
                                // Build Mir feature
                                MIRFeature feature = super.mapToMirFeature(_x);
                                // The sort item is added only on the first call, while
                                // imvDstMirFeature is still null. It is added only when the
                                // feature passes the type test, which the cast below relies on.
                                if ((feature != null) &&
                                    feature.isInstanceOf((short) 242)) {
                                    // Set sort key
                                    MIRTransformationSortItem sortItem = new MIRTransformationSortItem();
                                    // The position is the parsed SortKey, so "2" gives position 2.
                                    sortItem.setPosition(cDsImporter.parseInt(imvSrcSortKey));
                                    // SortType "0" means ascending; any other value, including an
                                    // empty one, means descending.
                                    sortItem.setAscending(imvSrcSortType.equals("0"));
                                    sortItem.addTransformationDataAttribute((MIRTransformationDataAttribute)feature);
                                }
                            }

                            // Done;
                            return imvDstMirFeature;
                        }
                    }
                }


                /**
                 * Output pin.
                 *
                 */
                static class cOutputPin extends cTransformation.cOutputPin {

                    /**
                     * Constructor.
                     * @param _stage
                     * @param _element
                     * @param _indexedElementByIdentifier
                     */
                    public cOutputPin(cAggregator _stage, cElement _element, cElement _indexedElementByIdentifier) {
                        super(_stage, _element, _indexedElementByIdentifier);

                        // Load parent transformation
                        cAggregator transformation = (cAggregator)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.class)});
                        if (transformation != null) {
                            // Get partner container
                            cAggregator.cInputPin inputPin = (cAggregator.cInputPin)transformation.searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cInputPin.class)});
                            // Without an input pin, no group by condition is added, and the
                            // constructor taking a reader then finds none to update.
                            if (inputPin != null) {
                                // Get already defined group
                                String group = "";
                                // A non-empty key condition on the aggregator takes precedence
                                // over the Group columns.
                                if (!transformation.getCondition().isEmpty())
                                    group = transformation.getCondition();
                                else {
                                    // Search for group
                                    ArrayList selectedAttributeList = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cOutputPin.cAttribute.class)});
                                    for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                                        cAggregator.cOutputPin.cAttribute attribute = (cAggregator.cOutputPin.cAttribute) selectedAttributeList.get(_x);
                                        if (attribute.imvSrcIsGroup) {
                                            // Group columns are joined with commas, each prefixed
                                            // by the input pin name. Example: input pin "In" with
                                            // group derivations "A" and "B" gives
                                            // "GroupBy(In.A,In.B)". With no group column, the
                                            // condition is "GroupBy()".
                                            group += (group.isEmpty() ? "" : ",") + inputPin.getSrcName() + "." + attribute.getDerivation();
                                        }

                                    }
                                }

                                // Define group by
                                cTransformation.cOutputPin.cCondition condition = new cTransformation.cOutputPin.cCondition(this, "GROUP BY CONDITION", "GroupBy(" + group + ")");
                                addChild(condition);
                            }
                        }
                    }

                    @Override
                    cAggregator.cOutputPin.cAttribute createAttribute(cElement _element) {
                        return new cAggregator.cOutputPin.cAttribute(this, _element);
                    }

                    @Override
                    cAggregator.cOutputPin.cAttribute createAttribute(String _name) {
                        return null;
                    }

                    /**
                     * Create link with output dataset, deleting the dataset when an output is already linked.
                     *
                     * @param _dataSet
                     * @param _x
                     * @throws MIRException
                     */
                    @Override
                    void addMirTransformationDataSet(MIRClassifier _dataSet, int _x) throws MIRException {
                        // Search for the owner transformation
                        cStage stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage == null)
                            return;

                        // Add output link
                        MIRAggregationTransformation transformation = (MIRAggregationTransformation)stage.mapToMirTransformation(_x);
                        if (transformation != null) {
                            // Only the first output dataset is linked; any later one is deleted.
                            // In that case the caller must not use _dataSet after this call.
                            if (transformation.getOutputTransformationDataSet() == null)
                                transformation.addOutputTransformationDataSet((MIRTransformationDataSet)_dataSet);
                            else _dataSet.delete();
                        }
                    }

                    /**
                     * Output pin attribute.
                     *
                     */
                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        boolean imvSrcIsGroup;

                        public cAttribute(cAggregator.cOutputPin _outputPin, cElement _element) {
                            super(_outputPin, _element);

                            // Extract transformation property
                            imvSrcIsGroup = _element.findFirstElementValue("Property", "Name", "Group").equalsIgnoreCase("1");
                            if (!imvSrcIsGroup) {
                                String transform = _element.findFirstElementValue("Property", "Name", "Transform");
                                if (!transform.isEmpty())
                                    imvSrcDerivation = transform + "(" + imvSrcDerivation + ")";
                            }
                        }
                    }
                }


                /**
                 * Aggregation key condition.
                 */
                String imvSrcCondition = "";

                /**
                 * Aggregator instance.
                 */
                public cAggregator(cStageContainer _stageContainer, cElement _element, cElement indexedElementByIdentifier) {
                    // Call the real constructor
                    super(_stageContainer, _element, indexedElementByIdentifier);

                    // Get code
                    imvSrcCondition += cDsImporter.findCustomPropertyByName(_element, "key").replace("key", "");
                    // The condition must be final before any pin is created, because the output
                    // pin constructor reads it through getCondition. The line above removes every
                    // occurrence of "key" from the property value, not only a leading one.
                    imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);

                    // Define input pin
                    cElement property = _element.findFirstElement("Property", "Name", "InputPins");
                    if (property != null) {
                        EscapedStringTokenizer linkArray = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = linkArray.getNextToken();
                        // Every identifier that resolves to a Record becomes an input pin. Only
                        // the output pin loop below stops at the first match.
                        while (identifier != null) {
                            cElement inputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (inputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cInputPin(this, inputPinElement, indexedElementByIdentifier));
                            }

                            // Get next pin
                            identifier= linkArray.getNextToken();
                        }
                    }

                    // Define output pins
                    property = _element.findFirstElement("Property", "Name", "OutputPins");
                    if (property != null) {
                        EscapedStringTokenizer linkArray = new EscapedStringTokenizer(property.getValue(), '|', '\0');
                        String identifier = linkArray.getNextToken();
                        while (identifier != null) {
                            cElement outputPinElement = indexedElementByIdentifier.findFirstElement("Record", "Identifier", identifier);
                            if (outputPinElement != null) {
                                // Create the pin and attach it to the children
                                addChild(new cOutputPin(this, outputPinElement, indexedElementByIdentifier));
                                // Only the first resolved output pin is used. If none resolves, an
                                // output pin with a null element is added below, so the aggregator
                                // has at least one.
                                break;
                            }

                            // Get next pin
                            identifier= linkArray.getNextToken();
                        }
                    }

                    // No output pin found: create an empty one
                    if ((searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.class)})) == null)
                        addChild(new cOutputPin(this, null, indexedElementByIdentifier));
                }


                // Aggregator inserted behind a reader: input and output pins are built from the same pin element,
                // key columns become the group by, the other columns take their first value.
                public cAggregator(cStageContainer _stageContainer, cElement _inputPinElement, cElement _outputPinElement, cElement indexedElementByIdentifier, cReader _reader)
                {
                    // Call the real constructor
                    super(_stageContainer, _outputPinElement, indexedElementByIdentifier);
                    // Cleared before the output pin is created, so its constructor builds the
                    // group from the columns rather than from a key condition.
                    imvSrcCondition = "";

                    // Replace input link from reader to transformer
                    cInputPin inputPin = new cInputPin(this, _inputPinElement, indexedElementByIdentifier);
                    // The input pin must be added before the output pin, because the output pin
                    // constructor looks for it among this aggregator's children to build the group
                    // by.
                    addChild(inputPin);
                    // The output pin is built from the input pin element, so its columns match the
                    // input columns one for one.
                    cOutputPin outputPin = new cOutputPin(this, _inputPinElement, indexedElementByIdentifier);
                    addChild(outputPin);

                    // Duplicate link for readers
                    cReader.cOutputPin readerOutputPin = (cReader.cOutputPin)_reader.searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cReader.cOutputPin.class)});
                    if (readerOutputPin != null)
                    {
                        // The suffixes make the reader output pin and the aggregator input pin
                        // differ. Example: identifier "L" becomes "L_Reader" on the reader and
                        // "L_Aggregator" here.
                        readerOutputPin.imvSrcIdentifier += "_Reader";
                        readerOutputPin.imvSrcName += "_Reader";
                        inputPin.imvSrcIdentifier += "_Aggregator";
                        inputPin.imvSrcName += "_Aggregator";
                        // Partners are assigned after the renaming, so each pin points at the
                        // other's suffixed identifier.
                        readerOutputPin.imvSrcPartnerPin = inputPin.imvSrcIdentifier;
                        inputPin.imvSrcPartnerPin = readerOutputPin.imvSrcIdentifier;
                    }

                    // Define derivation
                    String group = "";
                    ArrayList selectedAttributeList = outputPin.selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cAggregator.cOutputPin.cAttribute.class)});
                    for(int _x=0; _x<selectedAttributeList.size(); _x++) {
                        cAggregator.cOutputPin.cAttribute attribute = (cAggregator.cOutputPin.cAttribute) selectedAttributeList.get(_x);
                        // KeyPosition "1", in any case, makes a group column that passes its value
                        // through; every other column takes first(). Example: input pin
                        // "L_Aggregator" with key column K and column V gives derivations
                        // "L_Aggregator.K" and "first(L_Aggregator.V)", and group
                        // "L_Aggregator.K". The input pin name here carries the suffix only when
                        // the reader has an output pin.
                        String keyPositionValue = attribute.imvSrcElement.findFirstElementValue("Property", "Name", "KeyPosition");
                        if (keyPositionValue.equalsIgnoreCase("1")) {
                            attribute.imvSrcDerivation = inputPin.imvSrcName + "." + attribute.getSrcName();
                            attribute.imvSrcIsGroup = true;

                            group += (group.isEmpty() ? "" : ",") + attribute.imvSrcDerivation;
                        } else attribute.imvSrcDerivation = "first(" + inputPin.imvSrcName + "." + attribute.getSrcName() + ")";
                    }

                    // Define group by
                    cTransformation.cOutputPin.cCondition condition = (cTransformation.cOutputPin.cCondition)searchInTree(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cOutputPin.cCondition.class)});
                    // Overwrites the group by that the output pin constructor built from the Group
                    // property. That constructor ran before KeyPosition was applied above. Without
                    // a condition, no group by is set.
                    if (condition != null)
                        condition.imvSrcCondition = "GroupBy(" + group + ")";
                }

                /**
                 * Returns the key condition with "key" removed and cleaned. It is empty for an
                 * aggregator created behind a reader.
                 */
                String getCondition() {
                    return imvSrcCondition;
                }

                @Override
                public cAggregator.cInputPin createInputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cAggregator.cInputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cAggregator.cOutputPin createOutputPin(cElement _element, cElement indexedElementByIdentifier) {
                    return new cAggregator.cOutputPin(this, _element, indexedElementByIdentifier);
                }

                @Override
                public cAggregator.cInputPin createInputPin(String _name) {
                    return null;
                }

                @Override
                public cAggregator.cOutputPin createOutputPin(String _name) {
                    return null;
                }


                @Override
                public MIRTransformation createMirTransformation() {
                    // The pins cast the stage's transformation to MIRAggregationTransformation, so
                    // the type returned here must stay in step with those casts.
                    return new MIRAggregationTransformation();
                }
            }
			
			/**
			 * A DataStage lookup stage. It has a control pin, a data pin, one output pin and a
			 * lookup condition attached to the data pin.
			 */
			static class cLookup extends cTransformation 
			{
				static class cControlPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cControlPin InputPin, cElement DsParametersElement)
						{
							super(InputPin, DsParametersElement); 
							// Spezielle Attributes
							// --------------------
							imvSrcDerivation = DsParametersElement.findFirstElementValue("Property", "Name", "KeyExpression"); 
						}
					}
					//----------------------------------

					public cControlPin(cLookup Lookup, cElement DsParametersElement, cElement DsStageElement)
					{
						super(Lookup, DsParametersElement, DsStageElement);
					}	
					
					cAttribute createAttribute(cElement DsParametersElement)
					{
						return new cAttribute(this, DsParametersElement);
					}

					/**
					 * Lookup pins only get attributes from stage elements. Creating one by column
					 * name yields none.
					 */
					cAttribute createAttribute(String SourceColumn)
					{
						return null;
					}
					
					
					 /**
					  * Adds the data set as the control data set of the enclosing stage's lookup
					  * transformation. Does nothing if there is no stage or transformation.
					  */
					 void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					 {				
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addControlTransformationDataSet((MIRTransformationDataSet)DataSet);				 	
					 }
				}
				//----------------------------------

				static class cDataPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cDataPin InputPin, cElement DsParametersElement)
						{
							super(InputPin, DsParametersElement);
							// Spezielle Attributes
							// --------------------
							imvSrcDerivation = DsParametersElement.findFirstElementValue("Property", "Name", "KeyExpression"); 
						}						
						
						
						/**
						 * Data-pin key attributes produce no feature map.
						 */
						public MIRFeatureMap mapToMirFeatureMap(int info)
						{
							return null;
						}						
					}				
					//----------------------------------
					
					public cDataPin(cLookup Lookup, cElement DsInputElement, cElement DsStageElement)
					{
						super(Lookup, DsInputElement, DsStageElement);
						// Spezielle Attributes
						// --------------------
						 Lookup.imvSrcCondition = DsInputElement.findFirstElementValue("Property", "Name", "Condition"); 									
					}	
					
					cAttribute createAttribute(cElement DsInputElement)
					{
						return new cAttribute(this, DsInputElement);
					}

					cAttribute createAttribute(String DsInputElement)
					{
						return null;
					}					
					
					
					/**
					 * Adds the data set as the data data set of the enclosing stage's lookup
					 * transformation. Does nothing if there is no stage or transformation.
					 */
					void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					{
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addDataTransformationDataSet((MIRTransformationDataSet)DataSet);												
					}
					
					
					public MIRClassifierMap mapToMirClassifierMap(int info)	throws MIRException
					{
						// Caches the classifier map and registers it with the lookup
						// transformation once. While there is no enclosing stage or transformation
						// it stays null, so a later call tries again.
						if(imvDstMirClassifierMap==null)
						{
							 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
							 if (Stage == null) return imvDstMirClassifierMap;
							 
							 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
							 if (Transformation == null) return imvDstMirClassifierMap;

							 imvDstMirClassifierMap = super.mapToMirClassifierMap(info);
							 if(imvDstMirClassifierMap!=null)
							 {								 
								 // The operation text is built for the table name "Table_1".
								 imvDstMirClassifierMap.setOperation(makeSelectText("Table_" + 1));								 								
							     Transformation.addClassifierMap(imvDstMirClassifierMap);
							     
							     info++;
							 }
						}
						
						return imvDstMirClassifierMap;
					}
				}
				//----------------------------------

				static class cOutputPin extends cTransformation.cOutputPin
				{
					//----------------------------------

					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin OutputPin, cElement DsColumnElement)
						{
							super(OutputPin, DsColumnElement);
						}
					}
					//----------------------------------					

					public cOutputPin(cLookup Lookup, cElement DsOutputElement, cElement DsStageElement)
					{
						super(Lookup, DsOutputElement, DsStageElement);
					}	
					
					
					cAttribute createAttribute(cElement DsColumnElement)
					{
						return new cAttribute(this, DsColumnElement);
					}
												
					cAttribute createAttribute(String SourceColumn)
					{
						return null;
					}
					
					/**
					 * Adds the data set as the output data set of the enclosing stage's lookup
					 * transformation. Does nothing if there is no stage or transformation.
					 */
					void addMirTransformationDataSet(MIRClassifier DataSet, int info) throws MIRException
					{
						 cStage Stage = (cStage)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cStage.class)});
						 if (Stage == null) return;
						 
						 MIRLookupTransformation Transformation = (MIRLookupTransformation)Stage.mapToMirTransformation(info);
						 if (Transformation == null) return;
						 
						 Transformation.addOutputTransformationDataSet((MIRTransformationDataSet)DataSet);												
					}				
				}
								
				
				//----------------------------------
				
				String	imvSrcCondition = "";
				
				public cLookup(cStageContainer ParentStage, cElement DsStageElement, cElement DsFolderElement)
				{					
					super(ParentStage, DsStageElement, DsFolderElement);
					
					String					ReferenceKeys;
					AtomicInteger			Index;
					cElement				DsStageInputElement, DsInputElement;					
					cElement				DsStageOutputElement, DsOutputElement;
					cDataPin				DataPin = null;
					

					// Create InputPins
					//-----------------				
					DsStageInputElement = DsStageElement.findFirstElement("Property", "Name", "InputPins");			
					if(DsStageInputElement!=null)
					{ 
						ReferenceKeys = DsStageInputElement.getValue();

						Index = new AtomicInteger(0);

						// Only the first two identifiers in the "|"-separated InputPins value are
						// read. Any further input links are ignored.
						DsInputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
						DsOutputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
						if(DsInputElement!=null && DsOutputElement!=null)
						{
							String LinkType = DsInputElement.findFirstElementValue("Property", "Name", "LinkType"); 
							// The LinkType of the first record decides the roles. Without a "2",
							// the first record is the control pin and the second the data pin;
							// with a "2", the roles swap.
							if(LinkType.indexOf("2") == -1)
							{
								cControlPin ControlPin = new cControlPin(this, DsInputElement, DsFolderElement);
								addChild(ControlPin);
								
								addChild((DataPin = new cDataPin(this, DsOutputElement, DsFolderElement)));
							}
							else
							{
								cControlPin ControlPin = new cControlPin(this, DsOutputElement, DsFolderElement);
								addChild(ControlPin);
								
								addChild((DataPin = new cDataPin(this, DsInputElement, DsFolderElement)));								
							}
						}
					}					

					// Create Condition
					//-----------------
					String Condition = "";
					ArrayList DsAttributeElements = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cInputPin.cAttribute.class)});					
					// Each match overwrites Condition, so only the last data-pin attribute with a
					// key expression is used. For example, pin "REF", column "ID" and derivation
					// "IN.ID" give "REF.ID = IN.ID".
					for(int Index_A=0; Index_A<DsAttributeElements.size(); Index_A++)
					{
						cStage.cInputPin.cAttribute Attribute = (cStage.cInputPin.cAttribute) DsAttributeElements.get(Index_A);						
						if(DataPin!=null && Attribute.getDerivation().isEmpty()==false && Attribute instanceof cDataPin.cAttribute)
						{
							Condition = DataPin.getSrcName()+"."+Attribute.getSrcName()+" = "+ Attribute.getDerivation();								
						}
					}
					// Otherwise build the condition from all key expressions
					if(Condition.isEmpty())
					{
						DsAttributeElements = selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cTransformation.cInputPin.cAttribute.class)});					
						for(int Index_A=0; Index_A<DsAttributeElements.size(); Index_A++)
						{
							cStage.cInputPin.cAttribute Attribute = (cStage.cInputPin.cAttribute) DsAttributeElements.get(Index_A);
							if(Attribute.getDerivation().isEmpty()==false)
							{
								if(Attribute instanceof cControlPin.cAttribute)
								{
									// Chains every key expression with " And ". The first term is
									// wrapped in parentheses only once. For example, A, B and C
									// give "(A) And (B) And (C)". A first term that already starts
									// with '(' is not wrapped again.
									Condition = Condition.isEmpty() == true ? Attribute.getDerivation() : (Condition.charAt(0)!='(' ? "("+Condition+")" : Condition) + " And ("+ Attribute.getDerivation() + ")";
								}
								else if(Attribute instanceof cDataPin.cAttribute)
								{
									Condition = Condition.isEmpty() == true ? Attribute.getDerivation() : (Condition.charAt(0)!='(' ? "("+Condition+")" : Condition) + " And ("+ Attribute.getDerivation() + " = " + Attribute.getSrcName() + ")";
								}
							}
						}
					}
					// Joins the data pin's own Condition property, which the cDataPin constructor
					// stores here, with the key condition. For example, "X > 0" and "K = 1" give
					// "(X > 0) And K = 1". If either is empty the other is kept as is, so the data
					// pin must be built before this line.
					imvSrcCondition = Condition.isEmpty() == true ? imvSrcCondition : imvSrcCondition.isEmpty()  == true ? Condition : "("+imvSrcCondition+") And "+Condition;
					// The lookup condition is attached only when both input records were found.
					if(DataPin!=null)
						DataPin.addChild(new cTransformation.cOutputPin.cCondition(DataPin, "LOOKUP CONDITION", imvSrcCondition));
				
					
					// Create OutputPins
					//-----------------
					DsStageOutputElement = DsStageElement.findFirstElement("Property", "Name", "OutputPins");
				
					if(DsStageOutputElement!=null)
					{					
						ReferenceKeys = DsStageOutputElement.getValue();
						Index = new AtomicInteger(0);						
						// Runs until Index passes the end of the OutputPins value or a record with
						// a Columns collection is found. Only that first record becomes an output pin.
						while(Index.intValue()<=ReferenceKeys.length())
						{
							DsOutputElement = DsFolderElement.findFirstElement("Record", "Identifier", parseNextVal(ReferenceKeys, Index, "|"));
							if(DsOutputElement!=null)
							{ 
								if(DsOutputElement.findFirstElement("Collection", "Name", "Columns")!=null)
								{
									addChild(new cOutputPin(this, DsOutputElement, DsFolderElement));
									break;
								}
							}
						}
					}
					// Makes sure the lookup always has one output pin, built from a null element
					// when no record qualified.
					if(searchInChild(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cOutputPin.class)})==null)
						addChild(new cOutputPin(this, null, DsFolderElement));					
				}

				
				String getCondition()
				{
					return imvSrcCondition;
				}
				
				
				/**
				 * Pins are built only in the constructor from the stage's InputPins and
				 * OutputPins. These factory variants yield none.
				 */
				public cTransformation.cInputPin createInputPin(cElement DsInputElement, cElement DsStageElement)
				{
					return null;
				}

				public cOutputPin createOutputPin(cElement DsOutputElement, cElement DsStageElement)
				{
					return null;
				}

			
				public cTransformation.cInputPin createInputPin(String SourceTable)
				{
					return null;
				}

				public cOutputPin createOutputPin(String SourceTable)
				{
					return null;
				}
				
				
				/**
				 * Builds the mapped transformation only once; later calls return the cached
				 * result. It names the connection "Connection" and marks the query as user
				 * defined.
				 */
				MIRTransformation mapToMirTransformation(int info) throws MIRException
				{
					if(imvDstMirTransformation==null)
					{
						MIRLookupTransformation Transformation = (MIRLookupTransformation)super.mapToMirTransformation(info);
						if(Transformation!=null)
						{
							Transformation.setConnectionName("Connection");						
							Transformation.setUserDefinedQuery(true);
					
							cDsImporter DsImporter = (cDsImporter)searchInPath(new cMapObject.MapSearchKey[] {new cMapObject.MapSearchKeyByClass(cDsImporter.class)});
							if(DsImporter!=null)
							{
								MIRDirectoryStructureModel RootElement = DsImporter.mapToMirDirectoryStructureModel(info);
								if(RootElement!=null)
								{
									MIRConnectedTransformation TechnicalComponent = (MIRConnectedTransformation) (Object) super.mapToMirTransformation(info);
									// Only one "Connection" store content exists per directory
									// structure model. The first lookup mapped here creates it and
									// fixes its system type; later lookups reuse it.
									if(TechnicalComponent!=null && RootElement.getConnectionStoreContent("Connection")==null)
									{	
										MIRStoreContent StoreContent = new MIRStoreContent();
										StoreContent.setName("Connection");
										String Value;
										MIRStoreModel StoreModel = new MIRStoreModel();
										StoreModel.setName("Connection");
										// Substrings are tested in this order, so the first match
										// wins. A stage type with no match falls back to ORACLE.
										// Only FILE also sets a store type.
										Value = imvSrcStageElement.findFirstElementValue("Property", "Name", "StageType").toUpperCase();
										if(Value.indexOf("DB2")!=-1)			
											StoreModel.setSystemType("DB2/390");
										else if(Value.indexOf("MSSQL")!=-1)
											StoreModel.setSystemType("MICROSOFT SQL SERVER");
										else if(Value.indexOf("SQLSVR")!=-1)			
											StoreModel.setSystemType("MICROSOFT SQL SERVER");
										else if(Value.indexOf("ORACLE")!=-1)
											StoreModel.setSystemType("ORACLE");
										else if(Value.indexOf("TERADATA")!=-1)			
											StoreModel.setSystemType("TERADATA");
										else if(Value.indexOf("SYB")!=-1)
											StoreModel.setSystemType("SYBASE SQL SERVER");
										else if(Value.indexOf("INFORMIX")!=-1)			
											StoreModel.setSystemType("INFORMIX");
										else if(Value.indexOf("INFMX")!=-1)			
											StoreModel.setSystemType("INFORMIX");
										else if(Value.indexOf("CUVSTAGE")!=-1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("UVSTAGE")!=-1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("ODBC") != -1)
											StoreModel.setSystemType("ODBC");
										else if(Value.indexOf("FILE") != -1)
										{	StoreModel.setSystemType("FILE");
											StoreModel.setStoreType((byte) 2);	
										}										
										else
											StoreModel.setSystemType("ORACLE");	
										StoreContent.addModel(StoreModel);
										RootElement.addConnectionStoreContent(StoreContent);
										
										// Needs smvMixManager to be set before any lookup is
										// mapped to a transformation.
										smvMixManager.savePartialModel(StoreContent);
										
										TechnicalComponent.setTechnicalName(StoreModel.getSystemType());
									}
								}
							}
						}
					}
					return imvDstMirTransformation;
				}				
				
				
				/**
				 * The casts to MIRLookupTransformation in this class expect the transformation to
				 * be of this type.
				 */
				public MIRTransformation createMirTransformation()
				{
					return new MIRLookupTransformation();
				}
			}

			// Join stage: two input pins joined into one output pin
			static class cJoiner extends cTransformation {

				static class cInputPin extends cTransformation.cInputPin {

					static class cAttribute extends cTransformation.cInputPin.cAttribute {

						public cAttribute(cJoiner.cInputPin iParentPin,cElement iElement) {
							super(iParentPin, iElement);
						}

					}

					public cInputPin(cJoiner iParentStage,cElement iElement,cElement iElementRS) {
						super(iParentStage,iElement,iElementRS);
					}

					@Override
					cAttribute createAttribute(cElement iElement) {
						return(new cAttribute(this,iElement));
					}

					@Override
					cAttribute createAttribute(String iString) {
						return((cAttribute)null);
					}

					// The first input becomes the left data set, the second the right one
					@Override
					void addMirTransformationDataSet(MIRClassifier iMutDataSet, int iFlags) throws MIRException {
						cStage lStage = (cStage)searchInPath(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.class)
						});
						if (lStage != null) {
							// The nearest enclosing stage is this joiner. It returns null while
							// fewer than two input pins exist; the data set is then not attached
							// and no error is raised.
							MIRJoinTransformation lMutJoinTransformation = (MIRJoinTransformation)lStage.mapToMirTransformation(iFlags);
							if (lMutJoinTransformation != null) {
								// Which side a data set lands on depends only on call order. Once
								// both sides are filled, further input data sets are dropped.
								if (lMutJoinTransformation.getLeftTransformationDataSet() == null) {
									lMutJoinTransformation.addLeftTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
								} else if (lMutJoinTransformation.getRightTransformationDataSet() == null) {
									lMutJoinTransformation.addRightTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
								}
							}
						}
					}

				}

				static class cOutputPin extends cTransformation.cOutputPin {

					static class cAttribute extends cTransformation.cOutputPin.cAttribute {

						public cAttribute(cJoiner.cOutputPin iParentPin,cElement iElement) {
							super(iParentPin, iElement);
						}

					}

					public cOutputPin(cJoiner iParentStage,cElement iElement,cElement iElementRs) {
						super(iParentStage,iElement,iElementRs);
						// The condition is read once, at construction. Later changes to the
						// joiner's condition do not reach this pin.
						cJoiner lParentStage = (cJoiner)searchInPath(new MapSearchKey[] {new MapSearchKeyByClass(cJoiner.class)});
						if (lParentStage != null) {
							addChild(new cCondition(this,"JOIN CONDITION",lParentStage.getCondition()));
						}
					}

					@Override
					cAttribute createAttribute(cElement iElement) {
						return(new cAttribute(this,iElement));
					}

					@Override
					cAttribute createAttribute(String iString) {
						return((cAttribute)null);
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier iMutDataSet, int iFlags) throws MIRException {
						cStage lStage = (cStage)searchInPath(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.class)
						});
						if (lStage != null) {
							MIRJoinTransformation lMutJoinTransformation = (MIRJoinTransformation)lStage.mapToMirTransformation(iFlags);
							if (lMutJoinTransformation != null) {
								lMutJoinTransformation.addOutputTransformationDataSet((MIRTransformationDataSet)iMutDataSet);
							}
						}
					}

				}

				String imvSrcCondition = "";

				byte imvDstJoinType;

				public cJoiner(cStageContainer iParentObject, cElement iElement, cElement iElementRs) {
					super(iParentObject,iElement,iElementRs);
					imvDstJoinType = 0;
					imvSrcCondition = findCustomPropertyByName(iElement,"key");
					imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);
					// Turns the key property into a single-space list of column names, e.g. "key
					// a, key b" becomes "a b", so the space-separated parse below yields no empty
					// tokens.
					imvSrcCondition = imvSrcCondition.replace("key"," ").replace(",", " ").trim();
					// One replace pass halves runs of spaces but can leave doubles, e.g. four
					// spaces become two, so repeat until none remain.
					while (imvSrcCondition.indexOf("  ") != -1) {
						imvSrcCondition = imvSrcCondition.replace("  ", " ");
					}
					cElement lPropertyElement = iElement.findFirstElement("Property","Name","InputPins");
					if (lPropertyElement != null) {
						String lInputPins = lPropertyElement.getValue();
						AtomicInteger lPos = new AtomicInteger(0);
						String lIn1 = cDsImporter.parseNextVal(lInputPins, lPos, "|");
						String lIn2 = cDsImporter.parseNextVal(lInputPins, lPos, "|");
						cInputPin lIn1InputPin = (cInputPin)null;
						cInputPin lIn2InputPin = (cInputPin)null;
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lIn1);
						// A pin is created only for a non-empty identifier that matches a record.
						if ((lRecordElement != null) && (!lIn1.isEmpty())) {
							addChild(lIn1InputPin = new cInputPin(this,lRecordElement,iElementRs));
						}
						lRecordElement = iElementRs.findFirstElement("Record","Identifier",lIn2);
						if ((lRecordElement != null) && (!lIn2.isEmpty())) {
							addChild(lIn2InputPin = new cInputPin(this,lRecordElement,iElementRs));
						}
						// With both pins, keys "a b" on pins In1 and In2 become "In1.a = In2.a AND
						// In1.b = In2.b". Otherwise the condition stays as the plain key list.
						if ((lIn1InputPin != null) && (lIn2InputPin != null)) {
							lPos = new AtomicInteger(0);
							String lNewCondition = "";
							String lCondPart = cDsImporter.parseNextVal(imvSrcCondition, lPos, " ");
							while (!lCondPart.isEmpty()) {
								if (!lNewCondition.isEmpty()) {
									lNewCondition += " AND ";
								}
								lNewCondition += lIn1InputPin.getSrcName() + "." + lCondPart + " = " + lIn2InputPin.getSrcName() + "." + lCondPart;
								lCondPart = cDsImporter.parseNextVal(imvSrcCondition, lPos, " ");
							}
							imvSrcCondition = lNewCondition;

						}
					}
					// The output pin is built after the condition is rewritten, because it copies
					// getCondition() when it is constructed.
					lPropertyElement = iElement.findFirstElement("Property","Name","OutputPins");
					if (lPropertyElement != null) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lPropertyElement.getValue());
						if (lRecordElement != null) {
							addChild(new cOutputPin(this,lRecordElement,iElementRs));
						}
					}
					// Guarantees an output pin even without an OutputPins property or a matching
					// record.
					if (searchInChild(new MapSearchKey[] {new MapSearchKeyByClass(cOutputPin.class)}) == null) {
						addChild(new cOutputPin(this,(cElement)null,iElementRs));
					}
				}

				public cJoiner(cStageContainer iParentObject, cElement iElement, cElement iElementRs, cReader iReader1,cReader iReader2)
				{
					super(iParentObject,iElement,iElementRs);
					cOutputPin lOutputPin = (cOutputPin)null;
					cInputPin lInputPin1 = (cInputPin)null;
					cInputPin lInputPin2 = (cInputPin)null;
					cElement lPropertyElement = iElement.findFirstElement("Property","Name","OutputPins");
					if (lPropertyElement != null) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",lPropertyElement.getValue());
						if (lRecordElement != null) {
							String lFirstFileKey = findCustomPropertyByName(lRecordElement,"FIRSTFILEKEY");
							String lSecondFileKey = findCustomPropertyByName(lRecordElement,"SECONDFILEKEY");
							int lPos1 = 0;
							int lPos2 = 0;
							int lPos3 = 0;
							// Walks both comma lists in parallel until both are used up. A missing
							// or empty entry becomes "EmptyName", e.g. "a,b" with "x" gives
							// "File1.a = File2.x AND File1.b = File2.EmptyName".
							while ((lPos1 < lFirstFileKey.length()) || (lPos2 < lSecondFileKey.length())) {
								int lPos1End = lFirstFileKey.indexOf(",",lPos1);
								if (lPos1End == -1) {
									lPos1End = lFirstFileKey.length();
								}
								int lPos2End = lSecondFileKey.indexOf(",",lPos2);
								if (lPos2End == -1) {
									lPos2End = lSecondFileKey.length();
								}
								String lFile1Key = "EmptyName";
								String lFile2Key = "EmptyName";
								if (lPos1 < lPos1End) {
									lFile1Key = lFirstFileKey.substring(lPos1,lPos1End);
								}
								if (lPos2 < lPos2End) {
									lFile2Key = lSecondFileKey.substring(lPos2,lPos2End);
								}
								imvSrcCondition +=(imvSrcCondition.isEmpty() ? "" : " AND ") + "File1." + lFile1Key + " = File2." + lFile2Key;
								lPos1 = lPos1End + 1;
								lPos2 = lPos2End + 1;
							}
							// Created after the loop so its JOIN CONDITION holds the complete
							// condition.
							addChild(lOutputPin = new cOutputPin(this, lRecordElement, iElementRs));
						}
					}
					if (iReader1 != null) {
						// Identifiers are taken from toString() so the partner fields below can
						// refer to them. The reader's output pin and the joiner's new input pin
						// point at each other in both directions.
						iReader1.imvSrcIdentifier = iReader1.toString();
						cStage.cOutputPin lPin = (cStage.cOutputPin)iReader1.searchInChild(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cOutputPin.class)
							});
						if (lPin != null) {
							lPin.imvSrcIdentifier = lPin.toString();
							addChild(lInputPin1 = new cInputPin(this,(cElement)null,iElementRs));
							// Must match the "File1" prefix used in the condition built above.
							lInputPin1.imvSrcName = "File1";
							lInputPin1.imvSrcIdentifier = lInputPin1.toString();
							lInputPin1.imvSrcPartnerStage = iReader1.imvSrcIdentifier;
							lInputPin1.imvSrcPartnerPin = lPin.imvSrcIdentifier;
							lPin.imvSrcPartnerStage = imvSrcIdentifier;
							lPin.imvSrcPartnerPin = lInputPin1.imvSrcIdentifier;
							ArrayList lInAttributes = lPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							// These input attributes have no element, so their name, type,
							// precision, scale, nullability and key data come only from the
							// reader's output attributes.
							for (int lPass = 0; lPass < lInAttributes.size(); ++lPass) {
								cStage.cPin.cAttribute lInputAttribute = (cStage.cPin.cAttribute)lInAttributes.get(lPass);
								cInputPin.cAttribute lJoinerAttribute;
								lInputPin1.addChild(lJoinerAttribute = new cInputPin.cAttribute(lInputPin1,(cElement)null));
								lJoinerAttribute.imvSrcName = lInputAttribute.imvSrcName;
								lJoinerAttribute.imvSrcSqlType = lInputAttribute.imvSrcSqlType;
								lJoinerAttribute.imvSrcPrecision = lInputAttribute.imvSrcPrecision;
								lJoinerAttribute.imvSrcScale = lInputAttribute.imvSrcScale;
								lJoinerAttribute.imvSrcNullable = lInputAttribute.imvSrcNullable;
								lJoinerAttribute.imvSrcKeyPosition = lInputAttribute.imvSrcKeyPosition;
								lJoinerAttribute.imvSrcSortKey = lInputAttribute.imvSrcSortKey;
							}
						}
					}
					if (iReader2 != null) {
						iReader2.imvSrcIdentifier = iReader2.toString();
						cStage.cOutputPin lPin = (cStage.cOutputPin)iReader2.searchInChild(new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cOutputPin.class)
							});
						if (lPin != null) {
							lPin.imvSrcIdentifier = lPin.toString();
							addChild(lInputPin2 = new cInputPin(this,(cElement)null,iElementRs));
							// Must match the "File2" prefix used in the condition built above.
							lInputPin2.imvSrcName = "File2";
							lInputPin2.imvSrcIdentifier = lInputPin2.toString();
							lInputPin2.imvSrcPartnerStage = iReader2.imvSrcIdentifier;
							lInputPin2.imvSrcPartnerPin = lPin.imvSrcIdentifier;
							lPin.imvSrcPartnerStage = imvSrcIdentifier;
							lPin.imvSrcPartnerPin = lInputPin2.imvSrcIdentifier;
							ArrayList lInAttributes = lPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							for (int lPass = 0; lPass < lInAttributes.size(); ++lPass) {
								cStage.cPin.cAttribute lInputAttribute = (cStage.cPin.cAttribute)lInAttributes.get(lPass);
								cInputPin.cAttribute lJoinerAttribute;
								lInputPin2.addChild(lJoinerAttribute = new cInputPin.cAttribute(lInputPin2,(cElement)null));
								lJoinerAttribute.imvSrcName = lInputAttribute.imvSrcName;
								lJoinerAttribute.imvSrcSqlType = lInputAttribute.imvSrcSqlType;
								lJoinerAttribute.imvSrcPrecision = lInputAttribute.imvSrcPrecision;
								lJoinerAttribute.imvSrcScale = lInputAttribute.imvSrcScale;
								lJoinerAttribute.imvSrcNullable = lInputAttribute.imvSrcNullable;
								lJoinerAttribute.imvSrcKeyPosition = lInputAttribute.imvSrcKeyPosition;
								lJoinerAttribute.imvSrcSortKey = lInputAttribute.imvSrcSortKey;
							}
						}
					}
					// Join type and column list are applied only when the output pin and both
					// input pins exist. Otherwise the join type keeps the byte default 0.
					if ((lOutputPin != null) &&
						(lInputPin1 != null) &&
						(lInputPin2 != null)) {
						cElement lRecordElement = iElementRs.findFirstElement("Record","Identifier",
								iElement.findFirstElementValue("Property","Name","OutputPins"));
						if (lRecordElement != null) {
							String lJoinType = findCustomPropertyByName(lRecordElement,"JOINTYPE");
							String lColumnList = findCustomPropertyByName(lRecordElement,"COLUMNLIST");
							// Names are compared ignoring case. An unrecognised JOINTYPE leaves
							// the type at 0.
							if (lJoinType.equalsIgnoreCase("Pure Inner Join")) {
								imvDstJoinType = 0;
							} else if (lJoinType.equalsIgnoreCase("Right and Left Only")) {
								imvDstJoinType = 1;
							} else if ((lJoinType.equalsIgnoreCase("Left Outer Join")) || (lJoinType.equalsIgnoreCase("Left Only"))) {
								imvDstJoinType = 2;
							} else if ((lJoinType.equalsIgnoreCase("Right Outer Join")) || (lJoinType.equalsIgnoreCase("Right Only"))) {
								imvDstJoinType = 3;
							} else if ((lJoinType.equalsIgnoreCase("Complete Set")) || (lJoinType.equalsIgnoreCase("Right Only"))) {
								imvDstJoinType = 4;
							}
							// Column list entries become the derivations of the output attributes, in order
							ArrayList lOutAttributes = lOutputPin.selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cStage.cPin.cAttribute.class)
							});
							int lPos1 = 0;
							int lPass = 0;
							int lPosEnd = 0;
							// Entries are assigned by position, e.g. "A,B,C" with two output
							// attributes sets A and B and drops C. With fewer entries, the
							// remaining attributes keep their derivation.
							while (lPos1 < lColumnList.length()) {
								lPosEnd = lColumnList.indexOf(",",lPos1);
								if (lPosEnd == -1) {
									lPosEnd = lColumnList.length();
								}
								if (lPass < lOutAttributes.size()) {
									((cStage.cPin.cAttribute)lOutAttributes.get(lPass)).imvSrcDerivation = lColumnList.substring(lPos1,lPosEnd);
								}
								lPos1 = lPosEnd + 1;
								++lPass;
							}
						}
					}
				}

				String getCondition() {
					return(imvSrcCondition);
				}

				@Override
				public cInputPin createInputPin(cElement iElement,cElement iElementRs) {
					return(new cInputPin(this,iElement,iElementRs));
				}

				@Override
				public cOutputPin createOutputPin(cElement iElement,cElement iElementRs) {
					return(new cOutputPin(this,iElement,iElementRs));
				}

				@Override
				public cInputPin createInputPin(String iString) {
					return((cInputPin)null);
				}

				@Override
				public cOutputPin createOutputPin(String iString) {
					return ((cOutputPin)null);
				}

				// Mapped only once both input pins are present
				@Override
				MIRTransformation mapToMirTransformation(int iFlags) throws MIRException {
					// The result is cached, so every pin gets the same join. Until exactly two
					// input pins exist, this returns null and creates nothing, so later calls can
					// still map it.
					if (imvDstMirTransformation == null) {
						if (selectInChild(new ArrayList<>(), new MapSearchKey[] {
								new MapSearchKeyByClass(cInputPin.class)
							}).size() == 2) {
							// The super call creates the object through createMirTransformation,
							// so the cast holds. The type is set only on this first mapping.
							super.mapToMirTransformation(iFlags);
							((MIRJoinTransformation)imvDstMirTransformation).setType(imvDstJoinType);
						}
					}
					return(imvDstMirTransformation);
				}

				@Override
				public MIRTransformation createMirTransformation() {
					return(new MIRJoinTransformation());
				}

			}

			/**
			 * Union stage: input pins come from InputPins records. Outputs come from OutputPins
			 * records, or one output pin derived from all input columns.
			 */
			static class cUnion extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{
					/** map class attributs mapping */
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						/**
						 * @param aParent
						 * @param aRecord
						 */
						public cAttribute(cUnion.cInputPin aParent, cElement aRecord)
						{
							super(aParent, aRecord);
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cInputPin(cUnion aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The nearest stage's transformation must be the union created by
						// createMirTransformation. Another type fails the cast.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the union transformation
							MIRUnionTransformation transformation = (MIRUnionTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addInputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				static class cOutputPin extends cTransformation.cOutputPin
				{
					/** map class attributs mapping */
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						/**
						 * @param aParent
						 * @param anElement
						 */
						public cAttribute(cUnion.cOutputPin aParent, cElement anElement)
						{
							super(aParent, anElement);
							// get the derivation from the source column
							String derivation = anElement.findFirstElementValue("Property", "Name", "SourceColumn");
							// A blank SourceColumn keeps the derivation the base constructor set.
							// Otherwise it is stored trimmed.
							if (!derivation.trim().isEmpty())
							{
								imvSrcDerivation = derivation.trim();
							}
						}

						/**
						 * @param aParent
						 * @param aName
						 */
						public cAttribute(cUnion.cOutputPin aParent, String aName)
						{
							super(aParent, aName);
							// no element to read from, so keep the given name
							imvSrcName = aName;
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cOutputPin(cUnion aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					public cOutputPin(cUnion aParent, cElement aRecord)
					{
						// The pin is built from the input pins the union already holds, so it must
						// be created after they are added.
						super(aParent, null, aRecord);
						// create a name
						imvSrcName = aParent.getSrcName() + "Output";
						// search for all input pins and create unique row names
						ArrayList ipList = aParent.selectInChild(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.class) });
						//for all
						for (int i = 0; i < ipList.size(); i++)
						{
							cUnion.cInputPin inPin = (cUnion.cInputPin) ipList.get(i);
							// search the pin's attributes
							ArrayList param = inPin.selectInChild(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.cAttribute.class) });
							// map each of them to this pin
							for (int j = 0; j < param.size(); j++)
							{
								// get the child
								cUnion.cInputPin.cAttribute sourceAtt = (cUnion.cInputPin.cAttribute) param.get(j);
								// search by name to get the attribute
								cAttribute ourAtt = (cAttribute) searchInChild(new cMapObject.MapSearchKey[] { new cObject.cSearchKeyByName(sourceAtt.getSrcName()) });
								// if found
								if (ourAtt != null)
								{
									// A column with the same name on several input pins gets one
									// attribute whose derivation joins every source with '+', e.g.
									// "In1.ID+In2.ID".
									ourAtt.imvSrcDerivation = ourAtt.imvSrcDerivation + (ourAtt.imvSrcDerivation.isEmpty() ? "" : "+") + inPin.getSrcName() + "." + ourAtt.getSrcName();
								}
								else
								{
									// create the attribute based on the source attribute
									ourAtt = new cAttribute(this, sourceAtt.getSrcName());
									// create correct derivation
									ourAtt.imvSrcDerivation = inPin.getSrcName() + "." + ourAtt.getSrcName();
									// add
									addChild(ourAtt);
								}
							}
						}
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					public MIRClassifierMap mapToMirClassifierMap(int aModelID) throws MIRException
					{
						// check
						if (imvDstMirClassifierMap == null)
						{
							// get the union
							cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });
							// check
							if (stage != null)
							{
								// call base
								MIRClassifierMap classifierMap = super.mapToMirClassifierMap(aModelID);
								if (classifierMap != null)
								{
									// the input pins of the union
									ArrayList featureList = stage.selectInTree(new ArrayList<>(), new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cUnion.cInputPin.class) });
									// if not created as empty only
									if (!featureList.isEmpty())
										for (int i = 0; i < featureList.size(); i++)
										{
											// Every input pin of the union is added once as a
											// source of this output's map.
											MIRClassifier classifier = ((cUnion.cInputPin) featureList.get(i)).mapToMirClassifier(aModelID);
											if (classifier != null)
											{
												// if valid add source part to the map
												if (!classifierMap.containsSourceClassifier(classifier))
												{
													classifierMap.addSourceClassifier(classifier);
													// The ID is a local copy, so each newly added source
													// only raises the ID used for the input pins after
													// it in this loop.
													aModelID++;
												}
											}
										}
								}
							}
						}
						// return
						return imvDstMirClassifierMap;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The same stage lookup as the input pin, but the data set is added as an
						// output of the union.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the union transformation
							MIRUnionTransformation transformation = (MIRUnionTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addOutputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				/**
				 * @param aParent
				 * @param anElement
				 * @param aRecord 
				 */
				public cUnion(cStageContainer aParent, cElement anElement, cElement aRecord)
				{
					super(aParent, anElement, aRecord);
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					property = anElement.findFirstElement("Property", "Name", "OutputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cOutputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					else
					{
						// one single output pin built from the input pins
						addChild(new cUnion.cOutputPin(this, aRecord));
					}
				}

				public cUnion(cStageContainer aParent, cElement anElement, cElement aRecord, cWriter aDataAccess)
				{
					super(aParent, anElement, aRecord);
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cUnion.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					// one single output pin built from the input pins
					addChild(new cUnion.cOutputPin(this, aRecord));
				}

				@Override
				public cUnion.cInputPin createInputPin(cElement anElement, cElement aRecord)
				{
					return new cUnion.cInputPin(this, anElement, aRecord);
				}

				@Override
				public cUnion.cOutputPin createOutputPin(cElement anElement, cElement aRecord)
				{
					return new cUnion.cOutputPin(this, anElement, aRecord);
				}

				/**
				 * Union pins are only created from records, never by name.
				 */
				@Override
				public cUnion.cInputPin createInputPin(String aName)
				{
					return null;
				}

				@Override
				public cUnion.cOutputPin createOutputPin(String aName)
				{
					return null;
				}

				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRUnionTransformation();
				}

			}

			/**
			 * Sorting stage: the sort keys are turned into a "SELECT ORDER BY" condition. Each
			 * output column reads its order and position from that condition.
			 */
			static class cSorting extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{

					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cSorting.cInputPin aParent, cElement anElement)
						{
							super(aParent, anElement);
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cInputPin(cSorting aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						// The nearest stage's transformation must be the sorting transformation
						// created by createMirTransformation. Another type fails the cast.
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the sorting transformation
							MIRSortingTransformation transformation = (MIRSortingTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addInputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{

						/** standard */
						String imvSrcSortPosition = "";
						/** standard */
						String imvSrcSortOrder = "";
						/** standard */
						boolean imvSrcIsGroup;

						/**
						 * @param aParent
						 * @param anElement
						 */
						public cAttribute(cSorting.cOutputPin aParent, cElement anElement)
						{
							super(aParent, anElement);

							// this will be used for the sorting positions
							String condition = "";

							// Only the value "1" (any case) marks the column as a group column.
							imvSrcIsGroup = (anElement.findFirstElementValue("Property", "Name", "Group").equalsIgnoreCase("1"));

							// walk up to find the sorting element that has the conditions
							cSorting mdf = ((cSorting) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cSorting.class) }));
							// if found
							if (mdf != null)
							{
								// e.g. SELECT ORDER BY CUST_KEY ASC,CUST_CODE DESC
								condition = mdf.getCondition().toUpperCase();

								// collapse repeated blanks
								while (condition.indexOf("  ") != -1)
									condition = condition.replace("  ", " ");

								// With an empty condition the sort order and position stay empty
								// and no sort item is created.
								if (!condition.isEmpty())
								{
									// The condition was upper-cased above, so the name is
									// upper-cased before matching.
									String csrch = imvSrcName.toUpperCase();
									// if the name is not in the condition, try the column part of the derivation
									if (condition.indexOf(csrch) == -1)
									{
										// Falls back to the text after the first '.' of the
										// derivation. "In1.CUST_KEY" searches for "CUST_KEY".
										int p = imvSrcDerivation.indexOf(".");
										if (p != -1)
										{
											csrch = imvSrcDerivation.substring(p + 1, imvSrcDerivation.length());
										}
									}
									int idx = condition.indexOf(csrch);
									if (idx != -1)
									{
										if (condition.indexOf(csrch + " ASC") != -1)
										{
											imvSrcSortOrder = "ASC";
										}
										else if (condition.indexOf(csrch + " DESC") != -1)
										{
											imvSrcSortOrder = "DESC";
										}
										// the ASC/DESC is optional, so default to ASC
										else
										{
											imvSrcSortOrder = "ASC";
										}

										// now set the sort position
										if (!imvSrcSortOrder.isEmpty())
										{
											// count the ',' before the column
											int pos = 0;
											int pidx = condition.indexOf(",");
											while ((pidx != -1) && (pidx < idx))
											{
												pos++;
												// search again
												pidx = condition.indexOf(",", pidx + 1);
											}
											imvSrcSortPosition = Integer.toString(pos);
										}
									}
								}
							}
						}

						@Override
						public MIRFeature mapToMirFeature(int aModelID) throws MIRException
						{
							if (imvDstMirFeature == null)
							{
								// the mapped objects
								MIRFeature feature = super.mapToMirFeature(aModelID);
								if (feature != null)
								{
									// defensive
									if (feature.isInstanceOf((short) 255) && !imvSrcSortOrder.isEmpty())
									{
										// create a MIRTransformationSortItem item
										MIRTransformationSortItem tsitem = new MIRTransformationSortItem();
										// set attributes
										tsitem.setPosition(cDsImporter.parseInt(imvSrcSortPosition) + 1);
										tsitem.setAscending(imvSrcSortOrder.equals("ASC"));
										// set the attribute
										tsitem.addTransformationDataAttribute((MIRTransformationDataAttribute) feature);
									}
								}
							}

							return imvDstMirFeature;
						}

						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRTransformationDataAttribute();
						}
					}

					/**
					 * @param aParent
					 * @param anElement
					 * @param aRecord
					 */
					public cOutputPin(cSorting aParent, cElement anElement, cElement aRecord)
					{
						super(aParent, anElement, aRecord);
					}

					@Override
					cAttribute createAttribute(cElement anElement)
					{
						return new cAttribute(this, anElement);
					}

					@Override
					cAttribute createAttribute(String aName)
					{
						// attributes are created from elements only
						return null;
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier aTransformationDataSet, int aModelID) throws MIRException
					{
						cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cStage.class) });

						if (stage != null)
						{
							// get the sorting transformation
							MIRSortingTransformation transformation = (MIRSortingTransformation) stage.mapToMirTransformation(aModelID);
							if (transformation != null)
							{
								transformation.addOutputTransformationDataSet((MIRTransformationDataSet) aTransformationDataSet);
							}
						}
					}
				}

				String imvSrcCondition = "";

				public cSorting(cStageContainer aParent, cElement anElement, cElement aRecord)
				{
					super(aParent, anElement, aRecord);

					// look for the "key" custom property first, then fall back to SORTSPEC
					imvSrcCondition = cDsImporter.findCustomPropertyByName(anElement, "key");

					// clean
					imvSrcCondition = cleanNameFromSpecialAsclCodes(imvSrcCondition);
					// re-construct
					if (!imvSrcCondition.isEmpty())
					{
						// drop the placeholder values
						imvSrcCondition = imvSrcCondition.replace("asc\\desc", "").replace("sorted\\clustered", "").trim();
						// collapse repeated separators
						while (imvSrcCondition.indexOf(",,") != -1) imvSrcCondition = imvSrcCondition.replace(",,", ",");

						String csortSpec = "";
						// the list holds "key,<column>,<order>" groups; build "<column> <order>" pairs from them
						{
							// initial index
							AtomicInteger index = new AtomicInteger(0);
							// get first token
							String key = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
							// Walks the cleaned list in groups of three: "key", column, order. For
							// "key,CUST_KEY,asc,key,CUST_CODE,desc" it builds "CUST_KEY
							// asc,CUST_CODE desc". A group is kept only when the value after it is
							// empty or another "key". Otherwise the group is dropped and that
							// extra value is consumed.
							while (!key.isEmpty())
							{
								if (key.equalsIgnoreCase("key"))
								{
									String value = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
									// next mode
									String case_ = cDsImporter.parseNextVal(imvSrcCondition, index, ",");

									// look ahead at the next value
									AtomicInteger scanIndex = new AtomicInteger(index.intValue());
									String val = cDsImporter.parseNextVal(imvSrcCondition, scanIndex, ",");
									if ((val.isEmpty()) || (val.equalsIgnoreCase("key")))
									{
										// append value and case in the order
										if (!value.isEmpty())
										{
											if (!csortSpec.isEmpty()) csortSpec = csortSpec + ",";

											csortSpec = csortSpec + value + " " + case_;
										}
									}
									// When the look-ahead found "key", the index is left before it
									// so the next pass reads it as the key. Any other value is
									// consumed here.
									if (!val.equalsIgnoreCase("key"))
									{
										index = scanIndex;
									}
								}
								// get next key
								key = cDsImporter.parseNextVal(imvSrcCondition, index, ",");
							}
						}
						// An empty csortSpec still yields the bare prefix "SELECT ORDER BY".
						imvSrcCondition = "SELECT ORDER BY " + csortSpec;
					}
					else
					{
						// SORTSPEC is read only when the "key" property is empty after cleaning.
						// The condition is then either empty or starts with "SELECT ORDER BY".
						imvSrcCondition = cDsImporter.findCustomPropertyByName(anElement, "SORTSPEC");
						if (!imvSrcCondition.isEmpty())
						{
							imvSrcCondition = "SELECT ORDER BY " + imvSrcCondition;
						}
					}
					// get the input pins
					cElement property = anElement.findFirstElement("Property", "Name", "InputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cSorting.cInputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					property = anElement.findFirstElement("Property", "Name", "OutputPins");
					if (property != null)
					{
						// split into singles
						EscapedStringTokenizer tokenizer = new EscapedStringTokenizer(property.getValue(), '|', '\0');
						// get first
						String token = tokenizer.getNextToken();
						// while valid
						while (token != null)
						{
							// find record
							property = aRecord.findFirstElement("Record", "Identifier", token);
							if (property != null)
							{
								// add
								addChild(new cSorting.cOutputPin(this, property, aRecord));
							}
							// get next
							token = tokenizer.getNextToken();
						}
					}
					// if nothing created
					if (searchInChild(new cMapObject.MapSearchKey[] { new cMapObject.MapSearchKeyByClass(cSorting.cOutputPin.class) }) == null)
						// one single output pin without element
						addChild(new cSorting.cOutputPin(this, null, aRecord));
				}

				String getCondition()
				{
					return imvSrcCondition;
				}

				@Override
				public cSorting.cInputPin createInputPin(cElement anElement, cElement aRecord)
				{
					return new cSorting.cInputPin(this, anElement, aRecord);
				}

				@Override
				public cSorting.cOutputPin createOutputPin(cElement anElement, cElement aRecord)
				{
					return new cSorting.cOutputPin(this, anElement, aRecord);
				}

				/**
				 * Sorting pins are only created from records, never by name.
				 */
				@Override
				public cSorting.cInputPin createInputPin(String aName)
				{
					return null;
				}

				@Override
				public cSorting.cOutputPin createOutputPin(String aName)
				{
					return null;
				}

				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRSortingTransformation();
				}
			}

            /**
             * Filter stage: turns the stage's condition property into one rule per output pin,
             * then builds its input and output pins from the InputPins and OutputPins lists.
             */
            static class cFilter extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute
                            extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cFilter.cInputPin srcP, cElement srcE) {
                            super(srcP, srcE);
                        }
                    }

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cInputPin(cFilter srcT, cElement srcE, cElement rootE) {
                        super(srcT, srcE, rootE);
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        // Attaches the data set to the nearest enclosing stage's MIR
                        // transformation. Nothing is added when there is no stage or it maps to
                        // null.
                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            // The cast holds because cFilter.createMirTransformation builds a
                            // MIRFilteringTransformation.
                            MIRFilteringTransformation mirStage = (MIRFilteringTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addInputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute
                            extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cFilter.cOutputPin srcP, cElement srcE) {
                            super(srcP, srcE);

                            //Prefix the derivation with the name of the stage's input pin
                            cStage stage = (cStage) srcP.searchInPath(new MapSearchKey[]{
                                    new MapSearchKeyByClass(cStage.class)});

                            if (stage != null) {

                                // Takes the first input pin of the enclosing stage. If there is no
                                // stage or no input pin, the derivation is left unchanged.
                                cInputPin inputPin = (cInputPin) stage.searchInChild(new MapSearchKey[]{
                                        new MapSearchKeyByClass(cStage.cInputPin.class)});

                                if (inputPin != null) {
                                    // The pin prefix is added only if "<pin name>." does not
                                    // already appear anywhere in the derivation. When it is added,
                                    // it replaces the derivation rather than extending it. For
                                    // example, pin "lnk" and attribute "COL" give "lnk.COL".
                                    if (imvSrcDerivation.indexOf(inputPin.getSrcName() + ".") == -1) {
                                        imvSrcDerivation = inputPin.getSrcName() + "." + imvSrcName;
                                    }
                                }
                            }
                        }
                    }

                    String imvSrcCondition = "";

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cOutputPin(cFilter srcT, cElement srcE, cElement rootE, String imvSrcCondition){
                        super(srcT, srcE, rootE);
                        this.imvSrcCondition = imvSrcCondition;

                        // The "FILTER CONDITION" child is added only when this pin sits under a
                        // cFilter. It holds the condition given to this constructor, which may be
                        // "".
                        cTransformation filterRoot = (cFilter) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cFilter.class)});

                        if (filterRoot != null) {
                            addChild(new cCondition(this, "FILTER CONDITION", this.imvSrcCondition));
                        }
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        // Same lookup as the input pin, but this registers the data set as an
                        // output of the filtering transformation.
                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            MIRFilteringTransformation mirStage = (MIRFilteringTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addOutputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                String imvSrcCondition = "";

                public cFilter(cStageContainer srcJ, cElement srcE, cElement rootE) {
                    super(srcJ, srcE, rootE);

                    //Extract XMeta property for filter condition
                    imvSrcCondition = findCustomPropertyByName(srcE, "where");
                    // The marker replacements run before the " 0   target " match, so that match
                    // sees the spaces they produce.
                    imvSrcCondition = imvSrcCondition.replace("\\(1)", " ");
                    imvSrcCondition = imvSrcCondition.replace("\\(2)", " ");
                    imvSrcCondition = imvSrcCondition.replace("\\(3)", " ");
                    imvSrcCondition = imvSrcCondition.replace("where", " ");
                    imvSrcCondition = imvSrcCondition.replace(" 0   target ", "=");

                    //If the filter condition was not found try another property
                    if (imvSrcCondition.isEmpty()) {
                        String imvSrcKeysDelimiter = findCustomPropertyByName(srcE, "key");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace(")key\\", ")\\");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(2)0", "");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(1)", " ");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(2)", " ");
                        imvSrcKeysDelimiter = imvSrcKeysDelimiter.replace("\\(3)", " ");

                        imvSrcCondition = findCustomPropertyByName(srcE, "case");
                        imvSrcCondition = imvSrcCondition.replace("\\(1)", " ");
                        imvSrcCondition = imvSrcCondition.replace("\\(2)", " ");
                        imvSrcCondition = imvSrcCondition.replace("\\(3)", " ");
                        imvSrcCondition = imvSrcCondition.replace("case", imvSrcKeysDelimiter + "=");
                    }

                    // Strips one leading "0 " or trailing " 0" around the condition. Only the
                    // digit is cut, and the second trim removes the space left behind. For
                    // example, "0 a>5=1 0" becomes "a>5=1".
                    imvSrcCondition = imvSrcCondition.trim();
                    if (imvSrcCondition.startsWith("0 "))
                        imvSrcCondition = imvSrcCondition.substring(1, imvSrcCondition.length());
                    if (imvSrcCondition.endsWith(" 0"))
                        imvSrcCondition = imvSrcCondition.substring(0, imvSrcCondition.length() - 1);
                    imvSrcCondition = imvSrcCondition.trim();

                    final int MAX_OUTPUT_PIN = 100;
                    String[] rules = new String[MAX_OUTPUT_PIN];

                    for (int i = 0; i < rules.length; i++)
                        rules[i] = null;

                    int filterId = 0;
                    AtomicInteger index = new AtomicInteger();

                    // Splits the condition on " 0 " into rules. A rule can end in "=<digits>",
                    // which picks the output pin by position. For example, "a>5=1" gives the rule
                    // part "a>5" for pin 1.
                    while (index.intValue() <= imvSrcCondition.length()) {
                        String ymvRuleOrg = parseNextVal(imvSrcCondition, index, " 0 ");
                        String ymvRule = ymvRuleOrg.trim();
                        int filterVal = 0;
                        int opTag = 0;

                        // The first '<', '>' or '=' is taken as the rule's operator. A later '='
                        // counts as a pin suffix only if it is at least two characters after that
                        // operator and only digits follow it. So "a>=1" keeps its "=1" as part of
                        // the comparison. If several '=' qualify, the last one wins.
                        for (int i = 0; i < ymvRule.length(); i++) {
                            if (opTag != 0) {
                                if (ymvRule.charAt(i) == '=' && i > opTag + 1) {
                                    //It is the output filter (Ex. v1=0)
                                    boolean numOnly = true;

                                    //Check if it is numerical value only
                                    for (int t = i + 1; t < ymvRule.length(); t++) {
                                        if (ymvRule.charAt(t) < '0' || ymvRule.charAt(t) > '9') {
                                            numOnly = false;
                                            break;
                                        }
                                    }

                                    if (numOnly) filterVal = i;
                                }
                            } else {
                                //Check if it is an operator
                                if (ymvRule.charAt(i) == '<' || ymvRule.charAt(i) == '>' || ymvRule.charAt(i) == '=') {
                                    opTag = i;
                                }
                            }
                        }

                        String imvRulePart = ymvRule;
                        // With no pin suffix, filterId keeps the previous rule's value, starting
                        // at 0. A rule without a suffix therefore goes to the same pin as the rule
                        // before it.
                        if (filterVal != 0) {
                            imvRulePart = ymvRule.substring(0, filterVal);
                            filterId = parseInt(ymvRule.substring(filterVal + 1, ymvRule.length()));
                        }

                        // Pin ids of MAX_OUTPUT_PIN or more are dropped. Several rules for the
                        // same pin are joined with " OR ".
                        if (filterId < rules.length) {
                            if (rules[filterId] != null)
                                rules[filterId] += " OR " + imvRulePart;
                            else
                                rules[filterId] = new String(imvRulePart);
                        }

                        index.set(index.intValue() + 2);
                    }

                    //Add input pins
                    cElement pins = srcE.findFirstElement("Property", "Name", "InputPins");
                    if (pins != null) {
                        // Each '|'-separated token names a Record identifier under rootE. Tokens
                        // with no matching Record are skipped.
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String pinRec = tok.getNextToken();
                        while (pinRec != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", pinRec);
                            if (e != null)
                                addChild(new cInputPin(this, e, rootE));
                            pinRec = tok.getNextToken();
                        }
                    }

                    //Add output pins
                    pins = srcE.findFirstElement("Property", "Name", "OutputPins");
                    if (pins != null) {
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String str = tok.getNextToken();
                        // pinId counts every token, even one whose Record is not found. This keeps
                        // rules[n] matched to the n-th entry of OutputPins.
                        int pinId = 0;
                        while (str != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", str);
                            if (e != null)
                                addChild(new cOutputPin(this, e, rootE, rules[pinId] != null ? rules[pinId] : ""));
                            str = tok.getNextToken();
                            pinId++;
                        }
                    }

                    // When no output pin was created, one pin is added with a null element, and it
                    // carries the whole condition.
                    if (searchInChild(new MapSearchKey[]{
                            new MapSearchKeyByClass(cFilter.cOutputPin.class)
                    }) == null) {
                        cElement e = null;
                        addChild(new cOutputPin(this, e, rootE, imvSrcCondition));
                    }

                    //Clean up used references...
                    for (int i = 0; i < rules.length; i++) {
                        if (rules[i] != null)
                            rules[i] = null;
                    }
                }

                @Override
                public cInputPin createInputPin(cElement srcE, cElement rootE) {
                    return new cInputPin(this, srcE, rootE);
                }

                @Override
                public cOutputPin createOutputPin(cElement srcE, cElement rootE) {
                    // With assertions enabled this throws AssertionError. Filter output pins are
                    // expected to come from the constructor, which passes each pin its condition.
                    assert (false);
                    return new cOutputPin(this, srcE, rootE, "");
                }

                @Override
                public cInputPin createInputPin(String str) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String str) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRFilteringTransformation();
                }

                /**
                 * Returns the cleaned-up full condition, not the per-pin rules.
                 */
                String getCondition() {
                    return imvSrcCondition;
                }
            }

            /**
             * Sequence generator stage: it has output pins only, and createInputPin always returns
             * null.
             */
            static class cSequence extends cTransformation {

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute
                            extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cSequence.cOutputPin srcP, cElement srcE) {
                            super(srcP, srcE);
                        }
                    }

                    @Override
                    cAttribute createAttribute(cElement srcE) {
                        return new cAttribute(this, srcE);
                    }

                    @Override
                    cAttribute createAttribute(String str) {
                        return null;
                    }

                    public cOutputPin(cSequence srcT, cElement srcE, cElement rootE) {
                        super(srcT, srcE, rootE);
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier tds, int mirType)
                            throws MIRException {

                        cStage stage = (cStage) searchInPath(new MapSearchKey[]{
                                new MapSearchKeyByClass(cStage.class)});

                        if (stage != null) {
                            // The cast holds because cSequence.createMirTransformation builds a
                            // MIRSequenceGeneratorTransformation.
                            MIRSequenceGeneratorTransformation mirStage = (MIRSequenceGeneratorTransformation) stage.mapToMirTransformation(mirType);
                            if (mirStage != null) {
                                mirStage.addOutputTransformationDataSet((MIRTransformationDataSet) tds);
                            }
                        }
                    }
                }

                public cSequence(cStageContainer srcJ, cElement srcE, cElement rootE) {
                    super(srcJ, srcE, rootE);

                    //Add output pins
                    cElement pins = srcE.findFirstElement("Property", "Name", "OutputPins");
                    if (pins != null) {
                        EscapedStringTokenizer tok = new EscapedStringTokenizer(pins.getValue(), '|', '\0');
                        String str = tok.getNextToken();
                        while (str != null) {
                            cElement e = rootE.findFirstElement("Record", "Identifier", str);
                            if (e != null)
                                addChild(new cOutputPin(this, e, rootE));
                            str = tok.getNextToken();
                        }
                    }
                }

                @Override
                public cTransformation.cInputPin createInputPin(cElement srcE, cElement rootE) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement srcE, cElement rootE) {
                    return new cOutputPin(this, srcE, rootE);
                }

                @Override
                public cTransformation.cInputPin createInputPin(String str) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String str) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRSequenceGeneratorTransformation();
                }
            }
			static class cQueryStage extends cTransformation
			{
				static class cVariablePin extends cTransformation.cVariablePin
				{
					static class cAttribute extends cTransformation.cVariablePin.cAttribute
					{
						public cAttribute(cVariablePin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
					}
					public cVariablePin(cTransformation iOwner, cElement record, cElement records)
					{
						super(iOwner, record, records);
					}


					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cQueryStage stage = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addVariableTransformationDataSet			((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRQueryColumn();
						}
					}
					String imvSrcConstraint		= "";
					boolean imvSrcIsReject;
					
					public cOutputPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc);
						imvSrcConstraint		=	iDstRecord.findFirstElementValue("Property", "Name", "Constraint");
						imvSrcIsReject = (iDstRecord.findFirstElementValue("Property", "Name", "Reject").equalsIgnoreCase("1"));	
						if(!iDstRecord.findFirstElementValue("Property", "Name", "Constraint").isEmpty())
							addChild(new cStage.cPin.cQueryFilter(this, iDstRecord));
					}
					

					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}

					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					
					@Override
					public MIRClassifier mapToMirClassifier(int iNumRepository) throws MIRException
					{
						return super.mapToMirClassifier(iNumRepository) ; 
					}

					MIRQueryFilter imvDstMirMappingFilter;
					@Override
					public MIRClassifierMap mapToMirClassifierMap(int iNumRepository) throws MIRException
					{
						if(imvDstMirClassifierMap==null)
						{
							cStage stage = (cStage)searchInPath
							(
								new cMapObject.MapSearchKey[]
								{
									new cMapObject.MapSearchKeyByClass(cStage.class),
								}
							);
							if(stage!=null)
							{
							    MIRTransformation dstMirTransformation = stage.mapToMirTransformation(iNumRepository);
								if(dstMirTransformation!=null )
								{
									if( (imvDstMirClassifierMap = super.mapToMirClassifierMap(iNumRepository))!=null)	
									{
										// Variable PIN
										MIRClassifier srcMirClassifier = null;
										cVariablePin ownerStage = (cVariablePin)stage.searchInChild
										(
											new cMapObject.MapSearchKey[]
											{
												new cMapObject.MapSearchKeyByClass(cVariablePin.class),
											}
										);
										if(ownerStage!=null && ( (srcMirClassifier = ownerStage.mapToMirClassifier(iNumRepository))!=null) && !imvDstMirClassifierMap.containsSourceClassifier(srcMirClassifier))
											imvDstMirClassifierMap.addSourceClassifier(srcMirClassifier);
										
										// OutPin
										
										if(!dstMirTransformation.containsClassifierMap(imvDstMirClassifierMap))
											dstMirTransformation.addClassifierMap(imvDstMirClassifierMap);

										// LookUp PINs
										ArrayList children = stage.selectInChild(new ArrayList(),
														new cMapObject.MapSearchKey[]{
														 new cMapObject.MapSearchKeyByClass(cLookUpPin.class),
														});
										for (int i = 0; i < children.size(); i++) {
											cLookUpPin childLookUpPin = (cLookUpPin) children.get(i);
											srcMirClassifier =childLookUpPin.mapToMirClassifier(iNumRepository);
											if(srcMirClassifier!=null && !imvDstMirClassifierMap.containsSourceClassifier(srcMirClassifier))
												imvDstMirClassifierMap.addSourceClassifier(srcMirClassifier);
										}
									}
								}
	                        }		
						}
						return imvDstMirClassifierMap;
					}		

					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cQueryStage stage = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addOutputTransformationDataSetUniqueName((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}

					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRQueryTable();	
					}
				}
				static class cLookUpPin extends cTransformation.cOutputPin 
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						MIRQueryColumn	imvDstMirMappingDataAttribute;	

						public cAttribute(cLookUpPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
							imvSrcDerivation = iOwner.getSrcName()+"."+getSrcName();		
						}

						@Override
						public MIRFeature createDstMirFeature() 
						{
							return new MIRQueryColumn();
						}
						
						
						@Override
						public MIRFeature mapToMirFeature(int iNumRepository)
								throws MIRException 
						{
							return  super.mapToMirFeature(iNumRepository);
						}
						
						@Override
						public MIRFeatureMap mapToMirFeatureMap(int iNumRepository) throws MIRException 
						{
							if(imvDstMirFeatureMap==null)
							{
								cQueryStage stage = (cQueryStage)searchInPath
								(
									new cMapObject.MapSearchKey[]
									{
										new cMapObject.MapSearchKeyByClass(cQueryStage.class),
									}
								);
								
									if(stage!=null)
									{
										   //assign source map feature
										cQueryStage.cInputPin pin = (cQueryStage.cInputPin)stage.searchInChild
											(
												new cMapObject.MapSearchKey[]
												{
												 new cMapObject.MapSearchKeyByClass(cQueryStage.cInputPin.class),
												 new cObject.cSearchKeyByName(((cStage.cPin)imvOwner).imvSrcName),
												}
											);
									
										if(pin!=null)
										{
											cQueryStage.cInputPin.cAttribute  featData = (cQueryStage.cInputPin.cAttribute)pin.searchInChild
											(
												new cMapObject.MapSearchKey[]
												{
												 new cMapObject.MapSearchKeyByClass(cQueryStage.cInputPin.cAttribute.class),
												 new cObject.cSearchKeyByName(imvSrcName),
												}
											);
										
											if(featData!=null)
											{
											   bindSrcAttribute(featData, "", iNumRepository);
											}
										}
									}
							}	
								
							return imvDstMirFeatureMap;
						}		

					}
					
					String imvSrcConnectionName = "";
					MIRStoreConnection imvDstMirStoreConnection;
					MIRConnectionPackage imvDstMIRConnectionPackage;
					MIRQueryTable imvDstMirQueryTable;
					
					public cLookUpPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super(iOwner,iDstRecord, iSrcDoc);
						
						imvSrcConnectionName = retrieveConnectionName(iDstRecord, iSrcDoc, imvSrcPartnerPin);

						
						String iExpr = "";
						ArrayList children = selectInChild(new ArrayList(),
									new cMapObject.MapSearchKey[]{
					                 new cMapObject.MapSearchKeyByClass(cLookUpPin.cAttribute.class),
								});
								for (int i = 0; i < children.size(); i++) {
									cLookUpPin.cAttribute childAttribute = (cLookUpPin.cAttribute) children.get(i);
									iExpr+= (childAttribute.imvSrcKeyExpression.isEmpty())? "" :((iExpr.isEmpty())? "" :" AND " )+childAttribute.imvSrcKeyExpression+" = "+this.imvSrcName+"."+childAttribute.getSrcName();
								}
					
								
						cTransformation.cOutputPin.cCondition condition = new cTransformation.cOutputPin.cCondition(this, "LOOKUP CONDITION", iExpr);
						addChild(condition);
					}
					
					
					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}

					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null){
	                        	query.addInputTransformationDataSetUniqueName((MIRTransformationDataSet)iDstMirClassifier);
	                        }
						}
					}

					@Override
					public MIRClassifier mapToMirClassifier(int iNumRepository)
							throws MIRException {
						return super.mapToMirClassifier(iNumRepository);
					}

					@Override
					public MIRClassifierMap mapToMirClassifierMap(int iNumRepository)
							throws MIRException {
						return super.mapToMirClassifierMap(iNumRepository);
					}
					
				}
				static class cInputPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cInputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRQueryColumn();
						}
					}
					String imvSrcConnectionName = "";
					public cInputPin(cQueryStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc); 	
						
						imvSrcConnectionName = retrieveConnectionName(iDstRecord, iSrcDoc, imvSrcPartnerPin);
						
						cOutputPin relatedpin = null;
						cQueryStage ownerQuery = null;
						ownerQuery = (cQueryStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
							    new cMapObject.MapSearchKeyByClass(cQueryStage.class),
							}
						);
						if(ownerQuery!=null)
						{
							relatedpin = (cOutputPin)ownerQuery.searchInTree
								(
									new cMapObject.MapSearchKey[]
									{
										new cMapObject.MapSearchKeyByClass(cQueryStage.cOutputPin.class),
									}
								);
						}
						
						String iSelExpr = "";
						String iSelExprTab = "";
						String iSelExprSrcName = imvSrcName;
						ArrayList children = selectInChild(new ArrayList(),
								new cMapObject.MapSearchKey[]{
				                 new cMapObject.MapSearchKeyByClass(cStage.cPin.cAttribute.class),
							});
							for (int i = 0; i < children.size(); i++) {
								cQueryStage.cInputPin.cAttribute childAttribute = (cQueryStage.cInputPin.cAttribute) children.get(i);
								int j = childAttribute.imvSrcKeyExpression.indexOf(".");
								if(j!=-1)
									iSelExprTab=childAttribute.imvSrcKeyExpression.substring(0, j);						
								iSelExpr+= (childAttribute.imvSrcKeyExpression.isEmpty())? "" :((iSelExpr.isEmpty())? "" :" AND " )+childAttribute.imvSrcKeyExpression+" = "+this.imvSrcName+"."+childAttribute.getSrcName();
							}
							if(!iSelExpr.isEmpty() && relatedpin!=null)
								relatedpin.addChild(new cStage.cPin.cQueryJoin(relatedpin,"Join",iSelExpr,iSelExprTab,iSelExprSrcName));
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRQueryTable();	
					}
	
					@Override
					cAttribute createAttribute(String iSrcName)
					{								
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}

					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRSqlQuery query = (MIRSqlQuery)stage.mapToMirTransformation(iNumRepository);
	                        if(query!=null)
	                        	query.addInputTransformationDataSet((MIRTransformationDataSet)iDstMirClassifier);
						}
					}



				}
				public cQueryStage(cStageContainer iOwner, cElement iSrcElement, cElement iSrcDoc)
				{
					super(iOwner, iSrcElement, iSrcDoc);
					
					addChild(new cVariablePin(this,iSrcElement, iSrcDoc));
					
					cElement iDstOutputPins = iSrcElement.findFirstElement("Property", "Name", "OutputPins");
					
					if(iDstOutputPins!=null)
					{
						EscapedStringTokenizer strtok = new  EscapedStringTokenizer(iDstOutputPins.getValue(), '|','\u0000');
						for (String element = strtok.getNextToken(); element != null; element = strtok.getNextToken())
						{
							 cElement pinEl =  iSrcDoc.findFirstElement("Record", "Identifier", element);
							if(pinEl!=null)
								addChild(new cQueryStage.cOutputPin(this, pinEl, iSrcDoc));
						}
						
					}
					
					// create input pins for link types 1 and 2
					cElement iDstInputPins = iSrcElement.findFirstElement("Property", "Name", "InputPins");
					
					if(iDstInputPins!=null)
					{
						EscapedStringTokenizer strtok = new  EscapedStringTokenizer(iDstInputPins.getValue(), '|','\u0000');
						for (String element = strtok.getNextToken(); element != null; element = strtok.getNextToken())
						{
							 cElement pinEl =  iSrcDoc.findFirstElement("Record", "Identifier", element);
							if(pinEl!=null)
							{
								if(pinEl.findFirstElementValue("Property", "Name", "LinkType").compareTo("1") == 0)
									addChild(new cQueryStage.cInputPin(this, pinEl, iSrcDoc));
								else if(pinEl.findFirstElementValue("Property", "Name", "LinkType").compareTo("2") == 0)
									addChild(new cQueryStage.cInputPin(this, pinEl, iSrcDoc));
							}
						}
						
					}
				}
				@Override
				public cInputPin createInputPin(cElement iDstRecord, cElement iSrcDoc) 
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(cElement iDstRecord, cElement iSrcDoc) 
				{
					return null;
				}
				@Override
				public cInputPin createInputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRSqlQuery();
				}

			}
			static class cTaskCallStage extends cTransformation
			{
				static class cInputPin extends cTransformation.cInputPin
				{
					static class cAttribute extends cTransformation.cInputPin.cAttribute
					{
						public cAttribute(cInputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRConnectionDataAttribute();
						}
					}
					public cInputPin(cTaskCallStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc); 									
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRConnectionDataSet();	
					}
	
					@Override
					cAttribute createAttribute(String iSrcName)
					{								
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRCallTransformation transformation = (MIRCallTransformation)stage.mapToMirTransformation(iNumRepository);
	                        if(transformation!=null)
	                        {
	                        		transformation.addInputConnectionDataSetUniqueName((MIRConnectionDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				static class cOutputPin extends cTransformation.cOutputPin
				{
					static class cAttribute extends cTransformation.cOutputPin.cAttribute
					{
						public cAttribute(cOutputPin iOwner, cElement iSrcElement)
						{
							super(iOwner, iSrcElement);
						}
						@Override
						public MIRFeature createDstMirFeature()
						{
							return new MIRConnectionDataAttribute();
						}
					}
					public cOutputPin(cTaskCallStage iOwner, cElement iDstRecord, cElement iSrcDoc)
					{
						super (iOwner, iDstRecord, iSrcDoc);						
					}
					@Override
					MIRClassifier createMirClassifier() 
					{
						return new MIRConnectionDataSet();	
					
					}
					@Override
					cAttribute createAttribute(String iSrcName)
					{
						return null;
					}
					@Override
					cAttribute createAttribute(cElement iSrcDerivation)
					{
						return new cAttribute(this,iSrcDerivation);
					}
					@Override
					void addMirTransformationDataSet(MIRClassifier iDstMirClassifier, int iNumRepository) throws MIRException	
					{
						cStage stage = (cStage)searchInPath
						(
							new cMapObject.MapSearchKey[]
							{
								new cMapObject.MapSearchKeyByClass(cStage.class),
							}

						);
						if(stage!=null)
						{
						    MIRCallTransformation transformation = (MIRCallTransformation)stage.mapToMirTransformation(iNumRepository);
	                        if(transformation!=null)
	                        {
	                        		transformation.addOutputConnectionDataSetUniqueName((MIRConnectionDataSet)iDstMirClassifier);
	                        }
						}
					}
				}
				String imvSrcContainerName = "";
				MIRDiEmbedding imvDstMirDiEmbedding;
				
				public cTaskCallStage(cStageContainer iOwner, cElement iSrcElement, cElement iSrcDoc)
				{
					super(iOwner, iSrcElement, iSrcDoc);
					imvSrcContainerName = iSrcElement.findFirstElementValue("Property", "Name", "ContainerName");
					String iDstInputpins = "";
					iDstInputpins = iSrcElement.findFirstElementValue("Property", "Name", "InputPins");
					String iDstoutputpins = "";
					iDstoutputpins =  iSrcElement.findFirstElementValue("Property", "Name", "OutputPins");
					cElement inputpinRec	= iSrcDoc.findFirstElement("Record", "Identifier", iDstInputpins);
					cElement outputpinRec	= iSrcDoc.findFirstElement("Record", "Identifier", iDstoutputpins);
					cInputPin inputpin 		= null;
					cOutputPin outputpin	= null;
					if(inputpinRec!=null && outputpinRec!=null)
					{
						inputpin = new cInputPin(this,inputpinRec, iSrcDoc);
						this.addChild(inputpin);
						outputpin = new cOutputPin(this,outputpinRec, iSrcDoc);
						this.addChild(outputpin);
					}
				}
				@Override
				public cInputPin createInputPin(cElement iDstRecord, cElement iSrcDoc)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(cElement iDstRecord, cElement iSrcDoc)
				{
					return null;
				}
				@Override
				public cInputPin createInputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public cOutputPin createOutputPin(String iSrcName)
				{
					return null;
				}
				@Override
				public MIRTransformation createMirTransformation()
				{
					return new MIRCallTransformation();
				}
				@Override
				MIRTransformation mapToMirTransformation(int iNumRepository) throws MIRException 
				{
					if(imvDstMirTransformation==null)
					{
					    MIRCallTransformation transformation = (MIRCallTransformation)super.mapToMirTransformation(iNumRepository);
						if(transformation!=null)
					    {
					    	//search the cJob / container
				    		cDsImporter dstImporter = (cDsImporter)searchInPath
							(
									new cMapObject.MapSearchKey[]
												{
													new cMapObject.MapSearchKeyByClass(cDsImporter.class),
												}
								);
				    		if(dstImporter!=null)
				    		{
				    			cJob job = null;									
								job = (cJob)dstImporter.searchInTree
									(
											new cMapObject.MapSearchKey[]
														{
															new cMapObject.MapSearchKeyByClass(cJob.class),
															new cObject.cSearchKeyByName(imvSrcContainerName),
														}
										);
								if(job!=null)	
								{
									//search the parent cJob/sequence
									cJob superJob = null;									
									superJob = (cJob)searchInPath
										(
												new cMapObject.MapSearchKey[]
															{
																new cMapObject.MapSearchKeyByClass(cJob.class),
															}
											);
									if(superJob!=null)
									{
								    	MIRContent dependencyContent = job.mapToMirContent(iNumRepository);
								    	MIRContent currentContent =  superJob.mapToMirContent(iNumRepository);
								    	//create embedding
								    	if(currentContent!=null && dependencyContent!=null)
								    	{
								    		imvDstMirDiEmbedding = new MIRDiEmbedding();
								    		imvDstMirDiEmbedding.setName(TreeProcessor.getTransformationTaskCallReference(transformation));
								    		imvDstMirDiEmbedding.setNativeType("Call");
								    		imvDstMirDiEmbedding.addSupplierDiDesignContent((MIRDiDesignContent)dependencyContent);
								    		imvDstMirDiEmbedding.addClientDiDesignContent((MIRDiDesignContent)currentContent);
								    	}
									}
								}
				    		}
					    }
						
					}
					return imvDstMirTransformation;
				}

				
			}

            static class cCustomStage extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cInputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cCustomStage.cInputPin.cAttribute

                    public cInputPin(cCustomStage parentStage, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // The transformation belongs to the nearest enclosing cStage. Nothing is
                        // added when there is no such stage or it maps to no transformation. The
                        // caller must pass a MIRTransformationDataSet, or the cast throws.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIRFilteringTransformation mirTransformation = (MIRFilteringTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addInputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                } // cCustomStage.cInputPin

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cOutputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cCustomStage.cOutputPin.cAttribute

                    public cOutputPin(cCustomStage parentStage, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // Same lookup as the input side, but the data set is registered as an
                        // output of the enclosing stage's transformation.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIRFilteringTransformation mirTransformation = (MIRFilteringTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addOutputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                } // cCustomStage.cOutputPin

                public cCustomStage(cStageContainer parent, cElement dsx, cElement property) {
                    super(parent, dsx, property);
                }

                /**
                 * This stage supplies no pins through the factories. Each variant returns null.
                 */
                @Override
                public cInputPin createInputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cInputPin createInputPin(String identifier) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String identifier) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIRCustomTransformation();
                }

            } // cParallelJob.cCustomStage

            static class cContainerStage extends cTransformation {

                static class cInputPin extends cTransformation.cInputPin {

                    static class cAttribute extends cTransformation.cInputPin.cAttribute {

                        public cAttribute(cInputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cParallelJob.cContainerStage.cInputPin.cAttribute

                    String imvSrcContainerPartnerPin = "";
                    MIRClassifierMap imvDstContainerMirClassifierMap;

                    /**
                     * highLevelDsx is the pin record of the container view, and dsx is the pin
                     * record inside the container. The container-side partner is kept apart in
                     * imvSrcContainerPartnerPin.
                     */
                    public cInputPin(cContainerStage parentStage, cElement highLevelDsx, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                        // This replaces the identifier set by the super constructor with the one
                        // on the inner pin record.
                        imvSrcIdentifier = dsx.getAttributeValue("Identifier");

                        // The builders start from the current values, so a partner left unparsed
                        // keeps the value already in the field.
                        StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                        StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                        // Field initializers have run once super() returns, so this builder starts
                        // empty.
                        StringBuilder containerPinId = new StringBuilder(imvSrcContainerPartnerPin);

                        String partnerId = dsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(partnerId, stageId, pinId);

                        String containerPartnerId = highLevelDsx.findFirstElementValue("Property", "Name", "Partner");
                        // Both parses write into the same stageId builder, so the stage id kept is
                        // whatever this second, container-side parse leaves in it.
                        cDsImporter.parsePartnerId(containerPartnerId, stageId, containerPinId);

                        imvSrcPartnerStage = stageId.toString();
                        imvSrcPartnerPin = pinId.toString();
                        imvSrcContainerPartnerPin = containerPinId.toString();
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        // The enclosing stage is a cContainerStage, whose createMirTransformation
                        // yields a MIREmbeddedCallTransformation, which matches this cast.
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addInputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int mode) throws MIRException {
                        // The bridging map is built at most once and cached. If any lookup below
                        // fails, the field stays null and the next call tries again.
                        if (imvDstContainerMirClassifierMap == null) {
                            cParallelJob parentJob = (cParallelJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.class)});
                            if (parentJob != null) {
                                MIRDiModel mirClassifierMapModel = (MIRDiModel) parentJob.mapToMirModel(mode);
                                if (mirClassifierMapModel != null) {
                                    // The container-side partner pin is searched in the whole job
                                    // tree, not just under this stage.
                                    cStage.cPin srcContainerPin = (cStage.cPin) parentJob.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.class),
                                            new cObject.cSearchKeyByIdentifier(imvSrcContainerPartnerPin)});
                                    if (srcContainerPin != null) {
                                        MIRClassifier srcContainerClassifier = srcContainerPin.mapToMirClassifier(mode);
                                        if (srcContainerClassifier != null) {
                                            MIRClassifierMap srcContainerDataFlow = srcContainerPin.mapToMirClassifierMap(mode);
                                            if (srcContainerDataFlow != null) {
                                                srcContainerDataFlow = null;
                                            }
                                            MIRClassifier dstContainerClassifier = mapToMirClassifier(mode);
                                            if (dstContainerClassifier != null) {
                                                // The direction runs from this pin's classifier to
                                                // the partner pin's classifier. The map is added to
                                                // the job's model, not to the stage transformation.
                                                imvDstContainerMirClassifierMap = new MIRClassifierMap();
                                                imvDstContainerMirClassifierMap.addSourceClassifier(
                                                        dstContainerClassifier);
                                                imvDstContainerMirClassifierMap.addDestinationClassifier(srcContainerClassifier);
                                                mirClassifierMapModel.addClassifierMap(imvDstContainerMirClassifierMap);
                                                // The incremented mode is what reaches the inherited
                                                // mapping below, so super sees mode + 1 only on the
                                                // call that built the map.
                                                mode++;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return super.mapToMirClassifierMap(mode);
                    }

                } // cParallelJob.cContainerStage.cInputPin

                static class cOutputPin extends cTransformation.cOutputPin {

                    static class cAttribute extends cTransformation.cOutputPin.cAttribute {

                        public cAttribute(cOutputPin pin, cElement dsx) {
                            super(pin, dsx);
                        }

                    } // cParallelJob.cContainerStage.cOutputPin.cAttribute

                    String imvSrcContainerPartnerPin = "";
                    MIRClassifierMap imvDstContainerMirClassifierMap;

                    public cOutputPin(cContainerStage parentStage, cElement highLevelDsx, cElement dsx, cElement property) {
                        super(parentStage, dsx, property);
                        imvSrcIdentifier = dsx.getAttributeValue("Identifier");

                        StringBuilder stageId = new StringBuilder(imvSrcPartnerStage);
                        StringBuilder pinId = new StringBuilder(imvSrcPartnerPin);
                        StringBuilder containerPinId = new StringBuilder(imvSrcContainerPartnerPin);

                        String partnerId = dsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(partnerId, stageId, pinId);

                        String containerPartnerId = highLevelDsx.findFirstElementValue("Property", "Name", "Partner");
                        cDsImporter.parsePartnerId(containerPartnerId, stageId, containerPinId);

                        imvSrcPartnerStage = stageId.toString();
                        imvSrcPartnerPin = pinId.toString();
                        imvSrcContainerPartnerPin = containerPinId.toString();
                    }

                    @Override
                    cAttribute createAttribute(cElement dsx) {
                        return new cAttribute(this, dsx);
                    }

                    @Override
                    cAttribute createAttribute(String stageId) {
                        return null;
                    }

                    @Override
                    void addMirTransformationDataSet(MIRClassifier mirDataSet, int mode) throws MIRException {
                        cStage stage = (cStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.class)});
                        if (stage != null) {
                            MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                            if (mirTransformation != null) {
                                mirTransformation.addOutputTransformationDataSet((MIRTransformationDataSet) mirDataSet);
                            }
                        }
                    } // addMirTransformationDataSet()

                    @Override
                    public MIRClassifierMap mapToMirClassifierMap(int mode) throws MIRException {
                        // Cached like the input side. A failed lookup leaves it null, and this
                        // method then returns null.
                        if (imvDstContainerMirClassifierMap == null) {
                            cParallelJob parentJob = (cParallelJob) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cParallelJob.class)});
                            if (parentJob != null) {
                                cContainerStage stage = (cContainerStage) searchInPath(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cContainerStage.class)});
                                if (stage != null) {
                                    MIREmbeddedCallTransformation mirTransformation = (MIREmbeddedCallTransformation) stage.mapToMirTransformation(mode);
                                    if (mirTransformation != null) {
                                        // Unlike the input pin, the partner is searched only
                                        // within this container stage's subtree.
                                        cStage.cPin srcContainerPin = (cStage.cPin) stage.searchInTree(new cMapObject.MapSearchKey[]{new cMapObject.MapSearchKeyByClass(cStage.cPin.class),
                                                new cObject.cSearchKeyByIdentifier(imvSrcContainerPartnerPin)});
                                        if (srcContainerPin != null) {
                                            MIRClassifier srcContainerClassifier = srcContainerPin.mapToMirClassifier(mode);
                                            if (srcContainerClassifier != null) {
                                                MIRClassifier dstContainerClassifier = mapToMirClassifier(mode);
                                                if (dstContainerClassifier != null) {
                                                    // The direction is reversed from the input pin:
                                                    // partner classifier to this pin's classifier. The
                                                    // name joins both names, e.g. "A . B".
                                                    imvDstContainerMirClassifierMap = new MIRClassifierMap();
                                                    imvDstContainerMirClassifierMap.setName(srcContainerClassifier.getName() + " . " + dstContainerClassifier.getName());
                                                    imvDstContainerMirClassifierMap.addSourceClassifier(
                                                            srcContainerClassifier);
                                                    imvDstContainerMirClassifierMap.addDestinationClassifier(dstContainerClassifier);
                                                    // The map is attached to the container's
                                                    // embedded-call transformation, not to the job
                                                    // model.
                                                    mirTransformation.addClassifierMap(imvDstContainerMirClassifierMap);
                                                    mode++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // No inherited classifier map is produced for this pin. Only the bridging
                        // map, or null, is returned.
                        return imvDstContainerMirClassifierMap;
                    }

                    @Override
                    void getInputPinsForSourceClassifierMap(ArrayList<cMapObject> inputPins) {
                    }

                } // cParallelJob.cContainerStage.cOutputPin

                String imvSrcChildStageIds = "";

                /**
                 * Pins exist only when the stage names a ContainerView record and all four pin
                 * records resolve. Otherwise the stage has no pins from this constructor.
                 */
                public cContainerStage(cStageContainer parent, cElement dsx, cElement property) throws MIRException {
                    super(parent, dsx, property);
                    String containerViewPropertyIdentifier = dsx.findFirstElementValue("Property", "Name", "ContainerView");
                    if (!containerViewPropertyIdentifier.isEmpty()) {
                        cElement highLevelDsx = property.findFirstElement("Record", "Identifier", containerViewPropertyIdentifier);
                        if (highLevelDsx != null) {
                            // The container view's stages are scanned before the boundary pins are
                            // created.
                            scanStages(property, highLevelDsx);
                            String highLevelInputPinsIdentifier = highLevelDsx.findFirstElementValue("Property", "Name", "InputPins");
                            String highLevelOutputPinsIdentifier = highLevelDsx.findFirstElementValue("Property", "Name", "OutputPins");
                            String lowLevelInputPinsIdentifier = dsx.findFirstElementValue("Property", "Name", "InputPins");
                            String lowLevelOutputPinsIdentifier = dsx.findFirstElementValue("Property", "Name", "OutputPins");
                            cElement highLevelInputPins = property.findFirstElement("Record", "Identifier", highLevelInputPinsIdentifier);
                            cElement highLevelOutputPins = property.findFirstElement("Record", "Identifier", highLevelOutputPinsIdentifier);
                            cElement lowLevelInputPins = property.findFirstElement("Record", "Identifier", lowLevelInputPinsIdentifier);
                            cElement lowLevelOutputPins = property.findFirstElement("Record", "Identifier", lowLevelOutputPinsIdentifier);
                            if (highLevelInputPins != null
                                    && highLevelOutputPins != null
                                    && lowLevelInputPins != null
                                    && lowLevelOutputPins != null) {
                                // The pairing crosses: the input pin takes the container view's
                                // OutputPins record as its container side, and the output pin
                                // takes the InputPins record.
                                cInputPin inputPin = new cInputPin(this, highLevelOutputPins, lowLevelInputPins, property);
                                addChild(inputPin);
                                cOutputPin outputPin = new cOutputPin(this, highLevelInputPins, lowLevelOutputPins, property);
                                addChild(outputPin);
                            }
                        }
                    }
                } // constructor

                @Override
                public boolean compare(cMapObject.MapSearchKey key) {
                    // indexOf makes this a substring test against the accumulated child stage ids.
                    // A key equal to this stage's own identifier never matches, so a container is
                    // not reported as its own child.
                    if (key instanceof cObject.cSearchKeyByChildStageIds) {
                        return imvSrcChildStageIds.indexOf(((cObject.cSearchKeyByChildStageIds) key).imvChildStageId) != -1
                                && !imvSrcIdentifier.equalsIgnoreCase(((cObject.cSearchKeyByChildStageIds) key).imvChildStageId);
                    } else {
                        return super.compare(key);
                    }
                } // compare()

                /**
                 * The container stage builds its two pins in the constructor. Every pin factory
                 * here returns null.
                 */
                @Override
                public cInputPin createInputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(cElement dsx, cElement property) {
                    return null;
                }

                @Override
                public cInputPin createInputPin(String identifier) {
                    return null;
                }

                @Override
                public cOutputPin createOutputPin(String identifier) {
                    return null;
                }

                @Override
                public MIRTransformation createMirTransformation() {
                    return new MIREmbeddedCallTransformation();
                }

            } // cParallelJob.cContainerStage

            /**
             * imvJobType is assigned here as well as being passed to super. createMirModelInstance
             * reads it for the native type.
             */
            public cParallelJob(cObject owner, String identifier, cElement dsx, tJobType jobType) throws MIRException {
                super(owner, identifier, dsx, jobType);
                imvJobType = jobType;
                // Every ContainerView record of the job is scanned. Stages are read before XY
                // positions are processed for that view.
                for (cElement highLevelDsx : dsx.selectElements(new ArrayList<cElement>(), "Record", "Type", "ContainerView")) {
                    scanStages(dsx, highLevelDsx);
                    processXYPositions(highLevelDsx);
                }
            } // constructor

            @Override
            public boolean mapToMir(int mode) throws MIRException {
                return super.mapToMir(mode);
            } // mapToMir()

            @Override
            public MIRContent createMirContentInstance() {
                return new MIRDiDesignContent();
            }

            /**
             * The native type is the enum constant's name, e.g. jtParallel gives "jtParallel".
             */
            @Override
            public MIRDiModel createMirModelInstance() {
                MIRDiModel mirModel = new MIRDiModel();
                mirModel.setNativeType(imvJobType.toString());
                return mirModel;
            }
		}

        cFolder(cObject owner, String identifier) {
            super(owner, identifier);
        }

        /**
         * The folder is created once and cached. The owner folder is mapped first, recursively, so
         * the chain up to the top is built and each folder is attached to its parent.
         */
        public MIRFolder mapToMirDirectoryFolder(int mode) {
            if (imvDstMirDirectoryFolder == null) {
                imvDstMirDirectoryFolder = new MIRFolder();
                imvDstMirDirectoryFolder.setName(imvSrcName);
                imvDstMirDirectoryFolder.setDescription(imvSrcDescr);
                // The folder path serves as the native id.
                imvDstMirDirectoryFolder.setNativeId(getPath());
                imvDstMirDirectoryFolder.setNativeType("Folder");
                // A folder owned by another folder is attached to it. A top-level folder owned by
                // the importer is attached to the directory structure model. Under any other owner
                // the folder is left unattached.
                if (imvOwner instanceof cFolder) {
                    MIRFolder mirOwnerFolder = ((cFolder) imvOwner).mapToMirDirectoryFolder(mode);
                    if (mirOwnerFolder != null) {
                        // addFolderContentUniqueName is used so that sibling folders with the same
                        // name can still be added.
                        mirOwnerFolder.addFolderContentUniqueName(imvDstMirDirectoryFolder);
                    }
                } else if (imvOwner instanceof cDsImporter) {
                    MIRDirectoryStructureModel dstMirDirectoryStructureModel
                            = ((cDsImporter) imvOwner).mapToMirDirectoryStructureModel(mode);
                    if (dstMirDirectoryStructureModel != null) {
                        dstMirDirectoryStructureModel.addFolderContentUniqueName(imvDstMirDirectoryFolder);
                    }
                }
                mode++;
            }
            return imvDstMirDirectoryFolder;
        }

        @Override
        public boolean mapToMir(int mode) {
            imvIsNodeCompleted = true;
            return true;
        } // mapToMir()
    }

    public static class DsXmlParser extends DefaultHandler {
        // constants
        public static final String COLUMN_REFERENCE = "ColumnReference";
        public static final String CONTAINER_NAME = "ContainerName";
        public static final String CUSTOM_PROPERTY = "CustomProperty";
        public static final String DERIVATION = "Derivation";
        public static final String DESCRIPTION = "Description";
        public static final String OUTPUT_PINS = "OutputPins";
        public static final String PARSED_DERIVATION = "ParsedDerivation";
        public static final String PARSED_EXPRESSION = "ParsedExpression";
        public static final String CONTAINER_VIEW = "ContainerView";
        public static final String EXPRESSION = "Expression";
        public static final String INITIAL_VALUE = "InitialValue";
        public static final String INPUT_PINS = "InputPins";
        public static final String JOB_NAME = "Jobname";
        public static final String META_PROPERTY = "MetaProperty";
        public static final String NAME = "Name";
        public static final String NLS_MAP_NAME = "NLSMapName";
        public static final String NULLABLE = "nullable";
        public static final String PARTNER_LINK = "PartnerLink";
        public static final String STAGE_TYPE = "StageType";
        public static final String COLLECTION_TYPE_STAGE_VAR = "StageVar";
        public static final String META_COLUMN = "MetaColumn";
        public static final String TABLE_DEF = "TableDef";
        public static final String CATEGORY = "Category";
        public static final String SHORT_DESC = "ShortDesc";
        public static final String a_ALL_Identifier = "Identifier";
        public static final String PARTNER = "Partner";
        public static final String PRECISION = "Precision";
        public static final String SCALE = "Scale";
        public static final String SOURCE_COLUMN = "SourceColumn";
        public static final String SQL_TYPE = "SqlType";
        public static final String VALUE = "Value";

        public static final String a_ALL_DateModified = "DateModified";
        public static final String a_ALL_TimeModified = "TimeModified";
        public static final String FULL_DESCRIPTION = "FullDescription";

        public static final String XML_HEADER = "<?xml";
        public static final String XML_TYPE = "Type";
        public static final String ANNOTATION = "Annotation";
        public static final String ANNOTATION_TEXT = "AnnotationText";
        public static final String COLLECTION_TYPE_OUTPUT_COLUMN = "OutputColumn";
        public static final String RECORD_TYPE_JOB_DEFN = "JobDefn";
        public static final String RECORD_TYPE_CONTAINER_DEFN = "ContainerDefn";
        public static final String RECORD_TYPE_JOB_ACTIVITY = "JSJobActivity";
        /**
         * These names are aliases that share another constant's value, so both spellings match the
         * same XML text.
         */
        public static final String RECORD_TYPE_CONTAINER_VIEW = CONTAINER_VIEW;
        
        public static final String a_ALL_Type = XML_TYPE;

        public static final String SEQ_FIXED_WIDTH = "SEQ-FixedWidth";
        public static final String SEQ_COL_HEADERS = "SEQ-ColHeaders";
        public static final String SEQ_DELIMITER = "SEQ-Delimiter";

        protected cDsImporter imvDsImporter;
        protected cElement imvRootElement; // only one root in the tree
        protected cElement imvCrntElement;

        public DsXmlParser(cDsImporter dsImporter) {
            imvDsImporter = dsImporter;
            imvRootElement = null;
            imvCrntElement = null;
        }

        // ---------------------------------------------------

        public cElement parse(MIRLogger logger, File srcInputFile) throws MIRException {
            // initialize

            if (imvRootElement != null)
                imvRootElement = null;

            // parsing errors are reported through the SAXErrorHandler

            try {
                try {
                    SAXParserFactory factory = SAXParserFactory.newInstance();
                    // no external entities or DTDs are resolved
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    // This feature name is parser-specific. A factory that does not recognise it
                    // throws a SAXException, which is caught below and reported as a MIRException
                    // before any parsing starts.
                    factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                    SAXParser parser = factory.newSAXParser();
                    DefaultHandler handler = this;

                    SAXErrorHandler saxErrorHandler = new SAXErrorHandler(MIRLogger.getLogger());
                    parser.getXMLReader().setErrorHandler(saxErrorHandler);

                    parser.parse(srcInputFile, handler);
                } catch (FileNotFoundException e) {
                    throw new MIRException(e);
                } catch (IOException e) {
                    throw new MIRException(e);
                } catch (ParserConfigurationException e) {
                    throw new MIRException(e);
                } catch (SAXException e) {
                    // A MIRException raised inside a handler callback reaches here wrapped in a
                    // SAXException. It is rethrown as itself so callers see the original error,
                    // not a second wrapper.
                    if (e.getException() instanceof MIRException)
                        throw (MIRException) e.getException();
                    else
                        throw new MIRException(e);
                }
            } catch (Throwable e) {
                throw e;
            }
            return imvRootElement;
        }

        public cElement getRootElement() {
            return imvRootElement;
        }

        @Override
        public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
                throws SAXException {
            // The new element's owner is the element still open, and its value starts empty so
            // text chunks can be appended to it.
            cElement element = new cElement(imvCrntElement, qName, "");
            for (int i = 0; i < atts.getLength(); i += 1)
                element.addAttribute(new cElement.cAttribute(atts.getQName(i), atts.getValue(i)));

            if (imvCrntElement != null)
                imvCrntElement.addElement(element);

            imvCrntElement = element;

            // The first element opened becomes the root, and later elements never replace it.
            if (imvRootElement == null)
                imvRootElement = imvCrntElement;
        }

        @Override
        public void characters(char[] ch, int start, int length) {
            // Text under a SubRecord is collected whole; other values stop growing
            // once they reach MAX_CHARS_PROPERTY_VALUE characters

            if (imvCrntElement != null) {
                int MAX_CHARS_PROPERTY_VALUE = 1024;

                boolean isLine = true;
                cElement owner = imvCrntElement.getOwner();
                // Text directly under a SubRecord element is kept at full length. All other text
                // is capped.
                if (owner != null && owner.getName().equalsIgnoreCase("SubRecord")) {
                    imvCrntElement.imvValue += new String(ch, start, length);
                    isLine = false;
                }

                if (isLine) {
                    // A chunk is appended whole while the value is still under the limit, so the
                    // limit can be passed. For example, a value at 1000 characters followed by a
                    // 100-character chunk becomes 1100, and every later chunk for that element is
                    // dropped.
                    if (imvCrntElement.imvValue.length() < MAX_CHARS_PROPERTY_VALUE)
                        imvCrntElement.imvValue += new String(ch, start, length);
                }
            }
        }

        @Override
        public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
            if (imvCrntElement != null) {
                // The completion callback runs while this element is still current, after all of
                // its children have closed.
                imvDsImporter.onElementCompleted(imvCrntElement);

                // Moving back to the owner leaves current null once the root closes, so a
                // following parse starts a fresh tree.
                imvCrntElement = imvCrntElement.getOwner();
            }
        }
    }

	public static MIRMixManager smvMixManager = null;

	/**
	 * Shared by all importers; when null, no statistics are collected.
	 */
	public static Statistics smvEtlStat = null;
//---------------------------------------------------------------------------

//===========================================================================
//CLASS DEFINITIONS
//===========================================================================
//===========================================================================
/** IBM DataStage Database. */
static class cDatabase extends cFolder.cJob
{
//---------------------------------------------------------------------------
/** Specifies a schema in a database. */
static class cSchema extends cObject
{
//-----------------------------------------------------------------------
//ATTRIBUTES
//-----------------------------------------------------------------------
/** MIR Database Schema presentation equal. */
MIRDatabaseSchema imvDstMirDatabaseSchema;
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
//-----------------------------------------------------------------------
/** Represents a database table. */
static class cTable extends cRecordSet
{
//-----------------------------------------------------------------------
//ENUMERATORS
//-----------------------------------------------------------------------
enum eTableType
{
    /**
     * ettUndefined yields no classifier. The two file types map to flat text files rather than
     * classes.
     */
    ettUndefined,
    ettRelationalTable,
    ettDelimetedFile,
    ettFixedWidthFile
}
//-----------------------------------------------------------------------
//ATTRIBUTES
//-----------------------------------------------------------------------
/** Specifies a table type. */
eTableType imvSrcTableType;
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cDataField
{
public cColumn(cTable parent, cElement element)
{
    super(parent, element.findFirstElementValue("Property", "Name", "Name"));
    imvSrcDescr = element.findFirstElementValue("Property", "Name", "Description");
    imvSrcSqlType = element.findFirstElementValue("Property", "Name", "SqlType");
    imvSrcPrecision = element.findFirstElementValue("Property", "Name", "Precision");
    imvSrcScale = element.findFirstElementValue("Property", "Name", "Scale");
    imvSrcNullable = element.findFirstElementValue("Property", "Name", "nullable");
    // KeyPosition is stored here, and the primary key constructor reads it again from the same XML
    // element.
    imvSrcKeyPosition = element.findFirstElementValue("Property", "Name", "KeyPosition");
}

@Override
public MIRFeature createDstMirFeature()
{
    return new MIRAttribute();
}

@Override
public boolean mapToMir(int level) throws MIRException
{
    // Both flags receive the same result, which is true only if a MIR attribute was produced.
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirFeature(level) != null);
}

@Override
public MIRFeature mapToMirFeature(int level) throws MIRException
{
    // The attribute is built once. Later calls, including those from key columns, return the
    // cached feature.
    if(imvDstMirFeature == null)
    {
        MIRAttribute pDstMirAttribute = (MIRAttribute) super.mapToMirFeature(level);
        // Position comes from the column's index in its parent, narrowed to short. Nullable is
        // read by its first character only: "1" makes the attribute optional, any other value
        // mandatory, and an empty value leaves the default.
        if(pDstMirAttribute != null)
        {
            /* Set position of attribute. */
            pDstMirAttribute.setPosition((short)getIndex());
            /* Set optional flag of attribute. */
            if(imvSrcNullable.length() > 0) pDstMirAttribute.setOptional(imvSrcNullable.charAt(0) == '1');
        }
    }
    return imvDstMirFeature;
}
}
//---------------------------------------------------------------------------
abstract static class cKey extends cObject
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
/** MIR key presentation equal. */
protected MIRKey imvDstMirKey;
//-----------------------------------------------------------------------
abstract static class cColumn extends cObject
{
//-------------------------------------------------------------------
//ATTRIBUTES
//-------------------------------------------------------------------
/** MIR attribute presentation equal. */
MIRAttribute imvDstMirAttribute;
//-------------------------------------------------------------------
//MEMBERS
//-------------------------------------------------------------------
public cColumn(cKey parent, cElement element)
{
    super(parent, element);
}
//-------------------------------------------------------------------
public abstract MIRAttribute mapToMirAttribute(int level) throws MIRException;
//-------------------------------------------------------------------
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirAttribute(level) != null);
}
}
//-----------------------------------------------------------------------
public cKey(cTable parent, cElement element)
{
    super(parent, element);
}

@Override
public boolean mapToMir(int level) { return true; }

public abstract MIRKey createMirKey();

/**
 * Creates the key on the first call, named and described from the source, and adds it to the class
 * of the nearest table. It returns null while that table or its classifier cannot be mapped, so a
 * later call retries.
 */
MIRKey mapToMirKey(int level) throws MIRException
{
    if(imvDstMirKey == null)
    {
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            MIRClassifier pDstMirClassifier = pSrcTable.mapToMirClassifier(level);
            if(pDstMirClassifier != null)
            {
                // Cached in imvDstMirKey, so the key is created and added to the class once,
                // however many columns map through it.
                imvDstMirKey = createMirKey();
                imvDstMirKey.setName(imvSrcName);
                imvDstMirKey.setDescription(imvSrcDescr);
                ((MIRClass)pDstMirClassifier).addKey((MIRKey)imvDstMirKey);
                level++;
            }
        }
    }
    return imvDstMirKey;
    }
}
//---------------------------------------------------------------------------
static class cPrimaryKey extends cKey
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cKey.cColumn
{
//-------------------------------------------------------------------
public cColumn(cPrimaryKey parent, cElement element)
{
    super(parent, element);
    imvSrcName = element.findFirstElementValue("Property", "Name", "Name");
}
//-------------------------------------------------------------------
@Override
public MIRAttribute mapToMirAttribute(int level) throws MIRException
{
    /* Check if key column not mapped to MIR attribute. */
    if(imvDstMirAttribute == null)
    {
        /* Get parent table. */
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            /* Get table's column. */
            cTable.cColumn pSrcColumn = (cTable.cColumn) pSrcTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcName) });
            if(pSrcColumn != null)
            {
                /* Get parent primary key. */
                cPrimaryKey pSrcPrimaryKey = (cPrimaryKey) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.class) });
                if(pSrcPrimaryKey != null)
                {
                    /* Map primary key to MIR Candidate Key. */
                    MIRKey pDstMirKey = pSrcPrimaryKey.mapToMirKey(level);
                    if(pDstMirKey != null)
                    {
                        /* Map column to MIR Attribute. */
                        MIRFeature pDstMirFeature = pSrcColumn.mapToMirFeature(level);
                        if(pDstMirFeature != null)
                        {
                            imvDstMirAttribute = (MIRAttribute)pDstMirFeature;
                            // Overrides the column's nullable flag: a primary key attribute is
                            // made mandatory. The column feature is cached, so later mapping of
                            // the column does not reset it.
                            imvDstMirAttribute.setOptional(false);
                            /* Add mapped MIR attribute to mapped MIR candidate key. */
                            pDstMirKey.addAttribute(imvDstMirAttribute);
                            level++;
                        }
                    }
                }
            }
        }
    }
    return imvDstMirAttribute;
}
}
//-------------------------------------------------------------------
public cPrimaryKey(cTable parent, cElement element)
{
    super(parent, element);
    cElement pElement = element.findFirstElement("Collection", "Name", "Columns");
    if(pElement != null)
    {
        /* Iterate all child columns. */
        for(int i = 0; i < pElement.getElementsCount(); i++)
        {
            cElement pColumnElement = pElement.getElement(i);
            cElement pKeyPositionElement = pColumnElement.findFirstElement("Property", "Name", "KeyPosition");
            if(pKeyPositionElement != null)
            {
                String sKeyPosition = pKeyPositionElement.getValue();
                // Only a KeyPosition whose first character is '1' marks a primary key column, so
                // "1" and "12" both qualify. An empty or missing value excludes the column.
                if ((sKeyPosition.length() > 0) && (sKeyPosition.charAt(0) == '1')) addChild(new cPrimaryKey.cColumn(this, pColumnElement));
            }
        }
    }
}

@Override
public MIRKey createMirKey()
{
    return new MIRCandidateKey();
}
//-------------------------------------------------------------------
@Override
MIRKey mapToMirKey(int level) throws MIRException
{
    /* Check if table key not mapped to MIR candidate key. */
    if(imvDstMirKey == null)
    {
        /* Get parent table. */
        cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
        if(pSrcTable != null)
        {
            /* Map table to MIR Class. */
            MIRClass pDstMirClass = (MIRClass)pSrcTable.mapToMirClassifier(level);
            if(pDstMirClass != null)
            {
                /* Map key to MIR Candidate Key. */
                MIRCandidateKey pDstMirCandidateKey = (MIRCandidateKey) super.mapToMirKey(level);
                /* Set attributes for candidate key. */
                pDstMirCandidateKey.setUniqueKey(true);
                /* Add candidate key to mapped class. */
                pDstMirClass.addPrimaryCandidateKey(pDstMirCandidateKey);
                level++;
            }
        }
    }
    return imvDstMirKey;
}
}
//---------------------------------------------------------------------------
static class cForeignKey extends cKey
{
//-----------------------------------------------------------------------
//MEMBERS
//-----------------------------------------------------------------------
static class cColumn extends cKey.cColumn
{
//-------------------------------------------------------------------
//ATTRIBUTES
//-------------------------------------------------------------------
/** Identifier of primary table. */
protected String imvSrcPkTableId = "";
/** Identifier of primary table column. */
protected String imvSrcPkColumnId = "";
//-------------------------------------------------------------------
//MEMBERS
//-------------------------------------------------------------------
public cColumn(cForeignKey parent, cElement element)
{
    super(parent, element);
    imvSrcName = element.findFirstElementValue("Property", "Name", "Column");
    imvSrcPkTableId = element.findFirstElementValue("Property", "Name", "ReferencedTable");
    imvSrcPkColumnId = element.findFirstElementValue("Property", "Name", "ReferencedColumn");
}
//-------------------------------------------------------------------
@Override
public MIRAttribute mapToMirAttribute(int level) throws MIRException
{
    if(imvDstMirAttribute == null)
    {
        cDatabase pSrcDatabase = (cDatabase) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cDatabase.class) });
        if(pSrcDatabase != null)
        {
            /* Get parent table. */
            cTable pSrcTable = (cTable) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class) });
            /* Get referenced primary table. */
            cTable pSrcPkTable = (cTable) pSrcDatabase.searchInTree(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.class), new cSearchKeyByIdentifier(imvSrcPkTableId)});
            // The referenced table is matched by identifier anywhere under the database, so it may
            // sit in another schema. The referencing table is the nearest table up the path.
            if((pSrcTable != null) && (pSrcPkTable != null))
            {
                /* Get column. */
                cTable.cColumn pSrcColumn = (cTable.cColumn) pSrcTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcName) });
                /* Get referenced primary column. */
                cTable.cColumn pSrcPkColumn = (cTable.cColumn) pSrcPkTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cTable.cColumn.class), new cSearchKeyByName(imvSrcPkColumnId) });
                // The ReferencedColumn value is matched against column names, not identifiers. If
                // either column is missing, nothing is linked and the attribute stays null.
                if((pSrcColumn != null) && (pSrcPkColumn != null))
                {
                    /* Get primary key from primary table. */
                    cPrimaryKey pSrcPrimaryKey = (cPrimaryKey) pSrcPkTable.searchInChild(new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.class) });
                    /* Get foreign key. */
                    cForeignKey pSrcForeignKey = (cForeignKey) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cForeignKey.class) });
                    // Without a primary key on the referenced table no link is made, and
                    // imvDstMirAttribute stays null, so every later call repeats the whole search.
                    if((pSrcPrimaryKey != null) && (pSrcForeignKey != null))
                    {
                        /* Map primary key to MIR Candidate Key. */
                        MIRCandidateKey pDstCandidateKey = (MIRCandidateKey) pSrcPrimaryKey.mapToMirKey(level);
                        /* Map key to MIR Foreign Key. */
                        MIRForeignKey pDstMirForeignKey = (MIRForeignKey) pSrcForeignKey.mapToMirKey(level);
                        /* Map columns to MIR Attributes. */
                        MIRAttribute pDstMirPkAttribute = (MIRAttribute) pSrcColumn.mapToMirFeature(level);
                        // The attribute above comes from this table's own column, and this one
                        // from the referenced column. The referenced one only has to map; it is
                        // never added to the foreign key or to a role name map.
                        MIRAttribute pDstMirFkAttribute = (MIRAttribute) pSrcPkColumn.mapToMirFeature(level);
                        /* Create relation between primary and foreign class. */
                        if ((pDstCandidateKey != null) && (pDstMirForeignKey != null) && (pDstMirPkAttribute != null) && (pDstMirFkAttribute != null)) {
                            /* Create link between primary and foreign key attributes. */
                            ArrayList list = pSrcPrimaryKey.selectInChild(new ArrayList<>(), new MapSearchKey[]{ new MapSearchKeyByClass(cPrimaryKey.cColumn.class) } );
                            for (int i = 0; i < list.size(); i++) {
                                /* Get primary key attribute. */
                                MIRAttribute pAttribute = ((cPrimaryKey.cColumn) list.get(i)).mapToMirAttribute(level);
                                if (pAttribute != null) {
                                    MIRAssociationRoleNameMap pAssociationRoleNameMap = new MIRAssociationRoleNameMap();
                                    pAssociationRoleNameMap.addDestinationAttribute(pDstMirPkAttribute);
                                    pAssociationRoleNameMap.addSourceAttribute(pAttribute);
                                    pDstMirForeignKey.addAssociationRoleNameMap(pAssociationRoleNameMap);
                                }
                            }
                            // The foreign key keeps this table's column as its attribute and the
                            // referenced table's candidate key. Mapping both keys above also maps
                            // both tables, each through its own schema.
                            imvDstMirAttribute = pDstMirPkAttribute;
                            /* Add attribute to foreign key. */
                            pDstMirForeignKey.addAttribute(imvDstMirAttribute);
                            /* Add primary key to foreign key. */
                            pDstMirForeignKey.addCandidateKey(pDstCandidateKey);
                            level++;
                        }
                    }
                }
            }
        }
    }

    return imvDstMirAttribute;
}
}
//-------------------------------------------------------------------
public cForeignKey(cTable parent, cElement element)
{
    super(parent, element);
    addChild(new cForeignKey.cColumn(this, element));
}

@Override
public MIRKey createMirKey()
{
    return new MIRForeignKey();
}
}
//-----------------------------------------------------------------------
//Class interface public methods
//-----------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name Table name.
     * @param element XML element.
     */
public cTable(cSchema parent, String name, cElement element)
{
    // The identifier read here is what foreign keys match through ReferencedTable. The constructor
    // always marks the table as relational.
    super(parent, element);
    imvSrcName = name;
    imvSrcIdentifier = element.getAttributeValue("Identifier");
    imvSrcTableType = eTableType.ettRelationalTable;
    /* Create table's columns. */
    boolean bPrimaryKey = false;
    cElement pElement = element.findFirstElement("Collection", "Name", "Columns");
    if(pElement != null)
    {
        for(int i = 0; i < pElement.getElementsCount(); i++)
        {
            cTable.cColumn pColumn = new cTable.cColumn(this, pElement.getElement(i));
            // check for keys
            bPrimaryKey |= pColumn.getIsKey();
            addChild(pColumn);
        }
    }

    // The primary key node is added after all columns, and only when at least one column reports
    // being a key.
    if(bPrimaryKey) addChild(new cTable.cPrimaryKey(this, element));
    /* foreign keys */
    pElement = element.findFirstElement("Collection", "Name", "ForeignKey");
    // Only the first element of the ForeignKey collection becomes a key, and cForeignKey builds a
    // single column from that element. A table therefore gets at most one foreign key, with one
    // column.
    if((pElement != null) && (pElement.getElementsCount() > 0)) addChild(new cTable.cForeignKey(this, pElement.getElement(0)));
}
//-----------------------------------------------------------------------
/**
     * Maps table to MIR Classifier.
     * 
     * @param level Trace level.

     * @return Reference to MIR Classifier.
     */
@Override
public MIRClassifier mapToMirClassifier(int level) throws MIRException
{
    // Mapping a table first maps its schema, which maps the database model. Any node can therefore
    // be mapped on its own, with parents created on demand.
    if(imvDstMirClassifier == null)
    {
        /* Get parent database schema. */
        cSchema pSrcDatabaseSchema = (cSchema) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cSchema.class) });
        if(pSrcDatabaseSchema != null)
        {
            /* Map database schema to MIR Database Schema. */
            MIRDatabaseSchema pDstMirDatabaseSchema = pSrcDatabaseSchema.mapToMirDatabaseSchema(level);
            if(pDstMirDatabaseSchema != null)
            {
                /* Create MIR class instance. */
                switch(imvSrcTableType)
                {
                    // Relational tables become persistent classes, and delimited or fixed-width
                    // files become flat text files with the matching descriptor. ettUndefined hits
                    // no case and leaves the classifier null, so the table reports failure.
                    case ettRelationalTable:
                        imvDstMirClassifier = new MIRClass();
                        ((MIRClass)imvDstMirClassifier).setCppPersistent(true);
                        break;
                    case ettDelimetedFile:
                        imvDstMirClassifier = new MIRFlatTextFile();
                        ((MIRFlatTextFile)imvDstMirClassifier).addFlatFileDescriptor(new MIRDelimitedFileDescriptor());
                        break;
                    case ettFixedWidthFile:
                        imvDstMirClassifier = new MIRFlatTextFile();
                        ((MIRFlatTextFile)imvDstMirClassifier).addFlatFileDescriptor(new MIRFixedWidthFileDescriptor());
                        break;
                    default:
                        break;
                }

                if(imvDstMirClassifier != null)
                {
                    imvDstMirClassifier.setName(imvSrcName);
                    imvDstMirClassifier.setDescription(imvSrcDescr);
                    // The physical name equals the source name. The classifier is added to the
                    // schema under a unique name.
                    imvDstMirClassifier.setPhysicalName(imvSrcName);
                    /* Set MIR class to MIR Database Schema. */
                    pDstMirDatabaseSchema.addNamespaceElementUniqueName(imvDstMirClassifier);
                }
                level++;
            }
        }
    }
    return imvDstMirClassifier;
}
//-----------------------------------------------------------------------
/**
     * Maps table object to MIR class.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirClassifier(level) != null);
}
}
//---------------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name Schema name.
     */
public cSchema(cDatabase parent, String name)
{
    super(parent, name);
}
//-----------------------------------------------------------------------
/**
     * Maps schema to MIR Database Schema.
     * 
     * @param level Trace level.

     * @return Reference to MIR Database Schema.
     */
MIRDatabaseSchema mapToMirDatabaseSchema(int level) throws MIRException
{
    if(imvDstMirDatabaseSchema == null)
    {
        /* Get parent database. */
        cDatabase pSrcDatabase = (cDatabase) searchInPath(new MapSearchKey[]{ new MapSearchKeyByClass(cDatabase.class) });
        if(pSrcDatabase != null)
        {
            /* Map parent database to MIR model. */
            MIRModel pDstMirModel = pSrcDatabase.mapToMirModel(level);
            if(pDstMirModel != null)
            {
                /* Create MIR Database Schema instance. */
                imvDstMirDatabaseSchema = new MIRDatabaseSchema();
                // The schema is created only once the database model exists, and it is added to
                // that model under a unique name.
                imvDstMirDatabaseSchema.setName(imvSrcName);
                /* Set namespace for MIR Database Schema. */
                ((MIRStoreModel)pDstMirModel).addDataPackageUniqueName(imvDstMirDatabaseSchema);
                level++;
            }
        }
    }
    return imvDstMirDatabaseSchema;
}
//-----------------------------------------------------------------------
/**
     * Maps schema object to MIR Database Schema.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirDatabaseSchema(level) != null);
}
}
//---------------------------------------------------------------------------
//ATTRIBUTES
//---------------------------------------------------------------------------
/** Database type. */
String imvSrcDbType = "";
/** Store type. */
byte imvSrcStoreType;
//---------------------------------------------------------------------------
//Class interface public methods
//---------------------------------------------------------------------------
/**
     * Class constructor.
     * 
     * @param parent Parent node.
     * @param name DataStage server database name.
     * @param dbType DataStage server database type.
     * @param element XML element.
     */
public cDatabase(cObject parent, String name, String dbType, byte storeType, cElement element)
{
    // A database is handled as a job of type jtStore.
    super(parent, name, element, tJobType.jtStore);
    imvSrcDbType = dbType;
    imvSrcStoreType = storeType;
}
//---------------------------------------------------------------------------
@Override
MIRModel mapToMirModel(int level) throws MIRException
{
    // System type and version are set only on the first call, while imvDstMirModel is still null.
    if(imvDstMirModel == null)
    {
        MIRStoreModel pDstJobDesignModel = (MIRStoreModel) super.mapToMirModel(level);
        if(pDstJobDesignModel != null)
        {
            // The DataStage database type is translated and passed with no version information
            // (0.0.0), and the closest import version known for DataStage is chosen.
            MIRDataStoreVersion sMirDataStoreVersion = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(translateDsStageTypeToMirDbType(imvSrcDbType), 0, 0, 0), "IBM ASCENTIAL DATA STAGE");
            /* Set system type. */
            pDstJobDesignModel.setSystemType(sMirDataStoreVersion.getDataStoreType());
            pDstJobDesignModel.setSystemMajorVersion(sMirDataStoreVersion.getMajorVersion());
            pDstJobDesignModel.setSystemMinorVersion(sMirDataStoreVersion.getMinorVersion());
            pDstJobDesignModel.setSystemReleaseVersion(sMirDataStoreVersion.getReleaseVersion());
            // When no known system type results, the raw DataStage database type is kept as the
            // system type.
            if (pDstJobDesignModel.getSystemType().isEmpty()) pDstJobDesignModel.setSystemType(imvSrcDbType);
        }
    }
    return imvDstMirModel;
}
//---------------------------------------------------------------------------
/**
     * Allocates an MIR Model content implementation instance.
     * 
     * @return Pointer to MIR Content instance.
     */
@Override
public MIRContent createMirContentInstance()
{
    return new MIRStoreContent();
}
//---------------------------------------------------------------------------
/**
     * Allocates an MIR Model implementation instance.
     * 
     * @return Pointer to MIR Model instance.
     */
@Override
public MIRModel createMirModelInstance()
{
    return new MIRStoreModel();
}
//---------------------------------------------------------------------------
/**
     * Maps database to MIR Store Model.
     * 
     * @param level Trace level.
     * 
     * @return TRUE if mapping was successfull otherwise FALSE.
     */
@Override
public boolean mapToMir(int level) throws MIRException
{
    return (imvIsNodeSuccess = imvIsNodeCompleted = mapToMirModel(level) != null);
}
}
/** Pointer to DataStage importer. */
protected IbmDataStageImport imvIbmDataStageImport;
/** DataStage import data file. */
protected String imvSrcDataFilePath;
/** DataStgae import data definitions data file. */
protected String imvSrcVarsFilePath;
/** Specifies import scope. */
protected eImportScope imvSrcImportScope;
/** Pointer to MIR Directory Structure Model. */
protected MIRDirectoryStructureModel imvDstMirDirectoryStructure;
/** Pointer to MIR Metadata Origin. */
protected MIRMetadataOrigin imvDstMirMetadataOrigin;
//===========================================================================
//Class interface protected methods
//===========================================================================
/**
     * Object constructor.
     * 
     * @param importer Pointer to DataStage importer.
     * @param mixManager MIX Manager.
     * @param dataFilePath DataStage data file path.
     * @param varsFilePath DataStage data definitions file path.
     * @param importScope DataStage import scope.
     * @param metadataOriginName MIR Metadata Origin name.
     * @throws MIRException
     */
public cDsImporter(IbmDataStageImport importer, MIRMixManager mixManager, String metadataOriginName, String dataFilePath, String varsFilePath, eImportScope importScope, String userSuppliedRelationsFilePath) throws MIRException
{
    // The importer is the root node: it has no parent and uses the metadata origin name as its
    // name.
    super(null, metadataOriginName);
    // Both statics are overwritten by every new importer, so the most recently constructed
    // instance's MIX manager and statistics are shared by all code.
    smvMixManager = mixManager;
    imvIbmDataStageImport = importer;
    imvSrcDataFilePath = dataFilePath;
    imvSrcVarsFilePath = varsFilePath;
    imvSrcImportScope = importScope;

    //Create statistics object for import operation
    smvEtlStat = new Statistics(
            "IBM InfoSphere DataStage 7.5 to 9.1 (http://www.ibm.com/software/data/infosphere/datastage/)", 
            "'AscentialDataStage' 8.1.0 - 2015-06-26 08:54:10", 
            metadataOriginName + "/" + "Jobs");
}
//---------------------------------------------------------------------------
/**
     * Parses the DataStage input files and maps them to the MIR model.
     * 
     * @throws MIRException
     */
public void process() throws MIRException
{
    /* Read input XML file. */
    new DsXmlParser(this).parse(MIRLogger.getLogger(), new File(imvSrcDataFilePath));
    /* Read parameters file. */
    if(!imvSrcVarsFilePath.isEmpty())
    {
        /* Create root parent virtual parameter job. */
        cFolder.cParametersJob pParametersJob = new cFolder.cParametersJob(this, imvSrcVarsFilePath);
        // Parameter definitions are attached to every sequence job before the tree is processed
        // and mapped. This whole step is skipped when no parameters file path is given.
        int level = 0;
        /* Map DataStage parameters manager parameter definitions to MIR Parameter Definitions.  */
        MIRDiDesignContent pDstMirParameterDefs = (MIRDiDesignContent) pParametersJob.mapToMirParameterDefinitions(level);
        if(pDstMirParameterDefs != null)
        {
            /* Iterate all sequence jobs. */
            ArrayList list = selectInTree(new ArrayList<>(), new MapSearchKey[]{ new MapSearchKeyByClass(cFolder.cSequenceJob.class) } );
            for (int i = 0; i < list.size(); i++) {
                /* Assign mapped parameter defs to sequence job. */
                MIRDiDesignContent pDstMirJob = (MIRDiDesignContent) ((cFolder.cSequenceJob) list.get(i)).mapToMirContent(level);
                if (pDstMirJob != null) pDstMirJob.addParameterDiDesignContent(pDstMirParameterDefs);
            }
        }
    }
    /* Map model hierarchy. */
    ArrayList list = selectInTree(new ArrayList<>(), new MapSearchKey[] { new MapSearchKeyByClass(cFolder.cSequenceJob.class) } );
    // Tree processing of sequence jobs runs after parsing and parameter attachment, and before the
    // directory structure is mapped.
    for (int i = 0; i < list.size(); i++) {
        ((cMapObject) list.get(i)).processTree();
    }
    int level = 0;
    /* Map and translate all DataStage XML job definitions into MIR model. */
    MIRDirectoryStructureModel pDstMirDirectoryStructureModel = mapToMirDirectoryStructureModel(level);
    if(pDstMirDirectoryStructureModel != null)
    {
        /* Mark sequence jobs in Directory Structure Model as executable. */
        boolean bSequenceNotFound = true;
        /* Collect all MIR DI design contents (type 278). */
        ObjectCollector objectCollector = new ObjectCollector( new short[] {278} );
        pDstMirDirectoryStructureModel.depthTraversal(objectCollector);
        // The cast through a raw Set is unchecked; an element that is not a MIRDiDesignContent
        // would fail at next().
        Iterator<MIRDiDesignContent> iterator = ((Set<MIRDiDesignContent>) (Set) objectCollector.getObjects()).iterator();
        while(iterator.hasNext())
        {
            MIRDiDesignContent pDstMirJob = iterator.next();
            // Jobs whose native type contains "Sequence" become executable. If any exist, mapping
            // jobs are left unchanged.
            if(pDstMirJob.getNativeType().contains("Sequence"))
            {
                pDstMirJob.setExecutable(true);
                bSequenceNotFound = false;
            }
        }

        /* If no sequence job exists then mark all mapping jobs as executable. */
        if(bSequenceNotFound)
        {
            // A fresh iterator is needed because the first loop exhausted the previous one. This
            // branch runs only when no sequence job was found, and it makes every job whose native
            // type contains "Mapping" executable.
            iterator = ((Set<MIRDiDesignContent>) (Set) objectCollector.getObjects()).iterator();
            while(iterator.hasNext())
            {
                MIRDiDesignContent pDstMirJob = iterator.next();
                if(pDstMirJob.getNativeType().contains("Mapping")) pDstMirJob.setExecutable(true);
            }
        }

        /* Store import statistics in metadata origin description. */
        MIRMetadataOrigin pDupMirMetadataOrigin = mapToMirMetadataOrigin(level);
        // The metadata origin description is replaced by the statistics in CSV form. When no
        // statistics object exists, the current description is kept.
        pDupMirMetadataOrigin.setDescription(smvEtlStat != null ? smvEtlStat.printCsv() : pDupMirMetadataOrigin.getDescription());
    }
}

	/**
	 * Called by parser when element was parsed
	 * @param aElement Element
	 */
	void onElementCompleted(cElement aElement)
	{
		try
		{
			// Elements without an owner are skipped, because a processed element is removed
			// through its owner below.
			if (aElement != null && aElement.getOwner() != null)
			{
				cObject	vlCurrentFolder     = null;
				cFolder.cJob vlProcessedJob = null; 
				// every job or database built from the element, each mapped and saved below
				ArrayList<cFolder.cJob> vlProcessedJobs = new ArrayList<cFolder.cJob>();

				// TableDefinition element ?
				if (aElement.getName().equalsIgnoreCase("TableDefinitions"))
				{
					if (imvSrcImportScope == eImportScope.eisAll
						|| imvSrcImportScope == eImportScope.eisTables)
					{
						// search for Records
						ArrayList<cElement>	vlRecords = new ArrayList<cElement>();
						vlRecords = aElement.selectElements(vlRecords, "Record");
						// process all records
						for (cElement vlRecordElem : vlRecords)
						{
							// get Identifier
							final String vlTabIdentifier = vlRecordElem.getAttributeValue("Identifier");

							String vlAccessType = "<Undefined>";
							String vlInstName   = "<Undefined>";
							String vlTabName    = "<Undefined>";
							String vlTabType    = "<Undefined>";
							
							// parse identifier (parts are delimited by '\'), the last three parts are used
							EscapedStringTokenizer vlTokEnu  = new EscapedStringTokenizer(vlTabIdentifier, '\\', '\0');

							// get next token			
							for (String	vlNextToken=vlTokEnu.getNextToken(); vlNextToken != null; vlNextToken=vlTokEnu.getNextToken())
							{
								// Keeps a sliding window of the last three tokens; for "a\b\c\d"
								// this gives access "b", instance "c", table "d". With fewer than
								// three tokens the leading slots stay "<Undefined>".
								vlAccessType = vlInstName;
								vlInstName   = vlTabName;
								vlTabName    = vlNextToken;
							}
							
							// maps "Saved" to FILE
							if (vlAccessType.equalsIgnoreCase("Saved")) vlAccessType = "FILE";
							// Lookup top folder from Category property
							cElement vlPropCategory = vlRecordElem.findFirstElement("Property", "Name", "Category");
							String   vlTopFolderName;
							
							// get folder name from property Category or use default
							if (vlPropCategory != null)
							{
								vlTopFolderName = vlPropCategory.getValue();
							}
							else
							{
								// Without a Category the path is "Table
								// Definitions\<access>\<instance>".
								vlTopFolderName = new String("Table Definitions") +
									              "\\" + 
									              vlAccessType + 
									              "\\" + 
									              vlInstName;
							}					
							
							// get or create required folders in DS intermediate model
							vlCurrentFolder = pathFolders(vlTopFolderName);
							
							// search database
							cDatabase vlDatabase = (cDatabase)vlCurrentFolder.searchInChild(new cMapObject.MapSearchKey [] {
								                                                             new cMapObject.MapSearchKeyByClass(cDatabase.class),
								                                                             new cObject.cSearchKeyByName(vlInstName)});
							
							if (vlDatabase == null)
							{
								// create database
								vlCurrentFolder.addChild(vlDatabase = new cDatabase(vlCurrentFolder, vlInstName, vlAccessType, (byte) 0, aElement)); 
								// Each database created here is mapped and saved below; records
								// for an existing database only add tables to it.
								vlProcessedJobs.add(vlProcessedJob = vlDatabase);
							}
							
							// lookup default schema
							cDatabase.cSchema vlSchema = (cDatabase.cSchema)vlDatabase.searchInChild(new cMapObject.MapSearchKey [] {
								                                                                     new cMapObject.MapSearchKeyByClass(cDatabase.cSchema.class),
								                                                                     new cObject.cSearchKeyByName("")});
							if (vlSchema == null)
							{
								// create missing schema
								vlDatabase.addChild(vlSchema = new cDatabase.cSchema(vlDatabase, ""));
							}
							
							// lookup table
							cDatabase.cSchema.cTable vlTable = (cDatabase.cSchema.cTable)vlSchema.searchInChild(new cMapObject.MapSearchKey [] {
								                                                                                 new cMapObject.MapSearchKeyByClass(cDatabase.cSchema.cTable.class),
								                                                                                 new cObject.cSearchKeyByName(vlTabName)});
							if (vlTable == null)
							{	
								// create missing table
								vlSchema.addChild(vlTable = new cDatabase.cSchema.cTable(vlSchema, vlTabName, vlRecordElem));	
							}							
						}
					}
				}
				
				// Job element ?
				if ((aElement.getName().equalsIgnoreCase("Job") || aElement.getName().equalsIgnoreCase("SharedContainer")) )
				{	
					if (imvSrcImportScope == eImportScope.eisAll
						|| imvSrcImportScope == eImportScope.eisSequence)
					{		
						// If no definition record is found these defaults remain, so a
						// "<Undefined>" folder is still created but no job is added.
						String      vlJobIdentifier      = "<Undefined>"; // Property = Name
						String      vlJobCategory        = "<Undefined>";
						tJobType    vlJobTyp             = tJobType.jtUndefined;
						// lookup record
						cElement vlJobRecord = aElement.findFirstElement("Record", "Type", "JobDefn");
						// for shared container is different
						if (vlJobRecord == null) vlJobRecord = aElement.findFirstElement("Record", "Type", "ContainerDefn");
						
						if (vlJobRecord != null)
						{
							// lookup properties
							vlJobIdentifier = vlJobRecord.findFirstElementValue("Property", "Name", "Name");
							vlJobCategory   = vlJobRecord.findFirstElementValue("Property", "Name", "Category");
							cElement vlJobType = vlJobRecord.findFirstElement("Property", "Name", "JobType");
							if (vlJobType == null) vlJobType = vlJobRecord.findFirstElement("Property", "Name", "ContainerType");
							if (vlJobType != null && vlJobType.getValue().length() > 0)
							{
								// Only the first character counts: '0' and '1' give server, '2'
								// sequence and '3' parallel. Anything else, or an empty value,
								// leaves the type undefined.
								switch (vlJobType.getValue().charAt(0))
								{
								case '0' : 
								case '1' :	vlJobTyp = tJobType.jtServer;	 break;
								case '2' :	vlJobTyp = tJobType.jtSequence;  break;
								case '3' :	vlJobTyp = tJobType.jtParallel;  break;
								}
							}
							
						}
					
						// The folder path is created even when the job type turns out to be
						// undefined.
						vlCurrentFolder = pathFolders(vlJobCategory);					

						switch (vlJobTyp)
						{
						  case jtParallel : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cParallelJob(vlCurrentFolder, vlJobIdentifier, aElement, vlJobTyp));	break;
						  // Server jobs use the parallel job class; the type passed in tells them
						  // apart.
						  case jtServer   : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cParallelJob(vlCurrentFolder, vlJobIdentifier, aElement, vlJobTyp));	break;
						  case jtSequence : vlCurrentFolder.addChild(vlProcessedJob = new cFolder.cSequenceJob(vlCurrentFolder, vlJobIdentifier, aElement));			break;
						}
						if (vlProcessedJob != null) vlProcessedJobs.add(vlProcessedJob);
					}
				}	
				
				
				// Both are set only when a job or a new database was built; otherwise the element
				// stays attached to its owner.
				if (vlCurrentFolder != null && vlProcessedJob != null)
				{

					// create MIR components from DS intermediate model and store them 
					final int vlNumNestingLevel = 0;
					
					for (cFolder.cJob vlJob : vlProcessedJobs)
					{
						// log job being processed
						MBI_ASCL.PROCESSING_JOB.log(vlJob.getSrcName());
					
						// process tree of branch objects 
						while (vlJob.getIsBranchCompleted() == false)
						{
							// Stops when a pass makes no progress, so an incomplete branch cannot loop
							// forever.
							if (vlJob.processTree() == 0) break;
						}
					
						// export MIR Model 
						MIRContent vlMirContent = vlJob.mapToMirContent(vlNumNestingLevel);
						if (vlMirContent != null)
						{	
							// map the job to its MIR model
							MIRModel vlMirModel = vlJob.mapToMirModel(vlNumNestingLevel);
						
							if (vlMirModel != null)
							{
								// factorize types
								MIRTypeLib.factorizeTypes(vlMirModel);					
								// save content and linked model
								smvMixManager.savePartialModel(vlMirContent);
								// delete model
								vlMirModel.delete();
							}
						}
					}
					// delete current element as it has been processed
					aElement.getOwner().delElement(aElement);
					// Detached from its owner first, then released, so the parsed tree does not
					// keep processed jobs.
					aElement.delete(); 
				}
			}
		}
		catch (MIRException eMir)
		{
		   	// A failure is logged and the import goes on with later elements; the failed element
		   	// is not removed.
		   	MBI_ASCL.CAN_NOT_PROCESS.log(aElement.getName(), eMir.getMessage());
		}
	}

	/**
	 * Create path of nested folders if needed, return ref to last child
	 * @param aFolderSpec nested folders descriptor delimited by '\', subfolders are specified from the left to the rightmost - i.e. second\third\fourth
	 * @return last folder of the path, or this object when the path is empty
	 */
	cObject pathFolders(String aFolderSpec)
	{
		// Precondition: aFolderSpec is not null. One leading separator is dropped, so "\a\b" and
		// "a\b" give the same path.
		if (aFolderSpec.length() > 0 && aFolderSpec.charAt(0) == '\\') aFolderSpec = aFolderSpec.substring(1, aFolderSpec.length());
		
		cObject 				vlCurrentFolder = this;

		// traverse path and create folders if needed
		EscapedStringTokenizer vlTokEnu  = new EscapedStringTokenizer(aFolderSpec.toString(), '\\', '\0');
		// get next token			
		String	vlNextToken=vlTokEnu.getNextToken();
		while (vlNextToken != null)
		{
			// Empty tokens from doubled separators are skipped rather than turned into unnamed
			// folders. An empty spec returns this object.
			if (!vlNextToken.isEmpty())
			{
				// lookup next folder
				cObject vlNextFolder = (cFolder)vlCurrentFolder.searchInChild(new cMapObject.MapSearchKey [] {
					                                                          new cMapObject.MapSearchKeyByClass(cFolder.class),
					                                                          new cObject.cSearchKeyByName(vlNextToken)});
				if (vlNextFolder != null)
				{
					vlCurrentFolder = vlNextFolder;
				}
				else
				{
					// create missing folder
					vlCurrentFolder.addChild(vlNextFolder = new cFolder(vlCurrentFolder, vlNextToken));
					vlCurrentFolder = vlNextFolder;
				}
			}
			
			// get next token
			vlNextToken=vlTokEnu.getNextToken();
		}

		return vlCurrentFolder;
	}
	
    /**
	 * Map object
	 * @param aNestLevel nesting level for debugging
	 */
    @Override
    public boolean mapToMir(int aNestLevel)
    {
    	// Mapping the origin also maps the root directory structure model.
    	return (this.mapToMirMetadataOrigin(aNestLevel) != null);
    }

    /**
     * Map object to MIR, create MIR obj when not exists
     * @param aNestLevel nesting level for debugging
	 */
    MIRDirectoryStructureModel mapToMirDirectoryStructureModel(int aNestLevel)
    {
    	// The field is assigned before the nested call to mapToMirMetadataOrigin, which calls back
    	// here and must then get this object instead of recursing.
    	if (imvDstMirDirectoryStructure == null)
	    {
    		// create new object
    		imvDstMirDirectoryStructure = new MIRDirectoryStructureModel();
    			
    		// set name and description
    		imvDstMirDirectoryStructure.setName(this.imvSrcName        );
    		imvDstMirDirectoryStructure.setDescription(this.imvSrcDescr);
    				    		
    		aNestLevel++;
    		
    		// Map also Metadata Origin
    		this.mapToMirMetadataOrigin(aNestLevel);
        }
    	return imvDstMirDirectoryStructure; 	
    }
    
	/**
	 * Map object
	 * @param aNestLevel nesting level for debugging
	 */
	MIRMetadataOrigin mapToMirMetadataOrigin(int aNestLevel)
	{
		if (imvDstMirMetadataOrigin == null)
		{
			// Returns the existing model when the call began in mapToMirDirectoryStructureModel.
			MIRModel vlModel = this.mapToMirDirectoryStructureModel(aNestLevel); // maps also root model
			
			if (vlModel != null)
			{
				// create MetaDataOrigin
				imvDstMirMetadataOrigin = imvIbmDataStageImport.generateMetadataOrigin();
					
				// set format name and source
				imvDstMirMetadataOrigin.setFormatName(MBI_ASCL.BRIDGE_FORMAT_NAME.toString());
				imvDstMirMetadataOrigin.setSource(imvSrcDataFilePath);
						
				// add to model
				vlModel.addMetadataOrigin(imvDstMirMetadataOrigin);
		
				aNestLevel++;	
			}
		}
		
		return imvDstMirMetadataOrigin;
	}
}
