package MITI.bridges.oracle.biee.Import;

import MITI.MIRException;
import MITI.bridges.dom.MIRDOM;
import MITI.bridges.dom.MIRDOMElement;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRStoreContent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The kinds of the objects of the web catalog, by the native types the browse gives them, and
 * what a dashboard page refers to.
 */
public class ObieeUtil {

	/** A page of a dashboard (a folder, that holds what it shows). */
	public static boolean isDashboardPage(MIRFolderContent content) {
		return content instanceof MIRFolder && "Dashboard Page".equals(content.getNativeType());
	}

	/** An Answers report or a KPI. */
	public static boolean isReport(MIRFolderContent content) {
		return content instanceof MIRStoreContent
				&& ("Answers Report".equals(content.getNativeType()) || "KPI".equals(content.getNativeType()));
	}

	/** A folder of the catalog (a dashboard too), not a dashboard page. */
	public static boolean isFolder(MIRFolderContent content) {
		return content instanceof MIRFolder && !isDashboardPage(content);
	}

	/**
	 * The catalog paths that a dashboard page refers to: the path attributes of the elements of
	 * its XML (embedded reports, links to other pages or folders), in document order.
	 */
	public static Set<String> parseDashboardPageXml(File xmlFile) throws MIRException {
		Set<String> paths = new LinkedHashSet<String>();
		MIRDOMElement root = new MIRDOM().parseFile(xmlFile, MIRLogger.getLogger());
		if (root != null)
			addPaths(root, paths);
		return paths;
	}

	private static void addPaths(MIRDOMElement element, Set<String> paths) {
		String path = element.getAttribute("path");
		if (!path.isEmpty())
			paths.add(path);
		for (int i = 0; i < element.getElementCount(); i++)
			addPaths(element.getElement(i), paths);
	}
}
