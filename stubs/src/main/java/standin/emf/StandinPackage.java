/*
 * Stand-in helper (not outside code): builds the EMF packages (EPackage, its classes and
 * features) that the stand-ins of the modeling tools' metamodels (UML2 1.x, the diagram notation,
 * the data models, the information server's common model) describe, so that EMF reads and writes
 * their objects as XMI. Each class has a factory of its Java object, a StandinObject that
 * implements the tool's interface.
 */
package standin.emf;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

public class StandinPackage {

	public static final EDataType STRING = EcorePackage.Literals.ESTRING;
	public static final EDataType INT = EcorePackage.Literals.EINT;
	public static final EDataType BOOLEAN = EcorePackage.Literals.EBOOLEAN;

	private final EPackage ePackage;
	private final Map<EClass, Supplier<? extends EObject>> objects = new HashMap<EClass, Supplier<? extends EObject>>();
	private final Map<EDataType, Function<String, Object>> readers = new HashMap<EDataType, Function<String, Object>>();
	private final Map<EDataType, Function<Object, String>> writers = new HashMap<EDataType, Function<Object, String>>();

	public StandinPackage(String name, String nsURI, String nsPrefix) {
		ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName(name);
		ePackage.setNsURI(nsURI);
		ePackage.setNsPrefix(nsPrefix);
		ePackage.setEFactoryInstance(new Factory());
		EPackage.Registry.INSTANCE.put(nsURI, ePackage);
	}

	public EPackage getEPackage() {
		return ePackage;
	}

	/**
	 * A class of the package; without an object factory it is abstract.
	 */
	public EClass type(String name, Supplier<? extends EObject> object, EClass... superTypes) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		eClass.setAbstract(object == null);
		for (EClass superType : superTypes)
			eClass.getESuperTypes().add(superType);
		ePackage.getEClassifiers().add(eClass);
		if (object != null)
			objects.put(eClass, object);
		return eClass;
	}

	public EAttribute attribute(EClass eClass, String name, EDataType type) {
		return attribute(eClass, name, type, null);
	}

	public EAttribute attribute(EClass eClass, String name, EDataType type, String defaultValue) {
		EAttribute attribute = EcoreFactory.eINSTANCE.createEAttribute();
		attribute.setName(name);
		attribute.setEType(type);
		if (defaultValue != null)
			attribute.setDefaultValueLiteral(defaultValue);
		eClass.getEStructuralFeatures().add(attribute);
		return attribute;
	}

	public EReference reference(EClass eClass, String name, EClass type, boolean many, boolean containment) {
		EReference reference = EcoreFactory.eINSTANCE.createEReference();
		reference.setName(name);
		reference.setEType(type);
		reference.setUpperBound(many ? -1 : 1);
		reference.setContainment(containment);
		eClass.getEStructuralFeatures().add(reference);
		return reference;
	}

	/**
	 * Makes the two references each other's opposite; the second is not written (it follows from
	 * the first).
	 */
	public static void opposite(EReference written, EReference derived) {
		written.setEOpposite(derived);
		derived.setEOpposite(written);
		derived.setTransient(true);
	}

	/**
	 * An enumeration whose literals have the values 0, 1, ... in the order given.
	 */
	public EEnum enumeration(String name, String... literals) {
		EEnum eEnum = EcoreFactory.eINSTANCE.createEEnum();
		eEnum.setName(name);
		for (int i = 0; i < literals.length; i++) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(literals[i]);
			literal.setLiteral(literals[i]);
			literal.setValue(i);
			eEnum.getELiterals().add(literal);
		}
		ePackage.getEClassifiers().add(eEnum);
		return eEnum;
	}

	/**
	 * A data type written as text by the functions given.
	 */
	public EDataType dataType(String name, Class<?> instanceClass, Function<String, Object> reader, Function<Object, String> writer) {
		EDataType dataType = EcoreFactory.eINSTANCE.createEDataType();
		dataType.setName(name);
		dataType.setInstanceClass(instanceClass);
		ePackage.getEClassifiers().add(dataType);
		readers.put(dataType, reader);
		writers.put(dataType, writer);
		return dataType;
	}

	/**
	 * A new object of a class of the package.
	 */
	public EObject create(EClass eClass) {
		return ePackage.getEFactoryInstance().create(eClass);
	}

	private class Factory extends EFactoryImpl {
		@Override
		public EObject create(EClass eClass) {
			Supplier<? extends EObject> object = objects.get(eClass);
			if (object == null)
				return super.create(eClass);
			EObject result = object.get();
			((DynamicEObjectImpl) result).eSetClass(eClass);
			return result;
		}

		@Override
		public Object createFromString(EDataType dataType, String text) {
			Function<String, Object> reader = readers.get(dataType);
			return reader != null ? reader.apply(text) : super.createFromString(dataType, text);
		}

		@Override
		public String convertToString(EDataType dataType, Object value) {
			Function<Object, String> writer = writers.get(dataType);
			return writer != null ? writer.apply(value) : super.convertToString(dataType, value);
		}
	}
}
