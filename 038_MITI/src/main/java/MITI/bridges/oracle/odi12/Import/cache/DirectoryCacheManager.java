package MITI.bridges.oracle.odi12.Import.cache;

import MITI.MIRException;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the directory structure of the last incremental import in the cache: the contents whose
 * models come from the cache get back the links among contents (connections to store contents,
 * embeddings of called contents) that their import made last time.
 */
public class DirectoryCacheManager {
	private static final MIRDate DATE = new MIRDate(0L);
	private static String resourceId = null;
	private static MIMBCacheResourceFile resource = null;
	private static MIRDirectoryStructureModel cachedStructure = null;

	/** The cache entry of the directory structures of this import (by its content and context). */
	public static void setDirectoryStructureModelResourceId(MIRDirectoryStructureModel directoryStructure, String id) {
		resourceId = id;
		cachedStructure = null;
	}

	/** Reads the directory structure the last incremental import left in the cache, if any. */
	public static void initCachedDirectoryStructureModel(MIMBCache cache) throws MIRException {
		try {
			resource = cache.getXmiFile(resourceId, DATE);
		} catch (IOException e) {
			throw new MIRException("Cache initialization error: " + e);
		}
		if (resource.isWritten()) {
			cachedStructure = (MIRDirectoryStructureModel) MIRMIXImport.load(resource.getFile(), MIRLogger.getLogger());
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> Map<String, T> byNativeId(MIRDirectoryStructureModel structure, short type) throws MIRException {
		Map<String, T> contents = new HashMap<String, T>();
		for (Object content : new ObjectCollector(new short[] { type }).collect(structure)) {
			contents.put(((MIRContent) content).getNativeId(), (T) content);
		}
		return contents;
	}

	/** Gives the design contents the connections and embeddings their cached counterparts had and they miss. */
	public static void loadCachedLinks(boolean useCache, MIRDirectoryStructureModel directoryStructure) throws IOException {
		if (!useCache || cachedStructure == null) {
			return;
		}
		try {
			Map<String, MIRDiDesignContent> designs = byNativeId(directoryStructure, (short) 278);
			Map<String, MIRStoreContent> stores = byNativeId(directoryStructure, (short) 295);
			for (MIRDiDesignContent cached : (Set<MIRDiDesignContent>) (Set<?>) new ObjectCollector(new short[] { 278 }).collect(cachedStructure)) {
				MIRDiDesignContent content = designs.get(cached.getNativeId());
				if (content == null) {
					continue;
				}
				for (MIRConnection link : cached.getClientOfConnections()) {
					MIRStoreContent store = link.getSupplierStoreContent() != null ? stores.get(link.getSupplierStoreContent().getNativeId()) : null;
					if (store != null && content.getClientOfConnection(link.getName()) == null) {
						MIRConnection connection = new MIRConnection();
						connection.setName(link.getName());
						connection.setUsage(link.getUsage());
						connection.addClientContent(content);
						connection.addSupplierStoreContent(store);
					}
				}
				for (MIRDiEmbedding link : cached.getClientOfDiEmbeddings()) {
					MIRDiDesignContent called = link.getSupplierDiDesignContent() != null ? designs.get(link.getSupplierDiDesignContent().getNativeId()) : null;
					if (called != null && content.getClientOfDiEmbedding(link.getName()) == null) {
						MIRDiEmbedding embedding = new MIRDiEmbedding();
						embedding.setName(link.getName());
						embedding.addClientDiDesignContent(content);
						embedding.addSupplierDiDesignContent(called);
					}
				}
			}
		} catch (MIRException e) {
			throw new IOException(e.getMessage(), e);
		}
	}

	/** Keeps the directory structure of an incremental import for the next one. */
	@SuppressWarnings("unchecked")
	public static void saveDirectoryStructureModelToCache(boolean incrementalImport, MIRDirectoryStructureModel directoryStructure) throws MIRException {
		if (!incrementalImport || resource == null) {
			return;
		}
		new MIRMIXExport().run(resource.getFile(), directoryStructure, MIRLogger.getLogger());
		try {
			resource.setWritten();
		} catch (IOException e) {
			throw new MIRException("Cache saving error: " + e.getMessage());
		}
	}
}
