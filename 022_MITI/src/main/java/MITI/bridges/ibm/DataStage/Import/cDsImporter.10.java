package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import javax.xml.parsers.ParserConfigurationException;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**This is a class dt-metadata importer object **/
class cDsImporter extends cObject {
	
	// shared static mix manager 
	public static MIRMixManager smvMixManager = null;

	/**Import top job folder**/
	static class cFolder extends cObject {

		/**Import all hierarchy from job**/
		static class cParallelJob extends cJob {

			/**DataAccess stage element**/
			static abstract class cDataAccess extends cStage {

				/**Access mode**/
				static enum eAccessMode {
					eamUndefined,
					eamTable,
					eamSql,
					eamVarTable,
					eamVarSql,
					eamFlatFile
				}

				/**Access mode of source data access**/
				eAccessMode imvSrcAccessMode = eAccessMode.eamUndefined;

				/**Access table name of source data access**/
				String imvSrcAccessTableName = "";
				/**Access Select SQL statement of source data access**/
				String imvSrcAccessSelectStatement = "";

				/**Access Insert SQL statement of source data access**/
				String imvSrcAccessInsertStatement = "";
				/**Access Update SQL statement of source data access**/
				String imvSrcAccessUpdateStatement = "";
				/**Access Delete SQL statement of source data access**/
				String imvSrcAccessDeleteStatement = "";
				/**Access User Defined SQL statement of source data access**/
				String imvSrcAccessUserDefinedStatement = "";
				/**The table owner to import**/
				String imvSrcUser = "";
				/**Generate DDL drop flag**/
				String imvSrcDdlDrop = "";
				/**Access DB name of source data access**/
				String imvSrcDbName = "";
				/**System type of the data source**/
				String imvSystemType = "";

				/**Base source connection object**/
				cConnection imvSrcConnection;

				/**Fixed width flat file flag **/
				boolean imvSrcIsFixedWidth;


				/**Delimiter string**/
				String imvSrcDelimiter = "";

				/**Defaultnull string**/
				String imvSrcDefaultnull = "";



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
		}

	}
}
