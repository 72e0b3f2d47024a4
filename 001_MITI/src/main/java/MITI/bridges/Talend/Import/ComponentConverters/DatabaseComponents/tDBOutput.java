/*
 * Converts this component through GenericDatabaseWriter, changing only the connection properties
 * object supplied by the override below.
 */
package MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents;

import MITI.bridges.Talend.Import.ComponentConverters.AbstractComponentConverter;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.DBConnection;
import MITI.bridges.Talend.Import.ComponentConverters.DatabaseComponents.Connection.IConnectionProperties;
import MITI.bridges.Talend.Import.ComponentConverters.GenericDatabaseWriter;

/**
 * The tDBOutput converter.
 */
public class tDBOutput extends GenericDatabaseWriter {

   /**
    * Each call builds a fresh DBConnection from the converter it is given.
    */
   @Override
   protected IConnectionProperties getConnectionProperties(AbstractComponentConverter sourceConverter) {
      return new DBConnection(sourceConverter);
   }
}
