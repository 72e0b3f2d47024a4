package MITI.bridges.Talend.Import.Processor;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;
import MITI.bridges.Talend.Import.js.Evaluator;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextParameterTypeImpl;
import org.talend.designer.core.model.utils.emf.talendfile.impl.ContextTypeImpl;

/**
 * Resolves the value of a component setting, a Java expression such as
 * "/data/" + context.dir + "/in.csv": the context variables get the values of the job context,
 * then the expression is evaluated (Rhino). An expression that does not evaluate, such as one
 * calling a routine, is kept as written, without its enclosing quotes.
 */
public class ContextProcessor {

	private static final Pattern CONTEXT_VARIABLE = Pattern.compile("\\bcontext\\.(\\w+)");

	/**
	 * Context types whose values are written as they are; values of the others are strings.
	 */
	private static final List<String> LITERAL_TYPES = java.util.Arrays.asList("id_Integer", "id_Long", "id_Short",
			"id_Byte", "id_Double", "id_Float", "id_BigDecimal", "id_Boolean");

	/**
	 * The value of the expression with the variables of the context; null gives "".
	 */
	public static String parseContextEntries(String expression, ContextTypeImpl context) {
		if (expression == null)
			return "";
		String replaced = replaceContextVariables(expression, context, new ArrayList<String>());
		String result = evaluate(replaced);
		return result != null ? result : unquote(replaced);
	}

	/**
	 * As parseContextEntries, with the context of the given name of the component's job (its
	 * default context when there is none of that name). The names of the context variables met
	 * are added to paramList. A value that does not evaluate is logged.
	 */
	public static String parseContextEntriesEx(NodeTypeWrapper node, String value, String contextName, List<String> paramList) {
		if (value == null)
			return "";
		ContextTypeImpl context = node.getProcess().getContext(contextName);
		if (context == null)
			context = node.getProcess().getDefaultContext();
		String replaced = replaceContextVariables(value, context, paramList);
		String result = null;
		try {
			result = evaluateOrFail(replaced);
		} catch (RuntimeException e) {
			String job = ETLProcessor2.currentJobName.isEmpty() ? "" : ETLProcessor2.currentJobName.peek();
			MBI_TALEND.WARN_JS_EVALUATION_ERROR.log(value, e.getMessage(), node.getId(), job);
		}
		return result != null ? result : unquote(replaced);
	}

	/**
	 * Replaces each context.name with the value of the context parameter as a Java literal; a
	 * variable the context does not have stays.
	 */
	private static String replaceContextVariables(String expression, ContextTypeImpl context, List<String> paramList) {
		StringBuffer result = new StringBuffer();
		Matcher matcher = CONTEXT_VARIABLE.matcher(expression);
		while (matcher.find()) {
			String name = matcher.group(1);
			if (!paramList.contains(name))
				paramList.add(name);
			ContextParameterTypeImpl parameter = getParameter(context, name);
			String literal = matcher.group();
			if (parameter != null) {
				String value = parameter.getRawValue() == null ? "" : parameter.getRawValue();
				if (LITERAL_TYPES.contains(parameter.getType()))
					literal = TalendHelper.setDefaultValueForNumericParam(parameter, value);
				else
					literal = "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
			}
			matcher.appendReplacement(result, Matcher.quoteReplacement(literal));
		}
		matcher.appendTail(result);
		return result.toString();
	}

	private static ContextParameterTypeImpl getParameter(ContextTypeImpl context, String name) {
		if (context == null)
			return null;
		for (ContextParameterType parameter : context.getContextParameter())
			if (name.equals(parameter.getName()))
				return (ContextParameterTypeImpl) parameter;
		return null;
	}

	/**
	 * The string value of the expression, or null when it does not evaluate.
	 */
	private static String evaluate(String expression) {
		try {
			return evaluateOrFail(expression);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String evaluateOrFail(String expression) {
		if (expression.trim().isEmpty())
			return expression;
		Evaluator evaluator = new Evaluator();
		evaluator.execute("setResult(String(" + expression.replace("\r", " ").replace("\n", " ") + "));");
		return evaluator.getResult();
	}

	/**
	 * The value without one pair of enclosing double quotes.
	 */
	private static String unquote(String value) {
		String result = value.trim();
		if (result.length() >= 2 && result.startsWith("\"") && result.endsWith("\""))
			result = result.substring(1, result.length() - 1);
		return result;
	}
}
