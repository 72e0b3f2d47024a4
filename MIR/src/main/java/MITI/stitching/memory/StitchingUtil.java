package MITI.stitching.memory;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIR.MIRSDK;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.stitching.base.StitchingException;
import MITI.stitching.base.StitchingResult;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Matches the store connection of a client model to the store model of its supplier, both loaded
 * in memory: the connection's packages to the model's data packages, their classifiers and
 * features to those of the same physical name (the name when there is none), compared as the SDK
 * compares names (MIRObjectCollections). Connection classifiers held by the store connection
 * itself match classifiers anywhere in the store model. Objects with no counterpart are left out.
 */
public final class StitchingUtil {

	private StitchingUtil() {
	}

	/**
	 * The match of the store connection named as the connection, in the model of client, to the
	 * model of supplier; both models must be loaded.
	 */
	public static StitchingResult matchModels(MIRContent client, MIRConnection connection, MIRStoreContent supplier) throws StitchingException {
		MIRModel clientModel = loadedModel(client);
		MIRModel supplierModel = loadedModel(supplier);
		MIRStoreConnection storeConnection = clientModel.getStoreConnection(connection.getName());
		if (storeConnection == null) {
			throw new StitchingException(MIRSDK.ERR_NO_STORE_CONNECTION.getMessage(client.getName(), connection.getName()));
		}
		StitchingResult root = add(null, storeConnection, supplierModel);
		Collection<? extends MIRObject> packages = supplierModel instanceof MIRStoreModel ? ((MIRStoreModel) supplierModel).getDataPackages() : Collections.<MIRObject>emptySet();
		for (MIRPackage clientPackage : storeConnection.getConnectionPackages()) {
			MIRObject supplierPackage = find(packages, clientPackage);
			if (supplierPackage instanceof MIRPackage) {
				matchPackage(root, clientPackage, (MIRPackage) supplierPackage);
			}
		}
		if (storeConnection.getConnectionClassifierCount() > 0) {
			Set<MIRObject> classifiers;
			try {
				classifiers = new ObjectCollector<MIRObject>(new short[] { 75 }).collect(supplierModel);
			} catch (MIRException e) {
				throw new StitchingException(e.getMessage());
			}
			for (MIRClassifier clientClassifier : storeConnection.getConnectionClassifiers()) {
				MIRObject supplierClassifier = find(classifiers, clientClassifier);
				if (supplierClassifier != null) {
					matchClassifier(root, clientClassifier, (MIRClassifier) supplierClassifier);
				}
			}
		}
		return root;
	}

	private static MIRModel loadedModel(MIRContent content) throws StitchingException {
		MIRModel model = content.getModel();
		if (model == null) {
			throw new StitchingException(MIRSDK.ERR_MODEL_NOT_LOADED.getMessage(content.getName()));
		}
		return model;
	}

	/** The elements of a package: its namespace elements, the imported ones, and its classifiers. */
	private static Set<MIRObject> elements(MIRPackage pkg) {
		Set<MIRObject> elements = new LinkedHashSet<MIRObject>();
		for (Iterator<? extends MIRObject> it = pkg.getAllNamespaceElementIterator(); it.hasNext();) {
			elements.add(it.next());
		}
		if (pkg instanceof MIRDataPackage) {
			elements.addAll(((MIRDataPackage) pkg).getClassifiers());
		}
		return elements;
	}

	private static void matchPackage(StitchingResult parent, MIRPackage clientPackage, MIRPackage supplierPackage) {
		StitchingResult match = add(parent, clientPackage, supplierPackage);
		Set<MIRObject> supplierElements = elements(supplierPackage);
		for (MIRObject element : elements(clientPackage)) {
			MIRObject counterpart = find(supplierElements, element);
			if (element instanceof MIRPackage && counterpart instanceof MIRPackage) {
				matchPackage(match, (MIRPackage) element, (MIRPackage) counterpart);
			} else if (element instanceof MIRClassifier && counterpart instanceof MIRClassifier) {
				matchClassifier(match, (MIRClassifier) element, (MIRClassifier) counterpart);
			}
		}
	}

	private static void matchClassifier(StitchingResult parent, MIRClassifier clientClassifier, MIRClassifier supplierClassifier) {
		StitchingResult match = add(parent, clientClassifier, supplierClassifier);
		for (MIRFeature feature : clientClassifier.getFeatures()) {
			MIRObject counterpart = find(supplierClassifier.getFeatures(), feature);
			if (counterpart != null) {
				add(match, feature, counterpart);
			}
		}
	}

	private static StitchingResult add(StitchingResult parent, MIRObject client, MIRObject supplier) {
		StitchingResult match = new StitchingResult(new MemoryStitchableObject(client), new MemoryStitchableObject(supplier));
		if (parent != null) {
			parent.getChildMatches().add(match);
		}
		return match;
	}

	/** The first candidate of the same physical name as object, or null. */
	private static MIRObject find(Collection<? extends MIRObject> candidates, MIRObject object) {
		String name = MIRBridgeLib.getPhysicalName(object);
		boolean caseSensitive = MIRObjectCollections.__getSdkCaseSensitive();
		for (MIRObject candidate : candidates) {
			String candidateName = MIRBridgeLib.getPhysicalName(candidate);
			if (caseSensitive ? candidateName.equals(name) : candidateName.equalsIgnoreCase(name)) {
				return candidate;
			}
		}
		return null;
	}
}
