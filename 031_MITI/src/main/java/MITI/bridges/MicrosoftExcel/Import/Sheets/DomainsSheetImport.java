/*
 * Imports a worksheet of domain rows into derived types of store models. importSheet reads each
 * row into a caption-to-value map through readRow, where blank Model_Name and Constraint_ cells
 * can take the previous row's value. createModel then finds or creates the named model, and
 * createDomain adds a MIRDerivedType to it. A domain that Common.getType already finds is left as
 * it is, so the first row defining it wins. Parent domains are not resolved here; each parent name
 * is recorded through addParentDomainName under a model-qualified physical name.
 */
package MITI.bridges.MicrosoftExcel.Import.Sheets;

import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class DomainsSheetImport extends GeneralSheetImport {
	//number of consecutive empty rows
	private int emptyRowsCount = 0;
	//contents of a current row
	private LinkedHashMap<String, String> currentRowOfValues = null;
	//contents of a previous processed row. Used to get values of merged cells.
	private LinkedHashMap<String, String> previousRowOfValues = null;

	public DomainsSheetImport(Workbook workbook, Sheet sheet)
			throws Exception {
		super(workbook, sheet, 2);

	}

	@Override
	public void importSheet() throws Exception {

		// The counter restarts at every importable row, so blank rows inside the data are passed
		// over; only 10000 in a row end the import.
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

	//create a model
	@Override
	protected void createModel(LinkedHashMap<String, String> currentValues)
			throws Exception {
		String name = currentValues.get("Model_Name");
		// A null name means the row map has no Model_Name entry; an empty string still goes on to
		// createModel.
		if (name == null)
			return;

		MIRStoreModel model = (MIRStoreModel)createModel(name, (short) 1);
		if (model == null)
			return;

		createDomain(currentValues, model);
	}

	//create a domain, if it doesn't exist yet
	private void createDomain(LinkedHashMap<String, String> currentValues,
			MIRStoreModel model) {
		String name = getRowValue(currentValues, "Domain_Business_Name");
		String physicalName = getRowValue(currentValues, "Domain_Name");
		// The business name is required: a row without one creates nothing, even if Domain_Name is
		// filled.
		if (name.isEmpty())
			return;

		MIRDerivedType domain = (MIRDerivedType) Common.getType(model, name, physicalName,
				(short) 5);
		// An existing match ends the row, so later rows for the same domain add no properties,
		// constraints or UDPs.
		if (domain != null)
			return;
		// Create new domain
		String dataType = getRowValue(currentValues, "Domain_Data_Type");
		String nativeDataType = getRowValue(currentValues,
				"Domain_Native_Data_Type");
		String description = getRowValue(currentValues, "Domain_Description");
		String comment = getRowValue(currentValues, "Domain_Comment");
		String parentName = getRowValue(currentValues, "Domain_Parent_Name");
		String length = getRowValue(currentValues, "Domain_Length");
		String scale = getRowValue(currentValues, "Domain_Scale");
		String initialValue = getRowValue(currentValues, "Domain_Initial_Value");
		String minValue = getRowValue(currentValues, "Domain_Min_Value");
		String maxValue = getRowValue(currentValues, "Domain_Max_Value");
		String nativeBusinessDataType = getRowValue(currentValues,
				"Domain_Native_Business_Data_Type");
		String domainType = getRowValue(currentValues, "Domain_Type");
		// The numbered Constraint_ captions are collected here and passed to associateConstraint
		// only when there is at least one.
		ArrayList<String> constraintCaptions = getCaptionsArray("Constraint_");
		domain = new MIRDerivedType();
		domain.setName(name);
		domain.setPhysicalName(physicalName);
		domain.setNativeDataType(nativeDataType);
		domain.setDataType(dataType);
		domain.setDescription(description);
		domain.setComment(comment);
		try {
			// "max" stores length -1. Any other text that is not an integer, including "", throws
			// NumberFormatException and leaves the length unset: "20" gives 20, while "n/a" sets
			// nothing.
			if (length.equals("max"))
				domain.setLength(-1);
			else
				domain.setLength(Integer.parseInt(length));
		} catch (NumberFormatException e) {
			//continue anyway
		}
		try {
			// Scale follows the same rule without the "max" case, so "" or "2.5" leaves it unset.
			domain.setScale(Integer.parseInt(scale));
		} catch (NumberFormatException e) {
			//continue anyway
		}
		domain.setLowerBound(minValue);
		domain.setUpperBound(maxValue);
		domain.setInitialValue(initialValue);
		domain.setNativeLogicalDataType(nativeBusinessDataType);
		setUserType(domain, domainType);
		createUDP(currentValues, model, domain, "Domain_UDP_");
		if (constraintCaptions.size() > 0)
			associateConstraint(model, domain, null, currentValues,
					constraintCaptions);

		// The child key joins the model name and the physical name. For example, model Sales with
		// Domain_Name AMOUNT gives "Sales.AMOUNT", which is paired with the parent name exactly as
		// written in the sheet.
		if (!parentName.isEmpty()) 
			addParentDomainName(model.getName() + "." + physicalName, parentName);
		
		// The domain is added to the model last, after its properties, UDPs and constraint links
		// are set.
		model.addType(domain);

	}

	/**
	 * Domain_Type "Generated" in any case makes the domain neither user-defined nor a user data
	 * type, and "User" makes it both. Any other text, including "", leaves it user-defined but not
	 * a user data type.
	 */
	private void setUserType(MIRDerivedType domain, String domainType) {
		boolean isUserDefined = true;
		boolean isUserDataType = false;
		if (domainType.equalsIgnoreCase("Generated")) {
			isUserDefined = false;
			isUserDataType = false;
		} else if (domainType.equalsIgnoreCase("User")) {
			isUserDefined = true;
			isUserDataType = true;
		}
		domain.setUserDefined(isUserDefined);
		domain.setUserDataType(isUserDataType);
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
			new PropertyDefinition("Model_Name",true),
			new PropertyDefinition("Domain_Name", false),
			new PropertyDefinition("Domain_Parent_Name", false),
			new PropertyDefinition("Domain_Business_Name", false),
			new PropertyDefinition("Domain_Description", false),
			new PropertyDefinition("Domain_Comment", false),
			new PropertyDefinition("Domain_Data_Type", false),
			new PropertyDefinition("Domain_Native_Data_Type", false),
			new PropertyDefinition("Domain_Native_Business_Data_Type", false),
			new PropertyDefinition("Domain_Length", false),
			new PropertyDefinition("Domain_Scale", false),
			new PropertyDefinition("Domain_Initial_Value", false),
			new PropertyDefinition("Domain_Min_Value", false),
			new PropertyDefinition("Domain_Max_Value", false),
			new PropertyDefinition("Domain_Type", false),
			new PropertyDefinition("Domain_UDP_", false),
			new PropertyDefinition("Constraint_", true) };

	//get property definition from a header
	private PropertyDefinition getPropertyDefinition(String caption) {
		// The first prefix match in array order wins, so Domain_UDP_2 or Constraint_3 resolve to
		// their prefix entries; unmatched captions give null and count as not repeating.
		for (int i = 0; i < propertyDefinitions.length; i++) {
			if (caption.startsWith(propertyDefinitions[i].captionName))
				return propertyDefinitions[i];
		}
		return null;
	}

	//check if a property repeats its value from the previous row (merged cells)
	private boolean isRepeatingValue(String caption) {
		PropertyDefinition propertyDefinition = getPropertyDefinition(caption);
		if (propertyDefinition != null && propertyDefinition.isRepeating)
			return true;

		return false;
	}

	protected boolean isImportableRow() {
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			int currentRow = getCurrentRow();
			int cellIndex = entry.getValue();
			// Any non-null cell value, even an empty string, makes the row importable.
			if (getCellValueAsString(currentRow, cellIndex) != null)
				return true;
		}
		return false;
	}

	//get headlines from a sheet
	@Override
	protected void readHeadline() {
		for (int i = 0; i < propertyDefinitions.length; i++) {
			String caption = propertyDefinitions[i].captionName;
			// Numbered columns such as Constraint_1 and Constraint_2 are probed from 1 until
			// addColumnToHeadline returns false, so the first missing number ends the scan for
			// that prefix.
			if (caption.equals("Constraint_")
					|| caption.equals("Domain_UDP_")) {
				int udpIndex = 1;
				while (addColumnToHeadline(caption + udpIndex++))
					;
			} else
				addColumnToHeadline(caption);
		}
	}

	//reads a row from a sheet
	@Override
	protected void readRow() {
		// The previous map must be kept before it is replaced, because blank repeating cells read
		// from it.
		previousRowOfValues = currentRowOfValues;
		boolean isRowCellsEmpty = true;
		currentRowOfValues = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Integer> entry : headline.entrySet()) {
			String caption = entry.getKey();
			int cellIndex = entry.getValue();
			int currentRow = getCurrentRow();
			String value = getCellValueAsString(currentRow, cellIndex);
			// Blank Model_Name and Constraint_ cells inherit the previous row's value only while
			// every cell visited earlier in this row was blank; once any non-empty value has been
			// seen, the remaining blank cells become "".
			if (value != null && !value.isEmpty())
				isRowCellsEmpty = false;
			else if (isRowCellsEmpty && previousRowOfValues != null
					&& isRepeatingValue(caption))
				value = previousRowOfValues.get(caption);
			else
				value = "";
			currentRowOfValues.put(caption, value);
		}
		
	}

}
