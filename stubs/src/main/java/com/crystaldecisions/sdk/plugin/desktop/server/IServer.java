/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a server of
 * the cluster (SI_SERVER_KIND, SI_SERVER_IS_ALIVE, SI_DISABLED, ...).
 */
package com.crystaldecisions.sdk.plugin.desktop.server;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IServer extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	String getServerKind() throws SDKException;

	String getName() throws SDKException;

	String getFriendlyName() throws SDKException;

	String getServerName() throws SDKException;

	int getCommunicationProtocol() throws SDKException;

	boolean isAlive() throws SDKException;

	boolean isDisabled() throws SDKException;

	boolean getCurrentDisabledState() throws SDKException;

	ServerState getState() throws SDKException;

	String getCurrentCommandLine() throws SDKException;
}
