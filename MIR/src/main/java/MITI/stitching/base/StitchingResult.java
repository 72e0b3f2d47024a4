package MITI.stitching.base;

import java.util.ArrayList;
import java.util.List;

/**
 * One match between an object of the client and the object of the supplier that it stands for,
 * with the matches of the objects they contain.
 */
public class StitchingResult {

	private final Object clientObject;
	private final Object supplierObject;
	private final List<StitchingResult> childMatches = new ArrayList<StitchingResult>();

	public StitchingResult(Object clientObject, Object supplierObject) {
		this.clientObject = clientObject;
		this.supplierObject = supplierObject;
	}

	public Object getClientObject() {
		return clientObject;
	}

	public Object getSupplierObject() {
		return supplierObject;
	}

	public List<StitchingResult> getChildMatches() {
		return childMatches;
	}
}
