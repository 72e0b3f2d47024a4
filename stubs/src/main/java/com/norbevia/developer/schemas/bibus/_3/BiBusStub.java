package com.norbevia.developer.schemas.bibus._3;

import java.net.URL;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Stub;
import org.apache.axis.message.SOAPHeaderElement;
import org.w3c.dom.Element;

import standin.norbevia.BiBusClient;

/**
 * Stand-in for the Axis stubs of the "Norbevia" BI server's web services (bibus 3), which are not
 * served: a call goes to the content store stand-in at the endpoint (see standin.norbevia), with
 * the logon of the biBusHeader set on the stub (the CAMNamespace, CAMUsername and CAMPassword form
 * fields; none for the anonymous "logon" action).
 */
abstract class BiBusStub extends Stub
{
	private final URL endpoint;

	BiBusStub(URL endpoint)
	{
		this.endpoint = endpoint;
	}

	Element call(BiBusClient request) throws AxisFault
	{
		for (SOAPHeaderElement header : getHeaders())
			if ("biBusHeader".equals(header.getName()) && header.getObjectValue() instanceof BiBusHeader)
			{
				BiBusHeader biBusHeader = (BiBusHeader) header.getObjectValue();
				HdrSession session = biBusHeader.getHdrSession();
				if (session != null && session.getFormFieldVars() != null)
					for (FormFieldVar field : session.getFormFieldVars())
						if (field.getName().equals("CAMNamespace"))
							request.set("namespace", field.getValue());
						else if (field.getName().equals("CAMUsername"))
							request.set("user", field.getValue());
						else if (field.getName().equals("CAMPassword"))
							request.set("password", field.getValue());
			}
		return request.call(endpoint, getTimeout());
	}
}
