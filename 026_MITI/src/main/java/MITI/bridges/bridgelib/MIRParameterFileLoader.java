package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFolderContent;
import MITI.sdk.MIRParameterContext;
import MITI.sdk.MIRParameterDefinition;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Loads a parameter file into a parameter model: a DI model whose parameter definitions (and those
 * of its parameter contexts) hold the values of the file. The file has lines "name=value"; other
 * lines are skipped. A subclass may split the file into sections: a line for
 * which isContextLine is true opens one, and getContext gives the model or parameter context its
 * values go to (null skips the section). Without sections, every value goes to the model.
 * The content the parameters are for (when it is a design content, like the model's own content)
 * gets the model's content as its parameter content, which the ETL post-processor reads.
 */
public class MIRParameterFileLoader {

	private final MIRDiModel imvModel;
	private final MIRFolderContent imvFolder;

	public MIRParameterFileLoader(MIRDiModel model, MIRFolderContent folder) {
		imvModel = model;
		imvFolder = folder;
	}

	public MIRDiModel getParameterModel() {
		return imvModel;
	}

	public void loadFile(MIRLogger log, File file) throws MIRException {
		BLIB.MSG_LOADING_VARS.log(log, file.getPath());
		MIRElement context = imvModel;
		try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				if (isContextLine(line)) {
					context = getContext(line);
					continue;
				}
				int eq = line.indexOf('=');
				if (context != null && eq > 0) {
					setParameterValue(context, line.substring(0, eq).trim(), line.substring(eq + 1));
				}
			}
		} catch (IOException e) {
			throw new MIRException(BLIB.ERR_CANT_OPEN_PARAMETERS_FILE.getMessage(file.getPath()), e);
		}
		if (imvFolder instanceof MIRDiDesignContent && imvModel.getContent() instanceof MIRDiDesignContent
				&& ((MIRDiDesignContent) imvFolder).getParameterDiDesignContent() == null) {
			((MIRDiDesignContent) imvFolder).addParameterDiDesignContent((MIRDiDesignContent) imvModel.getContent());
		}
	}

	/** Whether the line opens a section; no line does here. */
	protected boolean isContextLine(String line) {
		return false;
	}

	/** The model or parameter context of the section the line opens. */
	protected MIRElement getContext(String line) {
		return imvModel;
	}

	/**
	 * Sets the value of the parameter of that name of the context (the model or a parameter
	 * context), creating its definition when the context has none.
	 */
	protected void setParameterValue(MIRElement context, String name, String value) {
		MIRParameterDefinition definition = context instanceof MIRDiModel ? ((MIRDiModel) context).getParameterDefinition(name)
				: ((MIRParameterContext) context).getParameterDefinition(name);
		if (definition == null) {
			definition = new MIRParameterDefinition();
			definition.setName(name);
			if (context instanceof MIRDiModel) {
				((MIRDiModel) context).addParameterDefinition(definition);
			} else {
				((MIRParameterContext) context).addParameterDefinition(definition);
			}
		}
		definition.setValue(value);
	}
}
