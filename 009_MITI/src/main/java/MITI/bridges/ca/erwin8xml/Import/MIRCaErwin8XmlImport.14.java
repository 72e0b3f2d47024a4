package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRNote;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import java.util.List;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest
{
    private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);
    /**
     * Version prefixes matched by isFileVersionInArray.
     */
    private static final String[] supportedFileVersions = {"8.0", "8.1", "8.2"};

    private class ERWINAnnotation
    {
        public MIRDOMElement annotNode;

        public ERWINAnnotation(MIRDOMElement annotNde)
        {
            annotNode = annotNde;
        }
    }

    private DatabaseMapping targetDatabase = null;
    private MIRDataTypeConverter logicalDataTypeConverter = null;
    private MIRDataTypeConverter physicalDataTypeConverter = null;
    private MIRStoreModel model = null;
    private MIRLogger log = null;
    private java.io.File file;

    private class UdpScopeConversionRecord
    {
        public String erwinScope;
        public short mirScope;

        public UdpScopeConversionRecord(String erwinScp, short mirScp)
        {
            erwinScope = erwinScp;
            mirScope = mirScp;
        }
    }

    private java.util.TreeMap<String, MIRObject> id2Objects = new java.util.TreeMap<String, MIRObject>();
    private java.util.ArrayList<MIRPresentationElement> guiObjects = new java.util.ArrayList<MIRPresentationElement>(15);
    private boolean bo_importOwnerSchemas;
    private boolean headerERwin8 = false;
    private String fileVersion;
    private java.util.HashMap<String, ERWINTheme> themes = new java.util.HashMap<String, ERWINTheme>(5);
    private java.util.HashMap<String, ERWINAnnotation> annotations = new java.util.HashMap<String, ERWINAnnotation>(5);

    private byte logicalNotation;
    private byte physicalNotation;

    private void importDiagramShapes(MIRClassDiagram diagram, MIRDOMElement nodeDiagram) throws MIRException
    {
        // import shapes of annotations first
        MIRDOMElement shapesNode = nodeDiagram.getFirstElement(MD.e_EMX_ER_Model_Shape_Groups);
        if (shapesNode != null)
        {
            List nodes = shapesNode.getElements(MD.e_EMX_ER_Model_Shape);

            for (int i = 0; i < nodes.size(); i++)
            {
                MIRDOMElement nde = (MIRDOMElement) nodes.get(i);
                if (nde != null)
                {
                    MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
                    if (props != null)
                    {
                        String ref = getXMLProperty(props, MD.e_EMX_Model_Object_Ref);
                        // shape for subview/text annotation
                        ERWINAnnotation intAnnot = annotations.get(ref);
                        if (intAnnot != null)
                        {
                            props = intAnnot.annotNode.getFirstElement(MD.e_EMX_AnnotationProps);
                            // Visibility is judged on the annotation's own properties, while
                            // regular shapes are filtered on their shape properties at line 115.
                            if (props != null && showOnDiagram(diagram, null, props, null))
                            {
                                importDiagramAnnotation(diagram, intAnnot.annotNode, nde);
                            }
                        }
                    }
                }
            }
        }

        // import shapes attached to erwin model parts (tables, objects, etc.)	
        shapesNode = nodeDiagram.getFirstElement(MD.e_EMX_Shape_Groups);
        if (shapesNode != null)
        {
            java.util.ArrayList<MIRDOMElement> regularShapes = new java.util.ArrayList<MIRDOMElement>();
            java.util.ArrayList<MIRDOMElement> connectorShapes = new java.util.ArrayList<MIRDOMElement>();

            for (int i = 0; i < shapesNode.getElementCount(MD.e_EMX_Shape); i++)
            {
                MIRDOMElement nde = shapesNode.getElement(MD.e_EMX_Shape, i);
                if (nde != null)
                {
                    MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ShapeProps);
                    if (props == null || !showOnDiagram(diagram, null, props, null))
                    {
                        continue;
                    }

                    String type = getXMLProperty(props, MD.e_EMX_Type);
                    String isConnector = getXMLProperty(props, MD.e_EMX_Is_Connector);

                    // Only a type 15 shape flagged as connector is deferred; a type 15 shape
                    // without the flag is imported with the regular shapes.
                    if (type.equals("15") && isConnector.equals("true"))
                    {
                        connectorShapes.add(nde);
                    }
                    else
                    {
                        regularShapes.add(nde);
                    }
                }
            }
            // Connector shapes are imported only after every other shape, so they come later in
            // guiObjects and in the diagram's presentation elements.
            for (MIRDOMElement element : regularShapes)
            {
                importDiagramShape(diagram, element);
            }
            for (MIRDOMElement element : connectorShapes)
            {
                importDiagramShape(diagram, element);
            }
        }

        // Runs after both passes so that every shape of this diagram already exists.
        processShapeZorders(diagram, nodeDiagram);
    }

    private void importShapeAlignment(MIRShape shape, MIRDOMElement shapeProps)
    {
        // Only shape types 0, 1, 3 and 6 carry text alignment; connectors (4) and shapes whose
        // type was never set are left alone.
        if (!(shape.getShapeType() == 0 || shape.getShapeType() == 1
                || shape.getShapeType() == 3 || shape.getShapeType() == 6))
        {
            return;
        }

        // horizontal
        String alignment = getXMLProperty(shapeProps, MD.e_EMX_Annotation_Text_Horizontal_Alignment);
        // Horizontal options use 2, 4 or 8 and vertical ones 16, 32 or 64, so the two groups never
        // share a bit.
        if (alignment.equals("2"))
        {
            shape.setDisplayOption(8);
        }
        else if (alignment.equals("4"))
        {
            shape.setDisplayOption(4);
        }
        else
        {
            shape.setDisplayOption(2);
        }

        // vertical 
        alignment = getXMLProperty(shapeProps, MD.e_EMX_Annotation_Text_Vertical_Alignment);
        if (alignment.equals("0"))
        {
            shape.setDisplayOption(32);
        }
        else if (alignment.equals("3"))
        {
            shape.setDisplayOption(64);
        }
        else
        {
            // ERwin default ends up here 
            shape.setDisplayOption(16);
        }
    }

    private void importDiagramShape(MIRClassDiagram diagram, MIRDOMElement nde) throws MIRException
    {
        MIRDOMElement props = nde.getFirstElement(MD.e_EMX_ShapeProps);
        if (props == null)
        {
            return;
        }

        String type = getXMLProperty(props, MD.e_EMX_Type);
        // The design level suffix keeps one shape apart per level, e.g. id "123" becomes "123L" on
        // a logical diagram and "123P" on a physical one; level 0 adds nothing.
        String id = getId(nde) + getNativeIdSuffix(diagram);

        // The first shape with a given id wins; later ones are dropped together with their text
        // note.
        if (findObject(id) != null)
        {
            return; // ignore duplicated elements 
        }

        MIRShape shape = (MIRShape) createObject((short) 151, id);
        guiObjects.add(shape);//remember for later

        String name = getATT(nde, MD.a_name);
        if (name.isEmpty())
        {
            name = getXMLProperty(props, MD.e_EMX_Name);
        }

        shape.setName(name);
        getObjectUserData(shape).propsNode = props;

        // store free text as note of the shape
        String text = getXMLProperty(props, MD.e_EMX_Text);
        // The free text becomes one note attached both to the shape and to the diagram.
        if (!text.isEmpty())
        {
            MIRNote note = new MIRNote();
            note.setValue(text);
            shape.addSubjectNote(note);
            diagram.addNote(note);
        }

        // attribute shape
        if (type.equals("0"))
        {
            shape.setShapeType((byte) 0);
        }
        // attribute box shape
        else if (type.equals("1"))
        {
            shape.setShapeType((byte) 1);
        }
        else if (type.equals("2"))
        {
            shape.setShapeType((byte) 3);
        }
        //table attribute compartment shape  other shapes     
        else if (type.equals("3") || type.equals("4") || type.equals("6"))
        {
            shape.setShapeType((byte) 6);
        }
        else if (type.equals("15"))
        {
            shape.setShapeType((byte) 4);
        }

        //add shape to diagram
        diagram.addPresentationElement(shape);
        importShapeLocation(shape, props);

        // import font and colour information
        importFontAndColor(shape, diagram, props);

        // horizontal and vertical alignment on shape level
        importShapeAlignment(shape, props);

    }

    private String getNativeIdSuffix(MIRClassDiagram diagram)
    {
        String ind = "";
        // Level 0 adds no suffix, so its ids match the plain erwin ids.
        if (diagram.getDesignLevel() == 1)
        {
            ind = "L";
        }
        else if (diagram.getDesignLevel() == 2)
        {
            ind = "P";
        }

        return ind;
    }

    private void importDiagramAnnotation(MIRClassDiagram diagram, MIRDOMElement nde, MIRDOMElement diagramBox) throws MIRException
    {
        MIRDOMElement props = nde.getFirstElement(MD.e_EMX_AnnotationProps);
        if (props == null)
        {
            return;
        }

        MIRDOMElement ownerprops = diagramBox.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);
        if (ownerprops == null)
        {
            return;
        }

        String type = getXMLProperty(props, MD.e_EMX_Type);
        // The id comes from the diagram box, not from the annotation, so an annotation placed on
        // several diagrams gets one shape per box.
        String id = getId(diagramBox) + getNativeIdSuffix(diagram);

        if (findObject(id) != null)
        {
            return; // ignore duplicated elements 
        }

        MIRShape shape = (MIRShape) createObject((short) 151, id);
        guiObjects.add(shape); //remember for later        

        // ERWin assigns empty names to subviews and text annotations - use ref 		
        String name = getATT(nde, MD.a_name);
        if (name.isEmpty())
        {
            name = getXMLProperty(props, MD.e_EMX_Name);
        }

        shape.setName(name);

        // emtpy text ref - label on the diagram
        String refva = getXMLProperty(ownerprops, MD.e_EMX_Theme_Ref);
        // A box with a theme reference keeps the box properties, otherwise the annotation
        // properties; location, font and alignment below always come from the box.
        if (!refva.isEmpty())
        {
            getObjectUserData(shape).propsNode = ownerprops; //  erw8DataObjectDiagramBoxClass props
        }
        else
        {
            getObjectUserData(shape).propsNode = props; // save annotation properties
        }

        String text = getXMLProperty(props, MD.e_EMX_Text);
        if (!text.isEmpty())
        {
            MIRNote noteValue = new MIRNote();
            noteValue.setValue(text);
            shape.addSubjectNote(noteValue);
            diagram.addNote(noteValue);
        }

        // attribute shape
        if (type.equals("0"))
        {
            shape.setShapeType((byte) 0);
        }
        // attribute box shape
        else if (type.equals("1"))
        {
            shape.setShapeType((byte) 1);
        }
        else if (type.equals("2"))
        {
            shape.setShapeType((byte) 3);
        }
        //table attribute compartment shape  other shapes     
        else if (type.equals("3") || type.equals("4") || type.equals("6"))
        {
            shape.setShapeType((byte) 6);
        }
        else if (type.equals("15"))
        {
            shape.setShapeType((byte) 4);
        }

        diagram.addPresentationElement(shape);

        // import DiagramBox size and position
        importShapeLocation(shape, ownerprops);

        // import font and colour information
        importFontAndColor(shape, diagram, ownerprops);

        // horizontal and vertical alignment on shape level
        importShapeAlignment(shape, ownerprops);

    }

    private void importAnnotations(MIRDOMElement annotationsNode)
    {
        MIRDOMElement nde = annotationsNode.getFirstElement(MD.e_EMX_Annotation_Groups);
        if (nde != null)
        {
            for (int i = 0; i < nde.getElementCount(MD.e_EMX_Annotation); i++)
            {
                MIRDOMElement diagram = nde.getElement(MD.e_EMX_Annotation, i);
                if (diagram != null)
                {
                    String id = getId(diagram);
                    ERWINAnnotation diag = new ERWINAnnotation(diagram);
                    // A later annotation with the same id replaces the earlier one.
                    annotations.put(id, diag);
                }
            }
        }
    }

    /**
     * Matches by prefix, so "8.1.3" counts as 8.1; "8.10" also matches "8.1".
     */
    private boolean isFileVersionInArray(String version, String[] arrayForCheck)
    {
        String[] versions = arrayForCheck;
        int count = versions.length;

        for (int i = 0; i < count; i++)
        {
            String choice = versions[i];
            if (version.startsWith(choice))
            {
                return true;
            }
        }
        return false;
    }

    private void processFileVersion(MIRDOMElement nodeElement)
    {
        fileVersion = getATT(nodeElement, MD.a_ERwin_FileVersion);
        // Only logged; files of an unknown version are still imported.
        if (isFileVersionInArray(fileVersion, supportedFileVersions))
        {
            MBI_ER8.ERW8_I_DETECTED_FILE_VERSION.log(log, fileVersion);
        }
        else
        {
            MBI_ER8.ERW8_I_UNKNOWN_FILE_VERSION.log(log, fileVersion);
        }
    }

    private void processFormat(MIRDOMElement nodeElement)
    {
        // if format is not CA_Repository then probably it was not saved with correct options
        String format = getATT(nodeElement, MD.a_ERwin_Format);
        // A missing format attribute gets the same warning as a different format.
        if (format == null || !format.equals("CA_Repository"))
        {
            MBI_ER8.ERW8_WAS_NOT_SAVED_IN_CA_REPOSITORY.log(log);
        }
    }

    private void processERwin8XMLHeader(MIRDOMElement nodeElement)
    {
        // root element must be <ERwin>
        if (nodeElement.getTagName().equals(MD.e_ERwin))
        {
            headerERwin8 = true;
            processFileVersion(nodeElement);
            processFormat(nodeElement);
        }
        return;
    }

    private void importModelProperties(MIRDOMElement modelElement) throws MIRException
    {
        // set basic properties
        String id = getId(modelElement);
        getObjectUserData(model).id = id;
        model.setNativeId(id);
        // Registers the model under its own id so references to it resolve like any other object.
        id2Objects.put(id, model);

        // MDS data store to support generic data types 
        MIRDataStoreVersion dts = new MIRDataStoreVersion("ERWIN.LOGICAL", 8, 0, 0);
        logicalDataTypeConverter = new MIRDataTypeConverter(dts, "ERWIN");
        MBI_ER8.ERW8_INITIALIZED_LOGICAL_TYPES.log(log);

        // first try to identify design level
        MIRDOMElement envProps = modelElement.getFirstElement(MD.e_EMX_ModelEnvProps);
        if (envProps != null)
        {
            // Design Level  
            String designLevel = getXMLProperty(envProps, MD.e_EMX_Model_Type);
            if (designLevel.equals("1")) // Logical
            {
                model.setDesignLevel((byte) 1);
            }
            else if (designLevel.equals("2")) // Physical
            {
                model.setDesignLevel((byte) 2);
            }
            else if (designLevel.equals("3")) // Logical & Physical
            {
                model.setDesignLevel((byte) 0);
            }

            // if physical, detect data store
            if (model.getDesignLevel() != 1)
            {
                String name = getXMLProperty(envProps, MD.e_EMX_Target_Server);
                String version = getXMLProperty(envProps, MD.e_EMX_Target_Server_Version);
                String minorVersion = getXMLProperty(envProps, MD.e_EMX_Target_Server_Minor_Version);
                targetDatabase = findTargetDatabase(name, getIntValue(version, 1), getIntValue(minorVersion, 1));

                if (targetDatabase != null)
                {
                    MBI_ER8.ERW8_I_DATABASE_DETECTED.log(log, targetDatabase.TargetName);
                }
                else
                {
                    // fallback to generic DBMS
                    targetDatabase = DatabaseMapping.targetDatabaseArray[0];
                    MBI_ER8.ERW8_I_UNKNOWN_DATABASE.log(log, targetDatabase.TargetName);
                }

                // initialize
                physicalDataTypeConverter = new MIRDataTypeConverter(targetDatabase, "MIRGENERIC");

                if (!bo_importOwnerSchemas)
                {
                    // ignore physical level
                    model.setDesignLevel((byte) 1);
                }
            }
        }

        // Null only when there are no environment properties or the model is purely logical; the
        // logical ERWIN store set up above is then used.
        if (targetDatabase == null)
        {

            MIRDataTypeLib.setDataStore(model, dts);
        }
        else
        {
            // The target database is kept even when the physical level is dropped at line 492, so
            // such a model still gets the physical data store and system type while its design
            // level reads logical.
            MIRDataTypeLib.setDataStore(model, targetDatabase);
            model.setSystemTypeOld(targetDatabase.TargetName);
        }

        // set names etc
        MIRDOMElement nameProps = modelElement.getFirstElement(MD.e_EMX_ModelProps);
        if (nameProps != null)
        {
            // name
            String name = getXMLProperty(nameProps, MD.e_EMX_Name);
            model.setName(name);

            // author
            String author = getXMLProperty(nameProps, MD.e_EMX_Author);
            model.setAuthor(author);

            // set theme
            String theme = getXMLProperty(nameProps, MD.e_EMX_Theme_Ref);
            if (!theme.isEmpty())
            {
                // Themes must already be loaded; an unknown reference stores null.
                getObjectUserData(model).theme = themes.get(theme);
            }

            // set time and description
            setTextualDescriptions(nameProps, model);
            setModelTime(nameProps);

            // Naming Standards File
            String namingStandardsFileName = getXMLProperty(nameProps, MD.e_EMX_Naming_Standards_File_Name);
            // The file is only checked for a warning; a repository reference anywhere in the text
            // skips the existence check.
            if (!namingStandardsFileName.trim().isEmpty())
            {
                // check for MM or path to file system
                int templ = namingStandardsFileName.indexOf("ModelMart://");
                int templ1 = namingStandardsFileName.indexOf("mmart://");
                java.io.File nsfn = new java.io.File(namingStandardsFileName.trim());
                // Existence is tested on the trimmed name, while the warning shows the name as
                // written.
                if (templ == -1 && templ1 == -1 && !nsfn.exists())
                {
                    MBI_ER8.ERW8_I_NAMING_STANDARDS_FILE_IS_NOT_FOUND.log(log, namingStandardsFileName);
                }
            }

            // Reset before the level checks, so a notation whose level is not imported stays 0,
            // e.g. physicalNotation of a logical-only model.
            physicalNotation = 0;
            logicalNotation = 0;

            // add properties for identifying Physical and Logical notations
            if (model.getDesignLevel() == 1 || model.getDesignLevel() == 0)
            {
                // Logical Notation Type
                String logicalNotation_ = getXMLProperty(nameProps, MD.e_EMX_Logical_Notation_Type); // 0 - IDEF1X 1 - IE if not present - IDEF1X as default
                String logicalNotationText = "IDEF1X";
                // A missing logical notation defaults to IDEF1X.
                if (logicalNotation_.isEmpty())
                {
                    logicalNotation_ = "0";
                }
                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 2, "Logical Notation", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
                // Values other than 0 or 1 create the property type without a value and leave
                // logicalNotation at 0.
                if (logicalNotation_.equals("0"))
                {
                    logicalNotationText = "IDEF1X";
                    MIRUdpLib.setPropertyValue(pt, logicalNotationText, model);
                    logicalNotation = 0;
                }
                else if (logicalNotation_.equals("1"))
                {
                    logicalNotationText = "IE";
                    MIRUdpLib.setPropertyValue(pt, logicalNotationText, model);
                    logicalNotation = 1;
                }
            }

            if (model.getDesignLevel() == 2 || model.getDesignLevel() == 0)
            {
                // Physical Notation Type
                String physicalNotation_ = getXMLProperty(nameProps, MD.e_EMX_Physical_Notation_Type); // 0 - IDEF1X 1 - IE 2 - DM if not present - IE as default
                String physicalNotationText = "IE";
                // A missing physical notation defaults to IE.
                if (physicalNotation_.isEmpty())
                {
                    physicalNotation_ = "1"; // default
                }

                MIRPropertyType pt = MIRUdpLib.fetchPropertyType(model, (short) 2, "Physical Notation", (byte) 0, "ERwin", "", "SQL_VARCHAR", true);
                // Values other than 0, 1 or 2 create the property type without a value and leave
                // physicalNotation at 0, so "5" yields 0 even though the text default is IE.
                if (physicalNotation_.equals("0"))
                {
                    physicalNotationText = "IDEF1X";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 0;
                }
                else if (physicalNotation_.equals("1"))
                {
                    physicalNotationText = "IE";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 1;
                }
                else if (physicalNotation_.equals("2"))
                {
                    physicalNotationText = "DM";
                    MIRUdpLib.setPropertyValue(pt, physicalNotationText, model);
                    physicalNotation = 2;
                }
            }
        }

        // Runs even without model properties, so a nameless model takes the file name.
        if (model.getName().isEmpty())
        {
            model.setName(file.getName());
        }
    }
}
