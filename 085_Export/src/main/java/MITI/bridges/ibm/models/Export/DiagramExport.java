package MITI.bridges.ibm.models.Export;

import MITI.bridges.bridgelib.Point2D;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRShape;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.db.models.logical.Generalization;
import com.ibm.xtools.notation.Bounds;
import com.ibm.xtools.notation.Diagram;
import com.ibm.xtools.notation.Edge;
import com.ibm.xtools.notation.Location;
import com.ibm.xtools.notation.Node;
import com.ibm.xtools.notation.NotationFactory;
import com.ibm.xtools.notation.RelativeBendpoints;
import com.ibm.xtools.notation.ShapeStyle;
import com.ibm.xtools.notation.View;
import com.ibm.xtools.notation.datatype.RelativeBendpoint;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

public class DiagramExport {

	/**
	 * Find the IBM diagram node corresponding to the given element.
	 */
	public static Node findDiagramNode(DataDiagram Diagram, EObject Element) {
		Iterator diagramNodesIter = Diagram.getChildren().iterator();
		while (diagramNodesIter.hasNext()) {
			Node diagramNode = (Node)diagramNodesIter.next();
			// Only the diagram's direct children are searched, matching by identity (==). The
			// first match is returned, or null when none holds the element.
			if (diagramNode.getElement() == Element) return diagramNode;
		}
		return null;
	}

	/**
	 * Set the bounds size to automatic or to a valid value.
	 */
	public static void setBoundsSize(Bounds diagramBounds, int width, int height,
			boolean automatic) {
		if (automatic) {
			// -1 marks the size as automatic; the given width and height are ignored.
			diagramBounds.setWidth(-1);
			diagramBounds.setHeight(-1);
		} else {
			diagramBounds.setWidth(width);
			diagramBounds.setHeight(height);
		}
	}

	public static final String DIAGRAM_NODE_SHAPE_NAME = "DiagramName";
	public static final String DIAGRAM_NODE_SHAPE_DESCRIPTION = "Description";
	/**
	 * Add the optional style to avoid layout when an element is changed.
	 */
	public static void addDiagramLayoutStyle(DataDiagram Diagram) {
	}

	/**
	 * Class to sort shape by z-order.
	 */
	public static class ShapeSorter implements Comparator<MIRShape> {
		public int compare(MIRShape Shape1, MIRShape Shape2) {
			// Comparing rather than subtracting keeps the result right for any z values. Lower z
			// sorts first.
			if (Shape1.getZ() < Shape2.getZ()) return(-1);
			if (Shape1.getZ() > Shape2.getZ()) return(1);
			return(0);
		}
	}

	/**
	 * Test if a MIR shape should be exported as an IBM connector line.
	 */
	public static boolean isConnectorLine(MIRShape Shape) {
		// shape types 4 and 5 are lines
		if (Shape.getShapeType() != 4 && Shape.getShapeType() != 5) return(false);
		// A line shape with no start or no end element is not a connector.
		if (Shape.getStartPresentationElement() == null) return(false);
		if (Shape.getEndPresentationElement() == null) return(false);
		return(true);
	}
	
	/**
	 * Test if a MIR shape can be exported.
	 */
	public static boolean isExportableShape(MIRShape Shape) {
		// Non-line shapes are always exportable; line types 4 and 5 only when both ends are
		// attached.
		if (Shape.getShapeType() != 4 && Shape.getShapeType() != 5) return(true);
		return(isConnectorLine(Shape));
	}

	/**
	 * Export a normal MIR shape as an IBM node.
	 * 
	 * @param Shape MIR shape to export.
	 * @param Diagram XMI Analyst diagram that should contain the node.
	 */
	public static Node exportDiagramShape(MIRShape Shape, DataDiagram Diagram) {
		Node diagramNode = NotationFactory.eINSTANCE.createNode();
		// Shape types not listed here, such as the line types 4 and 5, leave the node type unset.
		switch (Shape.getShapeType()) {
		case 2:
		case 3:
			diagramNode.setType("oval");
			break;
		case 1:
			diagramNode.setType("roundRectangle");
			break;
		case 0:
			diagramNode.setType("rectangle");
			break;
		case 6:
			// polygon: node type depends on the number of points
			ArrayList points = Point2D.decodeLinePoints(Shape.getLinePoints());
			// Point counts other than 3, 5, 6 or 8 (for example 4) fall back to a rectangle.
			if (points.size() == 3) {
				diagramNode.setType("triangle");
			} else if (points.size() == 5) {
				diagramNode.setType("pentagon");
			} else if (points.size() == 6) {
				diagramNode.setType("hexagon");
			} else if (points.size() == 8) {
				diagramNode.setType("octagon");
			} else {
				diagramNode.setType("rectangle");
			}
			break;
		case 7:
			diagramNode.setType("Note");
			break;
		}
		// Every node gets a name child and then a description child, in that order.
		Node diagramShapeName = NotationFactory.eINSTANCE.createNode();
		diagramShapeName.setType(DIAGRAM_NODE_SHAPE_NAME);
		insertChild(diagramNode, diagramShapeName);

		Node diagramShapeDescription = NotationFactory.eINSTANCE.createNode();
		diagramShapeDescription.setType(DIAGRAM_NODE_SHAPE_DESCRIPTION);
		insertChild(diagramNode, diagramShapeDescription);

		Bounds diagramBounds = NotationFactory.eINSTANCE.createBounds();
		int centerX = 0;
		int centerY = 0;
		int width = 0;
		int height = 0; 
		// A polygon's bounds come from the bounding box of its points. For example, points
		// (10,20), (50,20), (30,80) give center (30,50), width 40 and height 60.
		if (Shape.getShapeType() == 6) {
			int maxX = 0;
			int maxY = 0;
			int minX = 0;
			int minY = 0;
			ArrayList Points = Point2D.decodeLinePoints(Shape.getLinePoints());
			for (int j = 0; j < Points.size(); j++) {
				Point2D point = (Point2D)Points.get(j);
				// The first point seeds min and max, so negative coordinates work. With no points,
				// everything stays 0.
				if (j == 0) {
					minX = maxX = point.getX();
					minY = maxY = point.getY();
				} else {
					if (minX > point.getX()) minX = point.getX();
					if (maxX < point.getX()) maxX = point.getX();
					if (minY > point.getY()) minY = point.getY();
					if (maxY < point.getY()) maxY = point.getY();
				}
			}
			centerX = (maxX + minX) / 2;
			centerY = (maxY + minY) / 2;
			width = maxX - minX;
			height = maxY - minY;
		} else {
			// For other shapes, X and Y are treated as the center, since the bounds below subtract
			// half the size.
			centerX = Shape.getX();
			centerY = Shape.getY();
			width = Shape.getWidth();
			height = Shape.getHeight();
		}
		// Bounds hold the top-left corner in Himetric. For example, center 30 and width 40 give 10
		// px, which becomes 264. width / 2 truncates odd sizes.
		diagramBounds.setX(scale(centerX - width / 2, Diagram));
		diagramBounds.setY(scale(centerY - height / 2, Diagram));
		setBoundsSize(diagramBounds, scale(width, Diagram), scale(height, Diagram), false);
		diagramNode.setLayoutConstraint(diagramBounds);

		ShapeStyle diagramShapeStyle = NotationFactory.eINSTANCE.createShapeStyle();
		// The font color is set unless both the font and the background are white (0xFFFFFF).
		if (Shape.getFontColor() != 0xFFFFFF || 
				(Shape.getFontColor() == 0xFFFFFF && Shape.getBackgroundColor() != 0xFFFFFF)) {
			diagramShapeStyle.setFontColor(Shape.getFontColor());
		}
		diagramShapeStyle.setLineColor(Shape.getLineColor());
		diagramShapeStyle.setFillColor(Shape.getBackgroundColor());
		diagramShapeStyle.setItalic(Shape.getItalic());
		diagramShapeStyle.setBold(Shape.getBold());
		diagramShapeStyle.setStrikeThrough(Shape.getStrike());
		diagramShapeStyle.setUnderline(Shape.getUnderline());
		// An empty font name or a zero size leaves that style attribute unset.
		if (Shape.getFontName().length() != 0) diagramShapeStyle.setFontName(Shape.getFontName());
		if (Shape.getFontSize() != 0) diagramShapeStyle.setFontHeight(Shape.getFontSize());
		MIRNote note = Shape.getSubjectNote();
		// A missing or empty note adds no description.
		if (note != null && note.getValue().length() != 0) {
			diagramShapeStyle.setDescription(note.getValue());
		}
		diagramNode.getStyles().add(diagramShapeStyle);
		// The node is added to the diagram last, after its children, bounds and style are in
		// place.
		insertChild(Diagram, diagramNode);
		return(diagramNode);
	}

	/**
	 * Export a MIR shape as an IBM connector line.
	 * 
	 * @param Shape MIR shape to export.
	 * @param Diagram XMI Analyst diagram that should contain the node.
	 * @param startElement Connector line start element.
	 * @param endElement Connector line end element.
	 * @param startNode IBM source node.
	 * @param endNode IBM target node.
	 */
	public static Edge exportDiagramConnectorLine(MIRShape Shape, DataDiagram Diagram,
			MIRPresentationElement startElement, MIRPresentationElement endElement, Node startNode, Node endNode) {
		Edge connector = NotationFactory.eINSTANCE.createEdge();
		connector.setType("line");
		connector.setSource(startNode);
		connector.setTarget(endNode);
		RelativeBendpoints mRBP = NotationFactory.eINSTANCE.createRelativeBendpoints();
		ArrayList poList = new ArrayList();

		ArrayList Points = Point2D.decodeLinePoints(Shape.getLinePoints());
		for (int j = 0; j < Points.size(); j++) {
			Point2D point = (Point2D)Points.get(j);
			// Each bendpoint is stored twice, as offsets from the start element and from the end
			// element. For example, point (100,50) with start (40,50) and end (160,80) gives
			// (60,0) and (-60,-30) px before scaling.
			poList.add( new RelativeBendpoint(
					scale(point.getX() - startElement.getX(), Diagram),
					scale(point.getY() - startElement.getY(), Diagram),
					scale(point.getX() - endElement.getX(), Diagram),
					scale(point.getY() - endElement.getY(), Diagram)));
			}
		mRBP.setPoints(poList);
		connector.setBendpoints(mRBP);
		insertEdge(Diagram, connector);
		return(connector);
	}

	/**
	 * Create an IBM diagram node for a generalization. 
	 */
	public static void initializeDiagramGeneralizationNode(Edge ConnectorLine, Generalization Generalization, 
			boolean hollow, int x, int y) {
		Node nodeG = NotationFactory.eINSTANCE.createNode();
		nodeG.setType("relationship.ie.discriminator");
		Node nodeGName = NotationFactory.eINSTANCE.createNode();
		nodeGName.setType("IEDiscriminator.name");
		// The discriminator name node carries a font style, name and description children, and
		// empty bounds.
		nodeGName.getStyles().add(NotationFactory.eINSTANCE.createFontStyle());
		
		Node nodeGGG = NotationFactory.eINSTANCE.createNode();
		nodeGGG.setType(DIAGRAM_NODE_SHAPE_NAME);
		insertChild(nodeGName, nodeGGG);

		Node nodeGGD = NotationFactory.eINSTANCE.createNode();
		nodeGGD.setType(DIAGRAM_NODE_SHAPE_DESCRIPTION);
		insertChild(nodeGName, nodeGGD);

		nodeGName.setLayoutConstraint(NotationFactory.eINSTANCE.createBounds());
		insertChild(nodeG, nodeGName);
		Location node1Location = NotationFactory.eINSTANCE.createLocation();
		// A zero x or y leaves that location coordinate untouched.
		if (x != 0) node1Location.setX(x);
		if (y != 0) node1Location.setY(y);
		nodeG.setLayoutConstraint(node1Location);
		// The discriminator node is attached as a child of the connector edge, not of the diagram.
		insertChild(ConnectorLine, nodeG);
	}
	
	public static void insertChild(View Parent, View Child) {
		Parent.getChildren().add(Child);
	}

	public static void insertEdge(Diagram Parent, Edge Child) {
		Parent.getEdges().add(Child);
	}

	/*
	 *  converts pixels to Himetric (hundredths of a millimeter)
	 *  uses 1 in = 25.4mm
	 *  Pixel DPI is assumed to be 96
	 */
	public static int pixelsToHimetric(int pixel) {
		// 96 px gives 2540. The cast truncates toward zero, so 1 px (26.46) becomes 26.
		return (int ) ((float)pixel / 96 * 25.4f * 100 );
	}

	public static int scale(int pixel, DataDiagram diagram) {
		return pixelsToHimetric(pixel);
	}

} // class DiagramExport
