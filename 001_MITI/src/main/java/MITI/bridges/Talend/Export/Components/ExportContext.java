/*
 * Gives components the shared model, process wrapper, and expression mapping to context
 * parameters.
 */
package MITI.bridges.Talend.Export.Components;

import MITI.bridges.Talend.Common.Wrappers.ProcessTypeWrapper;
import MITI.sdk.MIRDiModel;

public interface ExportContext {
	MIRDiModel getModel();
	ProcessTypeWrapper getProcess();
	
	String mapToContextParameters(String expression);
}
