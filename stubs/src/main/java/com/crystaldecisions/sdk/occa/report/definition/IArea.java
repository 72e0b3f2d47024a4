/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): an area of the layout.
 */
package com.crystaldecisions.sdk.occa.report.definition;

public interface IArea
{
	AreaSectionKind getKind();

	String getName();

	Sections getSections();
}
