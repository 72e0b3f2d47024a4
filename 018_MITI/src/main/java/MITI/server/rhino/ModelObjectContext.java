/*
 * Gives the Rhino shell's object commands a mostly read-only view of a model rooted at the given
 * id. Listing follows a fixed set of hierarchical relationship types from the repository and
 * returns children sorted and without duplicates. Moves use the repository service and deletes use
 * the physical data model service. Folder creation, attribute and user defined property writes,
 * linking and unlinking all throw IllegalStateException, and search and path resolution come
 * unchanged from ObjectContext.
 */
package MITI.server.rhino;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.rmi.RemoteException;
import java.util.TreeSet;

public class ModelObjectContext extends ObjectContext {

  /**
   * Model root. It is also handed to the super constructor as the initial current object and is
   * returned by getRootObjectId for path resolution.
   */
  private ObjectIdentifier contextRootId = null;

  public ModelObjectContext(ObjectIdentifier contextRootId) {
    super(contextRootId);
    this.contextRootId = contextRootId;
  }

  @Override
  public ObjectIdentifier getRootObjectId() {
    return contextRootId;
  }

  @Override
  public ObjectIdentifier[] ls(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException,
          AuthenticationException, AuthorizationException {
    // A TreeSet returns the children in the natural order of ObjectIdentifier with duplicate links
    // collapsed, so an object reached through two of the relationship types below appears once.
    TreeSet<ObjectIdentifier> result = new TreeSet<>();
    // hierarchical relationship types of model objects
    short[] relationTypes = new short[] { 890, 888, 893, 811, 787, 785, 783, 177, 171, 1007, 939, 791, 595, 65 };
    ObjectDefinition objectInfo = context.getRepository().singleList(context.getSessionId(), objId,
        relationTypes, null);
    // A null definition or null link list yields an empty array.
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
    // Model contents cannot be organised into new folders through this context.
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void move(SessionContext context, ObjectIdentifier objId, ObjectIdentifier folderId) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    // Moves use the generic repository service, while delete below goes to the physical data model
    // service.
    context.getRepository().move(context.getSessionId(), objId, folderId);
  }

  @Override
  public void delete(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException,
          AuthenticationException, AuthorizationException, LicenseException {
    context.getPhysicalDataModel().delete(context.getSessionId(), objId);
  }

  @Override
  public void setAttributeValue(SessionContext context, ObjectIdentifier objId, short attributeType, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException, LicenseException {
    // The method always ends by throwing IllegalStateException, so model attributes cannot be set
    // through this context.
    AttributeValue[] av = new AttributeValue[1];
    av[0] = new AttributeValue();
    av[0].setType(attributeType);
    av[0].setValue(value);
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void link(SessionContext context, ObjectIdentifier objId, ObjectIdentifier parentObjId, int rtId)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // Linking, unlinking and user defined property writes are refused for models.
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
