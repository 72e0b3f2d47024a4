/*
 * Contract for converters that turn a model into a glossary model.
 */
package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.sdk.MIRGlossaryModel;
import MITI.sdk.MIRModel;

public interface IGlossaryConverter {

	public MIRGlossaryModel convert(MIRModel model) throws MIRException;
}
