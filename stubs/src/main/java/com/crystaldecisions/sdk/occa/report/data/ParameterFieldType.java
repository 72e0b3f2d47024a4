/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of a parameter.
 */
package com.crystaldecisions.sdk.occa.report.data;

public enum ParameterFieldType
{
	reportParameter, queryParameter, storedProcedureParameter, connectionParameter
}
