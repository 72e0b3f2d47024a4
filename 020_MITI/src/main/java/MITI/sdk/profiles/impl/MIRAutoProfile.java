/*
 * Maps bridge identifiers to profile names and profile names to numeric profile IDs, using a
 * DefaultProfile XML list that the constructor reads once from the given file or, when none is
 * given, from a bundled resource. The constructor fills a per-instance bridge-to-name table and a
 * static name-to-ID table shared by every instance. getProfileName and getProfileId only read
 * these tables. getProfileName falls back on shortened forms of the bridge ID and then on the
 * default name, while getProfileId maps the fixed Meta Integration names to constants before
 * looking up parsed IDs and throws when a name is unknown.
 */
package MITI.sdk.profiles.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIR.MIRSDK;
import MITI.messages.MIRProfiler.PRFLR;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MIRAutoProfile
{
    public static final String DEFAULT_PROFILE_NAME = "Meta Integration";
    public static final String MITI_PROFILE_ORIGINAL_NAME = "Meta Integration Original";
    private static final String   MITI_PROFILE_GLOSSARY = "Meta Integration (Glossary)";    
    private static final String   MITI_PROFILE_CONFIGURATION = "Meta Integration Configuration";
    private static final String   MITI_PROFILE_REPOSITORY = "Repository";
    private static final String   MITI_PROFILE_EXCEL = "Microsoft Excel";
    private static final String   MITI_PROFILE_COBOL = "Cobol Copybook";
    private static final String   MITI_PROFILE_DATA_MAPPING = "Meta Integration Data Mapping";
    private static final String   MITI_PROFILE_SEMANTIC_MAPPING = "Meta Integration Semantic Mapping";

    
    /**
     * Keyed by the text of each BridgeId element; a bridge listed under several profiles keeps the
     * name of the last profile parsed.
     */
    private HashMap<String, String> autoProfiles = null;
    /**
     * Static, so IDs from every constructed instance accumulate here, and a later file overwrites
     * an earlier entry of the same name.
     */
    private static HashMap<String, Integer> profileToIds = new HashMap<String, Integer>();
    public MIRAutoProfile(File profilesFile)
    {
        InputStream is = null;
        try
        {
            if (profilesFile != null)
                is = new FileInputStream(profilesFile);
            else
                is = getClass().getResourceAsStream("/profiles/DefaultProfiles.xml");
            
            autoProfiles = new HashMap<String, String>();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // do not resolve external entities or DTDs
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(is);
            Element element = doc.getDocumentElement();
            NodeList profiles = element.getElementsByTagName("DefaultProfile");
            for (int i = 0; i < profiles.getLength(); i++)
            {
                Element profileElement = (Element)profiles.item(i);
                String name = profileElement.getAttribute("Name");
                String profileId = profileElement.getAttribute("ProfileId");
                // A missing or non-numeric ProfileId makes parseInt throw, which ends parsing at
                // the catch below; entries stored before that point stay in both tables.
                profileToIds.put(name, Integer.parseInt(profileId));
                NodeList bridgeIds = profileElement.getElementsByTagName("BridgeId");
                for (int j = 0; j < bridgeIds.getLength(); j++)
                {
                    Element bridge = (Element)bridgeIds.item(j);
                    // Takes the value of the element's first child node, which is its text when
                    // the element holds only text.
                    String bridgeId = bridge.getChildNodes().item(0).getNodeValue();
                    autoProfiles.put(bridgeId, name);
                }
            }                
        }
        catch (Exception e)
        {
            // Failures are logged rather than rethrown, so the object is still constructed with
            // whatever had been loaded.
            MIRSDK.EXCEPTION.log(e, e.getMessage());
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException e)
                {
                    MIRSDK.EXCEPTION.log(e, e.getMessage());
                }
            }
        }
    }
    
    public String getProfileName(String bridgeId)
    {
        // Each fallback runs only if the previous lookup failed, and the "Import" step works on
        // the ID as already cut at the dot; for example "DbImport.v2" is tried as is, then as
        // "DbImport", then as "Db", and otherwise yields the default name.
        String result = autoProfiles.get(bridgeId);
        if (result == null)
        {
            int iBridgeId = bridgeId.indexOf(".");
            if (iBridgeId > 0)
            {
                bridgeId = bridgeId.substring(0, iBridgeId);
                result = autoProfiles.get(bridgeId);
            }
        }
        if (result == null)
        {
            int iBridgeId = bridgeId.indexOf("Import");
            if (iBridgeId > 0)
            {
                String bridgeIdTest = bridgeId.substring(0,iBridgeId);
                result = autoProfiles.get(bridgeIdTest);
            }
        }
        if (result == null)
            result = DEFAULT_PROFILE_NAME;
        return result;
    }
    
    public static boolean isMetaIntegrationProfile(String profileName)
    {
        // Every name here resolves to the single META_INTEGRATION ID in getProfileId; the glossary
        // name is left out so it maps to its own ID.
        return profileName.equals(DEFAULT_PROFILE_NAME) || 
            profileName.equals(MITI_PROFILE_ORIGINAL_NAME) || 
            profileName.equals(MITI_PROFILE_CONFIGURATION) || 
            profileName.equals(MITI_PROFILE_DATA_MAPPING) ||
            profileName.equals(MITI_PROFILE_SEMANTIC_MAPPING) ||
            profileName.equals(MITI_PROFILE_REPOSITORY) ||
            profileName.equals(MITI_PROFILE_EXCEL) ||
            profileName.equals(MITI_PROFILE_COBOL) || profileName.equals("SAP BusinessObjects Metadata Manager");
    }
    
    public int getProfileId(String profileName) throws MIRException
    {
        if (isMetaIntegrationProfile(profileName))
            return ProfileIds.META_INTEGRATION;
        if (MITI_PROFILE_GLOSSARY.equals(profileName))
            return ProfileIds.META_INTEGRATION__GLOSSARY;
        // Reads the static table, so only names parsed by some constructed instance are found.
        Integer result = profileToIds.get(profileName);
        if (result == null)
            throw new MIRException(PRFLR.ERR_PROFILE_BASE_ID_NOT_DEFINED.getMessage(profileName));
        return result;
    }
}
