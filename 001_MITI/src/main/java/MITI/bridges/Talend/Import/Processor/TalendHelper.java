/*
 * Static helpers for importing Talend job files. They load an XMI file into EMF objects, and
 * search a process's element-parameter, metadata and connection lists for nodes, schemas and links
 * by UNIQUE_NAME, connector or metaname. They also build MIR classifier and feature maps, collect
 * routine names, and swap line breaks inside quoted strings for placeholders and back. Most
 * lookups compare names case-insensitively. The exceptions are the final node match in
 * findTargetNode and getFeatureByName, which are case-sensitive. getFileContents relies on
 * MIRTalendImport.fileFactory to create the resource.
 */
package MITI.bridges.Talend.Import.Processor;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.TalendVersion;
import MITI.bridges.Talend.Import.MIRTalendImport;
import MITI.messages.MIRTalend.MBI_TALEND;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObject;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.core.model.properties.PropertiesPackage;
import org.talend.core.model.properties.Property;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ConnectionTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextParameterTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.MetadataTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.NodeTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ProcessTypeImpl;
import org.talend.designer.joblet.model.JobletNode;
import org.talend.designer.joblet.model.impl.JobletProcessImpl;
import org.talend.designer.mapreduce.mapRedProperties.MapRedPropertiesPackage;
import org.talend.designer.tdqmatching.TDQMatchingPackage;
import org.talend.designer.xmlmap.model.emf.xmlmap.XmlmapPackage;
import org.talend.repository.storm.stormProperties.StormPropertiesPackage;

public class TalendHelper {
	/**
	 * Runs a depth-first traversal of root with an ObjectSearcher built from type, count and name,
	 * then returns the searcher's imvMirObject. A MIRException is printed, and whatever the
	 * searcher holds at that point is returned, which may be null.
	 */
	public static MIRObject searchMirObject(MIRObject root, short type,
			int count, String name) {
		MIRTalendImport.ObjectSearcher searcher;
		searcher = new MIRTalendImport.ObjectSearcher(type, count, name);
		try {
			root.depthTraversal(searcher);
		} catch (MIRException e) {
			e.printStackTrace();
		}
		return searcher.imvMirObject;
	}

	/**
	 * Starts from a fixed set of names, then adds the label of each routine .properties file found
	 * under the project folder. Only directories whose names contain "code" are searched, and
	 * within the first of those, only subfolders whose names contain "routines".
	 */
	public static Set<String> getRoutines(File prjFile) {
		Set<String> res = new HashSet<String>();

		res.add("DataOperation");
		res.add("DataQuality");
		res.add("DqStringHandling");
		res.add("DQTechnical");
		res.add("Mathematical");
		res.add("MDM");
		res.add("Numeric");
		res.add("Relational");
		res.add("SQLike");
		res.add("StringHandling");
		res.add("TalendDataGenerator");
		res.add("TalendDate");
		res.add("TalendString");
		res.add("String");
		res.add("Short");
		res.add("Integer");
		res.add("Byte");
		res.add("globalMap");
		res.add("UUID");
		res.add("StringUtils");
		res.add("System");

		File[] svnFolders = prjFile.listFiles(new FileFilter() {
			@Override
			public boolean accept(File pathname) {
				return (pathname.isDirectory() && pathname.getName().contains(
						"code"));
			}
		});

		// Only the first matching "code" directory is used, and File.listFiles does not guarantee
		// any order among matches.
		if (svnFolders.length > 0) {
			File[] routineFolders = svnFolders[0]
					.listFiles(new FileFilter() {
						@Override
						public boolean accept(File pathname) {
							return (pathname.isDirectory() && (pathname
									.getName().contains("routines")));
						}
					});

			getRoutineFiles(routineFolders, res);
		}

		return res;
	}

	/**
	 * Walks the given files recursively. For each .properties file it loads the content and
	 * records the label of the first Property object found. It descends into any directory whose
	 * name does not contain ".svn" or ".svnlog". Other files are ignored.
	 */
	private static void getRoutineFiles(File[] files, Set<String> routines) {
		// RECURSIVE
		for (File file : files) {
			if (!file.isDirectory()
					&& file.getName().endsWith(".properties")) {
				String routineName = "";
				// Lire le property de y recuperer le label
				EList<EObject> contentss = TalendHelper.getFileContents(file
						.getAbsolutePath());

				if (contentss != null) {
					Object obj = EcoreUtil.getObjectByType(contentss,
							PropertiesPackage.eINSTANCE.getProperty());

					if (obj instanceof Property) {
						Property prp = (Property) obj;
						routineName = prp.getLabel();
					}
				}
				
				// routineName stays empty when the file could not be read or held no Property, so
				// such files add nothing.
				if (!routineName.equals("") )
					routines.add(routineName);
			} else if (file.isDirectory() && !file.getName().contains(".svn") && !file.getName().contains(".svnlog") ) {
				getRoutineFiles(file.listFiles(),routines);
			}
		}
	}

	/**
	 * Creates a resource for the path with MIRTalendImport.fileFactory and loads it. On an
	 * IOException it logs the error and returns null, so callers must check for null.
	 */
	public static EList<EObject> getFileContents(String p)
	{
		URI uri = URI.createFileURI(p);
		XMIResourceImpl contentResource = (XMIResourceImpl) MIRTalendImport.fileFactory.createResource(uri);

		try 
		{
			//Enregistrer les package dont on a besoin
			XmlmapPackage xmlmapPackage = XmlmapPackage.eINSTANCE;
			// Reading each package's eINSTANCE initialises that EMF package and registers it.
			// Without this, objects from these namespaces in the file could not be resolved during
			// load.
			TDQMatchingPackage tdqMatchingPackage = TDQMatchingPackage.eINSTANCE;
			MapRedPropertiesPackage mapRedPropertiesPackage = MapRedPropertiesPackage.eINSTANCE;
			// Storm properties are registered only for version 5.6 or later.
			if ((TalendVersion.TalendVersionMajor>5) || (TalendVersion.TalendVersionMajor==5 && TalendVersion.TalendVersionMinor>=6))
			{
				StormPropertiesPackage stormPropertiesPackage = StormPropertiesPackage.eINSTANCE;
			}

			// Null options make the resource load with its default settings.
			Map<Object, Object> loadOptions = null;

			contentResource.load(loadOptions);

		} catch (IOException ex) {
			MBI_TALEND.ERROR_READING_FILE_CONTENTS.log(p,ex.toString());
			return null;
		}

		return contentResource.getContents();
	}
	/**
	 * Returns the value of the first ElementParameterType whose name matches nodeName
	 * case-insensitively, or "" if none matches.
	 */
	public static String findElementParameter(EList<?> list, String nodeName)
	{
		int i;
		String result = "";
		boolean found = false;

		for ( i = 0; i < list.size(); i++)
		{
			Object obj = list.get(i);

			if (obj instanceof ElementParameterType)
			{
				ElementParameterType child = (ElementParameterType)obj;
				if (child.getName().compareToIgnoreCase(nodeName) == 0)
				{
					result = child.getValue();
					// A value of the form "__NAME__" longer than 6 characters is treated as a
					// reference to another parameter and looked up recursively in the same list.
					// For example, "__SCHEMA__" resolves to the value of parameter "SCHEMA".
					// "__AB__" has exactly 6 characters, so it is returned as is.
					if ((result.length() > 6) && (result.substring(0,2).compareTo("__") == 0) && (result.substring(result.length() - 2).compareTo("__") == 0))
					{
						result = findElementParameter(list, result.substring(2,result.length() - 2));
					}
					found = true;
				}
			}

			if (found)
			{
				break;
			}
		}

		return result;
	}

	/**
	 * Returns the element-value list of the first parameter matching nodeName case-insensitively.
	 * If none matches, it returns an empty owner-less EObjectEList, so callers can iterate the
	 * result without a null check.
	 */
	public static EList<?> findElementParameters (EList<?> list, String nodeName)
	{
		int i;

		for ( i = 0; i < list.size(); i++)
		{
			Object obj = list.get(i);

			if (obj instanceof ElementParameterType)
			{
				ElementParameterType child = (ElementParameterType)obj;
				if (child.getName().compareToIgnoreCase(nodeName) == 0)
				{
					return child.getElementValue();
				}
			}
		}

		return new EObjectEList<Object>(null, null, 0);
	}

	/**
	 * Returns the index-th (0-based) MetadataTypeImpl whose connector matches case-insensitively,
	 * skipping entries with no connector. It returns null if there are fewer matches. For example,
	 * with connectors [FLOW, REJECT, FLOW], the arguments "flow" and 1 return the third entry.
	 */
	public static MetadataTypeImpl findOutputMetadataTypeImpl(EList<?> list, String connector, int index)
	{
		MetadataTypeImpl result;
		boolean found = false;
		int j,i;
		j = 0;
		result = null;

		for ( i = 0; i < list.size(); i++)
		{
			Object obj = list.get(i);
			if (obj instanceof MetadataTypeImpl)
			{
				MetadataTypeImpl child = (MetadataTypeImpl)obj;
				if (child.getConnector() != null)
				{
					if (child.getConnector().compareToIgnoreCase(connector) == 0 )
					{
						if (j == index)
						{
							result = child;
							found = true;
						}
						else
						{
							j++;
						}
					}
				}
			}

			if (found)
			{
				break;
			}
		}

		return result;
	}

	/**
	 * Collects every schema feeding node. For each connection whose target equals the node's
	 * UNIQUE_NAME, it finds the source node by UNIQUE_NAME and adds that node's metadata whose
	 * name equals the connection's metaname. Results follow connection order and can repeat. The
	 * container is cast to ProcessTypeImpl, and a null container yields an empty list.
	 */
	public static List<MetadataTypeImpl> findInputMetadataTypeImpl(NodeTypeImpl node)
	{
		String uniqueName = findElementParameter(node.getElementParameter(), "UNIQUE_NAME");
		
		List<MetadataTypeImpl> metadata = new ArrayList<MetadataTypeImpl>();
		
		ProcessTypeImpl process = (ProcessTypeImpl)node.eContainer();
		if (process != null)
		{
			EList<?> connections = process.getConnection();
			for (int i = 0; i < connections.size(); i++)
			{
				Object obj = connections.get(i);
				if (obj instanceof ConnectionTypeImpl)
				{
					ConnectionTypeImpl connection = (ConnectionTypeImpl)obj;
					if (connection.getTarget().compareToIgnoreCase(uniqueName) == 0 )
					{													
						EList<?> nodes = process.getNode();
						for (int j = 0; j < nodes.size(); j++)
						{
							Object obj2 = nodes.get(j);
							if (obj2 instanceof NodeTypeImpl)
							{	
								NodeTypeImpl child = (NodeTypeImpl)obj2;						
								if (findElementParameter(child.getElementParameter(), "UNIQUE_NAME").compareToIgnoreCase(connection.getSource()) == 0)
								{		
									EList<?> mdt = child.getMetadata();
									for (int k = 0; k < mdt.size(); k++)
									{
										Object obj3 = mdt.get(k);
										if (obj3 instanceof MetadataTypeImpl)
										{
											MetadataTypeImpl metadata_ = (MetadataTypeImpl)obj3;
											if (metadata_.getName().compareToIgnoreCase(connection.getMetaname()) == 0)
											{
												metadata.add(metadata_);
																								
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return metadata;
	}
	
	/**
	 * Counts connections whose target (source false) or source (source true) equals sourceStep.
	 * For the index-th match (0-based), it returns the metadata named by that connection's
	 * metaname on the connection's source node, in both modes. Returns null when fewer than
	 * index+1 connections match.
	 */
	public static MetadataTypeImpl findInputMetadataTypeImpl(NodeTypeImpl node, boolean source, String sourceStep, int index)
	{
		MetadataTypeImpl result;
		boolean found = false;
		MetadataTypeImpl metadata = null;
		int j = 0;
		result = null;
		ProcessTypeImpl process = (ProcessTypeImpl)node.eContainer();
		if (process != null)
		{
			EList<?> connections = process.getConnection();
			for (int i = 0; i < connections.size(); i++)
			{
				Object obj = connections.get(i);
				if (obj instanceof ConnectionTypeImpl)
				{
					ConnectionTypeImpl connection = (ConnectionTypeImpl)obj;
					if (((!source) && (connection.getTarget().compareToIgnoreCase(sourceStep) == 0 )) ||
							(source && (connection.getSource().compareToIgnoreCase(sourceStep) == 0 )) )
					{
						if (j == index)
						{        		
							
							// Moving j past index sends later matching connections to the else
							// branch. If the index-th connection yields no metadata, no other
							// connection is tried.
							j++;
							EList<?> nodes = process.getNode();
							for (int j1 = 0; j1 < nodes.size(); j1++)
							{
								Object obj2 = nodes.get(j1);
								if (obj2 instanceof NodeTypeImpl)
								{	
									NodeTypeImpl child = (NodeTypeImpl)obj2;						
									if (findElementParameter(child.getElementParameter(), "UNIQUE_NAME").compareToIgnoreCase(connection.getSource()) == 0)
									{				
										int k = 0;
										EList<?> mdt = child.getMetadata();
										for (k = 0; k < mdt.size(); k++)
										{
											Object obj3 = mdt.get(k);
											if (obj3 instanceof MetadataTypeImpl)
											{
												metadata = (MetadataTypeImpl)obj3;
												if (metadata.getName().compareToIgnoreCase(connection.getMetaname()) == 0)
												{
													result = metadata;
													found = true;
													break;
												}
											}
										}
									}
								}

								if (found)
								{
									break;
								}
							}
							
							// Fallback for joblet processes: when no regular node supplied the
							// schema, the joblet node whose UNIQUE_NAME equals the connection
							// source gives its first FLOW metadata. found is then set even if that
							// lookup returned null.
							if (result == null)
							{
								// try from joblets node !
								if (process instanceof JobletProcessImpl)
								{
									EList<?> jb_nodes = ((JobletProcessImpl)process).getJobletNodes();
									for (int l = 0; l < jb_nodes.size(); l++)
									{
										JobletNode jb_node = (JobletNode)jb_nodes.get(l);
										if (findElementParameter(jb_node.getElementParameter(), "UNIQUE_NAME").compareToIgnoreCase(connection.getSource()) == 0)
										{
											EList<?> elts = jb_node.getMetadata();
											result = findOutputMetadataTypeImpl(elts,"FLOW",0);
											found = true;
											break;
										}
									}
								}	
							}
						}
						else
						{
							j++;
						}
					}
				}

				if (found)
				{
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Returns the first connection whose source equals srcUNIQUE_NAME and whose metaname equals
	 * srcConnector, both case-insensitive. srcConnector is compared with the metaname, not the
	 * connector. Returns null for a null process or when nothing matches.
	 */
	public static ConnectionTypeImpl findConnectionTypeImpl(ProcessTypeImpl process, String srcUNIQUE_NAME, String srcConnector)
	{
		ConnectionTypeImpl result = null;
		boolean found = false;

		if (process != null)
		{
			EList<?> connections = process.getConnection();
			for (int i = 0; i < connections.size(); i++)
			{
				Object obj = connections.get(i);
				if (obj instanceof ConnectionTypeImpl)
				{
					ConnectionTypeImpl connection = (ConnectionTypeImpl)obj;
					if ((connection.getSource().compareToIgnoreCase(srcUNIQUE_NAME) == 0 ) && (connection.getMetaname().compareToIgnoreCase(srcConnector) == 0))
					{
						result = connection;
						found = true;
					}
				}

				if (found)
				{
					break;
				}
			}
		}

		return result;
	}
	
	/**
	 * Resolves the node's UNIQUE_NAME and finds its outgoing connection for srcConnector. It then
	 * returns the process node whose UNIQUE_NAME equals the connection target exactly, with case
	 * significant. Returns null if there is no such connection or node.
	 */
	public static NodeTypeImpl findTargetNode(NodeTypeImpl node, String srcConnector)
	{
		NodeTypeImpl result = null;
		ProcessTypeImpl processTypeImpl = (ProcessTypeImpl)node.eContainer();
		
		String srcUNIQUE_NAME = findElementParameter(node.getElementParameter(), "UNIQUE_NAME");
		ConnectionTypeImpl connection = findConnectionTypeImpl(processTypeImpl, srcUNIQUE_NAME, srcConnector);
		
		if (connection == null)
		{
			return null;
		}
		String uname = connection.getTarget();
		
		EList<?> nodes = processTypeImpl.getNode();
		for (int j1 = 0; j1 < nodes.size(); j1++)
		{
			Object obj2 = nodes.get(j1);
			if (obj2 instanceof NodeTypeImpl)
			{	
				NodeTypeImpl child = (NodeTypeImpl)obj2;						
				if (findElementParameter(child.getElementParameter(), "UNIQUE_NAME").compareTo(uname) == 0)
				{				
					result = child;
					break;
				}
			}
		}

		
		return result;
	}

	/**
	 * Maps input to output with one feature map per output feature. Each map also gets the input
	 * feature of the same name when one exists, so an output column with no input counterpart gets
	 * a map that has only a destination.
	 */
	public static MIRClassifierMap connectInputOutputDatasets(MIRClassifier input, MIRClassifier output)
	{
		
		MIRClassifierMap classifierMap = new MIRClassifierMap();
		classifierMap.addSourceClassifier(input);
		classifierMap.addDestinationClassifier(output);

		
		// getFeatures is cast through the raw SortedSet type so it can be iterated as MIRFeature
		// elements.
		SortedSet<MIRFeature> features = (SortedSet<MIRFeature>) (SortedSet) output.getFeatures();
		for (MIRFeature feat : features)
		{
			
			MIRFeatureMap featureMap = new MIRFeatureMap();
			featureMap.addDestinationFeature(feat);
			
			MIRFeature cf = input.getFeature(feat.getName());
			if (cf != null)
				featureMap.addSourceFeature(cf);
			classifierMap.addFeatureMap(featureMap);
		}
		return classifierMap;
	}
	
	/**
	 * Linear scan for a feature whose name equals columnName exactly, with case significant.
	 * Returns null if none matches.
	 */
	public static MIRFeature getFeatureByName(String columnName,
			MIRClassifier cls) {
		
		MIRFeature fList = null;
		
		SortedSet<MIRFeature> fetas = (SortedSet<MIRFeature>) (SortedSet) cls.getFeatures();
		
		for (MIRFeature f : fetas)
		{
			if ( f.getName().equals(columnName))
			{
				fList = f;
				break;
			}
		}
		
		
		return fList;
	}

	// Replaces line breaks inside quoted strings with placeholders
	public static String replaceRN(String value)
	{
		String result = "";
		char elem_char;
		int pos;
		boolean inString = false;
		boolean changed = true;

		// Every '"' not escaped by an odd run of backslashes toggles the in-string state. Inside a string, \r and \n become placeholders,
		// e.g. a"x\ny" becomes a"x'<carriage_return_2>'y".
		for ( pos = 0; pos < value.length(); pos++)
		{
			changed = false;
			elem_char = value.charAt(pos);

			if (elem_char =='"')
			{
				changed =  true;
				if (pos > 0)
				{
					int slashes = 0;
					// Counts the backslashes directly before the quote. In a\\"b the run is two,
					// which is even, so the quote still toggles. In a\"b the run is one, so the
					// quote is escaped and the state stays the same.
					while (pos - slashes > 0 && value.charAt(pos - slashes - 1) == '\\')
						slashes++;
					if (slashes % 2 == 1)
					{
						changed =  false;
					}
				}
			}

			if (changed)
			{
				inString = !inString;
			}

			// The toggling quote itself is copied before the state check, and line breaks outside
			// quotes pass through unchanged.
			if (inString)
			{
				if (elem_char == '\n')
				{
					result = result + "'<carriage_return_2>'";
				}
				else if (elem_char == '\r')
				{
					result = result + "'<carriage_return_1>'";
				}
				else
				{
					result = result + elem_char;
				}
			}
			else
			{
				result = result + elem_char;
			}
		}
		return result;
	}

	/**
	 * Reverses replaceRN by replacing the placeholders wherever they occur, not only inside
	 * quotes. Placeholder text already present in the original input is therefore also turned into
	 * line breaks.
	 */
	public static String replaceRNPlaceHolder(String value)
	{
		String result = "";
		result = value.replace("'<carriage_return_1>'", "\r");
		result = result.replace("'<carriage_return_2>'", "\n");
		return result;
	}

	/**
	 * For the numeric context types id_Double, id_Float, id_BigDecimal, id_Integer, id_Long and
	 * id_Short, an empty value becomes "0". For example, id_Integer with "" returns "0", while
	 * id_String with "" stays "". A whitespace-only value is not treated as empty.
	 */
	public static String setDefaultValueForNumericParam (ContextParameterTypeImpl ctx,String paramValue)
	{
		String paramType = ctx.getType();
		
		if ( (paramType.equals("id_Double") ||
				paramType.equals("id_Float") ||
				paramType.equals("id_BigDecimal") ||
				paramType.equals("id_Integer") ||
				paramType.equals("id_Long") ||
				paramType.equals("id_Short")) && paramValue.equals(""))
		{
			paramValue = "0";
		}
		
		return paramValue;
	}

}
