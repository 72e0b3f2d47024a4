package MITI.EtlBridgeLib;

import MITI.MIRException;
import MITI.sdk.MIRActivityStep;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRTransformation;
import MITI.sdk.util.ObjectCollector;

/**
 * How a DI model names the places where it calls another design content: a MIRDiEmbedding of the
 * calling content is named after the activity step or transformation making the call, by the names
 * of that object and of its containers up to the model, separated by '/' (e.g. "Outer/Load" for
 * step Load of container step Outer).
 */
public class TreeProcessor {

	public static String getActivityStepReference(MIRActivityStep step) {
		return getReference(step);
	}

	public static String getTransformationTaskCallReference(MIRTransformation transformation) {
		return getReference(transformation);
	}

	/** The activity step or transformation of the model that a reference names, or null. */
	public static MIRObject findReferencedObject(MIRDiModel model, String reference) throws MIRException {
		for (MIRObject object : new ObjectCollector<MIRObject>(new short[] { 300, 79 }).collect(model)) {
			if (reference.equals(getReference(object))) {
				return object;
			}
		}
		return null;
	}

	private static String getReference(MIRObject object) {
		StringBuilder reference = new StringBuilder(object.getName());
		for (MIRObject parent = object.getParent(); parent != null && !parent.isInstanceOf((short) 258); parent = parent.getParent()) {
			reference.insert(0, parent.getName() + "/");
		}
		return reference.toString();
	}
}
