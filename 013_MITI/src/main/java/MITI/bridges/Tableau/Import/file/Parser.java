package MITI.bridges.Tableau.Import.file;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Parses the formulas of calculated fields and of filters (the Tableau calculation language) and
 * links each formula's feature map to the fields it reads. A field [Name] is looked up, by its
 * Tableau name (physical name, else name), among the fields of the data sources set; a qualified
 * field [Source].[Name] among the fields of the data source package, or classifier, of that name
 * (e.g. [Parameters].[Top N]).
 */
class Parser extends MIRExpressionAnalyzer {

	private final MIRStoreModel _model;
	private final List<MIRPackage> _dataSources = new ArrayList<MIRPackage>();

	Parser(MIRLogger logger, MIRStoreModel model) {
		// tool type 16: Tableau
		super(logger, 16, 0);
		_model = model;
	}

	/** The data source package whose fields the formulas read. */
	void setDataSource(MIRPackage dataSource) {
		_dataSources.clear();
		_dataSources.add(dataSource);
	}

	/** Another package whose fields the formulas may read (e.g. the parameters). */
	void addDataSource(MIRPackage dataSource) {
		if (!_dataSources.contains(dataSource))
			_dataSources.add(dataSource);
	}

	/**
	 * Ends the parse of a formula: its feature map keeps the fields it reads (source and control
	 * features) and its text, the expression graph is dropped.
	 */
	void complete() {
		if (fm != null && fm.getExpression() != null)
			fm.getExpression().delete();
		fm = null;
	}

	@Override
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> elements) {
		List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
		String name = parts.get(parts.size() - 1).getName();
		String qualifier = parts.size() > 1 ? parts.get(parts.size() - 2).getName() : null;
		if (node.getDestinationElementType() == 75) {
			MIRClassifier classifier = findClassifier(name);
			if (classifier != null)
				elements.add(classifier);
		} else if (node.getDestinationElementType() == 77) {
			MIRFeature feature = findFeature(qualifier, name);
			if (feature != null)
				elements.add(feature);
		}
	}

	@Override
	public MIRFeature getDstFeature(MIRClassifier classifier, ExpressionOptions options) {
		// formulas are feature maps: there is no destination to find
		return null;
	}

	private MIRFeature findFeature(String qualifier, String name) {
		List<MIRPackage> packages = _dataSources;
		if (qualifier != null) {
			MIRPackage named = findPackage(qualifier);
			if (named != null) {
				packages = new ArrayList<MIRPackage>();
				packages.add(named);
			} else {
				MIRClassifier classifier = findClassifier(qualifier);
				return classifier == null ? null : findFeature(classifier, name);
			}
		}
		for (MIRPackage dataSource : packages) {
			for (MIRNamespaceElement element : dataSource.getNamespaceElements()) {
				if (element instanceof MIRClassifier) {
					MIRFeature feature = findFeature((MIRClassifier) element, name);
					if (feature != null)
						return feature;
				}
			}
		}
		return null;
	}

	private static MIRFeature findFeature(MIRClassifier classifier, String name) {
		for (MIRFeature feature : classifier.getFeatures()) {
			if (name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(feature)))
				return feature;
		}
		return null;
	}

	private MIRPackage findPackage(String name) {
		for (MIRPackage dataSource : _dataSources) {
			if (name.equalsIgnoreCase(dataSource.getName()) || name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(dataSource)))
				return dataSource;
		}
		MIRPackage designPackage = _model.getDesignPackage(name);
		return designPackage != null ? designPackage : _model.getDataPackage(name);
	}

	private MIRClassifier findClassifier(String name) {
		for (MIRPackage dataSource : _dataSources) {
			for (MIRNamespaceElement element : dataSource.getNamespaceElements()) {
				if (element instanceof MIRClassifier && name.equalsIgnoreCase(MIRBridgeLib.getPhysicalName(element)))
					return (MIRClassifier) element;
			}
		}
		return null;
	}
}
