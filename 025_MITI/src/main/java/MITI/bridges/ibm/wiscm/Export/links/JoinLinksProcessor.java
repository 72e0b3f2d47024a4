/*
 * Sets the two sides of one OLAP join from the OLAP collections made of the classifiers of its
 * roles. The first role that gives a collection becomes the left side, and every later one becomes
 * the right side. Roles without a classifier or a collection are skipped.
 */
package MITI.bridges.ibm.wiscm.Export.links;

import ASCLModel.MainObject;
import ASCLModel.ASCLBI.OLAPCollection;
import ASCLModel.ASCLBI.OLAPJoin;

import MITI.bridges.ibm.wiscm.Export.ExportUtil;
import MITI.sdk.MIRJoin;
import MITI.sdk.MIRJoinRole;

/**
 * A join joins the collections of its roles: the first is its left side, the others its right.
 */
public class JoinLinksProcessor {
    private ExportUtil util = ExportUtil.getInstance();
    private static JoinLinksProcessor instance = null;

    public static JoinLinksProcessor getInstance() {
        if (instance == null) {
            instance = new JoinLinksProcessor();
        }

        return instance;
    }

    public void postProcessLinks(MIRJoin mirJoin) {
        MainObject join = util.getMdsObject(mirJoin);
        // A join that was not exported as an OLAPJoin gets no sides.
        if (!(join instanceof OLAPJoin)) {
            return;
        }
        boolean first = true;
        for (MIRJoinRole role : mirJoin.getJoinRoles()) {
            // A role without a classifier gives null, which the type test below skips.
            MainObject collection = role.getClassifier() == null ? null : util.getMdsObject(role.getClassifier());
            if (collection instanceof OLAPCollection) {
                if (first) {
                    ((OLAPJoin) join).setFrom_OLAPCollection((OLAPCollection) collection);
                } else {
                    ((OLAPJoin) join).setTo_OLAPCollection((OLAPCollection) collection);
                }
                // The flag is cleared only when a collection is found. For roles A (no
                // collection), B and C, B becomes the left side and C the right side, and with
                // more roles the last one is kept as the right side.
                first = false;
            }
        }
    }
}
