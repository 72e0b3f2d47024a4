/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the syntax of a formula.
 */
package com.crystaldecisions.sdk.occa.report.data;

public enum FormulaSyntax
{
	crystal, basic, SQL
}
