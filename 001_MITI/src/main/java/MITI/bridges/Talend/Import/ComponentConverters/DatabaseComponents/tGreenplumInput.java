package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.GreenplumConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * The tGreenplumInput converter.
 */
public class tGreenplumInput extends GenericDatabaseReader {

   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      // Supplies GreenplumConnection properties to the generic reader, which does all other
      // conversion.
      return new GreenplumConnection(sourceConverter);
   }
}
