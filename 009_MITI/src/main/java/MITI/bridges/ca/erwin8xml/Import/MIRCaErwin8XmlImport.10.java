package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAssociation;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {

	private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

	/**
	 * Holds a theme's XML node. A null themeNode is tolerated by getGraphicalOption.
	 */
	private class ERWINTheme {
		public MIRDOMElement themeNode = null;

		public ERWINTheme(MIRDOMElement paramThemeNode) {
			this.themeNode = paramThemeNode;
		}
	}

	/**
	 * Projections created during import, collected in creation order.
	 */
	private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<MIRPresentationElement>(15);

	private class LineSegment {

		private LineSegment previousSegment = null;
		private LineSegment nextSegment = null;
		private Point2D sourcePoint = null;
		private int offset = 0;
		private int length = 0;
		private int xLength = 0;
		private int yLength = 0;

		/**
		 * Builds the whole chain recursively from paramIndex, one node per point, so recursion
		 * depth equals the point count.
		 */
		protected LineSegment(ArrayList<Point2D> paramPointArray, LineSegment paramPreviousSegment, int paramLength, int paramIndex) {

			if ((paramPointArray != null) && (paramPointArray.size() >= paramIndex)) {

				previousSegment = paramPreviousSegment;
				sourcePoint = paramPointArray.get(paramIndex);

				if (previousSegment != null) {
					xLength = Math.abs(sourcePoint.getX() - previousSegment.sourcePoint.getX());
					yLength = Math.abs(sourcePoint.getY() - previousSegment.sourcePoint.getY());
				}
				// Cumulative Manhattan distance from the first point to this one, so the last
				// segment holds the whole line length.
				length = paramLength + xLength + yLength;

				if (paramPointArray.size() > ++paramIndex)
					nextSegment = new LineSegment(paramPointArray, this, length, paramIndex);
			}
		}

		private int getMaxLength() {
			return nextSegment == null ? length : nextSegment.getMaxLength();
		}

		protected Point2D getVerbPhraseCoordinate(int paramOffset, int paramScatterX, int paramScatterY) {

			// Walks forward to the first point whose offset reaches the requested one. An offset
			// of 0 or less resolves to the first point. Above every offset (over 1000) the result
			// is null.
			if (offset >= paramOffset) {

				int newX = 0;
				int newY = 0;

				if (previousSegment == null) {
					newX = sourcePoint.getX() + paramScatterX;
					newY = sourcePoint.getY() + paramScatterY;

				} else {

					// Distance from the previous point, in the same units as length. Example:
					// total 100, offset 500 gives 50; with previousSegment.length 30 the label
					// sits 20 along this segment. The segment is stepped along X whenever it has
					// any X extent, otherwise along Y.
					int newLength = paramOffset * getMaxLength() / 1000 - previousSegment.length;
					if (xLength != 0) {
						int multiplier = sourcePoint.getX() < previousSegment.sourcePoint.getX() ? -1 : 1;
						newX = previousSegment.sourcePoint.getX() + newLength * multiplier + paramScatterX;
						newY = previousSegment.sourcePoint.getY() + paramScatterY;

					} else {
						int multiplier = sourcePoint.getY() < previousSegment.sourcePoint.getY() ? -1 : 1;
						newX = previousSegment.sourcePoint.getX() + paramScatterX;
						newY = previousSegment.sourcePoint.getY() + newLength * multiplier + paramScatterY;
					}
				}
				return new Point2D(newX, newY);
			}

			return nextSegment != null ? nextSegment.getVerbPhraseCoordinate(paramOffset, paramScatterX, paramScatterY) : null;
		}
	}

	private void setVerbPhrasesCoordinates(MIRDOMElement paramRelationshipXMLNode, MIRRelationshipProjection paramChildToParentRole, MIRRelationshipProjection paramParentToChildRole, ArrayList<Point2D> paramPointArray) {

		if ((paramChildToParentRole == null) || (paramParentToChildRole == null) || (paramPointArray == null))
			return;

		List<LineSegment> segments = new ArrayList<LineSegment>();
		LineSegment currentSegment = new LineSegment(paramPointArray, null, 0, 0);
		while (currentSegment != null) {
			segments.add(currentSegment);
			currentSegment = currentSegment.nextSegment;
		}

		// offsets are expressed in thousandths of the whole line length
		for (int i = segments.size() - 1; i >= 0; --i) {
			currentSegment = segments.get(i);
			if (i == segments.size() - 1)
				currentSegment.offset = 1000;
			else
				currentSegment.offset = currentSegment.length * currentSegment.nextSegment.offset / ((currentSegment.nextSegment.length != 0) ? currentSegment.nextSegment.length : 1);
		}

		currentSegment = segments.get(0);

		if (currentSegment != null) {
			{
				String offset = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Parent_To_Child_Offset);
				String point = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Parent_To_Child_Point);

				int scatterOffset = 0;
				int scatterX = 0;
				int scatterY = 0;

				if (!offset.isEmpty()) {
					// Scanner reads whitespace-separated integers and throws if the text holds
					// fewer or non-numeric tokens.
					Scanner scanner = new Scanner(offset);
					scatterOffset = scanner.nextInt();
					scanner.close();
				}

				if (!point.isEmpty()) {
					Scanner scanner = new Scanner(point);
					scatterX = scanner.nextInt();
					scatterY = scanner.nextInt();
					scanner.close();
				}

				// Role coordinates are left unchanged unless at least one of the two properties is
				// present.
				if (!offset.isEmpty() || !point.isEmpty()) {
					Point2D resultPoint = currentSegment.getVerbPhraseCoordinate(scatterOffset, scatterX, scatterY);
					if (resultPoint != null) {
						paramParentToChildRole.setX(resultPoint.getX());
						paramParentToChildRole.setY(resultPoint.getY());
					}
				}
			}

			{
				String offset = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Child_To_Parent_Offset);
				String point = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Relationship_Child_To_Parent_Point);

				int scatterOffset = 0;
				int scatterX = 0;
				int scatterY = 0;

				if (!offset.isEmpty()) {
					Scanner scanner = new Scanner(offset);
					scatterOffset = scanner.nextInt();
					scanner.close();
				}

				if (!point.isEmpty()) {
					Scanner scanner = new Scanner(point);
					scatterX = scanner.nextInt();
					scatterY = scanner.nextInt();
					scanner.close();
				}

				if (!offset.isEmpty() || !point.isEmpty()) {
					Point2D resultPoint = currentSegment.getVerbPhraseCoordinate(scatterOffset, scatterX, scatterY);
					if (resultPoint != null) {
						paramChildToParentRole.setX(resultPoint.getX());
						paramChildToParentRole.setY(resultPoint.getY());
					}
				}
			}
		}
	}

	private void getPoint2D(MIRDOMElement paramRelationshipXMLNode, MIRPresentationElement paramParentElement, MIRPresentationElement paramChildElement, ArrayList<Point2D> paramPointArray) {

		if ((paramParentElement == null) || (paramChildElement == null))
			return;

		String pac = null;

		int parentConnectorX = 0;
		int parentConnectorY = 0;
		int childConnectorX = 0;
		int childConnectorY = 0;

		pac = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Parent_Connector_Point);
		if (!pac.isEmpty()) {
			Scanner scanner = new Scanner(pac);
			parentConnectorX = scanner.nextInt();
			parentConnectorY = scanner.nextInt();
			scanner.close();
		}

		// Connector values are thousandths of half the element size, so ±1000 lands half a width
		// or height from getX()/getY(). Example: width 200 and connector 500 give X + 50.
		int parentX = parentConnectorX * paramParentElement.getWidth() / 2 / 1000 + paramParentElement.getX();
		int parentY = parentConnectorY * paramParentElement.getHeight() / 2 / 1000 + paramParentElement.getY();
		// Only element type 62 is cast to MIRProjection to read its auto-size flag.
		boolean parentAutoSize = paramParentElement.getElementType() == 62 && ((MIRProjection) paramParentElement).getAutoSize();

		pac = getXMLProperty(paramRelationshipXMLNode, MD.e_EMX_Child_Connector_Point);
		if (!pac.isEmpty()) {
			Scanner scanner = new Scanner(pac);
			childConnectorX = scanner.nextInt();
			childConnectorY = scanner.nextInt();
			scanner.close();
		}

		int childX = childConnectorX * paramChildElement.getWidth() / 2 / 1000 + paramChildElement.getX();
		int childY = childConnectorY * paramChildElement.getHeight() / 2 / 1000 + paramChildElement.getY();
		boolean childAutoSize = paramChildElement.getElementType() == 62 && ((MIRProjection) paramChildElement).getAutoSize();

		int pointX = 0;
		int pointY = 0;
		ArrayList<Point2D> tmp_point_array = new ArrayList<Point2D>();

		MIRDOMElement childXMLNode = paramRelationshipXMLNode.getFirstElement(MD.e_EMX_Bend_Points_Array);
		if ((childXMLNode != null) && !(getATT(childXMLNode, MD.a_NullValue)).equals("Y")) {

			int bendPointCount = childXMLNode.getElementCount(MD.e_EMX_Bend_Points);
			for (int i = 0; i < bendPointCount; i++) {

				String value = childXMLNode.getElement(MD.e_EMX_Bend_Points, i).getValue();
				if (!value.isEmpty()) {
					Scanner scanner = new Scanner(value);
					pointX = scanner.nextInt();
					pointY = scanner.nextInt();
					scanner.close();
				}
				pointX = ScaleX(pointX);
				pointY = ScaleY(pointY);

				if (i == 0) {
					boolean parentFixedX = Math.abs(parentConnectorX) == 1000;
					boolean parentFixedY = Math.abs(parentConnectorY) == 1000;
					boolean lineIsVertical = Math.abs(pointY - parentY) < Math.abs(pointX - parentX);

					// A connector at ±1000 on X sits on a side edge. An auto-sized parent pulls
					// the bend point level with the connector. Otherwise the connector moves to
					// the bend point's Y.
					if (parentFixedX) {
						if (parentAutoSize) {
							if (!parentFixedY || lineIsVertical)
								pointY = parentY;
						} else
							parentY = pointY;
					}

					if (parentFixedY) {
						if (parentAutoSize) {
							// When both axes are at ±1000 on an auto-sized parent, lineIsVertical
							// picks exactly one coordinate to snap, here and above.
							if (!parentFixedX || !lineIsVertical)
								pointX = parentX;
						} else
							parentX = pointX;
					}
				}

				// Same rule for the child end. With a single bend point, both end adjustments
				// apply to that one point.
				if (i == bendPointCount - 1) {
					boolean chidlFixedX = Math.abs(childConnectorX) == 1000;
					boolean childFixedY = Math.abs(childConnectorY) == 1000;
					boolean lineIsVertical = Math.abs(pointY - childY) < Math.abs(pointX - childX);

					if (chidlFixedX) {
						if (childAutoSize) {
							if (!childFixedY || lineIsVertical)
								pointY = childY;
						} else
							childY = pointY;
					}

					if (childFixedY) {
						if (childAutoSize) {
							if (!chidlFixedX || !lineIsVertical)
								pointX = childX;
						} else
							childX = pointX;
					}
				}
				tmp_point_array.add(new Point2D(pointX, pointY));

			}
			// A single bend point is duplicated so there are always two middle points, as in the
			// no-bend-point branch. An empty bend array adds none, and then only the two connector
			// points are produced.
			if (bendPointCount == 1) {
				tmp_point_array.add(new Point2D(pointX, pointY));
			}

		} else {
			// With no usable bend points, the line passes twice through the midpoint of the two
			// connectors.
			int tmpX, tmpY;
			tmpX = (parentX + childX) / 2;
			tmpY = (parentY + childY) / 2;
			tmp_point_array.add(new Point2D(tmpX, tmpY));
			tmp_point_array.add(new Point2D(tmpX, tmpY));
		}
		// Points are appended in parent, bend, child order. The caller's list is not cleared
		// first.
		paramPointArray.add(new Point2D(parentX, parentY));

		for (int i = 0; i < tmp_point_array.size(); i++)
			paramPointArray.add(tmp_point_array.get(i));

		tmp_point_array.clear();

		paramPointArray.add(new Point2D(childX, childY));
	}

	private void importRelationshipGraphicalInfo(MIRClassDiagram paramPresentationDiagram, MIRDOMElement paramRelationshipXMLNode, MIRModelObject paramRelationship, int paramDisplayOptions) throws MIRException {
		String id = getId(paramRelationshipXMLNode.getParent()) + getNativeIdSuffix(paramPresentationDiagram);

		MIRRelationshipProjection relshipProjection = null;
		// A generalization role with a supertype gets a projection not registered under id. All
		// other relationships get one created by createObject under the relationship's parent id
		// plus the diagram suffix.
		if (paramRelationship.getElementType() == 155 && (((MIRGeneralizationRole) paramRelationship).getSupertypeOfGeneralization() != null))
			relshipProjection = new MIRRelationshipProjection();
		else
			relshipProjection = (MIRRelationshipProjection) createObject((short) 63, id);

		paramPresentationDiagram.addPresentationElement(relshipProjection);
		paramRelationship.addPresentationPresentationElement(relshipProjection);
		getObjectUserData(relshipProjection).propsNode = paramRelationshipXMLNode;
		relshipProjection.setDisplayOptions(paramDisplayOptions);
		
		if (paramRelationship.getElementType() == 17) {
			MIRAssociationRole parentToChildRole = null;
			MIRAssociationRole childToParentRole = null;
			MIRRelationshipProjection pTCRelshipProjection = null;
			MIRRelationshipProjection cTPRelshipProjection = null;
			MIRAssociation relationship = (MIRAssociation) paramRelationship;

			connectToDiagram(relationship, paramPresentationDiagram);
			importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);
			{
				parentToChildRole = MIRBridgeLib.findSourceRole(relationship);
				childToParentRole = MIRBridgeLib.findReverseRole(parentToChildRole);

				// Each association role gets its own projection, tracked in guiObjects alongside
				// the others.
				pTCRelshipProjection = new MIRRelationshipProjection();
				paramPresentationDiagram.addPresentationElement(pTCRelshipProjection);
				parentToChildRole.addPresentationPresentationElement(pTCRelshipProjection);
				guiObjects.add(pTCRelshipProjection);

				cTPRelshipProjection = new MIRRelationshipProjection();
				paramPresentationDiagram.addPresentationElement(cTPRelshipProjection);
				childToParentRole.addPresentationPresentationElement(cTPRelshipProjection);
				guiObjects.add(cTPRelshipProjection);

				prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
			}
		} else if (paramRelationship.getElementType() == 27) {
			MIRSQLViewAssociation relationship = (MIRSQLViewAssociation) paramRelationship;
			importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);

			connectToDiagram(relationship, paramPresentationDiagram);

			guiObjects.add(relshipProjection);

			prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
		} else if (paramRelationship.getElementType() == 155) {
			// Font and color come from the generalization's own projection on this diagram. If it
			// has none there, none are imported.
			MIRGeneralization sc = ((MIRGeneralizationRole) paramRelationship).getSupertypeOfGeneralization();
			if (sc != null) {
				MIRProjection sc_custom_line = (MIRProjection) MIRBridgeLib.getPresentationElement(sc, paramPresentationDiagram);
				if (sc_custom_line != null)
					importFontAndColor(relshipProjection, paramPresentationDiagram, getObjectUserData(sc_custom_line).propsNode);
			} else
				importFontAndColor(relshipProjection, paramPresentationDiagram, paramRelationshipXMLNode);

			guiObjects.add(relshipProjection);

			prepareBendPoints(relshipProjection, paramRelationshipXMLNode, paramPresentationDiagram);
		}
	}

	/**
	 * Lookup order: role property, then relationship property on the node, then the same two in
	 * the theme's props. Returns "" when none is set.
	 */
	private String getGraphicalOption(MIRDOMElement paramXMLNode, ERWINTheme paramTheme, String paramRoleXMLProperty, String paramRelationshipXMLProperty) {
		String returnValue = getXMLProperty(paramXMLNode, paramRoleXMLProperty);

		if (!returnValue.isEmpty())
			return returnValue;

		returnValue = getXMLProperty(paramXMLNode, paramRelationshipXMLProperty);
		if (!returnValue.isEmpty())
			return returnValue;

		if (paramTheme != null && paramTheme.themeNode != null) {
			MIRDOMElement themeProps = paramTheme.themeNode.getFirstElement(MD.e_EMX_ThemeProps);
			if (themeProps != null) {
				returnValue = getXMLProperty(themeProps, paramRoleXMLProperty);
				if (returnValue.isEmpty())
					returnValue = getXMLProperty(themeProps, paramRelationshipXMLProperty);

				if (!returnValue.isEmpty())
					return returnValue;
			}
		}
		return "";
	}

}
