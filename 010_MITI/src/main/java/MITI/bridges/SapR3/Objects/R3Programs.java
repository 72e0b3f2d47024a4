/*
 * Turns program records into design packages owned by their development package, but only when
 * that package exists and is selected. Each new program becomes the container's current item.
 * Follow-up rows for tables and views are then matched against that current program. Each matching
 * row adds the named registered table or view to the program as an imported element.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRStoreModel;

public class R3Programs extends R3OrderedObjectContainer<R3DesignPackage> {

  public R3Programs() {
    super(R3ObjectType.Program);
  }

  @Override
  protected String getItemId(String[] data) {
    // The program name in column 0 is the key that follow-up rows are compared against.
    return tryGetValue(data, 0);
  }

  @Override
  protected R3RepositoryStructure getRootTable() {
    return R3RepositoryStructure.Program;
  }

  public void initPrograms(String[] itemData) {
    String progName = tryGetValue(itemData, 0);
    String devclass = tryGetValue(itemData, 1);
    String text = tryGetValue(itemData, 2);

    R3DesignPackage rPack = (R3DesignPackage) R3ObjectManager.getInstance().
        getObject(new R3ObjectId(R3ObjectType.Package, devclass));
    // Programs in unselected or unknown packages are skipped, so no current item is set for them.
    if (rPack == null || !rPack.getIsSelected())
      return;

    R3DesignPackage program = new R3DesignPackage();
    program.setName(progName);
    program.setPhysicalName(progName);
    program.setDescription(text);
    program.setNativeType(R3ObjectType.Program.getNativeType());
    program.setNativeId(new R3ObjectId(R3ObjectType.Program, progName).toString());

    // Marks this program as the current item, the target for the following table and view rows.
    setCurrentItem(program, progName);

    addObject(program.getNativeId(), program);

    rPack.addNamespaceElementUniqueName(program);
  }

  public boolean initProgramTables(String[] data, MirUtil util, MIRStoreModel model) {
    // A null row ends the stream and returns true, as a matching row does.
    if (data == null) {
      return true;
    }

    String progName = tryGetValue(data, 0);
    String tableName = tryGetValue(data, 1);

    // A negative comparison returns false and a positive one returns true; only a row whose
    // program matches the current item adds anything.
    if (compareWithCurrentItem(progName) < 0) {
      return false;
    } else if (compareWithCurrentItem(progName) > 0) {
      return true;
    }

    MIRClass mirTable = (MIRClass) R3ObjectManager.getInstance().
        getObject(new R3ObjectId(R3ObjectType.Table, tableName));
    // Tables that were never registered are silently skipped.
    if (mirTable != null) {
      R3DesignPackage owner = getCurrentItem().item;
      owner.addImportedNamespaceElementUniqueName(mirTable);
    }

    return true;
  }

  public boolean initProgramViews(String[] data, MirUtil util, MIRStoreModel model) {
    if (data == null) {
      return true;
    }

    String progName = tryGetValue(data, 0);
    String viewName = tryGetValue(data, 1);

    if (compareWithCurrentItem(progName) < 0) {
      return false;
    } else if (compareWithCurrentItem(progName) > 0) {
      return true;
    }

    MIRClassifier mirView = (MIRClassifier) R3ObjectManager.getInstance().
        getObject(new R3ObjectId(R3ObjectType.View, viewName));
    if (mirView != null) {
      R3DesignPackage owner = getCurrentItem().item;
      owner.addImportedNamespaceElementUniqueName(mirView);
    }

    return true;
  }
}
