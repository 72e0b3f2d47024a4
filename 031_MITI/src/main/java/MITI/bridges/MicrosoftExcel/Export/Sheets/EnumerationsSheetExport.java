package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.sdk.MIRElement;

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
	 * The tables of the model put on this sheet only what it shows.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) {
		return true;
	}
}
