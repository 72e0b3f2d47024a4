/*
 * Output component whose only customization is its connection descriptor: getConnectionProperties
 * hands GenericDatabaseWriter a new VectorWiseConnection for the given converter, created on each
 * call.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.VectorWiseConnection;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

public class tVectorWiseOutput extends GenericDatabaseWriter
{
	@Override
    protected IConnectionProperties getConnectionProperties(AbstractComponentConverter converter) {
        return new VectorWiseConnection(converter);
    }
}
