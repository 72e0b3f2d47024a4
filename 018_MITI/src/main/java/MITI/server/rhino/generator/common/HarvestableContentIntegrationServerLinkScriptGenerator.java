package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;

import java.io.PrintStream;

/**
 * Generates a script snippet linking harvestable content to a integration server/bridge/connection
 */
public class HarvestableContentIntegrationServerLinkScriptGenerator extends LinkScriptGenerator {

    /**
     * @param source the HarvestableContent object model
     * @param destination the IntegrationServer object model
     */
    public HarvestableContentIntegrationServerLinkScriptGenerator(ObjectDefinition source, ObjectDefinition destination) {
        // Type fixed at 899, matching the case in ExternalContentGenerator.createLinkGenerator.
        // generateLink writes nothing because that link reaches the script through
        // saveModelImportOperationParameters.
        super(source, destination, (short) 899);
    }

    /**
     * Generate a script snippet linking a source to a destination
     @param scriptOutputStream the output stream to write to
     */
    public void generateLink(PrintStream scriptOutputStream) {
        // do nothing
    }
}
