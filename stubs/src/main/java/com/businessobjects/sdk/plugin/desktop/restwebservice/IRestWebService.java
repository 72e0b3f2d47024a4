/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the
 * application object of the RESTful web service; its URL is SI_ACCESS_URL.
 */
package com.businessobjects.sdk.plugin.desktop.restwebservice;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IRestWebService extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	String getURL() throws SDKException;
}
