package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAliasClassifier;
import MITI.sdk.MIRAliasFeature;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.util.ObjectCollector;
import MITI.bridges.bridgelib.parsers.SQLViewParser;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.util.DateUtil;
import MITI.util.XmlUtil;
import MITI.util.file.FileUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The helpers the bridges share to build and read MIR models. The agent (MITI.mimbagent) only names
 * this class, for the version of its jar; the helpers come with the bridges that call them.
 */
public class MIRBridgeLib
{
  /** The upper bound "many" of a multiplicity (buildMultiplicity writes it "*"). */
  public static final int CARD_N = -1;

  /** A bound of a multiplicity that is not a number (decodes to neither a count nor "many"). */
  public static final int CARD_UNKNOWN = -2;

  /* Files. ********************************************************************/

  /**
   * Creates an empty folder with a new name in a folder, making that folder if needed.
   */
  public static File makeTempDir(File directory, String prefix) throws MIRException
  {
    directory.mkdirs();
    try
    {
      return Files.createTempDirectory(directory.toPath(), prefix).toFile();
    }
    catch (IOException e)
    {
      throw new MIRException(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(directory.getPath()), e);
    }
  }

  /**
   * Creates an empty file with a new name in a folder, making the folder if needed.
   */
  public static File makeTempFile(File directory, String prefix, String suffix) throws MIRException
  {
    directory.mkdirs();
    try
    {
      return File.createTempFile(prefix, suffix, directory);
    }
    catch (IOException e)
    {
      throw new MIRException(BLIB.ERR_FILE_NOT_WRITABLE.getMessage(directory.getPath()), e);
    }
  }

  /**
   * Writes the model to the file in the model XML format (MITI.sdk.mix).
   */
  public static void serialize(MIRModel model, MIRLogger logger, String fileName) throws MIRException
  {
    new MIRMIXExport().run(new File(fileName), model, logger);
  }

  /**
   * @return true when the header text occurs in the first 4096 bytes of the file (read as UTF-16
   *         after a UTF-16 byte order mark, UTF-8 otherwise); false for a file that cannot be read
   */
  public static boolean checkFileHeader(File file, String header)
  {
    byte[] buffer = new byte[4096];
    int length = 0;
    try (InputStream in = new FileInputStream(file))
    {
      int n;
      while (length < buffer.length && (n = in.read(buffer, length, buffer.length - length)) > 0)
        length += n;
    }
    catch (IOException e)
    {
      return false;
    }
    String text;
    if (length >= 2 && (buffer[0] == (byte) 0xFF && buffer[1] == (byte) 0xFE))
      text = new String(buffer, 2, length - 2, StandardCharsets.UTF_16LE);
    else if (length >= 2 && (buffer[0] == (byte) 0xFE && buffer[1] == (byte) 0xFF))
      text = new String(buffer, 2, length - 2, StandardCharsets.UTF_16BE);
    else
      text = new String(buffer, 0, length, StandardCharsets.UTF_8);
    return text.contains(header);
  }

  /**
   * Parses an XML file (namespace aware). Warnings go to the logger; errors end the parse.
   */
  public static Document parseXmlFile(File file, final MIRLogger logger) throws ParserConfigurationException, SAXException, IOException
  {
    DocumentBuilder builder = XmlUtil.getDocumentBuilder();
    builder.setErrorHandler(new SAXErrorHandler(logger));
    return builder.parse(file);
  }

  /**
   * Parses an XML text (namespace aware), as parseXmlFile.
   */
  public static Document parseXmlString(String xml, final MIRLogger logger) throws ParserConfigurationException, SAXException, IOException
  {
    DocumentBuilder builder = XmlUtil.getDocumentBuilder();
    builder.setErrorHandler(new SAXErrorHandler(logger));
    return builder.parse(new InputSource(new StringReader(xml)));
  }

  /**
   * Writes an XML text to the file, in UTF-8 with the encoding its declaration names replaced.
   */
  public static void writeXmlFile(String xml, File file) throws IOException
  {
    Files.write(file.toPath(), xml.replaceFirst("^(<\\?xml[^>]*encoding=[\"'])[^\"']*", "$1UTF-8").getBytes(StandardCharsets.UTF_8));
  }

  /**
   * Copies a file, replacing the target.
   *
   * @return false when it could not be copied
   */
  public static boolean copyFile(File source, File target)
  {
    return FileUtil.copy(source, target);
  }

  /**
   * @return the last modification time of the file, as a model key
   */
  public static String getLastModificationTime(File file)
  {
    return String.valueOf(file.lastModified());
  }

  /**
   * @return the store contents of the folders of the directory structure, nested folders included
   */
  public static Set<MIRStoreContent> getDirectoryStoreContents(MIRDirectoryStructureModel directoryStructure)
  {
    Set<MIRStoreContent> contents = new LinkedHashSet<MIRStoreContent>();
    addStoreContents(directoryStructure.getFolderContents(), contents);
    return contents;
  }

  private static void addStoreContents(Collection<MIRFolderContent> folderContents, Set<MIRStoreContent> contents)
  {
    for (MIRFolderContent content : folderContents)
      if (content instanceof MIRStoreContent)
        contents.add((MIRStoreContent) content);
      else if (content instanceof MIRFolder)
        addStoreContents(((MIRFolder) content).getFolderContents(), contents);
  }

  /**
   * Sets the modification time of the model to that of the newest of the files.
   */
  public static void setModelModificationTime(MIRModel model, File[] files)
  {
    long time = 0;
    for (File file : files)
      if (file != null)
        time = Math.max(time, file.lastModified());
    if (time > 0)
      model.setModificationTime(new MIRDate(time));
  }

  /* Texts. ********************************************************************/

  /**
   * @return the text on one line: a backslash, line break or tab written as \\, \n, \r, \t
   */
  public static String encodeMIRString(String text)
  {
    return text.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
  }

  /**
   * @return the text without the blanks at its ends
   */
  public static String trimSpaces(String text)
  {
    return text == null ? null : text.trim();
  }

  /**
   * Decodes a date as ERwin stores it: a number of seconds since 1970-01-01 UTC, or the text
   * "MM/dd/yyyy" (with or without a time), or a form DateUtil.parseSimpleDate reads.
   *
   * @return the date; a null date when the text is none of these
   */
  public static MIRDate decodeErwinDate(String text)
  {
    if (text == null)
      return new MIRDate();
    text = text.trim();
    if (!text.isEmpty() && text.chars().allMatch(Character::isDigit))
    {
      try
      {
        return new MIRDate(Long.parseLong(text) * 1000);
      }
      catch (NumberFormatException e)
      {
        return new MIRDate();
      }
    }
    for (String pattern : new String[] { "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy" })
    {
      SimpleDateFormat format = new SimpleDateFormat(pattern);
      format.setLenient(false);
      Date date = format.parse(text, new ParsePosition(0));
      if (date != null)
        return new MIRDate(date);
    }
    Date date = DateUtil.parseSimpleDate(text, false);
    return date == null ? new MIRDate() : new MIRDate(date);
  }

  /**
   * @return "n" for equal bounds, "m..n" otherwise; a negative bound is "*"
   */
  public static String buildMultiplicity(int min, int max)
  {
    String maxText = max < 0 ? "*" : String.valueOf(max);
    if (min == max)
      return maxText;
    return (min < 0 ? "0" : String.valueOf(min)) + ".." + maxText;
  }

  /**
   * @return the name, length and scale of a data type, as MIRParsedType reads them: "DECIMAL(10, 2)"
   *         gives {"DECIMAL", "10", "2"}, "DATE" gives {"DATE", "", ""}
   */
  public static String[] parseDataType(String dataType)
  {
    MIRDataTypeLib.MIRParsedType type = MIRDataTypeLib.MIRParsedType.parseSqlType(dataType);
    return new String[] {type.getTypeName(), type.getLength(), type.getScale()};
  }

  /**
   * @return whether the multiplicity of the role allows more than one object: its upper bound
   *         ("*", "n" or a number above 1, after ".." when there is a lower bound)
   */
  public static boolean isMultiplicityMany(MIRAssociationRole role)
  {
    return isMany(role.getMultiplicity());
  }

  private static boolean isMany(String multiplicity)
  {
    String max = multiplicity.substring(multiplicity.indexOf("..") < 0 ? 0 : multiplicity.indexOf("..") + 2).trim();
    return max.equals("*") || max.equalsIgnoreCase("n") || max.matches("[0-9]+") && Integer.parseInt(max) > 1;
  }

  /**
   * @return the description of the element, then its comment (of a model object) after an empty
   *         line; "" when it has neither
   */
  public static String getFormattedFullDescription(MIRElement element)
  {
    String description = element.getDescription() == null ? "" : element.getDescription();
    String comment = element instanceof MIRModelObject ? ((MIRModelObject) element).getComment() : null;
    if (comment == null || comment.isEmpty())
      return description;
    return description.isEmpty() ? comment : description + "\n\n" + comment;
  }

  /**
   * @return the SELECT statement of the view, made of its columns, the tables of its SQL view
   *         associations and its clauses
   */
  public static String computeSqlViewSelectStatement(MIRSQLViewEntity view)
  {
    return SQLViewParser.computeSqlViewSelectStatement(view);
  }

  /* Names. ********************************************************************/

  /**
   * @return the physical name of the object, or its name when it has none; null for no object
   */
  public static String getPhysicalName(MIRObject object)
  {
    if (object == null)
      return null;
    String physicalName = object instanceof MIRModelObject ? ((MIRModelObject) object).getPhysicalName() : null;
    return physicalName == null || physicalName.isEmpty() ? object.getName() : physicalName;
  }

  /**
   * @return the physical name of the classifier, after the physical name of its data package and
   *         a dot when it has one
   */
  public static String getQualifiedName(MIRClassifier classifier)
  {
    MIRDataPackage dataPackage = classifier.getDataPackage();
    if (dataPackage == null || getPhysicalName(dataPackage).isEmpty())
      return getPhysicalName(classifier);
    return getPhysicalName(dataPackage) + "." + getPhysicalName(classifier);
  }

  /**
   * @return the name as an SQL identifier: as it is when it is a plain identifier (a letter or '_',
   *         then letters, digits, '_', '$' or '#'), else in double quotes (a double quote in it
   *         doubled)
   */
  public static String getQuotedString(String name)
  {
    if (name.matches("[A-Za-z_][A-Za-z0-9_$#]*"))
      return name;
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  public static String getQuotedPhysicalName(MIRObject object)
  {
    return getQuotedString(getPhysicalName(object));
  }

  /**
   * @return the text without the quotes around it: double or single quotes, square brackets or
   *         back quotes; the text as it is when it is not quoted
   */
  public static String removeQuotes(String text)
  {
    if (text == null || text.length() < 2)
      return text;
    char first = text.charAt(0);
    char last = text.charAt(text.length() - 1);
    if ((first == '"' && last == '"') || (first == '\'' && last == '\'') || (first == '[' && last == ']') || (first == '`' && last == '`'))
      return text.substring(1, text.length() - 1);
    return text;
  }

  /**
   * Keeps the label a tool shows for a relationship, when it differs from the relationship's
   * name, as the relationship's "Label" property.
   */
  public static void setRelationshipLabel(MIRModelObject relationship, String label, MIRStoreModel model)
  {
    if (label == null || label.isEmpty() || label.equals(relationship.getName()))
      return;
    MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, relationship.getElementType(), "Label", (byte) 0, "MIR", "", "SQL_VARCHAR", true), label, relationship);
  }

  /**
   * Saves the page of a URL into a file, asking as the given user agent.
   */
  public static void downloadWebPageToFile(URL url, File file, String userAgent, MIRLogger logger) throws IOException
  {
    URLConnection connection = url.openConnection();
    connection.setRequestProperty("User-Agent", userAgent);
    try (InputStream in = connection.getInputStream())
    {
      Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    BLIB.DBG_DEBUG.log(logger, "Downloaded " + url + " into " + file.getPath());
  }

  /* Relationships. ************************************************************/

  /**
   * @return the source role of the association (the parent end); its first role when none is the
   *         source
   */
  public static MIRAssociationRole findSourceRole(MIRAssociation association)
  {
    MIRAssociationRole first = null;
    for (MIRAssociationRole role : association.getAssociationRoles())
    {
      if (role.getSource())
        return role;
      if (first == null)
        first = role;
    }
    return first;
  }

  /**
   * @return the other role of the role's association, or null
   */
  public static MIRAssociationRole findReverseRole(MIRAssociationRole role)
  {
    MIRAssociation association = role.getAssociation();
    if (association == null)
      return null;
    for (MIRAssociationRole other : association.getAssociationRoles())
      if (other != role)
        return other;
    return null;
  }

  /**
   * @return the column of the foreign key's candidate key that a column of the foreign key takes
   *         its values from: the source of its role name map, else the candidate key's column of the
   *         same name; null when there is none
   */
  public static MIRAttribute findParentAttribute(MIRAttribute attribute, MIRForeignKey foreignKey)
  {
    for (MIRAssociationRoleNameMap map : foreignKey.getAssociationRoleNameMaps())
      if (map.getDestinationAttribute() == attribute)
        return map.getSourceAttribute();
    if (foreignKey.getCandidateKey() == null)
      return null;
    return foreignKey.getCandidateKey().getAttribute(attribute.getName());
  }

  /**
   * @return the left (getLeftJoinRole) or right (getRightJoinRole) role of the join, or null
   */
  public static MIRJoinRole getLeftJoinRole(MIRJoin join)
  {
    for (MIRJoinRole role : join.getJoinRoles())
      if (role.getLeft())
        return role;
    return null;
  }

  public static MIRJoinRole getRightJoinRole(MIRJoin join)
  {
    for (MIRJoinRole role : join.getJoinRoles())
      if (!role.getLeft())
        return role;
    return null;
  }

  /**
   * @return whether the role's multiplicity allows more than one ("*", "1..*", "0..5", ...), as
   *         isMultiplicityMany
   */
  public static boolean isMany(MIRJoinRole role)
  {
    return isMany(role.getMultiplicity());
  }

  /* Lineage. ******************************************************************/

  /**
   * @return the classifier an alias stands for (the source of its classifier map), or null
   */
  public static MIRClassifier getSourceOfAliasClassifier(MIRAliasClassifier alias)
  {
    MIRClassifierMap map = alias.getDestinationOfClassifierMap();
    return map == null ? null : map.getSourceClassifiers().first();
  }

  /**
   * @return the feature an alias feature stands for (the source of its feature map), or null
   */
  public static MIRFeature getSourceOfAliasFeature(MIRAliasFeature alias)
  {
    MIRFeatureMap map = alias.getDestinationOfFeatureMap();
    return map == null ? null : map.getSourceFeatures().first();
  }

  /**
   * @return the classifier map whose destination is the classifier, owned by it; with create, one
   *         is made when there is none (else null)
   */
  public static MIRClassifierMap getDestinationOfClassifierMap(MIRClassifier classifier, boolean create)
  {
    MIRClassifierMap map = classifier.getDestinationOfClassifierMap();
    if (map != null || !create)
      return map;
    map = classifier.getClassifierMap();
    if (map == null)
    {
      map = new MIRClassifierMap();
      classifier.addClassifierMap(map);
    }
    map.addDestinationClassifier(classifier);
    return map;
  }

  /**
   * @return the feature map whose destination is the feature, in the destination classifier map of
   *         the feature's classifier; with create, one is made when there is none (else null)
   */
  public static MIRFeatureMap getDestinationOfFeatureMap(MIRFeature feature, boolean create)
  {
    MIRFeatureMap map = feature.getDestinationOfFeatureMap();
    if (map != null || !create)
      return map;
    map = new MIRFeatureMap();
    if (feature.getClassifier() != null)
      getDestinationOfClassifierMap(feature.getClassifier(), true).addFeatureMap(map);
    map.addDestinationFeature(feature);
    return map;
  }

  public static void addSourceClassifier(MIRClassifierMap map, MIRClassifier source)
  {
    if (!map.containsSourceClassifier(source))
      map.addSourceClassifier(source);
  }

  /**
   * Also makes the feature's classifier a source of the map's classifier map.
   */
  public static void addSourceFeature(MIRFeatureMap map, MIRFeature source)
  {
    if (!map.containsSourceFeature(source))
      map.addSourceFeature(source);
    if (map.getClassifierMap() != null && source.getClassifier() != null)
      addSourceClassifier(map.getClassifierMap(), source.getClassifier());
  }

  /* Diagrams. *****************************************************************/

  /**
   * @return the presentation element of the object in the diagram, or null
   */
  public static MIRPresentationElement getPresentationElement(MIRModelObject object, MIRClassDiagram diagram)
  {
    for (Iterator<MIRPresentationElement> elements = object.getPresentationPresentationElementIterator(); elements.hasNext();)
    {
      MIRPresentationElement element = elements.next();
      if (element.getDiagram() == diagram)
        return element;
    }
    return null;
  }

  /* Model clean-up. ***********************************************************/

  /**
   * Deletes the data packages (element type 141) that hold nothing: no classifier, no other
   * element, and nothing imported.
   */
  public static void deleteEmptyDataPackages(MIRStoreModel model)
  {
    ArrayList<MIRDataPackage> empty = new ArrayList<MIRDataPackage>();
    for (Iterator<MIRDataPackage> packages = model.getDataPackageIterator(); packages.hasNext();)
    {
      MIRDataPackage dataPackage = packages.next();
      if (dataPackage.getNamespaceElementCount() == 0 && dataPackage.getImportedNamespaceElementCount() == 0)
        empty.add(dataPackage);
    }
    for (MIRDataPackage dataPackage : empty)
      dataPackage.delete();
  }

  /**
   * Deletes the design packages of the model that hold nothing.
   */
  public static void deleteEmptyDesignPackages(MIRStoreModel model)
  {
    ArrayList<MIRDesignPackage> empty = new ArrayList<MIRDesignPackage>();
    for (MIRDesignPackage designPackage : model.getDesignPackages())
      if (designPackage.getNamespaceElementCount() == 0 && designPackage.getImportedNamespaceElementCount() == 0)
        empty.add(designPackage);
    for (MIRDesignPackage designPackage : empty)
      designPackage.delete();
  }

  /**
   * The association of a level with a hierarchy, made when create is set and there is none.
   */
  public static MIRHierarchyLevelAssociation fetchHierarchyLevelAssociation(MIRHierarchy hierarchy, MIRLevel level, boolean create)
  {
    for (MIRHierarchyLevelAssociation association : hierarchy.getHierarchyLevelAssociations())
      if (association.getLevel() == level)
        return association;
    if (!create)
      return null;
    MIRHierarchyLevelAssociation association = new MIRHierarchyLevelAssociation();
    association.addLevel(level);
    association.addHierarchy(hierarchy);
    return association;
  }

  /**
   * Keeps one column of each physical name in every table (element type 13) of the model and
   * deletes the others, with a warning. Logical only columns (design level 1) have no physical
   * name and are kept.
   */
  public static void deleteDuplicateColumns(MIRStoreModel model, MIRLogger logger) throws MIRException
  {
    ArrayList<MIRFeature> duplicates = new ArrayList<MIRFeature>();
    for (MIRClassifier table : new ObjectCollector<MIRClassifier>(new short[] { 13 }).collect(model))
    {
      HashMap<String, MIRFeature> columns = new HashMap<String, MIRFeature>();
      for (MIRFeature column : table.getFeatureByPosition())
      {
        if (column.getDesignLevel() == 1)
          continue;
        String physicalName = getPhysicalName(column);
        if (columns.containsKey(physicalName))
        {
          BLIB.WRN_DUPLICATE_COLUMN_NAME.log(logger, getPhysicalName(table), physicalName);
          duplicates.add(column);
        }
        else
          columns.put(physicalName, column);
      }
    }
    for (MIRFeature column : duplicates)
      column.delete();
  }

  /**
   * Gives the features of a classifier (tables and views, element types 13 and 25) that share a
   * physical name with an earlier one the physical name "name_n", with a warning. Logical only
   * features (design level 1) are left alone.
   */
  public static void renameDuplicateFeatures(MIRStoreModel model, MIRLogger logger) throws MIRException
  {
    for (MIRClassifier classifier : new ObjectCollector<MIRClassifier>(new short[] { 13, 25 }).collect(model))
    {
      HashMap<String, MIRFeature> names = new HashMap<String, MIRFeature>();
      for (MIRFeature feature : classifier.getFeatureByPosition())
      {
        if (feature.getDesignLevel() == 1)
          continue;
        String physicalName = getPhysicalName(feature);
        if (!names.containsKey(physicalName))
        {
          names.put(physicalName, feature);
          continue;
        }
        BLIB.WRN_RENAMING_DUPLICATE_COLUMN_NAME.log(logger, getPhysicalName(classifier), physicalName);
        int n = 1;
        while (names.containsKey(physicalName + "_" + n))
          n++;
        feature.setPhysicalName(physicalName + "_" + n);
        names.put(feature.getPhysicalName(), feature);
      }
    }
  }

  /**
   * Moves a classifier that is shown in exactly one user subject area (a design package that
   * imports it) into that package.
   */
  public static void dispatchObjectToSubjectArea(MIRClassifier classifier)
  {
    MIRDesignPackage subjectArea = null;
    int count = 0;
    for (Iterator<MIRPackage> packages = classifier.getImportedByPackageIterator(); packages.hasNext();)
    {
      MIRPackage importing = packages.next();
      if (importing.getElementType() == 9)
      {
        subjectArea = (MIRDesignPackage) importing;
        count++;
      }
    }
    if (count != 1 || classifier.getNamespace() == subjectArea)
      return;
    subjectArea.removeImportedNamespaceElement(classifier);
    classifier.removeNamespace();
    subjectArea.addNamespaceElementUniqueName(classifier, '/');
  }

  /**
   * Deletes the folders of the directory structure that hold no content, nested folders first.
   */
  public static void stripUnusedFolders(MIRDirectoryStructureModel directoryStructure)
  {
    for (MIRFolderContent content : new ArrayList<MIRFolderContent>(directoryStructure.getFolderContents()))
      if (content instanceof MIRFolder && stripFolder((MIRFolder) content))
        content.delete();
  }

  /**
   * Deletes the folders under a folder that hold no content, nested folders first.
   */
  public static void stripUnusedFolders(MIRFolder folder)
  {
    stripFolder(folder);
  }

  /**
   * @return true when the folder is empty once its empty folders are gone (a folder that references
   *         contents, such as a category listing documents, is not empty)
   */
  private static boolean stripFolder(MIRFolder folder)
  {
    for (MIRFolderContent content : new ArrayList<MIRFolderContent>(folder.getFolderContents()))
      if (content instanceof MIRFolder && stripFolder((MIRFolder) content))
        content.delete();
    return folder.getFolderContentCount() == 0 && folder.getReferencedFolderContentCount() == 0;
  }

  /* Relationships. ************************************************************/

  /**
   * Makes an association an aggregation when it identifies its child: every attribute of the
   * foreign key of its child role belongs to the primary key of the child. An association without
   * a foreign key keeps its aggregation.
   */
  public static void setAggregationProperty(MIRAssociation association)
  {
    for (MIRAssociationRole role : association.getAssociationRoles())
    {
      MIRForeignKey foreignKey = role.getForeignKey();
      if (foreignKey == null || foreignKey.getAttributeCount() == 0)
        continue;
      MIRCandidateKey primaryKey = role.getAssociatedClass() == null ? null : role.getAssociatedClass().getPrimaryCandidateKey();
      boolean identifying = primaryKey != null;
      for (MIRAttribute attribute : foreignKey.getAttributes())
        identifying &= primaryKey != null && primaryKey.containsAttribute(attribute);
      association.setAggregation(identifying);
    }
  }

  /**
   * The subtype role of a generalization played by a class; when it has none, a new one if
   * create is set, else null.
   */
  public static MIRGeneralizationRole getSubtypeGeneralizationRole(MIRGeneralization generalization, MIRClass subtype, boolean create)
  {
    for (Iterator<MIRGeneralizationRole> roles = generalization.getSubtypeGeneralizationRoleIterator(); roles.hasNext();)
    {
      MIRGeneralizationRole role = roles.next();
      if (role.getAssociatedClass() == subtype)
        return role;
    }
    if (!create || subtype == null)
      return null;
    MIRGeneralizationRole role = new MIRGeneralizationRole();
    subtype.addGeneralizationRole(role);
    role.addSubtypeOfGeneralization(generalization);
    return role;
  }

  /**
   * The supertype role of a generalization played by a class; when it has none, a new one if
   * create is set, else null.
   */
  public static MIRGeneralizationRole getSupertypeGeneralizationRole(MIRGeneralization generalization, MIRClass supertype, boolean create)
  {
    for (Iterator<MIRGeneralizationRole> roles = generalization.getSupertypeGeneralizationRoleIterator(); roles.hasNext();)
    {
      MIRGeneralizationRole role = roles.next();
      if (role.getAssociatedClass() == supertype)
        return role;
    }
    if (!create || supertype == null)
      return null;
    MIRGeneralizationRole role = new MIRGeneralizationRole();
    supertype.addGeneralizationRole(role);
    role.addSupertypeOfGeneralization(generalization);
    return role;
  }

  /**
   * The CREATE VIEW statement of a view, made of its clauses.
   */
  public static String computeSqlViewCreateStatement(MIRSQLViewEntity view)
  {
    return SQLViewParser.computeSqlViewCreateStatement(view);
  }

  /**
   * The domain of a feature: the first user-defined type on the way from its type through the
   * types each derives from; null when there is none.
   */
  public static MIRDerivedType getDomain(MIRFeature feature)
  {
    MIRType type = feature.getType();
    while (type instanceof MIRDerivedType)
    {
      MIRDerivedType derived = (MIRDerivedType) type;
      if (derived.getUserDefined())
        return derived;
      type = derived.getDerivedFromConcreteType();
    }
    return null;
  }

  /**
   * A new association for a foreign key, in the package of the key's class and named
   * "parent_to_child": the source role is the class of the referenced candidate key ("1" when the
   * foreign key has attributes and none is optional, else "0..1"), the target role the key's class
   * ("0..*") with the foreign key; an aggregation when the foreign key identifies its class.
   */
  public static MIRAssociation buildFKeyAssociation(MIRForeignKey foreignKey)
  {
    MIRClass child = foreignKey.getAssociatedClass();
    MIRClass parent = foreignKey.getCandidateKey().getAssociatedClass();
    MIRAssociation association = new MIRAssociation();
    association.setName(getPhysicalName(parent) + "_to_" + getPhysicalName(child));
    association.setUserDefined(false);
    ((MIRDesignPackage) child.getParent()).addNamespaceElementUniqueName(association);
    boolean mandatory = foreignKey.getAttributeCount() > 0;
    for (MIRAttribute attribute : foreignKey.getAttributes())
      mandatory &= !attribute.getOptional();
    MIRAssociationRole parentRole = new MIRAssociationRole();
    parentRole.setName(getPhysicalName(parent));
    parentRole.addAssociatedClass(parent);
    parentRole.setSource(true);
    parentRole.setMultiplicity(mandatory ? "1" : "0..1");
    association.addAssociationRole(parentRole);
    MIRAssociationRole childRole = new MIRAssociationRole();
    childRole.setName(getPhysicalName(child));
    childRole.addAssociatedClass(child);
    childRole.setSource(false);
    childRole.setMultiplicity("0..*");
    childRole.addForeignKey(foreignKey);
    association.addAssociationRole(childRole);
    setAggregationProperty(association);
    return association;
  }

  /**
   * Orders entities so that a supertype comes before its subtypes: by the number of supertype
   * levels above the entity, then by name.
   */
  public static class EntityComparator implements Comparator<MIRClass>
  {
    public int compare(MIRClass first, MIRClass second)
    {
      int result = Integer.compare(getDepth(first), getDepth(second));
      return result != 0 ? result : first.getName().compareTo(second.getName());
    }

    private static int getDepth(MIRClass entity)
    {
      int depth = 0;
      for (Iterator<MIRGeneralizationRole> roles = entity.getGeneralizationRoleIterator(); roles.hasNext();)
      {
        MIRGeneralization generalization = roles.next().getSubtypeOfGeneralization();
        if (generalization == null)
          continue;
        for (Iterator<MIRGeneralizationRole> supertypes = generalization.getSupertypeGeneralizationRoleIterator(); supertypes.hasNext();)
        {
          MIRClass supertype = supertypes.next().getAssociatedClass();
          if (supertype != null)
            depth = Math.max(depth, getDepth(supertype) + 1);
        }
      }
      return depth;
    }
  }
}
