package MITI.bridges.Talend.Common.Wrappers;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.talend.designer.core.model.utils.emf.talendfile.ConnectionType;
import org.talend.designer.core.model.utils.emf.talendfile.ElementParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ProcessType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;
import org.talend.designer.joblet.model.JobletProcess;

/**
 * Wraps a job connection and keeps its parameters, such as UNIQUE_NAME and ACTIVATE, in the
 * connection's element parameter list.
 */
public class ConnectionTypeWrapper{

	// Counts how many times each name has been used
	static Map<String, Integer> componentNames = new HashMap<String, Integer>();

	/**
	 * Return the name followed by a counter that makes it unique
	 * @param name
	 * @return name
	 */
	private static String generateUniqID(String name){
		// The first use of a name gives name + "1", the next name + "2", and so on; "row" gives
		// "row1", then "row2". The counts are static, shared by every wrapper, and kept until
		// resetUniqCounter().
		String uniqName;
		if(componentNames.containsKey(name)){
			Integer namecount = componentNames.get(name);
			namecount++;
			componentNames.put(name, namecount);
			uniqName = name + namecount.toString();
		}else{
			Integer namecount = 1;
			componentNames.put(name, namecount);
			uniqName = name + Integer.toString(namecount);
		}
		return uniqName;
	}

	/**
	 * Reset the uniq store
	 */
	public static void resetUniqCounter() {
		// Call this to restart numbering at 1; otherwise counts carry over between jobs built in
		// the same JVM.
		componentNames.clear();
	}

	private ConnectionType _connection;
	public ConnectionTypeWrapper(ConnectionType connection){
		_connection = connection;
	}

	/**
	 * A new connection gets a generated UNIQUE_NAME, which is also used as its label.
	 */
	public ConnectionTypeWrapper(String name){
		_connection = TalendFileFactory.eINSTANCE.createConnectionType();
		String uniqName = generateUniqID(name);
		setParameter("TEXT", "UNIQUE_NAME", uniqName);
		setLabel(uniqName);
	}

	/**
	 * A null label keeps the generated unique name as the label.
	 */
	public static ConnectionTypeWrapper createTalendConnection(String componentName, String connName, String label, int lineStyle, String metaName, String srcElementName, String trgElementName){
		ConnectionTypeWrapper connectionWrapper = new ConnectionTypeWrapper(componentName);
		connectionWrapper.setLineStyle(lineStyle);
		connectionWrapper.setConnectorName(connName);
		if(label != null)
			connectionWrapper.setLabel(label);

		connectionWrapper.setMetaname(metaName);
		connectionWrapper.setSource(srcElementName);
		connectionWrapper.setTarget(trgElementName);

		return connectionWrapper;
	}

	public ConnectionType getConnection(){
		return _connection;
	}
	/**
	 * Return a ProcessTypeWrapper corresponding to the _connection's container
	 * @return  ProcessTypeWrapper 
	 */
	private ProcessTypeWrapper getProcess(){
		// The connection must already be contained in a ProcessType. A JobletProcess container
		// gets the joblet wrapper.
		ProcessType processType = (ProcessType)_connection.eContainer();
		ProcessTypeWrapper processTypeWrapper;
		if(processType instanceof JobletProcess){
			processTypeWrapper = new JobletProcessWrapper((JobletProcess)processType);
		}else{
			processTypeWrapper= new ProcessTypeWrapper(processType);
		}
		return processTypeWrapper;
	}

	/**
	 * Return the Target component contained in process
	 * @return NodeTypeWrapper corresponding to the Target component
	 */
	public NodeTypeWrapper getTargetNode(){
		// The target node is looked up in the containing process by the target name string.
		return getProcess().getNode(_connection.getTarget());
	}

	/**
	 * Gets Target property from _connection
	 * @return target(String)
	 */
	public String getTarget() {
		return _connection.getTarget();
	}

	/**
	 * Set Target property corresponding to _connection
	 * @param target
	 */
	public void setTarget(String target) {
		_connection.setTarget(target);
	}

	/**
	 * Return the Source component contained in the process
	 * @return NodeTypeWrapper corresponding to the Source component
	 */
	public NodeTypeWrapper getSourceNode(){
		return getProcess().getNode(_connection.getSource());
	}

	/**
	 * Gets Source property from _connection
	 * @return source(String)
	 */
	public String getSource() {
		return _connection.getSource();
	}

	/**
	 * Set Source property corresponding to _connection
	 * @param source
	 */
	public void setSource(String source) {
		_connection.setSource(source);
	}

	/**
	 * Gets ConnectorName property from _connection
	 * @return connectorName(String)
	 */
	public String getConnectorName() {
		return _connection.getConnectorName();
	}
	/**
	 * Set ConnectorName property corresponding to _connection
	 * @param connectorName
	 */
	public void setConnectorName(String connectorName) {
		_connection.setConnectorName(connectorName);
	}

	public String getMetaname() {
		return _connection.getMetaname();
	}

	/**
	 * Set Metaname property for _connection
	 * @param metaname
	 */
	public void setMetaname(String metaname) {
		this._connection.setMetaname(metaname);
	}

	/**
	 * Get the label property corresponding to the connection 
	 * @return the connection label
	 */
	public String getLabel() {
		return _connection.getLabel();
	}

	/**
	 * Set the label property of the Talend connection
	 * @param label
	 */
	public void setLabel(String label) {
		_connection.setLabel(label);
	}

	public int getLineStyle() {
		return _connection.getLineStyle();
	}

	public void setLineStyle(int lineStyle) {
		_connection.setLineStyle(lineStyle);
	}

	/**
	 * Check if the property "ACTIVATE" exists .
	 * The component associated to the connection is marked as disabled (inactive) if boolean value is False
	 * Remember, default value of boolean property is true so this property is useful only when it is needed to disable a component
	 * @return True if the component associated is enabled/active
	 */
	public boolean isEnabled() {
		// A missing ACTIVATE parameter means enabled. One that exists but is not a CHECK field
		// reads as false.
		boolean enabled = true;
		if(isParameterExists("ACTIVATE")){
			enabled = getParameterAsBool("ACTIVATE");
		}
		return enabled;
	}

	public boolean isParameterExists(String paramName){
		return getParameter(paramName) != null;
	}

	private ElementParameterType getParameter(String paramName){
		EList list = _connection.getElementParameter();

		for (int i = 0; i < list.size(); i++) {
			Object objElement = list.get(i);
			if(objElement instanceof ElementParameterType){
				ElementParameterType elementParameter = (ElementParameterType)objElement;
				// Names match case-insensitively and the first match wins; list entries of other
				// types are skipped.
				if(elementParameter.getName().compareToIgnoreCase(paramName)==0){
					return elementParameter;
				}
			}
		}
		return null;
	}

	/**
	 * Use setParameter(String field, String name, String value) with field from Talend vocabulary
	 * Set a parameter by using text 
	 * @param name
	 * @param value
	 */
	public void setParameter(String field, String name, String value){
		// An existing parameter is updated in place and its name rewritten with this casing. A
		// null value keeps the previous value.
		ElementParameterType parameter = getParameter(name);
		if(parameter == null){
			parameter = TalendFileFactory.eINSTANCE.createElementParameterType();
			_connection.getElementParameter().add(parameter);
		}

		parameter.setName(name);
		parameter.setField(field);
		if(value != null)
			parameter.setValue(value);
	}

	/**
	 * Use getParameterAsBool(String name) with field from Talend vocabulary
	 * Get a parameter by it's name and "CHECK" type
	 * Return False if the parameter doesn't exist
	 * @param name
	 * @return parameter values
	 */
	public boolean getParameterAsBool(String name){
		boolean ret = false;

		ElementParameterType para = getParameter(name);
		// Only CHECK fields (any case) are parsed. Any value other than "true" (any case) gives
		// false.
		if(para != null && para.getField().compareToIgnoreCase("CHECK")==0){
			ret = Boolean.parseBoolean(para.getValue());
		}
		return ret;
	}

	/**
	 * Get the value of a parameter based by using the name of the parameter
	 * @param name
	 * @return parameter value
	 */
	public String getParameterValue(String name){
		String ret = null;

		ElementParameterType para = getParameter(name);
		if(para != null){
			ret = para.getValue();
		}
		return ret;
	}

	/**
	 * Get a identifier of the connection
	 * @return id
	 */
	public String getId(){
		// Example: UNIQUE_NAME "row1", source "A", target "B" gives "row1_A_B". A missing
		// UNIQUE_NAME gives "null_A_B".
		String id = getParameterValue("UNIQUE_NAME") + "_" + getSource() +"_"+ getTarget();
		return id;
	}

	/**
	 * hashCode and equals both derive from getId(). Changing UNIQUE_NAME, source or target after
	 * the wrapper is put in a hash collection changes its hash.
	 */
	@Override
	public int hashCode() {
		return getId().hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if(obj instanceof ConnectionTypeWrapper){
			return ((ConnectionTypeWrapper) obj).getId().equals(getId());
		}
		return false;
	}

}
