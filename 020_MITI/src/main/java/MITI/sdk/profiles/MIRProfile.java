/*
 * Reads an XML profile into memory and answers queries about it. A constructor opens the URL or
 * file and parses it into a DOM. loadProfile runs ProfilePreProcessor when Define or Include
 * elements occur, then makes two passes over the Entity elements: the first builds each
 * MIRProfileEntity with its properties and registers it through addProfileEntity, and the second
 * attaches links and groups, so a link may name an entity declared later in the file. buildPaths
 * then gives each child entity its parent links. Problems are logged through handleError and
 * handleWarning, which set the public flags instead of throwing; the result can be queried by
 * name, id or element type and written back with printProfile.
 */
package MITI.sdk.profiles;

import MITI.MIRException;
import MITI.messages.MIRProfiler.PRFLR;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRMetaClass;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.mpath.Parser;
import MITI.sdk.profiles.Validator.MIRValidUtils;
import MITI.sdk.profiles.impl.MIRAutoProfile;
import MITI.sdk.profiles.impl.MIRProfileId;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.Condition;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkPart;
import MITI.util.XmlUtil;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeSet;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/** Properties & Definitions for a profile file.
 * <pre style='font-size:10.0pt;font-family:Arial'>
 * MIR Profiles
 * </pre>
 */

public class MIRProfile
{
    // Entities maps the lower-cased entity names to all MIRProfileEntity objects defined
    // through the profile.
    private HashMap<String, MIRProfileEntity> entities = null;
    /**
     * Maps an entity id to one entity; addProfileEntity lets an entity without a condition keep
     * its slot, while an entity with a condition can be replaced by a later one sharing its id.
     */
    private HashMap<Integer, MIRProfileEntity> idToEntity = new HashMap<Integer, MIRProfileEntity>();

    /**
     * One slot per element type from 0 to 349, each holding the entities of that type sorted by
     * MIRProfileEntity's comparator; created on the first addProfileEntity call and filled lazily,
     * so a slot stays null until an entity of its type arrives.
     */
    private ArrayList<TreeSet<MIRProfileEntity>> sortedEntitiesByType = null;

    private String name = null;
    private String path = null;

    /**
     * Set by handleError and handleException and never reset here, so once any error is logged
     * during loading the profile stays marked as erroneous.
     */
    public boolean isErrorsInProfile;
    /**
     * Set by both handleWarning overloads; like the error flag it only ever moves from false to
     * true.
     */
    public boolean isWarningsInProfile;

    /**
     * Comes from the profile's id attribute when present, otherwise from MIRProfiler by name; it
     * is combined with each entity's local id in loadProfileEntity.
     */
    private int profileId = 0;
    /**
     * Assigned only for custom profiles, from the entity named by the profileModel attribute; it
     * stays null for other profiles.
     */
    private MIRProfileEntity rootProfileEntity;

    public String getName()
    {
        return this.name;
    }

    /** Returns the path associated with the profile file from which this profile was built.
     *
     * @return The String containing the path of the profile file on the file system.
     */
    public String getPath()
    {
        return this.path;
    }

    public int getProfileId()
    {
        return profileId;
    }

    /**
     * Counts only entities that passed validation and were registered, since rejected Entity
     * elements never reach the map.
     */
    public int getEntityCount()
    {
        if(entities == null)
        {
            return 0;
        }
        return entities.size();
    }

    /**
     * Builds a new sorted array on each call, ordered by MIRProfileEntity's comparator; returns
     * null rather than an empty array when nothing has been loaded or added.
     */
    public MIRProfileEntity[] getProfileEntities()
    {
        if(entities == null)
        {
            return null;
        }
        TreeSet<MIRProfileEntity> treeSet = new TreeSet<MIRProfileEntity>(MIRProfileEntity.getComparator());
        treeSet.addAll(entities.values());
        return treeSet.toArray(new MIRProfileEntity[treeSet.size()]);
    }

    /**
     * Failures while reading or loading do not propagate: handleException logs them and sets the
     * error flag, so callers must check isErrorsInProfile, and the profile may be partly loaded.
     */
    public MIRProfile(URL url)
    {
        try
        {
            Document doc = createXMLDocument(url);
            loadProfile(url, doc.getDocumentElement());
        }
        catch(Exception exc)
        {
            // The exception may come from opening the URL, from XML parsing, or from loadProfile,
            // including a NumberFormatException from a non-numeric id attribute.
            handleException(exc, url);
        }
    }

    public MIRProfile(File file)
    {
        // Declared outside the try so that handleException still receives null when toURL fails,
        // and then logs without a file location.
        URL url = null;
        try
        {
            url = file.toURI().toURL();
            Document doc = createXMLDocument(url);
            loadProfile(url, doc.getDocumentElement());
        }
        catch(Exception exc)
        {
            handleException(exc, url);
        }
    }

    /**
     * Leaves entities null; a profile built this way is filled only through addProfileEntity,
     * which creates the maps on first use.
     */
    public MIRProfile()
    {
    }

    /** Builds a Java DOM Document object from a file.
     *
     * @param url
     * @return The Document object containing the XML Document read from the stream.
     * @throws SAXException
     * @throws IOException
     * @throws ParserConfigurationException
     */
    protected Document createXMLDocument(URL url) throws SAXException, IOException, ParserConfigurationException
    {
        org.w3c.dom.Document doc;

        // The stream is closed in the finally block, so it is released even when parsing throws.
        InputStream in = url.openStream();
        try
        {
            doc = XmlUtil.getDocumentBuilder().parse(in);
        }
        finally
        {
            in.close();
        }

        return doc;
    }

    /** Interprets an XML DOM element as a profile and loads it into memory as an MIRProfile.
     *
     * @param url the URL from which the XML document was obtained.
     * @param profileElement
     * @throws MITI.MIRException
     */
    protected void loadProfile(URL url, org.w3c.dom.Element profileElement) throws MIRException
    {
        // DOM getAttribute returns an empty string for a missing attribute, which is why the empty
        // check falls back to a name taken from the URL.
        name = profileElement.getAttribute("name");
        if(name == null || name.length() == 0)
        {
            name = getProfileName(url);
        }

        PRFLR.LOADING_PROFILE.log(name);

        boolean isCustomProfile = false;
        // An explicit id marks the profile as custom unless its name is a meta-integration
        // profile; custom profiles must name a root entity through profileModel and carry
        // profileName on entities of element type 159 and its subclasses.
        String numProfileId = profileElement.getAttribute("id");
        if(numProfileId != null && numProfileId.length() > 0)
        {
            // Integer.parseInt throws on non-numeric text; the exception leaves loadProfile and is
            // logged by the constructor's handler.
            profileId = Integer.parseInt(numProfileId);
            if(!MIRAutoProfile.isMetaIntegrationProfile(name))
            {
                isCustomProfile = true;
            }
        }
        else
        {
            profileId = MIRProfiler.getProfileId(name);
        }

        // getElementsByTagName searches the whole subtree, so Define or Include at any depth
        // triggers the preprocessor, and its returned element replaces the original for the rest
        // of loading.
        org.w3c.dom.NodeList children = profileElement.getElementsByTagName("Define");
        org.w3c.dom.NodeList includes = profileElement.getElementsByTagName("Include");
        if(children.getLength() > 0 || includes.getLength() > 0)
        {
            profileElement = new ProfilePreProcessor(url, profileElement).run();
        }

        // Created fresh here, which discards any entity added earlier; the id map and type slots
        // are not reset in the same way.
        entities = new HashMap<String, MIRProfileEntity>();
        path = url.getPath();

        // First pass: every entity must exist before any link is resolved, because getMIRLinks
        // finds target entities by name through getProfileEntity.
        children = profileElement.getElementsByTagName("Entity");
        for(int i = 0; i < children.getLength(); i++)
        {
            org.w3c.dom.Element childElement = (org.w3c.dom.Element)children.item(i);
            loadProfileEntity(childElement, isCustomProfile);
        }
        // Second pass over the same elements: links and groups are attached only to entities the
        // first pass accepted, and elements it rejected are silently skipped.
        for(int i = 0; i < children.getLength(); i++)
        {
            org.w3c.dom.Element childElement = (org.w3c.dom.Element)children.item(i);
            loadProfileGroupsAndLinks(childElement);
        }
        if(isCustomProfile)
        {
            // A missing profileModel attribute gives an empty name, which finds no entity and so
            // logs the missing-root error.
            String rootEntityName = profileElement.getAttribute("profileModel");
            rootProfileEntity = getProfileEntity(rootEntityName);
            if(rootProfileEntity == null)
            {
            	handleError(PRFLR.ROOT_ENTITY_DOES_NOT_EXIST.getMessage(rootEntityName));
            }
        }
        // Must run after both passes, since parent links are derived from the links the second
        // pass created.
        buildPaths();
    }

    /**
     * Takes the file name between the last slash and the last dot, for example
     * "/profiles/My%20Profile.xml" gives "My Profile" because toURI decodes the escape; the raw
     * URL path is used only if the URL is not a valid URI.
     */
    private String getProfileName(URL url)
    {
        String profileName = "";
        try
        {
            profileName = url.toURI().getPath();
        }
        catch(URISyntaxException e)
        {
            profileName = url.getPath();
        }

        int start = profileName.lastIndexOf('/') + 1;
        int end = profileName.lastIndexOf('.');
        profileName = profileName.substring(start, end);
        return profileName;
    }

    /**
     * For each child-type link, whether held directly by an entity or inside one of its groups,
     * registers that link as a parent link on every entity it leads to; an entity reached by
     * several such links receives each of them.
     */
    private void buildPaths() throws MIRException
    {
        for(MIRProfileEntity pre : entities.values())
        {
            MIRProfileLink[] links = pre.getProfileLinks();
            if(links != null)
            {
                for(MIRProfileLink pl : links)
                {
                    if(pl.isChildLinkType())
                    {
                        MIRProfileEntity[] children = pl.getChildren();
                        for(MIRProfileEntity child : children)
                        {
                            child.addParentLink(pl);
                        }
                    }
                }
            }
            MIRProfileGroup[] groups = pre.getProfileGroups();
            if(groups != null)
            {
                for(MIRProfileGroup pg :  groups)
                {
                    links = pg.getProfileLinks();
                    if(links != null)
                    {
                        for(MIRProfileLink pl : links)
                        {
                            if(pl.isChildLinkType())
                            {
                                MIRProfileEntity[] children = pl.getChildren();
                                for(MIRProfileEntity child : children)
                                {
                                    child.addParentLink(pl);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Interprets an XML DOM element as an entity and loads it into memory as an MIRProfileEntity.
     *
     * @param entityElement the XML element containing the entity.
     * @throws MITI.MIRException
     */
    private void loadProfileEntity(org.w3c.dom.Element entityElement, boolean isCustomProfile) throws MIRException
    {
        // Get the state of this entity.
        String entityName = entityElement.getAttribute("name");
        // An unnamed entity cannot be looked up by the second pass or by links, so it is rejected
        // before any further checks.
        if(entityName == null || entityName.length() == 0)
        {
            handleError(entityElement, "",  "name", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
            return;
        }

        // Ignored profiles skip this error, but the entity is still dropped later because
        // addProfileEntity refuses a name already present.
        if(getProfileEntity(entityName) != null && !ignoredProfile())
        {
            handleError(entityElement, entityName, "name", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY_DUPLICATE);
            return;
        }

        String metaclassName = entityElement.getAttribute("class");
        if(metaclassName == null || metaclassName.length() == 0)
        {
            handleError(entityElement, entityName, "class", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
            return;
        }
        // The class attribute must name a concrete metaclass; an unknown name or an abstract class
        // stops the entity here.
        MIRMetaClass mc = MIRMetaClass.getByElementType(MIRElementType.getByName(metaclassName));
        if(mc == null || mc.isAbstract())
        {
            handleError(entityElement, entityName, "class", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
            return;
        }
        // Get a new Entity object.
        int entityId = -1;
        // One-based position among entities registered so far, so rejected elements do not use up
        // an index; for example the third accepted entity without an id attribute gets local id 3.
        int entityIndex = entities.size() + 1;


        int id;
        // Meta-integration profiles reuse the metaclass id as the entity id, while other profiles
        // combine the profile id with the entity's explicit id or, when absent, its index.
        if(MIRAutoProfile.isMetaIntegrationProfile(name))
        {
            id = mc.getID();
        }
        else
        {
            String theId = entityElement.getAttribute("id");
            // The entity id is what idToEntity is keyed by and what printProfileEntity writes back
            // as the id attribute.
            id = MIRProfileId.getId(profileId, theId.isEmpty() ? entityIndex : Integer.parseInt(theId));
        }

        MIRProfileEntity entity = new MIRProfileEntity(entityName, mc.getID(), this, id, entityIndex);
        entity.setIcon(entityElement.getAttribute("icon"));
        entity.setSearchGroup(entityElement.getAttribute("searchGroup"));

        String excluded = entityElement.getAttribute("exclude");
        // Only the exact lower-case string "true" excludes the entity; any other value, including
        // an empty one, leaves it included.
        entity.setExcluded("true".equals(excluded));

        // Entities of this class family may refer to the profile of their content.
        if(mc.isSubClassOf((short) 159))
        {
            // For entities of element type 159 or its subclasses, the content profile name is
            // optional unless the profile is custom, where its absence is logged as an error but
            // the entity is still loaded.
            if(entityElement.hasAttribute("profileName"))
            {
                entity.setContentProfile(entityElement.getAttribute("profileName"));
            }
            else if(isCustomProfile)
            {
                handleError(entityElement, entityName, "profileName", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
            }
        }
        String conditionString = entityElement.getAttribute("condition");
        if(conditionString != null && conditionString.length() != 0)
        {
            // The condition is parsed against the entity's own element type; a parse failure
            // rejects the whole entity rather than loading it without a condition.
            Condition condition = Parser.parseCondition(entity.getElementType(), conditionString);
            if(condition == null)
            {
                handleError(entityElement, entityName, "condition", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
                return;
            }
            entity.setCondition(condition);
        }

        // Iterate over the children of the profile in order.
        org.w3c.dom.NodeList nl = entityElement.getChildNodes();
        // Only direct Property children are read here; Link and Group children are left for the
        // second pass.
        for(int i = 0; i < nl.getLength(); i++)
        {
            org.w3c.dom.Node node = nl.item(i);
            if(node instanceof org.w3c.dom.Element)
            {
                org.w3c.dom.Element childElement = (org.w3c.dom.Element)node;
                if(childElement.getTagName().equals("Property"))
                {
                    // Load and add the attribute.
                    loadProfileAttribute(entity, childElement);
                }
            }
        }

        // An entity whose properties all failed or were skipped is rejected, since properties
        // without a path attribute are ignored rather than counted.
        if(entity.getAttributeCount() == 0)
        {
            handleError(entityElement, entity.getName(), "", PRFLR.ERR_MISSING_ATTR);
            return;
        }

        // Outside ignored profiles every entity needs a property named exactly "Name"; the lookup
        // goes through the entity's getAttributeByName.
        if(entity.getAttributeByName("Name") == null && !ignoredProfile())
        {
            handleError(entityElement, entity.getName(), "Name", PRFLR.ENTITY_NO_NAME_ATTRIBUTE);
            return;
        }

        // Finished with the entity construction.

        if(!MIRValidUtils.isValidClass(entity.getElementType()) && !ignoredProfile())
        {
            handleWarning(entityElement, entity.getName(), "class", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
        }

        // Skip an entity whose condition (or lack of one) matches that of an already loaded
        // entity of the same type.
        MIRProfileEntity[] profileEntities = getProfileEntities(mc.getElementType());
        // Only entities of the same element type are compared; the first loaded entity wins, and
        // the later one is dropped even in ignored profiles, where no warning is logged.
        if(profileEntities != null)
        {
            for(MIRProfileEntity checkedProfileEntity : profileEntities)
            {
                if(checkedProfileEntity.getCondition() == null && entity.getCondition() == null
                        || (checkedProfileEntity.getCondition() != null) && checkedProfileEntity.getCondition().equals(entity.getCondition()))
                {
                    if(!ignoredProfile())
                    {
                        handleWarning(PRFLR.WARN_DUPLICATE_ENTITY_WITH_SAME_CONDITION.getMessage(entity.getName(), checkedProfileEntity.getName()));
                    }
                    return;
                }
            }
        }
        // Add the entity to the Profile object.
        addProfileEntity(entity);
    }

    private void loadProfileGroupsAndLinks(org.w3c.dom.Element entityElement) throws MIRException
    {
        // Get the state of this entity.
        String entityName = entityElement.getAttribute("name");
        // The same missing-name error was already logged by the first pass, so an unnamed element
        // is reported twice.
        if(entityName == null || entityName.length() == 0)
        {
            handleError(entityElement, "",  "name", PRFLR.ERR_INVALID_ATTRIBUTE_ON_ENTITY);
            return;
        }

        // Null here means the first pass rejected this entity, so its links and groups are not
        // loaded at all.
        MIRProfileEntity entity = getProfileEntity(entityName);
        if(entity == null)
        {
            return;
        }
        // Links and groups directly under an entity share one position counter in document order;
        // only items that loaded successfully consume a position, so for Link, failed Link, Group
        // the positions are 0 and 1.
        int position = 0;

        // Iterate over the children of the profile in order.
        org.w3c.dom.NodeList nl = entityElement.getChildNodes();
        for(int i = 0; i < nl.getLength(); i++)
        {
            org.w3c.dom.Node node = nl.item(i);
            if(node instanceof org.w3c.dom.Element)
            {
                org.w3c.dom.Element childElement = (org.w3c.dom.Element)node;
                if(childElement.getTagName().equals("Link"))
                {
                    // Load and add the link.
                    MIRProfileLink commonLinkDef = loadProfileLink(entity, null, childElement);
                    if(commonLinkDef != null)
                    {
                        commonLinkDef.setPosition(position++);
                    }

                }
                else if(childElement.getTagName().equals("Group"))
                {
                    // Load and add the group.
                    MIRProfileGroup grp = loadProfileGroup(entity, childElement);
                    if(grp != null)
                    {
                        grp.setPosition(position++);
                    }
                }
            }
        }
    }

    /**
     * Profile names for which duplicate-name, missing-Name, invalid-class and duplicate-condition
     * checks are relaxed, in addition to every meta-integration profile.
     */
    static HashSet<String> ignoredProfilesForWarnings = new HashSet<String>();
    static
    {
        ignoredProfilesForWarnings.add("Data Dictionary");
        ignoredProfilesForWarnings.add("Data Modeling");
        ignoredProfilesForWarnings.add("IDEF1X Data Model");
        ignoredProfilesForWarnings.add("RDBMS Relational Database");
        ignoredProfilesForWarnings.add("UML Object Model");
        ignoredProfilesForWarnings.add("XML Schema");
        ignoredProfilesForWarnings.add("SAP BusinessObjects Metadata Manager");
        ignoredProfilesForWarnings.add("Microsoft Excel");
        ignoredProfilesForWarnings.add("Cobol Copybook");
        // Calls MIRElementType.getJavaClass once for each element type from 0 to 349 when the
        // class loads, discarding the results.
        for (short i = 0; i < 350; i++)
        {
            MIRElementType.getJavaClass(i);
        }
    }

    /**
     * True for every meta-integration profile and for the listed names; the comparison is exact
     * and case-sensitive.
     */
    private boolean ignoredProfile()
    {
        if (!MIRAutoProfile.isMetaIntegrationProfile(getName()))
        {
            return ignoredProfilesForWarnings.contains(getName());
        }
        return true;
    }

    /** Interprets an XML DOM element as an attribute and loads it into memory
     * as an MIRProfileProperty.
     *
     * @param pce the containing entity.
     * @param attrElement the XML element describing the attribute.
     * @throws MITI.MIRException
     */
    private void loadProfileAttribute(MIRProfileEntity pce, org.w3c.dom.Element attrElement) throws MIRException
    {
        // Get the state of this attribute.
        String attrName = attrElement.getAttribute("name");

        // A property without a path is skipped without an error, which can leave the entity with
        // no attributes and trigger the missing-attribute check.
        String mirPath = attrElement.getAttribute("path");
        if(mirPath == null || mirPath.length() == 0)
        {
            return;
        }
        // Get a new ProfileAttribute object.
        AttributeIdentifier path = Parser.parseAttribute(pce.getElementType(), mirPath);
        // The path is resolved against the entity's element type, so the same path text may be
        // valid on one entity and invalid on another.
        if(path == null)
        {
            handleError(attrElement, pce.getName(), attrName, PRFLR.ERR_INVALID_PATH_ON_ATTRIBUTE);
            return;
        }
        // Both the mapped path and the display name must be unique within the entity; either
        // duplicate drops the property with an error.
        if(pce.getProfileAttribute(path) != null)
        {
            handleError(attrElement, pce.getName(), attrName, PRFLR.ERR_DUPLICATE_ATTR);
            return;
        }
        if(pce.getAttributeByName(attrName) != null)
        {
            handleError(attrElement, pce.getName(), attrName, PRFLR.ERR_DUPLICATE_ATTR);
            return;
        }
        // The property receives the entity as a constructor argument and is not stored anywhere
        // else in this method.
        MIRProfileProperty attr = new MIRProfileProperty(path, pce);
        attr.setName(attrName);
    }

    private MIRProfileGroup loadProfileGroup(MIRProfileEntity pre, org.w3c.dom.Element grpElement) throws MIRException
    {
        String groupName = grpElement.getAttribute("name");
        String icon = grpElement.getAttribute( "icon" );
        String showWhenHasChildrenStr = grpElement.getAttribute( "showWhenHasChildren" );
        boolean showWhenHasChildren = false;
        // getAttribute never yields null for a missing attribute, and Boolean.parseBoolean of the
        // resulting empty string gives false, as does any text other than "true" in any case.
        if( showWhenHasChildrenStr != null )
        {
            showWhenHasChildren = Boolean.parseBoolean( showWhenHasChildrenStr );
        }
        // A repeated group name is reported only when the document root has a profileModel
        // attribute, and even then the duplicate group is still built and added.
        if(pre.getGroups() != null && pre.getGroups().get(groupName) != null
            && grpElement.getOwnerDocument().getDocumentElement().hasAttribute("profileModel"))
        {
            handleError(grpElement, pre.getName(), groupName, PRFLR.ERR_INVALID_GROUP);
        }
        MIRProfileGroup group = new MIRProfileGroup(pre, groupName, icon, showWhenHasChildren);

        // Positions of links inside a group count from 0 independently of the entity-level counter
        // in loadProfileGroupsAndLinks.
        int position = 0;

        org.w3c.dom.NodeList nl = grpElement.getChildNodes();
        for(int i = 0; i < nl.getLength(); i++)
        {
            org.w3c.dom.Node node = nl.item(i);
            if(node instanceof org.w3c.dom.Element)
            {
                org.w3c.dom.Element childElement = (org.w3c.dom.Element)node;
                if(childElement.getTagName().equals("Link"))
                {
                    // Load and add the link.
                    MIRProfileLink commonLinkDef = loadProfileLink(pre, group, childElement);
                    if(commonLinkDef != null)
                    {
                        commonLinkDef.setPosition(position++);
                    }

                }
            }
        }
        // The group is added after all its links are loaded, so it is registered even when every
        // link inside it failed.
        pre.addGroup(group);
        return group;
    }

    /** Interprets an XML DOM element as a link and loads it into memory
     * as an MIRProfileLink.
     *
     * @param pre the containing entity.
     * @param linkElement the XML element describing the link.
     * @throws MITI.MIRException
     */
    private MIRProfileLink loadProfileLink(MIRProfileEntity pre, MIRProfileGroup group, org.w3c.dom.Element linkElement) throws MIRException
    {
        // Context text used in messages, "entity" or "entity:group", for example "Table:Columns".
        String lpContext = pre.getName();
        if(group != null)
        {
            lpContext += ":" + group.getName();
        }

        // Get the state of the definition.
        String linkName = linkElement.getAttribute("name");
        String lpPath = linkElement.getAttribute("path");
        String lpEntities = linkElement.getAttribute("entities");
        String type = linkElement.getAttribute("isAggregation");
        // isAggregation is compared without case, so "TRUE" and "True" also select aggregation
        // links.
        boolean lpType = type != null && type.compareToIgnoreCase("true") == 0;

        // If this is an unary link definition, find the applicable link.
        if(lpPath == null || lpPath.length() == 0)
        {
            // Find any link that matches.
        	HashSet<MIRMetaLink> matchingLinks = getMIRLinks(pre, lpEntities, lpType);

            // A link without a path must resolve to exactly one metamodel link; zero matches logs
            // an invalid link, while several matches set the error flag and log every candidate
            // name, and either way no link is created.
            if(matchingLinks.size() != 1)
            {
                if(matchingLinks.size() == 0)
                {
                    handleError(linkElement, lpContext, "[" + lpPath + "] to [" + lpEntities + "]", PRFLR.ERR_INVALID_LINK);
                }
                else
                {
                    isErrorsInProfile = true;
                    String [] linkNames = new String[matchingLinks.size()];
                    int counter = 0;
                    for(MIRMetaLink matchedLink : matchingLinks)
                    {
                        linkNames[counter++] = matchedLink.getName();
                    }
                    PRFLR.ERR_MULTIPLE_LINKS_POSSIBLE.log(MIRLogger.getLogger(), lpContext, lpEntities, Arrays.toString(linkNames));
                }

                return null;
            }
            MIRMetaLink ml = matchingLinks.iterator().next();
            // The single match's name becomes the path, so the rest of the method handles unary
            // and explicit links the same way.
            lpPath = ml.getName();
        }

        // Get a new ProfileLink.
        LinkIdentifier path = Parser.parseLink(pre.getElementType(), lpPath);
        // The path is parsed from the owning entity's element type, so it must start at that
        // entity.
        if(path == null)
        {
            handleError(linkElement, lpContext, lpPath, PRFLR.ERR_INVALID_LINK);
            return null;
        }
        // Each association with a negative type other than those equal to -2 or -7 is logged as an
        // error, but the link is still created and registered below.
        for(LinkPart association : path.getAssociations())
        {
            if(association.getAssociationType() < 0 && !association.equals((short) -2) && !association.equals((short) -7))
            {
                handleError(linkElement, lpContext, lpPath, PRFLR.ERR_INVALID_LINK);
            }
        }
        // A link goes into its group when one is given, otherwise directly into the entity, never
        // both.
        MIRProfileLink link = new MIRProfileLink(path, pre, group, lpEntities);
        link.setType(lpType);
        if(group != null)
        {
            group.addLink(link);
        }
        else
        {
            pre.addLink(link);
        }
        link.setName(linkName);

        // Associate any applicable attribute.
        String orderBy = linkElement.getAttribute("orderBy");
        // An orderBy starting with "@" is resolved against the link's destination type, anything
        // else against the owning entity's type; after a failed parse the error is logged and null
        // is still stored as the order.
        if(orderBy != null && orderBy.length() != 0)
        {
            AttributeIdentifier identifier = null;
            if(orderBy.startsWith("@"))
            {
                identifier = Parser.parseAttribute(link.getLinkIdentifier().destinationElementType(), orderBy);
            }
            else
            {
                identifier = Parser.parseAttribute(pre.getElementType(), orderBy);
            }
            if(identifier == null)
            {
                handleError(linkElement, lpContext, orderBy, PRFLR.ERR_INVALID_PATH_ON_ATTRIBUTE);
            }
            link.setOrderBy(identifier);
        }
        return link;
    }

    private HashSet<MIRMetaLink> getMIRLinks(MIRProfileEntity pre, String entities, boolean aggregation)
    {
        // Collects metamodel links from the entity's class that fit the requested kind and reach
        // every named target entity.
        HashSet<MIRMetaLink> result = new HashSet<MIRMetaLink>();

        short entityElementType = pre.getElementType();

        MIRMetaClass entityClass = null;

        HashSet<Short> types = new HashSet<Short>();
        // Target names are separated by semicolons; names with no loaded entity, including the
        // empty string from a missing attribute, are ignored, so with no known names every link of
        // the right kind matches.
        String [] entitiesStr = entities.split(";");
        for(String entityStr : entitiesStr)
        {
            MIRProfileEntity profileEntity = getProfileEntity(entityStr);
            if(profileEntity != null)
            {
                types.add(profileEntity.getElementType());
            }
        }

        entityClass = MIRMetaClass.getByElementType(entityElementType);

        for(byte i = 0; i < entityClass.getLinkCount(); i++)
        {
        	// With aggregation only links of type 3 qualify; without it, links of any type except
        	// 2 and 3 qualify, and type 2 is excluded in both cases.
        	MIRMetaLink candidateLink = entityClass.getLink(i);

            // Links of type 2 never qualify; links of type 3 qualify only for aggregations.
            if(candidateLink.getType() != 2 && (candidateLink.getType() != 3 || aggregation)
                    && (candidateLink.getType() == 3 || !aggregation))
            {
                boolean match = true;
                for(Short childType : types)
                {
                    // The link's destination class must be a superclass of each target type; one
                    // failure rejects the link even if the other targets fit.
                    if(!candidateLink.getDestinationMetaClass().isSuperClassOf(childType))
                    {
                        match = false;
                    }
                }
                if(match)
                {
                    result.add(candidateLink);
                }
            }
        }
        return result;
    }

    /**
     * One element type per registered entity in comparator order, so a type appears once for each
     * entity that has it.
     */
    public short[] getAllObjectTypes()
    {
        MIRProfileEntity[] profileEntities = getProfileEntities();
        if(profileEntities == null)
            return null;
        short[] objectTypes = new short[profileEntities.length];
        for(int i = 0; i < profileEntities.length; i++)
        {
            objectTypes[i] = profileEntities[i].getElementType();
        }

        return objectTypes;
    }
    public MIRProfileEntity[] getProfileEntities(short classId)
    {
        MIRProfileEntity[] retVal = null;
        // Null when nothing is registered, but an empty array when entities exist and none has
        // this type; classId must lie in 0 to 349, the size of the type list.
        if (entities == null || entities.isEmpty())
        {
            // No entities defined.
            retVal = null;
        }
        else
        {
        	TreeSet<MIRProfileEntity> classEntities = sortedEntitiesByType.get(classId);
            if (classEntities != null)
            {
                int size = classEntities.size();
                retVal = new MIRProfileEntity[size];
                MIRProfileEntity defaultProfileEntity = null;
                size=0;
                // The first entity without a condition is placed last.
                for (MIRProfileEntity entity : classEntities)
                {
                    // Example: sorted entities A without a condition, B with one, C without one
                    // give B, C, A, because only the first unconditional entity is held back for
                    // the end.
                    if(entity.getCondition() != null || defaultProfileEntity != null)
                    {
                        retVal[size++] = entity;
                    }
                    else
                    {
                        defaultProfileEntity = entity;
                    }
                }
                if(defaultProfileEntity != null)
                {
                    retVal[size++] = defaultProfileEntity;
                }
            }
            else
            {
                retVal = new MIRProfileEntity[0];
            }
        }
        return retVal;
    }

    /** Gets the profile attribute(s) applicable to a specified type of object.
     * @param profileEntityType the unique metaclass identifier of the object's type.
     * @param includeConditionalRules
     * @return the list of attributes for the object's type as specified by the profile.
     */
    public AttributeIdentifier[] getAttributes(short profileEntityType, boolean includeConditionalRules)
    {
        // Looks up the ordered entities of the type and delegates, so an unknown type with no
        // entities registered returns null.
        return getAttributes(getProfileEntities(profileEntityType), includeConditionalRules);
    }

    /** Gets the profile attribute(s) applicable to a set of objects.
     * @param profileEntities objects' types as defined by the profile.
     * @param includeConditionalRules
     * @return the list of attributes for the object's type as specified by the profile.
     */
    public AttributeIdentifier[] getAttributes(MIRProfileEntity[] profileEntities, boolean includeConditionalRules)
    {
        if(profileEntities == null)
        {
            return null;
        }


        HashSet<AttributeIdentifier> result = new HashSet<AttributeIdentifier>();
        for(MIRProfileEntity tempEntity : profileEntities)
        {
            // The flag selects between the entity's getAttributes and getConditionAttributes
            // results; the HashSet merges attributes shared by several entities.
            AttributeIdentifier[] tempAttributes = includeConditionalRules ? tempEntity.getAttributes() : tempEntity.getConditionAttributes();
            if(tempAttributes != null)
            {
                result.addAll(Arrays.asList(tempAttributes));
            }
            // The property named "Name" is always added unless its identifier equals the short
            // value 174, so it may appear even when the selected list leaves it out.
            AttributeIdentifier nameAttribute = tempEntity.getAttributeByName("Name");
            if(nameAttribute != null && !nameAttribute.equals( (short) 174 ))
            {
                result.add(nameAttribute);
            }
        }
        return result.toArray(new AttributeIdentifier[result.size()]);
    }

    protected void handleException(Exception exc, URL url)
    {
        // Any exception marks the profile erroneous; SAX parse errors are logged with their line
        // and column, and the file is named only when the URL is known.
        isErrorsInProfile = true;
        if(exc instanceof org.xml.sax.SAXParseException)
        {
            org.xml.sax.SAXParseException spe = (org.xml.sax.SAXParseException)exc;
            if(url != null)
            {
                PRFLR.ERR_SAX_PARSER_FILE.log(spe.getLineNumber(), spe.getColumnNumber(), spe.getMessage(), url.toString());
            }
            else
            {
                PRFLR.ERR_SAX_PARSER.log(spe.getLineNumber(), spe.getColumnNumber(), spe.getMessage());
            }
        }
        else
        {
            PRFLR.ERR_IN_PROFILE.log(MIRLogger.getLogger(), exc, getName(), exc.getMessage());
        }
    }

    protected void handleWarning(String warningMessage)
    {
        isWarningsInProfile = true;
        PRFLR.WARN_IN_PROFILE.log(MIRLogger.getLogger(), getName(), warningMessage);
    }
    /**
     * The element argument is not used; the message template is filled with the attribute name
     * first, then the context.
     */
    protected void handleWarning(org.w3c.dom.Element elem, String lpContext, String lpLink, PRFLR.MessageInstance_String_String message)
    {
        isWarningsInProfile = true;
        String seLink = message.toString(lpLink, lpContext);
        PRFLR.WARN_IN_PROFILE.log(MIRLogger.getLogger(), getName(), seLink);
    }

    protected void handleError(String errorMessage)
    {
        isErrorsInProfile = true;
        PRFLR.ERR_IN_PROFILE.log(MIRLogger.getLogger(), getName(), errorMessage);
    }

    /**
     * As with the warning overload, the element is not used and the template receives the
     * attribute before the message text.
     */
    protected void handleError(org.w3c.dom.Element elem, String message, String attribute, PRFLR.MessageInstance_String_String error)
    {
        isErrorsInProfile = true;
        String diagnostic = error.toString(attribute, message);
        PRFLR.ERR_IN_PROFILE.log(MIRLogger.getLogger(), getName(), diagnostic);
    }

    public void addProfileEntity(MIRProfileEntity entity)
    {
        // Both structures are created on demand so that profiles built with the no-argument
        // constructor can be filled through this method alone.
        if(entities == null)
            entities  = new HashMap<String, MIRProfileEntity>();

        if(sortedEntitiesByType == null)
        {
            sortedEntitiesByType  = new ArrayList<TreeSet<MIRProfileEntity>>(350);
            for (int i = 0; i < 350; i++)
            {
                sortedEntitiesByType.add(null);
            }
        }

        // An entity whose name, ignoring case, is already registered is skipped without any
        // message; names are stored lower-cased, which is what makes getProfileEntity
        // case-insensitive.
        if(getProfileEntity(entity.getName()) == null)
        {
        	entities.put(entity.getName().toLowerCase(), entity);

            MIRProfileEntity profileEntity = idToEntity.get(entity.getId());
            // The first entity for an id keeps the slot unless it has a condition; for example a
            // conditional entity with id 5 followed by an unconditional one with id 5 leaves the
            // unconditional one in the map.
            if(profileEntity == null || profileEntity.getCondition() != null)
            {
                idToEntity.put(entity.getId(), entity);
            }

            // The element type indexes the pre-sized list directly, so it must lie between 0 and
            // 349.
            TreeSet<MIRProfileEntity> classEntities = sortedEntitiesByType.get((int) entity.getElementType());
            if(classEntities == null)
            {
                classEntities = new TreeSet<MIRProfileEntity>(MIRProfileEntity.getComparator());
                sortedEntitiesByType.set(entity.getElementType(), classEntities);
            }
            classEntities.add(entity);
        }
    }

    public boolean isErrorsInProfile()
    {
        return isErrorsInProfile;
    }

    /**
     * Writes an XML declaration, a Profile root and one Entity element per entity in comparator
     * order; any exception is printed to standard error rather than thrown, and the file stream is
     * closed in every case.
     */
    public void printProfile(File profile)
    {
        PrintStream ps = null;
        try
        {
            ps = new PrintStream(new FileOutputStream(profile));
            ps.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
            ps.println("<Profile xsi:noNamespaceSchemaLocation=\"profile.xsd\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
            for(MIRProfileEntity pre : getProfileEntities())
            {
                printProfileEntity(ps, pre);
            }
            ps.println("</Profile>");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(ps != null)
            {
                ps.close();
            }
        }
    }

    public static void printProfileEntity(PrintStream ps, MIRProfileEntity pre)
    {
        // Values are written as they are, without XML escaping; condition and icon attributes
        // appear only when set.
        ps.print("\t<Entity name=\"" + pre.getName() + "\" id=\"" + pre.getId() + "\" class=\"" + MIRElementType.getName(pre.getElementType()) + "\"");
        if(pre.getCondition() != null)
        {
            ps.print(" condition=\"" + pre.getCondition().toMPath() + "\"");
        }
        if(pre.getIcon() != null)
        {
            ps.print(" icon=\"" + pre.getIcon() + "\"");
        }
        ps.println(">");
        MIRProfileProperty[] properties = pre.getProfileAttributes();
        if(properties != null)
        {
            for(MIRProfileProperty pra : properties)
            {
                printProfileProperty(ps, pra);
            }
        }
        MIRProfileLink[] links = pre.getProfileLinks();
        if(links != null)
        {
            for(MIRProfileLink prl : links)
            {
                // The indentation depth is 2 for links directly under an entity and 3 for links
                // inside a group.
                printProfileLink(ps, prl, 2);
            }
        }
        MIRProfileGroup[] groups = pre.getProfileGroups();
        if(groups != null)
        {
            for(MIRProfileGroup pg : groups)
            {
                printProfileGroup(ps, pg);
            }
        }
        ps.println("\t</Entity>");
    }

    private static void printProfileGroup(PrintStream ps, MIRProfileGroup pre)
    {
        String icon = pre.getIcon();
        // The icon attribute is written only when non-empty, so an empty icon read from the file
        // is not written back.
        if( icon != null && icon.length() > 0 )
        {
            ps.println("\t\t<Group name=\"" + pre.getName() + "\" icon=\"" + icon + "\">");
        }
        else
        {
            ps.println("\t\t<Group name=\"" + pre.getName() + "\">");
        }

        MIRProfileLink[] links = pre.getProfileLinks();
        if(links != null)
        {
            for(MIRProfileLink prl : links)
            {
                printProfileLink(ps, prl, 3);
            }
        }
        ps.println("\t\t</Group>");
    }

    private static void printProfileProperty(PrintStream ps, MIRProfileProperty pra)
    {
        ps.println("\t\t<Property name=\"" + pra.getName() + "\" path=\"" + pra.getAttributeIdentifier().toMPath() + "\"/>");
    }

    private static void printProfileLink(PrintStream ps, MIRProfileLink prl, int tabs)
    {
        String linkName = "";
        if(prl.getName() != null)
        {
            linkName = " name=\"" + prl.getName() + "\"";
        }
        String orderBy = "";
        if(prl.getOrderBy() != null)
        {
            orderBy = " orderBy=\"" + prl.getOrderBy().toMPath() + "\"";
        }

        String entityNames = "";
        MIRProfileEntity [] childrenEntities = prl.getChildren();
        // A link with no child entities is not written at all, and the entities attribute is
        // filled only for child-type links, each name followed by a semicolon, for example
        // "Column;Key;".
        if(childrenEntities != null && childrenEntities.length > 0)
        {
            if (prl.isChildLinkType())
            {
                for(MIRProfileEntity entity : childrenEntities)
                {
                    entityNames += entity.getName() +";";
                }
            }


            for(int i = 0; i< tabs; i++)
            {
                ps.print("\t");
            }
            ps.println("<Link path=\"" + prl.getLinkIdentifier().toMPath() + "\"" + linkName +
                    (entityNames.isEmpty() ? "" : " entities=\"" + entityNames + "\"" ) + orderBy +  " isAggregation=\""+ (prl.getType() == 3 ? "true" : "false") + "\"/>");
        }
    }

    /** Generates a list of attribute names corresponding to a specified attribute identifier.
     * Often, more than one attribute named in the profile have the same mapping.  For example,
     * a file and an executable within the same model might share a common attribute "File Name."
     * This method locates all such named attributes and returns them in a string list.
     * @param path identifies the attribute of interest.
     * @return list of strings containing the names of the attribute(s) that use the indicated identifier.
     */
    public HashSet<String> getProfilePropertyNames(AttributeIdentifier path)
    {
    	HashSet<String> names = new HashSet<String>();

        // Each entity holds at most one property per path, as loadProfileAttribute rejects
        // duplicates, so the set gains at most one name per entity and identical names collapse.
        for(MIRProfileEntity pre : entities.values())
        {
        	MIRProfileProperty pra = pre.getProfileAttribute(path);
            if(pra != null)
            {
                names.add(pra.getName());
            }
        }
        return names;
    }

    /** Accesses an MIRProfileEntity by its name, ignoring case.
     *
     * @param entityName is the name of the entity.
     * @return The entity identified by the specified name, or null if an entity of that name cannot be found.
     */
    public MIRProfileEntity getProfileEntity(String entityName)
    {
        // Requires that loading or addProfileEntity has created the map; the name is lower-cased
        // to match the keys stored by addProfileEntity.
        return entities.get(entityName.toLowerCase());
    }

    public MIRProfileEntity getProfileEntityById(int id)
    {
        // Returns the entity chosen by addProfileEntity's rule for shared ids, or null when no
        // registered entity has this id.
        return idToEntity.get(id);
    }

    /**
     * Null unless this is a custom profile whose profileModel names a loaded entity.
     */
    public MIRProfileEntity getRootProfileEntity()
    {
        return rootProfileEntity;
    }

    public boolean hasSearchGroup()
    {
        // Stops at the first entity with a non-empty search group; entities loaded from a file
        // without the attribute carry an empty string, which does not count.
        for(MIRProfileEntity entity : entities.values())
        {
            if(entity.getSearchGroup() != null && !entity.getSearchGroup().isEmpty())
            {
                return true;
            }
        }
        return false;
    }
}
