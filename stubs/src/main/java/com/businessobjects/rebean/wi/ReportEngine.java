/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the report engine of a session.
 */
package com.businessobjects.rebean.wi;

public interface ReportEngine
{
	boolean isReady();

	void createServerInstance();

	DocumentInstance openDocument(int documentId, OpenDocumentParameters parameters);

	void close();
}
