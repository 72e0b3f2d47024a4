/*
 * Holds a query's id, name, the result objects it returns and the set of object ids its conditions
 * use, and turns those ids into one OR-joined expression. Result objects are appended one at a
 * time, while condition ids are set as a whole.
 */
package MITI.bridges.bo.webintelligence.Import.Restful;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BoQuery {
	private String id;
	private String name;
	private List<ResultObject> resultObjects = new ArrayList<ResultObject>();
	/**
	 * Stays null until setConditionObjects is called; hasCondition treats null and an empty set
	 * alike as no condition.
	 */
	private Set<String> conditionObjects = null;
	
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
	public List<ResultObject> getResultObjects() {
		return resultObjects;
	}
	public void addResultObject(ResultObject o) {
		resultObjects.add(o);
	}
	
	public Set<String> getConditionObjects() {
		return conditionObjects;
	}
	public void setConditionObjects(Set<String> conditionObjects) {
		this.conditionObjects = conditionObjects;
	}

	public boolean hasCondition() {
		return !(this.conditionObjects == null || this.conditionObjects.isEmpty());
	}
	
	/**
	 * Ids are joined with " || " in the set's iteration order, so a set {a, b} gives "a || b", and
	 * no condition gives "".
	 */
	public String getConditionExpression() {
		if (!hasCondition()) {
			return "";
		}
		StringBuilder exp = new StringBuilder();
		for (String id: this.conditionObjects) {
			if (exp.length() > 0) {
				exp.append(" || ");
			}
			exp.append(id);
		}
		return exp.toString();
	}
	
	public void print() {
		System.out.println("boQuery");
		System.out.printf("id='%s', name='%s'\n",id,name);
		System.out.println("resultObjects:");
		for (ResultObject o : resultObjects) {
			System.out.printf("\tid='%s', name='%s'\n", o.getId(), o.getName());
		}
		if (this.hasCondition()) {
			System.out.printf("Lineage expression: %s\n",getConditionExpression());
		}
	}
}
