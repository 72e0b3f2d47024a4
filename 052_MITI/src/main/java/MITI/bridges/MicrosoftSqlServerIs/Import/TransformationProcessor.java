/*
 * Builds one DI model transformation per data flow component and links column lineage between
 * them. createPath records the paths, and createTransformation picks the kind of transformation,
 * builds its input and output data sets, and links each input column to the output column of its
 * lineage id. Because a component can be read before the component that feeds it, inputs with no
 * output column yet wait in pending until register makes that column. The three static maps hold
 * this state across calls, and pending is emptied when a path arrives while componentPath is
 * empty. Sources and destinations are then tied to store connections of the model by connect.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.MIRException;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.sdk.MIRAggregationTransformation;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRExpressionTransformation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFilteringTransformation;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRJoinTransformation;
import MITI.sdk.MIRLookupTransformation;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRSortingTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataAttribute;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.MIRUnionTransformation;
import MITI.sdk.MIRWriterTransformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * The components of the data flow (pipeline) of an SSIS package as transformations of its DI
 * model: a source reads a table, a query or a file of its connection manager, a destination
 * writes one, a derived column computes its output columns with expressions, a conditional split
 * filters, the others (lookup, union, sort, merge join, aggregate, ...) pass their columns on by
 * name. A component's input columns come from the output columns of the lineage ids they name,
 * through the paths between the components.
 */
class TransformationProcessor
{
	/** The name all cache connection managers get. */
	static final String gsvCache = "Cache Connection Manager";

	/** The paths of the current data flow: the id of an output to the id of the input it feeds. */
	static HashMap<String, String> componentPath = new HashMap<String, String>();

	/** The output columns of the current data flow made so far, by lineage id. */
	static HashMap<String, MIRElement> componentElement = new HashMap<String, MIRElement>();

	/** The input columns whose output column is not made yet, by its lineage id. */
	private static final Map<String, List<MIRFeature>> pending = new HashMap<String, List<MIRFeature>>();

	/**
	 * Records that the output of startId feeds the input of endId. When componentPath is still
	 * empty, leftover pending inputs are dropped first, so they cannot be linked to output columns
	 * registered after this point.
	 */
	static void createPath(MIRDiModel model, Element xmlPath)
	{
		if (componentPath.isEmpty())
			pending.clear();
		componentPath.put(xmlPath.getAttribute("startId"), xmlPath.getAttribute("endId"));
	}

	static MIRElement createTransformation(MIRDiDesignContent content, MIRDiModel model, Element xmlComponent) throws MIRException
	{
		// The two attributes are joined, so the contains checks below match a component kind named
		// in either of them.
		String classId = xmlComponent.getAttribute("componentClassID") + " " + xmlComponent.getAttribute("contactInfo");
		List<Element> inputs = Util.getChildElements(xmlComponent, "inputs", "input");
		List<Element> outputs = new ArrayList<Element>();
		boolean expressions = false;
		// Error outputs get no data set, but their columns still count here, so one Expression
		// property on an error output column makes expressions true.
		for (Element output : Util.getChildElements(xmlComponent, "outputs", "output"))
		{
			if (!Util.getBooleanValue(output.getAttribute("isErrorOut")))
				outputs.add(output);
			for (Element column : Util.getChildElements(output, "outputColumns", "outputColumn"))
				expressions |= !getProperty(column, "Expression").isEmpty();
		}
		MIRTransformation transformation;
		// The order of these checks decides the kind. No inputs gives a reader and no non-error
		// outputs gives a writer before the class is looked at. A conditional split stays a filter
		// even when it has expressions. MergeJoin must be tested before Merge, because "MergeJoin"
		// also contains "Merge" and would otherwise become a union.
		if (inputs.isEmpty())
			transformation = new MIRReaderTransformation();
		else if (outputs.isEmpty())
			transformation = new MIRWriterTransformation();
		else if (classId.contains("ConditionalSplit"))
			transformation = new MIRFilteringTransformation();
		else if (expressions)
			transformation = new MIRExpressionTransformation();
		else if (classId.contains("Lookup"))
			transformation = new MIRLookupTransformation();
		else if (classId.contains("MergeJoin"))
			transformation = new MIRJoinTransformation();
		else if (classId.contains("UnionAll") || classId.contains("Merge"))
			transformation = new MIRUnionTransformation();
		else if (classId.contains("Sort"))
			transformation = new MIRSortingTransformation();
		else if (classId.contains("Aggregate"))
			transformation = new MIRAggregationTransformation();
		else
			transformation = new MIRGenericTransformation();
		transformation.setName(xmlComponent.getAttribute("name"));
		transformation.setNativeType(xmlComponent.getAttribute("componentClassID"));
		transformation.setDescription(xmlComponent.getAttribute("description"));
		model.addTransformationUniqueName(transformation);

		List<MIRTransformationDataSet> inputSets = new ArrayList<MIRTransformationDataSet>();
		for (Element input : inputs)
		{
			MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
			dataSet.setName(input.getAttribute("name"));
			transformation.addInputTransformationDataSet(dataSet);
			inputSets.add(dataSet);
			for (Element column : Util.getChildElements(input, "inputColumns", "inputColumn"))
			{
				// An input column is named by cachedName when present, else by name; connect looks
				// it up again by the same rule.
				String name = column.getAttribute("cachedName").isEmpty() ? column.getAttribute("name") : column.getAttribute("cachedName");
				MIRTransformationDataAttribute feature = addColumn(model, dataSet, name, column);
				String lineageId = column.getAttribute("lineageId");
				// If the output column of this lineage id was already made, the link is made now;
				// otherwise the input waits in pending and register links it later, so the order
				// in which components are read does not matter.
				MIRElement source = componentElement.get(lineageId);
				if (source != null)
					DesignTreeProcessor.linkAttributes((MIRFeature) source, feature, null);
				else
					pending.computeIfAbsent(lineageId, k -> new ArrayList<MIRFeature>()).add(feature);
			}
		}
		List<MIRTransformationDataSet> outputSets = new ArrayList<MIRTransformationDataSet>();
		for (Element output : outputs)
		{
			MIRTransformationDataSet dataSet = new MIRTransformationDataSet();
			dataSet.setName(output.getAttribute("name"));
			transformation.addOutputTransformationDataSet(dataSet);
			outputSets.add(dataSet);
			// Each output gets one classifier map with every input data set as a source, so a
			// component with two inputs maps both of them to each output.
			MIRClassifierMap map = new MIRClassifierMap();
			map.addDestinationClassifier(dataSet);
			transformation.addClassifierMap(map);
			for (MIRTransformationDataSet input : inputSets)
				map.addSourceClassifier(input);
			// For a conditional split, the output's own condition becomes the operation of its
			// map, with FriendlyExpression preferred over Expression.
			if (transformation instanceof MIRFilteringTransformation)
				map.setOperation(getProperty(output, "FriendlyExpression", "Expression"));
			for (Element column : Util.getChildElements(output, "outputColumns", "outputColumn"))
			{
				MIRTransformationDataAttribute feature = addColumn(model, dataSet, column.getAttribute("name"), column);
				// Registering at once resolves any input columns made earlier that wait on this
				// lineage id.
				register(column.getAttribute("lineageId"), feature);
				// A column with an expression gets its own feature map holding the expression. A
				// column without one is linked to the same-named column of every input; for
				// example, output column CustomerId of a sort comes from input column CustomerId.
				// Readers have no inputs, so their columns are linked only in connect.
				String expression = getProperty(column, "FriendlyExpression", "Expression");
				if (!expression.isEmpty())
				{
					MIRFeatureMap featureMap = new MIRFeatureMap();
					featureMap.setOperation(expression);
					featureMap.addDestinationFeature(feature);
					map.addFeatureMap(featureMap);
				}
				else if (!inputSets.isEmpty())
				{
					for (MIRTransformationDataSet input : inputSets)
					{
						MIRFeature source = input.getFeature(feature.getName());
						if (source != null)
							DesignTreeProcessor.linkAttributes(source, feature, map);
					}
				}
			}
		}
		// A component without inputs is connected through its outputs and output data sets, and
		// any other through its inputs and input data sets.
		if (transformation instanceof MIRConnectedTransformation)
			connect(model, (MIRConnectedTransformation) transformation, xmlComponent,
				inputs.isEmpty() ? outputs : inputs, inputs.isEmpty() ? outputSets : inputSets);
		return transformation;
	}

	/**
	 * The store side of a source or destination: the table (OpenRowset), query (SqlCommand) or file
	 * of its connection manager, in the store connection of its name in the model; a table or file
	 * is a connection data set of the columns the component reads or writes (their external
	 * columns), mapped to or from them; a query is parsed later into them.
	 */
	private static void connect(MIRDiModel model, MIRConnectedTransformation transformation, Element xmlComponent, List<Element> xmlSets,
		List<MIRTransformationDataSet> dataSets) throws MIRException
	{
		// Only the first connection element is used, and its connectionManagerRefId is tried
		// before its connectionManagerID.
		Element xmlConnection = Util.getChildElementsFirst(xmlComponent, "connections", "connection");
		MicrosoftSqlServerIsImport.Connection connection = null;
		if (xmlConnection != null)
		{
			connection = Util.getConnectionModel(xmlConnection.getAttribute("connectionManagerRefId"));
			if (connection == null)
				connection = Util.getConnectionModel(xmlConnection.getAttribute("connectionManagerID"));
		}
		// Without a known connection manager, a warning names the transformation and it is left
		// with no store side.
		if (connection == null)
		{
			MBC_SSISDX.WRN_UNKNOWN_TRANSFORMATIONS_TYPE.log(transformation.getName());
			return;
		}
		transformation.setConnectionName(connection.getName());
		// Store connections are shared by name, so components on one connection manager reuse a
		// single connection, which takes its system and store type from the manager's model when
		// first made.
		MIRStoreConnection storeConnection = model.getStoreConnection(connection.getName());
		if (storeConnection == null)
		{
			storeConnection = new MIRStoreConnection();
			storeConnection.setName(connection.getName());
			storeConnection.setSystemType(connection.getModel().getSystemType());
			storeConnection.setStoreType(connection.getModel().getStoreType());
			model.addStoreConnection(storeConnection);
		}
		boolean reader = transformation instanceof MIRReaderTransformation;
		String accessMode = getProperty(xmlComponent, "AccessMode");
		String query = getProperty(xmlComponent, "SqlCommand");
		// A reader with access mode 2 or 3 and a non-empty SqlCommand stores the query as the
		// operation of each output's map and gets no connection data set; otherwise the table path
		// below is taken.
		if (reader && (accessMode.equals("2") || accessMode.equals("3")) && !query.isEmpty())
		{
			transformation.setUserDefinedQuery(true);
			for (MIRClassifier dataSet : dataSets)
				dataSet.getDestinationOfClassifierMap().setOperation(query);
			return;
		}
		// For store type 2 the whole connection string names the data set and no schema is taken;
		// otherwise OpenRowset names it, and with neither the component stays without a store data
		// set.
		String table = storeConnection.getStoreType() == 2 ? connection.getConnectionString() : getProperty(xmlComponent, "OpenRowset");
		if (table.isEmpty())
			return;
		// Brackets and quotes are stripped before splitting on dots, so "[dbo].[Customer]" gives
		// schema dbo and table Customer, "db.dbo.Customer" also uses its last two parts, and a
		// single name gets the empty schema.
		String[] names = table.replace("[", "").replace("]", "").replace("\"", "").split("\\.");
		String schema = storeConnection.getStoreType() == 2 || names.length < 2 ? "" : names[names.length - 2];
		MIRConnectionPackage connectionPackage = storeConnection.getConnectionPackage(schema);
		if (connectionPackage == null)
		{
			connectionPackage = new MIRConnectionPackage();
			connectionPackage.setName(schema);
			storeConnection.addConnectionPackage(connectionPackage);
		}
		MIRConnectionDataSet store = new MIRConnectionDataSet();
		store.setName(storeConnection.getStoreType() == 2 ? table : names[names.length - 1]);
		store.addConnectionPackage(connectionPackage);
		transformation.addConnectionDataSet(store);
		if (connection.getDescriptor() != null)
			transformation.addFlatFileDescriptor(connection.getDescriptor());
		// A writer uses this one map, with the store as its destination and each input data set as
		// a source. A reader instead switches to each output's own map and adds the store as that
		// map's source.
		MIRClassifierMap storeMap = new MIRClassifierMap();
		transformation.addClassifierMap(storeMap);
		if (!reader)
			storeMap.addDestinationClassifier(store);
		for (int i = 0; i < xmlSets.size(); i++)
		{
			Map<String, String> external = new HashMap<String, String>();
			for (Element column : Util.getChildElements(xmlSets.get(i), "externalMetadataColumns", "externalMetadataColumn"))
				external.put(Util.getId(column), column.getAttribute("name"));
			MIRTransformationDataSet dataSet = dataSets.get(i);
			if (reader)
				storeMap = dataSet.getDestinationOfClassifierMap();
			storeMap.addSourceClassifier(reader ? store : dataSet);
			for (Element column : Util.getChildElements(xmlSets.get(i), reader ? "outputColumns" : "inputColumns", reader ? "outputColumn" : "inputColumn"))
			{
				// Reader columns are looked up by name, writer columns by cachedName when present,
				// matching the names createTransformation gave them.
				String columnName = reader || column.getAttribute("cachedName").isEmpty() ? column.getAttribute("name") : column.getAttribute("cachedName");
				MIRFeature feature = dataSet.getFeature(columnName);
				// The store column takes the name of the external metadata column its id points
				// to, else the component column's name. Its position is the store's count before
				// adding, so columns are numbered 0, 1, 2 in the order read.
				String storeName = external.get(column.getAttribute("externalMetadataColumnId"));
				MIRConnectionDataAttribute storeColumn = new MIRConnectionDataAttribute();
				storeColumn.setName(storeName != null ? storeName : columnName);
				storeColumn.setPosition(store.getFeatureCount());
				store.addFeature(storeColumn);
				// Data runs from the store column to the output column for a reader, and from the
				// input column to the store column for a writer.
				if (feature != null)
				{
					if (reader)
						DesignTreeProcessor.linkAttributes(storeColumn, feature, storeMap);
					else
						DesignTreeProcessor.linkAttributes(feature, storeColumn, storeMap);
				}
			}
		}
	}

	/**
	 * The column's position is the data set's count before adding it. A type is added only when
	 * dataType is given, and a missing or non-numeric length or scale is read as 0.
	 */
	private static MIRTransformationDataAttribute addColumn(MIRDiModel model, MIRTransformationDataSet dataSet, String name, Element column)
	{
		MIRTransformationDataAttribute feature = new MIRTransformationDataAttribute();
		feature.setName(name);
		feature.setPosition(dataSet.getFeatureCount());
		feature.setDescription(column.getAttribute("description"));
		if (!column.getAttribute("dataType").isEmpty())
			feature.addType(Util.getType(model, "", column.getAttribute("dataType"), Util.getInt(column.getAttribute("length")),
				Util.getInt(column.getAttribute("scale"))));
		dataSet.addFeatureUniqueName(feature);
		return feature;
	}

	/** An output column made: the input columns of its lineage id made before come from it. */
	private static void register(String lineageId, MIRFeature feature)
	{
		componentElement.put(lineageId, feature);
		// remove both returns the waiting list and drops it, so each waiting input is linked once.
		// A later column with the same lineage id replaces this one in componentElement and is
		// seen only by inputs made after it.
		List<MIRFeature> waiting = pending.remove(lineageId);
		if (waiting != null)
		{
			for (MIRFeature input : waiting)
				DesignTreeProcessor.linkAttributes(feature, input, null);
		}
	}

	/** The first non-empty of the properties of a component, output or column ("properties/property"). */
	private static String getProperty(Element element, String... names)
	{
		// Names are tried in the order given, so a call with "FriendlyExpression", "Expression"
		// returns Expression only when FriendlyExpression is missing or blank; values come back
		// trimmed.
		for (String name : names)
		{
			for (Element property : Util.getChildElements(element, "properties", "property"))
			{
				if (property.getAttribute("name").equals(name) && !property.getTextContent().trim().isEmpty())
					return property.getTextContent().trim();
			}
		}
		return "";
	}
}
