package MITI.bridges.oracle.odi11.Common;

import oracle.odi.domain.project.OdiInterface;

/**
 * Helpers on ODI 11 objects.
 */
public class BridgeUtils {

	/**
	 * The target data store of an interface; for a shortcut, the one of its base interface. Null
	 * when there is none.
	 */
	public static OdiInterface.TargetDataStore getTargetDataStore(OdiInterface odiInterface) {
		if (odiInterface == null) {
			return null;
		}
		if (odiInterface.isShortcut() && odiInterface.getShortcutBaseObject() != null) {
			odiInterface = odiInterface.getShortcutBaseObject();
		}
		return odiInterface.getTargetDataStore();
	}
}
