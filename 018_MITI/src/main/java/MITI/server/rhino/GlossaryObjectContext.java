/*
 * Gives the Rhino shell's object commands a view of one glossary, rooted at the given id. Listing,
 * and the duplicate check in link, read technical relationships from the repository. Moves,
 * deletes, attribute and user defined property writes, links and unlinks go to the glossary
 * service. Search is restricted to the glossary root rather than the current object and asks for
 * abbreviation, alternate abbreviation and documentation attributes. Folder creation is refused.
 */
package MITI.server.rhino;

import MITI.MIRException;
import MITI.messages.MIRRhino.RHNO;
import MITI.sdk.constants.MIRSearchConstants;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.external.Attribute;
import MITI.server.services.common.external.AttributeType;
import MITI.server.services.common.external.Entity;
import MITI.server.services.common.external.Relationship;
import MITI.server.services.common.filters.FilterCriteria;
import MITI.server.services.common.filters.ModelFilter;
import MITI.server.services.common.filters.TextFilter;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.SearchText;
import MITI.server.services.glossary.GlossaryConstants;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class GlossaryObjectContext extends ObjectContext {
  /**
   * Glossary root. It is passed to the super constructor as the initial current object and is used
   * as the search scope.
   */
  private ObjectIdentifier contextRootId = null;

  public GlossaryObjectContext(ObjectIdentifier contextRootId) {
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
    List<ObjectIdentifier> result = new ArrayList<>();
    Relationship[] relationships;

    // Every technical relationship of objId counts as a child, whatever its type. Relationships
    // with no entity are skipped, and a null array gives an empty result.
    relationships = context.getRepository().listTechnicalRelationships(context.getSessionId(), objId, null);

    if (relationships != null) {
      int len = relationships.length;
      for (int i = 0; i < len; i++) {
        if (relationships[i].getEntity() != null) {
          result.add(relationships[i].getEntity().getId());
        }
      }
    }
    return (ObjectIdentifier[]) result.toArray(new ObjectIdentifier[result.size()]);
  }

  @Override
  public ObjectIdentifier createFolder(SessionContext context, ObjectIdentifier objId, String name) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    // Glossaries take no folder creation; the call always throws IllegalStateException.
    throw new IllegalStateException(RHNO.ERR_UNSUPPORTED_COMMAND.getMessage());
  }

  @Override
  public void move(SessionContext context, ObjectIdentifier objId, ObjectIdentifier folderId) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    context.getGlossary().move(context.getSessionId(), objId, folderId);
  }

  @Override
  public void delete(SessionContext context, ObjectIdentifier objId) throws MIRException, RemoteException,
          AuthenticationException, AuthorizationException {
    context.getGlossary().delete(context.getSessionId(), objId);
  }

  @Override
  public void setAttributeValue(SessionContext context, ObjectIdentifier objId, short attributeType, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // The attribute is identified only by its numeric type.
    context.getGlossary().set(context.getSessionId(), objId, new Attribute(attributeType, value));
  }

  @Override
  public void link(SessionContext context, ObjectIdentifier objId, ObjectIdentifier relatedObjId, int rtId)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // Existing relationships are checked first so that repeating a link command does nothing. A
    // match needs the same related entity id and a relationship type id equal to rtId. For
    // example, linking X to Y with type 5 twice calls the glossary service only the first time.
    Relationship[] relationships = context.getRepository().listTechnicalRelationships(context.getSessionId(), objId,
        null);
    if (relationships != null) {
      for (Relationship r : relationships) {
        if (r.getEntity() != null && r.getEntity().getId().equals(relatedObjId)
            && r.getRelationshipType().getId() == rtId) {
          return; // the requested relationship exists => don't try to re-create.
        }
      }
    }
    context.getGlossary().link(context.getSessionId(), objId, relatedObjId, rtId);
  }

  @Override
  public void unlink(SessionContext context, ObjectIdentifier objId, ObjectIdentifier parentObjId, short rtId)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // Unlike link, no check against existing relationships is made before calling the glossary
    // service.
    context.getGlossary().unLink(context.getSessionId(), objId, parentObjId, rtId);
  }

  @Override
  public void setUdpValue(SessionContext context, ObjectIdentifier objId, String udpName, String value)
          throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
    // The user defined property is named through an AttributeType that carries only its display
    // name.
    AttributeType attrType = new AttributeType();
    attrType.setDisplayName(udpName);
    context.getGlossary().set(context.getSessionId(), objId, new Attribute(attrType, value));
  }

  @Override
  public Entity[] search(SessionContext context, SearchText text, int[] modelIds) throws MIRException,
          RemoteException, AuthenticationException, AuthorizationException {
    // Overrides the base search. Text is matched across all attributes and, when modelIds is
    // non-null, restricted to those models.
    FilterCriteria criteria = new FilterCriteria();
    criteria.setText(new TextFilter(text, MIRSearchConstants.ALL_ATTRIBUTES));
    if (modelIds != null) {
      criteria.setModels(new ModelFilter(modelIds));
    }

    AttributeType[] returnAttributes = new AttributeType[] {
        new AttributeType(GlossaryConstants.TERM__ABBREVIATION),
        new AttributeType(GlossaryConstants.TERM__ALT_ABBREVIATION),
        new AttributeType(GlossaryConstants.DOCUMENTATION)
    };
    // Scoped to contextRootId instead of the current object, and passes 1000 where the base search
    // passes 100.
    return (Entity[]) (Object) context.getSearch().searchTechnicalEntities(
            context.getSessionId(),
            contextRootId, // glossary
            criteria,
            returnAttributes,
            1000,
            1);
  }

}
