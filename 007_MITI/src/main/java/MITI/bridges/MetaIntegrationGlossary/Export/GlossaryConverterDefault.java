package MITI.bridges.MetaIntegrationGlossary.Export;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.sdk.MIRCategory;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGlossaryModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRTerm;
import MITI.sdk.MIR_Object;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds a glossary from any model: each package (design package, schema, connection) becomes a
 * category, each entity, table or view a category in its package's category, and each of their
 * attributes or columns a term in that category. Empty categories are removed.
 */
public class GlossaryConverterDefault implements IGlossaryConverter {

	private MIRModel model = null;
	private MIRGlossaryModel glossary = null;
	private ICounter counter = null;
	/**
	 * Maps each source element to its glossary element. A container is converted before what it
	 * holds, so the category of the container is found here.
	 */
	private HashMap<MIRElement, MIRElement> object2GlossaryMap = new HashMap<MIRElement, MIRElement>();

	private class ObjectConverter implements MIR_Object.MIRTraversalOperation {

		@Override
		public boolean traverse(MIRObject object) {
			// packages hold the classifiers; the classifiers are reached for their features
			return object instanceof MIRPackage || isEntity(object);
		}

		@Override
		public void pre_process(MIRObject object, boolean parentTraversed) {
			if (object == model) {
				return;
			}
			if (object instanceof MIRPackage) {
				convertPackage((MIRPackage) object);
			} else if (isEntity(object)) {
				convertClassifier((MIRClassifier) object);
			}
		}

		@Override
		public void post_process(MIRObject object) {
		}
	}

	public void setCounter(ICounter counter) {
		this.counter = counter;
	}

	public Map<MIRElement, MIRElement> getObject2GlossaryMap() {
		return object2GlossaryMap;
	}

	@Override
	public MIRGlossaryModel convert(MIRModel model) throws MIRException {
		this.model = model;

		// Alone Glossary model, return
		if (this.model.isInstanceOf((short) 266)) {
			return (MIRGlossaryModel) this.model;
		}

		glossary = new MIRGlossaryModel();
		glossary.setName(this.model.getName());
		glossary.setDescription(this.model.getDescription());

		glossary.setDesignLevel((byte) 1);
		glossary.setStoreType((byte) 3);
		glossary.addMetadataOrigin(SapEccGlossaryConverter.generateMetadataOrigin(ProfileIds.META_INTEGRATION__GLOSSARY));
		glossary.setSystemType(model.getSystemType());

		this.model.depthTraversal(new ObjectConverter());

		SapEccGlossaryConverter.cleanupGlossary(glossary);

		return glossary;
	}

	/** Entities, tables and views: the classifiers whose features are terms. */
	private static boolean isEntity(MIRObject object) {
		return object instanceof MIRClass || object instanceof MIRSQLViewEntity;
	}

	private void setCommon(MIRModelObject modelObj, MIRElement glossObj) {
		glossObj.setName(modelObj.getName());
		glossObj.setDescription(modelObj.getDescription());

		// remember the glossary object
		object2GlossaryMap.put(modelObj, glossObj);
		if (counter != null) {
			counter.count(modelObj);
		}
	}

	/** The new category goes into the category of the object's container, else into the glossary. */
	private void addCategory(MIRObject object, MIRCategory cat) {
		MIRElement parentCat = object2GlossaryMap.get(object.getParent());
		if (parentCat instanceof MIRCategory) {
			((MIRCategory) parentCat).addNamespaceElementUniqueName(cat);
		} else {
			glossary.addCategory(cat);
		}
	}

	private void convertPackage(MIRPackage pkg) {
		MIRCategory cat = new MIRCategory();
		setCommon(pkg, cat);
		addCategory(pkg, cat);
	}

	private void convertClassifier(MIRClassifier classifier) {
		MIRCategory cat = new MIRCategory();
		setCommon(classifier, cat);
		addCategory(classifier, cat);

		for (Iterator<MIRFeature> iter = classifier.getFeatureIterator(); iter.hasNext();) {
			MIRFeature feature = iter.next();
			// columns and attributes; the conditions of views are no terms
			if (!(feature instanceof MIRStructuralFeature)) {
				continue;
			}
			MIRTerm term = new MIRTerm();
			setCommon(feature, term);
			term.setDocumentation(feature.getComment());
			cat.addNamespaceElementUniqueName(term);
		}
	}
}
