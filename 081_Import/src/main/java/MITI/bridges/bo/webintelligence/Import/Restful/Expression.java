package MITI.bridges.bo.webintelligence.Import.Restful;

/**
 * An expression of a document as the RESTful Web Service describes it: its id and name, its
 * qualification (Dimension, Measure, Detail, ...), data type and description, and the id of the
 * data source object it stands for.
 */
public class Expression {
	private String id;
	private String name;
	private String qualification;
	private String dataType;
	private String description;
	private String dataSourceObjectId;

	public Expression(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getQualification() {
		return qualification;
	}

	public void setQualification(String qualification) {
		this.qualification = qualification;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDataSourceObjectId() {
		return dataSourceObjectId;
	}

	public void setDataSourceObjectId(String dataSourceObjectId) {
		this.dataSourceObjectId = dataSourceObjectId;
	}
}
