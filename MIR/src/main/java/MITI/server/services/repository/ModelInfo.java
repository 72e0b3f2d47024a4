package MITI.server.services.repository;

/**
 * The profiles a model is shown with: the technical (metamodel) profile and the business profile.
 */
public class ModelInfo {

	private int technicalProfileId;
	private int businessProfileId;

	public ModelInfo(int technicalProfileId, int businessProfileId) {
		this.technicalProfileId = technicalProfileId;
		this.businessProfileId = businessProfileId;
	}

	public int getTechnicalProfileId() {
		return technicalProfileId;
	}

	public int getBusinessProfileId() {
		return businessProfileId;
	}
}
