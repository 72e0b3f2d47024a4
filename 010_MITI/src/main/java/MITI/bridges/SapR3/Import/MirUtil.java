/*
 * Declares the callbacks the SAP R3 object containers use to build model elements; R3Classes
 * receives one as a parameter of its table and view steps.
 */
package MITI.bridges.SapR3.Import;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelElement;

/**
 * What the repository containers ask of the import: data types, user-defined properties, lineage
 * maps and lookups by physical name.
 */
public interface MirUtil
{
	MIRDataTypeConverter getMirTypeConverter();

	MIRBaseType getBaseType(MIRModel mirModel, String baseTypePhysicalName);

	/**
	 * Takes a type's physical name together with its length and decimal values, and the design
	 * package the derived type belongs to.
	 */
	MIRDerivedType importDatatype(MIRModel mirModel, String physicalName, int length, int decimal, MIRDesignPackage mirDesignPackage);

	/**
	 * Gives the map of a source feature; addSourceFeature then adds more source features to such a
	 * map.
	 */
	MIRFeatureMap getFeatureMap(MIRFeature mirSourceFeature);

	MIRClassifierMap getClassifierMap(MIRClassifier mirSourceClassifier);

	/**
	 * Reads a user-defined property of an element, by its tag, as a string.
	 */
	String getStrUdp(MIRModel mirModel, MIRElement element, String tag);

	/**
	 * Two overloads set a user-defined property under a key: one takes a Boolean value, the other
	 * a String.
	 */
	void setUdp(MIRModel mirModel, MIRElement element, String key, Boolean value);

	void setUdp(MIRModel mirModel, MIRElement element, String key, String value);

	void addSourceFeature(MIRFeatureMap mirFeatureMap, MIRFeature feature);

	void addSourceClassifier(MIRClassifierMap mirClassifierMap, MIRClassifier table);

	/**
	 * The field index arrives as a string, not as a number.
	 */
	MIRAttribute getFeature(MIRClass table, String fieldIndex);

	MIRModelElement getModelElement(MIRDiagram diagram, String viewName);
}
