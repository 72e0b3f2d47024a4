/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a link of two tables by their fields.
 */
package com.crystaldecisions.sdk.occa.report.data;

import com.crystaldecisions.sdk.occa.report.lib.IStrings;

public interface ITableLink
{
	TableJoinType getJoinType();

	IStrings getSourceFieldNames();

	IStrings getTargetFieldNames();

	String getSourceTableAlias();

	String getTargetTableAlias();
}
