/*
 * Builds a small model in memory, with a store model holding a root package, a child package and
 * one class, and exports it to an XML file using a console logger. It then loads the file back and
 * prints the result in two ways. processModel and processPackage walk the packaging path
 * explicitly. PrintModelContnet is passed to depthTraversal and prints each element that traversal
 * visits. Printing happens only when the loaded root has the store model element type.
 */
package MITI.samples.mir.sdk;

import MITI.MIRException;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMIXExport;
import MITI.sdk.mix.MIRMIXImport;
import MITI.server.services.common.LogEvent;
import MITI.util.log.LogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.Iterator;

public class MIRSdkDemo
{
    public static class MyEventHandler extends LogEventHandler {
        public void log(LogEvent event) {
            System.out.println(event.toString());
        }
        public void logStackTrace(String stackTrace) {
            System.out.println(stackTrace);
        }
    }

    /**
     * Prints the package name, then the classes among its namespace elements, then recurses into
     * nested packages, so all classes of a package are printed before any of its sub-packages.
     */
    public void processPackage(MIRDesignPackage designPackage) {
        System.out.println("MIRDesignPackage: " + designPackage.getName());

        Iterator namespaceElementItr = designPackage.getNamespaceElementIterator();
        while (namespaceElementItr.hasNext()) {
            MIRModelElement modelElemnet = (MIRModelElement)namespaceElementItr.next();
            // 13 is the class element type
            if (13 == modelElemnet.getElementType()) {
                System.out.println("MIRClass: " + modelElemnet.getName());
            }
        }

        // A second pass over the same namespace elements, this time using instanceof to find
        // packages, so classes and sub-packages are both reached from one collection.
        Iterator subElementItr = designPackage.getNamespaceElementIterator();
        while (subElementItr.hasNext()) {
            Object subElement = subElementItr.next();
            if (subElement instanceof MIRDesignPackage) {
                processPackage((MIRDesignPackage)subElement);
            }
        }
    }

    public void processModel(MIRStoreModel model) {
        System.out.println("MIRModel: " + model.getName());

        Iterator packageItr = model.getDesignPackageIterator();
        while (packageItr.hasNext()) {
            processPackage((MIRDesignPackage)packageItr.next()); 
        }
    }

    /**
     * traverse always answers true and post_process does nothing, so only pre_process produces
     * output, printing each visited element's type name and name.
     */
    public static class PrintModelContnet implements MIR_Object.MIRTraversalOperation {
        public boolean traverse(MIRObject anElement) throws MIRException { return true; }
        public void post_process(MIRObject anElement) throws MIRException {}
        public void pre_process(MIRObject anElement, boolean fromContainment) throws MIRException {
            System.out.println(MIRElementType.getName(anElement.getElementType()) + ": " + anElement.getName());
        }
    }

    public static void main(String[] args)
    {
        try
        {
            MIRSdkDemo demo = new MIRSdkDemo();
            // A relative path, so the export writes this file into the working directory, and the
            // later import must read it from the same place after the export has finished.
            String fileName = "sample.xml";

            // Create a model
            System.out.println("Creating a model...");
            MIRStoreModel model = new MIRStoreModel();
            model.setName("my_model");

            // Create the packaging structure
            MIRDesignPackage rootPackage = new MIRDesignPackage();
            rootPackage.setName("root_package");
            model.addDesignPackage(rootPackage);
            MIRDesignPackage package2 = new MIRDesignPackage();
            package2.setName("child_package");
            // Nesting is model, then root_package, then child_package, and child_class is added
            // below; processModel prints them in that order.
            rootPackage.addNamespaceElement(package2);

            // Add a class
            MIRClass theClass = new MIRClass();
            theClass.setName("child_class");
            package2.addNamespaceElement(theClass);

            // Create a logger
            MIRLogger logger = MIRLogger.getLogger();
            logger.removeAllHandlers();
            logger.addHandler(new MyEventHandler());

            // Export the model
            System.out.println("Exporting the model as XMI...");
            MIRMIXExport mmd = new MIRMIXExport();
            // The export uses the logger configured above, so its events are printed to the
            // console.
            mmd.run(new File(fileName), model, logger);

            // Import it back
            System.out.println("Importing the exported XMI...");
            // Loads a separate object graph from the file, and the in-memory model built above is
            // not reused, which is why model is reassigned below.
            MIRObject root = MIRMIXImport.load(new File(fileName), logger);

            // 2 is the store model element type (218 is any model)
            if (null != root && root.getElementType() == 2) {
                // Traverse the model Packaging path
                System.out.println("Traversing the model packaging structure ...");
                // The cast depends on the element type check just above having matched.
                model = (MIRStoreModel)root;
                demo.processModel(model);

                // Traverse entire the model Aggregation path
                System.out.println("Traversing the model Aggregation path ...");
                root.depthTraversal(new PrintModelContnet());
            }
        }
        catch (Exception e) {
            // Only the exception's text is printed, with no stack trace.
            System.out.println("exception=" + e.toString());
        }
    }
}
