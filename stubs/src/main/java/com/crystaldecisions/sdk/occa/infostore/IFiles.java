/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the files of
 * an object (its SI_FILES bag).
 */
package com.crystaldecisions.sdk.occa.infostore;

@SuppressWarnings("rawtypes")
public interface IFiles extends java.util.List
{
}
