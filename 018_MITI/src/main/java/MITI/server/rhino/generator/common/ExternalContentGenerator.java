package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.BridgeParameter;
import MITI.server.services.common.LicenseException;
import MITI.server.services.common.MimbTransformationParameter;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.documenter.DocumenterException;
import MITI.server.services.documenter.NamingStandards;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.Set;

/**
 * Generates a script snippet restoring user external content objects
 */
public class ExternalContentGenerator extends ContentGenerator {
    /**
     * Read once in the constructor. It picks the creation function and decides whether naming
     * standards are looked up and written.
     */
    private boolean isDocumentable = false;
    /**
     * Stays null when the object is not documentable or the lookup failed. generateNamingStandards
     * and getRequiredObjects then both skip it.
     */
    private NamingStandards ns = null;

    /**
     * @param factory the script generator factory for this object
     * @param object model object to generate
     */
    public ExternalContentGenerator(ScriptGeneratorFactory factory, ObjectDefinition object) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        super(factory, object);
        // Must be set before the naming standards lookup below, which only runs when this flag is
        // true.
        this.isDocumentable = getAttributeValueBooleanValue((short) 464);
        // collect naming standards (if any)
        if (isDocumentable) {
            // A DocumenterException or LicenseException leaves ns null. The generated script then
            // just omits the setNamingStandards call instead of the whole generator failing.
            try {
                ns = getFactory().getServices().getPhysicalDataModel().getNamingStandards(getFactory().getSession(), this);
            } catch (DocumenterException e) {
                ns = null;
            } catch (LicenseException le) {
                ns = null;
            }
        }
        // get harvested from links
        collectLinks(new short[] {899, 1036});

    }

    /**
     * Writes the set-properties script for this generator
     * @param scriptFile the script file to write to
     */
    protected void generateSetPropertiesScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // Order of output: base properties, then model import parameters, then naming standards.
        super.generateSetPropertiesScript(scriptFile, scriptOutputStream);
        generateModelImportParameter(scriptOutputStream);
        // ns is only ever looked up for documentable objects, so this guard matches the
        // constructor.
        if (isDocumentable) generateNamingStandards(scriptOutputStream);
    }

    /**
     * @param source the source of the link
     * @param destination the destination of the link
     * @param type the type of link
     * @return the script generator for the link
     * @throws RemoteException 
     * @throws MIRException 
     * @throws AuthorizationException
     * @throws AuthenticationException
     */
    protected LinkScriptGenerator createLinkGenerator(ObjectDefinition source, ObjectDefinition destination, short type) throws RemoteException, MIRException, AuthenticationException, AuthorizationException {
        LinkScriptGenerator linkGenerator = null;
        // Types 899 and 1036 must match the ones passed to collectLinks in the constructor. Any
        // other type falls back to the base generator.
        if ( type == 899 ) {
            // This generator writes no link line. The first 899 link is passed to
            // saveModelImportOperationParameters instead.
            linkGenerator = new HarvestableContentIntegrationServerLinkScriptGenerator(source, destination);
        } else if (type == 1036) {
            linkGenerator = new DocumentableContentGlossaryLinkScriptGenerator(source, destination);
        } else {
            linkGenerator = super.createLinkGenerator(source, destination, type);
        }
        return linkGenerator;
    }

    /**
     * Adds the script generation for a model import object
     * @param scriptOutputStream the stream to write to
     */
    private void generateModelImportParameter(PrintStream scriptOutputStream) throws MIRException, AuthenticationException, AuthorizationException, RemoteException {
        String scriptTypeName = getAttributeValueValue((short) 385);
        // Written as the script literal null when there is no 899 link, so the script call still
        // gets all four arguments.
        String harvestIdName = "null";

        // Only the first 899 link is used; any further links are ignored.
        ObjectDefinition harvestIs = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, new short[] {899}, null);
        if (harvestIs != null && harvestIs.getLinks() != null && harvestIs.getLinks().length > 0) {
            harvestIdName = ScriptGenerator.getObjectIdVariableName(harvestIs.getLinks()[0].getObject());
        }

        MimbTransformationParameter parameter = getFactory().getServices().getIntegrationServer().getMimbTransformationParameter(getFactory().getSession(), this);
        // Without a transformation parameter nothing is written here, not even the harvest link.
        if (parameter != null) {
            scriptOutputStream.println("var mimbParameter = new MimbTransformationParameter();");
            scriptOutputStream.println("mimbParameter.setBridgeId(\"" + parameter.getBridgeId() + "\");");
            // A null parameter list skips setParameters entirely. An empty list still writes an
            // empty map.
            if (parameter.getParameters() != null) {
                scriptOutputStream.println("var mimbParameterValues = new HashMap();");
                for (BridgeParameter value: parameter.getParameters()) {
                    // Each value goes through escapeJavaScript so a quote inside it cannot end the
                    // script string literal.
                    scriptOutputStream.println("mimbParameterValues.put(\"" + value.getId() + "\", \"" + escapeJavaScript(value.getValue()) + "\");");
                }
                scriptOutputStream.println("mimbParameter.setParameters(mimbParameterValues);");
            }
    
            scriptOutputStream.println("saveModelImportOperationParameters(" + harvestIdName + ", " + scriptTypeName + ", mimbParameter, " + getObjectIdVariableName() + ");");
        }
    }

    /**
     * Adds the script generation for naming standards
     * @param scriptOutputStream the stream to write to
     */
    private void generateNamingStandards(PrintStream scriptOutputStream) throws MIRException, AuthenticationException, AuthorizationException, RemoteException {
        if (ns != null) {
            // The script receives null when the naming standards have no category.
            String category = "null";
            if (ns.getCategory() != null) {
                String categoryName = getObjectIdVariableName(getFactory().getServices().getRepository().getModelVersionId(getFactory().getSession(), ns.getCategory()));
                // The script checks at restore time whether the category's model version variable
                // is bound; if not, it passes null instead of building an ObjectIdentifier.
                // Example: variable v and category id 42 give "(v == null ? null : new
                // ObjectIdentifier(v.getObjectId(),42))".
                category = "(" + categoryName + " == null ? null : new ObjectIdentifier(" + categoryName + ".getObjectId()," + ns.getCategory().getObjectId() + "))";
            }
            // Prefixes and suffixes are each flattened to one escaped string. The three flags are
            // written as true/false literals.
            scriptOutputStream.println("setNamingStandards(" + getObjectIdVariableName() + ", " + category + ", " + ns.isCapitalize() + ", \"" +
                    escapeJavaScript(NamingStandards.toString(ns.getPrefixes())) + "\", \"" +
                    escapeJavaScript(NamingStandards.toString(ns.getSuffixes())) + "\", " + 
                    ns.isCommonPrefix() + ", " + ns.isSupervisedLearning() + ");");
        }
    }

    /**
     * Returns all objects related to this object
     * 
     * @return all MIR objects related to this object
     * @throws AuthorizationException 
     * @throws AuthenticationException 
     * @throws RemoteException 
     * @throws MIRException 
     */
    public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // The harvest source and the category's model version are added because the generated
        // calls reference their script variables.
        Set<ObjectDefinition> required = super.getRequiredObjects();

        // harvested from link
        ObjectDefinition have = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, new short[] {899}, null);
        if (have != null && have.getLinks() != null && have.getLinks().length > 0) {
            required.add(have.getLinks()[0].getObject());
        }
        // naming standards category
        if (ns != null && ns.getCategory() != null) {
            ObjectIdentifier cat = getFactory().getServices().getRepository().getModelVersionId(getFactory().getSession(), ns.getCategory());
            // Uses the same model version id that generateNamingStandards derives the category
            // variable name from.
            required.add(new ObjectDefinition(cat, (short) 31));
        }

        return required;
    }

    /**
     * Adds the script generation for selecting the existing external content object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateGetExistingObjectScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException {
        // The existing object is found by its parent's path plus "/" plus the escaped name.
        scriptOutputStream.println("var " + getObjectIdVariableName() + " = getId(getPath(" + getParentIdVariableName() + ") + \"/" + getEscapedName() + "\");");
    }

    /**
     * Adds the script generation for creating the object
     * @param scriptFile the script file to write to
     * @param scriptOutputStream the stream to write to
     */
    protected void generateObjectCreationScript(File scriptFile, PrintStream scriptOutputStream) throws MIRException, RemoteException, AuthorizationException, AuthenticationException {
        // Documentable objects are created by a different script function than plain external
        // content.
        String function = isDocumentable ? "createDocumentableContent" : "createExternalContent";
        scriptOutputStream.println("    "+ getObjectIdVariableName() + " = " + function + "(\"" + getEscapedName() + "\", " + getParentIdVariableName() + ");");
    }

}
