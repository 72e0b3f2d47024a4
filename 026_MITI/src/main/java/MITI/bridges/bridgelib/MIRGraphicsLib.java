package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Diagram helpers: text and font sizes for laying out a projection, key indicators, colors, and
 * the clean-up of a diagram's presentation elements.
 */
public class MIRGraphicsLib {
    /** The font size, in points, of a presentation element that has none. */
    private static final int DEFAULT_FONT_SIZE = 9;

    private static int getFontSize(MIRPresentationElement font) {
        return font.getFontSize() > 0 ? font.getFontSize() : DEFAULT_FONT_SIZE;
    }

    /**
     * @return the height of a line of text in the font of the presentation element, in pixels at
     *         the given dots per inch
     */
    public static int getFontHeightPixel(MIRProjection font, int dpi) {
        return (int) Math.ceil(getFontSize(font) * dpi / 72.0);
    }

    /**
     * @return the width of the text in the font of the presentation element, in pixels at the
     *         given dots per inch, from the average width of a character (a bold font is wider);
     *         with useStyle false the font's bold style is not counted
     */
    public static int getTextWidth(String text, MIRProjection font, boolean useStyle, int dpi) {
        if (text == null || text.isEmpty())
            return 0;
        double characterWidth = (useStyle && font.getBold()) ? 0.6 : 0.55;
        return (int) Math.ceil(text.length() * characterWidth * getFontSize(font) * dpi / 72.0);
    }

    /**
     * @return the darker of two colors: the one whose red, green and blue add up to less
     */
    public static int getDarkestColor(int color1, int color2) {
        return brightness(color2) < brightness(color1) ? color2 : color1;
    }

    private static int brightness(int color) {
        return ((color >> 16) & 0xFF) + ((color >> 8) & 0xFF) + (color & 0xFF);
    }

    /**
     * @return the foreign key indicator a diagram shows after a column, "(FK)"
     */
    public static String getFkIndicator(MIRProjection projection, MIRFeature feature) {
        return "(FK)";
    }

    /**
     * @return the alternate key indicator a diagram shows after a column: the unique keys other
     *         than the primary key of the column's table that hold the column, numbered in the
     *         table's key order and joined by the separator, e.g. "(AK1,AK2)"; "" for none
     */
    public static String getAkIndicator(MIRProjection projection, MIRFeature feature, String separator) {
        if (!(feature instanceof MIRAttribute) || !(feature.getClassifier() instanceof MIRClass))
            return "";
        StringBuilder indicator = new StringBuilder();
        int number = 0;
        for (Iterator<MIRKey> keys = ((MIRClass) feature.getClassifier()).getKeyIterator(); keys.hasNext();) {
            MIRKey key = keys.next();
            if (key.getElementType() != 21 || !((MIRCandidateKey) key).getUniqueKey() || ((MIRCandidateKey) key).getPrimaryOfClass() != null)
                continue;
            number++;
            if (key.containsAttribute((MIRAttribute) feature)) {
                if (indicator.length() > 0)
                    indicator.append(separator);
                indicator.append("AK").append(number);
            }
        }
        return indicator.length() == 0 ? "" : "(" + indicator + ")";
    }

    /**
     * Deletes the presentation elements of the diagram whose model object is gone, and makes the
     * model object of every other one an element of the diagram. Shapes (element type 151) show no
     * model object and stay.
     */
    public static void verifyDiagram(MIRClassDiagram diagram) throws MIRException {
        ArrayList<MIRPresentationElement> orphans = new ArrayList<MIRPresentationElement>();
        for (MIRPresentationElement element : new ObjectCollector<MIRPresentationElement>(new short[] { 61 }).collect(diagram)) {
            if (element.isInstanceOf((short) 151))
                continue;
            MIRModelObject subject = element.getSubjectModelObject();
            if (subject == null)
                orphans.add(element);
            else if (subject instanceof MIRModelElement && !diagram.containsModelElement((MIRModelElement) subject))
                diagram.addModelElement((MIRModelElement) subject);
        }
        for (MIRPresentationElement element : orphans)
            element.delete();
    }

    /**
     * Completes the presentation elements of the diagram: with setSizes, a projection without a
     * size gets the size of its name in its font; with setZOrder, the elements without a z order
     * (0) are put on top of the others in the order they are visited.
     */
    public static void processPresentationElements(MIRClassDiagram diagram, boolean setSizes, boolean setZOrder) throws MIRException {
        int dpi = 96;
        int z = 0;
        ArrayList<MIRPresentationElement> elements = new ArrayList<MIRPresentationElement>(
            new ObjectCollector<MIRPresentationElement>(new short[] { 61 }).collect(diagram));
        for (MIRPresentationElement element : elements)
            z = Math.max(z, element.getZ());
        for (MIRPresentationElement element : elements) {
            if (setSizes && element instanceof MIRProjection && element.getSubjectModelObject() != null
                && element.getWidth() == 0 && element.getHeight() == 0) {
                MIRProjection projection = (MIRProjection) element;
                int fontHeight = getFontHeightPixel(projection, dpi);
                projection.setWidth(getTextWidth(projection.getSubjectModelObject().getName(), projection, true, dpi) + fontHeight);
                projection.setHeight(2 * fontHeight);
            }
            if (setZOrder && element.getZ() == 0)
                element.setZ(++z);
        }
    }
}
