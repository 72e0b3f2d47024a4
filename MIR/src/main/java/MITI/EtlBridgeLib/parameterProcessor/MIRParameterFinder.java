package MITI.EtlBridgeLib.parameterProcessor;

/**
 * Finds a parameter reference in a text. The ETL post-processor asks each finder of a bridge, in
 * order, for the first reference at or after a position and replaces the reference by the value of
 * the parameter it names.
 */
public abstract class MIRParameterFinder {

	/**
	 * A range of a text: on the way in, imvStartPos is where the search starts; on the way out, the
	 * reference found runs from imvStartPos (included) to imvEndPos (excluded).
	 */
	public static class Positions {
		public int imvStartPos;
		public int imvEndPos;

		public Positions(int startPos, int endPos) {
			imvStartPos = startPos;
			imvEndPos = endPos;
		}
	}

	/**
	 * Looks for the first parameter reference of str at or after pos.imvStartPos.
	 *
	 * @return the name of the parameter, with pos set to the range of its reference; "" when there
	 *         is none (pos is then left as it was)
	 */
	public abstract String findParameter(String str, Positions pos);
}
