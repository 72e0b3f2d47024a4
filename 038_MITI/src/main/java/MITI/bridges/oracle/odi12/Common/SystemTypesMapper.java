package MITI.bridges.oracle.odi12.Common;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;

import oracle.odi.domain.topology.OdiTechnology;

/**
 * The type converters of the ODI 12c technologies: by the technology's internal name.
 */
public class SystemTypesMapper extends AbstractSystemTypesMapper {

	protected MIRDataTypeConverter getTypeConverterImpl(OdiTechnology odiTechnology, String context) {
		return getTypeConverter(odiTechnology.getInternalName(), context);
	}
}
