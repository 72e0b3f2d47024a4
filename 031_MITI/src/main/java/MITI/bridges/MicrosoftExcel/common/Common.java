package MITI.bridges.MicrosoftExcel.common;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellReference;

/**
 * What the Excel import and export share: the sheets of a kind (a sheet is of the kind its
 * sheet-scoped defined name of that kind, e.g. "Models_Sheet", says), cell values and addresses,
 * and the lookups of types and positions in a model.
 */
public class Common {

	/** The sheets of a kind, in workbook order. */
	public static Sheet[] getSheetsArray(Workbook workBook, String sheetKind) {
		List<Sheet> sheets = new ArrayList<Sheet>();
		for (int i = 0; i < workBook.getNumberOfSheets(); i++) {
			Sheet sheet = workBook.getSheetAt(i);
			for (int n = 0; n < workBook.getNumberOfNames(); n++) {
				Name name = workBook.getNameAt(n);
				if (name.getSheetIndex() == i && name.getNameName().equals(sheetKind)) {
					sheets.add(sheet);
					break;
				}
			}
		}
		return sheets.toArray(new Sheet[sheets.size()]);
	}

	/** The first sheet of a kind, or null. */
	public static Sheet getFirstSheet(Workbook workBook, String sheetKind) {
		Sheet[] sheets = getSheetsArray(workBook, sheetKind);
		return sheets.length == 0 ? null : sheets[0];
	}

	/**
	 * The text of a cell as shown (a whole number without decimals, a formula's value); null for
	 * a missing or blank cell.
	 */
	public static String getCellValueAsString(Cell cell) {
		if (cell == null || cell.getCellType() == Cell.CELL_TYPE_BLANK)
			return null;
		if (cell.getCellType() == Cell.CELL_TYPE_STRING)
			return cell.getStringCellValue();
		return new DataFormatter().formatCellValue(cell, cell.getSheet().getWorkbook().getCreationHelper().createFormulaEvaluator());
	}

	/** The text of the cell at a row and column of a sheet, "" when there is none. */
	public static String getCellValue(Sheet sheet, int rowNumber, int columnNumber) {
		Row row = sheet.getRow(rowNumber);
		String value = row == null || columnNumber < 0 ? null : getCellValueAsString(row.getCell(columnNumber));
		return value == null ? "" : value;
	}

	/** The cell at a row and column, made when missing; null for a negative column. */
	public static Cell createCell(Sheet sheet, int rowNumber, int columnNumber) {
		if (rowNumber < 0 || columnNumber < 0)
			return null;
		Row row = sheet.getRow(rowNumber);
		if (row == null)
			row = sheet.createRow(rowNumber);
		Cell cell = row.getCell(columnNumber);
		return cell != null ? cell : row.createCell(columnNumber);
	}

	/** The address of a cell, e.g. "Models!B4". */
	public static String getCellAddress(Cell cell) {
		return cell.getSheet().getSheetName() + "!" + new CellReference(cell.getRowIndex(), cell.getColumnIndex()).formatAsString();
	}

	/**
	 * The type of the model of that element type (e.g. 5 for a derived type) with that name and
	 * physical name; an empty name or physical name matches any.
	 */
	public static MIRType getType(MIRModel model, String name, String physicalName, short elementType) {
		for (Iterator<MIRType> types = model.getTypeIterator(); types.hasNext();) {
			MIRType type = types.next();
			if (type.getElementType() == elementType && (name.isEmpty() || name.equals(type.getName()))
					&& (physicalName.isEmpty() || physicalName.equals(type.getPhysicalName())))
				return type;
		}
		return null;
	}

	/** The highest position of the classifier's features, -1 without features. */
	public static int getLastPositionOfFeature(MIRClassifier classifier) {
		int last = -1;
		for (Iterator<MIRFeature> features = classifier.getFeatureIterator(); features.hasNext();)
			last = Math.max(last, features.next().getPosition());
		return last;
	}

	/** Whether the classifiers of the model are in schemas (data packages that hold some). */
	public static boolean areClassifiersBelongToSchemas(MIRStoreModel model) {
		for (Iterator<MIRDataPackage> packages = model.getDataPackageIterator(); packages.hasNext();) {
			MIRDataPackage dataPackage = packages.next();
			if (dataPackage.getClassifierCount() > 0 || dataPackage.getNamespaceElementCount() > 0 || dataPackage.getImportedNamespaceElementCount() > 0)
				return true;
		}
		return false;
	}
}
