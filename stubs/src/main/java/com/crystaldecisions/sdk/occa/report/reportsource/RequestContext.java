/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the context of a request for a report.
 */
package com.crystaldecisions.sdk.occa.report.reportsource;

public class RequestContext
{
}
