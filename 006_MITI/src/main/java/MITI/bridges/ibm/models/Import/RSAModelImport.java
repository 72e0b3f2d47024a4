/*
 * Imports a UML2 model file (.emx or .uml2) through EMF into a MIRStoreModel, converting packages,
 * classes, interfaces, attributes, operations, types, associations, generalizations, realizations,
 * dependencies and class diagrams. importRSAModel initializes the UML2 and notation packages, then
 * loadModel registers factories, namespaces and pathmaps, loads the resource and creates the
 * target model. importUMLModel then runs fixed passes over the package tree: importPackage creates
 * the model objects, associateClassType links deferred class types, processRelationships wires
 * roles, generalizations, realizations and dependencies, and importDiagrams builds diagram
 * projections. The passes share mappingIBMtoMIR, which maps each source UML or notation object to
 * the MIR object made for it, so each pass depends on what earlier passes stored there.
 */
package MITI.bridges.ibm.models.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIRIbmRationalSoftwareArchitect.MBI_RSA;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassType;
import MITI.sdk.MIRDependency;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRRealization;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.util.log.MIRLogger;

import com.ibm.xtools.notation.Bounds;
import com.ibm.xtools.notation.Diagram;
import com.ibm.xtools.notation.Edge;
import com.ibm.xtools.notation.FillStyle;
import com.ibm.xtools.notation.FontStyle;
import com.ibm.xtools.notation.LayoutConstraint;
import com.ibm.xtools.notation.LineStyle;
import com.ibm.xtools.notation.Node;
import com.ibm.xtools.notation.RelativeBendpoints;
import com.ibm.xtools.notation.ShapeStyle;
import com.ibm.xtools.notation.Style;
import com.ibm.xtools.notation.View;
import com.ibm.xtools.notation.datatype.RelativeBendpoint;
import com.ibm.xtools.umlnotation.impl.UmlnotationPackageImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.uml2.Activity;
import org.eclipse.uml2.AggregationKind;
import org.eclipse.uml2.Association;
import org.eclipse.uml2.AssociationClass;
import org.eclipse.uml2.Behavior;
import org.eclipse.uml2.Classifier;
import org.eclipse.uml2.Comment;
import org.eclipse.uml2.Component;
import org.eclipse.uml2.Device;
import org.eclipse.uml2.Element;
import org.eclipse.uml2.EnumerationLiteral;
import org.eclipse.uml2.ExecutionEnvironment;
import org.eclipse.uml2.Implementation;
import org.eclipse.uml2.Interaction;
import org.eclipse.uml2.Interface;
import org.eclipse.uml2.Model;
import org.eclipse.uml2.NamedElement;
import org.eclipse.uml2.Operation;
import org.eclipse.uml2.PackageableElement;
import org.eclipse.uml2.Parameter;
import org.eclipse.uml2.PrimitiveType;
import org.eclipse.uml2.Property;
import org.eclipse.uml2.ProtocolStateMachine;
import org.eclipse.uml2.Relationship;
import org.eclipse.uml2.StateMachine;
import org.eclipse.uml2.Stereotype;
import org.eclipse.uml2.Type;
import org.eclipse.uml2.UML2Package;
import org.eclipse.uml2.impl.UML2PackageImpl;
import org.eclipse.uml2.util.UML2Resource;

public class RSAModelImport {

	/**
	 * Receives the MBI_RSA status and error messages; set once by the constructor and passed to
	 * every log call.
	 */
	private MIRLogger logger = null;
	/**
	 * Target of the import, created in loadModel; getBaseType, importEnumeration and
	 * importPrimitiveType add types to it, so they can only run after loading.
	 */
	private MIRStoreModel model;
	/**
	 * Root MIR package of the model, set by importUMLModel before processRelationships runs; used
	 * as the namespace of dependencies, generalizations and realizations whose owning UML package
	 * has no MIR counterpart.
	 */
	private MIRDesignPackage mirRootPackage;
	/**
	 * Central lookup from each source EObject (packages, classifiers, properties, associations,
	 * generalizations, implementations, dependencies, types and diagram nodes) to the MIR object
	 * created for it; filled by earlier passes and read by later ones. Nothing in this class
	 * clears it.
	 */
	private Hashtable<EObject, MIRObject> mappingIBMtoMIR = null;
	/**
	 * Base types cached by logical name, so each logical name yields exactly one MIRBaseType in
	 * the model.
	 */
	private Hashtable<String, MIRBaseType> baseTypes = null;
	/**
	 * Class types whose MIRClass did not yet exist when importType first met them, keyed by the
	 * MIR type with the UML type as value; associateClassType links them once every classifier is
	 * imported.
	 */
	private Hashtable<MIRClassType, Type> mirUnAssociatedClassTypes = null;
	/**
	 * One MIRClassType per UML class or interface used as a type, so repeated references share a
	 * single object.
	 */
	private Hashtable<Type, MIRClassType> mirClassTypes = null;
	/**
	 * Aggregation kind of each imported association role, recorded by importAssociationRole and
	 * read by processRelationships to mark the owning association as an aggregation when any of
	 * its ends is composite.
	 */
	private Hashtable<MIRAssociationRole, AggregationKind> mappingAssociationAggregationRole = null;
	/**
	 * Installation root set by importRSAModel; loadModel builds the UML2 resources folder path
	 * under it.
	 */
	private String installPath = null;
	/**
	 * Created on first use in mapPrimitiveType and reused by every later call.
	 */
	private MIRDataTypeConverter dataTypeConverter = null;

	/**
	 * Maps the UML concurrency value to the MIR code: 0 stays 0, 1 stays 1, and 2 as well as any
	 * other value become 3.
	 */
	private byte concurrencyMapping(int concurrency) {

		switch (concurrency) {
		case 0:
			return 0;

		case 1:
			return 1;

		case 2:
			return 3;
		}

		return 3;
	}

	/**
	 * Maps the UML visibility value to the MIR scope code by swapping 1 and 2: 0 gives 0, 1 gives
	 * 2, 2 gives 1, 3 gives 3, and any other value falls back to 2.
	 */
	private byte visibilityMapping(int visibility) {
		byte privatization;

		switch (visibility) {
		case 0:
			privatization = 0;
			break;

		case 1:
			privatization = 2;
			break;

		case 2:
			privatization = 1;
			break;

		case 3:
			privatization = 3;
			break;

		default:
			privatization = 2;
			break;
		}

		return privatization;
	}

	/**
	 * Only creates the lookup tables; the model, root package and install path are set later by
	 * importRSAModel and the passes it calls.
	 */
	public RSAModelImport(MIRLogger logger) {
		this.logger = logger;
		mappingIBMtoMIR = new Hashtable<EObject, MIRObject>();
		baseTypes = new Hashtable<String, MIRBaseType>();
		mirClassTypes = new Hashtable<Type, MIRClassType>();
		mirUnAssociatedClassTypes = new Hashtable<MIRClassType, Type>();
		mappingAssociationAggregationRole = new Hashtable<MIRAssociationRole, AggregationKind>();
	}

	//
	// ---------------------------------------------------------------------------------------------------------
	// Diagrams
	// ---------------------------------------------------------------------------------------------------------
	private void importDiagramEdge(Edge edge, MIRClassDiagram diagram, MIRModelElement element) {
		// Registers the relationship element with the diagram and builds its presentation, copies
		// font and line styles from the edge, then places it using the edge's relative bend
		// points. Every bend point is converted against the projection of the edge's source node,
		// so that node must already be in mappingIBMtoMIR; importDiagram imports all nodes before
		// any edge for this reason.
		diagram.addModelElement(element);

		MIRPresentationElement pres;
		MIRRelationshipProjection pres1 = null, pres2 = null;

		// For element type 16 an existing projection of the element on this same diagram is
		// reused, so the element keeps one projection per diagram; a new MIRProjection is made
		// only when findDiagramProjection finds none.
		if (element.getElementType() == 16) {
			pres = findDiagramProjection(diagram, element);

			if (pres == null) {
				pres = new MIRProjection();
			}
		} else if (element.getElementType() == 17) {
			pres = new MIRRelationshipProjection();
			Relationship relationship = (Relationship) edge.getElement();

			if (relationship instanceof Association) {
				Association association = (Association) relationship;
				EList members = association.getMemberEnds();

				if (members.size() > 1) {
					Property memRole = (Property) members.get(0);
					Property parRole = (Property) members.get(1);
					MIRAssociationRole mirChildRole = (MIRAssociationRole) mappingIBMtoMIR.get(memRole);
					MIRAssociationRole mirParentRole = (MIRAssociationRole) mappingIBMtoMIR.get(parRole);

					pres1 = new MIRRelationshipProjection();
					pres1.addSubjectModelObject(mirChildRole);
					pres2 = new MIRRelationshipProjection();
					pres2.addSubjectModelObject(mirParentRole);
					diagram.addPresentationElement(pres1);
					diagram.addPresentationElement(pres2);
				}
			}
		} else {
			pres = new MIRRelationshipProjection();
		}

		diagram.addPresentationElement(pres);
		pres.addSubjectModelObject(element);

		// When an edge carries several FontStyle or LineStyle entries, the later ones overwrite
		// the earlier values.
		Iterator it = edge.getStyles().iterator();
		while (it.hasNext()) {
			Style style = (Style) it.next();

			if (style instanceof FontStyle) {
				FontStyle font = (FontStyle) style;

				pres.setFontColor(font.getFontColor());
				pres.setFontSize(font.getFontHeight());
				pres.setFontName(font.getFontName());
				pres.setBold(font.isBold());
				pres.setItalic(font.isItalic());
				pres.setStrike(font.isStrikeThrough());
				pres.setUnderline(font.isUnderline());
			}

			if (style instanceof LineStyle) {
				LineStyle lineStyle = (LineStyle) style;
				pres.setLineColor(lineStyle.getLineColor());
			}
		}

		// allocate bend points and set the location based on the bend points
		Node sourceView = (Node) edge.getSource();
		MIRProjection sourceMIRView = (MIRProjection) mappingIBMtoMIR.get(sourceView);
		RelativeBendpoints bendpoints = (RelativeBendpoints) edge.getBendpoints();

		// For type 17 the bend points are split at a middle point tmp2: points1, drawn by the
		// first member end's projection, runs from tmp2 toward the last bend point, points2, drawn
		// by the second, runs from tmp2 back to the first, and the relationship's own presentation
		// is placed at tmp2.
		if ((bendpoints != null) && (element.getElementType() == 17)) {
			java.util.List bPoints = bendpoints.getPoints();
			ArrayList points1 = new ArrayList();
			ArrayList points2 = new ArrayList();
			// get source relative point
			Point2D tmp1 = null, tmp2 = null;
			RelativeBendpoint point1;

			// Two points: tmp2 is their midpoint, repeated at the start of each list. Example:
			// converted points (100,40) and (300,80) give tmp2 (200,60), points1 =
			// (200,60),(200,60),(300,80) and points2 = (200,60),(200,60),(100,40).
			if (bPoints.size() == 2) {
				point1 = (RelativeBendpoint) bPoints.get(0);
				RelativeBendpoint point1a = (RelativeBendpoint) bPoints.get(1);
				tmp1 = convertBendPoint(point1, sourceMIRView);
				Point2D tmp2a = convertBendPoint(point1a, sourceMIRView);
				tmp2 = new Point2D((tmp1.getX() + tmp2a.getX()) / 2, (tmp1.getY() + tmp2a.getY()) / 2);
				points1.add(tmp2);
				points1.add(tmp2);
				points1.add(tmp2a);
				points2.add(tmp2);
				points2.add(tmp2);
				points2.add(tmp1);
			} else if (bPoints.size() == 3) {
				point1 = (RelativeBendpoint) bPoints.get(0);
				RelativeBendpoint point1a = (RelativeBendpoint) bPoints.get(1);
				RelativeBendpoint point1b = (RelativeBendpoint) bPoints.get(2);
				tmp1 = convertBendPoint(point1, sourceMIRView);
				Point2D tmp2a = convertBendPoint(point1a, sourceMIRView);
				Point2D tmp2b = convertBendPoint(point1b, sourceMIRView);

				tmp2 = tmp2a;
				points1.add(tmp2);
				points1.add(tmp2a);
				points1.add(tmp2b);
				points2.add(tmp2);
				points2.add(tmp2a);
				points2.add(tmp1);
			} else if (bPoints.size() == 4) {
				point1 = (RelativeBendpoint) bPoints.get(0);
				RelativeBendpoint point1a = (RelativeBendpoint) bPoints.get(1);
				RelativeBendpoint point1b = (RelativeBendpoint) bPoints.get(2);
				RelativeBendpoint point1c = (RelativeBendpoint) bPoints.get(3);
				tmp1 = convertBendPoint(point1, sourceMIRView);
				Point2D tmp2a = convertBendPoint(point1a, sourceMIRView);
				Point2D tmp2b = convertBendPoint(point1b, sourceMIRView);
				Point2D tmp2c = convertBendPoint(point1c, sourceMIRView);
				tmp2 = new Point2D((tmp2a.getX() + tmp2b.getX()) / 2, (tmp2a.getY() + tmp2b.getY()) / 2);
				points1.add(tmp2);
				points1.add(tmp2b);
				points1.add(tmp2c);
				points2.add(tmp2);
				points2.add(tmp2a);
				points2.add(tmp1);
			} else if (bPoints.size() == 5 && edge.getSource() == edge.getTarget()) {
				point1 = (RelativeBendpoint) bPoints.get(0);
				RelativeBendpoint point1a = (RelativeBendpoint) bPoints.get(1);
				RelativeBendpoint point1b = (RelativeBendpoint) bPoints.get(2);
				RelativeBendpoint point1c = (RelativeBendpoint) bPoints.get(3);
				RelativeBendpoint point1d = (RelativeBendpoint) bPoints.get(4);
				tmp1 = convertBendPoint(point1, sourceMIRView);
				Point2D tmp2a = convertBendPoint(point1a, sourceMIRView);
				Point2D tmp2b = convertBendPoint(point1b, sourceMIRView);
				Point2D tmp2c = convertBendPoint(point1c, sourceMIRView);
				Point2D tmp2d = convertBendPoint(point1d, sourceMIRView);
				tmp2 = new Point2D((tmp2b.getX() + tmp2c.getX()) / 2, (tmp2b.getY() + tmp2c.getY()) / 2);
				((ArrayList) points1).add(tmp2);
				((ArrayList) points1).add(tmp2c);
				((ArrayList) points1).add(tmp2d);
				((ArrayList) points2).add(tmp2);
				((ArrayList) points2).add(tmp2b);
				((ArrayList) points2).add(tmp2a);
				((ArrayList) points2).add(tmp1);
			} else if (bPoints.size() >= 5) {
				point1 = (RelativeBendpoint) bPoints.get(0);
				RelativeBendpoint point1a = (RelativeBendpoint) bPoints.get(1);
				RelativeBendpoint point1b = (RelativeBendpoint) bPoints.get(2);
				RelativeBendpoint point1c = (RelativeBendpoint) bPoints.get(3);
				RelativeBendpoint point1d = (RelativeBendpoint) bPoints.get(bPoints.size() - 1);
				tmp1 = convertBendPoint(point1, sourceMIRView);
				Point2D tmp2a = convertBendPoint(point1a, sourceMIRView);
				Point2D tmp2b = convertBendPoint(point1b, sourceMIRView);
				Point2D tmp2c = convertBendPoint(point1c, sourceMIRView);
				Point2D tmp2d = convertBendPoint(point1d, sourceMIRView);
				tmp2 = new Point2D((tmp2b.getX() + tmp2c.getX()) / 2, (tmp2b.getY() + tmp2c.getY()) / 2);
				points1.add(tmp2);
				points1.add(tmp2c);
				points1.add(tmp2d);
				points2.add(tmp2);
				points2.add(tmp2b);
				points2.add(tmp2a);
				points2.add(tmp1);
			} else if (bPoints.size() < 2) {
			}

			pres1.setLinePoints(Point2D.encodeLinePoints(points1));
			pres2.setLinePoints(Point2D.encodeLinePoints(points2));

			if (tmp2 != null) {
				pres.setX(tmp2.getX());
				pres.setY(tmp2.getY());
			}
		}

		// For type 16 the presentation is placed at the second to last bend point; with fewer than
		// two points no location is set.
		if ((bendpoints != null) && (element.getElementType() == 16)) {
			java.util.List bPoints = bendpoints.getPoints();

			if (bPoints.size() >= 2) {
				RelativeBendpoint point = (RelativeBendpoint) bPoints.get(bPoints.size() - 2);
				Point2D tmp = convertBendPoint(point, sourceMIRView);
				pres.setX(tmp.getX());
				pres.setY(tmp.getY());
			}
		}

		// Types 40 and 41 are placed the same way, at the second to last bend point converted
		// against the source projection.
		if ((bendpoints != null) && ((element.getElementType() == 41)
				|| (element.getElementType() == 40))) {
			java.util.List bPoints = bendpoints.getPoints();

			if (bPoints.size() >= 2) {
				RelativeBendpoint point = (RelativeBendpoint) bPoints.get(bPoints.size() - 2);
				Point2D tmp = convertBendPoint(point, sourceMIRView);
				pres.setX(tmp.getX());
				pres.setY(tmp.getY());
			}
		}
	}

	private void importDiagramNode(Node node, MIRClassDiagram diagram, MIRModelElement element) {
		// Creates one MIRProjection for the element on this diagram and records node to projection
		// in mappingIBMtoMIR, which edges and note attachments later use to find their ends.
		// Bounds are turned into a scaled, even size and a center point.
		diagram.addModelElement(element);

		// now import the projection
		MIRProjection projection = new MIRProjection();
		diagram.addPresentationElement(projection);
		projection.addSubjectModelObject(element);
		mappingIBMtoMIR.put(node, projection);

		LayoutConstraint layout = node.getLayoutConstraint();

		if ((layout != null) && (layout instanceof Bounds)) {
			Bounds bounds = (Bounds) layout;
			int width = bounds.getWidth();

			// A width of -1 means the size was not stored; it is estimated from the bend points of
			// the edges attached to the node.
			if (width == -1) {
				width = importDiagramNodeWidth(node);
			}

			// Widths below 300, including an estimate of 0 for a node without edges, fall back to
			// 2350 before scaling, which gives 2350 / 6 = 391, rounded down to the even 390.
			if (width < 300) {
				width = 2350;
			}

			width = scaleX(width);
			// Forcing an even value keeps width / 2 exact when the center is computed below; for
			// example 391 becomes 390, while a stored width of 1200 scales to 200 and stays.
			width = (width / 2) * 2; // force to be even;
			projection.setWidth(width);

			int height = bounds.getHeight();

			if (height == -1) {
				height = importDiagramNodeHeight(node);
			}

			// Same rule as for width: heights below 300 become 1350, which scales by 9 to 150.
			if (height < 300) {
				height = 1350;
			}

			height = scaleY(height);
			height = (height / 2) * 2; // force to be even;
			projection.setHeight(height);

			// MIR coordinates are centers, not corners: a node at x 600 with scaled width 200 gets
			// 600 / 6 + 200 / 2 = 200.
			int x = bounds.getX();
			x = scaleX(x);
			projection.setX(x + (width / 2));

			int y = bounds.getY();

			y = scaleY(y);
			projection.setY(y + (height / 2));
		}

		// Later styles of the same kind overwrite earlier values; fill color is copied only for
		// nodes, not for edges.
		Iterator it = node.getStyles().iterator();

		while (it.hasNext()) {
			Style style = (Style) it.next();

			if (style instanceof FontStyle) {
				FontStyle font = (FontStyle) style;

				projection.setFontColor(font.getFontColor());
				projection.setFontSize(font.getFontHeight());
				projection.setFontName(font.getFontName());
				projection.setBold(font.isBold());
				projection.setItalic(font.isItalic());
				projection.setStrike(font.isStrikeThrough());
				projection.setUnderline(font.isUnderline());
			}

			if (style instanceof FillStyle) {
				FillStyle fillStyle = (FillStyle) style;
				projection.setBackgroundColor(fillStyle.getFillColor());
			}

			if (style instanceof LineStyle) {
				LineStyle lineStyle = (LineStyle) style;
				projection.setLineColor(lineStyle.getLineColor());
			}
		}
	}

	/**
	 * Divisors from notation coordinates to MIR coordinates; being public static fields, they are
	 * shared by all instances and any change affects every later import. Integer division
	 * truncates, so 599 / 6 gives 99.
	 */
	public static int X_FACTOR = 6;
	public static int Y_FACTOR = 9;
	private int scaleX(int val) {
		return val / X_FACTOR;
	}

	private int scaleY(int val) {
		return val / Y_FACTOR;
	}
        
	/**
	 * Turns a relative bend point into an absolute MIR point by scaling its source offset and
	 * adding the source projection's center. Example: offset (120, 90) from a projection centered
	 * at (200, 150) gives (220, 160). The target offsets are not used.
	 */
	private Point2D convertBendPoint(RelativeBendpoint point, MIRProjection sourceMIRView) {
		// set the endpoints
		Point2D tmp1 = new Point2D(scaleX(point.getSourceX()) + sourceMIRView.getX(),
				scaleY(point.getSourceY()) + sourceMIRView.getY());
		return tmp1;
	}

	/**
	 * Estimates a node height as twice the largest vertical offset at which an attached edge meets
	 * it: the first bend point's source offset for outgoing edges and the last bend point's target
	 * offset for incoming ones. Example: offsets -200 and 150 give max(400, 300) = 400. With no
	 * edges it returns 0. Each attached edge is expected to carry RelativeBendpoints with at least
	 * one point.
	 */
	private int importDiagramNodeHeight(Node node) {
		int height = 0;
		Iterator it = node.getSourceEdges().iterator();

		while (it.hasNext()) {
			Edge edge = (Edge) it.next();
			RelativeBendpoints bendpoints = (RelativeBendpoints) edge.getBendpoints();
			java.util.List bPoints = bendpoints.getPoints();
			RelativeBendpoint firstPoint = (RelativeBendpoint) bPoints.get(0);
			int tmp = Math.abs(firstPoint.getSourceY() * 2);

			if (tmp > height) {
				height = tmp;
			}
		}

		it = node.getTargetEdges().iterator();

		while (it.hasNext()) {
			Edge edge = (Edge) it.next();
			RelativeBendpoints bendpoints = (RelativeBendpoints) edge.getBendpoints();
			java.util.List bPoints = bendpoints.getPoints();
			RelativeBendpoint lastPoint = (RelativeBendpoint) bPoints.get(bPoints.size() - 1);
			int tmp = Math.abs(lastPoint.getTargetY() * 2);

			if (tmp > height) {
				height = tmp;
			}
		}

		return height;
	}

	/**
	 * Horizontal counterpart of importDiagramNodeHeight, taking twice the largest absolute X
	 * offset over the same bend points, or 0 when the node has no edges.
	 */
	private int importDiagramNodeWidth(Node node) {
		int width = 0;
		Iterator it = node.getSourceEdges().iterator();

		while (it.hasNext()) {
			Edge edge = (Edge) it.next();
			RelativeBendpoints bendpoints = (RelativeBendpoints) edge.getBendpoints();
			java.util.List bPoints = bendpoints.getPoints();
			RelativeBendpoint firstPoint = (RelativeBendpoint) bPoints.get(0);
			int tmp = Math.abs(firstPoint.getSourceX() * 2);

			if (tmp > width) {
				width = tmp;
			}
		}

		it = node.getTargetEdges().iterator();

		while (it.hasNext()) {
			Edge edge = (Edge) it.next();
			RelativeBendpoints bendpoints = (RelativeBendpoints) edge.getBendpoints();
			java.util.List bPoints = bendpoints.getPoints();
			RelativeBendpoint lastPoint = (RelativeBendpoint) bPoints.get(bPoints.size() - 1);
			int tmp = Math.abs(lastPoint.getTargetX() * 2);

			if (tmp > width) {
				width = tmp;
			}
		}

		return width;
	}

	/**
	 * Returns the first MIRProjection of the element that belongs to this diagram, or null; other
	 * presentation kinds and projections on other diagrams are skipped.
	 */
	private MIRProjection findDiagramProjection(MIRClassDiagram diagram, MIRModelObject element) {

		for (Iterator it = element.getPresentationPresentationElementIterator(); it.hasNext();) {
			MIRPresentationElement pres = (MIRPresentationElement) it.next();

			if ((pres.getDiagram() == diagram) && (pres instanceof MIRProjection)) {
				return (MIRProjection) pres;
			}
		}

		return null;
	}

	/**
	 * Copies the name, stereotype and description shared by all imported elements. Only the first
	 * applied stereotype and the body of the first owned comment are taken; when there is none,
	 * stereotype or description is left unset. The name is copied as it is.
	 */
	private void setCommon(MIRModelObject object, org.eclipse.uml2.NamedElement element) {
		Iterator it = element.getAppliedStereotypes().iterator();
		Stereotype stereotype = null;

		if (it.hasNext()) {
			stereotype = (Stereotype) it.next();
		}

		if (stereotype != null) {
			String name = stereotype.getName();
			object.setStereotype(name);
		}

		EList comments = element.getOwnedComments();

		if (comments.size() > 0) {
			Comment comment = (Comment) comments.get(0);
			String description = comment.getBody();
			object.setDescription(description);
		}

		object.setName(element.getName());
	}

	/**
	 * Creates a note for a diagram node and records node to note, so importDiagram and note
	 * attachment edges find the same note; its text is the description of the node's ShapeStyle,
	 * the last one winning if there are several.
	 */
	private MIRNote importNote(Node node) {
		MIRNote note = new MIRNote();
		mappingIBMtoMIR.put(node, note);
		Iterator it = node.getStyles().iterator();

		while (it.hasNext()) {
			Style style = (Style) it.next();

			if (style instanceof ShapeStyle) {
				ShapeStyle shapeStyle = (ShapeStyle) style;
				String description = shapeStyle.getDescription();
				note.setValue(description);
			}
		}

		return note;
	}

	private void importDiagrams(org.eclipse.uml2.Package pkg) {
		// Diagrams are stored in the package's "uml2.diagrams" annotation. Subpackages are
		// visited even when it is missing.
		EAnnotation annotation = pkg.getEAnnotation("uml2.diagrams");

		if (annotation == null) {
			System.out.println("no diagram found.");
		}

		// importPackage has already mapped every package, so diagrams are added to the matching
		// MIR package.
		MIRDesignPackage mirPkg = (MIRDesignPackage) mappingIBMtoMIR.get(pkg);

		java.util.List list = (annotation == null) ? Collections.EMPTY_LIST : annotation.getContents();
		for (Iterator it = list.iterator(); it.hasNext();) {
			EObject eobject = (EObject) it.next();

			if (!(eobject instanceof Diagram)) {
				continue;
			}

			Diagram diagram = (Diagram) eobject;

			// Only class and freeform diagrams are imported; diagrams of any other type are
			// skipped.
			if (diagram.getType().equals("Class") || diagram.getType().equals("Freeform")) {
				importDiagram(diagram, mirPkg);
			}
		}

		EList packages = pkg.getOwnedMembers();

		for (int i = 0; i < packages.size(); i++) {
			PackageableElement element = (PackageableElement) packages.get(i);

			if (element instanceof org.eclipse.uml2.Package) {
				org.eclipse.uml2.Package subpkg = (org.eclipse.uml2.Package) element;
				importDiagrams(subpkg);
			}
		}
	}

	/**
	 * Builds one MIRClassDiagram from a notation diagram in two passes, nodes first and then
	 * edges, because edges look up their end nodes' projections and notes in mappingIBMtoMIR. The
	 * finished diagram is added to mirPkg at the end.
	 */
	private void importDiagram(Diagram diagram, MIRDesignPackage mirPkg) {
		MIRClassDiagram classDiagram = new MIRClassDiagram();
		classDiagram.setName(diagram.getName());

		Iterator it = diagram.getChildren().iterator();

		while (it.hasNext()) {
			Node node = (Node) it.next();
			EObject element = node.getElement();

			// Only classes and interfaces that importClassifier mapped get a projection; a
			// classifier filtered out by isClassOrInterface has no MIRClass and is skipped.
			if ((element != null) && (element instanceof org.eclipse.uml2.Class || element instanceof Interface)) {
				MIRClass mirClass = (MIRClass) mappingIBMtoMIR.get(element);

				if (mirClass != null) {
					importDiagramNode(node, classDiagram, mirClass);
				}
			} else if (node.getType().compareTo("Note") == 0) {
				MIRNote mirNote = (MIRNote) mappingIBMtoMIR.get(node);
				if (mirNote == null) {
					mirNote = importNote(node);
				}

				EList edges = node.getSourceEdges();
				EList edges1 = node.getTargetEdges();

				if ((edges.size() == 0) && (edges1.size() == 0)) {
					mirPkg.addNote(mirNote);
				}
			}
		}

		it = diagram.getEdges().iterator();

		while (it.hasNext()) {
			Edge edge = (Edge) it.next();
			EObject element = edge.getElement();

			// Each relationship edge is drawn only if its relationship was mapped earlier:
			// associations whose ends all passed the class check, generalizations and
			// implementations of imported classes, and dependencies created by
			// processRelationships.
			if ((element != null) && (element instanceof org.eclipse.uml2.Association)) {
				MIRAssociation mirAssociation = (MIRAssociation) mappingIBMtoMIR
						.get((org.eclipse.uml2.Association) element);

				if (mirAssociation != null) {
					importDiagramEdge(edge, classDiagram, mirAssociation);
				}
			} else if ((element != null) && (element instanceof org.eclipse.uml2.Generalization)) {
				MIRGeneralization mirGeneralization = (MIRGeneralization) mappingIBMtoMIR
						.get((org.eclipse.uml2.Generalization) element);

				if (mirGeneralization != null) {
					importDiagramEdge(edge, classDiagram, mirGeneralization);
				}
			} else if ((element != null) && (element instanceof org.eclipse.uml2.Realization)) {
				MIRModelElement mirRealization = (MIRModelElement) mappingIBMtoMIR
						.get((org.eclipse.uml2.Realization) element);

				if (mirRealization != null) {
					importDiagramEdge(edge, classDiagram, mirRealization);
				}
			} else if ((element != null) && (element instanceof org.eclipse.uml2.Implementation)) {
				MIRRealization mirRealization = (MIRRealization) mappingIBMtoMIR
						.get((org.eclipse.uml2.Implementation) element);

				if (mirRealization != null) {
					importDiagramEdge(edge, classDiagram, mirRealization);
				}
			} else if ((element != null) && (element instanceof org.eclipse.uml2.Dependency)) {
				MIRDependency mirDependency = (MIRDependency) mappingIBMtoMIR
						.get((org.eclipse.uml2.Dependency) element);
				if (mirDependency != null) {
					importDiagramEdge(edge, classDiagram, mirDependency);
				}
			} else if ((edge.getType().compareTo("line") == 0) || (edge.getType().compareTo("NoteAttachment") == 0)) {
				View source = edge.getSource();
				View target = edge.getTarget();

				if ((source == null) || (target == null) || !(source instanceof Node) || !(target instanceof Node)) {
					continue;
				}

				MIRObject mirSource = mappingIBMtoMIR.get(source);
				MIRObject mirTarget = mappingIBMtoMIR.get(target);

				if ((mirSource != null) && (mirTarget != null)) {
					// make the note the source and the projection the target
					if ((mirTarget.getElementType() == 1) && (mirSource.getElementType() == 62)) {
						MIRObject temp = mirSource;
						mirSource = mirTarget;
						mirTarget = temp;
					}

					// The object of type 1 is treated as the note and the one of type 62 as the
					// projection; a copy of the note goes onto the element the projection shows,
					// and links between other kinds of objects are ignored.
					if ((mirSource.getElementType() == 1)
							&& (mirTarget.getElementType() == 62)) {
						MIRModelObject att = ((MIRProjection) mirTarget).getSubjectModelObject();
						att.addNote(new MIRNote((MIRNote) mirSource));
					}
				}
			}
		}

		mirPkg.addDiagram(classDiagram);
	}

	//
	// ---------------------------------------------------------------------------------------------------------
	// Associations
	// ---------------------------------------------------------------------------------------------------------

	private MIRAssociation importAssociation(org.eclipse.uml2.Association mirAssociation) {
		// Returns the association already created for this UML association or creates one named
		// after it; its roles are added later by processRelationships.
		MIRAssociation association = (MIRAssociation) mappingIBMtoMIR.get(mirAssociation);

		if (association == null) {
			association = new MIRAssociation();
			association.setName(mirAssociation.getName());
			mappingIBMtoMIR.put(mirAssociation, association);
		}

		return association;
	}

	private MIRAssociationRole importAssociationRole(org.eclipse.uml2.Property mirProperty) {
		// Returns the cached role for this property or creates it with visibility, static flag,
		// multiplicity, ordering and the recorded aggregation kind; the cache makes repeated calls
		// for the same property yield one role.
		MIRAssociationRole associationRole = (MIRAssociationRole) mappingIBMtoMIR.get(mirProperty);

		if (associationRole == null) {
			associationRole = new MIRAssociationRole();
			setCommon(associationRole, mirProperty);

			associationRole.setCppStatic(mirProperty.isStatic());

			byte scope = visibilityMapping(mirProperty.getVisibility().getValue());
			associationRole.setCppScope(scope);

			int lower = mirProperty.getLower();
			int upper = mirProperty.getUpper();

			// Ends owned by the association itself are flagged as source and an unlimited upper
			// bound is treated as 1 for them; ends owned by a class keep the unlimited value.
			if (mirProperty.getOwner() instanceof Association) {
				associationRole.setSource(true);

				if (upper < 0) {
					upper = 1;
				}
			} else {
				associationRole.setSource(false);
			}

			// Remaining negative bounds become CARD_N; for example a class owned end 0..* ends up
			// with lower 0 and upper CARD_N.
			if (upper < 0) {
				upper = MIRBridgeLib.CARD_N;
			}

			if (lower < 0) {
				lower = MIRBridgeLib.CARD_N;
			}

			// A lower bound above the upper bound is lowered to it, so lower 3 with upper 2
			// becomes 2..2.
			if (upper < lower) {
				lower = upper;
			}

			associationRole.setMultiplicity(MIRBridgeLib.buildMultiplicity(lower, upper));
			associationRole.setOrdered(mirProperty.isOrdered());

			// The aggregation kind is stored aside rather than on the role; processRelationships
			// reads it to set aggregation on the association.
			AggregationKind kind = mirProperty.getAggregation();
			mappingIBMtoMIR.put(mirProperty, associationRole);
			mappingAssociationAggregationRole.put(associationRole, kind);
		}

		return associationRole;
	}

	//
	// ---------------------------------------------------------------------------------------------------------
	// Classes / Interfaces
	// ---------------------------------------------------------------------------------------------------------

	private MIRAttribute importAttribute(Property property) throws MIRException {
		// Builds an attribute with default value, derived, static and visibility flags; importType
		// yields the undefined base type for a missing type and null for kinds it does not import,
		// in which case the attribute gets no type.
		MIRAttribute attribute = new MIRAttribute();
		setCommon(attribute, property);
		attribute.setInitialValue(property.getDefault());
		attribute.setCppDerived(property.isDerived());
		attribute.setCppStatic(property.isStatic());

		byte scope = visibilityMapping(property.getVisibility().getValue());
		attribute.setCppScope(scope);
		MIRType type = importType(property.getType());

		if (type != null) {
			attribute.addType(type);
		}

		return attribute;
	}

	private MIROperation importOperation(Operation operation) throws MIRException {
		// Builds an operation with return type, abstract flag, concurrency, visibility, static
		// flag and arguments. The abstract flag sets both the abstract and the virtual property; a
		// missing return type becomes the undefined base type.
		MIROperation mirOperation = new MIROperation();
		setCommon(mirOperation, operation);
		mirOperation.addReturnType(importType(operation.getType()));
		mirOperation.setCppAbstract(operation.isAbstract());

		byte concurrency = concurrencyMapping(operation.getConcurrency().getValue());
		mirOperation.setCppConcurrency(concurrency);

		byte scope = visibilityMapping(operation.getVisibility().getValue());
		mirOperation.setCppScope(scope);
		mirOperation.setCppStatic(operation.isStatic());
		mirOperation.setCppVirtual(operation.isAbstract());
		short position = 0;

		// Arguments are numbered 0, 1, 2 in the order the operation lists its owned parameters.
		for (Iterator it = operation.getOwnedParameters().iterator(); it.hasNext();) {
			Parameter parameter = (Parameter) it.next();
			MIRArgument argument = new MIRArgument();
			setCommon(argument, parameter);
			argument.setDefaultValue(parameter.getDefault());
			argument.setPosition(position++);
			mirOperation.addArgument(argument);
			argument.addType(importType(parameter.getType()));
		}

		return mirOperation;
	}

	/**
	 * Returns one shared MIRBaseType per logical name, creating it and adding it to the model on
	 * first request. Data type and physical name keep the name passed in, so the first caller for
	 * a given logical name decides them.
	 */
	private MIRBaseType getBaseType(String baseName) {
		String logicalName = MIRBaseTypeList.getLogicalName(baseName);
		MIRBaseType base = baseTypes.get(logicalName);

		if (base == null) {
			base = new MIRBaseType();
			base.setName(logicalName);
			base.setDataType(baseName);
			base.setPhysicalName(baseName);
			model.addType(base);
			baseTypes.put(logicalName, base);
		}

		return base;
	}

	private MIRDerivedType importEnumeration(org.eclipse.uml2.Enumeration enumeration) {
		// Imports an enumeration once as a derived type based on the undefined base type; each
		// literal's name is used both as the value's name and as its value.
		MIRDerivedType derivedType = (MIRDerivedType) mappingIBMtoMIR.get(enumeration);

		if (derivedType == null) {
			derivedType = new MIRDerivedType();
			setCommon(derivedType, enumeration);

			EList literals = enumeration.getOwnedLiterals();
			for (int i = 0; i < literals.size(); i++) {
				EnumerationLiteral literal = (EnumerationLiteral) literals.get(i);
				MIRTypeValue value = new MIRTypeValue();
				value.setName(literal.getName());
				value.setValue(literal.getName());
				derivedType.addTypeValue(value);
			}

			derivedType.addDerivedFromConcreteType(getBaseType("undefined"));

			// defaults to user defined unless its parent
			// is UML2
			Element owner = enumeration.getOwner();

			if ((owner instanceof NamedElement) && ((NamedElement) owner).getName().equals("UML2")) {
				derivedType.setUserDefined(false);
			} else {
				derivedType.setUserDefined(true);
			}

			// Registering the type here lets importType and importPackage reach the same derived
			// type without adding it to the model twice.
			mappingIBMtoMIR.put(enumeration, derivedType);
			model.addType(derivedType);
		}

		return derivedType;
	}

	/**
	 * Resolves a UML type to a MIR type: null gives the undefined base type, a class or interface
	 * gives its cached MIRClassType, a primitive goes through importPrimitiveType, an enumeration
	 * through importEnumeration, and anything else gives null.
	 */
	private MIRType importType(org.eclipse.uml2.Type type) throws MIRException {
		if (type == null) {
			return getBaseType("undefined");
		}

		if ((type instanceof org.eclipse.uml2.Class) || (type instanceof Interface)) {
			MIRClassType mirType = (mirClassTypes.get(type));

			if (mirType == null) {
				mirType = new MIRClassType();
				setCommon(mirType, type);
				mirType.addModel(model);
				mirClassTypes.put(type, (MIRClassType) mirType);
			}

			// When no MIRClass exists yet for the type, the link is recorded in
			// mirUnAssociatedClassTypes and made later by associateClassType.
			MIRClass mirClass = (MIRClass) mappingIBMtoMIR.get(type);
			if (mirClass != null) {
				mirType.addAssociatedClass(mirClass);
			} else {
				mirUnAssociatedClassTypes.put(mirType, type);
			}

			return (MIRType) mirType;
		}

		if (type instanceof org.eclipse.uml2.PrimitiveType) {
			return importPrimitiveType((org.eclipse.uml2.PrimitiveType) type);
		}

		// any other kind of type is not imported
		if (!(type instanceof org.eclipse.uml2.Enumeration)) {
			return null;
		}

		return importEnumeration((org.eclipse.uml2.Enumeration) type);
	}

	/**
	 * Runs once after importPackage has visited the whole model and links each deferred class type
	 * to its MIRClass; types whose classifier was never imported stay unlinked.
	 */
	private void associateClassType() {

		for (java.util.Enumeration e = mirUnAssociatedClassTypes.keys(); e.hasMoreElements();) {
			MIRClassType mirType = (MIRClassType) e.nextElement();
			org.eclipse.uml2.Type type = mirUnAssociatedClassTypes.get(mirType);

			MIRClass mirClass = (MIRClass) mappingIBMtoMIR.get(type);
			if (mirClass != null) {
				mirType.addAssociatedClass(mirClass);
			}
		}
	}

	/**
	 * Creates a MIRClass with its attributes and operations and creates placeholder generalization
	 * and realization objects; the links between classes are wired later by processRelationships.
	 */
	private MIRClass importClassifier(org.eclipse.uml2.Classifier classifier) throws MIRException {
		MIRClass mirClass = new MIRClass();
		setCommon(mirClass, classifier);

		// The class is mapped before its features are imported, so an attribute, parameter or
		// return value typed by this same class already finds its MIRClass in importType.
		mappingIBMtoMIR.put(classifier, mirClass);

		// Interfaces get class type code 9, every other classifier 10.
		if (classifier instanceof org.eclipse.uml2.Interface) {
			mirClass.setCppClassType((byte) 9);
		} else {
			mirClass.setCppClassType((byte) 10);
		}

		mirClass.setCppPersistent(false);
		mirClass.setCppAbstract(classifier.isAbstract());
		// only properties that do not come from an association
		// are imported as attributes
		byte attributePosition = 0;

		for (Iterator it = classifier.getAttributes().iterator(); it.hasNext();) {
			Property attr = (Property) it.next();

			if (attr.getAssociation() == null) {
				MIRAttribute mirattr = importAttribute(attr);
				// Positions count 0, 1, 2 over imported attributes only, so skipped association
				// ends leave no gaps.
				mirattr.setPosition(attributePosition++);
				mirClass.addFeature(mirattr);
			}
		}

		EList operations;

		if (classifier instanceof org.eclipse.uml2.Class) {
			operations = ((org.eclipse.uml2.Class) classifier).getOwnedOperations();
		} else {
			operations = ((Interface) classifier).getOwnedOperations();
		}

		byte opPosition = 0;

		for (Iterator it = operations.iterator(); it.hasNext();) {
			Operation op = (Operation) it.next();
			MIROperation mirOperation = importOperation(op);
			// Operations are numbered separately from attributes, starting again at 0.
			mirOperation.setPosition(opPosition++);
			mirClass.addOperation(mirOperation);
		}

		// create the generalizations; their roles are set in processRelationships
		for (Iterator iter = classifier.getGeneralizations().iterator(); iter.hasNext();) {
			org.eclipse.uml2.Generalization generalization = (org.eclipse.uml2.Generalization) iter.next();
			MIRGeneralization mirGeneralization = (MIRGeneralization) mappingIBMtoMIR.get(generalization);

			// An existing generalization from the mapping is reused, so a generalization seen
			// twice keeps one MIR object.
			if (mirGeneralization == null) {
				mirGeneralization = new MIRGeneralization();
			}

			mappingIBMtoMIR.put(generalization, mirGeneralization);
		}

		// Only classes have implementations here; each becomes a MIRRealization carrying the
		// common data, and its classes are set in processRelationships.
		if (classifier instanceof org.eclipse.uml2.Class) {
			for (Iterator iter = ((org.eclipse.uml2.Class) classifier).getImplementations().iterator(); iter
					.hasNext();) {
				Implementation implementation = (Implementation) iter.next();
				MIRRealization mirGeneralization = (MIRRealization) mappingIBMtoMIR.get(implementation);
				if (mirGeneralization == null) {
					mirGeneralization = new MIRRealization();
					setCommon(mirGeneralization, implementation);
				}

				mappingIBMtoMIR.put(implementation, mirGeneralization);
			}
		}
		return mirClass;
	}

	//
	// ---------------------------------------------------------------------------------------------------------
	// Packages
	// ---------------------------------------------------------------------------------------------------------

	private MIRDesignPackage importPackage(org.eclipse.uml2.Package pkg) throws MIRException {
		// Recursively mirrors the package tree: creates a user defined MIR package, maps it, and
		// imports its subpackages, classes and interfaces, qualifying associations, primitive
		// types and enumerations.
		MIRDesignPackage mirPackage = new MIRDesignPackage();
		setCommon(mirPackage, pkg);
		mirPackage.setUserDefined(true);
		mappingIBMtoMIR.put(pkg, mirPackage);

		EList packages = pkg.getOwnedMembers();

		for (int i = 0; i < packages.size(); i++) {
			PackageableElement element = (PackageableElement) packages.get(i);

			if (element instanceof org.eclipse.uml2.Package) {
				org.eclipse.uml2.Package subpkg = (org.eclipse.uml2.Package) element;
				// Subpackages are imported depth first and then attached to this package as their
				// namespace.
				importPackage(subpkg).addNamespace(mirPackage);
			} else if (isClassOrInterface(element)) {
				Classifier classifier = (Classifier) element;

				mirPackage.addNamespaceElement(importClassifier(classifier));
			} else if (element instanceof org.eclipse.uml2.Association) {
				// only import an association if all its roles are
				// traversable to classes
				org.eclipse.uml2.Association assoc = (org.eclipse.uml2.Association) element;
				EList roles = assoc.getMemberEnds();

				// An association with no member ends passes this check and is imported without
				// roles.
				boolean usedByConcept = true;

				for (int j = 0; j < roles.size(); j++) {
					Property role = (Property) roles.get(j);
					Type type = role.getType();

					if (!isClassOrInterface(type)) {
						usedByConcept = false;
						break;
					}
				}

				if (usedByConcept) {
					// Roles are created before the association so that processRelationships finds
					// both in mappingIBMtoMIR.
					for (int j = 0; j < roles.size(); j++) {
						Property role = (Property) roles.get(j);
						importAssociationRole(role);
					}
					mirPackage.addNamespaceElement(importAssociation(assoc));
				}
			} else if (element instanceof org.eclipse.uml2.PrimitiveType) {
				org.eclipse.uml2.PrimitiveType type = (org.eclipse.uml2.PrimitiveType) element;
				importPrimitiveType(type);
			} else if (element instanceof org.eclipse.uml2.Enumeration) {
				org.eclipse.uml2.Enumeration enumeration = (org.eclipse.uml2.Enumeration) element;
				importEnumeration(enumeration);
			}
		}

		return mirPackage;
	}

	/**
	 * True only for plain classes and interfaces; null gives false because instanceof fails, and
	 * every subtype listed below is rejected even though it is a class.
	 */
	private boolean isClassOrInterface(Element element) {
		if (!(element instanceof org.eclipse.uml2.Class) && !(element instanceof Interface)) {
			return false;
		}

		// filter out:
		// * Activity
		// * AssociationClass
		// * Behavior
		// * Component
		// * Device
		// * ExecutionEnvironment
		// * Interaction
		// * ProtocolStateMachine
		// * StateMachine
		// * Stereotype
		// * Node
		return !((element instanceof Activity) || (element instanceof AssociationClass)
				|| (element instanceof Behavior) || (element instanceof Component) || (element instanceof Device)
				|| (element instanceof ExecutionEnvironment) || (element instanceof Interaction)
				|| (element instanceof ProtocolStateMachine) || (element instanceof StateMachine)
				|| (element instanceof Stereotype) || (element instanceof org.eclipse.uml2.Node));
	}

	/**
	 * Converts a primitive type's name through the data type converter, which is created once on
	 * first use; a null type is looked up under the empty name.
	 */
	private String mapPrimitiveType(PrimitiveType childMetaType) throws MIRException {
		if (dataTypeConverter == null) {
			MIRDataStoreVersion version = new MIRDataStoreVersion("IBM RATIONAL SOFTWARE ARCHITECT.LOGICAL", 6, 0, 0);
			dataTypeConverter = new MIRDataTypeConverter(version, "IBM RATIONAL SOFTWARE ARCHITECT");
		}

		String iName = (childMetaType == null ? "" : childMetaType.getName());

		return (dataTypeConverter.getImportTypeName(iName));
	}

	/**
	 * Imports a primitive type once. Types owned by an element named "UML2" become base types
	 * carrying the converted data type, named "undefined" when the converter has no match; all
	 * others become user defined derived types based on the undefined base type.
	 */
	private MIRType importPrimitiveType(PrimitiveType type) throws MIRException {
		// ensure we do not add duplicate types
		MIRType mirType = (MIRType) mappingIBMtoMIR.get(type);

		if (mirType == null) {
			Element owner = type.getOwner();
			// built in primitive type
			if ((owner instanceof NamedElement) && ((NamedElement) owner).getName().equals("UML2")) {
				mirType = new MIRBaseType();

				String mirTypeName = mapPrimitiveType(type);

				if (MIRBaseTypeList.isMIRUndefined(mirTypeName)) {
					mirType.setName("undefined");
				} else {
					setCommon(mirType, type);
					((MIRBaseType) mirType).setDataType(mirTypeName);
				}

				mappingIBMtoMIR.put(type, mirType);
				model.addType(mirType);
			} else {
				mirType = new MIRDerivedType();
				setCommon(mirType, type);
				((MIRDerivedType) mirType).setUserDefined(true);
				((MIRDerivedType) mirType).addDerivedFromConcreteType(getBaseType("undefined"));
				mappingIBMtoMIR.put(type, mirType);
				model.addType(mirType);
			}
		}

		return mirType;
	}

	//
	// ---------------------------------------------------------------------------------------------------------
	// Model
	// ---------------------------------------------------------------------------------------------------------

	private void importUMLModel(Model xmlModel) throws MIRException {
		// Runs the import passes in the order their lookups need: packages and classes, then
		// deferred class types, then relationships, then diagrams.
		MBI_RSA.STS_PROCESSING_CLASSES.log(logger);
		MIRDesignPackage modelpackage = importPackage(xmlModel);
		// importPackage marks every package user defined; only the root package is reset
		// afterwards.
		modelpackage.setUserDefined(false);
		model.addDesignPackage(modelpackage);
		setCommon(model, xmlModel);
		mirRootPackage = modelpackage;
		// Must follow importPackage so that every MIRClass already exists.
		associateClassType();
		MBI_RSA.STS_PROCESSING_RELATIONSHIPS.log(logger);
		// Needs the roles, generalizations and realizations made by importPackage, and creates the
		// dependencies that importDiagrams then draws.
		processRelationships(xmlModel);
		MBI_RSA.STS_PROCESSING_DIAGRAMS.log(logger);
		importDiagrams(xmlModel);
	}

	/**
	 * Second pass over the package tree that links the objects created by importPackage:
	 * association roles to classes and associations, dependencies between classes, generalization
	 * roles, realization classes and the positions of association ends.
	 */
	private void processRelationships(org.eclipse.uml2.Package pkg) {
		EList packages = pkg.getOwnedMembers();

		for (int i = 0; i < packages.size(); i++) {
			PackageableElement element = (PackageableElement) packages.get(i);
			if (element instanceof org.eclipse.uml2.Association) {
				org.eclipse.uml2.Association assoc = (org.eclipse.uml2.Association) element;
				MIRAssociation asso = (MIRAssociation) mappingIBMtoMIR.get(assoc);

				EList roles = assoc.getMemberEnds();

				for (int j = 0; j < roles.size(); j++) {
					Property role = (Property) roles.get(j);
					MIRAssociationRole mirRole = (MIRAssociationRole) mappingIBMtoMIR.get(role);

					if (mirRole != null) {
						Type type = role.getType();

						if (isClassOrInterface(type)) {
							Object o = mappingIBMtoMIR.get(type);
							if (o != null) {
								mirRole.addAssociatedClass((MIRClass) o);
							}
						}

						if (asso != null) {
							AggregationKind kind = mappingAssociationAggregationRole.get(mirRole);

							// A single composite end is enough to mark the whole association as an
							// aggregation.
							if ((kind != null) && (kind.getValue() == AggregationKind.COMPOSITE)) {
								asso.setAggregation(true);
							}

							asso.addAssociationRole(mirRole);
						} else {
							System.out.println("null point to association role");
						}
					}
				}
			} else if (element instanceof org.eclipse.uml2.Dependency) {
				org.eclipse.uml2.Dependency dependency = (org.eclipse.uml2.Dependency) element;
				// Only the first client and the first supplier are used, and both must map to
				// imported classes; otherwise no MIR dependency is created.
				Iterator iterator = dependency.getClients().iterator();

				if (iterator.hasNext()) {
					Object client = mappingIBMtoMIR.get(iterator.next());

					if (client instanceof MIRClass) {
						MIRClass mirClient = (MIRClass) client;
						iterator = dependency.getSuppliers().iterator();

						if (iterator.hasNext()) {
							Object supplier = mappingIBMtoMIR.get(iterator.next());

							if (supplier instanceof MIRClass) {
								MIRClass mirSupplier = (MIRClass) supplier;
								MIRDependency mirDependency = new MIRDependency();
								setCommon(mirDependency, dependency);

								// The dependency is placed in the MIR package of the UML package
								// that owns it, falling back to the root package.
								MIRDesignPackage modelpackage = (MIRDesignPackage) mappingIBMtoMIR.get(pkg);

								if (mirSupplier != null) {
									mirDependency.addClientClass(mirClient);
									mirDependency.addSupplierClass(mirSupplier);

									if (modelpackage != null) {
										mirDependency.addNamespace(modelpackage);
									} else {
										mirDependency.addNamespace(mirRootPackage);
									}

									mappingIBMtoMIR.put(dependency, mirDependency);
								}
							}
						}
					}
				}
			} else if (isClassOrInterface(element)) {
				EList list;

				if (element instanceof org.eclipse.uml2.Class) {
					list = ((org.eclipse.uml2.Class) element).getGeneralizations();
				} else {
					list = ((Interface) element).getGeneralizations();
				}

				for (Iterator iter = list.iterator(); iter.hasNext();) {
					org.eclipse.uml2.Generalization generalization = (org.eclipse.uml2.Generalization) iter.next();
					MIRGeneralization mirGeneralization = (MIRGeneralization) mappingIBMtoMIR.get(generalization);

					if (mirGeneralization != null) {
						MIRDesignPackage modelpackage = (MIRDesignPackage) mappingIBMtoMIR.get(pkg);

						if (modelpackage != null) {
							mirGeneralization.addNamespace(modelpackage);
						} else {
							mirGeneralization.addNamespace(mirRootPackage);
						}

						// The owning class becomes the subtype and the generalization's general
						// classifier the supertype.
						MIRBridgeLib.getSubtypeGeneralizationRole(mirGeneralization,
								((MIRClass) mappingIBMtoMIR.get(element)), true);
						MIRBridgeLib.getSupertypeGeneralizationRole(mirGeneralization,
								((MIRClass) mappingIBMtoMIR.get(generalization.getGeneral())), true);
					}
				}

				if (element instanceof org.eclipse.uml2.Class) {
					for (Iterator iter = ((org.eclipse.uml2.Class) element).getImplementations().iterator(); iter
							.hasNext();) {
						Implementation realization = (Implementation) iter.next();
						MIRRealization mirRealization = (MIRRealization) mappingIBMtoMIR.get(realization);

						if (mirRealization != null) {
							MIRDesignPackage modelpackage = (MIRDesignPackage) mappingIBMtoMIR.get(pkg);
							MIRClass realizationClass = (MIRClass) mappingIBMtoMIR.get(element);

							// Only the first supplier is used; it becomes the specification class
							// and the owning class the realization class.
							for (Iterator suppliers = realization.getSuppliers().iterator(); suppliers.hasNext();) {
								MIRClass specificationClass = (MIRClass) mappingIBMtoMIR.get(suppliers.next());

								mirRealization.addSpecificationClass(specificationClass);
								mirRealization.addRealizationClass(realizationClass);

								if (modelpackage != null) {
									mirRealization.addNamespace(modelpackage);
								} else {
									mirRealization.addNamespace(mirRootPackage);
								}

								mappingIBMtoMIR.put(realization, mirRealization);
								break;
							}
						}
					}
				}

					// Association ends held as attributes get positions 0, 1, 2 in attribute
					// order; ordinary attributes do not advance this counter.
					byte orderedPosition = 0;
					Iterator it;

					if (element instanceof org.eclipse.uml2.Class) {
						it = ((org.eclipse.uml2.Class) element).getAttributes().iterator();
					} else {
						it = ((Interface) element).getAttributes().iterator();
					}

					for (; it.hasNext();) {
						Property attr = (Property) it.next();

						if (attr.getAssociation() != null) {
							MIRAssociationRole mirRole = (MIRAssociationRole) mappingIBMtoMIR.get(attr);

							if (mirRole != null) {
								mirRole.setPosition(orderedPosition++);
							}
						}
					}
			}
		}

		// Recursion here follows nested packages, matching the package tree walked by
		// importPackage.
		EList subpackages = pkg.getNestedPackages();

		for (int i = 0; i < subpackages.size(); i++) {
			org.eclipse.uml2.Package subpkg = (org.eclipse.uml2.Package) subpackages.get(i);
			processRelationships(subpkg);
		}
	}

	/**
	 * Points the three pathmap URIs to folders under the given root; URI_MAP is a static map, so
	 * the mapping lasts for the whole JVM and is replaced on each call.
	 */
	private void registerPathmaps(URI resourceURI) {
		URIConverter.URI_MAP.put(URI.createURI("pathmap://UML2_LIBRARIES/"),
				resourceURI.appendSegment("libraries").appendSegment(""));
		URIConverter.URI_MAP.put(URI.createURI("pathmap://UML2_METAMODELS/"),
				resourceURI.appendSegment("metamodels").appendSegment(""));
		URIConverter.URI_MAP.put(URI.createURI("pathmap://UML2_PROFILES/"),
				resourceURI.appendSegment("profiles").appendSegment(""));
	}

	/**
	 * Registers the UML2 resource factory in the global registry for .uml2 and .emx files, so
	 * getResource can parse both extensions.
	 */
	private void registerExtensions() {
		Map eMap = Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap();
		eMap.put("uml2", UML2Resource.Factory.INSTANCE);
		eMap.put("emx", UML2Resource.Factory.INSTANCE);
	}

	/**
	 * Registers the Ecore and UML2 namespaces in this resource set's registry so the loaded
	 * document's references to them resolve.
	 */
	private void registerPackages(ResourceSet rset) {
		Map pMap = rset.getPackageRegistry();
		pMap.put(EcorePackage.eNS_URI, EcorePackage.eINSTANCE);
		pMap.put("http://www.eclipse.org/uml2/1.0.0/UML", UML2Package.eINSTANCE);
		pMap.put("http://www.eclipse.org/uml2/1.0.0/UML", UML2Package.eINSTANCE);
	}

	/**
	 * Loads the file into an EMF resource, creates the target model named after the file, and
	 * returns the resource's first root object if it is a Model, else null. A failed load is
	 * logged and the IOException rethrown.
	 */
	private Model loadModel(String thisFileName) throws IOException {
		File modelFile = new File(thisFileName);
		URI resourceURI = URI.createFileURI(modelFile.getAbsolutePath());
		// Create a resource set to directly load this model
		ResourceSet rSet = new ResourceSetImpl();

		// Find the installation path
		String path = installPath + "/radrsm_shared/eclipse/plugins/org.eclipse.uml2.resources_1.0.1";
		// The resulting URI is "file:/" followed by the path under installPath.
		URI resourcesURI = URI.createURI("file:/" + path + "/");

		MBI_RSA.STS_LOADING_RESOURCE.log(logger, path);

		// Register the URIs mapping
		registerPathmaps(resourcesURI);

		// Register the required packages
		registerPackages(rSet);

		// Register the resource factory with the EMX file extension
		registerExtensions();

		model = new MIRStoreModel();
		UML2Resource umlResource;
		try {
			MBI_RSA.STS_LOADING_FILE.log(logger, thisFileName);
			// The registrations above must come first, since getResource with true loads the
			// document immediately.
			umlResource = (UML2Resource) rSet.getResource(resourceURI, true);
			umlResource.load(Collections.EMPTY_MAP);
		} catch (IOException exc) {
			MBI_RSA.ERR_FILE_CANNOT_OPEN.log(logger, thisFileName);
			throw exc;
		}

		model = new MIRStoreModel();
		String mirModelName;

		// get the model name
		mirModelName = new File(thisFileName).getName();
		// The name drops a trailing .emx, or .uml2 when there was no .emx: "Orders.emx" gives
		// "Orders" with physical name "ORDERS", while "Orders.xmi" keeps its full name.
		String mirModelName2 = mirModelName.replaceFirst("\\.emx$", "");

		// be sure to handle models with the .uml2 extension
		if (mirModelName2.equals(mirModelName)) {
			mirModelName2 = mirModelName2.replaceFirst("\\.uml2$", "");
		}

		mirModelName = mirModelName2;
		model.setName(mirModelName);
		model.setPhysicalName(mirModelName.toUpperCase());
		model.setDesignLevel((byte) 1);

		org.eclipse.uml2.Model d = null;
		EList list = umlResource.getContents();

		// Only the first root object is checked; an empty resource or another root type returns
		// null, and importRSAModel then skips the content import.
		if (list.size() > 0) {
			if (list.get(0) instanceof org.eclipse.uml2.Model) {
				d = (org.eclipse.uml2.Model) list.get(0);
			}
		}

		return d;
	}

	/**
	 * Initializes the UML2 and notation package metadata; it must run before loading so the
	 * document's types can be resolved.
	 */
	private void initAPI() {
		// initialize the api
		UML2PackageImpl.init();
		UmlnotationPackageImpl.init();
	}

	/**
	 * Entry point: loads the file, imports its content when it has a Model root, and records the
	 * file as metadata origin with format EMX. Without a Model root the result carries only the
	 * name and the origin.
	 */
	public MIRStoreModel importRSAModel(String filename, String installPath) throws Exception {
		initAPI();
		this.installPath = installPath;
		Model d = loadModel(filename);

		if (d != null) {
			importUMLModel(d);
		}

		// add the metadata origin
		MIRMetadataOrigin mirMetadataOrigin = new MIRMetadataOrigin();
		mirMetadataOrigin.setFormatName("EMX");
		mirMetadataOrigin.setFormatVersion("");
		mirMetadataOrigin.setSource(filename);
		model.addMetadataOrigin(mirMetadataOrigin);
		MBI_RSA.STS_PROCESSING_DATATYPES.log(logger);
		return model;
	}

	/**
	 * Only checks that the UML2 and notation packages can be initialized; an exception from
	 * initAPI propagates, otherwise it returns true.
	 */
	public boolean test() {
		initAPI();
		return true;
	}

	public static void main(String[] args) {
	}
}
