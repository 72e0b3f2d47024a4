/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): what a session
 * tells of its cluster.
 */
package com.crystaldecisions.sdk.framework;

public interface IClusterInfo
{
	String getProductVersion();
}
