/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a category;
 * its documents are the ids of its SI_DOCUMENTS list.
 */
package com.businessobjects.sdk.plugin.desktop.category;

import com.crystaldecisions.sdk.exception.SDKException;

@SuppressWarnings("rawtypes")
public interface ICategory extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
	java.util.Set getDocuments() throws SDKException;
}
