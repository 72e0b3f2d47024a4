package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;
import MITI.util.EscapedStringTokenizer;
import java.util.ArrayList;

/**
 * Importer that can be used to extract metadata from a DataStage XML Export
 */
class cDsImporter extends cObject
{
  static class cFolder extends cObject
  {
    static class cParallelJob extends cJob
    {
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
    }
  }
}
