package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRStoreModel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Imports the description, comment and UDPs of the models' packages: a row with a Schema_Name is
 * a schema ("_no_name_" the unnamed one), a row with package levels is the design package of that
 * path (made when missing; a business name ending with " (generated)" marks a package that is not
 * user defined), another row is the model itself.
 */
public class PackagesSheetImport extends GeneralSheetImport {
	//number of consecutive empty rows
	private int emptyRowsCount = 0;
	//contents of a current row
	private LinkedHashMap<String, String> currentRowOfValues = null;
	//contents of a previous processed row. Used to get values of merged cells.
	private LinkedHashMap<String, String> previousRowOfValues = null;

	private static final String GENERATED = " (generated)";

	public PackagesSheetImport(Workbook workbook, Sheet sheet) throws Exception {
		super(workbook, sheet, 2);
	}

	@Override
	public void importSheet() throws Exception {
		do {
			setNextCurrentRow();
			if (!isImportableRow()) {
				emptyRowsCount++;
				if (10000 == emptyRowsCount)
					break;
				else
					continue;
			}
			emptyRowsCount = 0;
			readRow();
			createModel(currentRowOfValues);
		} while (true);
	}

	@Override
	protected void createModel(LinkedHashMap<String, String> currentValues) throws Exception {
		String name = currentValues.get("Model_Name");
		if (name == null || name.isEmpty())
			return;
		MIRStoreModel model = (MIRStoreModel) getModel(name, (short) 1);
		if (model == null)
			return;
		MIRModelObject object = model;
		String schemaName = getRowValue(currentValues, "Schema_Name");
		if (!schemaName.isEmpty()) {
			MIRDataPackage schema = model.getDataPackage(schemaName.equals("_no_name_") ? "" : schemaName);
			if (schema == null)
				return;
			object = schema;
		} else {
			MIRDesignPackage designPackage = null;
			for (Map.Entry<String, String> entry : currentValues.entrySet()) {
				if (!entry.getKey().startsWith("Package_Level_") || entry.getValue().isEmpty())
					continue;
				designPackage = getPackage(model, designPackage, entry.getValue());
			}
			if (designPackage != null) {
				String businessName = getRowValue(currentValues, "Package_Business_Name");
				if (businessName.endsWith(GENERATED)) {
					businessName = businessName.substring(0, businessName.length() - GENERATED.length());
					designPackage.setUserDefined(false);
				}
				if (!businessName.isEmpty())
					designPackage.setName(businessName);
				object = designPackage;
			}
		}
		object.setDescription(getRowValue(currentValues, "Package_Description"));
		object.setComment(getRowValue(currentValues, "Package_Comment"));
		createUDP(currentValues, model, object, "Package_UDP_");
	}

	/** The package of that physical name in the parent package (the model when null), made when missing. */
	private static MIRDesignPackage getPackage(MIRStoreModel model, MIRDesignPackage parent, String physicalName) {
		MIRNamespaceElement element = parent == null ? model.getDesignPackage(physicalName) : parent.getNamespaceElement(physicalName);
		if (element instanceof MIRDesignPackage)
			return (MIRDesignPackage) element;
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName(physicalName);
		designPackage.setPhysicalName(physicalName);
		designPackage.setUserDefined(true);
		if (parent == null)
			model.addDesignPackageUniqueName(designPackage);
		else
			parent.addNamespaceElementUniqueName(designPackage);
		return designPackage;
	}

	//Class for geting property definition
	private static class PropertyDefinition {
		PropertyDefinition(String captionName, boolean isRepeating) {
			this.captionName = captionName;
			this.isRepeating = isRepeating;
		}

		String captionName;
		boolean isRepeating;
	}

	//All the headlines and properties
	private static PropertyDefinition[] propertyDefinitions = {
			new PropertyDefinition("Model_Name", true),
			new PropertyDefinition("Package_Level_", true),
			new PropertyDefinition("Schema_Name", false),
			new PropertyDefinition("Package_Business_Name", false),
			new PropertyDefinition("Package_Description", false),
			new PropertyDefinition("Package_Comment", false),
			new PropertyDefinition("Package_UDP_", false) };

	private PropertyDefinition getPropertyDefinition(String caption) {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			if (caption.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i];
		}
		return null;
	}

	private boolean isRepeatingValue(String caption) {
		PropertyDefinition propertyDefinition = getPropertyDefinition(caption);
		return propertyDefinition != null && propertyDefinition.isRepeating;
	}

	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			if (getCellValueAsString(getCurrentRow(), entry.getValue()) != null)
				return true;
		}
		return false;
	}

	//get headlines from a sheet; Package_Level_ and Package_UDP_ columns are numbered from 1
	@Override
	protected void readHeadline() {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			String caption = propertyDefinitions[i].captionName;
			if (caption.equals("Package_Level_") || caption.equals("Package_UDP_")) {
				int index = 1;
				while (addColumnToHeadline(caption + index++))
					;
			} else
				addColumnToHeadline(caption);
		}
	}

	//reads a row from a sheet; a merged (empty) repeating cell takes the value of the row above
	@Override
	protected void readRow() {
		previousRowOfValues = currentRowOfValues;
		boolean isRowCellsEmpty = true;
		currentRowOfValues = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String caption = entry.getKey();
			String value = getCellValueAsString(getCurrentRow(), entry.getValue());
			if (value != null && !value.isEmpty())
				isRowCellsEmpty = false;
			else if (isRowCellsEmpty && previousRowOfValues != null && isRepeatingValue(caption))
				value = previousRowOfValues.get(caption);
			else
				value = "";
			currentRowOfValues.put(caption, value);
		}
	}
}
