/*
 * Gathers, as string fields, the element and attribute names that a reader of a Data Modeler
 * design compares tags against, so each tag is spelled here once and not at each lookup. Only
 * designTag differs between instances, and the constructor sets it once. Every other name is a
 * final instance field with the same fixed value on each instance and is reached through an
 * instance; MDD4_TAG is the single static constant. Some names appear both as an element and as an
 * attribute with different spellings, so the field to use depends on how the file stores the
 * value.
 */
package MITI.bridges.oracle.odm.common;

/**
 * Names of the XML of a Data Modeler design: the design file (.dmd) and the files of its folder
 * (Objects.local and Diagrams.local lists, the object files of the logical and relational models,
 * subviews, dl_settings.xml) and of the installation (types/types.xml, defaultdomains.xml).
 * e_ names an element, a_ an attribute; the name is the tag as the files spell it.
 */
public class ODM4Xml {

	/** The root element of a version 4 design file. */
	public static final String MDD4_TAG = "OSDM_Design";

	/** The root element of the design file these names belong to. */
	public final String designTag;

	/**
	 * The tag is stored as given, with no check. Passing MDD4_TAG gives the names of a version 4
	 * design; any other root tag gives an instance whose other names are the same as for version
	 * 4.
	 */
	public ODM4Xml(String designTag) {
		this.designTag = designTag;
	}

	// attributes
	public final String a_background = "background";
	/**
	 * XML names are case-sensitive, so each value must match the file's spelling letter for
	 * letter, and a value that differs only by case names a different attribute.
	 */
	public final String a_classname = "classname";
	public final String a_color = "color";
	public final String a_columnID = "columnID";
	public final String a_fkAssociation = "fkAssociation";
	/**
	 * The attribute form is spelled with an underscore, fo_type, while the element e_foType is
	 * spelled foType; a reader must pick the field that matches how the file holds the value.
	 */
	public final String a_fo_type = "fo_type";
	public final String a_font_color = "font_color";
	public final String a_font_name = "font_name";
	public final String a_font_size = "font_size";
	public final String a_font_style = "font_style";
	public final String a_foreground = "foreground";
	public final String a_height = "height";
	public final String a_id = "id";
	public final String a_markedGenerate = "markedGenerate";
	public final String a_name = "name";
	/**
	 * objectID here and objectid in a_types_objectid differ only by case, so they are two distinct
	 * attribute names and one cannot stand for the other.
	 */
	public final String a_objectID = "objectID";
	public final String a_objectType = "objectType";
	public final String a_oid = "oid";
	public final String a_referredColumn = "referredColumn";
	public final String a_seqName = "seqName";
	public final String a_sortOrder = "sortOrder";
	/**
	 * The field name carries a types_ part that the tag lacks; the tag is only objectid, so search
	 * the files by the value, not by the field name.
	 */
	public final String a_types_objectid = "objectid";
	public final String a_types_rdbms = "rdbms";
	public final String a_value = "value";
	public final String a_width = "width";
	public final String a_x = "x";
	public final String a_y = "y";

	// elements
	public final String e_Attribute = "Attribute";
	/**
	 * Element names in upper camel case, such as Column and Domain, sit beside lower-case ones
	 * such as columns and domain; XML matching keeps them apart, so e_Domain and e_domain are not
	 * interchangeable.
	 */
	public final String e_Column = "Column";
	public final String e_Connector = "Connector";
	public final String e_Display = "Display";
	public final String e_Domain = "Domain";
	public final String e_FontObject = "FontObject";
	public final String e_OView = "OView";
	public final String e_associations = "associations";
	public final String e_attributeRef = "attributeRef";
	public final String e_attributes = "attributes";
	public final String e_backgroundColor = "backgroundColor";
	public final String e_bounds = "bounds";
	public final String e_colAssociation = "colAssociation";
	public final String e_colUsage = "colUsage";
	public final String e_colorRGB = "colorRGB";
	public final String e_columns = "columns";
	public final String e_comment = "comment";
	public final String e_connectors = "connectors";
	public final String e_containerWithKeyObject = "containerWithKeyObject";
	public final String e_createdBy = "createdBy";
	public final String e_createdTime = "createdTime";
	public final String e_dataType = "dataType";
	public final String e_dataTypePrecision = "dataTypePrecision";
	public final String e_dataTypeScale = "dataTypeScale";
	public final String e_dataTypeSize = "dataTypeSize";
	public final String e_defaultValue = "defaultValue";
	public final String e_default_fonts_and_colors = "default_fonts_and_colors";
	public final String e_default_line_widths_and_colors = "default_line_widths_and_colors";
	public final String e_deleteRule = "deleteRule";
	public final String e_diagramColor = "diagramColor";
	public final String e_displays = "displays";
	public final String e_domain = "domain";
	public final String e_domains = "domains";
	public final String e_expectedVolumes = "expectedVolumes";
	public final String e_fc_object = "fc_object";
	public final String e_foType = "foType";
	/**
	 * fontName is the element spelling, while the attribute for a font name is font_name
	 * (a_font_name); size and style are split the same way.
	 */
	public final String e_fontName = "fontName";
	public final String e_fontSize = "fontSize";
	public final String e_fontStyle = "fontStyle";
	/**
	 * font_object and FontObject (e_FontObject) are different tags, one lower case with an
	 * underscore, the other in upper camel case.
	 */
	public final String e_font_object = "font_object";
	public final String e_fonts = "fonts";
	public final String e_foregroundColor = "foregroundColor";
	public final String e_generatorID = "generatorID";
	public final String e_growthPercent = "growthPercent";
	public final String e_growthType = "growthType";
	public final String e_identifier = "identifier";
	public final String e_identifiers = "identifiers";
	public final String e_identifying = "identifying";
	public final String e_ind_PK_UK = "ind_PK_UK";
	public final String e_indexColumnUsage = "indexColumnUsage";
	public final String e_indexExpression = "indexExpression";
	public final String e_indexState = "indexState";
	public final String e_indexes = "indexes";
	public final String e_keyObject = "keyObject";
	public final String e_lineWidth = "lineWidth";
	public final String e_localFKIndex = "localFKIndex";
	public final String e_logicalDatatype = "logicalDatatype";
	public final String e_lwc_object = "lwc_object";
	public final String e_maxVolumes = "maxVolumes";
	public final String e_minVolumes = "minVolumes";
	public final String e_nameOnSource = "nameOnSource";
	public final String e_nameOnTarget = "nameOnTarget";
	public final String e_notation = "notation";
	public final String e_notes = "notes";
	public final String e_nullsAllowed = "nullsAllowed";
	public final String e_objectViews = "objectViews";
	public final String e_optionalSource = "optionalSource";
	public final String e_optionalTarget = "optionalTarget";
	public final String e_pk = "pk";
	public final String e_point = "point";
	public final String e_points = "points";
	public final String e_propertyMap = "propertyMap";
	public final String e_referedAttribute = "referedAttribute";
	public final String e_schemaObject = "schemaObject";
	public final String e_selectedRDBMSSite = "selectedRDBMSSite";
	public final String e_showAllDetails = "showAllDetails";
	public final String e_showDatatype = "showDatatype";
	public final String e_showElements = "showElements";
	public final String e_showKeyElements = "showKeyElements";
	public final String e_showLabels = "showLabels";
	public final String e_showSchemaName = "showSchemaName";
	public final String e_sourceCardinality = "sourceCardinality";
	public final String e_sourceEntity = "sourceEntity";
	public final String e_sourcePk = "sourcePk";
	public final String e_targetCardinalityString = "targetCardinalityString";
	public final String e_targetEntity = "targetEntity";
	public final String e_typeID = "typeID";
	/**
	 * As with a_types_rdbms and a_types_objectid, the types_ part belongs only to the field name;
	 * the tags are logicaltype and mapping.
	 */
	public final String e_types_logicaltype = "logicaltype";
	public final String e_types_mapping = "mapping";
	public final String e_usedAttributes = "usedAttributes";
	public final String e_userDefinedSQL = "userDefinedSQL";
	public final String e_usesDefaultValue = "usesDefaultValue";
	public final String e_viewElement = "viewElement";
	public final String e_viewElements = "viewElements";
}
