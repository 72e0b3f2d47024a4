/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a folder.
 */
package com.crystaldecisions.sdk.plugin.desktop.folder;

public interface IFolder extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
}
