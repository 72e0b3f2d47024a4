/*
 * Reads SSIS package XML, from one .dtsx or package-list file or from every .dtsx in a directory,
 * and builds a MIR directory structure model from it. run sets the static shared state
 * (bridgeInstance, xmiManager, logger, lastModificationTime) and calls processRepository. That
 * method parses the input and registers connection managers from any .conmgr files beside it. It
 * then walks each package through processPackage, processPackageExecutable and processExecutables.
 * Those create a design content and DI model for each SQL, bulk insert or data flow task, plus
 * activity steps linked by precedence constraints. Connections live in a map keyed by both refId
 * and DTSID, and models are saved and deleted as soon as they are wired. The finished structure is
 * then either saved directly or handed to SsisDesignTreeProcessor.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.SAXErrorHandler;
import MITI.bridges.cache.MIMBCache;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRGenericConnectedTransformation;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.statistics.Statistics;
import MITI.util.Exec;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MicrosoftSqlServerIsImport extends JavaBridge implements MultiModelImport, ModelTest {
	
	/**
	 * Set at the start of run; MergeContent uses it to locate and load a content's model from file
	 * when that model is not in memory.
	 */
	public static MIRMixManager xmiManager = null;
	/**
	 * Set to the running instance in run, so static helpers and task processors can reach the
	 * per-run mappetObject map.
	 */
	public static MicrosoftSqlServerIsImport bridgeInstance = null;
	public static MIMBCache cache = null;
	public static String repositiryUniqueId = "";
	public static Statistics statistic = null;
	/**
	 * Maps each task's DI model to the XML executable it came from, so getVariableValue can build
	 * that model's variable data set later on demand; it is cleared when run finishes.
	 */
	public TreeMap <MIRObject, Element> mappetObject = new TreeMap<MIRObject, Element> ();
	
	/**
	 * The result tree, replaced by a new instance at the start of every processRepository call;
	 * packages with no parent folder are added at its root.
	 */
	static MIRDirectoryStructureModel directoryStructure = null;
	MIRStoreContent internalStoreContent = null;
	
	/**
	 * Set only when a variable values file exists; getVariableValue searches its parameter
	 * contexts before any variables declared in the package XML.
	 */
	private static MIRDiDesignContent defaultGlobalParamContent = null;
	public static MIRLogger logger = null;
	/**
	 * Root element of the most recently parsed file, replaced by each loadPackage call.
	 */
	public static Element pmImportRoot = null;
	public static Element pmRepositoryRoot = null;
	/**
	 * Package currently being processed; createVariables stops its upward walk over enclosing
	 * executables at this element.
	 */
	public static Element pmPackageRoot = null;
	/**
	 * Executable currently being visited in processExecutables, or null outside that loop.
	 */
	public static Element pmTaskRoot = null;
	/**
	 * Key/value pairs parsed from the miscellaneous bridge option; read through
	 * getMiscellaneousBoolean.
	 */
	private Map <String, String> miscelleniousMap = new HashMap <String, String > ();
	/**
	 * Starts as the input file's modification time and is raised by newer parameter files; new
	 * task contents are stamped with it.
	 */
	static MIRDate lastModificationTime;
	/**
	 * Fallback connection URL for connection managers whose provider matches none of the known
	 * names.
	 */
	static String defaultDbType="MICROSOFT SQL SERVER";
	final static String defaultFileType="Flat File";
	String parameterFilePathPrefix="";
	String variableFilesDir = "";
	String miscellaneous = "";
	/**
	 * Parameter contents keyed by file path; processPackage also looks up a control flow content's
	 * author value here to link project parameters.
	 */
	static HashMap<String, MIRDiDesignContent> loadedParameterModels = new HashMap<String, MIRDiDesignContent>();
	
	HashMap <String, String> aliasConnectionNames = new HashMap <String, String>(); 
	/**
	 * Each registered connection appears under its refId and, when that differs, also under its
	 * DTSID, so the same Connection can be reached by either key.
	 */
	HashMap <String, Connection> connections = new HashMap <String, Connection>(); 
	
	
	/**
	 * Replaces any earlier settings, so only the last call's arguments stay in effect.
	 */
	private void processMiscellaneous (String miscelaneuosArgument)
	{
		miscelleniousMap = Exec.getArguments (miscelaneuosArgument);
	}
	
	/**
	 * A key that is present with an empty value counts as true, so a bare flag enables an option.
	 * Any other value except TRUE or YES (in any case) gives false, e.g. "NO". The default applies
	 * only when the key is absent.
	 */
	public boolean getMiscellaneousBoolean (String key, boolean defaultValue)
	{
		String res = miscelleniousMap.get (key);
		if (res != null)
		{
			return res.isEmpty() || res.equalsIgnoreCase("TRUE") || res.equalsIgnoreCase("YES"); 
		}
		return defaultValue;
	}
	
	/**
	 * Loaded parameter files are cached by path in a static map, which run clears at its start. A
	 * repeated path returns the first content without adding it to this folder.
	 */
	static MIRDiDesignContent createParameterModel (MIRFolder folder, File parameterFileModel, MIRFolderContent parentModel) throws MIRException
	{
		MIRDiDesignContent content = loadedParameterModels.get(parameterFileModel.getPath());
		if (content != null)
		{
			return content;
		}

		content = new MIRDiDesignContent ();
		content.setName(Util.getFileName(parameterFileModel.getName()));
		content.setNativeId(parameterFileModel.getPath());
		// The file's own timestamp is recorded so the shared lastModificationTime can be raised
		// below.
		content.setLastModificationTime(new MIRDate(parameterFileModel.lastModified()));
		
		folder.addFolderContentUniqueName(content);
		
		// Keeps lastModificationTime at the newest timestamp seen; contents created later in the
		// run inherit it.
		if (lastModificationTime.compareTo(content.getLastModificationTime()) < 0)
		{			
			lastModificationTime = content.getLastModificationTime();			
		}		
		
		MIRDiModel parameterFileXML = new MIRDiModel ();
		parameterFileXML.setName (Util.getFileName(parameterFileModel.getName()));
		content.addModel(parameterFileXML);
		
		// Parses the file into the new model; parentModel is passed through as the parent context
		// for the parameters.
		new ParameterProcessor (parameterFileXML, parentModel).loadFile (logger, parameterFileModel);
		// Caching happens only after a successful load, so a file that throws here is not cached
		// and would be parsed again on the next request.
		loadedParameterModels.put (parameterFileModel.getPath(), content);
		return content;
	}
	
	/**
	 * Same load-and-cache rule as the folder overload, but the content is added at the root of the
	 * directory structure.
	 */
	static MIRDiDesignContent createParameterModel (MIRDirectoryStructureModel dds, File parameterFileModel, MIRFolderContent parentModel) throws MIRException
	{
		MIRDiDesignContent content = loadedParameterModels.get(parameterFileModel.getPath());
		if (content != null)
		{
			return content;
		}

		content = new MIRDiDesignContent ();
		content.setName(Util.getFileName(parameterFileModel.getName()));
		content.setNativeId(parameterFileModel.getPath());
		content.setLastModificationTime(new MIRDate(parameterFileModel.lastModified()));
		
		dds.addFolderContentUniqueName(content);
		
		if (lastModificationTime.compareTo(content.getLastModificationTime()) < 0)
		{			
			lastModificationTime = content.getLastModificationTime();			
		}		
		
		MIRDiModel parameterFileXML = new MIRDiModel ();
		parameterFileXML.setName (Util.getFileName(parameterFileModel.getName()));
		content.addModel(parameterFileXML);
		
		new ParameterProcessor (parameterFileXML, parentModel).loadFile (logger, parameterFileModel);
		loadedParameterModels.put (parameterFileModel.getPath(), content);
		return content;
	}
		
	/**
	 * Find-or-create by name: a second call with the same name overwrites the value rather than
	 * adding a duplicate definition.
	 */
	static MIRParameterDefinition defineParameter (MIREmbeddedCallStep ecs, String parameterName, String parameterValue)
	{
		MIRParameterDefinition pd = ecs.getParameterDefinition (parameterName);
		if (pd == null)
		{			
			pd = new MIRParameterDefinition ();
			pd.setName(parameterName);
			ecs.addParameterDefinition(pd);
		}
		
		pd.setValue (parameterValue);
		return pd;   
	}
	
	/**
	 * Same find-or-create rule applied to the parameters a DI model owns directly.
	 */
	static MIRParameterDefinition defineParameter (MIRDiModel ecs, String parameterName, String parameterValue)
	{
		MIRParameterDefinition pd = ecs.getParameterDefinition (parameterName);
		if (pd == null)
		{			
			pd = new MIRParameterDefinition ();
			pd.setName(parameterName);
			ecs.addParameterDefinition(pd);
		}
		
		pd.setValue (parameterValue);
		return pd;   
	}
	
	/**
	 * Same find-or-create rule for a call transformation's parameters.
	 */
	static MIRParameterDefinition defineParameter (MIRCallTransformation ctm, String parameterName, String parameterValue)
	{
		MIRParameterDefinition pd = ctm.getParameterDefinition (parameterName);
		if (pd == null)
		{			
			pd = new MIRParameterDefinition ();
			pd.setName(parameterName);
			ctm.addParameterDefinition(pd);
		}
		
		pd.setValue (parameterValue);
		return pd;   
	}
	
	String getVersion (MIRFolderContent parentModel)
	{
		return "";
	}
	
	void setVersion (Element parentObject, MIRModel parentModel, MIRContent mirContent)
	{

	}
	
	/**
	 * Builds a content holding one DI model, an embedding named after the task and a single
	 * embedded call step of the same name.
	 */
	void processTask (MIRFolder folder, Element element) throws MIRException
	{
		MIRDiDesignContent content = new MIRDiDesignContent ();
		 
		// The ObjectName property supplies the name used for the content, the embedding and the
		// step.
		String taskName = Util.getSSISPropertyValue(element, "ObjectName");
		
		 content.setName(taskName);
		 content.setNativeType(element.getTagName());
		 content.setLastModificationTime(lastModificationTime);
		 
		 folder.addFolderContentUniqueName(content);
		 
		 setVersion (element, null, content); 
		 
		MIRDiModel dti = new MIRDiModel ();
		dti.setName(content.getName());
		dti.setNativeType(content.getNativeType());
		content.addModel(dti);
		MIRDiEmbedding diEmbed = new MIRDiEmbedding ();
		diEmbed.setName(taskName);		
		content.addClientOfDiEmbedding(diEmbed);
		diEmbed.setNativeType(content.getNativeType());
		
		String stepName = taskName;
		
		MIREmbeddedCallStep ecs = new MIREmbeddedCallStep ();
		ecs.setName(stepName);
		dti.addActivityStep(ecs);		
	}
	
	/**
	 * Linear scan over the container's direct steps only, returning the first one whose native id
	 * equals nativeId. The result is null when the container passes neither type check or when
	 * nothing matches.
	 */
	static MIRActivityStep getAcivityStep (MIRObject container, String nativeId)
	{
		Iterator<MIRActivityStep> actStepIT = null;
		
		// Containers passing this check are treated as MIRDiModel and those passing the next as
		// MIRContainerStep; any other container leaves the iterator null.
		if (container.isInstanceOf((short) 258))
		{
			actStepIT = ((MIRDiModel)container).getActivityStepIterator();
		}
		else 
		if (container.isInstanceOf((short) 315))
		{
			actStepIT = ((MIRContainerStep)container).getActivityStepIterator();
		}
			
		
		while (actStepIT != null && actStepIT.hasNext())
		{
			
			MIRActivityStep actStep = actStepIT.next(); 		
			if (actStep.getNativeId().equals(nativeId))
			{
				return actStep;
			}
		}
		return null; 
		
	}
	
	/**
	 * Adds nothing when the container passes neither type check, so a step created for such a
	 * parent is left unattached.
	 */
	static void AddAcivityStep (MIRObject container, MIRActivityStep actStep)
	{
		if (container.isInstanceOf((short) 258))
		{
			((MIRDiModel)container).addActivityStep(actStep);
		}
		else 
		if (container.isInstanceOf((short) 315))
		{
			((MIRContainerStep)container).addActivityStep (actStep);
		}
			
	}	
	
	/**
	 * Delegates to the container's own lookup by native id instead of scanning; other container
	 * types give null.
	 */
	static MIRActivityStep GetActivityStep (MIRObject container, String nativeId)
	{
		
		if (container.isInstanceOf((short) 258))
		{
			return ((MIRDiModel)container).getActivityStep(nativeId);
		}
		else 
		if (container.isInstanceOf((short) 315))
		{
			return ((MIRContainerStep)container).getActivityStep(nativeId);
		}
		return null;
		
	}
	
	/**
	 * Turns the DTS:DataType code of a variable value into a type name for Util.getType. For
	 * example code 3 gives "i4", and codes 8 and 129 both give "str". Unlisted codes give "".
	 */
	String convertDTSEnumToDBType (int typeId)
	{
		switch (typeId)
		{
		case 0:	return "DBNull";
		case 2:	return "i2";
		case 3:	return "i4";
		case 4:	return "r4"; 
		case 5: return "r8";
		case 6: return "cy";
		case 7: return "date";
		case 8: return "str";
		case 11: return "bool";
		case 14: return "decimal"; 
		case 16: return "i1";
		case 17: return "ui1";
		case 18: return "ui2";
		case 19: return "ui4";
		case 20: return "i8"; 
		case 21: return "ui8";
		case 64: return "file timestamp"; 
		case 129: return "str";
		case 130: return "wstr";
		case 131: return "numeric"; 
		case 133: return "dbDate"; 
		case 134: return "dbTime"; 
		case 135: return "dbTimeStamp";
		case 301: return "image"; 
		case 302: return "text";
		case 303: return "ntext"; 
		}
		return ""; 
	}
	
	/**
	 * Resolves a variable's value in a fixed order, and the first definition found wins. The order
	 * is: the child context named after the model, inside the project context named after the
	 * enclosing Package content; then that project context; then the global definitions of the
	 * parameter file. After those come the model's variable data set, matched by its
	 * namespace-qualified name such as "User::Query". An unresolved name gives "".
	 */
	public String getVariableValue (MIRDiModel parent, String variableName)
	{
		MIRParameterDefinition variable = null;
		if (defaultGlobalParamContent != null)
		{
			// The context key is the name of the nearest enclosing content whose native type is
			// Package.
			MIRParameterContext projParams = ((MIRDiModel)defaultGlobalParamContent.getModel()).getParameterContext(Util.getParentContent("Package", parent.getContent ()).getName());
			if (projParams != null)
			{
				MIRParameterContext packageParams = projParams.getChildParameterContext(parent.getName());
				if (packageParams != null)
				{
					variable = packageParams.getParameterDefinition(variableName); 
				}
				if (variable == null)
				{
					variable = projParams.getParameterDefinition(variableName);
				}
			}
			
			// Global definitions are consulted even when no project context matched the package
			// name.
			if (variable == null)
				variable = ((MIRDiModel)defaultGlobalParamContent.getModel()).getParameterDefinition(variableName);
			
			if (variable != null)
				return variable.getValue(); 
		}
		
		
		MIRConnectionDataSet vars = parent.getVariableConnectionDataSet();
		if (vars == null)
		{
			// Only models registered in mappetObject can have their variables built here; a
			// MIRException is printed and the lookup goes on with whatever vars holds.
			Element xmlTask = mappetObject.get(parent); 
			if (xmlTask != null)
				try {
					vars = Util.getVariableDataSet(parent);
					createVariables (mappetObject.get(parent), vars);
				} catch (MIRException e) { 
					e.printStackTrace();
				}
		}
		
		if (vars != null)
		{
			// Feature names include the namespace prefix added by createVariables, so the caller
			// must pass the qualified name.
			for (MIRFeature  f : vars.getFeatures())
			{
				if (f.getName().equals(variableName))						
					return ((MIRConnectionDataAttribute)f).getInitialValue();
			}
		}
		return "";
	}	
	
	/**
	 * Adds the variables declared on xmlExecutable to vars, then recurses into each enclosing
	 * DTS:Executable. Inner declarations are therefore added first, and an outer variable with the
	 * same qualified name is skipped as a duplicate. The recursion ends when no enclosing
	 * executable is found.
	 */
	void createVariables (Element xmlExecutable, MIRConnectionDataSet vars)
	{
		for (Element xmlVar : Util.getSSISElements(xmlExecutable, "DTS:Variables", "DTS:Variable"))
		{
			MIRConnectionDataAttribute var = new MIRConnectionDataAttribute ();
			Util.setNamesAndDescriptions(xmlVar, var);
			String variableNameSpace = Util.getSSISPropertyValue(xmlVar, "Namespace");
						
			StringBuilder variableName = new StringBuilder (var.getName());			
			Element xmlParent = xmlExecutable;
			// The logical name becomes Namespace::Name, which is what getVariableValue compares
			// against; an empty namespace leaves the bare name.
			if (!variableNameSpace.isEmpty())
				var.setName(variableNameSpace + "::" + var.getName());
			boolean duplicateVariable = false; 
			// Duplicates are detected by qualified name against every feature already in the set,
			// including those added by earlier recursion levels.
			for (MIRFeature f : vars.getFeatures())
			{
				if (var.getName().equals(f.getName()))
				{
					duplicateVariable = true;
					break;
				}
				
			}
			if (!duplicateVariable)
			{
				Element xmlVarValue = Util.getElementsFirst(xmlVar, "DTS:VariableValue");
				if (xmlVarValue != null)
				{
					// A variable without a DTS:VariableValue child is still added, but with no
					// initial value and no type.
					int varType = Util.getInt(xmlVarValue.getAttribute("DTS:DataType"));
					var.setInitialValue(xmlVarValue.getTextContent());
					var.addType (Util.getType (vars.getRootModel(), "", convertDTSEnumToDBType (varType), 0, 0));
				}							
				
				// physical name is prefixed with the names of all enclosing executables up to the package
				while (xmlParent != null && xmlParent != pmPackageRoot)
				{
					// Example: variable Count in namespace User, declared on task Load inside
					// sequence Seq of package Pkg. The loop gives "Load::Count", then
					// "Seq::Load::Count", and stops at Pkg; the insert below makes
					// "User::Seq::Load::Count".
					String executableName = Util.getSSISPropertyValue(xmlParent, "ObjectName");
					variableName.insert (0, executableName + "::");
					xmlParent = Util.getParentElement(xmlParent, "DTS:Executable");
				}
				
				// The namespace is prefixed even when it is empty, so such a physical name begins
				// with "::".
				variableName.insert (0, variableNameSpace + "::");
				var.setPhysicalName(variableName.toString());
				vars.addFeature(var);
			}
		}
		
		Element xmlParent = Util.getParentElement(xmlExecutable, "DTS:Executable");
		
		if (xmlParent !=null)
		{
			createVariables (xmlParent, vars);
			Util.getParentElement(xmlParent, "DTS:Executable");
		}		
	}
	
    <T extends MIRElement> void processExecutables (Element xmlParent, MIRDiDesignContent diDesignContent, MIRFolder folder, T parentObject) throws MIRException 
    {    	
		// Each child executable of xmlParent may get its own task content when enabled and of a
		// known type. It gets a step in parentObject when it has a name, and an embedding that
		// links its content to diDesignContent. After all children, the precedence constraints at
		// this level are turned into step references.
		for (Element xmlExecutable : Util.getSSISElements (xmlParent, "DTS:Executables", "DTS:Executable"))
		{			
			
			String executableName = Util.getName(xmlExecutable); 
			// The DTSID property is preferred and DTS:refId is the fallback; the value becomes the
			// step's native id, which the precedence constraints below refer to.
			String executableDtsId = Util.getSSISPropertyValue(xmlExecutable, "DTSID", "DTS:refId");
			String executableType = Util.getSSISPropertyValue(xmlExecutable, "ExecutableType");
			MIRDiDesignContent newDiDesignContent = null;
			String flagDisabled = Util.getSSISPropertyValue (xmlExecutable, "Disabled");			
			boolean enabled = true;
			
			// Disabled counts as true when the boolean helper accepts it or when it is "-1". A
			// disabled executable gets no content but still gets a step marked disabled.
			if (Util.getBooleanValue(flagDisabled) || flagDisabled.equals("-1"))
				enabled = false;
			
			// Records the executable being visited; nested calls overwrite it, and each level
			// clears it when it finishes.
			pmTaskRoot = xmlExecutable; 
			if (enabled)
			{			
				if (executableType.contains("ExecuteSQLTask"))
				{				
					newDiDesignContent = processExecSqlTask (folder, xmlExecutable);
				}
				else
				if (executableType.contains("BulkInsertTask"))
					{				
						newDiDesignContent = processBulkInsertTask (folder, xmlExecutable);
					}
					else		
						// data flow tasks are identified by name or by one of their class ids
						if (executableType.contains("Pipeline") || 
								executableType.contains ("{C3BF9DC1-4715-4694-936F-D3CFDA9E42C5}") ||
								executableType.contains ("{E3CFBEA8-1F48-40D8-91E1-2DEDC1EDDD56}") ||
								executableType.contains ("{5918251B-2970-45A4-AB5F-01C3C588FE5A}")
								)
						{
							newDiDesignContent = processDataFlow (folder, xmlExecutable);
						}				
			}
							
			// Executables without a name get no step, though a content built for them is still
			// embedded below.
			if (executableName.isEmpty() == false)
			{			
		
				// The step's native type comes from the task content when one was built; otherwise
				// it is derived from ExecutableType below.
				String dtsTaskName = newDiDesignContent != null ? newDiDesignContent.getNativeType() : ""; 
				if (dtsTaskName.isEmpty())
				{
					if (executableType.contains("Pipeline") || 
							executableType.contains ("{C3BF9DC1-4715-4694-936F-D3CFDA9E42C5}") ||
							executableType.contains ("{E3CFBEA8-1F48-40D8-91E1-2DEDC1EDDD56}") ||
							executableType.contains ("{5918251B-2970-45A4-AB5F-01C3C588FE5A}")
							)
					{
						dtsTaskName = "DataFlowTask"; 
					}
					else
					{						
						if (executableType.startsWith ("SSIS.ExecutePackageTask"))
						{
							dtsTaskName = "ExecutePackageTask";
						}
						else 
						{								
							// Takes the text before the first comma and keeps its last
							// dot-separated segment, e.g. "A.B.ScriptTask, SomeAssembly" gives
							// "ScriptTask".
							String [] executableTypeData = executableType.split (",")[0].split("\\.");
							dtsTaskName = executableTypeData[executableTypeData.length-1];
						}							
					}										
				}				 

				// Sequence and loop containers become a MIRContainerStep with a child folder of
				// the same name. Their children are processed into that step and folder, so
				// constraints inside the container resolve among its own steps.
				if (executableType.contains("STOCK:SEQUENCE") || 
					executableType.contains("STOCK:FORLOOP") ||
					executableType.contains("STOCK:FOREACHLOOP"))
				{
					MIRContainerStep containerStep = new MIRContainerStep ();
					containerStep.setName(executableName);
					containerStep.setNativeType(executableType.replace("STOCK:", ""));
					containerStep.setNativeId(executableDtsId);
					
					// The step must be attached before recursing, so its getParent chain reaches
					// the DI model when nested embeddings are named.
					AddAcivityStep (parentObject, containerStep); 					
					MIRFolder childFolder = new MIRFolder ();
  					childFolder.setName(executableName);
					childFolder.setNativeType(containerStep.getNativeType());
					
					folder.addFolderContentUniqueName(childFolder, '_');
					processExecutables (xmlExecutable, diDesignContent, childFolder, containerStep);
				}
				else
				{
					MIREmbeddedCallStep ecs = new MIREmbeddedCallStep ();
					ecs.setName(executableName);
					ecs.setNativeType(dtsTaskName);
					ecs.setNativeId(executableDtsId);
					ecs.setDisabled(!enabled);
					
					AddAcivityStep (parentObject, ecs); 
	
				}
			}
										
			// The embedding name is the step path below the DI model. For example, task Load
			// inside sequence Seq gives "Seq/Load", because the walk inserts each parent's name
			// until it reaches an object that passes the DI model check.
			if (newDiDesignContent != null)
			{	
				MIRObject parent = parentObject; 
				StringBuilder diEmbeddingname = new StringBuilder (executableName);
				
				while (parent != null && !parent.isInstanceOf((short) 258))
				{
					diEmbeddingname.insert(0, parent.getName() + "/");
					parent = parent.getParent();
				}
				
				MIRDiEmbedding diEmbed = new MIRDiEmbedding ();				
				diEmbed.setName(diEmbeddingname.toString());
				diEmbed.setNativeType(newDiDesignContent.getNativeId());
				// The package's control flow content is the client and the task content is the
				// supplier.
				diEmbed.addClientDiDesignContent(diDesignContent);
				diEmbed.addSupplierDiDesignContent(newDiDesignContent);
				
				// Variables are built from the XML only when no earlier getVariableValue call has
				// already created the set, such as a SQL task whose statement comes from a
				// variable.
				if (((MIRDiModel)newDiDesignContent.getModel()).getVariableConnectionDataSet() == null)
				{
					MIRConnectionDataSet vars = Util.getVariableDataSet((MIRDiModel)newDiDesignContent.getModel());
					createVariables (xmlExecutable, vars);
				}		
				
				// The task model is saved and deleted as soon as it is wired, so it is not kept in
				// memory for the rest of the import.
				Util.saveAndDeleteModel(newDiDesignContent.getModel());
				processExecutables (xmlExecutable, diDesignContent, folder, parentObject);
			}			
		}
			
			// Constraints come in two shapes: DTS:From/DTS:To attributes, or nested DTS:Executable
			// elements with IDREF, where DTS:IsFrom "-1" marks the source and any other entry
			// marks the target.
			for (Element xmlPrecedenceConstraint : Util.getSSISElements(xmlParent, "DTS:PrecedenceConstraints", "DTS:PrecedenceConstraint"))
			{				
				String ref1 = xmlPrecedenceConstraint.getAttribute("DTS:From");
				String ref2 = xmlPrecedenceConstraint.getAttribute("DTS:To");				
		
				if (ref1.isEmpty())
				{
					for (Element xmlRefIds : Util.getElements(xmlPrecedenceConstraint, "DTS:Executable"))
					{
						String ref = xmlRefIds.getAttribute("IDREF"); 
						if (xmlRefIds.getAttribute("DTS:IsFrom").equals("-1"))
						{
							ref1 = ref;
						}
						else
						{
							ref2 = ref;
						}							
					}
				}
				
				// Both ends are looked up only among parentObject's direct steps, so a constraint
				// whose ids are not found there creates no link.
				if (!ref1.isEmpty() && !ref2.isEmpty()) 
				{
					MIRActivityStep pred = getAcivityStep (parentObject, ref1); 
					MIRActivityStep succ = getAcivityStep (parentObject, ref2);
	
					if (pred != null && succ != null)
					{						
						// The reference is tied to both steps through the add calls and is not
						// stored anywhere else here.
						MIRStepReference stepFlow = new MIRStepReference ();
						stepFlow.addPredecessorStepElement(pred);
						stepFlow.addSuccessorStepElement (succ);
					}
				}
			}		
		// Cleared at the end of every level, so after a nested call returns it stays null until
		// the next executable at the outer level.
		pmTaskRoot = null;
    }
	
	/**
	 * Creates the executable "Control Flow" content and its DI model in the package folder, then
	 * fills the model with steps via processExecutables. The content's folder receives the task
	 * contents, and processPackage reads the returned content's author.
	 */
	MIRDiDesignContent processPackageExecutable (MIRFolder folder, Element xmlExecutable) throws MIRException
	{
		MIRDiDesignContent content = new MIRDiDesignContent ();
		content.setExecutable(true);
		content.setNativeType("ControlFlow"); 
		content.setName("Control Flow"); 
		content.setLastModificationTime(lastModificationTime);
		
		folder.addFolderContentUniqueName(content); 
		
		setVersion (xmlExecutable, null, content);
		
		MIRDiModel dti = new MIRDiModel ();
		dti.setName(content.getName());
		dti.setNativeType(content.getNativeType());
		content.addModel(dti);
		processExecutables (xmlExecutable, content, content.getFolder(), dti);
				
		return content;
	}
	
	/**
	 * Holds one connection manager. It works out the name, database name, store type and
	 * connection URL, then builds the store content through Util.getConnectionModel. Instances are
	 * built either from XML or from explicit values.
	 */
	public class Connection
	{
		private String id = "";
		private String dtsId = "";
		private String name = "";
		private String connectionString = "";
		private String dbName = "";
		private String description = "";
		private Element element;
		/**
		 * True only for a cache connection whose UseFile setting is non-empty and not "0";
		 * getDbName(String) then uses the connection string in the name.
		 */
		private boolean cacheFile = false;
				
		/**
		 * Stays null when the XML constructor finds no name; processConnectionManager discards
		 * such connections.
		 */
		private MIRStoreContent content;
		
		public Connection (Element element, String packageName)
		{
			this.element = element;
			createConnection (packageName);
		}
		
		/**
		 * Builds the content at once from the given values, with the alias as the connection name.
		 */
		public Connection (String id, String dtsId, String alias, String connectionString, String dbName, String description, String connectionUrl, byte storeType, String subType)
		{
			this.id = id;
			this.dtsId = dtsId;
			this.connectionString = connectionString;
			this.dbName = dbName;
			this.description = description;
			
			this.name = alias;
			this.content = Util.getConnectionModel (alias, connectionUrl, storeType, subType);
			this.content.setDescription(description);
			this.content.getModel().setComment (connectionString);
			this.content.getModel().setStereotype(this.dbName);
			this.content.getModel().setDescription (description);
		}
		
		/**
		 * Derives every field from the XML in order: identity, store type, connection string, then
		 * a branch chosen by CreationName that sets dbName and the connection URL. Cache
		 * adjustments and "Unknown" defaults follow, and the content is created last.
		 */
		private void createConnection (String packageName)
		{
			String name = Util.getSSISPropertyValue (element, "ObjectName"); 
			this.name = name;
			this.description = Util.getSSISPropertyValue(element, "Description");
			this.id = element.getAttribute ("DTS:refId");
			this.dtsId = Util.getSSISPropertyValue (element, "DTSID");
			
			// Managers without DTS:refId are keyed by their DTSID instead.
			if (this.id.isEmpty())
				this.id = dtsId;
			
			String creationName = Util.getSSISPropertyValue (element, "CreationName");
			// Starts at 0 and becomes 2 for creation names containing FILE or for file-backed
			// caches; it is passed on to Util.getConnectionModel.
			byte storeType = 0;
			String connectionUrl = MicrosoftSqlServerIsImport.defaultDbType;
			
			boolean isExcel = creationName.toUpperCase().contains("EXCEL"); 
			boolean isCache = creationName.toUpperCase().contains("CACHE");
			String subType = "";
			String server = "";			
			
			if (creationName.contains("FILE"))
			{
				storeType = 2;
			}
							
			Element xmlConnectionManager = Util.getChildElementsFirst (element, "DTS:ObjectData", "DTS:ConnectionManager");
			if (xmlConnectionManager != null)
			{
				this.connectionString = Util.getSSISPropertyValue (xmlConnectionManager,"ConnectionString", "DTS:ConnectionString");
				if (isCache)
				{
					// Every cache connection takes the shared TransformationProcessor.gsvCache
					// name, which getDbName(String) checks for.
					this.name = TransformationProcessor.gsvCache;
					
					String fileCache = Util.getSSISPropertyValue (xmlConnectionManager,"UseFile", "DTS:UseFile");
					if (!fileCache.isEmpty() && !fileCache.equals("0"))
					{
						storeType = 2;
						cacheFile = true;
					}
				}
			}						
			
			if (isExcel)
			{							
				// For Excel only the Data Source value is kept as the connection string.
				this.connectionString = Util.parseConnectionString(connectionString, "Data Source");
				subType = "Excel";				
			}
			else			
			if (creationName.contains("OLEDB") || 
					creationName.contains("ADO.NET") || 
					creationName.contains("ADO.NET") || 
					creationName.contains("MSOLAP") || 
					creationName.contains("ODBC"))
			{				
				// Example: "Provider=SQLNCLI11;Data Source=srv;Initial Catalog=Sales" with
				// ObjectName Conn. The provider contains SQL, so the URL is MICROSOFT SQL SERVER,
				// and the name becomes "Conn#SALES" because the catalog is upper-cased below.
				server = Util.parseConnectionString(this.connectionString, "Data Source");
				this.dbName = Util.parseConnectionString (this.connectionString, "Initial Catalog");
				if (creationName.toUpperCase().contains("ODBC.ODBCCONNECTION"))
				{
					connectionUrl = "ODBC";
				}
				else
				{				
					// Provider checks run in order, so a provider containing both SQL and ORA is
					// taken as SQL Server.
					String provider = Util.parseConnectionString (this.connectionString, "Provider").toUpperCase();
					if (provider.contains("SQL"))
					{
						connectionUrl = "MICROSOFT SQL SERVER";
					}
					else
					if (provider.contains("ODBC"))
						connectionUrl = "ODBC"; 
					else
					if (provider.contains("ORA"))
						connectionUrl = "ORACLE";
					else
					if (provider.contains("DB2"))
						connectionUrl = "DB2/CS";
					else
						connectionUrl = MicrosoftSqlServerIsImport.defaultDbType;
				}
				
				// SQL Server database names are compared case-insensitively
				boolean caseSensitive = true;
				if (connectionUrl.equals("MICROSOFT SQL SERVER"))
					caseSensitive = false;
				if (!this.name.isEmpty())
					this.name += "#" + (caseSensitive ? this.dbName : this.dbName.toUpperCase());
			}
			else
			if (creationName.contains("FLATFILE"))
			{
				server = "LocalHost";
				this.dbName = this.connectionString;							
				connectionUrl = "FILE";
			}
			else
			if ((creationName.contains("FILE")) || storeType == 2)
			{
				if (!this.connectionString.isEmpty())
				{
					try 
					{
						Path dir = Paths.get(this.connectionString);
						server = "LocalHost";
						this.dbName = dir.getParent () == null ? "" : dir.getParent ().toString ();
					}
					catch (Exception e)
					{	
						MBC_SSISDX.ERROR_MSG.log(e.getMessage());
					}
					connectionUrl = "FILE";  
				}
			}
			else
			{
				server = "Unknown";
				this.dbName = "Unknown";
			}
			
			// A cache's dbName becomes "[Pkg]." followed by either "[connection string]" for file
			// caches, with store type and URL reset to defaults, or the manager's ObjectName. With
			// an empty package name the suffix is appended to the value set above.
			if (isCache)
			{
				if (!packageName.isEmpty())
				{
					this.dbName = "[" + packageName + "].";
				}
				
				if (storeType == 2)
				{
					this.dbName += "[" + this.connectionString + "]"; 
					storeType = 0;
					connectionUrl = MicrosoftSqlServerIsImport.defaultDbType;
				}
				else
				{
					// This uses the local ObjectName, not this.name, which already holds the cache
					// name.
					this.dbName += name;
				}
			}
			
			if (server.isEmpty())
				server = "Unknown";
			if (this.dbName.isEmpty())
				this.dbName = "Unknown";
				
			// No content is built for an unnamed manager, which keeps it out of the connections
			// map.
			if (!this.name.isEmpty())
			{
				this.content = Util.getConnectionModel (this.name, connectionUrl, storeType, subType);
				this.content.setDescription(description);
				this.content.getModel().setComment (connectionString);
				this.content.getModel().setStereotype(this.dbName);
				this.content.getModel().setDescription(description);
			}			
		}
		
		/**
		 * Format Delimited (any case) gives a delimited descriptor and anything else a fixed-width
		 * one; code page and data rows to skip are copied in both cases.
		 */
		private MIRFlatFileDescriptor createFlatFileDescriptor (Element xmlConnectionManager)
		{
			MIRFlatFileDescriptor descriptor = null;
			
			if (Util.getSSISPropertyValue (xmlConnectionManager, "Format").equalsIgnoreCase("Delimited"))
			{
				descriptor = new MIRDelimitedFileDescriptor ();
			}
			else
			{
				descriptor = new MIRFixedWidthFileDescriptor ();
			}								
			
			descriptor.setCodePage (Util.getSSISPropertyValue (xmlConnectionManager, "CodePage"));				
			descriptor.setFirstRowsToSkip(Util.getInt (Util.getSSISPropertyValue (xmlConnectionManager, "DataRowsToSkip")));
			
			if (descriptor.isInstanceOf((short) 325))
			{
				// Only the first flat file column supplies the delimiter; the CR, LF and tab
				// escapes are replaced by placeholders before the hex conversion.
				Element xmlFlatFileColumn = Util.getSSISElementsFirst (xmlConnectionManager, "DTS:FlatFileColumns", "DTS:FlatFileColumn");
				MIRDelimitedFileDescriptor delimDescriptor = (MIRDelimitedFileDescriptor)descriptor;
				if (xmlFlatFileColumn != null)
				{
					delimDescriptor.setDelimiter(Util.convertHexToString(Util.getSSISPropertyValue (xmlFlatFileColumn, "ColumnDelimiter")
																.replaceAll("_x000D_", "{CR}")
																.replaceAll("_x000A_", "{LF}")
																.replaceAll("_x0009_", "{TAB}") 
																));
				}
			}
				
			return descriptor;
		}
		
		public String getId()
		{
			return id;
		}
		
		public String getDtsId()
		{
			return dtsId;
		}
		
		public String getConnectionString()
		{
			return connectionString;
		}
		
		public String getDbName()
		{
			return dbName;
		}
		
		/**
		 * For the cache connection the name is rebuilt with the given schema. For example schema
		 * Pkg on a non-file cache gives "[Pkg]." plus the cache name; other connections return the
		 * stored dbName.
		 */
		public String getDbName (String schemaName)
		{
			if (this.name.equals(TransformationProcessor.gsvCache))
			{
				String dbName = "";								
				if (!schemaName.isEmpty())
				{
					dbName = "[" + schemaName + "].";
				}
				else
				{
					dbName = "";
				}
				
				if (cacheFile)
				{
					dbName += "[" + connectionString + "]";
				}
				else
				{
					dbName += this.name;
				}
				return dbName; 
			}
			else
			{
				return this.dbName;
			}
		}
		
		public String getDescription ()
		{
			return this.description;
		}
		
		public String getName()
		{
			return name;
		}
		
		/**
		 * Assumes content is set, which the XML constructor guarantees only for named managers.
		 */
		public MIRStoreModel getModel ()
		{
			return  (MIRStoreModel)content.getModel();
		}
		
		public MIRStoreContent getContent ()
		{
			return content;
		}
		
		/**
		 * Returns null unless the store type is 2. In that case the descriptor is read from the
		 * manager XML, with a fixed-width one when no ConnectionManager data is present.
		 */
		public MIRFlatFileDescriptor getDescriptor ()
		{
			MIRFlatFileDescriptor descriptor = null;
			
			if (content != null)
			{
				MIRStoreModel store = (MIRStoreModel) content.getModel();
				if (store.getStoreType() == 2)
				{
					Element xmlConnectionManager = Util.getChildElementsFirst (element, "DTS:ObjectData", "DTS:ConnectionManager");
					if (xmlConnectionManager != null)
					{
						descriptor = createFlatFileDescriptor (xmlConnectionManager);
					}
					else
					{
						descriptor = new MIRFixedWidthFileDescriptor ();	
					} 
				}
			}			
			return descriptor;
		}
	}
	
	/**
	 * The connection is stored under refId and also under DTSID when that differs. A later manager
	 * with the same key replaces the earlier one, so a package's own manager overrides an external
	 * .conmgr with the same id.
	 */
	void processConnectionManager (Element xmlConnectionManager, String packageName) throws MIRException
	{		
		Connection connection = new Connection (xmlConnectionManager, packageName); 
		
		if (connection.getContent() != null)
		{						
			connections.put(connection.getId(), connection);
			if (!connection.getDtsId().isEmpty() && !connection.getId().equals(connection.getDtsId()))
				connections.put(connection.getDtsId(), connection);
		}
	}
	
	/**
	 * pmPackageRoot is set before anything else because createVariables stops its upward walk
	 * there. Connection managers are registered before the executables that resolve them. The
	 * package's folder goes into parentFolder, or at the root when it is null.
	 */
	void processPackage (MIRFolder parentFolder, Element xmlPackage) throws MIRException
	{ 
		pmPackageRoot = xmlPackage;
		MIRFolder folder = new MIRFolder ();
		folder.setName(Util.getSSISPropertyValue(xmlPackage, "ObjectName"));
		folder.setNativeType("Package");
		if (parentFolder == null)
			directoryStructure.addFolderContentUniqueName(folder);
		else
			parentFolder.addFolderContentUniqueName(folder);
		
		for (Element xmlConnectionManager : Util.getSSISElements(xmlPackage, "DTS:ConnectionManagers", "DTS:ConnectionManager"))
		{
			processConnectionManager (xmlConnectionManager, folder.getName());
		}
			
		// Each package folder gets its own internal store with a Task Variables schema holding one
		// Variables DataSet table.
		MIRStoreModel store = Util.getInternalStoreModel(folder, "Internal SSIS Variables Store", (byte)0, "");
		
		MIRDatabaseSchema schema = new MIRDatabaseSchema (); 
		schema.setName("Task Variables");
		store.addDataPackage (schema);
		
		MIRClass table = new MIRClass ();
		table.setName("Variables DataSet");
		table.setPhysicalName("Variables DataSet");
		
		schema.addNamespaceElement(table);
				
		// A non-empty author on the control flow content is used as a key into
		// loadedParameterModels to attach project parameters, and is then cleared.
		MIRDiDesignContent content = processPackageExecutable(folder, xmlPackage);
		String modelast = content.getAuthor();
		
		if (!modelast.isEmpty())
		{
			MIRDiDesignContent projectParameter = loadedParameterModels.get(modelast);
			if (projectParameter != null)
			{
				projectParameter.addParameterOfDiDesignContent(content);
			}														
			
			content.setAuthor("");
		}
		
		
	}	
	
	/**
	 * Builds the content and its DI model, registers the model for variable lookup and adds one
	 * generic transformation named BulkInsert.
	 */
	MIRDiDesignContent processBulkInsertTask (MIRFolder folder, Element xmlBulkInsertTask) throws MIRException
	{
		MIRDiDesignContent bulkInsertTask = new MIRDiDesignContent ();
		bulkInsertTask.setLastModificationTime(lastModificationTime);
		bulkInsertTask.setNativeType("BulkInsertTask");
		bulkInsertTask.setExecutable(true);
		
		Util.setNamesAndDescriptions (xmlBulkInsertTask, bulkInsertTask);
		folder.addFolderContentUniqueName(bulkInsertTask, '_');
		
		setVersion (xmlBulkInsertTask, null, bulkInsertTask);
		
		MIRDiModel store = new MIRDiModel ();
		store.setNativeType(bulkInsertTask.getNativeType());
		Util.setNamesAndDescriptions (xmlBulkInsertTask, store);
		bulkInsertTask.addModel(store);
		bridgeInstance.mappetObject.put(store, xmlBulkInsertTask);
		
		MIRGenericConnectedTransformation tran = new MIRGenericConnectedTransformation ();
		tran.setName("BulkInsert");
		
		store.addTransformation(tran);
		store.setNativeType(bulkInsertTask.getNativeType());
		
		Element xmlBulkInsertTaskData = Util.getChildElementsFirst (xmlBulkInsertTask, "DTS:ObjectData", "BulkInsertTask:BulkInsertTaskData");
		if (xmlBulkInsertTaskData != null)
		{				
		}		
		return bulkInsertTask;
	}
	
	/**
	 * Builds the content and model and registers the model in mappetObject before reading the task
	 * data. The statement can then come from a variable that getVariableValue builds from this
	 * task's XML.
	 */
	MIRDiDesignContent processExecSqlTask (MIRFolder folder, Element xmlExecSqlTask) throws MIRException
	{
		MIRDiDesignContent execSQLTask = new MIRDiDesignContent ();
		execSQLTask.setLastModificationTime(lastModificationTime);
		execSQLTask.setNativeType("ExecuteSQLTask");
		
		Util.setNamesAndDescriptions (xmlExecSqlTask, execSQLTask);
		folder.addFolderContentUniqueName(execSQLTask, '_');
		
		setVersion (xmlExecSqlTask, null, execSQLTask);
		
		MIRDiModel store = new MIRDiModel ();
		Util.setNamesAndDescriptions (xmlExecSqlTask, store);
		execSQLTask.addModel(store);
		bridgeInstance.mappetObject.put(store, xmlExecSqlTask);
		
		MIRGenericConnectedTransformation tran = new MIRGenericConnectedTransformation ();
		tran.setName("Execute SQL Task");
		
		store.addTransformation(tran);
		store.setNativeType(execSQLTask.getNativeType());
		
		Element xmlExecTaskData = Util.getChildElementsFirst (xmlExecSqlTask, "DTS:ObjectData", "SQLTask:SqlTaskData");
		if (xmlExecTaskData != null)
		{				
			String sqlSourceType = xmlExecTaskData.getAttribute("SQLTask:SqlStmtSourceType");				
			String stepName = xmlExecTaskData.getAttribute("SQLTask:SqlStatementSource");
			
			String connectionId = xmlExecTaskData.getAttribute("SQLTask:Connection");
			// When the connection id resolves, the transformation records the connection's name,
			// which for database connections carries the "#database" suffix.
			Connection connection = Util.getConnectionModel (connectionId);
			if (connection != null)
			{
				tran.setConnectionName(connection.getName());
			}
					
			if (sqlSourceType == "")
				sqlSourceType = "DirectInput";
			// An empty source type is treated as DirectInput, and the statement text is used as
			// is. Variable replaces it with the variable's value, e.g. "User::Query" becomes that
			// variable's text. FileConnection drops it, and other types keep the raw text.
			if (!sqlSourceType.equalsIgnoreCase("DirectInput") && !sqlSourceType.equalsIgnoreCase("FileConnection"))
			{
				if (sqlSourceType.equalsIgnoreCase("Variable") && !stepName.isEmpty())
				{
					stepName = getVariableValue (store, stepName); 				
				}	
			}	
			else 
				if (sqlSourceType.equalsIgnoreCase("FileConnection"))
				{					
					stepName = "";
				}
			
			if (!stepName.isEmpty())
			{				
				// Surrounding braces are trimmed, and the statement becomes the operation of a
				// classifier map whose destination is a data set named Result.
				String sqlStatement =Util.trim(stepName, "{", "}");
				MIRClassifierMap cm = new MIRClassifierMap ();
				cm.setOperation(sqlStatement);
				MIRConnectionDataSet ds = new MIRConnectionDataSet ();
				ds.setName("Result");
				cm.addDestinationClassifier(ds);
				
				tran.addConnectionDataSet (ds);
				tran.addClassifierMap(cm);
			}	
		}		
		return execSQLTask;
	}
	
	/**
	 * Builds the data flow content and model, and creates the paths before the components because
	 * TransformationProcessor.componentPath, filled by createPath, drives the sort. It then
	 * creates one transformation per component and clears both static maps so the next data flow
	 * starts empty.
	 */
	MIRDiDesignContent processDataFlow (MIRFolder folder, Element xmlTask) throws MIRException
	{
		MIRDiDesignContent dataflow = new MIRDiDesignContent ();
		
		dataflow.setLastModificationTime(lastModificationTime);
		Util.setNamesAndDescriptions(xmlTask, dataflow); 
		setVersion (xmlTask, null, dataflow); 
			
		MIRDiModel dfModel = new MIRDiModel ();
		dfModel.setName(dataflow.getName());
		dfModel.setDescription(dataflow.getDescription());
		dfModel.setNativeType("DataFlowTask");
		bridgeInstance.mappetObject.put(dfModel, xmlTask);
						
		// The content takes the model's physical name, so it is renamed after the model is set up.
		dataflow.setName(MIRBridgeLib.getPhysicalName(dfModel));
		dataflow.setNativeType(dfModel.getNativeType());
		
		dataflow.addModel(dfModel);
		
		folder.addFolderContentUniqueName(dataflow, '_');
		
		Element xmlPipeLine = Util.getPipeLine (xmlTask);		
		if (xmlPipeLine != null)
		{
			for (Element xmlPaths : Util.getSSISElements (xmlPipeLine, "paths", "path"))
			{
				TransformationProcessor.createPath (dfModel, xmlPaths);			
			}
			
			Element xmlNode = null;
			List <Element> xmlNodes = Util.getSSISElements (xmlPipeLine, "components", "component");
			// components whose inputs are fed by a known path are moved ahead of the others
			Collections.sort(xmlNodes, 
					new java.util.Comparator<Element>() 
					{
						public int compare(Element b1, Element b2)
						{							
							List <Element> paths = Util.getChildElements (b1, "inputs", "input");
							List <Element> paths2 = Util.getChildElements (b2, "inputs", "input"); 
							String id = null;
							String id2 = null;
							for (Element p : paths)
							{
								// The first input whose id appears as a value in componentPath
								// decides; later inputs of the same component are not checked.
								id = Util.getKeyByValue(TransformationProcessor.componentPath, Util.getId(p));
								if (id != null)
									break;
							}
								
							for (Element p : paths2)
							{
								id2 = Util.getKeyByValue(TransformationProcessor.componentPath, Util.getId(p));
								if (id2 != null)
									break;
							} 					

							// A pair is ordered only when exactly one of the two has an input fed
							// by a known path; that one comes first. Every other pair compares equal.
							if (id == null)
								return id2 == null ? 0 : 1;
							else
							if (id != null && id2 == null)
								return -1;
							else
								return 0;
						}
					} 
					
			);
			
			for (Iterator<Element> i = xmlNodes.iterator(); i.hasNext();)
			{
				xmlNode = i.next();
				// Only results passing the type check are counted in the statistics, one per
				// transformation.
				MIRElement miri = TransformationProcessor.createTransformation (dataflow, dfModel, xmlNode);
				if (miri != null && miri.isInstanceOf ((short) 79))
					statistic.incCounter(dfModel.getPath(false), dfModel.getName(), dfModel.getNativeType(), dfModel.getElementType(), miri.getNativeType(), miri.getElementType(), miri.getNativeType(), "", 1); 
				
			}			
			
		}
		
		TransformationProcessor.componentElement.clear();
		TransformationProcessor.componentPath.clear();	
		return dataflow;
	}
	
	/**
	 * A missing attribute gives -999 and a non-numeric value throws NumberFormatException.
	 */
	int getAttrInt (Element element, String attrName)
	{
		String s = element.getAttribute (attrName);
		if (s.isEmpty())
		{
			return -999;
		}
		else
		{
			return Integer.parseInt(s);
		}
	}
	
	/**
	 * A folder is created only when ObjectName is present. A failure on one child node is
	 * logged, and the remaining nodes are still processed.
	 */
	void processFolderContent (Element xmlParent) throws MIRException
	{		
		MIRFolder folder = null;
		
		String folderName = xmlParent.getAttribute("ObjectName");
		if (!folderName.isEmpty())
		{
			folder = new MIRFolder ();
			folder.setName(folderName);
			folder.setNativeType(xmlParent.getTagName());
			directoryStructure.addFolderContentUniqueName(folder);
		}
		
		NodeList p = xmlParent.getChildNodes();		
		for (int i=0; i< p.getLength(); i++)
		{
			if (p.item(i).getNodeType() != Node.ELEMENT_NODE)
				continue;
			
			Element xmlNode = (Element) p.item(i);
			String nodeName = Util.getSSISPropertyValue(xmlNode, "ObjectName"); 
			String executableType = Util.getSSISPropertyValue(xmlNode, "ExecutableType");
			try
			{
				// Only children whose ExecutableType maps to DTS:Executable are processed. Each
				// gets a folder here, and processPackage adds a second folder for the package
				// inside it.
				String mirExecutableType = Util.getMirNativeType(executableType); 
                 
				if (mirExecutableType.equals("DTS:Executable"))
				{
					
					MIRFolder folderNode = new MIRFolder ();							
					folderNode.setName(nodeName);
					folderNode.setNativeType(xmlParent.getTagName());
					if (folder == null)
					{
						directoryStructure.addFolderContentUniqueName(folderNode);
					}
					else
					{
						folder.addFolderContentUniqueName(folderNode);
					}
					
					processPackage (folderNode, xmlNode);
				}
			} catch (MIRException e)
			{
				MBC_SSISDX.ERROR_MSG.log(e.getMessage());
			}	
		}		
	}
	
	/**
	 * Walks folders recursively and saves and deletes the model of every content found; objects
	 * passing neither type check are ignored.
	 */
	void saveModels (MIRFolderContent folderContent) throws MIRException
	{
		if (folderContent.isInstanceOf((short) 157))
		{
			for (MIRFolderContent fc : ((MIRFolder)folderContent).getFolderContents())
			{
				saveModels (fc);
			}
		}
		else
		if (folderContent.isInstanceOf((short) 159))
		{						
			MIRModel model = ((MIRContent)folderContent).getModel();			
			if (model != null)
			{		
				if (model.isInstanceOf((short) 2))
				{
				}				
				Util.saveAndDeleteModel(model);
			}
		}		
	}
		
	/**
	 * Moves the incoming content's model into the existing content, which also takes the incoming
	 * modification time. When the incoming model is not in memory it is loaded from its file if
	 * that exists, and the loaded object is deleted after being attached.
	 */
	void MergeContent(MIRContent exContent, MIRContent incContent) throws MIRException
	{
		MIRModel incModel = incContent.getModel();
		boolean readFromFile = false;
		if (incModel == null)
		{
			readFromFile = true;
		}
		
		if (readFromFile)
		{
			File fm = MicrosoftSqlServerIsImport.xmiManager.getFile(incContent);
			if (fm.exists())
			{
				incModel = MicrosoftSqlServerIsImport.xmiManager.loadModel(incContent);
			}
		}	
						
		exContent.removePartOfMultiModelVersion();
	
		MIRObject parent = incContent.getParent();
		exContent.setLastModificationTime(incContent.getLastModificationTime());

		// In a folder the existing content takes the place of the incoming one.
		if (parent.isInstanceOf((short) 157))
		{
			incContent.removePartOfMultiModelVersion();
			((MIRFolder)parent).addFolderContent(exContent);
		}

		if (incModel != null)
		{
			incModel.removeContent ();
			exContent.addModel(incModel);
			
			if (readFromFile)
			{
				incModel.delete();
			}
		}			
	}
	
	/**
	 * Indexes every content in the structure by path and returns the match, or null when the
	 * structure is unset or no path matches; a repeated path keeps the last content.
	 */
	MIRFolderContent getContents (String path) throws MIRException
	{
		HashMap <String, MIRFolderContent> m = new HashMap <String, MIRFolderContent> ();
		m.clear();
		if (directoryStructure != null)
		{
			ObjectCollector oc = new ObjectCollector (new short [] {159});
			directoryStructure.depthTraversal(oc);
			Iterator <MIRContent> i = oc.getObjects().iterator();			 
			while (i.hasNext())
			{
				MIRContent fc = i.next();
				m.put (fc.getPath(), fc); 
			}
		}
		return m.get(path);
	}
	
	void MergeStoreContent(MIRStoreContent dc, MIRStoreContent incDc)
	{
	}
	
	/**
	 * For a single file the XML is parsed first so the root is known. The metadata origin,
	 * statistics, internal store and parameter file come next, then external connection managers
	 * and then the packages. Last, the internal store is kept or dropped and every remaining model
	 * is saved.
	 */
	void processRepository (File dirName) throws MIRException 
	{	
		directoryStructure = new MIRDirectoryStructureModel ();
		
		if (dirName.isFile())
		{
			loadPackage (dirName);
		}
		
		MIRMetadataOrigin md = generateMetadataOrigin();
		directoryStructure.addMetadataOrigin(md);
		md.setFormatName("XML");
		md.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
		md.setSource(dirName.getPath());
		md.setProfileId(ProfileIds.MICROSOFT_SQL_SERVER_IS__PACKAGE);
		pmRepositoryRoot = pmImportRoot;
		
		statistic = new Statistics ("MicrosoftSqlServerIs", md.getBridgeName(), directoryStructure.getName());		
		
		internalStoreContent = new MIRStoreContent();
		internalStoreContent.setName("Internal SSIS Variables Store");
		
		MIRStoreModel store = new MIRStoreModel ();
		store.setName("Internal SSIS Variables Store");
		store.setStoreType((byte) 0);
		internalStoreContent.addModel(store);
	
		// The internal variables store is given the data type mapping used when its variables are
		// typed.
		MIRDataTypeLib.setDataStore(store, MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion ("MICROSOFT SQL SERVER", 1, 0, 0), "MICROSOFT SSIS"));
		
		File vf = new File (variableFilesDir);
		// The parameter file is loaded only when the option names an existing path.
		if (vf.exists() && !variableFilesDir.isEmpty())																						
		{
			defaultGlobalParamContent = createParameterModel(directoryStructure, vf, null);
		}
		
		// external connection managers (*.conmgr) are read from the parent directory of the input
		Path path = Paths.get(dirName.getPath ()).toAbsolutePath();
		Path parentPath = path.getParent();		
		
		File parentDir = new File(parentPath.toString ()); 
		// Files with a .conmgr extension, in any case, are parsed; a parse failure is printed and
		// the file is skipped.
		for (File f : parentDir.listFiles())
		{
			if (f.getPath().toUpperCase().endsWith(".CONMGR"))
			{				
				Element xmlImportRoot = null;				
				try 
				{
					DocumentBuilder db = XmlUtil.getDocumentBuilder();
					// external entities are never resolved
					db.setEntityResolver(new EntityResolver() 
						{
							public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException 
							{
								return new InputSource(new StringReader(""));
							}
						}
					);
					
					db.setErrorHandler(new SAXErrorHandler (logger));
					xmlImportRoot = db.parse (f).getDocumentElement();				
					MBC_SSISDX.MSG_PROCESSING_EXTERNAL_CONNECTION.log (f.toPath().getFileName().toString() );
					// External managers are registered with an empty package name before any
					// package, so packages that reference them can resolve them.
					processConnectionManager (xmlImportRoot, "");
				} 
				catch (ParserConfigurationException | SAXException | IOException e) 
				{
					e.printStackTrace();
				}					
			}
		}
			
		if (dirName.isFile())
		{
			directoryStructure.setName(Util.getSSISPropertyValue(pmRepositoryRoot, "ObjectName"));
			directoryStructure.setNativeType (pmRepositoryRoot.getTagName());

			String n = Util.getSSISPropertyValue(pmRepositoryRoot, "ExecutableType");
			
			// A root that is itself a package is processed directly. Otherwise FOLDER children are
			// processed as folders of packages and DTS:Executable children as packages at the
			// root.
			if (Util.getMirNativeType(n).equals("DTS:Executable"))
				processPackage (null, pmRepositoryRoot);
			else
			{
				directoryStructure.setName(pmRepositoryRoot.getTagName());

				for (Element xmlFolder : Util.getElements (pmRepositoryRoot, "FOLDER"))							
				{
					processFolderContent (xmlFolder);
				}
				
				for (Element xmlPackage : Util.getElements (pmRepositoryRoot, "DTS:Executable"))							
				{
					processPackage (null, xmlPackage);
				}
			}
		}
		else
		{
			directoryStructure.setName("Package File Store");
			directoryStructure.setNativeType("FileStore");
			
			// Only the directory's own .dtsx files are read, not its subdirectories; each one is
			// parsed and processed as a separate root package.
			for (File f : dirName.listFiles())
			{
				if (f.getPath().toUpperCase().endsWith(".DTSX"))
				{
					loadPackage (f);
					pmRepositoryRoot = pmImportRoot;
					processPackage (null, pmRepositoryRoot);	
				}
			}
		}
		
		
		
		// The internal store is kept only when at least one connection uses it.
		if (internalStoreContent.getSupplierOfConnectionCount() == 0)
		{
			store.delete();
			internalStoreContent.delete();
		}	
		else
		{
			directoryStructure.addFolderContentUniqueName (internalStoreContent, '_');			
		}		

		   
		
		// Every content model still in memory is saved and deleted once all packages are
		// processed.
		ObjectCollector oc = new ObjectCollector (new short [] {159});
		directoryStructure.depthTraversal(oc);

		Iterator <MIRContent> i = oc.getObjects().iterator();			 
		while (i.hasNext())
		{
			MIRContent mirc = i.next(); 
			MIRModel model = mirc.getModel();
			if (model != null)
			{		
				if (model.isInstanceOf((short) 2))
				{
				}				
				Util.saveAndDeleteModel(model);
			}	
		}		
	}

	public boolean test(BridgeOptions bo) throws MIRException 
	{
		
		
		// Always reports success.
		return true;
	}
	
	/**
	 * Parses the file with external entities resolved to empty input and sets pmImportRoot; only
	 * DTS:Executable or ExecutablePackages roots are accepted.
	 */
	private void 	loadPackage (File file) throws MIRException 
	{
		MBC_SSISDX.MSG_PARSING_FILE.log (file.getPath());
				
		DocumentBuilder db = null;		
		
		try
		{
			db = XmlUtil.getDocumentBuilder();
			// external entities are never resolved
			db.setEntityResolver(new EntityResolver() 
				{
					public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException 
					{
						return new InputSource(new StringReader(""));
					}
				}
			);
			
			db.setErrorHandler(new SAXErrorHandler (logger));
			pmImportRoot = db.parse(file).getDocumentElement();
		}
		catch (Exception e)
		{
			// retry on a cleaned copy when the file contains invalid XML characters
			 if (getMiscellaneousBoolean("XML_SKIP_INVALID_CHARS", true) 
					 && db != null 
					 && (		 e.getMessage().startsWith("[MSAX_F0005]")
								 || 
								 e.getMessage().contains("follow the '&' in the entity")
								 || 
								 e.getMessage().contains("An invalid XML character")
							)
					)   
			{				 
				 try 
				 {
					 File tmpFile = File.createTempFile("MIR", ".mir");
					 try
					 {
						 Util.removeInvalidXmlChars(file, tmpFile);
						 pmImportRoot = db.parse(tmpFile).getDocumentElement();
					 }
					 finally
					 {
						 // The cleaned temporary copy is deleted whether or not the second parse
						 // succeeds.
						 tmpFile.delete();
					 }
				 } catch (Exception e1) 
				 {
					 throw new MIRException (e1.getMessage());
				 } 
			}
			else
			{
				throw new MIRException (e.getMessage());
			}
		}
		
		if (!pmImportRoot.getTagName().equals("DTS:Executable") && !pmImportRoot.getTagName().equals("ExecutablePackages"))
			throw new MIRException (MBC_SSISDX.ERR_NOT_SSIS_FILE.getMessage(file.getPath()));

		MBC_SSISDX.MSG_PROCESSING_MODEL.log();
	}
	
	public MIRDirectoryStructureModel run(BridgeOptions bo, MIRMixManager xm) throws MIRException 
	{
		// The static fields are set first, because static helpers called during the import read
		// bridgeInstance, xmiManager and logger.
		bridgeInstance = this;
		xmiManager = xm;		
		logger = MIRLogger.getLogger(); 
		
		// The parameter cache is static, so it is emptied here to keep files loaded by an earlier
		// run from being reused.
		loadedParameterModels.clear();
		String dataSource = "";
		
		// A file option takes precedence over the directory option.
		if (bo.hasValue (MBC_SSISDX.BP_FILE_I))
			dataSource = bo.getValue(MBC_SSISDX.BP_FILE_I);
		else
			dataSource = bo.getValue(MBC_SSISDX.BP_DIR_I);
		
		File ssisPackageFile = new File (dataSource);
		lastModificationTime = new MIRDate (ssisPackageFile.lastModified());
		
		if (bo.hasOption(MBC_SSISDX.BP_VARIABLE_VALUES_FILE))
			variableFilesDir = bo.getValue(MBC_SSISDX.BP_VARIABLE_VALUES_FILE);
		
		if (bo.hasOption(MBC_SSISDX.BP_MISCELLANEOUS))
		{
			miscellaneous = bo.getValue(MBC_SSISDX.BP_MISCELLANEOUS);
			processMiscellaneous (miscellaneous);
		}
		
		processRepository(ssisPackageFile);	
		
		// The XML roots and the element map are released once the model is built.
		pmImportRoot = null;
		pmRepositoryRoot = null;
		pmPackageRoot = null;
		mappetObject.clear ();
				
		directoryStructure.getMetadataOrigin().setDescription(statistic.printCsv());
		directoryStructure.setModificationTime(lastModificationTime);		
		
		// When -pp is absent, empty, TRUE or YES, the structure goes to SsisDesignTreeProcessor;
		// only another value saves it directly.
		if (!getMiscellaneousBoolean("-pp", true))
		{		
			xmiManager.saveDirectoryStructure(directoryStructure);
		}
		else
		{
			SsisDesignTreeProcessor sds = new SsisDesignTreeProcessor (MIRLogger.getLogger(), xmiManager, directoryStructure, miscellaneous);
			sds.execute();
					
			sds.logParseErrorEntriesSSIS();				
		}
		
		return directoryStructure;
	}
}
