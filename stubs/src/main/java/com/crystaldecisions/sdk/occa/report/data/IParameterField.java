/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a parameter field.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IParameterField extends IField
{
	ParameterFieldType getParameterType();

	IField getBrowseField();

	boolean getAllowMultiValue();

	boolean getAllowNullValue();

	Values getDefaultValues();
}
