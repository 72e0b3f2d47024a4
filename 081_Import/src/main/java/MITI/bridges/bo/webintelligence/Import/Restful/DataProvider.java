/*
 * Holds one data provider's identity, data source details, query settings, its expression
 * dictionary and its queries. Expressions are appended with addExpression, so setBoQueries should
 * follow them: it reorders the dictionary to match the first query whose leading result objects
 * all resolve to dictionary expressions, and fills in missing result object names. If no query
 * matches and both a data source id and cuid are set, a column-order warning is logged.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import MITI.messages.MIRBoWebIntelligenceCommon.MBI_BOWEB;

import java.util.ArrayList;
import java.util.List;

public class DataProvider {

	private String id;
	private String name;
	private String dataSourceId;
	/**
	 * Name and type stay "Undefined" unless a setter runs; the empty cuid keeps hasDataSource
	 * false until a cuid is set.
	 */
	private String dataSourceName = "Undefined";
	private String dataSourceType = "Undefined";
	private String dataSourceCuid = "";
	private String queryOperator;
	private String query;
	private boolean duplicatedRows;
	
	private ArrayList<Expression> dictionary = new ArrayList<Expression>();
	private ArrayList<BoQuery> boQueries;
	
	DataProvider(String id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public String getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getDataSourceId() {
		return dataSourceId;
	}
	
	public void setDataSourceId(String id) {
		dataSourceId = id;
	}
	
	public String getDataSourceCuid() {
		return dataSourceCuid;
	}
	
	public void setDataSourceCuid(String cuid) {
		dataSourceCuid = cuid;
	}
	
	
	public String getDataSourceName() {
		return dataSourceName;
	}
	
	
	public void setDataSourceName(String name) {
		dataSourceName = name;
	}
	
	

	public String getDataSourceType() {
		return dataSourceType;
	}
	
	public void setDataSourceType(String type) {
		dataSourceType = type;
	}

	public String getQueryOperator() {
		return queryOperator;
	}

	public void setQueryOperator(String queryOperator) {
		this.queryOperator = queryOperator;
	}

	public ArrayList<Expression> getDictionary() {
		return dictionary;
	}
	
	
	public String getQuery() {
		return query;
	}
	
	public boolean getDuplicatedRows() {
		return duplicatedRows;
	}
	
	/**
	 * Boolean.parseBoolean gives true only for "true" in any letter case; null or any other text
	 * gives false.
	 */
	public void setDuplicatedRows(String s) {
		try {
			duplicatedRows = Boolean.parseBoolean(s);
		} catch (Exception e) {
			duplicatedRows = false; // By default, duplicate data rows are not removed
		}
	}
	
	public List<BoQuery> getBoQueries() {
		return boQueries;
	}
	
	
	private boolean hasDataSource() {
		return !BoXmlParser.isEmpty(dataSourceId) && !BoXmlParser.isEmpty(dataSourceCuid); 
	}
		
	/**
	 * Swaps the expression into index with whatever sits there and returns true. A null
	 * expression, or one already at index, leaves the list unchanged. Example: [A,B,C] with C
	 * moved to 0 becomes [C,B,A].
	 */
	private boolean moveExpressionTo(int index, Expression expression) {
		boolean result = false;
		int foundIndex = expression == null ? index : dictionary.indexOf(expression);
		if (index != foundIndex) {
			Expression oldExpression = dictionary.get(index);
			dictionary.set(index, expression);
			dictionary.set(foundIndex, oldExpression);
			result = true;
		}
		return result;
	}
	
	private void reorderDictionary(BoQuery theQuery) {
		List<ResultObject> queryResultObjects = theQuery.getResultObjects();
		for (int i = 0; i < queryResultObjects.size(); i++) {
			ResultObject co = queryResultObjects.get(i);
			Expression expression = findExpression(co.getId());
			// After a swap the scan restarts, but the loop increment follows the reset, so it
			// resumes at index 1 and earlier result objects are named again.
			if (moveExpressionTo(i, expression)) i = 0;
			// We also compute the name
			if (BoXmlParser.isEmpty(co.getName())) {
				if (expression != null && !BoXmlParser.isEmpty(expression.getName())) {
					co.setName(expression.getName());
				}
				else { // Just to be sure... (should never occur...) 
					co.setName(co.getId());
				}
			}
		} 
	}
	
	/**
	 * Matches on the expression's data source object id and returns the first hit. A null id
	 * yields null.
	 */
	private Expression findExpression(String expressionId) {
		if (expressionId != null) {
			for (Expression expr: dictionary) {
				if (expressionId.equals(expr.getDataSourceObjectId())) return expr;
			}
		}
		return null;
	}
	
	private boolean hasMatch(BoQuery theQuery) {
		List<ResultObject> queryResultObjects = theQuery.getResultObjects();
		boolean result = true;
		// Only the first min(dictionary, result objects) entries are checked. With 2 expressions
		// and 3 result objects, only the first 2 must resolve. No entries to check gives true.
		int size = Math.min(dictionary.size(), queryResultObjects.size());
		for (int i = 0; i < size; i++) {
			ResultObject co = queryResultObjects.get(i);			
			result &= findExpression(co.getId()) != null;
		} 
		return result;
	}
	
	public void setBoQueries(ArrayList<BoQuery> boQueries) {
		this.boQueries = boQueries;
		if (this.boQueries != null && this.boQueries.size() > 0) {
			boolean match = false;
			// We check whether at least one query gets a strict match of expression ids between
			// the dictionary and the result object ids.
			for (BoQuery q: this.boQueries) {
				if (hasMatch(q)) {
					match = true;
					reorderDictionary(q); 
					break;
				}
			}
			// The warning is raised only for providers that have a data source.
			if (hasDataSource() && ! match) {
				MBI_BOWEB.DATA_PROVIDER_COLUMN_WRONG_ORDER.log(name,id);
			}
		}
	}
	
	void setQuery(String query) {
		this.query = query;
	}
	
	void addExpression(Expression expression) {
		dictionary.add(expression);
	}
	
	public void print() {
		System.out.println("\nData provider:");
		System.out.printf("id= '%s', name = '%s'\n", id, name);
		System.out.printf("dataSourceId: '%s'\n", dataSourceId);
		System.out.printf("dataSourceName: '%s'\n", dataSourceName);
		System.out.printf("dataSourceType: '%s'\n\n", dataSourceType);
		for (BoQuery query : boQueries) {
			query.print();
			System.out.println("");
		}
	}
}
