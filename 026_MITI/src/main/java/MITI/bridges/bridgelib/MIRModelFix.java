package MITI.bridges.bridgelib;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

/**
 * Removes from a model the objects an import left incomplete, each with a warning.
 */
public class MIRModelFix {
    private MIRLogger log;

    public MIRModelFix(MIRLogger log) {
        this.log = log;
    }

    /**
     * Deletes the keys (element type 20) and indexes (51) without a column or without a table, and
     * the associations (17) that do not have two roles each on a class.
     */
    public void deleteInvalidObjects(MIRModel model) throws MIRException {
        ObjectCollector<MIRObject> collector = new ObjectCollector<MIRObject>(new short[] { 20, 51, 17 });
        ArrayList<MIRObject> invalidObjects = new ArrayList<MIRObject>();
        for (MIRObject object : collector.collect(model)) {
            if (object.isInstanceOf((short) 20)) {
                MIRKey key = (MIRKey) object;
                if (key.getAttributeCount() == 0 || key.getAssociatedClass() == null)
                    invalidObjects.add(key);
            } else if (object.isInstanceOf((short) 51)) {
                MIRIndex index = (MIRIndex) object;
                if (index.getIndexMemberCount() == 0 || index.getAssociatedClass() == null)
                    invalidObjects.add(index);
            } else {
                MIRAssociation association = (MIRAssociation) object;
                boolean valid = association.getAssociationRoleCount() == 2;
                for (MIRAssociationRole role : association.getAssociationRoles())
                    valid &= role.getAssociatedClass() != null;
                if (!valid)
                    invalidObjects.add(association);
            }
        }
        for (MIRObject object : invalidObjects) {
            BLIB.WRN_REMOVING_INVALID_OBJECT.log(log, object.getPath());
            object.delete();
        }
    }
}
