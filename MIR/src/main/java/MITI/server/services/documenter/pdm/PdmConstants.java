package MITI.server.services.documenter.pdm;

/**
 * The attributes of physical data model objects the documenter edits, with their repository
 * attribute types.
 */
public enum PdmConstants {

	/** The physical name of a table or column (ModelObject.PhysicalName). */
	PHYSICAL_NAME(8),
	/** The data type of a column (Type.DataType). */
	DATATYPE(30);

	private final Integer technicalType;

	private PdmConstants(int technicalType) {
		this.technicalType = technicalType;
	}

	/** The repository attribute type. */
	public Integer getTechnicalType() {
		return technicalType;
	}
}
