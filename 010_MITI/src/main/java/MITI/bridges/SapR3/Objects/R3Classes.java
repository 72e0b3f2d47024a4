/*
 * Turns ABAP class rows into design packages and then attaches the tables and views each class
 * uses. initClasses runs once per class row: it creates the package inside an already read,
 * selected development package and makes it the current item. initClassTables and initClassViews
 * then walk rows keyed by class name against that current item. They attach only the objects that
 * the table and view containers have already indexed.
 */
package MITI.bridges.SapR3.Objects;

import MITI.bridges.SapR3.Import.MirUtil;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectId;
import MITI.bridges.SapR3.Objects.R3ObjectManager.R3ObjectType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRStoreModel;

/**
 * ABAP classes: a design package each, in its development package, with the tables and views the
 * class uses imported into it.
 */
public class R3Classes extends R3OrderedObjectContainer<R3DesignPackage>
{
	public R3Classes()
	{
		// The base constructor registers this container with R3ObjectManager for the Class type.
		super(R3ObjectType.Class);
	}

	@Override
	protected String getItemId(String[] data)
	{
		// The item id is the first column, the class name.
		return tryGetValue(data, 0);
	}

	@Override
	protected R3RepositoryStructure getRootTable()
	{
		return R3RepositoryStructure.Class;
	}

	/**
	 * Row columns: class name, package (devclass), text. Classes of unknown or unselected packages
	 * are skipped.
	 */
	public void initClasses(String[] itemData)
	{
		String className = tryGetValue(itemData, 0);
		String devclass = tryGetValue(itemData, 1);
		String text = tryGetValue(itemData, 2);

		// The development package is looked up by its Package object id; the result is null when
		// no row read so far named that package.
		R3DesignPackage rPack = (R3DesignPackage) R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.Package, devclass));
		if (rPack == null || !rPack.getIsSelected())
			return;

		R3DesignPackage abapClass = new R3DesignPackage();
		abapClass.setName(className);
		abapClass.setPhysicalName(className);
		abapClass.setDescription(text);
		abapClass.setNativeType(R3ObjectType.Class.getNativeType());
		// The native id doubles as the index key, so a lookup with R3ObjectId(Class, name) finds
		// this package.
		abapClass.setNativeId(new R3ObjectId(R3ObjectType.Class, className).toString());

		// Later table and view rows are compared against this class.
		setCurrentItem(abapClass, className);
		addObject(abapClass.getNativeId(), abapClass);
		rPack.addNamespaceElementUniqueName(abapClass);
	}

	/**
	 * Row columns: class name, table name. Only rows of the current class attach the table.
	 */
	public boolean initClassTables(String[] data, MirUtil util, MIRStoreModel model)
	{
		// A null row changes nothing and returns true.
		if (data == null)
			return true;

		String className = tryGetValue(data, 0);
		String tableName = tryGetValue(data, 1);

		// A negative comparison returns false, and a positive one returns true without attaching
		// anything. Only a row whose class equals the current item gets past these two checks.
		if (compareWithCurrentItem(className) < 0)
			return false;
		if (compareWithCurrentItem(className) > 0)
			return true;

		// The table must already be indexed under its Table id; a row naming an unknown table is
		// skipped.
		MIRClass mirTable = (MIRClass) R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.Table, tableName));
		if (mirTable != null)
			getCurrentItem().item.addImportedNamespaceElementUniqueName(mirTable);
		return true;
	}

	public boolean initClassViews(String[] data, MirUtil util, MIRStoreModel model)
	{
		if (data == null)
			return true;

		String className = tryGetValue(data, 0);
		String viewName = tryGetValue(data, 1);

		if (compareWithCurrentItem(className) < 0)
			return false;
		if (compareWithCurrentItem(className) > 0)
			return true;

		// Views are cast only to MIRClassifier, where tables are cast to MIRClass.
		MIRClassifier mirView = (MIRClassifier) R3ObjectManager.getInstance().getObject(new R3ObjectId(R3ObjectType.View, viewName));
		if (mirView != null)
			getCurrentItem().item.addImportedNamespaceElementUniqueName(mirView);
		return true;
	}
}
