/*
 * Creates and edits job context variables. create fills a new ContextParameterType with a type
 * (id_String by default), no prompt, and an empty prompt and comment. setValue stores the value in
 * the form its type needs.
 */
package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

/**
 * This class is able to create variable in the job contexts
 */
public class ContextParameterTypeWrapper {

	protected ContextParameterType lclContextParameterType;

	public ContextParameterTypeWrapper(ContextParameterType param){
		lclContextParameterType = param;
	}

	public static ContextParameterTypeWrapper create(String name){
		return create(name, "id_String");
	}

	public static ContextParameterTypeWrapper create(String name, String type){
		ContextParameterType param = TalendFileFactory.eINSTANCE.createContextParameterType();
		param.setName(name);
		param.setType(type);
		param.setPromptNeeded(false);
		param.setPrompt("");
		param.setComment("");

		return new ContextParameterTypeWrapper(param);
	}

	public void setType(String type){
		lclContextParameterType.setType(type);
	}

	/**
	 * Reads the current type, so call setType first; for id_String the value, which must be
	 * non-null, is quoted and its inner quotes escaped, e.g. a"b becomes "a\"b".
	 */
	public void setValue(String value){
		String delimiter = "";
		if(lclContextParameterType.getType().equals("id_String")){
			delimiter = "\"";
			value = value.replace("\"", "\\\"");
		}
		lclContextParameterType.setValue(delimiter + value + delimiter);
	}

	public ContextParameterType getContextParameterType(){
		return lclContextParameterType;
	}
}
