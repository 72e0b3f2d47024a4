/*
 * Adds twenty-seven cube settings to what BWInfoProvider carries, each a protected String that
 * starts as "" with a setter that stores its argument and a getter that returns it. No method
 * validates, parses or relates values, so flags, percentages, counts and partition bounds all stay
 * as the text they were set to, and a caller must convert them. Accessor names are set or get
 * followed by the field name with its case kept, giving setDBStatisticsRebuild for the upper-case
 * fields and setfactTable for the rest.
 */
package MITI.bridges.sap.bw.Import.xml.sdk;

/**
*  BWInfoCube Object Class - can be custom enhanced (bridge project) for BW XML Object
**/
public class BWInfoCube extends BWInfoProvider
{
	/**
	 * The three DBStatistics fields are the only ones here whose names start with an upper-case
	 * letter, and their setters take a parameter named value instead of val. Behaviour is the same
	 * as for the other fields.
	 */
	protected String DBStatisticsOnDeltaLoad = "";
	public void setDBStatisticsOnDeltaLoad (String value) {
		DBStatisticsOnDeltaLoad = value;
	}
	public String getDBStatisticsOnDeltaLoad () {
		return DBStatisticsOnDeltaLoad;
	}
	/**
	 * A percentage kept as text, for example "10" rather than 10. It stays "" unless set.
	 */
	protected String DBStatisticsPercentage = "";
	public void setDBStatisticsPercentage (String value) {
		DBStatisticsPercentage = value;
	}
	public String getDBStatisticsPercentage () {
		return DBStatisticsPercentage;
	}
	protected String DBStatisticsRebuild = "";
	public void setDBStatisticsRebuild (String value) {
		DBStatisticsRebuild = value;
	}
	public String getDBStatisticsRebuild () {
		return DBStatisticsRebuild;
	}
	/**
	 * The aggr* fields pair a data type and a size category for dimensions and for fact tables, in
	 * the same way as dimensionDataType/dimensionSizeCategory and
	 * factTableDataType/factTableSizeCategory below. Each of these fields is set on its own.
	 */
	protected String aggrDimDataType = "";
	public void setaggrDimDataType(String val) {
		aggrDimDataType = val;
	}
	public String getaggrDimDataType() {
		return aggrDimDataType;
	}
	protected String aggrDimSizeCategory = "";
	public void setaggrDimSizeCategory(String val) {
		aggrDimSizeCategory = val;
	}
	public String getaggrDimSizeCategory() {
		return aggrDimSizeCategory;
	}
	protected String aggrFactDataType = "";
	public void setaggrFactDataType(String val) {
		aggrFactDataType = val;
	}
	public String getaggrFactDataType() {
		return aggrFactDataType;
	}
	protected String aggrFactTableSizeCategory = "";
	public void setaggrFactTableSizeCategory(String val) {
		aggrFactTableSizeCategory = val;
	}
	public String getaggrFactTableSizeCategory() {
		return aggrFactTableSizeCategory;
	}
	protected String compressionNullRemove = "";
	public void setcompressionNullRemove(String val) {
		compressionNullRemove = val;
	}
	public String getcompressionNullRemove() {
		return compressionNullRemove;
	}
	protected String dimensionDataType = "";
	public void setdimensionDataType(String val) {
		dimensionDataType = val;
	}
	public String getdimensionDataType() {
		return dimensionDataType;
	}
	protected String dimensionSizeCategory = "";
	public void setdimensionSizeCategory(String val) {
		dimensionSizeCategory = val;
	}
	public String getdimensionSizeCategory() {
		return dimensionSizeCategory;
	}
	protected String disRecordsOnly = "";
	public void setdisRecordsOnly(String val) {
		disRecordsOnly = val;
	}
	public String getdisRecordsOnly() {
		return disRecordsOnly;
	}
	/**
	 * factTable, factTableCompressed and viewFactTable are independent strings, so setting one
	 * does not fill in the others.
	 */
	protected String factTable = "";
	public void setfactTable(String val) {
		factTable = val;
	}
	public String getfactTable() {
		return factTable;
	}
	protected String factTableCompressed = "";
	public void setfactTableCompressed(String val) {
		factTableCompressed = val;
	}
	public String getfactTableCompressed() {
		return factTableCompressed;
	}
	protected String factTableDataType = "";
	public void setfactTableDataType(String val) {
		factTableDataType = val;
	}
	public String getfactTableDataType() {
		return factTableDataType;
	}
	protected String factTableSizeCategory = "";
	public void setfactTableSizeCategory(String val) {
		factTableSizeCategory = val;
	}
	public String getfactTableSizeCategory() {
		return factTableSizeCategory;
	}
	protected String hasMOLAPCube = "";
	public void sethasMOLAPCube(String val) {
		hasMOLAPCube = val;
	}
	public String gethasMOLAPCube() {
		return hasMOLAPCube;
	}
	protected String indexClearOnDeltaLoad = "";
	public void setindexClearOnDeltaLoad(String val) {
		indexClearOnDeltaLoad = val;
	}
	public String getindexClearOnDeltaLoad() {
		return indexClearOnDeltaLoad;
	}
	protected String indexClearOnLoad = "";
	public void setindexClearOnLoad(String val) {
		indexClearOnLoad = val;
	}
	public String getindexClearOnLoad() {
		return indexClearOnLoad;
	}
	protected String isTransactional = "";
	public void setisTransactional(String val) {
		isTransactional = val;
	}
	public String getisTransactional() {
		return isTransactional;
	}
	protected String noncumRefUpdate = "";
	public void setnoncumRefUpdate(String val) {
		noncumRefUpdate = val;
	}
	public String getnoncumRefUpdate() {
		return noncumRefUpdate;
	}
	protected String noncumValueTable = "";
	public void setnoncumValueTable(String val) {
		noncumValueTable = val;
	}
	public String getnoncumValueTable() {
		return noncumValueTable;
	}
	/**
	 * partitionMaxNumber, partitionValueFrom and partitionValueTo are stored without any ordering
	 * or range check. A From above To, or a non-numeric count, is kept as given, and any check is
	 * left to the code that reads them.
	 */
	protected String partitionMaxNumber = "";
	public void setpartitionMaxNumber(String val) {
		partitionMaxNumber = val;
	}
	public String getpartitionMaxNumber() {
		return partitionMaxNumber;
	}
	protected String partitionValueFrom = "";
	public void setpartitionValueFrom(String val) {
		partitionValueFrom = val;
	}
	public String getpartitionValueFrom() {
		return partitionValueFrom;
	}
	protected String partitionValueTo = "";
	public void setpartitionValueTo(String val) {
		partitionValueTo = val;
	}
	public String getpartitionValueTo() {
		return partitionValueTo;
	}
	protected String refUpdate = "";
	public void setrefUpdate(String val) {
		refUpdate = val;
	}
	public String getrefUpdate() {
		return refUpdate;
	}
	/**
	 * Also text. A reader that needs a number must parse it and decide what to do when it is "".
	 */
	protected String sampleRate = "";
	public void setsampleRate(String val) {
		sampleRate = val;
	}
	public String getsampleRate() {
		return sampleRate;
	}
	protected String viewFactTable = "";
	public void setviewFactTable(String val) {
		viewFactTable = val;
	}
	public String getviewFactTable() {
		return viewFactTable;
	}
}
