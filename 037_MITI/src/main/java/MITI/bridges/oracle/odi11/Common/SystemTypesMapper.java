/*
 * Looks up the data type converter for a column by passing the ODI technology's internal name and
 * the column type name to the inherited lookup.
 */
package MITI.bridges.oracle.odi11.Common;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.common.utils.AbstractSystemTypesMapper;

import oracle.odi.domain.topology.OdiTechnology;

public class SystemTypesMapper extends AbstractSystemTypesMapper {

  protected MIRDataTypeConverter getTypeConverterImpl(OdiTechnology odiTechnology, String columnTypeName) {
    return getTypeConverter(odiTechnology.getInternalName(), columnTypeName);
  }

}
