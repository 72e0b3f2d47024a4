package com.norbevia.developer.schemas.bibus._2;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.holders.IntHolder;
import javax.xml.rpc.holders.StringHolder;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.w3c.dom.Element;

import standin.norbevia.BiBusClient;

/**
 * Stand-in for the Axis stub of the "Norbevia" ReportNet server's web service (bibus 2), which is
 * not served: calls the content store stand-in at the endpoint. The session keeps the credential of
 * the last logon; without one the calls are anonymous.
 */
public class NorbeviaReportNetBindingStub extends Stub implements NorbeviaReportNetPortType
{
	private final URL endpoint;
	private String namespace;
	private String user;
	private String password;

	public NorbeviaReportNetBindingStub(URL endpoint)
	{
		this.endpoint = endpoint;
	}

	private Element call(BiBusClient request) throws AxisFault
	{
		return request.set("namespace", namespace).set("user", user).set("password", password).call(endpoint, getTimeout());
	}

	public void logon(String credentials, String[] roles) throws RemoteException
	{
		Element credential;
		try
		{
			credential = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(credentials.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		}
		catch (Exception e)
		{
			throw AxisFault.makeFault(e);
		}
		String namespace = text(credential, "namespace");
		String user = text(credential, "username");
		String password = text(credential, "password");
		new BiBusClient("logon", null).set("namespace", namespace).set("user", user).set("password", password).call(endpoint, getTimeout());
		this.namespace = namespace;
		this.user = user;
		this.password = password;
	}

	private static String text(Element credential, String name)
	{
		return credential.getElementsByTagName(name).getLength() == 0 ? "" : credential.getElementsByTagName(name).item(0).getTextContent();
	}

	public BaseClass[] query(String searchPath, PropEnum[] properties, Sort[] sortBy, QueryOptions options) throws RemoteException
	{
		BiBusClient request = new BiBusClient("query", searchPath);
		for (PropEnum property : properties)
			request.property(property.getValue());
		if (sortBy != null && sortBy.length > 0)
			request.set("sort", sortBy[0].getPropName());
		if (options != null)
			request.set("skip", options.getSkipObjects()).set("max", options.getMaxObjects());
		return (BaseClass[]) BiBusClient.objects(call(request), getClass().getPackage().getName());
	}

	public void ping(String dispatcher, IntHolder status, StringHolder message) throws RemoteException
	{
		message.value = call(new BiBusClient("ping", dispatcher)).getAttribute("version");
		status.value = 0;
	}

	public void logoff() throws RemoteException
	{
		call(new BiBusClient("logoff", null));
		namespace = user = password = null;
	}
}
