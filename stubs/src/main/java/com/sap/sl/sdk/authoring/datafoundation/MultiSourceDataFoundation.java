/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): a data foundation on several
 * connections.
 */
package com.sap.sl.sdk.authoring.datafoundation;

import java.util.ArrayList;
import java.util.List;

public class MultiSourceDataFoundation extends DataFoundation
{
	private final List<DataFederatorSourceInfo> sourceInfos = new ArrayList<DataFederatorSourceInfo>();

	@SuppressWarnings("rawtypes")
	public List getSourceInfos()
	{
		return sourceInfos;
	}
}
