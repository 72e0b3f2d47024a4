/*
 * Gives the Rhino shell's object commands a view of one configuration. Listing follows four
 * hierarchical relationship types from the repository. Folder creation and deletion go through the
 * configuration service, scoped by a configuration version id, while moves go through the
 * repository service. Path strings are resolved with the inherited getPath and getId, both
 * relative to the root id this class supplies. Setting attributes or user defined properties,
 * linking and unlinking are refused with an IllegalStateException.
 */
package MITI.server.rhino;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ConfigurationObjectContext extends ObjectContext {

  /**
   * Root of the configuration tree. It also becomes the initial current object through the super
   * constructor, and createFolder restarts from it for names beginning with a slash.
   */
  private ObjectIdentifier contextRootId = null;
  /**
   * Configuration version that scopes every createFolder and delete call made on the configuration
   * service.
   */
  private ObjectIdentifier configurtionVersionId = null;

  public ConfigurationObjectContext(ObjectIdentifier configurtionVersionId, ObjectIdentifier contextRootId) {
    super(contextRootId);
    this.contextRootId = contextRootId;
    this.configurtionVersionId = configurtionVersionId;
  }

  @Override
  public ObjectIdentifier getRootObjectId() {
    return contextRootId;
  }

  @Override
  public ObjectIdentifier[] ls(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException,
          AuthenticationException, AuthorizationException {
    // Children are gathered from the links of a single repository listing limited to the
    // relationship types below. A null definition or null link list yields an empty array rather
    // than null.
    List<ObjectIdentifier> result = new ArrayList<>();

    // hierarchical relationship types of configuration objects
    short[] hierarchicalRelationshipTypes = new short[] { 890, 893, 813, 811 };
    ObjectDefinition objectInfo = context.getRepository().singleList(context.getSessionId(), objId,
        hierarchicalRelationshipTypes, null);
    if (objectInfo != null) {
      if (objectInfo.getLinks() != null) {
        for (LinkedObject link : objectInfo.getLinks()) {
          result.add(link.getObject());
        }
      }
    }
    return (ObjectIdentifier[]) result.toArray(new ObjectIdentifier[result.size()]);
  }

  @Override
  public ObjectIdentifier createFolder(SessionContext context, ObjectIdentifier objId, String name) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    // Each slash-separated segment of name is handled in turn. Every segment but the last reuses
    // an existing folder when one is found at its path, and the last segment is always created.
    // For example, name a/b under a folder at /x looks up /x/ + / + a, creates a there if absent,
    // then creates b under it and returns the id of b.
    ObjectIdentifier result = null;
    if (name != null) {
      String path = null;
      String subpath = null;
      // An absolute name restarts from the configuration root with path /, whatever objId was
      // passed.
      if (name.startsWith("/")) {
        path = "/";
        subpath = name.substring(1);
        objId = contextRootId;
      } else {
        path = getPath(context, objId);
        subpath = name;
      }
      // The trailing slash lets each loop pass append namePart + / so that path keeps naming the
      // folder that objId now points to.
      if (!path.endsWith("/")) {
        path += "/";
      }

      while (true) {
        int index = subpath.indexOf("/");
        String namePart = subpath;
        if (index >= 0) {
          namePart = subpath.substring(0, index);
          subpath = subpath.substring(index + 1);
        } else {
          subpath = null;
        }

        // Checked per segment, so a name such as a/ or a//b fails on its empty segment only after
        // the earlier segments have been found or created; those folders stay in place.
        if (namePart.length() == 0 || ".".equals(namePart) || "..".equals(namePart))
          // Empty, current and parent folder names are not allowed
          throw new IllegalArgumentException(RHNO.ERR_INVALID_FOLDER_NAME.getMessage(namePart));

        ObjectIdentifier pathObjectId = null;
        // Only intermediate segments are looked up by path; a null subpath marks the final
        // segment.
        if (subpath != null) {
          pathObjectId = context.getObjectContext().getId(context, path + "/" + namePart);
        }

        if (pathObjectId == null) {
          result = context.getConfiguration().createFolder(context.getSessionId(), configurtionVersionId, namePart,
              objId, null);
        } else {
          result = pathObjectId;
        }

        // The folder just found or created becomes the parent for the next segment.
        objId = result;
        path += namePart + "/";

        // An index below zero means no slash remained, so the last segment has been handled.
        if (index < 0) {
          break;
        }
      }
    } else {
      // A null name is rejected with no message.
      throw new IllegalArgumentException();
    }
    return result;
  }

  @Override
  public void move(SessionContext context, ObjectIdentifier objId, ObjectIdentifier folderId) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    // Moves go through the repository service, not the configuration service used by createFolder
    // and delete.
    context.getRepository().move(context.getSessionId(), objId, folderId);
  }

  @Override
  public void delete(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException,
          AuthenticationException, AuthorizationException {
    // The single object is wrapped in a one-element array and deleted within the configuration
    // version.
    context.getConfiguration().delete(context.getSessionId(), configurtionVersionId, new ObjectIdentifier[] { objId });
  }

  @Override
  public void setAttributeValue(SessionContext context, ObjectIdentifier objId, short attributeType, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // Attribute edits, links, unlinks and user defined property edits all throw in this context.
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void link(SessionContext context, ObjectIdentifier objId, ObjectIdentifier parentObjId, int rtId)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void unlink(SessionContext context, ObjectIdentifier objId, ObjectIdentifier parentObjId, short rtId)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void setUdpValue(SessionContext context, ObjectIdentifier objId, String udpName, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

}
