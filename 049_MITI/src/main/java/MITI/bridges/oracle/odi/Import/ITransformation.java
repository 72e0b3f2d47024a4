package MITI.bridges.oracle.odi.Import;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * An interface (ODI 11) or a mapping (ODI 12) as a transformation the import makes a design
 * content for: in the folder of its type ("Interfaces", "Mappings", ...) under its project folder.
 */
public interface ITransformation {
	String getName();

	/** The native id of its design content. */
	String getUniqueId();

	String getNativeType();

	/** Its project folder, null when it belongs to no project. */
	OdiFolder getFolder();

	/** The name of the folder of its type under its project folder, e.g. "Interfaces". */
	String getTypeFolderName();

	AbstractRepositoryEntity getEntity();
}
