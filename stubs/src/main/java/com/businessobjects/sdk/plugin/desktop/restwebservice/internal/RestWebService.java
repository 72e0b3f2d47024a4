/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the
 * application object of the RESTful web service.
 */
package com.businessobjects.sdk.plugin.desktop.restwebservice.internal;

import com.businessobjects.sdk.plugin.desktop.restwebservice.IRestWebService;

public class RestWebService extends standin.cms.InfoObject implements IRestWebService
{
	public String getURL()
	{
		return string("SI_ACCESS_URL");
	}
}
