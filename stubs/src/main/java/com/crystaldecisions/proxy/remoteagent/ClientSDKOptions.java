/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the options of the SDK's
 * communication, read from clientSDKOptions.xml in the folder of the system property ras.config
 * (<CORBARequestTimeout>ms</CORBARequestTimeout>); without it the defaults hold.
 */
package com.crystaldecisions.proxy.remoteagent;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.NodeList;

public class ClientSDKOptions
{
	public static int m_CORBARequestTimeout = 600000;

	public static void readClientSDKOptions()
	{
		File file = new File(System.getProperty("ras.config", ""), "clientSDKOptions.xml");
		if (!file.isFile())
			return;
		try
		{
			NodeList timeout = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("CORBARequestTimeout");
			if (timeout.getLength() > 0)
				m_CORBARequestTimeout = Integer.parseInt(timeout.item(0).getTextContent().trim());
		}
		catch (Exception e)
		{
			// the defaults hold
		}
	}
}
