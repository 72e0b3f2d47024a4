/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a universe of
 * the designer; its core universes are the ids of its SI_COREUNIVERSE list.
 */
package com.businessobjects.sdk.plugin.desktop.universe;

import com.crystaldecisions.sdk.exception.SDKException;

@SuppressWarnings("rawtypes")
public interface IUniverse extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	java.util.Set getCoreUniverses() throws SDKException;
}
