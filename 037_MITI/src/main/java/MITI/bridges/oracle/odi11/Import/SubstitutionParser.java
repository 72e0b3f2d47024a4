/*
 * Expands ODI substitution markup for a target datastore by running the odiRef calls inside <% %>
 * blocks through the Rhino JavaScript engine. The constructor reads the target's context, logical
 * and physical schema, technology flags, prefixes, masks and partition name into fields.
 * setDataSet can add the dataset's filter SQL. evaluateOdiRefMacro writes these fields as
 * JavaScript variable declarations and appends the filter array and the shared substitution API
 * script set through setSubstitutionAPICode. It evaluates that setup in a fresh scope, then
 * evaluates each block in the same scope and splices the results back into the surrounding text.
 */
package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.oracle.odi.common.utils.BridgeUtils;

import java.util.Collection;

import oracle.odi.domain.model.OdiPartition;
import oracle.odi.domain.project.OdiInterface;
import oracle.odi.domain.project.interfaces.DataSet;
import oracle.odi.domain.project.interfaces.Filter;
import oracle.odi.domain.topology.OdiContext;
import oracle.odi.domain.topology.OdiDataServer;
import oracle.odi.domain.topology.OdiLogicalSchema;
import oracle.odi.domain.topology.OdiPhysicalSchema;
import oracle.odi.domain.topology.OdiTechnology;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class SubstitutionParser {
	final String beginBlock = "<%";
	final String endBlock = "%>";
	/**
	 * Shared by every instance and set through setSubstitutionAPICode; while it is null or empty,
	 * evaluateOdiRefMacro returns its input unchanged.
	 */
	private static String jsSubstitutionAPI = null;

	/**
	 * Both flags come from the logical schema's technology and decide which physical schema names
	 * are read; the script also sees them as boolean variables.
	 */
	boolean isCatalogSupported = false;
	boolean isSchemaSupported = false;
	/**
	 * Each string field below starts empty and becomes a JavaScript string variable of the same
	 * name; a null returned by an ODI getter leaves that variable undeclared in the script.
	 */
	private String technologyName = "";
	private String contextName = "";
	private String logicalSchemaName = "";
	private String dataServerInstanceName = "";
	private String catalogName = "";
	private String workCatalogName = "";
	private String databaseSchemaName = "";
	private String workSchemaName = "";
	private String errorTablePrefix = "";
	private String integrationTablePrefix = "";
	private String journalTablePrefix = "";
	private String journalTriggerPrefix = "";
	private String journalViewPrefix = "";
	private String loadingTablePrefix = "";
	private String temporaryIndexPrefix = "";
	private String localObjectMask = "";
	private String localSequenceMask = "";
	private String partitionMask = "";
	private String remoteObjectMask = "";
	private String remoteSequenceMask = "";
	private String subPartitionMask = "";
	private String partitionName = "";
	/**
	 * JavaScript source declaring dataSetFilters, built by setDataSet; until then it is empty and
	 * the script has no such variable.
	 */
	private String jsFilters = "";

	public SubstitutionParser(OdiInterface.TargetDataStore tds) {
		OdiInterface iface = tds.getOdiInterface();
		
		// A context forced on the target wins; otherwise the interface's optimization context is
		// used, and contextName is recorded only on this fallback path.
		OdiContext odiContext = tds.getForcedTargetContext();
		if (odiContext == null) { // If not set on tds, then look at optimisation context
			odiContext = iface.getOptimizationContext();
			if (odiContext != null) {
				contextName = odiContext.getName();
			}
		}
		
		OdiLogicalSchema logicalSchema = tds.getLogicalSchema();
		OdiPhysicalSchema schema = null;
		if (logicalSchema != null) {
			logicalSchemaName = logicalSchema.getName();
			if (odiContext != null) {
				// The physical schema is resolved only when both a logical schema and a context
				// exist; otherwise every prefix, mask and name read from it stays empty.
				schema = logicalSchema.getPhysicalSchema(odiContext);
			} else {
				BridgeUtils.debugMsg("Can't initialize Physical Schema in SubstitutionParser when Context is not specified");
			}
			OdiTechnology technology = logicalSchema.getTechnology();
			if (technology != null) {
				isCatalogSupported = technology.isCatalogSupported();
				isSchemaSupported = technology.isSchemaSupported();
				technologyName = technology.getName();
			}
		}
		if (schema != null) {
			// Catalog names are read only for technologies that support catalogs, and the work
			// schema only for those that support schemas.
			if (isCatalogSupported) {
				catalogName = schema.getCatalogName();
				workCatalogName = schema.getWorkCatalogName();
			}
			errorTablePrefix = schema.getErrorTablePrefix();
			integrationTablePrefix = schema.getIntegrationTablePrefix();
			journalTablePrefix = schema.getJournalTablePrefix();
			journalTriggerPrefix = schema.getJournalTriggerPrefix();
			journalViewPrefix = schema.getJournalViewPrefix();
			loadingTablePrefix = schema.getLoadingTablePrefix();
			localObjectMask = schema.getLocalObjectMask();
			localSequenceMask = schema.getLocalSequenceMask();
			partitionMask = schema.getPartitionMask();
			remoteObjectMask = schema.getRemoteObjectMask();
			remoteSequenceMask = schema.getRemoteSequenceMask();
			subPartitionMask = schema.getSubPartitionMask();
			temporaryIndexPrefix = schema.getTemporaryIndexPrefix();
			if (isSchemaSupported) {
				workSchemaName = schema.getWorkSchemaName();
			}
			OdiDataServer dataServer = schema.getDataServer();
			if (dataServer != null) {
				dataServerInstanceName = dataServer.getServerInstanceName();
			}
		}
		
		OdiInterface.DatabaseSchema dbSchema = tds.getDatabaseSchema();
		if (dbSchema != null) {
			databaseSchemaName = dbSchema.name();
		}
		OdiPartition partition = tds.getPartition();
		if (partition != null) {
			partitionName = partition.getName();
		}
	}
	
	/*
	 * Evaluates the ODI API referencing functions in any string. The result is returned.
	 * If no JS Substitution API code is available as preference, returns string as is
	 */
	public String evaluateOdiRefMacro(String originalValue) {
		if (BridgeUtils.isNullOrEmpty(jsSubstitutionAPI)) return originalValue;
		
		String value = originalValue;
		// Both markers and an odiRef reference must appear before any script engine is started.
		if (!originalValue.contains(beginBlock) || !originalValue.contains(endBlock)) {
			// No variable in the string
			return value;
		}
		if (!originalValue.contains("odiRef.")) {
			// Only odiRef API calls are evaluated
			return value;
		}
		
		// Start JS Evaluation
		BridgeUtils.debugMsg("Parsing expression '" + value + "'");
		// Prepare command for evaluation
		StringBuilder jsCommands = new StringBuilder();
		// Declarations come first, then the filter array, then the API script, so the API code can
		// read these variables when it loads.
		appendInitStatement(jsCommands, "isCatalogSupported", isCatalogSupported);
		appendInitStatement(jsCommands, "isSchemaSupported", isSchemaSupported);
		appendInitStatement(jsCommands, "technologyName", technologyName);
		appendInitStatement(jsCommands, "contextName", contextName);
		appendInitStatement(jsCommands, "logicalSchemaName", logicalSchemaName);
		appendInitStatement(jsCommands, "dataServerInstanceName", dataServerInstanceName);
		appendInitStatement(jsCommands, "catalogName", catalogName);
		appendInitStatement(jsCommands, "workCatalogName", workCatalogName);
		appendInitStatement(jsCommands, "databaseSchemaName", databaseSchemaName);
		appendInitStatement(jsCommands, "workSchemaName", workSchemaName);
		appendInitStatement(jsCommands, "errorTablePrefix", errorTablePrefix);
		appendInitStatement(jsCommands, "integrationTablePrefix", integrationTablePrefix);
		appendInitStatement(jsCommands, "journalTablePrefix", journalTablePrefix);
		appendInitStatement(jsCommands, "journalTriggerPrefix", journalTriggerPrefix);
		appendInitStatement(jsCommands, "journalViewPrefix", journalViewPrefix);
		appendInitStatement(jsCommands, "loadingTablePrefix", loadingTablePrefix);
		appendInitStatement(jsCommands, "temporaryIndexPrefix", temporaryIndexPrefix);
		appendInitStatement(jsCommands, "localObjectMask", localObjectMask);
		appendInitStatement(jsCommands, "localSequenceMask", localSequenceMask);
		appendInitStatement(jsCommands, "partitionMask", partitionMask);
		appendInitStatement(jsCommands, "remoteObjectMask", remoteObjectMask);
		appendInitStatement(jsCommands, "remoteSequenceMask", remoteSequenceMask);
		appendInitStatement(jsCommands, "subPartitionMask", subPartitionMask);
		appendInitStatement(jsCommands, "partitionName", partitionName);
		jsCommands.append("\n");
		jsCommands.append(jsFilters);
		jsCommands.append("\n");
		jsCommands.append(jsSubstitutionAPI);
		
		// Each call enters its own Rhino context and builds a new standard scope, so nothing
		// defined in one evaluation carries into the next.
		Context c = Context.enter();
		try {
			ScriptableObject scope = c.initStandardObjects();
			c.evaluateString(scope, jsCommands.toString(), "<cmd>", 1, null);
			value = parseOdiExpression(c, scope, originalValue);
			BridgeUtils.debugMsg(" . evaluated to [" + value + "]");
		} catch (Exception e) {
			BridgeUtils.debugMsg(e + "\nParse:" + jsCommands.toString() + "\nOriginal:" + originalValue);
		}	finally {
			// The exit must pair with the enter above even when evaluation throws, or the context
			// stays bound to the thread.
			Context.exit();
		}
		return value;
	}
	
	/**
	 * Splits on the start marker, then each piece on the end marker. Example:
	 * "T_<%=odiRef.x()%>_1" gives pieces "T_" and "=odiRef.x()%>_1"; the second splits into code
	 * "=odiRef.x()" and text "_1", so the result is "T_" + evaluated value + "_1".
	 */
	private String parseOdiExpression(Context jscontext, Scriptable ctx, String expression) {
		if (!expression.contains(beginBlock)) {
			return expression;
		}
		
		String parsedData = "";
		String normalText = "";
		String jsCode = "";
		
		// Retrieve blocks of JS code...
		String[] blocks = expression.split(beginBlock);
		// normalText is in same block as first <%
		for (int i = 0; i < blocks.length; i++) {
			String[] parts = blocks[i].split(endBlock);
			switch (parts.length) {
			case 1:  // Block without an end marker: leading text or JS code only
				// Piece 0 is the text before the first start marker, possibly empty. For later
				// pieces, String.split drops a trailing empty string, so a block ending the input,
				// such as "x%>", arrives as the single part "x" and is evaluated as code.
				if (i == 0) {
					normalText = parts[0];
					parsedData += normalText;
				} else {
					jsCode = parts[0];
					parsedData += evaluateOdiRef(jscontext, ctx, jsCode);
				}
				break;
			// A piece with exactly one end marker splits into the code and the text that follows
			// it.
			case 2:
				jsCode = parts[0];
				normalText = parts[1];
				parsedData += evaluateOdiRef(jscontext, ctx, jsCode);
				parsedData += normalText;
				break;
			}
		}
		return parsedData;
	}
	
	private String evaluateOdiRef(Context jscontext, Scriptable ctx, String jsCode) {
		// Strips the = of the <%= output form so the rest is a plain expression, e.g.
		// "=odiRef.x()" becomes "odiRef.x()".
		String jsExpression = jsCode.replace("=odiRef.", "odiRef.");
		String value = jsExpression;
		try {
			// Runs in the scope prepared by evaluateOdiRefMacro, so the API functions and
			// variables are visible; Context.toString gives the result's JavaScript string form.
			Object result = jscontext.evaluateString(ctx, jsExpression, "<cmd>", 1, null);
			value = Context.toString(result);
		} catch (Exception e) {
			// On failure the block is replaced by its code text, after the = strip, rather than
			// dropped.
			BridgeUtils.debugMsg(e + "\nEvaluate:" + jsExpression);
		}
		return value;
	}

	private void appendInitStatement(StringBuilder jsCommands, String variableName, String variableValue) {
		if (variableValue != null) {
			// Only double quotes are escaped, e.g. the value ab"c yields var n = "ab\"c";.
			jsCommands.append(String.format("var %s = \"%s\";\n", variableName, variableValue.replace("\"", "\\\"")));
		}
	}

	private void appendInitStatement(StringBuilder jsCommands, String variableName, boolean variableValue) {
		// Writes the boolean as a literal, e.g. var isCatalogSupported = true;.
		jsCommands.append(String.format("var %s = %s;\n", variableName, variableValue));
	}

	public static void setSubstitutionAPICode(String jsSubstitutionAPICode) {
		jsSubstitutionAPI = jsSubstitutionAPICode;
	}
	
	public void setDataSet(DataSet ds) {
		// Each call rebuilds the array, replacing the filters of any earlier dataset.
		jsFilters = "var dataSetFilters = [";
		@SuppressWarnings("unchecked")
		Collection<Filter> list = (Collection<Filter>) ds.getFilters();
		
		for (Filter filter : list) {
			String sql = filter.getSql();
			// A null SQL is written as the quoted text null, so the array gets the string "null".
			jsFilters += "\"" + (sql == null ? null : sql.replace("\"", "\\\"")) + "\",";
		}
		// Drops the trailing comma: filters A and B give var dataSetFilters = ["A","B"]; and no
		// filters give [].
		jsFilters = jsFilters.replaceAll(",$", "");
		jsFilters += "];";
	}
}
