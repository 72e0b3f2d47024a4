/*
 * Creates an Alias that points at the exported object of the model object a synonym names, and
 * registers the alias for that synonym.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.Alias;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRSynonym;

/**
 * A synonym of a table or view is an alias of its data collection.
 */
public class SynonymLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static SynonymLinksProcessor instance = null;

    public static SynonymLinksProcessor getInstance() {
        if (instance == null) {
            instance = new SynonymLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRSynonym mirSynonym) {
        MainObject object = mirSynonym.getModelObject() == null ? null : util.getMdsObject(mirSynonym.getModelObject());
        // No alias is made when the named object was not exported, or when the synonym already
        // maps to an exported object.
        if (object == null || util.getMdsObject(mirSynonym) != null) {
            return;
        }
        Alias alias = util.getModelFactory().createAlias();
        util.processNewObject(mirSynonym, alias, util.getDisplayName(mirSynonym));
        // The link is set after processNewObject has been given the synonym, the new alias and its
        // display name.
        alias.setOf_MainObject(object);
    }
}
