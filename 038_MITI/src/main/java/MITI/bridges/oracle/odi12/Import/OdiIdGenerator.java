package MITI.bridges.oracle.odi12.Import;

import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * The ids of the ODI 12c objects: their global ids; in Display mode (browse) the prefix of their
 * type, internal id and name, as the content option takes them ("PR_1 (Sales)").
 */
public class OdiIdGenerator extends MITI.bridges.oracle.odi11.Import.OdiIdGenerator {

	public OdiIdGenerator(GeneratorMode mode) {
		super(mode);
	}

	@Override
	public String buildUniqueId(AbstractRepositoryEntity entity) {
		if (entity == null || mode == GeneratorMode.Display) {
			return super.buildUniqueId(entity);
		}
		return entity.getGlobalId();
	}

	@Override
	public String getProjectTransformationFolderPrefix() {
		return "Mappings";
	}
}
