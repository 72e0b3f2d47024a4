package MITI.bridges.ibm.DataStage.Import;
import MITI.MIRException;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**************************************************************************************
 *
 * cDsImporter is the class for import .dsx file
 *
 **************************************************************************************
 */
class cDsImporter extends cObject
{
	/**
	 * Constants
	 */
	public static final String NATIVE_TYPE_JOB_SEQUENCE = "Sequence";
	public static final String NATIVE_TYPE_JOB_MAPPING  = "Mapping"   ;

	/**
	 * DSX_ names are matched, ignoring case, against the first token or the value of a line.
	 */
	public static final String DSX_BEGIN                = "BEGIN";
	public static final String DSX_HEADER               = "HEADER";
	/**
	 * The marker opens a multiline value on a property line and closes it on a line of its own.
	 */
	public static final String DSX_MULTILINE            = "=+=+=+=";
	public static final String DSX_END                  = "END";
	public static final String DSX_DSTRANSFORMS         = "DSTRANSFORMS";
	public static final String DSX_DSROUTINES           = "DSROUTINES";
	public static final String DSX_DSJOB                = "DSJOB";
	public static final String DSX_DSRECORD             = "DSRECORD";
	public static final String DSX_DSSUBRECORD          = "DSSUBRECORD";
	public static final String DSX_DSTABLEDEFS          = "DSTABLEDEFS";
	public static final String DSX_DSSHAREDCONTAINER    = "DSSHAREDCONTAINER";
	public static final String DSX_DSDATATYPES          = "DSDATATYPES";
	public static final String DSX_DSSTAGETYPES         = "DSSTAGETYPES";
	public static final String DSX_OLE_TYPE             = "OLEType";
	public static final String DSX_IDENTIFIER           = "Identifier";
	public static final String DSX_DATE_MODIFIED        = "DateModified";
	public static final String DSX_TIME_MODIFIED        = "TimeModified";
	public static final String DSX_CHARACTER_SET        = "CharacterSet";
	public static final String DSX_EXPORTING_TOOL       = "ExportingTool";
	public static final String DSX_TOOL_VERSION         = "ToolVersion";
	public static final String DSX_SERVER_NAME          = "ServerName";
	public static final String DSX_TOOL_INSTANCE_ID     = "ToolInstanceID";
	public static final String DSX_DATE                 = "Date";
	public static final String DSX_TIME                 = "Time";
	public static final String DSX_TYPE                 = "Type";
	public static final String DSX_READONLY             = "Readonly";
	
	/**
	 * Tags and attributes
	 */
	public static final String e_Collection                   = "Collection";
	/**
	 * e_ names are tag names of the built tree, and a_ names are its attributes.
	 */
	public static final String a_Collection_Name              = "Name";
	public static final String a_Collection_Type              = "Type";
	public static final String e_DSExport                     = "DSExport";
	public static final String a_DSExport_Header              = "Header";
	public static final String e_DSXML                        = "DSXML";
	public static final String e_DataElements                 = "DataElements";
	public static final String e_Header                       = "Header";
	public static final String a_Header_CharacterSet          = "CharacterSet";
	public static final String a_Header_Date                  = "Date";
	public static final String a_Header_ExportingTool         = "ExportingTool";
	public static final String a_Header_ServerName            = "ServerName";
	public static final String a_Header_ServerVersion         = "ServerVersion";
	public static final String a_Header_Time                  = "Time";
	public static final String a_Header_ToolInstanceID        = "ToolInstanceID";
	public static final String a_Header_ToolVersion           = "ToolVersion";
	public static final String e_IMSDatabase                  = "IMSDatabase";
	public static final String a_IMSDatabase_DateModified     = "DateModified";
	public static final String a_IMSDatabase_Identifier       = "Identifier";
	public static final String a_IMSDatabase_TimeModified     = "TimeModified";
	public static final String e_IMSViewset                   = "IMSViewset";
	public static final String a_IMSViewset_DateModified      = "DateModified";
	public static final String a_IMSViewset_Identifier        = "Identifier";
	public static final String a_IMSViewset_TimeModified      = "TimeModified";
	public static final String e_Job                          = "Job";
	public static final String a_Job_DateModified             = "DateModified";
	public static final String a_Job_Identifier               = "Identifier";
	public static final String a_Job_TimeModified             = "TimeModified";
	public static final String e_ListItem                     = "ListItem";
	public static final String a_ListItem__PCDATA             = "#PCDATA";
	public static final String a_ListItem_DisplayName         = "DisplayName";
	public static final String a_ListItem_xml_space           = "xml:space";
	public static final String e_MachineProfiles              = "MachineProfiles";
	public static final String e_Property                     = "Property";
	public static final String a_Property__PCDATA             = "#PCDATA";
	public static final String a_Property_Name                = "Name";
	public static final String a_Property_PreFormatted        = "PreFormatted";
	public static final String a_Property_xml_space           = "xml:space";
	public static final String e_Record                       = "Record";
	public static final String a_Record_DateModified          = "DateModified";
	public static final String a_Record_Identifier            = "Identifier";
	public static final String a_Record_IsStage               = "IsStage";
	public static final String a_Record_Readonly              = "Readonly";
	public static final String a_Record_TimeModified          = "TimeModified";
	public static final String a_Record_Type                  = "Type";
	public static final String e_Routines                     = "Routines";
	public static final String e_SharedContainer              = "SharedContainer";
	public static final String a_SharedContainer_DateModified = "DateModified";
	public static final String a_SharedContainer_Identifier   = "Identifier";
	public static final String a_SharedContainer_TimeModified = "TimeModified";
	public static final String e_StageTypes                   = "StageTypes";
	public static final String e_SubRecord                    = "SubRecord";
	public static final String e_TableDefinitions             = "TableDefinitions";
	public static final String e_Transforms                   = "Transforms";
	
	/**************************************************************************************
	 * Read the input .dsx file into Element
	 * @param inputFile - pointer to dsx file
	 * @return pointer to Element
	 * @throws MIRException
	 **************************************************************************************
	 */
	public static Element processDsxFile(File inputFile) throws MIRException
	{
		Element result = null;
		try
		{
			Element currentEl, prevEl;
			Document mDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			
			// A missing or unreadable file is reported before any stream is opened.
			if ((!inputFile.canRead()))
			{
				throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(inputFile.getPath()));
			}
						
			Element rootEl = mDocument.createElement(e_DSExport);
			String line;
			String currentLine;
			long nline = 0;
			currentEl = rootEl;
			boolean parsedCol = false;
			prevEl = null;
			String prevPropName = "";
			String prevValue = "";
			
			FileInputStream in = new FileInputStream(inputFile);
			// No charset is given, so the platform default decodes the file.
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			
			try
			{
				while ((line = br.readLine()) != null)
				{
					// Escaped quotes are unescaped first, so the name split and the quote
					// stripping below see plain quote characters. Every line is trimmed, so
					// indentation never matters.
					currentLine = line.replace("\\\"", "\"").trim();
					nline++;
	
					String inValue = "";
					String tempValue = "";
					String value = "", propName = "";
					// Get valid name
					String name = currentLine;
					
					// The first token is the name and the trimmed rest is the value: 'Name "Job1"'
					// gives Name and "Job1" with its quotes. A blank line gives an empty name and
					// value and still becomes a Property.
					for (int i = 0; i < name.length(); i++)
					{
						if (Character.isWhitespace(name.charAt(i)))
						{
							tempValue = name.substring(i);
							name = name.substring(0, i);
							break;
						}
					}
					inValue = tempValue.trim();
					propName = name.trim();
					// Value as written on the property line, before multiline content replaces it
					String rawValue = inValue;
	
					// Test if multiline property
					if (inValue.equalsIgnoreCase(DSX_MULTILINE))
					{
						// Lines between the markers are trimmed and joined with \n. The closing
						// marker must stand alone on its line. If the file ends first, the
						// collected text is kept and the outer loop stops on its next read.
						inValue = "";
						while ((line = br.readLine()) != null)
						{
							currentLine = line.replace("\\\"", "\"").trim();
							nline++;
							
							if (currentLine.equalsIgnoreCase(DSX_MULTILINE))
							{
								break;
							}
							// For these five names every line between the markers is skipped, so
							// the body is never collected. The rawValue test is always true here,
							// because this loop is only entered when the property line's value was
							// the marker.
							if (propName.equalsIgnoreCase("JobControlCode") || propName.equalsIgnoreCase("Content") ||
									propName.equalsIgnoreCase("AnnotationText") || propName.equalsIgnoreCase("OrchestrateCode") ||
									propName.equalsIgnoreCase("TERMINATOR"))
							{
								if (rawValue.equalsIgnoreCase(DSX_MULTILINE))
								{
									continue;
								}
							}
							if (!inValue.isEmpty())
							{
								inValue += "\n";
							}
							inValue += currentLine;
						}
					}
					
					// A multiline property with one of these names produces no node at all. The
					// same name with a single-line value still becomes a Property below.
					if (propName.equalsIgnoreCase("JobControlCode") || propName.equalsIgnoreCase("Content") ||
							propName.equalsIgnoreCase("AnnotationText") || propName.equalsIgnoreCase("OrchestrateCode") ||
							propName.equalsIgnoreCase("TERMINATOR"))
					{
						if (rawValue.equalsIgnoreCase(DSX_MULTILINE))
						{
							continue;
						}
					}
	
					// Translate constructions
					if (propName.equalsIgnoreCase(DSX_BEGIN) || propName.equalsIgnoreCase(DSX_END))
					{
						if (inValue.equalsIgnoreCase(DSX_DSTRANSFORMS))
						{
							inValue = e_Transforms;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSROUTINES))
						{
							inValue = e_Routines;
						}
						else if (inValue.equalsIgnoreCase(DSX_HEADER))
						{
							inValue = e_Header;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSJOB))
						{
							inValue = e_Job;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSRECORD))
						{
							inValue = e_Record;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSUBRECORD))
						{
							inValue = e_SubRecord;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSTABLEDEFS))
						{
							inValue = e_TableDefinitions;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSHAREDCONTAINER))
						{
							inValue = e_SharedContainer;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSDATATYPES))
						{
							inValue = e_DataElements;
						}
						else if (inValue.equalsIgnoreCase(DSX_DSSTAGETYPES))
						{
							inValue = e_StageTypes;
						}
					}
	
					if (propName.equalsIgnoreCase(DSX_BEGIN))
					{
						// The first DSSUBRECORD after a record's plain properties opens a
						// Collection wrapper. It is named after the last property read, and its
						// Type is the last value minus its first character: a previous value
						// "CCustomProperty" gives Type "CustomProperty", which
						// findCustomPropertyByName searches for. While parsedCol stays true,
						// further subrecords become siblings in the same Collection.
						if (inValue.equalsIgnoreCase(e_SubRecord) && !parsedCol)
						{
							prevEl = currentEl;
							currentEl = mDocument.createElement(e_Collection);
							
							prevEl.appendChild(currentEl);
					
							// Name, type
							currentEl.setAttribute(a_Collection_Name, prevPropName);
							// substring(1) would throw on an empty previous value, so an empty
							// value is copied as is.
							if (prevValue.length()>0) currentEl.setAttribute(a_Collection_Type, prevValue.substring(1));
							else currentEl.setAttribute(a_Collection_Type, prevValue);
							parsedCol = true;
						}
						prevEl = currentEl;
						currentEl = mDocument.createElement(inValue);
						
						prevEl.appendChild(currentEl);
					}
					else if (propName.equalsIgnoreCase(DSX_END))
					{
						// Inside a Collection, END lines are handled here and skip the generic tag
						// check below. END DSSUBRECORD climbs back to the Collection. END DSRECORD
						// climbs two levels, past the Collection and its Record, because the
						// Collection has no END line of its own.
						if (parsedCol)
						{
							if (currentEl.getTagName().equalsIgnoreCase(e_SubRecord))
							{
								if (!inValue.equalsIgnoreCase(e_SubRecord))
								{
									throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
								}
								currentEl = (Element) currentEl.getParentNode();
								continue;
							}
							else if (currentEl.getTagName().equalsIgnoreCase(e_Collection))
							{
								if (!inValue.equalsIgnoreCase(e_Record))
								{
									throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
								}
								Element temp = (Element) currentEl.getParentNode();
								parsedCol = false;
								currentEl = (Element) temp.getParentNode();
								continue;
							}
							else
							{
								throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
							}
						}
						
						// Closing lines must match the open element, ignoring case. The line count
						// is passed to the message so the bad line can be found.
						if (!currentEl.getTagName().equalsIgnoreCase(inValue))
						{
							throw new MIRException(MBI_ASCL.MISMATCHED_CLOSE.getMessage((int) nline));
						}
						currentEl = (Element) currentEl.getParentNode();
					}
					else  // Property
					{
						// If previous element was subrecord definition
						if (parsedCol && currentEl.getTagName().equalsIgnoreCase(e_Collection))
						{
							// Return to parent record
							currentEl = (Element) currentEl.getParentNode();
							// Clearing the flag attaches this property to the record, and lets the
							// next DSSUBRECORD group in the same record open a new Collection.
							parsedCol = false;
						}
						
						value = "";
						if (inValue.length() > 0)
						{
							value = inValue;
							// Only one pair of surrounding quotes is removed, and only when both
							// ends have one. A lone quote character stays.
							if (value.length() > 1 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"')
							{
								value = value.substring(1, value.length() - 1);
							}
						}
						
						if (propName.equalsIgnoreCase(DSX_OLE_TYPE))
						{
							// Translate OLEType property into Type attribute
							propName = DSX_TYPE;
							// OLEType becomes the Type attribute with its first character dropped:
							// "CXyz" gives "Xyz".
							value = value.substring(1);
						}
						
						// These names become attributes of the current element, except inside a
						// SubRecord, where they stay Property children. A repeated name overwrites
						// the earlier attribute value, while each repeated plain property gets its
						// own Property element.
						if (!currentEl.getTagName().equalsIgnoreCase(e_SubRecord) &&
							(propName.equalsIgnoreCase(DSX_IDENTIFIER) ||
							 propName.equalsIgnoreCase(DSX_DATE_MODIFIED) ||
							 propName.equalsIgnoreCase(DSX_TIME_MODIFIED) ||
							 propName.equalsIgnoreCase(DSX_CHARACTER_SET) ||
							 propName.equalsIgnoreCase(DSX_EXPORTING_TOOL) ||
							 propName.equalsIgnoreCase(DSX_TOOL_VERSION) ||
							 propName.equalsIgnoreCase(DSX_SERVER_NAME) ||
							 propName.equalsIgnoreCase(DSX_TOOL_INSTANCE_ID) ||
							 propName.equalsIgnoreCase(DSX_DATE) ||
							 propName.equalsIgnoreCase(DSX_TIME) ||
							 propName.equalsIgnoreCase(DSX_TYPE) ||
							 propName.equalsIgnoreCase(DSX_READONLY)))
						{
							currentEl.setAttribute(propName, value);
						}
						else
						{
							Element newEl = mDocument.createElement(e_Property);
							
							currentEl.appendChild(newEl);
							
							// Name
							newEl.setAttribute(a_Property_Name, propName);
							newEl.setTextContent(value);
						}
						
						// Kept so that a following DSSUBRECORD can name and type its Collection.
						// BEGIN and END lines do not change these.
						prevPropName = propName;
						prevValue    = value;
					}
				}
			}
			finally
			{
				// The reader is closed even when a mismatched END throws.
				br.close();
			}
			
			// The root is created by the document but never appended to it, so it has no parent
			// node.
			result = rootEl;
		}
		catch (ParserConfigurationException e)
		{
			throw new MIRException(e);
		}
		catch (DOMException e)
		{
			throw new MIRException(e);
		}
		catch (IOException e)
		{
			throw new MIRException(e);
		}
		
		return result;
	}

	/************************************************************************************************************************************
	* class cElement is a tool for manipulation with information dsx/xml file(Job/Sequence Info and etc). 
	* This tool is able to work in combination or as part of cDsImporter tool,
	* but also is able to work as part of parsers of other xml files.
	* 
	* cElement provides API to combination of information into one body,
	* for manipulation with data in this body(adding, deletion, searching, getting value and etc)
	*************************************************************************************************************************************
	*/
	public static class cElement
	{
		/************************************************************************************************************************************
		* INNER CLASS cAttribute
		*************************************************************************************************************************************
		*/
		public static class cAttribute
		{
			protected String imvName;   //name and value of attribute
			protected String imvValue;
		
			/**
			 * Constructor
			 * @param aName  - name of attribute
			 * @param aValue - value of attribute
			 */
			public cAttribute(String aName, String aValue)
			{
				 imvName = aName;
				 imvValue = aValue;
			}
			
			public String getName()
			{
				 return imvName;
			}
			
			public String getValue()
			{
				 return imvValue;
			}	
		}
		
		/************************************************************************************************************************************
		* END OF INNER CLASS cAttribute
		*************************************************************************************************************************************
		*/
					
		protected cElement imvOwner;             //handle to owner element or null if this is root
		protected ArrayList<cElement> imvElements;           //current element sub-elements
		protected ArrayList<cAttribute> imvAttributes; //current element attributes collection
		protected String imvName;                     //current element name
		protected String imvValue;           
		
		/**
		 * Constructor
		 * @param owner - owner element
		 * @param name - element name
		 * @param value - element value
		 */
		public cElement(cElement owner, String name, String value)
		{
			imvOwner = owner;
			imvElements   = new ArrayList<cElement>();
			imvAttributes = new ArrayList<cAttribute>();
			imvName = name;
			imvValue = value;
		}
		
		/**
		 * Delete all sub-elements and attributes of current element
		 */
		public void delete()
		{
			cAttribute attribute;
			// Children are cleared depth-first. Owner links stay set, and this element stays in
			// its owner's list.
			while (imvElements.size() > 0)
			{
				imvElements.get(0).delete();
				imvElements.remove(0);
			}

			while(imvAttributes.size() > 0)
			{
				attribute = imvAttributes.get(0);

				imvAttributes.remove(attribute);
			}
		}
		
		/**
		 * Return owner of current element
		 * @return owner of current element
		 */
		public cElement getOwner()
		{
			return imvOwner;
		}
		
		/**
		 * Return top owner of root element
		 * @return top owner of root
		 */
		public cElement getRoot()
		{
			return imvOwner.getOwner() != null ? imvOwner.getOwner().getRoot() : this;
		}
		
		/**
		 * Return name of current element
		 * @return element name
		 */
		public String getName()
		{
			return imvName;
		}
		
		/**
		 * Return value of current element
		 * @return element value
		 */
		public String getValue()
		{
			return imvValue;
		}
		
		/**
		 * Return count of sub-element in current element
		 * @return element count
		 */
		public int getElementsCount()
		{
			return imvElements.size();
		}
		
		/**
		 * Return sub-element by index
		 * @param index - element index
		 * @return pointer to sub-element
		 */
		public cElement getElement(int index)
		{
			return imvElements.get(index);
		}
		
		/**
		 * Find first child element by name
		 * @param name - element name
		 * @return pointer to sub-element
		 */
		public cElement findFirstElement(String name)
		{
			return findFirstElement(name, "", "");
		}
		
		/**
		 * Find first child element by name, attributeName and attributeValue
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return pointer to sub-element
		 */
		public cElement findFirstElement(String name, String attributeName, String attributeValue)
		{
			// An empty name, attributeName or attributeValue means "any". Tag and attribute names
			// match case-sensitively, attribute values ignore case. A non-empty attributeName with
			// an empty value only requires the attribute to exist. Returns null when no direct
			// child matches.
			for (cElement element : imvElements) {
				cAttribute attribute = (attributeName.isEmpty() ? null : element.getAttribute(attributeName));
				if ((name.isEmpty() || element.getName().equals(name)) &&
						(attributeName.isEmpty() || attribute != null) &&
						(attributeValue.isEmpty() || (attribute != null && attribute.getValue().equalsIgnoreCase(attributeValue)))) {
					return element;
				}
			}
			
			return null;
		}
		
		/**
		 * Find first value by element name
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return element value
		 */
		public String findFirstElementValue(String name, String attributeName, String attributeValue)
		{
			cElement el = findFirstElement(name, attributeName, attributeValue);

			// Not found and an empty value both give "".
			return el != null ? el.getValue() : "";
		}
		
		/**
		 * Get value of property by name
		 * @param name - element name
		 * @return property value
		 */
		public String getPropertyValue(String name)
		{
			// The Name attribute of a Property holds the property name and is matched ignoring
			// case.
			cElement el = findFirstElement(e_Property, a_Property_Name, name);
			return el != null ? el.getValue() : "";
		}
		
		/**
		 * Find all children with this name
		 * @param list - list of found elements
		 * @param name - element name
		 * @return list of found elements
		 */
		public ArrayList<cElement> selectElements(ArrayList<cElement> list, String name)
		{
			return selectElements(list, name, "", "");
		}
		
		/**
		 * Find all children by name, attributeName and attributeValue
		 * @param list - list of found elements (result)
		 * @param name - element name
		 * @param attributeName - attribute name
		 * @param attributeValue - attribute value
		 * @return list of found elements
		 */
		public ArrayList<cElement> selectElements(ArrayList<cElement> list, String name, String attributeName, String attributeValue)
		{
			// Matches are appended to the caller's list, which is not cleared, so several calls
			// can collect into one list.
			for (cElement element : imvElements) {
				cAttribute attribute = (attributeName.isEmpty() ? null : element.getAttribute(attributeName));
				if ((name.isEmpty() || element.getName().equals(name)) &&
						(attributeName.isEmpty() || attribute != null) &&
						(attributeValue.isEmpty() || (attribute != null && attribute.getValue().equalsIgnoreCase(attributeValue)))) {
					list.add(element);
				}
			}
			
			return list;
		}
		
		/**
		 * Get count of attribute
		 * @return count of attribute
		 */
		public int getAttributesCount()
		{
			return imvAttributes.size();
		}
		
		/**
		 * Get attribute by index
		 * @param index - attribute index
		 * @return attribute
		 */
		public cAttribute getAttribute(int index)
		{
			return imvAttributes.get(index);
		}
		
		/**
		 * Get attribute by name
		 * @param name - attribute name
		 * @return attribute
		 */
		public cAttribute getAttribute(String name)
		{
			// The first attribute with the exact name wins. addAttribute accepts duplicates, so
			// later ones are never found here.
			for (int i = 0; i < getAttributesCount(); i++)
			{
				cAttribute attr = getAttribute(i);
				if (attr.getName().equals(name))
				{
					return attr;
				}
			}

			return null;
		}
		
		/**
		 * Get value of attribute by nameAttribute
		 * @param nameAttribute - attribute name
		 * @return attribute value
		 */
		public String getAttributeValue(String nameAttribute)
		{
			cAttribute attr = getAttribute(nameAttribute);
			return attr != null ? attr.getValue() : "";
		}
		
		/**
		 * Add element to current element sub-elements
		 * @param element - element being added
		 */
		public cElement addElement(cElement element)
		{
			if(element != null)
			{
				// The added element's owner is not set here; it comes from its constructor. Null
				// is ignored, and this is returned for chaining.
				imvElements.add(element);
			}
			return this;
		}
		
		/**
		 * Del element from current element sub-elements
		 * @param element - pointer to sub-element
		 */
		public cElement delElement(cElement element)
		{
			if(element != null)
			{	
				// Only the first occurrence is removed. The removed element keeps its owner and
				// children.
				imvElements.remove(element);
			}		
			return this;
		}
		
		/**
		 * Add attribute to current element
		 * @param cAttribute - attribute being added
		 */
		public cElement addAttribute(cAttribute attribute)
		{
			if(attribute != null)
			{	
				imvAttributes.add(attribute);
			}
			return this;
		}
	}

	/************************************************************************************************************************************
	* END OF CLASS cElement
	*************************************************************************************************************************************
	*/

	enum tJobType
	{
		jtUndefined,
		jtParallel,
		jtServer,
		jtSequence,
		jtParameter,
		jtStore
	};
	
	/**
	 * Parse string by performing separation substring until delimiter is reached
	 * @param statement - string being parsed
	 * @param startPos - start position for substring being separated
	 * @param delim - delimiter
	 * @return - parsed substring
	 */
	public static String parseNextVal(String statement, AtomicInteger startPos, String delim)
	{
		String retVal = new String();
		
		// Returns the text from startPos up to the next delimiter or the end, and moves startPos
		// past it. "a|b" from 0 gives "a" and 2, then "b" and 4, then "" because 4 exceeds the
		// length 3.
		if (startPos.get() <= statement.length())
		{
			int start = startPos.get();
			
			String dl = new String(delim);
			
			int end = statement.indexOf(dl, start);
			
			if (end == -1)
			{
				end = statement.length();
			}
			
			retVal = statement.substring(start, end);
			// end + 1 skips exactly one character, so the next call starts right after a
			// single-character delimiter.
			startPos.set(end + 1);
		}
		
		return retVal;
	}
	
	/**
	 * Separate partner ID into stage name and port name 
	 *
	 * @param partnerId - partner ID string being parsed
	 * @param stageName - resulting stage name
	 * @param portName - resulting port name
	 */
	public static void parsePartnerId(String partnerId, StringBuilder stageName, StringBuilder portName)
	{
		// Partner ID can have the following formats:
		// 'portname'
		// 'stagename|portname'

		int posSeparator = partnerId.indexOf('|');
		String stage = (posSeparator!=-1 ? partnerId.substring(0, posSeparator) : partnerId);
		// A '|' at position 0 is not taken as an empty stage; the whole ID, bar included, becomes
		// the port. "S1|P2" gives S1 and P2, and "S1|P2|X" gives port P2. "P2" sets only the port
		// and leaves stageName untouched.
		if (posSeparator > 0)
		{
			stageName.replace(0, stageName.length(), stage);

			int posNext = partnerId.indexOf('|', posSeparator + 1);

			String port = (posNext!=-1 ? partnerId.substring(posSeparator + 1, posNext) : partnerId.substring(posSeparator + 1));
			portName.replace(0,  portName.length(),  port);
		}
		else
		{
			portName.replace(0, portName.length(), partnerId);
		}
	}
	
	/**
	 * Convert string to integer
	 * @param val - string being converted
	 * @return converted integer value, or 0 if the string is not a number
	 */
	public static int parseInt(String val)
	{
		try
		{
			// Null, blanks around the digits and values beyond int range also throw
			// NumberFormatException and give 0.
			return Integer.parseInt(val);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}
	
	/**
	 * Function searches for connection name by Record metadata links
	 * @param parent
	 * @param root
	 * @param linkName
	 */
	static String retrieveConnectionName(cElement parent, cElement root, String linkName)
	{
		String result = "";
		String input = "";
		cElement record;
		// Text before the first uppercase 'P' is taken as a record identifier: "V0S1P2" looks up
		// record "V0S1". The first InputPins entry of that record then names the record that holds
		// the connection.
		int wI = linkName.indexOf("P");
		
		if (wI != -1)
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, linkName.substring(0, wI));
			if (record != null)
			{
				String inputPinsString = record.findFirstElementValue(e_Property, a_Property_Name, "InputPins");
				if (!inputPinsString.isEmpty())
				{
					input = parseNextVal(inputPinsString, new AtomicInteger(), "|");
				}
			}
		}
		
		// With no 'P', no such record or no InputPins, the full link name is used as the record
		// identifier instead. Only direct children of root are searched.
		if (!input.isEmpty())
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, input);
			if (record != null)
			{
				// Sources are tried in order: custom property "file", FileName, destination, then
				// custom property "dataset". The first non-empty one wins.
				result = findCustomPropertyByName(record, "file");
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "FileName");
				}
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "destination");
				}
				if (result.isEmpty())
				{
					result = findCustomPropertyByName(record, "dataset");
				}
			}
		}
		else
		{
			record = root.findFirstElement(e_Record, a_Record_Identifier, linkName);
			if (record != null)
			{
				result = findCustomPropertyByName(record, "file");
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "FileName");
				}
				if (result.isEmpty())
				{
					result = record.findFirstElementValue(e_Property, a_Property_Name, "destination");
				}
				if (result.isEmpty())
				{
					result = findCustomPropertyByName(record, "dataset");
				}
			}
		}
		
		// Callers always get a non-empty name.
		if (result.isEmpty())
		{
			result = "Unknown";
		}
		
		return result;
	}

	/**
	 * Searches Properties of specified Segment
	 * @param root - root element pointer
	 * @param propertyName - Property name
	 * @return Property value
	 */
	static String findCustomPropertyByName(cElement root, String propertyName)
	{
		if (root != null)
		{
			ArrayList<cElement> list = new ArrayList<cElement>();
			
			// CustomProperty collections are added before MetaProperty ones, so a name found in
			// both returns the CustomProperty value.
			root.selectElements(list, e_Collection, a_Collection_Type, "CustomProperty");
			root.selectElements(list, e_Collection, a_Collection_Type, "MetaProperty");
			
			for (int i = 0; i < list.size(); i++)
			{
				cElement el = list.get(i);
				ArrayList<cElement> nameValues = el.selectElements(new ArrayList<cElement>(), e_SubRecord);
				
				for (int j = 0; j < nameValues.size(); j++)
				{
					el = nameValues.get(j);
					
					cElement pName = el.findFirstElement(e_Property, a_Property_Name, "Name");
					
					// Names are compared trimmed and ignoring case. A matching SubRecord without a
					// Value property is passed over and the search continues.
					if (pName != null && pName.getValue().trim().equalsIgnoreCase(propertyName))
					{
						cElement pVal = el.findFirstElement(e_Property, a_Property_Name, "Value");
						if (pVal != null)
						{
							return pVal.getValue();
						}
					}
				}
			}
		}
		
		return "";
	}

	/**
	 * Map DataStage system type to connection category
	 * @param SystemType - DataStage system type
	 * @param Category - resulting connection category
	 * @return DataStage system type
	 */
	protected static String mapSystemType(String SystemType, AtomicInteger Category)
	{
		// Matching is by case-sensitive substring in this order, so earlier checks win. A type
		// containing both DB2 and ORA gives DB2/390, and ORACLE is tested before the shorter ORA.
		// Database types set Category 0 and FILE sets 2. No match returns "" and leaves Category
		// unchanged.
		if (SystemType.indexOf("DB2") != -1)
		{
			Category.set(0);
			return "DB2/390";
		}
		else if (SystemType.indexOf("MSSQL") != -1)
		{
			Category.set(0);
			return "MICROSOFT SQL SERVER";
		}
		else if (SystemType.indexOf("SQLSVR") != -1)
		{
			Category.set(0);
			return "MICROSOFT SQL SERVER";
		}
		else if (SystemType.indexOf("ORACLE") != -1)
		{
			Category.set(0);
			return "ORACLE";
		}
		else if (SystemType.indexOf("TERADATA") != -1)
		{
			Category.set(0);
			return "TERADATA";
		}
		else if (SystemType.indexOf("SYB") != -1)
		{
			Category.set(0);
			return "SYBASE SQL SERVER";
		}
		else if (SystemType.indexOf("INFORMIX") != -1)
		{
			Category.set(0);
			return "INFORMIX";
		}
		else if (SystemType.indexOf("INFMX") != -1)
		{
			Category.set(0);
			return "INFORMIX";
		}
		else if (SystemType.indexOf("CUVSTAGE") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("UVSTAGE") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("ODBC") != -1)
		{
			Category.set(0);
			return "ODBC";
		}
		else if (SystemType.indexOf("ORA") != -1)
		{
			Category.set(0);
			return "ORACLE";
		}
		else if (SystemType.indexOf("FILE") != -1)
		{
			Category.set(2);
			return "FILE";
		}
		
		return "";
	}	
}
