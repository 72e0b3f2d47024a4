package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRStoreModel;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Constraints sheet: the business rules (constraints) of the models. Data rows start below the caption row (row 3, the fourth).
 */
public class ConstraintsSheetExport extends GeneralSheetExport {

	public ConstraintsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Constraints_Sheet";
	}

	/**
	 * A model gets rows when it has constraints (business rules); its tables choose the rest.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) throws MIRException {
		if (!(mirObject instanceof MIRStoreModel))
			return true;
		return ((MIRStoreModel) mirObject).getBusinessRuleIterator().hasNext();
	}
}
