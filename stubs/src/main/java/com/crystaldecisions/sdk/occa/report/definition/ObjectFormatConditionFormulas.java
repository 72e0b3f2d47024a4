/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the condition formulas of a format, by what they set.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public class ObjectFormatConditionFormulas extends java.util.EnumMap<ObjectFormatConditionFormulaType, IConditionFormula>
{
	private static final long serialVersionUID = 1L;

	public ObjectFormatConditionFormulas()
	{
		super(ObjectFormatConditionFormulaType.class);
	}

	public IConditionFormula getFormula(ObjectFormatConditionFormulaType type)
	{
		return get(type);
	}
}
