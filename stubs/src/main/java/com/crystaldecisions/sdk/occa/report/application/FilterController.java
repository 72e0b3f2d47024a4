/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a filter of an open report,
 * its formula.
 */
package com.crystaldecisions.sdk.occa.report.application;

public class FilterController
{
	private final String formulaText;

	public FilterController(String formulaText)
	{
		this.formulaText = formulaText;
	}

	public String getFormulaText()
	{
		return formulaText;
	}
}
