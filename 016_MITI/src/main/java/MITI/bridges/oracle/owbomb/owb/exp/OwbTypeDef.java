package MITI.bridges.oracle.owbomb.owb.exp;

/**
 * An OWB data type: which of length, precision and scale a column of it declares.
 */
public class OwbTypeDef {

    public final String  imvName;
    public final boolean imvIsDefLength;
    public final boolean imvIsDefPrecision;
    public final boolean imvIsDefScale;

    public OwbTypeDef(String name, boolean isDefLength, boolean isDefPrecision, boolean isDefScale) {
        imvName = name;
        imvIsDefLength = isDefLength;
        imvIsDefPrecision = isDefPrecision;
        imvIsDefScale = isDefScale;
    }
}
