package MITI.bridges.norbevia.repository.common.properties;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRNorbeviaRepositoryCommon.MBI_COGNR;
import MITI.util.log.MIRLogger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class describes the dynamic source of a design package.
 */
public class DynamicSourceInfo {

	String cmDataSource = null; 
	String dbType = null;

	/**
	 * This boolean method determines if a dynamic source info represents a power cube.
	 * A return value of false is indeterminate, because we don't know the type.
	 */
	public boolean isPowerCube() {
		// The comparison ignores case, so "pc" also counts; a null dbType gives false.
		return dbType!=null && dbType.equalsIgnoreCase("PC");
	}

	/**
	 * @return the data source name
	 */
	public String getCmDataSource() {
		return cmDataSource;
	}

	/**
	 * @param dynamicSource the escaped xml value of the dynamic source property
	 * @return the parsed dynamic source info, or null if none can be extracted
	 */
	static DynamicSourceInfo getDynamicSourceInfo(String dynamicSource) {
		if (dynamicSource==null || dynamicSource.length() == 0 ) return null;
		// Cannot find an item elements, cannot extract dbtype
		if (dynamicSource.indexOf("item") < 0 || dynamicSource.indexOf("dbType") < 0) return null;  
		
		Exception ex = null;
		Document doc;
		DynamicSourceInfo dsInfo = null;
		try {
			// Parse the xml and create the element object
			dynamicSource = dynamicSource
				.replace("&lt;", "<")
				.replace("&gt;", ">")
				.replace("&quot;", "'")
				.replace("&#34;", "\"");
			// Only the four entities above are unescaped; &quot; becomes a single quote, &#34; a
			// double quote, and any other entity reaches the parser unchanged.
			doc = MIRBridgeLib.parseXmlString(dynamicSource, MIRLogger.getLogger());
			if (doc == null)
				return null;
			
			NodeList itemList;
			// Retrieve element name and value
			itemList = doc.getElementsByTagName("item");
			if (itemList == null)
				return null;
			// Only the first item element is read; any further items are ignored.
			Element item = (Element)itemList.item(0);
			if(item == null)
				return null;
			dsInfo = new DynamicSourceInfo();
			// A missing DOM attribute reads as an empty string, so neither field is null once
			// dsInfo is created.
			dsInfo.cmDataSource = item.getAttribute("Name");
			dsInfo.dbType = item.getAttribute("dbType");
		} catch (Exception e) {
			ex = e;
		}
		// A parse failure is logged as a warning with the unescaped text, and dsInfo is returned
		// as set so far.
		if (ex != null)
			MBI_COGNR.WRN_UNRECOGNIZED_DYN_SOURCE.log(ex, dynamicSource);
		return dsInfo;
	}

}
