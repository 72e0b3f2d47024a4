package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRCube;
import MITI.sdk.MIRCubeDimensionAssociation;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRMeasure;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;

public class OwbImpProject extends OwbImpObject
{
	public static class Folder extends OwbImpObject
	{
		public static abstract class DataStoreModel extends Model
		{
			public static class Cube extends Model.RecSet
			{
				public static class Measure extends Model.RecSet.Field
				{
					public Measure(Cube owner, OwbEngine owbEngine, String ombName, short position) throws MIRException
					{
						super(owner, owbEngine, ombName, position);
					}

					@Override
					protected MIRFeature createFeature()
					{
						return new MIRMeasure();
					}

					@Override
					public String[] retrieveOwbProperties(String ombProperties) throws MIRException
					{
						// Measure names are only unique within a cube, so the query is scoped by
						// the owning cube's physical name.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' MEASURE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
					}

					@Override
					protected String retrieveDataType() throws MIRException
					{
						return retrieveOwbProperties("DATATYPE")[0];
					}

					@Override
					protected String retrieveDefValue() throws MIRException
					{
						// Measures report no default value. An empty string stands for "none".
						return "";
					}

					@Override
					protected String retrieveNotNull() throws MIRException
					{
						// Measures report no not-null flag. An empty string stands for "none".
						return "";
					}
				}

				public static class mapToMirCubeDimensionAssociation extends OwbImpObject
				{
					protected MIRCubeDimensionAssociation imvMirCubeDimensionAssociation = null;

					public mapToMirCubeDimensionAssociation(Cube owner, OwbEngine owbEngine, String ombName) throws MIRException
					{
						super(owner, owbEngine, ombName);
					}

					@Override
					public String[] retrieveOwbProperties(String ombProperties) throws MIRException
					{
						// Dimension uses are queried under the owning cube, like measures.
						return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + ((OwbImpObject) getOwner()).getSrcOwbPhysicalName() + "' DIMENSION_USE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
					}

					@Override
					public boolean mapToMir(MapObject.Progress progress) throws MIRException
					{
						return mapToCubeDimensionAssociation(progress) != null;
					}

					public MIRCubeDimensionAssociation mapToCubeDimensionAssociation(MapObject.Progress progress) throws MIRException
					{
						// Built once and cached. If the cube, model or dimension cannot be found
						// or mapped, null is returned and nothing is cached, so a later call tries
						// again.
						if (imvMirCubeDimensionAssociation == null)
						{
							Cube owbCube = (Cube) searchInPath(new MapObject.MapSearchKey[]
							{ new MapObject.MapSearchKeyByClass(Cube.class) });
							if (owbCube != null)
							{
								Model owbModel = (Model) searchInPath(new MapObject.MapSearchKey[]
								{ new MapObject.MapSearchKeyByClass(Model.class) });

								if (owbModel != null)
								{
									// the dimension used by the cube is looked up by its physical name
									Dimension owbDimension = (Dimension) owbModel.searchInChild(new MapObject.MapSearchKey[]
									{ new MapObject.MapSearchKeyByClass(Dimension.class), new SearchKeyBySrcOwbPhysicalName(imvSrcOwbPhysicalName) });

									if (owbDimension != null)
									{
										// Mapping the cube and dimension first creates their
										// classifiers on demand, so the association always links
										// to existing objects.
										MIRCube dstMirCube = (MIRCube) owbCube.mapToMirClassifier(progress);
										MIRDimension dstMirDimension = (MIRDimension) owbDimension.mapToMirClassifier(progress);

										if (dstMirCube != null && dstMirDimension != null)
										{
											imvMirCubeDimensionAssociation = new MIRCubeDimensionAssociation();
											imvMirCubeDimensionAssociation.setName(imvSrcOwbBusinessName);
											imvMirCubeDimensionAssociation.setPhysicalName(imvSrcOwbPhysicalName);
											imvMirCubeDimensionAssociation.setDescription(imvSrcOwbDescription);
											imvMirCubeDimensionAssociation.setDesignLevel((byte) 0);
											imvMirCubeDimensionAssociation.addCube(dstMirCube);
											imvMirCubeDimensionAssociation.addDimension(dstMirDimension);

											// Progress counts only associations that were actually
											// created, never the failed attempts.
											progress.imvProgress++;
										}
									}
								}
							}
						}

						return imvMirCubeDimensionAssociation;
					}
				}

				public Cube(Model owner, OwbEngine owbEngine, String ombName) throws MIRException
				{
					super(owner, owbEngine, ombName);

					String[] ombMeasures = imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET MEASURES");
					// A measure's position is its index in the GET MEASURES result, narrowed to
					// short.
					for (int i = 0; i < ombMeasures.length; i++)
						this.addChild(new Measure(this, imvOwbEngine, ombMeasures[i], (short) i));

					// Each dimension use becomes a child that is later mapped to a cube-dimension
					// association.
					String[] ombDimensions = imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET DIMENSION_USES");
					for (int i = 0; i < ombDimensions.length; i++)
						this.addChild(new mapToMirCubeDimensionAssociation(this, imvOwbEngine, ombDimensions[i]));
				}

				@Override
				public String[] retrieveOwbProperties(String ombProperties) throws MIRException
				{
					return imvOwbEngine.execOmbQuery("OMBRETRIEVE CUBE '" + getSrcOwbPhysicalName() + "' GET PROPERTIES (" + ombProperties + ")");
				}

				@Override
				public MIRClassifier mapToMirClassifier(MapObject.Progress progress) throws MIRException
				{
					// Cached after the first success. The cube needs its data store's package, and
					// that package in turn maps the store model, so mapping one cube creates the
					// whole chain above it.
					if (imvDstMirClassifier == null)
					{
						DataStoreModel owbDataStore = (DataStoreModel) searchInPath(new MapObject.MapSearchKey[]
						{ new MapObject.MapSearchKeyByClass(DataStoreModel.class) });

						if (owbDataStore != null)
						{
							MIRDataPackage dstMirDataPackage = owbDataStore.mapToMirDataPackage(progress);
							if (dstMirDataPackage != null)
							{
								imvDstMirClassifier = new MIRCube();
								imvDstMirClassifier.setName(imvSrcOwbBusinessName);
								imvDstMirClassifier.setPhysicalName(imvSrcOwbPhysicalName);
								imvDstMirClassifier.setDescription(imvSrcOwbDescription);
								imvDstMirClassifier.setDesignLevel((byte) 0);

								// Added through the unique-name call so that two cubes in one
								// package do not end up with the same name.
								dstMirDataPackage.addNamespaceElementUniqueName(imvDstMirClassifier);

								progress.imvProgress++;
							}
						}
					}

					return imvDstMirClassifier;
				}
			}

			protected String imvSrcSchemaName;
			protected String imvSrcSystemType;

			protected MIRDataPackage imvDstMirDataPackage;

			public DataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String physicalName, String systemType) throws MIRException
			{
				super(owner, owbEngine, systemName, physicalName);
				imvSrcSystemType = systemType;

				// the model keeps the most recent update timestamp of its tables
				String[] ombTables = imvOwbEngine.execOmbQuery("OMBLIST TABLES");
				for (int i = 0; i < ombTables.length; i++)
				{
					Table ombTable = new Table(this, imvOwbEngine, ombTables[i]);
					// Only a strictly later timestamp replaces the current one. On a tie the
					// existing value is kept.
					if (ombTable.getSrcUpdateTimestamp().get().compareTo(imvSrcUpdateTimestamp.get()) > 0)
						imvSrcUpdateTimestamp = ombTable.getSrcUpdateTimestamp();
					this.addChild(new Table(this, imvOwbEngine, ombTables[i]));
				}

			}

			@Override
			public String[] retrieveOwbProperties(String ombProperties) throws MIRException
			{
				// A data store model has no OWB object to query, so any property request gets two
				// empty values.
				return new String[]
				{ "", "" };
			}

			@Override
			protected MIRContent createMirContent()
			{
				return new MIRStoreContent();
			}

			@Override
			protected MIRModel createMirModel()
			{
				return new MIRStoreModel();
			}

			/**
			 * Subclasses pick the package kind, either a database schema or a file directory.
			 */
			abstract protected MIRDataPackage createMirDataPackage();

			@Override
			public MIRModel mapToMirModel(MapObject.Progress progress) throws MIRException
			{
				// Cached. The data store and progress are set only when the base class produced a
				// model.
				if (imvDstMirModel == null)
				{
					MIRStoreModel mirDataStore = (MIRStoreModel) super.mapToMirModel(progress);
					if (mirDataStore != null)
					{
						// Only the system type identifies the store. The version numbers are zero,
						// so the converter picks the closest version it supports for an OWB
						// import.
						MIRDataStoreVersion dstMirDataStoreVersion = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(imvSrcSystemType, 0, 0, 0), "OWB");
						MIRDataTypeLib.setDataStore(imvDstMirModel, dstMirDataStoreVersion);
						progress.imvProgress++;
					}
				}

				return imvDstMirModel;
			}

			public MIRDataPackage mapToMirDataPackage(MapObject.Progress progress) throws MIRException
			{
				// Created only after the model exists, because the package is attached to it. A
				// null model leaves the package null for a later retry.
				if (imvDstMirDataPackage == null)
				{
					MIRModel mirdataStore = mapToMirModel(progress);
					if (mirdataStore != null)
					{
						imvDstMirDataPackage = createMirDataPackage();
						imvDstMirDataPackage.setName(imvSrcSchemaName);
						((MIRStoreModel) mirdataStore).addDataPackage(imvDstMirDataPackage);

						progress.imvProgress++;
					}
				}

				return imvDstMirDataPackage;
			}
		}

		public static class RelationalDataStoreModel extends DataStoreModel
		{
			public RelationalDataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String schemaName, String systemType) throws MIRException
			{
				super(owner, owbEngine, systemName, schemaName, systemType);
			}

			@Override
			protected MIRDataPackage createMirDataPackage()
			{
				return new MIRDatabaseSchema();
			}
		}

		public static class FileDataStoreModel extends DataStoreModel
		{
			public FileDataStoreModel(Folder owner, OwbEngine owbEngine, String systemName, String diirectoryName, String systemType) throws MIRException
			{
				super(owner, owbEngine, systemName, diirectoryName, systemType);
			}

			@Override
			protected MIRDataPackage createMirDataPackage()
			{
				return new MIRFileDirectory();
			}
		}
	}
}
