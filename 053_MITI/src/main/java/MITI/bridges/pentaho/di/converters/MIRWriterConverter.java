/*
 * Turns a writing step into a writer transformation that sends its input data set to a database
 * table. convert attaches the inputs and creates the SQLBASE store and package. It then builds one
 * classifier map that reads the input data set, with an insert generated from the target table's
 * columns as its operation.
 */
package MITI.bridges.pentaho.di.converters;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.BasicConnectionFieldWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.DatabaseConnectionWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.DatabaseTableWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRWriterTransformation;

import java.util.Collection;

public class MIRWriterConverter extends AbstractConnectedConverter {

	private MIRWriterTransformation mirTransformation = new MIRWriterTransformation();

	public MIRWriterConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model){
		super(step, repository, factory, model);
		mirTransformation.setName(step.getName());
		mirTransformation.setNativeType(step.getStepType());
	}
	
	@Override
	public MIRTransformation getTransformation() {
		return mirTransformation;
	}
	
	private void createInputDataSets() {
		for (MIRTransformationDataSet ds : this.getInputDataSets()) {
			mirTransformation.addInputTransformationDataSet(ds);
		}
	}
	
	/**
	 * The package for the step's connection, set by createConnectionDataSets.
	 */
	MIRConnectionPackage packge = null;
	
	private void createConnectionDataSets() {	
		DatabaseConnectionWrapper dbcw = step.getDatabaseConnection(repository, factory);
		
		String connectionName = "Unknown";
		if (dbcw != null) {
			connectionName = dbcw.getConnectionName();
		}
		
		// As in the reader, the type is always SQLBASE with a zero type byte, and a missing
		// connection gives the name "Unknown".
		getOrCreateStoreContent(model, connectionName, "SQLBASE", (byte) 0);
		this.packge =  this.createPackage(connectionName, "SQLBASE", (byte) 0);
		
		mirTransformation.setConnectionName(connectionName);
	}

	private void createClassifierMaps() {
		// Reads the transformation's single input data set, so createInputDataSets must run first.
		MIRTransformationDataSet tmpInputTransactionDataSet = mirTransformation.getInputTransformationDataSet();
		MIRClassifierMap map = new MIRClassifierMap();
		mirTransformation.addClassifierMap(map);
		map.addSourceClassifier(tmpInputTransactionDataSet);

		//check impacted table and create simple insert operation
		DatabaseTableWrapper writesToTable = step.getWritesToTable(repository, factory);
		// Builds the same insert as the generic converter. For example, table T with columns a and
		// b, populated from x and y, gives INSERT INTO "T" (a,b) VALUES (x,y). A column with no
		// populated-from field is left out.
		if (writesToTable != null) {
			String tableName = writesToTable.getName();
			Collection columns = writesToTable.getColumns(repository, factory);
			String insert = "INSERT INTO \"" + tableName + "\" (";
			String values = "VALUES (";
			for (Object obj : columns) {
				BasicConnectionFieldWrapper cw = (BasicConnectionFieldWrapper)obj;
				if (cw.getPopulatedFrom(repository, factory) == null) {
					continue;
				}
				// Adds a separator only after the first column, found by the text still ending
				// with "(".
				insert += (insert.endsWith("(") ?"":",") + cw.getName();
				values += (values.endsWith("(") ?"":",") + cw.getPopulatedFrom(repository, factory).getName();
			}
			insert += ")";
			values += ")";
			String query = insert + " " + values;
			
			// Logs the generated statement at debug level, prefixed with the transformation name.
			BLIB.DBG_DEBUG.log(mirTransformation.getName() + " generated sql '" + query + "'");
			
			// With no target table this is skipped, and the map carries no operation.
			map.setOperation(query);
		}
	}
	
	@Override
	public void convert() {
		createInputDataSets();
		createConnectionDataSets();
		createClassifierMaps();
	}

	@Override
	public void postProcess() {
	}
}
