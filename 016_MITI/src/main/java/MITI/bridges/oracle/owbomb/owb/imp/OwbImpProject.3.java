package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;

/**
 * Each nested type reads its OWB values through OMB queries when constructed. It maps to MIR
 * objects lazily, caching the result and counting progress once.
 */
public class OwbImpProject extends OwbImpObject {

	// Folder
	public static class Folder extends OwbImpObject {

		/////////////////////////////////////////////////////////////////////////
		// DataStoreModel
		/////////////////////////////////////////////////////////////////////////

		public static abstract class DataStoreModel extends Model {

			// Table
			public static class Table extends RecSet {

				// ForeignKey
				public static class ForeignKey extends Key {

					// Member
					public static class Member extends Key.Member {

						/////////////////////////////////////////////////////////////////////////
						// Constructor(s)
						/////////////////////////////////////////////////////////////////////////

						public Member(final Key pKey, final OwbEngine pOwbEngine, final String pOwbMemberName, final short pMemberPosition) throws MIRException {
							super(pKey, pOwbEngine, pOwbMemberName, pMemberPosition);
						}

						/////////////////////////////////////////////////////////////////////////
						// Conversion methods
						/////////////////////////////////////////////////////////////////////////

						@Override
						public MIRAttribute mapToMember(final MapObject.Progress pProgress) throws MIRException {
							// The attribute is cached only once the whole chain resolves. A call
							// that fails part way returns null, may be repeated, and bumps
							// progress only on success.
							if (imvDstMirAttribute == null) {
								// Every enclosing object is looked up again from the search path.
								// A missing ancestor makes the method return the cached value,
								// which is still null.
								final ForeignKey src_fkey = (ForeignKey) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(ForeignKey.class) });
								if (src_fkey != null) {

									// Owning model and table
									final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
									if (src_dsm != null) {
										final Table src_table = (Table) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(Table.class) });
										if (src_table != null) {

											// Referenced table and key
											final Table src_refTable = (Table) src_dsm.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(Table.class), new SearchKeyBySrcOwbPhysicalName(src_fkey.getSrcRefKeyTableName()) });
											if (src_refTable != null) {
												final PrimaryKey src_refKey = (PrimaryKey) src_refTable.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(PrimaryKey.class), new SearchKeyBySrcOwbPhysicalName(src_fkey.getSrcRefKeyName()) });
												if (src_refKey != null) {

													// The foreign key column at position N pairs with
													// the referenced primary key member at the same
													// position. If the primary key has fewer members,
													// there is no partner and the column is left
													// unmapped.
													final Key.Member src_refMember = src_refKey.getChildCount() > imvPosition ? (Key.Member) src_refKey.getChild(imvPosition) : null;
													if (src_refMember != null) {

														// Foreign key
														final MIRForeignKey dst_roleMIRKey = (MIRForeignKey) src_fkey.mapToKey(pProgress);
														if (dst_roleMIRKey != null) {

															// Referenced attributes
															final MIRAttribute dst_srcMIRAttrib = src_refMember.mapToMember(pProgress);
															final MIRAttribute dst_dstMIRAttrib = super.mapToMember(pProgress);

															// Role name map association
															final MIRAssociationRoleNameMap dst_rmap = new MIRAssociationRoleNameMap();
															// Source is the referenced primary key's attribute
															// and destination is this foreign key column's
															// attribute. Swapping them would reverse the column
															// pairing in the role name map.
															dst_rmap.addSourceAttribute(dst_srcMIRAttrib);
															dst_rmap.addDestinationAttribute(dst_dstMIRAttrib);

															dst_roleMIRKey.addAssociationRoleNameMap(dst_rmap);

															// Save MIR attribute
															imvDstMirAttribute = dst_dstMIRAttrib;

															pProgress.imvProgress++;

														}
													}
												}
											}
										}
									}
								}
							}

							return imvDstMirAttribute;
						}
					}

					/////////////////////////////////////////////////////////////////////////
					// Attributes
					/////////////////////////////////////////////////////////////////////////

					protected String imvSrcRefKeyTypeName;
					protected String imvSrcRefKeyTableProjectName;
					protected String imvSrcRefKeyTableModuleName;
					protected String imvSrcRefKeyTableName;
					protected String imvSrcRefKeyName;

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public ForeignKey(final Table pOwner, final OwbEngine pOwbEngine, final String pOwbKeyName) throws MIRException {
						super(pOwner, pOwbEngine, pOwbKeyName);

						// Start every reference value as "" so the getters never return null, even
						// when the query returns nothing or fewer than three values.
						imvSrcRefKeyTypeName = "";
						imvSrcRefKeyTableProjectName = "";
						imvSrcRefKeyTableModuleName = "";
						imvSrcRefKeyTableName = "";
						imvSrcRefKeyName = "";

						String values[] = null;

						// Referenced key
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET REFERENCED_KEY");
						if (values != null) {

							// 1 : Referenced key type
							if (values.length >= 1)
								imvSrcRefKeyTypeName = values[0];

							// 2 : Referenced table path (project/module/table)
							if (values.length >= 2) {
								final String parts[] = values[1].split("/");
								// The referenced table path is expected as
								// "/project/module/table". The leading slash makes the first split
								// element empty, so "/P/M/T" splits into ["", "P", "M", "T"]. Any
								// other shape leaves the three names as set in the constructor.
								if (parts.length == 4) {
									imvSrcRefKeyTableProjectName = parts[1];
									imvSrcRefKeyTableModuleName = parts[2];
									imvSrcRefKeyTableName = parts[3];
								}
							}

							// 3 : Referenced key name
							if (values.length >= 3)
								imvSrcRefKeyName = values[2];
						}

						// Members
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + pOwner.getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
						if (values != null) {
							// The member's position is its index in the GET COLUMNS result.
							// Member.mapToMember uses this position to pick the referenced primary
							// key member, so both lists must come back in the same order.
							for (short ii = 0; ii < values.length; ii++)
								addChild(new Member(this, imvOwbEngine, values[ii], ii));
						}
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						// OMB addresses a foreign key through its owning table, so the owner's
						// physical name is part of the query.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' FOREIGN_KEY '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Property getters
					/////////////////////////////////////////////////////////////////////////

					public String getSrcRefKeyTypeName() {
						return imvSrcRefKeyTypeName;
					}

					public String getSrcRefKeyTableProjectName() {
						return imvSrcRefKeyTableProjectName;
					}

					public String getSrcRefKeyTableModuleName() {
						return imvSrcRefKeyTableModuleName;
					}

					public String getSrcRefKeyTableName() {
						return imvSrcRefKeyTableName;
					}

					public String getSrcRefKeyName() {
						return imvSrcRefKeyName;
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public MIRKey createFinalMirKey() {
						// The casts to MIRForeignKey in mapToKey and Member.mapToMember rely on
						// this factory returning a MIRForeignKey.
						return new MIRForeignKey();
					}

					@Override
					public MIRKey mapToKey(final MapObject.Progress pProgress) throws MIRException {
						if (imvDstMirKey == null) {

							// Source objects
							final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
							if (src_dsm != null) {
								final Table src_table = (Table) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(Table.class) });
								if (src_table != null) {
									// The referenced table is looked up by physical name only
									// among tables of the same data store model. The parsed
									// project and module names are not used for this lookup.
									final Table src_refTable = (Table) src_dsm.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(Table.class), new SearchKeyBySrcOwbPhysicalName(imvSrcRefKeyTableName) });
									if (src_refTable != null) {
										final PrimaryKey src_refKey = (PrimaryKey) src_refTable.searchInChild(new MapSearchKey[] { new MapSearchKeyByClass(PrimaryKey.class), new SearchKeyBySrcOwbPhysicalName(imvSrcRefKeyName) });
										if (src_refKey != null) {

											// Destination objects
											final MIRClass dst_table = (MIRClass) src_table.mapToMirClassifier(pProgress);
											if (dst_table != null) {
												final MIRClass dst_refTable = (MIRClass) src_refTable.mapToMirClassifier(pProgress);
												if (dst_refTable != null) {
													final MIRStoreModel dst_dsm = (MIRStoreModel) src_dsm.mapToMirModel(pProgress);
													if (dst_dsm != null) {

														// Referenced key
														final MIRCandidateKey dst_refMIRKey = (MIRCandidateKey) src_refKey.mapToKey(pProgress);
														if (dst_refMIRKey != null) {

															// MIR key
															imvDstMirKey = super.mapToKey(pProgress);
															if (imvDstMirKey != null) {

																((MIRForeignKey) imvDstMirKey).addCandidateKey(dst_refMIRKey);

																// Update progress
																pProgress.imvProgress++;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}

						return imvDstMirKey;
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public Table(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					super(pOwner, pOwbEngine, pOwbTableName);

					String values[] = null;

					// Fields (columns)
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Column(this, imvOwbEngine, values[ii], (short) ii));
					}

					// Primary key
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET PRIMARY_KEY");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new PrimaryKey(this, imvOwbEngine, values[ii]));
					}

					// Unique keys
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET UNIQUE_KEYS");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new UniqueKey(this, imvOwbEngine, values[ii]));
					}

					// Foreign keys
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET FOREIGN_KEYS");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new ForeignKey(this, imvOwbEngine, values[ii]));
					}

					// Indexes
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET INDEXES");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Index(this, imvOwbEngine, values[ii]));
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion searcher methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public boolean compare(final MapSearchKey pKey) {
					// Catalog and schema are matched case-insensitively against the owning Model,
					// not the table itself. Comparing the result with imvCompare lets the same key
					// either select or exclude tables.
					if (pKey instanceof SearchKeyBySrcDbCatalogName)
						return (((SearchKeyBySrcDbCatalogName) pKey).imvSrcDbCatalogName.compareToIgnoreCase(((Model) imvOwner).imvSrcDbCatalogName) == 0) == pKey.imvCompare;
					else if (pKey instanceof SearchKeyBySrcDbSchemaName)
						return (((SearchKeyBySrcDbSchemaName) pKey).imvSrcDbSchemaName.compareToIgnoreCase(((Model) imvOwner).imvSrcDbSchemaName) == 0) == pKey.imvCompare;
					else
						return super.compare(pKey);
				}

				/////////////////////////////////////////////////////////////////////////
				// Property getters
				/////////////////////////////////////////////////////////////////////////

				public MIRClassifier getDstMirClass() {
					return imvDstMirClassifier;
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE TABLE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					// The classifier is created once and then reused. Foreign keys call this for
					// both the owning and the referenced table, so repeated calls must return the
					// same MIRClass.
					if (imvDstMirClassifier == null) {
						final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
						if (src_dsm != null) {
							final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
							if (dst_dsm != null) {

								imvDstMirClassifier = new MIRClass();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								((MIRClass) imvDstMirClassifier).setCppClassType((byte) 0);
								((MIRClass) imvDstMirClassifier).setCppPersistent(true);

								dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

								// Progress is counted once per classifier because the increment
								// sits inside the creation branch.
								pProgress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			// ExtTable
			public static class ExtTable extends RecSet {

				// Column
				public static class Column extends Field {

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public Column(final ExtTable pOwner, final OwbEngine pOwbEngine, final String pOwbFieldName, final short pFieldPosition) throws MIRException {
						super(pOwner, pOwbEngine, pOwbFieldName, pFieldPosition);
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						// External table columns are addressed through their owning external
						// table.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' COLUMN '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					protected MIRFeature createFeature() {
						return new MIRAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						// Asks for a single property and uses the first returned value.
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException {
						// Same single-value read as the data type, for the default value.
						return retrieveOwbProperties("DEFAULT_VALUE")[0];
					}

					@Override
					protected String retrieveNotNull() throws MIRException {
						// Same single-value read as the data type, for the not-null flag.
						return retrieveOwbProperties("NOT_NULL")[0];
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Attributes
				/////////////////////////////////////////////////////////////////////////

				protected String imvSrcLocationName;

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public ExtTable(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					super(pOwner, pOwbEngine, pOwbTableName);

					String values[] = null;

					// Location ("Unknown" when it cannot be retrieved)
					try {
						values = imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET DEFAULT_LOCATION");
						imvSrcLocationName = values[0];
					}
					catch (Exception e) {
						imvSrcLocationName = "Unknown";
					}

					// Fields (columns)
					values = imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					if (values != null) {
						for (int ii = 0; ii < values.length; ii++)
							addChild(new Column(this, imvOwbEngine, values[ii], (short) ii));
					}
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE EXTERNAL_TABLE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					if (imvDstMirClassifier == null) {

						// Check the location existence
						final OwbImpProject dst_prj = (OwbImpProject) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(OwbImpProject.class) });
						if (dst_prj != null) {
							final Location dst_loc = (Location) dst_prj.searchInTree(new MapSearchKey[] { new MapSearchKeyByClass(Location.class), new SearchKeyBySrcOwbPhysicalName(imvSrcLocationName) });
							if (dst_loc != null) {

								final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
								if (src_dsm != null) {
									final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
									if (dst_dsm != null) {

										imvDstMirClassifier = new MIRFlatTextFile();
										imvDstMirClassifier.setName(imvSrcOwbBusinessName);
										imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
										imvDstMirClassifier.setDescription(imvSrcOwbDescription);
										imvDstMirClassifier.setDesignLevel((byte) 0);

										dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

										pProgress.imvProgress++;
									}
								}
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			// View
			public static class View extends RecSet {

				// Column
				public static class Column extends Model.RecSet.Field {

					/////////////////////////////////////////////////////////////////////////
					// Attributes
					/////////////////////////////////////////////////////////////////////////

					protected MIRSQLViewAttribute imvDstMirAttrib;

					/////////////////////////////////////////////////////////////////////////
					// Constructor(s)
					/////////////////////////////////////////////////////////////////////////

					public Column(final View pOwner, final OwbEngine pOwbEngine, final String pOwbFieldName, final short pFieldPosition) throws MIRException {
						super(pOwner, pOwbEngine, pOwbFieldName, pFieldPosition);
					}

					/////////////////////////////////////////////////////////////////////////
					// Methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
						// View columns are addressed through their owning view.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' COLUMN '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
					}

					/////////////////////////////////////////////////////////////////////////
					// Conversion methods
					/////////////////////////////////////////////////////////////////////////

					@Override
					protected MIRFeature createFeature() {
						return new MIRSQLViewAttribute();
					}

					@Override
					protected String retrieveDataType() throws MIRException {
						// Asks for a single property and uses the first returned value.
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

				/////////////////////////////////////////////////////////////////////////
				// Attributes
				/////////////////////////////////////////////////////////////////////////

				protected String imvSrcSqlStatement;

				/////////////////////////////////////////////////////////////////////////
				// Constructor(s)
				/////////////////////////////////////////////////////////////////////////

				public View(final Model pOwner, final OwbEngine pOwbEngine, final String pOwbTableName) throws MIRException {
					super(pOwner, pOwbEngine, pOwbTableName);

					imvSrcSqlStatement = "";

					// SQL statement
					final String values[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + imvSrcOwbPhysicalName + "' GET PROPERTIES (VIEW_QUERY)");
					if (values != null && values.length >= 1)
						imvSrcSqlStatement = values[0];

					// Fields (columns)
					final String convs[] = imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + getSrcOwbPhysicalName() + "' GET COLUMNS");
					for (int ii = 0; ii < convs.length; ii++)
						addChild(new Column(this, imvOwbEngine, convs[ii], (short) ii));
				}

				/////////////////////////////////////////////////////////////////////////
				// Methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public String[] retrieveOwbProperties(final String pPropertyList) throws MIRException {
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE VIEW '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + pPropertyList + ")");
				}

				/////////////////////////////////////////////////////////////////////////
				// Conversion methods
				/////////////////////////////////////////////////////////////////////////

				@Override
				public MIRClassifier mapToMirClassifier(final MapObject.Progress pProgress) throws MIRException {
					if (imvDstMirClassifier == null) {
						final DataStoreModel src_dsm = (DataStoreModel) searchInPath(new MapSearchKey[] { new MapSearchKeyByClass(DataStoreModel.class) });
						if (src_dsm != null) {
							final MIRDataPackage dst_dsm = src_dsm.mapToMirDataPackage(pProgress);
							if (dst_dsm != null) {

								// The view statement is copied from the value read at construction
								// time, so it is not re-queried here.
								imvDstMirClassifier = new MIRSQLViewEntity();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								((MIRSQLViewEntity) imvDstMirClassifier).setViewStatement(imvSrcSqlStatement);

								dst_dsm.addNamespaceElementUniqueName(imvDstMirClassifier);

								pProgress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}
		}

	}

}
