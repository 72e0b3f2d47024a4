/*
 * Turns one generic data-integration step into a connected transformation, wiring its stream data
 * sets, the database or file it touches, and its field-level lineage. convert runs four steps in a
 * fixed order. Input and output data sets come first, because the connection step reads the first
 * of each. The connection step may then create a classifier map carrying the SQL, the file path or
 * a generated insert, and the internal maps reuse that map for its output instead of making a
 * second one.
 */
package MITI.bridges.pentaho.di.converters;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.AbstractFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.BasicConnectionFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.DatabaseConnectionWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.DatabaseTableWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.FileWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.SQLWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStreamFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.Collection;
import java.util.List;

public class MIRGenericConnectedConverter extends AbstractConnectedConverter {

	final MIRGenericConnectedTransformation mirTransformation = new MIRGenericConnectedTransformation();
	
	public MIRGenericConnectedConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model) {
		super(step, repository, factory, model);
		mirTransformation.setName(step.getName());
		mirTransformation.setNativeType(step.getStepType());
	}

	@Override
	public MIRGenericConnectedTransformation getTransformation() {
		return mirTransformation;
	}
	
	private void createInputDataSets() {
		Collection inputs = this.getInputDataSets();
		for (Object obj : inputs) {
			mirTransformation.addInputTransformationDataSet((MIRTransformationDataSet)obj);
		}

		// This applies only to this exact step type; if getInputWithoutSource returns null, the
		// transformation keeps no input at all.
		if (inputs.size() == 0 && step.getStepType().equals("Get rows from result")) {
			//no incoming stream: use a data set without source instead
			MIRTransformationDataSet ds = getInputWithoutSource();
			if (ds != null) {
				mirTransformation.addInputTransformationDataSet(ds);
			}
		}
	}

	private void createOutputDataSets() {
		Collection outputs = this.getOutputDataSets();
		for (Object obj : outputs) {
			mirTransformation.addOutputTransformationDataSet((MIRTransformationDataSet)obj);
		}
		
		// As on the input side, this applies only to this step type, and a null result adds
		// nothing.
		if (outputs.size() == 0 && step.getStepType().equals("Copy rows to result")) {
			//no outgoing stream: use a data set without destination instead
			MIRTransformationDataSet ds = getOutputWithoutDestination();
			if (ds != null) {
				mirTransformation.addOutputTransformationDataSet(ds);
			}
		}
	}
	
	/**
	 * Returns 1 when the step reads connection fields, -1 when it only writes them, and 0 when it
	 * has neither; a step with both counts as a reader.
	 */
	private int getConnectionDataDirection() {
		boolean in = step.getIncomingConnectionFields(repository, factory).size() > 0;
		boolean out = step.getOutgoingConnectionFields(repository, factory).size() > 0;
		if (in) return 1;
		if (out) return -1;
		return 0;
	}
	
	private boolean isFile() {
		return step.getFileToRead(repository, factory) != null || step.getFileToWrite(repository, factory) != null;
	}
	
	/**
	 * Prefers the file to read over the file to write, matching isFile's either-or test.
	 */
	private FileWrapper getFile() {
		FileWrapper f = step.getFileToRead(repository, factory);
		if (f != null) return f;
		return step.getFileToWrite(repository, factory);
	}
	
	private void createConnectionDataSets() {	
		boolean isFile = isFile();
		int connectionDataDirection = getConnectionDataDirection();
		
		// A step with no connection fields gets no store, no package and no connection name.
		if (connectionDataDirection != 0) {
			
			//figure out the connection name and the type
			String connectionName = "Unknown";
			String databaseTypeMIR = "SQLBASE";
			// The defaults give a connection named "Unknown" of type SQLBASE. A database
			// connection replaces the name and type but leaves the byte at 0, while a file
			// replaces all three and uses the step's name.
			byte databaseType = 0;
			DatabaseConnectionWrapper dbcw = step.getDatabaseConnection(repository, factory);
			if (dbcw != null) {
				connectionName = dbcw.getConnectionName();
				databaseTypeMIR = dbcw.getDatabaseTypeMIR();
			} else if (isFile) {
				connectionName = step.getName();
				databaseTypeMIR = "FILE";
				databaseType = 2;
			}

			getOrCreateStoreContent(model, connectionName, databaseTypeMIR, databaseType );
			MIRConnectionPackage packge = this.createPackage(connectionName, databaseTypeMIR, databaseType);
			
			mirTransformation.setConnectionName(connectionName);
		
			// The query is chosen in this order: the step's SQL, else the file path, else, for a
			// writer, a generated insert. An empty result falls through to a connection data set
			// below.
			String query = "";
			SQLWrapper sqlq = step.getSqlQuery(repository, factory);
			if (sqlq != null) {
				
				query = sqlq.getSqlQueryText();
				
			} else if (isFile) {
			
				FileWrapper file = getFile();
				if (file != null) {
					query = file.getPath();
				}
				
				// Every file step gets a descriptor, even one with an empty path, which then ends
				// up with a connection data set rather than a map.
				MIRDelimitedFileDescriptor fileDesc = new MIRDelimitedFileDescriptor();
				mirTransformation.addFlatFileDescriptor(fileDesc);
				
			} else if (connectionDataDirection == -1) {

				//check impacted table and create simple insert operation
				DatabaseTableWrapper writesToTable = step.getWritesToTable(repository, factory);
				if (writesToTable != null) {
					query = getInsertSQL(writesToTable);
				}
			}
			if (!query.isEmpty()) {
				MIRClassifierMap map = null;
				// A reader gets a map into its first output data set and a writer a map out of its
				// first input. With no such data set, map stays null and the query is dropped.
				if (connectionDataDirection == 1 && mirTransformation.getOutputTransformationDataSetCount() > 0) {
					MIRClassifier ds = (MIRClassifier)mirTransformation.getOutputTransformationDataSets().first();
					
					map = new MIRClassifierMap();
					map.addDestinationClassifier(ds);
					mirTransformation.addClassifierMap(map);
				}
				
				if (connectionDataDirection == -1 && mirTransformation.getInputTransformationDataSetCount() > 0) {
					MIRClassifier ds = (MIRClassifier)mirTransformation.getInputTransformationDataSets().first();
					
					map = new MIRClassifierMap();
					map.addSourceClassifier(ds);
					mirTransformation.addClassifierMap(map);
				}
				
				if (map != null) {
					map.setOperation(query);
				}
				
			} else {
				
				MIRConnectionDataSet outSet = getInputConnectionDataSet();
				MIRConnectionDataSet inSet = getOutputConnectionDataSet();
				// The input connection data set is preferred, and the chosen one is registered
				// both on the transformation and in the package.
				MIRConnectionDataSet set = outSet != null ? outSet : inSet;
				
				if (set != null) {
					mirTransformation.addConnectionDataSet(set);
					packge.addClassifier(set);
				}
			}
		}
	}
	
	private void createInternalMaps() {
		//createClassifierMaps
		for (MIRClassifier output : outputsMap.values()) {
			// Reuses the map that createConnectionDataSets built for this output, so the query map
			// also gains every input as a source.
			MIRClassifierMap mcm = output.getDestinationOfClassifierMap();
			if (mcm == null) {
				mcm = new MIRClassifierMap();
				mirTransformation.addClassifierMap(mcm);
				mcm.addDestinationClassifier(output);
			}
			for (MIRClassifier input : inputsMap.values()) {
				mcm.addSourceClassifier(input);
			}
			
			//create Feature Maps
			for (Object obj: output.getFeatures()) {
				MIRFeature outFeat = (MIRFeature)obj;
				AbstractFieldWrapper fwr = feature2Field.get(outFeat);
				if (fwr != null && fwr instanceof TransformationStreamFieldWrapper) {
					List<TransformationStreamFieldWrapper> fieldsDerivedFrom = ((TransformationStreamFieldWrapper)fwr).getDerivedFrom(repository, factory);
					// Each matching source gets its own one-to-one feature map, so a feature
					// derived from two inputs yields two maps rather than one merged map.
					for (TransformationStreamFieldWrapper strFieldDerivedFrom : fieldsDerivedFrom) {
						MIRFeature inFeat = field2Feature.get(strFieldDerivedFrom);
						if (inFeat != null) {
							for (MIRClassifier input : inputsMap.values()) {
								if (input.containsFeature(inFeat)) {
									MIRFeatureMap fm = new MIRFeatureMap();
									mcm.addFeatureMap(fm);
									fm.addDestinationFeature(outFeat);
									fm.addSourceFeature(inFeat);
								}
							}
						}
					}
					// A field that is derived from no stream field may instead be filled from a
					// connection field; that connection feature then becomes its single source.
					if (fieldsDerivedFrom.isEmpty()) {
						BasicConnectionFieldWrapper connFieldPopulatedFrom = ((TransformationStreamFieldWrapper)fwr).getPopulatedFrom(repository, factory);
						if (connFieldPopulatedFrom != null) {
							MIRFeature inFeat = field2Feature.get(connFieldPopulatedFrom);
							if (inFeat != null) {
								for (MIRClassifier input : inputsMap.values()) {
									if (input.containsFeature(inFeat)) {
										MIRFeatureMap fm = new MIRFeatureMap();
										mcm.addFeatureMap(fm);
										fm.addDestinationFeature(outFeat);
										fm.addSourceFeature(inFeat);
									}
								}
							}
						}
					}
				}
			}
		}
		
	}

	/**
	 * Example: table T with columns a and b, populated from x and y, gives INSERT INTO "T" (a,b)
	 * VALUES (x,y). Only the table name is quoted. No columns gives "()" on both sides. A
	 * column with no populated-from field is left out.
	 */
	private String getInsertSQL(DatabaseTableWrapper writesToTable) {
		String insert = "";
		
		String tableName = writesToTable.getName();
		Collection columns = writesToTable.getColumns(repository, factory);
		insert = "INSERT INTO \"" + tableName + "\" (";
		String values = "VALUES (";
		for (Object obj : columns) {
			BasicConnectionFieldWrapper cw = (BasicConnectionFieldWrapper)obj;
			if (cw.getPopulatedFrom(repository, factory) == null) {
				continue;
			}
			// A comma goes before every column but the first, found by the text still ending with
			// the opening parenthesis.
			insert += (insert.endsWith("(") ?"":",") + cw.getName();
			values += (values.endsWith("(") ?"":",") + cw.getPopulatedFrom(repository, factory).getName();
		}
		insert += ")";
		values += ")";
		
		insert = insert + " " + values;
		return insert;
	}
	
	@Override
	public void convert() {
		createInputDataSets();
		createOutputDataSets();
		createConnectionDataSets();
		createInternalMaps();
	}

	@Override
	public void postProcess() {
	}
	
}
