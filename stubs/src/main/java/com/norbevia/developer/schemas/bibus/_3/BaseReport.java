package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the class BaseReport of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class BaseReport extends UiClass implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private BaseClassArrayProp contact;
	private StringProp contactEMail;
	private BaseClassArrayProp metadataModel;
	private BaseClassArrayProp metadataModelPackage;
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

	public BaseClassArrayProp getMetadataModelPackage()
	{
		return metadataModelPackage;
	}

	public void setMetadataModelPackage(BaseClassArrayProp metadataModelPackage)
	{
		this.metadataModelPackage = metadataModelPackage;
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
