package MITI.bridges.sas.bi.Import.SasContainers;

import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;

import com.sas.metadata.remote.MdException;
import com.sas.metadata.remote.MdFactoryImpl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the objects of one type of a repository (at any level, nested or not, e.g. every
 * SASLibrary) with their attributes and associations, and keeps them by id.
 */
public class SasObjectReader implements SasDataReader<SasObjectBase> {

	/** The flags of a metadata request for all the attributes and associations of the objects. */
	private static final int ALL_ATTRIBUTES_AND_ASSOCIATIONS = 259;

	private final String type;
	private final List<SasObjectBase> objects = new ArrayList<SasObjectBase>();

	public SasObjectReader(String type) {
		this.type = type;
	}

	@Override
	public void readData(String repositoryId, MdFactoryImpl factory) throws RemoteException, MdException {
		Document repository = factory.getOMIUtil().getMetadata("<RepositoryBase Id=\"" + repositoryId + "\"/>", ALL_ATTRIBUTES_AND_ASSOCIATIONS);
		NodeList elements = repository.getElementsByTagName(type);
		for (int i = 0; i < elements.getLength(); i++) {
			if (!((Element) elements.item(i)).hasAttribute("ObjRef"))
				objects.add(new SasObjectBase((Element) elements.item(i)));
		}
	}

	public List<SasObjectBase> getObjects() {
		return objects;
	}
}
