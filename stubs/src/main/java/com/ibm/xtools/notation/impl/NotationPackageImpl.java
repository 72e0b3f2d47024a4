/* Stand-in for the modeling tools' diagram notation API (com.ibm.xtools.notation, not served by a
 * registry): the notation metamodel as EMF packages, so that EMF reads and writes diagrams as XMI.
 * Package notation (namespace http://standin/notation): View (type, element, children, styles;
 * sourceEdges and targetEdges from the edges), Node (layoutConstraint), Edge (source, target,
 * bendpoints), Diagram (name, edges), Location (x, y), Size and Bounds (width, height), FontStyle,
 * FillStyle, LineStyle, ShapeStyle (description), RelativeBendpoints (points: "sx,sy,tx,ty"
 * separated by ";"). Package umlnotation (http://standin/umlnotation): UMLDiagram, UMLShape,
 * UMLConnector; package datanotation (http://standin/datanotation): DataDiagram. */
package com.ibm.xtools.notation.impl;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.xtools.notation.Bendpoints;
import com.ibm.xtools.notation.Bounds;
import com.ibm.xtools.notation.Diagram;
import com.ibm.xtools.notation.Edge;
import com.ibm.xtools.notation.FontStyle;
import com.ibm.xtools.notation.LayoutConstraint;
import com.ibm.xtools.notation.Location;
import com.ibm.xtools.notation.Node;
import com.ibm.xtools.notation.NotationFactory;
import com.ibm.xtools.notation.RelativeBendpoints;
import com.ibm.xtools.notation.ShapeStyle;
import com.ibm.xtools.notation.View;
import com.ibm.xtools.notation.datatype.RelativeBendpoint;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;

import standin.emf.StandinObject;
import standin.emf.StandinPackage;

public class NotationPackageImpl {

	private static StandinPackage notation;
	private static EClass node, edge, bounds, location, shapeStyle, fontStyle, relativeBendpoints, dataDiagram;

	/** Builds and registers the three packages once. */
	public static synchronized void init() {
		if (notation != null)
			return;
		StandinPackage p = new StandinPackage("notation", "http://standin/notation", "notation");
		EClass view = p.type("View", null);
		node = p.type("Node", NodeImpl::new, view);
		edge = p.type("Edge", EdgeImpl::new, view);
		EClass diagram = p.type("Diagram", DiagramImpl::new, view);
		EClass layoutConstraint = p.type("LayoutConstraint", null);
		location = p.type("Location", LocationImpl::new, layoutConstraint);
		EClass size = p.type("Size", null, layoutConstraint);
		bounds = p.type("Bounds", BoundsImpl::new, location, size);
		EClass style = p.type("Style", null);
		fontStyle = p.type("FontStyle", FontStyleImpl::new, style);
		EClass fillStyle = p.type("FillStyle", null, style);
		EClass lineStyle = p.type("LineStyle", null, style);
		shapeStyle = p.type("ShapeStyle", ShapeStyleImpl::new, fontStyle, fillStyle, lineStyle);
		EClass bendpoints = p.type("Bendpoints", null);
		relativeBendpoints = p.type("RelativeBendpoints", RelativeBendpointsImpl::new, bendpoints);
		EDataType points = p.dataType("RelativeBendpointList", List.class, NotationPackageImpl::readPoints, NotationPackageImpl::writePoints);

		p.attribute(view, "type", StandinPackage.STRING);
		p.reference(view, "element", EcorePackage.Literals.EOBJECT, false, false);
		p.reference(view, "children", view, true, true);
		p.reference(view, "styles", style, true, true);
		p.reference(node, "layoutConstraint", layoutConstraint, false, true);
		StandinPackage.opposite(p.reference(edge, "source", view, false, false), p.reference(view, "sourceEdges", edge, true, false));
		StandinPackage.opposite(p.reference(edge, "target", view, false, false), p.reference(view, "targetEdges", edge, true, false));
		p.reference(edge, "bendpoints", bendpoints, false, true);
		p.attribute(diagram, "name", StandinPackage.STRING);
		p.reference(diagram, "edges", edge, true, true);
		p.attribute(location, "x", StandinPackage.INT);
		p.attribute(location, "y", StandinPackage.INT);
		p.attribute(size, "width", StandinPackage.INT, "-1");
		p.attribute(size, "height", StandinPackage.INT, "-1");
		p.attribute(fontStyle, "fontColor", StandinPackage.INT);
		p.attribute(fontStyle, "fontHeight", StandinPackage.INT, "9");
		p.attribute(fontStyle, "fontName", StandinPackage.STRING);
		p.attribute(fontStyle, "bold", StandinPackage.BOOLEAN);
		p.attribute(fontStyle, "italic", StandinPackage.BOOLEAN);
		p.attribute(fontStyle, "strikeThrough", StandinPackage.BOOLEAN);
		p.attribute(fontStyle, "underline", StandinPackage.BOOLEAN);
		p.attribute(fillStyle, "fillColor", StandinPackage.INT, "16777215");
		p.attribute(lineStyle, "lineColor", StandinPackage.INT);
		p.attribute(shapeStyle, "description", StandinPackage.STRING);
		p.attribute(relativeBendpoints, "points", points);

		StandinPackage uml = new StandinPackage("umlnotation", "http://standin/umlnotation", "umlnotation");
		uml.type("UMLDiagram", DiagramImpl::new, diagram);
		uml.type("UMLShape", NodeImpl::new, node);
		uml.type("UMLConnector", EdgeImpl::new, edge);
		StandinPackage data = new StandinPackage("datanotation", "http://standin/datanotation", "datanotation");
		dataDiagram = data.type("DataDiagram", DataDiagramImpl::new, diagram);
		notation = p;
	}

	private static Object readPoints(String text) {
		List<RelativeBendpoint> points = new ArrayList<RelativeBendpoint>();
		for (String point : text.split(";")) {
			if (point.trim().isEmpty())
				continue;
			String[] offsets = point.trim().split(",");
			points.add(new RelativeBendpoint(Integer.parseInt(offsets[0].trim()), Integer.parseInt(offsets[1].trim()),
					Integer.parseInt(offsets[2].trim()), Integer.parseInt(offsets[3].trim())));
		}
		return points;
	}

	private static String writePoints(Object value) {
		StringBuilder text = new StringBuilder();
		for (Object o : (List<?>) value) {
			RelativeBendpoint point = (RelativeBendpoint) o;
			if (text.length() > 0)
				text.append(';');
			text.append(point.getSourceX()).append(',').append(point.getSourceY()).append(',').append(point.getTargetX()).append(',')
					.append(point.getTargetY());
		}
		return text.toString();
	}

	public static NotationFactory factory() {
		init();
		return new NotationFactory() {
			public Node createNode() {
				return (Node) notation.create(node);
			}

			public Edge createEdge() {
				return (Edge) notation.create(edge);
			}

			public Bounds createBounds() {
				return (Bounds) notation.create(bounds);
			}

			public Location createLocation() {
				return (Location) notation.create(location);
			}

			public ShapeStyle createShapeStyle() {
				return (ShapeStyle) notation.create(shapeStyle);
			}

			public FontStyle createFontStyle() {
				return (FontStyle) notation.create(fontStyle);
			}

			public RelativeBendpoints createRelativeBendpoints() {
				return (RelativeBendpoints) notation.create(relativeBendpoints);
			}
		};
	}

	/** A new data diagram (the diagram of a data model). */
	public static DataDiagram createDataDiagram() {
		init();
		return (DataDiagram) dataDiagram.getEPackage().getEFactoryInstance().create(dataDiagram);
	}

	/** The members of the interfaces, read from and written to the object's features. */
	static class NotationObject extends StandinObject {
		public String getType() { return string("type"); }
		public void setType(String type) { set("type", type); }
		public EObject getElement() { return (EObject) get("element"); }
		public void setElement(EObject element) { set("element", element); }
		public EList getChildren() { return list("children"); }
		public EList getStyles() { return list("styles"); }
		public EList getSourceEdges() { return list("sourceEdges"); }
		public EList getTargetEdges() { return list("targetEdges"); }
		public LayoutConstraint getLayoutConstraint() { return (LayoutConstraint) get("layoutConstraint"); }
		public void setLayoutConstraint(LayoutConstraint constraint) { set("layoutConstraint", constraint); }
		public View getSource() { return (View) get("source"); }
		public void setSource(View source) { set("source", source); }
		public View getTarget() { return (View) get("target"); }
		public void setTarget(View target) { set("target", target); }
		public Bendpoints getBendpoints() { return (Bendpoints) get("bendpoints"); }
		public void setBendpoints(Bendpoints bendpoints) { set("bendpoints", bendpoints); }
		public String getName() { return string("name"); }
		public void setName(String name) { set("name", name); }
		public EList getEdges() { return list("edges"); }
		public int getX() { return integer("x"); }
		public void setX(int x) { set("x", x); }
		public int getY() { return integer("y"); }
		public void setY(int y) { set("y", y); }
		public int getWidth() { return integer("width"); }
		public void setWidth(int width) { set("width", width); }
		public int getHeight() { return integer("height"); }
		public void setHeight(int height) { set("height", height); }
		public int getFontColor() { return integer("fontColor"); }
		public void setFontColor(int color) { set("fontColor", color); }
		public int getFontHeight() { return integer("fontHeight"); }
		public void setFontHeight(int height) { set("fontHeight", height); }
		public String getFontName() { return string("fontName"); }
		public void setFontName(String name) { set("fontName", name); }
		public boolean isBold() { return bool("bold"); }
		public void setBold(boolean bold) { set("bold", bold); }
		public boolean isItalic() { return bool("italic"); }
		public void setItalic(boolean italic) { set("italic", italic); }
		public boolean isStrikeThrough() { return bool("strikeThrough"); }
		public void setStrikeThrough(boolean strikeThrough) { set("strikeThrough", strikeThrough); }
		public boolean isUnderline() { return bool("underline"); }
		public void setUnderline(boolean underline) { set("underline", underline); }
		public int getFillColor() { return integer("fillColor"); }
		public void setFillColor(int color) { set("fillColor", color); }
		public int getLineColor() { return integer("lineColor"); }
		public void setLineColor(int color) { set("lineColor", color); }
		public String getDescription() { return string("description"); }
		public void setDescription(String description) { set("description", description); }
		public List getPoints() { List points = (List) get("points"); return points == null ? new ArrayList() : points; }
		public void setPoints(List points) { set("points", points); }
	}

	static class NodeImpl extends NotationObject implements Node {}
	static class EdgeImpl extends NotationObject implements Edge {}
	static class DiagramImpl extends NotationObject implements Diagram {}
	static class DataDiagramImpl extends NotationObject implements DataDiagram {}
	static class LocationImpl extends NotationObject implements Location {}
	static class BoundsImpl extends NotationObject implements Bounds {}
	static class FontStyleImpl extends NotationObject implements FontStyle {}
	static class ShapeStyleImpl extends NotationObject implements ShapeStyle {}
	static class RelativeBendpointsImpl extends NotationObject implements RelativeBendpoints {}
}
