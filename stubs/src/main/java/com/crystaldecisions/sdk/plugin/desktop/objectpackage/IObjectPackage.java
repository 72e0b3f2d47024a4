/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): an object
 * package (a folder of objects scheduled together).
 */
package com.crystaldecisions.sdk.plugin.desktop.objectpackage;

public interface IObjectPackage extends com.crystaldecisions.sdk.occa.infostore.IInfoObject
{
}
