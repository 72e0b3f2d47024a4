package MITI.bridges.Talend.Export.Utils;

import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRFeature;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the definition of a business rule, its functions:
 *
 * <pre>
 * &lt;functions&gt;
 *   &lt;function name="total" output="TOTAL" returnType="Double"&gt;
 *     &lt;parameter name="QTY" type="Integer"/&gt;&lt;parameter name="PRICE" type="Double"/&gt;
 *     &lt;body&gt;return QTY * PRICE;&lt;/body&gt;
 *   &lt;/function&gt;
 * &lt;/functions&gt;
 * </pre>
 *
 * and writes them as the Java of a Talend routine (class ExcelBusinessRules, a static method per
 * function, named after the rule) and of a tJavaRow that computes each output column with the
 * function of that column, its parameters the input columns of their names.
 */
public class TalendCustomFunctionXmlParser {

	static final String ROUTINE_NAME = "ExcelBusinessRules";

	private static class Function {
		String name;
		String output;
		String returnType;
		List<String[]> parameters = new ArrayList<String[]>();
		String body;
	}

	private MIRConnectionDataSet input;
	private MIRConnectionDataSet output;
	private String ruleName;
	private List<Function> functions = new ArrayList<Function>();

	public TalendCustomFunctionXmlParser(MIRConnectionDataSet input, MIRConnectionDataSet output, String ruleName) {
		this.input = input;
		this.output = output;
		this.ruleName = ruleName.replaceAll("\\W", "_");
	}

	/**
	 * A definition that is not well-formed XML gives no function, with an error.
	 */
	public void parseXml(String xmlContent) {
		functions.clear();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setXIncludeAware(false);
			Element root = factory.newDocumentBuilder()
					.parse(new InputSource(new StringReader(xmlContent))).getDocumentElement();
			NodeList list = root.getElementsByTagName("function");
			for (int i = 0; i < list.getLength(); i++) {
				Element element = (Element) list.item(i);
				Function function = new Function();
				function.name = element.getAttribute("name");
				function.output = element.getAttribute("output");
				function.returnType = element.hasAttribute("returnType") ? element.getAttribute("returnType") : "String";
				NodeList parameters = element.getElementsByTagName("parameter");
				for (int j = 0; j < parameters.getLength(); j++) {
					Element parameter = (Element) parameters.item(j);
					function.parameters.add(new String[] { parameter.getAttribute("name"),
							parameter.hasAttribute("type") ? parameter.getAttribute("type") : "String" });
				}
				NodeList body = element.getElementsByTagName("body");
				function.body = body.getLength() > 0 ? body.item(0).getTextContent().trim() : "return null;";
				functions.add(function);
			}
		} catch (Exception e) {
			MBE_TALEND.ERR.log(e, ruleName + ": " + e.getMessage());
		}
	}

	private String methodName(Function function) {
		return ruleName + "_" + function.name;
	}

	public String generateTalendRoutinesCode() {
		StringBuilder code = new StringBuilder("package routines;\n\npublic class " + ROUTINE_NAME + " {\n");
		for (Function function : functions) {
			code.append("\n\tpublic static ").append(function.returnType).append(" ").append(methodName(function)).append("(");
			for (int i = 0; i < function.parameters.size(); i++)
				code.append(i > 0 ? ", " : "").append(function.parameters.get(i)[1]).append(" ").append(function.parameters.get(i)[0]);
			code.append(") {\n\t\t").append(function.body).append("\n\t}\n");
		}
		return code.append("}\n").toString();
	}

	/**
	 * An output column without a function takes the input column of its name, if any.
	 */
	public String generateTalendTJavaRowCode() {
		StringBuilder code = new StringBuilder();
		if (output == null)
			return "";
		for (MIRFeature feature : output.getFeatureByPosition()) {
			Function function = null;
			for (Function f : functions)
				if (f.output.equals(feature.getName()))
					function = f;
			if (function != null) {
				code.append("output_row.").append(feature.getName()).append(" = ").append(ROUTINE_NAME).append(".").append(methodName(function)).append("(");
				for (int i = 0; i < function.parameters.size(); i++)
					code.append(i > 0 ? ", " : "").append("input_row.").append(function.parameters.get(i)[0]);
				code.append(");\n");
			} else if (input != null && input.getFeature(feature.getName()) != null) {
				code.append("output_row.").append(feature.getName()).append(" = input_row.").append(feature.getName()).append(";\n");
			}
		}
		return code.toString();
	}
}
