/*
 * Turns one foreign key into a ForeignKey of the data collection made of its class. The new key
 * references the candidate key made of the key's candidate key and uses the data fields made of
 * its attributes. It is created only when both the collection and the candidate key exist with the
 * expected types, and otherwise an unknown key warning is logged.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.CandidateKey;
import ASCLModel.DataCollection;
import ASCLModel.DataField;
import ASCLModel.ForeignKey;
import ASCLModel.MainObject;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.messages.MIRIbmWisCm8Xml.MBC_IBMCM;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRForeignKey;

import java.util.Iterator;

/**
 * A foreign key of a table becomes a foreign key of its data collection: its fields, and the
 * candidate key it references.
 */
public class ForeignKeyLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static ForeignKeyLinksProcessor instance = null;

    public static ForeignKeyLinksProcessor getInstance() {
        if (instance == null) {
            instance = new ForeignKeyLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRForeignKey mirKey) {
        // Both lookups are guarded so that a key with no class or no candidate key gives null,
        // which the type test below turns into a warning.
        MainObject collection = mirKey.getAssociatedClass() == null ? null : util.getMdsObject(mirKey.getAssociatedClass());
        MainObject candidateKey = mirKey.getCandidateKey() == null ? null : util.getMdsObject(mirKey.getCandidateKey());
        if (!(collection instanceof DataCollection) || !(candidateKey instanceof CandidateKey)) {
            MBC_IBMCM.WRN_UNKNOWN_KEY_TYPE.log(mirKey.getName());
            return;
        }
        // The key is created only after both checks pass, so a rejected key leaves no object
        // behind.
        ForeignKey foreignKey = util.getModelFactory().createForeignKey();
        // processNewObject receives the key together with its display name before the name is made
        // unique.
        util.processNewObject(mirKey, foreignKey, util.getDisplayName(mirKey));
        // The name is made unique against the collection's keys before the new key is attached to
        // that collection.
        util.makeNameUnique(((DataCollection) collection).getHas_Key(), foreignKey);
        foreignKey.setOf_DataCollection((DataCollection) collection);
        foreignKey.setReferences_CandidateKey((CandidateKey) candidateKey);
        for (Iterator<MIRAttribute> it = mirKey.getAttributeIterator(); it.hasNext();) {
            MainObject field = util.getMdsObject(it.next());
            // Attributes whose object is not a DataField are skipped without a warning.
            if (field instanceof DataField) {
                foreignKey.getUses_DataField().add(field);
            }
        }
    }
}
