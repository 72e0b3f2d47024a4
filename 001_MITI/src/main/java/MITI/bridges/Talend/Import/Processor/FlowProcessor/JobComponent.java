/*
 * Wraps a Talend node and lets its label, native id and native type be overridden, falling back to
 * the node's own values when no override is set.
 */
package MITI.bridges.Talend.Import.Processor.FlowProcessor;

import MITI.bridges.Talend.Common.Wrappers.NodeTypeWrapper;

import java.util.Objects;

/**
 * Container for a Node type component
 */
public class JobComponent {
	/** True if component is handled as Reader instead of writer */
	public boolean ForceReaderTransformation = false;
	/** Reference to talend node */
	private NodeTypeWrapper _node;
	/** Label override */
	private String _label;
	/** native id override */
	private String _nativeId;
	/** native type override */
	private String _nativeType;

	public JobComponent(NodeTypeWrapper node) {
		_node = node;
	}

	public void setLabel(String label) {
		_label = label;
	}

	/**
	 * Returns the type override if set, otherwise the node's component name.
	 */
	public String getNativeType() {
		if(_nativeType == null)
			return _node.getComponentName();
		return _nativeType;
	}
	
	public void setNativeType(String nativeType) {
		_nativeType = nativeType;
	}
	
	public void setNativeId(String nativeId) {
		_nativeId = nativeId;
	}

	/**
	 * Returns the label override first, then the node's label, and the node id only when both are
	 * null.
	 */
	public String getLabel() {
		if (_label == null) {
			if (_node.getLabel() != null) {
				return _node.getLabel();
			} else {
				return _node.getId();
			}
		} else {
			return _label;
		}
	}

	public String getNativeId() {
		if (_nativeId == null) {
			return _node.getId();
		} else {
			return _nativeId;
		}
	}

	/**
	 * Equal when native ids match and the reader flags agree, so a component with the flag set
	 * never equals one without it, even for the same id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof JobComponent) {
			JobComponent other = (JobComponent) obj;
			return (Objects.equals(other.getNativeId(), this.getNativeId()) && other.ForceReaderTransformation == ForceReaderTransformation);
		}
		return false;
	}

	/**
	 * Hashes the native id alone, which stays consistent with equals because equal components
	 * always share that id.
	 */
	@Override
	public int hashCode() {
		return getNativeId().hashCode();
	}
	
	public NodeTypeWrapper getNode()
	{
		return _node;
	}
}
