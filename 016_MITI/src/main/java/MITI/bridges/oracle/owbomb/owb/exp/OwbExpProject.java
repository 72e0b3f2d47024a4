/*
 * Builds a tree that mirrors a MIR store model as OWB objects and turns each node into OMB
 * commands sent through OwbEngine. The project root holds one module per database schema. Modules
 * hold tables and views, tables hold columns and key constraints, and mappings hold operators
 * whose groups hold attributes. Each node's create method first creates its ancestors by calling
 * theirs, then sends its own OMBCREATE, OMBALTER or OMBCOPY command once, guarded by a flag, and
 * increments the shared Progress counter. Gateway modules build their tables in a temporary Oracle
 * module, copy them into the gateway module, and then drop the temporary one.
 */
package MITI.bridges.oracle.owbomb.owb.exp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.atreemap.MapUtil;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.oracle.owbomb.Common;
import MITI.bridges.oracle.owbomb.Util;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRType;

import java.util.Iterator;
import java.util.List;

//-------------------------------------------------------------------------------------------------
// class OwbExpProject
//-------------------------------------------------------------------------------------------------
public class OwbExpProject extends OwbExpObject
{
/**
 * Base for every module node. Its createOwbObject makes sure the project exists and then creates
 * an ORACLE_MODULE under it whatever the subclass is, so gateway subclasses reuse it to make their
 * temporary module.
 */
public static abstract class Module extends OwbExpObject
{
/**
 * Module keyword that GateWayModule.createOwbObject puts into OMBCREATE through getModuleType.
 */
protected static final String smcGateWayModuleType = "GATEWAY_MODULE";
protected static final String smcOracleModuleType  = "ORACLE_MODULE";

/**
 * Base for nodes that become a named OWB container of fields: tables, views, dimensions, levels,
 * cubes and mapping operator groups. Field children look it up along their path and create it
 * before they add themselves.
 */
public static abstract class RecSet extends OwbExpObject
{
/**
 * A column-like child of a RecSet. It builds its OMB property name and value lists once in the
 * constructor, then adds itself to the parent with OMBALTER ... ADD COLUMN at its source position.
 */
public static abstract class Field extends OwbExpObject
{

/**
 * Source feature, used as the match target for MapSearchKeyBySrcFeature.
 */
protected MIRFeature imvSrcMirFeature = null;
/**
 * Zero-based position among the parent's fields. The ADD COLUMN command receives it plus one.
 */
protected short      imvSrcPosition   = 0;

/**
 * Set once the ADD COLUMN step has run, so createField sends it at most once even though later
 * fields call it recursively.
 */
protected boolean    imvDstIsFieldCreated = false;
/**
 * Comma-separated property names. Each entry pairs by order with one in imvDstOwbPropsValues, so
 * the two strings must always be appended together.
 */
protected String     imvDstOwbPropsNames  = ""   ;
protected String     imvDstOwbPropsValues = ""   ;

/**
 * Builds the property lists from the description and the feature's type. A null feature or a null
 * type leaves only the DESCRIPTION pair.
 */
public Field(RecSet recSet,
             OwbEngine owbEngine,
             MIRFeature mirFeature,
             short position) throws MIRException
  {
  super(recSet,owbEngine,mirFeature);
  imvSrcMirFeature = mirFeature;
  imvSrcPosition   = position;

  imvDstOwbPropsNames  += "DESCRIPTION"        ;
  // The description is wrapped in single quotes as an OMB string literal. Every later pair, here
  // or in subclasses, starts with a comma.
  imvDstOwbPropsValues += "'" + imvSrcDescr + "'" ;

  if (imvSrcMirFeature != null)
    {
    MIRType mirType = imvSrcMirFeature.getType();
    if (mirType != null)
      {
      // Converts the MIR data type to an OWB type name. That name also selects the OwbTypeDef,
      // which says which size properties the type accepts.
      String typeName   = MirTypeNameToOwbTypeName(mirType.getDataType());
      int    typeLength = mirType.getLength();
      int    typeScale  = mirType.getScale();

      // Clamps the length into 1..2000. For example, 0 or -5 becomes 1, 4000 becomes 2000, and 255
      // stays 255. The clamped value feeds both LENGTH and PRECISION.
      if (typeLength <= 0) { typeLength =    1; }
      if (typeLength > 2000) { typeLength = 2000; }

      OwbTypeDef owbTypeDef = getOwbTypeDef(typeName);

      imvDstOwbPropsNames  += ",DATATYPE" ;
      imvDstOwbPropsValues += ",'" + typeName + "'";

      if (owbTypeDef.imvIsDefLength)
        {
        imvDstOwbPropsNames  += ",LENGTH" ;
        imvDstOwbPropsValues += ",'" + typeLength + "'";
        }
      // PRECISION reuses the clamped length rather than a separate value. A type of length 10 and
      // scale 2 that defines both gets PRECISION '10' and SCALE '2'.
      if (owbTypeDef.imvIsDefPrecision)
        {
        imvDstOwbPropsNames  += ",PRECISION" ;
        imvDstOwbPropsValues += ",'" + typeLength + "'";
        }
      if (owbTypeDef.imvIsDefScale)
        {
        imvDstOwbPropsNames  += ",SCALE" ;
        imvDstOwbPropsValues += ",'" + typeScale + "'";
        }
      }
    }
  }

/**
 * Each search key carries imvCompare, and the result is (match == imvCompare). A key with
 * imvCompare false therefore selects the fields that do not match. Keys of other kinds fall
 * through to the base comparison.
 */
public boolean compare(MapObject.MapSearchKey mapSearchKey)
  {
  if (mapSearchKey instanceof OwbExpObject.MapSearchKeyBySrcFeature)
    {
    OwbExpObject.MapSearchKeyBySrcFeature mapSearchKeyBySrcFeature =
            (OwbExpObject.MapSearchKeyBySrcFeature)mapSearchKey;
    return (mapSearchKeyBySrcFeature.imvSrcMirFeature == imvSrcMirFeature)
          == mapSearchKey.imvCompare;
    }
  else if (mapSearchKey instanceof OwbExpObject.MapSearchKeyByPosition)
    {
    OwbExpObject.MapSearchKeyByPosition mapSearchKeyByPosition =
            (OwbExpObject.MapSearchKeyByPosition)mapSearchKey;
    // A position key of 2 with imvCompare true matches only the sibling whose imvSrcPosition is 2.
    // createField relies on this to find its predecessor.
    return (mapSearchKeyByPosition.imvPosition == imvSrcPosition)
          == mapSearchKey.imvCompare;
    }
  else
    {
    return super.compare(mapSearchKey);
    }
  }

public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  return createField(progress);
  }

/**
 * Creates this field after its RecSet and after the field at the previous position, so columns
 * arrive in source order and AT POSITION refers to a slot that already exists. The return value is
 * the created flag; false means an ancestor is missing, a predecessor failed, or entering the
 * module failed.
 */
public boolean createField(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsFieldCreated)
    {
    // Both ancestors are found by walking up the path. If either is absent, nothing is sent and
    // false is returned.
    Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(Module.class)});
    if (module != null)
      {
      RecSet recSet = (RecSet)searchInPath(new MapObject.MapSearchKey[]{
                 new MapObject.MapSearchKeyByClass(RecSet.class)});
      if (recSet != null)
        {
        // createRecSet is guarded by its own flag, so every field may call it and only the first
        // call creates the record set.
        if (recSet.createRecSet(progress))
          {
          boolean previousFieldCreated = true;
          // Position 0 has no predecessor. For position 3, this looks up the sibling at position
          // 2, which in turn makes sure of 1 and then 0, so the recursion depth equals the
          // position.
          if (imvSrcPosition > 0)
            {
            Field previousField = (Field)recSet.searchInChild(new MapObject.MapSearchKey[]{
                  new MapObject.MapSearchKeyByClass(Field.class),
                  new OwbExpObject.MapSearchKeyByPosition(imvSrcPosition - 1)});
            // If no sibling holds the previous position, the field goes ahead as though the
            // predecessor existed.
            if (previousField != null)
              {
              previousFieldCreated = previousField.createField(progress);
              }
            }
          if (previousFieldCreated)
            {
            // The physical name is made unique among the RecSet's children before it goes into the
            // command.
            imvSrcOwbPhysicalName =
                    makeUniquePhysicalName(recSet,false,null);
            try
              {
              // Enters the module so that the record set's bare name resolves inside it.
              imvOwbEngine.
                        execOmbCommand("OMBCC '" +
                                       module.getSrcOwbPhysicalName() + "'");
              try
                {
                // For position 0 on a table this sends, for example, OMBALTER TABLE 'T' ADD COLUMN
                // 'C' AT POSITION 1 SET PROPERTIES (DESCRIPTION,DATATYPE,...) VALUES
                // ('...','...',...).
                imvOwbEngine.
                      execOmbCommand("OMBALTER " +
                                     recSet.getRecSetTag() +
                                     " '" +
                                     recSet.getSrcOwbPhysicalName() +
                                     "' ADD COLUMN '" +
                                     getSrcOwbPhysicalName() +
                                     "' AT POSITION " +
                                     Integer.toString(imvSrcPosition + 1) +
                                    "  SET PROPERTIES (" +
                                    imvDstOwbPropsNames +
                                    ") VALUES (" +
                                     imvDstOwbPropsValues + ")");
                }
              catch (MIRException mirException)
                {
                // A rejected ALTER is only logged. The steps below still leave the module and mark
                // the field created, so fields at later positions are not held back.
                MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Attribute Group: " +
                         imvSrcMirName + ". Set Description.  Cause:" +
                         mirException.getMessage());
                }
              // Returns to the project context. This runs whether or not the ALTER succeeded.
              imvOwbEngine.execOmbCommand("OMBCC '..'");
              imvDstIsFieldCreated = true;
              // Counts one OMB step for the caller's progress total.
              progress.imvProgress++;
              }
            catch (MIRException mirException)
              {
              // A failure entering or leaving the module is logged without being rethrown. The
              // flag stays false, so this field and every later position that depends on it return
              // false.
              MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Attribute: " +
                       imvSrcMirName + ".  Cause:" +
                       mirException.getMessage());
              }
            }
          }
        }
      }
    }
  return imvDstIsFieldCreated;
  }

}

/**
 * Base for constraints attached to a record set. createOwbObject hands the work to the subclass's
 * mapToOwbObject.
 */
public static abstract class Constrain extends OwbExpObject // table's constraints or views's constraints
{
public Constrain(OwbExpObject owbExpObject,
                 OwbEngine owbEngine,
                 MIRObject mirObject)
  {
  super(owbExpObject,owbEngine,mirObject);
  }

public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  return mapToOwbObject(progress);
  }

public abstract boolean mapToOwbObject(MapObject.Progress progress) throws MIRException;

}

/**
 * Source classifier, used as the match target for MapSearchKeyBySrcClassifier.
 */
protected MIRClassifier imvSrcMirClassif  = null;

/**
 * Set by createRecSet after OMBCREATE succeeds.
 */
protected boolean imvDstIsRecSetCreated = false;
/**
 * Set by copyRecordSet after the record set has been copied into the gateway module.
 */
protected boolean imvDstIsRecSetCopied  = false;

public RecSet(OwbExpObject owbExpObject,
              OwbEngine owbEngine,
              MIRClassifier mirClassif) throws MIRException
  {
  super(owbExpObject,owbEngine,mirClassif);
  imvSrcMirClassif = mirClassif;
  }

/**
 * OMB object keyword, such as TABLE or VIEW, used in OMBCREATE and OMBCOPY.
 */
public abstract String getRecSetTag();

/**
 * Comma-separated property names for OMBCREATE. They must line up by order with
 * getRecSetPropValues.
 */
public abstract String getRecSetPropNames();

public abstract String getRecSetPropValues();

/**
 * Matches by identity of the source classifier. Like Field.compare, it inverts the result when
 * imvCompare is false.
 */
public boolean compare(MapObject.MapSearchKey mapSearchKey)
  {
  if (mapSearchKey instanceof OwbExpObject.MapSearchKeyBySrcClassifier)
    {
    OwbExpObject.MapSearchKeyBySrcClassifier mapSearchKeyBySrcClassif =
            (OwbExpObject.MapSearchKeyBySrcClassifier)mapSearchKey;
    return (mapSearchKeyBySrcClassif.imvSrcMirClassifier == imvSrcMirClassif)
          == mapSearchKey.imvCompare;
    }
  else
    {
    return super.compare(mapSearchKey);
    }
  }

/**
 * Creates the record set, then copies it once no Field in the tree searched from this node is
 * still incomplete. It returns true only after the copy, so a record set without a GateWayModule
 * ancestor always returns false here.
 */
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (createRecSet(progress))
    {
    // An incomplete Field blocks the copy, so the copied record set carries every column that was
    // added.
    if (searchInTree(new MapObject.MapSearchKey[]{
          new MapObject.MapSearchKeyByNodeCompleted(false),
          new MapObject.MapSearchKeyByClass(RecSet.Field.class)}) == null)
      {
      return copyRecordSet(progress);
      }
    }
  // Reached when creation failed or some field is still pending.
  return false;
  }

/**
 * Copies this record set from the temporary module into the gateway module. OMBCC enters the
 * module under its current physical name (the ORA_ one until dropOracleModule runs), and the
 * target '../GW_name' reaches the sibling gateway module from there.
 */
protected boolean copyRecordSet(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsRecSetCopied)
    {
    GateWayModule gateWayModule = (GateWayModule)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(GateWayModule.class)});
    // Only record sets under a GateWayModule are copied. Elsewhere nothing is sent and the flag
    // stays false.
    if (gateWayModule != null)
      {
      try
        {
        imvOwbEngine.execOmbCommand("OMBCC '" +
                gateWayModule.getSrcOwbPhysicalName() + "'");
        // For example: OMBCOPY TABLE 'ORDERS' TO '../GW_Sales_DBO'.
        imvOwbEngine.execOmbCommand("OMBCOPY " +
                                    getRecSetTag() +
                                   " '" +
                                    imvSrcOwbPhysicalName +
                                   "' TO '../" +
                                   gateWayModule.getSrcOwbGwPhysicalName() + "'");
        imvOwbEngine.execOmbCommand("OMBCC '..'");
        imvDstIsRecSetCopied = true;
        progress.imvProgress++;
        }
      catch (MIRException mirException)
        {
        MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                  mirException.getMessage());
        // Rethrown after logging, unlike column failures, so the caller sees a failed copy.
        throw mirException;
        }
      }
    }
  return imvDstIsRecSetCopied;
  }

/**
 * Creates the owning module first, then this record set inside it with OMBCREATE, and then leaves
 * the module again. The flag makes repeat calls from fields and keys return at once.
 */
public boolean createRecSet(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsRecSetCreated)
    {
    Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(Module.class)});
    if (module != null)
      {
      if (module.createOwbObject(progress))
        {
        // Names are made unique among the module's children. The business name goes out through
        // getRecSetPropValues, so it must be set before the command string is built.
        imvSrcOwbPhysicalName = makeUniquePhysicalName(module,false,null);
        imvSrcOwbBusinessName = makeUniqueBusinessName(module,false,null);
        try
          {
          imvOwbEngine.execOmbCommand("OMBCC '" +
                                      module.getSrcOwbPhysicalName() + "'");
          imvOwbEngine.execOmbCommand("OMBCREATE " +
                                      getRecSetTag() +
                                     " '" +
                                      imvSrcOwbPhysicalName +
                                     "' SET PROPERTIES (" +
                                      getRecSetPropNames() +
                                     ") VALUES (" +
                                      getRecSetPropValues() + ")");
          imvOwbEngine.execOmbCommand("OMBCC '..'");
          imvDstIsRecSetCreated = true;
          progress.imvProgress++;
          }
        catch (MIRException mirException)
          {
          MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                    mirException.getMessage());
          // Unlike a rejected column ALTER, a failed OMBCREATE is rethrown after logging.
          throw mirException;
          }
        }
      }
    }
  // True once the record set exists, even on calls that sent nothing.
  return imvDstIsRecSetCreated;
  }

}

/**
 * Table node. Its constructor turns the class's attributes into Column children and the class's
 * keys into key children.
 */
public static class Table extends RecSet
{
/**
 * Adds DEFAULT_VALUE and NOT_NULL to the property pairs that the Field constructor built.
 */
public static class Column extends RecSet.Field
{

public Column(Table table,
              OwbEngine owbEngine,
              MIRAttribute mirAttribute,
              short position) throws MIRException
  {
  super(table,owbEngine,mirAttribute,position);

  imvDstOwbPropsNames  += ",DEFAULT_VALUE"                     ;
  // Single quotes are removed so the value cannot close the OMB literal early. For example, an
  // initial value of 'A' with its quotes becomes A and is sent as 'A'.
  imvDstOwbPropsValues += ",'" + mirAttribute.getInitialValue().replace("'","") + "'";
  imvDstOwbPropsNames  += ",NOT_NULL"                          ;
  // NOT_NULL is '1' for a mandatory attribute and '0' for an optional one.
  imvDstOwbPropsValues += ",'" + (mirAttribute.getOptional() ? "0" : "1") + "'";
  }

}

/**
 * Constraint on a table. mapToOwbObject adds it with OMBALTER TABLE ... ADD <tag> once the module
 * and the table exist.
 */
public static abstract class Key extends RecSet.Constrain
{
/**
 * Node for one column of a key. It adds no behaviour beyond OwbExpObject.
 */
public static class Member extends OwbExpObject
{

public Member(Key key,
              OwbEngine owbEngine,
              MIRObject mirObject) throws MIRException
  {
  super(key,owbEngine,mirObject);
  }

}

public Key(Table table,
           OwbEngine owbEngine,
           MIRObject mirObject) throws MIRException
  {
  super(table,owbEngine,mirObject);
  }

/**
 * Makes sure of the module and then the owning table, then adds the constraint. Each prerequisite
 * that is missing or not created leaves the flag false and sends nothing.
 */
public boolean mapToOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(Module.class)});
    if (module != null)
      {
      if (module.createOwbObject(progress))
        {
        Table table = (Table)searchInPath(new MapObject.MapSearchKey[]{
                   new MapObject.MapSearchKeyByClass(Table.class)});
        if (table != null)
          {
          if (table.createRecSet(progress))
            {
            // Names are made unique relative to the module, passing true and the Constrain class,
            // whereas record sets pass false and null.
            imvSrcOwbPhysicalName =
                    makeUniquePhysicalName(module,true,RecSet.Constrain.class);
            imvSrcOwbBusinessName =
                    makeUniqueBusinessName(module,true,RecSet.Constrain.class);
            try
              {
              imvOwbEngine.execOmbCommand("OMBCC '" + module.getSrcOwbPhysicalName() + "'");
              try
                {
                // For example: OMBALTER TABLE 'ORDERS' ADD PRIMARY_KEY 'PK_ORDERS'.
                imvOwbEngine.execOmbCommand("OMBALTER TABLE '" +
                                            table.imvSrcOwbPhysicalName +
                                           "' ADD " +
                                            getConstraintTag() +
                                            " '" + imvSrcOwbPhysicalName + "'");
                }
              catch (MIRException mirException)
                {
                // A rejected ALTER is only logged. The constraint is still marked created below,
                // so it is not sent again.
                MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                          Common.createMessage(mirException));
                }
              imvOwbEngine.execOmbCommand("OMBCC '..'");
              imvDstIsOwbObjectCreated = true;
              progress.imvProgress++;
              }
            catch (MIRException mirException)
              {
              MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                        Common.createMessage(mirException));
              // A failure entering or leaving the module is rethrown after logging.
              throw mirException;
              }
            }
          }
        }
      }
    }
  return imvDstIsOwbObjectCreated;
  }

/**
 * Keyword placed after ADD. Each subclass supplies it from its own smcConstrainTag.
 */
protected abstract String getConstraintTag();

}

/**
 * Index constraint, sent as ADD INDEX.
 */
public static class Index extends Key
{
public static class Member extends Key.Member
{

public Member(Index index,
              OwbEngine owbEngine,
              MIRIndexMember mirIndexMember) throws MIRException
  {
  super(index,owbEngine,mirIndexMember);
  }

}

/**
 * Each Key subclass declares its own static field with this name. getConstraintTag reads the field
 * of its own class.
 */
protected static String smcConstrainTag = "INDEX";

protected String getConstraintTag()
  {
  return smcConstrainTag;
  }

public Index(Table table,
             OwbEngine owbEngine,
             MIRIndex mirIndex) throws MIRException
  {
  super(table,owbEngine,mirIndex);
  }

}

/**
 * Primary key. The Table constructor builds it from the first candidate key it meets.
 */
public static class PrimaryKey extends Key
{
public static class Member extends Key.Member
{

public Member(PrimaryKey primaryKey,
              OwbEngine owbEngine,
              MIRAttribute mirAttribute) throws MIRException
  {
  super(primaryKey,owbEngine,mirAttribute);
  }

}

protected static String smcConstrainTag = "PRIMARY_KEY";

protected String getConstraintTag()
  {
  return smcConstrainTag;
  }

public PrimaryKey(Table table,
                  OwbEngine owbEngine,
                  MIRCandidateKey mirKey) throws MIRException
  {
  super(table,owbEngine,mirKey);
  }

}

/**
 * Unique key. The Table constructor builds one for each candidate key after the first.
 */
public static class UniqueKey extends Key
{
public static class Member extends Key.Member
{

public Member(UniqueKey uniqueKey,
              OwbEngine owbEngine,
              MIRAttribute mirAttribute) throws MIRException
  {
  super(uniqueKey,owbEngine,mirAttribute);
  }

}

protected static String smcConstrainTag = "UNIQUE_KEY";

protected String getConstraintTag()
  {
  return smcConstrainTag;
  }

public UniqueKey(Table table,
                 OwbEngine owbEngine,
                 MIRCandidateKey mirKey) throws MIRException
  {
  super(table,owbEngine,mirKey);
  }

}

/**
 * Foreign key, built from each foreign key of the source class.
 */
public static class ForeignKey extends Key
{
public static class Member extends Key.Member
{

public Member(ForeignKey foreignKey,
              OwbEngine owbEngine,
              MIRAttribute mirAttribute) throws MIRException
  {
  super(foreignKey,owbEngine,mirAttribute);
  }

}

protected static String smcConstrainTag = "FOREIGN_KEY";

protected String getConstraintTag()
  {
  return smcConstrainTag;
  }

public ForeignKey(Table table,
                  OwbEngine owbEngine,
                  MIRForeignKey mirForeignKey) throws MIRException
  {
  super(table,owbEngine,mirForeignKey);
  }

}

/**
 * Record set keyword used for OMBCREATE TABLE and OMBCOPY TABLE.
 */
protected static final String smcRecSetTag = "TABLE";

protected MIRClass imvSrcMirClass = null;

public Table(Module module,
             OwbEngine owbEngine,
             MIRClass mirClass) throws MIRException
  {
  super(module,owbEngine,mirClass);
  imvSrcMirClass = mirClass;

  short position = 0;
  // Features are read in position order. Only attributes take the next position, so a feature of
  // another type leaves no gap. For example, the sequence attribute, other, attribute gives
  // positions 0 and 1.
  for (MIRFeature mirFeature : (List<MIRFeature>)(List)imvSrcMirClassif.getFeatureByPosition())
    {
    switch (mirFeature.getElementType())
      {
      case 14 : // attribute
        addChild(new Column(this,imvOwbEngine,(MIRAttribute)mirFeature,position++));
        break;
      }
    }

  Iterator iterator = imvSrcMirClass.getKeyIterator();
  while (iterator.hasNext())
    {
    MIRKey mirKey = (MIRKey)iterator.next();
    switch (mirKey.getElementType())
      {
      case 21 : // candidate key
        // The first candidate key becomes the primary key because no PrimaryKey child exists yet.
        // Every later one becomes a UniqueKey, so the iterator's order decides which key is
        // primary.
        if (searchInChild(new MapObject.MapSearchKey[]{
              new MapObject.MapSearchKeyByClass(PrimaryKey.class)}) == null)
          addChild(new PrimaryKey(this,imvOwbEngine,(MIRCandidateKey)mirKey));
        else
          addChild(new UniqueKey(this,imvOwbEngine,(MIRCandidateKey)mirKey));
        break;
      case 22 : // foreign key
        addChild(new ForeignKey(this,imvOwbEngine,(MIRForeignKey)mirKey));
        break;
      }
    }
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

/**
 * Pairs with getRecSetPropValues: the description first, then the business name.
 */
public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  // Both values are quoted. The business name is the one createRecSet computed just before it
  // builds the command.
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

}

/**
 * View node. It is created like any record set and then given its query text with OMBALTER VIEW.
 */
public static class View extends RecSet
{
public static class Column extends RecSet.Field
{

public Column(View view,
              OwbEngine owbEngine,
              MIRSQLViewAttribute mirSqlViewAttribute,
              short position) throws MIRException
  {
  super(view,owbEngine,mirSqlViewAttribute,position);
  }

}

protected static final String smcRecSetTag = "VIEW";

protected MIRSQLViewEntity imvSrcMirView = null;

/**
 * Set once the VIEW_QUERY step has run. createRecSet returns this flag, so the view counts as
 * created only after that step.
 */
protected boolean imvIsQuerySet = false;

public View(Module module,
            OwbEngine owbEngine,
            MIRSQLViewEntity mirSqlViewEntity) throws MIRException
  {
  super(module,owbEngine,mirSqlViewEntity);
  imvSrcMirView = mirSqlViewEntity;

  short position = 0;
  // Only SQL view attributes become columns, numbered from 0 in position order.
  for (MIRFeature mirFeature : (List<MIRFeature>)(List)imvSrcMirClassif.getFeatureByPosition())
    {
    switch (mirFeature.getElementType())
      {
      case 26 : // SQL view attribute
        addChild(new Column(this,imvOwbEngine,(MIRSQLViewAttribute)mirFeature,position++));
        break;
      }
    }
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

/**
 * Overrides record set creation to add a query step. It returns true only after the query has been
 * sent.
 */
public boolean createRecSet(MapObject.Progress progress) throws MIRException
  {
  if (!imvIsQuerySet)
    {
    // super.createRecSet creates the VIEW object and returns true on every later call, so a repeat
    // call while imvIsQuerySet is false goes straight on to the query step.
    if (super.createRecSet(progress))
      {
      Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
                 new MapObject.MapSearchKeyByClass(Module.class)});
      if (module != null)
        {
        if (module.createOwbObject(progress))
          {
          imvSrcOwbPhysicalName = makeUniquePhysicalName(module,false,RecSet.Constrain.class);
          imvSrcOwbBusinessName = makeUniqueBusinessName(module,false,RecSet.Constrain.class);
          // With no source view entity, no query is set and the method keeps returning false.
          if (imvSrcMirView != null)
            {
            String viewStmt = imvSrcMirView.getViewStatement();
            // An empty stored statement is replaced by a SELECT statement computed from the view
            // entity.
            if (viewStmt.length() == 0)
              {
              viewStmt = MIRBridgeLib.computeSqlViewSelectStatement(imvSrcMirView);
              }
            // Single quotes become double quotes so the text fits inside the single-quoted OMB
            // literal. Real newlines and the two-character sequence backslash-n both become
            // spaces. For example, WHERE A='x' followed by a line break becomes WHERE A="x"
            // followed by a space.
            viewStmt = viewStmt.replace("'","\"").replace("\n"," ").replace("\\n"," ");
            try
              {
              imvOwbEngine.execOmbCommand("OMBCC '" + module.getSrcOwbPhysicalName() + "'");
              try
                {
                // Each double quote followed by a dot gets a space before the dot, so "T".COL is
                // sent as "T" .COL.
                imvOwbEngine.execOmbCommand("OMBALTER VIEW  '" + imvSrcOwbPhysicalName +
                                            "' SET PROPERTIES (VIEW_QUERY) VALUES ('" +
                                            viewStmt.replace("\".","\" .") + "')");
                }
              catch (MIRException mirException)
                {
                // A rejected query is only logged. The query is still marked set below, so it is
                // not sent again.
                MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                          Common.createMessage(mirException));
                }
              imvOwbEngine.execOmbCommand("OMBCC '..'");
              imvIsQuerySet = true;
              progress.imvProgress++;
              }
            catch (MIRException mirException)
              {
              MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" RecordSet: " + imvSrcMirName + ".  Cause:" +
                                                        Common.createMessage(mirException));
              // A failure entering or leaving the module is rethrown after logging.
              throw mirException;
              }
            }
          }
        }
      }
    }
  return imvIsQuerySet;
  }

}

/**
 * Dimension record set. Its constructor adds no children.
 */
public static class Dimension extends RecSet
{
public static class Attribute extends RecSet.Field
{

public Attribute(Dimension dimension,
                 OwbEngine owbEngine,
                 MIRDimensionAttribute mirDimensionAttribute,
                 short position) throws MIRException
  {
  super(dimension,owbEngine,mirDimensionAttribute,position);
  }

}

/**
 * Level record set nested in a Dimension. It is created with OMBCREATE LEVEL inside the module
 * found on its path.
 */
public static class Level extends RecSet
{
public static class Attribute extends RecSet.Field
{

public Attribute(Level level,
                 OwbEngine owbEngine,
                 MIRLevelAttribute mirLevelAttribute,
                 short position) throws MIRException
  {
  super(level,owbEngine,mirLevelAttribute,position);
  }

}

protected static final String smcRecSetTag = "LEVEL";

protected MIRLevel imvSrcMirLevel = null;

public Level(Dimension dimension,
             OwbEngine owbEngine,
             MIRLevel mirLevel) throws MIRException
  {
  super(dimension,owbEngine,mirLevel);
  imvSrcMirLevel = mirLevel;
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

}

/**
 * Hierarchy node whose children are level associations. It uses OwbExpObject's behaviour
 * unchanged.
 */
public static class Hierarchy extends OwbExpObject
{
public static class Level extends OwbExpObject
{

public Level(Hierarchy hierarchy,
             OwbEngine owbEngine,
             MIRHierarchyLevelAssociation association) throws MIRException
  {
  super(hierarchy,owbEngine,association);
  }

}

public Hierarchy(Dimension dimension,
                 OwbEngine owbEngine,
                 MIRHierarchy mirHierarchy) throws MIRException
  {
  super(dimension,owbEngine,mirHierarchy);
  }

}

/**
 * Record set keyword used for OMBCREATE DIMENSION.
 */
protected static final String smcRecSetTag = "DIMENSION";

protected MIRDimension imvSrcMirDimension = null;

public Dimension(Module module,
                 OwbEngine owbEngine,
                 MIRDimension mirDimension) throws MIRException
  {
  super(module,owbEngine,mirDimension);
  imvSrcMirDimension = mirDimension ;
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

}

/**
 * Cube record set. Its measures are Field children and its dimension links are Cube.Dimension
 * nodes.
 */
public static class Cube extends RecSet
{
public static class Measure extends RecSet.Field
{

public Measure(Cube cube,
               OwbEngine owbEngine,
               MIRMeasure mirMeasure,
               short position) throws MIRException
  {
  super(cube,owbEngine,mirMeasure,position);
  }

}

/**
 * Link between a cube and a dimension. It adds no behaviour beyond OwbExpObject.
 */
public static class Dimension extends OwbExpObject
{

public Dimension(Cube cube,
                 OwbEngine owbEngine,
                 MIRCubeDimensionAssociation association) throws MIRException
  {
  super(cube,owbEngine,association);
  }

}

protected static final String smcRecSetTag = "CUBE";

protected MIRCube imvSrcMirCube = null;

public Cube(Module module,
            OwbEngine owbEngine,
            MIRCube mirCube) throws MIRException
  {
  super(module,owbEngine,mirCube);
  imvSrcMirCube = mirCube;
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

}

/**
 * Mapping node created with OMBCREATE MAPPING. Operators under it add themselves to it with
 * OMBALTER MAPPING.
 */
public static class Mapping extends OwbExpObject
{
/**
 * Base for mapping operators. Each subclass defines its Group children, and each group names the
 * default group that it renames.
 */
public static abstract class Operator extends OwbExpObject
{
/**
 * Operator group. Unlike other record sets it is not created but renamed: createOwbObject renames
 * the operator's existing group, named by getGroupDefName, to this node's physical name.
 */
public static abstract class Group extends RecSet
{
public static abstract class Attribute extends RecSet.Field
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

/**
 * Group names returned by subclasses from getGroupDefName as the existing group to rename.
 */
public static final String smcInGroupDefName_1   = "INGRP1"   ;
public static final String smcInGroupDefName_2   = "INGRP2"   ;
public static final String smcOutGroupDefName_1  = "OUTGRP1"  ;
public static final String smcOutGroupDefName_2  = "OUTGRP2"  ;
public static final String smcInOutGroupDefName_1 = "INOUTGRP1";
public static final String smcInOutGroupDefName_2 = "INOUTGRP2";

/**
 * Record set keyword for groups. Group overrides createOwbObject with the rename, so its inherited
 * createOwbObject, which would send OMBCREATE, never runs for a group.
 */
protected static final String smcRecSetTag = "GROUP";

protected MIRDataSet imvSrcMirDataSet = null;

public Group(Operator operator,
             OwbEngine owbEngine,
             MIRDataSet mirDataSet) throws MIRException
  {
  super(operator,owbEngine,mirDataSet);
  imvSrcMirDataSet = mirDataSet;
  }

public String getRecSetTag()
  {
  return smcRecSetTag;
  }

public String getRecSetPropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

public String getRecSetPropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "'";
  }

/**
 * Name of the existing operator group that createOwbObject renames.
 */
public abstract String getGroupDefName();

/**
 * Makes sure of the module, the mapping and the operator, in that order, then renames the group.
 * If any node is missing or not created, nothing is sent and false is returned.
 */
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(Module.class)});
    if (module != null)
      {
      if (module.createOwbObject(progress))
        {
        Mapping mapping = (Mapping)searchInPath(new MapObject.MapSearchKey[]{
                   new MapObject.MapSearchKeyByClass(Mapping.class)});
        if (mapping != null)
          {
          if (mapping.createOwbObject(progress))
            {
            Operator operator = (Operator)searchInPath(new MapObject.MapSearchKey[]{
                       new MapObject.MapSearchKeyByClass(Operator.class)});
            if (operator != null)
              {
              if (operator.createOwbObject(progress))
                {
                try
                  {
                  imvOwbEngine.execOmbCommand("OMBCC '" + module.getSrcOwbPhysicalName() + "'");
                  // For example: OMBALTER MAPPING 'M' MODIFY GROUP 'INGRP1' OF OPERATOR 'OP'
                  // RENAME TO 'G'.
                  imvOwbEngine.execOmbCommand("OMBALTER MAPPING '" +
                                               mapping.getSrcOwbPhysicalName() +
                                              "' MODIFY GROUP '" +
                                               getGroupDefName() +
                                              "' OF OPERATOR '" +
                                               operator.getSrcOwbPhysicalName() +
                                              "' RENAME TO '" +
                                              getSrcOwbPhysicalName() + "'") ;
                  imvOwbEngine.execOmbCommand("OMBCC '..'");
                  imvDstIsOwbObjectCreated = true;
                  progress.imvProgress++;
                  }
                catch (MIRException mirException)
                  {
                  MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Attribute Group: " +
                           imvSrcMirName + ". Set Description.  Cause:" +
                           mirException.getMessage());
                  // Rethrown after logging, so the caller sees a failed rename.
                  throw mirException;
                  }
                }
              }
            }
          }
        }
      }
    }
  return imvDstIsOwbObjectCreated;
  }

} // Group

/**
 * Base for input-side groups of operators.
 */
public static abstract class InGroup extends Group
{
public static abstract class Attribute extends RecSet.Field
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public InGroup(Operator operator,
               OwbEngine owbEngine,
               MIRDataSet mirDataSet) throws MIRException
  {
  super(operator,owbEngine,mirDataSet);
  imvSrcMirDataSet = mirDataSet;
  }

}

/**
 * Base for output-side groups of operators.
 */
public static abstract class OutGroup extends Group
{
public static abstract class Attribute extends RecSet.Field
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Operator operator,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(operator,owbEngine,mirDataSet);
  imvSrcMirDataSet = mirDataSet;
  }

}

public Operator(Mapping mapping,
                OwbEngine owbEngine,
                MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Table operator in a mapping. It is bound to a table found anywhere in the project by its source
 * classifier.
 */
public static class DataAccess extends Operator
{
/**
 * Group of a table operator. The Reader and Writer subclasses choose INGRP1 or OUTGRP1.
 */
public static abstract class Group extends Operator.Group
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public Group(DataAccess dataAccess,
             OwbEngine owbEngine,
             MIRDataSet mirDataSet) throws MIRException
  {
  super(dataAccess,owbEngine,mirDataSet);
  }

}

/**
 * Source classifier whose Table node the operator binds to. It is compared by identity through
 * MapSearchKeyBySrcClassifier.
 */
protected MIRClassifier imvSrcMirSrcClassif;

public DataAccess(Mapping mapping,
                  OwbEngine owbEngine,
                  MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

/**
 * Adds the table operator to the mapping once the mapping and the bound table both exist. If any
 * lookup fails, nothing is sent and false is returned.
 */
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    // The project is needed because the bound table may sit in a module other than the mapping's.
    OwbExpProject project = (OwbExpProject)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(OwbExpProject.class)});
    if (project != null)
      {
      Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
                 new MapObject.MapSearchKeyByClass(Module.class)});
      if (module != null)
        {
        Mapping mapping = (Mapping)searchInPath(new MapObject.MapSearchKey[]{
                   new MapObject.MapSearchKeyByClass(Mapping.class)});
        if (mapping != null)
          {
          if (mapping.createOwbObject(progress))
            {
            // Searches the whole project tree for the Table node built from imvSrcMirSrcClassif.
            Table table = (Table)project.searchInTree(new MapObject.MapSearchKey[]{
                       new MapObject.MapSearchKeyByClass(Table.class),
                       new OwbExpObject.MapSearchKeyBySrcClassifier(imvSrcMirSrcClassif)});
            if (table != null)
              {
              // The table must exist in OWB before the operator can be bound to it.
              if (table.createRecSet(progress))
                {
                // The table's own module gives the bind path, and it can differ from the mapping's
                // module.
                Module tableModule = (Module)table.searchInPath(new MapObject.MapSearchKey[]{
                           new MapObject.MapSearchKeyByClass(Module.class)});
                if (tableModule != null)
                  {
                  try
                    {
                    imvOwbEngine.execOmbCommand("OMBCC '" + module.getSrcOwbPhysicalName() + "'");
                    // The path '../MOD/TABLE' is relative to the mapping's module: it steps up to
                    // the project and down into the table's module. For example: OMBALTER MAPPING
                    // 'M' ADD TABLE OPERATOR 'OP' SET PROPERTIES (DESCRIPTION) VALUES ('...')
                    // BOUND TO TABLE '../SRC/ORDERS'.
                    imvOwbEngine.execOmbCommand("OMBALTER MAPPING '"     +
                                                mapping.getSrcOwbPhysicalName()    +
                                                "' ADD TABLE  OPERATOR '" +
                                                getSrcOwbPhysicalName()   +
                                                "' SET PROPERTIES (DESCRIPTION) VALUES ('" + imvSrcDescr + "') " +
                                                "BOUND TO TABLE '"                                     +
                                                "../" + tableModule.getSrcOwbPhysicalName() +
                                                "/" + table.getSrcOwbPhysicalName() + "'");
                    imvOwbEngine.execOmbCommand("OMBCC '..'");
                    imvDstIsOwbObjectCreated = true;
                    progress.imvProgress++;
                    }
                  catch (MIRException mirException)
                    {
                    MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Table: " + imvSrcMirName + ".  Cause:" +
                                                              mirException.getMessage());
                    // Rethrown after logging.
                    throw mirException;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  return imvDstIsOwbObjectCreated;
  }

}

/**
 * Table operator whose group renames the default input group INGRP1.
 */
public static class Reader extends DataAccess
{
public static class Group extends DataAccess.Group
{
public static class Attribute extends DataAccess.Group.Attribute
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public Group(DataAccess dataAccess,
             OwbEngine owbEngine,
             MIRDataSet mirDataSet) throws MIRException
  {
  super(dataAccess,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public Reader(Mapping mapping,
              OwbEngine owbEngine,
              MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Table operator whose group renames the default output group OUTGRP1.
 */
public static class Writer extends DataAccess
{
public static class Group extends DataAccess.Group
{
public static class Attribute extends DataAccess.Group.Attribute
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public Group(DataAccess dataAccess,
             OwbEngine owbEngine,
             MIRDataSet mirDataSet) throws MIRException
  {
  super(dataAccess,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Writer(Mapping mapping,
              OwbEngine owbEngine,
              MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Operator with one input group and one output group, which rename INGRP1 and OUTGRP1.
 */
public static class Expression extends Operator
{
public static class InGroup extends Operator.InGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(InGroup inGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(inGroup,owbEngine,mirDataAttribute,position);
  }

}

public InGroup(Expression expression,
               OwbEngine owbEngine,
               MIRDataSet mirDataSet) throws MIRException
  {
  super(expression,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public static class OutGroup extends Operator.OutGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(OutGroup outGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(outGroup,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Expression expression,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(expression,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Expression(Mapping mapping,
                  OwbEngine owbEngine,
                  MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Aggregation operator whose input group renames INGRP1 and whose output group renames OUTGRP1.
 */
public static class Agregator extends Operator
{
public static class InGroup extends Operator.InGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(InGroup inGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(inGroup,owbEngine,mirDataAttribute,position);
  }

}

public InGroup(Agregator agregator,
               OwbEngine owbEngine,
               MIRDataSet mirDataSet) throws MIRException
  {
  super(agregator,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public static class OutGroup extends Operator.Group
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(OutGroup outGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(outGroup,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Agregator agregator,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(agregator,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Agregator(Mapping mapping,
                 OwbEngine owbEngine,
                 MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Lookup operator whose input group renames INGRP1 and whose output group renames OUTGRP1.
 */
public static class Lookup extends Operator
{
public static class InGroup extends Operator.InGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(InGroup inGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(inGroup,owbEngine,mirDataAttribute,position);
  }

}

public InGroup(Lookup lookup,
               OwbEngine owbEngine,
               MIRDataSet mirDataSet) throws MIRException
  {
  super(lookup,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public static class OutGroup extends Operator.OutGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(OutGroup outGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(outGroup,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Lookup lookup,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(lookup,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Lookup(Mapping mapping,
              OwbEngine owbEngine,
              MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Operator with a single combined group that renames INOUTGRP1.
 */
public static class Filter extends Operator
{
public static class InOutGroup extends Operator.Group
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(InOutGroup inOutGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(inOutGroup,owbEngine,mirDataAttribute,position);
  }

}

public InOutGroup(Filter filter,
                  OwbEngine owbEngine,
                  MIRDataSet mirDataSet) throws MIRException
  {
  super(filter,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInOutGroupDefName_1;
  }

}

public Filter(Mapping mapping,
              OwbEngine owbEngine,
              MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Operator with two input groups, left INGRP1 and right INGRP2, and an output group OUTGRP1.
 */
public static class Joiner extends Operator
{
public static class GroupLeft extends Operator.InGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(GroupLeft groupLeft,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(groupLeft,owbEngine,mirDataAttribute,position);
  }

}

public GroupLeft(Joiner joiner,
                 OwbEngine owbEngine,
                 MIRDataSet mirDataSet) throws MIRException
  {
  super(joiner,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public static class GroupRight extends Operator.InGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(GroupRight groupRight,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(groupRight,owbEngine,mirDataAttribute,position);
  }

}

public GroupRight(Joiner joiner,
                  OwbEngine owbEngine,
                  MIRDataSet mirDataSet) throws MIRException
  {
  super(joiner,owbEngine,mirDataSet);
  }

/**
 * The right input renames the second default input group, so the left and right groups never
 * target the same name.
 */
public String getGroupDefName()
  {
  return smcInGroupDefName_2;
  }

}

public static class OutGroup extends Operator.OutGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(OutGroup outGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(outGroup,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Joiner joiner,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(joiner,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Joiner(Mapping mapping,
              OwbEngine owbEngine,
              MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Operator with only an output group, which renames OUTGRP1.
 */
public static class Sequencer extends Operator
{
public static class OutGroup extends Operator.OutGroup
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(OutGroup outGroup,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(outGroup,owbEngine,mirDataAttribute,position);
  }

}

public OutGroup(Sequencer sequencer,
                OwbEngine owbEngine,
                MIRDataSet mirDataSet) throws MIRException
  {
  super(sequencer,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcOutGroupDefName_1;
  }

}

public Sequencer(Mapping mapping,
                 OwbEngine owbEngine,
                 MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Operator of any other kind. Its groups rename INGRP1.
 */
public static class Other extends Operator
{
public static class Group extends Operator.Group
{
public static class Attribute extends Operator.Group.Attribute
{

public Attribute(Group group,
                 OwbEngine owbEngine,
                 MIRDataAttribute mirDataAttribute,
                 short position) throws MIRException
  {
  super(group,owbEngine,mirDataAttribute,position);
  }

}

public Group(Other other,
             OwbEngine owbEngine,
             MIRDataSet mirDataSet) throws MIRException
  {
  super(other,owbEngine,mirDataSet);
  }

public String getGroupDefName()
  {
  return smcInGroupDefName_1;
  }

}

public Other(Mapping mapping,
             OwbEngine owbEngine,
             MIRTransformation mirTransformation) throws MIRException
  {
  super(mapping,owbEngine,mirTransformation);
  }

}

/**
 * Node for a feature map between attributes. It adds no behaviour beyond OwbExpObject.
 */
public static class Connection extends OwbExpObject
{

public Connection(OwbExpObject owbExpObject,
                  OwbEngine owbEngine,
                  MIRFeatureMap mirFeatureMap) throws MIRException
  {
  super(owbExpObject,owbEngine,mirFeatureMap);
  }

}

public Mapping(Module module,
               OwbEngine owbEngine,
               MIRDiModel mirDiModel) throws MIRException
  {
  super(module,owbEngine,mirDiModel);
  }

/**
 * Makes sure the module exists, then creates the mapping inside it and leaves the module again. A
 * failure is logged and rethrown.
 */
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    Module module = (Module)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(Module.class)});
    if (module != null)
      {
      if (module.createOwbObject(progress))
        {
        try
          {
          imvOwbEngine.execOmbCommand("OMBCC '" + module.getSrcOwbPhysicalName() + "'");
          // Unlike modules and record sets, this method sends the current names without first
          // making them unique.
          imvOwbEngine.execOmbCommand("OMBCREATE MAPPING '" + imvSrcOwbPhysicalName     +
                                       "' SET PROPERTIES (DESCRIPTION,BUSINESS_NAME) VALUES ('" +
                                        imvSrcDescr + "','" + imvSrcOwbBusinessName + "')");
          imvOwbEngine.execOmbCommand("OMBCC '..'");
          imvDstIsOwbObjectCreated = true;
          progress.imvProgress++;
          }
        catch (MIRException mirException)
          {
          MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Mapping: " + imvSrcMirName + ". Set Description.  Cause:" +
                                                    mirException.getMessage());
          throw mirException;
          }
        }
      }
    }
  return imvDstIsOwbObjectCreated;
  }

}

public Module(OwbExpProject project,
              OwbEngine owbEngine,
              MIRPackage mirPackage) throws MIRException
  {
  super(project,owbEngine,mirPackage);
  }

/**
 * Makes sure the project exists, which also enters the project context, then creates an
 * ORACLE_MODULE there. No OMBCC is sent because module creation runs at project level.
 */
@Override
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    OwbExpProject project = (OwbExpProject)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(OwbExpProject.class)});
    if (project != null)
      {
      if (project.createOwbObject(progress))
        {
        // Names are made unique among the project's children. For a GateWayModule this recomputes
        // the ORA_ names set in its constructor.
        imvSrcOwbPhysicalName = makeUniquePhysicalName(project,false,null);
        imvSrcOwbBusinessName = makeUniqueBusinessName(project,false,null);
        try
          {
          // Any location with the same name is dropped first, and every error from that drop is
          // swallowed, including ones that are not a MIRException. A missing location therefore
          // does not stop module creation.
          try { imvOwbEngine.execOmbCommand("OMBDROP LOCATION '" + imvSrcOwbPhysicalName + "'"); } catch(Throwable th) {}

          // The keyword here is ORACLE_MODULE whatever getModuleType returns.
          imvOwbEngine.execOmbCommand("OMBCREATE ORACLE_MODULE '" +
                                      imvSrcOwbPhysicalName + "' SET PROPERTIES (DESCRIPTION,BUSINESS_NAME)" +
                                      " VALUES ('" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "')");
          imvDstIsOwbObjectCreated = true;
          progress.imvProgress++;
          }
        catch (MIRException mirException)
          {
          MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Module: " + imvSrcMirName + ".  Cause:" +
                                                    mirException.getMessage());
          throw mirException;
          }
        }
      }
    }
  return imvDstIsOwbObjectCreated;
  }

}

/**
 * Module built from a design package: its classes become tables and its SQL view entities become
 * views.
 */
public static class OwbModule extends Module
{
public OwbModule(OwbExpProject project,
                 OwbEngine owbEngine,
                 MIRDesignPackage mirDesignPackage) throws MIRException
  {
  super(project,owbEngine,mirDesignPackage);
  // The field declared below is set to null right after super() returns and before this line runs,
  // so this assignment is kept.
  imvSrcMirDesignPackage = mirDesignPackage;

  Iterator iterator = imvSrcMirDesignPackage.getNamespaceElementIterator();
  while (iterator.hasNext())
    {
    MIRNamespaceElement mirNamespaceElement = (MIRNamespaceElement)iterator.next();
    // Both tests must hold. The && short-circuit ensures the classifier cast runs only after
    // isInstanceOf has passed.
    if ((mirNamespaceElement.isInstanceOf((short)75)) &&                 // classifier
        (((MIRClassifier)mirNamespaceElement).getDataPackage() == null))   // not imported
      {
      // Classifiers of any other element type are ignored.
      switch (mirNamespaceElement.getElementType())
        {
        case 13 : // class
          addChild(new Table(this,imvOwbEngine,(MIRClass)mirNamespaceElement));
          break;
        case 25 : // SQL view entity
          addChild(new View(this,imvOwbEngine,(MIRSQLViewEntity)mirNamespaceElement));
          break;
        }
      }
    }
  }

protected MIRDesignPackage imvSrcMirDesignPackage = null;

public String getModuleType()
  {
  return smcOracleModuleType;
  }

public String getLocationPropValues()
  {
  return "'Oracle Database','9.2'";
  }

}

/**
 * Module for one database schema of a store model. It creates a temporary ORACLE_MODULE with the
 * ORA_ name to build tables in, and a module of getModuleType with the GW_ name to receive their
 * copies. processNode drops the temporary module once every record set is done.
 */
public static class GateWayModule extends Module
{

protected MIRStoreModel        imvSrcMirStoreModel = null;
protected MIRDatabaseSchema    imvSrcMirDbSchema   = null;

/**
 * Name of the module that receives copied record sets. After dropOracleModule it also becomes
 * imvSrcOwbPhysicalName.
 */
protected String          imvSrcOwbGwPhysicalName   = "";
protected String          imvSrcOwbGwBusinessName   = "";

/**
 * Set once the GW_ module has been created.
 */
protected boolean                     imvDstIsOwbGwObjectCreated  = false;
/**
 * Set once the temporary ORA_ module has been dropped and the names switched.
 */
protected boolean                     imvDstIsOwbTmpObjectDropped = false;

public GateWayModule(OwbExpProject project,
                     OwbEngine owbEngine,
                     MIRStoreModel mirStoreModel,
                     MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirDbSchema);
  imvSrcMirStoreModel = mirStoreModel;
  imvSrcMirDbSchema   = mirDbSchema;

  String storeModelName = imvSrcMirStoreModel.getPhysicalName();
  String dbSchemaName   = imvSrcMirDbSchema.getPhysicalName();

  // Physical names are preferred, and an empty one falls back to the logical name. For example, a
  // store with an empty physical name and the name Sales, plus a schema with the physical name
  // DBO, gives imvSrcMirName Sales_DBO.
  if (storeModelName.length() == 0)
    {
    storeModelName = imvSrcMirStoreModel.getName();
    }
  if (dbSchemaName.length() == 0)
    {
    dbSchemaName = imvSrcMirDbSchema.getName();
    }

  imvSrcMirName = storeModelName + "_" + dbSchemaName;

  // The same base name with two prefixes names the two modules, for example GW_Sales_DBO and
  // ORA_Sales_DBO, before the engine adjusts them.
  imvSrcOwbGwPhysicalName = imvOwbEngine.adjOwbPhysicalName("GW_"    + imvSrcMirName);
  imvSrcOwbGwBusinessName = imvOwbEngine.adjOwbBusinessName("GW_"    + imvSrcMirName);
  // The description joins the store and schema descriptions with one space.
  imvSrcDescr           = imvOwbEngine.adjOwbDesc(Util.getDescription(imvSrcMirStoreModel) + " " +
                                                 Util.getDescription(imvSrcMirDbSchema));

  imvSrcOwbPhysicalName = imvOwbEngine.adjOwbPhysicalName("ORA_" + imvSrcMirName);
  imvSrcOwbBusinessName = imvOwbEngine.adjOwbBusinessName("ORA_" + imvSrcMirName);

  // A gateway module takes its tables and views from the elements of the schema and those imported into it.
  // Element types other than class and SQL view entity are skipped.
  Iterator iterator = imvSrcMirDbSchema.getAllNamespaceElementIterator();
  while (iterator.hasNext())
    {
    MIRNamespaceElement mirNamespaceElement = (MIRNamespaceElement)iterator.next();
    switch (mirNamespaceElement.getElementType())
      {
      case 13 : // class
        addChild(new Table(this,imvOwbEngine,(MIRClass)mirNamespaceElement));
        break;
      case 25 : // SQL view entity
        addChild(new View(this,imvOwbEngine,(MIRSQLViewEntity)mirNamespaceElement));
        break;
      }
    }
  }

/**
 * Package-level accessors for the two stage flags.
 */
boolean getDstIsOwbGwObjectCreated() { return imvDstIsOwbGwObjectCreated; }
boolean getDstIsOwbTmpObjectDropped() { return imvDstIsOwbTmpObjectDropped; }

public String getModuleType()
  {
  return smcGateWayModuleType;
  }

/**
 * Location property names, paired by order with getLocationPropValues.
 */
public String getLocationPropNames()
  {
  return "TYPE,VERSION";
  }

public String getLocationPropValues()
  {
  return "'Oracle Gateway',''";
  }

/**
 * Property names for the GW_ module. Subclasses append further names and must append matching
 * values in getModulePropValues.
 */
public String getModulePropNames()
  {
  return "DESCRIPTION,BUSINESS_NAME";
  }

/**
 * Uses the GW_ business name, not imvSrcOwbBusinessName, which names the temporary module until
 * the drop.
 */
public String getModulePropValues()
  {
  return "'" + imvSrcDescr + "','" + imvSrcOwbGwBusinessName + "'";
  }

public String getSrcOwbGwPhysicalName() { return imvSrcOwbGwPhysicalName; }

public String getSrcOwbGwBusinessName() { return imvSrcOwbGwBusinessName; }

/**
 * Runs in two stages: the base method makes the temporary module, then the GW_ module is created
 * beside it at project level. It returns true only after both exist.
 */
@Override
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbGwObjectCreated)
    {
    if (super.createOwbObject(progress))   // создание временной ORACLE_MODULE (понадобится для создания таблиц)
      {
      OwbExpProject project = (OwbExpProject)searchInPath(new MapObject.MapSearchKey[]{
                 new MapObject.MapSearchKeyByClass(OwbExpProject.class)});
      if (project != null)
        {
        if (project.createOwbObject(progress))
          {
          // Names are recomputed relative to the project after the temporary module exists.
          imvSrcOwbPhysicalName = makeUniquePhysicalName(project,false,null);
          imvSrcOwbBusinessName = makeUniqueBusinessName(project,false,null);
          try
            {
            // As in the base method, a location with this name is dropped first and every error is
            // ignored.
            try { imvOwbEngine.execOmbCommand("OMBDROP LOCATION '" + imvSrcOwbPhysicalName + "'"); } catch(Throwable th) {}

            // For a gateway subclass this sends, for example, OMBCREATE GATEWAY_MODULE
            // 'GW_Sales_DBO' SET PROPERTIES (DESCRIPTION,BUSINESS_NAME,GATEWAY_TYPE) VALUES (...).
            // For OracleModule the keyword is ORACLE_MODULE and no GATEWAY_TYPE is added.
            imvOwbEngine.execOmbCommand("OMBCREATE " + getModuleType() + " '" +
                         imvSrcOwbGwPhysicalName + "' SET PROPERTIES (" + getModulePropNames() +
                         ") VALUES (" + getModulePropValues() + ")");
            imvDstIsOwbGwObjectCreated = true;
            progress.imvProgress++;
            }
          catch (MIRException mirException)
            {
            MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Module: " + imvSrcMirName + ".  Cause:" +
                                                      mirException.getMessage());
            throw mirException;
            }
          }
        }
      }
    }
  return imvDstIsOwbGwObjectCreated;
  }

/**
 * Drops the temporary module and switches both names to the GW_ ones, so later uses of this
 * module's names refer to the gateway module. It runs once. An error is logged and rethrown, and
 * the names stay unchanged.
 */
protected boolean dropOracleModule(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbTmpObjectDropped)
    {
    OwbExpProject project = (OwbExpProject)searchInPath(new MapObject.MapSearchKey[]{
               new MapObject.MapSearchKeyByClass(OwbExpProject.class)});
    if (project != null)
      {
      try
        {
        // Sent without OMBCC, so it runs in the project context that project creation entered.
        imvOwbEngine.execOmbCommand("OMBDROP ORACLE_MODULE '" + imvSrcOwbPhysicalName + "'");
        imvSrcOwbPhysicalName = imvSrcOwbGwPhysicalName;
        imvSrcOwbBusinessName = imvSrcOwbGwBusinessName;
        imvDstIsOwbTmpObjectDropped = true;
        progress.imvProgress++;
        }
      catch (MIRException mirException)
        {
        MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Module: " + imvSrcMirName + ".  Cause:" +
                                                  mirException.getMessage());
        throw mirException;
        }
      }
    }
  return imvDstIsOwbTmpObjectDropped;
  }

/**
 * Drives this module. It creates both modules, and once no RecSet below is incomplete it drops the
 * temporary one and marks the node completed and successful. It returns the number of OMB steps
 * counted in this call, starting from zero each time.
 */
public int processNode() throws MIRException
  {
  MapObject.Progress progress = new MapObject.Progress();

  if (createOwbObject(progress))
    {
    // An incomplete RecSet keeps the temporary module alive, because copyRecordSet still enters it
    // to copy from.
    if (searchInTree(new MapObject.MapSearchKey[]{
                new MapObject.MapSearchKeyByClass(RecSet.class),
                new MapObject.MapSearchKeyByNodeCompleted(false)}) == null)
      {
      imvIsNodeSuccess = imvIsNodeCompleted = dropOracleModule(progress);  // удалить временную ORACLE_MODULE
      }
    }
  return progress.imvProgress;
  }

}

/**
 * Module for an Oracle source schema. It follows the same flow as other gateways, but the
 * receiving module is itself an ORACLE_MODULE and no GATEWAY_TYPE is added.
 */
public static class OracleModule extends GateWayModule
{
public OracleModule(OwbExpProject project,
                    OwbEngine owbEngine,
                    MIRStoreModel mirStoreModel,
                    MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModuleType()
  {
  return smcOracleModuleType;
  }

public String getLocationPropValues()
  {
  return "'Oracle Database','9.2'";
  }

}

/**
 * Gateway module that adds a GATEWAY_TYPE property naming this gateway kind to the base property
 * pairs.
 */
public static class Db2Module extends GateWayModule
{
public Db2Module(OwbExpProject project,
                 OwbEngine owbEngine,
                 MIRStoreModel mirStoreModel,
                 MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

/**
 * The name here and the value in getModulePropValues are appended in the same order, which keeps
 * the pairs aligned.
 */
public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'DB2 Gateway Module'";
  }

}

/**
 * Gateway module chosen when the system type contains SQL and none of the earlier tested names.
 */
public static class SqlSerModule extends GateWayModule
{
public SqlSerModule(OwbExpProject project,
                    OwbEngine owbEngine,
                    MIRStoreModel mirStoreModel,
                    MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

/**
 * Adds the GATEWAY_TYPE name, matched by order with the value appended below.
 */
public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'Sql*server Gateway Module'";
  }

}

/**
 * Gateway module that adds its own GATEWAY_TYPE value to the base pairs.
 */
public static class SybaseModule extends GateWayModule
{
public SybaseModule(OwbExpProject project,
                    OwbEngine owbEngine,
                    MIRStoreModel mirStoreModel,
                    MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'Sybase Gateway Module'";
  }

}

/**
 * Gateway module that adds its own GATEWAY_TYPE value to the base pairs.
 */
public static class InformixModule extends GateWayModule
{
public InformixModule(OwbExpProject project,
                      OwbEngine owbEngine,
                      MIRStoreModel mirStoreModel,
                      MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'Informix Gateway Module'";
  }

}

/**
 * Gateway module that adds its own GATEWAY_TYPE value to the base pairs.
 */
public static class TeradataModule extends GateWayModule
{
public TeradataModule(OwbExpProject project,
                      OwbEngine owbEngine,
                      MIRStoreModel mirStoreModel,
                      MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'Teradata Gateway Module'";
  }

}

/**
 * Gateway module chosen when the system type contains ODBC and none of the earlier tested names.
 */
public static class OdbcModule extends GateWayModule
{
public OdbcModule(OwbExpProject project,
                  OwbEngine owbEngine,
                  MIRStoreModel mirStoreModel,
                  MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'ODBC Gateway Module'";
  }

}

/**
 * Fallback gateway module for a system type that matches none of the tested names.
 */
public static class OtherDbModule extends GateWayModule
{
public OtherDbModule(OwbExpProject project,
                     OwbEngine owbEngine,
                     MIRStoreModel mirStoreModel,
                     MIRDatabaseSchema mirDbSchema) throws MIRException
  {
  super(project,owbEngine,mirStoreModel,mirDbSchema);
  }

public String getModulePropNames()
  {
  return super.getModulePropNames() + ",GATEWAY_TYPE";
  }

public String getModulePropValues()
  {
  return super.getModulePropValues() + ",'Other Gateway Module'";
  }

}

/**
 * Store model that the tree was built from, returned by getSrcMirModel.
 */
protected MIRStoreModel imvSrcMirStoreModel = null;

/**
 * Builds one module per database schema of the store model. Other data packages are skipped.
 */
public OwbExpProject(OwbEngine owbEngine,
                     MIRStoreModel mirStoreModel,
                     String owbPhysicalName) throws MIRException
  {
  super(null,owbEngine,mirStoreModel);
  imvSrcMirStoreModel = mirStoreModel;

  // The physical name comes from the caller, adjusted by the engine. The business name is made
  // unique only when the project is created.
  imvSrcOwbPhysicalName = imvOwbEngine.adjOwbPhysicalName(owbPhysicalName);

  Iterator iterator = imvSrcMirStoreModel.getDataPackageIterator();
  while (iterator.hasNext())
    {
    MIRDataPackage mirDataPackage = (MIRDataPackage)iterator.next();
    if (mirDataPackage.getElementType() == 72) // database schema
      {
      MIRDatabaseSchema mirDatabaseSchema = (MIRDatabaseSchema)mirDataPackage;
      // The system type is upper-cased so that the tests ignore case, and they are checked in
      // order so the first hit wins. A type containing both ORACLE and SQL goes to OracleModule,
      // and any other type containing SQL goes to SqlSerModule before the later tests run.
      String systemType = imvSrcMirStoreModel.getSystemType().toUpperCase();
      if (systemType.contains("ORACLE"))
        {
        addChild(new OracleModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("DB2"))
        {
        addChild(new Db2Module(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("SQL"))
        {
        addChild(new SqlSerModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("SYBASE"))
        {
        addChild(new SybaseModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("INFORMIX"))
        {
        addChild(new InformixModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("TERADATA"))
        {
        addChild(new TeradataModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else if (systemType.contains("ODBC"))
        {
        addChild(new OdbcModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      else
        {
        addChild(new OtherDbModule(this, imvOwbEngine, imvSrcMirStoreModel, mirDatabaseSchema));
        }
      }
    }
  }

public MIRStoreModel getSrcMirModel() { return imvSrcMirStoreModel; }

/**
 * Collects the business names of all existing projects and returns the given name adjusted by
 * MapUtil so that it differs from all of them, ignoring case.
 */
protected String makeUniqueBusinessName(String srcOwbBusinessName) throws MIRException
  {
  String projects[] = imvOwbEngine.execOmbQuery("OMBLIST PROJECTS");
  for (int idx=0;idx<projects.length;idx++)
    {
    try
      {
      // Each project name is replaced in place by its BUSINESS_NAME with braces removed. If the
      // query fails, the project name itself stays in the list.
      projects[idx] = imvOwbEngine.execOmbCommand("OMBRETRIEVE PROJECT '" + projects[idx] +
                                                     "' GET PROPERTIES (BUSINESS_NAME)").replace("{","").replace("}","");
      }
    catch (MIRException mirException)
      {
      }
    }
  return MapUtil.makeUniqueStringIgnoreCase(projects,srcOwbBusinessName,200);
  }

/**
 * Creates the project and then enters it with OMBCC. Module and record set commands rely on that
 * context, since they enter a module by its bare name and return with OMBCC '..'.
 */
@Override
public boolean createOwbObject(MapObject.Progress progress) throws MIRException
  {
  if (!imvDstIsOwbObjectCreated)
    {
    // Made unique among existing projects' business names. The physical name is sent as given.
    imvSrcOwbBusinessName = makeUniqueBusinessName(imvSrcOwbBusinessName);
    try
      {
      imvOwbEngine.execOmbCommand("OMBCREATE PROJECT '" + imvSrcOwbPhysicalName +
                                   "' SET PROPERTIES (DESCRIPTION,BUSINESS_NAME) VALUES " +
                                  "('" + imvSrcDescr + "','" + imvSrcOwbBusinessName + "')");
      imvOwbEngine.execOmbCommand("OMBCC '" + imvSrcOwbPhysicalName + "'");
      imvDstIsOwbObjectCreated = true;
      progress.imvProgress++;
      }
    catch (MIRException mirException)
      {
      MBC_OWB.MSG_ID_CANNOT_PROCESS_OBJECT.log(" Project: " + imvSrcMirName + ". Set Description.  Cause:" +
                                                mirException.getMessage());
      // Rethrown after logging, so nothing below the project is attempted by this caller.
      throw mirException;
      }
    }
  return imvDstIsOwbObjectCreated;
  }

/**
 * Commits all pending OMB changes, then steps out of the project that createOwbObject entered.
 */
public void commitProject() throws MIRException
  {
  imvOwbEngine.execOmbCommand("OMBCOMMIT");
  imvOwbEngine.execOmbCommand("OMBCC '..'");
  }

}
