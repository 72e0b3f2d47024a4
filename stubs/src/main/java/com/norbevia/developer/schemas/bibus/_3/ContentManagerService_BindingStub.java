package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.attachments.AttachmentPart;
import org.w3c.dom.Element;

import standin.norbevia.BiBusClient;

/**
 * Stand-in for the Axis stub of the content manager service of the "Norbevia" BI server (bibus 3),
 * which is not served: queries the content store stand-in at the endpoint. With the MIMECompressed
 * data encoding a model's specification comes as the stub's attachment (getAttachments).
 */
public class ContentManagerService_BindingStub extends BiBusStub implements ContentManagerService_Port
{
	public ContentManagerService_BindingStub(URL endpoint)
	{
		super(endpoint);
	}

	public BaseClass[] query(SearchPathMultipleObject search, PropEnum[] properties, Sort[] sortBy, QueryOptions options) throws RemoteException
	{
		clearAttachments();
		BiBusClient request = new BiBusClient("query", search.get_value());
		for (PropEnum property : properties)
			request.property(property.getValue());
		if (sortBy != null && sortBy.length > 0)
			request.set("sort", sortBy[0].getPropName());
		if (options != null)
			request.set("skip", options.getSkipObjects()).set("max", options.getMaxObjects()).set("encoding", options.getDataEncoding());
		Element answer = call(request);
		AttachmentPart attachment = BiBusClient.attachment(answer);
		if (attachment != null)
			addAttachment(attachment);
		return (BaseClass[]) BiBusClient.objects(answer, getClass().getPackage().getName());
	}

	public void logoff() throws RemoteException
	{
		call(new BiBusClient("logoff", null));
	}
}
