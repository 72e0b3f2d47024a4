package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

/**
 * Allows scripts to run once other scripts are ran. Similar to LinkScriptGenerator.
 */
public abstract class PostScriptGenerator {
    /**
     * Set once in the constructor; there is no setter.
     */
    private ObjectDefinition owner = null;

    /**
     * @param owner the owner of the link
     */
    public PostScriptGenerator(ObjectDefinition owner) {
        this.owner = owner;
    }

    /**
     * @return name of the post script
     */
    public abstract String getName();

    /**
     * Generate a script snippet to get run after all script operations have been run.
     * @param scriptOutputStream the output stream to write to
     */
    protected abstract void generate(PrintStream scriptOutputStream);

    /**
     * @return owner of the link
     */
    public ObjectDefinition getOwner() {
        return owner;
    }
}
