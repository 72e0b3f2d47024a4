package MITI.util.text;

/**
 * A possible cause of a message. The catalogues declare none yet; they pass null arrays.
 */
public class PossibleCause {
}
