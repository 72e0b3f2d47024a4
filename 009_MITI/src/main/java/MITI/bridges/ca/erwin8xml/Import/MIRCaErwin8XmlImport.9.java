package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStoredProcedure;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.SortedSet;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest

{
    //=========================================================
    // Data members...
    //=========================================================

    private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

	private       MIRDataTypeConverter      logicalDataTypeConverter  = null;
	private       MIRDataTypeConverter      physicalDataTypeConverter = null;
	
	private       MIRStoreModel             model     = null;
	private       MIRLogger                 log       = null;

	private HashSet<String>                 unknownTargetDatatypes     = new HashSet<String>(5);          
	
	/**
	 * Returns the base type with this name, creating it and adding it to the model only when it
	 * does not exist yet. Repeated calls therefore share one instance per name.
	 */
	private MIRBaseType getBaseType(String logicalName)
	{
		MIRType type = null;

		// Look for exiting BaseType:
		type = MIRTypeLib.getType(model, logicalName, (short)4);

		// Create non-existent type and add it to the model:
		if (type == null)
		{
			type = MIRTypeLib.createBaseType(logicalName);
			model.addType(type);
		}
		return (MIRBaseType) type;
		
	} //getBaseType()
	
	private void createLOBDerivedType(MIRDerivedType derivedType)
	{
		// Extract the size unit from the native data type, e.g. SQL_BLOB(2G)
		String sDT = derivedType.getNativeDataType();
		int nPos = sDT.indexOf(')');
		
		// Only the three LOB types are handled. nPos < 1 also covers a missing ')' (indexOf gives
		// -1) and a leading ')', either of which would make substring(nPos-1, nPos) throw.
		if (!(derivedType.getDataType().equals("SQL_BLOB")  ||
			  derivedType.getDataType().equals("SQL_CLOB")  ||
			  derivedType.getDataType().equals("SQL_NCLOB")) ||
			nPos < 1)
			return;
		
		// Only the single character before the closing parenthesis is kept as the size unit. For
		// example, "SQL_BLOB(2G)" has ')' at 11, so length becomes "G".
		String length = sDT.substring(nPos-1, nPos);
		
		// A purely numeric size such as "SQL_BLOB(100)" ends in a digit, so no property is created
		// for it.
		if (Character.isLetter(length.charAt(0)))
        {
            // Create UDP to specify additional properties for the SQL types:
            short headType = (short)5;
            String udpName = derivedType.getName();
            byte udpLength = 0;
            String vendor = "DB2";
            // This local shadows the model field, which is why the store model is passed as
            // this.model below.
            String model = "";
            String stereotype = "SQL_VARCHAR";
            boolean autocreate = true;

            MIRUdpLib.setPropertyValue(
            	MIRUdpLib.fetchPropertyType(this.model, headType, udpName, udpLength, vendor, model, stereotype, autocreate),
            	length, derivedType);

		}
		
	} //createLOBDerivedType()
	
	//---------------------------------------
	// MDD entities handling routines
	//---------------------------------------

	private void doProcessDomain(MIRDerivedType mtype, MIRDOMElement mddElem, MIRConcreteType supertype)
	{
		MIRDOMElement   mp = null;
		
		// A null supertype is replaced here, so the fallback branch below can always read its data
		// type, length and scale.
		if (supertype == null)
			// Domain not found - assume base type of the same name instead:
			supertype = getBaseType(convertLogicalTypeErwinToMIR(mtype.getName()));

		mtype.addDerivedFromConcreteType(supertype);
		
		// Initialize variables:
		String dataType = "";
		int length  = 0;
		int scale   = 0;
		String nativeDataType = "";
		
		mp = mddElem.getFirstElement(MD.e_EMX_DomainProps);

		// Process data types: we need to determine physical first, then logical to set both
		String pdt = getXMLProperty(mp, MD.e_EMX_Datatype);
		String ldt = getXMLProperty(mp, MD.e_EMX_Logical_Datatype);

		String tname = getXMLProperty(mp, MD.e_EMX_Name);
		
		// Determine physical datatype and its string width
		if (!pdt.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(pdt);
			
            dataType = retrieveDataTypeInfo(true, pt, 
            		                       physicalDataTypeConverter, 
            		                       unknownTargetDatatypes, 
            		                       tname);
            
			// Parse datatype's length/scale
            try {length = pt.getIntLength();}
            catch (NumberFormatException len) {length = 0;}
            try {scale = pt.getIntScale();}
            catch (NumberFormatException len) {scale = 0;}
            
			nativeDataType = pdt;
		}
		// Determine logical datatype if there was no physical datatype
		else if (!ldt.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(ldt);

            // Logical types pass no unknown-datatype set and no name, unlike the physical path.
            dataType = retrieveDataTypeInfo(false, pt, 
            							   logicalDataTypeConverter, null, "");

            // Parse datatype's length/scale
            try {length = pt.getIntLength();}
            catch (NumberFormatException len) {length = 0;}
            try {scale = pt.getIntScale();}
            catch (NumberFormatException len) {scale = 0;}
            
			nativeDataType = ldt;
		}
		else // use base type's values for both logical and pdm
		{
			dataType = supertype.getDataType();
			length   = supertype.getLength();
			scale    = supertype.getScale();
			nativeDataType = supertype.getNativeDataType();
		}
		
		// Collect these parameters to the type
        mtype.setDataType(dataType);
        mtype.setLength(length);
        mtype.setScale(scale);
        mtype.setNativeDataType(nativeDataType);
        mtype.setNativeLogicalDataType(ldt);
        
		// This must run after the native data type is set, because it reads the size unit from it.
		createLOBDerivedType(mtype);
		
		// Parse check constraint usages:

		MIRDOMElement groups = mddElem.getFirstElement(MD.e_EMX_Check_Constraint_Usage_Groups);
		
		// Go through check constraint usages and attach value ranges, expressions or value lists to the domain
		if (groups != null)
		{
			MIRBusinessRule rule = null;
			ObjectUserData data    = null;
			
			for (int i = 0; i < groups.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++)
			{
				MIRDOMElement ccu = groups.getElement(MD.e_EMX_Check_Constraint_Usage, i);
				
				mp = ccu.getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
				if (mp == null) continue;
				
				rule = (MIRBusinessRule) findObject(getXMLProperty(mp, MD.e_EMX_Validation_Rule_Ref));
				
				// Skipping rules already attached stops bounds, expressions or values from being
				// applied twice when several usages point to the same rule.
				if (rule == null || mtype.containsAssociatedBusinessRule(rule)) continue;
				
				if (rule.getType() == 0)
				{
					mtype.setLowerBound(rule.getLowerBound());
					mtype.setUpperBound(rule.getUpperBound());
				}
				else if(rule.getType() == 3)
				{
					data = getObjectUserData(mtype);
					
					// Several expression rules are joined one per line. For example, "A" followed
					// by "B" gives "A\nB".
					if (!data.extraConstraint.isEmpty())
						data.extraConstraint += "\n";

					data.extraConstraint += rule.getValue();
				}
				else if (rule.getType() == 1)
				{
					// Each value is added as a new MIRTypeValue object, so the domain never holds
					// the rule's own instances.
					for (MIRTypeValue vh : (SortedSet<MIRTypeValue>) (SortedSet) rule.getTypeValues())
						mtype.addTypeValue(new MIRTypeValue(vh));
				}
				// Rules of any other type are still attached, even though they set nothing on the
				// domain.
				mtype.addAssociatedBusinessRule(rule);
			}
		}
		
		// Process default constraint usages:
		groups = mddElem.getFirstElement(MD.e_EMX_Default_Constraint_Usage_Groups);
		
		if (groups != null)
		{
			MIRBusinessRule rule = null;
			
			for (int i = 0; i < groups.getElementCount(MD.e_EMX_Default_Constraint_Usage); i++)
			{
				MIRDOMElement ccu = groups.getElement(MD.e_EMX_Default_Constraint_Usage, i);
				
				mp = ccu.getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
				if (mp == null) continue;
				
				rule = (MIRBusinessRule) findObject(getXMLProperty(mp, MD.e_EMX_Default_Property));
				
				if (rule == null ||
					mtype.containsAssociatedBusinessRule(rule)) continue;
				
				// When several default usages exist, the last one processed sets the initial
				// value.
				mtype.setInitialValue(rule.getValue());
				mtype.addAssociatedBusinessRule(rule);
			}
		}
		
	} //doProcessDomain()

	/**
	 * When there are no domain groups, nothing is created.
	 */
	private void createDomains(MIRDOMElement dom, MIRModelObject parent) throws MIRException
	{
		MIRDOMElement groups = dom.getFirstElement(MD.e_EMX_Domain_Groups);
		if (groups != null)
			doCreateDomains(groups, parent);		
	}

	//---------------------------------------
	// Stored procedure and data source handling routines
	//---------------------------------------
	
	private void createStoredProcedure (MIRDOMElement mddElem, MIRDesignPackage parent) throws MIRException
	{
		MIRDOMElement mp = null;
		
		// Procedures of type "1" are set aside and processed later:
		boolean bIsOracleProcedure = false;
		
		String id = getId(mddElem);
		
		mp = mddElem.getFirstElement(MD.e_EMX_Stored_ProcedureProps);
		if (mp == null) return;

		bIsOracleProcedure = getXMLProperty(mp, MD.e_EMX_Type).equals("1");
				
		MIRStoredProcedure sp = (MIRStoredProcedure) createObject ((short)67, id);
		sp.setName(
			getXMLProperty(mp, MD.e_EMX_Name));
			
		setTextualDescriptions(mp, sp);

		sp.setSemantics(
			getXMLProperty(mp, MD.e_EMX_Template_Code));
		
		if (getXMLProperty(mp, MD.e_EMX_Do_Not_Generate).equals("true"))
			sp.setGenerate(false);

		// Deferred procedures are not added to the parent and have no owner imported yet. Only
		// their properties node is kept. Synonyms are created in both cases.
		if (bIsOracleProcedure)
			// Keep the properties node with the object for later processing:
			this.getObjectUserData(sp).propsNode = mp;
		else
		{
			// Create a usual logical stored procedure:
			parent.addNamespaceElementUniqueName(sp, '/');
			importOwner(mp, sp, null);
		}
		
		createSynonyms(mddElem, sp);

	} //createStoredProcedure(

	private void createStoredProcedures (MIRDOMElement store, MIRDesignPackage parent) throws MIRException
	{
		MIRDOMElement mddElem = store.getFirstElement(MD.e_EMX_Stored_Procedure_Groups);
		if (mddElem != null)
			for (int i = 0; i < mddElem.getElementCount(MD.e_EMX_Stored_Procedure); i++)
				createStoredProcedure(mddElem.getElement(MD.e_EMX_Stored_Procedure, i), parent);
	}

	private void importDataSourceObjects (MIRDOMElement dom) throws MIRException 
	{
		MIRDOMElement ds = dom.getFirstElement(MD.e_EMX_Data_Source_Object_Groups);
		if (ds != null) {
			// The message is logged once, and only when at least one data source object exists.
			if(ds.getElementCount(MD.e_EMX_Data_Source_Object) > 0)
				MBI_ER8.ERW8_I_CREATING_DATA_SOURCES.log(log);
			for (int i = 0; i < ds.getElementCount(MD.e_EMX_Data_Source_Object); i++)
				importDataSourceObject (ds.getElement(MD.e_EMX_Data_Source_Object, i));
		}
	}
	
	private void importDataSourceObject (MIRDOMElement dom) throws MIRException 
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_ObjectProps);
		if (mp == null)
			return;		
		
		String id  = getId(dom);
		String dsName = getXMLProperty(mp, MD.e_EMX_Name);
		
		// Create data source object:
		MIRStoreConnection ds = (MIRStoreConnection) createObject 
			((short)216, id);
		ds.setName(dsName);
		String dsObjectType = getXMLProperty(mp, MD.e_EMX_Data_Source_Type);
		if(!dsObjectType.isEmpty()) {
			// Only "0" and "1" change the store type. Any other value leaves the default in place.
			if(dsObjectType.equals("0"))
				ds.setStoreType((byte)0);
			else if(dsObjectType.equals("1"))
				ds.setStoreType((byte)2);
		}
		setTextualDescriptions (mp, ds);
		model.addStoreConnectionUniqueName(ds);
		
		// Create connection package:
		MIRConnectionPackage pkg = new MIRConnectionPackage();
		ds.addConnectionPackage(pkg);
		
		// Find database for this data source:
		String dbms = getXMLProperty(mp, MD.e_EMX_Data_Source_DBMS_Type);
		String dbmsVer = getXMLProperty(mp, MD.e_EMX_Data_Source_DBMS_Version);
		
		DatabaseMapping dbm = findSourceDatabase(dbms, dbmsVer);
		if (null == dbm) {
			// When the DBMS type and version match no known source database, the first target
			// database entry is used.
			dbm = DatabaseMapping.targetDatabaseArray[0];
		}
		MIRDataTypeConverter dtc = new MIRDataTypeConverter(dbm, "MIRGENERIC");
		
		// Attach data store object according to the database type found:
		MIRDataTypeLib.setDataStore(ds, dbm);
		
		// Create tables under it:
		HashSet<String> unknownMddxDatatypes = new HashSet<String>();
		createSourceTables (dom, pkg, dtc, unknownMddxDatatypes);
		unknownMddxDatatypes.clear();
		dtc = null;
	}

	private void createSourceTables (MIRDOMElement dom, MIRConnectionPackage parent, 
			MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement tables = dom.getFirstElement(MD.e_EMX_Data_Source_Table_Groups);
		if (tables != null)
			for (int i = 0; i < tables.getElementCount(MD.e_EMX_Data_Source_Table); i++)
				createSourceTable (tables.getElement(MD.e_EMX_Data_Source_Table, i), parent, dtc, unknown);
	}

	private void createSourceTable (MIRDOMElement dom, MIRConnectionPackage parent, 
			MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_TableProps);
		if (mp == null)
			return;

		String kId = getId(dom);
		String name = getATT(dom, MD.a_name);
		String logicalName = getXMLLogicalName(mp);
		String physicalName = getXMLPhysicalName(mp);
		
		MIRClass table = (MIRClass) createObject ((short)13, kId);
		table.setNativeType("Data Source Table");
		SET_LOGICAL_AND_PHYSICAL_NAMES(table, name, logicalName, physicalName);
		setTextualDescriptions (mp, table);
		parent.addNamespaceElementUniqueName(table, '/');
		
		createSourceColumns(dom, table, dtc, unknown);
	}

	private void createSourceColumns (MIRDOMElement dom, MIRClass parent,
		MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement cols = dom.getFirstElement(MD.e_EMX_Data_Source_Column_Groups);
		if (cols == null)
			return;

		for (int i = 0; i < cols.getElementCount(MD.e_EMX_Data_Source_Column); i++)
			createSourceColumn(cols.getElement(MD.e_EMX_Data_Source_Column, i), parent, dtc, unknown);
	}

	private void createSourceColumn (MIRDOMElement dom, MIRClass parent,
		MIRDataTypeConverter dtc, HashSet<String> unknown) throws MIRException
	{
		MIRDOMElement mp = dom.getFirstElement(MD.e_EMX_Data_Source_ColumnProps);
		if (mp == null)
			return;

		String kId = getId(dom);
		String name = getATT(dom, MD.a_name);
		String logicalName = getXMLLogicalName(mp);
		String physicalName = getXMLPhysicalName(mp);
		String type = getXMLProperty(mp, MD.e_EMX_Datatype);

		MIRAttribute col = (MIRAttribute) createObject ((short)14, kId);
		SET_LOGICAL_AND_PHYSICAL_NAMES(col, name, logicalName, physicalName);
		// The position is the feature count before this column is added, so columns get 0-based
		// positions in document order. For example, the third column gets 2.
		col.setPosition((short)parent.getFeatureCount());
		// Columns imported from data sources are always marked optional.
		col.setOptional(true);
		setTextualDescriptions (mp, col);
		parent.addFeatureUniqueName(col, '/');
		
		// Create type:
		
		String datatype = "undefined";
		int length = 0;
		int scale = 0;

		// Determine physical datatype and its string width
		if (!type.isEmpty())
		{
			MIRDataTypeLib.MIRParsedType pt = MIRDataTypeLib.MIRParsedType.parseSqlType(type);
			
            datatype = retrieveDataTypeInfo(true, pt, dtc, unknown, "");
            
            // Parse datatype's length/scale
			try {length = pt.getIntLength();} catch (NumberFormatException e) {};
			try {scale  = pt.getIntScale();} catch (NumberFormatException e) {};
		}

		MIRDerivedType derType = new MIRDerivedType();
		// The derived type is attached to a base type found or created by logical name before it
		// is added to the model.
		getBaseType(MIRBaseTypeList.getLogicalName(datatype)).addDerivedType(derType);
		model.addType(derType);
        derType.setDataType(datatype);
		// The native data type is set only when the column declared one.
		if (!type.isEmpty()) derType.setNativeDataType(type);
        derType.setLength(length);
        derType.setScale(scale);
        derType.setUserDefined(false);
        setTypeNames(derType, datatype, length, scale);
		createLOBDerivedType(derType);
        col.addType(derType);
	}
	
	//=========================================================
	// Various private services...
	//=========================================================

	// Reads the bend points of a relationship, view relationship or subtype line
	// and stores them as line points of the presentation element(s):
	private void prepareBendPoints (MIRPresentationElement pe, MIRDOMElement mddElem, MIRClassDiagram diag)
	{
		MIRModelObject subject = pe.getSubjectModelObject();
		if (subject == null)
			return;

		if (subject.getElementType() == 17)
		{
			// Association: split the points between the two role lines
			MIRAssociationRole srcRole = MIRBridgeLib.findSourceRole((MIRAssociation) subject);
			MIRAssociationRole revRole = MIRBridgeLib.findReverseRole(srcRole);
			MIRRelationshipProjection srcRolePE = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(srcRole, diag);
			MIRProjection srcClassPE = (MIRProjection) MIRBridgeLib.getPresentationElement(srcRole.getAssociatedClass(), diag);
			MIRRelationshipProjection revRolePE = (MIRRelationshipProjection) MIRBridgeLib.getPresentationElement(revRole, diag);
			MIRProjection revClassPE = (MIRProjection) MIRBridgeLib.getPresentationElement(revRole.getAssociatedClass(), diag);

			if (srcClassPE != null && revClassPE != null)
			{
				ArrayList<Point2D> points = new ArrayList<Point2D>();
				getPoint2D(mddElem, srcClassPE, revClassPE, points);
				// With fewer than two points the role lines keep their previous points and verb
				// phrase coordinates are not set.
				if (points.size() > 1)
				{
					ArrayList<Point2D> srcPoints = new ArrayList<Point2D>();
					ArrayList<Point2D> revPoints = new ArrayList<Point2D>();
					// The guard above ensures at least two points, so mid is never negative. With
					// 5 points mid is 1: the source role gets points 1,0 and the reverse role gets
					// 2,3,4. With 2 points the source role gets point 0 and the reverse role gets
					// point 1.
					int mid = points.size()/2 - 1;

					// First half goes to the source role in reverse order, the rest to the reverse role
					for (int i = mid; i >= 0; i--)
						srcPoints.add(points.get(i));
					for (int i = mid + 1; i < points.size(); i++)
						revPoints.add(points.get(i));

					srcRolePE.setLinePoints(Point2D.encodeLinePoints(srcPoints));
					revRolePE.setLinePoints(Point2D.encodeLinePoints(revPoints));
					setVerbPhrasesCoordinates(mddElem, srcRolePE, revRolePE, points);
				}
				points.clear();
			}
		}
		else if (subject.getElementType() == 27)
		{
			// SQL view association:
			MIRSQLViewAssociation viewAssoc = (MIRSQLViewAssociation) subject;
			MIRProjection srcPE = (MIRProjection) MIRBridgeLib.getPresentationElement(viewAssoc.getSourceClassifier(), diag);
			MIRProjection destPE = (MIRProjection) MIRBridgeLib.getPresentationElement(viewAssoc.getDestinationSQLViewEntity(), diag);

			if (srcPE != null && destPE != null)
			{
				ArrayList<Point2D> points = new ArrayList<Point2D>();
				getPoint2D(mddElem, srcPE, destPE, points);
				if (points.size() > 1)
					((MIRRelationshipProjection) pe).setLinePoints(Point2D.encodeLinePoints(points));
			}
		}
		else if (subject.getElementType() == 155)
		{
			// Generalization role:
			MIRGeneralizationRole role = (MIRGeneralizationRole) subject;
			MIRGeneralization gen = role.getSubtypeOfGeneralization();
			ArrayList<Point2D> points = new ArrayList<Point2D>();

			if (gen != null)
			{
				MIRGeneralizationRole superRole = getSupertypeRole(gen);
				MIRClass superClass = superRole != null ? superRole.getAssociatedClass() : null;
				MIRProjection genPE = (MIRProjection) MIRBridgeLib.getPresentationElement(gen, diag);
				MIRProjection subPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getAssociatedClass(), diag);
				MIRProjection superPE = (MIRProjection) MIRBridgeLib.getPresentationElement(superClass, diag);

				// The line runs from the generalization symbol to the subtype when both are drawn.
				// Otherwise it falls back to the supertype class.
				if (genPE != null && subPE != null)
					getPoint2D(mddElem, genPE, subPE, points);
				else if (superPE != null && subPE != null)
					getPoint2D(mddElem, superPE, subPE, points);
			}
			else
			{
				// The role is not a subtype role here, so the line runs from its class to the
				// generalization it is the supertype of.
				MIRProjection genPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getSupertypeOfGeneralization(), diag);
				MIRProjection classPE = (MIRProjection) MIRBridgeLib.getPresentationElement(role.getAssociatedClass(), diag);

				if (genPE != null && classPE != null)
					getPoint2D(mddElem, classPE, genPE, points);
			}

			if (points.size() > 1)
				((MIRRelationshipProjection) pe).setLinePoints(Point2D.encodeLinePoints(points));
		}

	} //prepareBendPoints()

}
