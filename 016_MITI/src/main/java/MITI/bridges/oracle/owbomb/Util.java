package MITI.bridges.oracle.owbomb;

import MITI.MIRException;
import MITI.bridges.javabridgeinterface.MimbOptions;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

// This class contains various helper functions used in the bridge.
public abstract class Util {
    
    static final public String smcOwbPathSep = "/";

    // This class is an 'int' wrapper.
    public static class IntWrap {
        public int imvValue;
        public IntWrap(int aValue) { imvValue = aValue; }
    }

    // This class is a 'bool' wrapper.
    public static class BoolWrap {
        public boolean imvValue;
        public BoolWrap(boolean aValue) { imvValue = aValue; }
    }

    // This function translates string boolean value like "1" and "0" (which is
    // the format of a MIM boolean value) to Java boolean value.
    public static boolean OmbBoolToJavaBool(String aValue) {
        // An empty value gives false with no warning. A longer value is logged but still judged by
        // its first character, so "10" gives true. A null value throws.
        if (aValue.length() == 0)
            return false;
        if (aValue.length() != 1)
            MBC_OWB.MSG_ID_WRONG_OMB_BOOL_VALUE.log(aValue);
        switch (aValue.charAt(0)){
            case '0': return false;
            case '1': return true;
            default: MBC_OWB.MSG_ID_WRONG_OMB_BOOL_VALUE.log(aValue);
        }
        return false;
    }
    
    // This function translates a Java boolean to a string boolean value, like "1" or
    // "0", which is the format of boolean values in the MIM repository.
    public static String JavaBoolToOmbBool(boolean aValue) {
        return aValue ? "1" : "0";
    }
    
    // This function translates a string integer value to a Java integer.
    public static int OmbIntToJavaInt(String aValue) {
        // An unparsable or null value is logged and gives 0, which cannot be told apart from a
        // real 0.
        try { return Integer.parseInt(aValue); }
        catch (Throwable e) {
            MBC_OWB.MSG_ID_WRONG_OMB_INT_VALUE.log(aValue);
        }
        return 0;
    }

    // This helper function returns a list of strings parsed from a source
    // string using a specified separator char.
    public static ArrayList<Object> parseString(String aString, char aSep) {
        // Empty fields are dropped: "a,,b," with ',' gives ["a", "b"], and a string made only of
        // separators gives an empty list.
        ArrayList<Object> result = new ArrayList<Object>(10);
        if (aString == null)
            return result;
        String lTmpStr = null;
        for (int i = 0; i < aString.length(); i++) {
            if (aString.charAt(i) == aSep) {
                if (lTmpStr != null)
                    result.add(lTmpStr);
                lTmpStr = null;
                continue;
            }
            if (lTmpStr != null)
                lTmpStr = lTmpStr + aString.charAt(i);
            else
            lTmpStr = "" + aString.charAt(i);
        }
        if (lTmpStr != null)
            result.add(lTmpStr);
        return result;
    }
    
    // This helper function returns the position of the first occurrence of aChar
    // at or after aStartPos (or the string length if there is none).
    public static int parseChain(String aString, char aChar, int aStartPos) {
        if (aString == null)
            return aStartPos;
        // Example: "ab.c" with '.' from 0 gives 2. With no match, the result is the string length.
        // A start past the end is returned unchanged.
        int lCurPos = aStartPos;
        for(; lCurPos < aString.length(); lCurPos++)
            if (aString.charAt(lCurPos) == aChar)
                break;
        return lCurPos;
    }
    
    // This helper function returns a string between specified quote marks. 
    public static String parseQuoted(String aString, char aQuote1, char aQuote2) {
        // Each quote is stripped on its own, so "\"abc" gives "abc", and a lone "\"" gives "". An
        // empty or all-blank string throws on charAt(0).
        aString = aString.trim();
        int lStrPos  = 0;
        int lStrEnd  = aString.length();
        if (aString.charAt(0) == aQuote1)
            lStrPos++;
        if (aString.charAt(aString.length() - 1) == aQuote2)
            lStrEnd--;
        String result;
        if (lStrPos < lStrEnd)
            result = aString.substring(lStrPos, lStrEnd);
        else
            result = ""; 
        return result.trim();
    }
    
    // This helper function returns a unique name. If a specified name is already
    // used then it's extended by a sequential number suffix (like _1, _2) until an
    // unused name is found or 1000 attempts are made.
    public static String makeNameUnique(HashMap<Object, Object> aNames, String aName, int aMaxNameLength) {
        // The returned name is always added to aNames, including the fallback, so later calls
        // treat it as taken. Only the keys matter; the values are null.
        if (aNames.containsKey(aName)) {
            StringBuffer lNameBase = new StringBuffer(aName);
            StringBuffer lUniqName = new StringBuffer(aName);
            int lNameIndex = 0;
            while (true) {
                // Example: with COL and COL_1 taken, "COL" gives "COL_2". The base is cut so that
                // base plus suffix fits: "ABCDEFGH" with a maximum of 8 gives "ABCDEF_1". A
                // maximum shorter than the suffix makes substring throw.
                StringBuffer lSuffix = new StringBuffer("_" + (lNameIndex + 1));
                if (lNameBase.length() + lSuffix.length() > aMaxNameLength)
                    lUniqName.replace(0, lUniqName.length(),
                            lNameBase.substring(0, aMaxNameLength - lSuffix.length()) + lSuffix);
                else
                    lUniqName.replace(0, lUniqName.length(), lNameBase + lSuffix.toString());            
                if (aNames.containsKey(lUniqName.toString()) == false) {
                    aName = lUniqName.toString();
                    break;
                }
                // After candidate "_1000" the loop stops and returns that name, even if it is
                // already taken.
                if (++lNameIndex >= 1000) {
                    aName = lUniqName.toString();
                    break;
                }
            }
        }
        aNames.put(aName, null);
        return aName;
    }

    // This helper function returns the start position of the first name found in a string.
    // A name is a substring of chars not contained in aParser; leading parser chars are skipped.
    // The method throws no exceptions. A position -1 is returned if no name is found,
    // or if a null source string or parser has been passed to the method.

    public static int gotoFirstName(String aString, String aParser) {
        // Example: "//a/b" with "/" gives 2. An empty string or one made only of parser chars
        // gives -1.
        if ((aString == null) || ( aParser == null))
            return -1;
        int lCurPos = 0;
        while (lCurPos < aString.length()) {
            if (aParser.indexOf(aString.charAt(lCurPos)) == -1)
                break;
            lCurPos++;
        }
        if (lCurPos == aString.length())
            lCurPos = -1;
        return lCurPos;
    }
    
    // This helper function returns the start position of the next name found in a string,
    // skipping the current name and the following parser chars. Returns -1 if there is none.
    public static int gotoNextName(String   aString,
                                   int      aStartPos,
                                   String   aParser) {
        // Example: "a/b" from 0 gives 2, and "a/b/" from 2 gives -1. A start equal to the length
        // is accepted and gives -1.
        if ((aString == null) || (aStartPos < 0) || (aStartPos > aString.length()) || (aParser == null))
            return -1;
        int lCurPos = aStartPos;
        while (lCurPos < aString.length()) {
            if (aParser.indexOf(aString.charAt(lCurPos)) != -1)
                break;
            lCurPos++;
        }
        while (lCurPos < aString.length()) {
            if (aParser.indexOf(aString.charAt(lCurPos)) == -1)
                break;
            lCurPos++;
        }
        if (lCurPos == aString.length())
            lCurPos = -1;
        return lCurPos;
    }

    // This helper function returns the name starting at a given position and ending
    // before the next parser char or at the end of the string.
    public static String getName(String aString, int aPosition, String aParser) {
        // Example: "a/b" at 2 gives "b". A position on a parser char, or at the end, gives "".
        if ((aString == null) || ( aPosition < 0) || (aPosition > aString.length()) || (aParser == null))
            return "";
        int lFromPos = aPosition;
        int lToPos   = aPosition;
        while (lToPos < aString.length()) {
            if (aParser.indexOf(aString.charAt(lToPos)) != -1)
                break;
            lToPos++;
        }
        return aString.substring(lFromPos, lToPos);
    }

    // This helper function returns a start position of the first name found in an OWB string.
    public static int gotoFirstOwbName(String aString) {
        // Used with gotoNextOwbName and getOwbName to walk the segments of a "/"-separated OWB
        // path, skipping empty segments.
        return gotoFirstName(aString, smcOwbPathSep);
    }
    
    // This helper function returns a start position of the next name found in an OWB string.
    public static int gotoNextOwbName(String aString, int aStartPos) {
        return gotoNextName(aString, aStartPos, smcOwbPathSep);
    }

    // This function returns the OWB name starting at a given position.
    public static String getOwbName(String aString, int aPosition) {
        return getName(aString, aPosition, smcOwbPathSep);
    }
    
    // This function answers whenever a classifier is exportable to the repository.
    public static boolean isExportableClassifier(MIRClassifier aClassifier) {

        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aClassifier.getDesignLevel() == 1)
            return false;
        
        return true;
    }

    // This function answers whenever a feature is exportable to the repository.
    public static boolean isExportableFeature(MIRFeature aFeature) {

        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aFeature.getDesignLevel() == 1)
            return false;
        
        // Filter all features which are not attached to any exportable classifier
        // because it is impossible to export such a feature.
        if (!Util.isExportableClassifier(aFeature.getClassifier())) {
            return false;
        }
        return true;
    }

    // This function answers whenever an association is exportable to the repository.
    public static boolean isExportableAssociation(MIRAssociation aAssociation) {

        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aAssociation.getDesignLevel() == 1)
            return false;

        // Filter all non-binary associations because only associations with
        // exactly two roles can be exported.
        if (aAssociation.getAssociationRoleCount() != 2) {
            return false;
        }
        
        // Filter associations between classes which are not exportable to OWB.
        Iterator<MIRAssociationRole> lRoles = aAssociation.getAssociationRoleIterator();
        while (lRoles.hasNext()) {
            MIRAssociationRole lRole = lRoles.next();
            if (!Util.isExportableClassifier(lRole.getAssociatedClass()))
                return false;
        }

        return true;
    }

    // This function answers whenever a generalization is exportable to the repository.
    public static boolean isExportableGeneralization(MIRGeneralization aGeneralization) {

        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aGeneralization.getDesignLevel() == 
                1)
            return false;

        // Filter all generalizations which don't have exactly one supertype role.
        if (aGeneralization.getSupertypeGeneralizationRoleCount() != 1) {
            return false;
        }
        
        // Filter generalizations between classes which are not exportable to OWB.
        Iterator<MIRGeneralizationRole> lRoles = aGeneralization.getSupertypeGeneralizationRoleIterator();
        // If a program gets to here then each generalization has a single supertype role.
        MIRGeneralizationRole lSupertypeRole = lRoles.next();
        if (!Util.isExportableClassifier(lSupertypeRole.getAssociatedClass()))
            return false;

        // At least one of subtype classes should be exportable.
        boolean lIsExportable = false;
        // A fresh iterator is taken so that the scan starts again from the first subtype role.
        lRoles = aGeneralization.getSubtypeGeneralizationRoleIterator();
        while (lRoles.hasNext()) {
            MIRGeneralizationRole lRole = lRoles.next();
            if (Util.isExportableClassifier(lRole.getAssociatedClass())) {
                lIsExportable = true;
                break;
            }
        }

        if (lIsExportable == false)
            return false;

        return true;
    }

    // This function answers whenever a key is exportable to the repository.
    public static boolean isExportableKey(MIRKey aKey) {

        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aKey.getDesignLevel() == 1)
            return false;
        
        // Filter a key associated to classifier which is not exportable.
        if (!isExportableClassifier(aKey.getAssociatedClass()))
            return false;
        
        // If a foreign key is not on a candidate key then we shouldn't export it.
        if (aKey.getElementType() == 22) {
            MIRForeignKey lForeignKey = (MIRForeignKey) aKey;
            MIRCandidateKey lCandidateKey = lForeignKey.getCandidateKey();
            if ((lCandidateKey == null) || (isExportableKey(lCandidateKey) == false))
                return false;
            // Skip foreign keys from not exportable associations.
            if (lForeignKey.getAssociationRole() != null)
                if (!isExportableAssociation(lForeignKey.getAssociationRole().getAssociation()))
                    return false;
            // Skip foreign keys from not exportable generalizations.
            if (lForeignKey.getGeneralizationRole() != null)
                if (!isExportableGeneralization(lForeignKey.getGeneralizationRole().getSubtypeOfGeneralization()))
                    return false;
            // A foreign key whose attribute count differs from that of its candidate key is
            // dropped.
            if (lForeignKey.getAttributeCount() != lCandidateKey.getAttributeCount())
                return false;
        }
        
        // Filter out keys which aren't associated with any exportable feature.
        boolean lIsExportable = false;
        // A key with no attributes is never exportable.
        Iterator<MIRAttribute> lAttribs = aKey.getAttributeIterator();
        while (lAttribs.hasNext()) {
            MIRAttribute lAttrib = lAttribs.next();
            if (Util.isExportableFeature(lAttrib)) {
                lIsExportable = true;
                break;
            }
        }
        
        if (lIsExportable == false)
            return false;
        
        return true;
    }

    // This function answers whenever an index is exportable to the repository.
    public static boolean isExportableIndex(MIRIndex aIndex) {
        
        // Filter all model elements from an excluded model/folder or from a
        // master model.
        if (aIndex.getDesignLevel() == 1)
            return false;
        
        // Filter an index associated to classifier which is not exportable.
        if (!isExportableClassifier(aIndex.getAssociatedClass()))
            return false;

        // Filter out indexes which aren't associated with any exportable feature.
        boolean lIsExportable = false;
        // An index with no members is never exportable.
        Iterator<MIRIndexMember> lIndexMembers = aIndex.getIndexMemberIterator();
        while (lIndexMembers.hasNext()) {
            MIRIndexMember lIndexMember = lIndexMembers.next();
            MIRFeature lAttrib = lIndexMember.getAttribute();
            if (Util.isExportableFeature(lAttrib)) {
                lIsExportable = true;
                break;
            }
        }

        if (lIsExportable == false)
            return false;

        return true;
    }

    // This function returns a description of a metamodel object.
    public static String getDescription(MIRModelObject aObject) {
        // Use the comment of the model object if it is set, otherwise
        // its Description field.
        return (aObject.getComment().length() != 0) ? aObject.getComment() : aObject.getDescription();
    }
    
    // This enumerator determines an OWB version.
    enum eOwbVer { eovUndef, eov11_2, eov11_1 };
    
    /*
     * This function detects an OWB version of the executable. 
     * @param aOptions - (in) Bridge parameters
     * @param aLogger  - (in) Logs a user message.
     * @return 'True' if a detected OWB version is 11.2, 'false' if it is 11.1.
     *         An exception is thrown if the version can't be detected.
     */
    public static boolean detectOwbVersion(MimbOptions aOptions, MIRLogger aLogger) throws MIRException {

        // Stays undefined when the version mode matches none of the three ids, which ends in the
        // exception at the default case below.
        eOwbVer lOwbVer = eOwbVer.eovUndef;
        // First read parameters used to version detection.
        String lOwbHomePath = aOptions.getOptionValue(MBC_OWB.BP_OWB_HOME_PATH.getParameterId(), true);
        String lVersionMode = aOptions.getOptionValue(MBC_OWB.BP_OWB_VERSION_MODE.getParameterId(), true);
        // Detect an OWB version using specified options.
        if (lVersionMode.compareToIgnoreCase(MBC_OWB.BP_OWB_VERSION_ENUM_AUTO.getId()) == 0){
            // Any failure to open or read the file is reported as the same detection error,
            // without the underlying cause.
            try {
                // The file is looked up at <home>\owb\bin\admin\Compatibility.properties, joined
                // with backslashes.
                String lCompatFileName = lOwbHomePath + "\\owb\\bin\\admin" + "\\Compatibility.properties";
                BufferedReader lReader = new BufferedReader(new InputStreamReader(new FileInputStream(lCompatFileName)));
                String lStr = lReader.readLine();
                while (lStr != null) {
                    // The prefix match ignores case and leading blanks. The whole file is read, so
                    // the last matching line with a usable value decides the version.
                    if (lStr.toUpperCase().trim().startsWith("ClientVersion".toUpperCase())) {
                        int lMark = lStr.indexOf('=');
                        if (lMark != -1) {
                            String lVer = lStr.substring(lMark + 1, lStr.length()).trim();
                            if (lVer.length() >= 4) {
                                lVer = lVer.substring(0, 4);
                                lOwbVer = lVer.compareTo("11.2") < 0 ? eOwbVer.eov11_1 : eOwbVer.eov11_2;
                            }
                        }
                    }
                    lStr = lReader.readLine();
                }
                lReader.close();
            } catch (Exception ex) {
                // If we're here then we couldn't read a version string to detect
                // the version to use.
                throw new MIRException(MBC_OWB.MSG_CAN_NOT_DETECT_OWB_VERSION.toString());
            }
        } else
        if (lVersionMode.compareToIgnoreCase(MBC_OWB.BP_OWB_VERSION_ENUM_11_1.getId()) == 0) {
            lOwbVer = eOwbVer.eov11_1;
        } else 
        if (lVersionMode.compareToIgnoreCase(MBC_OWB.BP_OWB_VERSION_ENUM_11_2.getId()) == 0) {
            lOwbVer = eOwbVer.eov11_2;
        }

        // Log a version we will work with.
        switch (lOwbVer) {
            case eov11_2:
                MBC_OWB.MSG_OWB_VERSION.log(aLogger, MBC_OWB.BP_OWB_VERSION_ENUM_11_2.getText());
                break;
            case eov11_1:
                MBC_OWB.MSG_OWB_VERSION.log(aLogger, MBC_OWB.BP_OWB_VERSION_ENUM_11_1.getText());
                break;
            // Reached when auto detection found no usable ClientVersion line, or when the mode was
            // not recognized.
            default:
                throw new MIRException(MBC_OWB.MSG_CAN_NOT_DETECT_OWB_VERSION.toString());
        }
        // True means 11.2 and false means 11.1. No other outcome gets past the switch.
        return (lOwbVer == eOwbVer.eov11_2);
    }

}
