package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRStoreModel;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Enumerations sheet: the values of the enumeration constraints. Data rows start below the caption row (row 3, the fourth).
 */
public class EnumerationsSheetExport extends GeneralSheetExport {

	public EnumerationsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Enumerations_Sheet";
	}

	/**
	 * A model gets rows when it has enumeration constraints (business rules of type 1); its tables
	 * choose the rest.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) throws MIRException {
		if (!(mirObject instanceof MIRStoreModel))
			return true;
		for (MIRBusinessRule rule : ((MIRStoreModel) mirObject).getBusinessRules())
			if (rule.getType() == 1)
				return true;
		return false;
	}
}
