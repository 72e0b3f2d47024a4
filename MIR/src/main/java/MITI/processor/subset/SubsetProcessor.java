package MITI.processor.subset;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.Processor;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The post processor that subsets the model with the information of the XML subset file (option BP_SUBSET_FILE).
 * The file is &lt;Subset&gt; with one &lt;Object path="..."/&gt; per object to keep, the path as
 * getPath gives it. Each of them is kept with its containers and all that it aggregates; every
 * other object of the model is deleted.
 */
public class SubsetProcessor extends Processor {

	@Override
	protected void run() throws MIRException {
		MPROC.STS_SUBSETTING_MODEL.log();
		File file = getFile(MPROC.BP_SUBSET_FILE);
		Element root;
		try {
			DocumentBuilder builder = XmlUtil.getDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(file).getDocumentElement();
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.toString()), e);
		}
		if (!root.getNodeName().equals("Subset")) {
			throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(file.getPath() + ": <" + root.getNodeName() + ">"));
		}
		MIRModel model = loadModel();
		Map<String, MIRObject> objects = getObjectsByPath(model);
		Set<MIRObject> kept = new HashSet<MIRObject>();
		for (Element element : XmlUtil.getChildElements(root, "Object")) {
			MIRObject object = objects.get(element.getAttribute("path"));
			if (object == null) {
				throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(file.getPath() + ": " + element.getAttribute("path")));
			}
			kept.addAll(new ObjectCollector<MIRObject>(new short[] { 0 }).collect(object));
			for (MIRObject o = object.getParent(); o != null; o = o.getParent()) {
				kept.add(o);
			}
		}
		MPROC.STS_DELETING_OBJECTS.log();
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 0 }).collect(model)) {
			if (!kept.contains(object)) {
				object.delete();
			}
		}
		saveModel(model);
		MPROC.STS_SUBSETTING_COMPLETED.log();
	}
}
