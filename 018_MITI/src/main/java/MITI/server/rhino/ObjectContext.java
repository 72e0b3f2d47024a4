package MITI.server.rhino;

import MITI.MIRException;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.services.ServiceUtil;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.repository.RepositoryException;

import java.rmi.RemoteException;
import java.util.List;

/**
 * Rhino command context.
 */
public abstract class ObjectContext {

  /**
   * Current object of this context. It starts as the constructor argument and is the base object
   * for search.
   */
  private ObjectIdentifier currentObjectId = null;
  /**
   * Only stored here; callers set and read it.
   */
  private boolean isCurrentRepositoryObjectIdChanged = false;

  /**
   * Object context.
   *
   * @param currentObjectId the initial current object
   */
  public ObjectContext(final ObjectIdentifier currentObjectId) {
    this.currentObjectId = currentObjectId;
  }

  /**
   * Set current Object Id, directly.
   *
   * @param objId new objectId
   * @return the new current object id
   */
  public ObjectIdentifier setCurrentObject(final ObjectIdentifier objId) {
    // Accepts null without a check and returns the value it stored.
    currentObjectId = objId;
    return currentObjectId;
  }

  /**
   * Method getCurrentObject.
   *
   * @return ObjectIdentifier
   */
  public ObjectIdentifier getCurrentObject() {
    return currentObjectId;
  }

  /**
   * Method isCurrentRepositoryObjectIdChanged.
   *
   * @return boolean
   */
  public boolean isCurrentRepositoryObjectIdChanged() {
    return isCurrentRepositoryObjectIdChanged;
  }

  /**
   * Method setCurrentRepositoryObjectIdChanged.
   *
   * @param isCurrentRepositoryObjectIdChanged boolean
   */
  public void setCurrentRepositoryObjectIdChanged(boolean isCurrentRepositoryObjectIdChanged) {
    this.isCurrentRepositoryObjectIdChanged = isCurrentRepositoryObjectIdChanged;
  }

  /**
   * Returns the path of the given object relative to the root object.
   *
   * @param context Command Context
   * @param objId objId to fully qualify
   * @return String
   * @throws RepositoryException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public String getPath(final SessionContext context, final ObjectIdentifier objId) throws RepositoryException,
          RemoteException, AuthenticationException, AuthorizationException {

    // The root maps to "/" without a repository call. Throws NullPointerException if
    // getRootObjectId returns null.
    if (getRootObjectId().equals(objId)) {
      return "/";
    }

    // Returns null when the repository gives no path for the object.
    Entity[] entities = context.getRepository().getTechnicalEntityPath(context.getSessionId(), objId);
    if (entities == null) {
      return null;
    }

    StringBuffer buf = new StringBuffer();
    // The root entity is left out, so the path is relative to the root. For example, entities
    // root, A, B give "/A/B", with no trailing slash.
    for (Entity entity : entities) {
      if (!entity.getId().equals(getRootObjectId())) {
        buf.append("/").append(entity.getName());
      }
    }

    return buf.toString();
  }

  /**
   * Return the root ObjectId.
   */
  public abstract ObjectIdentifier getRootObjectId();

  /**
   * Returns the id of the object at the given path, or the root id for an empty path.
   *
   * @param sessionContext Command Context.
   * @param path Path string to find.
   * @return ObjectIdentifier
   * @throws RepositoryException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public ObjectIdentifier getId(final SessionContext sessionContext, final String path) throws RepositoryException,
          RemoteException, AuthenticationException, AuthorizationException {

    String fullPath = path;
    // Null, empty and "/" all resolve to the root without a repository call.
    if ((path == null) || path.equals("/") || (path.length() == 0)) {
      return getRootObjectId();
    }

    if (!path.startsWith("/")) {
      // The path is relative, make it absolute
      String basePath = getPath(sessionContext, sessionContext.getCurrentRepositoryObjectId());
      if (basePath == null) {
        return null;
      }
      fullPath = basePath + "/" + fullPath;
    }

    // The path is rebuilt from its parts, each with one leading slash; for example, parts [A, B]
    // give "/A/B". If there are no parts, the root is returned.
    List<String> pathElements = ServiceUtil.splitRepositoryPath(fullPath);
    if (pathElements.size() == 0) {
      return getRootObjectId();
    }
    StringBuffer buf = new StringBuffer();
    for (String pathPart : pathElements) {
      buf.append('/').append(pathPart);
    }
    String fullPathTmp = buf.toString();
    // The lookup always starts at this context's root. Returns null when no object has that path.
    Entity p = sessionContext.getRepository().getRepositoryObjectByPath(sessionContext.getSessionId(), getRootObjectId(),
        fullPathTmp);
    if (p != null) {
      return p.getId();
    }

    return null;
  }

  /**
   * Performs operation ls.
   *
   * @param sessionContext Command Context.
   * @param parentId The parentId to get all of its direct children
   * @return ObjectIdentifier[]
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public abstract ObjectIdentifier[] ls(SessionContext sessionContext, ObjectIdentifier parentId) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException;

  /**
   * Performs operation to create new folder in repository.
   *
   * @param sessionContext Command Context.
   * @param parentId parent ID
   * @param name The name of the folder to create
   * @return ObjectIdentifier the newly created object Id.
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   */
  public abstract ObjectIdentifier createFolder(SessionContext sessionContext, ObjectIdentifier parentId, String name)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException;

  /**
   * Moves one entity to folder repository object.
   *
   * @param sessionContext Command Context.
   * @param objId Entity id to move
   * @param folderId Folder id
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws MIRException
   */
  public abstract void move(SessionContext sessionContext, ObjectIdentifier objId, ObjectIdentifier folderId)
          throws RemoteException, AuthenticationException, AuthorizationException, MIRException;

  /**
   * Delete entity from repository operation.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to delete
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   */
  public abstract void delete(SessionContext sessionContext, ObjectIdentifier objId) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException, LicenseException;

  /**
   * Performs get the attribute value of the specified object.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to get the attribute from
   * @param attributeType attribute type
   * @return String
   * @throws RepositoryException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public String getAttributeValue(final SessionContext sessionContext, final ObjectIdentifier objId,
          final int attributeType) throws RepositoryException, RemoteException, AuthenticationException,
          AuthorizationException {
    String result = null;
    // Returns null when the object has no attribute of that type.
    Attribute attr = sessionContext.getRepository().getMirAttribute(sessionContext.getSessionId(), objId, attributeType);
    if (attr != null) {
      result = attr.getValue();
    }
    return result;
  }

  /**
   * Set attributes that represent the metaAttrId.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to set attributes on
   * @param metaAttrId meta atribute id
   * @param value The value to set
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   * @throws LicenseException
   */
  public abstract void setAttributeValue(SessionContext sessionContext, ObjectIdentifier objId, short metaAttrId,
          String value) throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException;

  /**
   * Create a link between the two given objects.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to link
   * @param linkTargetObjId mark entity id as link target
   * @param rtId relation ship type meta id
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public abstract void link(SessionContext sessionContext, ObjectIdentifier objId, ObjectIdentifier linkTargetObjId,
          int rtId) throws MIRException, RemoteException, AuthenticationException, AuthorizationException;

  /**
   * Removes a link between the two given objects.
   *
   * @param sessionContext Command Context.
   * @param objId Entity id to unlink
   * @param unlinkTargetObjId mark entity id as unlink target
   * @param rtId relation ship type meta id
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public abstract void unlink(SessionContext sessionContext, ObjectIdentifier objId,
          ObjectIdentifier unlinkTargetObjId, short rtId) throws MIRException, RemoteException, AuthenticationException,
          AuthorizationException;

  /**
   * Gets a user defined property' value assigned to the given object.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to get user defined property value form
   * @param udpName user defined property name
   * @return String
   * @throws RepositoryException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public String getUdpValue(final SessionContext sessionContext, final ObjectIdentifier objId, final String udpName)
          throws RepositoryException, RemoteException, AuthenticationException, AuthorizationException {
    String result = null;
    // Returns null when the object has no UDP with that name.
    Attribute attr = sessionContext.getRepository().getMirUdp(sessionContext.getSessionId(), objId, udpName);
    if (attr != null) {
      result = attr.getValue();
    }
    return result;
  }

  /**
   * Set user defined property value of the given object.
   *
   * @param sessionContext Command Context.
   * @param objId entity id to set user defined property value
   * @param udpName user defined property name
   * @param value user defined property value to set
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public abstract void setUdpValue(SessionContext sessionContext, ObjectIdentifier objId, String udpName, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException;

  /**
   * Search for object.
   *
   * @param sessionContext Command Context
   * @param text text to search for
   * @param modelIds model identifies. This is an array of IDs of the model.
   * @throws MIRException
   * @throws RemoteException
   * @throws AuthenticationException
   * @throws AuthorizationException
   */
  public Entity[] search(final SessionContext sessionContext, final SearchText text, final int[] modelIds)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {

    // Searches all attributes of objects under this context's currentObjectId, optionally limited
    // to the given models. No return attributes are requested, and 100 and 1 are passed to the
    // search.
    FilterCriteria filter = new FilterCriteria();
    filter.setText(new TextFilter(text, MIRSearchConstants.ALL_ATTRIBUTES));
    if (modelIds != null) {
      filter.setModels(new ModelFilter(modelIds));
    }

    // The cast through Object compiles whatever searchTechnicalEntities declares, but it fails at
    // run time unless the result is an Entity[].
    return (Entity[]) (Object) sessionContext.getSearch().searchTechnicalEntities(sessionContext.getSessionId(),
        currentObjectId, filter, null, 100, 1);
  }

}
