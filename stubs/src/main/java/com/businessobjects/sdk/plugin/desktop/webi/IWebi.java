/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a Web
 * Intelligence document.
 */
package com.businessobjects.sdk.plugin.desktop.webi;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IWebi extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	IWebiDocDataProviders getDocumentDataProviders() throws SDKException;
}
