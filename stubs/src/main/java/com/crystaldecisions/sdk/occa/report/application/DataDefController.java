/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the fields and filters of an
 * open report (record, group, saved data and view time filters).
 */
package com.crystaldecisions.sdk.occa.report.application;

import com.crystaldecisions.sdk.occa.report.data.IDataDefinition;
import com.crystaldecisions.sdk.occa.report.data.IField;

import standin.ras.Rpt;

public class DataDefController
{
	private final Rpt report;

	public DataDefController(Rpt report)
	{
		this.report = report;
	}

	public IDataDefinition getDataDefinition()
	{
		return report.getDataDefinition();
	}

	/** The field of a formula form, or null. */
	public IField findFieldByFormulaForm(String formulaForm)
	{
		return report.findField(formulaForm);
	}

	public FilterController getRecordFilterController()
	{
		return new FilterController(report.getFilter("record"));
	}

	public FilterController getGroupFilterController()
	{
		return new FilterController(report.getFilter("group"));
	}

	public FilterController getSavedDataFilterController()
	{
		return new FilterController(report.getFilter("savedData"));
	}

	public FilterController getViewTimeFilterController()
	{
		return new FilterController(report.getFilter("viewTime"));
	}
}
