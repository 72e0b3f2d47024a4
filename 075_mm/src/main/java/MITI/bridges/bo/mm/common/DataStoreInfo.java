package MITI.bridges.bo.mm.common;

import MITI.sdk.MIRFileDirectory;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;

import com.bobj.mm.sdk.dbobject.ORMRelationalCatalog;
import com.bobj.mm.sdk.dbobject.ORMRelationalDatabase;

/**
 * A data store of the model as the integrator loads it: a relational store (a store model whose
 * data packages are no file directories) gets a BOMM relational database and catalog, which hold
 * the BOMM schemas of its packages; a file store (a store connection, or a store model of file
 * directories) gets neither.
 */
public class DataStoreInfo
{
   public ORMRelationalDatabase bommDatabase = null;
   public ORMRelationalCatalog bommCatalog = null;
   private final boolean relational;

   public DataStoreInfo(MIRStoreModel storeModel)
   {
      boolean files = false;
      for (MIRObject dataPackage : storeModel.getDataPackages())
         files |= dataPackage instanceof MIRFileDirectory;
      relational = !files;
   }

   public DataStoreInfo(MIRStoreConnection fileStore)
   {
      relational = false;
   }

   public boolean isRelational()
   {
      return relational;
   }
}
