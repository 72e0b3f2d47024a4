package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.SortedSet;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
  /**
   * Shared tag-name table for the MDD_9 dialect. Every element and attribute lookup in this class
   * goes through it.
   */
  private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

  private class ERWINTheme {
    public MIRDOMElement themeNode;

    public ERWINTheme(MIRDOMElement pe) {
      themeNode = pe;
    }
  }

  private MIRStoreModel model = null;


  private void computeClassifierSize(MIRProjection proj, MIRDOMElement tp, byte designLevel) {
    // The physical level prefers the classifier comment for the definition text. Other levels, or
    // an empty comment, use the description.
    boolean useComment = designLevel == 2;
    MIRClassifier classifier = (MIRClassifier) proj.getSubjectModelObject();
    // Element type 25 marks views, which take the view fonts instead of the entity fonts.
    boolean isView = classifier.getElementType() == 25;
    if (!checkDesignLevel(classifier, designLevel)) {
      return;
    }
    int DPI = 96;
    // extra width taken by the attribute indicator icons
    int numIndicators = proj.hasDisplayOption(16777216) ? 16 : 0;
    int fontHeight = MIRGraphicsLib.getFontHeightPixel(proj, DPI);
    // Padding grows with the font and the border. Example: fontHeight 16 and line size 1 give padY
    // 5 and padX 6.
    int padY = fontHeight / 4 + proj.getLineSize();
    int padX = fontHeight / 3 + proj.getLineSize();
    int tHigh = 0;
    int tWide = 0;
    int nWide = 0;
    int typeWide = 0;
    int sWide = 0;
    int dWide = 0;
    int fkWide = 0;
    int akWide = 0;
    String qname = "";
    // Option 1024 prefixes the package name. A missing or empty package name adds nothing.
    if (proj.hasDisplayOption(1024)) {
      MIRDataPackage p = classifier.getDataPackage();
      if (p != null && !p.getName().isEmpty()) {
        qname = p.getName() + ".";
      }
    }
    String s_name = qname + getName(classifier, designLevel);
    tHigh = fontHeight;
    tWide = MIRGraphicsLib.getTextWidth(s_name, proj, false, DPI) + padX;

    ERWINTheme tp2 = getTheme((MIRClassDiagram) proj.getDiagram(), proj);
    if (proj.hasDisplayOption(28)) {
      MIRProjection entityAttrFont;
      MIRProjection entityFKAttrFont;

      if (isView) {
        entityAttrFont = getViewOwnedAttributeFont(tp, tp2);
      } else {
        entityAttrFont = getEntityOwnedAttributeFont(tp, tp2);
      }
      entityFKAttrFont = getEntityFKAttributeFont(tp, tp2);
      boolean key = false;
      boolean entityKey = false;
      // Attributes hidden by design level, duplicates, and FKs when option 4096 is set add neither
      // height nor width.
      for (MIRFeature a : (SortedSet<MIRFeature>) (SortedSet) classifier.getFeatures()) {
        if (isDuplicateFeature(a) || !checkDesignLevel(a, designLevel) ||
          (proj.hasDisplayOption(4096) && MIRRelationalLib.isFk(a))
        ) {
          continue;
        }
        // Counted attributes: all of them under option 16, PK, AK or FK ones under option 8, and
        // PK ones only under option 4.
        if (proj.hasDisplayOption(16) ||
          (proj.hasDisplayOption(8) &&
            (MIRRelationalLib.isPk(a) || MIRRelationalLib.isAk(a) || MIRRelationalLib.isFk(a))
          ) ||
          (proj.hasDisplayOption(4) &&
            MIRRelationalLib.isPk(a)
          )) {
          // key records a shown PK and entityKey a shown non-PK attribute. They decide the blank
          // lines for empty compartments below.
          key |= MIRRelationalLib.isPk(a);
          entityKey |= !MIRRelationalLib.isPk(a);

          MIRProjection af = entityAttrFont;
          if (MIRRelationalLib.isFk(a)) {
            af = entityFKAttrFont;
          }
          // Height
          tHigh += MIRGraphicsLib.getFontHeightPixel(af, DPI);

          // With option 2048, each column keeps its own widest entry and the box width is their
          // sum. Otherwise the widest full display string wins.
          if (proj.hasDisplayOption(2048)) {
              MIRType type = a.getType();

              nWide = Math.max(nWide, MIRGraphicsLib.getTextWidth(getName(a, designLevel), af, true, DPI));
              if (proj.hasDisplayOption(1048576)) {
                dWide = Math.max(dWide, MIRGraphicsLib.getTextWidth(getDatatype(a, designLevel), af, true, DPI));
              }
              if (proj.hasDisplayOption(2097152)) {
                typeWide = Math.max(typeWide, MIRGraphicsLib.getTextWidth(getName(type, designLevel), af, true, DPI));
              }
              if (proj.hasDisplayOption(4194304)) {
                sWide = Math.max(sWide, MIRGraphicsLib.getTextWidth(MIRRelationalLib.getOptional(a), af, true, DPI));
              }
              if (proj.hasDisplayOption(8388608) && MIRRelationalLib.isFk(a)) {
                fkWide = Math.max(fkWide, MIRGraphicsLib.getTextWidth(MIRGraphicsLib.getFkIndicator(proj, a), af, true, DPI));
              }
              if (proj.hasDisplayOption(33554432) && MIRRelationalLib.isAk(a)) {
                akWide = Math.max(akWide, MIRGraphicsLib.getTextWidth(MIRGraphicsLib.getAkIndicator(proj, a, ","), af, true, DPI));
              }
          } else {
            String s33 = getDisplayName(proj, a, designLevel);
            tWide = Math.max(tWide, MIRGraphicsLib.getTextWidth(s33, af, true, DPI) +
              numIndicators + padX + padX);
          }
        }
      }
      // Example: name 80, datatype 60, indicators 16 and padX 6 give at least 80 + 60 + 16 + 12 =
      // 168.
      if (proj.hasDisplayOption(2048)) {
        tWide = Math.max(tWide, nWide + dWide + typeWide + sWide + fkWide + akWide + numIndicators + padX + padX);
      }
      // Spacing for the non-key compartment
      if (proj.hasDisplayOption(24)) {
        if (!entityKey) {
          // Add blank line if there are no non-key attributes
          tHigh += MIRGraphicsLib.getFontHeightPixel(entityAttrFont, DPI);
        }
        tHigh += padY + padY;
      }
      // add the height of an empty key compartment
      if (proj.hasDisplayOption(4)) {
        if (!key) {
          // Add blank line if there are no PK
          tHigh += MIRGraphicsLib.getFontHeightPixel(entityAttrFont, DPI);
        }
        tHigh += padY + padY;
      }
    } else {
      if (proj.hasDisplayOption(2)) {
        MIRProjection nameFont;
        if (isView) {
          nameFont = getViewDefinitionFont(tp, tp2);
        } else {
          nameFont = getEntityDefinitionFont(tp, tp2);
        }

        String defstr;
        if (useComment && !classifier.getComment().isEmpty()) {
          defstr = classifier.getComment().replace("\r", "").trim();
        } else {
          defstr = classifier.getDescription().replace("\r", "").trim();
        }
        // An empty definition is measured as ".", so the loop still counts one line and the box
        // keeps one line of height.
        if (defstr.isEmpty()) {
          defstr = ".";
        }

        int tT = 0;
        int wrapDex = 0;
        int spaceDex = 0;
        int lineWidth = 1;
        int numLines = 0;
        // Wraps the definition as it is drawn. A line ends at the maximum definition length, at a
        // newline or at the last character, and each line's measured width can widen the box.
        // lineWidth counts the characters from tT through cnum inclusive.
        for (int cnum = 0; cnum < defstr.length(); cnum++) {
          char c = defstr.charAt(cnum);
          if (lineWidth == proj.getDiagram().getMaxDefinitionLength() || cnum == defstr.length() - 1 || (c == '\n')) {
            // When the break falls inside a word, the line is cut back to the last whitespace
            // after the line start, and scanning resumes just after it. Example with a limit of 10
            // on "hello world foo": at index 9 the line is cut to "hello" (5 chars), and the next
            // line starts at index 6.
            if (!Character.isWhitespace(c) && cnum != defstr.length() - 1 && spaceDex > tT) {
              lineWidth = spaceDex - tT;
              cnum = spaceDex;
            }
            int w = MIRGraphicsLib.getTextWidth(defstr.substring(tT, tT + lineWidth), nameFont, true, DPI) + padX + padX;
            if (w > tWide) {
              tWide = w;
            }
            numLines++;
            tT = wrapDex = cnum + 1;
            lineWidth = 0;
          }
          if (Character.isWhitespace(c)) {
            spaceDex = cnum;
          }
          lineWidth++;
        }
        // Example: a 16 px font over 3 lines with padY 5 adds 48 + 10 = 58 px.
        tHigh += (int) Math.ceil(MIRGraphicsLib.getFontHeightPixel(nameFont, DPI) * numLines) + padY + padY;
      } else {
        tHigh += padY + padY;
      }
    }
    proj.setWidth(tWide);
    proj.setHeight(tHigh);
  }

  private void importGraphicalInfo(MIRDOMElement tp) throws MIRException {
    String qid1 = null;
    MIRModelObject mo1 = null;
    MIRModelObject mo2 = null;

    MIRDOMElement grps = tp.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
    if (grps == null) {
      return;
    }
    // Each diagram id maps to up to two class diagrams: id + "L" at the logical level and id + "P"
    // at the physical level. Any other design level imports both.
    for (int i1 = 0; i1 < grps.getElementCount(MD.e_EMX_ER_Diagram); i1++) {
      MIRDOMElement cd = grps.getElement(MD.e_EMX_ER_Diagram, i1);
      qid1 = getId(cd);
      if (model.getDesignLevel() == 1) {
        mo1 = (MIRModelObject) findObject(qid1 + "L");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
      } else if (model.getDesignLevel() == 2) {
        mo1 = (MIRModelObject) findObject(qid1 + "P");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
      } else {
        mo1 = (MIRModelObject) findObject(qid1 + "L");
        if (mo1 != null && mo1.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo1);
        }
        mo2 = (MIRModelObject) findObject(qid1 + "P");
        if (mo2 != null && mo2.getElementType() == 11) {
          importDiagramGraphicalInfo(cd, (MIRClassDiagram) mo2);
        }
      }
    }
  }

  /**
   * Returns false once any rule hides the object. The props rules only clear result, while the
   * display-option and design-level rules return at once. A null props, dProps or mo skips the
   * rules that need it.
   */
  private boolean showOnDiagram(MIRClassDiagram cd, MIRModelObject mo, MIRDOMElement props, MIRDOMElement dProps) {
    boolean result = true;
    byte designLevel = cd.getDesignLevel();
    if (props != null) {
      if (props.getTagName().equals(MD.e_EMX_ER_Model_ShapeProps)) {
        // Model ShapeProps carry the hide flags for each design level
        String hidel = getXMLProperty(props, MD.e_EMX_Hide_in_Logical);
        String hidep = getXMLProperty(props, MD.e_EMX_Hide_in_Physical);
        // Only the exact string "true" hides the object.
        if ((designLevel == 1 && hidel.equals("true")) ||
          (designLevel == 2 && hidep.equals("true"))) {
          result = false;
        }
      } else if (props.getTagName().equals(MD.e_EMX_ShapeProps)) {
        // ShapeProps carry the logical / physical only flags
        String logonl = getXMLProperty(props, MD.e_EMX_Logical_Only);
        String phonl = getXMLProperty(props, MD.e_EMX_Physical_Only);
        // Here "false" in the only-flag for the diagram's level hides the shape. Any other value,
        // including an empty one, keeps it.
        if ((designLevel == 1 && logonl.equals("false")) ||
          (designLevel == 2 && phonl.equals("false"))) {
          result = false;
        }
      } else if (props.getTagName().equals(MD.e_EMX_AnnotationProps)) {
        // AnnotationProps carry the logical / physical only flags
        String logonl = getXMLProperty(props, MD.e_EMX_Logical_Only);
        String phonl = getXMLProperty(props, MD.e_EMX_Physical_Only);
        if ((designLevel == 1 && logonl.equals("false")) ||
          (designLevel == 2 && phonl.equals("false"))) {
          result = false;
        }
      }
    }
    //Display_Views / Display_Relationships tags should be taken into account to resolve visibility of
    //views and relationships on generated diagram
    if (mo != null && dProps != null) {
      if (mo.getElementType() == 25) {
        if (!getXMLProperty(dProps, MD.e_EMX_Display_Views).equals("true")) {
          return false; // Views not shown, not imported
        }
      } else if (mo.isInstanceOf((short) 15) || mo.getElementType()==155) {
        if (!getXMLProperty(dProps, MD.e_EMX_Display_Relationships).equals("true")) {
          return false; // Relationships not shown, not imported
        }
        if (mo.getElementType() == 27 &&
          !getXMLProperty(dProps, MD.e_EMX_Display_View_Relationships).equals("true")) {
          return false; // View_Relationships not shown, not imported
        }
      }
    }
    if (mo != null && cd != null) {
      // logical diagrams leave out physical-only objects, views and view relationships
      if (designLevel == 1) {
        if (mo.getDesignLevel() == 2 || mo.getElementType() == 25 || mo.getElementType() == 27) {
          return false;
        }
      }
      // physical diagrams leave out logical-only objects and inheritances
      else if (designLevel == 2) {
        if (mo.getDesignLevel() == 1 || mo.getElementType() == 16) {
          return false;
        }
      }
    }
    return result;
  }

  private void importDiagramGraphicalInfo(MIRDOMElement cd, MIRClassDiagram mcd) throws MIRException {

    MIRModelObject mo = null;

    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) {
      return;
    }
    setFirstZorder(mcd, cd);

    int displayOpt = 0;

    MIRDOMElement shapeGroups = cd.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
    if (shapeGroups != null) {
      // Two passes run over the same shapes. Entities, views and generalizations come first, then
      // relationships and generalization roles, so connector lines are handled only after every
      // box of the diagram.
      List<MIRDOMElement> shapes = (List<MIRDOMElement>) shapeGroups.getElements(MD.e_EMX_ER_Model_Shape);
      for (int i1 = 0; i1 < shapes.size(); i1++) {
        MIRDOMElement shapeElement = shapes.get(i1);
        if (shapeElement == null) {
          continue;
        }
        MIRDOMElement ssprops = shapeElement.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ssprops == null) {
          continue;
        }
        String qid = getXMLProperty(ssprops, MD.e_EMX_Model_Object_Ref);
        mo = (MIRModelObject) findObject(qid);
        // Also skips null and objects that are not in this diagram, which guards the cast to
        // MIRModelElement.
        if (!(mo instanceof MIRModelElement) || !mcd.containsModelElement((MIRModelElement) mo)) {
          continue;
        }
        if (mo != null && showOnDiagram(mcd, mo, ssprops, props) &&
          (mo.getElementType() == 13 ||
          mo.getElementType() == 25 ||
          mo.getElementType() == 16)) {
          displayOpt = computeClassifierDisplayOptions(props, mo, mcd.getDesignLevel());
          importEntityGraphicalInfo(mcd, ssprops, mo, displayOpt);
        }
      }

      for (int i1 = 0; i1 < shapes.size(); i1++) {
        MIRDOMElement shapeElement = shapes.get(i1);
        if (shapeElement == null) {
          continue;
        }
        MIRDOMElement ssprops = shapeElement.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ssprops == null) {
          continue;
        }
        String qid = getXMLProperty(ssprops, MD.e_EMX_Model_Object_Ref);
        mo = (MIRModelObject) findObject(qid);
        if (mo != null && showOnDiagram(mcd, mo, ssprops, props)) {
          displayOpt = computeRelationshipDisplayOptions(props, mcd.getDesignLevel());
          if ((mo.getElementType() == 17 ||
            mo.getElementType() == 27)) {
            // Add relationship only if the diagram contains it
            if (mcd.containsModelElement((MIRModelElement) mo)) {
              importRelationshipGraphicalInfo(mcd, ssprops, mo, displayOpt);
            }
          } else if (mo.getElementType() == 16) {
            // A generalization is drawn through its supertype role and always with display options
            // 0.
            MIRGeneralizationRole r = getSupertypeRole((MIRGeneralization) mo);
            if (r != null) {
              importRelationshipGraphicalInfo(mcd, ssprops, r, 0);
            }
          } else if (mo.getElementType() == 155) {
            importRelationshipGraphicalInfo(mcd, ssprops, (MIRGeneralizationRole) mo, displayOpt);
          }
        }
      }
    }

    importDiagramShapes(mcd, cd);
  }

  private void setFirstZorder(MIRClassDiagram mcd, MIRDOMElement cd) {
    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) return;
    MIRDOMElement zoArray = props.getFirstElement(MD.e_EMX_Z_Order_List_Array);
    if (zoArray == null) return;
    int n1 = zoArray.getElementCount(MD.e_EMX_Z_Order_List);
    if (n1<=0) return;
    // Stores the number of Z-order entries on the diagram. Diagrams with none are left untouched.
    getObjectUserData(mcd).zOrder = n1;
  }

  private void processShapeZorders (MIRClassDiagram mcd, MIRDOMElement cd) {
    MIRDOMElement props = cd.getFirstElement(MD.e_EMX_ER_DiagramProps);
    if (props == null) {
      return;
    }
    MIRDOMElement zOrderArray = props.getFirstElement(MD.e_EMX_Z_Order_List_Array);
    if (zOrderArray == null) {
      return;
    }
    int numOrderElements = zOrderArray.getElementCount(MD.e_EMX_Z_Order_List);
    for (int i=0; i<numOrderElements; i++) {
      MIRDOMElement ordEl = zOrderArray.getElement(MD.e_EMX_Z_Order_List, i);
      if (ordEl == null) {
        continue;
      }
      // Each entry names a shape by id, and the diagram's native id suffix picks the copy on this
      // diagram. 0 is passed as the default index. Only shapes of element type 151 take the z
      // value.
      String z = getATT (ordEl, MD.a_index);
      String qid = ordEl.getValue();
      MIRShape s = (MIRShape) findObject(qid+getNativeIdSuffix(mcd));
      if (s != null && s.getElementType() == 151) {
        s.setZ (getIntValue(z, 0));
      }
    }
  }

  private void importShapeLocation(MIRShape shape, MIRDOMElement props) {
    int x = 0;
    int y = 0;
    int w = 0;
    int h = 0;

    MIRClassDiagram mcd = (MIRClassDiagram) shape.getDiagram();

    String anchor = getXMLProperty(props, MD.e_EMX_Anchor_Point);
    String sep = getXMLProperty(props, MD.e_EMX_Is_Connector);

    // Connector lines take their points from the parent and child shapes. Both must already exist
    // for this diagram and be presentation elements (type 61), or the shape gets no points or
    // ends.
    if (shape.getShapeType() == 4 && sep.equals("true")) {
      String sp = getXMLProperty(props, MD.e_EMX_Parent_Shape_Ref) + getNativeIdSuffix(mcd);
      String cp = getXMLProperty(props, MD.e_EMX_Child_Shape_Ref) + getNativeIdSuffix(mcd);
      MIRObject ss = findObject(sp);
      MIRObject cs = findObject(cp);
      if (ss != null && ss.isInstanceOf((short) 61) &&
        cs != null && cs.isInstanceOf((short) 61)) {
        ArrayList<Point2D> cn = new ArrayList<Point2D>();
        getPoint2D(props, (MIRPresentationElement) ss, (MIRPresentationElement) cs, cn);
        shape.setLinePoints(Point2D.encodeLinePoints(cn));

        shape.addStartPresentationElement((MIRPresentationElement) ss);
        shape.addEndPresentationElement((MIRPresentationElement) cs);
      }
    } else if (shape.getShapeType() == 4) {
      x = y = 0;
      Scanner s1 = null;
      ArrayList<Point2D> cn = new ArrayList<Point2D>();
      // Each point string holds two whitespace-separated integers, and a value with fewer makes
      // nextInt throw. An empty anchor puts the first point at 0,0 before scaling.
      if (!anchor.isEmpty()) {
        s1 = new Scanner(anchor);
        x = s1.nextInt();
        y = s1.nextInt();
        s1.close();
      }
      cn.add(new Point2D(ScaleX(x), ScaleY(y)));

      MIRDOMElement bp = props.getFirstElement(MD.e_EMX_Bend_Points_Array);
      if (bp != null) {
        String s = null;
        for (int i1 = 0; i1 < bp.getElementCount(MD.e_EMX_Bend_Points); i1++) {
          s = bp.getElement(MD.e_EMX_Bend_Points, i1).getValue();
          // An empty bend point repeats the previous point's coordinates.
          if (!s.isEmpty()) {
            s1 = new Scanner(s);
            x = s1.nextInt();
            y = s1.nextInt();
            s1.close();
          }
          cn.add(new Point2D(ScaleX(x), ScaleY(y)));
        }
      }

      anchor = getXMLProperty(props, MD.e_EMX_Anchor_Point_2);
      if (!anchor.isEmpty()) {
        s1 = new Scanner(anchor);
        x = s1.nextInt();
        y = s1.nextInt();
        s1.close();
      }
      // An empty end anchor likewise repeats the last point read.
      cn.add(new Point2D(ScaleX(x), ScaleY(y)));
      shape.setLinePoints(Point2D.encodeLinePoints(cn));
    } else {

      // Without a fixed size the box is stored as 0 by 0.
      String size = getXMLProperty(props, MD.e_EMX_Fixed_Size_Point);
      if (!size.isEmpty()) {
        Scanner s = new Scanner(size);
        w = s.nextInt();
        h = s.nextInt();
        s.close();
      }
      shape.setWidth(w);
      shape.setHeight(h);
    }

    // Only box shapes get a position here, taken from the unscaled anchor. Line shapes are set to
    // 0,0 and carry their geometry in the line points.
    x = y = 0;
    if (!anchor.isEmpty() && shape.getShapeType() != 4) {
      Scanner s = new Scanner(anchor);
      x = s.nextInt();
      y = s.nextInt();
      s.close();
    }

    shape.setX(x);
    shape.setY(y);
  }

}
