/*
 * Creates XMI resources through whichever CwmResourceFactory class fits the Talend version in
 * TalendVersion.version, which must be set before construction. For versions starting with 6., the
 * factory is loaded by name and instantiated by reflection; otherwise the directly imported class
 * is used. createResource then finds and calls createResource(URI) reflectively on either one.
 */
package MITI.bridges.Talend.Common.Wrappers;

import MITI.MIRException;
import MITI.bridges.Talend.Export.Utils.TalendVersion;
import MITI.messages.MIRTalend.MBI_TALEND;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.commons.emf.CwmResourceFactory;

/**
 * Creates resources through reflection, as the CwmResourceFactory class
 * lives in a different package for Talend version 6.
 */
public class CwmResourceFactoryWrapper {

	Object resourceFactory = null;
	
	/**
	 * Failing to find or instantiate the version 6 class is logged and rethrown as MIRException,
	 * so no wrapper exists without a factory.
	 */
	public CwmResourceFactoryWrapper() throws MIRException {
		if(TalendVersion.version.startsWith("6.")){
			Class<?> clazz;
			try {
				clazz = Class.forName("org.talend.model.emf.CwmResourceFactory");
				try {
					resourceFactory = clazz.newInstance();
				} catch (InstantiationException | IllegalAccessException e) {
					MBI_TALEND.DBG.log("Cannot instantiate 'org.talend.model.emf.CwmResourceFactory' class for Talend version 6.");
					throw new MIRException("Cannot instantiate 'org.talend.model.emf.CwmResourceFactory' class for Talend version 6.");
				}
			} catch (ClassNotFoundException e) {
				MBI_TALEND.DBG.log("Class 'org.talend.model.emf.CwmResourceFactory' is not found in Talend version 6.");
				throw new MIRException("Class 'org.talend.model.emf.CwmResourceFactory' is not found in Talend version 6.");
			}
		}else{
			resourceFactory = new CwmResourceFactory();
		}
	}

	/**
	 * Returns null rather than throwing when the method cannot be found or its call fails; each
	 * failure is only logged, so callers must check the result.
	 */
	public XMIResourceImpl createResource(org.eclipse.emf.common.util.URI uri){
		Method createResource = null;
		XMIResourceImpl resource = null;
		
		try {
			createResource = resourceFactory.getClass().getMethod("createResource", URI.class);
		} catch (NoSuchMethodException | SecurityException e) {
			MBI_TALEND.DBG.log("Cannot find 'createResource' method in CwmResourceFactory class.");
		}
		
		if(createResource != null){
			try {
				resource = (XMIResourceImpl) createResource.invoke(resourceFactory, uri);
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				MBI_TALEND.DBG.log("Cannot call 'createResource' method for CwmResourceFactory class.");
			}
		}
		
		return resource;
	}
}
