/*
 * Loads applications and their long texts from system tables into the base container in a single
 * phase. Each application records its parent application name as a dependent of type APPLICATION.
 * Details and modification dates are not supported here, and queryBaseData marks the import
 * complete itself.
 */
package MITI.bridges.sap.bw.Import.jco.BWContainers;

import MITI.MIRException;
import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWApplication;
import MITI.bridges.sap.bw.Import.jco.BWObjects.BWObject;
import MITI.bridges.sap.bw.Import.jco.BWObjects.IDBCaller;
import MITI.bridges.sap.bw.Import.jco.SQLQuery;
import MITI.bridges.sap.bw.Import.jco.WhereClauseItem;

import java.util.Collection;

public class BWApplications extends BWContainerBase<BWApplication> {

	public BWApplications(IDBCaller jcoI) {
		super(jcoI);
	}

	@Override
	protected void queryBaseData() throws MIRException {
		initApplications();
		initApplicationTexts();
		
		// The import is flagged complete right after the base data, because applications have no
		// detail phase.
		_isImportCompleted = true;
	}

	@Override
	protected void queryDetails(Collection<BWApplication> items, boolean filtered) throws MIRException {
		throwUnimplementedException();
	}

	@Override
	protected String queryLatestModificationDate() throws MIRException {
		throwUnimplementedException();
		// Java still needs a return statement, since the call above is an ordinary method call.
		return null;
	}
		
	private void initApplications() throws MIRException {
		getDataFromSapSystemTable(getQuery_initApplications(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				// Indexes follow getQuery_initApplications: TIMESTMP feeds the last modification
				// and CONTTIMESTMP the last system modification.
				String name = data[0].trim();
				String parentName = data[1].trim();
				String lastModification = data[2].trim();
				String lastSystemModification = data[3].trim();
				
				BWApplication app = new BWApplication(name);
				app.setLastModification(lastModification);
				app.setLastSystemModification(lastSystemModification);
				
				// An application with an empty APPLNM_P still gets this dependency, with an empty
				// trimmed name.
				app.getDependents().add(new BWObjectDependency(parentName, BWObjectType2.APPLICATION.getStrValue()));
				
				addItem(app);
			}
		});
	}
	
	private void initApplicationTexts() throws MIRException {
		getDataFromSapSystemTable(getQuery_initApplicationTexts(), new ResponseProcessor() {
			@Override
			public void launch(String[] data) throws MIRException {
				String appName = data[0].trim();
				String description = data[1].trim();
				
				// Texts for names not loaded by initApplications are ignored.
				BWObject app = getItem(appName);
				if (app == null) {
					return;
				}
				
				app.setLongDescription(description);
			}
		});
	}
	
	public SQLQuery getQuery_initApplications() throws MIRException {
		String[] queryFields = new String[] { "APPLNM", "APPLNM_P", "TIMESTMP", "CONTTIMESTMP" };
		SQLQuery queryApplications = new SQLQuery("RSAPPL", queryFields);
		// Only active rows with OBJVERS 'A' are read, and the text query below also filters by
		// _lng.
		queryApplications.addWhereClauseItem(new WhereClauseItem("OBJVERS EQ 'A'", false, 0, true));

		return queryApplications;
	}
	
	public SQLQuery getQuery_initApplicationTexts() throws MIRException {
		String[] queryFields = new String[] { "APPLNM", "TXTLG"};
		SQLQuery queryPoiTexts = new SQLQuery("RSAPPLT", queryFields);
		queryPoiTexts.addWhereClauseItem(new WhereClauseItem(String.format("OBJVERS EQ 'A' AND LANGU EQ '%s'", _lng), false, 0, true));

		return queryPoiTexts;
	}
}
