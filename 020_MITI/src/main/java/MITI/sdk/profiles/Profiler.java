package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ProfiledObjectDefinition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Shows a model in memory through a profile: its objects as profiled objects, and as links the
 * aggregations and references of the profile plus the lineage of the feature and summary maps.
 */
public class Profiler {

	private final MIRModel model;
	private final String profileName;
	private final SdkDataProvider data = new SdkDataProvider();
	private final MIRProfiler profiler = new MIRProfiler(data);

	/** The profile must be loaded in MIRProfiler. */
	public Profiler(MIRModel model, String profileName) {
		this.model = model;
		this.profileName = profileName;
	}

	public MIRProfile getRootProfile() {
		return MIRProfiler.getProfile(profileName);
	}

	public ProfiledObject getRootObject() throws MIRException {
		return node(model);
	}

	/** The profiled object of a model object, or null when the profile does not show it. */
	private ProfiledObject node(MIRObject o) throws MIRException {
		return o == null ? null : profiler.getObject(data.define(o, null), profileName);
	}

	public MIRObject getMIRObject(ObjectDefinition object) {
		return data.object(object);
	}

	public ObjectDefinition getObjectDefinition(MIRObject object) {
		return object == null ? null : data.define(object, null);
	}

	public ObjectDefinition getObjectDefinition(MIRDataPackage dataPackage) {
		return getObjectDefinition((MIRObject) dataPackage);
	}

	public ProfiledAttribute[] getAttributes(ProfiledObject object) throws MIRException {
		return profiler.get(object.getObjectDefinition(), profileName);
	}

	public MIRProfileEntity getProfileEntity(ProfiledObject object) {
		MIRProfile profile = getRootProfile();
		return profile == null || object.getEntityName() == null ? null : profile.getProfileEntity(object.getEntityName());
	}

	/** The group of a group node, else null. */
	public MIRProfileGroup getProfileGroup(ProfiledObject object) {
		String group = object.getObjectDefinition().getGroupName();
		MIRProfileEntity entity = getProfileEntity(object);
		return group == null || entity == null || entity.getGroups() == null ? null : entity.getGroups().get(group);
	}

	/** The object's container (for a group node, the object owning the group). */
	public ProfiledObject getParent(ProfiledObject object) throws MIRException {
		MIRObject o = data.object(object.getObjectDefinition());
		if (object.getObjectDefinition().getGroupName() != null) {
			return node(o);
		}
		return o == null ? null : node(o.getParent());
	}

	/** The classifier of a feature. */
	public ProfiledObject getClassifier(ProfiledObject object) throws MIRException {
		MIRObject o = data.object(object.getObjectDefinition());
		return o instanceof MIRFeature ? node(((MIRFeature) o).getClassifier()) : null;
	}

	/** The data package of a namespace element (of the classifier of a feature). */
	public MIRDataPackage getDataPackage(ProfiledObject object) {
		MIRObject o = data.object(object.getObjectDefinition());
		if (o instanceof MIRFeature) {
			o = ((MIRFeature) o).getClassifier();
		}
		return o instanceof MIRNamespaceElement ? ((MIRNamespaceElement) o).getDataPackage() : null;
	}

	public boolean isConnection(ProfiledObject object) {
		return data.object(object.getObjectDefinition()) instanceof MIRStoreConnection;
	}

	/** An identity repeats across imports when the object and all its containers have names. */
	public boolean isRepeatableIdentity(ProfiledObject object) {
		for (MIRObject o = data.object(object.getObjectDefinition()); o != null; o = o.getParent()) {
			if (o.getName().isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/** The entity name and path of the object, e.g. "Table:model/schema/T", plus the group of a group node. */
	public String getObjectIdentity(ProfiledObject object) {
		MIRObject o = data.object(object.getObjectDefinition());
		String group = object.getObjectDefinition().getGroupName();
		return object.getEntityName() + ":" + (o == null ? "" : o.getPath()) + (group == null ? "" : ":" + group);
	}

	/**
	 * Every link of the objects shown from root: the root (without source), aggregations depth first
	 * with references, then the model's lineage; the links of each model reached after those of the
	 * model it is reached from (a multi-model's models after its directory structure).
	 */
	public Iterator<ProfileLink> createIterator(ProfiledObject root) throws MIRException {
		if (root == null) {
			return null;
		}
		List<ProfileLink> links = new ArrayList<ProfileLink>();
		List<ProfileLink> models = new ArrayList<ProfileLink>();
		models.add(new AggregationProfileLink(null, root, null));
		Set<ProfiledObjectDefinition> visited = new HashSet<ProfiledObjectDefinition>();
		for (int i = 0; i < models.size(); i++) {
			links.add(models.get(i));
			walk(models.get(i).getDestinationNode(), links, models, visited);
			lineage(data.object(models.get(i).getDestinationNode().getObjectDefinition()), links, visited);
		}
		return links.iterator();
	}

	private void walk(ProfiledObject parent, List<ProfileLink> links, List<ProfileLink> models, Set<ProfiledObjectDefinition> visited) throws MIRException {
		if (!visited.add(parent.getObjectDefinition())) {
			return;
		}
		Set<ProfiledObject> children = profiler.list(parent.getObjectDefinition(), profileName);
		if (children == null) {
			return;
		}
		for (ProfiledObject child : children) {
			MIRProfileLink link = profileLink(parent, child);
			if (child.getObjectDefinition().getGroupName() != null || child.getLinkType() == MIRProfileLink.AGGREGATION) {
				if (child.getObjectDefinition().getModelId() != parent.getObjectDefinition().getModelId()) {
					models.add(new AggregationProfileLink(parent, child, link));
					continue;
				}
				links.add(new AggregationProfileLink(parent, child, link));
				walk(child, links, models, visited);
			} else if (link != null) {
				links.add(new ReferenceProfileLink(parent, child, link));
			}
		}
	}

	/** The link of the parent's entity (or group) that child was reached by. */
	private MIRProfileLink profileLink(ProfiledObject parent, ProfiledObject child) {
		MIRProfileEntity entity = getProfileEntity(parent);
		MIRProfileEntity childEntity = getProfileEntity(child);
		MIRProfileGroup group = getProfileGroup(parent);
		MIRProfileLink[] links = group != null ? group.getProfileLinks() : entity == null ? null : entity.getProfileLinks();
		for (int i = 0; links != null && i < links.length; i++) {
			if (links[i].getLinkIdentifier().equals(child.getLinkId()) && links[i].containsChild(childEntity)) {
				return links[i];
			}
		}
		return null;
	}

	private void lineage(MIRObject model, List<ProfileLink> links, Set<ProfiledObjectDefinition> visited) throws MIRException {
		for (Object o : new ObjectCollector<MIRObject>(new short[] { 78, 262 }).collect(model)) {
			if (o instanceof MIRFeatureMap) {
				MIRFeatureMap map = (MIRFeatureMap) o;
				MIRClassifierMap cm = map.getClassifierMap();
				String[] parent = cm == null ? null : new String[] { cm.getOperation() };
				ProfiledObject operation = cm == null ? null : node(cm.getDatabaseOperation());
				ProfiledObject destination = node(map.getDestinationFeature());
				for (MIRFeature source : map.getSourceFeatures()) {
					add(links, new LineageProfileLink(node(source), destination, ProfileLink.LINK_TYPE.DATA_LINEAGE,
							new String[] { map.getOperation() }, parent, operation), visited);
				}
				for (MIRFeature control : map.getControlFeatures()) {
					add(links, new LineageProfileLink(node(control), destination, ProfileLink.LINK_TYPE.CONTROL_LINEAGE,
							new String[] { map.getOperation() }, parent, operation), visited);
				}
			} else {
				MIRSummaryMap map = (MIRSummaryMap) o;
				ProfiledObject destination = node(map.getDestinationConnectionDataAttribute());
				for (Object source : map.getSourceConnectionDataAttributes()) {
					add(links, new SummaryLineageProfileLink(node((MIRConnectionDataAttribute) source), destination, new String[] { map.getOperation() },
							map.getDecorations(), map.getName()), visited);
				}
			}
		}
	}

	/** Keeps the lineage links whose two ends the profile shows and the walk reached. */
	private static void add(List<ProfileLink> links, ProfileLink link, Set<ProfiledObjectDefinition> visited) {
		if (link.getSourceNode() != null && link.getDestinationNode() != null
				&& visited.contains(link.getSourceNode().getObjectDefinition()) && visited.contains(link.getDestinationNode().getObjectDefinition())) {
			links.add(link);
		}
	}
}
