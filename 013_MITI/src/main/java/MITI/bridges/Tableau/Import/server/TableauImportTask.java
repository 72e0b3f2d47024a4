/*
 * Imports one downloaded Tableau server object, either a workbook or a datasource, into a
 * repository model and writes that model to a MIX file. call parses the object's file.
 * patchWorkbook then links each parsed datasource with the server object's datasource data, and
 * this happens before the model is built. For workbooks, patchWorkbookModel renames the model,
 * prefixes report page links and collects Tableau connections. The server object is shared state:
 * this task writes its index, connections and status, and the outcome is carried by the status and
 * the exception field.
 */
package MITI.bridges.Tableau.Import.server;

import MITI.bridges.Tableau.Import.file.MIRTableauImport;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDataConnection;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseDatasource;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauBrowseWorkbook;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauServerObject;
import MITI.bridges.Tableau.Import.server.MIRTableauServerImport.TableauServerObjectStatus;
import MITI.bridges.Tableau.Objects.TableauDataSource;
import MITI.bridges.Tableau.Objects.TableauWorkbook;
import MITI.bridges.concurrent.Task;
import MITI.messages.MIRTableau.MBI_TABLEAU;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRReportItem;
import MITI.sdk.MIRReportPage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.SortedSet;

/**
 * Task to process datasource and workbooks import
 *
 */
public class TableauImportTask extends Task {
	
	/**
	 * Server object being imported; its file is parsed, and its index, connections and status are
	 * written by this task.
	 */
	MIRTableauServerImport.TableauServerObject object;
	MIRStoreContent content;
	/**
	 * Destination of the MIX export.
	 */
	File contentFile;
	
	public TableauImportTask(MIRStoreContent sc, TableauServerObject object, File contentFile, MIRLogger logger) {
		super();
		this.logger = logger;
		this.object = object;
		this.content = sc;
		this.contentFile = contentFile;
	}

	public void displayStartMessage(){
		MBI_TABLEAU.STS_SERVER_IMPORT_MODEL.log(content.getName());
	}
	
	public Boolean call() throws Exception {
		boolean success = false;
		try {
			MIRTableauImport tableauImport = new MIRTableauImport();
			TableauWorkbook workbook = tableauImport.parse(object.file);
			
			// Runs before importWorkbook so that the merged datasource definitions are part of the
			// built model; the returned list of repository URLs becomes the model description.
			String desc = patchWorkbook(workbook);
			 MIRStoreModel model = tableauImport.importWorkbook(workbook);
			 model.setDescription(desc);
			
			if (object instanceof TableauBrowseWorkbook) {				
				patchWorkbookModel(model, (TableauBrowseWorkbook)object);
			}			
			
			MIRMIXExport exp = new MIRMIXExport();
			exp.run(contentFile, model, MIRLogger.getLogger());
			// The model is only needed to produce the export, so it is deleted once written.
			model.delete();
			object.status = TableauServerObjectStatus.Imported;
			success = true;
		} catch (Exception e) {
			// The failure is kept in exception instead of being rethrown; the finally block then
			// logs it through displayErrorMessage.
			exception = e;
		} finally {
			if (!success) {
				displayErrorMessage();
			}
		}
		// Returns true even when the import failed, so the outcome has to be read from the
		// object's status or the exception field.
		return true;
	}
	
	/**
	 * For a workbook, each parsed datasource is looked up by id among the browse workbook's
	 * datasources and merged with that datasource's index, and its repository URL is appended with
	 * ';'. Unknown ids are skipped. For a datasource, each parsed datasource is stored as the
	 * object's index, so with several the last one wins. Example: matched datasources with URLs
	 * 'a' and 'b' give 'a;b;', while a datasource import gives an empty string.
	 */
	private String patchWorkbook(TableauWorkbook workbook) {
		StringBuilder sb = new StringBuilder();
		
		for (TableauDataSource ds : workbook.getDatasources()) {
			if (object instanceof TableauBrowseWorkbook) {
				TableauBrowseWorkbook wb = (TableauBrowseWorkbook)this.object;
				TableauBrowseDatasource combinedDs = wb.getDatasource(ds.getId());
				
				if (combinedDs == null) {
					continue;
				}
				
				ds.merge(combinedDs.index);
				sb.append(combinedDs.repositoryUrl + ";");
			} else {
				TableauBrowseDatasource wbds = (TableauBrowseDatasource)this.object;
				wbds.index = ds;
			}
		}
				
		return sb.toString();
	}
	
	/**
	 * Logs nothing when no exception was recorded; the message is chosen by whether the object is
	 * a workbook.
	 */
	public void displayErrorMessage(){
		if(null!=exception){			
			if(object instanceof TableauBrowseWorkbook)
				MBI_TABLEAU.ERR_ERROR_IMPORTING_WORKBOOK.log(this.logger, this.exception, content.getNativeId(), exception.toString());
			else
				MBI_TABLEAU.ERR_ERROR_IMPORTING_DATASOURCE.log(this.logger, this.exception, content.getNativeId(), exception.toString());
		}
	}

	/**
	 * Sets the comment to the content's native id and the name to the server workbook's name. It
	 * then rewrites page links in the 'Report' design package and records the Tableau store
	 * connections.
	 */
	private void patchWorkbookModel(MIRStoreModel model,
			TableauBrowseWorkbook workbook) {
		
		model.setComment(content.getNativeId());
		model.setName(workbook.getName());
		MIRDesignPackage package1 = model.getDesignPackage("Report");
		if (null != package1) {
			SortedSet<MIRNamespaceElement> namespaceElements = package1
					.getNamespaceElements();
			for (MIRNamespaceElement element : namespaceElements) {
				if (element instanceof MIRReport) {
					MIRReport report = (MIRReport) element;

					SortedSet<MIRReportItem> reportItems = report
							.getReportItems();
					for (MIRReportItem item : reportItems) {
						if (null != item.getComment()
								&& !item.getComment().isEmpty()
								&& item instanceof MIRReportPage) 
						{
							// Example: repository URL 'Sales' and comment 'Overview' give
							// '/views/Sales/Overview'; only report pages with a non-empty comment
							// are rewritten.
							item.setComment("/views/" + workbook.repositoryUrl + "/" + item.getComment());
						}
					}
				}
			}
		}
		
		
		SortedSet<MIRStoreConnection> sc = model.getStoreConnections();
        for( MIRStoreConnection c : sc )
        {
        	// Each matching connection is appended, so entries already in the list are kept.
        	if (c.getSystemType().equals("TABLEAU".toString())) {
        		workbook.connections.add(new TableauBrowseDataConnection(c.getName(), c.getPhysicalName()));
        	}
        }
	}
}
