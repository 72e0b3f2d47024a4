package MITI.server.rhino.generator.common;

import MITI.sdk.MIRAssociationType;
import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

/**
 * Generates a script snippet linking a source to a destination
 */
public class LinkScriptGenerator {
    private ObjectDefinition source = null;
    private ObjectDefinition destination = null;
    private short type = 0;
    /**
     * Defaults to the source and can be changed on its own through setOwner.
     */
    private ObjectDefinition owner = null;

    /**
     * @param source the source of the link
     * @param destination the destination of the link
     * @param type the type of the link
     */
    public LinkScriptGenerator(ObjectDefinition source, ObjectDefinition destination, short type) {
        this.source = source;
        this.destination = destination;
        this.type = type;
        // The owner follows the source only here; a later setSource does not update it.
        this.owner = source;
    }

    /**
     * Generate a script snippet linking a source to a destination
     * @param scriptOutputStream the output stream to write to
     */
    public void generateLink(PrintStream scriptOutputStream) {
        // Both ends are referenced by script variable name, so those variables must already be
        // declared when this line runs. The type is written as the MIRAssociationType constant
        // named by toCppString.
        scriptOutputStream.println("link(" + ScriptGenerator.getObjectIdVariableName(source) +
                ", " + ScriptGenerator.getObjectIdVariableName(destination) +
                ", MIRAssociationType." + MIRAssociationType.toCppString(type) + ");");
    }

    /**
     * @return source of link
     */
    public ObjectDefinition getSource() {
        return source;
    }

    /**
     * @param source source of link
     */
    public void setSource(ObjectDefinition source) {
        this.source = source;
    }

    /**
     * @return destination of link
     */
    public ObjectDefinition getDestination() {
        return destination;
    }

    /**
     * @param destination destination of link
     */
    public void setDestination(ObjectDefinition destination) {
        this.destination = destination;
    }

    /**
     * @return the type of link
     */
    public short getType() {
        return type;
    }

    /**
     * @param type the type of link
     */
    public void setType(short type) {
        this.type = type;
    }

    /**
     * @return owner of the link
     */
    public ObjectDefinition getOwner() {
        return owner;
    }

    /**
     * @param owner owner of the link
     */
    public void setOwner(ObjectDefinition owner) {
        this.owner = owner;
    }
}
