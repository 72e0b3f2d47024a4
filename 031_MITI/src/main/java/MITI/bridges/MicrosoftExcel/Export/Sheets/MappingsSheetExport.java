package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.sdk.MIRElement;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Mappings sheet: the mapping models with their feature maps. Data rows start below the caption row (row 3, the fourth).
 */
public class MappingsSheetExport extends GeneralSheetExport {

	public MappingsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Mappings_Sheet";
	}

	/**
	 * The tables of the model put on this sheet only what it shows.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) {
		return true;
	}
}
