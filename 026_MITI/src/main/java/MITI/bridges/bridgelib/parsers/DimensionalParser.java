package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDimension;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.List;

/**
 * Parser for the SQL query of a dimension: its classifier map gets the lineage from the tables of
 * the store model (and from the classifiers of a package of parameters) to the dimension's
 * attributes, matched by name or else by position.
 */
public class DimensionalParser extends RelationalParser {
	private final MIRPackage parameters;

	public DimensionalParser(MIRLogger log, MIRStoreModel model, MIRDimension dimension, int flags, int forceDb, MIRPackage parameters) {
		super(log, model, dimension, flags, forceDb);
		this.parameters = parameters;
	}

	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> result) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		String name = parts.get(parts.size() - 1).getName();
		if (node.getDestinationElementType() == 75) {
			MIRElement element = getClassifier(name, getDataPackage(node, false));
			for (MIRDataPackage dp : getAlternativeDataPackages(node)) {
				if (element == null) {
					element = getClassifier(name, dp);
				}
			}
			if (element == null && parameters != null && parts.size() == 1) {
				MIRNamespaceElement parameter = parameters.getNamespaceElement(name);
				element = parameter instanceof MIRClassifier ? parameter : null;
			}
			if (element != null) {
				result.add(element);
			}
		} else if (node.getDestinationElementType() == 77) {
			result.addAll(getFeatures(name, classifiers));
		}
	}

	public MIRFeature getDstFeature(MIRClassifier classifier, MIRExpressionAnalyzer.ExpressionOptions option) {
		MIRFeature feature = getFeatureIgnoreCase(option.getName(), classifier);
		if (feature == null && option.isPositionBased()) {
			List<MIRFeature> features = classifier.getFeatureByPosition();
			feature = option.getPosition() < features.size() ? features.get(option.getPosition()) : null;
		}
		return feature;
	}

	/**
	 * Parses the SQL query (the operation of its classifier map) of a dimension of the store model.
	 *
	 * @param parameters the package whose classifiers the query may read besides the tables, or null
	 * @return whether the dimension has a query and it parsed
	 */
	public static boolean processDimension(MIRLogger log, MIRStoreModel model, MIRDimension dimension, int flags, int forceDb,
			MIRPackage parameters) throws MIRException {
		MIRClassifierMap map = dimension.getDestinationOfClassifierMap();
		if (map == null || map.getOperation().isEmpty()) {
			BLIB.WRN_DIMENSION_WITHOUT_SQL.log(log, dimension.getName());
			return false;
		}
		if (map.getExpression() != null) {
			return true;
		}
		DimensionalParser parser = new DimensionalParser(log, model, dimension, flags, forceDb, parameters);
		if (!parser.parse(map)) {
			return false;
		}
		cleanupExpressions(map);
		return true;
	}
}
