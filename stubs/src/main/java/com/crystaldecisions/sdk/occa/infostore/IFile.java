/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a file of an
 * object.
 */
package com.crystaldecisions.sdk.occa.infostore;

public interface IFile
{
}
