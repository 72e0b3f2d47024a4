/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a formula field.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IFormulaField extends IField
{
	FormulaSyntax getSyntax();

	String getText();
}
