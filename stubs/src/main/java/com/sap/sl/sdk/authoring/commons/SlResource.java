/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a resource of a universe
 * (business layer .blx, data foundation .dfx, connection .cnx).
 */
package com.sap.sl.sdk.authoring.commons;

public interface SlResource
{
	String getName();

	String getDescription();

	void setDescription(String description);
}
