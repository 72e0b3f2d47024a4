package standin.pmrep;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Stand-in for pmrep, the command line client of the PowerCenter repository service, which cannot
 * be had here. It runs a script of pmrep commands ("pmrep run -f SCRIPT -o OUTPUT") against
 * repositories kept as local files: each
 * folder of the working directory (the folder of the pmrep program the bridge runs) is a
 * repository, named after the folder, holding object exports (XML files of root POWERMART) of its
 * folders. Every line of the script is written to the output, followed by what the command prints:
 * <ul>
 * <li>connect -r "REPOSITORY" -n ... connects to the repository named;</li>
 * <li>listobjects -o FOLDER lists the folders, a name a line, then a line ".";</li>
 * <li>listobjects -o TYPE -b -f 'FOLDER' lists the objects of a type (WORKFLOW, MAPPING, SOURCE,
 * TARGET, ...) of a folder, "type reusable|non-reusable name version" a line, then ".";</li>
 * <li>objectexport -i "LIST" -u "EXPORT" writes the objects of the list file (lines
 * "none,folder,name,type,none,version"), with the objects of their folder they use, to the export
 * file;</li>
 * <li>exit ends the script; other lines are not commands, and are only written.</li>
 * </ul>
 * Exit code 0; 1 when a command fails (a repository that is not there, a command before connect, an
 * unknown folder or object), 2 on a bad command line.
 */
public class PmRep {

	private final PrintWriter out;
	private final File home;
	/** The FOLDER elements of the repository connected to, by folder name. */
	private Map<String, List<Element>> folders;
	private Element repository;

	PmRep(PrintWriter out, File home) {
		this.out = out;
		this.home = home;
	}

	public static void main(String[] args) throws Exception {
		List<String> files = Arrays.asList(args.length == 5 && args[0].equals("run") && args[1].equals("-f") && args[3].equals("-o") ? new String[] { args[2], args[4] } : new String[0]);
		if (files.size() < 2 || !new File(files.get(0)).isFile()) {
			System.err.println("Use: pmrep run -f <script file> -o <output file>");
			System.exit(2);
		}
		int code;
		try (PrintWriter out = new PrintWriter(files.get(1), "UTF-8")) {
			code = new PmRep(out, new File(System.getProperty("user.dir"))).run(Files.readAllLines(new File(files.get(0)).toPath(), StandardCharsets.UTF_8));
		}
		System.exit(code);
	}

	int run(List<String> script) {
		for (String line : script) {
			line = line.trim();
			out.println(line.startsWith("connect") ? "connect" : line);
			if (line.equals("exit"))
				break;
			try {
				if (line.startsWith("connect -r "))
					connect(unquote(line.substring("connect -r ".length()).split(" -")[0]));
				else if (line.startsWith("listobjects "))
					listObjects(line);
				else if (line.startsWith("objectexport -i "))
					export(line.substring("objectexport -i ".length()));
			} catch (Exception e) {
				out.println(e.getMessage());
				out.println("Failed to execute " + line.split(" ")[0] + ".");
				return 1;
			}
		}
		return 0;
	}

	private static String unquote(String text) {
		return text.startsWith("\"") ? text.substring(1, text.endsWith("\"") ? text.length() - 1 : text.length()) : text;
	}

	private void connect(String argument) throws Exception {
		File found = null;
		File[] repositories = home.listFiles(File::isDirectory);
		for (File candidate : repositories != null ? repositories : new File[0])
			if (argument.equals(candidate.getName()))
				found = candidate;
		if (found == null)
			throw new Exception("[REP_12164] Domain-level error: The Repository Service is not available or the repository does not exist.");
		folders = new TreeMap<String, List<Element>>(String.CASE_INSENSITIVE_ORDER);
		File[] exports = found.listFiles((dir, name) -> name.toLowerCase().endsWith(".xml"));
		Arrays.sort(exports);
		for (File export : exports) {
			Element root = parse(export).getDocumentElement();
			for (Element r : children(root, "REPOSITORY")) {
				repository = r;
				for (Element folder : children(r, "FOLDER"))
					folders.computeIfAbsent(folder.getAttribute("NAME"), k -> new ArrayList<Element>()).add(folder);
			}
		}
		out.println("Connected to repository " + found.getName() + ".");
		out.println("connect completed successfully.");
	}

	private void listObjects(String line) throws Exception {
		if (folders == null)
			throw new Exception("Not connected to a repository.");
		List<String> words = Arrays.asList(line.split("\\s+"));
		String type = words.get(words.indexOf("-o") + 1).toUpperCase();
		if (type.equals("FOLDER")) {
			for (String folder : folders.keySet())
				out.println(folder);
		} else {
			int f = line.indexOf(" -f ");
			for (Element object : objects(f < 0 ? "" : unquote(line.substring(f + 4).trim().replaceAll("^'|'$", "")), type))
				out.println(type.toLowerCase() + " " + (object.getAttribute("REUSABLE").equals("NO") ? "non-reusable" : "reusable") + " "
						+ object.getAttribute("NAME") + " " + (object.getAttribute("VERSIONNUMBER").isEmpty() ? "1" : object.getAttribute("VERSIONNUMBER")));
		}
		out.println(".");
		out.println("listobjects completed successfully.");
	}

	private List<Element> objects(String folder, String type) throws Exception {
		if (!folders.containsKey(folder))
			throw new Exception("Folder [" + folder + "] does not exist.");
		List<Element> objects = new ArrayList<Element>();
		for (Element f : folders.get(folder))
			objects.addAll(children(f, type));
		return objects;
	}

	private void export(String argument) throws Exception {
		if (folders == null)
			throw new Exception("Not connected to a repository.");
		// the object list file's path, then -u and the export file's
		int split = argument.indexOf(" -u ");
		File list = new File(unquote(split < 0 ? argument : argument.substring(0, split)));
		File target = new File(split < 0 ? "" : unquote(argument.substring(split + 4).trim()));
		if (!list.isFile() || target.getPath().isEmpty())
			throw new Exception("Invalid object list file or export file: " + argument);
		Map<String, Set<Element>> selected = new TreeMap<String, Set<Element>>(String.CASE_INSENSITIVE_ORDER);
		for (String entry : Files.readAllLines(list.toPath(), StandardCharsets.UTF_8)) {
			String[] fields = entry.split(",");
			if (fields.length < 4)
				continue;
			Element object = null;
			for (Element candidate : objects(fields[1], fields[3].toUpperCase()))
				if (candidate.getAttribute("NAME").equalsIgnoreCase(fields[2]))
					object = candidate;
			if (object == null)
				throw new Exception("Object [" + fields[2] + "] of type [" + fields[3] + "] does not exist in folder [" + fields[1] + "].");
			select(object, selected.computeIfAbsent(fields[1], k -> new LinkedHashSet<Element>()));
		}
		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element powermart = (Element) document.appendChild(document.importNode(repository.getParentNode(), false));
		Element repositoryCopy = (Element) powermart.appendChild(document.importNode(repository, false));
		int count = 0;
		for (Map.Entry<String, Set<Element>> folder : selected.entrySet()) {
			Element folderCopy = (Element) repositoryCopy.appendChild(document.importNode(folders.get(folder.getKey()).get(0), false));
			for (Element f : folders.get(folder.getKey()))
				for (Element object : children(f, null))
					if (folder.getValue().contains(object)) {
						folderCopy.appendChild(document.importNode(object, true));
						count++;
					}
		}
		javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.transform(new DOMSource(document), new StreamResult(target));
		out.println("Exported " + count + " object(s) - 0 error(s), - 0 warning(s)");
		out.println("objectexport completed successfully.");
	}

	/** The object with the objects of its folder that it names (sessions, mappings, sources, targets, ...). */
	private static void select(Element object, Set<Element> selected) {
		if (!selected.add(object))
			return;
		Set<String> names = new LinkedHashSet<String>();
		collectNames(object, names);
		for (Element sibling : children((Element) object.getParentNode(), null))
			if (!sibling.getTagName().equals("WORKFLOW") && names.contains(sibling.getAttribute("NAME")))
				select(sibling, selected);
	}

	private static void collectNames(Element element, Set<String> names) {
		for (String attribute : new String[] { "TASKNAME", "MAPPINGNAME", "TRANSFORMATION_NAME" })
			if (element.hasAttribute(attribute))
				names.add(element.getAttribute(attribute));
		for (Element child : children(element, null))
			collectNames(child, names);
	}

	private static List<Element> children(Element parent, String tag) {
		List<Element> children = new ArrayList<Element>();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling())
			if (node instanceof Element && (tag == null || ((Element) node).getTagName().equals(tag)))
				children.add((Element) node);
		return children;
	}

	private static Document parse(File file) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		// the DTD (powrmart.dtd) is not read
		builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
		return builder.parse(file);
	}
}
