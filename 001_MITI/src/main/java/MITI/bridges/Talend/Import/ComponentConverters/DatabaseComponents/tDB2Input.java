/*
 * Converts this component through GenericDatabaseReader, changing only the connection properties
 * object supplied by the override below.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DB2Connection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseReader;

/**
 * The tDB2Input converter.
 */
public class tDB2Input extends GenericDatabaseReader {

   /**
    * Each call builds a fresh DB2Connection from the converter it is given.
    */
   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      return new DB2Connection(sourceConverter);
   }
}
