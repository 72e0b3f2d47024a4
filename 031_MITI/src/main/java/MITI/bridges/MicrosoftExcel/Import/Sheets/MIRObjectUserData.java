package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;

/**
 * What the import keeps for a model object it made (see GeneralSheetImport.getObjectUserData):
 * its scope, source attributes and the store model, data package, classifier and type it stands
 * for.
 */
public class MIRObjectUserData {
	protected String scope = null;
	protected ArrayList<MIRAttribute> srcAttrs = new ArrayList<MIRAttribute>(3); // source attributes for the current element
	// current objects, that have to be imported
	protected MIRStoreModel        mirStoreModel = null;
	protected MIRDataPackage       mirDataPackage = null;
	protected MIRClassifier        mirClassifier = null;
	protected MIRType              mirType = null;
}
