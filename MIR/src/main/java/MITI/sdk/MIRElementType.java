/*
 * Parses one space-separated text table of element type codes into parallel arrays at class load,
 * then answers each lookup by indexing those arrays with the code. Names, parent codes and the
 * abstract and repository flags come straight from the table. SDK classes are found lazily from
 * "MITI.sdk.MIR" plus the name and cached in CLASSES. known() guards every array read, so
 * out-of-range or unlisted codes fall back to digits, false or null instead of throwing.
 */
package MITI.sdk;

/**
 * The element type codes of the metamodel: for each code the class name (the SDK class is "MIR"
 * + name), the code of its parent class (-1: MIRObject) and whether it is abstract. Codes without
 * an SDK class name objects of the repository. This is the one table that getElementType,
 * isInstanceOf, MIRMetaClass and MIRAllClasses follow.
 */
public final class MIRElementType {

	/**
	 * Every code in TABLE must stay below this bound, because the static block indexes the arrays
	 * without a range check; the highest code listed is 349.
	 */
	static final int SIZE = 400;

	/**
	 * Each row is code:Name:parentCode with an optional fourth field of flag letters, A for
	 * abstract and R for repository; e.g. "3:Type:12:A" is Type, child of ModelElement (12),
	 * abstract. Codes are sparse (28 to 30 are absent), and names can hold no space or colon since
	 * those are the separators.
	 */
	private static final String TABLE =
		"0:Element:-1:A 1:Note:59 2:StoreModel:218 3:Type:12:A 4:BaseType:50 5:DerivedType:50 " +
		"6:AliasType:3 7:ConceptualDomain:65 8:Category:65 9:DesignPackage:65 10:Diagram:12:A " +
		"11:ClassDiagram:10 12:ModelElement:60:A 13:Class:75 14:Attribute:99 15:Relationship:12:A " +
		"16:Generalization:15 17:Association:15 18:AssociationRole:12 19:AssociationRoleNameMap:59 " +
		"20:Key:12:A 21:CandidateKey:20 22:ForeignKey:20 23:Operation:12 24:Argument:12 " +
		"25:SQLViewEntity:75 26:SQLViewAttribute:99 27:SQLViewAssociation:15 31:Version:-1:R 40:Dependency:15 " +
		"41:Realization:15 49:Synonym:12 50:ConcreteType:3:A 51:Index:12 52:IndexMember:59 " +
		"53:PhysicalTarget:12 54:PhysicalObject:12 59:ModelObject:0:A 60:NamespaceElement:59:A " +
		"61:PresentationElement:59:A 62:Projection:61 63:RelationshipProjection:61 " +
		"64:Namespace:12:A 65:Package:64:A 66:ClassType:3 67:StoredProcedure:23 68:Trigger:23 " +
		"69:PropertyElementTypeScope:59 70:PropertyType:59 71:PropertyValue:59 " +
		"72:DatabaseSchema:141 74:TypeValue:59 75:Classifier:12:A 77:Feature:12:A 78:FeatureMap:59 " +
		"79:Transformation:306:A 80:MappingModel:218 81:ClassifierMap:59 84:Condition:77 85:Cube:75 " +
		"86:CubeDimensionAssociation:59 87:Dimension:75 88:DimensionAttribute:99 89:Filter:75 " +
		"90:Hierarchy:12 91:HierarchyLevelAssociation:59 92:Join:75 93:JoinRole:59 94:Level:75 " +
		"95:LevelAttribute:77 97:Measure:99 99:StructuralFeature:77:A 100:BusinessRule:12 " +
		"101:AliasClassifier:75 102:AliasFeature:77 103:BranchingNode:113 104:ConstantNode:113 " +
		"105:DataAttribute:77 106:DataSet:75 107:DelimiterNode:113 108:DrillPath:12 " +
		"109:DrillPathLevelAssociation:59 110:ElementNamePart:59 111:ElementNode:113 " +
		"112:Expression:59 113:ExpressionNode:59:A 114:OperationNode:113 115:OperatorNode:113 " +
		"117:Predicate:59 118:PredicateNode:113 119:Report:12 120:ReportAttribute:77 " +
		"121:ReportChart:136 122:ReportDataSet:75 123:ReportField:124 124:ReportItem:59:A " +
		"125:ReportList:136 126:ReportMatrix:136 127:ReportPage:124 128:ReportPageBody:124 " +
		"129:ReportPageFooter:124 130:ReportPageHeader:124 131:ReportRectangle:124 " +
		"132:ReportTable:136 133:ReportText:124 134:StatementNode:113 135:ReportAxis:124 " +
		"136:ReportBlock:124 138:LevelAssociation:59 140:OlapSchema:141 141:DataPackage:65 " +
		"148:Prompt:75 149:PromptAnswer:77 151:Shape:61 153:Sequence:5 154:Identity:59 " +
		"155:GeneralizationRole:59 156:Repository:0 157:Folder:158 158:FolderContent:0:A " +
		"159:Content:158:A 168:ConfigurationContent:159 170:UserGroup:-1:R 176:User:-1:R 197:ElementMap:59 " +
		"199:GlossaryContent:159:R 207:FileDirectory:141 208:XmlSchema:141 209:FlatTextFile:75 " +
		"210:ConnectionElement:59 211:FlatFileDescriptor:59:A 212:SemanticMappingContent:159:R " +
		"213:Connection:0 214:ConnectionClassifier:75 215:ConnectionPackage:141 " +
		"216:StoreConnection:267 217:ConnectionFeature:77 218:Model:267:A " +
		"219:AggregationTransformation:79 220:ConnectedTransformation:79:A " +
		"221:CustomTransformation:79 236:ExpressionTransformation:79 237:FilteringTransformation:79 " +
		"238:GenericConnectedTransformation:220 239:GenericTransformation:79 " +
		"240:JoinTransformation:79 241:LookupTransformation:220 242:QueryColumn:255 " +
		"243:QueryTable:256 251:ReaderTransformation:220 252:SequenceGeneratorTransformation:220 " +
		"253:SortingTransformation:79 254:ConnectionDataSet:75 255:TransformationDataAttribute:99 " +
		"256:TransformationDataSet:75 257:CallTransformation:79 258:DiModel:80 " +
		"259:UnionTransformation:79 260:WriterTransformation:220 261:ConnectionDataAttribute:99 " +
		"262:SummaryMap:59 263:TransformationSortItem:59 264:UsedParameter:59 266:GlossaryModel:218 " +
		"267:SystemPackage:65:A 268:Term:12 278:DiDesignContent:159 283:DiRuntimeContent:159 " +
		"286:DirectoryStructureModel:218 295:StoreContent:159 298:AnyParameterContext:303 " +
		"300:ActivityStep:306:A 301:GenericStep:300 302:NamedParameterContext:303 " +
		"303:ParameterContext:59 304:ParameterDefinition:59 305:StartStep:300 306:StepElement:12:A " +
		"307:StepReference:59 308:ExternalContent:295:R 310:LogicalDataMappingContent:159:R " +
		"312:DiEmbedding:59 313:EmbeddedCallStep:300 315:ContainerStep:300 318:SqlQuery:79 " +
		"320:EmbeddedCallTransformation:79 325:DelimitedFileDescriptor:211 " +
		"326:FixedWidthFileDescriptor:211 333:QueryFilter:77 334:QueryJoin:77 335:QueryLookup:77 " +
		"336:QuerySort:59 337:QueryUnion:77 338:QuerySortItem:59 339:QueryNode:113 " +
		"343:LineageSummaryContent:159 346:JoinRelationship:59 347:JoinGroup:12 " +
		"348:MetadataOrigin:59 349:AggregationRule:59 ";

	/**
	 * These are parallel arrays indexed by code. An unlisted code keeps a null name, parent 0 and
	 * false flags, and known() rejects it through the null name.
	 */
	private static final String[] NAMES = new String[SIZE];
	private static final short[] PARENT = new short[SIZE];
	private static final boolean[] ABSTRACT = new boolean[SIZE];
	private static final boolean[] REPOSITORY = new boolean[SIZE];
	private static final Class<?>[] CLASSES = new Class<?>[SIZE];

	static {
		// trim() drops the trailing space and the " +" pattern swallows runs of spaces, so no
		// empty row reaches the parser.
		for (String row : TABLE.trim().split(" +")) {
			String[] f = row.split(":");
			short t = Short.parseShort(f[0]);
			NAMES[t] = f[1];
			PARENT[t] = Short.parseShort(f[2]);
			// Flags are tested by letter, so a row can carry A, R or both;
			// "199:GlossaryContent:159:R" sets REPOSITORY only.
			ABSTRACT[t] = f.length > 3 && f[3].indexOf('A') >= 0;
			REPOSITORY[t] = f.length > 3 && f[3].indexOf('R') >= 0;
		}
	}

	private MIRElementType() {
	}

	private static boolean known(short type) {
		// The range check comes first, so a negative code or one of 400 or more never indexes the
		// arrays.
		return type >= 0 && type < SIZE && NAMES[type] != null;
	}

	/** The class name of the element type, e.g. "StoreModel" for 2. */
	public static String getName(short type) {
		// Unknown codes come back as their digits, e.g. 28 gives "28", so the result is never
		// null.
		return known(type) ? NAMES[type] : String.valueOf(type);
	}

	public static String toString(short type) {
		return getName(type);
	}

	/** The name as a constant, e.g. "STORE_MODEL". */
	public static String toCppString(short type) {
		return toCppName(getName(type));
	}

	static String toCppName(String name) {
		// The first pass splits a lowercase letter or digit from a following capital, and the
		// second splits a run of capitals from a capitalized word: "SQLViewEntity" becomes
		// "SQLView_Entity", then "SQL_View_Entity", then "SQL_VIEW_ENTITY".
		return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1_$2").toUpperCase();
	}

	/** The name of value v of an enumeration, or the number when it has no name. */
	static String valueName(String[] names, int v) {
		return v >= 0 && v < names.length ? names[v] : String.valueOf(v);
	}

	/** The value whose name (or constant name) is text, ignoring case, or -1. */
	static byte parseValue(String[] names, String text, boolean cpp) {
		// Returns the first index whose name, or its constant form when cpp is true, equals the
		// trimmed text ignoring case; null text is compared as an empty string. With cpp true, a
		// name "StoreModel" matches the text "store_model".
		for (int i = 0; i < names.length; i++) {
			if ((cpp ? toCppName(names[i]) : names[i]).equalsIgnoreCase(text == null ? "" : text.trim())) {
				return (byte) i;
			}
		}
		return -1;
	}

	/** The code of a class name, or -1. */
	public static short getByName(String name) {
		// Scans all 400 slots with a case-sensitive match, e.g. "Folder" gives 157; a null name or
		// a name not in the table gives -1.
		for (short t = 0; t < SIZE; t++) {
			if (name != null && name.equals(NAMES[t])) {
				return t;
			}
		}
		return -1;
	}

	public static boolean isAbstract(short type) {
		return known(type) && ABSTRACT[type];
	}

	/** The SDK class of the element type (loaded and initialized), or null. */
	public static Class<?> getJavaClass(short type) {
		// Rows flagged R return null before any class lookup.
		if (!known(type) || REPOSITORY[type]) {
			return null;
		}
		if (CLASSES[type] == null) {
			try {
				// The one-argument Class.forName initializes the class, which runs its static META
				// registration; code 157 loads MITI.sdk.MIRFolder.
				CLASSES[type] = Class.forName("MITI.sdk.MIR" + NAMES[type]);
			} catch (ClassNotFoundException e) {
				// A failed lookup is not cached, so each later call for that code tries
				// Class.forName again.
				return null;
			}
		}
		return CLASSES[type];
	}

	/** True when type is ofType or one of its subclasses. */
	public static boolean isSubType(short type, short ofType) {
		// Walks parent codes upward from type; a root row's -1, or any unlisted code, ends the
		// walk. isSubType(111, 59) visits 111, 113, then 59 and returns true. An unknown type
		// returns false even when it equals ofType, and the parent chains in TABLE must not form a
		// cycle or this loop never ends.
		for (short t = type; known(t); t = PARENT[t]) {
			if (t == ofType) {
				return true;
			}
		}
		return false;
	}
}
