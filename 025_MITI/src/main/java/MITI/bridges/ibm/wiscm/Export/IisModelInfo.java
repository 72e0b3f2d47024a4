package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.PhysicalModel;
import ASCLModel.ASCLLogicalModel.LogicalModel;

/**
 * The physical and logical models the export made of one store model.
 */
public class IisModelInfo {
	public PhysicalModel physicalModel;
	public LogicalModel logicalModel;

	public void clear() {
		physicalModel = null;
		logicalModel = null;
	}
}
