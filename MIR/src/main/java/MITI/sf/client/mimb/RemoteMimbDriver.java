package MITI.sf.client.mimb;

import MITI.sf.client.axis.Log;
import MITI.sf.client.axis.gen.DirectionType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponse;
import MITI.sf.client.axis.gen.GetBridgeListResponse;
import MITI.sf.client.axis.gen.GetBridgeSpecsResponse;
import MITI.sf.client.axis.gen.ValidationLevelType;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The driver of a MIMB agent (the web service of part 095) at a URL. Stand-in until the agent
 * issue: the web-service client is not written yet, so every request fails as an agent that
 * cannot be reached (RemoteException with the URL).
 */
public class RemoteMimbDriver extends MimbDriver {

	private final String url;

	public RemoteMimbDriver(String url, String callerId) {
		this.url = url;
	}

	@Override
	public GetBridgeListResponse getBridgeList(DirectionType direction) throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public GetBridgeInformationResponse getBridgeInfo(String bridgeId, DirectionType direction) throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public GetBridgeSpecsResponse getBridgeSpecs() throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public boolean test(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters, Log log)
			throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public boolean browse(String bridgeId, DirectionType direction, GetBridgeInformationResponse bridgeInfo, Map<String, String> parameters,
			String browseParameterId, boolean localFile, String outputFile, Log log, int logLevel) throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public boolean executeImportExport(String importBridgeId, GetBridgeInformationResponse importBridgeInfo, Map<String, String> importParameters,
			String exportBridgeId, GetBridgeInformationResponse exportBridgeInfo, Map<String, String> exportParameters,
			ValidationLevelType validationLevel, Log log, int logLevel) throws RemoteException {
		throw new RemoteException(url);
	}

	@Override
	public void deinit() {
	}
}
