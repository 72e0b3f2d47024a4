/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a data provider of a personal data source (a file).
 */
package com.businessobjects.rebean.wi;

public interface PersonalDataProvider extends DataProvider
{
}
