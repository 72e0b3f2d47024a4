/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a measure and its
 * aggregation.
 */
package com.sap.sl.sdk.authoring.businesslayer;

public class Measure extends BusinessObject
{
	private ProjectionFunction projectionFunction = ProjectionFunction.NONE;

	public ProjectionFunction getProjectionFunction()
	{
		return projectionFunction;
	}

	public void setProjectionFunction(ProjectionFunction projectionFunction)
	{
		this.projectionFunction = projectionFunction;
	}
}
