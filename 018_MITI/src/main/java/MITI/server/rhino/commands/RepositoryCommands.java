/*
 * Exposes repository operations to server-side JavaScript as static commands, each with the Rhino
 * variable-argument shape (context, this-object, argument array, function). A static initializer
 * hands every command name to Util.registerJavaScriptFunction together with this class and RHNO.
 * Every command except the delegating createDataMappingContent first gets the SessionContext from
 * Util.assertConnected, then reads its arguments by position through Util helpers, then forwards
 * them with the session id to one of the session's services: repository, comparison, mapping,
 * physical data model or file access. Service exceptions reach the script, except duplicate labels
 * and illegal custom attribute names, which become a null result.
 */
package MITI.server.rhino.commands;

import MITI.messages.MIRRhino.RHNO;
import MITI.sdk.MIR_Object;
import MITI.server.rhino.SessionContext;
import MITI.server.rhino.Util;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.CustomAttribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.mir.Comment;
import MITI.server.services.common.mir.CompareOptions;
import MITI.server.services.common.mir.ComparedObjects;
import MITI.server.services.common.mir.Label;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.comparison.ComparisonException;
import MITI.server.services.documenter.DocumenterException;
import MITI.server.services.fileaccess.FileAccessException;
import MITI.server.services.fileaccess.FileAccessUtil;
import MITI.server.services.mapping.MappingException;
import MITI.server.services.repository.DuplicateLabelException;
import MITI.server.services.repository.IllegalNameException;
import MITI.server.services.repository.RepositoryException;
import MITI.server.services.repository.serialization.CustomAttributeSerializer;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.Scriptable;

/**
 * Holds no fields; commands share nothing but the SessionContext each one looks up from the Rhino
 * context.
 */
public class RepositoryCommands {
  
  static {
    // The strings match the public static method names below one for one, so adding or renaming a
    // command means editing both the method and its line here; the block runs once, when the class
    // is initialized.
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createExternalContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createDocumentableContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createGlossaryContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createDataMappingContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createLogicalDataMappingContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createPhysicalDataMappingContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createSemanticMappingContent", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createConfigurationContent", RHNO.class);
    
    Util.registerJavaScriptFunction(RepositoryCommands.class, "getRepresentedVersion", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "getModelObjectVersion", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "compareObjects", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "compareModels", RHNO.class);

    Util.registerJavaScriptFunction(RepositoryCommands.class, "addAttachment", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "getAttachment", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "addComment", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "editComment", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "setCommentStatus", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "setCommentImportance", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "listComments", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "deleteComment", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "addLabel", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "listLabels", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "listLabeledObjects", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "removeLabel", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "archiveVersion", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "getTechnicalEntityByPath", RHNO.class);
    Util.registerJavaScriptFunction(RepositoryCommands.class, "createCustomAttribute", RHNO.class);
  }
  
  /**
   * Argument 0 is the name and argument 1 the parent id; the name is read with the flag true and
   * the parent with false. The repository creates an object with type code 308 under that parent,
   * with null as its fourth argument, and the new identifier is returned as is.
   */
  public static ObjectIdentifier createExternalContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    return sc.getRepository().create(sc.getSessionId(), (short) 308, name, null, parentId);
  }
  
  /**
   * Unlike the other create commands, this one calls the physical data model service instead of
   * the generic repository create, and that service takes the parent before the name.
   */
  public static ObjectIdentifier createDocumentableContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws DocumenterException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    ObjectIdentifier modelId = sc.getPhysicalDataModel().createPhysicalModelContent(sc.getSessionId(), parentId, name); 
    return modelId;
  }
  
  /**
   * Same argument layout as createExternalContent; only the type code handed to create differs,
   * 199 here.
   */
  public static ObjectIdentifier createGlossaryContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    return sc.getRepository().create(sc.getSessionId(), (short) 199, name, null, parentId);
  }
  
  /**
   * Alias that forwards its arguments unchanged, so scripts calling it get exactly the
   * createLogicalDataMappingContent result, type code 310.
   */
  @Deprecated
  public static ObjectIdentifier createDataMappingContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    // use the createLogicalDataMappingContent implementation
    return createLogicalDataMappingContent(context, scope, args, jsFunction);
  }
  
  /**
   * Name then parent, as in createExternalContent, with repository type code 310.
   */
  public static ObjectIdentifier createLogicalDataMappingContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    return sc.getRepository().create(sc.getSessionId(), (short) 310, name, null, parentId);
  }
  
  /**
   * Takes three arguments: the name, a source id read with the flag true, and the parent id at
   * index 2. The parent therefore sits one slot later than in the other create commands. The
   * mapping service receives parent, name and source in that order.
   */
  public static ObjectIdentifier createPhysicalDataMappingContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, MappingException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier sourceId = Util.getIdParameterValue(sc, args, 1, true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 2, false);
    return sc.getMapping().createPhysicalMappingContent(sc.getSessionId(), parentId, name, sourceId);
  }
  
  /**
   * Name then parent, as in createExternalContent, with repository type code 212.
   */
  public static ObjectIdentifier createSemanticMappingContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws IllegalNameException, RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    return sc.getRepository().create(sc.getSessionId(), (short) 212, name, null, parentId);
  }
  
  /**
   * Name then parent, with type code 168; unlike its siblings, the throws clause does not list
   * IllegalNameException.
   */
  public static ObjectIdentifier createConfigurationContent(Context context, Scriptable scope, Object[] args, org.mozilla.javascript.Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "name", true);
    ObjectIdentifier parentId = Util.getIdParameterValue(sc, args, 1, false);
    return sc.getRepository().create(sc.getSessionId(), (short) 168, name, null, parentId);
  }
  
  /**
   * Two steps: the repository first resolves the id to the identifier of the version it
   * represents, then singleGet fetches that object's definition with an empty attribute-code
   * array. When the first call yields null, the command returns null to the script and singleGet
   * is never called.
   */
  public static ObjectDefinition getRepresentedVersion(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 0, true);
    ObjectIdentifier ri = sc.getRepository().getRepresentedVersion(sc.getSessionId(), id);
    if (ri != null) {
      return sc.getRepository().singleGet(sc.getSessionId(), ri, new short[]{});
    } else {
      return null;
    }
  }
  
  /**
   * Both ids are read with the flag true and passed in argument order, so swapping the script's
   * arguments swaps the ids the comparison service sees.
   */
  public static Entity getModelObjectVersion(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id1 = Util.getIdParameterValue(sc, args, 0, true);
    ObjectIdentifier id2 = Util.getIdParameterValue(sc, args, 1, true);
    return sc.getComparison().getModelObjectVersion(sc.getSessionId(), id1, id2);
  }
  
  /**
   * Argument 2 is an array of AttributeType read under the name "attributes" with the flag false.
   * The last getObjectArray flag is true here but false in compareModels. Options are built with
   * the two-argument CompareOptions constructor and true, while compareModels uses the
   * one-argument form.
   */
  public static ComparedObjects compareObjects(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id1 = Util.getIdParameterValue(sc, args, 0, true);
    ObjectIdentifier id2 = Util.getIdParameterValue(sc, args, 1, true);
    AttributeType[] tech_attrs = (AttributeType[]) Util.getObjectArray(sc, args, 2, false, "attributes", AttributeType.class, true);
    return sc.getComparison().compareObjects(sc.getSessionId(), id1, id2, new CompareOptions(tech_attrs, true));
  }
  
  /**
   * Same argument layout as compareObjects, with the differences noted there, but the work goes to
   * compareModels on the comparison service.
   */
  public static ComparedObjects compareModels(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id1 = Util.getIdParameterValue(sc, args, 0, true);
    ObjectIdentifier id2 = Util.getIdParameterValue(sc, args, 1, true);
    AttributeType[] tech_attrs = (AttributeType[]) Util.getObjectArray(sc, args, 2, false, "attributes", AttributeType.class, false);
    return sc.getComparison().compareModels(sc.getSessionId(), id1, id2, new CompareOptions(tech_attrs));
  }
  
  /**
   * Arguments are the local file path, the attachment name, the target id, isContent and
   * ignoreDuplicates, in that order. The file is uploaded to a temporary location through the file
   * access service. That location is converted with getRemotePath so the repository can read it,
   * and the temporary file is deleted once saveAttachment finishes.
   */
  public static ObjectDefinition addAttachment(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, AuthenticationException, AuthorizationException, ComparisonException, FileAccessException, IOException {
    SessionContext sc = Util.assertConnected(context);
    String filePath = Util.getStringParameterValue(args, 0, "filePath", true);
    String name = Util.getStringParameterValue(args, 1, "name", false);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 2, false);
    boolean isContent = Util.getBooleanParameterValue(args, 3, "isContent", false);
    boolean ignoreDuplicates = Util.getBooleanParameterValue(args, 4, "ignoreDuplicates", false);
    
    // With isContent set, the target id is replaced by the object reached over the unary link with
    // code 396. Both the duplicate check and the save then apply to that linked object instead of
    // the id the script passed.
    if (isContent) id = sc.getRepository().getUnaryLink(sc.getSessionId(), id, (short) 396, null);
    if (ignoreDuplicates) {
      // return the existing attachment with the same name, if any
      ObjectDefinition objDef = sc.getRepository().singleList(sc.getSessionId(), id, new short[] {400, 1014}, null);
      if (objDef.getLinks() != null) {
        for (LinkedObject link : objDef.getLinks()) {
          if (link.getObject().getObjectName().equals(name)) return link.getObject();
        }
      }
    }

    // The upload comes after the duplicate check, so returning an existing attachment costs no
    // file transfer and leaves no temporary file behind.
    String tempPath = FileAccessUtil.uploadFile(sc.getFileAccess(), new File(filePath), null);
    String temp_machinePath = sc.getFileAccess().getRemotePath(tempPath);
    try {
      // The repository reads the uploaded copy from the converted path; the empty string is passed
      // as its fourth argument.
      return sc.getRepository().saveAttachment(sc.getSessionId(), id, name, "", temp_machinePath);
    } finally {
      // Runs whether saveAttachment returns or throws, so a failed save does not leave the
      // uploaded copy in temporary storage.
      sc.getFileAccess().deleteFile(tempPath);
    }
  }
  
  /**
   * Reverse of addAttachment: argument 0 is the local destination path and argument 1 the
   * attachment id. The repository writes the attachment to the remote path of a temporary file
   * named from "attachment", and the content is then downloaded into the local file.
   */
  public static void getAttachment(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, AuthenticationException, AuthorizationException, ComparisonException, FileAccessException, IOException {
    SessionContext sc = Util.assertConnected(context);
    String filePath = Util.getStringParameterValue(args, 0, "filePath", true);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 1, true);

    // The temporary file is created before the try, so a failure here skips the finally; after
    // this line, the finally deletes it even when restore or download throws.
    String tempPath = sc.getFileAccess().createFile("attachment", null);
    String temp_machinePath = sc.getFileAccess().getRemotePath(tempPath);
    try {
      sc.getRepository().restoreAttachment(sc.getSessionId(), id, temp_machinePath);
      FileAccessUtil.downloadFile(sc.getFileAccess(), tempPath, new File(filePath));
    } finally {
      sc.getFileAccess().deleteFile(tempPath);
    }
  }
  
  /**
   * Argument 0 is the comment text and argument 1 the target id. Argument 2 is optional: when it
   * is absent or null, 0 is passed as the related object id. Otherwise only the object id part of
   * that identifier is passed and its model id is dropped.
   */
  public static Comment addComment(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    String text = Util.getStringParameterValue(args, 0, "text", true);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 1, false);
    ObjectIdentifier id_info = null;
    if (args.length > 2 && args[2] != null) id_info = Util.getIdParameterValue(sc, args, 2, true);
    Comment c = sc.getRepository().addComment(sc.getSessionId(), id, text, id_info == null ? 0 : id_info.getObjectId());
    
    // The returned Comment gets an Entity holding the target id, because editComment,
    // setCommentStatus, setCommentImportance and deleteComment all read
    // comment.getEntity().getId() to address the owning object.
    Entity e = new Entity();
    e.setId(id);
    c.setEntity(e);
    return c;
  }
  
  /**
   * The comment argument must carry its entity, as the one returned by addComment does. Its entity
   * id and comment id go to the repository with the new text, and the repository's boolean result
   * is returned.
   */
  public static boolean editComment(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    Comment comment = (Comment)Util.getParameterValue(args, 0, "comment", Comment.class, true);
    String text = Util.getStringParameterValue(args, 1, "text", true);
    return sc.getRepository().editComment(sc.getSessionId(), comment.getEntity().getId(), comment.getId(), text);
  }
  
  /**
   * The status is read as an int and passed through with no range check here, keyed by the
   * comment's entity id and comment id.
   */
  public static void setCommentStatus(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    Comment comment = (Comment)Util.getParameterValue(args, 0, "comment", Comment.class, true);
    int status = Util.getIntParameterValue(args, 1, "status", true);
    sc.getRepository().setCommentStatus(sc.getSessionId(), comment.getEntity().getId(), comment.getId(), status);
  }
  
  /**
   * Same shape as setCommentStatus; the importance int is passed through with no range check here.
   */
  public static void setCommentImportance(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    Comment comment = (Comment)Util.getParameterValue(args, 0, "comment", Comment.class, true);
    int importance = Util.getIntParameterValue(args, 1, "importance", true);
    sc.getRepository().setCommentImportance(sc.getSessionId(), comment.getEntity().getId(), comment.getId(), importance);
  }
  
  /**
   * Resolves the target before fetching. For a type that is an instance of code 159, it follows
   * the unary link with code 811 and uses that object's model id, returning null when the link is
   * absent. For an instance of code 31, it uses the object's own model id.
   */
  public static Comment[] listComments(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 0, false);
    short t = sc.getRepository().getObjectType(sc.getSessionId(), id);
    if (MIR_Object.isInstanceOf(t, (short) 159)) {
      ObjectDefinition od = sc.getRepository().getUnaryLink(sc.getSessionId(), id, (short) 811, null);
      if (od == null) return null;
      id = sc.getRepository().getModelId(sc.getSessionId(), od);
    }
    // This test uses t from the original id, so if a type matches both checks, the code-31 step
    // runs on the id already produced by the code-159 step.
    if (MIR_Object.isInstanceOf(t, (short) 31)) id = sc.getRepository().getModelId(sc.getSessionId(), id);
    Comment[] comments = sc.getRepository().getComments(sc.getSessionId(), id);
    if (comments != null) {
      // Each comment is printed through RHNO.MSG_PRINT before the array goes back; a null array
      // skips printing and is returned as null.
      for (Comment c : comments) RHNO.MSG_PRINT.log(c.toString());
    }
    return comments;
  }
  
  /**
   * Passes the comment id before the entity id, the reverse of the order editComment and the
   * status setters use.
   */
  public static boolean deleteComment(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    Comment comment = (Comment)Util.getParameterValue(args, 0, "comment", Comment.class, true);
    return sc.getRepository().deleteComment(sc.getSessionId(), comment.getId(), comment.getEntity().getId());
  }
  
  /**
   * A DuplicateLabelException turns into a null return, so a script can tell an existing label
   * from a newly added one without catching anything; other repository errors still propagate.
   */
  public static Label addLabel(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    String text = Util.getStringParameterValue(args, 0, "text", true);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 1, false);
    try {
      return sc.getRepository().addLabel(sc.getSessionId(), text, id);
    } catch (DuplicateLabelException e) {
      return null;
    }
  }
  
  /**
   * Resolves the target id through the same code-159 and code-31 steps as listComments, including
   * the null return when the 811 link is absent. It then lists technical labels with true as the
   * last argument and prints each one.
   */
  public static Label[] listLabels(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 0, false);
    short t = sc.getRepository().getObjectType(sc.getSessionId(), id);
    if (MIR_Object.isInstanceOf(t, (short) 159)) {
      ObjectDefinition od = sc.getRepository().getUnaryLink(sc.getSessionId(), id, (short) 811, null);
      if (od == null) return null;
      id = sc.getRepository().getModelId(sc.getSessionId(), od);
    }
    if (MIR_Object.isInstanceOf(t, (short) 31)) id = sc.getRepository().getModelId(sc.getSessionId(), id);
    Label[] l = sc.getRepository().listTechnicalLabels(sc.getSessionId(), id, true);
    if (l != null) {
      for (Label label : l) RHNO.MSG_PRINT.log(label.toString());
    }
    return l;
  }
  
  /**
   * Argument 0 is the label text, read under the name "text", and argument 1 the id whose model is
   * searched.
   */
  public static Entity[] listLabeledObjects(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "text", true);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 1, false);
    // Keeps only the model part of the id: any object id other than 1 is replaced by object 1 of
    // the same model. For example, model 5 object 42 becomes model 5 object 1, so the lookup
    // always starts from object 1 of the model.
    if (id.getObjectId() != 1) id = new ObjectIdentifier(id.getModelId(), 1);
    Entity[] l = sc.getRepository().listLabeledTechnicalEntities(sc.getSessionId(), name, id, true);
    if (l != null) {
      for (Entity entity : l) RHNO.MSG_PRINT.log(entity.toString());
    }
    return l;
  }
  
  /**
   * Label text and target follow the same argument order as addLabel, but nothing is caught here,
   * so repository errors reach the script.
   */
  public static void removeLabel(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    String name = Util.getStringParameterValue(args, 0, "text", true);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 1, false);
    sc.getRepository().removeLabel(sc.getSessionId(), name, id);
  }
  
  /**
   * Argument 0 is read with the flag false and handed straight to setArchivedVersion; nothing is
   * returned to the script.
   */
  public static void archiveVersion(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier id = Util.getIdParameterValue(sc, args, 0, false);
    sc.getRepository().setArchivedVersion(sc.getSessionId(), id);
  }
  
  /**
   * Argument 0 is the model id. Argument 1 is an Entity array read under the name "entities" only
   * when the script passed more than one argument; otherwise null goes to the repository lookup.
   */
  public static Entity getTechnicalEntityByPath(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    ObjectIdentifier model = Util.getIdParameterValue(sc, args, 0, true);
    Entity[] subs = null;
    if (args.length > 1) {
      // A missing entity list leaves subs null, while an unreadable one is reported to the script.
      subs = (Entity[]) Util.getObjectArray(sc, args, 1, true, "entities", Entity.class, false);
    }
    
    return sc.getRepository().getTechnicalEntityByPath(sc.getSessionId(), model, subs);
  }
  
  /**
   * Argument 0 is XML text that CustomAttributeSerializer.fromXml parses, with 0 as its first
   * argument, before the repository creates the attribute. The parse runs outside the try, so only
   * an IllegalNameException from the create call becomes a null return, mirroring the duplicate
   * handling in addLabel.
   */
  public static CustomAttribute createCustomAttribute(Context context, Scriptable scope, Object[] args, Function jsFunction) throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException, ComparisonException {
    SessionContext sc = Util.assertConnected(context);
    CustomAttribute ca = CustomAttributeSerializer.fromXml(0, Util.getStringParameterValue(args, 0, "text", true));
    try{
      return sc.getRepository().createCustomAttribute(sc.getSessionId(), ca);
    }catch(IllegalNameException e){
      return null;
    } 
  }
  
}
