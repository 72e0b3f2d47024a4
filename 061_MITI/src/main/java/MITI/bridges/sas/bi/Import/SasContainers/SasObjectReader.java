package MITI.bridges.sas.bi.Import.SasContainers;

import MITI.bridges.sas.bi.Import.SasObjects.SasObjectBase;

import com.sas.metadata.remote.MdException;
import com.sas.metadata.remote.MdFactoryImpl;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads the objects of one type of a repository (its top level objects of that type, e.g. every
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
		for (Node child = repository.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && ((Element) child).getTagName().equals(type))
				objects.add(new SasObjectBase((Element) child));
		}
	}

	public List<SasObjectBase> getObjects() {
		return objects;
	}
}
