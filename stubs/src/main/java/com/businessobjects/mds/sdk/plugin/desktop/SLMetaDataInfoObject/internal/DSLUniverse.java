/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): a universe
 * of the information design tool (kind DSL.MetaDataFile); its file (SI_FILES) is the universe.
 */
package com.businessobjects.mds.sdk.plugin.desktop.SLMetaDataInfoObject.internal;

public class DSLUniverse extends standin.cms.InfoObject
{
}
