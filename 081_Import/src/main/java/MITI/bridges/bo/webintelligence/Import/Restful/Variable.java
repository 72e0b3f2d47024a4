package MITI.bridges.bo.webintelligence.Import.Restful;

/**
 * A document variable: an expression with its formula (definition).
 */
public class Variable extends Expression {
	private String definition;

	public Variable(String id, String name) {
		super(id, name);
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}
}
