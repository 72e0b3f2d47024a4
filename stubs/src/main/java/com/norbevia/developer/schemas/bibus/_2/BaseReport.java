package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the class BaseReport of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class BaseReport extends UiClass implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private BaseClassArrayProp contact;
	private StringProp contactEMail;
	private BaseClassArrayProp metadataModel;
	private StringProp specification;

	public BaseClassArrayProp getContact()
	{
		return contact;
	}

	public void setContact(BaseClassArrayProp contact)
	{
		this.contact = contact;
	}

	public StringProp getContactEMail()
	{
		return contactEMail;
	}

	public void setContactEMail(StringProp contactEMail)
	{
		this.contactEMail = contactEMail;
	}

	public BaseClassArrayProp getMetadataModel()
	{
		return metadataModel;
	}

	public void setMetadataModel(BaseClassArrayProp metadataModel)
	{
		this.metadataModel = metadataModel;
	}

	public StringProp getSpecification()
	{
		return specification;
	}

	public void setSpecification(StringProp specification)
	{
		this.specification = specification;
	}
}
