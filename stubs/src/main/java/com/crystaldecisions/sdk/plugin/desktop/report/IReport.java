/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a Crystal
 * report.
 */
package com.crystaldecisions.sdk.plugin.desktop.report;

public interface IReport extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
}
