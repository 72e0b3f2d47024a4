package MITI.processor.annotation;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.Processor;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * The post processor that enriches the model with the information of the CSV annotation file (option BP_ANNOTATION_FILE).
 * Each line is "object path,name,value": the path as getPath gives it (from the model's name
 * down, '/' between names), the name of one of the object's attributes, or else of a user-defined
 * property of its element type, which is created when missing; the value is the rest of the line.
 * Empty lines are skipped.
 */
public class AnnotationProcessor extends Processor {

	@Override
	protected void run() throws MIRException {
		File file = getFile(MPROC.BP_ANNOTATION_FILE);
		List<String> lines;
		try {
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.toString()), e);
		}
		MIRModel model = loadModel();
		Map<String, MIRObject> objects = getObjectsByPath(model);
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).isEmpty()) {
				continue;
			}
			String[] fields = lines.get(i).split(",", 3);
			MIRObject object = fields.length < 3 ? null : objects.get(fields[0]);
			MIRMetaAttribute a = object == null ? null : object.getMetaClass().getAttribute(fields[1]);
			Object value = a == null ? null : MIRMIXImport.toValue(a, fields[2]);
			if (value != null) {
				object._setAttribute(a, value);
			} else if (a == null && object instanceof MIRElement && !fields[1].isEmpty()) {
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, object.getElementType(), fields[1], (byte) 0, "", "", "SQL_VARCHAR", true), fields[2], (MIRElement) object);
			} else {
				throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(file.getPath() + ":" + (i + 1) + ": " + lines.get(i)));
			}
		}
		saveModel(model);
	}
}
