/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): how a document opens.
 */
package com.businessobjects.rebean.wi;

public class OpenDocumentParameters
{
	private boolean ignoreRefreshOnOpen;
	private final MultilingualOptions multilingualOptions = new MultilingualOptions();

	public void setIgnoreRefreshOnOpen(boolean ignore)
	{
		ignoreRefreshOnOpen = ignore;
	}

	public MultilingualOptions getMultilingualOptions()
	{
		return multilingualOptions;
	}
}
