package MITI.bridges.pentaho.di.graphml.parser;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRPentahoDataIntegration.MBI_PENTAHO;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The lineage graphs of Pentaho Data Integration (GraphML files, as the lineage of the Pentaho
 * metaverse writes them): nodes with their properties (the data of the node keys: type, name,
 * stepType, databaseType, path, query, ...) and the directed edges between them with their labels
 * (contains, hops_to, inputs, outputs, derives, populates, dependencyof, isreadby, writesto).
 */
public class GraphmlRepository
{
	/** A node of a graph: its id and properties. */
	public static class GraphNode
	{
		private final String id;
		private final Map<String, String> properties = new HashMap<String, String>();

		GraphNode(String id)
		{
			this.id = id;
		}

		public String getId()
		{
			return id;
		}

		/** A property of the node, "" when it has none. */
		public String getProperty(String name)
		{
			String value = properties.get(name);
			return value == null ? "" : value;
		}

		public String getType()
		{
			return getProperty("type");
		}
	}

	private final Map<String, GraphNode> nodes = new LinkedHashMap<String, GraphNode>();
	/** The edges out of each node: label and target node. */
	private final Map<GraphNode, List<Object[]>> outgoing = new HashMap<GraphNode, List<Object[]>>();
	/** The edges into each node: label and source node. */
	private final Map<GraphNode, List<Object[]>> incoming = new HashMap<GraphNode, List<Object[]>>();

	/** Reads the nodes and edges of a GraphML file into the repository. */
	public void load(File file) throws MIRException
	{
		Element root;
		try
		{
			root = MIRBridgeLib.parseXmlFile(file, MIRLogger.getLogger()).getDocumentElement();
		}
		catch (Exception e)
		{
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(file.getPath() + ": " + e.getMessage()), e);
		}
		if (!root.getLocalName().equals("graphml") && !root.getTagName().equals("graphml"))
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(file.getPath()));
		// the node keys: key id to attribute name
		Map<String, String> keys = new HashMap<String, String>();
		for (Element key : elements(root, "key"))
			keys.put(key.getAttribute("id"), key.getAttribute("attr.name").isEmpty() ? key.getAttribute("id") : key.getAttribute("attr.name"));
		for (Element node : elements(root, "node"))
		{
			GraphNode graphNode = nodes.computeIfAbsent(node.getAttribute("id"), GraphNode::new);
			for (Element data : elements(node, "data"))
			{
				String key = keys.containsKey(data.getAttribute("key")) ? keys.get(data.getAttribute("key")) : data.getAttribute("key");
				graphNode.properties.put(key, data.getTextContent().trim());
			}
		}
		for (Element edge : elements(root, "edge"))
		{
			GraphNode source = nodes.get(edge.getAttribute("source"));
			GraphNode target = nodes.get(edge.getAttribute("target"));
			String label = edge.getAttribute("label");
			for (Element data : elements(edge, "data"))
			{
				if (label.isEmpty())
					label = data.getTextContent().trim();
			}
			if (source == null)
				MBI_PENTAHO.ERR_SOURCE_NODE_IS_NOT_SUPPORTED.log(edge.getAttribute("id"));
			else if (target == null)
				MBI_PENTAHO.ERR_TARGET_NODE_IS_NOT_SUPPORTED.log(edge.getAttribute("id"));
			else
			{
				outgoing.computeIfAbsent(source, k -> new ArrayList<Object[]>()).add(new Object[] { label, target });
				incoming.computeIfAbsent(target, k -> new ArrayList<Object[]>()).add(new Object[] { label, source });
			}
		}
	}

	/** The nodes of a type, in the order read. */
	public List<GraphNode> getNodes(String type)
	{
		List<GraphNode> result = new ArrayList<GraphNode>();
		for (GraphNode node : nodes.values())
		{
			if (node.getType().equals(type))
				result.add(node);
		}
		return result;
	}

	/** The nodes an edge of a label leads to from the node, of a type ("" any). */
	public List<GraphNode> getTargets(GraphNode node, String label, String type)
	{
		return related(outgoing.get(node), label, type);
	}

	/** The nodes an edge of a label comes from into the node, of a type ("" any). */
	public List<GraphNode> getSources(GraphNode node, String label, String type)
	{
		return related(incoming.get(node), label, type);
	}

	private static List<GraphNode> related(List<Object[]> edges, String label, String type)
	{
		List<GraphNode> result = new ArrayList<GraphNode>();
		if (edges != null)
		{
			for (Object[] edge : edges)
			{
				GraphNode other = (GraphNode) edge[1];
				if (edge[0].equals(label) && (type.isEmpty() || other.getType().equals(type)))
					result.add(other);
			}
		}
		return result;
	}

	/** The descendants of a tag name (without namespace prefix), in document order. */
	private static List<Element> elements(Element parent, String name)
	{
		List<Element> result = new ArrayList<Element>();
		NodeList list = parent.getElementsByTagNameNS("*", name);
		for (int i = 0; i < list.getLength(); i++)
			result.add((Element) list.item(i));
		if (result.isEmpty())
		{
			list = parent.getElementsByTagName(name);
			for (int i = 0; i < list.getLength(); i++)
			{
				if (list.item(i).getNodeType() == Node.ELEMENT_NODE)
					result.add((Element) list.item(i));
			}
		}
		return result;
	}
}
