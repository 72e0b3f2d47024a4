/*
 * Imports a reusable mapping into a design content and a data integration model of its own.
 * getContent chooses the folder and the content; importMapping builds the model from the mapping's
 * components and attaches it. The three small overrides give the mapping's name, description and
 * class name as native type.
 */
package MITI.bridges.oracle.odi12.Import.mapping;

import MITI.MIRException;
import MITI.bridges.oracle.odi12.Import.LowMemoryStrategyProcessor;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRFolder;

import oracle.odi.domain.mapping.ReusableMapping;
import oracle.odi.domain.mapping.exception.MappingException;
import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Imports a reusable mapping as a mapping, in the "Reusable Mappings" folder of its project folder
 * (a global one in the projects folder).
 */
public class ReusableMappingModelProcessor extends MappingModelProcessor {

	public ReusableMappingModelProcessor(LowMemoryStrategyProcessor processor) throws MIRException {
		super(processor);
	}

	public MIRContent importMapping(ReusableMapping mapping) throws MIRException {
		content = (MIRDiDesignContent) getContent(mapping);
		MIRDiModel model = initMIRQueryMapping(content, mapping);
		try {
			importComponents(mapping.getComponents(), model, content);
		} catch (MappingException e) {
			throw new MIRException(e.getMessage(), e);
		}
		attachModelToContent(model, content);
		// The profile and native type are set after attaching; the native type is copied from the
		// content rather than fixed here.
		model.getMetadataOrigin().setProfileId(ProfileIds.ORACLE_DATA_INTEGRATOR__MAPPING);
		model.setNativeType(content.getNativeType());
		return content;
	}

	@Override
	public MIRContent getContent(AbstractRepositoryEntity entity) {
		ReusableMapping mapping = (ReusableMapping) entity;
		// A mapping outside any project folder goes to the projects folder, as does one whose
		// project's reusable-mappings folder comes back null.
		MIRFolder folder = mapping.getFolder() != null ? getDirectoryProcessor().getProjectReusableMappingsFolder(mapping)
				: getDirectoryProcessor().getProjectsFolder();
		if (folder == null) {
			folder = getDirectoryProcessor().getProjectsFolder();
		}
		content = getExecutableContent(folder, mapping);
		return content;
	}

	@Override
	protected String getName(AbstractRepositoryEntity entity) {
		return ((ReusableMapping) entity).getName();
	}

	@Override
	protected String getDescription(AbstractRepositoryEntity entity) {
		return ((ReusableMapping) entity).getDescription();
	}

	@Override
	protected String getNativeType(AbstractRepositoryEntity entity) {
		return ReusableMapping.class.getSimpleName();
	}
}
