/*
 * Holds all connection, filter and option settings for one import run, so the bridge builds it
 * once and passes it to the helpers that read the repository. The constructor splits the folder
 * filter string into a set of names. It also parses the miscellaneous option string into a
 * key/value map that the getMiscellaneous accessors query. Most accessors are package-private and
 * read-only. The only setting that can change after construction is the flag for showing
 * environment parameters.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import MITI.util.EscapedStringTokenizer;
import MITI.util.Exec;
import MITI.util.log.MIRLogger;

import java.util.HashSet;
import java.util.Map;

public class Environment
{
	private MIRLogger log;
	
	private String    domainName;
	private String    securityDomainName;
	private String    hostName;
	private String    portNumber;
	private String    repositoryName;
	private String    repositoryUserName;
	private String    repositoryUserPassword;
	private Boolean   passwordEncrypted;
	private String    infaHomeDir;	
	private String    objectList;
	/**
	 * Empty when no folder filter string was given. Otherwise it holds each token read before the
	 * first empty token.
	 */
	private HashSet<String> folderFilter;
	/**
	 * A single kind rather than a set. The bridge uses OBJECT_TYPE_UNKNOWN when the object-type
	 * option matches none of its known choices.
	 */
	private Common.InfaObjectType  objectTypes;	
	
	/**
	 * Package-private and not set by the constructor, so it stays null unless code elsewhere in
	 * the package assigns it.
	 */
	XmiCacheInformatica    cache;	
	private String    variablesFile;
	
	/** map of bridge properties */
	private Map<String, String>  miscelleniousMap;
	
	/** bridge properties */
	private String              miscelleniousString;
	
	/** whether to show environment params */
	private boolean             showEnvironmentParam = true;
	
	
	/**
	 * folderFilterString and readCache must not be null: the first is checked with isEmpty and the
	 * second is unboxed, so a null throws NullPointerException.
	 */
	Environment (MIRLogger   log,
		         String      domainName,
		         String      securityDomainName,
                 String      hostName,
                 String      portNumber,
                 String      repositoryName,
                 String      repositoryUserName,
                 String      repositoryUserPassword,
                 Boolean     passwordEncrypted,
                 String      infaHomeDir,
                 String      objectList,
                 String      folderFilterString,
                 Common.InfaObjectType   objectTypes,
                 String      variablesFile,
                 Boolean     readCache,
                 String      miscString)   		         
    {
    	this.log                    = log;
    	this.domainName             = domainName;
    	this.securityDomainName     = securityDomainName;
    	this.hostName               = hostName;
    	this.portNumber             = portNumber;
        this.repositoryName         = repositoryName;
        this.repositoryUserName     = repositoryUserName;
        this.repositoryUserPassword = repositoryUserPassword;
        this.passwordEncrypted      = passwordEncrypted;
        this.infaHomeDir            = infaHomeDir;        
        this.objectList             = objectList;
        this.folderFilter           = new HashSet<String>();
        // Reads tokens until one is null or empty. Any names after an empty token are therefore
        // dropped, and duplicate names collapse in the set.
        if (!folderFilterString.isEmpty())
        {
        	EscapedStringTokenizer stringTok = new EscapedStringTokenizer( folderFilterString );
        	String aFolder = stringTok.getNextToken();
        	while( aFolder!=null && 0!=aFolder.length() )
        	{
        		folderFilter.add(aFolder);
        		aFolder = stringTok.getNextToken();
        	}
        }
        this.objectTypes     = objectTypes;
        this.variablesFile           = variablesFile;
        this.miscelleniousString     = miscString;
		// Parsed once here, so later changes to the raw string are not reflected in the lookups;
		// getMiscelleniousString still returns the unparsed text.
		this.miscelleniousMap        = Exec.getArguments(miscelleniousString);
		
        // With readCache false the cache is left null, and getCache returns null for this import.
        if (!readCache)
        	cache = null; // no cache for the import
    }
	
	
    MIRLogger       getLog()							{return log;}
    XmiCacheInformatica getCache()              		{return cache;}
    String          getSecurityDomainName()             {return securityDomainName;}   
	String          getDomainName()						{return domainName;}
	String          getHostName()						{return hostName;}
	String          getPortNumber()						{return portNumber;}
	String          getRepositoryName() 				{return repositoryName;}
	String          getRepositoryUserName()             {return repositoryUserName;}
	String          getRepositoryUserPassword()			{return repositoryUserPassword;}
	Boolean         isPasswordEncrypted()				{return passwordEncrypted;}
	String          getInfaHomeDir()					{return infaHomeDir;}	
	String          getObjectList()    					{return objectList;}	
	HashSet<String> getFolderFilter()    				{return folderFilter;}	    
	Common.InfaObjectType  getObjectTypesFilter()       			{return objectTypes;}	
	String          getVariablesFile()               	{return variablesFile;}
	
	/**
	 * get boolean misceleinious param
	 * @param key miscelleniousMap key
	 * @return param value or 'defaultValue' if key is not found
	 */
	public boolean getMiscellaneousBoolean(String key, boolean defaultValue)
	{
		// A key that is present with no value counts as true, as do "true" and "yes" in any case.
		// Any other text is false. For example, an empty value gives true, "no" gives false and a
		// missing key gives defaultValue.
		String value = miscelleniousMap.get(key);
		if (value == null)
			return defaultValue;
		
		return (value.isEmpty() || value.equalsIgnoreCase("TRUE") || value.equalsIgnoreCase("YES"));
	}
	
	
	/**
	 * get param from miscelleniousMap
	 * @return param value or empty string when key is not found
	 */
	public String getMiscellaneous(String key)
	{
		// Returns "" for a missing key, so callers can chain string calls without a null check. As
		// a result, a missing key cannot be told apart from one whose value is empty.
		String value = miscelleniousMap.get(key);
		if (value == null)
			return "";
		
		return value;
	}
	
	
	/**
	 * 
	 * @return raw miscelleneous string
	 */
	public String getMiscelleniousString()
	{
		return miscelleniousString;
	}
	
	
	public boolean isShowEnvironmentParam() {
		return showEnvironmentParam;
	}
	
	
	/**
	 * sets whether environment params are shown
	 */
	public void setShowEnvironmentParam(boolean showEnvironmentParam) {
		this.showEnvironmentParam = showEnvironmentParam;
	}
}
