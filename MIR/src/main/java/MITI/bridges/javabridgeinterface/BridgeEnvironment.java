package MITI.bridges.javabridgeinterface;

import MITI.bridges.mimb.MIRSetup;
import MITI.sdk.validation.MIRValidationLevel;
import MITI.sf.client.mimb.InterruptibleEnvironment;

import java.io.File;

/**
 * Where and how a bridge operation runs: the home folder and its java folder, the home's setup,
 * the validation level of the imported model ("NONE", "BASIC" or "ADVANCED") and the caller's
 * abort request.
 */
public class BridgeEnvironment {

	private final File homeDirectory;
	private final MIRSetup setup;
	private final String validationLevel;
	private final InterruptibleEnvironment interruptible;

	public BridgeEnvironment(File homeDirectory, MIRSetup setup, String validationLevel, InterruptibleEnvironment interruptible) {
		this.homeDirectory = homeDirectory;
		this.setup = setup;
		this.validationLevel = validationLevel;
		this.interruptible = interruptible;
	}

	public File getHomeDirectory() {
		return homeDirectory;
	}

	public File getJavaDirectory() {
		return new File(homeDirectory, "java");
	}

	public MIRSetup getSetup() {
		return setup;
	}

	public MIRValidationLevel.Enum getValidationLevel() {
		if ("NONE".equals(validationLevel))
			return MIRValidationLevel.NONE;
		return "ADVANCED".equals(validationLevel) ? MIRValidationLevel.ADVANCED : MIRValidationLevel.BASIC;
	}

	/** True once the caller asked to abort the operation. */
	public boolean isAbortRequested() {
		return interruptible != null && interruptible.isAbortRequested();
	}
}
