package MITI.bridges.bo.webintelligence.Import.Restful;

/**
 * An expression of the dictionary of a data provider: a column, with the data provider it belongs
 * to and its aggregation function.
 */
public class DataProviderExpression extends Expression {
	private String dataProviderId;
	private String aggregationFunction;

	public DataProviderExpression(String id, String name) {
		super(id, name);
	}

	public void setDataProviderId(String dataProviderId) {
		this.dataProviderId = dataProviderId;
	}

	public void setAggregationFunction(String aggregationFunction) {
		this.aggregationFunction = aggregationFunction;
	}
}
