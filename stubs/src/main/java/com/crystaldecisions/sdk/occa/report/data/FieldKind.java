/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of a field.
 */
package com.crystaldecisions.sdk.occa.report.data;

public enum FieldKind
{
	DBField, formulaField, groupNameField, parameterField, runningTotalField, specialField, summaryField, unknown
}
