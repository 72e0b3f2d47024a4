/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): a group of a report.
 */
package com.crystaldecisions.sdk.occa.report.data;

public interface IGroup
{
	IField getConditionField();
}
