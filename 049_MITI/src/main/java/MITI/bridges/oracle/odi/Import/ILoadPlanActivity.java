package MITI.bridges.oracle.odi.Import;

import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;

/** The import of the steps of load plans, which run scenarios of mappings and packages. */
public interface ILoadPlanActivity {
	/**
	 * What a scenario step runs, for the step's description: "Mapping name" or "Package name" by the
	 * native id of the design content the scenario executes, null for anything else.
	 */
	String getScenarioInfo(MIRContent sourceComponent, MIRDiDesignContent stepDesigns);
}
