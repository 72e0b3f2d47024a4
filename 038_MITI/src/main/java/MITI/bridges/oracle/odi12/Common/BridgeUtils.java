package MITI.bridges.oracle.odi12.Common;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.util.ObjectCollector;

import java.util.Set;

/**
 * Helpers of the ODI 12c import.
 */
public class BridgeUtils {

	/** Takes the models out of the contents of the structure (they are saved in their own files), so that it is saved alone. */
	@SuppressWarnings("unchecked")
	public static void detachModels(MIRDirectoryStructureModel directoryStructure) throws MIRException {
		for (MIRContent content : (Set<MIRContent>) (Set<?>) new ObjectCollector(new short[] { 159 }).collect(directoryStructure)) {
			if (content.getModel() != null) {
				content.removeModel();
			}
		}
	}
}
