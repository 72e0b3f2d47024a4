/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a formula that sets a property of a format.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IConditionFormula
{
	String getText();
}
