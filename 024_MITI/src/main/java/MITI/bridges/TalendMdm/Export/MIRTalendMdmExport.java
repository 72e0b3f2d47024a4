/*
 * Writes a store model out as a W3C XML Schema whose appinfo annotations (X_Label, X_ForeignKey
 * and similar) describe entities, references and enumerations. run reads the options and hands the
 * model to print, which opens a UTF-8 XML writer and calls printSchema. printSchema first picks
 * the top-level classes, derived types and business rules, then runs a preprocessing pass, then
 * writes complex types, enumeration tables and simple types in that order. Preprocessing stores
 * per-object facts in a shared map: the generalization tree, key attributes, skip flags,
 * many-to-many partners and renamed attributes. Every later print method reads that map, so
 * preprocessing must finish before printing starts. Element and type names are made XML-legal and
 * get numeric suffixes on clashes when they are first requested.
 */
package MITI.bridges.TalendMdm.Export;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelExport;
import MITI.messages.MIRTalendMdm.MBE_TMDM;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.mix.MIRXmlStreamWriter;
import MITI.sdk.util.ObjectCollector;
import MITI.util.file.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * State for one export lives in instance fields: the options set by decodeOptions, the writer
 * opened by print, and the bookkeeping filled during preprocessing and printing.
 */
public class MIRTalendMdmExport extends JavaBridge implements ModelExport {
	/**
	 * Used only to name the encoding in the error raised for an unsupported encoding; the writer
	 * itself is built with FileUtil.UTF8.
	 */
	private static final String utf8   = "UTF-8";
	
	private String              bo_filePath    = null;
	/**
	 * Appended to the X_Label_ and X_Description_ annotation sources, so labels and descriptions
	 * are tagged with the chosen language.
	 */
	private String              bo_language    = null;
	/**
	 * Compared with the ENUM_XSD_ELEMENT and ENUM_XSD_ENUMERATION option ids. This picks whether
	 * enumerations become separate lookup elements or xsd:enumeration facets. It must be set
	 * before printSchema runs.
	 */
	private String              bo_enumeration = null;
	
	/**
	 * Created in print and closed in closeDocument; every print method writes to it, so they can
	 * run only between those two points.
	 */
	private MIRXmlStreamWriter  xsdWriter         = null;
	
	/**
	 * Built lazily on the first primitive type lookup in getXSDDataType and then reused for the
	 * rest of the export.
	 */
	private MIRDataTypeConverter dataTypeConverter = null;
	
	/**
	 * Per-object bookkeeping, with entries created on demand by getObjectUserData. The TreeMap has
	 * no comparator, so lookups rely on the natural ordering of the model objects.
	 */
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<MIRObject, ObjectUserData>();
	
	/**
	 * Holds the classes, derived types and business rules selected in printSchema. printDomain
	 * also checks it to decide whether a supertype's simple type is part of the output.
	 */
	private HashSet<MIRModelObject> topLevelElements = new HashSet<MIRModelObject>(5);
	
	/**
	 * Names already handed out for root elements and for named types. The two sets are separate,
	 * so an element and a type may share a name but two elements may not.
	 */
	private HashSet<String>         xsdRootElementsUniqueNames = new HashSet<String>(5);
	private HashSet<String>         xsdTypesUniqueNames        = new HashSet<String>(5);
	
	private static final char REPLACEMENT_CHAR = '_';
	
	/**
	 * Facts gathered about one model object. The generalization and many-to-many fields are filled
	 * for classes, isSkipped is set on classes and foreign keys, and xsdElementUniqueName on
	 * attributes.
	 */
	private class ObjectUserData {
		/**
		 * Guards against writing the same class, attribute or foreign key twice, and against
		 * preprocessing a generalization twice.
		 */
		private boolean         isExported                = false;
		/**
		 * Set by preProcessClass for link classes and by preProcessGeneralization for
		 * self-referencing foreign keys of a top class. Once set, the isExportable checks reject
		 * the object.
		 */
		private boolean         isSkipped                 = false;
		private String          xsdRootElementUniqueName  = null;
		private String          xsdRootTypeUniqueName     = null;
		/**
		 * Final element name of an attribute, set when generalization preprocessing renames it or
		 * preProcessClass makes it unique in its class. getXMLName returns it instead of the
		 * physical name.
		 */
		private String          xsdElementUniqueName      = null;
		/**
		 * True once a class is a child in a generalization, or a parent with at least one accepted
		 * child. A child already marked is refused by any further generalization.
		 */
		private boolean         hasGen                    = false;
		/**
		 * isTopGenClass marks the root of a generalization tree. topGenClass is that root as seen
		 * from any descendant, and parentGenClass is the direct supertype used as the extension
		 * base.
		 */
		private boolean         isTopGenClass             = false;
		private MIRClass        topGenClass               = null;
		private MIRClass        parentGenClass            = null;
		/**
		 * Set on both ends of a binary many-to-many association; each end stores the other end as
		 * mtmParentClass.
		 */
		private boolean         isManyToMany              = false;
		private MIRClass        mtmParentClass            = null;
		
		/**
		 * Key attributes written as xsd:field entries of the class's unique constraint. When left
		 * empty, a surrogate Id field and constraint are generated instead.
		 */
		private ArrayList<MIRAttribute> 	pkAttributes                = new ArrayList<MIRAttribute>();    
		private HashSet<String>       		xsdAttributesUniqueNames    = new HashSet<String>(5);

	}
	
	/**
	 * Returns the record for an object, creating and storing an empty one on first request.
	 * Callers therefore never receive null, and even a plain exportability check adds an entry to
	 * the map.
	 */
	private ObjectUserData getObjectUserData(MIRObject obj){
		ObjectUserData oud = ouds.get(obj);
		if( oud == null){


			oud = new ObjectUserData();
			ouds.put(obj, oud);
		}
		
		return oud;
	}
	
	/**
	 * Called with one UTF-16 char at a time, so each half of a surrogate pair is tested on its
	 * own. Such halves fall outside every listed range and are replaced by getXMLName.
	 */
	private boolean isValidStartChar(char c) {
		// Valid Start Chars in XML 1.0
		return (
		c == ':' || c == '_' || 
		(c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || 
		( (c >= 0xc0) && (c <= 0xd6)) || 
		(c >= 0xd8 && c <= 0xf6) || 
		(c >= 0xf8 && c <= 0x2ff) || 
		(c >= 0x370 && c <= 0x37d) || 
		(c >= 0x37f && c <= 0x1fff) || 
		(c >= 0x200c && c <= 0x200d) || 
		(c >= 0x2070 && c <= 0x218f) || 
		(c >= 0x2c00 && c <= 0x2fef) || 
		(c >= 0x3001 && c <= 0xd7ff) || 
		(c >= 0xf900 && c <= 0xfdcf) || 
		(c >= 0xfdf0 && c <= 0xfffd) || 
		(c >= 0x10000 && c <= 0xEFFFF)
		); 
	} 
	
	/**
	 * Characters allowed after the first one: digits, hyphen, period, middle dot, the combining
	 * ranges of the XML NameChar production, and every start character.
	 */
	private boolean isValidChar(char c) {
		return (c == '-' || c == '.' || 
		(c >= '0' && (c <= '9')) || c == '\u00b7' || (c >= '\u0300' && c <= '\u036f') || 
		(c >= '\u203f' && c <= '\u2040') || this.isValidStartChar(c));
	} 
	
	/**
	 * Turns any string into an XML name by replacing disallowed characters with '_'. A first
	 * character that cannot start a name gets '_' put in front of it, and is kept only if it is
	 * valid later in a name. So "1st" becomes "_1st" and "#a b" becomes "__a_b". Empty input gives
	 * an empty string, which printFeatureElement treats as no element.
	 */
	private String getXMLName(String value){
		String new_value = "";
		
		
		if (value.isEmpty())
			return new_value;
		
		char c = value.charAt(0);
		
		if(!isValidStartChar(c)){
			new_value += REPLACEMENT_CHAR;
			if(!isValidChar(c)){
				new_value += REPLACEMENT_CHAR;
			} else {
				new_value += c;
			}
		} else {
			new_value += c;
		}
		
		for (int i = 1; i < value.length(); i++) {
			c = value.charAt(i);
			if(!isValidChar(c)){
				c = REPLACEMENT_CHAR;
			} 
			new_value += c;
		}
		
		return new_value;
	}
	
	/**
	 * For an attribute, a name assigned during preprocessing takes precedence. Any other object,
	 * or an attribute without such a name, uses its sanitized physical name.
	 */
	private String getXMLName(MIRModelObject obj) {
		ObjectUserData oud = getObjectUserData(obj);
		
		if (obj.getElementType() == 14 && oud.xsdElementUniqueName != null) {
			return oud.xsdElementUniqueName;
		}
		
		return getXMLName(MIRBridgeLib.getPhysicalName(obj));
	}
	
	/**
	 * Concatenates attribute names with no separator, e.g. OrderId and LineNo give OrderIdLineNo.
	 * Used to name the single element that stands for a composite foreign key.
	 */
	private String getXMLName(ArrayList<MIRAttribute> attrs) {
		String name = "";
		
		for (MIRAttribute attr : attrs)
			name += getXMLName(attr);
		
		return name;
	}
	
	/**
	 * Collects the key's exportable attributes in the key's iterator order. For a foreign key, an
	 * attribute is kept only if its referenced parent attribute is exportable too. A null key or
	 * any other kind of key gives an empty list, which isExportableKey treats as not exportable.
	 */
	private ArrayList<MIRAttribute> getOrderedAttributes(MIRKey key) {
		ArrayList<MIRAttribute>	attrs = new ArrayList<MIRAttribute>();
		
		if (key == null)
			return attrs;
		
		if (key.getElementType() == 21) {
			MIRCandidateKey pk = (MIRCandidateKey) key;
			for (Iterator<MIRAttribute> ia = pk.getAttributeIterator(); ia.hasNext();) {
				MIRAttribute attr = ia.next();
				if (isExportableFeature(attr))
					attrs.add(attr);
			}
		} else if (key.getElementType() == 22) {
			MIRForeignKey  fk = (MIRForeignKey) key;
			for (Iterator<MIRAttribute> ia = fk.getAttributeIterator(); ia.hasNext();) {
				MIRAttribute attr = ia.next();
				if (isExportableFeature(attr) && isExportableFeature(MIRBridgeLib.findParentAttribute(attr, fk)))
					attrs.add(attr);
			}
		}
		return attrs;
	}
	
	/**
	 * Maps a model type to an XSD type reference. Built-in types without listed values, or any
	 * exportable type when force is set, become an xsd: primitive chosen by the converter. Other
	 * exportable types refer to the named simple type that printDomain writes. Null or skipped
	 * types fall back to xsd:string.
	 */
	private String getXSDDataType(MIRType type, boolean force) throws MIRException {

		String xsd_type = "";
		
		if (isExportableType(type)) {
			if ( (type.getUserDefined() == false && type.getTypeValueCount() <= 0) || force) {
				String dataType = type.getDataType();
				
				// The converter targets the W3C XML XSD data store at version 1.0.0.
				if (dataTypeConverter == null) {
					MIRDataStoreVersion mdsv = new MIRDataStoreVersion("W3C XML XSD", 1, 0, 0);
					dataTypeConverter = new MIRDataTypeConverter(mdsv);
				}
				
				xsd_type = "xsd:" + dataTypeConverter.getExportTypeName(dataType);
			} else {
				xsd_type = getXSDRootTypeUniqueName(type);
			}
		} else {
			xsd_type = "xsd:string";
		}
		
		return xsd_type;
	}
	
	/**
	 * Returns the exportable classes reached through the attribute's usable foreign keys.
	 * printClassifierComplexType uses this to drop attributes already inherited from the extension
	 * base.
	 */
	private ArrayList<MIRClass> getParentClasses(MIRAttribute attr) {
		ArrayList<MIRClass> pclasses = new ArrayList<MIRClass>();
		
		for (MIRForeignKey fk : getForeignKeys(attr)) {
			MIRClass pclass = (MIRClass) MIRBridgeLib.findParentAttribute(attr, fk).getClassifier();
			
			if (!isExportableClassifier(pclass))
				continue;
			
			pclasses.add(pclass);
		}
		
		return pclasses;
	}
	
	/**
	 * Returns the usable foreign keys of an attribute. The key must be a foreign key, its parent
	 * attribute must be exportable, and both the key and its referenced candidate key must pass
	 * isExportableKey. Order follows the attribute's key iterator, which matters because callers
	 * export only the first entry.
	 */
	private ArrayList<MIRForeignKey> getForeignKeys(MIRAttribute attr) {
		ArrayList<MIRForeignKey> fks = new ArrayList<MIRForeignKey>();
		
		for (Iterator<MIRKey> ik = attr.getKeyIterator(); ik.hasNext();) {
			MIRKey key = ik.next();
			
			if (key.getElementType() != 22) continue;
			
			MIRForeignKey fk = (MIRForeignKey) key;
			
			if (!isExportableFeature(MIRBridgeLib.findParentAttribute(attr, fk)))
				continue;
			
			MIRCandidateKey pk = fk.getCandidateKey();
			
			if (!isExportableKey(fk) || !isExportableKey(pk))
				continue;
			
			fks.add(fk);
		}
		
		return fks;
	}
	
	/**
	 * Looser than getForeignKeys: any exportable foreign key on the attribute counts, without
	 * checking the parent attribute. Used to keep foreign key columns out of key attribute lists
	 * and to type them as xsd:string.
	 */
	private boolean isForeignKey(MIRAttribute attr) {
		boolean fkey = false;
		
		for (Iterator<MIRKey> ik = attr.getKeyIterator(); ik.hasNext();) {
			MIRKey key = ik.next();
			
			if (key.getElementType() != 22) continue;
			
			if (!isExportableKey(key)) continue;
			
			fkey = true;
			
			break;
		}
		
		return fkey;
	}
	
	/**
	 * Only the first two roles are compared. An association with fewer than two roles never counts
	 * as many-to-many.
	 */
	private boolean isManyToMany(MIRAssociation assoc) {
		boolean mtm = false;
		
		Iterator<MIRAssociationRole> role_it = assoc.getAssociationRoleIterator();
		
		if (assoc.getAssociationRoleCount() < 2)
			return mtm;
		
		MIRAssociationRole role1 = role_it.next();
		MIRAssociationRole role2 = role_it.next();
		
		mtm = (MIRBridgeLib.isMultiplicityMany(role1) && MIRBridgeLib.isMultiplicityMany(role2));
		
		return mtm;
	}
	
	/**
	 * Decides whether a child's key attribute traces back to a key attribute of one of the given
	 * classes, following only foreign keys that belong to generalization roles. The walk recurses
	 * into each parent attribute whose class is in the set. When no parent lies in the set, the
	 * attribute ends the chain and counts if it is in its own class's pkAttributes. Example: C.id
	 * to B.id to A.id, with A and B in the set, ends at A.id and is true if A kept id as a key
	 * attribute.
	 */
	private boolean isAttributeMigratedFromClasses(MIRAttribute attr, HashSet<MIRClass> classes) {
		boolean none_of_parent_is_in_set = true;
		
		for (MIRForeignKey fk : getForeignKeys(attr)) {
			if (fk.getGeneralizationRole() == null)
				continue;
			
			MIRAttribute p_attr = MIRBridgeLib.findParentAttribute(attr, fk);
			
			if (classes.contains(p_attr.getClassifier())) {
				none_of_parent_is_in_set = false;
				if (isAttributeMigratedFromClasses(p_attr, classes))
					return true;
			}
		}
		
		if (none_of_parent_is_in_set) {
			ObjectUserData	oud = getObjectUserData(attr.getClassifier());
			if (oud.pkAttributes.contains(attr))
				return true;
		}
		
		return false;
	}
	
	/**
	 * Returns the cached root element name or builds one. A class in a named data package becomes
	 * package.class; anything else uses its sanitized physical name. A clash adds _1, _2 and so
	 * on, so a second Customer becomes Customer_1. Caching keeps the element and every reference
	 * to it in agreement.
	 */
	private String getXSDRootElementUniqueName(MIRModelObject obj){
		ObjectUserData oud = getObjectUserData(obj);
		
		if (oud.xsdRootElementUniqueName != null)
			return oud.xsdRootElementUniqueName;
		
		String name;
		
		if (obj.getElementType() == 13 && ((MIRNamespaceElement) obj).getDataPackage() != null &&
				!((MIRNamespaceElement) obj).getDataPackage().getName().isEmpty())
			name = getXMLName(((MIRNamespaceElement) obj).getDataPackage()) + "." + getXMLName(obj);
		else
			name = getXMLName(obj);
		
		// HashSet.add returns false on a duplicate, which starts the counter loop; the loop ends
		// at the first free suffix.
		if(!xsdRootElementsUniqueNames.add(new String(name))){
			int c = 1;
			
			do{
				String uniquename = name + "_" +  Integer.toString(c++);
				if(xsdRootElementsUniqueNames.add(new String(uniquename))){
					name = uniquename;
					break;
				}
			}while(true);
		}

		oud.xsdRootElementUniqueName = name;
		
		return name; 
	}
	
	/**
	 * Classes and business rules take their root element name plus Type, so Sales.Customer gives
	 * Sales.CustomerType; building it also fixes the element name if none exists yet. Derived
	 * types use their sanitized name. Type names are deduplicated in their own set with the same
	 * _n scheme and cached per object.
	 */
	private String getXSDRootTypeUniqueName(MIRModelObject obj){
		ObjectUserData oud = getObjectUserData(obj);
		
		if (oud.xsdRootTypeUniqueName != null)
			return oud.xsdRootTypeUniqueName;
		
		String name;
		
		if(obj.getElementType() == 13 || obj.getElementType() == 100){
			String adjname = oud.xsdRootElementUniqueName;
			if(oud.xsdRootElementUniqueName == null){
				adjname = getXSDRootElementUniqueName(obj);
			}
			name = adjname + "Type";
		}
		else{
			name = getXMLName(obj);
		}
		
		if(!xsdTypesUniqueNames.add(new String(name))){
			int c = 1;
			
			do{
				String uniquename = name + "_" +  Integer.toString(c++);
				if(xsdTypesUniqueNames.add(new String(uniquename))){
					name = uniquename;
					break;
				}
			}while(true);
		}		
		
		oud.xsdRootTypeUniqueName = name;
		
		return name;
	}
	
	/**
	 * Runs the preprocessing passes in a fixed order: generalizations, then associations, then
	 * classes. preProcessClass depends on the first pass because it reads hasGen and leaves alone
	 * attributes already renamed there.
	 */
	private void preProcessModelElements(MIRStoreModel model) throws MIRException{
		// generalizations
		SortedSet<MIRGeneralization> generalizations = new TreeSet<MIRGeneralization>(new Comparator<MIRGeneralization>(){
			// generalization that has an upper generalization follows
			// generalization that has no upper generalization
			// generalizations of the same kind are sorted by name
			@Override
			public int compare(MIRGeneralization o1, MIRGeneralization o2) {
				// Root generalizations score -1 and nested ones 1, so roots are processed first.
				// Nested generalizations are reached by recursion from their roots and are later
				// found already marked.
				int g1 = hasUpperGeneralization(o1);
				int g2 = hasUpperGeneralization(o2);
				
				if(g1 > g2) 
					return 1;
				else
					if(g1 < g2) 
						return -1;
					else {
						// A comparator result of 0 would make the TreeSet drop one of two distinct
						// generalizations that share a name, which the fallback prevents.
						int c = o1.getName().compareTo(o2.getName());
						// same name: keep both, using the objects' own ordering
						return c != 0 ? c : ((Comparable) o1).compareTo(o2);
					}
			}
			
			private int hasUpperGeneralization(MIRGeneralization g){
				// the exportable supertype class is itself a subtype in another generalization
				for(Iterator<MIRGeneralizationRole> it = g.getSupertypeGeneralizationRoleIterator(); it.hasNext();){
					MIRGeneralizationRole r = it.next();
					if(r != null && isExportableClassifier(r.getAssociatedClass()))
						for(Iterator<MIRGeneralizationRole> it_p = r.getAssociatedClass().getGeneralizationRoleIterator(); it_p.hasNext();){
							
							if(it_p.next().getSubtypeOfGeneralization() != null)
								return 1;
						}
				}	
				
				return -1;
			}
		});
		
		ObjectCollector oc = new ObjectCollector(new short[]{16}); 
		model.depthTraversal(oc);
		
		generalizations.addAll((Set<MIRGeneralization>) (Set) oc.getObjects());

		for( MIRGeneralization g : generalizations){
			// Each root starts with empty class and name sets; the recursion inside passes them
			// on.
			preProcessGeneralization(g, new HashSet<MIRClass>(), new HashSet<String>());
		}
		
		
		Set<MIRAssociation> assocs = (Set<MIRAssociation>) (Set) (new ObjectCollector(new short[]{17})).collect(model);
		
		for(MIRAssociation assoc : assocs)
			preProcessAssociation(assoc);
		
		Set<MIRClass> classes = (Set<MIRClass>) (Set) (new ObjectCollector(new short[]{13})).collect(model);
		
		for(MIRClass mirc : classes){
			preProcessClass(mirc);
		}
		
	}
	
	/**
	 * Preprocesses one generalization and, recursively, the generalizations below it.
	 * exported_classes collects the classes placed in the current tree. feature_names holds the
	 * attribute names already present in the inherited content and is used to rename clashing
	 * child attributes.
	 */
	private void preProcessGeneralization(MIRGeneralization g, HashSet<MIRClass> exported_classes, HashSet<String> feature_names ){
		ObjectUserData oud = getObjectUserData(g);
		
		// Each generalization is handled at most once; later visits from the sorted loop or from
		// recursion return here.
		if (oud.isExported)
			return;
		else
			oud.isExported = true;
		
		Iterator<MIRGeneralizationRole> iter_gr;
		
		MIRGeneralizationRole	gr;
		MIRClass				pclass;
		ObjectUserData			poud;
		
		// Parent class of generalization
		gr = g.getSupertypeGeneralizationRoleIterator().next();
		// Only the first supertype role is read. A non-exportable parent ends the whole
		// generalization and leaves its children unmarked.
		pclass = gr.getAssociatedClass();
		if (!isExportableClassifier(pclass))
		{
			return;
		}
		poud = getObjectUserData(pclass);
		
		MIRClass		tclass;
		ObjectUserData	toud;
		ArrayList<MIRClass> ordered_children = new ArrayList<MIRClass>();
		
		// extract children
		iter_gr = g.getSubtypeGeneralizationRoleIterator();
		while (iter_gr.hasNext())
		{
			gr = iter_gr.next();
			tclass = gr.getAssociatedClass();
			if (!isExportableClassifier(tclass))
				continue;
			
			toud = getObjectUserData(tclass);
			// A child already placed under another generalization keeps its first parent; this
			// generalization is reported and not modelled as inheritance.
			if (toud.hasGen)
			{
				MBE_TMDM.WRN_EXPORT_GENERALIZATION_AS_ASSOCIATION.log(MIRBridgeLib.getPhysicalName(tclass),MIRBridgeLib.getPhysicalName(g));
				continue;
			}
			toud.hasGen = true;
			toud.parentGenClass = pclass;
			// The root is the first parent that has no topGenClass of its own. With A over B over
			// C, A's generalization sets B.topGenClass to A and marks A as top. When recursion
			// reaches B's generalization, C takes A from B.
			if (poud.topGenClass == null) {
				toud.topGenClass = pclass;
				poud.isTopGenClass = true;
			} else {
				toud.topGenClass = poud.topGenClass;
			}

			ordered_children.add(tclass);
			
			exported_classes.add(tclass);
		}
		
		Iterator<MIRKey>         ik;
		Iterator<MIRFeature>     iter_f;
		
		MIRForeignKey            fk;
		MIRCandidateKey          pk;
		
		// for the top parent class, collect its attribute names
		// and skip its foreign keys that reference the class itself
		if (poud.isTopGenClass)
		{
			// process top class
			for (iter_f = ((SortedSet<MIRFeature>) (SortedSet) pclass.getFeatures()).iterator(); iter_f.hasNext();)
			{
				MIRFeature mf = iter_f.next();

				if (mf.getElementType() != 14)
					continue;
				feature_names.add(MIRBridgeLib.getPhysicalName(mf));
			}
			
			for (ik = pclass.getKeyIterator(); ik.hasNext();)
			{
				MIRKey mk = ik.next();
				
				if (mk.getElementType() != 22)
					continue;
				
				fk = (MIRForeignKey) mk;
				
				// A foreign key from the top class to itself is marked skipped, so isExportableKey
				// and getForeignKeys ignore it from then on.
				if (pclass == fk.getCandidateKey().getAssociatedClass())
					getObjectUserData(fk).isSkipped = true;
			}
		}
		
		// the top parent keeps the primary key attributes that are not foreign key attributes
		if (ordered_children.size() > 0)
		{
			// The parent joins the class set only when at least one child was accepted, and
			// poud.hasGen is also set only in that case.
			exported_classes.add(pclass);
			
			if (poud.isTopGenClass)
			{
				pk = pclass.getPrimaryCandidateKey();
				
				if (isExportableKey(pk))
				{
					ArrayList<MIRAttribute> pattrs = getOrderedAttributes(pk);
					
					MIRAttribute  attr;
					
					for (Iterator<MIRAttribute> ia = pattrs.iterator(); ia.hasNext();)
					{
						attr = ia.next();
						
						// Foreign key columns are left out. A key made only of foreign key columns
						// therefore leaves pkAttributes empty, and a surrogate Id is generated.
						if (isForeignKey(attr))
							continue;
						
						poud.pkAttributes.add(attr);
					}
				}
			}

			MIRClass	child;
			MIRAttribute attr;
			
			// extract children's attributes
			for (Iterator<MIRClass> ic = ordered_children.iterator(); ic.hasNext();)
			{
				child = ic.next();
				toud = getObjectUserData(child);
				
				// keep the primary key attributes migrated from the exported classes
				pk = child.getPrimaryCandidateKey();
				
				for (Iterator<MIRAttribute> ia = getOrderedAttributes(pk).iterator(); ia.hasNext();)
				{
					attr = ia.next();
					
					// A child key attribute with no usable foreign key cannot come from the
					// parent, so it is dropped with a warning.
					if (getForeignKeys(attr).size() == 0)
					{
						MBE_TMDM.WRN_SKIPPING_ATTRIBUTE.log(MIRBridgeLib.getPhysicalName(child),MIRBridgeLib.getPhysicalName(attr), MIRBridgeLib.getPhysicalName(pk));
						
						continue;
					}
					
					// Only attributes that migrated from a class of this tree stay. This keeps the
					// child's key on the same fields as its ancestors.
					if (!isAttributeMigratedFromClasses(attr, exported_classes))
						continue;
					
					toud.pkAttributes.add(attr);
				}
			}
			
			MIRAttribute mirattr;
			ArrayList<MIRAttribute> renamedAttrs;
			for (Iterator<MIRClass> ic = ordered_children.iterator(); ic.hasNext();)
			{
				child = ic.next();
				toud = getObjectUserData(child);
				
				// rename attributes whose names clash with inherited ones
				renamedAttrs = new ArrayList<MIRAttribute>();
				
				// Non-key attributes whose physical name is already in feature_names are queued
				// for renaming. A successful add also records the name, so later children see it
				// as taken.
				for (iter_f = ((SortedSet<MIRFeature>) (SortedSet) child.getFeatures()).iterator(); iter_f.hasNext();)
				{
					MIRFeature mf = iter_f.next();
                        
					if (mf.getElementType() != 14)
						continue;
					
					attr = (MIRAttribute) mf;
					
					// primary key attributes keep their names
					if (toud.pkAttributes.contains(attr))
						continue;
					
					if(!feature_names.add(MIRBridgeLib.getPhysicalName(attr)))
						renamedAttrs.add(attr);
				}
				
				for (Iterator<MIRAttribute> it = renamedAttrs.iterator(); it.hasNext();)
				{
					mirattr = it.next();
					
					String new_name_base = MIRBridgeLib.getPhysicalName(mirattr);
					String new_name;
					
					int c = 1;
					
					// Tries name_1, name_2 and so on until feature_names accepts one; an inherited
					// Status makes the child's Status become Status_1.
					do {
						new_name = new_name_base + "_" +  Integer.toString(c++);
						if (feature_names.add(new_name))
							break;
					} while (true);
					
					ObjectUserData mirattroud = getObjectUserData(mirattr);

					// getXMLName later returns this stored name for the attribute, and
					// preProcessClass skips attributes that already carry one.
					mirattroud.xsdElementUniqueName = getXMLName(new_name);
					mirattroud.xsdAttributesUniqueNames.add(mirattroud.xsdElementUniqueName);
					
					MBE_TMDM.WRN_RENAMING_ATTRIBUTE_OF_CHILD_ENTITY.log(MIRBridgeLib.getPhysicalName(mirattr), mirattroud.xsdElementUniqueName, MIRBridgeLib.getPhysicalName(mirattr.getClassifier()));
				
				}
			}
			
			poud.hasGen = true;
		}
		
		// recursion into the generalizations where the children are supertypes
		for (Iterator<MIRClass> ic = ordered_children.iterator(); ic.hasNext();)
		{
			MIRClass child = ic.next();
			
			for (Iterator<MIRGeneralizationRole> removers = child.getGeneralizationRoleIterator(); removers.hasNext();)
			{
				MIRGeneralizationRole		remover = removers.next();
				MIRGeneralization       sonOfG = remover.getSupertypeOfGeneralization();
				
				if (sonOfG != null) {
					// Each nested generalization gets its own copy of feature_names, so names
					// added in one branch do not force renames in a sibling branch.
					// exported_classes stays shared.
					preProcessGeneralization(sonOfG, exported_classes, new HashSet<String>(feature_names));
				}
			}
		}
		
	}
	
	/**
	 * For a binary association whose two ends are both many and whose classes are both exportable,
	 * each class records the other. printClassifierComplexType can then add a collection of
	 * references to the partner.
	 */
	private void preProcessAssociation(MIRAssociation assoc){
		ObjectUserData soud, toud;
		
		MIRClass sclass;
		MIRClass tclass;
		
		MIRAssociationRole src_role = MIRBridgeLib.findSourceRole(assoc);
		MIRAssociationRole tgt_role = MIRBridgeLib.findReverseRole(src_role);
		
		sclass = src_role.getAssociatedClass();
		tclass = tgt_role.getAssociatedClass();
		
		if (isManyToMany(assoc) && assoc.getAssociationRoleCount() == 2 && isExportableClassifier(sclass) && isExportableClassifier(tclass)) {
			soud = getObjectUserData(sclass);
			toud = getObjectUserData(tclass);
			
			soud.isManyToMany = true;
			toud.isManyToMany = true;
			soud.mtmParentClass = tclass;
			toud.mtmParentClass = sclass;
		}
	}
	
	/**
	 * Marks link classes as skipped, fills pkAttributes for classes outside any generalization,
	 * and gives each attribute a name that is unique within its class.
	 */
	private void preProcessClass(MIRClass mirc){
		ObjectUserData oud = getObjectUserData(mirc);
		
		Iterator<MIRAssociationRole> it = mirc.getAssociationRoleIterator();
		
		// A class at design level 2 with exactly two association roles, both many and each in a
		// two-role association, is skipped and produces no output. Returning here also leaves its
		// attributes without assigned names.
		if (mirc.getDesignLevel() == 2 && mirc.getAssociationRoleCount() == 2) {
			MIRAssociationRole role1 = it.next();
			MIRAssociationRole role2 = it.next();
			
			if (MIRBridgeLib.isMultiplicityMany(role1) && MIRBridgeLib.isMultiplicityMany(role2)) {
				MIRAssociation assoc1 = role1.getAssociation();
				MIRAssociation assoc2 = role2.getAssociation();
				
				if (assoc1.getAssociationRoleCount() == 2 && assoc2.getAssociationRoleCount() == 2) {
					oud.isSkipped = true;
					return;
				}
			}
		}
		
		// Classes in a generalization already got their key attributes in preProcessGeneralization
		// and are not touched here.
		if (!oud.hasGen) {
			MIRCandidateKey pk = mirc.getPrimaryCandidateKey();
			
			if (isExportableKey(pk)) {
				ArrayList<MIRAttribute> pattrs = getOrderedAttributes(pk);
				
				MIRAttribute	attr;
				
				for (Iterator<MIRAttribute> ia = pattrs.iterator(); ia.hasNext();) {
					attr = ia.next();
					
					if (isForeignKey(attr))
						continue;
					
					oud.pkAttributes.add(attr);
				}
			}
		}
		
		for (MIRFeature f : (List<MIRFeature>) (List) mirc.getFeatureByPosition()) {
			if (f.getElementType() != 14)
				continue;
			
			MIRAttribute attr = (MIRAttribute) f;
			ObjectUserData oud_attr = getObjectUserData(attr);
			
			// Attributes renamed during generalization preprocessing keep that name.
			if (oud_attr.xsdElementUniqueName != null)
				continue;
			
			String name = getXMLName(attr);
			
			// Names that clash after sanitizing get suffixes: "a b" and "a?b" both become "a_b",
			// so the second becomes "a_b_1".
			if (!oud.xsdAttributesUniqueNames.add(name)) {
				int c = 1;
				do {
					String uniquename = name + "_" +  Integer.toString(c++);
					
					if (oud.xsdAttributesUniqueNames.add(uniquename)) {
						name = uniquename;
						break;
					}
				} while(true);
			}
			
			oud_attr.xsdElementUniqueName = name;
		}
	}
	
	/**
	 * Any non-null design package is accepted.
	 */
	private boolean isExportableDesignPackage(MIRDesignPackage pkg){
		if (pkg == null)
			return false;
 		
		return true;
	}
	
	/**
	 * A class is exportable when its namespace passes the isInstanceOf check that guards the cast
	 * to MIRDesignPackage, and the class is not marked skipped.
	 */
	private boolean isExportableClassifier(MIRClass mirc){
		if(mirc == null)
			return false;
		
		MIRNamespace ns = mirc.getNamespace();
		
 		if(ns == null || !ns.isInstanceOf((short) 9) || !isExportableDesignPackage((MIRDesignPackage) ns))
			return false;
		
 		ObjectUserData oud = getObjectUserData(mirc);
 		
 		if (oud.isSkipped)
 			return false;
 		
		return true;
	}
	
	private boolean isExportableFeature(MIRAttribute attr){
		if(attr == null)
			return false;
		
		ObjectUserData oud = getObjectUserData(attr);
		
		if (oud.isSkipped)
			return false;
		
		return true;
	}
	
	/**
	 * A key is exportable when it is not skipped, belongs to an exportable class and has at least
	 * one exportable attribute. A candidate key must also be the primary key of some class. A
	 * foreign key needs an exportable referenced key with the same count of exportable attributes,
	 * so a two-column foreign key pointing at a one-column primary key is rejected.
	 */
	private boolean isExportableKey(MIRKey key){
		if (key == null)
			return false;
		
		ObjectUserData oud = getObjectUserData(key);
		
		if (oud.isSkipped) {
			return false;
		}
		
		if (!isExportableClassifier(key.getAssociatedClass()))
			return false;
		
		ArrayList<MIRAttribute> attrs = getOrderedAttributes(key);
		
		if (attrs.size() == 0)
			return false;
		
		boolean keyFits = true;
		
		if (key.getElementType() == 21) {
			MIRCandidateKey pk = (MIRCandidateKey) key;
			
			if (pk.getPrimaryOfClass() == null)
				keyFits = false;
		} else if (key.getElementType() == 22) {
			MIRForeignKey     fk = (MIRForeignKey) key;
			MIRCandidateKey   pk = fk.getCandidateKey();
			
			if (!isExportableKey(pk))
				keyFits = false;
			
			if (getOrderedAttributes(pk).size() != attrs.size())
				keyFits = false;
		}
		
		return keyFits;
	}
	
	/**
	 * Types are exportable unless null or marked skipped.
	 */
	private boolean isExportableType(MIRType type){
		if(type == null)
			return false;
		
		ObjectUserData oud = getObjectUserData(type);
		
		if (oud.isSkipped)
			return false;
		
		return true;
	}
	
	/**
	 * Only business rules whose getType returns 1 are treated as enumeration tables.
	 */
	private boolean isExportableEnumerationTable(MIRBusinessRule rule){
		if(rule == null)
			return false;
		
		if(rule.getType() != 1)
			return false;
		
		return true;
	}
	
	/**
	 * An attribute points to an enumeration table only in ENUM_XSD_ELEMENT mode. It must be
	 * neither a foreign key column nor a key attribute of its class, and at least one associated
	 * business rule must qualify. Such attributes are typed xsd:string and annotated as references
	 * to the table.
	 */
	private boolean isExportableAttributeEnumerationTable(MIRAttribute attr){
		if(attr == null)
			return false;
		
		boolean isEnumTable = false;

		ObjectUserData oud = getObjectUserData(attr.getClassifier());
		
		if(bo_enumeration.equals(MBE_TMDM.BP_ENUMERATIONS__ENUM_XSD_ELEMENT.getId()) && 
		   getForeignKeys(attr).size() == 0 && !oud.pkAttributes.contains(attr)) {
			for(Iterator<MIRBusinessRule> it = attr.getAssociatedBusinessRuleIterator(); it.hasNext();){
				if (this.isExportableEnumerationTable(it.next())) {
					isEnumTable = true;
					break;
				}
			}
		}
		
		return isEnumTable;
	}
	
	/**
	 * Counts column pairs in which both the child and the parent attribute are exportable. On
	 * reaching two, it answers whether the parent class is exportable. A key with zero or one such
	 * pair is not composite.
	 */
	private boolean hasCompositeForeignKey(MIRForeignKey fk){
		if(fk == null)
			return false;
		
		MIRAttribute attr;
		MIRAttribute p_attr;
		
		int expAttrCount = 0;
		
		for(Iterator<MIRAttribute> ia = fk.getAttributeIterator(); ia.hasNext();){
			attr = ia.next();
			
			if(!isExportableFeature(attr))
				continue;
			
			p_attr = MIRBridgeLib.findParentAttribute(attr, fk);
			
			if(!isExportableFeature(p_attr))
				continue;
			
			expAttrCount++;
			
			if(expAttrCount == 2){
				MIRClass p_mirc = (MIRClass) p_attr.getClassifier(); 
				return isExportableClassifier(p_mirc);
			}
		}
		
		return false;
	}
	
	/**
	 * Writes an element's xsd:annotation: foreign key appinfo first, then a label from the name,
	 * then a description that falls back to the comment when empty. Empty texts are left out, and
	 * each source ends with the language option.
	 */
	private void printAnnotations(MIRModelObject obj) throws IOException, MIRException{
		String name;
		String desc;
		
		name = obj.getName();
		desc = obj.getDescription();
		
		if(desc.isEmpty())
			desc = obj.getComment();

        xsdWriter.writeStartElement("xsd:annotation");
        
        printForeignKey(obj);

        if(!name.isEmpty()){
        	printAnnotation("X_Label_" + bo_language, name);
        }
        
        if(!desc.isEmpty()){
        	printAnnotation("X_Description_" + bo_language, desc);
        }

        xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes one appinfo entry: the source attribute names the kind of entry and the text content
	 * carries its value.
	 */
	private void printAnnotation(String source, String para) throws IOException{
        xsdWriter.writeStartElement("xsd:appinfo");
        xsdWriter.writeAttribute("source", source);
        xsdWriter.writeCharacters(para);
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes a named simple type for a derived type. It restricts the supertype's simple type only
	 * when that supertype is an exportable, user-defined derived type in topLevelElements with the
	 * same data type and compatible length; otherwise it restricts the XSD primitive directly.
	 * Lengths are compatible when either is 0 or both match, so length 20 under 0 derives, while
	 * 10 under 20 does not.
	 */
	private void printDomain(MIRDerivedType type) throws IOException, MIRException{
		if(!isExportableType(type))
			return;
		
		// check for domain inheritance
		MIRType supertype = type.getDerivedFromConcreteType();
		
		if (supertype != null && (!isExportableType(supertype) || supertype.getElementType() != 5 ||
			!supertype.getUserDefined() || !topLevelElements.contains(supertype) ||
			!type.getDataType().equals(supertype.getDataType()) ||
			(!(type.getLength() == 0 || supertype.getLength() == 0) && type.getLength() != supertype.getLength()))) {
			// derivation needed but not possible
			supertype = null;
		}
		
		// simple type
		String xsd_name = getXSDRootTypeUniqueName(type);
		
        xsdWriter.writeStartElement("xsd:simpleType");
        xsdWriter.writeAttribute("name", xsd_name);       
        
        xsdWriter.writeStartElement("xsd:restriction");
        
        if (supertype == null) {
            xsdWriter.writeAttribute("base", getXSDDataType(type, true));
        } else {
            xsdWriter.writeAttribute("base", getXSDRootTypeUniqueName(supertype));
        }
        
        printConstraints(type);
        
        xsdWriter.writeEndElement();
        
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Adds facets under the restriction. A positive length becomes maxLength for strings and
	 * base64Binary, or totalDigits for numerics other than float and double; other types get no
	 * length facet. Listed values become xsd:enumeration facets only in ENUM_XSD_ENUMERATION mode.
	 */
	private void printConstraints(MIRDerivedType type) throws IOException, MIRException{
        String xsd_type = getXSDDataType(type, true);
		
		if(type.getLength() > 0){
			if (MIRBaseTypeList.isMIRString(type.getDataType()) || xsd_type.equals("xsd:base64Binary")) {
				xsdWriter.writeStartElement("xsd:maxLength");
				xsdWriter.writeAttribute("value", Integer.toString(type.getLength()));
				xsdWriter.writeEndElement();
    		} else if (MIRBaseTypeList.isMIRNumeric(type.getDataType()) && (!xsd_type.equals("xsd:float") && !xsd_type.equals("xsd:double"))) {
				xsdWriter.writeStartElement("xsd:totalDigits");
				xsdWriter.writeAttribute("value", Integer.toString(type.getLength()));
				xsdWriter.writeEndElement();
			}
		}
		
		if(bo_enumeration.equals(MBE_TMDM.BP_ENUMERATIONS__ENUM_XSD_ENUMERATION.getId())){
			MIRTypeValue value;
			
			for(Iterator<MIRTypeValue> it = ((List<MIRTypeValue>) (List) type.getTypeValueByPosition()).iterator(); it.hasNext();){
				value = it.next();
				xsdWriter.writeStartElement("xsd:enumeration");
				xsdWriter.writeAttribute("value", value.getValue());
				xsdWriter.writeEndElement();
			}
		}
	}
	
	/**
	 * Writes a unique constraint on a generated Id field for a class without key attributes. In a
	 * generalization, the field is named after the top class, which declares it in its sequence.
	 * So for top class Party and subclass Person, the constraint named Person selects PartyId.
	 */
	private void printSurrogateKey(MIRClass mirc) throws IOException{
		String xsd_name = getXSDRootElementUniqueName(mirc);
		
		MIRClass toplevel = getObjectUserData(mirc).topGenClass;
		
		String sk_name;
		
		if (toplevel != null) {
			sk_name = getXSDRootElementUniqueName(toplevel) + "Id";
		} else {
			sk_name = xsd_name + "Id";
		}
		
        xsdWriter.writeStartElement("xsd:unique");
        xsdWriter.writeAttribute("name", xsd_name);

		xsdWriter.writeStartElement("xsd:selector");
        xsdWriter.writeAttribute("xpath", ".");
        xsdWriter.writeEndElement();

        xsdWriter.writeStartElement("xsd:field");
        xsdWriter.writeAttribute("xpath", sk_name);
        xsdWriter.writeEndElement();
        
		xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes foreign key annotations for an attribute or for a foreign key. An attribute uses only
	 * its first usable foreign key and points at ParentElement/attribute. An attribute tied to
	 * enumeration tables then points at the first qualifying rule's id field and logs a warning
	 * for the rest. A foreign key object points at the referenced class element alone.
	 */
	private void printForeignKey(MIRModelObject obj) throws IOException{
		if(obj.getElementType() == 14){
			MIRAttribute attr = (MIRAttribute) obj;
			ArrayList<MIRForeignKey> fks = getForeignKeys(attr);
			MIRForeignKey fk;
			MIRAttribute p_attr;
			String 	p_class_name;
			MIRClass p_class;
			String	p_attr_name;
			
			if(fks.iterator().hasNext()){
				fk = fks.iterator().next();
				
				p_attr = MIRBridgeLib.findParentAttribute(attr, fk);
				p_class = (MIRClass) p_attr.getClassifier();
				
				p_class_name = getXSDRootElementUniqueName(p_class);
				
				// a parent attribute that is itself a foreign key in a class without
				// primary key attributes is referenced through the surrogate Id
				if (getForeignKeys(p_attr).size() > 0 && getObjectUserData(p_class).pkAttributes.size() == 0)
					p_attr_name = getXSDRootElementUniqueName(p_class) + "Id";
				else
					p_attr_name = getXMLName(p_attr);
				
				
				printForeignKey(p_class_name + "/" + p_attr_name, fk);
			}
			
			if (isExportableAttributeEnumerationTable(attr)) {
				MIRBusinessRule rule;
				boolean explicitlyAssociatedBusinessRuleNotTraversed = true;
				
				for(Iterator<MIRBusinessRule> it = attr.getAssociatedBusinessRuleIterator(); it.hasNext();){
					rule = it.next();
					
					if(!isExportableEnumerationTable(rule))
						continue;
					
					if (explicitlyAssociatedBusinessRuleNotTraversed) {
						explicitlyAssociatedBusinessRuleNotTraversed = false;
						
						printForeignKey(getXSDRootElementUniqueName(rule) + "/id", null);
					} else {
						MBE_TMDM.WRN_SKIPPING_ENUMERATION.log(MIRBridgeLib.getPhysicalName(attr), MIRBridgeLib.getPhysicalName(attr.getClassifier()), MIRBridgeLib.getPhysicalName(rule));
					}
				}
			}
		} else if(obj.getElementType() == 22) {
			MIRForeignKey fk = (MIRForeignKey) obj;
			
			MIRCandidateKey pk = fk.getCandidateKey();
			MIRClass p_class = (MIRClass) pk.getAssociatedClass();
			
			printForeignKey(getXSDRootElementUniqueName(p_class), fk);
		}
	}
	
	/**
	 * Every reference gets X_ForeignKey, plus X_ForeignKey_NotSep set to false. When the key
	 * belongs to an aggregation association, X_ForeignKeyInfo and X_Retrieve_FKinfos are added
	 * too. A null key, as passed for enumeration and many-to-many references, skips that part.
	 */
	private void printForeignKey(String p_class_name, MIRForeignKey fk) throws IOException{
		printAnnotation("X_ForeignKey", p_class_name);
		
		printAnnotation("X_ForeignKey_NotSep", "false");
		
        if (fk != null && fk.getAssociationRole() != null && fk.getAssociationRole().getAssociation().getAggregation())
        {
            printAnnotation("X_ForeignKeyInfo", p_class_name);
            printAnnotation("X_Retrieve_FKinfos", "true");
        }
	}
	
	/**
	 * Writes the class's xsd:unique constraint with one xsd:field per key attribute, in
	 * pkAttributes order. With no key attributes, the surrogate constraint is written instead.
	 */
	private void printCandidateKey(MIRClass mirc) throws IOException{
		ObjectUserData oud = getObjectUserData(mirc);
		
		if(oud.pkAttributes.size() == 0){
			printSurrogateKey(mirc);
			return;
		}
		
		String			uk_name;
		MIRAttribute	attr;
		String			field_xpath;
		
		uk_name = getXSDRootElementUniqueName(mirc);
		
        xsdWriter.writeStartElement("xsd:unique");
        xsdWriter.writeAttribute("name", uk_name);
        
        xsdWriter.writeStartElement("xsd:selector");
        xsdWriter.writeAttribute("xpath", ".");
        xsdWriter.writeEndElement();
        
		for(Iterator<MIRAttribute> ia = oud.pkAttributes.iterator(); ia.hasNext();){
			attr = ia.next();
			field_xpath = getXMLName(attr);
			xsdWriter.writeStartElement("xsd:field");
	        xsdWriter.writeAttribute("xpath", field_xpath);
	        xsdWriter.writeEndElement();
		}
		
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes the named complex type for a class. The shape is chosen from the generalization facts
	 * recorded during preprocessing.
	 */
	private void printClassifierComplexType(MIRClass mirc) throws IOException, MIRException{
		String class_element_name = getXSDRootElementUniqueName(mirc);
		String class_type_name = getXSDRootTypeUniqueName(mirc);
		
		// complex type
        xsdWriter.writeStartElement("xsd:complexType");
        xsdWriter.writeAttribute("name", class_type_name);
        
        // content is a sequence for the top class of a generalization,
        // an extension of the parent type for a subclass,
        // and an "all" group otherwise
        Iterator<MIRAttribute>		ie;
        
        ObjectUserData oud = getObjectUserData(mirc);
        
        if(oud.isTopGenClass){
			// is top parent
            xsdWriter.writeStartElement("xsd:sequence");
            // add Id field
        	if (oud.pkAttributes.size() == 0)
        		printFeatureElement(class_element_name + "Id", "xsd:string", "", null);
            
            // The surrogate Id is declared only here on the top class, and subclasses inherit it
            // through the extension. This loop calls printFeature for each attribute, so composite
            // foreign keys are not merged as they are in printFeatures.
            for(ie = ((List<MIRAttribute>) (List) mirc.getFeatureByPosition()).iterator(); ie.hasNext();){
            	printFeature(ie.next());
            }
            xsdWriter.writeEndElement();
            
        } else if(oud.parentGenClass != null){
        	MIRClass parentclass = oud.parentGenClass;
        	//extends complex type
            xsdWriter.writeStartElement("xsd:complexContent");
            xsdWriter.writeStartElement("xsd:extension");
            xsdWriter.writeAttribute("base", getXSDRootTypeUniqueName(parentclass));
            xsdWriter.writeStartElement("xsd:sequence");
            
            ArrayList<MIRClass> pclasses;
            for(ie = ((List<MIRAttribute>) (List) mirc.getFeatureByPosition()).iterator(); ie.hasNext();){
            	MIRAttribute attr = ie.next();
            	
            	// skip foreign keys only in its parent generalizations
            	pclasses = getParentClasses(attr);
            	
            	// Attributes whose foreign key reaches the direct parent are already in the base
            	// type and are left out; foreign keys to other classes stay.
            	if (pclasses.contains(parentclass))
            		continue;
            	
            	printFeature(attr);
            }
            
            xsdWriter.writeEndElement();
            
            xsdWriter.writeEndElement();
            xsdWriter.writeEndElement();
        }
        else{
			// is complex content
            xsdWriter.writeStartElement("xsd:all");
            // add Id field
            if(oud.pkAttributes.size() == 0)
            	printFeatureElement(class_element_name + "Id", "xsd:string", "", null);
            
			// In the all group, the many-to-many collection follows the ordinary attributes.
			printFeatures(mirc);
			
			if(oud.isManyToMany && oud.mtmParentClass != null)
				printManyToManyFeature(mirc);
			
            xsdWriter.writeEndElement();
        }
		 
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes the root element for a class, putting its annotation before its unique constraint,
	 * which is the order XSD requires inside xsd:element.
	 */
	private void printClassifierElement(MIRClass mirc) throws IOException, MIRException{
		String class_element_name = getXSDRootElementUniqueName(mirc);
		String class_type_name = getXSDRootTypeUniqueName(mirc);
		
        xsdWriter.writeStartElement("xsd:element");
        xsdWriter.writeAttribute("name", class_element_name);
        xsdWriter.writeAttribute("type", class_type_name);
        
        printAnnotations(mirc);

        printCandidateKey(mirc);
        
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Shared element writer: an empty name writes nothing, an empty type or min_occur omits that
	 * attribute, and a null obj skips annotations.
	 */
	private void printFeatureElement(String name, String type, String min_occur, MIRModelObject obj) throws IOException, MIRException{
		if(name.isEmpty())
			return;
		
        xsdWriter.writeStartElement("xsd:element");
        
        xsdWriter.writeAttribute("name", name);
        if(!type.isEmpty())
        	xsdWriter.writeAttribute("type", type);
        if(!min_occur.isEmpty())
        	xsdWriter.writeAttribute("minOccurs", min_occur);
        if(obj != null)
        	printAnnotations(obj);
        
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Writes the attributes of a class outside any generalization. Only an attribute's first
	 * usable foreign key is kept, and later ones are logged. If that key is composite, one element
	 * named after all its columns replaces the attribute; otherwise the attribute is written as
	 * usual.
	 */
	private void printFeatures(MIRClass mirc) throws IOException, MIRException{		
		Iterator<MIRAttribute> iter_attr;	
		MIRAttribute attr;
		
		for(iter_attr = ((List<MIRAttribute>) (List) mirc.getFeatureByPosition()).iterator(); iter_attr.hasNext();){
			attr = iter_attr.next();
			
			ArrayList<MIRForeignKey>   fks = getForeignKeys(attr);
			ArrayList<MIRForeignKey> accfks = new ArrayList<MIRForeignKey>();
			
			if (fks.size() > 0)
			{
				// only the first foreign key of the attribute is exported
				for (int i = 0, il = fks.size(); i < il; ++i)
				{
					MIRForeignKey fk        = fks.get(i);
					
					if (i == 0)
						accfks.add(fk);
					else
					{
						MBE_TMDM.WRN_REMOVING_FOREIGN_KEY.log(MIRBridgeLib.getPhysicalName(attr), MIRBridgeLib.getPhysicalName(mirc), MIRBridgeLib.getPhysicalName(fk));
					}
				}
				
				// Only index 0 can occur here, since accfks holds just the first key.
				for (int i = 0, il = accfks.size(); i < il; ++i)
				{
					MIRForeignKey fk = accfks.get(i);
					if (i == 0)
					{
						// a composite foreign key is exported as a single element
						if (hasCompositeForeignKey(fk)){
							printFeature(fk);
						} else {
							printFeature(attr);
						}
					}
				}
			}
			else
			{
				printFeature(attr);
			}
		}
	}
	
	/**
	 * Writes one element for a composite foreign key, named by concatenating its exportable
	 * columns. Every column is marked exported, so printFeature(attr) skips the remaining columns
	 * when the loop in printFeatures reaches them.
	 */
	private void printFeature(MIRForeignKey fk) throws IOException, MIRException{
		ObjectUserData oud = getObjectUserData(fk);
		
		if (oud.isExported)
			return;
		else
			oud.isExported = true;
		
		ArrayList<MIRAttribute> attrs;
		
		attrs = new ArrayList<MIRAttribute>();
		
		MIRAttribute  attr;
		MIRAttribute  p_attr;
		
		for (Iterator<MIRAttribute> ia = ((SortedSet<MIRAttribute>) (SortedSet) fk.getAttributes()).iterator(); ia.hasNext();) {
			attr = ia.next();
			
			if (!isExportableFeature(attr))
				continue;
			
			p_attr = MIRBridgeLib.findParentAttribute(attr, fk);
			
			if (!isExportableFeature(p_attr))
				continue;
			
			ObjectUserData attr_oud = getObjectUserData(attr);
			
			attr_oud.isExported = true;
			
			attrs.add(attr);
		}
		
		printFeatureElement(getXMLName(attrs), "xsd:string", "", fk);
	}
	
	/**
	 * Writes each attribute element at most once, with minOccurs 0 for optional attributes and 1
	 * otherwise. Foreign key and enumeration attributes are typed xsd:string because they hold
	 * references. Others use their own type, which is a named simple type when user-defined or
	 * carrying listed values.
	 */
	private void printFeature(MIRAttribute attr) throws IOException, MIRException{
		if (!isExportableFeature(attr))
			return;
		
        ObjectUserData oud = getObjectUserData(attr);
		
		if (oud.isExported)
			return;
		else
			oud.isExported = true;
		
		String name, type, min_occur;
		
		name = getXMLName(attr);
		
		MIRType atype = attr.getType();
		
		if (attr.getOptional())
			min_occur = "0";
		else
			min_occur = "1";
		
		if(isForeignKey(attr) || isExportableAttributeEnumerationTable(attr))
			type = "xsd:string";
		else
			type = getXSDDataType(atype, false);
		
		printFeatureElement(name, type, min_occur, attr);
	}
	
	/**
	 * Adds a collection for a many-to-many partner: an element named after the partner plus s, so
	 * Product gives Products. It holds an unbounded sequence of optional Product string references
	 * annotated as foreign keys to Product.
	 */
	private void printManyToManyFeature(MIRClass mirc) throws IOException, MIRException{
		String tclass_name;
		MIRClass tclass = getObjectUserData(mirc).mtmParentClass;
		tclass_name = getXSDRootElementUniqueName(tclass);
		
        xsdWriter.writeStartElement("xsd:element");
        xsdWriter.writeAttribute("name", tclass_name + "s"); // plural name of the collection element
        
        xsdWriter.writeStartElement("xsd:complexType");
        xsdWriter.writeStartElement("xsd:sequence");
        
        xsdWriter.writeStartElement("xsd:element");
        xsdWriter.writeAttribute("name", tclass_name);
        xsdWriter.writeAttribute("type", "xsd:string");
        xsdWriter.writeAttribute("minOccurs", "0");
        xsdWriter.writeAttribute("maxOccurs", "unbounded");

        xsdWriter.writeStartElement("xsd:annotation");
        printForeignKey(tclass_name, null);
        xsdWriter.writeEndElement();

        xsdWriter.writeEndElement();        
        
        xsdWriter.writeEndElement();
        xsdWriter.writeEndElement();

        xsdWriter.writeEndElement();
	}
	
	/**
	 * Each exportable class is written once: its type first, then the root element that refers to
	 * it.
	 */
	private void printClassifier(MIRClass mirc) throws IOException, MIRException{
		if(!isExportableClassifier(mirc))
			return;
		
		if (getObjectUserData(mirc).isExported)
			return;
		else
			getObjectUserData(mirc).isExported = true;
		
		printClassifierComplexType(mirc);
		printClassifierElement(mirc);
	}
	
	/**
	 * Writes an enumeration table as a complex type with a required id and an optional value and
	 * description. It also writes a root element with a unique constraint on id, which the Rule/id
	 * references from attributes point at.
	 */
	private void printEnumerationTable(MIRBusinessRule br) throws IOException, MIRException{
		if(!isExportableEnumerationTable(br))
			return;
		
		String name = getXSDRootElementUniqueName(br);
		String type_name = getXSDRootTypeUniqueName(br);
		
		// complex type: id, value, desc
        xsdWriter.writeStartElement("xsd:complexType");
        xsdWriter.writeAttribute("name", type_name);
        
        xsdWriter.writeStartElement("xsd:all");
        printFeatureElement("id", "xsd:string", "1", null);
        printFeatureElement("value", "xsd:string", "0", null);
        printFeatureElement("description", "xsd:string", "0", null);
        xsdWriter.writeEndElement();
        
        xsdWriter.writeEndElement();
        
        xsdWriter.writeStartElement("xsd:element");
        xsdWriter.writeAttribute("name", name);
        xsdWriter.writeAttribute("type", type_name);
    	
        xsdWriter.writeStartElement("xsd:unique");
        xsdWriter.writeAttribute("name", name);
        
        xsdWriter.writeStartElement("xsd:selector");
        xsdWriter.writeAttribute("xpath", ".");
        xsdWriter.writeEndElement();
        
        xsdWriter.writeStartElement("xsd:field");
        xsdWriter.writeAttribute("xpath", "id");
        xsdWriter.writeEndElement();
        
        xsdWriter.writeEndElement();
        xsdWriter.writeEndElement();
	}
	
	/**
	 * Opens xsd:schema, picks the top-level objects, preprocesses, then writes classes,
	 * enumeration tables (ENUM_XSD_ELEMENT mode only) and simple types. Element order follows
	 * HashSet iteration. Because unique names are assigned on first request, which clashing name
	 * gets which _n suffix depends on that order.
	 */
	private void printSchema(MIRStoreModel model) throws IOException, MIRException{
		xsdWriter.writeStartElement("xsd:schema");
		xsdWriter.writeAttribute("xmlns:xsd","http://www.w3.org/2001/XMLSchema");
        xsdWriter.writeComment("This file was generated by Talend Master Data Management (MDM) Export Model Bridge from " +
        	"Meta Integration Technology, Inc. (MITI)");
		
        MIRObject object;
        
        // collect top level elements
        ObjectCollector oc = new ObjectCollector(new short []{13, 5, 100});
        // Collects classes, derived types and business rules, as the casts below show.
        model.depthTraversal(oc);
        
        Set<MIRModelObject> nestedElements = (Set<MIRModelObject>) (Set) oc.getObjects();
        
        for(Iterator<MIRModelObject> it = nestedElements.iterator(); it.hasNext();){
        	object = it.next();

        	if(object.getElementType() == 13){
        		MIRClass clazz = (MIRClass)object;
        		// Classes must sit in a design package, derived types are kept only when
        		// user-defined or carrying values, and business rules only in ENUM_XSD_ELEMENT
        		// mode.
        		if (clazz.getNamespace() == null || !clazz.getNamespace().isInstanceOf((short) 9) || !isExportableDesignPackage((MIRDesignPackage)clazz.getNamespace()))
        			continue;
        	
        	} else if(object.getElementType() == 5) {
        		MIRDerivedType derivedtype = (MIRDerivedType)object;
        		if(derivedtype.getUserDefined() == false && derivedtype.getTypeValueCount() == 0)
        			continue;
        	} else if(object.getElementType() == 100) {
        		if(!bo_enumeration.equals(MBE_TMDM.BP_ENUMERATIONS__ENUM_XSD_ELEMENT.getId()))
        			continue;
        	}
        	
        	topLevelElements.add((MIRModelObject)object);
        }
        
        // Preprocessing runs after selection and before any element is written, since every print
        // method reads its results.
        preProcessModelElements(model);
        
        // elements
        MIRModelObject origineObject;
        for(Iterator<MIRModelObject> it = topLevelElements.iterator(); it.hasNext();){
        	origineObject = it.next();
        	
        	if(origineObject.getElementType() == 13)
        		printClassifier((MIRClass)origineObject);
        }
        
        if(bo_enumeration.equals(MBE_TMDM.BP_ENUMERATIONS__ENUM_XSD_ELEMENT.getId())){
            for(Iterator<MIRModelObject> it = topLevelElements.iterator(); it.hasNext();){
            	origineObject = it.next();
            	
            	if(origineObject.getElementType() == 100)
            		printEnumerationTable((MIRBusinessRule)origineObject);
            }
        }
        
        // type
        for(Iterator<MIRModelObject> it = topLevelElements.iterator(); it.hasNext();){
        	origineObject = it.next();
        	
        	if(origineObject.getElementType() == 5)
        		printDomain((MIRDerivedType) origineObject);
        }
	}
	
	/**
	 * Closes the schema element opened in printSchema. The finally block flushes and closes the
	 * writer even if that fails, and I/O errors become MIRException.
	 */
	private void closeDocument() throws MIRException{
		try{
			xsdWriter.writeEndElement();//close schema
		} catch(IOException ex){
			throw new MIRException(ex);
		} finally{
			try {
				xsdWriter.flush();
				xsdWriter.close();
			} catch (IOException e) {
				throw new MIRException(e);
			}
		}
	}
	
	/**
	 * Opens the output file, wraps it in a buffered UTF-8 XML writer, prepares association classes
	 * through MIRRelationalLib and writes the schema. A file that cannot be opened raises
	 * MIRException before the writer exists. The stream is closed in the finally block, and errors
	 * on that close are ignored.
	 */
	private void print(File file, MIRStoreModel model) throws MIRException{
		FileOutputStream fos = null;
		
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e1) {
			throw new MIRException(e1);
		}
		
		try {
			xsdWriter = new MIRXmlStreamWriter(new BufferedWriter(new OutputStreamWriter(fos, FileUtil.UTF8), 500), false);
			
			MIRRelationalLib.processUMLAssociationClasses(model);
			
			printSchema(model);
			closeDocument();
			
		} catch (UnsupportedEncodingException e) {
			throw new MIRException("Unsupported encoding " + utf8, e);
			
		} catch (IOException e) {
			throw new MIRException(e);
			
		} finally {
			try{
				fos.close();
			} catch (IOException ex) {}
		}
	}
	
	/**
	 * Reads the file path, enumeration mode and language. These must be set before printing,
	 * because the print methods compare bo_enumeration and append bo_language.
	 */
	private void decodeOptions(BridgeOptions opts) throws MIRException {
		bo_filePath    = opts.getValue(MBE_TMDM.BP_FILE, false);
		bo_enumeration = opts.getValue(MBE_TMDM.BP_ENUMERATIONS, false);
		bo_language    = opts.getValue(MBE_TMDM.BP_LANGUAGE, false);
	}
	
	/**
	 * Entry point: decodes the options, logs the start message, then writes the schema to the file
	 * named by bo_filePath.
	 */
	public void run(MIRStoreModel model, BridgeOptions opts, MIRMixManager manager) throws MIRException{
		decodeOptions(opts);
		
		File file = new File(bo_filePath);

		MBE_TMDM.MSG_EXPORTING.log();
		print(file, model);
	}
}
