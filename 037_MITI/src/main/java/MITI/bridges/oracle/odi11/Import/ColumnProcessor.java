package MITI.bridges.oracle.odi11.Import;

import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.oracle.odi.common.TypeImporter;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQueryTable;

import oracle.odi.domain.model.OdiColumn;
import oracle.odi.domain.project.interfaces.TargetColumn;

/**
 * Imports the columns of ODI data stores and interface targets as features of classifiers: query
 * columns of query tables, attributes of the others, with their types in the model.
 */
public class ColumnProcessor {

	/**
	 * Adds a feature per column (OdiColumn or TargetColumn), in column order, unless the classifier
	 * has one of that name already.
	 */
	public static void importColumns(MIRClassifier classifier, Object[] columns, MIRDataTypeConverter converter, MIRModel model) {
		if (classifier == null || columns == null) {
			return;
		}
		short position = (short) classifier.getFeatureCount();
		for (Object column : columns) {
			String name;
			String dataType;
			int length;
			int scale;
			boolean mandatory;
			String description;
			if (column instanceof OdiColumn) {
				OdiColumn c = (OdiColumn) column;
				name = c.getName();
				dataType = c.getDataTypeCode();
				length = c.getLength();
				scale = c.getScale();
				mandatory = c.isMandatory();
				description = c.getDescription();
			} else if (column instanceof TargetColumn) {
				TargetColumn c = (TargetColumn) column;
				name = c.getName();
				dataType = c.getDataTypeCode();
				length = c.getLength();
				scale = c.getScale();
				mandatory = c.isMandatory();
				description = c.getDescription();
			} else {
				continue;
			}
			if (classifier.getFeature(name) != null) {
				continue;
			}
			MIRFeature feature = classifier instanceof MIRQueryTable ? new MIRQueryColumn() : new MIRAttribute();
			feature.setName(name);
			feature.setPhysicalName(name);
			feature.setPosition(++position);
			feature.setOptional(!mandatory);
			feature.setDescription(description);
			feature.addType(TypeImporter.importType(converter, model, dataType, dataType, length, scale));
			classifier.addFeature(feature);
		}
	}

	/** Copies the columns of a query table (name, position, type) into another one. */
	public static void copyColumns(MIRQueryTable from, MIRQueryTable to) {
		for (MIRFeature feature : from.getFeatures()) {
			if (!(feature instanceof MIRQueryColumn) || to.getFeature(feature.getName()) != null) {
				continue;
			}
			MIRQueryColumn copy = new MIRQueryColumn();
			copy.setName(feature.getName());
			copy.setPhysicalName(feature.getPhysicalName());
			copy.setPosition(feature.getPosition());
			copy.setOptional(feature.getOptional());
			if (feature.getType() != null) {
				copy.addType(feature.getType());
			}
			to.addFeature(copy);
		}
	}
}
