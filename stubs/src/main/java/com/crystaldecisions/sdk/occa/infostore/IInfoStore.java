/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): runs the
 * repository queries ("SELECT [TOP n] properties|COUNT(SI_ID) FROM table [WHERE ...] [ORDER BY ...]").
 */
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IInfoStore
{
	IInfoObjects query(String query) throws SDKException;
}
