/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.domain.support;

import oracle.odi.domain.IOdiEntity;

import java.lang.reflect.Constructor;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An entity of the repository, read from its element of the repository description: the element is
 * named after the entity's class, its "id" attribute is its internal id, other attributes and child
 * elements hold its properties. One entity object stands for one element, so entities compare by
 * identity.
 */
public abstract class AbstractRepositoryEntity implements IOdiEntity {
	private static final String ENTITY = "odi.entity";
	private static final Map<String, String> CLASSES = new HashMap<String, String>();

	static {
		String[] classes = { "domain.topology.OdiTechnology", "domain.topology.OdiContext",
				"domain.topology.OdiDataServer", "domain.topology.OdiPhysicalSchema", "domain.topology.OdiLogicalSchema",
				"domain.topology.OdiContextualSchemaMapping", "domain.topology.OdiDataType",
				"domain.model.OdiModelFolder", "domain.model.OdiModel", "domain.model.OdiSubModel", "domain.model.OdiGlobalSubModel",
				"domain.model.OdiDataStore", "domain.model.OdiColumn", "domain.model.OdiKey", "domain.model.OdiReference",
				"domain.model.ReferenceColumn", "domain.model.OdiFilter", "domain.model.OdiPartition", "domain.project.OdiProject",
				"domain.project.OdiFolder", "domain.project.OdiInterface", "domain.project.OdiInterface$TargetDataStore",
				"domain.project.OdiInterface$StagingArea", "domain.project.interfaces.DataSet", "domain.project.interfaces.SourceDataStore",
				"domain.project.interfaces.Join", "domain.project.interfaces.Filter", "domain.project.interfaces.TargetColumn",
				"domain.project.interfaces.TargetMapping", "domain.project.OdiPackage", "domain.project.StepInterface",
				"domain.project.StepOdiCommand", "domain.project.StepMapping", "domain.project.StepVariable", "domain.project.StepProcedure",
				"domain.project.OdiVariable", "domain.project.OdiSequence", "domain.project.OdiUserFunction",
				"domain.project.OdiUserFunctionImpl", "domain.project.OdiUserProcedure", "domain.runtime.scenario.OdiScenarioFolder",
				"domain.runtime.scenario.OdiScenario", "domain.runtime.loadplan.OdiLoadPlan", "domain.runtime.loadplan.OdiLoadPlanStepSerial",
				"domain.runtime.loadplan.OdiLoadPlanStepParallel", "domain.runtime.loadplan.OdiLoadPlanStepRunScenario",
				"domain.runtime.loadplan.OdiLoadPlanStepCase", "domain.runtime.loadplan.OdiCaseWhen", "domain.runtime.loadplan.OdiCaseElse",
				"domain.runtime.loadplan.OdiLoadPlanStepVariable", "domain.runtime.loadplan.OdiLoadPlanVariable", "domain.mapping.Mapping",
				"domain.mapping.ReusableMapping", "domain.mapping.MapComponent", "domain.mapping.MapAttribute",
				"domain.mapping.component.DatastoreComponent", "domain.mapping.component.FileComponent", "domain.mapping.component.PivotComponent",
				"domain.mapping.component.ReusableMappingComponent", "domain.mapping.component.InputSignature",
				"domain.mapping.component.OutputSignature", "domain.mapping.component.Dataset" };
		for (String c : classes)
			CLASSES.put(c.substring(Math.max(c.lastIndexOf('.'), c.lastIndexOf('$')) + 1), "oracle.odi." + c);
	}

	protected final Element element;

	protected AbstractRepositoryEntity(Element element) {
		this.element = element;
		element.setUserData(ENTITY, this, null);
	}

	/** A new entity: a new element of the repository in use, with the next free id. */
	protected AbstractRepositoryEntity(String elementName) {
		this(RepositoryDocument.current().create(elementName));
	}

	/** The entity of an element, made on first use from the class its name stands for. */
	@SuppressWarnings("unchecked")
	public static <T> T of(Element element) {
		if (element == null)
			return null;
		Object entity = element.getUserData(ENTITY);
		if (entity == null) {
			String tag = element.getTagName();
			String name = CLASSES.get(tag);
			if (name == null)
				throw new IllegalStateException("Unknown repository entity <" + element.getTagName() + ">");
			try {
				Constructor<?> constructor = Class.forName(name).getDeclaredConstructor(Element.class);
				constructor.setAccessible(true);
				entity = constructor.newInstance(element);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot read repository entity <" + element.getTagName() + ">: " + e, e);
			}
		}
		return (T) entity;
	}

	/** The entities of the given elements. */
	public static <T> List<T> of(List<Element> elements) {
		List<T> result = new ArrayList<T>();
		for (Element e : elements)
			result.add(AbstractRepositoryEntity.<T> of(e));
		return result;
	}

	public Element getElement() {
		return element;
	}

	/** An attribute of the entity's element, null when it has none. */
	protected String attribute(String name) {
		return element.hasAttribute(name) ? element.getAttribute(name) : null;
	}

	/** Sets an attribute, or removes it for null. */
	protected void set(String name, Object value) {
		if (value == null)
			element.removeAttribute(name);
		else
			element.setAttribute(name, value.toString());
	}

	protected boolean flag(String name, boolean defaultValue) {
		String value = attribute(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	protected int number(String name, int defaultValue) {
		String value = attribute(name);
		return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
	}

	/** The id of the entity. */
	protected Long id() {
		return Long.valueOf(element.getAttribute("id"));
	}

	/** The entities of the element's child elements of the given name. */
	protected <T> List<T> children(String tag) {
		List<Element> result = new ArrayList<Element>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && (tag == null || ((Element) n).getTagName().equals(tag)))
				result.add((Element) n);
		return of(result);
	}

	/** The entity of the given type whose id the attribute holds, or null. */
	protected <T> T reference(String attributeName, String tag) {
		return of(RepositoryDocument.of(element).find(tag, attribute(attributeName)));
	}

	/** The nearest enclosing entity of one of the given types, or null. */
	protected <T> T ancestor(String... tags) {
		for (Node n = element.getParentNode(); n instanceof Element; n = n.getParentNode())
			for (String tag : tags)
				if (((Element) n).getTagName().equals(tag))
					return of((Element) n);
		return null;
	}

	/** Places the entity's element in the one of another entity. */
	protected void addChild(AbstractRepositoryEntity child) {
		element.appendChild(child.element);
	}

	public Number getInternalId() {
		return id();
	}

	public String getGlobalId() {
		String globalId = attribute("globalId");
		return globalId != null ? globalId : element.getTagName() + "-" + element.getAttribute("id");
	}

	/** The date of the last change: the "lastDate" attribute (yyyy-MM-dd or yyyy-MM-dd'T'HH:mm:ss), else the one of the file. */
	public Date getLastDate() {
		String value = attribute("lastDate");
		try {
			if (value != null)
				return new SimpleDateFormat(value.length() > 10 ? "yyyy-MM-dd'T'HH:mm:ss" : "yyyy-MM-dd").parse(value);
			return RepositoryDocument.of(element).getFileDate();
		} catch (ParseException e) {
			throw new IllegalStateException("Bad lastDate " + value + " of <" + element.getTagName() + ">");
		}
	}

	@Override
	public String toString() {
		String name = attribute("name");
		return element.getTagName() + (name != null ? " " + name : "") + " (" + element.getAttribute("id") + ")";
	}
}
