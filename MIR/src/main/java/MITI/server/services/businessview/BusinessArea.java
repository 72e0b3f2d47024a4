package MITI.server.services.businessview;

import MITI.server.services.common.external.Entity;

/**
 * A business area of a model: the entity the business view of its objects starts from.
 */
public class BusinessArea extends Entity {
}
