package MITI.bridges.oracle.odi11.Export;

/**
 * Writes one kind of MIR model into the work repository, in the transaction of an export.
 */
public abstract class AbstractExporter {
	protected final OdiExportProcessor exportProcessor;

	public AbstractExporter(OdiExportProcessor exportProcessor) {
		this.exportProcessor = exportProcessor;
	}
}
