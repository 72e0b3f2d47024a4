/*
 * Declares the localizable texts of the profiling XML export bridge: its description, a shared
 * default literal and the three option literals the bridge reads. A static block registers every
 * literal in ALL_LITERALS and then loads localizations. listAllTextLiterals hands that same list
 * to the base collection.
 */
package MITI.messages.MIRMetaIntegrationProfilingXml;

import MITI.util.text.BridgeOptionLiteral;
import MITI.util.text.ParameterizedTextLiteral;
import MITI.util.text.TextLiteral;
import MITI.util.text.TextLiteralParameter;
import MITI.util.text.TextLiteralsCollection;

import java.util.ArrayList;

public class MBE_PRFL
extends TextLiteralsCollection
{
    /**
     * One shared static list, filled once in the static block and returned as is by
     * listAllTextLiterals.
     */
    private static final ArrayList<TextLiteral> ALL_LITERALS = new ArrayList<TextLiteral>();
    private static final String PREFIX = "MBE_PRFL";

    /**
     * Static counterpart of getPrefix, so the interface can get the prefix without creating an
     * instance.
     */
    public static String prefix() { return PREFIX; }

    @Override
    public String getPrefix() { return PREFIX; }

    protected String getDocumentId()
    {
        return "MIRMetaIntegrationProfilingXmlExport";
    }

    public static class TextInstance
    extends ParameterizedTextLiteral
    {
        public TextInstance (String id, String name, String defaultText, TextLiteralParameter[] parameters)
        {
            super(id, name, defaultText, parameters);
        }

        @Override
        public final String toString()
        {
            // Renders the text with an empty argument array, so toString works without supplying
            // parameter values.
            return createParameterizedText(new String[0]);
        }
    }

    public static final TextInstance BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT_DESCRIPTION = new TextInstance ("MetaIntegrationProfilingXmlExportDescription", "BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT_DESCRIPTION", "", null);
    /**
     * Must stay declared before the option literals. Static fields initialize in textual order, so
     * a later declaration would hand them null as their default.
     */
    public static final TextInstance BP_FILE_DEFAULT = new TextInstance ("BP_FILE_DEFAULT", "BP_FILE_DEFAULT", "", null);
    public static final BridgeOptionLiteral BP_OUTPUT_DIRECTORY = new BridgeOptionLiteral ("BP_OUTPUT_DIRECTORY", "BP_OUTPUT_DIRECTORY", "Output Directory", "Output Directory", "Directory", "Specify the output directory where to save the profiling output. If this is a single model, then there would be one file model.xml and if its a multi-model, then there would be multiple files with a main.xml for the directory structure.", null, BP_FILE_DEFAULT);
    public static final BridgeOptionLiteral BP_PROFILE_DIRECTORY = new BridgeOptionLiteral ("BP_PROFILE_DIRECTORY", "BP_PROFILE_DIRECTORY", "Profiles Directory", "Profiles Directory", "Directory", "Specify the directory where the profiles are present.", null, BP_FILE_DEFAULT);
    public static final BridgeOptionLiteral BP_PROFILE_FILE = new BridgeOptionLiteral ("BP_PROFILE_FILE", "BP_PROFILE_FILE", "Profile File", "Profile File", "File", "Specify the profile file to use. If this is empty, then bridge will decide based on the input model.", null, BP_FILE_DEFAULT);


    /**
     * Runs after all the static fields above are assigned, so every literal added here is
     * non-null.
     */
    static
    {
        ALL_LITERALS.add (BRIDGE_SPEC_METAINTEGRATIONPROFILINGXML_EXPORT_DESCRIPTION);
        ALL_LITERALS.add (BP_FILE_DEFAULT);
        // bridge option literals are added through the raw list type
        ((ArrayList) ALL_LITERALS).add (BP_OUTPUT_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add (BP_PROFILE_DIRECTORY);
        ((ArrayList) ALL_LITERALS).add (BP_PROFILE_FILE);

        // Loaded on a throwaway instance only after all five literals are registered, so
        // localization sees the complete list through listAllTextLiterals.
        new MBE_PRFL().loadLocalizations();
    }

    @Override
    protected ArrayList<TextLiteral> listAllTextLiterals()
    {
        return ALL_LITERALS;
    }
}
