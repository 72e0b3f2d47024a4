/*
 * Round-trips models through MIX XML export and import, then compares each copy with the original
 * through a text dump. Several cases are covered: every concrete meta class with non-default
 * attribute values, every aggregation link, and a sample store model at export levels 0 to 2. It
 * also tests a sparse load, a multi-model folder written by MIRMixManager, the identifiers handed
 * out by MIRMixCache, and the errors for damaged or missing files. Models are built through meta
 * class, link and attribute lookups by name. The dump orders objects by a TreeSet and writes links
 * as indexes into that order, so two models compare equal only when their objects sort alike and
 * link to the same positions.
 */
package MITI.sdk.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIR_Object;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MIRMixTest {

	/**
	 * Each test writes into a fresh temporary folder that JUnit removes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static final MIRLogger LOG = MIRLogger.getLogger();

	// ---- building models through the metamodel tables

	private static MIRObject create(String className) {
		// Goes from the metamodel class name to its element type, then to the meta class that
		// creates the instance.
		return MIRMetaClass.getByElementType(MITI.sdk.MIRElementType.getByName(className)).newInstance();
	}

	private static MIRObject create(String className, String name) {
		MIRObject o = create(className);
		o.setName(name);
		return o;
	}

	private static void link(MIR_Object from, String linkName, MIR_Object to) {
		// Asserts both that the link exists and that _addLink accepted it. A misspelled or refused
		// link therefore fails with "Class.Link" as the message instead of silently giving a
		// smaller model.
		MIRMetaLink l = from.getMetaClass().getLink(linkName);
		assertNotNull(from.getMetaClass().getName() + "." + linkName, l);
		assertTrue(from.getMetaClass().getName() + "." + linkName, from._addLink(l, to));
	}

	private static void set(MIR_Object o, String attribute, Object value) {
		// The attribute is looked up by name and set through the generic setter, with no check of
		// the result.
		o._setAttribute(o.getMetaClass().getAttribute(attribute), value);
	}

	/** A concrete class of the element type, or null. */
	private static MIRMetaClass concrete(MIRMetaClass type) {
		// Scans element types 0 to 999 and returns the first concrete subclass, so the lowest
		// qualifying element type wins.
		for (short t = 0; t < 1000; t++) {
			MIRMetaClass c = MIRMetaClass.getByElementType(t);
			if (c != null && !c.isAbstract() && c.isSubClassOf(type)) {
				return c;
			}
		}
		return null;
	}

	private static List<MIRMetaClass> concreteClasses() {
		List<MIRMetaClass> result = new ArrayList<MIRMetaClass>();
		// Same 0 to 999 scan, keeping every non-abstract meta class in element type order.
		for (short t = 0; t < 1000; t++) {
			MIRMetaClass c = MIRMetaClass.getByElementType(t);
			if (c != null && !c.isAbstract()) {
				result.add(c);
			}
		}
		return result;
	}

	/** A value of the attribute's type that is not its default. */
	private static Object otherValue(MIRMetaAttribute a, int i) {
		// The Java class of the default picks the kind of new value, and each branch moves away
		// from the default. For example, a Short default of 0 becomes 7, and a Boolean false
		// becomes true.
		Object d = a.getDefaultValue();
		if (d instanceof String) {
			// The string holds XML special characters, a newline and a tab, so escaping on export
			// and unescaping on import are both exercised; i keeps values of different attributes
			// apart.
			return "v" + i + " <&\"'>\n\ttab";
		} else if (d instanceof Boolean) {
			return !(Boolean) d;
		} else if (d instanceof Byte) {
			return (byte) ((Byte) d + 1);
		} else if (d instanceof Short) {
			return (short) ((Short) d + 7);
		} else if (d instanceof Integer) {
			return (Integer) d + 1234567;
		} else if (d instanceof Long) {
			return (Long) d + 1234567890123L;
		}
		// Any other default, including null, which fails every instanceof test, falls through to a
		// date built from a fixed millisecond count plus i seconds.
		return new MIRDate(1363354935000L + i * 1000L);
	}

	// ---- comparing models

	/** Every object of the file of root, with its values and its links by place in the list. */
	private static List<String> dump(MIRObject root) throws MIRException {
		// The TreeSet's natural ordering of MIR_Object fixes the dump's object order, and
		// therefore the link indexes.
		final TreeSet<MIR_Object> set = new TreeSet<MIR_Object>();
		root.depthTraversal(new MIR_Object.MIRTraversalOperation() {
			public boolean traverse(MIRObject object) {
				return !(object instanceof MIRModel);
			}

			public void pre_process(MIRObject object, boolean fromContainment) {
				set.add(object);
			}

			public void post_process(MIRObject object) {
			}
		});
		List<MIR_Object> objects = new ArrayList<MIR_Object>(set);
		List<String> result = new ArrayList<String>();
		for (MIR_Object o : objects) {
			StringBuilder s = new StringBuilder(o.getMetaClass().getName());
			for (int i = 0; i < o.getMetaClass().getAttributeCount(); i++) {
				MIRMetaAttribute a = o.getMetaClass().getAttribute(i);
				// Values are written through their string form, so the dumps match only if every
				// value prints the same after the round trip.
				s.append(' ').append(a.getName()).append('=').append(o._getAttribute(a));
			}
			for (int i = 0; i < o.getMetaClass().getLinkCount(); i++) {
				MIRMetaLink l = o.getMetaClass().getLink(i);
				// Links with no targets are left out of the line.
				if (o._getLinkCount(l) > 0) {
					s.append(' ').append(l.getName()).append("->");
					for (MIR_Object linked : o.<MIR_Object>_getLinks(l)) {
						// A linked object outside the collected set gets index -1 from indexOf;
						// the folder test strips " Model->-1," for this reason.
						s.append(objects.indexOf(linked)).append(',');
					}
				}
			}
			result.add(s.toString());
		}
		return result;
	}

	/**
	 * Writes root at the given export level into a new temporary file and reads it back as a
	 * separate object graph.
	 */
	private MIRObject roundTrip(MIRObject root, byte level) throws Exception {
		File file = folder.newFile();
		new MIRMIXExport(level).write(file, root);
		return MIRMIXImport.load(file, LOG);
	}

	// ---- tests

	@Test
	public void everyClassKeepsEveryAttribute() throws Exception {
		// Counts the classes tested so the final check fails if the scan finds too few meta
		// classes.
		int classes = 0;
		for (MIRMetaClass c : concreteClasses()) {
			MIRObject o = c.newInstance();
			for (int i = 0; i < c.getAttributeCount(); i++) {
				o._setAttribute(c.getAttribute(i), otherValue(c.getAttribute(i), i));
			}
			// Each object is exported at levels 0, 1 and 2.
			for (byte level = 0; level <= 2; level++) {
				MIRObject copy = roundTrip(o, level);
				assertEquals(c.getName(), c, copy.getMetaClass());
				assertEquals(c.getName(), dump(o), dump(copy));
			}
			classes++;
		}
		assertTrue(classes > 150);
	}

	@Test
	public void everyAggregationIsKept() throws Exception {
		for (MIRMetaClass c : concreteClasses()) {
			for (int i = 0; i < c.getLinkCount(); i++) {
				MIRMetaLink l = c.getLink(i);
				// The destination may be abstract, so a concrete subclass is created as the part;
				// a link with no destination meta class gets null and is skipped.
				MIRMetaClass d = l.getDestinationMetaClass() == null ? null : concrete(l.getDestinationMetaClass());
				// Only aggregation links are tested, and only when the destination is concrete and
				// is not a subclass of element type 218.
				if (l.getType() != MIRMetaLink.AGGREGATION || d == null || d.isSubClassOf(MIRMetaClass.getByElementType((short) 218))) {
					continue;
				}
				MIRObject container = c.newInstance();
				MIRObject part = d.newInstance();
				part.setName("part");
				assertTrue(c.getName() + "." + l.getName(), container._addLink(l, part));
				for (byte level = 0; level <= 2; level++) {
					MIRObject copy = roundTrip(container, level);
					assertEquals(c.getName() + "." + l.getName(), dump(container), dump(copy));
					// Exactly one part must come back on the same meta link after import.
					assertEquals(1, copy._getLinkCount(l));
				}
			}
		}
	}

	/** A store model with packages, classes, attributes, keys, an association, types and a connection. */
	private static MIRModel sampleModel() {
		// The objects created below number 14: the model, two packages, two classes, a base type,
		// two attributes, two keys, an association, two roles and a connection. The tests expect
		// this count.
		MIRObject model = create("StoreModel", "sample");
		MIRObject pkg = create("DesignPackage", "root_package");
		link(model, "DesignPackage", pkg);
		MIRObject child = create("DesignPackage", "child_package");
		link(pkg, "NamespaceElement", child);
		MIRObject customer = create("Class", "Customer");
		MIRObject order = create("Class", "Order");
		link(child, "NamespaceElement", customer);
		link(child, "NamespaceElement", order);
		MIRObject type = create("BaseType", "INTEGER");
		link(model, "Type", type);
		MIRObject id = create("Attribute", "id");
		MIRObject customerId = create("Attribute", "customer_id");
		set(id, "Position", 1);
		set(id, "Description", "the key\nof a customer");
		link(customer, "Feature", id);
		link(order, "Feature", customerId);
		link(id, "Type", type);
		link(customerId, "Type", type);
		MIRObject pk = create("CandidateKey", "PK");
		link(customer, "Key", pk);
		link(pk, "Attribute", id);
		// The customer links the same key twice, once among its keys and once as its primary key;
		// link asserts that each link is accepted.
		link(customer, "PrimaryCandidateKey", pk);
		MIRObject fk = create("ForeignKey", "FK");
		link(order, "Key", fk);
		link(fk, "Attribute", customerId);
		link(fk, "CandidateKey", pk);
		MIRObject association = create("Association", "places");
		link(child, "NamespaceElement", association);
		MIRObject role1 = create("AssociationRole", "customer");
		MIRObject role2 = create("AssociationRole", "orders");
		link(association, "AssociationRole", role1);
		link(association, "AssociationRole", role2);
		link(role1, "AssociatedClass", customer);
		link(role2, "AssociatedClass", order);
		link(role2, "ForeignKey", fk);
		MIRObject connection = create("StoreConnection", "db");
		link(model, "StoreConnection", connection);
		((MIRModel) model).setModificationTime(new MIRDate(1363354935000L));
		return (MIRModel) model;
	}

	@Test
	public void removesTextualInformation() throws Exception {
		File file = folder.newFile();
		MIRMIXExport export = new MIRMIXExport(MIRMIXExport.CUSTOM);
		// With textual information removed, the file must contain neither the class name
		// "Customer" nor the description text. All 14 objects must still load.
		export.setRemoveTextualInformation(true);
		export.run(file, sampleModel(), LOG);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertFalse(text, text.contains("Customer") || text.contains("the key"));
		assertEquals(14, dump(MIRMIXImport.load(file, LOG)).size());
	}

	@Test
	public void modelWithLinksRoundTrips() throws Exception {
		MIRModel model = sampleModel();
		for (byte level = 0; level <= 2; level++) {
			File file = folder.newFile();
			new MIRMIXExport(level).run(file, model, LOG);
			MIRObject copy = MIRMIXImport.load(file, LOG);
			// At each level the reloaded copy must dump the same as the original, and 14 entries
			// confirm that no object was dropped.
			assertEquals(dump(model), dump(copy));
			assertEquals(14, dump(copy).size());
		}
	}

	@Test
	public void sparseLoadKeepsTheAskedTypes() throws Exception {
		File file = folder.newFile();
		new MIRMIXExport().run(file, sampleModel(), LOG);
		// Only element types 2 and 216 are asked for, and the result is expected to hold just the
		// store model and the connection.
		MIRObject model = MIRMIXImport.sparseLoad(file, LOG, new short[] { 2, 216 });
		List<String> objects = dump(model);
		assertEquals(2, objects.size());
		assertTrue(objects.get(0), objects.get(0).startsWith("StoreModel Name=sample"));
		assertTrue(objects.get(1), objects.get(1).startsWith("StoreConnection Name=db"));
		// a class keeps its packages, and its feature's key and type are dropped
		model = MIRMIXImport.sparseLoad(file, LOG, new short[] { 13 });
		// Asking for type 13 leaves 5 objects in the dump.
		assertEquals(5, dump(model).size());
		// A null type list loads everything, so the count equals a full dump of the sample model.
		assertEquals(dump(sampleModel()).size(), dump(MIRMIXImport.sparseLoad(file, LOG, null)).size());
	}

	@Test
	public void multiModelFolderRoundTrips() throws Exception {
		File dir = folder.newFolder();
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) create("DirectoryStructureModel", "repository");
		MIRObject f = create("Folder", "folder");
		link(structure, "FolderContent", f);
		List<List<String>> models = new ArrayList<List<String>>();
		// The manager writes into dir at level HIGH; the static lookup for dir and the manager's
		// own lookup must give the same file.
		MIRMixManager manager = new MIRMixManager(LOG, dir, MIRMIXExport.HIGH);
		assertEquals(MIRMixManager.getMultiModelFile(dir), manager.getMultiModelFile());
		for (int i = 0; i < 3; i++) {
			MIRContent content = (MIRContent) create("StoreContent", "content" + i);
			link(f, "FolderContent", content);
			MIRModel model = sampleModel();
			model.setName("model" + i);
			content.addModel(model);
			models.add(dump(model));
			// Each saved content gets the next numbered file, 1.xml to 3.xml, returned as an
			// absolute path.
			assertEquals(new File(dir, (i + 1) + ".xml").getAbsoluteFile(), manager.saveModel(content));
		}
		// saveDirectoryStructure writes main.xml in dir, which the next check expects.
		manager.saveDirectoryStructure(structure);
		assertTrue(new File(dir, "main.xml").isFile());

		// the root file may be given instead of the folder
		MIRMixManager reader = new MIRMixManager(LOG, new File(dir, "main.xml"));
		MIRDirectoryStructureModel loaded = reader.loadDirectoryStructure();
		// the models are in their own files
		assertEquals(dump(structure).toString().replace(" Model->-1,", ""), dump(loaded).toString());
		MIR_Object loadedFolder = loaded.getFolderContentIterator().next();
		int i = 0;
		for (MIR_Object content : loadedFolder.<MIR_Object>_getLinks(loadedFolder.getMetaClass().getLink("FolderContent"))) {
			// After the structure loads, a content's model stays null until loadModel reads its
			// file; the identity check below shows the model is then attached to the content.
			assertNull(((MIRContent) content).getModel());
			MIRModel model = reader.loadModel((MIRContent) content);
			assertEquals(models.get(i++), dump(model));
			assertTrue(model == ((MIRContent) content).getModel());
		}
		assertEquals(3, i);

		// a new content gets the next file
		MIRContent content = (MIRContent) create("StoreContent", "new");
		link(loadedFolder, "FolderContent", content);
		// The reader numbers a new content after the three existing files, giving 4.xml; since
		// that file does not exist, loadModel returns null.
		assertEquals("4.xml", reader.getFile(content).getName());
		assertNull(reader.loadModel(content));
	}

	@Test
	public void cacheIdentifiesObjects() throws Exception {
		File dir = folder.newFolder();
		MIRDirectoryStructureModel structure = (MIRDirectoryStructureModel) create("DirectoryStructureModel", "repository");
		MIRContent content = (MIRContent) create("StoreContent", "content");
		link(structure, "FolderContent", content);
		content.addModel(sampleModel());
		MIRMixManager manager = new MIRMixManager(LOG, dir);
		manager.saveModel(content);
		manager.saveDirectoryStructure(structure);

		// The cache wraps a second manager on the same folder, so its objects come from the files
		// just written and not from the objects in memory.
		MIRMixCache cache = new MIRMixCache(new MIRMixManager(LOG, dir));
		MIRDirectoryStructureModel loaded = cache.loadDirectoryStructure();
		MIRContent loadedContent = (MIRContent) loaded.getFolderContentIterator().next();
		// The loaded content has object id 1, and the identifier with model id 0 and object id 1
		// maps back to that same instance.
		assertEquals(1, cache.getObjectIdentifier(loadedContent).getObjectId());
		assertTrue(loadedContent == cache.getMirObject(new ObjectIdentifier(0, 1)));
		MIRModel model = cache.loadModel(loadedContent);
		// A second load of the same content gives the same model object.
		assertTrue(model == cache.loadModel(loadedContent));
		for (MIR_Object o : model.<MIR_Object>_getLinks(model.getMetaClass().getLink("StoreConnection"))) {
			ObjectIdentifier id = cache.getObjectIdentifier((MIRObject) o);
			// Objects inside the loaded model carry model id 1 and map back to themselves.
			assertEquals(1, id.getModelId());
			assertTrue(o == cache.getMirObject(id));
		}
		// Removing the model from the cache also detaches it from its content.
		cache.removeModel(model);
		assertNull(loadedContent.getModel());
	}

	@Test
	public void damagedFilesGiveTheCatalogueError() throws Exception {
		File file = folder.newFile();
		new MIRMIXExport(MIRMIXExport.CUSTOM).run(file, sampleModel(), LOG);
		String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		// The file is damaged in six ways: cut in half, given an unknown element name, a reference
		// changed to 999, a Position that is not a number, a non-model document, and empty text.
		String[] damaged = {
			text.substring(0, text.length() / 2),
			text.replace("<Class ", "<NoSuchClass "),
			text.replaceFirst("\\.ref=\"\\d+", ".ref=\"999"),
			text.replaceFirst("Position=\"1\"", "Position=\"one\""),
			"<html/>",
			"" };
		for (String content : damaged) {
			Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
			try {
				MIRMIXImport.load(file, LOG);
				fail(content);
			} catch (MIRException e) {
				// Each damaged file must raise a MIRException with the MIRSDK_4 message that names
				// the file path.
				assertTrue(e.getMessage(), e.getMessage().startsWith("[MIRSDK_4] Cannot read the model file '" + file.getPath() + "': "));
			}
		}
		try {
			MIRMIXImport.load(new File(folder.getRoot(), "missing.xml"), LOG);
			fail();
		} catch (MIRException e) {
			// A missing file gives MIRSDK_3 instead, and loading it must not create the file.
			assertTrue(e.getMessage(), e.getMessage().startsWith("[MIRSDK_3] "));
		}
		assertFalse(new File(folder.getRoot(), "missing.xml").exists());
	}
}
