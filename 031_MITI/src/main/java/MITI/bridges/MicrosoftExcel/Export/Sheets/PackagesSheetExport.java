package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.sdk.MIRElement;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Packages sheet: the models with their design packages and schemas. Data rows start below the caption row (row 3, the fourth).
 */
public class PackagesSheetExport extends GeneralSheetExport {

	public PackagesSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Packages_Sheet";
	}

	/**
	 * The tables of the model put on this sheet only what it shows.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) {
		return true;
	}
}
