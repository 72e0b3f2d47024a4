/*
 * Declares a Summarizer subtype with a single constructor that hands its logger, cache and
 * black-box flag straight to Summarizer.
 */
package MITI.summary;

import MITI.sdk.mix.MIRMixCache;
import MITI.util.log.MIRLogger;

/**
 * ETL Model Summarizer.
 */
public class EtlSummarizer extends Summarizer {

	public EtlSummarizer(MIRLogger pLogger, MIRMixCache pCache, boolean pIsBlackBox) {
		super(pLogger, pCache, pIsBlackBox);
	}

}
