/*
 * Writes one Talend context for each collected design content that has parameter definitions. Each
 * context is a context item resource holding a ContextType named "Default" with one string
 * parameter per definition, plus a properties resource with the ContextItem, ItemState and
 * Property. Every Property and its ContextType are recorded in a static map. The two static
 * lookups scan that map by parameter name, so they only find parameters after export has run.
 */
package MITI.bridges.Talend.Export.Components;

import MITI.MIRException;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.bridges.Talend.Export.Utils.TalendProjectStructure;
import MITI.bridges.Talend.Export.Utils.TalendStringValidator;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.util.ObjectCollector;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.talend.core.model.properties.ContextItem;
import org.talend.core.model.properties.ItemState;
import org.talend.core.model.properties.PropertiesFactory;
import org.talend.core.model.properties.Property;
import org.talend.core.model.properties.User;
import org.talend.designer.core.model.utils.emf.talendfile.ContextParameterType;
import org.talend.designer.core.model.utils.emf.talendfile.ContextType;
import org.talend.designer.core.model.utils.emf.talendfile.TalendFileFactory;

/**
 * Class for exporting parameters definitions from tmp model to
 * talend parameters definitions
 *
 */
public class ParameterModelExporter {

	/**
	 * Shared by all instances and never cleared here; when a name occurs in several contexts,
	 * HashMap iteration order decides which entry the lookups return.
	 */
	private static Map<Property, ContextType> repositoryContexts = new HashMap<>();

	/**
	 * Returns the Property id of the first recorded context holding a parameter with exactly this
	 * name, or null when none does.
	 */
	public static String getRepositoryContextId(String paramName) {
		for (Map.Entry<Property, ContextType> entry : repositoryContexts.entrySet()) {
			for (Iterator iterator = entry.getValue().getContextParameter().iterator(); iterator.hasNext();) {
				ContextParameterType param = (ContextParameterType) iterator.next();
				if (param.getName().equals(paramName))
					return entry.getKey().getId();
			}
		}
		return null;
	}

	/**
	 * Same scan as the id lookup, but returns the parameter itself.
	 */
	public static ContextParameterType getParameterType(String paramName) {
		for (Map.Entry<Property, ContextType> entry : repositoryContexts.entrySet()) {
			for (Iterator iterator = entry.getValue().getContextParameter().iterator(); iterator.hasNext();) {
				ContextParameterType param = (ContextParameterType) iterator.next();
				if (param.getName().equals(paramName))
					return param;
			}
		}
		return null;
	}

	/**
	 * Main method for exporting parameter definition from tmp model 
	 * @param objectRoot - repository root object
	 */
	public void export(MIRDirectoryStructureModel objectRoot) throws MIRException {
		// Objects collected from the root are cast to design content through the raw Set.
		for (MIRDiDesignContent md : (Set<MIRDiDesignContent>) (Set) new ObjectCollector(new short[]{278}).collect(objectRoot)) {
			// export context only if it has parameter
			if (md.getParameterOfDiDesignContentCount() == 0)
				continue;

			// set name to context for parameter definition
			String name = md.getName();
			// Backslashes and colons become underscores in the name used for both resources and
			// the Property label.
			name = name.replace("\\", "_");
			name = name.replace(":", "_");

			// creating context item resource
			XMIResourceImpl conItemResource = TalendProjectStructure.createContextResource(name, ".item");
			ContextType contextType = TalendFileFactory.eINSTANCE.createContextType();
			contextType.setName("Default");
			
			// iterate over parameter definition and create context parameters
			for (MIRParameterDefinition pd : (SortedSet<MIRParameterDefinition>) (SortedSet) ((MIRDiModel)MIRTalendExport.xmiManager.loadModel(md)).getParameterDefinitions()) {
				ContextParameterType contextParam = TalendFileFactory.eINSTANCE.createContextParameterType();
				
				TalendStringValidator validator = new TalendStringValidator();
				// The stored name is the validator's output, and that is what the static lookups
				// compare against.
				contextParam.setName(validator.getValidString(validator.talendConnectionName, pd.getName()));

				contextParam.setType("id_String");
				// Every parameter is typed as a string and its value is wrapped in double quotes,
				// e.g. abc is stored as "abc".
				contextParam.setValue("\"" + pd.getValue() + "\"");
				contextParam.setComment("");
				contextParam.setPromptNeeded(false);
				contextParam.setPrompt("");

				contextType.getContextParameter().add(contextParam);
			}

			// The item resource gets the context; createContextProperties fills the properties
			// resource.
			conItemResource.getContents().add(contextType);

			// creating context service resource 
			XMIResourceImpl conServiceResource = TalendProjectStructure.createContextResource(name, ".properties");
			// create properties info in context resource and get property
			Property property = createContextProperties(conServiceResource, contextType, TalendProjectStructure.getUser(), name, "");

			// Recorded before saving, so the entry stays in the map even if a save fails.
			repositoryContexts.put(property, contextType);

			// An IOException is printed and rethrown as MIRException, which stops the remaining
			// design contents.
			try {
				conItemResource.save(null);
				conServiceResource.save(null);
			} catch (IOException e) {
				e.printStackTrace();
				throw new MIRException(e.getMessage());
			}
		}
	}
	
	/**
	 * Function fill properties information inside context resource
	 */
	private static Property createContextProperties(XMIResourceImpl resource, ContextType contextType,
			User user, String label, String description) {
		EList<EObject> list = resource.getContents();
		ContextItem conItem = PropertiesFactory.eINSTANCE.createContextItem();
		conItem.getContext().add(contextType);
		// "Default" matches the ContextType name set in export.
		conItem.setDefaultContext("Default");
		list.add(conItem);
		Property property = PropertiesFactory.eINSTANCE.createProperty();
		property.setAuthor(user);
		ItemState state = PropertiesFactory.eINSTANCE.createItemState();
		state.setPath(""); 
		list.add(state);
		conItem.setState(state);
		// A fresh UUID per call is the id that getRepositoryContextId returns.
		property.setId(EcoreUtil.generateUUID());
		property.setLabel(label);
		property.setDescription(description);
		property.setStatusCode("DEV");
		property.setItem(conItem);
		property.setVersion("0.1");
		list.add(property);

		// Property and item point at each other.
		conItem.setProperty(property);
		return property;
	}
}
