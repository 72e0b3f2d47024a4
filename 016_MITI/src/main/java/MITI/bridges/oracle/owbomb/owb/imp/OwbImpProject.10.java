package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class OwbImpProject extends OwbImpObject
{
  public static class Folder extends OwbImpObject
  {
    //==========================================================================
    public static class MappingModel extends Model
    //==========================================================================
    {
      //========================================================================
      public static class Expression extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Expression.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Expression expression, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(expression, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The attribute is created through the group's own subclass, so attributes of this
            // group are Expression input attributes.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRExpressionTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Expression.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Only the first EXPRESSION value is used. On a null or empty result, the operation
              // keeps whatever the base constructor set.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Expression expression, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(expression, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Output attributes read their operation from the EXPRESSION property when
            // constructed.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRExpressionTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Expression (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          // Only the first input group becomes a child; further groups are ignored. The .length
          // check requires the query to return a non-null array.
          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT  GROUPS");

          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new InGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          // Only the first output group becomes a child. An empty result leaves the operator
          // without an output group.
          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The mapping name comes from the owner. The requested names are placed inside
          // parentheses, so "EXPRESSION" gives "... GET PROPERTIES (EXPRESSION)".
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // The group classes cast the transformation to this type when adding data sets, so the
          // two must stay in step.
          return new MIRExpressionTransformation();
        }
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Expression

      //========================================================================
      public static class Aggregator extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Aggregator.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Aggregator aggregator, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(aggregator, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRAggregationTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Aggregator.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Only the first EXPRESSION value is used. On a null or empty result, the operation
              // keeps whatever the base constructor set.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Aggregator aggregator, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The group-by condition is added right after super, using the aggregator's clauses.
            // Those clauses are already set, because field initializers finished before this group
            // is constructed.
            super(aggregator, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "GROUP BY CONDITION",
              "SELECT * GROUP BY "+aggregator.imvSrcGroupByClause+(!aggregator.imvSrcHavingClause.isEmpty() ? " HAVING " : "")+aggregator.imvSrcHavingClause));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Output attributes read their operation from the EXPRESSION property when
            // constructed.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRAggregationTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Aggregator (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          // Only the first input group becomes a child. The .length check requires a non-null
          // array.
          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT  GROUPS");

          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new InGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          // Only the first output group becomes a child, and it carries the group-by condition.
          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The mapping name comes from the owner. The requested names are placed inside
          // parentheses, for example "GET PROPERTIES (GROUP_BY_CLAUSE)".
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // The Aggregator groups cast to MIRAggregationTransformation, so this type must match
          // them.
          return new MIRAggregationTransformation();
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcGroupByClause = retrieveOwbProperties("GROUP_BY_CLAUSE")[0];
        /**
         * These are instance initializers. They run after super(...) returns and before the rest
         * of the Aggregator constructor body. This order matters because retrieveOwbProperties
         * needs the owner and physical name set by super, and the OutGroup created in the body
         * reads both clauses. Each query must return at least one element, or [0] throws.
         */
        protected String imvSrcHavingClause  = retrieveOwbProperties("HAVING_CLAUSE" )[0];
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Aggregator

      //========================================================================
      public static class Lookup extends Operator
      //========================================================================
      {
        //====================================================================
        public static class ControlGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (ControlGroup controlGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(controlGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class ControlGroup.Attribute

          //------------------------------------------------------------------
          public ControlGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addControlTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class ControlGroup

        //====================================================================
        public static class DataGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (DataGroup dataGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(dataGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class DataGroup.Attribute

          //------------------------------------------------------------------
          public DataGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The lookup condition is read from the Lookup, which assigns it before creating this
            // group.
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "LOOKUP CONDITION",
              lookup.imvSrcLookupCondition));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addDataTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }

          //------------------------------------------------------------------
          @Override
          public String makeOperation (MapObject.Progress progress)
          //------------------------------------------------------------------
          {
            // This finds the enclosing Lookup by walking up the path. With no Lookup ancestor, the
            // operation is the empty string.
            Lookup lookup = (Lookup) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Lookup.class) });

            // The record set name is empty when BOUND_OBJECT gave fewer than two elements.
            return lookup != null ? makeSelectStatement(lookup.imvSrcOwbRecSetName) : "";
          }

          //------------------------------------------------------------------
          @Override
          public void addClassifierMap (MIRClassifierMap mirClassifierMap, MapObject.Progress progress)
            throws MIRException
          //------------------------------------------------------------------
          {
            // This finds the nearest Operator on the path. For this group that is the owning
            // Lookup, so its cached transformation is reused.
            Operator owbOperator = (Operator) searchInPath(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(Operator.class) });

            if (owbOperator != null)
            {
              MIRTransformation mirTransformation = owbOperator.mapToTransformation(progress);

              // The containment check keeps the classifier map from being added twice when this is
              // called again. It also keeps progress from being counted twice.
              if (mirTransformation != null && !mirTransformation.containsClassifierMap(imvDstMirClassifierMap))
              {
                mirTransformation.addClassifierMap(imvDstMirClassifierMap);
                // Progress counts only maps actually added to the transformation.
                progress.imvProgress++;
              }
            }
          }
        }//class DataGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Lookup.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // Only the first EXPRESSION value is used. On a null or empty result, the operation
              // keeps whatever the base constructor set.
              String[] aExpression = retrieveOwbProperties("EXPRESSION");
              if (aExpression != null && aExpression.length > 0)
                imvSrcOperation = aExpression[0];
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Lookup lookup, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(lookup, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Output attributes read their operation from the EXPRESSION property when
            // constructed.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRLookupTransformation) mirTransformation).addOutputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class OutGroup

        //--------------------------------------------------------------------
        public Lookup (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          // This must run before the DataGroup is created below, because the DataGroup constructor
          // reads this field. Indexing [0] assumes the query returns at least one element.
          imvSrcLookupCondition = retrieveOwbProperties("LOOKUP_CONDITION")[0];

          String[] atOwbSrcModuleAndOwbSrcRecSetName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING  '"+mappingModel.getSrcOwbPhysicalName()+"' OPERATOR '"+this.getSrcOwbPhysicalName()+"' GET BOUND_OBJECT");

          // Fewer than two elements leaves the tag, module and record set names at their empty
          // defaults. Later the select statement and the connection name are built from those
          // empty values.
          if (atOwbSrcModuleAndOwbSrcRecSetName != null && atOwbSrcModuleAndOwbSrcRecSetName.length >= 2)
          {
            // The first element is kept as the tag. The second element is a slash-separated path
            // that the next two lines split.
            imvSrcOwbRecSetTag = atOwbSrcModuleAndOwbSrcRecSetName[0];
            // The record set name is the text after the last slash. For example, "P/MOD/TAB" gives
            // "TAB", and a path with no slash gives the whole string.
            imvSrcOwbRecSetName = atOwbSrcModuleAndOwbSrcRecSetName[1].substring(atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/')+1, atOwbSrcModuleAndOwbSrcRecSetName[1].length());
            // The module name is the segment between the last two slashes. "P/MOD/TAB" gives
            // "MOD", and "MOD/TAB" gives "MOD". The path must contain at least one slash; with
            // none, the end index is -1 and substring throws.
            imvSrcOwbModuleName = atOwbSrcModuleAndOwbSrcRecSetName[1].substring(atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/', atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/') - 1) + 1, atOwbSrcModuleAndOwbSrcRecSetName[1].lastIndexOf('/'));
          }

          // The first input group is modelled as the lookup's control group.
          String[] atInGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT GROUPS");

          if (atInGroupSrcOwbPhysicalName.length > 0)
            addChild(new ControlGroup(this, imvOwbEngine, atInGroupSrcOwbPhysicalName[0]));

          // The first output group becomes the lookup's OutGroup.
          String[] atOutGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atOutGroupSrcOwbPhysicalName.length > 0)
            addChild(new OutGroup(this, imvOwbEngine, atOutGroupSrcOwbPhysicalName[0]));

          // The data group is built from the first output group name, the same name the OutGroup
          // above received.
          String[] atDataGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET OUTPUT GROUPS");

          if (atDataGroupSrcOwbPhysicalName.length > 0)
            addChild(new DataGroup(this, imvOwbEngine, atDataGroupSrcOwbPhysicalName[0]));

          // This is null when no DataGroup was added, which happens when the output group query
          // came back empty.
          DataGroup dataGroup = (DataGroup) searchInChild(new MapObject.MapSearchKey[] { new MapObject.MapSearchKeyByClass(DataGroup.class) });

          if (dataGroup != null)
          {
            // The rename happens after the DataGroup is fully constructed. Its constructor and its
            // condition child were built with the OWB group name; only later uses see
            // "DATA_GROUP". This keeps it distinct from the OutGroup that shares the same source
            // name.
            dataGroup.imvSrcOwbPhysicalName = "DATA_GROUP";
            dataGroup.imvSrcOwbBusinessName = "DATA_GROUP";
          }
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The mapping name comes from the owner. The requested names are placed inside
          // parentheses, for example "GET PROPERTIES (LOOKUP_CONDITION)".
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // The Lookup groups cast to MIRLookupTransformation, and mapToTransformation casts to
          // MIRConnectedTransformation. This type must satisfy both casts.
          return new MIRLookupTransformation();
        }

        //--------------------------------------------------------------------
        @Override
        public MIRTransformation mapToTransformation (MapObject.Progress progress)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The transformation is built and given its connection name only on the first call.
          // Later calls return the cached instance, so the module name is applied once.
          if (imvDstMirTransformation == null)
          {
            // The connection name may be the empty default when BOUND_OBJECT returned fewer than
            // two elements.
            imvDstMirTransformation = super.mapToTransformation(progress);

            if (imvDstMirTransformation != null)
            {
              ((MIRConnectedTransformation) imvDstMirTransformation).setConnectionName(imvSrcOwbModuleName);
            }
          }

          return imvDstMirTransformation;
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcLookupCondition;

        /**
         * These empty defaults are set before the constructor body runs and stay empty unless
         * BOUND_OBJECT yields at least two elements.
         */
        protected String imvSrcOwbRecSetTag  = "";
        protected String imvSrcOwbModuleName = "";
        protected String imvSrcOwbRecSetName = "";
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Lookup

      //========================================================================
      public static class Filter extends Operator
      //========================================================================
      {
        //====================================================================
        public static class InGroup extends Operator.InGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.InGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Filter.InGroup inGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(inGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);
            }
          }//class InGroup.Attribute

          //------------------------------------------------------------------
          public InGroup (Filter filter, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            super(filter, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRFilteringTransformation) mirTransformation).addInputTransformationDataSet((MIRTransformationDataSet) mirClassifier);
          }
        }//class InGroup

        //====================================================================
        public static class OutGroup extends Operator.OutGroup
        //====================================================================
        {
          //==================================================================
          public static class Attribute extends Operator.OutGroup.Attribute
          //==================================================================
          {
            //----------------------------------------------------------------
            public Attribute (Filter.OutGroup outGroup, OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
              throws MIRException
            //----------------------------------------------------------------
            {
              super(outGroup, owbEngine, srcOwbPhysicalName, nColumnRelPos);

              // The operation is the group name and the attribute name joined by a dot. For
              // example, group "G" and attribute "C" give "G.C". It is set unconditionally, unlike
              // the EXPRESSION-based attributes.
              imvSrcOperation = outGroup.imvSrcOwbPhysicalName+'.'+imvSrcOwbPhysicalName;
            }
          }//class OutGroup.Attribute

          //------------------------------------------------------------------
          public OutGroup (Filter filter, OwbEngine owbEngine, String srcOwbPhysicalName)
            throws MIRException
          //------------------------------------------------------------------
          {
            // The filter condition is attached to the output side of the shared input/output
            // group.
            super(filter, owbEngine, srcOwbPhysicalName, srcOwbPhysicalName);

             // Condition
            addChild(new Group.Condition(
              this,
              imvOwbEngine,
              "FILTER CONDITION",
              filter.imvSrcFilterCondition));
          }

          //------------------------------------------------------------------
          @Override
          protected Operator.Group.Attribute createAttribute (OwbEngine owbEngine, String srcOwbPhysicalName, short nColumnRelPos)
            throws MIRException
          //------------------------------------------------------------------
          {
            // Output attributes take their operation from the group and attribute names, not from
            // a property.
            return new Attribute(this, owbEngine, srcOwbPhysicalName, nColumnRelPos);
          }

          //------------------------------------------------------------------
          @Override
          public void addMirDataSetToMirTransformation (MIRClassifier mirClassifier, MIRTransformation mirTransformation)
          //------------------------------------------------------------------
          {
            ((MIRFilteringTransformation) mirTransformation).addOutputTransformationDataSetUniqueName((MIRTransformationDataSet) mirClassifier);
          }
        }//class Filter.OutGroup

        //--------------------------------------------------------------------
        public Filter (MappingModel mappingModel, OwbEngine owbEngine, String srcOwbPhysicalName)
          throws MIRException
        //--------------------------------------------------------------------
        {
          super(mappingModel, owbEngine, srcOwbPhysicalName);

          // Only the first input/output group is used. The .length check requires a non-null
          // result.
          String[] atInputOutputGroupSrcOwbPhysicalName = imvOwbEngine.execOmbQuery(
            "OMBRETRIEVE MAPPING '"+((OwbImpObject) getOwner()).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET INPUT_OUTPUT GROUPS");

          // The single input/output group serves both as output and as input group
          if (atInputOutputGroupSrcOwbPhysicalName.length > 0)
          {
            // Both groups receive the same OWB group name, so the output and input sides are read
            // from the same group.
            addChild(new OutGroup(this, imvOwbEngine, atInputOutputGroupSrcOwbPhysicalName[0]));
            addChild(new InGroup(this, imvOwbEngine, atInputOutputGroupSrcOwbPhysicalName[0]));
          }
        }

        //--------------------------------------------------------------------
        @Override
        public String[] retrieveOwbProperties (String sProperties)
          throws MIRException
        //--------------------------------------------------------------------
        {
          // The mapping name comes from the owner. The requested names are placed inside
          // parentheses, for example "GET PROPERTIES (FILTER_CONDITION)".
          return imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '"+((OwbImpObject) imvOwner).getSrcOwbPhysicalName()+"' OPERATOR '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+sProperties+")");
        }

        //--------------------------------------------------------------------
        @Override
        protected MIRTransformation createMirTransformation ()
        //--------------------------------------------------------------------
        {
          // The Filter groups cast to MIRFilteringTransformation, so this type must match them.
          return new MIRFilteringTransformation();
        }

        //--------------------------------------------------------------------
        // Properties
        //--------------------------------------------------------------------
        protected String imvSrcFilterCondition = retrieveOwbProperties("FILTER_CONDITION")[0];
      }//class oracle.owbomb.owb.imp.OwbImpProject.Folder.MappingModel.Filter
    }
  }
}
