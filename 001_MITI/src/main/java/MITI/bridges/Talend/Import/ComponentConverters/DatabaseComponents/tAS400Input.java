/*
 * Converts this component through GenericDatabaseReader, changing only the connection properties
 * object supplied by the override below.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.AS400Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * The tAS400Input converter.
 */
public class tAS400Input extends GenericDatabaseReader {

   /**
    * Each call builds a fresh AS400Connection from the converter it is given.
    */
   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      return new AS400Connection(sourceConverter);
   }
}
