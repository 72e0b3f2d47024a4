/*
 * Converts this component through GenericDatabaseReader, changing only the connection properties
 * object supplied by the override below.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AccessConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * The tAccessInput converter.
 */
public class tAccessInput extends GenericDatabaseReader {

   /**
    * Each call builds a fresh AccessConnection from the converter it is given.
    */
   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      return new AccessConnection(sourceConverter);
   }
}
