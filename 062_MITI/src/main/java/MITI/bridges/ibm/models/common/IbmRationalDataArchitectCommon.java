package MITI.bridges.ibm.models.common;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.BridgeEnvironment;
import MITI.bridges.javabridgeinterface.ClassPath;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIRIbmRationalDataArchitectCommon.MBC_RDA;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * What the RDA import and export share: the model file extensions, the class path (the bridge's
 * jar, then the jars of the installation's eclipse plugins directory), and the reading and writing
 * of the model files (XMI) and of their objects' features.
 */
public class IbmRationalDataArchitectCommon {

	/** Logical (.ldm), physical (.dbm) and domain (.ddm) models. */
	public static final String[] fileExtensions = new String[] { "ldm", "dbm", "ddm" };

	private static final String JAR_NAME = "IbmRationalDataArchitect.jar";

	public static ClassPath buildRdaClassPath(MimbOptions options, BridgeEnvironment env, MIRLogger logger) throws MIRException {
		ClassPath classPath = new ClassPath();
		if (!classPath.appendRelativeFilePath(env.getJavaDirectory(), JAR_NAME, logger, true))
			BLIB.SOME_JARS_NOT_FOUND.log(logger);
		String installDirectory = options.getOptionValue(MBC_RDA.BP_INSTALLATION_DIRECTORY.getParameterId(), false);
		File plugins = new File(installDirectory, "eclipse/plugins");
		if (!installDirectory.isEmpty() && plugins.isDirectory())
			classPath.appendFilesInDirectory(plugins, logger);
		return classPath;
	}

	private static ResourceSet newResourceSet() {
		ResourceSet resourceSet = new ResourceSetImpl();
		for (String extension : fileExtensions)
			resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(extension, new XMIResourceFactoryImpl());
		return resourceSet;
	}

	/** Writes the model whose root is given into the file. */
	public static void save(EObject root, String fileName) throws IOException {
		Resource resource = newResourceSet().createResource(URI.createFileURI(new File(fileName).getAbsolutePath()));
		resource.getContents().add(root);
		resource.save(Collections.singletonMap(XMLResource.OPTION_ENCODING, "UTF-8"));
	}

	/** The root of the model of the file. */
	public static EObject load(String fileName) throws IOException {
		Resource resource = newResourceSet().createResource(URI.createFileURI(new File(fileName).getAbsolutePath()));
		resource.load(Collections.EMPTY_MAP);
		return resource.getContents().isEmpty() ? null : resource.getContents().get(0);
	}

	private static EStructuralFeature feature(EObject object, String name) {
		return object.eClass().getEStructuralFeature(name);
	}

	/** Sets a feature; a null or empty value leaves it unset. */
	public static void set(EObject object, String name, Object value) {
		if (value != null && !"".equals(value))
			object.eSet(feature(object, name), value);
	}

	public static Object get(EObject object, String name) {
		EStructuralFeature feature = feature(object, name);
		return feature == null ? null : object.eGet(feature);
	}

	public static String getString(EObject object, String name) {
		Object value = get(object, name);
		return value == null ? "" : value.toString();
	}

	@SuppressWarnings("unchecked")
	public static List<EObject> list(EObject object, String name) {
		EStructuralFeature feature = feature(object, name);
		return feature == null ? Collections.<EObject>emptyList() : (List<EObject>) object.eGet(feature);
	}
}
