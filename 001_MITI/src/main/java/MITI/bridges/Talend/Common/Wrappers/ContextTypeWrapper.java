/*
 * Holds a job context, either wrapping an existing ContextType or, through create, a new one made
 * by TalendFileFactory; getContextType hands back the wrapped object.
 */
package MITI.bridges.Talend.Common.Wrappers;

import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

public class ContextTypeWrapper {

	protected ContextType type;
	
	public ContextTypeWrapper(ContextType type){
		this.type = type;
	}

	public static ContextTypeWrapper create() {
		ContextType type = TalendFileFactory.eINSTANCE.createContextType();
		return new ContextTypeWrapper(type);
	}
	
	public ContextType getContextType(){
		return type;
	}
}
