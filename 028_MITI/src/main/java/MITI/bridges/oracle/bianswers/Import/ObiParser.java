package MITI.bridges.oracle.bianswers.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Parses the formulas of a report (tool type Oracle BI) and links them to the presentation layer
 * of the report model, creating what they name: "Table"."Column" is a presentation column of the
 * subject area in schema, "Subject Area"."Table"."Column" one of that subject area,
 * hierarchy."Subject Area"."Table"."Hierarchy"."Level" a presentation level, NQ_SESSION.NAME a
 * session variable and VALUEOF(NAME) a repository variable.
 */
public class ObiParser extends MIRExpressionAnalyzer {

	/** The subject area of the names without one. */
	public MIRConnectionPackage schema;

	protected final MIROracleBIAnswersImport bridge;

	public ObiParser(MIROracleBIAnswersImport bridge) {
		super(bridge.log, 7, 14);
		this.bridge = bridge;
	}

	@Override
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements) {
		List<String> parts = new ArrayList<String>();
		for (MIRElementNamePart part : node.getElementNamePartByPosition())
			parts.add(MIRBridgeLib.removeQuotes(part.getName()));
		if (node.getDestinationElementType() == 75) {
			MIRClassifier table = parts.size() == 1 ? bridge.createDimension(schema, parts.get(0))
					: parts.size() == 2 ? bridge.createDimension(bridge.createConnectionPackage(parts.get(0)), parts.get(1)) : null;
			if (table != null)
				elements.add(table);
		} else if (node.getDestinationElementType() == 77) {
			MIRFeature feature = getFeature(node, parts);
			if (feature != null)
				elements.add(feature);
		}
	}

	private MIRFeature getFeature(MIRElementNode node, List<String> parts) {
		int count = parts.size();
		String first = parts.get(0);
		if (count == 5 && first.equalsIgnoreCase(MIROracleBIAnswersImport.KEYWORD_HIERARCHY)) {
			MIRConnectionPackage subjectArea = parts.get(1).isEmpty() ? schema : bridge.createConnectionPackage(parts.get(1));
			MIRLevel level = bridge.createPresentationLevel(subjectArea, parts.get(2), parts.get(3), parts.get(4));
			return level == null || level.getFeatureCount() == 0 ? null : level.getFeatures().first();
		}
		if (count == 2 && first.equalsIgnoreCase("NQ_SESSION"))
			return bridge.createSessionVariable(parts.get(1));
		if (count == 1) {
			MIRObject parent = node.getParent();
			return parent != null && "VALUEOF".equalsIgnoreCase(parent.getName()) ? bridge.createRepositoryVariable(first) : null;
		}
		if (count == 2)
			return bridge.createPresentationColumn(schema, first, parts.get(1));
		if (count == 3)
			return bridge.createPresentationColumn(bridge.createConnectionPackage(first), parts.get(1), parts.get(2));
		return null;
	}

	@Override
	public MIRFeature getDstFeature(MIRClassifier classifier, ExpressionOptions options) {
		// column formulas are feature maps: there is no destination to find
		return null;
	}
}
