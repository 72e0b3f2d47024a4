/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a node of the queries of a data provider.
 */
package com.businessobjects.rebean.wi;

public interface QueryNode
{
}
