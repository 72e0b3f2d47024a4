/*
 * Converts shapes from a MIR diagram model into GMF notation views inside a data diagram. Shapes
 * other than lines become nodes carrying bounds, a shape style and two child label nodes. Lines
 * attached at both ends become connectors whose bendpoints are stored as offsets from both end
 * elements. Generalization discriminator nodes are hung under existing edges. Every exported
 * coordinate passes through scale, which converts pixels to himetrics only when the diagram uses
 * that unit.
 */
package MITI.bridges.ibm.models.Export;

import MITI.bridges.bridgelib.Point2D;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRShape;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.db.models.logical.Generalization;

import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutNotationFactory;
import ilog.views.eclipse.graphlayout.gmf.edit.notation.LayoutStyle;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.Bounds;
import org.eclipse.gmf.runtime.notation.Connector;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Location;
import org.eclipse.gmf.runtime.notation.MeasurementUnit;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.RelativeBendpoints;
import org.eclipse.gmf.runtime.notation.Shape;
import org.eclipse.gmf.runtime.notation.ShapeStyle;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.datatype.RelativeBendpoint;

public class DiagramExport
{
	public static Node findDiagramNode(DataDiagram diagram, EObject element)
	{
		// Looks only at the diagram's direct children and compares by identity, so the first node
		// bound to this exact object wins.
		for (Iterator i = diagram.getChildren().iterator(); i.hasNext();)
		{
			Node node = (Node)i.next();
			if (node.getElement() == element)
				return node;
		}
		
		// Null means no direct child is bound to the element.
		return null;
	}
	
	public static class ShapeSorter implements Comparator<MIRShape>
	{
		public int compare(MIRShape shape1, MIRShape shape2)
		{
			// Orders shapes by ascending z, so the lowest z comes first and equal z values compare
			// as equal.
			if (shape1.getZ() < shape2.getZ())
				return -1;
			else if (shape1.getZ() > shape2.getZ())
				return 1;
			else
				return 0;
		}
	}

	// Shape types 4 and 5 are lines; they are connectors only when both ends are attached
	public static boolean isConnectorLine(MIRShape shape)
	{
		if (shape.getShapeType() == 4 || shape.getShapeType() == 5)
		{
			return (shape.getStartPresentationElement() != null && shape.getEndPresentationElement() != null);
		}

		return false;
	}

	public static boolean isExportableShape(MIRShape shape)
	{
		// Lines are exportable only as connectors, and every other shape type is exportable.
		if (shape.getShapeType() == 4 || shape.getShapeType() == 5)
			return isConnectorLine(shape);
		else
			return true;
	}
	
	public static final String DIAGRAM_NODE_SHAPE_NAME = "DiagramName";
	public static final String DIAGRAM_NODE_SHAPE_DESCRIPTION = "Description";

	public static Node exportDiagramShape(MIRShape shape, DataDiagram diagram)
	{
		// Create the node for the shape
		Node node = NotationFactory.eINSTANCE.createNode();
		// Any shape type not listed here leaves the node type unset, while the name, description,
		// bounds and style are still added.
		switch (shape.getShapeType())
		{
		case 0:
			node.setType("rectangle");
			break;
		case 1:
			node.setType("roundRectangle");
			break;
		case 2:
		case 3:
			node.setType("oval");
			break;
		case 6:
			{
				ArrayList linePoints = Point2D.decodeLinePoints(shape.getLinePoints());

				// The polygon kind is picked from the number of decoded points, so a list of 4 or
				// 7 points falls back to a rectangle.
				if (linePoints.size() == 3)
					node.setType("triangle");
				else if (linePoints.size() == 5)
					node.setType("pentagon");
				else if (linePoints.size() == 6)
					node.setType("hexagon");
				else if (linePoints.size() == 8)
					node.setType("octagon");
				else
					node.setType("rectangle"); // Can't handle it, but we should treat it as rectangular
			}
			break;
		case 7:
			node.setType("Note");
			break;
		}
		// Need to add child nodes for diagram Name and Description
		Node diagramNameNode = NotationFactory.eINSTANCE.createNode();
		// Every node gets these two child label nodes, whatever its shape type.
		diagramNameNode.setType(DIAGRAM_NODE_SHAPE_NAME);
		insertChild(node, diagramNameNode);
		
		Node diagramDescNode = NotationFactory.eINSTANCE.createNode();
		diagramDescNode.setType(DIAGRAM_NODE_SHAPE_DESCRIPTION);
		insertChild(node, diagramDescNode);
		
		// Should always have bounds information
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();

		// Center and size of the shape; polygons use the bounding box of their points
		int x = 0;
		int y = 0;
		int width = 0;
		int height = 0;

		// For polygons, the center and size come from the bounding box of the decoded points. For
		// example, points (0,0), (10,0) and (5,8) give center (5,4), width 10 and height 8. An
		// empty list leaves all four values at zero.
		if (shape.getShapeType() == 6)
		{
			int minX = 0;
			int maxX = 0;
			int minY = 0;
			int maxY = 0;

			ArrayList linePoints = Point2D.decodeLinePoints(shape.getLinePoints());
			for (int i = 0; i < linePoints.size(); ++i)
			{
				Point2D point = (Point2D)linePoints.get(i);
				if (i == 0)
				{
					minX = point.getX();
					maxX = point.getX();
					minY = point.getY();
					maxY = point.getY();
				}
				else 
				{
					if (minX > point.getX())
						minX = point.getX();
					if (maxX < point.getX())
						maxX = point.getX();
					if (minY > point.getY())
						minY = point.getY();
					if (maxY < point.getY())
						maxY = point.getY();
				}
			}

			x = (maxX + minX) / 2;
			y = (maxY + minY) / 2;
			width = maxX - minX;
			height = maxY - minY;
		}
		else
		{
			x = shape.getX();
			y = shape.getY();
			width = shape.getWidth();
			height = shape.getHeight();
		}

		// The shape's x and y are treated as its center, so the top-left corner is found by
		// subtracting half the size. For example, center (100,50) with size 40x20 gives corner
		// (80,40). Integer division drops the odd pixel, so a width of 41 also subtracts 20.
		bounds.setX(scale(x - width / 2, diagram));
		bounds.setY(scale(y - height / 2, diagram));
        setBoundsSize(bounds, scale(width, diagram), scale(height, diagram), false);

		node.setLayoutConstraint(bounds);

		// Set style-related information
		ShapeStyle style = NotationFactory.eINSTANCE.createShapeStyle();

		// The font color is skipped only when both the font color and the background color equal
		// 16777215.
		if (shape.getFontColor() != 16777215 || 
			(shape.getFontColor() == 16777215 && shape.getBackgroundColor() != 16777215))
			style.setFontColor(shape.getFontColor());
		style.setLineColor(shape.getLineColor());
		style.setFillColor(shape.getBackgroundColor());
		style.setItalic(shape.getItalic());
		style.setBold(shape.getBold());
		style.setStrikeThrough(shape.getStrike());
		style.setUnderline(shape.getUnderline());
		// An empty font name or a zero font size leaves the style's own value in place.
		if (shape.getFontName().length() != 0)
			style.setFontName(shape.getFontName());
		if (shape.getFontSize() != 0)
			style.setFontHeight(shape.getFontSize());

		MIRNote note = shape.getSubjectNote();
		if (note != null && note.getValue().length() != 0)
			style.setDescription(note.getValue());
		
		// This radius is set as a fixed value and does not go through scale.
		if (shape.getShapeType() == 1)
			style.setRoundedBendpointsRadius(20);

		// Add style to node
		node.getStyles().add(style);

		// Add the node to the diagram
		insertChild(diagram, node);
		return node;
	}

	public static Edge exportDiagramConnectorLine(MIRShape shape, DataDiagram diagram, MIRPresentationElement sourceElement, MIRPresentationElement targetElement, Node sourceNode, Node targetNode)
	{
		Connector connector = NotationFactory.eINSTANCE.createConnector();
		connector.setType("line");
		connector.setSource(sourceNode);
		connector.setTarget(targetNode);

		RelativeBendpoints bendpoints = NotationFactory.eINSTANCE.createRelativeBendpoints();
		ArrayList points = new ArrayList();

		ArrayList linePoints = Point2D.decodeLinePoints(shape.getLinePoints());
		for (int i = 0; i < linePoints.size(); ++i)
		{
			Point2D point = (Point2D)linePoints.get(i);
			// Each point is stored twice, as offsets from the source element and from the target
			// element. For example, point (120,60) with the source at (100,50) and the target at
			// (200,80) gives (20,10,-80,-20) before scaling.
			points.add(new RelativeBendpoint(scale(point.getX() - sourceElement.getX(), diagram), scale(point.getY() - sourceElement.getY(), diagram), 
											 scale(point.getX() - targetElement.getX(), diagram), scale(point.getY() - targetElement.getY(), diagram)));
		}
		bendpoints.setPoints(points);
		connector.setBendpoints(bendpoints);
		insertEdge(diagram, connector);
		return connector;
	}



	public static void initializeDiagramGeneralizationNode(Edge edge, Generalization generalization, boolean positionSet, int x, int y)
	{
		Node node = NotationFactory.eINSTANCE.createNode();
		// The node is bound to the generalization's set, not to the generalization itself, and is
		// hidden when no position was given.
		node.setElement(generalization.getGeneralizationSet());
		node.setType("relationship.ie.discriminator");
		if (!positionSet)
			node.setVisible(false);

		Shape shape = NotationFactory.eINSTANCE.createShape();
		shape.setType("IEDiscriminator.name");
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		// The label shape gets a fresh Bounds with no values set, so its size and position come
		// from the Bounds defaults.
		shape.setLayoutConstraint(bounds);
		insertChild(node, shape);
		Location location = NotationFactory.eINSTANCE.createLocation();
		// A zero coordinate is never written, so zero and an unset value both leave the Location's
		// default.
		if (x != 0)
			location.setX(x);
		if (y != 0)
			location.setY(y);
		node.setLayoutConstraint(location);
		// The discriminator node becomes a child of the edge, not of the diagram.
		insertChild(edge, node);
	}

	public static void setBoundsSize(Bounds bounds, int width, int height, boolean useDefaultValue)
	{
		// Minus one in both dimensions asks for a default size. Within this class it is only
		// called with false, so the given size is used.
		if (useDefaultValue)
		{
			bounds.setWidth(-1);
			bounds.setHeight(-1);
		}
		else
		{
			bounds.setWidth(width);
			bounds.setHeight(height);
		}
	}


	public static void insertChild(View parent, View child)
	{
		parent.insertChild(child);
	}

	public static void insertEdge(Diagram parent, Edge child)
	{
		parent.insertEdge(child);
	}

	/**
	 * Scales a pixel dimension to himetrics when the diagram is measured in himetrics,
	 * otherwise returns it unchanged.
	 */
	public static int scale ( int pixelDim, DataDiagram chDia ) {
			// The measurement unit is checked on every call, so the same pixel value can give
			// different results for different diagrams.
			boolean isHimetricDiagram = chDia.getMeasurementUnit().equals( MeasurementUnit.HIMETRIC_LITERAL );
			int retval = isHimetricDiagram ? pixelsToHimetric( pixelDim ) : pixelDim;
			return retval;
	}

	/**
	 * Converts a measurement in pixels to himetrics
	 */
	public static int pixelsToHimetric( int inPixels ) {
		// The result is truncated toward zero. For example, 96 pixels give 2540, and 10 pixels
		// give 264.58, which becomes 264.
		return (int)(inPixels / 96.0F * 25.4F * 100.0F);
	}

	/**
	 * A java.beans XMLDecoder serialization of a HashMap whose layout entry names the hierarchical
	 * graph layout class.
	 */
	private static final String persistedGLConfiguration =
		"<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
		"<java version=\"1.6.0\" class=\"java.beans.XMLDecoder\">" +
		"<object class=\"java.util.HashMap\">" +
		"<void method=\"put\">" +
		"<string>version</string>" +
		"<string>8.7.0.v20100305</string>" +
		"</void>" +
		"<void method=\"put\">" +
		"<string>layout</string>" +
		"<string>ilog.views.eclipse.graphlayout.runtime.hierarchical.IlvHierarchicalLayout</string>" +
		"</void>" +
		"</object>" +
		"</java>";

	public static void addDiagramLayoutStyle(DataDiagram diagram)
	{
		// Each call appends a new layout style, so calling it twice leaves two styles on the
		// diagram.
		LayoutStyle style = LayoutNotationFactory.eINSTANCE.createLayoutStyle();
		style.setGraphLayoutConfiguration(persistedGLConfiguration);
		diagram.getStyles().add(style);
	}
}
