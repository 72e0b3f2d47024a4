package MITI.bridges.Tableau.Objects;

import MITI.bridges.Tableau.Objects.TableauDataSourceColumn.ColumnType;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection.TableauExpression;
import MITI.bridges.Tableau.Objects.TableauDataSourceConnection.TableauJoinRelation;
import MITI.messages.MIRTableau.MBI_TABLEAU;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for tracking datasources in a twb file.
 * <p>
 * 	Use a state machine to direct capturing the data source information.
 * </br>
 */
public class TableauDataSourceSaxHandler extends DefaultHandler {

	/**
	 * For keeping the element context on stack in tableau
	 */
	private Stack<String> _callStack = new Stack<String>();
	/**
	 * For keeping the expression
	 */
	private Stack<TableauExpression> _currentExpressions = new Stack<TableauExpression>();
	
	/**
	 * For keeping the join relations
	 */
	private Stack<TableauJoinRelation> _currentJoinRelations = new Stack<TableauJoinRelation>();
	
	/**
	 * reference to datasource currently working on.
	 */
	private TableauDataSource _currentDataSource;
	/**
	 * reference to data source relationship currently working on.
	 */
	private TableauDataSourceRelationship _currentDsRelationship;
	/**
	 * reference to which column we are working on.
	 */
	private TableauDataSourceColumn _currentColumn;
	/**
	 * reference to which group column we are working on.
	 */
	private TableauGroup _currentGroup;
	/**
	 * reference to which group filter we are working on.
	 */
	private TableauGroupFilter _currentGroupFilter;
	/**
	 * from within the run tags, the description of the current column.
	 */
	private StringBuilder _currentColumnDescription;
	/**
	 * current table we are working on.
	 */
	private TableauDataSourceTable _currentTable;
	/**
	 * reference to data source view 
	 */
	private TableauDataSourceView _currentView;

	/**
	 * The view sql contained within the text relation tag.
	 */
	private StringBuilder _currentViewSql;

	/**
	 * String Builder to capture the metadata value.
	 */
	private StringBuilder _currentMetadataValue;
	
	/**
	 * map of datasources objects key by name.
	 */
	private final Map<String, TableauDataSource> _dataSources = new HashMap<>();
	/**
	 * list of datasource relationships objects.
	 */
	private final Collection<TableauDataSourceRelationship> _dsRelationships = new ArrayList<>();

	/**
	 * Live view of the map values, so data sources added or dropped later in the parse show
	 * through it.
	 */
	public Collection<TableauDataSource> getDataSources()
	{
		return _dataSources.values();
	}

	public Collection<TableauDataSourceRelationship> getDataSourceRelationships()
	{
		return _dsRelationships;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException 
	{	
		// The tag is pushed before any early return, so endElement can always pop once per
		// element.
		this._callStack.push(qName);
		
		// ignore all extract tags.
		if (this._callStack.contains("extract"))
		{
			// Everything at or below an extract tag is skipped; only the extract tag itself marks
			// the current data source.
			if (qName.equals("extract"))
			{
				if (this._currentDataSource != null)
					this._currentDataSource.setUseExtract(true); // setup the current 'data source' as an embedded extract.
			}
		}
		else
		{
			
			if (qName.equals("datasource")) // only top level datasource tags are captured here
			{

				// The stack already holds this tag, so only datasource tags at nesting depth three
				// or less start a new data source; deeper ones keep the current one.
				if (this._callStack.size() <= 3) //parent datasource tag plus the datasource-dependencies
				{
					String hasConnection = attributes.getValue("hasconnection");
					String name = attributes.getValue("name");
					
					// A missing hasconnection attribute counts as connected; only an explicit
					// value other than "true" skips the tag, and Parameters is always kept.
					if (hasConnection != null &&  !hasConnection.equalsIgnoreCase("true") && !"Parameters".equals(name)) // data sources without a connection are skipped, except 'Parameters'
						return;

					String dsCaption =  attributes.getValue("caption");
					
					// fall back to formatted-name as the datasource name
					if (name == null)
					{
						name = attributes.getValue("formatted-name");
					}

					this._currentDataSource = new TableauDataSource(name, dsCaption);

					// A later data source with the same name replaces the earlier one in the map.
					this._dataSources.put(name, this._currentDataSource);
				}
			}
			else if (qName.equals("repository-location")) // repository location of the data source
			{
				String dsId = attributes.getValue("id");    // unique id of the data source

				if (dsId != null && this._currentDataSource != null)
	            	this._currentDataSource.setId(dsId);
			}
			else if (qName.equals("relation"))
			{
				// A join relation is pushed for every relation tag, whatever its type, so the pop
				// at the closing tag always balances and expressions attach to the innermost
				// relation.
				TableauJoinRelation joinRelation = new TableauJoinRelation(attributes.getValue("join"));
				
				String type = attributes.getValue("type");
				
				if ("table".equals(type))
				{
					this._currentTable = new TableauDataSourceTable(attributes.getValue("name")); // capture the name, but fullName hold the info we need
					this._currentTable.setFullName(attributes.getValue("table"));

					if (this._currentDataSource != null)
					{
						this._currentDataSource.addTable(this._currentTable);
					}
				}
				else if ("join".equals(type))
				{
					if (this._currentDataSource !=null)
					{
						TableauDataSourceConnection dsc = this._currentDataSource.getConnection();
						
						// root join relation goes to the connection, nested ones to the enclosing relation
						if (dsc != null && dsc.getRelation() == null)
						{
							// The first join under a connection becomes its root; later joins
							// attach to the innermost enclosing relation, and with neither
							// available the join is only pushed.
							dsc.setRelation(joinRelation);
						}
						else if (!this._currentJoinRelations.isEmpty())  
						{
				    		TableauJoinRelation tjr = this._currentJoinRelations.peek();
							tjr.addSubRelation(joinRelation);
						}
					}
				}
				else if ("text".equals(type))
				{
					String viewName = attributes.getValue("name");
					
					this._currentView = new TableauDataSourceView(viewName);		
					// Opening the buffer makes characters() collect the SQL text until the
					// relation closes.
					this._currentViewSql = new StringBuilder();
					
					if (this._currentDataSource !=null)
					{					
						this._currentDataSource.addView(this._currentView);
					}
				}
				
				// push the join relation to the stack - for expression role
				this._currentJoinRelations.push(joinRelation);
			}
			else if (qName.equals("connection")) // data source connection
			{

				String connClass = attributes.getValue("class");
				String connFileName = attributes.getValue("filename");
				String connAuthentication = attributes.getValue("authentication");

				String connDbName = attributes.getValue("dbname");
				String connServerName = attributes.getValue("server");
				String connDbSchema = attributes.getValue("schema");
				String connDbPort = attributes.getValue("port");
				String connService = attributes.getValue("service");

				// A null or unlisted class counts as unsupported; the data source is dropped, and
				// nulling it makes its remaining child tags be ignored.
				if (this._currentDataSource != null && !("Parameters".equals(this._currentDataSource.getName())) && !TableauDataStoreTypes.isSupportedTableauId(connClass))
				{
					MBI_TABLEAU.WRN_NOT_SUPPORTED_DATASOURCE.log(this._currentDataSource.getName(), connClass);

					this._dataSources.remove(this._currentDataSource.getName());
					this._currentDataSource = null;
				}
				
				TableauDataSourceConnection dsc = new TableauDataSourceConnection(connClass, connFileName, connAuthentication, connDbName, connDbSchema, connServerName, connDbPort, connService);
				
				if (this._currentDataSource != null) // if tableau datasource is imported into Tableau worksheet, it is possible the _currentDataSource is null.
				{
					this._currentDataSource.setConnection(dsc);	
				}
	
			
			}
			else if (qName.equals("datasource-relationship")) // data source relationship start
			{
				String primary = attributes.getValue("source");
				String secondary = attributes.getValue("target");
				
				this._currentDsRelationship = new TableauDataSourceRelationship(primary, secondary);
				
				this._dsRelationships.add(this._currentDsRelationship);
			}
			else if (qName.equals("map")) // process the data source relationships and data source 
			{
				String key = attributes.getValue("key");
				String value = attributes.getValue("value");
				
				// Inside a datasource-relationship, map tags belong to it even when a data source
				// is also current.
				if (this._currentDsRelationship != null) // processing relationship tags.
				{
					this._currentDsRelationship.addColumns(key, value);
				}
				else if (this._currentDataSource != null && this._callStack.contains("cols")) // processing column aliases.
				{
					TableauDataSourceColumn alias = new TableauDataSourceColumn(key);
					// Column alias maps are only read below a cols tag.
					this._currentDataSource.addColumn(value, alias); // logical key value (first) then the actual value (column name).
				}
			}
			else if (qName.equals("datasource-dependencies")) // capture the actively working datasource object.
			{
				String dsName = attributes.getValue("datasource");
				
				// Null when the named data source was skipped or dropped, which disables capture
				// for this whole section.
				this._currentDataSource = this._dataSources.get(dsName);
			}
			else if (qName.equals("column")) // the beginning of a column tag
			{
				if (this._currentDataSource != null)
				{
					String caption = attributes.getValue("caption");
					String datatype = attributes.getValue("datatype");
					String defaultFormat = attributes.getValue("defaultFormat");
					String name = attributes.getValue("name");
					String role = attributes.getValue("role");
					String type = attributes.getValue("type");
							
					this._currentColumn = this._currentDataSource.initColumn(name, caption, datatype, defaultFormat, role, type);
					
					//check if column added into worksheet
					if (this._callStack.contains("view")) 
					{
						// Any view ancestor marks the column as used in a worksheet.
						this._currentColumn.setIsInWorksheet(true);
					}

					// Columns inside a table relation are also recorded on that table.
					if (this._currentTable != null)
						this._currentTable.addColumn(this._currentColumn);
				}
			}
			else if (qName.equals("metadata-record")) // all metadata within this tag for remote columns.
			{
				String metaRcdClass = attributes.getValue("class");

				if ("column".equals(metaRcdClass))
				{
					// Only column-class records get a blank column; its remote-name, local-name,
					// parent-name, local-type and ordinal children fill a buffer that endElement
					// reads.
					this._currentColumn = new TableauDataSourceColumn("");
				}
			}
			else if (this._callStack.contains("metadata-record") && (qName.equals("remote-name") || qName.equals("local-name") || qName.equals("parent-name")
					|| qName.equals("local-type") || qName.equals("ordinal"))) 
			{
				// found the interesting children tags, need to capture the characters as part of the tag value.
				this._currentMetadataValue = new StringBuilder();
			}
			else if (qName.equals("alias"))
			{
				if (this._currentColumn != null && this._callStack.contains("aliases"))
				{
					String key = attributes.getValue("key");
					String value = attributes.getValue("value");

					// Keys are stripped of double quotes; values are kept as they are.
					this._currentColumn.addAlias(TableauUtil.removeDoubleQuates(key), value);
				}
			}
			else if (qName.equals("group"))
			{
				if (this._currentDataSource != null)
				{
					String caption = attributes.getValue("caption");					
					String name = attributes.getValue("name");
							
					this._currentGroup = new TableauGroup(name);
					this._currentGroup.setCaption(caption);
					// A group is added as a dimension unless changed later.
					this._currentGroup.setRole("dimension"); //Tableau Group calculation default role is dimension
					
				}
			}
			else if (qName.equals("groupfilter"))
			{
				TableauGroupFilter tgf = new TableauGroupFilter();

				// The parent link lets endElement step back to the enclosing filter, building a
				// tree: nested filters go to their parent, top-level ones to the current group.
				tgf.setParentGroupFilter(this._currentGroupFilter);
				
				tgf.AddAttribute("function", attributes.getValue("function"));
				tgf.AddAttribute("level", attributes.getValue("level"));
				tgf.AddAttribute("member", attributes.getValue("member"));
				tgf.AddAttribute("field", attributes.getValue("field"));
				tgf.AddAttribute("count", attributes.getValue("count"));
				tgf.AddAttribute("end", attributes.getValue("end"));				
				tgf.AddAttribute("user:ui-enumeration", attributes.getValue("user:ui-enumeration"));
				tgf.AddAttribute("direction", attributes.getValue("direction"));
				tgf.AddAttribute("expression", attributes.getValue("expression"));
				tgf.AddAttribute("from", attributes.getValue("from"));
				tgf.AddAttribute("to", attributes.getValue("to"));


				if (this._currentGroupFilter != null)
				{
					this._currentGroupFilter.AddGroupFilter(tgf);
				}
				else if (this._currentGroup != null)
				{
					this._currentGroup.setGroupFilter(tgf);
				}
				
				this._currentGroupFilter = tgf;
				
			}
			else if (qName.equals("run"))
			{
				// start capturing the description of the current column
				if (this._currentColumn != null)
				{
					// Text is collected only while a column is open; the runs of one column are
					// joined into a single description.
					if (this._currentColumnDescription == null)
						this._currentColumnDescription = new StringBuilder();
				}
			}

            else if (qName.equals("calculation")) 
            {
            	if (this._currentColumn != null)
            	{
            		String calcClass = attributes.getValue("class");
							
            		String calcFormula = null;
            		ColumnType columnType = null;

            		if (calcClass.equals("categorical-bin"))
            		{
            			calcFormula = attributes.getValue("column");
            			columnType = ColumnType.Group;
            		}
					else if (calcClass.equals("bin"))
					{
						// For example, formula "[Sales]" with size "10" gives "(_filed([Sales]),
						// _size(10))"; size-parameter wins over size, and with neither the size is
						// empty.
						calcFormula = "(_filed(" + attributes.getValue("formula") + ")";

						String size = "";

						if (attributes.getValue("size-parameter") != null)
						{
							size = attributes.getValue("size-parameter");
						}
						else if (attributes.getValue("size") != null)
						{
							size = attributes.getValue("size");
						}
						
						calcFormula += ", _size(" + size + "))";
						columnType = ColumnType.Bin;
					}
                	else
                	{
                		calcFormula = attributes.getValue("formula");
                		columnType = ColumnType.Calculation;
                	}

                	this._currentColumn.setCalculationFormula(calcFormula);
                	this._currentColumn.setCalculationClass(calcClass);
            		this._currentColumn.setColumnType(columnType);
                	
            	}
            } 
            else if (qName.equals("range")) 
            {
            	if (this._currentColumn != null)
            	{
            		String minVal = attributes.getValue("min");
            		String maxVal = attributes.getValue("max");
            		String granVal = attributes.getValue("granularity");
            		
            		// Missing bounds become empty, e.g. min 0 and max 100 without granularity give
            		// "range(0, 100, )".
            		String calculation = String.format("range(%s, %s, %s)", minVal == null ? "" : minVal,
            				maxVal == null ? "" : maxVal, granVal == null ? "" : granVal);
            		
            		// Several range tags on one column are joined with "; " after any existing
            		// formula.
            		if (this._currentColumn.getCalculationFormula() == null || this._currentColumn.getCalculationFormula().isEmpty())
            			this._currentColumn.setCalculationFormula(calculation);
            		else
            			this._currentColumn.appendCalculationFormula("; " + calculation);
            		
            		// This overrides a Bin or Group type set by an earlier calculation tag.
            		this._currentColumn.setColumnType(ColumnType.Calculation);
            	}
            }
			else if (qName.equals("expression"))
			{
				TableauExpression te = new TableauExpression(attributes.getValue("op"));

				// Expressions are only tracked inside a relation.
				if (!this._currentJoinRelations.isEmpty())
				{
					TableauJoinRelation tjr = this._currentJoinRelations.peek();
	
					// The first expression under a relation becomes its root; nested ones become
					// sub-expressions of the enclosing one.
					if (!this._currentExpressions.isEmpty())
					{
						TableauExpression tepp = this._currentExpressions.peek();
						tepp.addSubExpression(te);
					}
					else
					{
						tjr.setRootExpression(te);
					}
					
					this._currentExpressions.push(te);
					
					// Records the deepest nesting seen, e.g. an operator with two leaf operands
					// gives depth 2.
					int depth = this._currentExpressions.size();
					if (tjr.getExpressionsDepth() < depth)
						tjr.setExpressionsDepth(depth);
				}
			}
		}
	}
	

	@Override
	public void characters(char[] ch, int start, int length) 
	{
		// Only one buffer receives the text, in this priority; SAX may split text across several
		// calls, hence appending.
		if (this._currentColumnDescription != null)
		{
			if ("run".equals(this._callStack.peek()))
				this._currentColumnDescription.append(ch, start, length);
		}	
		else if (this._currentViewSql != null)
		{	
			this._currentViewSql.append(ch, start, length);
		}
		else if (this._currentMetadataValue != null)
		{
			this._currentMetadataValue.append(ch, start, length);
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException 
	{
		
		// Popping first means the closing extract tag itself takes the normal path, while its
		// descendants are skipped.
		this._callStack.pop();

		// we already ignored any extract tags.
		if (this._callStack.contains("extract"))
			return;
		
		// Closing any datasource tag, including a nested one that did not start a data source,
		// clears the current one.
		if (qName.equals("datasource"))
		{
			if (this._currentDataSource != null)
			{		
				this._currentDataSource = null;				
			}
		}
		else if (qName.equals("column"))
		{
			if (this._currentColumn != null)
			{
				if (this._currentDataSource != null)
				{
					this._currentDataSource.addColumn(this._currentColumn);
				}
				
				this._currentColumn = null;
			}
			this._currentColumnDescription = null;
		}
		else if (qName.equals("group"))
		{
			if (this._currentGroup != null)
			{
				if (this._currentDataSource != null)
				{
					// Only groups closed while a data source is current are composed and added.
					this._currentGroup.composeFormula();
					this._currentDataSource.addColumn(this._currentGroup);
				}
		
				this._currentGroup = null;
			}
		}
		else if (qName.equals("groupfilter"))
		{
			if (this._currentGroupFilter != null)
			{
				// Returns to the enclosing filter, or null at the top level.
				this._currentGroupFilter = this._currentGroupFilter.getParentGroupFilter();
			}
		}
		else if (qName.equals("run"))
		{
			if (this._currentColumn != null)
			{
				this._currentColumn.setDescription(this._currentColumnDescription.toString());
			}
		}
		else if (qName.equals("datasource-relationship"))
		{
			this._currentDsRelationship = null;
		}
		else if (qName.equals("relation"))
		{
			// Closing any relation, nested or not, clears the current table, view and SQL buffer.
			this._currentJoinRelations.pop();
			
			// Only text relations set both, so their SQL is stored once, at their close.
			if (this._currentViewSql != null && this._currentView != null)
			{
				this._currentView.setSql(TableauUtil.removeDoubleGreaterLessSign(this._currentViewSql.toString()));
			}

			this._currentViewSql = null;
			this._currentView = null;
			this._currentTable = null;
		}
		else if (qName.equals("expression"))
		{
			if (!this._currentJoinRelations.isEmpty())
				this._currentExpressions.pop();
		}
		else if (qName.equals("datasource-dependencies"))
		{
			this._currentDataSource = null;
		}
		else if (qName.equals("metadata-record"))
		{
			// Ends the record's column whether or not the record was column-class.
			this._currentColumn = null;
		}
		else if (this._currentDataSource != null && this._currentColumn != null && this._currentMetadataValue != null && this._callStack.contains("metadata-record"))
		{
			// The stack was already popped, so this matches children still inside a
			// metadata-record; the buffer is cleared after any such child.
			if ("remote-name".equals(qName))
			{
				this._currentColumn.setPhysicalName(this._currentMetadataValue.toString());
			}
			else if ("local-name".equals(qName))
			{
				this._currentColumn.setName(TableauUtil.removeSquareBrackets(this._currentMetadataValue.toString()));
			}
			else if ("parent-name".equals(qName))
			{
				// Relies on remote-name coming before parent-name: the key is the parent name, a
				// dot and the bracketed remote name, and the physical name is then cleared.
				String tableName = this._currentMetadataValue.toString() + "." + TableauUtil.putIntoSquareBrackets(this._currentColumn.getPhysicalName());

				this._currentColumn.setPhysicalName("");
				
				this._currentDataSource.addColumn(tableName, this._currentColumn);
			}
			else if ("local-type".equals(qName))
			{
				this._currentColumn.setDatatype(this._currentMetadataValue.toString());
			}
			else if ("ordinal".equals(qName))
			{
				short ordinal;
				
				try
				{
					// Ordinals are made one-based, e.g. "0" becomes position 1; text that does not
					// parse gives 0.
					ordinal = (short)(Short.valueOf(this._currentMetadataValue.toString()) + 1);
				}
				catch(NumberFormatException e)
				{
					ordinal = 0;
				}
				
				this._currentColumn.setPosition(ordinal);
			}

			this._currentMetadataValue = null;
		}
	}
}
