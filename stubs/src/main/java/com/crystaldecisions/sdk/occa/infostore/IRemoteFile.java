/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a file of an
 * object kept on the file repository server, which download copies to this machine.
 */
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.exception.SDKException;

public interface IRemoteFile extends IFile
{
	void download(String path) throws SDKException;

	void commit() throws SDKException;
}
