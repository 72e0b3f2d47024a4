package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.mix.MIRMIXImport;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.io.File;

/**
 * Creates profilers of models: the profile is a profile file, or a directory of profiles from
 * which the model's own profile (after its metadata origin) is taken.
 */
public final class ProfilerFactory {

	private ProfilerFactory() {
	}

	/** A profiler of the model stored in modelFile, or null when the file holds no model. */
	public static Profiler create(File profile, File modelFile) throws MIRException {
		MIRObject model = MIRMIXImport.load(modelFile, MIRLogger.getLogger());
		return model instanceof MIRModel ? create(profile, (MIRModel) model, null) : null;
	}

	/** A profiler of model; the cache, when given, loads the models of a multi-model's contents. */
	public static Profiler create(File profile, MIRModel model, MIRMixCache cache) throws MIRException {
		if (cache != null) {
			for (MIRContent content : new ObjectCollector<MIRContent>(new short[] { 159 }).collect(model)) {
				cache.loadModel(content);
			}
		}
		if (profile.isFile()) {
			MIRProfile p = MIRProfiler.loadProfile(profile);
			return p == null || p.isErrorsInProfile() ? null : new Profiler(model, p.getName());
		}
		MIRProfiler.loadProfiles(profile);
		MIRMetadataOrigin origin = model.getMetadataOrigin();
		String name = origin == null ? MIRProfiler.getAutoProfileName(0, "")
				: MIRProfiler.getAutoProfileName(origin.getProfileId(), origin.getToolName());
		return new Profiler(model, name);
	}
}
