package MITI.bridges.profiles;

/**
 * The ids of the profiles that say which tool and which kind of model the metadata of a model
 * came from (MIRMetadataOrigin.setProfileId). The profiles come with the bridges that use them.
 */
public class ProfileIds {

	/** A model of erwin Data Modeler (an .erwin or ERwin XML file). */
	public static final int CA_ERWIN_DATA_MODELER__MODEL = 101;

	/** The libraries and models of an erwin Mart. */
	public static final int CA_ERWIN_DATA_MODELER__MART = 102;
}
