package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIREmbeddedCallTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRTransformation;
import MITI.statistics.Statistics;
import MITI.util.EscapedStringTokenizer;

//------------------------------------------------------------------------------
// Description:         this class provides methods to import DataStage repositories
//                      to MIR by translating objects from one meta-model to the 
//                      other
//------------------------------------------------------------------------------
class cDsImporter extends cObject {

 static public Statistics smvEtlStat = null;

 static class cFolder extends cObject {

  static class cParallelJob extends cJob {

  abstract static class cStage extends cStageContainer {
   
   protected cElement imvSrcStageElement;  
   
   protected String   imvSrcStageType = "";
   protected String   imvSrcIdentifier = "";
   protected int      imvStageXPos;
   protected int      imvStageYPos;
   protected MIRTransformation      imvDstMirTransformation;
   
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
  }

  }

 }

}
