package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLModelFactory;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.DataSchema;
import ASCLModel.DataStore;
import ASCLModel.HostSystem;
import ASCLModel.MainObject;
import ASCLModel.PhysicalModel;
import ASCLModel.StoredProcedure;
import ASCLModel.ASCLBI.ASCLBIFactory;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPModel;
import ASCLModel.ASCLBI.ReportDef;
import ASCLModel.ASCLLogicalModel.ASCLLogicalModelFactory;
import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.EntityKey;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.LogicalObject;
import ASCLModel.CandidateKey;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRReport;

import com.ascential.xmeta.emf.util.ECoreUtils;
import com.ibm.xmeta.model.ASCLCT.ASCLCTFactory;
import com.ibm.xmeta.model.ASCLCT.CreationTool;

import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * What the common model exports share while they make the model of one file: the factories, the
 * resource the objects go to with their ids, the model objects each made object stands for
 * (physical and logical), the objects matched in connected models, and the creation tool and
 * subtypes the made objects get.
 */
public class ExportUtil {

	private static ExportUtil instance = null;

	private Resource mdsResource = null;
	private ASCLModelFactory modelFactory = null;
	private ASCLBIFactory biFactory = null;
	private ASCLLogicalModelFactory logicalModelFactory = null;
	private ASCLCTFactory ctFactory = null;
	private int objectId = 0;
	private List<EObject> allObjects = new ArrayList<EObject>();
	private ObjectSubType.Map[] mirToSubTypes = ObjectSubType.RELATIONAL;
	private Map<MIRObject, Set<MIRObject>> sameObjects = new HashMap<MIRObject, Set<MIRObject>>();
	private Map<MIRObject, MainObject> mirToMdsObjects = new HashMap<MIRObject, MainObject>();
	private Map<MIRObject, LogicalObject> mirToLogicalObjects = new HashMap<MIRObject, LogicalObject>();
	private String creationToolText = null;

	/** Starts the model of a file: the next getInstance is bound to it. */
	public static void init(String fileName) {
		instance = new ExportUtil();
		ECoreUtils.initializeXMetaRuntime();
		instance.modelFactory = ASCLModelFactory.eINSTANCE;
		instance.biFactory = ASCLBIFactory.eINSTANCE;
		instance.logicalModelFactory = ASCLLogicalModelFactory.eINSTANCE;
		instance.ctFactory = ASCLCTFactory.eINSTANCE;
		instance.mdsResource = new ResourceSetImpl().createResource(URI.createFileURI(fileName));
		((XMLResource) instance.mdsResource).setEncoding("UTF-8");
	}

	public static ExportUtil getInstance() {
		return instance;
	}

	public ASCLModelFactory getModelFactory() {
		return modelFactory;
	}

	public ASCLBIFactory getBiFactory() {
		return biFactory;
	}

	public ASCLLogicalModelFactory getLogicalModelFactory() {
		return logicalModelFactory;
	}

	/** Gives the object the next id of the file; it is saved with the file. */
	public void assignId(EObject eObject) {
		allObjects.add(eObject);
		((XMLResource) mdsResource).setID(eObject, String.valueOf(++objectId));
	}

	/**
	 * A new object made of a model object: its id, name (the model object's physical name),
	 * creation tool and subtype; with addToMap it stands for the model object.
	 */
	public void processNewObject(MIRObject mirObject, MainObject mdsObject, boolean addToMap) {
		assignId(mdsObject);
		setName(mdsObject, mirObject, null);
		if (addToMap)
			putMdsObject(mirObject, mdsObject);
		finishNewObject(mirObject, mdsObject);
	}

	/**
	 * A new object made of a model object, named as given; it stands for the model object.
	 */
	public void processNewObject(MIRObject mirObject, MainObject mdsObject, String name) {
		assignId(mdsObject);
		mdsObject.setName(replaceSpecialChars(name == null ? "" : name));
		putMdsObject(mirObject, mdsObject);
		finishNewObject(mirObject, mdsObject);
	}

	private void finishNewObject(MIRObject mirObject, MainObject mdsObject) {
		assignCreationTool(mdsObject);
		if (mirToSubTypes != null)
			for (ObjectSubType.Map map : mirToSubTypes)
				if (mirObject.isInstanceOf(map.getMirType())) {
					mdsObject.setSubtype(map.getSubType());
					break;
				}
	}

	/** Registers the object that stands for a model object (logical objects apart). */
	public void putMdsObject(MIRObject mirObject, MainObject mdsObject) {
		if (mdsObject instanceof LogicalObject)
			mirToLogicalObjects.put(mirObject, (LogicalObject) mdsObject);
		else
			mirToMdsObjects.put(mirObject, mdsObject);
	}

	public MainObject getMdsObject(MIRObject mirObject) {
		return mirToMdsObjects.get(mirObject);
	}

	public LogicalObject getLogicalMdsObject(MIRObject mirObject) {
		return mirToLogicalObjects.get(mirObject);
	}

	/** Names an object after a model object's physical name, else the fallback. */
	public void setName(MainObject mdsObject, MIRObject mirObject, String fallbackName) {
		String name = MIRBridgeLib.getPhysicalName(mirObject);
		if (fallbackName != null && (name == null || name.isEmpty()))
			name = fallbackName;
		mdsObject.setName(replaceSpecialChars(name == null ? "" : name));
	}

	/** The name a model object shows: its name, else its physical name. */
	public String getDisplayName(MIRObject mirObject) {
		String name = mirObject.getName();
		return name == null || name.isEmpty() ? MIRBridgeLib.getPhysicalName(mirObject) : name;
	}

	/** Control characters become spaces. */
	public String replaceSpecialChars(String name) {
		StringBuilder result = new StringBuilder();
		for (char c : name.toCharArray())
			result.append(Character.isISOControl(c) ? ' ' : c);
		return result.toString();
	}

	/** The design level of a model object, else that of its model (1 logical, 2 physical). */
	public byte getDesignLevel(MIRObject mirObject) {
		byte level = mirObject instanceof MIRModelObject ? ((MIRModelObject) mirObject).getDesignLevel() : 0;
		MIRModel model = mirObject.getRootModel();
		return level == 0 && model != null && model != mirObject ? model.getDesignLevel() : level;
	}

	public void setMirToSubTypes(ObjectSubType.Map[] mirToSubTypes) {
		this.mirToSubTypes = mirToSubTypes;
	}

	/** The text of the creation tool of the objects made next; null for none. */
	public void setMetadataOriginText(String text) {
		creationToolText = text;
	}

	/** The store-like objects get a creation tool that names the tool the model came from. */
	public void assignCreationTool(MainObject mainObject) {
		if (creationToolText == null || creationToolText.isEmpty())
			return;
		if (mainObject instanceof HostSystem || mainObject instanceof DataStore || mainObject instanceof DataSchema
				|| mainObject instanceof DataCollection || mainObject instanceof StoredProcedure || mainObject instanceof OLAPCollection
				|| mainObject instanceof OLAPModel || mainObject instanceof ReportDef || mainObject instanceof PhysicalModel
				|| mainObject instanceof LogicalModel) {
			CreationTool creationTool = ctFactory.createCreationTool();
			assignId(creationTool);
			creationTool.setName(creationToolText);
			creationTool.setOf_MainObject(mainObject);
		}
	}

	/** The value of a user-defined property of the element, "" without one. */
	public static String getMirPropertyValue(MIRElement element, String name) {
		MIRPropertyValue value = element.getPropertyValue(name);
		return value == null || value.getValue() == null ? "" : value.getValue();
	}

	/** A date as the model files write them ("yyyy-MM-dd HH:mm:ss", or only the day); null else. */
	public static Date parseMirDate(String text) {
		if (text == null || text.trim().isEmpty())
			return null;
		for (String pattern : new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" }) {
			try {
				return new SimpleDateFormat(pattern).parse(text.trim());
			} catch (ParseException e) {
				// try the next pattern
			}
		}
		return null;
	}

	/**
	 * The report a data set belongs to, else the report of a data set it feeds (through the
	 * classifier maps it is a source of); null when there is none.
	 */
	public static MIRReport traceToReport(MIRDataSet dataSet) {
		return traceToReport(dataSet, new HashSet<MIRClassifier>());
	}

	private static MIRReport traceToReport(MIRClassifier classifier, Set<MIRClassifier> visited) {
		if (!visited.add(classifier))
			return null;
		if (classifier.getReport() != null)
			return classifier.getReport();
		for (MIRClassifierMap map : classifier.getSourceOfClassifierMaps()) {
			MIRClassifier destination = map.getDestinationClassifier();
			MIRReport report = destination == null ? null : traceToReport(destination, visited);
			if (report != null)
				return report;
		}
		return null;
	}

	/** Whether a feature map passes its single source on unchanged (no operation or its name). */
	public boolean isPassThroughLink(MIRFeatureMap map) {
		if (map.getSourceFeatureCount() != 1)
			return false;
		String operation = map.getOperation().trim();
		MIRFeature source = map.getSourceFeatureIterator().next();
		return operation.isEmpty() || operation.equalsIgnoreCase(source.getName()) || operation.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(source));
	}

	/** Whether the model of the object came from ERwin. */
	public boolean isErwinModel(MIRObject mirObject) {
		return bridgeName(mirObject).contains("erwin");
	}

	/** Whether the model of the object came from ER/Studio. */
	public boolean isERStudioModel(MIRObject mirObject) {
		return bridgeName(mirObject).contains("erstudio");
	}

	private static String bridgeName(MIRObject mirObject) {
		MIRModel model = mirObject.getRootModel();
		MIRMetadataOrigin origin = model == null ? null : model.getMetadataOrigin();
		return origin == null || origin.getBridgeName() == null ? "" : origin.getBridgeName().toLowerCase();
	}

	/** Renames the object ("name_2", ...) while another object of the list has its name. */
	public void makeNameUnique(List<?> objects, MainObject object) {
		Set<String> names = new HashSet<String>();
		for (Object other : objects)
			if (other != object && other instanceof MainObject && ((MainObject) other).getName() != null)
				names.add(((MainObject) other).getName());
		String name = object.getName() == null ? "" : object.getName();
		for (int i = 2; names.contains(name); i++)
			name = object.getName() + "_" + i;
		object.setName(name);
	}

	/** The columns of a key become those of the candidate key made of it. */
	public void processKeyComponents(MIRKey mirKey, CandidateKey candidateKey) {
		for (Iterator<MIRAttribute> attributes = mirKey.getAttributeIterator(); attributes.hasNext();) {
			MainObject field = getMdsObject(attributes.next());
			if (field instanceof DataField && !candidateKey.getUses_DataField().contains(field))
				candidateKey.getUses_DataField().add(field);
		}
	}

	/** The attributes of a key become those of the entity key made of it. */
	public void processLogicalKeyComponents(MIRKey mirKey, MainObject entityKey) {
		for (Iterator<MIRAttribute> attributes = mirKey.getAttributeIterator(); attributes.hasNext();) {
			LogicalObject attribute = getLogicalMdsObject(attributes.next());
			if (attribute instanceof Attribute && !((EntityKey) entityKey).getUses_Attribute().contains(attribute))
				((EntityKey) entityKey).getUses_Attribute().add(attribute);
		}
	}

	/** Records that a model object is the same as one of a connected model (matched by stitching). */
	public void addSameObjects(MIRObject client, MIRObject supplier) {
		Set<MIRObject> suppliers = sameObjects.get(client);
		if (suppliers == null) {
			suppliers = new TreeSet<MIRObject>();
			sameObjects.put(client, suppliers);
		}
		suppliers.add(supplier);
	}

	/** The objects of connected models matched to a model object, or null. */
	public Set<MIRObject> findSameObjects(MIRObject mirObject) {
		return sameObjects.get(mirObject);
	}

	/**
	 * The common model objects of the objects of connected models a source is matched to, else the
	 * one of the source; null in the list for an object not exported.
	 */
	public List<MainObject> getSameMdsObjects(MIRObject source) {
		Set<MIRObject> same = sameObjects.get(source);
		List<MainObject> objects = new ArrayList<MainObject>();
		if (same == null || same.isEmpty())
			objects.add(getMdsObject(source));
		else
			for (MIRObject object : same)
				objects.add(getMdsObject(object));
		return objects;
	}

	/** The objects of connected models a model object reuses (is matched to), or null. */
	public Iterator<MIRObject> getReusedMirObjectsIterator(MIRObject mirObject) {
		Set<MIRObject> same = sameObjects.get(mirObject);
		return same == null || same.isEmpty() ? null : same.iterator();
	}

	/** Writes the objects made (those not held by another) as the model file. */
	public void save(OutputStream out) throws IOException {
		for (EObject eObject : allObjects)
			if (eObject.eContainer() == null)
				mdsResource.getContents().add(eObject);
		mdsResource.save(out, null);
	}
}
