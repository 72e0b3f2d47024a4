/*
 * Stand-in for the relationship engine of the host metadata manager (com.bobj.mm.sdk.relationship
 * .engine), which the host runs over the stored relationships to derive further ones; there is
 * none to derive here.
 */
package com.bobj.mm.sdk.relationship.engine;

public class RelationshipEngineImpl
{
}
