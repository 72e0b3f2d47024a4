/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the kind of a table link.
 */
package com.crystaldecisions.sdk.occa.report.data;

public enum TableJoinType
{
	equalJoin, leftOuterJoin, rightOuterJoin, outerJoin, greaterThanJoin, greaterOrEqualJoin, lessThanJoin, lessOrEqualJoin, notEqualJoin, advance
}
