package MITI.bridges.bo.webintelligence.Import.Restful;

/**
 * A result object of a query: the id of the data source object and its name.
 */
public class ResultObject {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
