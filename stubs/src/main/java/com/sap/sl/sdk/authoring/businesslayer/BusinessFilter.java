/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a filter built of business
 * objects.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class BusinessFilter extends BlItem
{
	private boolean mandatory;

	public boolean isMandatory()
	{
		return mandatory;
	}

	public void setMandatory(boolean mandatory)
	{
		this.mandatory = mandatory;
	}
}
