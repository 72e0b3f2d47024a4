/* Stand-in for the information server's common model API (ASCLModel, not served by a registry): see
 * ASCLModel.impl.ASCLModelPackageImpl. */
package ASCLModel;

public interface Trigger extends ASCLModel.MainObject {
	void setActionGranularity(ASCLModel.TriggerGranularityEnum value);

	void setActivationTime(ASCLModel.TriggerActivationEnum value);

	void setOf_PhysicalModel(ASCLModel.PhysicalModel value);

	void setTarget_DataCollection(ASCLModel.DataCollection value);

	void setTriggerAction(java.lang.String value);

	void setTriggerCondition(java.lang.String value);
}
