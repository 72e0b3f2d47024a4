/*
 * Serves in-memory models to the profiler as a DataProvider. Each lookup turns an identifier back
 * into its object through the list that id() fills. Attribute values are read by following link
 * paths with follow(), and the results are wrapped as definitions. Ids only grow and are never
 * released, so an object keeps the same id for the provider's life.
 */
package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.impl.DataProvider;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkPart;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.ProfiledObjectDefinition;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * Serves the objects of models in memory: object ids are numbers given on first use, and the model
 * id of an object is the object id of its root model.
 */
class SdkDataProvider implements DataProvider {

	/**
	 * The object at index n has id n + 1.
	 */
	private final List<MIRObject> objects = new ArrayList<MIRObject>();
	/**
	 * Keys are compared by identity, so two distinct objects that compare equal still get separate
	 * ids.
	 */
	private final IdentityHashMap<MIRObject, Integer> ids = new IdentityHashMap<MIRObject, Integer>();

	/**
	 * Adds the object on first sight, and its id is the list size after the add: the first object
	 * gets 1 and sits at index 0.
	 */
	private int id(MIRObject o) {
		Integer id = ids.get(o);
		if (id == null) {
			objects.add(o);
			ids.put(o, id = objects.size());
		}
		return id;
	}

	/**
	 * The model's id is taken first, so for a column of a model that has not been seen yet, the
	 * model gets 1 and the column 2, giving (1, 2). An object with no root model uses its own id
	 * as the model id.
	 */
	ObjectIdentifier identify(MIRObject o) {
		MIRModel model = o.getRootModel();
		return new ObjectIdentifier(id(model == null ? o : model), id(o));
	}

	MIRObject object(ObjectIdentifier id) {
		// An id below 1 or past the end of the list, such as the default (0, 0), gives null.
		return id == null || id.getObjectId() < 1 || id.getObjectId() > objects.size() ? null : objects.get(id.getObjectId() - 1);
	}

	/** The object with the values of the attributes, all attributes of its class when null. */
	ObjectDefinition define(MIRObject o, AttributeIdentifier[] attributes) {
		// Null means every attribute of the object's class, while an empty array means none.
		if (attributes == null) {
			MIRMetaClass mc = o.getMetaClass();
			attributes = new AttributeIdentifier[mc.getAttributeCount()];
			for (int i = 0; i < attributes.length; i++) {
				attributes[i] = new AttributeIdentifier(mc.getAttribute(i).getAttributeType());
			}
		}
		List<AttributeValue> values = new ArrayList<AttributeValue>();
		for (AttributeIdentifier a : attributes) {
			String v = value(o, a);
			// Missing values are skipped, so the array can be shorter than the attributes asked
			// for, and positions do not line up with them.
			if (v != null) {
				values.add(new AttributeValue(a, v));
			}
		}
		return new ObjectDefinition(identify(o), o.getElementType(), o.getName(), values.toArray(new AttributeValue[values.size()]));
	}

	/** The text of the attribute, read on the first object at the end of its path, or null. */
	private String value(MIRObject o, AttributeIdentifier a) {
		// With a path, only the first object reached is read, and when no object is reached the
		// value is null.
		if (a.getLink() != null) {
			List<MIRObject> reached = follow(o, a.getLink());
			o = reached.isEmpty() ? null : reached.get(0);
		}
		MIRMetaAttribute m = MIRMetaAttribute.getByAttributeType(a.getType());
		// The value is also null when the type is unknown or when the object's class lacks the
		// attribute.
		if (o == null || m == null || !o.getMetaClass().isSubClassOf(m.getMetaClass())) {
			return null;
		}
		return String.valueOf(o._getAttribute(m));
	}

	/** The objects reached from o through the path. */
	List<MIRObject> follow(MIRObject o, LinkIdentifier link) {
		List<MIRObject> current = new ArrayList<MIRObject>();
		// An empty path returns just o.
		current.add(o);
		for (LinkPart p : link.getAssociations()) {
			List<MIRObject> next = new ArrayList<MIRObject>();
			// Each part maps every current object to its neighbours, with no merging, so an object
			// reached along several routes appears more than once.
			MIRMetaLink l = MIRMetaLink.getByAssociationType(p.getAssociationType());
			for (MIRObject c : current) {
				// A parent step adds nothing for a top-level object, so later parts find nothing.
				if (p.equals(LinkPart.PARENT)) {
					if (c.getParent() != null) {
						next.add(c.getParent());
					}
				} else if (l != null && c.getMetaClass().isSubClassOf(l.getMetaClass())) {
					next.addAll(c.<MIRObject>_getLinks(l));
				}
			}
			current = next;
		}
		return current;
	}

	public ObjectDefinition get(ObjectIdentifier object, AttributeIdentifier[] attributes) {
		MIRObject o = object(object);
		return o == null ? null : define(o, attributes);
	}

	public ObjectDefinition get(ObjectDefinition object, AttributeIdentifier[] attributes) {
		// The cast selects the identifier overload; without it, this call would recurse into
		// itself.
		return get((ObjectIdentifier) object, attributes);
	}

	public ObjectDefinition[] get(ObjectDefinition[] objects, AttributeIdentifier[] attributes) {
		List<ObjectDefinition> result = new ArrayList<ObjectDefinition>();
		for (ObjectDefinition o : objects) {
			// Unknown objects are dropped, so the result can be shorter than the input.
			ObjectDefinition d = get(o, attributes);
			if (d != null) {
				result.add(d);
			}
		}
		return result.toArray(new ObjectDefinition[result.size()]);
	}

	public AttributeValue getAttributeValue(ObjectDefinition object, AttributeIdentifier attribute) {
		MIRObject o = object(object);
		String v = o == null ? null : value(o, attribute);
		return v == null ? null : new AttributeValue(attribute, v);
	}

	public short getObjectType(ObjectIdentifier object) {
		MIRObject o = object(object);
		// -1 marks an unknown object.
		return o == null ? -1 : o.getElementType();
	}

	public LinkedObject[] list(ObjectDefinition object, LinkIdentifier[] links, AttributeIdentifier[] attributes) {
		List<LinkedObject> result = new ArrayList<LinkedObject>();
		MIRObject o = object(object);
		// An unknown object gives an empty array. Each result keeps the link it was reached
		// through.
		for (int i = 0; o != null && i < links.length; i++) {
			for (MIRObject r : follow(o, links[i])) {
				result.add(new LinkedObject(links[i], define(r, attributes)));
			}
		}
		return result.toArray(new LinkedObject[result.size()]);
	}

	public LinkedObject[] list(ObjectDefinition object, LinkIdentifier link, AttributeIdentifier attribute) {
		// A null attribute becomes an empty array, so listed objects carry no values instead of
		// all of them.
		return list(object, new LinkIdentifier[] { link }, attribute == null ? new AttributeIdentifier[0] : new AttributeIdentifier[] { attribute });
	}

	/**
	 * Climbs parents to the topmost container, unlike identify(), which uses the root model.
	 */
	public ObjectIdentifier getRoot(ObjectDefinition object) {
		MIRObject o = object(object);
		while (o != null && o.getParent() != null) {
			o = o.getParent();
		}
		return o == null ? null : identify(o);
	}

	public ObjectIdentifier getInternalContentId(ProfiledObjectDefinition model, ProfiledObjectDefinition target) {
		// target is not used: the model's direct parent is returned, and a model with no parent
		// gives null.
		MIRObject o = object(model);
		return o == null || o.getParent() == null ? null : identify(o.getParent());
	}

	public String getAutoProfile(ProfiledObjectDefinition object) throws MIRException {
		MIRObject o = object(object);
		MIRModel model = o == null ? null : o.getRootModel();
		// A model with no metadata origin gets the profile for (0, ""), as in ProfilerFactory.
		MIRMetadataOrigin origin = model == null ? null : model.getMetadataOrigin();
		return origin == null ? MIRProfiler.getAutoProfileName(0, "") : MIRProfiler.getAutoProfileName(origin.getProfileId(), origin.getToolName());
	}
}
