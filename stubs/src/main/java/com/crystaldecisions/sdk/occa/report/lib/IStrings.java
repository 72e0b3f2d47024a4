/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a list of texts.
 */
package com.crystaldecisions.sdk.occa.report.lib;

public interface IStrings
{
	int size();

	String getString(int index);
}
