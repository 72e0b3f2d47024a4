package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin9Xml.MBI_ER9;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionElement;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Importer for ERwin 9 XML models.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * Pairs an ERwin UDP group name with a numeric scope. Several records may share one group
	 * name, so one ERwin scope can map to more than one scope value.
	 */
	private class UdpScopeConversionRecord
	{
		public String erwinScope;
		public short	  mirScope;

		public UdpScopeConversionRecord(String erwinScope, short mirScope)
		{
			this.erwinScope = erwinScope;
			this.mirScope = mirScope;
		}
	}

	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

	private String filePath;
	private ArrayList<MIRClassifier> classifiers = new ArrayList<MIRClassifier>();
	private ArrayList<MIRForeignKey> foreignKeys = new ArrayList<MIRForeignKey>();
	private DatabaseMapping targetDatabase = null;
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	private MIRDesignPackage rootPackage = null;
	private File file;
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<MIRObject>();
	private MIRDOM parser = null;
	private MIRDOMElement doc = null;
	private ArrayList<UdpScopeConversionRecord> udpScopeConversionTable = new ArrayList<UdpScopeConversionRecord>();
	private String bo_importDiagrams;
	private boolean bo_importOwnerSchemas;
	private boolean detectedNameDuplication = false;
	private boolean headerERwin8 = false;

	/**
	 * Adds a value to the type
	 * 
	 * @param mirpt the type to add a value to
	 * @param erwinpt the erwin value
	 */
	private void addPropertyValue(MIRPropertyType mirpt, String erwinpt)
	{
		// The cleaned text is used as both value and name, so the two always match.
		erwinpt = cleanUDPValue(erwinpt);
		MIRTypeValue tv = new MIRTypeValue();
		tv.setValue(erwinpt);
		tv.setName(erwinpt);
		// The position is the count before adding, so values are numbered 0, 1, 2 in the order
		// they arrive.
		tv.setPosition((short) mirpt.getTypeValueCount());
		// A value that addTypeValue rejects is dropped and the rest of the import goes on.
		try
		{
			mirpt.addTypeValue(tv);
		}
		catch (IllegalArgumentException ae)
		{
		}
	}

	/**
	 * Create the UDP property types
	 * 
	 * @param parent parent element enclosing property type data
	 */
	private void createPropertyTypes(MIRDOMElement parent)
	{
		// The table is filled before the definitions are read and cleared at the end, so it holds
		// entries only while this method runs.
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Model_Groups, (short) 2));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Entity_Groups, (short) 13));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_View_Groups, (short) 25));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Cached_View_Groups, (short) 25));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Attribute_Groups, (short) 14));
		// This group name appears twice on purpose, so it yields two records with different
		// scopes.
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Attribute_Groups, (short) 26));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Domain_Groups, (short) 5));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 21));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 22));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Key_Group_Groups, (short) 51));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Subject_Area_Groups, (short) 9));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_EMX_ER_Diagram_Groups, (short) 11));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Relationship_Groups, (short) 17));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Default_Groups, (short) 100));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Validation_Rule_Groups, (short) 100));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Stored_Procedure_Groups, (short) 67));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Trigger_Groups, (short) 68));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Synonym_Groups, (short) 49));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Sequence_Groups, (short) 153));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Schema_Groups, (short) 72));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Teradata_Database_Groups, (short) 72));
		udpScopeConversionTable.add(new UdpScopeConversionRecord(MD.e_UDP_Oracle_Directory_Groups, (short) 215));
		
		
		//collect property types in model
		MIRDOMElement groups = parent.getFirstElement(MD.e_UDP_UDP_Definition_Groups);
		if(groups == null)
			return;
		
	    
		for(int i=0; i<groups.getElementCount(); i++)
		{
			MIRDOMElement udpDefinitionGroup = (MIRDOMElement)groups.getElement(i);
			for(int j=0; j < udpDefinitionGroup.getElementCount(MD.e_UDP_Property_Type); j++)
				createPropertyType((MIRDOMElement)udpDefinitionGroup.getElement(MD.e_UDP_Property_Type, j));
		}

		// This is not reached when there are no definition groups. The table is still cleared on
		// the next call only after being refilled, so entries from that call stay behind.
		udpScopeConversionTable.clear();
	}

	/**
	 * Imports model sources
	 * 
	 * @throws MIRException if an exception occurs
	 */
	private void importModelSources(MIRDOMElement parent, boolean create_connections) throws MIRException
	{
		MIRDOMElement groups = parent.getFirstElement(MD.e_EMX_Model_Source_Groups);

		if(groups == null)
			return;

		for(int i=0; i<groups.getElementCount(MD.e_EMX_Model_Source); i++)
		{
			MIRDOMElement element = groups.getElement(MD.e_EMX_Model_Source, i);
			importModelSource(element, create_connections);
		}
	}

	/**
	 * Imports a model source
	 * 
	 * @param element the element containing the model source data
	 * @param create_connections false to create the store connection, true to create its
	 * connection elements and lineage maps
	 * @throws MIRException if an exception occurs
	 */
	private void importModelSource(MIRDOMElement element, boolean create_connections) throws MIRException
	{
		MIRDOMElement props;
		MIRDOMElement elt1;
		MIRDOMElement elt2;
		List v1;
		List v2;
		int sz;
		int j;
		String sl;
		int ln =-1;

		props = element.getFirstElement(MD.e_EMX_Model_SourceProps);
		if(props==null)
			return;

		String id = getId(element);

		String nm = getXMLProperty(props, MD.e_EMX_Name);

		String sn = getXMLProperty(props, MD.e_EMX_Source_Name);
		String sl_id = getXMLProperty(props, MD.e_EMX_Source_Model_Long_Id);

		// Only sources whose name starts with "Mart" or "mart" are handled. Any other source
		// creates no connection and gets no lineage.
		if(sn.startsWith("Mart") || sn.startsWith("mart"))	//exclude other model sources
		{
			if(sn.indexOf("?")== -1)
				sn = sn + "?modelLongId=" + sl_id;

			// This method runs twice. The first pass (false) creates the connection and keeps its
			// props node. The second pass (true) looks it up by the same id, so the first pass
			// must have run.
			if(!create_connections)
			{
				MIRStoreConnection c = (MIRStoreConnection)createObject((short) 216, id);
				c.setName(nm);
				c.setStoreType((byte) 3);
				c.setConnection(sn);
				model.addStoreConnectionUniqueName(c);
				// createSemanticLineage(MIRElement, String) reads this node later to find the id
				// map arrays.
				getObjectUserData(c).propsNode = props;
			}
			else
			{
				MIRStoreConnection c = (MIRStoreConnection)findObject(id);

				/*create connection elements and element maps*/
				elt1 = props.getFirstElement(MD.e_EMX_Source_ID_in_Object_Map_Array);
				elt2 = props.getFirstElement(MD.e_EMX_Target_ID_in_Object_Map_Array);

				if(elt1 != null && elt2 != null)
				{
					v1 = elt1.getElements(MD.e_EMX_Source_ID_in_Object_Map);
					v2 = elt2.getElements(MD.e_EMX_Target_ID_in_Object_Map);

					sz = v1.size();
					ln = v2.size();
					// Source and target arrays are parallel: entry j of one pairs with entry j of
					// the other. Unequal or empty arrays are skipped as a whole.
					if(sz > 0 && ln > 0 && sz==ln)
					{
						for(j = 0; j < sz; j++)
						{
							elt1 = (MIRDOMElement)v1.get(j);
							sl = elt1.getValue();
							//skip zero id
							if(sl.equals("{00000000-0000-0000-0000-000000000000}+00000000"))
								continue;

							elt2 = (MIRDOMElement)v2.get(j);

							MIRObject obj = findObject(elt2.getValue());
							if(obj!=null && obj.isInstanceOf((short) 0))
							{
								createSemanticLineage((MIRElement)obj, sl, c);

							}
						}
					}
				}
				// A connection that ends up with no connection elements is taken out of the model
				// and queued for cleanup.
				if(c.getConnectionElementCount()==0)
				{
					c.removeModel();
					objectsToDelete.add(c);
				}

			}
		}
	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param id the id of the external element
	 */
	private void createSemanticLineage(MIRElement el, String id)
	{
		MIRStoreConnection obj;
		MIRDOMElement props;
		MIRDOMElement elt1;
		MIRDOMElement elt2;
		SortedSet<MIRStoreConnection> conns = (SortedSet<MIRStoreConnection>)(SortedSet)model.getStoreConnections();
		for(Iterator<MIRStoreConnection> iter = conns.iterator(); iter.hasNext();)
		{
			obj = (MIRStoreConnection)iter.next();
			// Only store type 3 connections are scanned, which is the type importModelSource sets.
			if(obj.getStoreType()!=3)
				continue;
			props = getObjectUserData((MIRObject)obj).propsNode;
			if(props==null)
				continue;

			elt1 = props.getFirstElement(MD.e_EMX_Source_ID_in_Object_Map_Array);
			elt2 = props.getFirstElement(MD.e_EMX_Target_ID_in_Object_Map_Array);

			if(elt1 == null || elt2 == null)
				continue;
			int cnt1 = elt1.getElementCount(MD.e_EMX_Source_ID_in_Object_Map);
			int cnt2 = elt2.getElementCount(MD.e_EMX_Target_ID_in_Object_Map);

			if(cnt1!=cnt2)
				continue;
			//link the source ids whose target id matches the given id
			for(int i = 0; i< cnt1; i++)
			{
				String sl = elt1.getElement(MD.e_EMX_Source_ID_in_Object_Map, i).getValue();
				if(!elt2.getElement(MD.e_EMX_Target_ID_in_Object_Map, i).getValue().equals(id))
					continue;
				createSemanticLineage(el, sl, obj);
			}
		}

	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param id the id of the external element
	 * @param store the store connection owning the external element
	 */
	private void createSemanticLineage(MIRElement el, String id, MIRStoreConnection store)
	{
		MIRConnectionElement ce = null;

		// Only these element types get lineage. Any other type is ignored without error.
		int type = el.getElementType();
		switch(type)
		{
		case 13:
		case 25:
		case 26:
			ce = createConnectionElement(id, el.getName(), store);
			createSemanticLineage(el, ce);
			break;

		case 14:
			// Duplicate attributes get no connection element and no map.
			if(!isDuplicateAttribute((MIRAttribute)el))
			{
				ce = createConnectionElement(id, el.getName(), store);
				createSemanticLineage(el, ce);
			}
			break;
		}
	}

	/**
	 * Creates a set of semantic lineage element map objects associating an ER element with imported external elements
	 * 
	 * @param el the element bound to an external element
	 * @param ce the imported external connection element
	 */
	private void createSemanticLineage(MIRElement el, MIRConnectionElement ce)
	{
		MIRElementMap em = null;
		Iterator<MIRElementMap> iter;
		SortedSet<MIRElementMap> ems = (SortedSet<MIRElementMap>)(SortedSet)el.getClientOfElementMaps();

		// An existing map that already has this supplier is reused, so repeated calls never create
		// duplicate maps.
		for(iter = ems.iterator(); iter.hasNext();)
		{
			em = (MIRElementMap)iter.next();
			if(em.containsSupplierElement(ce))
				break;
			else
				em = null;
		}
		if(em == null)
		{
			em = new MIRElementMap();
			em.addClientElement(el);					
			em.addSupplierElement(ce);
		}
	}

	/**
	 * Get connection element or create it if not yet existing 
	 * 
	 * @param id the external id of the connection element
	 * @param nm the name of the connection element
	 * @param store the store connection owning the external element 
	 */
	private MIRConnectionElement createConnectionElement(String id, String nm, MIRStoreConnection store)
	{
		MIRConnectionElement ce = null;
		Iterator<MIRConnectionElement> iter;
		SortedSet<MIRConnectionElement> ces = (SortedSet<MIRConnectionElement>)(SortedSet)store.getConnectionElements();

		// This returns the element with the same external id if there is one. The name is set only
		// when the element is first created.
		for(iter = ces.iterator(); iter.hasNext();)
		{
			ce = (MIRConnectionElement)iter.next();
			if(ce.getExternalId().equals(id))
				break;
			else
				ce = null;
		}

		if(ce==null)
		{
			ce = new MIRConnectionElement();
			ce.setName(nm);
			ce.setExternalId(id);
			store.addConnectionElement(ce);
		}
		return ce;
	}

	/**
	 * Get values of the attributes of HistoryEvent
	 * 
	 * @param evt reference string containing values of undocumented HistoryEvents versionInfo attribute
	 * @param attr the name of the requested attribute
	 * @return the value of the attribute
	 */
	private String getHistoryEventProperty(String evt, String attr)
	{
		// Example: evt `a="1" b="22"` with attr "b" gives "22". A missing attribute or a missing
		// closing quote gives "".
		attr = attr + "=\"";
		int len = attr.length();
		String str = "";
		int beg = evt.indexOf(attr);
		if(beg!=-1)
		{
			int end = evt.indexOf("\"", beg+len);
			if(end!=-1)
				str = evt.substring(beg+len, end);
		}
		return str;
	}

	/**
	 * Strips off the parameters, the mart:// protocol name and the leading path segment of a locator
	 * @param str the locator
	 * @return the lower case remaining path
	 */
	private String getLocatorPath(String str)
	{
		// The text is lowercased first, so the protocol match and the final result do not depend
		// on case.
		str = str.toLowerCase();
		//remove parameters
		int ind = str.indexOf("?");
		if(ind!=-1)
			str = str.substring(0, ind);
		//remove protocol name
		String prot = "mart://";
		if(str.startsWith(prot))
			str = str.substring(prot.length());

		//remove module and model name
		ind = str.indexOf("/");
		if(ind !=-1)
			str = str.substring(ind+1);

		return str;
	}

	/**
	 * If present, returns the embedded GUID (Model Id or modelLongId) as follows:
	 * - trims leading and trailing spaces
	 * - removes a trailing "\" character and everything following it 
	 * 
	 * @param str the connection path
	 * @return a String containing the formatted GUID, or a zero-length string if no GUID is present
	 */
	private String getLocatorGUID(String str)
	{
		String GUID = "";

		int index = str.indexOf("?");	
		if(index != -1)
		{
			int ref_start = str.indexOf("Model Id=", index);
			// ref_len is the length of the key searched for: 9 for "Model Id=" and 12 for
			// "modelLongId=".
			int ref_len = 9;
			if(ref_start == -1)
			{
				ref_start = str.indexOf("modelLongId=", ref_start);
				ref_len = 12;
			}
			if(ref_start != -1)
			{
				// "&" ends the value first. ";" is used only when there is no "&". With neither,
				// the value runs to the end of the string.
				int ref_end = str.indexOf("&", ref_start);
				if(ref_end == -1)
					ref_end = str.indexOf(";", ref_start);

				// Example: "...?Model Id={G};x" gives "{G}". A locator without "?" always gives
				// "".
				if(ref_end == -1)
					GUID = str.substring(ref_start + ref_len);
				else
					GUID = str.substring(ref_start + ref_len, ref_end);
			}		
		}

		// trim off anything that follows backslash character
		index = GUID.indexOf("\\");
		if(index != -1)
			GUID = GUID.substring(0, index);

		return GUID.trim();
	}

	/**
	 * Compares two locators for equivalence; the Model Id is compared if present,
	 * otherwise the paths are compared
	 * @param str the first locator
	 * @param str2 the second locator
	 * @return true if the locators are equivalent
	 */
	private boolean equivalentLocators(String str, String str2)
	{
		String str1GUID = getLocatorGUID(str);
		String str2GUID = getLocatorGUID(str2);

		// An empty GUID never counts as a match. Different GUIDs still fall through to the path
		// comparison.
		if(!str1GUID.isEmpty() && str1GUID.equals(str2GUID))
			return true;

		if(getLocatorPath(str).equals(getLocatorPath(str2)))
			return true;

		return false;
	}

	/**
	 * Returns the first connection, in set order, whose locator is equivalent to conn, or null if
	 * there is none.
	 */
	private MIRStoreConnection lookupSemanticConnection(String conn)
	{
		MIRStoreConnection sc;
		Iterator<MIRStoreConnection> iter;
		SortedSet<MIRStoreConnection> scs = (SortedSet<MIRStoreConnection>)(SortedSet)model.getStoreConnections();

		for(iter = scs.iterator(); iter.hasNext();)
		{
			sc = (MIRStoreConnection)iter.next();
			if(equivalentLocators(sc.getConnection(), conn))
				return sc;
		}
		return null;
	}

	/**
	 * Imports the file containing the model
	 * 
	 * @return 1 if the model was imported, 0 if the document holds no model
	 * @throws MIRException if an exception occurs
	 */
	private int processStream() throws MIRException
	{
		// Whole megabytes, rounded down. Example: a 25.5 MB file gives 25 and a limit of 250 in
		// the out-of-memory message. Files under 1 MB give 0.
		Long fileSize_MB = file.length()/(1024*1024);
		Long maxSize = fileSize_MB*10;

		try
		{
			MBI_ER9.ERW9_I_PARSING_FILE.log(log);
			parser = new MIRDOM();
			doc = parser.parseFile(file, log);

		}
		catch(MIRException e)
		{
			// Rethrown as is, so the Throwable branch below does not wrap it a second time.
			throw e;
		}
		catch(OutOfMemoryError e)
		{
			throw new MIRException(MBI_ER9.OUT_OF_MEMORY.getMessage(fileSize_MB.toString(), maxSize.toString()), e);
		}
		catch(Throwable e)
		{
			throw new MIRException(MBI_ER9.ERW9_I_XML_ERROR.getMessage(e.toString()), e);
		}

		processERwin8XMLHeader(doc);
		if(!this.headerERwin8)
		{
			throw new MIRException(MBI_ER9.ERW9_I_BAD_ERWIN9HEADER_ERROR.getMessage(filePath) );
		}

		MIRDOMElement emxModel = doc.getFirstElement(MD.e_EMX_Model);
		if(emxModel==null)
			return 0;

		// The first source pass creates connections early. The lineage pass at the end runs after
		// every element exists, so target ids can be resolved by findObject.
		this.importModelSources(emxModel, false);
		MBI_ER9.ERW9_I_CREATING_PROPERTYTYPES.log(log);
		// UDP definitions are read from the whole document, not from the model element.
		createPropertyTypes(doc);
		importThemes(emxModel);
		MBI_ER9.ERW9_I_CREATING_PACKAGE.log(log);
		importModelProperties(emxModel);
		if(this.bo_importOwnerSchemas){
			importTeradataDatabases(emxModel);
			importSchemas(emxModel);
		}
		importBusinessRules(emxModel);
		MBI_ER9.ERW9_I_CREATING_SCRIPTS.log(log);
		createStoredProcedures(emxModel, rootPackage);
		createSQLServerDatabases(emxModel);
		if(this.targetDatabase != null && this.targetDatabase.isOracle())
			createOracleDirectories(emxModel);
		MBI_ER9.ERW9_I_CREATING_ENTITIES.log(log);
		createEntities(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_RELATIONSHIPS.log(log);
		createRelationships(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_DIAGRAMS.log(log);
		if(!this.bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
			importDiagrams(emxModel, rootPackage);
		importSubjectAreas(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_TYPES.log(log);
		createDomains(emxModel, rootPackage);
		MBI_ER9.ERW9_I_CREATING_SEQUENCES.log(log);
		createSequences(emxModel);
		importDataSourceObjects(emxModel);
		MBI_ER9.ERW9_I_CREATING_ATTRIBUTES.log(log);
		createAttributes(emxModel, rootPackage);
		postprocessSQLViewAttributes();
		// This runs after attributes are created and covers every classifier collected up to this
		// point.
		for(Iterator<MIRClassifier> i = classifiers.iterator(); i.hasNext();)
		{
			MIRClassifier mirc = (MIRClassifier)i.next();
			importFeaturesPosition(mirc);
			if(mirc.getElementType() == 13)
				connectExternalFile((MIRClass)mirc);
		}
		MBI_ER9.ERW9_I_CREATING_KEYS.log(log);
		importKeyGroups(emxModel, rootPackage);

		if(this.bo_importOwnerSchemas){
			connectSchemasToModel();
		}

		if(this.bo_importOwnerSchemas && this.detectedNameDuplication){
			MBI_ER9.DUPLICATE_NAMES.log(log);
		}

		for(Iterator<MIRForeignKey> i = foreignKeys.iterator(); i.hasNext();)
			connectForeignKey((MIRForeignKey)i.next());
		// Cleared so that a later pass does not connect these keys again.
		foreignKeys.clear();

		/* Postprocessing modifications*/
		postprocessAttributes(rootPackage);

		if(this.targetDatabase != null && (this.targetDatabase.isSQLSERVER() || this.targetDatabase.isSQLAZURE()))
			createSynonyms(emxModel, null);

		if(!this.bo_importDiagrams.equals(MBI_ER9.BP_IMPORT_DIAGRAMS_ENUM_NONE.getId()))
		{
			MBI_ER9.ERW9_I_IMPORTING_GRAPHICAL_INFORMATION.log(log);
			importAnnotations(emxModel);
			importGraphicalInfo(emxModel);
			MIRDOMElement sag = emxModel.getFirstElement(MD.e_EMX_Subject_Area_Groups);
			if(sag != null)
			{
				// Each subject area's graphical information is imported in addition to the model's
				// own.
				for(int i = 0 ; i < sag.getElementCount(MD.e_EMX_Subject_Area) ; i++)
				{
					MIRDOMElement itm = sag.getElement(MD.e_EMX_Subject_Area, i);
					importGraphicalInfo(itm);
				}
			}
		}
		importModelSources(emxModel, true);
		return 1;
	}

	/**
	 * Cleanup delete duplicated attributes
	 */
	private void cleanupDuplicatedAttributes()
	{
		Iterator<MIRObject> iter;
		MIRObject object;
		MIRAttribute attr;
		MIRFeatureMap map;
		// Related objects are gathered here first, because adding them to objectsToDelete while
		// iterating it would throw ConcurrentModificationException.
		TreeSet<MIRObject> cache = new TreeSet<MIRObject>();

		for(iter = objectsToDelete.iterator(); iter.hasNext();)
		{
			object = (MIRObject)iter.next();
			if(object.getElementType()==14)
			{
				attr = (MIRAttribute)object;
				SortedSet<MIRIndexMember> members = (SortedSet<MIRIndexMember>)(SortedSet)attr.getIndexMembers();
				for(Iterator<MIRIndexMember> i = members.iterator(); i.hasNext();)
				{
					MIRIndexMember indexmember = (MIRIndexMember)i.next();
					cache.add(indexmember);
				}
				map = attr.getDestinationOfFeatureMap();
				if(map!=null)
					cache.add(map);
			}
		}
		if(cache.size() > 0)
			objectsToDelete.addAll(cache);

		if(objectsToDelete.size() > 0)
		{
			ArrayList<MIRObject> objsToDelete = new ArrayList<MIRObject>();
			for(iter = objectsToDelete.iterator(); iter.hasNext();)
			{
				object = (MIRObject)iter.next();
				// An object whose direct parent is also queued is left out, so only the parent is
				// passed to cleanupObject.
				if(object.getParent()!=null && objectsToDelete.contains(object.getParent()))
					continue;
				objsToDelete.add(object);
			}
			// The deletions run over a separate list, so the queued set is not changed while it is
			// being iterated.
			for(int i = 0; i < objsToDelete.size(); i++)
			{
				object = objsToDelete.get(i);
				try
				{
					// A failure on one object is ignored so the remaining objects are still
					// cleaned up.
					cleanupObject(object);
				}
				catch(Throwable t)
				{
				}
			}
		}
		objectsToDelete.clear();
	}

	/**
	 * Cleanup an object
	 */
	private void cleanupObject(MIRObject obj)
	{
		ObjectUserData oud = null;
		oud = ouds.get(obj);
		if(obj.getElementType()==14)
		{
			MIRAttribute attr = (MIRAttribute)obj;
			// Copied before the loop because the deletions below change the attribute's own map
			// set.
			SortedSet<MIRFeatureMap> ms = new TreeSet<MIRFeatureMap>(attr.getSourceOfFeatureMaps());
			for(Iterator<MIRFeatureMap> i2 = ms.iterator(); i2.hasNext();)
			{
				MIRFeatureMap m = (MIRFeatureMap)i2.next();
				MIRFeature f = m.getDestinationFeature();
				if(f!=null)
				{
					// Destinations that are already queued are left for the outer cleanup loop, so
					// they are not deleted here.
					if(!objectsToDelete.contains(f))
					{
						cleanupObject(f);
						cleanupObject(m);
					}
				}
			}
		}
		if(obj.isInstanceOf((short) 59))
		{
			MIRModelObject mod = (MIRModelObject)obj;
			// Copied for the same reason: deleting a value changes the live collection.
			SortedSet<MIRPropertyValue> pvs = new TreeSet<MIRPropertyValue>((SortedSet)mod.getPropertyValues());
			for(Iterator<MIRPropertyValue> i2 = pvs.iterator(); i2.hasNext();)
			{
				MIRPropertyValue pv = (MIRPropertyValue)i2.next();
				pv.delete();
			}
			SortedSet<MIRPresentationElement> presses = new TreeSet<MIRPresentationElement>((SortedSet)mod.getPresentationPresentationElements());
			for(Iterator<MIRPresentationElement> i2 = presses.iterator(); i2.hasNext();)
				((MIRPresentationElement)i2.next()).delete();
		}
		// The user data entry is dropped so that ouds keeps no key for a deleted object.
		ouds.remove(obj);
		obj.delete();
	}
}
