/*
 * Imports an exported PowerCenter repository XML document, whose root element must be POWERMART,
 * into a MIR directory structure model. run parses the file and calls processRepository, which
 * walks every REPOSITORY FOLDER (and its FOLDERVERSION children) and passes each SOURCE, TARGET,
 * TRANSFORMATION, MAPPLET, MAPPING, SESSION, WORKLET, WORKFLOW or SHORTCUT element to its own
 * process method, which builds a content and model under a predefined subfolder. Links between
 * objects are first stored as native type and native id on MIRDiEmbedding objects and are only
 * resolved by connectReferences once all folders are loaded. After that, shortcuts are deleted,
 * parameter files from the variable directory are attached to workflows, and the remaining models
 * are saved. Much of the state is static and shared by these steps (bridgeInstance,
 * directoryStructure, the DOM roots, lastModificationTime and the parameter caches), so run has to
 * set it before any process method runs.
 */
package MITI.bridges.Informatica.PowerCenter.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.TreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRParameterFinder;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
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
import MITI.messages.MIRInformaticaPowerCenter.MBI_IPC;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRAllClasses;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCallTransformation;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRContainerStep;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDiRuntimeContent;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGenericStep;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamedParameterContext;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRStartStep;
import MITI.sdk.MIRStepReference;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.statistics.Statistics;
import MITI.util.EscapedStringTokenizer;
import MITI.util.Exec;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class MIRInformaticaPowerCenterImport extends JavaBridge implements MultiModelImport, ModelTest {

	/**
	 * mix manager passed to run; MergeContent uses it to load a model that is not in memory, and
	 * run uses it to save the directory structure when post-processing is turned off
	 */
	public static MIRMixManager xmiManager;

	/**
	 * set to the running instance at the start of run, so that static helpers and other classes
	 * can reach instance state such as mappetObject
	 */
	public static MIRInformaticaPowerCenterImport bridgeInstance = null;

	public static MIMBCache cache = null;

	public static String repositiryUniqueId = "";

	/**
	 * created in processRepository and incremented once per non-call transformation built by
	 * processTransformation and processMapping; run stores its CSV output in the metadata origin
	 * description
	 */
	public static Statistics statistic = null;

	/**
	 * maps each MIR object built from XML (models, table attributes, call transformations) to the
	 * DOM element it came from. findPkObjects and postProcessForeignKeys read KEYTYPE and
	 * REFERENCED* attributes through it after the tables are built. run clears it once
	 * processRepository returns, so any lookup after that finds nothing.
	 */
	public TreeMap<MIRObject, Object> mappetObject = new TreeMap<MIRObject, Object>();
	
	/**
	 * root of the imported structure, rebuilt by each processRepository call; folders, parameter
	 * files and the internal store are all added under it
	 */
	static MIRDirectoryStructureModel directoryStructure = null;
	/**
	 * store content that holds the mapping-variable data sets; processMapping connects mappings to
	 * it, and processRepository deletes it again when nothing is connected
	 */
	MIRStoreContent internalStoreContent = null;
	/**
	 * design content loaded from parameters.prm in the variable directory; when null,
	 * resolveParametrizedPath returns paths unchanged and resolveGlobalParameter returns an empty
	 * string
	 */
	public static MIRDiDesignContent defaultGlobalParamContent = null;
	
	public static MIRLogger logger = null;
	
	/**
	 * document element of the parsed file; processRepository looks for its REPOSITORY children
	 */
	public static Element pmImportRoot = null;
	public static Element	pmRepositoryRoot = null;
	/**
	 * the folder element currently being imported; processRepository and processFolder reassign it
	 * before each processCurrentFolderContent call, which reads it
	 */
	public static	Element pmFolderRoot = null;

	/**
	 * option map parsed from the miscellaneous bridge option by ProcessMiscellaneous and read
	 * through GetMiscellaneousBoolean
	 */
	private Map<String, String>	miscelleniousMap = new HashMap<String,String>();
	/**
	 * set from the export file's modification time in run and raised by createParameterModel to
	 * the newest parameter file loaded so far. Each content takes the value current at its
	 * creation, and run finally stamps it on the directory structure.
	 */
	static MIRDate lastModificationTime;
    
    static String defaultDbType = "ODBC";
    final static String defaultFileType = "Flat File";
    /**
     * prepended by loadDefinedParamterFile to relative parameter file paths that could not be
     * found as given; empty disables that retry
     */
    String parameterFilePathPrefix = "";
    /**
     * directory of parameter files from the bridge option; run checks it is an existing directory,
     * and an empty value turns off loadParameters and the global parameters.prm
     */
    String variableFilesDir = "";
    /**
     * raw miscellaneous option string, kept so it can be passed on unchanged to
     * InformaticaDesignProcessor
     */
    String miscellaneous = "";
    /**
     * counts processed workflows; when it stays zero, processRepository marks every MAPPING
     * content executable
     */
    private int pmWorkflowCount = 0;
    
    /**
     * parameter design contents keyed by file path, so a file referenced by several sessions or
     * workflows is parsed and added only once
     */
    static HashMap <String,MIRDiDesignContent> loadedParameterModels = new HashMap<String,MIRDiDesignContent>();
    /**
     * parameter design content for each workflow, keyed by the workflow content's path(false) and
     * filled by linkParameterToWorkflows
     */
    public static HashMap <String,MIRDiDesignContent> contentParameterModels = new HashMap<String,MIRDiDesignContent>();
    /**
     * connection name for each reusable transformation embedding, keyed by the embedding path;
     * connectReferences keeps the first value stored for a path
     */
    public static HashMap <String,String> runtimeParamOverloads = new HashMap<String,String>();	
    HashMap <String,String> aliasConnectionNames = new HashMap<String,String>();
    
 
    /**
     * records the field's picture text on the attribute as the "Picture" property of the "FlatFile
     * Metadata" group, fetching or creating the property type on the model
     */
    void  processPictureText(MIRModel inModel, MIRAttribute attribute, int dataLen, String pictureText){
        
        MIRPropertyType udp = MIRUdpLib.fetchPropertyType( inModel, (short) 14, "Picture", (byte) 2, "FlatFile Metadata", "", "SQL_CHAR", true);  
        MIRUdpLib.setPropertyValue(udp, pictureText, attribute);      
        
        int pos = -1;
        if (  0 < pos ){        
                       
            String numofChar = pictureText.substring(pos).trim();          
            int paddingLenght = Integer.parseInt(numofChar.substring(0, numofChar.indexOf(" ")));              
            if(paddingLenght > 0){
                udp = MIRUdpLib.fetchPropertyType( inModel, (short) 14, "Padding chars", (byte) 2, "FlatFile Metadata", "", "SQL_INTEGER", true);
                MIRUdpLib.setPropertyValue(udp, String.valueOf(paddingLenght - dataLen), attribute); 
            }
        }
    }
    /**
     * builds the semicolon-separated flat-file description stored in the ".Query" parameters. It
     * finds the session's transformation instance and reads its flat-file settings through a
     * temporary descriptor, which is deleted before returning. Each value is escaped with
     * EscapedStringTokenizer and followed by ';'. The result has 8 fields for a plain descriptor,
     * 10 for fixed width (prefix and suffix lengths) and 11 for delimited (delimiter, escape
     * character, preserve flag). When no instance is found only the escaped file name comes back,
     * and callers compare against that to detect a failed lookup.
     */
    String encodeFlatFileFormat(String sourceFileName, String sessionTransformName, String transformationType, Element sessionElement){

    	Element findSessionTransformationElement = null;
        MIRFlatFileDescriptor mirSourceFileContent = null;
        findSessionTransformationElement = Util.findSessionTransformationInstance(sessionElement, sessionTransformName, transformationType);
        // a lookup by instance name and transformation type can miss, so it is retried once with
        // an empty type before falling back to the bare file name
        if(findSessionTransformationElement == null && !transformationType.isEmpty()){
        	transformationType = "";
        	findSessionTransformationElement = Util.findSessionTransformationInstance(sessionElement, sessionTransformName, transformationType);
        }

        if (findSessionTransformationElement == null){        
            return EscapedStringTokenizer.escapeChar(sourceFileName, ';', '\'');         
            
        }else{        
            mirSourceFileContent = Util.createFlatFileMetadata(findSessionTransformationElement);        
            String flatfileInfo = EscapedStringTokenizer.escapeChar(sourceFileName, ';', '\'') + ";";
            flatfileInfo += mirSourceFileContent.getElementType() + ";";
            flatfileInfo += EscapedStringTokenizer.escapeChar(mirSourceFileContent.getCodePage(), ';', '\'') + ";";        
                
            flatfileInfo += EscapedStringTokenizer.escapeChar(mirSourceFileContent.getDateFormat(), ';', '\'') + ";";        
                
            flatfileInfo += EscapedStringTokenizer.escapeChar(mirSourceFileContent.getDecimalSeparator(), ';', '\'') + ";";
    
            flatfileInfo += mirSourceFileContent.getFirstRowsToSkip() + ";";
    
            flatfileInfo += EscapedStringTokenizer.escapeChar(mirSourceFileContent.getNullCharacterString(), ';', '\'') + ";";
             
            flatfileInfo += mirSourceFileContent.getTrimSpaces() + ";";
            // prefix and suffix lengths only exist on the descriptor kind that passes this check;
            // the casts below depend on it
            if (mirSourceFileContent.isInstanceOf((short) 326)) {            
                flatfileInfo += ((MIRFixedWidthFileDescriptor)mirSourceFileContent).getPrefixLength() + ";";  
                flatfileInfo += ((MIRFixedWidthFileDescriptor)mirSourceFileContent).getSuffixLength() + ";";
                
            }else{
                // delimiter, escape character and the preserve flag are appended only for the
                // descriptor kind cast to MIRDelimitedFileDescriptor; other kinds end after the
                // trim flag
                if (mirSourceFileContent.isInstanceOf((short) 325)) {
                    flatfileInfo += EscapedStringTokenizer.escapeChar(((MIRDelimitedFileDescriptor)mirSourceFileContent).getDelimiter(), ';', '\'') + ";";
                    flatfileInfo += EscapedStringTokenizer.escapeChar(((MIRDelimitedFileDescriptor)mirSourceFileContent).getEscapeCharacter(), ';', '\'') + ";";                
                    flatfileInfo += ((MIRDelimitedFileDescriptor)mirSourceFileContent).getPreserveDelimiters() + ";";    
                }
            }         
            // the descriptor was created only to read these settings and is not attached to any
            // model, so it is deleted once the string is built
            mirSourceFileContent.delete();
            return flatfileInfo;         
        }    
    }
	/**
	 * replaces the whole option map on each call, so only the last parsed string takes effect
	 */
	private void ProcessMiscellaneous(String miscelleniousSt)
	{
		miscelleniousMap = Exec.getArguments(miscelleniousSt);		
	}
	/**
	 * a key that is present with an empty value counts as true, as does "TRUE" or "YES" in any
	 * case; any other present value is false, and a missing key gives defVal. For example, if the
	 * map holds "-pp" with value "no", the result is false even though run passes true as the
	 * default.
	 */
	public boolean GetMiscellaneousBoolean(String key, boolean defVal)
	{
		boolean res = defVal;
		String strRes = miscelleniousMap.get(key);
		if(strRes!=null)
		{			
			if(strRes.isEmpty()||strRes.equalsIgnoreCase("TRUE")||strRes.equalsIgnoreCase("YES"))
				res = true;
			else
				res = false;			
		}
		return res;
	}
    /**
     * loads a parameter file into a design content placed in folder, or returns the cached content
     * for the same path. The content is named after the file, uses the full path as native id and
     * takes the file's modification time. InfaParameterFileLoader fills a new MIRDiModel, with
     * dependContent passed on as the related content. lastModificationTime must already be set
     * (run does this), because it is compared here.
     */
    static MIRDiDesignContent createParameterModel(MIRFolder folder, File file,MIRFolderContent dependContent) throws MIRException {
        String fileName = file.getPath();
        MIRDiDesignContent rModel =  loadedParameterModels.get(fileName);
        if (rModel != null) {
            return rModel;
        }        
        rModel = new MIRDiDesignContent();
        rModel.setName(Util.getFileName(file.getName()));
        rModel.setNativeId(file.getPath());
        rModel.setLastModificationTime(new MIRDate(file.lastModified()));
        folder.addFolderContentUniqueName(rModel);
       
        // the import's overall modification time follows the newest parameter file, so a changed
        // parameter file also changes the structure's timestamp
        if (lastModificationTime.compareTo(rModel.getLastModificationTime()) < 0){
        	lastModificationTime = rModel.getLastModificationTime();
        }
        
        MIRDiModel rDiModel = new MIRDiModel();
        rDiModel.setName(Util.getFileName(file.getName()));
        rModel.addModel(rDiModel);
        
        InfaParameterFileLoader parameterfFileLoader = new InfaParameterFileLoader(rDiModel, dependContent);
        parameterfFileLoader.loadFile(logger, file);
        // the cache entry is written only after loadFile returns; if loading throws, the content
        // is already in the folder but a later call for the same path creates another one
        loadedParameterModels.put(fileName, rModel);
        return rModel;
    }
    /**
     * same as the folder overload, but the parameter content is added at the root of the directory
     * structure; used for parameters.prm and for files referenced by sessions and workflows
     */
    static MIRDiDesignContent createParameterModel(MIRDirectoryStructureModel directoryStructure, File file,MIRFolderContent dependContent) throws MIRException {
        String fileName = file.getPath();
        MIRDiDesignContent rModel =  loadedParameterModels.get(fileName);
        if (rModel != null)
        {
            return rModel;
        }        
        rModel = new MIRDiDesignContent();
        rModel.setName(Util.getFileName(file.getName()));
        rModel.setNativeId(file.getPath());
        rModel.setLastModificationTime(new MIRDate(file.lastModified()));
        directoryStructure.addFolderContentUniqueName(rModel);
       
        if (lastModificationTime.compareTo(rModel.getLastModificationTime()) < 0){
        	lastModificationTime = rModel.getLastModificationTime();
        }
        
        MIRDiModel rDiModel = new MIRDiModel();
        rDiModel.setName(Util.getFileName(file.getName()));
        rModel.addModel(rDiModel);
        
        InfaParameterFileLoader parameterfFileLoader = new InfaParameterFileLoader(rDiModel, dependContent);
        parameterfFileLoader.loadFile(logger, file);
        loadedParameterModels.put(fileName, rModel);
        return rModel;
    }
    
	/**
	 * expands "$name" and "$$name" references in a parameter file path using the global parameter
	 * model. Each pass scans the current string once with each finder and replaces every reference
	 * whose definition has a non-empty value; a value that itself contains a reference is expanded
	 * on the next pass. Passes stop when nothing changes or after 20, which bounds definitions
	 * that refer to each other. References with no definition or an empty value stay in the text.
	 */
	static String resolveParametrizedPath(String absPath) {
        if (defaultGlobalParamContent == null) {
           return absPath;
        }
        MIRDiModel diModel = (MIRDiModel)defaultGlobalParamContent.getModel();
         
       	// the single-dollar finder does not end a name at '.' or '@', while the double-dollar
       	// finder does, so "$x.y" is looked up as one name but "$$x.y" as "$$x"
       	MIRSimpleParameterFinder p1 = new MIRSimpleParameterFinder("$", "", " ,;()[]+-=*/|\\\"'!`~%^&$#?<>\t\n\r");
        MIRSimpleParameterFinder p2 = new MIRSimpleParameterFinder("$$", "", " .,;()[]+-=*/|\\\"'!`~%^&$#@?<>\t\n\r");
        // the trailing null ends the inner while loop after both finders have been tried
        MIRSimpleParameterFinder[] pArray = { p1, p2, null };
        int posBgn = 0, posEnd = 0;
    	String pName = "", pValue = "";
        String result = absPath;
           
        for (int i = 0; i < 20; i++) {
           boolean expanded = false;
           posBgn = posEnd = 0;
           int pIdx = 0;
           while (pArray[pIdx] != null) {
              MIRParameterFinder.Positions positions = new MIRParameterFinder.Positions(posBgn, posEnd);
              pName = pArray[pIdx].findParameter(result, positions);
              if (!pName.isEmpty()) {
                 pValue = "";
                 MIRParameterDefinition pDefinition = diModel.getParameterDefinition (pName);
                 if (pDefinition != null) {
                    pValue = pDefinition.getValue();
                 }
                 if (!pValue.isEmpty()) {
                	// the replacement uses the positions the finder stored in positions, so the
                	// rest of the string keeps its original text
                	result = result.substring(0, positions.imvStartPos) + pValue + result.substring(positions.imvEndPos); 
                    expanded = true;
                 }
              }
              ++pIdx;
           }
           // a pass with no replacement means no further reference can be resolved
           if (!expanded) break;
        }
        // logging only on change keeps the message for paths that really contained resolved
        // parameters
        if (!result.equals(absPath)) {
             MBI_IPC.MSG_RESOLVED_PARAMETER_FILE.log(absPath, result);
        }
    	return result;    	
     }
	/**
	 * returns the global value of name, following values that start with "$" as names of other
	 * global parameters up to 10 times. For example, with $A = "$B" and $B = "dsn1", the result
	 * for $A is "dsn1". If the chain hits an undefined name, that name (with its "$") is returned;
	 * with no global model or no definition for name the result is an empty string.
	 */
	String resolveGlobalParameter(String name){
		   if (defaultGlobalParamContent == null) {
		      return "";
		   }
		   MIRDiModel diModel = (MIRDiModel)defaultGlobalParamContent.getModel();
		   MIRParameterDefinition pDefinition = diModel.getParameterDefinition (name);
		   if (pDefinition == null) {
		     return "";
		   }
		   String resName = pDefinition.getValue();
		   final int maxSubs = 10;
		   int subs = maxSubs;
		   // follow chains of parameters whose values name other parameters
		   while(resName.startsWith("$") && subs-- != 0){
			   pDefinition = diModel.getParameterDefinition (resName);
			   if(pDefinition != null){
				   resName = pDefinition.getValue();
			   }else
				   break;
		   	}
		   return resName;
		}
    /**
     * loads the file at normalizedPath if it exists as a regular file, reusing an already loaded
     * content for the same path. The path is recorded on the client embedding's description, or on
     * the content's author when there is no embedding; processWorkflow later reads the author to
     * link the parameter content. Returns false without logging when the file is missing.
     */
    boolean loadParametersFileFromPath(String normalizedPath, MIRContent content, MIRDiEmbedding clientDiEmbedding) throws MIRException{
    	File f = new File(normalizedPath);
    	if(!(f.exists() && f.isFile())){	
    		return false;
    	}
		// File.getPath gives the form used as the cache key, so spellings that File treats alike
		// share one entry
		normalizedPath = f.getPath();
		MBI_IPC.MSG_FOUND_PARAMETER_FILE.log(normalizedPath);
    	MIRDiDesignContent paramDiDesignContent = loadedParameterModels.get(normalizedPath);
    	if(paramDiDesignContent == null) {    		
			paramDiDesignContent = createParameterModel(directoryStructure, f, content);
		 	loadedParameterModels.put(normalizedPath, paramDiDesignContent);
    	}
    	
		if(clientDiEmbedding == null){
			content.setAuthor(normalizedPath);
		}
		else{
			clientDiEmbedding.setDescription(normalizedPath);
		}
		return true;
    }
    /**
     * tries the path as given and, unless it came from parameter expansion, tries each tail of it
     * that starts at a '/' or '\' appended to variableFilesDir. For "C:\infa\p\wf.prm" with the
     * directory "/vars" the candidates are "/vars\infa\p\wf.prm", "/vars\p\wf.prm", "/vars\wf.prm"
     * and finally "/varsC:\infa\p\wf.prm", once no separator is left. The first hit stops the
     * search; if none hits, a not-found message names the content path and the embedding.
     */
    boolean loadParametersFile(String normalizedPath, MIRContent content, MIRDiEmbedding clientDiEmbedding, boolean parameterized) throws MIRException{
    	
		MBI_IPC.MSG_LOCATING_PARAMETER_FILE.log(normalizedPath);
    	
    	boolean bFound = false;
    	if(loadParametersFileFromPath(normalizedPath, content, clientDiEmbedding))
    		bFound = true;
    	
    	if(!bFound && !parameterized)
    	{
            // try each trailing part of the path relative to the variable files directory
            for (int i = 0; i < normalizedPath.length(); i++) {
                         
                    // the next separator of either kind at or after i sets both the split point h
                    // and the new loop position, so the i++ of the loop then starts the search
                    // just past that separator
                    int f1 = normalizedPath.indexOf("/", i);
                    int f2 = normalizedPath.indexOf("\\", i);
                    int h;
                         
                    if( f1 < 0 ){
                             
                            if( f2 < 0 ){
                                    // with no separator left, h = 0 tries the whole path under the
                                    // directory and setting i to the length ends the loop after
                                    // this attempt
                                    h = 0;
                                    i = normalizedPath.length();
                            }else {
                                    i = f2;
                                    h = f2;
                            }
                                 
                    }else{ 
                            if( f2 < 0 ) {
                                    i = f1;
                                    h = f1;
                            }else{
                                    i = (f1 < f2 )?f1:f2;
                                    h = (f1 < f2 )?f1:f2;
                            }
                    }
                    if(loadParametersFileFromPath(variableFilesDir + normalizedPath.substring(h), content, clientDiEmbedding)){
                        bFound = true;
                        break;
                    }
            }
        }
    	if(!bFound){
    		String name = content.getPath();
    		if(clientDiEmbedding!=null)
    		{
    			name += "/"+clientDiEmbedding.getName();    			
    		}
    		
    		MBI_IPC.MSG_NOTFOUND_PARAMETER_FILE.log(normalizedPath, name);    		
    	}
		return bFound;    		
    }
    /**
     * finds a parameter file in up to three tries. First the path after expanding global
     * parameters, with the tail search skipped when expansion changed it. Next, for a relative
     * path, parameterFilePathPrefix plus the path, when a prefix is set. Last, if expansion had
     * changed the path, the original unexpanded text with the tail search. Returns whether any try
     * loaded a file.
     */
    boolean loadDefinedParamterFile(String paramFile,MIRContent content,MIRDiEmbedding clientDiEmbedding) throws MIRException{
	
    	String normalizedPath = resolveParametrizedPath(paramFile);
    	boolean parameterized = !normalizedPath.equals(paramFile);
    	boolean bFound = false;
    	bFound = loadParametersFile(normalizedPath, content, clientDiEmbedding, parameterized);
    	if(!bFound){
    		if(!parameterFilePathPrefix.isEmpty()){
    			File f = new File(normalizedPath);
    			if(!f.isAbsolute()){
    				normalizedPath =parameterFilePathPrefix+ normalizedPath;
    				bFound = loadParametersFile(normalizedPath, content, clientDiEmbedding, false);
    			}
    		}
    	}
    	if(!bFound && parameterized){
    		bFound = loadParametersFile(paramFile, content, clientDiEmbedding, false);
    	}
		return bFound;    	
	}
    
	/**
	 * makes sure a named parameter context for ctxName and ctxType exists under dynModel, then
	 * defines the parameter on dynModel itself through the three-argument overload
	 */
	static MIRParameterDefinition	defineParameter(MIRDiModel dynModel, String ctxName, String ctxType, String name, String value) {
		Util.getNamedParameterContext(dynModel, ctxName, ctxType);
		return defineParameter(dynModel, name, value);	
	}
	/**
	 * finds or creates the definition by name and always overwrites its value, so when the same
	 * name is defined twice the last value wins
	 */
	static MIRParameterDefinition	defineParameter(MIRNamedParameterContext ctx, String name, String value) {
		MIRParameterDefinition pDef = ctx.getParameterDefinition(name);
		if (pDef == null) {
			pDef = new MIRParameterDefinition();
			pDef.setName(name);
			ctx.addParameterDefinition(pDef);		
		}
		pDef.setValue(value);
		return pDef;
	}
	/**
	 * chooses where to define the parameter from the element's type checks: named parameter
	 * contexts and DiModels are used directly; for an embedding the model of its client design
	 * content is used, and for other elements the parent, cast to MIRDiModel. In the last two
	 * cases the parameter goes through a context named after the element with its native type.
	 */
	static MIRParameterDefinition	defineParameter(MIRElement element, String name, String value) {
		if (element.isInstanceOf((short) 302)) {		
			return defineParameter((MIRNamedParameterContext)element, name, value);
		}
		if (element.isInstanceOf((short) 258)) {		
			return defineParameter((MIRDiModel)element, name, value);
		}
		MIRDiModel dynModel = element.isInstanceOf((short) 312)
				? (MIRDiModel)((MIRDiEmbedding)element).getClientDiDesignContent().getModel()
				: (MIRDiModel)element.getParent();
		return defineParameter(dynModel, element.getName(), element.getNativeType(), name, value);	
	}
	static MIRParameterDefinition	defineParameter(MIRDiModel dynModel, String name, String value) {
		MIRParameterDefinition pDef = dynModel.getParameterDefinition(name);
		if (pDef == null) {
			pDef = new MIRParameterDefinition();
			pDef.setName(name);
			dynModel.addParameterDefinition(pDef);		
		}
		pDef.setValue(value);
		return pDef;	
	}
	/**
	 * the cast sends the call to the MIRElement overload, which then routes it by type
	 */
	static MIRParameterDefinition	defineParameter(MIRCallTransformation trans, String name, String value) {
		return defineParameter((MIRElement)trans,name, value);
	}
	
	/**
	 * defines the run-time parameters of one session call on the embedding's parameter contexts.
	 * Built-in names come first, then the session's parameter file, then $Source and $Target from
	 * the session attributes. Next, each SESSIONEXTENSION gives ".Connection" and ".Query"
	 * parameters for file and relational readers, writers and lookups, and each
	 * SESSTRANSFORMATIONINST gives query, schema and table name overrides. Mapping and mapplet
	 * INSTANCE elements are consulted to tell reusable transformations, whose parameters go into
	 * their own nested context, from inline ones, whose parameters are prefixed with the instance
	 * name.
	 */
	void processSessionTaskReference(MIREmbeddedCallStep step, MIRDiEmbedding embedding, Element sessionElement) throws MIRException{

	        // built-in names get fixed values so expressions that use them can still be resolved
	        // during import
	        defineParameter(embedding, "$PMSessionName", embedding.getName());
	        defineParameter(embedding, "$$$SessStartTime", "2011-01-01");
	        defineParameter(embedding, "SESSSTARTTIME", "2011-01-01");
	        
	        String paramFile = Util.getAttribute(sessionElement, "Parameter Filename"); 
	        // the parameter file path is stored on the embedding's description by
	        // loadParametersFileFromPath, because an embedding is passed
	        if (!paramFile.isEmpty()){
	                loadDefinedParamterFile(paramFile, step.getRootModel().getContent(),embedding);
	        }
	   
	        // connection names are normalized and then mapped through the alias table before use;
	        // empty values define nothing
	        String sourceConnValue = Util.normalizeConnectionName(Util.getAttribute(sessionElement, "$Source connection value"));
	        sourceConnValue = Util.getConnectionNameAlias(sourceConnValue);        
	        
	        if(!sourceConnValue.isEmpty()){
	                defineParameter(embedding, "$Source", sourceConnValue);
	        }                
	        String targetConnValue = Util.normalizeConnectionName(Util.getAttribute(sessionElement, "$Target connection value"));
	        targetConnValue = Util.getConnectionNameAlias(targetConnValue);        
	        
	        if(!targetConnValue.isEmpty()){
	                defineParameter(embedding, "$Target", targetConnValue);
	        }  
	                        
	        String taskType = sessionElement.getAttribute("TASKTYPE");
	        String mappingRef =sessionElement.getAttribute("MAPPINGNAME");
	        Element sessionInfo = sessionElement;        
	        
	        HashMap <String,Element> sessionMappingTRansformations  = null;
	        HashMap <String,HashMap<String,Element>> sessionMappletTRansformations = new HashMap <String,HashMap<String,Element>>();
	        // a session task instance inside a workflow carries no MAPPINGNAME, so the SESSION
	        // element it refers to is looked up to find the mapping
	        if(mappingRef.isEmpty() && taskType.equalsIgnoreCase("SESSION")){
	            sessionInfo = Util.findElementByTaskInstance(sessionElement);
	            if(sessionInfo != null){
	                    mappingRef = sessionInfo.getAttribute("MAPPINGNAME");
	            }
	        }
	        
	        if(!mappingRef.isEmpty()){
	            // the mapping's INSTANCE elements keyed by NAME are used below to read each
	            // instance's REUSABLE flag and mapplet transformation name
	            Element mappingElement = Util.findMappingForSessionInstance(sessionInfo);  
	            if(mappingElement != null)
	                    sessionMappingTRansformations = Util.getElementsMap(mappingElement, "INSTANCE", "NAME");                
	        }
	                        
	        // a reusable session referenced by embeddings gets an extra nested context named by
	        // the embedding's native id with the type "Mappings", so its parameters are kept per
	        // mapping
	        MIRNamedParameterContext dct = Util.getNamedParameterContext(step.getRootModel(), embedding.getName(), embedding.getNativeType());
	        if(dct.getNativeType().equals("Sessions")){
	            dct = Util.getNamedParameterContext(dct,  embedding.getNativeId(), "Mappings");
	        }
	        String transformationInstanceName;
	        String transformGroupType;
	        String extensionSubType;
	        String connReferenceType, connReferenceSubType, connReferenceName;
	        String transformationType;
	        
	        for (Element sessionExtension : Util.getElements(sessionElement, "SESSIONEXTENSION")) {
	                transformationInstanceName = sessionExtension.getAttribute("SINSTANCENAME");
	                transformGroupType = sessionExtension.getAttribute("TYPE");
	                extensionSubType = sessionExtension.getAttribute("SUBTYPE");
	                transformationType = sessionExtension.getAttribute("TRANSFORMATIONTYPE");
	                                
	                HashMap <String,Element> mapTransformationObject = sessionMappingTRansformations;
	                
	                String dsqInstanceName = sessionExtension.getAttribute("DSQINSTNAME");
	                // when set, DSQINSTNAME (the source qualifier instance) replaces SINSTANCENAME
	                // as the instance the parameters are named after
	                if(!dsqInstanceName.isEmpty()){
	                    transformationInstanceName   = dsqInstanceName;
	                }
	                
	                MIRNamedParameterContext inDct = dct;
	                 // lookup extensions use the group name "LOOKUP", matching the
	                 // "$<instance>.LOOKUP.*" names used elsewhere in this import
	                 if (transformGroupType.compareToIgnoreCase("LOOKUPEXTENSION") == 0)
	                 {
	                    transformGroupType = "LOOKUP";
	                 }
	                // "mapplet.instance" names refer to an instance inside a mapplet
	                String[] strings = transformationInstanceName.split("\\.");
	                // for an instance inside a mapplet, parameters go into a context named after
	                // the mapplet instance, and the mapplet's own INSTANCE map is used; that map
	                // is built once per mapplet and cached, null included
	                if (strings.length > 1)
	                {
	                    transformationInstanceName = strings[1];
	                    inDct = Util.getNamedParameterContext(inDct, strings[0], "");
	                    mapTransformationObject = sessionMappletTRansformations.get(strings[0]);
	                    if(mapTransformationObject ==null)
	                    {
	                        Element mmapletElem = Util.findMappletForSessionInstance(sessionInfo, 
	                        		sessionMappingTRansformations == null ? strings[0] : 
	                        		sessionMappingTRansformations.get(strings[0]).getAttribute("TRANSFORMATION_NAME") );
	                        if(mmapletElem != null)
	                        	mapTransformationObject = Util.getElementsMap(mmapletElem, "INSTANCE", "NAME");                
	                        sessionMappletTRansformations.put(strings[0], mapTransformationObject);
	                    }
	                 }
	                String refPrefix ="";
	                // reusable instance example: SQ_ORD with group READER defines
	                // "$READER.Connection" in a context named SQ_ORD; non-reusable it defines
	                // "$SQ_ORD.READER.Connection" in the session context. When the instance map is
	                // missing, the non-reusable form is used.
	                if(mapTransformationObject != null && Util.getBooleanValue(mapTransformationObject.get(transformationInstanceName).getAttribute("REUSABLE"))){
	                    inDct = Util.getNamedParameterContext(inDct, transformationInstanceName, transformationType);
	                    refPrefix = transformGroupType;
	                }else{
	                    refPrefix = transformationInstanceName+"."+ transformGroupType;      
	                }

	                // file readers and writers: a connection reference may carry an FTP location
	                // or a typed connection, otherwise the local directory and file name are used
	                if(extensionSubType.toUpperCase().startsWith("FILE ")){
	                    // only sessions referenced as "Sessions" get their defining SESSION
	                    // element as a second place to look for flat-file settings when the task
	                    // element lacks them
	                    Element originatorSession = embedding.getNativeType().equals("Sessions")
	                    		? Util.findElementByTaskInstance(sessionElement) : null;
	                    Element connRefObj = Util.getElementsFirst(sessionExtension, "CONNECTIONREFERENCE");
	                    if(connRefObj != null){
	                        connReferenceName = connRefObj.getAttribute("CONNECTIONNAME");
	                        if(connReferenceName.isEmpty()){                        
	                            connReferenceName = connRefObj.getAttribute("VARIABLE");
	                        }
	                        connReferenceName = Util.getConnectionNameAlias(connReferenceName);
	                        
	                        connReferenceType = connRefObj.getAttribute("CONNECTIONTYPE");
	                        connReferenceSubType = connRefObj.getAttribute("CONNECTIONSUBTYPE");
	                        // non-relational connection names are qualified by their type, for
	                        // example "FTP:ftp_conn", while relational names stay bare
	                        if(!connReferenceType.isEmpty() && connReferenceType.compareToIgnoreCase("RELATIONAL") != 0){
	                            connReferenceName = connReferenceType+":"+connReferenceName;
	                        }
	                        if(!connReferenceType.isEmpty())
	                            defineParameter(inDct, "$"+ refPrefix+".Connection", connReferenceName);
	                        if(!connReferenceName.isEmpty())
	                            Util.getConnectionModel(connReferenceName, extensionSubType, connReferenceType, connReferenceSubType);      
	                        if(connReferenceType.equals("FTP")){
	                            String remoteFileName = Util.getAttribute(connRefObj, "Remote Filename");
	                            if(!remoteFileName.isEmpty()){
	                            	String instName = sessionExtension.getAttribute("SINSTANCENAME");
	                                String remoteFileInfo = encodeFlatFileFormat(remoteFileName, instName, transformationType,sessionElement);
	                                if(originatorSession != null && remoteFileInfo.equals(EscapedStringTokenizer.escapeChar(remoteFileName, ';', '\'')))                    
	                                	remoteFileInfo = encodeFlatFileFormat(remoteFileName, instName, transformationType,originatorSession);
	                                if(!remoteFileInfo.isEmpty()){
	                                    defineParameter(inDct, "$"+refPrefix+".Query", remoteFileInfo);
	                                }
	                            }  
	                            // an FTP reference fully describes the file, so the local
	                            // directory and file attributes below are skipped
	                            continue;
	                        }
	                        if(!connReferenceType.isEmpty() && !connReferenceSubType.isEmpty()){
	                            // a typed connection with a subtype has already been defined and
	                            // registered above, so the local file attributes are not used
	                            continue;
	                        }
	                    }
                        // source attributes are read first; an empty source directory means the
                        // extension describes a target, so the output attributes are used instead
                        String sourceFileDir  = Util.getAttribute(sessionExtension, "Source file directory");
                        String sourceFileName = Util.getAttribute(sessionExtension, "Source filename");
                        
                        if(sourceFileDir.isEmpty()){
                            sourceFileDir = Util.getAttribute(sessionExtension,"Output file directory");
                            sourceFileName= Util.getAttribute(sessionExtension,"Output filename");
                        }
                        sourceFileDir= Util.getConnectionNameAlias(sourceFileDir);
                        
                        String instName = sessionExtension.getAttribute("SINSTANCENAME");                     
                        String sourceFileInfo = encodeFlatFileFormat(sourceFileName, instName, transformationType,sessionElement);
                        // when the task element yielded only the bare file name, the defining
                        // session element is tried for the flat-file settings
                        if(originatorSession != null && sourceFileInfo.equals(EscapedStringTokenizer.escapeChar(sourceFileName, ';', '\'')))                    
                        	sourceFileInfo = encodeFlatFileFormat(sourceFileName, instName, transformationType, originatorSession);
                        
                        // with no directory, the file name itself serves as the connection name
                        // and is registered as a file connection
                        if(sourceFileDir.isEmpty()) sourceFileDir =sourceFileName;                                     
                        if(!sourceFileDir.isEmpty()){
                            defineParameter(inDct, "$"+refPrefix +".Connection", sourceFileDir);
                            Util.getConnectionModel(sourceFileDir, "FILE", (byte) 2);
                        }
                        if(!sourceFileInfo.isEmpty()){                   
                            defineParameter(inDct, "$" + refPrefix +".Query", sourceFileInfo);
                        }
                        continue;
	                }
	                // flat-file lookups are named by the instance name with ".LOOKUP", whatever
	                // refPrefix holds, and are defined only when a lookup directory is set
	                if(extensionSubType.toUpperCase().equals("FLAT FILE LOOKUP")){
	                    String sapConnection = Util.getConnectionNameAlias(Util.getAttribute(sessionExtension, "Lookup source file directory"));
	                    String fileName = Util.getAttribute(sessionExtension, "Lookup source filename");
	                    String instName = sessionExtension.getAttribute("SINSTANCENAME");
	                    fileName = encodeFlatFileFormat(fileName, instName, transformationType,sessionElement);
	                    if(!sapConnection.isEmpty()){
	                        defineParameter(inDct, "$"+transformationInstanceName+".LOOKUP.Connection", sapConnection);
	                        defineParameter(inDct, "$"+transformationInstanceName+".LOOKUP.Query",fileName );
	                    }
	                    continue;
	                }
	                 
	                // each connection reference of the extension defines refPrefix ".Connection";
	                // with several references the last one wins, because defineParameter
	                // overwrites
	                for (Element aSessionTransform : Util.getElements(sessionExtension, "CONNECTIONREFERENCE")) {
	                                
	                    connReferenceName = aSessionTransform.getAttribute("CONNECTIONNAME");
	                    if(connReferenceName.isEmpty()){                        
	                            connReferenceName = aSessionTransform.getAttribute("VARIABLE");
	                    }
	                    connReferenceName = Util.getConnectionNameAlias(connReferenceName);
                
	                    connReferenceType = aSessionTransform.getAttribute("CONNECTIONTYPE");
	                    // an untyped reference is treated as relational when the extension subtype
	                    // starts with "RELATIONAL"
	                    if(connReferenceType.isEmpty()){
	                        if(extensionSubType.toUpperCase().startsWith("RELATIONAL"))
	                                connReferenceType = "RELATIONAL";
	                    }
	                    String sapConnection = "";
	                    // an empty type that is not inferred as relational leaves sapConnection
	                    // empty; the parameter is still defined with an empty value, but no
	                    // connection model is registered
	                    if(connReferenceType.compareToIgnoreCase("RELATIONAL") == 0 ){
	                        sapConnection = Util.normalizeConnectionName(connReferenceName);
	                        sapConnection = Util.getConnectionNameAlias(sapConnection);
	                    }else{
	                        if(!connReferenceType.isEmpty())
	                            sapConnection = connReferenceType+":"+connReferenceName;
	                    }
	                    connReferenceSubType = aSessionTransform.getAttribute("CONNECTIONSUBTYPE");
	                    defineParameter(inDct, "$"+refPrefix+".Connection", sapConnection);
	                    if(!sapConnection.isEmpty())
	                        Util.getConnectionModel(sapConnection, extensionSubType, connReferenceType, connReferenceSubType);
	            
	                }
	        }
	        
	        // per-instance overrides: the instance's transformation type selects READER, LOOKUP or
	        // WRITER as the name group. Any other type leaves the group empty, so an instance X
	        // defines names such as "$X..Query".
	        for (Element aInstance : Util.getElements(sessionElement, "SESSTRANSFORMATIONINST")) {
        
	            transformationInstanceName = aInstance.getAttribute("SINSTANCENAME");
	            transformationType   = aInstance.getAttribute("TRANSFORMATIONTYPE");
	            
	            String baseQueryName = "";
	            if(transformationType.compareToIgnoreCase("Source Qualifier") == 0){
	                baseQueryName = "READER";
	            }else if(transformationType.compareToIgnoreCase("Source Definition") == 0)
	            	baseQueryName = "READER";
	            else if(transformationType.compareToIgnoreCase("Lookup Procedure") == 0)
	                baseQueryName = "LOOKUP";
	            else if(transformationType.compareToIgnoreCase("Target Qualifier") == 0)
	            	baseQueryName = "WRITER";
	            else if(transformationType.compareToIgnoreCase("Target Definition") == 0)
	            	baseQueryName = "WRITER";
         
	            HashMap <String,Element> mapTransformationObject = sessionMappingTRansformations;
	            MIRNamedParameterContext inDct = dct;
	            String[] strings = transformationInstanceName.split("\\.");
	            if (strings.length > 1)
	            {
	                transformationInstanceName = strings[1];
	                inDct = Util.getNamedParameterContext(inDct, strings[0], "");
	                mapTransformationObject = sessionMappletTRansformations.get(strings[0]);
	                if(mapTransformationObject == null){
	                        Element mmapletElem = Util.findMappletForSessionInstance(sessionInfo, 
	                        		sessionMappingTRansformations == null ? strings[0] : 
	                        		sessionMappingTRansformations.get(strings[0]).getAttribute("TRANSFORMATION_NAME") );
	                        if(mmapletElem != null)
	                                mapTransformationObject = Util.getElementsMap(mmapletElem, "INSTANCE", "NAME");                
	                        sessionMappletTRansformations.put(strings[0], mapTransformationObject);
	                }
	            }
                // the same reusable rule as above: reusable instances get their own context and
                // names without the instance prefix
                String transPrefix="";
	            if(mapTransformationObject != null && Util.getBooleanValue(mapTransformationObject.get(transformationInstanceName).getAttribute("REUSABLE"))){
	                inDct = Util.getNamedParameterContext(inDct, transformationInstanceName, transformationType);
	                transPrefix = baseQueryName;
	            }else{
	                transPrefix = transformationInstanceName+"."+ baseQueryName;      
	            }           
	            String query = Util.getAttribute(aInstance,"Sql Query" ); 
	            if(!query.isEmpty()){
	                    defineParameter(inDct, "$"+transPrefix+".Query", query);
	                }
	            String schema = Util.getAttribute(aInstance,"Owner Name" );
	            if(schema.isEmpty())
	                schema = Util.getAttribute(aInstance,"Table Name Prefix" );
	            
	            if(!schema.isEmpty()){
	                // the owner or table name prefix is stored quoted with a trailing dot, so
	                // SALES becomes "\"SALES\"." and can be placed directly before a table name
	                schema= "\""+schema+"\".";	
	            }
	            if(!schema.isEmpty()){	
                    defineParameter(inDct, "$"+transPrefix+".SchemaName", schema);
	            }
	            String tableName = Util.getAttribute(aInstance, "Source Table Name");
	            if(tableName.isEmpty()){
	                tableName = Util.getAttribute(aInstance, "Target Table Name");
	            }
	            if(!tableName.isEmpty()){
	                defineParameter(inDct, "$"+transPrefix+".TableName", tableName);
	            }
	            
	            // a lookup table name is written to the same ".TableName" key and so replaces a
	            // source or target table name set just above
	            tableName = Util.getAttribute(aInstance, "Lookup Table Name");
	            if(!tableName.isEmpty()){
	                defineParameter(inDct, "$"+transPrefix+".TableName", tableName);
	            }
	        }
	 }
	 /**
	  * always returns an empty string; mergeDirectoryStructure therefore records no versions, and
	  * HARVESTING_USE_NEW is logged with empty versions
	  */
	 String getVersion(MIRFolderContent oContent){
	     String version = "";
	     return version;
	}

    void setVersion(Element context, MIRModel model, MIRContent rContent) {
    }

	/**
	 * imports a standalone SESSION element as its own design content with one embedded call step.
	 * The embedding names the session's mapping through its native id and the "Mappings" type, and
	 * connectReferences turns that into a link to the mapping content later. The session's
	 * parameters are then defined on that embedding.
	 */
	void	processSession(MIRFolder container, Element context) throws MIRException {
	    
    	MIRDiDesignContent rDiDesignContent = new MIRDiDesignContent();
    	rDiDesignContent.setName(context.getAttribute("NAME"));
        rDiDesignContent.setNativeType(context.getTagName());
        rDiDesignContent.setLastModificationTime(lastModificationTime); 
        container.addFolderContentUniqueName(rDiDesignContent);                
        setVersion(context, null, rDiDesignContent);
                
        MIRDiModel rDiModel = new MIRDiModel();
        rDiModel.setName(rDiDesignContent.getName());
        rDiModel.setNativeType(rDiDesignContent.getNativeType());
        rDiDesignContent.addModel(rDiModel);
                
        MIRDiEmbedding mirDiEmbedding = new MIRDiEmbedding();
        mirDiEmbedding.setName(context.getAttribute("NAME"));
        rDiDesignContent.addClientOfDiEmbedding(mirDiEmbedding);        
        mirDiEmbedding.setNativeType("Mappings");
        mirDiEmbedding.setNativeId(context.getAttribute("MAPPINGNAME")); 
        
        String strName = context.getAttribute("NAME");
        MIREmbeddedCallStep embeddedCallStep = new MIREmbeddedCallStep();
        embeddedCallStep.setName(strName);
        rDiModel.addActivityStep(embeddedCallStep); 

        processSessionTaskReference(embeddedCallStep, mirDiEmbedding, context);
    }
	/**
	 * other object kinds are ignored, so a step passed with such a parent is not attached anywhere
	 */
	static void AddAcivityStep(MIRObject inObject, MIRActivityStep rsp){
        if (inObject.isInstanceOf((short) 258)) {
        	((MIRDiModel)inObject).addActivityStep(rsp);   
        }else if (inObject.isInstanceOf((short) 315)) {
        	((MIRContainerStep)inObject).addActivityStep(rsp);        	
        }
        
	}
	/**
	 * returns null when the parent is neither kind or has no step of that name; link processing
	 * skips such links
	 */
	static MIRActivityStep GetActivityStep(MIRObject inObject, String stepName){
		MIRActivityStep rStep = null;
		if (inObject.isInstanceOf((short) 258)) {
			rStep = ((MIRDiModel)inObject).getActivityStep(stepName);
        }else if (inObject.isInstanceOf((short) 315)) {
        	rStep = ((MIRContainerStep)inObject).getActivityStep(stepName);
        }
		return rStep;
	}    
	<T extends MIRObject> void processWorkfrlowSteps(Element workfloweElement, MIRDiDesignContent rDiDesignContent, T inModel) throws MIRException
	{
	                
		    // turns each TASKINSTANCE of the workflow or worklet element into an activity step of
		    // inModel. Sessions and reusable worklets become embedded call steps with an embedding
		    // whose native type and id are resolved later by connectReferences. Non-reusable
		    // worklets become container steps filled recursively from the WORKLET child with the
		    // same name. START becomes a start step and other task types become generic steps. All
		    // embeddings, nested ones included, belong to rDiDesignContent.
		    for (Element taskElement : Util.getElements(workfloweElement, "TASKINSTANCE")) {
		            
		        String taskName = taskElement.getAttribute("NAME");
		        String taskType = taskElement.getAttribute("TASKTYPE");
	            boolean isEnabled = Util.getBooleanValue(taskElement.getAttribute("ISENABLED"));
	                        
	            if (taskType.compareToIgnoreCase("SESSION") == 0) {
	                
	                    MIREmbeddedCallStep rspEmbeddedCallStep = new MIREmbeddedCallStep();
	                    rspEmbeddedCallStep.setName(taskName);
	                    rspEmbeddedCallStep.setNativeType(taskType);
	                    rspEmbeddedCallStep.setDisabled(!isEnabled);
	                    AddAcivityStep(inModel, rspEmbeddedCallStep);

	                    MIRDiEmbedding rDiEmbedding = new MIRDiEmbedding();
	                    // the embedding is named after the step's reference string, which ties the
	                    // embedding to its call step
	                    rDiEmbedding.setName(TreeProcessor.getActivityStepReference(rspEmbeddedCallStep));
	                    rDiDesignContent.addClientOfDiEmbedding(rDiEmbedding);                            
	                    
	                    boolean reusable = Util.getBooleanValue(taskElement.getAttribute("REUSABLE"));
	                    // a reusable session is defined elsewhere, so only its task name is kept
	                    // for later resolution and its parameters come from the task instance
	                    // attributes
	                    if(reusable){
	                        rDiEmbedding.setNativeId(taskElement.getAttribute("TASKNAME"));                            
	 
	                        rDiEmbedding.setNativeType("Sessions");
	                        processSessionTaskReference(rspEmbeddedCallStep, rDiEmbedding, taskElement);                                    
	                    }else{ 
	                        rDiEmbedding.setNativeType("Mappings");
	                        
	                        Element sessionElement = Util.findElementByTaskInstance(taskElement);
	                        if ( sessionElement != null) {                                                
	                            rDiEmbedding.setNativeId(sessionElement.getAttribute("MAPPINGNAME"));
	                            processSessionTaskReference(rspEmbeddedCallStep, rDiEmbedding, sessionElement);
	                        } else {
	                            // a non-reusable session must exist as a SESSION element inside
	                            // the workflow; if not, the exception ends this object's import
	                            // and processCurrentFolderContent logs it
	                            throw new MIRException(MBI_IPC.ERR_CANNOT_FIND_SESSION.getMessage(taskElement.getAttribute("TASKNAME")));
	                        }                               
	                    }
	                    
	            }else if (taskType.compareToIgnoreCase("WORKLET") == 0)
	            {
	                if( Util.getBooleanValue(taskElement.getAttribute("REUSABLE")) ) {
	                    
	                        Element workStep = taskElement;  
	                        
	                        MIREmbeddedCallStep rspEmbeddedCall = new MIREmbeddedCallStep();
	                        rspEmbeddedCall.setName(taskName);
	                        rspEmbeddedCall.setNativeType(taskType);
	                        rspEmbeddedCall.setDisabled(!isEnabled);
	                        AddAcivityStep(inModel, rspEmbeddedCall);

	                        MIRDiEmbedding rDiEmbedding = new MIRDiEmbedding();
	                        rDiEmbedding.setName(TreeProcessor.getActivityStepReference(rspEmbeddedCall));
	                        rDiDesignContent.addClientOfDiEmbedding(rDiEmbedding);                            

	                        rDiEmbedding.setNativeId(workStep.getAttribute("TASKNAME"));  
	                        rDiEmbedding.setNativeType("Worklets");
	                         
	                }else {
	                        
	                        MIRContainerStep rspContainerStep = new MIRContainerStep();
	                        rspContainerStep.setName(taskName);
	                        rspContainerStep.setNativeType(taskType);
	                        rspContainerStep.setDisabled(!isEnabled);
	                        AddAcivityStep(inModel, rspContainerStep);
	                        
	                        String workName = taskElement.getAttribute("TASKNAME");                           
	                        
	                        // only WORKLET children of the current element are searched, and the
	                        // first one whose NAME matches the task name is expanded into the
	                        // container step
	                        for (Element workelement : Util.getElements(workfloweElement, "WORKLET")) {
                                
	                            if(workName.equals(workelement.getAttribute("NAME"))){	                            
                                    processWorkfrlowSteps(workelement, rDiDesignContent, rspContainerStep);
                                    break;
                                }
                            }                                                             
	                    }                                               
	             } else if(taskType.compareToIgnoreCase("START") == 0){
                    MIRStartStep rspStartStep = new MIRStartStep();
                    rspStartStep.setName(taskName);
                    rspStartStep.setNativeType(taskType);
                    rspStartStep.setDisabled(!isEnabled);
                    AddAcivityStep(inModel, rspStartStep);
                }else
	            {
		
	                MIRGenericStep rspGenericStep = new MIRGenericStep();
	                rspGenericStep.setName(taskName);
	                rspGenericStep.setNativeType(taskType);
	                rspGenericStep.setDisabled(!isEnabled);
	                AddAcivityStep(inModel, rspGenericStep);          
	            }	                        
	        }                
                
            String paramFile = Util.getAttribute(workfloweElement, "Parameter Filename"); 
            if (!paramFile.isEmpty()){
                    // no embedding is passed, so the found path is stored on the design content's
                    // author, which processWorkflow reads to link the parameter content
                    loadDefinedParamterFile(paramFile, rDiDesignContent,null);
            }  
                
            // links are built after all steps exist because a link may point to a task defined
            // later in the element; links whose FROMTASK or TOTASK step is not found in inModel
            // are skipped
            for (Element workflowElement : Util.getElements(workfloweElement, "WORKFLOWLINK")) {
            	String link = workflowElement.getAttribute("FROMTASK");
	                String leadTask = workflowElement.getAttribute("TOTASK");
	                String conditionLink = workflowElement.getAttribute("CONDITION");
	                
	            MIRActivityStep mirLeadActivityStep = GetActivityStep(inModel, link);
	            if (mirLeadActivityStep == null)                       
	                continue;
	
	            MIRActivityStep mirActivityStep = GetActivityStep(inModel, leadTask);                
	            if (mirActivityStep == null)              
	                continue;
	             
	            // each link becomes a step reference from FROMTASK to TOTASK carrying the
	            // CONDITION text, which may be empty
	            MIRStepReference mirStepReference = new MIRStepReference();
	            mirStepReference.addPredecessorStepElement(mirLeadActivityStep);
	            mirStepReference.addSuccessorStepElement(mirActivityStep);
	            mirStepReference.setCondition(conditionLink);   
            }
	}
	 
    /**
     * builds the design content and model for a worklet or workflow element, fills the steps and
     * links through processWorkfrlowSteps, then defines each WORKFLOWVARIABLE on the model with
     * its VALUE, or DEFAULTVALUE when VALUE is empty. The content is added to container under a
     * unique name, and processWorkflow reuses this method for workflows.
     */
    MIRDiDesignContent processWorklet(MIRFolder container, Element workfloweElement) throws MIRException
    { 
    	MIRDiDesignContent rDiDesignContent = new MIRDiDesignContent();
    	rDiDesignContent.setName(workfloweElement.getAttribute("NAME"));
        rDiDesignContent.setNativeType(workfloweElement.getTagName());  
        rDiDesignContent.setLastModificationTime(lastModificationTime); 
        container.addFolderContentUniqueName(rDiDesignContent);  
        setVersion(workfloweElement, null, rDiDesignContent);
    	   
    	MIRDiModel rDiModel = new MIRDiModel();
    	rDiModel.setName(rDiDesignContent.getName());
    	rDiModel.setNativeType(rDiDesignContent.getNativeType());
        rDiDesignContent.addModel(rDiModel);

        processWorkfrlowSteps(workfloweElement, rDiDesignContent, rDiModel);

        for (Element variableElement : Util.getElements(workfloweElement, "WORKFLOWVARIABLE")) {
            String varName = variableElement.getAttribute("NAME");
            String varValue = variableElement.getAttribute("VALUE");
            if (varValue.isEmpty()) {
                varValue = variableElement.getAttribute("DEFAULTVALUE");
            }
            defineParameter(rDiModel, varName, varValue);
        }
                        
        return rDiDesignContent;
    }


	void	processWorkflow(MIRFolder container, Element workfloweElement) throws MIRException {
        MIRDiDesignContent rDiDesignContent = processWorklet(container, workfloweElement);
        // only workflows are marked executable here; mappings become executable in
        // processRepository only when no workflow was imported
        rDiDesignContent.setExecutable(true);
        setVersion(workfloweElement, null, rDiDesignContent);
        // the parameter file path is kept in the author field until the workflow is linked to it
        String parameterSetName = rDiDesignContent.getAuthor();
        if(!parameterSetName.isEmpty()){
        	// the path stored in the author by loadParametersFileFromPath is the loaded-content
        	// cache key, so the parameter content can be linked to this workflow; the author is
        	// then cleared
        	MIRDiDesignContent paramContent =  loadedParameterModels.get(parameterSetName);
	    	if(paramContent != null)
	    		paramContent.addParameterOfDiDesignContent(rDiDesignContent);
	        rDiDesignContent.setAuthor("");
        }
        
        // $PMWorkflowName is defined after the variables, so a variable with the same name is
        // overwritten
        defineParameter((MIRDiModel)rDiDesignContent.getModel(), "$PMWorkflowName", rDiDesignContent.getName());                  
        pmWorkflowCount++;
    }

	/**
	 * copies the client-visible METADATAEXTENSION values of a table or transformation element onto
	 * rElement; extensions with ISCLIENTVISIBLE false are skipped. "DimensionalRoleType" and
	 * "DimensionalType" set the dimensional role or type of a class from fixed value lists (for
	 * example FACT gives role 1, TYPE_2 gives type 2); unknown values and non-class elements leave
	 * them unchanged. Any other extension becomes a user-defined property named by the extension,
	 * with an SQL type taken from DATATYPE, component "USER" when client-editable and "INFA"
	 * otherwise, and the extension's description.
	 */
	static void	processTableMetadataExtensions(MIRModel inModel, MIRElement rElement, Element tableElement) {
        
                String nativeId = "";
                String dataTypeValue = "";
                
                for (Element metadataExtensionElement : Util.getElements(tableElement, "METADATAEXTENSION")) {
            	
                nativeId = metadataExtensionElement.getAttribute("NAME");
                dataTypeValue = metadataExtensionElement.getAttribute("VALUE");
                
                boolean isClientVisible = Util.getBooleanValue(metadataExtensionElement.getAttribute("ISCLIENTVISIBLE"));
                if( !isClientVisible )
                	continue;
                
                if( 0 == nativeId.compareToIgnoreCase("DimensionalRoleType")){
                        
                    if(rElement.isInstanceOf((short) 13)){
                             
                             if( 0 == dataTypeValue.compareToIgnoreCase("UNDEFINED"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 0);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("FACT"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 1);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("DIMENSION"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 2);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("OUTRIGGER"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 3);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("BRIDGE"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 4);                      
                              else if( 0 == dataTypeValue.compareToIgnoreCase("HIERARCHY_NAVIGATION"))
                                     ((MIRClass)rElement).setDimensionalRole((byte) 5);                              
                            }  
                }else if( 0 == nativeId.compareToIgnoreCase("DimensionalType")){
                        
                    if(rElement.isInstanceOf((short) 13)){
                             
                             if( 0 == dataTypeValue.compareToIgnoreCase("FIXED"))
                                     ((MIRClass)rElement).setDimensionalType((byte) 0);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("TYPE_1"))
                                     ((MIRClass)rElement).setDimensionalType((byte) 1);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("TYPE_2"))
                                     ((MIRClass)rElement).setDimensionalType((byte) 2);
                              else if( 0 == dataTypeValue.compareToIgnoreCase("TYPE_3"))
                                     ((MIRClass)rElement).setDimensionalType((byte) 3);                      
                              
                            }
                }else{
                        
                    String stType = "SQL_VARCHAR";
                    String type = metadataExtensionElement.getAttribute("DATATYPE");
                    // only NUMERIC and BOOLEAN map to other SQL types; every other DATATYPE is
                    // stored as SQL_VARCHAR
                    if( 0 == type.compareToIgnoreCase("NUMERIC"))
                        stType = "SQL_NUMERIC";
                    else if( 0 == type.compareToIgnoreCase("BOOLEAN"))
                        stType = "SQL_BOOLEAN";

                    String component = "INFA";
                    if(Util.getBooleanValue(metadataExtensionElement.getAttribute("ISCLIENTEDITABLE")))
                        component = "USER";
                    MIRPropertyType udp;
            
                    udp = MIRUdpLib.fetchPropertyType(inModel, rElement.getElementType(), nativeId, (byte) 0,
                                    component, metadataExtensionElement.getAttribute("DOMAINNAME"), stType, true);
                    // an empty value still creates the property type and sets its description, but
                    // no value is set on the element
                    if(!dataTypeValue.isEmpty())
                        MIRUdpLib.setPropertyValue(udp, dataTypeValue, rElement);
                
                    udp.setDescription(metadataExtensionElement.getAttribute("DESCRIPTION"));
                }
         }
	}

	/**
	 * imports a reusable TRANSFORMATION element as its own design content. TransformationProcessor
	 * builds the transformation inside a new model, and for each of its input and output data sets
	 * a matching connection data set is added to the model, with each attribute linked to its port
	 * so that data flows in through the inputs and out through the outputs. Mappings that use the
	 * transformation later reference this content through a "Transformations" embedding.
	 */
	MIRDiDesignContent processTransformation(MIRFolder container, Element context) throws MIRException {
		MIRDiDesignContent rDiDesignContent = new MIRDiDesignContent();
		rDiDesignContent.setLastModificationTime(lastModificationTime);
		container.addFolderContentUniqueName(rDiDesignContent);
		setVersion(context, null, rDiDesignContent);

		MIRDiModel rDiModel = new MIRDiModel();
		Util.setNamesAndDescriptions(rDiModel, context, rDiModel);
		// the model is recorded with its DOM element before TransformationProcessor runs, so code
		// that looks up this model in mappetObject can find the element
		bridgeInstance.mappetObject.put(rDiModel, context);
		rDiDesignContent.setName(MIRBridgeLib.getPhysicalName(rDiModel));
		rDiDesignContent.addModel(rDiModel);

		MIRTransformation rTransformation = (MIRTransformation) TransformationProcessor.createTransformation(rDiDesignContent, rDiModel, context, context);
		rDiModel.setNativeType(rTransformation.getNativeType());
		rDiDesignContent.setNativeType(rDiModel.getNativeType());
		// call transformations are not counted, matching the counting in processMapping
		if (rTransformation.isInstanceOf((short) 79) && !rTransformation.isInstanceOf((short) 257)) {
			statistic.incCounter(rDiModel.getPath(false), rDiModel.getName(), rDiModel.getNativeType(), rDiModel.getElementType(),
					rTransformation.getNativeType(), rTransformation.getElementType(), rTransformation.getNativeType(), "", 1);
		}
		boolean isLookup = rTransformation.isInstanceOf((short) 239) && rTransformation.getNativeType().equals("Lookup Procedure");

		for (Iterator it = rTransformation.getInputTransformationDataSets().iterator(); it.hasNext();) {
			MIRTransformationDataSet transformDataSet = (MIRTransformationDataSet) it.next();
			// a lookup input group fed by another data set of the same lookup is internal to it,
			// so no external connection data set is created for it
			if (isLookup) {
				// lookup input groups fed from the lookup's own data sets are not exposed as inputs
				MIRClassifier internalSource = null;
				for (Iterator mapIt = transformDataSet.getDestinationOfClassifierMaps().iterator(); mapIt.hasNext() && internalSource == null;) {
					MIRClassifierMap classifierMap = (MIRClassifierMap) mapIt.next();
					for (Iterator sourceIt = classifierMap.getSourceClassifiers().iterator(); sourceIt.hasNext();) {
						MIRClassifier sourceClassifier = (MIRClassifier) sourceIt.next();
						if (sourceClassifier.getParent() == rTransformation) {
							internalSource = sourceClassifier;
							break;
						}
					}
				}
				if (internalSource != null)
					continue;
			}
			MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
			connectionDataSet.setName(transformDataSet.getName());
			connectionDataSet.setPhysicalName(transformDataSet.getPhysicalName());
			rDiModel.addInputConnectionDataSet(connectionDataSet);
			for (Iterator attrIt = transformDataSet.getFeatures().iterator(); attrIt.hasNext();) {
				MIRFeature feature = (MIRFeature) attrIt.next();
				MIRConnectionDataAttribute connectionDataAttribute = new MIRConnectionDataAttribute();
				connectionDataAttribute.setName(feature.getName());
				connectionDataAttribute.setPhysicalName(feature.getPhysicalName());
				if (feature.getType() != null)
					connectionDataAttribute.addType(feature.getType());
				connectionDataSet.addFeature(connectionDataAttribute);
				// input side: the link runs from the external connection attribute to the
				// transformation port
				DesignTreeProcessor.linkAttributes(connectionDataAttribute, feature, null);
			}
		}
		for (Iterator it = rTransformation.getOutputTransformationDataSets().iterator(); it.hasNext();) {
			MIRTransformationDataSet transformDataSet = (MIRTransformationDataSet) it.next();
			MIRConnectionDataSet connectionDataSet = new MIRConnectionDataSet();
			connectionDataSet.setName(transformDataSet.getName());
			connectionDataSet.setPhysicalName(transformDataSet.getPhysicalName());
			rDiModel.addOutputConnectionDataSet(connectionDataSet);
			for (Iterator attrIt = transformDataSet.getFeatures().iterator(); attrIt.hasNext();) {
				MIRFeature feature = (MIRFeature) attrIt.next();
				// the same feature kind is skipped on outputs here and in
				// convertToReusableTransformationCall
				if (feature.isInstanceOf((short) 84))
					continue;
				MIRConnectionDataAttribute connectionDataAttribute = new MIRConnectionDataAttribute();
				connectionDataAttribute.setName(feature.getName());
				connectionDataAttribute.setPhysicalName(feature.getPhysicalName());
				connectionDataAttribute.setNativeType(feature.getNativeType());
				if (feature.getType() != null)
					connectionDataAttribute.addType(feature.getType());
				connectionDataSet.addFeature(connectionDataAttribute);
				// output side: the link runs from the port to the external connection attribute,
				// the opposite of the input side
				DesignTreeProcessor.linkAttributes(feature, connectionDataAttribute, null);
			}
		}
		processTableMetadataExtensions(rDiModel, rTransformation, context);
		// saving comes last, after all data sets, links and properties have been attached to the
		// model
		Util.saveAndDeleteModel(rDiModel);
		return rDiDesignContent;
	}

    /**
     * replaces a reusable transformation instance in a mapping with a call transformation that has
     * the same name, native type and ports, and deletes the original. A "Transformations"
     * embedding keyed by TRANSFORMATION_NAME is added for connectReferences to resolve. For
     * lookups, the feature maps inside the lookup are rebuilt between the call's connection data
     * sets so the internal flow is kept. The rewiring reads the original's maps, so all of it must
     * run before the original is deleted at the end.
     */
    MIRCallTransformation convertToReusableTransformationCall(MIRDiModel dynElement, MIRTransformation oTransformation, Element dElement) {
		
            MIRCallTransformation reusableCallTransformation = new MIRCallTransformation();
            reusableCallTransformation.setName(oTransformation.getName());
            reusableCallTransformation.setDescription(oTransformation.getDescription());
            reusableCallTransformation.setNativeType(oTransformation.getNativeType());
            reusableCallTransformation.setNativeId(oTransformation.getNativeId());
            // the call takes over the DOM element recorded for the original so later lookups
            // through mappetObject still work
            bridgeInstance.mappetObject.put(reusableCallTransformation, bridgeInstance.mappetObject.get(oTransformation));

            MIRConnectionDataSet connectionDataSet;
            MIRConnectionDataAttribute connectionDataAttribute;
            
            boolean isLookup = false;
            if(oTransformation.isInstanceOf((short) 239) && oTransformation.getNativeType().equals("Lookup Procedure")){
            	isLookup = true;           
            }
            
            MIRTransformationDataSet transformDataSet;
            MIRFeature feature;
            Object[] classifisrMapStack;
	        for (Iterator it = oTransformation.getInputTransformationDataSets().iterator(); it.hasNext();) {                
	            transformDataSet = (MIRTransformationDataSet) it.next();

	            connectionDataSet = new MIRConnectionDataSet();
	            connectionDataSet.setName(transformDataSet.getName());
	            connectionDataSet.setPhysicalName(transformDataSet.getPhysicalName());
	            reusableCallTransformation.addInputConnectionDataSet(connectionDataSet);
	            for (Iterator attrIt = transformDataSet.getFeatures().iterator(); attrIt.hasNext();) {
	                feature = (MIRFeature) attrIt.next();
	                if(feature.isInstanceOf((short) 84))
	                    continue;
	                connectionDataAttribute = new MIRConnectionDataAttribute();
	                connectionDataAttribute.setName(feature.getName());
	                connectionDataAttribute.setPhysicalName(feature.getPhysicalName());
	                connectionDataAttribute.setNativeType(feature.getNativeType());
				            
	    		    if(feature.getType() != null)
	                    connectionDataAttribute.addType(feature.getType());
	    		    connectionDataSet.addFeature(connectionDataAttribute);  
	            }
	            // classifier maps into a lookup input group that have no source classifiers are
	            // deleted
	            if(isLookup){
	                classifisrMapStack = transformDataSet.getDestinationOfClassifierMaps().toArray(); 
	                for (int l=0; l <classifisrMapStack.length; l++)
	                { 			                    
	                    MIRClassifierMap classifierMap = (MIRClassifierMap) classifisrMapStack[l];
	                    if(classifierMap.getSourceClassifierCount() == 0 ){
	                        classifierMap.delete();
	                    }
	                }
	            }
	        }
				
		    // for lookup inputs already copied to the call, each source feature is relinked:
		    // sources inside the lookup are linked between the call's own input connection
		    // attributes, and sources outside it are linked to the call's input attribute
		    if(isLookup){
		        for(Iterator inputTransDSIt = oTransformation.getInputTransformationDataSets().iterator(); inputTransDSIt.hasNext();){
		            transformDataSet = (MIRTransformationDataSet) inputTransDSIt.next();

		            for (Iterator it = transformDataSet.getFeatures().iterator(); it.hasNext();) {
		                feature = (MIRFeature) it.next();
		                
		                if(reusableCallTransformation.getInputConnectionDataSet(transformDataSet.getName()).getFeature(feature.getName()) ==null)
		                        continue;

		                Iterator featureMapIt = feature.getDestinationOfFeatureMaps().iterator();
		                while (featureMapIt.hasNext()) {
		                    for (Iterator sourceIt = ((MIRFeatureMap)featureMapIt.next()).getSourceFeatures().iterator(); sourceIt.hasNext();){
		                        MIRFeature sourceFeature = (MIRFeature)sourceIt.next();
		                        MIRClassifier sourceClassifier = sourceFeature.getClassifier();
		                        if(sourceClassifier.getParent() == oTransformation){
		                            DesignTreeProcessor.linkAttributes(reusableCallTransformation.getInputConnectionDataSet(sourceClassifier.getName()).getFeature(sourceFeature.getName()),
		                            		reusableCallTransformation.getInputConnectionDataSet(transformDataSet.getName()).getFeature(feature.getName()), null);
		                            continue;
		                        }
		                        DesignTreeProcessor.linkAttributes(sourceFeature,
		                        		reusableCallTransformation.getInputConnectionDataSet(transformDataSet.getName()).getFeature(feature.getName()), null);
		                    }
		                }
		            }
		        }
		    }
            for (Iterator it = oTransformation.getOutputTransformationDataSets().iterator(); it.hasNext();) {
                transformDataSet = (MIRTransformationDataSet) it.next();
                connectionDataSet = new MIRConnectionDataSet();
                connectionDataSet.setName(transformDataSet.getName());
                connectionDataSet.setPhysicalName(transformDataSet.getPhysicalName());
                reusableCallTransformation.addOutputConnectionDataSet(connectionDataSet);
                
                for (Iterator featureIt = transformDataSet.getFeatures().iterator(); featureIt.hasNext();) {

                    feature =  (MIRFeature) featureIt.next();
                    if(feature.isInstanceOf((short) 84))
                        continue;
                    connectionDataAttribute = new MIRConnectionDataAttribute();
                    connectionDataAttribute.setName(feature.getName());
                    connectionDataAttribute.setPhysicalName(feature.getPhysicalName());
                    connectionDataAttribute.setNativeType(feature.getNativeType());
				            
            		if(feature.getType() != null)
                        connectionDataAttribute.addType(feature.getType());
            		connectionDataSet.addFeature(connectionDataAttribute);  
            		// lookup outputs fed from the lookup's own input groups are linked from the
            		// call's matching input connection attributes
            		if(isLookup){
			            for (Iterator trTargetFeatures = feature.getDestinationOfFeatureMaps().iterator(); trTargetFeatures.hasNext();) {
	                        for (Iterator sourceIt = ((MIRFeatureMap)trTargetFeatures.next()).getSourceFeatures().iterator(); sourceIt.hasNext();){
	                            MIRFeature sourceFeature = (MIRFeature)sourceIt.next();
	                            MIRConnectionDataSet icdSet = reusableCallTransformation.getInputConnectionDataSet(sourceFeature.getClassifier().getName());
	                            if(icdSet != null && sourceFeature.getClassifier().getParent() == oTransformation){
	                                DesignTreeProcessor.linkAttributes(icdSet.getFeature(sourceFeature.getName()), connectionDataAttribute, null);
		                        }
	                        }
	                    }
            		}
				}
            }                                      
        
        MIRDiDesignContent rDesignContent = (MIRDiDesignContent)dynElement.getContent();
        MIRDiEmbedding rMirDiEmbedding = new MIRDiEmbedding();
        
        rMirDiEmbedding.setName(reusableCallTransformation.getName());
        rDesignContent.addClientOfDiEmbedding(rMirDiEmbedding);
        
        rMirDiEmbedding.setNativeId( dElement.getAttribute("TRANSFORMATION_NAME"));
        rMirDiEmbedding.setNativeType("Transformations");
        // for connected transformations the connection name travels on the embedding description;
        // connectReferences reads and clears it and stores it in runtimeParamOverloads
        if(oTransformation.isInstanceOf((short) 220)){
            rMirDiEmbedding.setDescription(((MIRConnectedTransformation)oTransformation).getConnectionName());
        }

        rMirDiEmbedding.setNativeType("Transformations");

        // the original must be deleted only after its data sets and feature maps have been read
        // above
        oTransformation.delete();
        dynElement.addTransformation(reusableCallTransformation);
        
        return reusableCallTransformation;
    }
    
	/**
	 * imports a MAPPING or MAPPLET element as a design content and model. Built-in and declared
	 * parameters are defined first, and non-parameter variables become attributes of a variable
	 * data set tied to the internal repository store. Each INSTANCE is then built by
	 * TransformationProcessor, and reusable ones are turned into call transformations. CONNECTOR
	 * elements link ports. Finally, lookups are linked to the source named by their
	 * ".LOOKUP.Table" parameter, and call transformation ports take their physical names from
	 * their native ids.
	 */
	MIRDiDesignContent	processMapping(MIRFolder container, Element context ) throws MIRException {

		MIRDiDesignContent rDiDesignContent = new MIRDiDesignContent();
	    rDiDesignContent.setLastModificationTime(lastModificationTime);		
        container.addFolderContentUniqueName(rDiDesignContent);   
        setVersion(context, null, rDiDesignContent);
        
	    MIRDiModel rDiModel = new MIRDiModel();
	    Util.setNamesAndDescriptions(rDiModel, context, rDiModel);
        bridgeInstance.mappetObject.put(rDiModel,context);
        rDiDesignContent.setName( MIRBridgeLib.getPhysicalName(rDiModel) );
	    rDiDesignContent.setNativeType(rDiModel.getNativeType());  
		rDiDesignContent.addModel(rDiModel);
    
		String prefix = "";
		// only mappings get $PMMappingName; mapplets define no name parameter
		if(context.getTagName().equals("MAPPING"))
			defineParameter(rDiModel, "$PMMappingName", rDiModel.getName());
		else if(context.getTagName().equals("MAPPLET")){
		}
		defineParameter(rDiModel, "SYSDATE", "'2011-01-01'"); 	

        String varName;
        String nativeSubTypeValue;
        MIRConnectionDataAttribute gaf;
        
        MIRParameterDefinition property;
        
	    // a variable with ISPARAM true becomes a parameter with its DEFAULTVALUE. Its native type
	    // is "NotExprVar" unless it is an expression variable or decimal, in which case it is
	    // DATATYPE; for example a string parameter that is not an expression variable gets
	    // "NotExprVar", and a decimal one gets "decimal". Other variables become attributes of the
	    // model's single variable connection data set.
	    for (Element variableElement : Util.getElements(context, "MAPPINGVARIABLE")) {
		
		varName = variableElement.getAttribute("NAME");
	        MIRConnectionDataSet cds = null;
	        nativeSubTypeValue = variableElement.getAttribute("DEFAULTVALUE");
	        String parmType = variableElement.getAttribute("DATATYPE");
	            
	        if(Util.getBooleanValue(variableElement.getAttribute("ISPARAM"))) {
                property = defineParameter(rDiModel, varName, nativeSubTypeValue);
                if( !Util.getBooleanValue(variableElement.getAttribute("ISEXPRESSIONVARIABLE")) && (parmType.compareToIgnoreCase("decimal") != 0) )
                    property.setNativeType("NotExprVar");
                else
                    property.setNativeType(parmType);

	        }else{
	        	cds = rDiModel.getVariableConnectionDataSet();        
		        // the variable data set is created once per model, named "<container
		        // name>@<mapping name>" and placed in a "<parent folder name> [Mapping Variables]"
		        // package of the internal repository store
		        if(cds == null){
	              String sourcefolderName = container.getName();
	              String workflowName = rDiDesignContent.getName();                   
	              String groupName = sourcefolderName + "@" + workflowName;
	              String packageName = container.getParent().getName() + " [Mapping Variables]";
	              cds = new MIRConnectionDataSet();
	              cds.setName(groupName);
	              rDiModel.addVariableConnectionDataSet(cds);                
	              MIRDataPackage mirDataPackage =  Util.getConnectionPackage(rDiModel, "Internal PowerCenter Repository Store", packageName);
	              mirDataPackage.addClassifier(cds);
	        	}
	            gaf = new MIRConnectionDataAttribute();
	            gaf.setName(varName);
	            cds.addFeature(gaf);
	              // the connection to the internal store is created once per content, which is
	              // what keeps internalStoreContent from being deleted at the end of
	              // processRepository
	              if(rDiDesignContent.getClientOfConnection("Internal PowerCenter Repository Store") ==null){
		                MIRConnection mirConnection = new MIRConnection();
		                mirConnection.setName("Internal PowerCenter Repository Store");
		                mirConnection.addClientContent(rDiDesignContent);
		                mirConnection.addSupplierStoreContent(internalStoreContent);
	              }
	      }
        }                    

      for (Element transformationElement : Util.getElements(context, "INSTANCE")) {
	        MIRElement rTransformation;
	        Element transElement = null;
	        // a lookup failure is handled like a missing element: it is logged and the instance is
	        // skipped
	        try {
	          transElement = Util.findElementByInstance(transformationElement);
	        } catch (MIRException e) {
	        }
	
	        if(transElement == null){
	                MBI_IPC.ERR_MISSING_TRANSFORMATION_ELEMENT.log(transformationElement.getAttribute("NAME"));
	                continue;
	        }
	        
	        rTransformation = TransformationProcessor.createTransformation(rDiDesignContent,rDiModel, transElement, transformationElement);          
	        
	        String sql_override = Util.getTableAttributeValue(transformationElement, "Lookup Sql Override");
	        if(!sql_override.isEmpty()){
	            // a lookup SQL override is stored as "$<transformation name>.LOOKUP.Query" on the
	            // model
	            defineParameter(rDiModel, "$"+prefix+rTransformation.getName()+".LOOKUP.Query", sql_override);
	        }   
	        if (rTransformation != null && rTransformation.isInstanceOf((short) 79) &&
	            !rTransformation.isInstanceOf((short) 257)){
	                statistic.incCounter(rDiModel.getPath(false), rDiModel.getName(), rDiModel.getNativeType(), rDiModel.getElementType(),
	                              rTransformation.getNativeType(),rTransformation.getElementType(), rTransformation.getNativeType(), "",1);
	                // the conversion happens after counting, so reusable instances are counted
	                // under their original transformation type
	                if( Util.getBooleanValue(transformationElement.getAttribute("REUSABLE")) )
	                    convertToReusableTransformationCall(rDiModel, (MIRTransformation) rTransformation, transformationElement);   
	            } 
	        }

	    String fromFeatureName ;
	    String fromInstanceName;
	    String mirElementType ;
	    String toFeatureName;
	    String toInstanceName;
  		
	    // each CONNECTOR links one port to another. "Input Transformation" sources resolve to the
	    // model's input connection data sets, and "Output Transformation" targets to its output
	    // connection data sets; other instance types are found by type and name among the model's
	    // transformations. Unresolved ports are logged and the connector skipped, while an unknown
	    // transformation is skipped without a message.
	    for (Element targetInsatnceElement : Util.getElements(context, "CONNECTOR")) {
	       
	    	MIRFeature fromOne = null;	  
	    	mirElementType = targetInsatnceElement.getAttribute("FROMINSTANCETYPE");
	        
	        fromInstanceName = targetInsatnceElement.getAttribute("FROMINSTANCE");
	        fromFeatureName = targetInsatnceElement.getAttribute("FROMFIELD");
	
	        if(mirElementType.equals("Input Transformation")){
	          MIRConnectionDataSet connectionDataSet = rDiModel.getInputConnectionDataSet(fromInstanceName);
	
	          if(connectionDataSet == null){
	        	  MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(fromInstanceName, fromFeatureName);
	        	  continue;
		      }
	          fromOne = Util.findFeature(connectionDataSet , fromFeatureName);
	          
	        }else{
	        	MIRTransformation fromTransformation = Util.findTransformation(rDiModel, mirElementType, fromInstanceName);
	        	if(fromTransformation ==null)
	        			continue;
	        	   
	        	fromOne= Util.findTransformationOutputPort(fromTransformation, fromFeatureName);   
	         }
	         
	        if(fromOne == null){
	        	MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(fromInstanceName, fromFeatureName);
	        	continue;
	         }        
	        
	        mirElementType = targetInsatnceElement.getAttribute("TOINSTANCETYPE");
	        toInstanceName = targetInsatnceElement.getAttribute("TOINSTANCE");
	        toFeatureName = targetInsatnceElement.getAttribute("TOFIELD");

	        MIRFeature toTwo = null;
	        if(mirElementType.equals("Output Transformation")){
		        MIRConnectionDataSet connectionDataSet = rDiModel.getOutputConnectionDataSet(toInstanceName);
		        if(connectionDataSet ==null){
		          MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(toInstanceName, toFeatureName);
		          continue;
		        }
		        toTwo = Util.findFeature(connectionDataSet ,toFeatureName);
	        }else{
	        	MIRTransformation toTransformation = Util.findTransformation(rDiModel, mirElementType, toInstanceName);
		            if(toTransformation ==null)
                    continue;
		            toTwo = Util.findTransformationInputPort(toTransformation, toFeatureName);   
        	}
        
	        if(toTwo == null){
	        	MBI_IPC.ERR_CANNOT_PROCESS_CONNECTOR.log(toInstanceName, toFeatureName);
	        	continue;
	        }
      
          DesignTreeProcessor.linkAttributes(fromOne, toTwo,null );
        }
      // link lookup inputs to the source whose name is given by the lookup table parameter
      Iterator transformIt = rDiModel.getTransformations().iterator();
      MIRTransformation oMIRTransormtion;
      while (transformIt.hasNext()) {
              
              oMIRTransormtion = (MIRTransformation) transformIt.next();
              
              // for lookups (inline or called) with an INPUT group and a ".LOOKUP.Table"
              // parameter, the first transformation of the checked kind whose name matches the
              // value, ignoring case, feeds that group. Each INPUT feature is linked from the
              // first attribute of the source's first output data set with the same physical name,
              // ignoring case; for example a value "CUSTOMERS" links CUSTOMERS.ID to the lookup's
              // INPUT.id.
              if (oMIRTransormtion.getNativeType().equals("Lookup Procedure")
                              && (oMIRTransormtion.isInstanceOf((short) 239) || oMIRTransormtion.isInstanceOf((short) 257) )){
                      MIRClassifier srcDS = null;
                      if(oMIRTransormtion.isInstanceOf((short) 257))
                              srcDS = ((MIRCallTransformation)oMIRTransormtion).getInputConnectionDataSet("INPUT");
                      else 
                              srcDS = oMIRTransormtion.getInputTransformationDataSet("INPUT");
                      if(srcDS == null)
                              continue;
                      MIRParameterDefinition param = rDiModel.getParameterDefinition("$"+prefix+oMIRTransormtion.getName()+".LOOKUP.Table");
                      
                      if(param == null || param.getValue().isEmpty())
                              continue;
                      
                      String cntName = param.getValue(); 
                      Iterator insantsIt = rDiModel.getTransformations().iterator();
                      while (insantsIt.hasNext()) {
                              
                              MIRTransformation oMIRSourceTransormtion = (MIRTransformation) insantsIt.next();
                              if (!oMIRSourceTransormtion.isInstanceOf((short) 251))
                                      continue;
                              if(oMIRSourceTransormtion.getName().compareToIgnoreCase(cntName) == 0){
                                              MIRTransformationDataSet trs = (MIRTransformationDataSet) oMIRSourceTransormtion.getOutputTransformationDataSets().first();
                                              if(trs != null){
                                                      Iterator srcIt = srcDS.getFeatures().iterator();
                                                      while(srcIt.hasNext()){
                                                              MIRFeature srcF = (MIRFeature) srcIt.next();
                                                              Iterator trsIt = trs.getFeatures().iterator();
                                                              while(trsIt.hasNext()){
                                                                      MIRFeature attr = (MIRFeature) trsIt.next();
                                                                      if(MIRBridgeLib.getPhysicalName(attr).compareToIgnoreCase(MIRBridgeLib.getPhysicalName(srcF)) == 0){
                                                                              DesignTreeProcessor.linkAttributes(attr, srcF, null);
                                                                              break;
                                                                      }
                                                              }
                                                      }
                                              }
                                              break;
                              }
                      }
              }
      }

      Iterator insantsIt = rDiModel.getTransformations().iterator();
      Iterator objectIt;
      Iterator veriableIt;
      MIRCallTransformation callTransformation;
      MIRConnectionDataSet cds;
      MIRFeature feature;
      while (insantsIt.hasNext()) {
              
              oMIRTransormtion = (MIRTransformation) insantsIt.next();
              // call transformation ports with a native id take it as their physical name and have
              // the native id cleared, for both input and output data sets
              if (oMIRTransormtion.isInstanceOf((short) 257)){
                      callTransformation = (MIRCallTransformation)oMIRTransormtion;
                      objectIt = callTransformation.getInputConnectionDataSets().iterator();                  
                      while(objectIt.hasNext()){
                          cds = (MIRConnectionDataSet)objectIt.next();
                          veriableIt = cds.getFeatureByPosition().iterator();
                          while(veriableIt.hasNext()){
                              feature =   (MIRFeature)veriableIt.next();
                              if(!feature.getNativeId().isEmpty()){
                                  feature.setPhysicalName(feature.getNativeId());
                                  feature.setNativeId("");
                              }
                          }
                     }
                      objectIt = callTransformation.getOutputConnectionDataSets().iterator();                  
                      while(objectIt.hasNext()){
                          cds = (MIRConnectionDataSet)objectIt.next();
                          veriableIt = cds.getFeatureByPosition().iterator();
                          while(veriableIt.hasNext()){
                              feature =   (MIRFeature)veriableIt.next();
                              if(!feature.getNativeId().isEmpty()){
                                  feature.setPhysicalName(feature.getNativeId());
                                  feature.setNativeId("");
                              }
                          }
                     }

              }
      }
      Util.saveAndDeleteModel(rDiModel);
      return rDiDesignContent;
    }

	/**
	 * fills pkObject with the class, attribute and candidate key that a column refers to through
	 * REFERENCEDTABLE and REFERENCEDFIELD, and returns the column's KEYTYPE bits. It returns 0
	 * when the column has no recorded element, no referenced table, a referenced table not found
	 * as a class in the owner's package, or a referenced field missing from that class (logged
	 * only when logMissing is set). pkObject.Key stays null when the referenced attribute belongs
	 * to no candidate key, although the key bits are still returned.
	 */
	int findPkObjects(MIRStructuralFeature feature, PKObject pkObject, boolean logMissing) {
		Element fieldElement = (Element) bridgeInstance.mappetObject.get(feature);
		if (fieldElement == null) {
			return 0;
		}
		int keyType = Util.getKeyTypeValue(fieldElement.getAttribute("KEYTYPE"));
		String referencedTable = fieldElement.getAttribute("REFERENCEDTABLE");
		String referencedField = fieldElement.getAttribute("REFERENCEDFIELD");
		if (referencedTable.isEmpty()) {
			return 0;
		}
		MIRClass ownerClass = (MIRClass) feature.getClassifier();
		assert ownerClass != null;
		MIRDataPackage dataPackage = ownerClass.getDataPackage();
		if (dataPackage != null) {
			// the referenced table is looked up only in the same data package as the owning table
			MIRClassifier referencedClassifier = (MIRClassifier) dataPackage.getNamespaceElement(referencedTable);
			if (referencedClassifier != null && referencedClassifier.isInstanceOf((short) 13)) {
				pkObject.Class = (MIRClass) referencedClassifier;
			}
		} else {
			assert false;
		}
		if (pkObject.Class == null) {
			return 0;
		}
		pkObject.Attribute = (MIRAttribute) Util.findFeature(pkObject.Class, referencedField);
		if (pkObject.Attribute == null) {
			if (logMissing) {
				MBI_IPC.WRN_PK_FIELD_IS_MISSING.log(referencedTable, referencedField, MIRBridgeLib.getPhysicalName(ownerClass),
						MIRBridgeLib.getPhysicalName(feature));
			}
			return 0;
		}
		for (Iterator keyIt = pkObject.Attribute.getKeys().iterator(); keyIt.hasNext();) {
			MIRKey key = (MIRKey) keyIt.next();
			if (key.isInstanceOf((short) 21)) {
				pkObject.Key = (MIRCandidateKey) key;
				break;
			}
		}
		return keyType;
	}

	/**
	 * holder that findPkObjects fills with its results; any field can stay null when a lookup
	 * fails
	 */
	class PKObject {
		MIRClass Class = null;
		MIRAttribute Attribute = null;
		MIRCandidateKey Key = null;
	}

	/**
	 * accepts a foreign key class only if every attribute of the candidate key is referenced by
	 * some column of fkClass. For example, with a key on (A, B) and a table whose columns
	 * reference only A, the check fails, logs a warning and returns false.
	 */
	boolean checkIfPkFkMatch(MIRCandidateKey candidateKey, MIRClass fkClass) {
		for (Iterator attrIt = candidateKey.getAttributes().iterator(); attrIt.hasNext();) {
			MIRAttribute keyAttribute = (MIRAttribute) attrIt.next();
			boolean found = false;
			for (Iterator featureIt = fkClass.getFeatures().iterator(); featureIt.hasNext();) {
				MIRFeature feature = (MIRFeature) featureIt.next();
				PKObject pkObject = new PKObject();
				findPkObjects((MIRStructuralFeature) feature, pkObject, false);
				if (keyAttribute == pkObject.Attribute) {
					found = true;
					break;
				}
			}
			if (!found) {
				MBI_IPC.WRN_CANNOT_ACCEPT_FK.log(fkClass.getName(), candidateKey.getName());
				return false;
			}
		}
		return true;
	}

	/**
	 * returns -999 for a missing or empty attribute, a value callers test against; a non-numeric
	 * value makes Integer.parseInt throw
	 */
	int getAttrInt(Element element, String name) {
		String value = element.getAttribute(name);
		if (value.isEmpty()) {
			return -999;
		}
		return Integer.parseInt(value);
	}

	/**
	 * adds one attribute per TARGETFIELD or SOURCEFIELD element to the classifier, flattening
	 * GRPITEM groups by recursing into them with the same classifier. Names, nullability, type and
	 * picture text come from the field attributes, and fields with KEYTYPE bit 1 join the class's
	 * primary key. Fixed-width files (not XML) are positioned by byte offsets, and all others by
	 * FIELDNUMBER.
	 */
	void processTableFields(MIRModel inModel, String databaseType, Element tableElement, MIRClassifier classifier) {
		MIRFlatFileDescriptor flatFileDescriptor = null;
		if (classifier.isInstanceOf((short) 209)) {
			flatFileDescriptor = ((MIRFlatTextFile) classifier).getFlatFileDescriptor();
		}
		boolean isFixedWidth = flatFileDescriptor != null && flatFileDescriptor.isInstanceOf((short) 326);
		boolean isXml = databaseType.equals("XML");
		boolean isVsam = databaseType.equals("VSAM");
		String fieldTag;
		if (tableElement.getTagName().equals("TARGET")) {
			fieldTag = "TARGETFIELD";
		} else {
			fieldTag = "SOURCEFIELD";
		}
		short nextPosition = 0;
		short lastPosition = 0;
		// positions continue from the classifier's last existing attribute, so a group processed
		// by recursion sees the fields added before it
		if (classifier.getFeatureCount() > 0) {
			List featureByPosition = classifier.getFeatureByPosition();
			lastPosition = (short) ((MIRFeature) featureByPosition.get(featureByPosition.size() - 1)).getPosition();
		}
		for (Element fieldElement : Util.getElements(tableElement, fieldTag)) {
			if (fieldElement.getAttribute("FIELDTYPE").equals("GRPITEM")) {
				processTableFields(inModel, databaseType, fieldElement, classifier);
				continue;
			}
			MIRAttribute attribute = new MIRAttribute();
			classifier.addFeature(attribute);
			Util.setNamesAndDescriptions(inModel, fieldElement, attribute);
			bridgeInstance.mappetObject.put(attribute, fieldElement);
			attribute.setOptional(Util.getNullableValue(fieldElement.getAttribute("NULLABLE")));
			int precision = Integer.parseInt(fieldElement.getAttribute("PRECISION"));
			long scale = Long.parseLong(fieldElement.getAttribute("SCALE"));
			// example with offsets: A (precision 4, PHYSICALOFFSET 0) gets position 0 and the next
			// expected offset becomes 4; B with no offsets gets 4 and the next becomes 8; C with
			// PHYSICALOFFSET 4 starts where B did, and because two earlier attributes exist it is
			// deleted rather than added
			if (isFixedWidth && !isXml) {
				// fixed width fields are positioned by their byte offsets
				short physicalOffset = (short) getAttrInt(fieldElement, "PHYSICALOFFSET");
				short offset = (short) getAttrInt(fieldElement, "OFFSET");
				// when PHYSICALOFFSET does not move past the last position but OFFSET does, OFFSET
				// is used instead
				if (physicalOffset != -999 && physicalOffset <= lastPosition && offset != -999 && offset > lastPosition) {
					physicalOffset = offset;
				}
				// the attribute count includes the one just added, so dropping starts only after
				// two earlier attributes; VSAM files keep such fields and are renumbered in
				// processSourceOrTarget
				if (!isVsam && classifier.getFeatureCount() > 2 && physicalOffset != -999 && physicalOffset == lastPosition) {
					attribute.delete();
					continue;
				}
				if (physicalOffset != -999) {
					attribute.setPosition(physicalOffset);
					lastPosition = physicalOffset;
					nextPosition = physicalOffset;
				} else {
					// without an offset the field goes right after the previous one, using the
					// running sum of precisions
					attribute.setPosition(nextPosition);
					lastPosition = nextPosition;
				}
				nextPosition += precision;
			} else {
				attribute.setPosition(Short.parseShort(fieldElement.getAttribute("FIELDNUMBER")));
			}
			attribute.addType(Util.getType(inModel, databaseType, fieldElement.getAttribute("DATATYPE"), precision, (int) scale,
					fieldElement.getAttribute("DEFAULTVALUE")));
			String pictureText = fieldElement.getAttribute("PICTURETEXT");
			if (!pictureText.isEmpty()) {
				processPictureText(inModel, attribute, precision, pictureText);
			}
			// KEYTYPE bit 1 adds the column to the class's primary key, which is created on first
			// use as a unique key named "PK_<table name>"
			if (classifier.isInstanceOf((short) 13) && (Util.getKeyTypeValue(fieldElement.getAttribute("KEYTYPE")) & 1) > 0) {
				MIRCandidateKey primaryCandidateKey = ((MIRClass) classifier).getPrimaryCandidateKey();
				if (primaryCandidateKey == null) {
					primaryCandidateKey = new MIRCandidateKey();
					primaryCandidateKey.setName("PK_" + tableElement.getAttribute("NAME"));
					primaryCandidateKey.setUniqueKey(true);
					((MIRClass) classifier).addKey(primaryCandidateKey);
					((MIRClass) classifier).addPrimaryCandidateKey(primaryCandidateKey);
				}
				primaryCandidateKey.addAttribute(attribute);
			}
		}
	}

	/**
	 * adds a MIRIndex for each TARGETINDEX of the table and, for unique indexes, a unique
	 * candidate key with the same name and columns. Member positions are 1-based and count only
	 * resolved columns, so if the index lists X (not in the table), Y and Z, the warning is logged
	 * for X and Y gets 1 and Z gets 2.
	 */
	void processTableIndexes(MIRModel inModel, MIRClass tableClass, Element tableElement) {
		for (Element indexElement : Util.getElements(tableElement, "TARGETINDEX")) {
			MIRIndex index = new MIRIndex();
			Util.setNamesAndDescriptions(inModel, indexElement, index);
			boolean isUnique = Util.getBooleanValue(indexElement.getAttribute("UNIQUE"));
			index.setUnique(isUnique);
			tableClass.addIndex(index);
			MIRCandidateKey uniqueKey = null;
			if (isUnique) {
				uniqueKey = new MIRCandidateKey();
				uniqueKey.setName(index.getName());
				uniqueKey.setUniqueKey(true);
				uniqueKey.addIndex(index);
				tableClass.addKey(uniqueKey);
			}
			int position = 0;
			for (Element indexFieldElement : Util.getElements(indexElement, "TARGETINDEXFIELD")) {
				String fieldName = indexFieldElement.getAttribute("NAME");
				MIRAttribute attribute = (MIRAttribute) Util.findFeature(tableClass, fieldName);
				if (attribute == null) {
					MBI_IPC.WRN_INCONSISTENT_INDEX_FIELD.log(tableClass.getName(), index.getName(), fieldName);
					continue;
				}
				if (uniqueKey != null) {
					uniqueKey.addAttribute(attribute);
				}
				MIRIndexMember member = new MIRIndexMember();
				Util.setNamesAndDescriptions(inModel, indexFieldElement, member);
				member.setPosition((short) (position++ + 1));
				index.addIndexMember(member);
				member.addAttribute(attribute);
			}
		}
	}

	/**
	 * builds foreign keys for columns with KEYTYPE bit 2 in the packages of the kind
	 * processSourceOrTarget creates for non-file stores. A column that refers to a composite
	 * candidate key joins an existing foreign key to that key. In every other case a new key
	 * "FK_<table>__<column>" is created, but only if checkIfPkFkMatch accepts the table. Each
	 * column also gets a role name map from the referenced column. It needs mappetObject, so it
	 * must run before run clears that map.
	 */
	void postProcessForeignKeys(MIRStoreModel storeModel) {
		for (Iterator packageIt = storeModel.getDataPackages().iterator(); packageIt.hasNext();) {
			MIRDataPackage dataPackage = (MIRDataPackage) packageIt.next();
			if (!dataPackage.isInstanceOf((short) 72)) {
				continue;
			}
			for (Iterator elementIt = dataPackage.getNamespaceElements().iterator(); elementIt.hasNext();) {
				MIRNamespaceElement namespaceElement = (MIRNamespaceElement) elementIt.next();
				if (!namespaceElement.isInstanceOf((short) 13)) {
					continue;
				}
				for (Iterator featureIt = ((MIRClass) namespaceElement).getFeatures().iterator(); featureIt.hasNext();) {
					MIRFeature feature = (MIRFeature) featureIt.next();
					Element fieldElement = (Element) bridgeInstance.mappetObject.get(feature);
					if (fieldElement == null || 0 == (Util.getKeyTypeValue(fieldElement.getAttribute("KEYTYPE")) & 2)) {
						continue;
					}
					assert feature.isInstanceOf((short) 14);
					MIRAttribute attribute = (MIRAttribute) feature;
					PKObject pkObject = new PKObject();
					findPkObjects(attribute, pkObject, true);
					if (pkObject.Key == null) {
						continue;
					}
					MIRClass fkClass = (MIRClass) attribute.getClassifier();
					assert fkClass != null;
					MIRForeignKey foreignKey = null;
					for (Iterator keyIt = fkClass.getKeys().iterator(); keyIt.hasNext();) {
						MIRKey key = (MIRKey) keyIt.next();
						if (!key.isInstanceOf((short) 22)) {
							continue;
						}
						foreignKey = (MIRForeignKey) key;
						MIRCandidateKey candidateKey = foreignKey.getCandidateKey();
						// reuse is limited to keys of more than one column, so with a
						// single-column primary key each referencing column gets its own foreign
						// key
						if (candidateKey == pkObject.Key && candidateKey.getAttributeCount() > 1) {
							break;
						}
						// resetting here means foreignKey is null after the loop unless a reusable
						// key was found
						foreignKey = null;
					}
					if (foreignKey == null) {
						if (!checkIfPkFkMatch(pkObject.Key, fkClass)) {
							continue;
						}
						foreignKey = new MIRForeignKey();
						foreignKey.setName("FK_" + MIRBridgeLib.getPhysicalName(fkClass) + "__"
								+ MIRBridgeLib.getPhysicalName(attribute));
						fkClass.addKey(foreignKey);
						foreignKey.addCandidateKey(pkObject.Key);
					}
					foreignKey.addAttribute(attribute);
					MIRAssociationRoleNameMap roleNameMap = new MIRAssociationRoleNameMap();
					roleNameMap.addSourceAttribute(pkObject.Attribute);
					roleNameMap.addDestinationAttribute(attribute);
					foreignKey.addAssociationRoleNameMap(roleNameMap);
				}
			}
		}
	}

	/**
	 * adds a table or file definition to the store content of its design connection, named from
	 * DATABASETYPE and DBDNAME. The first definition for a store creates the store model: the data
	 * store version matches the database type, or ODBC when none is found. File-like store types
	 * get a file package and file classifiers, and the rest a relational package with classes. A
	 * name already present in the package returns the existing classifier without changes.
	 */
	MIRClassifier processSourceOrTarget(MIRFolder container, Element context) throws MIRException {
		String databaseType = context.getAttribute("DATABASETYPE");
		MIRStoreContent storeContent = Util.getDirectoryDesignModel(container,
				Util.getDesignConnectionName(databaseType, context.getAttribute("DBDNAME")));
		MIRStoreModel storeModel = (MIRStoreModel) storeContent.getModel();
		MIRDataPackage dataPackage;
		if (storeModel == null) {
			storeModel = new MIRStoreModel();
			storeModel.setName(storeContent.getName());
			storeModel.setStoreType((byte) 0);
			storeModel.setNativeType(storeContent.getNativeType());
			storeContent.addModel(storeModel);
			MIRDataStoreVersion version = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion(databaseType,
					1, 0, 0), "INFORMATICA POWERCENTER");
			// unknown database types fall back to the ODBC data store version
			if (version == null) {
				version = MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion("ODBC", 1, 0, 0),
						"INFORMATICA POWERCENTER");
			}
			MIRDataTypeLib.setDataStore(storeModel, version);
			Util.normilizeSystemType(storeModel);
			int packageType = 72;
			if (version == null || version.getDataStoreType().equals("FILE")
					|| version.getDataStoreType().equals("INFORMATICA POWERCENTER.FLAT FILE")
					|| version.getDataStoreType().equals("INFORMATICA POWERCENTER.VSAM")
					|| version.getDataStoreType().equals("INFORMATICA POWERCENTER.XML")
					|| version.getDataStoreType().equals("INFORMATICA POWERCENTER.IMS")
					|| version.getDataStoreType().equals("INFORMATICA POWERCENTER.SIEBEL")) {
				packageType = 207;
				storeModel.setStoreType((byte) 2);
				assert version == null || Util.isFileStore(version.getDataStoreType());
			}
			assert packageType == 72 || packageType == 207;
			dataPackage = (MIRDataPackage) MIRAllClasses.createMIRObject((short) packageType);
			storeModel.addDataPackage(dataPackage);
		} else {
			dataPackage = (MIRDataPackage) storeModel.getDataPackages().first();
		}
		assert dataPackage != null;
		String tableName = context.getAttribute("NAME");
		MIRClassifier existing = (MIRClassifier) dataPackage.getNamespaceElement(tableName);
		if (existing != null) {
			return existing;
		}
		MIRClassifier rClassifier;
		if (dataPackage.isInstanceOf((short) 207)) {
			MIRFlatTextFile flatTextFile = new MIRFlatTextFile();
			MIRFlatFileDescriptor flatFileDescriptor = Util.createFlatFileMetadata(context);
			flatTextFile.addFlatFileDescriptor(flatFileDescriptor);
			rClassifier = flatTextFile;
		} else {
			MIRClass rClass = new MIRClass();
			rClass.setCppPersistent(true);
			rClassifier = rClass;
		}
		rClassifier.setName(tableName);
		rClassifier.setPhysicalName(tableName);
		Util.setNamesAndDescriptions(storeModel, context, rClassifier);
		dataPackage.addNamespaceElement(rClassifier);
		Element tableElement = context;
		// for a shortcut, the fields come from the resolved element; if it cannot be resolved, the
		// classifier is kept without fields
		if (context.getTagName().equals("SHORTCUT")) {
			tableElement = Util.resolveShortcut(context);
			if (tableElement == null) {
				return rClassifier;
			}
		}
		processTableFields(storeModel, databaseType, tableElement, rClassifier);
		// previousPosition starts at 0, so a VSAM file whose first field is at position 0 is
		// always renumbered: positions 0, 4, 8 become 0, 1, 2
		if (rClassifier.getFeatureCount() > 0 && databaseType.equals("VSAM")) {
			// renumber VSAM fields sequentially when positions repeat
			short previousPosition = 0;
			List featureByPosition = rClassifier.getFeatureByPosition();
			for (Iterator featureIt = featureByPosition.iterator(); featureIt.hasNext();) {
				MIRFeature feature = (MIRFeature) featureIt.next();
				if (feature.getPosition() == previousPosition) {
					for (short position = 0; position < featureByPosition.size(); position++) {
						((MIRFeature) featureByPosition.get(position)).setPosition(position);
					}
					break;
				}
				previousPosition = (short) feature.getPosition();
			}
		}
		if (rClassifier.isInstanceOf((short) 13)) {
			processTableIndexes(storeModel, (MIRClass) rClassifier, context);
		}
		processTableMetadataExtensions(storeModel, rClassifier, tableElement);
		// the model key gains "<table>.<VERSIONNUMBER>" for each table; for example "ORDERS.3" and
		// then "ORDERS.3.CUSTOMERS.1"
		String versionNumber = context.getAttribute("VERSIONNUMBER");
		String modelKey = storeContent.getModelKey();
		if (!modelKey.isEmpty()) {
			modelKey = modelKey + ".";
		}
		storeContent.setModelKey(modelKey + tableName + '.' + versionNumber);
		return rClassifier;
	}

	/**
	 * a SOURCE or TARGET shortcut is resolved and imported as a full definition in the matching
	 * predefined folder; if it cannot be resolved, nothing is added. Shortcuts to transformations,
	 * mapplets, mappings, sessions, worklets and workflows become design contents that carry only
	 * the shortcut parameters, and connectReferences follows those. Other object types are
	 * ignored.
	 */
	void processShortcut(MIRFolder folder, Element context) throws MIRException{
         String objectType = context.getAttribute("OBJECTTYPE");
         String objectName = context.getAttribute("NAME");
         String sFolderName = context.getAttribute("FOLDERNAME");
         String objectRefName = context.getAttribute("REFOBJECTNAME");
         if (!(objectType.equals("SOURCE")||objectType.equals("TARGET"))) {
        	 if(!(objectType.equals("TRANSFORMATION")||objectType.equals("MAPPLET")||objectType.equals("MAPPING"))) {
        		 if(objectType.equals("SESSION")||objectType.equals("WORKLET")||objectType.equals("WORKFLOW")){
        			 MIRDiDesignContent ddc = new MIRDiDesignContent();
        			 ddc.setLastModificationTime(lastModificationTime);
        			 Util.defineShortcutParameters(ddc, objectType, objectName, sFolderName, objectRefName);
        			 Util.getPredefinedFolder(folder, objectType).addFolderContentUniqueName(ddc);        			 
        		 }
        	 } else {
        		 MIRDiDesignContent ddc = new MIRDiDesignContent();
        		 ddc.setLastModificationTime(lastModificationTime);       			 
        		 Util.defineShortcutParameters(ddc, objectType, objectName, sFolderName, objectRefName);
        		 Util.getPredefinedFolder(folder, objectType).addFolderContentUniqueName(ddc);
        	 }
        	 return;
         }
        
         Element children = Util.resolveShortcut(context);
         if(children != null)
        	 processSourceOrTarget(Util.getPredefinedFolder(folder, objectType),children);
	} 	

	/**
	 * creates a MIRFolder for the element in pmFolderRoot and imports its child elements in
	 * document order, skipping non-element nodes. Supported types are dispatched to their process
	 * methods; SHORTCUT goes to processShortcut and other tags are ignored. An object whose NAME
	 * already exists in its predefined folder is logged and skipped. An MIRException from one
	 * object is logged, and the loop goes on with the next.
	 */
	void processCurrentFolderContent() throws MIRException {
	        
	    MIRFolder container;
	    
	    String folderName = pmFolderRoot.getAttribute("NAME");
	    container = new MIRFolder();
	    container.setName(folderName);
	    container.setNativeType(pmFolderRoot.getTagName());
	    container.setNativeId(pmFolderRoot.getAttribute("UUID"));
    
	    directoryStructure.addFolderContentUniqueName(container);
	    
        MBI_IPC.MSG_PROCESSING_FOLDER.log(folderName);       
        
        MIRFolder oFolderContents;
       	String co = "";
        Node childNode;
	    NodeList listChildNode = pmFolderRoot.getChildNodes();
	    String tagName;
	    Element childElement;
	    for(int i = 0; i < listChildNode.getLength(); i++){
	        	
	    	childNode = listChildNode.item(i);
	    	if(childNode.getNodeType() != Node.ELEMENT_NODE)
	    		continue;
	    	childElement = (Element)childNode;	        	
	    	tagName = childElement.getNodeName();

	    	co = childElement.getAttribute("NAME");
	    	MBI_IPC.MSG_PROCESSING_OBJECT.log(tagName, co);
	        	
	    	try{	        	
                
           	if(!( tagName.equals("SOURCE")||tagName.equals("TARGET") || tagName.equals("MAPPLET") ||
           	        tagName.equals("MAPPING") || tagName.equals("SESSION") 
        	    || tagName.equals("TRANSFORMATION") 
  	            || tagName.equals("WORKLET") || tagName.equals("WORKFLOW"))) {
           		if(tagName.equals("SHORTCUT"))
           			processShortcut(container, childElement);
            	continue;
           	}
            
            	oFolderContents = Util.getPredefinedFolder(container, tagName);
            
            	// the duplicate check uses the element's NAME against the predefined folder for
            	// its tag, so a second object with the same name is dropped with a warning
            	if(oFolderContents.getFolderContent(co) != null){
            		String type = childElement.getAttribute("TYPE");
    		    	MBI_IPC.WRN_DUPLICATE_OBJECT.log(co, type, oFolderContents.getPath());
            		continue;
            	}
                if(tagName.equals("SOURCE")){
                    processSourceOrTarget(Util.getPredefinedFolder(container, tagName),childElement);
                }else if(tagName.equals("TARGET")){
                	processSourceOrTarget(Util.getPredefinedFolder(container, tagName),childElement);
                }else if(tagName.equals("TRANSFORMATION")){
                    processTransformation(Util.getPredefinedFolder(container, tagName),childElement);
                }else if(tagName.equals("MAPPLET")){
                        processMapping(Util.getPredefinedFolder(container, tagName),childElement);
                }else if(tagName.equals("MAPPING")){              
                        processMapping(Util.getPredefinedFolder(container, tagName),childElement);                    
                }else if(tagName.equals("SESSION")){ 
                    processSession(Util.getPredefinedFolder(container, tagName),childElement);                    
                }else if(tagName.equals("WORKLET")){
                    processWorklet(Util.getPredefinedFolder(container, tagName), childElement);                    
                }else if(tagName.equals("WORKFLOW")){
                    processWorkflow(Util.getPredefinedFolder(container, tagName), childElement);
                }
                }catch(MIRException mirEx){ 
                    MBI_IPC.ERROR_IMPORT_OBJECT.log(co, mirEx.getMessage());
                }
	    }        
    }

	/**
	 * imports the folder element, then each of its FOLDERVERSION children as another folder. The
	 * iterator is taken before the loop reassigns pmFolderRoot, so the versions of the original
	 * folder are the ones visited.
	 */
	void processFolder() throws MIRException {
		
	    processCurrentFolderContent();
		Iterator folderVersionIt = Util.getElements(pmFolderRoot, "FOLDERVERSION").iterator();
		while (folderVersionIt.hasNext()) {
			pmFolderRoot = (Element)folderVersionIt.next();	            	        	
			processCurrentFolderContent();
		}
	}

	/**
	 * resolves the embeddings created during import into supplier links. Each embedding's native
	 * type picks a subfolder of the repository folder and its native id names the content in it;
	 * shortcuts are followed to the real content. A successful link replaces the native type with
	 * the target's, while a target that is not found is logged and its embedding deleted. Both
	 * native id and description are cleared because they only carried lookup data.
	 */
	void connectReferences(MIRFolderContent content) throws MIRException {
		if (content.isInstanceOf((short) 157)) {
			// the folder contents and embeddings are copied to arrays first because embeddings can
			// be deleted during the loop
			Object[] folderContents = ((MIRFolder) content).getFolderContents().toArray();
			for (Object folderContent : folderContents) {
				connectReferences((MIRFolderContent) folderContent);
			}
		} else if (content.isInstanceOf((short) 278)) {
			Object[] embeddings = ((MIRDiDesignContent) content).getClientOfDiEmbeddings().toArray();
			for (int i = 0; i < embeddings.length; i++) {
				MIRDiEmbedding embedding = (MIRDiEmbedding) embeddings[i];
				String nativeType = embedding.getNativeType();
				// for reusable transformations the description holds the connection name
				String connectionName = "";
				if (embedding.getNativeType().equals("Transformations")) {
					connectionName = embedding.getDescription();
					embedding.setDescription("");
				}
				String nativeId = embedding.getNativeId();
				embedding.setNativeId("");
				// the lookup starts from the folder that holds the content's predefined folder, so
				// references resolve within the same repository folder
				MIRFolder directoryFolder = Util.getDirectoryFolder(content.getFolder().getFolder(), nativeType);
				MIRFolderContent referenced = directoryFolder.getFolderContent(nativeId);
				if (referenced == null) {
					MBI_IPC.ERR_CANT_FIND_REFERENCED_OBJECT.log(Util.getPath(directoryFolder) + "/" + nativeId);
					embedding.delete();
				} else {
					assert referenced.isInstanceOf((short) 278);
					if (referenced.getNativeType().equals("SHORTCUT")) {
						referenced = Util.getDesignContentByShortcut((MIRContent) referenced);
						if (referenced == null) {
							MBI_IPC.ERR_CANT_FIND_REFERENCED_OBJECT.log("Shortcut: " + Util.getPath(directoryFolder)
									+ "/" + nativeId);
							continue;
						}
					}
					assert referenced.isInstanceOf((short) 278);
					embedding.addSupplierDiDesignContent((MIRDiDesignContent) referenced);
					embedding.setNativeType(referenced.getNativeType());
					String pathFrom = Util.getPathFrom(embedding, (short) 278);
					// the first connection name stored for a path is kept; later ones for the same
					// path are ignored
					if (!connectionName.isEmpty() && runtimeParamOverloads.get(pathFrom) == null) {
						runtimeParamOverloads.put(pathFrom, connectionName);
					}
				}
			}
		}
	}

	/**
	 * collects SHORTCUT contents into deleteSet instead of deleting them, so the folder
	 * collections being iterated are not changed during the traversal; the caller deletes them
	 * afterwards
	 */
	void removeShortcuts(MIRFolderContent content, HashSet<MIRContent> deleteSet) {
		if (content.isInstanceOf((short) 157)) {
			for (Iterator it = ((MIRFolder) content).getFolderContents().iterator(); it.hasNext();) {
				removeShortcuts((MIRFolderContent) it.next(), deleteSet);
			}
		} else if (content.isInstanceOf((short) 278)) {
			MIRContent rContent = (MIRContent) content;
			if (rContent.getNativeType().equals("SHORTCUT")) {
				deleteSet.add(rContent);
			}
		}
	}

	/**
	 * saves every content model under content, building foreign keys first for store models, since
	 * their classes must exist before keys can refer to them
	 */
	void saveModels(MIRFolderContent content) throws MIRException {
		if (content.isInstanceOf((short) 157)) {
			for (Iterator it = ((MIRFolder) content).getFolderContents().iterator(); it.hasNext();) {
				saveModels((MIRFolderContent) it.next());
			}
		} else if (content.isInstanceOf((short) 159)) {
			MIRModel dynamModel = ((MIRContent) content).getModel();
			if (dynamModel != null) {
				if (dynamModel.isInstanceOf((short) 2)) {
					postProcessForeignKeys((MIRStoreModel) dynamModel);
				}
				Util.saveAndDeleteModel(dynamModel);
			}
		}
	}

	/**
	 * maps a workflow content's path to its parameter content, recursing when given a folder
	 */
	void linkParameterToWorkflows(MIRFolderContent content, MIRDiDesignContent paramContent) {
		if (content.isInstanceOf((short) 157)) {
			for (Iterator it = ((MIRFolder) content).getFolderContents().iterator(); it.hasNext();) {
				linkParameterToWorkflows((MIRFolderContent) it.next(), paramContent);
			}
		} else if (content.isInstanceOf((short) 278) && content.getNativeType().equals("WORKFLOW")) {
			contentParameterModels.put(content.getPath(false), paramContent);
		}
	}

	/**
	 * attaches parameter files from variableFilesDir to workflows. A file named
	 * "[...]folder.workflow.ext" goes to the top-level folder with that name; if that folder has a
	 * workflow of that name under "Workflows", it is linked too. A subdirectory named after a
	 * folder holds files named "workflow.ext", or workflow-named subdirectories whose files are
	 * all linked to that workflow. Only .txt and .prm files are used unless the "-e" option is
	 * true. Once any file has been linked, runtime contents that no design content executes are
	 * deleted.
	 */
	void loadParameters() throws MIRException {
		if (variableFilesDir.isEmpty()) {
			return;
		}
		File varsDir = new File(variableFilesDir);
		boolean linked = false;
		boolean restrictExtensions = !bridgeInstance.GetMiscellaneousBoolean("-e", false);
		for (File file : varsDir.listFiles()) {
			if (file.isFile()) {
				// file names have the form [...]folder.workflow.ext
				String name = file.getName();
				// example: "Sales.wf_load.prm" gives the extension ".prm", workflow "wf_load" and
				// folder "Sales", while "x.Sales.wf_load.prm" gives the same names; "wf.prm" has
				// no second dot and is skipped
				int extPos = name.lastIndexOf(".");
				if (extPos < 0) {
					continue;
				}
				String ext = name.substring(extPos);
				if (restrictExtensions && ext.compareToIgnoreCase(".txt") != 0 && ext.compareToIgnoreCase(".prm") != 0) {
					continue;
				}
				int workflowEnd = extPos - 1;
				int workflowDot = name.lastIndexOf(".", workflowEnd);
				if (workflowDot <= 0 || workflowDot >= workflowEnd || name.length() < workflowDot + 1
						|| name.length() < workflowEnd + 1) {
					continue;
				}
				String workflowName = name.substring(workflowDot + 1, workflowEnd + 1);
				if (workflowName.isEmpty()) {
					continue;
				}
				int folderEnd = workflowDot - 1;
				int folderDot = name.lastIndexOf(".", folderEnd);
				String folderName;
				if (folderDot < 0) {
					// with no dot before the workflow part, everything before it is the folder
					// name
					folderName = name.substring(0, folderEnd + 1);
				} else {
					folderName = name.substring(folderDot + 1, folderEnd + 1);
				}
				if (folderName.isEmpty()) {
					continue;
				}
				MIRFolder folder = (MIRFolder) directoryStructure.getFolderContent(folderName);
				if (folder == null) {
					continue;
				}
				MIRDiDesignContent workflowContent = null;
				MIRFolder workflowsFolder = (MIRFolder) folder.getFolderContent("Workflows");
				if (workflowsFolder != null) {
					MIRFolderContent workflow = workflowsFolder.getFolderContent(workflowName);
					if (workflow != null && workflow.isInstanceOf((short) 278)) {
						workflowContent = (MIRDiDesignContent) workflow;
					}
				}
				// the parameter content is created even when no matching workflow exists; it is
				// then added to the folder but not linked to any workflow
				MIRDiDesignContent paramContent = createParameterModel(folder, file, workflowContent);
				paramContent.setNativeType("FILEDIRECTORY PARAMETERS");
				if (workflowContent != null) {
					linkParameterToWorkflows(workflowContent, paramContent);
					linked = true;
				}
			} else {
				MIRFolderContent folderContent = directoryStructure.getFolderContent(Util.getFileName(file.getName()));
				if (folderContent != null && folderContent.isInstanceOf((short) 157)) {
					MIRFolder folder = (MIRFolder) folderContent;
					for (File subFile : file.listFiles()) {
						MIRDiDesignContent workflowContent = null;
						MIRFolder workflowsFolder = (MIRFolder) folder.getFolderContent("Workflows");
						if (workflowsFolder != null) {
							MIRFolderContent workflow = workflowsFolder.getFolderContent(subFile.getName()
									.replaceFirst("[.][^.]+$", ""));
							if (workflow != null && workflow.isInstanceOf((short) 278)) {
								workflowContent = (MIRDiDesignContent) workflow;
							}
						}
						if (subFile.isFile()) {
							linked = CreateWorkflowParameterFile(subFile, folder, workflowContent) || linked;
						} else if (subFile.isDirectory() && workflowContent != null) {
							for (File workflowFile : subFile.listFiles()) {
								linked = CreateWorkflowParameterFile(workflowFile, folder, workflowContent) || linked;
							}
						}
					}
				}
			}
		}
		if (linked) {
			ObjectCollector collector = new ObjectCollector(new short[]{283});
			directoryStructure.depthTraversal(collector);
			for (Iterator it = collector.getObjects().iterator(); it.hasNext();) {
				MIRDiRuntimeContent runtimeContent = (MIRDiRuntimeContent) it.next();
				if (runtimeContent.getExecutedByDiDesignContentCount() == 0) {
					runtimeContent.delete();
				}
			}
		}
	}

	/**
	 * loads one parameter file into folder and links it to the workflow; returns true only when
	 * file is a regular file and a workflow was given
	 */
	boolean CreateWorkflowParameterFile(File file, MIRFolder folder, MIRDiDesignContent workflowContent) throws MIRException {
		if (file.isFile()) {
			MIRDiDesignContent paramContent = createParameterModel(folder, file, workflowContent);
			paramContent.setNativeType("FILEDIRECTORY PARAMETERS");
			if (workflowContent != null) {
				linkParameterToWorkflows(workflowContent, paramContent);
				return true;
			}
		}
		return false;
	}

	/**
	 * moves the model of oldContent to newContent, loading it first through xmiManager when it is
	 * not in memory and its file exists. newContent takes the old modification time and, when the
	 * old parent is a folder, is added to that folder after both leave their multi-model versions.
	 */
	void MergeContent(MIRContent newContent, MIRContent oldContent) throws MIRException {
		MIRModel dynamModel = oldContent.getModel();
		boolean loaded = dynamModel == null;
		if (loaded && xmiManager.getFile(oldContent).exists()) {
			dynamModel = xmiManager.loadModel(oldContent);
		}
		newContent.removePartOfMultiModelVersion();
		MIRObject parent = oldContent.getParent();
		newContent.setLastModificationTime(oldContent.getLastModificationTime());
		if (parent.isInstanceOf((short) 157)) {
			oldContent.removePartOfMultiModelVersion();
			((MIRFolder) parent).addFolderContent(newContent);
		}
		if (dynamModel != null) {
			dynamModel.removeContent();
			newContent.addModel(dynamModel);
			if (loaded) {
				dynamModel.delete();
			}
		}
	}

	/**
	 * builds a map from path to every content in the directory structure on each call and returns
	 * the content at path, or null when there is none or no structure exists yet
	 */
	MIRFolderContent getContents(String path) throws MIRException {
		HashMap<String, MIRContent> contentMap = new HashMap<String, MIRContent>();
		contentMap.clear();
		if (directoryStructure != null) {
			ObjectCollector collector = new ObjectCollector(new short[]{159});
			directoryStructure.depthTraversal(collector);
			for (Iterator it = collector.getObjects().iterator(); it.hasNext();) {
				MIRContent rContent = (MIRContent) it.next();
				contentMap.put(rContent.getPath(), rContent);
			}
		}
		return contentMap.get(path);
	}

	void MergeStoreContent(MIRStoreContent newContent, MIRStoreContent oldContent) {
	}

	/**
	 * merges a newly imported folder into the existing one: direct children missing from the old
	 * folder are moved into it, names already present are logged, and each child is merged
	 * recursively with its counterpart
	 */
	void MergeFolderContent(MIRFolderContent newContent, MIRFolderContent oldContent) throws MIRException {
		if (newContent.isInstanceOf((short) 157)) {
			ObjectCollector collector = new ObjectCollector(new short[]{158});
			newContent.depthTraversal(collector);
			for (Iterator it = collector.getObjects().iterator(); it.hasNext();) {
				MIRFolderContent child = (MIRFolderContent) it.next();
				// the collector visits the whole subtree, so only direct children are handled here
				// and deeper levels go through the recursive call
				if (child.getParent() != newContent) {
					continue;
				}
				if (((MIRFolder) oldContent).getFolderContent(child.getName()) == null) {
					child.removeFolder();
					((MIRFolder) oldContent).addFolderContent(child);
				} else {
					MBI_IPC.HARVESTING_USE_NEW.log(child.getPath(), getVersion(child),
							getVersion(((MIRFolder) oldContent).getFolderContent(child.getName())));
				}
				MergeFolderContent(child, ((MIRFolder) oldContent).getFolderContent(child.getName()));
			}
		} else {
			boolean same = newContent == oldContent;
			if (newContent.isInstanceOf((short) 159) && !same && newContent.isInstanceOf((short) 295)) {
				MergeStoreContent((MIRStoreContent) newContent, (MIRStoreContent) oldContent);
			}
		}
	}

	void mergeDirectoryStructure(MIRDirectoryStructureModel newStructure, MIRDirectoryStructureModel oldStructure)
			throws MIRException {
		ObjectCollector collector = new ObjectCollector(new short[]{159});
		HashMap<String, String> versions = new HashMap<String, String>();
		oldStructure.depthTraversal(collector);
		for (Iterator it = collector.getObjects().iterator(); it.hasNext();) {
			MIRContent rContent = (MIRContent) it.next();
			String version = getVersion(rContent);
			if (!rContent.isInstanceOf((short) 283) && !version.isEmpty()) {
				versions.put(rContent.getPath(), new String(version));
			}
		}
		// removeConnectionOfDirectoryStructureModel detaches the first store content from the new
		// structure, so each pass shrinks the count and the loop ends. Stores whose name already
		// exists in the old structure are detached but not added.
		while (newStructure.getConnectionStoreContentCount() > 0) {
			MIRStoreContent storeContent = (MIRStoreContent) newStructure.getConnectionStoreContents().first();
			storeContent.removeConnectionOfDirectoryStructureModel();
			if (oldStructure.getConnectionStoreContent(storeContent.getName()) == null) {
				oldStructure.addConnectionStoreContent(storeContent);
			}
		}
	}

    /**
     * builds the directory structure for the REPOSITORY element. The order matters: the internal
     * store and the global parameters.prm are set up before the folders so mappings and parameter
     * paths can use them. Every folder is imported before connectReferences, so references resolve
     * whatever the element order. Shortcuts are deleted only after they have been followed.
     * Parameter files are attached once all workflows exist. Finally foreign keys are built and
     * models saved while mappetObject still holds the DOM elements.
     */
    void            processRepository(String infaFile) throws MIRException{

	    if( Util.getElementsSize(pmImportRoot, "REPOSITORY") < 1 ){
	        throw new MIRException(MBI_IPC.ERR_UNSUPPORTED_POWERCENTER_FILE.getMessage());
	    }
	    directoryStructure = new MIRDirectoryStructureModel();
	    MIRMetadataOrigin rMetadataOrigin = generateMetadataOrigin();
	    directoryStructure.addMetadataOrigin(rMetadataOrigin);
	    rMetadataOrigin.setFormatName(MBI_IPC.BRIDGE_FORMAT_NAME.getText());
	    rMetadataOrigin.setEncoding(BLIB.BP_ENCODING_ENUM_UTF_8.getId());
	    rMetadataOrigin.setSource(infaFile);
	    rMetadataOrigin.setProfileId(ProfileIds.INFORMATICA_POWERCENTER__REPOSITORY);

	    pmRepositoryRoot = Util.getElementsFirst(pmImportRoot, "REPOSITORY");
	    
	    directoryStructure.setName(pmRepositoryRoot.getAttribute("NAME"));
	    directoryStructure.setNativeType(pmRepositoryRoot.getTagName());
	    // the statistics object must exist before any folder is processed, because the
	    // transformation imports increment it
	    statistic = new Statistics("InformaticaPowerCenter", rMetadataOrigin.getBridgeName(), directoryStructure.getName()); 
	    internalStoreContent = new MIRStoreContent();
	    internalStoreContent.setName("Internal PowerCenter Repository Store");
	    MIRStoreModel internalStoreModel = new MIRStoreModel();
	    internalStoreModel.setName("Internal PowerCenter Repository Store");
	    internalStoreModel.setStoreType((byte) 0);
	    internalStoreContent.addModel(internalStoreModel);
	    // mapping variables are typed against the ODBC data store version
	    MIRDataTypeLib.setDataStore(internalStoreModel, MIRDataTypeConverter.findClosestImportVersion(new MIRDataStoreVersion("ODBC", 1, 0, 0), "INFORMATICA POWERCENTER"));
        Util.normilizeSystemType(internalStoreModel); 
        
        File globalParamFile = new File(variableFilesDir+File.separator+"parameters.prm");
        // the global parameters are loaded before any folder so resolveParametrizedPath can expand
        // parameter file paths found in sessions and workflows
        if(globalParamFile.exists() && !variableFilesDir.isEmpty()){
            defaultGlobalParamContent = createParameterModel(directoryStructure, globalParamFile, null); 	
        }

        Iterator listPmRepo = Util.getElements(pmRepositoryRoot, "FOLDER").iterator();
	    
	    while (listPmRepo.hasNext()) {
	        pmFolderRoot = (Element) listPmRepo.next();
	        processFolder();
	    }

		for(Iterator contentsIt = directoryStructure.getFolderContents().iterator(); contentsIt.hasNext();)
        {
			MIRFolderContent content = (MIRFolderContent)contentsIt.next();        
			connectReferences( content );
        } 
		HashSet<MIRContent> deleteSet = new HashSet<MIRContent>();
		for(Iterator contentsIt = directoryStructure.getFolderContents().iterator(); contentsIt.hasNext();)
        {
			MIRFolderContent content = (MIRFolderContent)contentsIt.next();        
			removeShortcuts( content, deleteSet );
        } 
	    for(MIRContent rContent : deleteSet){
	    	rContent.delete();
	    }
		// loadParameters looks up folders and workflows by name, so it must run after all folders
		// are imported and references connected
		loadParameters();
		// the internal store is kept only when some mapping connected to it for variables, and
		// then it is added at the root with '_' used to make its name unique
		if(internalStoreContent.getSupplierOfConnectionCount() == 0 ){
            internalStoreModel.delete(); 
            internalStoreContent.delete();
		}else{
			directoryStructure.addFolderContentUniqueName(internalStoreContent,'_');
		}

        ObjectCollector collector = new ObjectCollector(new short[]{159});
        directoryStructure.depthTraversal(collector);
        
        for (Iterator it = collector.getObjects().iterator(); it.hasNext();)
        {
           MIRContent rContent = (MIRContent)it.next();
           // with no workflows in the file, mappings are the executable units
           if(pmWorkflowCount == 0 && rContent.getNativeType().equals("MAPPING"))
        	   ((MIRDiDesignContent)rContent).setExecutable(true);

           MIRModel dynamModel = rContent.getModel();
           if (dynamModel != null)
           {
        	   if (dynamModel.isInstanceOf((short) 2))
               {
                  postProcessForeignKeys((MIRStoreModel)dynamModel);
               }
               Util.saveAndDeleteModel(dynamModel);
           }
        }

	}
	/**
	 * always reports success without checking the options
	 */
	public boolean test(BridgeOptions bridgeOptions) throws MIRException {
		return true;
	}

	/**
	 * runs the import. It sets up the shared static state, validates the variable directory and
	 * parses the miscellaneous options, and switches the SDK to case-insensitive lookups. The XML
	 * is then parsed, with one retry on a cleaned copy for invalid-character errors.
	 * processRepository builds the model, caches and DOM roots are released, and the result either
	 * goes through InformaticaDesignProcessor or is saved directly, depending on "-pp".
	 */
	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager xmiManager) throws MIRException {
		
		bridgeInstance = this;
		MIRInformaticaPowerCenterImport.xmiManager = xmiManager;

        logger = MIRLogger.getLogger();
        File xmlFile = new File(options.getValue(MBI_IPC.BP_FILE));
        // lastModificationTime must be set before processRepository, because createParameterModel
        // compares against it
        lastModificationTime = new MIRDate(xmlFile.lastModified());
        
        if (options.hasOption(MBI_IPC.BP_VARIABLE_VALUES_DIR)) {
        	variableFilesDir = options.getValue(MBI_IPC.BP_VARIABLE_VALUES_DIR);
            
            if (!variableFilesDir.isEmpty()){
                File vrsFile = new File(variableFilesDir);
                
                // a directory that is missing or not a directory stops the import with an error
                // instead of being skipped later
                if (!vrsFile.exists() || !vrsFile.isDirectory()) {
                throw new MIRException(MBI_IPC.ERR_VARS_DIR_NOT_FOUND.getMessage(variableFilesDir));
                }
            }
        }
        
		if (options.hasOption(MBI_IPC.BP_MISCELLANEOUS)) {
			miscellaneous = options.getValue(MBI_IPC.BP_MISCELLANEOUS);
		    ProcessMiscellaneous(miscellaneous);
		}
		// object collections stop treating case as significant, so name lookups during the import
		// ignore case
		MIRObjectCollections.__setSdkCaseSensitive(false);

		MBI_IPC.MSG_PARSING_FILE.log(xmlFile.getPath());
		DocumentBuilder db = null;
		// the "-c" option turns on the Util.hash cache, which is cleared and released after
		// processRepository
		if(GetMiscellaneousBoolean("-c", false) == true)
		{
			Util.hash = new HashMap<>();
		}
		try {
			db = XmlUtil.getDocumentBuilder();
			// every external entity, including a referenced DTD, resolves to empty input, so
			// parsing does not depend on files or hosts named in the document
			db.setEntityResolver(new EntityResolver() {
				public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException {
						return new InputSource(new StringReader(""));
				}
			});
			db.setErrorHandler(new SAXErrorHandler(logger));
			pmImportRoot = db.parse(xmlFile).getDocumentElement();
		} catch (Exception e) {
			// with XML_SKIP_INVALID_CHARS on (the default), a parse failure with one of these
			// messages is retried on a temporary copy cleaned by Util.removeInvalidXmlChars, and
			// the copy is deleted whether or not the second parse succeeds; any other failure
			// becomes an MIRException
			if(GetMiscellaneousBoolean("XML_SKIP_INVALID_CHARS", true) == true && db !=null && 
					(e.getMessage().startsWith("[MSAX_F0005]") 
							|| e.getMessage().contains("follow the '&' in the entity")
							|| e.getMessage().contains("An invalid XML character")))
			{
				File fout = null;
				try {
					fout = File.createTempFile("MIR", ".mir");					
					Util.removeInvalidXmlChars(xmlFile, fout);
					pmImportRoot = db.parse(fout).getDocumentElement();
				} catch (Exception e1) {
					throw new MIRException(e1.getMessage());
				} finally {
					if (fout != null)
						fout.delete();
				}
				
			}
			else
				throw new MIRException(e.getMessage());
		}

	    // only documents whose root element is POWERMART are accepted
	    if(!"POWERMART".equals(pmImportRoot.getTagName())){
	    		throw new MIRException(MBI_IPC.ERR_NOT_POWERCENTER_FILE.getMessage(xmlFile.getPath()));
	    }
		MBI_IPC.MSG_JAVAPROCESSING_MODEL.log();
		processRepository(xmlFile.getPath());
		if(Util.hash != null){
			Util.hash.clear();
			Util.hash = null;
	    }
	    if(Util.hashRepository != null){
	        Util.hashRepository.clear();
	        Util.hashRepository = null;
	    }
        pmImportRoot = null;
	    pmRepositoryRoot = null;
        pmFolderRoot = null;  
        // mappetObject is cleared only after processRepository, whose foreign key step reads it
        mappetObject.clear();

		directoryStructure.getMetadataOrigin().setDescription(statistic.printCsv());	
		directoryStructure.setModificationTime(lastModificationTime);

		InformaticaDesignProcessor designProcessor = new InformaticaDesignProcessor(
				MIRLogger.getLogger(), MIRInformaticaPowerCenterImport.xmiManager, 
				directoryStructure, miscellaneous);

		// post-processing through InformaticaDesignProcessor is the default; with "-pp" false, the
		// directory structure is saved through xmiManager as built
		if (GetMiscellaneousBoolean("-pp", true)) {
			designProcessor.execute();

			designProcessor.logParseErrorEntriesInformatica();
		} else {
			MIRInformaticaPowerCenterImport.xmiManager.saveDirectoryStructure(directoryStructure);
		}

		return directoryStructure;
	}

}
