/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a document
 * that uses universes: the ids of its SI_UNIVERSE and SI_DSL_UNIVERSE lists.
 */
package com.businessobjects.sdk.plugin.desktop.universe;

import com.crystaldecisions.sdk.exception.SDKException;

@SuppressWarnings("rawtypes")
public interface IUniverseReference
{
	java.util.Collection getReferencedUniverses() throws SDKException;
}
