/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a logged on
 * session; its services are the InfoStore and the report engines of the other stand-ins.
 */
package com.crystaldecisions.sdk.framework;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.occa.security.IUserInfo;
import com.crystaldecisions.sdk.properties.IProperties;

public interface IEnterpriseSession
{
	IUserInfo getUserInfo() throws SDKException;

	Object getService(String name) throws SDKException;

	int getEnterpriseVersion();

	String getEnterpriseVersionEx() throws SDKException;

	String getClusterName();

	IClusterInfo getClusterInformation() throws SDKException;

	IProperties getSystemInfoProperties() throws SDKException;

	void logoff();
}
