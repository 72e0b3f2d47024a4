package MITI.bridges.sap.bw.Import.jco.BWObjects;

import MITI.bridges.sap.bw.Import.jco.BWObjectDependency;
import MITI.bridges.sap.bw.Import.jco.BWObjectType2;

import java.util.ArrayList;
import java.util.List;

/**
 * A BW object read from the SAP tables: its name and type, its modification times, its texts (the
 * long description is null until one is read) and its dependencies: the objects that hold it
 * (dependents), that it reads from and that it writes to.
 */
public class BWObject {

	private final BWObjectId _objectId;
	private final BWObjectType2 _type;
	private String _lastModification = "";
	private String _lastSystemModification = "";
	private String _longDescription;
	private String _shortDescription = "";
	private final List<BWObjectDependency> _dependents = new ArrayList<BWObjectDependency>();
	private final List<BWObjectDependency> _receiveDataFrom = new ArrayList<BWObjectDependency>();
	private final List<BWObjectDependency> _sendDataTo = new ArrayList<BWObjectDependency>();

	public BWObject(String name, BWObjectType2 type) {
		_objectId = new BWObjectId(name);
		_type = type;
	}

	public BWObjectId getObjectId() {
		return _objectId;
	}

	public String getName() {
		return _objectId.getName();
	}

	public BWObjectType2 getType() {
		return _type;
	}

	/**
	 * The name of the object in the SAP system.
	 */
	public String getNativeId() {
		return _objectId.getName();
	}

	public String getLastModification() {
		return _lastModification;
	}

	public void setLastModification(String lastModification) {
		_lastModification = lastModification;
	}

	public String getLastSystemModification() {
		return _lastSystemModification;
	}

	public void setLastSystemModification(String lastSystemModification) {
		_lastSystemModification = lastSystemModification;
	}

	public String getLongDescription() {
		return _longDescription;
	}

	public void setLongDescription(String longDescription) {
		_longDescription = longDescription;
	}

	public String getShortDescription() {
		return _shortDescription;
	}

	public void setShortDescription(String shortDescription) {
		_shortDescription = shortDescription;
	}

	public List<BWObjectDependency> getDependents() {
		return _dependents;
	}

	public List<BWObjectDependency> getReceiveDataFrom() {
		return _receiveDataFrom;
	}

	public List<BWObjectDependency> getSendDataTo() {
		return _sendDataTo;
	}
}
