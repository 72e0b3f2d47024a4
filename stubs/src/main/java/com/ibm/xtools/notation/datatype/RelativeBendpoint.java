/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a
 * registry): a bend point as offsets from the source and from the target of its edge. */
package com.ibm.xtools.notation.datatype;

public class RelativeBendpoint {
	private final int sourceX, sourceY, targetX, targetY;

	public RelativeBendpoint(int sourceX, int sourceY, int targetX, int targetY) {
		this.sourceX = sourceX;
		this.sourceY = sourceY;
		this.targetX = targetX;
		this.targetY = targetY;
	}

	public int getSourceX() {
		return sourceX;
	}

	public int getSourceY() {
		return sourceY;
	}

	public int getTargetX() {
		return targetX;
	}

	public int getTargetY() {
		return targetY;
	}
}
