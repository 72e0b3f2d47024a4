package MITI.bridges.flatexcelfile.Import.objects;

/**
 * One file, directory, sheet or workbook being imported. The kind is held in type, which stays
 * null until setType is called.
 */
public class Classifier extends DbObject {
	
	public static enum ClassifierType {
		FILE,DIRECTORY,SHEET,XLSX
	}

	private String name, comment, absolutePath;
	private String fileExtension;
	private ClassifierType type;
	private String fileDirectoryPath, columnSeparator;


	{
		name = comment = columnSeparator = fileDirectoryPath = absolutePath = null;
		type = null;
	}

	/**
	 * Both values pass through getNameString, so they are interned and, in truncate mode, trimmed.
	 * The setters below store their argument exactly as given.
	 */
	public Classifier(String fileDirectoryPath, String name) {
		this.fileDirectoryPath = getNameString(fileDirectoryPath);
		this.name = getNameString(name);
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}


	/**
	 * @return the fileDirectoryPath
	 */
	public String getFileDirectoryPath() {
		return fileDirectoryPath;
	}


	/**
	 * @param fileDirectoryPath the fileDirectoryPath to set
	 */
	public void setFileDirectoryPath(String fileDirectoryPath) {
		this.fileDirectoryPath = fileDirectoryPath;
	}

	/**
	 * @return the absolutePath
	 */
	public String getAbsolutePath() {
		return absolutePath;
	}


	/**
	 * @param absolutePath the absolutePath to set
	 */
	public void setAbsolutePath(String absolutePath) {
		this.absolutePath = absolutePath;
	}


	/**
	 * @return the fileExtension
	 */
	public String getFileExtension() {
		return fileExtension;
	}


	/**
	 * @param fileExtension the fileExtension to set
	 */
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}


	/**
	 * @return the columnSeparator
	 */
	public String getColumnSeparator() {
		return columnSeparator;
	}


	/**
	 * @param columnSeparator the columnSeparator to set
	 */
	public void setColumnSeparator(String columnSeparator) {
		this.columnSeparator = columnSeparator;
	}


	/**
	 * @return the type
	 */
	public ClassifierType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(ClassifierType type) {
		this.type = type;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}
}
