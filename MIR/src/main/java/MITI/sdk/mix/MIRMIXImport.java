/*
 * Reads a model file in two passes: the streaming pass creates one object per element in file
 * order, sets its attributes and records its link ends as id lists; the second pass, once every id
 * is known, resolves those ids and links the objects. Each entry point builds a reader for one
 * file, calls read, and for a sparse load prunes the result with keepOnly. A malformed file,
 * unknown type, unknown id or unparsable value ends the load with a MIRException naming the file.
 */
package MITI.sdk.mix;

import MITI.MIRException;
import MITI.messages.MIR.MIRSDK;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a model file written by MIRMIXExport, at any verboseness level, and returns its root
 * object (the model), or null when the file holds no object.
 */
public class MIRMIXImport {

	private final File file;
	/**
	 * Every created object in file order; it supplies the fallback root and is the list keepOnly
	 * walks.
	 */
	private final List<MIRObject> objects = new ArrayList<MIRObject>();
	/**
	 * Id text to object; a repeated id maps to the last object carrying it.
	 */
	private final Map<String, MIRObject> byId = new HashMap<String, MIRObject>();
	/** Link ends read, set once every object exists: object, link end, ids. */
	private final List<Object[]> links = new ArrayList<Object[]>();
	private String rootId;

	private MIRMIXImport(File file) {
		this.file = file;
	}

	public static MIRObject load(File file, MIRLogger logger) throws MIRException {
		return sparseLoad(file, logger, null);
	}

	/** Loads the file and adds its objects to objects, in the order of the file. */
	static MIRObject load(File file, List<MIRObject> objects) throws MIRException {
		MIRMIXImport reader = new MIRMIXImport(file);
		MIRObject root = reader.read();
		objects.addAll(reader.objects);
		return root;
	}

	/**
	 * Loads only the objects that are instances of one of elementTypes, with the objects that
	 * contain them up to the root, and the links among these. All objects when elementTypes is
	 * null.
	 */
	public static MIRObject sparseLoad(File file, MIRLogger logger, short[] elementTypes) throws MIRException {
		MIRMIXImport reader = new MIRMIXImport(file);
		MIRObject root = reader.read();
		if (root != null && elementTypes != null) {
			reader.keepOnly(root, elementTypes);
		}
		return root;
	}

	private MIRException error(String reason, Throwable cause) {
		return new MIRException(MIRSDK.ERR_READING_MODEL_FILE.getMessage(file.getPath(), reason), cause);
	}

	private MIRObject read() throws MIRException {
		if (!file.isFile()) {
			throw new MIRException(MIRSDK.ERR_MODEL_FILE_NOT_FOUND.getMessage(file.getPath()));
		}
		try (InputStream in = new FileInputStream(file)) {
			XMLInputFactory factory = XMLInputFactory.newInstance();
			// DTDs and external entities are not processed, so the file is read as plain elements.
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
			XMLStreamReader reader = factory.createXMLStreamReader(in);
			reader.nextTag();
			if (!reader.getLocalName().equals(MIRMIXExport.DOCUMENT)) {
				throw error(MIRSDK.TXT_NOT_A_MODEL_FILE.toString(reader.getLocalName()), null);
			}
			rootId = reader.getAttributeValue(null, "root");
			// Each object is an empty element: nextTag here reaches its start, the call below its
			// end, and the loop stops at the document's end tag.
			while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
				readObject(reader);
				reader.nextTag();
			}
			reader.close();
		} catch (XMLStreamException | IOException e) {
			throw error(e.getMessage(), e);
		}
		// Links are made only now because an id may name an object written later in the file.
		// Example: " 4 9" trims to "4 9" and splits into 4 and 9; without the trim, a leading
		// empty id would fail the lookup.
		for (Object[] link : links) {
			MIRObject object = (MIRObject) link[0];
			MIRMetaLink l = (MIRMetaLink) link[1];
			for (String id : ((String) link[2]).trim().split("\\s+")) {
				MIRObject linked = byId.get(id);
				if (linked == null) {
					throw error(MIRSDK.TXT_UNKNOWN_OBJECT_ID.toString(id), null);
				}
				if (!linked.getMetaClass().isSubClassOf(l.getDestinationMetaClass())) {
					throw error(MIRSDK.TXT_INVALID_VALUE.toString(l.getName(), id), null);
				}
				// At level HIGH both ends of a link are in the file, so the second end finds the
				// link already made and _addLink returns false, which is ignored.
				object._addLink(l, linked);
			}
		}
		// Without a usable root attribute the first object of the file becomes the root; with no
		// objects the result is null.
		MIRObject root = rootId == null ? null : byId.get(rootId);
		return root != null || objects.isEmpty() ? root : objects.get(0);
	}

	private void readObject(XMLStreamReader reader) throws MIRException {
		String name = reader.getLocalName();
		String typeName = name;
		MIRMetaClass meta;
		if (name.equals(MIRMIXExport.OBJECT)) {
			typeName = reader.getAttributeValue(null, MIRMIXExport.TYPE);
			meta = MIRMetaClass.getByElementType(parseShort(typeName));
		} else {
			meta = MIRMetaClass.getByElementType(MIRElementType.getByName(name));
		}
		if (meta == null || meta.isAbstract()) {
			throw error(MIRSDK.TXT_UNKNOWN_OBJECT_TYPE.toString(typeName), null);
		}
		MIRObject object = meta.newInstance();
		objects.add(object);
		for (int i = 0; i < reader.getAttributeCount(); i++) {
			String key = reader.getAttributeLocalName(i);
			String value = reader.getAttributeValue(i);
			if (key.equals(MIRMIXExport.ID)) {
				// Keys are tried in order: id, a name ending in .ref, then l or a followed by
				// digits, and any other key except the type is taken as an attribute name.
				byId.put(value, object);
			} else if (key.endsWith(MIRMIXExport.REF)) {
				addLink(object, meta.getLink(key.substring(0, key.length() - MIRMIXExport.REF.length())), value);
			} else if (key.matches("l\\d+")) {
				addLink(object, own(meta, MIRMetaLink.getByAssociationType(parseShort(key.substring(1)))), value);
			} else if (key.matches("a\\d+")) {
				setAttribute(object, own(meta, MIRMetaAttribute.getByAttributeType(parseShort(key.substring(1)))), key, value);
			} else if (!key.equals(MIRMIXExport.TYPE)) {
				setAttribute(object, meta.getAttribute(key), key, value);
			}
		}
	}

	private short parseShort(String text) {
		try {
			return Short.parseShort(text);
		} catch (NumberFormatException e) {
			return -2;
		}
	}

	/** The link end when it is one of the class's, else null. */
	private static MIRMetaLink own(MIRMetaClass meta, MIRMetaLink l) {
		// Accepts the end only when its index lies in the class's range and the class holds that
		// very end there. Example: with three links, index 5 yields null and the key is skipped.
		return l != null && l.getIndex() < meta.getLinkCount() && meta.getLink(l.getIndex()) == l ? l : null;
	}

	private static MIRMetaAttribute own(MIRMetaClass meta, MIRMetaAttribute a) {
		return a != null && a.getIndex() < meta.getAttributeCount() && meta.getAttribute(a.getIndex()) == a ? a : null;
	}

	/** Keys that are no attribute or link of the class are skipped. */
	private void addLink(MIRObject object, MIRMetaLink l, String ids) {
		if (l != null && !ids.trim().isEmpty()) {
			links.add(new Object[] { object, l, ids });
		}
	}

	private void setAttribute(MIRObject object, MIRMetaAttribute a, String key, String text) throws MIRException {
		if (a == null) {
			return;
		}
		Object value = toValue(a, text);
		// Text that yields no value fails the whole load instead of keeping the default.
		if (value == null) {
			throw error(MIRSDK.TXT_INVALID_VALUE.toString(key, text), null);
		}
		object._setAttribute(a, value);
	}

	/** The value that the text gives for the attribute, of its value class; null when it gives none. */
	public static Object toValue(MIRMetaAttribute a, String text) {
		Class<?> c = a.getValueClass();
		try {
			if (c == String.class) {
				// Strings keep surrounding whitespace; other kinds are trimmed, and
				// Boolean.valueOf reads any text but true, in any case, as false.
				return text;
			} else if (c == Boolean.class) {
				return Boolean.valueOf(text.trim());
			} else if (c == Byte.class) {
				return Byte.valueOf(text.trim());
			} else if (c == Short.class) {
				return Short.valueOf(text.trim());
			} else if (c == Integer.class) {
				return Integer.valueOf(text.trim());
			} else if (c == Long.class) {
				return Long.valueOf(text.trim());
			} else if (c == Float.class) {
				return Float.valueOf(text.trim());
			} else if (c == Double.class) {
				return Double.valueOf(text.trim());
			}
			// Any other value class is read as a date: blank text gives a null date, while other
			// text yielding a null date is invalid.
			MIRDate date = new MIRDate(text);
			return date.isNull() && !text.trim().isEmpty() ? null : date;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Unlinks every object that is neither of the types nor contains one of that type. */
	private void keepOnly(MIRObject root, short[] elementTypes) {
		Set<MIRObject> kept = new HashSet<MIRObject>();
		kept.add(root);
		for (MIRObject object : objects) {
			for (short type : elementTypes) {
				if (object.isInstanceOf(type)) {
					// Walks up from a match, keeping each container, and stops at the first one
					// already kept; because the root is kept beforehand, every kept object's
					// containers are kept. Example: A inside B inside the root adds A and B, then
					// stops.
					for (MIRObject o = object; o != null && kept.add(o); o = o.getParent()) {
					}
					break;
				}
			}
		}
		for (MIRObject object : objects) {
			if (!kept.contains(object)) {
				// Deleting an unkept object never reaches a kept one, since kept objects have only
				// kept containers; delete also unlinks it from kept objects.
				object.delete();
			}
		}
	}
}
