/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the state of
 * a server.
 */
package com.crystaldecisions.sdk.plugin.desktop.server;

public enum ServerState
{
	RUNNING, STOPPED, STARTING, STOPPING, FAILED
}
