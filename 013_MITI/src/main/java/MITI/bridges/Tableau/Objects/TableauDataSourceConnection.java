/*
 * Describes where a data source's data lives (connection class, file, authentication, database,
 * schema, server, port, service), with those eight values fixed at construction. A mutable tree of
 * join relations can be attached. Each relation node has a join kind, sub-relations and a root
 * expression tree, and can be searched for an exact operation string. getStoreName turns the
 * location fields into one label.
 */
package MITI.bridges.Tableau.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TableauDataSourceConnection {
	private final String _connectionClass; // value examples... sqldriver, sqlproxy, textscan, postgres, excel-direct... (class attribute)
	private final String _fileName; // used for excel files...
	private final String _authentication; // (authentication attribute)
	private final String _dbname;
	private final String _schema;
	private final String _server;
	private final String _port;
	private final String _service;
	private TableauJoinRelation _relation;

	/**
	 * One node of a join tree; sub-relations are searched recursively by containsExpression.
	 */
	public static class TableauJoinRelation {
		private final String _join;
		private Collection<TableauJoinRelation> subRelations = new ArrayList<TableauJoinRelation>();
		private TableauExpression _rootExpression;
		private int _expressionsDepth;
		/**
		 * Built on the first containsExpression call and reset by setRootExpression.
		 */
		Set<String> _expressions;  // lazy initialized on contains method

		public TableauJoinRelation(String join) {
			_join = join;
		}

		public void setExpressionsDepth(int depth) { _expressionsDepth = depth; }
		public int getExpressionsDepth() { return _expressionsDepth; }

		public Collection<TableauJoinRelation> getSubRelations() { return Collections.unmodifiableCollection(subRelations); }
		public void addSubRelation(TableauJoinRelation r) { subRelations.add(r); }

		public String getJoin() { return _join; }
		/**
		 * Maps the join text to a code: "left" gives 2, "right" 3, "full" 1, and any other value,
		 * including null, gives 0.
		 */
		public byte getJoinType() {
			if ( "left".equals( _join))
				return 2;
			if ( "right".equals( _join))
				return 3;
			if ( "full".equals( _join))
				return 1;
			return 0; // inner join is the default
		}

		public TableauExpression getRootExpression() { return _rootExpression; }
		public void setRootExpression(TableauExpression expression) {
			_rootExpression = expression;
			// Dropping the cached set makes the next containsExpression rebuild it from the new
			// root.
			_expressions = null;
		}

		// checks if the exact given match is found within this relation (recursively)
		public boolean containsExpression(String match){
			if ( match == null)
				return false;

			// The cache covers only this node's own expression tree; each sub-relation builds its
			// own cache when its containsExpression runs.
			if ( _expressions == null) {
				_expressions = new HashSet<String>();
				processExpressions( getRootExpression());
			}

			// Case-sensitive exact match against the operation strings; a null match was already
			// rejected, so a null operation in the set is never matched.
			if ( _expressions.contains(match))
				return true;

			// check sub-relations
			for ( TableauJoinRelation sub : getSubRelations()){
				if (sub.containsExpression(match))
					return true;
			}

			return false;
		}

		/**
		 * Depth-first walk adding every node's operation; repeated operations collapse into one
		 * set entry.
		 */
		private void processExpressions(TableauExpression currentExpression) {
			if(currentExpression == null) return;

			_expressions.add(currentExpression.getOperation());

			Collection<TableauExpression> subExpression = currentExpression.getSubExpressions();

			for (TableauExpression sub : subExpression) processExpressions(sub);
		}
	}

	/**
	 * Expression tree node whose operation comes from an op attribute, with child expressions in
	 * insertion order.
	 */
	public static class TableauExpression {
		private final String _operation; // value of op attribute
		public final Collection<TableauExpression> _subExpressions;

		public TableauExpression(String operation) {
			_operation = operation;
			_subExpressions = new ArrayList<TableauExpression>();
		}

		public String getOperation() { return _operation; }

		public Collection<TableauExpression> getSubExpressions() { return Collections.unmodifiableCollection(_subExpressions); }
		public void addSubExpression(TableauExpression exp) { _subExpressions.add(exp); }

		@Override
		public String toString() {
			// A leaf prints just its operation; a node "=" with children "a" and "b" prints "=( a;
			// b; )", with a trailing separator after the last child.
			if ( _subExpressions.size() == 0)
				return _operation;

			StringBuilder str = new StringBuilder(_operation + "( ");

			for ( TableauExpression exp : _subExpressions)
				str.append( exp.toString() + "; ");

			str.append(")");
			return str.toString();
		}
	}

	public TableauDataSourceConnection(
			String connectionClass,
			String fileName,
			String authentication,
			String dbname,
			String schema, String server, String port, String service) {

		_connectionClass = connectionClass;
		_fileName = fileName;
		_authentication = authentication;
		_dbname = dbname;
		_server = server;
		_schema = schema;
		_port = port;
		_service = service;
	}

	public TableauDataSourceConnection( TableauDataSourceConnection con) {
		// Copies the eight location fields only; the join relation is not carried over, so the
		// copy's relation is null until setRelation is called. TableauDataSource.merge uses this.
		this( con._connectionClass, con._fileName, con._authentication, con._dbname,con._schema,con._server, con._port, con._service);
	}

	public String getConnectionClass() { return _connectionClass; }
	public String getFileName() { return _fileName;	}
	public String getAuthentication() { return _authentication; }
	public String getDbName() { return _dbname; }
	public String getSchema() { return _schema; }
	public String getServer() { return _server; }
	public TableauJoinRelation getRelation() { return _relation; }
	public void setRelation(TableauJoinRelation relation) { _relation = relation;	}

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();

		// Null or empty fields are omitted, and port and service are never printed.
		if ( _connectionClass != null && _connectionClass.length() > 0)
			str.append("class: " + _connectionClass + "; ");
		if ( _fileName != null && _fileName.length() > 0)
			str.append("fileName: " + _fileName + "; ");
		if ( _authentication != null && _authentication.length() > 0)
			str.append("authentication: " + _authentication + "; ");
		if ( _dbname != null && _dbname.length() > 0)
			str.append("dbname: " + _dbname + "; ");
		if ( _schema != null && _schema.length() > 0)
			str.append("schema: " + _schema + "; ");
		if ( _server != null && _server.length() > 0)
			str.append("server: " + _server + "; ");

		return str.toString();
	}

	/** 
	 * Returns a name to identify the data source.
	 */
	public String getStoreName() {
		// if a file is set, only the file name is necessary.
		if( _fileName != null && _fileName.length() > 0)
			return _fileName;
		
		// Without a file, server "host", port "1521", service "svc" and dbname "db" give
		// "host:1521/svc/db"; port and service are used only when a server is set.
		StringBuilder str =new StringBuilder();

		if( _server != null && _server.length() > 0) {
			str.append( _server );
			if( _port != null && _port.length() > 0)
				str.append( ":" + _port);

			if( _service != null && _service.length() > 0)
				str.append( "/" + _service );
		}

		// A database name takes precedence over the schema, and only one of them is appended; with
		// no server, database or schema the result is an empty string.
		if ( _dbname != null && _dbname.length() > 0) {
			// The slash is added only when the server part already put something in front.
			if ( str.length() > 0)
				str.append("/");
			str.append( _dbname);
		}
		else if ( _schema != null && _schema.length() > 0) {
			if ( str.length() > 0)
				str.append("/");
			str.append( _schema);
		}

		return str.toString();
	}
}
