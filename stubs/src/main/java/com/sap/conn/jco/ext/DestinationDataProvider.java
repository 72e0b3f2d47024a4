/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco), which is not served by Maven Central: the names of
 * the logon properties of a destination file "<destination>.jcoDestination". See
 * standin.jco.BwSystem for the system the stand-in destinations reach.
 */
package com.sap.conn.jco.ext;

public interface DestinationDataProvider
{
	String JCO_ASHOST = "jco.client.ashost";
	String JCO_SAPROUTER = "jco.client.saprouter";
	String JCO_SYSNR = "jco.client.sysnr";
	String JCO_CLIENT = "jco.client.client";
	String JCO_USER = "jco.client.user";
	String JCO_PASSWD = "jco.client.passwd";
	String JCO_LANG = "jco.client.lang";
	String JCO_POOL_CAPACITY = "jco.destination.pool_capacity";
	String JCO_PEAK_LIMIT = "jco.destination.peak_limit";
}
