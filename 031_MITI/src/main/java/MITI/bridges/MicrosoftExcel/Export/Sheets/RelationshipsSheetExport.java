package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.sdk.MIRElement;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRPackage;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * The Relationships sheet: associations, generalizations and foreign keys with their roles and columns. Data rows start below the caption row (row 3, the fourth).
 */
public class RelationshipsSheetExport extends GeneralSheetExport {

	public RelationshipsSheetExport(Workbook book, Sheet sheet) {
		super(book, sheet, 3);
	}

	@Override
	protected String getSheetName() {
		return "Relationships_Sheet";
	}

	/**
	 * The tables of the model put on this sheet only what it shows.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) {
		return true;
	}

	/** The names of the referential actions (the roles' OnInsert, OnUpdate and OnDelete), by value. */
	static final String[] REFERENTIAL_ACTIONS = { "", "No Action", "Cascade", "Restrict", "Set Null", "Set Default" };

	protected String convertReferentialActionType(byte action) {
		return action >= 0 && action < REFERENTIAL_ACTIONS.length ? REFERENTIAL_ACTIONS[action] : "";
	}

	/**
	 * Writes the path of the design package of a role's class into the row: the package names
	 * from the model's top package down, one per column of the prefix ("Src_Pkg_Level_1", ...);
	 * with physical set, the physical names.
	 */
	protected void printDesignPackageName(MIRDesignPackage designPackage, int rowNumber, boolean physical, String prefix) {
		List<MIRDesignPackage> path = new ArrayList<MIRDesignPackage>();
		for (MIRPackage p = designPackage; p instanceof MIRDesignPackage; p = (MIRPackage) p.getParent())
			path.add(0, (MIRDesignPackage) p);
		for (int level = 1; level <= path.size(); level++) {
			MIRDesignPackage p = path.get(level - 1);
			formatCell(rowNumber, rowNumber, prefix + level, physical ? MIRBridgeLib.getPhysicalName(p) : p.getName());
		}
	}
}
