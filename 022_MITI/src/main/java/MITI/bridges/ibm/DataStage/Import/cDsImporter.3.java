package MITI.bridges.ibm.DataStage.Import;

/**
 * Package-private, so only classes in this import package can reach the nested folder and
 * stage-container types declared inside it.
 */
class cDsImporter
extends cObject
{

  /**
   * A folder groups the nested stage-container types. The stage-type table is reached through the
   * static nesting cDsImporter, then cFolder, then cStageContainer, so no instance of either outer
   * class is needed to use it.
   */
  static class cFolder
  extends cObject
  {

    /**
     * Being static, the stage-type table below is built once when this class initializes and is
     * shared by every container subclass. New DataStage stage types are supported by adding a row
     * to it rather than by code in a subclass.
     */
    abstract static class cStageContainer
    extends cObject
    {

      /**
       * MIR transformation types
       */
      enum eDsStageTypes
      {
        /**
         * Only the table's last row, keyed "Unkonown" with database "RDB" and an empty display
         * name, carries this value.
         */
        dstUnknown,
        /**
         * Used for stages that are kept but given no finer classification. This covers quality,
         * XML, web-service, Java, messaging and generic parallel stages, and every job-sequence
         * activity whose key starts with "JS". It also covers "STP", while "STPPX" maps to data
         * access.
         */
        dstDefault,
        /**
         * Every row with a non-empty database type maps here, so a stage that reads or writes a
         * table or file lands in this type. This includes "MERGE", while "PxMerge" maps to union.
         * It also includes "PxLookupFileSet", while "PxLookup" maps to lookup.
         */
        dstDataAccess,
        /**
         * Rows mapped here are the transformer stages "CTransformerStage", "TransformerStage" and
         * "PxSVTransformer", plus "PxModify".
         */
        dstExpression,
        /**
         * Rows mapped here are "CAggregatorStage", "AGGREGATOR" and "PxAggregator". None of them
         * carries a database type.
         */
        dstAggregator,
        /**
         * The table maps "PxLookup" alone to this type.
         */
        dstLookup,
        /**
         * The table maps "PxJoin" alone to this type.
         */
        dstJoiner,
        /**
         * Several stages combine input links into one output and share this type: "PxFunnel",
         * "PxMerge", "RowMerger" and "CCollector".
         */
        dstUnion,
        /**
         * Rows mapped here are "Sort", "sort" and "PxSort".
         */
        dstSorting,
        /**
         * Rows mapped here are "PxFilter", "PxExternalFilter" and "PxSwitch". The switch stage
         * routes rows like a filter, so it is grouped with them.
         */
        dstFilter,
        /**
         * Both surrogate key generator rows map here: "PxSurrogateKeyGenerator", whose display
         * name is empty, and "PxSurrogateKeyGeneratorN".
         */
        dstSequence,
        dstTask,
        dstCustom,
        /**
         * The table maps "ContainerStage" to this type. It marks a stage that holds other stages.
         */
        dstContainer,
        /**
         * In the table, "PxCopy" alone maps here. A copy stage passes columns through unchanged,
         * so it gets its own type instead of being classed with the other default stages.
         */
        dstSkip
      };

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

    }

  }

}
