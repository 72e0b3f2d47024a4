/*
 * Turns a reading step into a reader transformation that fills its output data set from a database
 * connection. convert must attach the outputs and create the connection package before the
 * classifier map, because that map writes the single output data set and may add a connection data
 * set to packge.
 */
package MITI.bridges.pentaho.di.converters;

import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.DatabaseConnectionWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.SQLWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

public class MIRReaderConverter extends AbstractConnectedConverter {
	
	private MIRReaderTransformation mirTransformation = new MIRReaderTransformation();

	public MIRReaderConverter(TransformationStepWrapper step, GraphmlRepository repository, WrapperFactory factory, MIRDiModel model){
		super(step, repository, factory, model);
		mirTransformation.setName(step.getName());
		mirTransformation.setNativeType(step.getStepType());
	}
	
	@Override
	public MIRTransformation getTransformation() {
		return mirTransformation;
	}

	private void createOutputDataSets() {
		for (MIRTransformationDataSet ds : this.getOutputDataSets()) {
			mirTransformation.addOutputTransformationDataSet(ds);
		}
	}
	
	/**
	 * The package created by createConnectionDataSets and filled by createClassifierMaps; it stays
	 * null until the former runs.
	 */
	MIRConnectionPackage packge = null;
	
	private void createConnectionDataSets() {	
		DatabaseConnectionWrapper dbcw = step.getDatabaseConnection(repository, factory);

		String connectionName = "Unknown";
		if (dbcw != null) {
			connectionName = dbcw.getConnectionName();
		}
		
		// The store and package are always of type SQLBASE with a zero type byte, even when the
		// connection is unknown.
		getOrCreateStoreContent(model, connectionName, "SQLBASE", (byte) 0);
		this.packge = this.createPackage(connectionName, "SQLBASE", (byte) 0);
		
		mirTransformation.setConnectionName(connectionName);
	}
	
	private void createClassifierMaps() {
		MIRTransformationDataSet tmpOutputTransactionDataSet = mirTransformation.getOutputTransformationDataSet();
		MIRClassifierMap map = new MIRClassifierMap();
		mirTransformation.addClassifierMap(map);
		map.addDestinationClassifier(tmpOutputTransactionDataSet);
			
		SQLWrapper sqlq = step.getSqlQuery(repository, factory);
		// With a SQL query, the map carries it as its operation. Otherwise no operation is set,
		// and the output connection data set, if there is one, is added to the transformation and
		// the package.
		if (sqlq != null) {
			String query = sqlq.getSqlQueryText();
			map.setOperation(query);
		} else {
			MIRConnectionDataSet set = this.getOutputConnectionDataSet();
			if (set != null) {
				mirTransformation.addConnectionDataSet(set);
				this.packge.addClassifier(set);
			}
		}
	}
	
	@Override
	public void convert() {
		createOutputDataSets();
		createConnectionDataSets();
		createClassifierMaps();
	}

	@Override
	public void postProcess() {
	}
}
