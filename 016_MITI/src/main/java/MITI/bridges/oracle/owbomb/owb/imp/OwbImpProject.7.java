package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;

import java.util.ArrayList;

/**
 * OWB OMB implementation.
 * Provides recursive access methods to navigate through objects hierarchy.
 */
public class OwbImpProject extends OwbImpObject
{

  public static class Folder extends OwbImpObject
  {

    public static class MappingModel extends Model
    {

      public abstract static class Operator extends OwbImpObject
      {

        public abstract static class OutGroup extends Group
        {

          public abstract static class Attribute extends Group.Attribute
          {
            public Attribute(Group agroup, OwbEngine aengine, String aname, String aparam) throws MIRException
            {
              super(agroup, aengine, aname, aparam);
            }
            public Attribute(Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
            }

            public boolean mapToMir(Progress prog) throws MIRException
            {
              // Short-circuit evaluation means no feature map is built when the base mapping
              // fails.
              return super.mapToMir(prog) && mapToMirFeatureMap(prog)!=null;
            }
          }

          public OutGroup(Operator aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          public OutGroup(Operator aparent, OwbEngine aengine, String adsName, String alocName) throws MIRException
          { super(aparent, aengine, adsName, alocName); }

          public MIRClassifierMap mapToMirClassifierMap(Progress prog) throws MIRException
          {
            // The map is built once and cached; later calls return it unchanged.
            if (imvDstMirClassifierMap != null)
              return imvDstMirClassifierMap;

            // search for transformation object to which MIR classifier should be added
            Operator operator = (Operator) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) });
            // Without an operator transformation nothing is cached, so a later call can try again.
            if (operator == null || operator.mapToTransformation(prog) == null)
              return null;

            imvDstMirClassifierMap = super.mapToMirClassifierMap(prog);
            if (imvDstMirClassifierMap != null)
            {
              // retrieve and recursively push down input groups
              ArrayList igList = operator.selectInChild(new ArrayList(), 
                new MapSearchKey[] { new MapSearchKeyByClass(InGroup.class) });
              // The index is advanced inside the body. A source classifier is added only if it is
              // not already present, so repeated calls add no duplicates, and progress counts only
              // new additions.
              for (int ix = 0; ix < igList.size(); )
              {
                MIRClassifier srcClsf = ((InGroup) igList.get(ix++)).mapToMirClassifier(prog);
                if (srcClsf != null && !imvDstMirClassifierMap.containsSourceClassifier(srcClsf))
                {
                  // force pushing source classifier on target transformation
                  imvDstMirClassifierMap.addSourceClassifier(srcClsf);
                  prog.imvProgress++;
                } 
              }
            }
            return imvDstMirClassifierMap;
          }

          public void addClassifierMap(MIRClassifierMap dstMirClassMap, Progress prog) throws MIRException
          {
            // search for transformation object to which classifier map should be added
            Operator operator = (Operator) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(Operator.class) });
            if (operator != null)
            {
              MIRTransformation dstMirTransf = operator.mapToTransformation(prog);
              // The containsClassifierMap check keeps the map from being attached to the
              // transformation more than once.
              if (dstMirTransf != null && !dstMirTransf.containsClassifierMap(imvDstMirClassifierMap))
              {
                dstMirTransf.addClassifierMap(imvDstMirClassifierMap);
                prog.imvProgress++;
              }
            }
          }
        }

        protected MIRTransformation imvDstMirTransformation = null;

        public Operator(MappingModel aparent, OwbEngine aengine, String aname) throws MIRException
        { super(aparent, aengine, aname); }

        public boolean mapToMir(Progress prog) throws MIRException
        { return mapToTransformation(prog) != null; }

        protected abstract MIRTransformation createMirTransformation();

        /**
         * The transformation is created at most once. While no parent mapping model or MIR model
         * is found it stays null, and the next call retries.
         */
        public MIRTransformation mapToTransformation(Progress prog) throws MIRException
        {
          // create the MIR transformation only once
          if (imvDstMirTransformation == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            if (parModel != null)
            {
              MIRDiModel dstMirModel = (MIRDiModel) parModel.mapToMirModel(prog);
              if (dstMirModel != null)
              {
                // create MIR transformation object
                imvDstMirTransformation = createMirTransformation();
                imvDstMirTransformation.setName(imvSrcOwbBusinessName);
                imvDstMirTransformation.setDescription(imvSrcOwbDescription);
                dstMirModel.addTransformationUniqueName(imvDstMirTransformation);

                // Progress is counted once per created transformation.
                prog.imvProgress++;
              }
            }
          }
          return imvDstMirTransformation;
        }
      }

      ///////////////////////////////////////////////////////////////////////
      ///////////////////////  data access operators  ///////////////////////
      ///////////////////////////////////////////////////////////////////////

      public abstract static class DataAccess extends Operator
      {

        // I/O direction constants
        static public final int smcIoDirUndef = 0;
        static public final int smcIoDirReader = 1;
        static public final int smcIoDirWriter = 2;

        public abstract static class InGroup extends Operator.InGroup
        {

          public static class Attribute extends Operator.InGroup.Attribute
          {
            public Attribute(Operator.Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
              // Any exception below ends the remaining steps silently, so the role, history
              // attribute or bound object name may keep their defaults.
              try
              {
                // read Attribute Role property value
                imvSrcAttributeRoleStr = retrieveOwbProperty("ATTRIBUTE_ROLE");
                // Roles are matched ignoring case, and any unlisted value maps to earUndefined.
                if (imvSrcAttributeRoleStr.compareToIgnoreCase("MEASURE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earMeasure;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earSurrogateKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("NATURAL_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earNaturalKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_NATURAL_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentNaturalKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentSurrogateKey;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PREV_VALUE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earPrevValue;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("LOOKUP_ACTIVE_DATE") == 0)
                  imvSrcAttributeRole = eAttributeRole.earLookupActiveDate;
                else if (imvSrcAttributeRoleStr.compareToIgnoreCase("PARENT_NATURAL_KEY_AND_PARENT_SURROGATE_KEY") == 0)
                  imvSrcAttributeRole = eAttributeRole.earParentNaturalSurrogateKey;
                else imvSrcAttributeRole = eAttributeRole.earUndefined;

                // read History Attribute property value
                imvSrcHistoryAttribute = retrieveOwbProperty("HISTORY_ATTRIBUTE");

                // retrieve the bound object name when it is missing
                if (imvSrcBoundObjectName.isEmpty())
                {
                  // The owner chain runs attribute, group, operator, mapping, and each physical
                  // name is quoted into the OMB command.
                  String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
                    ((OwbImpObject) getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() +
                    "' OPERATOR '" + ((OwbImpObject) getOwner().getOwner()).getSrcOwbPhysicalName() +
                    "' GROUP '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
                    "' ATTRIBUTE '" + getSrcOwbPhysicalName() +
                    "' GET BOUND_OBJECT");
                  if (valarr != null && valarr.length > 0) imvSrcBoundObjectName = valarr[0];
                }
              }
              catch(Exception e) {}
            }
          }

          public InGroup(DataAccess aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          public InGroup(DataAccess aparent, OwbEngine aengine, String adsName) throws MIRException
          { super(aparent, aengine, adsName, adsName); }

          protected Operator.Group.Attribute createAttribute(OwbEngine aengine, String aname, short adataType) throws MIRException
          { return (Operator.Group.Attribute) new Attribute(this, aengine, aname, adataType); }
        }

        public abstract static class OutGroup extends Operator.OutGroup
        {

          public static class Attribute extends Operator.OutGroup.Attribute
          {
            public Attribute(Operator.Group agroup, OwbEngine aengine, String aname, short adataType) throws MIRException
            {
              super(agroup, aengine, aname, adataType);
              // The bound object is always queried for output attributes; an empty result keeps
              // the name set by the base constructor.
              try
              { 
                // retrieve the bound object name, falling back to the attribute name
                String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
                  ((OwbImpObject) getOwner().getOwner().getOwner()).getSrcOwbPhysicalName() +
                  "' OPERATOR '" + ((OwbImpObject) getOwner().getOwner()).getSrcOwbPhysicalName() +
                  "' GROUP '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
                  "' ATTRIBUTE '" + getSrcOwbPhysicalName() +
                  "' GET BOUND_OBJECT");
                if (valarr != null && valarr.length > 0) imvSrcBoundObjectName = valarr[0];
              }
              catch(Exception e)
              {
                // On any failure the attribute's own name stands in as the bound object name.
                imvSrcBoundObjectName = aname;
              }
            }
          }

          public OutGroup(DataAccess aparent, OwbEngine aengine) throws MIRException
          { super(aparent, aengine); }
          public OutGroup(DataAccess aparent, OwbEngine aengine, String adsName) throws MIRException
          { super(aparent, aengine, adsName, adsName); }

          protected Operator.Group.Attribute createAttribute(OwbEngine aengine, String aname, short adataType) throws MIRException
          { return (Operator.Group.Attribute) new Attribute(this, aengine, aname, adataType); }
        }

        /**
         * The defaults describe a relational, delimited source with undefined direction until the
         * constructor queries OMB.
         */
        protected boolean imvSrcIsRelation = true;
        protected int imvSrcIoDir = smcIoDirUndef;
        protected String imvSrcOwbRecSetTag = "";
        protected String imvSrcOwbModuleName = "";
        protected String imvSrcOwbRecSetName = "";

        protected boolean imvSrcIsDelimited = true;
        protected String imvSrcLocation = "";
        protected String imvSrcPath = "";
      
        protected MIRStoreConnection imvDstMirStoreConnection = null;

        public DataAccess(MappingModel aparent, OwbEngine aengine, String aname, boolean inch) throws MIRException
        {
          super(aparent, aengine, aname);

          // an operator connected onward to other operators reads data,
          // one only fed by other operators writes data
          String[] inGrpArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
            ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
            "' GET OPERATORS CONNECTED FROM OPERATOR '" + this.getSrcOwbPhysicalName() + "'");
          if (inGrpArr != null && inGrpArr.length > 0)
          {
            imvSrcIoDir = smcIoDirReader;
          }
          else
          {
            String[] outGrpArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
              ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() +
              "' GET OPERATORS CONNECTED TO OPERATOR '" + this.getSrcOwbPhysicalName() + "'");
            if (outGrpArr != null && outGrpArr.length > 0)
            {
              imvSrcIoDir = smcIoDirWriter;
            }
            else
            {
              imvSrcIoDir = smcIoDirReader;
            }
          }

          String[] propValArr = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING  '" + ((OwbImpObject) aparent).getSrcOwbPhysicalName() +
            "' OPERATOR '" + getSrcOwbPhysicalName() + "' GET BOUND_OBJECT");
          if (propValArr != null && propValArr.length >= 1)
          {
            if (propValArr.length >= 2)
            {
              imvSrcOwbRecSetTag = propValArr[0];
              // The bound object value is a '/'-separated path. The record set name is the text
              // after the last '/', and the module name is the text between the last two '/'. For
              // "/P/MOD/TAB" this gives "TAB" and "MOD"; for "MOD/TAB" it gives "TAB" and "MOD".
              // The value must contain at least one '/', or the module substring has a negative
              // end index.
              imvSrcOwbRecSetName = propValArr[1].substring(propValArr[1].lastIndexOf('/') + 1, propValArr[1].length());
              imvSrcOwbModuleName = propValArr[1].substring(propValArr[1].lastIndexOf('/', propValArr[1].lastIndexOf('/') - 1) + 1, propValArr[1].lastIndexOf('/'));
            }
            else
            {
              // A single value has the form "TAG path", split at the first space; for example
              // "TABLE /P/MOD/TAB" gives the tag "TABLE". With no space, the tag, record set and
              // module all keep their empty defaults.
              int ix = propValArr[0].indexOf(" ");
              if (ix != -1)
              {
                imvSrcOwbRecSetTag = propValArr[0].substring(0, ix).trim();
                propValArr[0] = propValArr[0].substring(ix + 1, propValArr[0].length()).trim();
                imvSrcOwbRecSetName = propValArr[0].substring(propValArr[0].lastIndexOf('/') + 1, propValArr[0].length());
                imvSrcOwbModuleName = propValArr[0].substring(propValArr[0].lastIndexOf('/', propValArr[0].lastIndexOf('/') - 1) + 1, propValArr[0].lastIndexOf('/'));
              } 
            }
            // Only a FLAT_FILE tag, in any case, marks a flat file; an empty or unknown tag counts
            // as relational.
            imvSrcIsRelation = imvSrcOwbRecSetTag.compareToIgnoreCase("FLAT_FILE") != 0;

            if (!imvSrcIsRelation)
            {
              // get Flat File properties
              String[] fileArr = retrieveOwbProperties("FILE_FORMAT,SOURCE_DATA_FILE_LOCATION");
              // Both values are needed, in the order they are named in the property list. Any
              // format other than DELIMITED counts as fixed width when the flat file descriptor is
              // created.
              if (fileArr != null && fileArr.length > 1)
              {
                imvSrcIsDelimited = fileArr[0].compareToIgnoreCase("DELIMITED") == 0;
                imvSrcLocation = fileArr[1];
                try 
                {
                  // Only a MIRException is caught here, so a failed root path lookup leaves
                  // imvSrcPath empty without failing the operator.
                  String[] valarr = imvOwbEngine.execOmbQuery("OMBRETRIEVE LOCATION  '" + imvSrcLocation + "' GET PROPERTIES (ROOTPATH)");
                  if (valarr != null && valarr.length > 0) imvSrcPath = valarr[0];
                }
                catch(MIRException e) {}
              }
            }
          }
        }

        // retrieve properties of this operator within its mapping
        public String[] retrieveOwbProperties(String in_propNames) throws MIRException
        {
          // The owner is expected to be the mapping, whose physical name qualifies this operator;
          // in_propNames is inserted as given, for example
          // "FILE_FORMAT,SOURCE_DATA_FILE_LOCATION".
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" +
            ((OwbImpObject) imvOwner).getSrcOwbPhysicalName() + "' OPERATOR '" + this.getSrcOwbPhysicalName() + 
            "' GET PROPERTIES (" + in_propNames + ")");
        }

        public int getSrcIoDir()
        { return imvSrcIoDir; }
        public String getSrcOwbRecSetTag()
        { return imvSrcOwbRecSetTag; }
        public String getSrcOwbModuleName()
        { return imvSrcOwbModuleName; }
        public String getSrcOwbRecSetName()
        { return imvSrcOwbRecSetName; }

        public boolean mapToMir(Progress prog) throws MIRException
        { return mapToTransformation(prog) != null; }

        MIRStoreConnection mapToStoreConnection(Progress prog) throws MIRException
        {
          // The connection is cached after the first successful lookup or creation and stays null
          // while no model is available.
          if (imvDstMirStoreConnection == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            if (parModel != null)
            {
              MIRModel dstMirModel = parModel.mapToMirModel(prog);
              if (dstMirModel != null)
              {
                // check if store connection for module name is created
                imvDstMirStoreConnection = dstMirModel.getStoreConnection(imvSrcOwbModuleName);
                if (imvDstMirStoreConnection == null)
                {
                  // store type depends on whether the bound object is relational or a flat file
                  imvDstMirStoreConnection = new MIRStoreConnection();
                  imvDstMirStoreConnection.setName(imvSrcOwbModuleName);
                  // Relational stores get type 0 and flat files get type 2.
                  imvDstMirStoreConnection.setStoreType(imvSrcIsRelation ? (byte) 0 : (byte) 2);
                  dstMirModel.addStoreConnection(imvDstMirStoreConnection);
                  
                  // Every newly created connection gets one empty connection package; a connection
                  // found by name is reused as it is.
                  MIRConnectionPackage tempMirConnPackage = new MIRConnectionPackage();
                  imvDstMirStoreConnection.addConnectionPackage(tempMirConnPackage);
                }
              }
            }
          }
          return imvDstMirStoreConnection;
        }

        /**
         * This needs the mapping model's MIR model before it delegates to the base creation.
         * createMirTransformation in subclasses must return a MIRConnectedTransformation for the
         * casts below.
         */
        public MIRTransformation mapToTransformation(Progress prog) throws MIRException
        {
          // create the MIR transformation only once
          if (imvDstMirTransformation == null)
          {
            // build MIR model(s) from OMB directory
            MappingModel parModel = (MappingModel) searchInPath(
              new MapSearchKey[] { new MapSearchKeyByClass(MappingModel.class) } );
            if (parModel != null && parModel.mapToMirModel(prog) != null)
            {
              // create MIR transformation object
              imvDstMirTransformation = super.mapToTransformation(prog);
              if (imvDstMirTransformation != null)
              {
                ((MIRConnectedTransformation) imvDstMirTransformation).setConnectionName(imvSrcOwbModuleName);
                // Only flat file operators get a flat file descriptor, delimited or fixed width
                // according to FILE_FORMAT.
                if (!imvSrcIsRelation)
                {
                  ((MIRConnectedTransformation) imvDstMirTransformation).addFlatFileDescriptor(
                    imvSrcIsDelimited ? 
                    (MIRFlatFileDescriptor) new MIRDelimitedFileDescriptor() :
                    (MIRFlatFileDescriptor) new MIRFixedWidthFileDescriptor());
                }
              }
              // make MIR store connection
              mapToStoreConnection(prog);
            }
          }
          return imvDstMirTransformation;
        }
      }
    }
  }
}
