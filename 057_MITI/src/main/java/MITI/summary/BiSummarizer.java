/*
 * Declares a Summarizer subtype whose only member is a constructor that passes logger, cache and
 * black-box flag unchanged to Summarizer.
 */
package MITI.summary;

import MITI.sdk.mix.MIRMixCache;
import MITI.util.log.MIRLogger;

/**
 * BI Model Summarizer.
 */
public class BiSummarizer extends Summarizer {

	public BiSummarizer(MIRLogger pLogger, MIRMixCache pCache, boolean pIsBlackBox) {
		super(pLogger, pCache, pIsBlackBox);
	}
	
}
