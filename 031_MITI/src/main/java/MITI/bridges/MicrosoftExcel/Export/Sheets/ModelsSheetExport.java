package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.sdk.MIRElement;
import MITI.sdk.MIRDimensionalRoleType;
import MITI.sdk.MIRDimensionalType;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Models sheet: the models, their packages and schemas, the entities with their attributes, data types, keys and indexes. Data rows start below the caption row (row 3, the fourth).
 */
public class ModelsSheetExport extends GeneralSheetExport {

	public ModelsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Models_Sheet";
	}

	/**
	 * The tables of the model put on this sheet only what it shows.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) {
		return true;
	}

	/** The name of a dimensional role, e.g. "Fact". */
	protected String dimensionalRoleToString(byte role) {
		return MIRDimensionalRoleType.toString(role);
	}

	/** The name of a dimensional (slowly changing) type, e.g. "Type2". */
	protected String dimensionalTypeToString(byte type) {
		return MIRDimensionalType.toString(type);
	}
}
