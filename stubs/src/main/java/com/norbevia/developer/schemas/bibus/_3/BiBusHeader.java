package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the SOAP header biBusHeader of the "Norbevia" BI server's web-service client (bibus 3), which is not
 * served: the members its callers use. The stubs of this package fill it from the answers of the
 * content store stand-in (standin.norbevia).
 */
public class BiBusHeader implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;
	private CAM CAM;
	private HdrSession hdrSession;

	public CAM getCAM()
	{
		return CAM;
	}

	public void setCAM(CAM CAM)
	{
		this.CAM = CAM;
	}

	public HdrSession getHdrSession()
	{
		return hdrSession;
	}

	public void setHdrSession(HdrSession hdrSession)
	{
		this.hdrSession = hdrSession;
	}
}
