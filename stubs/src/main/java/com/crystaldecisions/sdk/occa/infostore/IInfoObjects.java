/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the objects a
 * query found, in repository order.
 */
package com.crystaldecisions.sdk.occa.infostore;

@SuppressWarnings("rawtypes")
public interface IInfoObjects extends java.util.List
{
	int getResultSize();
}
