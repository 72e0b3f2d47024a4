/*
 * Stand-in for an object of the host metadata manager's repository (com.bobj.mm.sdk): a row of a
 * table, known by its identity, in a configuration.
 */
package com.bobj.mm.sdk;

import com.bobj.mm.core.Table;

public abstract class DBObject
{
	public abstract Table getTable();

	public abstract String getIdentity();

	public abstract String getConfigurationId();
}
