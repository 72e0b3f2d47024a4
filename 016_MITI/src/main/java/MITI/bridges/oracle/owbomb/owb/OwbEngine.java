package MITI.bridges.oracle.owbomb.owb;

import MITI.MIRException;
import MITI.bridges.oracle.owbomb.Common;
import MITI.bridges.oracle.owbomb.Options;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.omb.OmbPlus;

/**
 * The session with the OWB design repository: an OMB*Plus shell of the OWB home, connected with the
 * bridge options, that runs OMB queries (answers as Tcl lists) and commands. It also adjusts the
 * names and descriptions the export gives to OWB.
 */
public class OwbEngine {

    /** The longest physical name, business name and description OWB takes. */
    public static final int smcMaxPhysicalNameLength = 30;
    public static final int smcMaxBusinessNameLength = 200;
    public static final int smcMaxDescLength = 4000;

    /** Words a physical name may not be. */
    private static final Set<String> smcReservedWords = new HashSet<String>(Arrays.asList("ACCESS", "ADD", "ALL", "ALTER", "AND", "ANY",
            "AS", "ASC", "BETWEEN", "BY", "CHAR", "CHECK", "COLUMN", "CREATE", "DATE", "DECIMAL", "DEFAULT", "DELETE", "DESC", "DISTINCT",
            "DROP", "ELSE", "FLOAT", "FOR", "FROM", "GRANT", "GROUP", "HAVING", "IN", "INDEX", "INSERT", "INTEGER", "INTO", "IS", "LIKE",
            "LONG", "NOT", "NULL", "NUMBER", "OF", "ON", "OR", "ORDER", "RAW", "ROW", "ROWID", "SELECT", "SET", "SIZE", "TABLE", "THEN",
            "TO", "UNION", "UNIQUE", "UPDATE", "USER", "VALUES", "VARCHAR", "VARCHAR2", "VIEW", "WHERE", "WITH"));

    protected final Options imvOptions;
    protected OmbPlus imvOmbPlus = null;

    /** Each kind of name adjustment is reported once. */
    private boolean imvIsIllegalCharReported = false;
    private boolean imvIsReservedWordReported = false;
    private boolean imvIsTooLongReported = false;

    public OwbEngine(Options aOptions) {
        imvOptions = aOptions;
    }

    /** Connects to the repository of the options' database (user/password@host:port:service). */
    public void connectToOwbRps(String aRepository) throws MIRException {
        String lConnection = imvOptions.imvLogin + "@" + imvOptions.imvHost + ":" + imvOptions.imvPort + ":" + imvOptions.imvService;
        imvOmbPlus = new OmbPlus(new File(imvOptions.imvHomePath));
        try {
            imvOmbPlus.eval("OMBCONNECT " + imvOptions.imvLogin + "/" + imvOptions.imvPassword + "@" + imvOptions.imvHost + ":"
                    + imvOptions.imvPort + ":" + imvOptions.imvService
                    + (aRepository != null && aRepository.length() > 0 ? " USE REPOSITORY '" + aRepository + "'" : ""));
        } catch (OmbPlus.OmbException e) {
            imvOmbPlus = null;
            throw new MIRException(MBC_OWB.MSG_ID_ENGINE_CONNECT_FAIL.getMessage(lConnection + " (" + e.getMessage() + ")"), e);
        }
    }

    public void disconnectFromOwbRps() throws MIRException {
        if (imvOmbPlus != null) {
            execOmbCommand("OMBDISCONNECT");
            imvOmbPlus = null;
        }
    }

    /** Runs an OMB command; its answer as the shell gives it. */
    public String execOmbCommand(String aCommand) throws MIRException {
        if (Common.smvIsDebug)
            MBC_OWB.DEBUG_MSG.log(aCommand);
        if (imvOmbPlus == null)
            throw new MIRException(MBC_OWB.MSG_ID_CANNOT_EXEC_OMB_COMMAND.getMessage(aCommand));
        try {
            return imvOmbPlus.eval(aCommand);
        } catch (OmbPlus.OmbException e) {
            throw new MIRException(MBC_OWB.MSG_ID_CANNOT_EXEC_OMB_COMMAND.getMessage(aCommand + ": " + e.getMessage()), e);
        }
    }

    /** Runs an OMB query; the elements of the Tcl list it answers. */
    public String[] execOmbQuery(String aQuery) throws MIRException {
        return parseTclList(execOmbCommand(aQuery));
    }

    /** The projects of the repository. */
    public OwbRepository retrieveRepository() throws MIRException {
        String lName = imvOptions.imvRepository != null && imvOptions.imvRepository.length() > 0 ? imvOptions.imvRepository : imvOptions.imvService;
        return new OwbRepository(lName, execOmbQuery("OMBLIST PROJECTS"));
    }

    public boolean checkIfProjectExists(String aProject) throws MIRException {
        for (String lProject : execOmbQuery("OMBLIST PROJECTS"))
            if (lProject.equalsIgnoreCase(aProject))
                return true;
        return false;
    }

    public void deleteProject(String aProject) throws MIRException {
        execOmbCommand("OMBDROP PROJECT '" + aProject + "'");
    }

    /**
     * A physical name OWB takes: letters, digits and '_' (others become '_'), starting with a
     * letter, no reserved word (then suffixed with "_1"), at most 30 characters.
     */
    public String adjOwbPhysicalName(String aName) {
        if (aName == null || aName.trim().length() == 0) {
            MBC_OWB.MSG_ID_NAME_EMPTY.log("physical", "NONAME");
            return "NONAME";
        }
        String lName = aName.trim().replaceAll("[^A-Za-z0-9_]", "_");
        if (!Character.isLetter(lName.charAt(0)))
            lName = "N" + lName;
        if (!lName.equals(aName) && !imvIsIllegalCharReported) {
            MBC_OWB.MSG_ID_NAME_ILLEGAL_CHAR.log(aName, lName);
            imvIsIllegalCharReported = true;
        }
        if (smcReservedWords.contains(lName.toUpperCase())) {
            if (!imvIsReservedWordReported) {
                MBC_OWB.MSG_ID_NAME_RESERVED_WORD.log(lName, "_1");
                imvIsReservedWordReported = true;
            }
            lName = lName + "_1";
        }
        return truncate(lName, smcMaxPhysicalNameLength);
    }

    /** A business name OWB takes: without quotes, at most 200 characters. */
    public String adjOwbBusinessName(String aName) {
        if (aName == null || aName.trim().length() == 0) {
            MBC_OWB.MSG_ID_NAME_EMPTY.log("business", "NONAME");
            return "NONAME";
        }
        String lName = aName.trim().replace('\'', '_');
        if (!lName.equals(aName.trim()) && !imvIsIllegalCharReported) {
            MBC_OWB.MSG_ID_NAME_ILLEGAL_CHAR.log(aName, lName);
            imvIsIllegalCharReported = true;
        }
        return truncate(lName, smcMaxBusinessNameLength);
    }

    /** A description OWB takes: quotes become back quotes, at most 4000 characters. */
    public String adjOwbDesc(String aDesc) {
        if (aDesc == null)
            return "";
        String lDesc = aDesc.replace('\'', '`');
        if (!lDesc.equals(aDesc))
            MBC_OWB.MSG_ID_DESC_ILLEGAL_CHAR.log(aDesc, lDesc);
        if (lDesc.length() > smcMaxDescLength) {
            MBC_OWB.MSG_ID_DESC_TOO_LONG.log(lDesc, smcMaxDescLength);
            lDesc = lDesc.substring(0, smcMaxDescLength);
        }
        return lDesc;
    }

    private String truncate(String aName, int aMaxLength) {
        if (aName.length() <= aMaxLength)
            return aName;
        if (!imvIsTooLongReported) {
            MBC_OWB.MSG_ID_NAME_TOO_LONG.log(aName, aMaxLength);
            imvIsTooLongReported = true;
        }
        return aName.substring(0, aMaxLength);
    }

    /**
     * The elements of a Tcl list: words separated by white space, an element in braces (nested
     * braces kept) or in double quotes (backslash escapes) taken as one.
     */
    public static String[] parseTclList(String aList) {
        List<String> lElements = new ArrayList<String>();
        int i = 0;
        while (i < aList.length()) {
            char c = aList.charAt(i);
            if (Character.isWhitespace(c)) {
                i++;
                continue;
            }
            StringBuilder lElement = new StringBuilder();
            if (c == '{') {
                int lDepth = 1;
                for (i++; i < aList.length(); i++) {
                    c = aList.charAt(i);
                    if (c == '{')
                        lDepth++;
                    else if (c == '}' && --lDepth == 0)
                        break;
                    lElement.append(c);
                }
                i++;
            } else {
                boolean lQuoted = c == '"';
                if (lQuoted)
                    i++;
                for (; i < aList.length(); i++) {
                    c = aList.charAt(i);
                    if (lQuoted ? c == '"' : Character.isWhitespace(c))
                        break;
                    if (c == '\\' && i + 1 < aList.length())
                        c = aList.charAt(++i);
                    lElement.append(c);
                }
                if (lQuoted)
                    i++;
            }
            lElements.add(lElement.toString());
        }
        return lElements.toArray(new String[lElements.size()]);
    }
}
