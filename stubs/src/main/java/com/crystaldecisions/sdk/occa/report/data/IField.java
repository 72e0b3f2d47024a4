/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a field, found by its formula form ({TABLE.COLUMN}, {@formula}, {?parameter}, ...).
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IField
{
	String getFormulaForm();

	FieldKind getKind();

	String getName();

	String getDescription();

	int getLength();

	FieldValueType getType();
}
