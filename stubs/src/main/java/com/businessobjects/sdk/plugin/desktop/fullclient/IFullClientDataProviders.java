/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the data
 * providers of a Desktop Intelligence document (its SI_FULLCLIENT_DATAPROVIDERS bags).
 */
package com.businessobjects.sdk.plugin.desktop.fullclient;

@SuppressWarnings("rawtypes")
public interface IFullClientDataProviders extends java.util.List
{
}
