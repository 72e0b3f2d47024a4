package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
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
	 * A model gets rows when it has relationships (associations, generalizations) or foreign keys;
	 * its tables choose the rest.
	 */
	@Override
	protected boolean isExportableObject(MIRElement mirObject) throws MIRException {
		if (!(mirObject instanceof MIRStoreModel))
			return true;
		return !new ObjectCollector<MIRObject>(new short[] { 17, 16, 22 }).collect((MIRStoreModel) mirObject).isEmpty();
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
