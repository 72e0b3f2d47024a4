package MITI.bridges.oracle.odi12.Import;

import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;

import oracle.odi.domain.mapping.MapRootContainer;
import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * A mapping or reusable mapping as the transformation whose design content the import makes, in the
 * "Mappings" or "Reusable Mappings" folder of its project folder (a global reusable mapping in the
 * projects folder).
 */
public class OdiMappingWrapper implements ITransformation {
	private final MapRootContainer mapping;
	private final AbstractIdGenerator idGenerator;

	public OdiMappingWrapper(MapRootContainer mapping, AbstractIdGenerator idGenerator) {
		this.mapping = mapping;
		this.idGenerator = idGenerator;
	}

	public String getName() {
		return mapping.getName();
	}

	public String getUniqueId() {
		return idGenerator.buildUniqueId(mapping);
	}

	public String getNativeType() {
		return mapping.getClass().getSimpleName();
	}

	public OdiFolder getFolder() {
		return mapping.getFolder();
	}

	public String getTypeFolderName() {
		return mapping instanceof ReusableMapping ? "Reusable Mappings" : "Mappings";
	}

	public AbstractRepositoryEntity getEntity() {
		return mapping;
	}
}
