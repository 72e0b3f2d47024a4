/*
 * Normalizes slash-separated repository paths into lists of segments.
 */
package MITI.server.services;

import MITI.messages.MIRServices.SVCC;

import java.util.ArrayList;
import java.util.List;

public class ServiceUtil {

    /**
     * Empty segments and . are dropped and .. removes the last kept segment, so a/./b/../c gives
     * [a, c] and /a//b/ gives [a, b]. A .. with nothing to remove, as in ../x, throws
     * IllegalArgumentException carrying the SVCC message for the whole path.
     */
    public static List<String> splitRepositoryPath(String path) {
        String[] segments = path.split("/");
        List<String> safeSegments = new ArrayList<>();
        for (String segment : segments) {
            if (segment.length() == 0 || segment.equals(".")) {
                continue;
            }
            if ("..".equals(segment)) {
                if (safeSegments.size() == 0) {
                    throw new IllegalArgumentException(SVCC.ERR_SPECIFIED_PATH_DOES_NOT_EXIST.getMessage(path));
                }
                safeSegments.remove(safeSegments.size() - 1);
            }
            else {
                safeSegments.add(segment);
            }
        }
        return safeSegments;
    }

}
