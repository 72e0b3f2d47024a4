package MITI.bridges.Talend.Export.Components;

import MITI.bridges.Talend.Common.Wrappers.ContextParameterTypeWrapper;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRUsedParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tracks the parameters one exported item uses, gives each a unique Java-safe name, and rewrites
 * source expressions into Talend context expressions.
 */
public class ContextParameterExport {
	Set<String> usedNames = new HashSet<>();
	Map<MIRUsedParameter, String> usedParameters = new HashMap<>();
	MIRDiModel model;
	String bridgeName = "";
	/**
	 * Static, so the unsupported-bridge warning is logged once for all instances in the process,
	 * not once per model.
	 */
	static boolean singleWarn = false;

	/**
	 * Group 1 is the whole token with its leading "$", "$$" or "~" and an optional trailing "~";
	 * group 2 is the bare name.
	 */
	static final String informaticaRegExPattern = "((?:[\\$]{1,2}|\\~)([^,;()\\[\\]+\\-=*/|\\\\\\\"\\'!`~%^&$#?<>\\s]+)\\~{0,1})";
	/**
	 * Group 1 is the token with its enclosing "#" signs; group 2 is the bare name between them.
	 */
	static final String dataStageRegExPattern = "(#([^]()\\[+*/|\\\\\"'!`~%^&#@?<>=\\s-]+)#)";
	
	public ContextParameterExport(MIRDiModel model) {
		this.model = model;
		this.bridgeName = this.model.getMetadataOrigin().getBridgeName();
	}
	
	/**
	 * Add {@link MIRUsedParameter} to usedParameters list of current object
	 * mapping usedParameter object with new unique name based on used parameter
	 * name
	 * 
	 * @param usedParameterName name to search parameter in model
	 */
	public void addUsesParameter(String usedParameterName) {
		MIRUsedParameter usedParameter = model.getUsedParameter(usedParameterName);
		if(usedParameter!=null)
			addUsesParameter(usedParameter);
	}

	/**
	 * Add {@link MIRUsedParameter} to usedParameters list of current object
	 * mapping usedParameter object with new unique name based on used parameter
	 * name
	 * 
	 * @param usedParameter to add to current object as it used there
	 */
	public void addUsesParameter(MIRUsedParameter usedParameter) {
		// Keyed by the parameter object, so a repeated add keeps the first name assigned.
		if (!usedParameters.containsKey(usedParameter)) {
			// remove all symbols not allowed in a java name
			String origin = toJavaNaming(usedParameter.getName());
			
			// append a counter until the name is unique
			int i = 0;
			String name;
			// Appends 1, 2, ... to the cleaned name until it is free, e.g. "ab" taken gives "ab1",
			// then "ab2".
			for (name = origin; usedNames.contains(name); name = origin + ++i) {
			}
			
			usedParameters.put(usedParameter, name);
			usedNames.add(name);
		}
	}

	/**
	 * Returns a HashSet, so no order is kept; each value is the parameter's raw model value.
	 */
	public Set<ContextParameterTypeWrapper> getContextParameters() {
		Set<ContextParameterTypeWrapper> result = new HashSet<>();
		
		for(Map.Entry<MIRUsedParameter, String> entry: usedParameters.entrySet()) {
			ContextParameterTypeWrapper param = ContextParameterTypeWrapper.create(entry.getValue());
			param.setValue(entry.getKey().getValue());
			result.add(param);
		}
		
		return result;
	}

	/**
	 * Function compile valid java name for using as variable (leading
	 * characters that cannot start a name and all not word symbols are removed)
	 */
	public static String toJavaNaming(String javaString) {
		// Example: "$$a.table" becomes "atable" and "9x-y" becomes "xy".
		return javaString.replaceAll("^[^A-Za-z_]+|\\W+", "");
	}
	
	/**
	 * Replace all variables defined in usedParameters with its content (may be context 
	 * variables in other formats) 
	 * @param expression to replace variables with its content inside
	 * @return expression with replaced contents inside
	 */
	private String replaceVar(String expression, String regExPattern) {
		// Fill predefined model with variables names and content
		Map<String, String> predefinedParams = new HashMap<>();
		for (MIRUsedParameter param : (SortedSet<MIRUsedParameter>) (SortedSet) model.getUsedParameters()) {
			predefinedParams.put(param.getName(), param.getValue());
		}
		
		// Call recursive logic for replacing variables
		Set<String> usedContextParameters = new HashSet<>();
		// Each used parameter is referenced by the unique name it is given here.
		String result = replaceVar(expression, regExPattern, predefinedParams, usedContextParameters, name -> {
			addUsesParameter(name);
			return usedParameters.get(model.getUsedParameter(name));
		});
		
		// If no used variables - just return content  wrapped with "
		if (result.equals(expression)) {
			result = "\"" + expression.replace("\\", "\\\\").replace("\"", "\\\"")  + "\"";
		}
		else if (expression.trim().isEmpty()) {
			result = "\"\"";
		}
		
		// Set list of used variables to the current object
		for( String param : usedContextParameters) {
			addUsesParameter(param);
		}
		
		return result;
	}

	public static void main(String[] args) {
		Map<String, String> predefinedParams = new HashMap<>();
		predefinedParams.put("$$a.query", "select \"a\",b,c, $colName from \"$$a.table\" ");
		predefinedParams.put("$$a.table", "table_name");
		predefinedParams.put("$colName", "column_z");
		
		List<String> expressions = new ArrayList<String>();
		expressions.add("$$a.query");
		expressions.add("select \"a\",b,c,$colName from \"$$a.table\" ");
		expressions.add("select \"a\",b,c from \"table\" ");
		
		Set<String> usedContextParameters = new HashSet<>();
		for (String expression : expressions) {
			usedContextParameters.clear();
			expression = replaceVar(expression, informaticaRegExPattern, predefinedParams, usedContextParameters, ContextParameterExport::toJavaNaming);
			System.out.println(expression);
		}
	}
	
	/**
	 * Returns the expression unchanged when no token matches, which the caller tests with equals.
	 * contextName gives the context variable name of a used known parameter.
	 */
	private static String replaceVar(String expression, String regExPattern,
			Map<String, String> predefinedParams,
			Set<String> usedContextParameters, Function<String, String> contextName) {
		List<String> resultStr = new ArrayList<>();
		Set<String> exprPieces = new HashSet<>();
		String restExression = expression;
		
		Pattern pattern = Pattern.compile(regExPattern);
		Matcher matcher = pattern.matcher(expression);
		while (matcher.find()) {
			boolean isSubLine = false;
			String usedGroup = matcher.group(1);
			// The name class allows '.', so a sentence-ending dot would otherwise stick to the
			// token; it stays in the remaining text instead.
			if(usedGroup.endsWith("."))
				usedGroup = usedGroup.substring(0, usedGroup.length()-1);			
			
			String subLine = "";
			if (predefinedParams.containsKey(usedGroup)) {
				// Known "$"-prefixed dotted names are inlined with their value, itself rewritten,
				// instead of becoming a context reference.
				if (usedGroup.contains(".") && usedGroup.startsWith("$")) { // sub param
					isSubLine = true;
					// Replace content with sub param value
					subLine = replaceVar(predefinedParams.get(usedGroup), regExPattern, predefinedParams, usedContextParameters, contextName);
				} else {
					// Only known plain names are recorded as used; unknown ones still become
					// context references below.
					usedContextParameters.add(usedGroup);
				}
			}
			
			String groupStored = matcher.group(2);
			// Searches the not-yet-consumed text, relying on matches coming left to right so the
			// first hit is the current token.
			int position = restExression.indexOf(usedGroup);
			String firstPartOfStrong = restExression.substring(0, position);
			if(!firstPartOfStrong.isEmpty())
			resultStr.add(firstPartOfStrong);
			
			if (isSubLine) {
				if(!subLine.isEmpty())
				resultStr.add(subLine);
				// A value that itself referenced variables comes back as a Java expression.
				if(!predefinedParams.containsValue(subLine))
					exprPieces.add(subLine);
			}
			else
			resultStr.add("context." + (usedContextParameters.contains(usedGroup) ? contextName.apply(usedGroup) : toJavaNaming(groupStored)));

			restExression = restExression.substring(position
					+ usedGroup.length());
		}

		if(!restExression.isEmpty())
		resultStr.add(restExression);

		
		String result = expression;
		// Several pieces are joined as Java concatenation; adjacent literal pieces are merged.
		if(resultStr.size()>1){
		List<String> finalStr = new ArrayList<>();
		
		String tempStr = "";
		for(String str:resultStr){
			if(str.startsWith("context.") || exprPieces.contains(str)){
				if(!tempStr.isEmpty()){
					finalStr.add(tempStr);
					tempStr = "";
				}
				finalStr.add(str);
			}
			else tempStr = tempStr + str;
		}
		if(!tempStr.isEmpty())
			finalStr.add(tempStr);
		
		result = "";
		for(String str:finalStr){
			// Empty pieces are dropped, so no empty literal is emitted.
			if (str.isEmpty())
				continue;
			if(result.length()>0)
				result = result +  " + ";
			String preparedStr = exprPieces.contains(str) ? str : str.replace("\\", "\\\\").replace("\"", "\\\"");
			if(preparedStr.startsWith("context.") || exprPieces.contains(str))
				result = result + preparedStr;
			else
				result = result + " \"" + preparedStr + "\" ";
		}
		}
		else if(resultStr.size()>0) {
			result =  resultStr.get(0);
		}
		return result;
	}

	/**
	 * If the whole expression names a model parameter, that parameter's value is what gets
	 * rewritten.
	 */
	public String replaceVarToContext(String expression) {
		//try get parameter from model repository
		MIRUsedParameter usedParameter = model.getUsedParameter(expression);
		if(usedParameter!=null){
			expression = usedParameter.getValue();
		}
		String regExPattern = null;
		if (bridgeName.toLowerCase().contains("informatica"))
			regExPattern = informaticaRegExPattern;
		// Checked second, so DataStage wins when the bridge name contains both words.
		if (bridgeName.toLowerCase().contains("datastage"))
			regExPattern = dataStageRegExPattern;
	
		String result = expression;
		// For other bridges the expression is returned unchanged and unquoted.
		if (regExPattern == null) {
			if(!singleWarn) {
				singleWarn = true;
				MBE_TALEND.WARN_UNSUPPORTED_IMPORT_BRIDGE.log(bridgeName);
			}
		} else {
			result = replaceVar(expression, regExPattern);
		}
		return result;
	}
}
