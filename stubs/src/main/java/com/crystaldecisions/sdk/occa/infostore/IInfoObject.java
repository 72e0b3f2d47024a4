/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): an object of
 * the repository (SI_ID, SI_NAME, SI_KIND, ... and the bags of its other properties).
 */
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.exception.SDKException;
import com.crystaldecisions.sdk.properties.IProperties;

public interface IInfoObject
{
	int getID();

	int getParentID();

	String getTitle();

	String getDescription();

	String getKind() throws SDKException;

	String getCUID() throws SDKException;

	boolean isInstance();

	IProperties properties();

	IProcessingInfo getProcessingInfo();

	IFiles getFiles() throws SDKException;
}
