/*
 * Stand-in for SAP JCo 3 (com.sap.conn.jco): a destination is read, as by JCo's default provider,
 * from the file "<name>.jcoDestination" of the working folder (the logon properties of
 * ext.DestinationDataProvider). Its application server names the folder that describes the SAP
 * system (standin.jco.BwSystem); nothing is reached over the network.
 */
package com.sap.conn.jco;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class JCoDestinationManager
{
	public static JCoDestination getDestination(String name) throws JCoException
	{
		File file = new File(name + ".jcoDestination");
		if (!file.isFile())
			throw new JCoException("Destination " + name + " does not exist");
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(file))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			throw new JCoException("Cannot read the destination file " + file + ": " + e.getMessage());
		}
		return new JCoDestination(properties);
	}
}
