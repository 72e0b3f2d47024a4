package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRSQLViewAssociation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest {
    
    private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);
    
    /**
     * Every projection created by importEntityGraphicalInfo is collected here.
     */
    private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<MIRPresentationElement>(15);
    
    /**
     * Holds a theme DOM node, which is passed to getGraphicalOption with the element.
     */
    private class ERWINTheme {
        public MIRDOMElement themeNode;
        
        public ERWINTheme(MIRDOMElement themeNode) {
            this.themeNode = themeNode;
        }
    }
    
    /**
     * Returns the default for an empty or non-integer value. The value itself must not be null.
     */
    private int getIntValue(String value, int defaultValue) {
        if (!value.isEmpty()) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }
    
    /**
     * Returns the first supertype role only, or null when the generalization has none.
     */
    private MIRGeneralizationRole getSupertypeRole(MIRGeneralization generalization) {
        Iterator supertypeGeneralizationRoleIterator = generalization.getSupertypeGeneralizationRoleIterator();
        return supertypeGeneralizationRoleIterator.hasNext() ? (MIRGeneralizationRole) supertypeGeneralizationRoleIterator.next() : null;
    }
    
    private MIRClassifier getParentClassifier(MIRModelObject object) {
        MIRClassifier classifier = null;
        
        // Branch order matters for type 155. A role that is a supertype of a generalization
        // returns its own class before the subtype case is tried.
        if (object.getElementType() == 16) {
            MIRGeneralizationRole supertypeRole = getSupertypeRole((MIRGeneralization) object);
            if (supertypeRole != null)
                classifier = supertypeRole.getAssociatedClass();
        } else if (object.getElementType() == 155 &&
                ((MIRGeneralizationRole)object).getSupertypeOfGeneralization() != null) {
            classifier = ((MIRGeneralizationRole)object).getAssociatedClass();
        } else if (object.getElementType() == 155 &&
                ((MIRGeneralizationRole)object).getSubtypeOfGeneralization() != null) {
            // For a subtype role, the parent is the class on the generalization's first supertype
            // role.
            classifier = getSupertypeRole(((MIRGeneralizationRole)object).getSubtypeOfGeneralization()).getAssociatedClass();
        } else if (object.getElementType() == 17) {
            classifier = MIRBridgeLib.findSourceRole((MIRAssociation) object).getAssociatedClass();
        } else if (object.getElementType() == 27) {
            classifier = ((MIRSQLViewAssociation) object).getSourceClassifier();
        }
        
        return classifier;
    }
    
    private void importEntityGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement propsNode, MIRModelObject object, int displayOptions) throws MIRException {
        // The id joins the id of the props node's parent with the diagram's suffix, so it depends
        // on both the element and the diagram.
        MIRProjection projection = (MIRProjection) createObject((short) 62, getId(propsNode.getParent()) + getNativeIdSuffix(diagram));
        diagram.addPresentationElement(projection);
        object.addPresentationPresentationElement(projection);
        guiObjects.add(projection);
        
        // The props node is stored on the projection's user data for later steps to read.
        getObjectUserData(projection).propsNode = propsNode;
        
        // Set Z order
        if (object.getElementType() == 13 ||
                object.getElementType() == 25 ||
                object.getElementType() == 16)
            projection.setZ(getObjectUserData(diagram).zOrder++);
        
        // Compute display options
        if (!getERwinDisplayLevel(propsNode, diagram.getDesignLevel()).isEmpty())
            displayOptions = (displayOptions & ~0x3e) | computeDisplayLevel(object, propsNode, diagram.getDesignLevel());
        projection.setDisplayOptions(displayOptions);
            
        // Get font attributes
        importFontAndColor(projection, diagram, propsNode);
        
        int width = 0, height = 0, x = 0, y = 0;
        String anchorPoint = getXMLProperty(propsNode, MD.e_EMX_Anchor_Point);
        String fixedSizePoint = getXMLProperty(propsNode, MD.e_EMX_Fixed_Size_Point);
        
        // Both points must hold two whitespace-separated integers. Anything shorter or non-numeric
        // makes nextInt throw, and the import stops. An empty value keeps the default of 0.
        if (!anchorPoint.isEmpty()) {
            Scanner scan = new Scanner(anchorPoint);
            x = scan.nextInt();
            y = scan.nextInt();
            scan.close();
        }
        
        // An explicit fixed size takes precedence. Types 13 and 25 are then auto-sized, type 16
        // gets 49x30, and all other types keep a size of 0x0.
        if (!fixedSizePoint.isEmpty()) {
            Scanner scan = new Scanner(fixedSizePoint);
            width = scan.nextInt();
            height = scan.nextInt();
            scan.close();
        } else if (object.getElementType() == 13 ||
                   object.getElementType() == 25) {

            // Auto-size is set before computeClassifierSize, and width and height are then read
            // back from the projection, so the computed values are what get stored.
            projection.setAutoSize(true);
            computeClassifierSize(projection, propsNode, diagram.getDesignLevel());
            width = projection.getWidth();
            height = projection.getHeight();
        } else if (object.getElementType() == 16) {
                // Generalization symbols have a fixed size
                width = 49;
                height = 30;
        }
        
        projection.setX(x);
        projection.setY(y);
        projection.setWidth(width);
        projection.setHeight(height);
    }

    /**
     * Builds a detached projection that only carries font settings. It is never added to a diagram
     * here.
     */
    private MIRProjection getEntityOwnedAttributeFont(MIRDOMElement element, ERWINTheme theme) {
        // Get EntityOwnedAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        // An empty font name falls back to "Microsoft Sans Serif", and an empty or non-numeric
        // size falls back to 10.
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        // Each style is turned on only by the exact string "true". Any other value leaves the
        // projection's default.
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getViewOwnedAttributeFont(MIRDOMElement element, ERWINTheme theme) {
        // Get ViewOwnedAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_View_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getViewDefinitionFont(MIRDOMElement element, ERWINTheme theme) {
        // Get ViewDefinitionFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_View_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }

    private MIRProjection getEntityDefinitionFont(MIRDOMElement element, ERWINTheme theme) {
        // Get EntityDefinitionFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    private MIRProjection getEntityFKAttributeFont(MIRDOMElement element, ERWINTheme theme) {        
        // Get EntityFKAttributeFont properties
        String paramValue01 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
        String paramValue02 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
        String paramValue03 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
        String paramValue04 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
        String paramValue05 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
        String paramValue06 = getGraphicalOption(element, theme, MD.e_EMX_Entity_FK_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);
        
        // Create Projection
        MIRProjection projection = new MIRProjection();
        projection.setFontName(paramValue01.isEmpty() ? "Microsoft Sans Serif" : paramValue01);
        projection.setFontSize(getIntValue(paramValue02, 10));
        if (paramValue03.equals("true"))
            projection.setBold(true);
        if (paramValue04.equals("true"))
            projection.setItalic(true);
        if (paramValue05.equals("true"))
            projection.setStrike(true);
        if (paramValue06.equals("true"))
            projection.setUnderline(true);
        
        return projection;
    }
    
    /**
     * Scan level 2 rejects objects of design level 1, and any other scan level rejects design
     * level 2, so objects of other design levels pass either way.
     */
    private boolean checkDesignLevel(MIRModelObject object, byte scanLevel) {
        if (scanLevel == 2)
            return object.getDesignLevel() != 1;
        else
            return object.getDesignLevel() != 2;
    }
    
    /**
     * Scan level 2 reads physical names, datatypes and display properties. Every other value reads
     * the logical ones.
     */
    private String getName(MIRModelObject object, byte scanLevel) {
        if (scanLevel == 2)
            return MIRBridgeLib.getPhysicalName(object);
        else
            return object.getName();
    }
    
    private String getDatatype(MIRFeature feature, byte scanLevel) {
        if (scanLevel == 2)
            return feature.getType().getNativeDataType();
        else
            return feature.getType().getNativeLogicalDataType();
    }
    
    private String getDisplayName(MIRProjection projection, MIRFeature feature, byte scanLevel) {
        String name = getName(feature, scanLevel);
        boolean displayDatatype = projection.hasDisplayOption(1048576),
                displayDomain = projection.hasDisplayOption(2097152),
                displayNullOption = projection.hasDisplayOption(4194304),
                displayFK = projection.hasDisplayOption(8388608),
                displayAK = projection.hasDisplayOption(33554432);
        
        // The colon is added only when datatype, domain or null option is shown. FK and AK
        // indicators are appended without it. For example, "ID" with only the datatype "int"
        // becomes "ID: int".
        if (displayDatatype || displayDomain || displayNullOption) {
            name += ":";
            
            if (displayDatatype)
                name += " " + getDatatype(feature, scanLevel);
            // The domain is the feature's type, named physically or logically to match the scan.
            if (displayDomain)
                name += " " + getName(feature.getType(), scanLevel);
            // The null option is shown only for features that are instances of type 99.
            if (displayNullOption && feature.isInstanceOf((short) 99))
                name += " " + MIRRelationalLib.getOptional(feature);
        }
        if (displayFK && MIRRelationalLib.isFk(feature))
            name += " " + MIRGraphicsLib.getFkIndicator(projection, feature);
        if (displayAK && MIRRelationalLib.isAk(feature))
            name += " " + MIRGraphicsLib.getAkIndicator(projection, feature, ",");
        
        return name;
    }
    
    private String getERwinDisplayLevel(MIRDOMElement element, byte scanLevel) {
        if (scanLevel == 2)
            return element.getFirstElementValue(MD.e_EMX_Display_Level_Physical);
        else
            return element.getFirstElementValue(MD.e_EMX_Display_Level_Logical);
    }
    
    /**
     * Returns 0 for every element type except 25 and 13.
     */
    private int computeDisplayLevel(MIRModelObject object, MIRDOMElement element, byte scanLevel) {
        int options = 0;
        
        if (object.getElementType() == 25 ||
                object.getElementType() == 13) {
            // An empty or non-numeric level counts as 1, so it yields 28. A level not listed below
            // leaves options at 0.
            int displayLevel = getIntValue(getERwinDisplayLevel(element, scanLevel), 1);
            
            if (displayLevel == 3)
                options = 2;
            else if (displayLevel == 1)
                options = 28;
            else if (displayLevel == 12)
                options = 12;
            else if (displayLevel == 5)
                options = 4;
            else if (displayLevel == 6)
                options = 48;
            
            // For type 25 the 0x4 and 0x8 bits are dropped, and 0x10 also turns on 0x20. For
            // example, level 1 gives 28 (0x1c), which becomes 0x10 and then 48 (0x30). Levels 12
            // and 5 end up as 0, level 3 stays 2, and level 6 stays 48.
            if (object.getElementType() == 25) {
                options &= ~0xc;

                if ((options & 0x10) == 16)
                    options |= 0x20;
            }
        }
        
        return options;
    }
    
    /**
     * The column bits set here are the ones getDisplayName tests: 0x100000 datatype, 0x200000
     * domain, 0x400000 null option, 0x800000 FK and 0x2000000 AK. getDisplayName does not read
     * 0x1000000.
     */
    private int computeClassifierDisplayOptions(MIRDOMElement element, MIRModelObject object, byte scanLevel) {
        int options = 0;
        options |= computeDisplayLevel(object, element, scanLevel);
        
        if (scanLevel == 2)
        {
            // Type 25 gets only the datatype and null bits, and only in a physical scan. A logical
            // scan sets no column bits for it.
            if (object.getElementType() == 25) {
                if (element.getFirstElementValue(MD.e_EMX_Display_View_Column_Data_Type).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_View_Column_Null_Option).equals("true"))
                    options |= 0x400000;
            } else if (object.getElementType() == 13) {
                if (element.getFirstElementValue(MD.e_EMX_Display_Datatype_Physical).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Domain_Physical).equals("true"))
                    options |= 0x200000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Table_Column_Nulls).equals("true"))
                    options |= 0x400000;
                if (element.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Physical).equals("true"))
                    options |= 0x800000;
                if (element.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Physical).equals("true"))
                    options |= 0x1000000;
                if (element.getFirstElementValue(MD.e_EMX_Display_AK_Physical).equals("true"))
                    options |= 0x2000000;
            }
            
            if (element.getFirstElementValue(MD.e_EMX_Display_Owner).equals("true"))
                options |= 0x400;
            // This test is inverted. A missing or non-"true" value sets 0x2000, so 0x2000 stays
            // clear only when ungenerated indexes are explicitly shown.
            if (!element.getFirstElementValue(MD.e_EMX_Display_Ungenerated_Indexes).equals("true"))
                options |= 0x2000;
        }
        else
        {
            if (object.getElementType() == 13) {
                if (element.getFirstElementValue(MD.e_EMX_Display_Datatype_Logical).equals("true"))
                    options |= 0x100000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Domain_Logical).equals("true"))
                    options |= 0x200000;
                if (element.getFirstElementValue(MD.e_EMX_Display_Attribute_Null_Option).equals("true"))
                    options |= 0x400000;
                if (element.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Logical).equals("true"))
                    options |= 0x800000;
                if (element.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Logical).equals("true"))
                    options |= 0x1000000;
                if (element.getFirstElementValue(MD.e_EMX_Display_AK_Logical).equals("true"))
                    options |= 0x2000000;
            }
        }
        
        if (element.getFirstElementValue(MD.e_EMX_Show_Attributes_As_Grid).equals("true"))
            options |= 0x800;
        // Only an explicit "false" sets 0x1000. A missing value leaves migrated attributes shown.
        if (element.getFirstElementValue(MD.e_EMX_Show_Migrated_Attributes).equals("false"))
            options |= 0x1000;
        if (element.getFirstElementValue(MD.e_EMX_Display_Shadow).equals("true"))
            options |= 0x4000;
        
        return options;
    }
    
    private int computeRelationshipDisplayOptions(MIRDOMElement element, byte scanLevel) {
        int options = 0;
        
        if (scanLevel == 2) {
            if (element.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Physical).equals("true"))
                options |= 2;
            if (element.getFirstElementValue(MD.e_EMX_Display_Cardinality_Physical).equals("true"))
                options |= 0x40;
        } else {
            if (element.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Logical).equals("true"))
                options |= 2;
            if (element.getFirstElementValue(MD.e_EMX_Display_Cardinality_Logical).equals("true"))
                options |= 0x40;
            
            // When names are not split, showing either verb phrase also sets 4. For example, both
            // phrases unsplit give 0x10 | 8 | 4 = 0x1c. A physical scan never reads the verb
            // phrases.
            boolean splitRelationshipNames = element.getFirstElementValue(MD.e_EMX_Display_Split_Relationship_Names).equals("true");
            if (element.getFirstElementValue(MD.e_EMX_Display_Child_To_Parent_Verb_Phrase).equals("true")) {
                options |= 0x10;
                if (!splitRelationshipNames)
                    options |= 4;
            }
            if (element.getFirstElementValue(MD.e_EMX_Display_Parent_To_Child_Verb_Phrase).equals("true")) {
                options |= 8;
                if (!splitRelationshipNames)
                    options |= 4;
            }
        }
        
        // Only the exact string "1" sets 0x400.
        if (element.getFirstElementValue(MD.e_EMX_Line_Orientation).equals("1"))
            options |= 0x400;
        
        return options;
    }
}
