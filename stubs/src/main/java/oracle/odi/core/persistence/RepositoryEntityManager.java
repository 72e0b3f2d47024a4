/* Stand-in for the Oracle Data Integrator SDK (not served), see oracle.odi.core.OdiInstance for the repository file it reads. */
package oracle.odi.core.persistence;

import oracle.odi.domain.finder.IFinder;
import oracle.odi.domain.model.OdiModel;
import oracle.odi.domain.model.OdiModelFolder;
import oracle.odi.domain.model.finder.IOdiModelFinder;
import oracle.odi.domain.model.finder.IOdiModelFolderFinder;
import oracle.odi.domain.project.OdiProject;
import oracle.odi.domain.project.OdiUserFunction;
import oracle.odi.domain.project.finder.IOdiUserFunctionFinder;
import oracle.odi.domain.project.finder.toplink.OdiProjectFinderImpl;
import oracle.odi.domain.runtime.scenario.OdiScenario;
import oracle.odi.domain.runtime.scenario.Tag;
import oracle.odi.domain.runtime.scenario.finder.IOdiScenarioFinder;
import oracle.odi.domain.support.AbstractRepositoryEntity;
import oracle.odi.domain.support.RepositoryDocument;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiDataServer;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiMasterRepositoryInfo;
import oracle.odi.domain.topology.OdiPhysicalSchema;
import oracle.odi.domain.topology.OdiTechnology;
import oracle.odi.domain.topology.finder.IOdiContextFinder;
import oracle.odi.domain.topology.finder.IOdiDataServerFinder;
import oracle.odi.domain.topology.finder.IOdiMasterRepositoryInfoFinder;
import oracle.odi.domain.topology.finder.IOdiPhysicalSchemaFinder;
import oracle.odi.domain.topology.finder.IOdiTechnologyFinder;
import oracle.odi.domain.topology.finder.toplink.OdiLogicalSchemaFinderImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.w3c.dom.Element;

/** The entity manager of an instance, on its repository description. */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class RepositoryEntityManager implements IOdiEntityManager {
	private final RepositoryDocument repository;

	public RepositoryEntityManager(RepositoryDocument repository) {
		this.repository = repository;
	}

	public <T> Collection<T> findAll(Class<T> entityClass) {
		return AbstractRepositoryEntity.of(repository.all(entityClass.getSimpleName()));
	}

	public <T> T findById(Class<T> entityClass, Object id) {
		return AbstractRepositoryEntity.of(repository.find(entityClass.getSimpleName(), id));
	}

	public <T> T findByGlobalId(Class<T> entityClass, String globalId) {
		for (T entity : findAll(entityClass))
			if (((AbstractRepositoryEntity) entity).getGlobalId().equals(globalId))
				return entity;
		return null;
	}

	public void persist(Object entity) {
		repository.attach(((AbstractRepositoryEntity) entity).getElement());
	}

	public IFinder getFinder(Class<?> type) {
		if (type == OdiContext.class)
			return new ContextFinder(this);
		if (type == OdiTechnology.class)
			return new TechnologyFinder(this);
		if (type == OdiDataServer.class)
			return new DataServerFinder(this);
		if (type == OdiPhysicalSchema.class)
			return new PhysicalSchemaFinder(this);
		if (type == OdiLogicalSchema.class)
			return new OdiLogicalSchemaFinderImpl(this);
		if (type == OdiProject.class)
			return new OdiProjectFinderImpl(this);
		if (type == OdiModel.class)
			return new ModelFinder(this);
		if (type == OdiModelFolder.class)
			return new ModelFolderFinder(this);
		if (type == OdiScenario.class)
			return new ScenarioFinder(this);
		if (type == OdiMasterRepositoryInfo.class)
			return new MasterRepositoryInfoFinder(this);
		if (type == IOdiUserFunctionFinder.class)
			return new UserFunctionFinder(this);
		return new Finder(this, type);
	}

	/** Finds the entities of one type. */
	public static class Finder implements IFinder {
		protected final IOdiEntityManager manager;
		private final Class<?> type;

		public Finder(IOdiEntityManager manager, Class<?> type) {
			this.manager = manager;
			this.type = type;
		}

		public Collection findAll() {
			return manager.findAll(type);
		}

		public Collection findByIds(Collection ids) {
			List result = new ArrayList();
			for (Object entity : findAll())
				if (ids.contains(((AbstractRepositoryEntity) entity).getInternalId()))
					result.add(entity);
			return result;
		}

		/** The first entity whose attribute has the value, or null. */
		protected Object findBy(String attribute, String value) {
			for (Object entity : findAll())
				if (value != null && value.equals(((AbstractRepositoryEntity) entity).getElement().getAttribute(attribute)))
					return entity;
			return null;
		}
	}

	static class ContextFinder extends Finder implements IOdiContextFinder {
		ContextFinder(IOdiEntityManager manager) {
			super(manager, OdiContext.class);
		}

		public OdiContext findByCode(String code) {
			return (OdiContext) findBy("code", code);
		}
	}

	static class TechnologyFinder extends Finder implements IOdiTechnologyFinder {
		TechnologyFinder(IOdiEntityManager manager) {
			super(manager, OdiTechnology.class);
		}

		public OdiTechnology findByCode(String code) {
			return (OdiTechnology) findBy("internalName", code);
		}
	}

	static class DataServerFinder extends Finder implements IOdiDataServerFinder {
		DataServerFinder(IOdiEntityManager manager) {
			super(manager, OdiDataServer.class);
		}
	}

	static class PhysicalSchemaFinder extends Finder implements IOdiPhysicalSchemaFinder {
		PhysicalSchemaFinder(IOdiEntityManager manager) {
			super(manager, OdiPhysicalSchema.class);
		}
	}

	static class ModelFinder extends Finder implements IOdiModelFinder {
		ModelFinder(IOdiEntityManager manager) {
			super(manager, OdiModel.class);
		}
	}

	static class ModelFolderFinder extends Finder implements IOdiModelFolderFinder {
		ModelFolderFinder(IOdiEntityManager manager) {
			super(manager, OdiModelFolder.class);
		}

		public Collection findByName(String name) {
			List result = new ArrayList();
			for (Object folder : findAll())
				if (name.equals(((OdiModelFolder) folder).getName()))
					result.add(folder);
			return result;
		}
	}

	static class MasterRepositoryInfoFinder extends Finder implements IOdiMasterRepositoryInfoFinder {
		MasterRepositoryInfoFinder(IOdiEntityManager manager) {
			super(manager, OdiMasterRepositoryInfo.class);
		}

		public OdiMasterRepositoryInfo find() {
			return new OdiMasterRepositoryInfo(RepositoryDocument.current().getRoot());
		}
	}

	static class UserFunctionFinder extends Finder implements IOdiUserFunctionFinder {
		UserFunctionFinder(IOdiEntityManager manager) {
			super(manager, OdiUserFunction.class);
		}

		/** The user functions of no project. */
		public Collection findAllGlobals() {
			List result = new ArrayList();
			for (Object function : findAll())
				if (((OdiUserFunction) function).getProject() == null)
					result.add(function);
			return result;
		}
	}

	/** Scenarios by the component they were generated from (sourceType, sourceId) or by name and version. */
	static class ScenarioFinder extends Finder implements IOdiScenarioFinder {
		ScenarioFinder(IOdiEntityManager manager) {
			super(manager, OdiScenario.class);
		}

		private Collection findBySource(String type, Object id) {
			List result = new ArrayList();
			for (Object s : findAll()) {
				Element e = ((OdiScenario) s).getElement();
				if (e.getAttribute("sourceType").equalsIgnoreCase(type) && e.getAttribute("sourceId").equals(String.valueOf(id)))
					result.add(s);
			}
			return result;
		}

		public Collection findBySourceInterface(Long id) {
			return findBySource("Interface", id);
		}

		public Collection findBySourcePackage(Long id) {
			return findBySource("Package", id);
		}

		public Collection findBySourceUserProcedure(Long id) {
			return findBySource("Procedure", id);
		}

		public Collection findBySourceVariable(Long id) {
			return findBySource("Variable", id);
		}

		public OdiScenario findByTag(Tag tag) {
			for (Object s : findAll())
				if (((OdiScenario) s).getName().equals(tag.getName()) && ((OdiScenario) s).getVersion().equals(tag.getVersion()))
					return (OdiScenario) s;
			return null;
		}

		/** The scenario of the name with the greatest version (compared as text); the flag is not used here. */
		public OdiScenario findLatestByName(String name, boolean useLatest) {
			OdiScenario latest = null;
			for (Object s : findAll())
				if (((OdiScenario) s).getName().equals(name) && (latest == null || ((OdiScenario) s).getVersion().compareTo(latest.getVersion()) > 0))
					latest = (OdiScenario) s;
			return latest;
		}
	}
}
