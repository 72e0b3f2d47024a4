/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the locale a document opens in.
 */
package com.businessobjects.rebean.wi;

public class MultilingualOptions
{
	private String locale;

	public void enableMultilingual(String locale)
	{
		this.locale = locale;
	}

	public void disableMultilingual()
	{
		locale = null;
	}
}
