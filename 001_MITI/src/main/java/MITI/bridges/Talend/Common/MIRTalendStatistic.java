package MITI.bridges.Talend.Common;

import MITI.statistics.Statistics;

/**
 * The statistics of one Talend import: per job, the components converted and the MIR objects they
 * gave. One instance per JVM, since a bridge runs in a JVM of its own.
 */
public class MIRTalendStatistic extends Statistics {

	private static MIRTalendStatistic instance = null;

	private MIRTalendStatistic() {
		super("Talend", "TalendImport", "Talend Project");
	}

	public static synchronized MIRTalendStatistic getInstance() {
		if (instance == null)
			instance = new MIRTalendStatistic();
		return instance;
	}
}
