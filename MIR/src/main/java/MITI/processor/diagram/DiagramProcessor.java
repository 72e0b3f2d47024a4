package MITI.processor.diagram;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRModelBridge.MBCM;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.processor.Processor;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The post processor that enriches the model with the graphical information of the diagrams directory (option BP_DIAGRAMS_DIR).
 * Each file "name.csv" of the folder is the class diagram "name" of the model's first design
 * package (created when missing); each of its lines "object path,x,y,width,height" places the
 * shape of that object (the path as getPath gives it) on the diagram. Empty lines are skipped.
 */
public class DiagramProcessor extends Processor {

	private static final Pattern LINE = Pattern.compile("(.*),\\s*(-?\\d{1,9})\\s*,\\s*(-?\\d{1,9})\\s*,\\s*(-?\\d{1,9})\\s*,\\s*(-?\\d{1,9})\\s*");

	@Override
	protected void run() throws MIRException {
		File folder = getFile(MPROC.BP_DIAGRAMS_DIR);
		File[] files = folder.listFiles((dir, name) -> name.toLowerCase().endsWith(".csv"));
		if (files == null) {
			throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(folder.getPath()));
		}
		Arrays.sort(files);
		MIRModel model = loadModel();
		MIRDesignPackage designPackage = model instanceof MIRStoreModel && ((MIRStoreModel) model).getDesignPackageCount() > 0 ? ((MIRStoreModel) model).getDesignPackages().first() : null;
		if (designPackage == null) {
			throw new MIRException(MBCM.UNSUPPORTED_BRIDGE_OPERATION.getMessage(getClass().getSimpleName(), model.getMetaClass().getName()));
		}
		Map<String, MIRObject> objects = getObjectsByPath(model);
		for (File file : files) {
			List<String> lines;
			try {
				lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			} catch (IOException e) {
				throw new MIRException(BLIB.ERR_UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath(), e.toString()), e);
			}
			String name = file.getName().substring(0, file.getName().length() - 4);
			MIRDiagram diagram = designPackage.getDiagram(name);
			if (diagram == null) {
				diagram = new MIRClassDiagram();
				diagram.setName(name);
				designPackage.addDiagram(diagram);
			}
			for (int i = 0; i < lines.size(); i++) {
				if (lines.get(i).isEmpty()) {
					continue;
				}
				Matcher m = LINE.matcher(lines.get(i));
				MIRObject object = m.matches() ? objects.get(m.group(1)) : null;
				if (!(object instanceof MIRModelObject)) {
					throw new MIRException(MBCM.INVALID_PARAM_FORMAT.getMessage(file.getPath() + ":" + (i + 1) + ": " + lines.get(i)));
				}
				MIRPresentationElement shape = getShape(diagram, (MIRModelObject) object);
				shape.setX(Integer.parseInt(m.group(2)));
				shape.setY(Integer.parseInt(m.group(3)));
				shape.setWidth(Integer.parseInt(m.group(4)));
				shape.setHeight(Integer.parseInt(m.group(5)));
			}
		}
		saveModel(model);
	}

	/** The shape of the object on the diagram, created when it has none. */
	private static MIRPresentationElement getShape(MIRDiagram diagram, MIRModelObject object) {
		for (MIRPresentationElement shape : object.getPresentationPresentationElements()) {
			if (shape.getDiagram() == diagram) {
				return shape;
			}
		}
		MIRShape shape = new MIRShape();
		shape.setName(object.getName());
		shape.addSubjectModelObject(object);
		diagram.addPresentationElement(shape);
		if (object instanceof MIRModelElement) {
			diagram.addModelElement((MIRModelElement) object);
		}
		return shape;
	}
}
