/*
 * Adapts one ODI interface to the ITransformation view the import works with. Its name and native
 * type come from InterfaceProcessor, while its id and type folder name come from the id generator
 * it was built with. It holds only those two references, so each getter reads the interface again.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.oracle.odi.Import.ITransformation;
import MITI.bridges.oracle.odi.common.AbstractIdGenerator;

import oracle.odi.domain.project.OdiFolder;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * An interface as the transformation whose design content the import makes, in the "Interfaces"
 * folder of its project folder.
 */
public class OdiInterfaceWrapper implements ITransformation {
	private final OdiInterface odiInterface;
	private final AbstractIdGenerator idGenerator;

	public OdiInterfaceWrapper(OdiInterface odiInterface, AbstractIdGenerator idGenerator) {
		this.odiInterface = odiInterface;
		this.idGenerator = idGenerator;
	}

	public String getName() {
		return InterfaceProcessor.getInterfaceName(odiInterface);
	}

	public String getUniqueId() {
		// The one-argument buildUniqueId picks the prefix from the interface's type, so the form
		// of the id depends on the generator passed in.
		return idGenerator.buildUniqueId(odiInterface);
	}

	public String getNativeType() {
		return InterfaceProcessor.getInterfaceNativeType(odiInterface);
	}

	public OdiFolder getFolder() {
		return odiInterface.getFolder();
	}

	public String getTypeFolderName() {
		return idGenerator.getProjectTransformationFolderPrefix();
	}

	public AbstractRepositoryEntity getEntity() {
		return odiInterface;
	}
}
