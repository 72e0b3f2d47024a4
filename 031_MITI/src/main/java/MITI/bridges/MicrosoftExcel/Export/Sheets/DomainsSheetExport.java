package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;

import java.util.Iterator;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Domains sheet: the user-defined types (domains) of the models. Data rows start below the caption row (row 3, the fourth).
 */
public class DomainsSheetExport extends GeneralSheetExport {

	public DomainsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Domains_Sheet";
	}

	/**
	 * A model gets rows when it has domains (user-defined derived types); its tables choose the rest.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) throws MIRException {
		if (!(mirObject instanceof MIRStoreModel))
			return true;
		for (Iterator<MIRType> types = ((MIRStoreModel) mirObject).getTypeIterator(); types.hasNext();) {
			MIRType type = types.next();
			if (type instanceof MIRDerivedType && ((MIRDerivedType) type).getUserDefined())
				return true;
		}
		return false;
	}
}
