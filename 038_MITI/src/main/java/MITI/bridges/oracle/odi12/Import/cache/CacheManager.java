package MITI.bridges.oracle.odi12.Import.cache;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.cache.MIMBCacheResourceFile;
import MITI.bridges.oracle.odi.common.AbstractDirectoryProcessor;
import MITI.bridges.oracle.odi.common.AbstractEntityProcessor;
import MITI.bridges.oracle.odi12.Import.MIROracleDataIntegratorImport;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.util.file.FileUtil;

import java.io.File;
import java.io.IOException;

import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * Caches the models of one kind of object between incremental imports: an object whose entry (by
 * kind, global id and date of last change) was written gets its model from the cache; the model of
 * any other is saved into its content's file, copied into the cache, and freed. Look an object up,
 * then refresh the cache with its content, before the next object.
 */
public class CacheManager {
	private final String objectName;
	private final boolean useCachedResults;
	private MIMBCacheResourceFile resource = null;
	private File cacheFile = null;
	private boolean isInCache = false;

	public CacheManager(String objectName, boolean useCachedResults) {
		this.objectName = objectName;
		this.useCachedResults = useCachedResults;
	}

	/** Whether the object's model is in the cache; false when the cache is not used. */
	public boolean isObjectInCache(AbstractRepositoryEntity entity) throws MIRException {
		isInCache = false;
		cacheFile = null;
		resource = null;
		if (!useCachedResults || entity == null) {
			return false;
		}
		try {
			resource = MIROracleDataIntegratorImport.cache.getXmiFile(objectName + "-" + AbstractEntityProcessor.buildUniqueId(entity),
					new MIRDate(entity.getLastDate()));
			cacheFile = resource.getFile();
			isInCache = resource.isWritten();
		} catch (IOException e) {
			throw new MIRException("Cache initialization error: " + e);
		}
		return isInCache;
	}

	/** The content's model from the cache, or saved (and cached); then freed. */
	public void refreshCache(MIRContent content) throws MIRException {
		if (content == null) {
			return;
		}
		File file = MIROracleDataIntegratorImport.mixManager.getFile(content);
		if (isInCache) {
			if (!MIRBridgeLib.copyFile(cacheFile, file)) {
				throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(cacheFile.getAbsolutePath(), file.getAbsolutePath()));
			}
			if (content.getModel() != null) {
				content.removeModel();
			}
		} else if (content.getModel() != null) {
			MIROracleDataIntegratorImport.mixManager.saveModel(content);
			if (cacheFile != null) {
				if (!FileUtil.copy(file, cacheFile)) {
					throw new MIRException(BLIB.DBG_ERROR_COPYING_FILE.getMessage(file.getAbsolutePath(), cacheFile.getAbsolutePath()));
				}
				try {
					resource.setWritten();
				} catch (IOException e) {
					throw new MIRException("Cache saving error: " + e.getMessage());
				}
			}
			AbstractDirectoryProcessor.unloadModel(content.getModel());
		}
		content.setModelKey(MIRBridgeLib.getLastModificationTime(file));
	}
}
