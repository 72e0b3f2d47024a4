package MITI.bridges.bo.mm;

import MITI.bridges.bo.mm.common.IntegratorUtil;
import MITI.bridges.bo.mm.common.MitiVersionInfo;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** The object definition of the BOMM table of one MIR element type ("Mir" + the type's name): its
 *  table id, the profile entities it holds, and its columns, the standard ones of the integrator
 *  and one a property of the entities (named as MimbIntegrator sets it). It is read from and
 *  written to an objectdef file:
 *  <pre>
 *  &lt;objectdef id="10013" table="MirClass" label="Class"&gt;
 *      &lt;entity name="Table"/&gt;
 *      &lt;column name="physicalname" label="physical name"/&gt;
 *  &lt;/objectdef&gt;
 *  </pre>
 */
public class ObjectdefInfo
{
    /** The table ids of the element types follow this one. */
    public static final int FIRST_TABLE_ID = 10000;

    public static final CustomFieldDesc designPackageField =
        new CustomFieldDesc("designpackage", "DesignPackage");
    public static final CustomFieldDesc transformationTaskField =
        new CustomFieldDesc("transformtaskname", "TransformTaskName");

    /** The columns every Mir table has: those of the repository's configuration objects and the
     *  MIR identity of the object. */
    private static final String[] STANDARD_COLUMNS = {
        "bomm_mir_object_id", "is_current_version", "batch_status", "has_extended_text", "end_dt",
        "effective_dt", "configuration_id", "create_actor_id", "update_actor_id", "checkpoint_id",
        "audit_comment", "property_bag", "bomm_parent_object_id", "is_mir_parent", "dictionary_id",
        "technical_name", "mir_object_type_cd", "mir_object_type", "mir_object_name",
        "mir_object_unique_name" };

    private int tableId;
    private String tableName;
    private String label;
    private final List<String> entities = new ArrayList<String>();
    /** Column name to label. */
    private final Map<String, String> columns = new LinkedHashMap<String, String>();

    public static int computeTableId(short elementType)
    {
        return FIRST_TABLE_ID + elementType;
    }

    public int getTableId()
    {
        return tableId;
    }

    private void addColumn(String name, String displayName)
    {
        String column = MimbIntegrator.adjustMirAttrNameForBomm(name.replace(" ", "")).toLowerCase(Locale.ROOT);
        if (!columns.containsKey(column))
            columns.put(column, GenerateIntegratorXml.makeReadableLabel(displayName, false));
    }

    /** Adds a profile entity of the table's element type, with its properties.
     */
    public void appendEntity(int tableId, String profileName, MIRProfileEntity entity)
    {
        this.tableId = tableId;
        tableName = IntegratorUtil.getMirTypeName(entity);
        label = GenerateIntegratorXml.makeReadableLabel(IntegratorUtil.getElementTypeName(entity), true);
        entities.add(entity.getName());
        if (columns.isEmpty())
            for (String column : STANDARD_COLUMNS)
                columns.put(column, GenerateIntegratorXml.makeReadableLabel(column.replace('_', ' '), false));
        if (entity.getElementType() == 106 || entity.getElementType() == 105)
        {
            addColumn(designPackageField.getName(), designPackageField.getDisplayName());
            addColumn(transformationTaskField.getName(), transformationTaskField.getDisplayName());
        }
        for (MIRProfileProperty property : entity.getProfileAttributes())
            addColumn(property.getName(), property.getName());
    }

    public void loadXml(File file) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        Element objectdef = doc.getDocumentElement();
        if (!"objectdef".equals(objectdef.getTagName()))
            throw new Exception(String.format("'%s' is not an objectdef file", file.getAbsolutePath()));
        tableId = Integer.parseInt(objectdef.getAttribute("id"));
        tableName = objectdef.getAttribute("table");
        label = objectdef.getAttribute("label");
        NodeList list = objectdef.getElementsByTagName("entity");
        for (int i = 0; i < list.getLength(); i++)
            entities.add(((Element)list.item(i)).getAttribute("name"));
        list = objectdef.getElementsByTagName("column");
        for (int i = 0; i < list.getLength(); i++)
        {
            Element column = (Element)list.item(i);
            columns.put(column.getAttribute("name"), column.getAttribute("label"));
        }
    }

    /** Writes the objectdef file "table name.xml" into the folder.
     */
    public void saveXml(String folder, MitiVersionInfo mitiVersionInfo, String profileName) throws Exception
    {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createComment(IntegratorUtil.createIntegratorVersionComment(mitiVersionInfo, profileName)));
        Element objectdef = (Element)doc.appendChild(doc.createElement("objectdef"));
        objectdef.setAttribute("id", Integer.toString(tableId));
        objectdef.setAttribute("table", tableName);
        objectdef.setAttribute("label", label);
        for (String entity : entities)
            ((Element)objectdef.appendChild(doc.createElement("entity"))).setAttribute("name", entity);
        for (Map.Entry<String, String> column : columns.entrySet())
        {
            Element element = (Element)objectdef.appendChild(doc.createElement("column"));
            element.setAttribute("name", column.getKey());
            element.setAttribute("label", column.getValue());
        }
        File file = new File(folder, tableName + ".xml");
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        transformer.transform(new DOMSource(doc), new StreamResult(file));
        System.out.println("The " + file.getPath() + " has been generated.");
    }
}
