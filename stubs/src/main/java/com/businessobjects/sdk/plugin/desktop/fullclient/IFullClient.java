/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a Desktop
 * Intelligence document.
 */
package com.businessobjects.sdk.plugin.desktop.fullclient;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IFullClient extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	IFullClientDataProviders getFullClientDataProviders() throws SDKException;
}
