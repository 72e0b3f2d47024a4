package MITI.sdk.mix;

import MITI.MIRException;
import MITI.messages.MIR.MIRSDK;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.util.log.MIRLogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes a model into a model file: the model and every object it aggregates, down to (not into)
 * other models, one element per object with its attributes, and its links by object id. Each
 * object gets the id of its place in the file; objects are written in creation order, so a load
 * creates them, and orders the links, the same way.
 * <p>
 * Verboseness levels: LOW (0) writes numbers instead of names (element "o" with the element type
 * in "t", attributes "a" + attribute type, links "l" + association type), leaves out the values
 * that are the defaults and writes each link once, from one of its two ends; HIGH (1) writes names
 * ("Class", "Name", "Key.ref"), every value and both ends of every link; CUSTOM (2) writes names
 * but leaves out the defaults and writes each link once. A name that a class gives to two of its
 * attributes or links is written as the number for all but the first.
 */
public class MIRMIXExport {

	public static final byte LOW = 0;
	public static final byte HIGH = 1;
	public static final byte CUSTOM = 2;

	/** Version of the file format, in the document element. */
	static final String VERSION = "1.0";
	static final String DOCUMENT = "MIRModelFile";
	static final String OBJECT = "o";
	static final String ID = "id";
	static final String TYPE = "t";
	static final String REF = ".ref";
	/** The attributes that the remove-textual-information option replaces. */
	static final Set<String> TEXTUAL = new HashSet<String>(Arrays.asList("Name", "PhysicalName", "Description", "Comment"));

	private final byte level;
	private boolean removeTextualInformation;

	/** Writes at level LOW. */
	public MIRMIXExport() {
		this(LOW);
	}

	public MIRMIXExport(byte level) {
		this.level = level;
	}

	/**
	 * With this on, names and physical names are written as the object's kind and id, and
	 * descriptions and comments are left out.
	 */
	public void setRemoveTextualInformation(boolean removeTextualInformation) {
		this.removeTextualInformation = removeTextualInformation;
	}

	public void run(File file, MIRModel model, MIRLogger logger) throws MIRException {
		write(file, model);
	}

	/** Writes root, the objects it aggregates (other models excepted) and the links among them. */
	void write(File file, final MIRObject root) throws MIRException {
		// the objects of the file, in creation order
		final TreeSet<MIR_Object> objects = new TreeSet<MIR_Object>();
		root.depthTraversal(new MIR_Object.MIRTraversalOperation() {
			public boolean traverse(MIRObject object) {
				return !(object instanceof MIRModel);
			}

			public void pre_process(MIRObject object, boolean fromContainment) {
				objects.add(object);
			}

			public void post_process(MIRObject object) {
			}
		});
		Map<MIR_Object, Integer> ids = new HashMap<MIR_Object, Integer>();
		for (MIR_Object o : objects) {
			ids.put(o, ids.size() + 1);
		}
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		try (BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
			MIRXmlStreamWriter writer = new MIRXmlStreamWriter(out, level == LOW);
			writer.writeStartElement(DOCUMENT);
			writer.writeAttribute("version", VERSION);
			writer.writeAttribute("level", String.valueOf(level));
			writer.writeAttribute("root", String.valueOf(ids.get(root)));
			for (MIR_Object o : objects) {
				writeObject(writer, o, ids);
			}
			writer.writeEndElement();
			writer.flush();
		} catch (IOException e) {
			throw new MIRException(MIRSDK.ERR_WRITING_MODEL_FILE.getMessage(file.getPath(), e.toString()), e);
		}
	}

	private void writeObject(MIRXmlStreamWriter writer, MIR_Object o, Map<MIR_Object, Integer> ids) throws IOException {
		MIRMetaClass meta = o.getMetaClass();
		if (level == LOW) {
			writer.writeStartElement(OBJECT);
			writer.writeAttribute(TYPE, String.valueOf(meta.getElementType()));
		} else {
			writer.writeStartElement(meta.getName());
		}
		writer.writeAttribute(ID, String.valueOf(ids.get(o)));
		for (int i = 0; i < meta.getAttributeCount(); i++) {
			MIRMetaAttribute a = meta.getAttribute(i);
			Object value = o._getAttribute(a);
			if (removeTextualInformation && TEXTUAL.contains(a.getName())) {
				value = a.getName().endsWith("Name") ? meta.getName() + ids.get(o) : a.getDefaultValue();
			}
			if (level != HIGH && isDefault(a, value)) {
				continue;
			}
			writer.writeAttribute(level == LOW || meta.getAttribute(a.getName()) != a ? "a" + a.getAttributeType() : a.getName(), toText(value));
		}
		for (int i = 0; i < meta.getLinkCount(); i++) {
			MIRMetaLink l = meta.getLink(i);
			if (o._getLinkCount(l) == 0 || level != HIGH && !isWrittenEnd(l)) {
				continue;
			}
			StringBuilder refs = new StringBuilder();
			for (MIR_Object linked : o.<MIR_Object>_getLinks(l)) {
				Integer id = ids.get(linked);
				// links to objects outside the file (another model, the content) are left out
				if (id != null) {
					if (refs.length() > 0) {
						refs.append(' ');
					}
					refs.append(id);
				}
			}
			if (refs.length() > 0) {
				writer.writeAttribute(level == LOW || meta.getLink(l.getName()) != l ? "l" + l.getAssociationType() : l.getName() + REF, refs.toString());
			}
		}
		writer.writeEndElement();
	}

	/** Of the two ends of a link, the one with the lower association type is written. */
	static boolean isWrittenEnd(MIRMetaLink l) {
		MIRMetaLink opposite = l.getOpposite();
		return opposite == null || l.getAssociationType() <= opposite.getAssociationType();
	}

	private static boolean isDefault(MIRMetaAttribute a, Object value) {
		if (value instanceof MIRDate) {
			return ((MIRDate) value).isNull();
		}
		return value == null || value.equals(a.getDefaultValue());
	}

	private static String toText(Object value) {
		return value == null ? "" : value.toString();
	}
}
