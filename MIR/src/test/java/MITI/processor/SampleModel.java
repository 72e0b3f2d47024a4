/*
 * Builds the model the processor tests share and writes it with the MIX export: store model Sales,
 * design package Sales, class Customer with attribute Id, and class Order. Tests call write to
 * make an input file, run a processor, then read the output back to check it. Paths in the tests
 * name model, package and class in that order, as in Sales/Sales/Customer.
 */
package MITI.processor;

import MITI.MIRException;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.util.log.MIRLogger;

import java.io.File;

/** The model the processor tests start from: Sales/Sales/Customer/Id and Sales/Sales/Order. */
public class SampleModel {

	/**
	 * Returns the file it was given, so callers can write and use a new temporary file in one
	 * expression.
	 */
	public static File write(File file) throws MIRException {
		MIRStoreModel model = new MIRStoreModel();
		model.setName("Sales");
		MIRDesignPackage designPackage = new MIRDesignPackage();
		designPackage.setName("Sales");
		model.addDesignPackage(designPackage);
		MIRClass customer = new MIRClass();
		customer.setName("Customer");
		designPackage.addNamespaceElement(customer);
		MIRAttribute id = new MIRAttribute();
		id.setName("Id");
		customer.addFeature(id);
		MIRClass order = new MIRClass();
		order.setName("Order");
		designPackage.addNamespaceElement(order);
		new MIRMIXExport().run(file, model, MIRLogger.getLogger());
		return file;
	}

	public static MIRModel read(File file) throws MIRException {
		// The cast assumes the file holds a model, as files from write do.
		return (MIRModel) MIRMIXImport.load(file, MIRLogger.getLogger());
	}
}
