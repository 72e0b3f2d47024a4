/*
 * Abstract transformation that works through a named connection. It carries the connection name
 * and two query flags, holds a set of connection data sets, and may have one flat file descriptor
 * and named used parameters. Its data-set link is the reverse of MIRConnectionDataSet's single
 * ConnectedTransformation link, so each data set points back to one transformation.
 */
package MITI.sdk;

import java.util.Iterator;
import java.util.SortedSet;

public abstract class MIRConnectedTransformation extends MIRTransformation {
	static final MIRMetaClass META = new MIRMetaClass(MIRConnectedTransformation.class, 220, MIRTransformation.META);
	static final MIRMetaAttribute A_CONNECTION_NAME = META.attribute(167, "ConnectionName", "");
	/**
	 * Both query flags default to false. getUserDefinedQuery unboxes the stored Boolean, which
	 * matches what the boolean setters store.
	 */
	static final MIRMetaAttribute A_USER_DEFINED_QUERY = META.attribute(168, "UserDefinedQuery", false);
	static final MIRMetaAttribute A_POSITION_BASED_QUERY = META.attribute(169, "PositionBasedQuery", false);
	static final MIRMetaLink L_USES_USED_PARAMETER = META.link(316, "UsesUsedParameter", 264, true, 0, "UsedByConnectedTransformation");
	static final MIRMetaLink L_CONNECTION_DATA_SET = META.link(317, "ConnectionDataSet", 254, true, 3, "ConnectedTransformation");
	static final MIRMetaLink L_FLAT_FILE_DESCRIPTOR = META.link(318, "FlatFileDescriptor", 211, false, 3, "ConnectedTransformation");

	public String getConnectionName() { return (String) _getAttribute(A_CONNECTION_NAME); }
	public void setConnectionName(String value) { _setAttribute(A_CONNECTION_NAME, value); }
	public boolean getUserDefinedQuery() { return (Boolean) _getAttribute(A_USER_DEFINED_QUERY); }
	public void setUserDefinedQuery(boolean value) { _setAttribute(A_USER_DEFINED_QUERY, value); }
	public void setPositionBasedQuery(boolean value) { _setAttribute(A_POSITION_BASED_QUERY, value); }
	/**
	 * Finds a used parameter by name through _findLink on the UsesUsedParameter set.
	 */
	public MIRUsedParameter getUsesUsedParameter(String name) { return (MIRUsedParameter) _findLink(L_USES_USED_PARAMETER, name); }
	public boolean addConnectionDataSet(MIRConnectionDataSet value) { return _addLink(L_CONNECTION_DATA_SET, value); }
	public SortedSet<MIRConnectionDataSet> getConnectionDataSets() { return this.<MIRConnectionDataSet>_getLinks(L_CONNECTION_DATA_SET); }
	/**
	 * The caller chooses T without any check here, and a mismatch only surfaces as a
	 * ClassCastException when an element is read.
	 */
	public <T extends MIRConnectionDataSet> Iterator<T> getConnectionDataSetIterator() { return this.<T>_getLinkIterator(L_CONNECTION_DATA_SET); }
	public MIRConnectionDataSet getConnectionDataSet(String name) { return (MIRConnectionDataSet) _findLink(L_CONNECTION_DATA_SET, name); }
	public MIRFlatFileDescriptor getFlatFileDescriptor() { return (MIRFlatFileDescriptor) _getLink(L_FLAT_FILE_DESCRIPTOR); }
	public boolean addFlatFileDescriptor(MIRFlatFileDescriptor value) { return _addLink(L_FLAT_FILE_DESCRIPTOR, value); }
}
