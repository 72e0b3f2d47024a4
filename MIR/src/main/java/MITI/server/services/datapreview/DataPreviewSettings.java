package MITI.server.services.datapreview;

/**
 * The data preview settings of a connection: whether data may be previewed, and the data source
 * (the connection string) the data is read through.
 */
public class DataPreviewSettings {

	private boolean enableDataPreview;
	private String dataSource;

	public boolean isEnableDataPreview() {
		return enableDataPreview;
	}

	public void setEnableDataPreview(boolean enableDataPreview) {
		this.enableDataPreview = enableDataPreview;
	}

	public String getDataSource() {
		return dataSource;
	}

	public void setDataSource(String dataSource) {
		this.dataSource = dataSource;
	}
}
