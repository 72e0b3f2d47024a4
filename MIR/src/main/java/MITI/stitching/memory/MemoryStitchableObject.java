package MITI.stitching.memory;

import MITI.sdk.MIRObject;

/**
 * A side of a match: an object of a model loaded in memory.
 */
public class MemoryStitchableObject {

	private final MIRObject object;

	public MemoryStitchableObject(MIRObject object) {
		this.object = object;
	}

	public MIRObject getObject() {
		return object;
	}
}
