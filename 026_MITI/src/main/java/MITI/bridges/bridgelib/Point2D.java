package MITI.bridges.bridgelib;

import java.util.ArrayList;

/**
 * A point of a diagram, in pixels. The points of a shape (a polygon, the bend points of a line)
 * are kept in its line points as text, "x,y;x,y;...".
 */
public class Point2D {
    private int x;
    private int y;

    public Point2D(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * @return the points as "x,y;x,y;...", "" for no points
     */
    public static String encodeLinePoints(ArrayList<Point2D> points) {
        StringBuilder text = new StringBuilder();
        for (Point2D point : points) {
            if (text.length() > 0)
                text.append(';');
            text.append(point.x).append(',').append(point.y);
        }
        return text.toString();
    }

    /**
     * @return the points of a text encodeLinePoints made; none for a null or empty text. A pair
     *         that is not two whole numbers is skipped.
     */
    public static ArrayList<Point2D> decodeLinePoints(String text) {
        ArrayList<Point2D> points = new ArrayList<Point2D>();
        if (text == null || text.isEmpty())
            return points;
        for (String pair : text.split(";")) {
            int comma = pair.indexOf(',');
            if (comma < 0)
                continue;
            try {
                points.add(new Point2D(Integer.parseInt(pair.substring(0, comma).trim()), Integer.parseInt(pair.substring(comma + 1).trim())));
            } catch (NumberFormatException e) {
                // not a point
            }
        }
        return points;
    }
}
