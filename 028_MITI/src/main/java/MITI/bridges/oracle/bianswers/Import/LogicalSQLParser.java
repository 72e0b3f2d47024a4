package MITI.bridges.oracle.bianswers.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRFeature;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses the logical SQL of a criteria ("select formula as column, ... from logical SQL") into the
 * lineage of its columns: the names of the formulas are those of ObiParser, in the subject area of
 * the FROM clause; each result goes to the column of the criteria whose native id is its alias.
 */
public class LogicalSQLParser extends ObiParser {

	private static final Pattern FROM = Pattern.compile("\\bFROM\\s+(\"[^\"]+\"|[\\w$#]+)", Pattern.CASE_INSENSITIVE);

	public LogicalSQLParser(MIROracleBIAnswersImport bridge) {
		super(bridge);
	}

	@Override
	public boolean parse(MIRClassifierMap map) throws MIRException {
		Matcher from = FROM.matcher(map.getOperation());
		// the subject area of the innermost query, the last FROM
		String subjectArea = null;
		while (from.find())
			subjectArea = MIRBridgeLib.removeQuotes(from.group(1));
		if (subjectArea != null)
			schema = bridge.createConnectionPackage(subjectArea);
		return super.parse(map);
	}

	@Override
	public MIRFeature getDstFeature(MIRClassifier criteria, ExpressionOptions options) {
		for (MIRFeature feature : criteria.getFeatures()) {
			if (feature.getNativeId().equalsIgnoreCase(options.getName()))
				return feature;
		}
		return null;
	}
}
