package com.sas.metadata.remote;

import java.io.OutputStream;

/**
 * Stand-in for the utilities of the SAS Java Metadata Interface (see MdFactoryImpl): the streams
 * of its debug output, which the stand-in does not write.
 */
public class MdUtil {

	public void setOutputStream(OutputStream stream) {
	}

	public void setLogStream(OutputStream stream) {
	}
}
