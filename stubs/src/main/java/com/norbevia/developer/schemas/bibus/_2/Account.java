package com.norbevia.developer.schemas.bibus._2;

/**
 * Stand-in for the class Account of the "Norbevia" BI server's web-service client (bibus 2), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class Account extends UiClass implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
}
