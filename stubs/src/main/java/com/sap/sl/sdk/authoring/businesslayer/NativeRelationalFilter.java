/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a filter by an SQL WHERE
 * clause.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class NativeRelationalFilter extends BlItem
{
	private boolean mandatory;
	private final RelationalBinding binding = new RelationalBinding();

	public boolean isMandatory()
	{
		return mandatory;
	}

	public void setMandatory(boolean mandatory)
	{
		this.mandatory = mandatory;
	}

	public RelationalBinding getBinding()
	{
		return binding;
	}
}
