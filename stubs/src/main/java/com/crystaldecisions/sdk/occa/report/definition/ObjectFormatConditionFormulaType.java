/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): what a condition formula of an object's format sets.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public enum ObjectFormatConditionFormulaType
{
	toolTipText, hyperlink
}
