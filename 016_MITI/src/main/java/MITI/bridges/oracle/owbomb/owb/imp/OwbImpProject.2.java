package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.MIROracleWarehouseBuilderOmbImport;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModel;

public class OwbImpProject extends OwbImpObject {

	protected MIROracleWarehouseBuilderOmbImport    imvMirOracleWarehouseBuilderOmbImport;

	//
	// Folder arborescent
	//
	public static class Folder extends OwbImpObject {

		public static abstract class Model extends OwbImpObject {

			protected MIRContent            imvDstMirContent;
			protected MIRModel              imvDstMirModel;

			protected abstract MIRContent createMirContent();
			protected abstract MIRModel createMirModel();

			/**
			 * Creates the content once, under the MIR folder of the nearest enclosing Folder, and
			 * caches it. With no enclosing Folder, or a folder that maps to null, this returns
			 * null, creates nothing, and tries again on the next call.
			 */
			public MIRContent mapToMirContent(Progress pProgress) throws MIRException {
				if (imvDstMirContent == null) {
					OwbImpProject.Folder vFolder           = (OwbImpProject.Folder)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.Folder.class)});
					if (vFolder != null) {
						MIRFolder vMirDstFolder = vFolder.mapToMirFoder(pProgress);
						if (vMirDstFolder != null) {
							imvDstMirContent                  = createMirContent();
							imvDstMirContent.setName(imvSrcOwbPhysicalName);
							imvDstMirContent.setDescription(imvSrcOwbBusinessName + " " + imvSrcOwbDescription);
							imvDstMirContent.setLastModificationTime(imvSrcUpdateTimestamp);
							// The cast below relies on this type test. Only content that passes it
							// is marked executable.
							if (imvDstMirContent.isInstanceOf((short) 278)) {
								((MIRDiDesignContent)imvDstMirContent).setExecutable(true);
							}
							// The content is named after the physical name, so it must be unique
							// within the folder.
							vMirDstFolder.addFolderContentUniqueName(imvDstMirContent);
							pProgress.imvProgress++;
						}
					}
				}
				return imvDstMirContent;
			}
			
			/**
			 * Needs both an enclosing OwbImpProject, which supplies the metadata origin, and
			 * mapped content to hold the model. Without either it returns null and counts no
			 * progress.
			 */
			public MIRModel mapToMirModel(Progress pProgress) throws MIRException {
				if (imvDstMirModel == null) {
					OwbImpProject vProject = (OwbImpProject)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(OwbImpProject.class)});
					if (vProject != null) {
						
						MIRContent vMirContent = mapToMirContent(pProgress);
						if (vMirContent != null) {
							imvDstMirModel = createMirModel();
							imvDstMirModel.setName(imvSrcOwbPhysicalName);
							imvDstMirModel.setPhysicalName(imvSrcOwbPhysicalName);
							imvDstMirModel.setDescription(imvSrcOwbBusinessName + " " + imvSrcOwbDescription);
							imvDstMirModel.addMetadataOrigin(vProject.imvMirOracleWarehouseBuilderOmbImport.generateMetadataOrigin());
							vMirContent.addModel(imvDstMirModel);
							pProgress.imvProgress++;
						}
					}
				}
				return imvDstMirModel;
			}
		
		}
		
		public static class MappingModel1 extends OwbImpObject {
			
			public MappingModel1(Folder pOwner,OwbEngine pOwbEngine,String pSrcOwbLogicalName) throws MIRException {
				super(pOwner,pOwbEngine,pSrcOwbLogicalName);
				// Enters the object's OMB context and steps back out, so later relative OMB
				// commands run from the same context as before.
				imvOwbEngine.execOmbCommand("OMBCC '"+getSrcOwbPhysicalName()+"'");
				imvOwbEngine.execOmbCommand("OMBCC '..'");
			}
			
		}
		
		public static abstract class DataStoreModel extends Model {

			protected String                    imvSrcSchemaName;
			protected String                    imvSrcSystemType;
			protected MIRDataPackage            imvDstMirDataPackage;
			
			//
			// DataStoreModel -> Table arborescent
			//
			public static class Table extends RecSet {
				
				//
				// DataStoreModel -> Table -> Column arborescent.
				//
				public static class Column extends RecSet.Field {

					public Column(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName, short pSrcPosition) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName,pSrcPosition);
					}


					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						String[] vOmb = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' COLUMN '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
						// An empty result becomes a one-element array holding null, so the [0]
						// reads below return null instead of throwing.
						return (vOmb.length > 0) ? vOmb : new String[1];
					}

					@Override
					protected MIRFeature createFeature() {
						return new MIRAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException {
						return retrieveOwbProperties("DEFAULT_VALUE")[0];
					}

					@Override
					protected String retrieveNotNull() throws MIRException {
						return retrieveOwbProperties("NOT_NULL")[0];
					}

				}

				//
				// DataStoreModel -> Table -> Index arborescent
				//
				public static class Index extends OwbImpObject {
					protected String					imvOwbIdxType					= "";
					protected MIRIndex					imvDstMirIndex;

					public Index(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);	
						imvOwbIdxType = retrieveOwbProperties("INDEX_TYPE")[0];
						
						// On recré les membres de l'index diretement depuis le vocabilaire OMB.
						try {
							// Member positions are zero-based and follow the order of
							// INDEX_COLUMNS. Any failure here is logged, not thrown, so the index
							// stays with whatever members were added before the error.
							String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() +"' INDEX '" + getSrcOwbPhysicalName() + "' GET INDEX_COLUMNS");
							
							if (vOwbMembers != null) {
								for (short i = 0; i < vOwbMembers.length; i++) {
									addChild(new  Member(this,imvOwbEngine,vOwbMembers[i],i));
								}
							}
						} catch (Throwable e) {
							MBC_OWB.GENERAL_ERROR.log(e, e.getMessage()); 
						}
						
					}
					
					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' INDEX '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}
					
					/**
					 * Nothing is built here. The MIR index is created on demand when its first
					 * member is mapped.
					 */
					@Override
					public boolean mapToMir(Progress pProgress) throws MIRException {
						return true;
					}
					
					/**
					 * Created once, on the MIR class of the enclosing Table, and cached. It
					 * returns null while the table cannot be mapped.
					 */
					public MIRIndex mapToIndex(Progress pProgress) throws MIRException {
						if (imvDstMirIndex == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirIndex = new MIRIndex();
									imvDstMirIndex.setName(imvSrcOwbBusinessName);
									imvDstMirIndex.setDesignLevel((byte) 0);
									imvDstMirIndex.setUnique(OwbIdxTypeToBridgeIdxType(imvOwbIdxType));
									vMirClass.addIndex(imvDstMirIndex);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirIndex;
					}
					
					/**
					 * Only "UNIQUE", in any case, gives true. Every other type gives false,
					 * including unknown ones. pOwbType must not be null.
					 */
					public static boolean OwbIdxTypeToBridgeIdxType(String pOwbType) {
						if (pOwbType.compareToIgnoreCase("UNIQUE") == 0) {
							return true;
						} else if (pOwbType.compareToIgnoreCase("NON-UNIQUE") == 0) {
							return false;
						} else if (pOwbType.compareToIgnoreCase("BITMAP") == 0) {
							return false;
						} else if (pOwbType.compareToIgnoreCase("FUNCTION-BASED") == 0) {
							return false;
						} else {
							return false;
						}
					}
					
					
					//
					// DataStoreModel -> Table -> Index -> Member arborescent
					//
					public static class Member extends OwbImpObject {

						protected short						imvSrcPosition;
						protected MIRIndexMember			imvDstMirIndexMember;

						public Member(Index pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName,short pSrcPosition) throws MIRException {
							super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
							imvSrcPosition = pSrcPosition;
						}

						@Override
						public boolean mapToMir(Progress pProgress) throws MIRException {
							return mapToIndexMember(pProgress) != null ? true : false;
						}
						
						
						/**
						 * The column is matched by physical name among the enclosing table's
						 * children. The attribute is mapped before the index, and nothing is
						 * created unless both succeed. A null result leaves the member unmapped
						 * and lets a later call retry.
						 */
						public MIRIndexMember mapToIndexMember(Progress pProgress) throws MIRException {
							if (imvDstMirIndexMember == null) {
								Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
								if (vTable != null) {
									Table.Index vIndex = (Table.Index)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Index.class)});
									if (vIndex != null) {
										Table.Column vColumn = (Table.Column)vTable.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Column.class),new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName)});
										if (vColumn != null) {
											MIRAttribute vMirAttribute = (MIRAttribute)vColumn.mapToMirFeature(pProgress);
											if (vMirAttribute != null) {
												MIRIndex vMirIndex = vIndex.mapToIndex(pProgress);
												if (vMirIndex != null) {
													imvDstMirIndexMember = new MIRIndexMember();
													imvDstMirIndexMember.setName(imvSrcOwbPhysicalName);
													imvDstMirIndexMember.addAttribute(vMirAttribute);
													imvDstMirIndexMember.setDesignLevel((byte) 0);
													imvDstMirIndexMember.setPosition(imvSrcPosition);
													vMirIndex.addIndexMember(imvDstMirIndexMember);
													pProgress.imvProgress++;
												}
											}
										}
									}	
								}
							}
							return imvDstMirIndexMember;
						}
					}

				}

				//
				// DataStoreModel -> Table -> Key arborescent
				//
				public static abstract class Key extends OwbImpObject {

					protected MIRKey      imvDstMirKey;
					
					public Key(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
					}
					
					public abstract MIRKey createFinalMirKey();
					
					/**
					 * Nothing is built here. The MIR key is created on demand when its first
					 * member is mapped.
					 */
					@Override
					public boolean mapToMir(Progress pProgress) throws MIRException {
						return true;
					}
					
					/**
					 * Created once on the table's MIR class and cached. Subclasses extend this
					 * through super, which runs while imvDstMirKey is still null.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirKey = createFinalMirKey();
									imvDstMirKey.setName(imvSrcOwbBusinessName);
									imvDstMirKey.setDesignLevel((byte) 0);
									vMirClass.addKey(imvDstMirKey);
									pProgress.imvProgress++;
								}
							}
						}
						return imvDstMirKey;
					}
					
					//
					// DataStoreModel -> Table -> Key -> Member arborescent
					//
					public static class Member extends OwbImpObject {

						protected short						imvPosition;
						protected MIRAttribute				imvDstMirAttribute;
							
						public Member(Key pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName, short pPosition) throws MIRException {
							super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
							imvPosition = pPosition;
						}
						
						@Override
						public boolean mapToMir(Progress pProgress) throws MIRException {
							return mapToMember(pProgress) != null ? true : false;
						}

						public MIRAttribute mapToMember(Progress pProgress) throws MIRException {
							if (imvDstMirAttribute == null) {
								Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
								if (vTable != null) {
									Key vKey = (Key)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Key.class)});
									if (vKey != null) {
										Table.Column vColumn = (Table.Column)vTable.searchInChild(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.Column.class),new OwbImpObject.SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName)});
										if (vColumn != null) {
											// Dispatches to the subclass override, so primary and
											// unique keys get their extra settings before the
											// attribute is attached.
											MIRKey vMirKey = vKey.mapToKey(pProgress);
											if (vMirKey != null) {
												// Assigned before the null check. A null attribute
												// leaves the field null, so a later call retries.
												imvDstMirAttribute = (MIRAttribute)vColumn.mapToMirFeature(pProgress);
												if (imvDstMirAttribute != null) {
													vMirKey.addAttribute(imvDstMirAttribute);
													// A column that belongs to a key is never optional.
													imvDstMirAttribute.setOptional(false);
													pProgress.imvProgress++;
												}
											}
										}
									}	
								}
							}
							return imvDstMirAttribute;
						}

					}

				}

				//
				// DataStoreModel -> Table -> PrimaryKey 
				//
				public static class PrimaryKey extends Key {

					public PrimaryKey(Table pMapObject, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pMapObject,pOwbEngine,pSrcOwbPhysicalName);
						// On recré les membres de la clé diretement depuis le vocabilaire OMB.
						String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pMapObject.getSrcOwbPhysicalName() +"' PRIMARY_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						if (vOwbMembers != null) {
							for (short i = 0; i < vOwbMembers.length; i++) {
								addChild(new  Key.Member(this,imvOwbEngine,vOwbMembers[i],i));
							}
						}
					}

					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' PRIMARY_KEY '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}

					@Override
					public MIRKey createFinalMirKey() {
						return new MIRCandidateKey(); 
					}
					
					/**
					 * The class is resolved here as well, because the key must be registered as
					 * primary of that class. Progress rises twice per primary key: once in super
					 * and once here.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							Table vTable = (Table)searchInPath(new MapObject.MapSearchKey[]{new MapObject.MapSearchKeyByClass(Table.class)});
							if (vTable != null) {
								MIRClass vMirClass = (MIRClass)vTable.mapToMirClassifier(pProgress);
								if (vMirClass != null) {
									imvDstMirKey = super.mapToKey(pProgress);
									if (imvDstMirKey != null) {
										// The cast holds because createFinalMirKey returns a
										// MIRCandidateKey.
										MIRCandidateKey vMirCandidateKey = (MIRCandidateKey)imvDstMirKey;
										vMirCandidateKey.setUniqueKey(true);
										vMirCandidateKey.addPrimaryOfClass(vMirClass);
										pProgress.imvProgress++;
									}
								}
							}
						}
						return imvDstMirKey;

					}
				}

				//
				// DataStoreModel -> Table -> UniqueKey 
				//
				public static class UniqueKey extends Key {

					public UniqueKey(Table pOwner, OwbEngine pOwbEngine,String pSrcOwbPhysicalName) throws MIRException {
						super(pOwner,pOwbEngine,pSrcOwbPhysicalName);
						// On recré les membres de la clé diretement depuis le vocabilaire OMB.
						String vOwbMembers[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() +"' UNIQUE_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						if (vOwbMembers != null) {
							for (short i = 0; i < vOwbMembers.length; i++) {
								addChild(new  Key.Member(this,imvOwbEngine,vOwbMembers[i],i));
							}
						}
					}

					@Override
					public String[] retrieveOwbProperties(String pOwbProperties) throws MIRException {
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '"+((OwbImpObject)getOwner()).getSrcOwbPhysicalName()+"' UNIQUE_KEY '"+getSrcOwbPhysicalName()+"' GET PROPERTIES ("+pOwbProperties+")");
					}

					@Override
					public MIRKey createFinalMirKey() {
						return new MIRCandidateKey(); 
					}
					
					/**
					 * Marked unique but never linked as primary of the class. That is the
					 * difference from PrimaryKey.
					 */
					public MIRKey mapToKey(Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {
							imvDstMirKey = super.mapToKey(pProgress);
							if (imvDstMirKey != null) {
								MIRCandidateKey vMirCandidateKey = (MIRCandidateKey)imvDstMirKey;
								vMirCandidateKey.setUniqueKey(true);
								pProgress.imvProgress++;
							}
						}
						return imvDstMirKey;

					}
				}
			}
		}
	}
}
