/*
 * Holds the fixed string values that the converters share: two InfoObject type codes, a usage tag
 * with three property names, the native type labels given to imported objects, an object key and
 * two diagram names. Every member is a public static final String set from a literal, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it. Changing a
 * value therefore means recompiling every class that uses it, not just this one.
 */
package MITI.bridges.sap.bw.Import.xml.MIRConverters;

public class StrConstants
{
	/**
	 * Three-letter codes kept exactly as written, in upper case.
	 */
	public static final String INFOOBJECT_TYPE_KEYFIGURE = "KYF";
	public static final String INFOOBJECT_TYPE_TIME = "TIM";
	
	/**
	 * The usage tag "BW" stands apart from the three property names that follow it.
	 */
	public static final String BW_UDP_USAGE = "BW";
	public static final String UDP_DEFAULT_AGGREGATION = "DefaultAggregation";
	public static final String UDP_DIMENSION_TYPE = "DimensionType";
	public static final String UDP_SRC_ID = "SourceDimension";
	
	/**
	 * Labels differ in style: some contain a space, such as "Transfer Rules" or "Basic Cube",
	 * while others run words together, such as "TransferStructure". A label copied by hand must
	 * match character for character.
	 */
	public static final String NATIVE_TYPE_DIMENSION = "Dimension";
	public static final String NATIVE_TYPE_INFOAREA = "InfoArea";
	public static final String NATIVE_TYPE_INFOOBJECT = "InfoObject";
    /**
     * The value is "DataSource", not the text the constant's name suggests.
     */
    public static final String NATIVE_TYPE_FILESOURCE = "DataSource";
	public static final String NATIVE_TYPE_SOURCESYSTEM = "SourceSystem";
	/**
	 * Each qualified source-system label is "SourceSystem", one space, then a qualifier. All eight
	 * therefore begin with the full text of NATIVE_TYPE_SOURCESYSTEM.
	 */
	public static final String NATIVE_TYPE_SOURCESYSTEM_BW = "SourceSystem BW";
	public static final String NATIVE_TYPE_SOURCESYSTEM_DB = "SourceSystem DB";
	public static final String NATIVE_TYPE_SOURCESYSTEM_EXTERNAL = "SourceSystem External";
	public static final String NATIVE_TYPE_SOURCESYSTEM_FILE = "SourceSystem File";
	public static final String NATIVE_TYPE_SOURCESYSTEM_GENERIC = "SourceSystem Generic";
	public static final String NATIVE_TYPE_SOURCESYSTEM_MYSELF = "SourceSystem Myself";
	public static final String NATIVE_TYPE_SOURCESYSTEM_R3 = "SourceSystem R3";
	public static final String NATIVE_TYPE_SOURCESYSTEM_WEB = "SourceSystem Web";
	public static final String NATIVE_TYPE_APPLICATION = "Application";
	public static final String NATIVE_TYPE_TRANSFERRULES = "Transfer Rules";
	public static final String NATIVE_TYPE_TRANSFERSTRUCTURE = "TransferStructure";
	public static final String NATIVE_TYPE_COMMUNICATIONSTRUCTURE = "CommunicationStructure"; 
	public static final String NATIVE_TYPE_DSO = "DSO";
	public static final String NATIVE_TYPE_INFOSOURCE = "InfoSource";
	public static final String NATIVE_TYPE_INFOOBJECTCATALOG = "InfoObjectCatalog"; 
	public static final String NATIVE_TYPE_QUERY = "Query"; 
	public static final String NATIVE_TYPE_EXCELWORKBOOK = "Excel Workbook";
	public static final String NATIVE_TYPE_BASICCUBE = "Basic Cube";
	public static final String NATIVE_TYPE_VIRTUALCUBE = "Virtual Cube"; 
	public static final String NATIVE_TYPE_MULTIPROVIDER = "MultiProvider";

	// object keys
	public static final String OBJECT_KEY_DIMINFOOBJECT = "dimInfoObject";

    // diagram names
    public static final String BW_DIAGRAM_INFOOBJECTS = "BwInfoObjects";
    public static final String BW_DIAGRAM_DIMENSIONS = "BwDimensions";
}
