package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericSCD;

/**
 * The tGreenplumSCD converter.
 */
public class tGreenplumSCD extends GenericSCD {

   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      // Supplies GreenplumConnection properties. GenericSCD handles everything else.
      return new GreenplumConnection(sourceConverter);
   }
}
