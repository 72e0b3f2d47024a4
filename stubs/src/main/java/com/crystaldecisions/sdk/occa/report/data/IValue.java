/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a value of a parameter.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IValue
{
	String computeText();
}
