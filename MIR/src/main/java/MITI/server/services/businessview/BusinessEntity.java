package MITI.server.services.businessview;

import MITI.server.services.common.external.Entity;

/**
 * An entity of a business area, as a sub category lists it.
 */
public class BusinessEntity extends Entity {
}
