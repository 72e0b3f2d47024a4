/*
 * Base class that normalizes names and stores user-defined string properties by key; calling
 * addUDP again with the same key replaces the earlier value.
 */
package MITI.bridges.mongodb.Import.objects;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DbObject {

	/**
	 * Static, so switching it changes name normalization for every instance created afterwards.
	 */
	public static boolean isTruncateMode = false;
	
	protected String getNameString(String name)
	{
		if ((name != null) ) {
			if (isTruncateMode) {
				return name.trim().intern();
			} else {
				return name.intern();
			}
		}
		
		return name;
	}
	
	//udps 
	private HashMap<String, String> properties =  new HashMap<String, String>();

	public void addUDP(String key, String value)
	{
		properties.put(key, value);
	}
	
	public Set<Map.Entry<String, String>> getUDPs(){
		return properties.entrySet();
	}
}
