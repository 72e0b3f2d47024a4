/*
 * Shared names and value types for the repository import: string constants for package names, path
 * components and transformation type names, an enum of repository object kinds, and a label that
 * identifies one repository object. InfaObjectLabel gets its value semantics from equals and
 * hashCode, which both cover all eight of its fields. That lets InfaObjectLabels hold labels in a
 * HashSet where labels that compare equal collapse to one entry. Labels can be copied through
 * clone, and the copy shares the same field references.
 */
package MITI.bridges.Informatica.PowerCenterRepository.Import;

import java.util.HashSet;

public class Common
{
    // mrxs package names
    static final String PACKAGE_NAME_SOURCES                        = "Sources"; // mrx file name component
    static final String PACKAGE_NAME_TARGETS                        = "Targets"; // mrx file name component
    static final String PACKAGE_NAME_TRANSFORMATIONS                = "Transformations"; // mrx file name component
    static final String PACKAGE_NAME_MAPPLETS                       = "Mapplets"; // mrx file name component
    static final String PACKAGE_NAME_MAPPINGS                       = "Mappings"; // mrx file name component
    static final String PACKAGE_NAME_SESSIONS                       = "Sessions"; // mrx file name component
    static final String PACKAGE_NAME_WORKLETS                       = "Worklets"; // mrx file name component
    static final String PACKAGE_NAME_WORKFLOWS                      = "Workflows"; // mrx file name component

    // misc path components
    static final String PATH_TYPE_SOURCE                            = "source";
    static final String PATH_TYPE_TARGET                            = "target";
    static final String PATH_TYPE_MAPPING							= "mapping";
    static final String PATH_TYPE_WORKFLOW							= "workflow";
    static final String PATH_TYPE_WORKLET							= "worklet";
    static final String PATH_TYPE_MAPPLET                           = "mapplet";	
    static final String PATH_TYPE_TRANSFORMATION                    = "transformation";
    static final String PATH_TYPE_SESSION                           = "session";
    
    // list of known transformation types
    static final String TRANSFORMATION_TYPE_EXPRESSION              = "Expression";
    static final String TRANSFORMATION_TYPE_MAPPLET                 = "Mapplet"; // mapplet as transformation
    static final String TRANSFORMATION_TYPE_JOINER                  = "Joiner";
    static final String TRANSFORMATION_TYPE_AGGREGATOR              = "Aggregator";
    static final String TRANSFORMATION_TYPE_FILTER                  = "Filter";
    static final String TRANSFORMATION_TYPE_ROUTER                  = "Router";
    static final String TRANSFORMATION_TYPE_SOURCE_QUALIFIER        = "Source Qualifier";
    static final String TRANSFORMATION_TYPE_APP_SOURCE_QUALIFIER    = "Application Source Qualifier";
    static final String TRANSFORMATION_TYPE_APP_MG_SOURCE_QUALIFIER = "App Multi-Group Source Qualifier";
    static final String TRANSFORMATION_TYPE_NORMALIZER              = "Normalizer";
    static final String TRANSFORMATION_TYPE_SOURCE                  = "Source Definition";
    static final String TRANSFORMATION_TYPE_TARGET                  = "Target Definition";
    static final String TRANSFORMATION_TYPE_LOOKUP                  = "Lookup Procedure";
    static final String TRANSFORMATION_TYPE_INPUT                   = "Input Transformation";
    static final String TRANSFORMATION_TYPE_OUTPUT                  = "Output Transformation";
    static final String TRANSFORMATION_TYPE_SEQUENCE                = "Sequence";    
    static final String TRANSFORMATION_TYPE_UPDATE_STRATEGY			= "Update Strategy";
    static final String TRANSFORMATION_TYPE_RANK                    = "Rank";
    static final String TRANSFORMATION_TYPE_SORTER                  = "Sorter";
    static final String TRANSFORMATION_TYPE_CUSTOM                  = "Custom Transformation";    
    
    /**
     * OBJECT_TYPE_UNKNOWN is the default kind of a new InfaObjectLabel. The import bridge also
     * passes it as the object-type filter when the selected option text matches none of its four
     * choices.
     */
    public enum InfaObjectType
    {
    	OBJECT_TYPE_UNKNOWN,
    	OBJECT_TYPE_FOLDER,
        OBJECT_TYPE_SOURCE,
        OBJECT_TYPE_TARGET,
        OBJECT_TYPE_MAPPING,
        OBJECT_TYPE_WORKFLOW,
        OBJECT_TYPE_WORKLET,
        OBJECT_TYPE_MAPPLET,
        OBJECT_TYPE_TRANSFORMATION,              
        OBJECT_TYPE_SESSION
    }
	
    /**
     * Identifies one repository object by folder, name, kind and version, with the reusable,
     * deleted, checked-out and shortcut flags. The flags are boxed Booleans, so any of them can
     * later be set to null. equals and hashCode treat null as a value of its own, while toString
     * prints a null reusable as false.
     */
    public static class InfaObjectLabel implements Cloneable
    {
        String        folder;
        String        objectName;
        String        version;
    	InfaObjectType objectType;
    	
    	/**
    	 * Only reusable gets a field initializer; the constructor sets the other three flags, so a
    	 * new label has no null flags.
    	 */
    	Boolean        reusable   = false;
    	Boolean        deleted;
    	Boolean        checkedOut;
    	Boolean        shortcut;
    	
    	/**
    	 * Starts every String field as empty rather than null and the kind as unknown. A fresh
    	 * label therefore prints and compares without null cases.
    	 */
    	public InfaObjectLabel()
    	{
    		objectType = InfaObjectType.OBJECT_TYPE_UNKNOWN;
    		shortcut   = checkedOut = deleted = false;
    		    		
    		version    = objectName = folder = "";
    	}

    	
    	@Override
    	public String toString()
    	{
    		// Joins the fields in a fixed comma-separated order and ends with the reusable flag.
    		// For example, folder "F", name "m1", kind OBJECT_TYPE_MAPPING, version "1" and
    		// reusable true give "F,m1,OBJECT_TYPE_MAPPING,1,true". Commas inside a field are not
    		// escaped.
    		String outVal = folder   + "," + 
                            objectName + "," + 
                		    objectType + "," + 
                            version    + ",";
    		
    		// Boolean.TRUE.equals is null-safe, so a reusable set to null prints "false" instead
    		// of throwing.
    		if (Boolean.TRUE.equals(reusable))
    			outVal += "true";
    		else
    			outVal += "false";
    		
    		return outVal;
    	}

    	
		@Override
		public int hashCode()
		{
			// Mixes the hash of every field with the usual 31-multiplier scheme and uses 0 for a
			// null field. The field set matches equals, so equal labels hash alike. A label that
			// is changed after being added to a HashSet will no longer be found by its new hash.
			final int prime = 31;
			int result     = 1;
			result         = prime * result + ((checkedOut == null) ? 0 : checkedOut.hashCode());
			result         = prime * result + ((deleted == null)    ? 0 : deleted.hashCode());
			result         = prime * result + ((folder == null)     ? 0 : folder.hashCode());
			result         = prime * result + ((objectName == null) ? 0 : objectName.hashCode());
			result         = prime * result + ((objectType == null) ? 0 : objectType.hashCode());
			result         = prime * result + ((reusable == null)   ? 0 : reusable.hashCode());
			result         = prime * result + ((shortcut == null)   ? 0 : shortcut.hashCode());
			result         = prime * result + ((version == null)    ? 0 : version.hashCode());
			return result;
		}


		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
				return true;
			
			if (obj == null)
				return false;
			
			// Compares exact classes rather than using instanceof, so an instance of a subclass
			// never equals an InfaObjectLabel.
			if (getClass() != obj.getClass())
				return false;
			
			InfaObjectLabel other = (InfaObjectLabel) obj;
			
			if (checkedOut == null)
			{
				if (other.checkedOut != null)
					return false;
			}
			else if (!checkedOut.equals(other.checkedOut))
				return false;
			
			if (deleted == null)
			{
				if (other.deleted != null)
					return false;
			}
			else if (!deleted.equals(other.deleted))
				return false;
			
			if (folder == null)
			{
				if (other.folder != null)
					return false;
			}
			else if (!folder.equals(other.folder))
				return false;
			
			if (objectName == null)
			{
				if (other.objectName != null)
					return false;
			}
			else if (!objectName.equals(other.objectName))
				return false;
			
			// Enum constants are singletons, so comparing by identity is enough and also handles
			// null on both sides.
			if (objectType != other.objectType)
				return false;
			
			if (reusable == null)
			{
				if (other.reusable != null)
					return false;
			}
			else if (!reusable.equals(other.reusable))
				return false;
			
			if (shortcut == null)
			{
				if (other.shortcut != null)
					return false;
			}
			else if (!shortcut.equals(other.shortcut))
				return false;
			
			if (version == null)
			{
				if (other.version != null)
					return false;
			}
			else if (!version.equals(other.version))
				return false;
			
			return true;
		}


		@Override
		protected Object clone()
		{			
			// Object.clone makes a shallow field-by-field copy. The String, Boolean and enum
			// fields here are immutable, so sharing them between the two labels is harmless.
			try
			{
				return super.clone();
			}
			catch (CloneNotSupportedException e)
			{
				/* Should never happen */
				e.printStackTrace(); // TODO logger
				return null;
			}
		}
    }
    
    /** set of object labels */
    class InfaObjectLabels
    {
    	/**
    	 * Uniqueness comes from InfaObjectLabel.equals, so two labels that differ only in a flag
    	 * such as checkedOut or shortcut are stored as separate entries.
    	 */
    	private HashSet<InfaObjectLabel> objects = new HashSet<InfaObjectLabel>();
    	
    	
    	public int getObjectCount()
    	{
    		return objects.size();
    	}
    	
    	
    	/**
    	 * Adding a label that equals one already stored leaves the set and its count unchanged.
    	 */
    	public void add (InfaObjectLabel infaObject)
    	{
    		objects.add (infaObject);
    	}
    	
    	
    	public void clear()
    	{
    		objects.clear();
    	}
    	
    	
    	/**
    	 * Matches by value through equals and hashCode, not by reference, so a freshly built label
    	 * with the same fields is found.
    	 */
    	public boolean contains (InfaObjectLabel object)
    	{
    		return objects.contains (object);
    	}
    }
    
}
