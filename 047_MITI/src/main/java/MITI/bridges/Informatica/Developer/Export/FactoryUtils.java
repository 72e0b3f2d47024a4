package MITI.bridges.Informatica.Developer.Export;

import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRTypeValue;

import com.informatica.imf.io.impl.XMLSerializerImpl;
import com.informatica.metadata.canonical.datarecord.CanonicalDataModel;
import com.informatica.metadata.canonical.datarecord.CanonicalDataObject;
import com.informatica.metadata.canonical.datarecord.DataObjectElement;
import com.informatica.metadata.canonical.datarecord.DataObjectKey;
import com.informatica.metadata.canonical.datarecord.DataObjectReference;
import com.informatica.metadata.canonical.datarecord.FeaturePath;
import com.informatica.metadata.common.core.Constraint;
import com.informatica.metadata.common.core.NamedElement;
import com.informatica.metadata.common.description.Description;
import com.informatica.metadata.common.types.StringValue;
import com.informatica.metadata.common.typesystem.DataType;
import com.informatica.metadata.common.typesystem.typelibrary.ComplexType;
import com.informatica.metadata.common.typesystem.typelibrary.StructuralFeature;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

/**
 * Builds an Informatica Developer canonical data model with the Developer API's model objects and
 * writes it to a file.
 */
public class FactoryUtils
{
	/** A new, empty data model. */
	public static CanonicalDataModel createDataModel(String name)
	{
		return new CanonicalDataModel(name);
	}

	/** An entity of the model; its data object element is named after the logical name. */
	public static CanonicalDataObject addEntity(CanonicalDataModel model, String name, String logicalName)
	{
		CanonicalDataObject entity = new CanonicalDataObject(name, new DataObjectElement(logicalName));
		model.getEntities().add(entity);
		return entity;
	}

	/**
	 * A feature of the entity at the position: its data type, precision and scale, multiplicity,
	 * default (the literal, else the expression), whether it may be null, and its domain: range,
	 * enumerated values, and business rules as constraints.
	 */
	public static StructuralFeature addAttribute(CanonicalDataObject entity, int position, String name, DataType dataType, int precision,
			int scale, int lower, int upper, String defaultValue, String defaultExpression, boolean nullable, String minValue,
			String maxValue, List<MIRTypeValue> values, List<MIRBusinessRule> rules)
	{
		String initial = defaultValue != null && defaultValue.length() > 0 ? defaultValue : defaultExpression;
		StructuralFeature feature = new StructuralFeature(name, dataType, precision, scale, lower, upper, nullable,
				initial != null && initial.length() > 0 ? new StringValue(initial) : null, minValue, maxValue);
		for (MIRTypeValue value : values)
			feature.getValues().add(value.getValue());
		for (MIRBusinessRule rule : rules)
			feature.getAnnotations().add(new Constraint(rule.getName(), rule.getValue()));
		List<StructuralFeature> features = ((ComplexType) entity.getDataObject().getType()).getFeatures();
		features.add(Math.min(Math.max(position, 0), features.size()), feature);
		return feature;
	}

	/** A unique key of the entity on the features, in their order. */
	public static DataObjectKey addKey(CanonicalDataObject entity, String name, List<StructuralFeature> features)
	{
		DataObjectKey key = new DataObjectKey(name);
		addPaths(key.getFeaturePath(), features);
		entity.getDataObject().getKeys().add(key);
		return key;
	}

	/** A unique key of the entity that is its primary key. */
	public static DataObjectKey addPrimaryKey(CanonicalDataObject entity, String name, List<StructuralFeature> features)
	{
		DataObjectKey key = addKey(entity, name, features);
		entity.getDataObject().setPrimaryKey(key);
		return key;
	}

	/** A reference of the entity, by its features, to the key of another. */
	public static DataObjectReference addReference(CanonicalDataObject entity, String name, DataObjectKey key, List<StructuralFeature> features)
	{
		DataObjectReference reference = new DataObjectReference(name, key);
		addPaths(reference.getFeaturePath(), features);
		entity.getDataObject().getReferences().add(reference);
		return reference;
	}

	/** Describes the element; an empty description is none. */
	public static void setDescription(NamedElement element, String description)
	{
		if (description != null && description.length() > 0)
			element.getAnnotations().add(new Description(description));
	}

	/** Writes the model into the file. */
	public static void export(CanonicalDataModel model, String path) throws Exception
	{
		OutputStream out = new FileOutputStream(path);
		try
		{
			new XMLSerializerImpl(out).serialize(Collections.singletonList(model));
		}
		finally
		{
			out.close();
		}
	}

	private static void addPaths(List<FeaturePath> paths, List<StructuralFeature> features)
	{
		for (StructuralFeature feature : features)
		{
			FeaturePath path = new FeaturePath();
			path.getFeatures().add(feature);
			paths.add(path);
		}
	}
}
