/*
 * Maps model objects from a DataProvider onto the entities, groups and links of XML profiles, and
 * turns them into ProfiledObject and ProfiledAttribute results with display names, icons,
 * positions and attribute values. A static name-keyed map of loaded profiles and one lazily
 * created auto profile are shared by every instance, so profiles must be loaded before instance
 * methods run. Each instance method resolves a profile by name through getProfile, fetches object
 * details from the data provider, and picks the matching entity with getProfileEntity. list walks
 * down through groups and links, while getObjectPath and getParent walk up through listParents and
 * may switch profile when leaving a top-level model.
 */
package MITI.sdk.profiles.impl;

import MITI.MIRException;
import MITI.bridges.profiles.ProfileIds;
import MITI.messages.MIRProfiler.PRFLR;
import MITI.sdk.MIR_Object;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.SimpleAttributeComparator;
import MITI.sdk.profiles.SimpleLinkComparator;
import MITI.sdk.util.MIRSdkUtil;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.ProfiledObjectDefinition;
import MITI.util.ArrayUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;
import java.util.TreeMap;
import java.util.TreeSet;

public class MIRProfiler {
  /**
   * Shared by all instances; keyed by profile name, so getProfileNames comes out sorted and a
   * later profile with the same name replaces the earlier one.
   */
  private static TreeMap<String, MIRProfile> profiles = new TreeMap<String, MIRProfile>();
  /**
   * getObjectName compares an entity's "Name" attribute with this one; when they are equal the
   * object's own name is used instead of an attribute lookup.
   */
  private static AttributeIdentifier DEFAULT_NAME_ATTRIBUTE = new AttributeIdentifier((short) 174);
  
  /**
   * Stays null until loadAutoProfile runs; while null, getProfileId and existsProfile consult only
   * the registered profiles.
   */
  private static MIRAutoProfile autoProfile = null;
  
  /**
   * The first call's root wins: later calls return the same instance and ignore their argument.
   * loadProfile calls this with null, so if a profile is loaded before any explicit call, the auto
   * profile is built with a null root.
   */
  public static MIRAutoProfile loadAutoProfile(File root) {
    if (autoProfile != null)
      return autoProfile;
    
    autoProfile = new MIRAutoProfile(root);
    
    return autoProfile;
  }
  
  /**
   * Recursive walk: a directory named "include" (any case) is skipped together with its whole
   * subtree, and every regular file ending in ".xml" is loaded. A null result from listFiles is
   * treated as an empty directory.
   */
  public static void loadProfiles(File root) throws MIRException {
    if (root.isDirectory()) {
      if (root.getName().toLowerCase().equals("include"))
        return;
      
      File[] files = root.listFiles();
      if (files != null) {
        for (File file: files) {
          loadProfiles( file);
        }
      }
    } else if (root.isFile() && root.getName().toLowerCase().endsWith(".xml")) {
      loadProfile(root);
    }
  }
  
  /**
   * A MalformedURLException is swallowed and gives null, the same result as a null path.
   */
  public static MIRProfile loadProfile(File path) throws MIRException {
    if (path == null)
      return null;
    
    try {
      return loadProfile(path.toURI().toURL());
    } catch (MalformedURLException x) {
    }
    
    return null;
  }
  
  /**
   * The auto profile is created before parsing. The parsed profile is returned even when it has
   * errors, but only error-free profiles are registered, so callers must check isErrorsInProfile
   * themselves.
   */
  public static MIRProfile loadProfile(URL path) throws MIRException {
    if (path == null)
      return null;
    
    loadAutoProfile(null);
    
    MIRProfile profile = new MIRProfile(path);
    if (!profile.isErrorsInProfile) {
      profiles.put(profile.getName(), profile);
    }
    
    return profile;
  }
  
  /**
   * Lookup order is registered profiles, then the auto profile, which may throw MIRException for a
   * name it does not know; only when no auto profile exists does it fall back to
   * ProfileIds.META_INTEGRATION.
   */
  public static int getProfileId(String profileName) throws MIRException {
    MIRProfile profile = profiles.get(profileName);
    if (profile != null) {
      return profile.getProfileId();
    }
    
    if (autoProfile != null) {
      return autoProfile.getProfileId(profileName);
    }
    
    return ProfileIds.META_INTEGRATION;
  }
  
  /**
   * Only registered, error-free profiles appear here, not names known only to the auto profile.
   */
  public static String[] getProfileNames() {
    return profiles.keySet().toArray(new String[profiles.size()]);
  }
  
  /**
   * An unknown name silently falls back to the "Meta Integration" profile, and an exception is
   * thrown only if that one is missing too. A profile without a path is logged to stderr and gives
   * null, which is why every caller checks for null.
   */
  public static MIRProfile getProfile(String profileName) {
    MIRProfile profile = profiles.get(profileName);
    
    if (profile == null)
      profile = profiles.get("Meta Integration");
    
    if (profile == null)
      throw new IllegalStateException("Cannot find profile. Installation is corrupted.");
    if (profile.getPath() == null) {
      System.err.println("Failed to load profile " + profileName);
      return null;
    }
    
    return profile;
  }
  
  /**
   * The auto profile reports an unknown name by throwing MIRException, so a successful
   * getProfileId call serves as the existence test.
   */
  public static boolean existsProfile(String profileName) {
    if (profiles.containsKey(profileName))
      return true;
    
    if (autoProfile != null) {
      try {
        autoProfile.getProfileId(profileName);
        return true;
      } catch (MIRException x) {        
      }
    }
    
    return false;
  }
  
  /**
   * A non-zero metamodel id that matches a loaded profile wins. Otherwise the auto profile maps
   * metamodelName to a profile name, which getProfile(String) resolves with its own "Meta
   * Integration" fallback; the constant is returned directly when no auto profile exists.
   */
  public static String getAutoProfileName(int metamodelId, String metamodelName) {
    if (metamodelId != 0) {
      MIRProfile profile = getProfile(metamodelId);
      if (profile != null) {
        return profile.getName();
      }
    }
    
    if (MIRProfiler.autoProfile == null)
      return "Meta Integration";
    
    MIRProfile profile = getProfile(MIRProfiler.autoProfile.getProfileName(metamodelName));
    if (profile != null) {
      return profile.getName();
    }
    
    return "Meta Integration";
  }
  
  /**
   * Instances hold only the data provider; all profile state is static.
   */
  public MIRProfiler(DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }
  
  /**
   * Returns null unless exactly one object was profiled; for example, when the object's type has
   * no entity in the profile the map is empty and the result is null.
   */
  public ProfiledAttribute[] get(ObjectDefinition object, String profileName) throws MIRException {
    Map<ProfiledObject, ProfiledAttribute[]> attributes = get(new ObjectDefinition[] {object}, profileName, true);
    if (attributes == null || attributes.size() != 1)
      return null;
    return attributes.values().iterator().next();
  }
  
  /**
   * With withAttributes false the attribute set stays empty, so every value in the returned map is
   * null and only the keys carry information.
   */
  public Map<ProfiledObject, ProfiledAttribute[]> shallowGet(ObjectDefinition[] objects, String profileName) throws MIRException {
    return get(objects, profileName, false);
  }
  
  public Map<ProfiledObject, ProfiledAttribute[]> get(ObjectDefinition[] objects, String profileName) throws MIRException {
    return get(objects, profileName, true);
  }
  
  /**
   * Uses the shallow path because only the map key is needed.
   */
  public ProfiledObject getObject(ObjectDefinition object, String profileName) throws MIRException {
    if (object == null)
      return null;
    
    Map<ProfiledObject, ProfiledAttribute[]> attributes = get(new ObjectDefinition[] {object}, profileName, false);
    if (attributes == null || attributes.size() != 1)
      return null;
    return attributes.keySet().iterator().next();
  }
  
  /**
   * Objects tagged with a group name list that group's members; any other object lists its
   * entity's non-empty groups and its linked children.
   */
  public Set<ProfiledObject> list(ObjectDefinition object, String profileName) throws MIRException {
    String groupName = getGroupName(object);
    if (groupName != null) 
      return listGroup(object, groupName, profileName, false);
    
    return listEntity(object, profileName);
  }
  
  private String getGroupName(ObjectDefinition object) {
    if (object instanceof ProfiledObjectDefinition)
      return ((ProfiledObjectDefinition)object).getGroupName();
    return null;
  }
  
  /**
   * With exists true, listLinks stops after the first member found, which listEntity uses only to
   * test whether a group is non-empty. getProfileEntityByObjId also overwrites object's name as a
   * side effect.
   */
  private Set<ProfiledObject> listGroup(ObjectDefinition object, String groupName, String profileName, boolean exists) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null) 
      return null;
    
    MIRProfileEntity entity = getProfileEntityByObjId(profile, object);
    if (entity == null)
      return null;
    
    HashMap<?, ?> groups = entity.getGroups();
    if (groups == null)
      return null;
    
    MIRProfileGroup group = (MIRProfileGroup) groups.get(groupName);
    if (group == null)
      return null;
    
    Set<ProfiledObject> list = new TreeSet<ProfiledObject>(new SimpleLinkComparator());
    
    ObjectDefinition parent = new ObjectDefinition(object);
    
    MIRProfileLink[] links = group.getProfileLinks();
    if (links != null) {
      listLinks(parent, profile, links, list, exists);
    }
    
    return list;
  }
  
  /**
   * The path target defaults to the root that the data provider reports for source.
   */
  public ProfiledObject[] getObjectPath(ObjectDefinition source, String profileName) throws MIRException {
    ObjectIdentifier target = dataProvider.getRoot(source);
    return getObjectPath(source, target, profileName);
  }
  
  /**
   * Works on new definitions so that the names set during entity lookup land on them and not on
   * the caller's objects.
   */
  public ProfiledObject[] getObjectPath(ObjectDefinition source, ObjectIdentifier target, String profileName) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null)
      return null;
    
    ProfiledObjectDefinition objDef = source instanceof ProfiledObjectDefinition
        ? new ProfiledObjectDefinition((ProfiledObjectDefinition) source)
        : new ProfiledObjectDefinition(source);

    ProfiledObjectDefinition targetDef = new ProfiledObjectDefinition(target, dataProvider.getObjectType(target));
    
    Stack<ProfiledObject> stack = new Stack<ProfiledObject>();
    // computeParentPath appends source first and each ancestor after it, so the top of the stack
    // is the last object reached and must be the target.
    if (!computeParentPath(objDef, targetDef, profile, stack))
      return null;
    
    if (!target.equals(stack.peek().getObjectDefinition()))
      return null;
    
    // Popping reverses the order: for source C under B under target A, the stack [C, B, A] becomes
    // the path [A, B, C].
    int sz = stack.size();
    ProfiledObject[] path = new ProfiledObject[sz];
    
    for (int i = 0; i < sz; i++)
      path[i] = stack.pop();
    return path;
  }

  /**
   * First creates one entry per profile property holding its default value, position, display name
   * and read-only flag, then overlays the actual values. System UDPs are dropped, unconfigured
   * non-UDP values are dropped, and unconfigured UDPs are added as they are. Returns null when
   * nothing was collected.
   */
  public static ProfiledAttribute[] buildProfiledAttributes(MIRProfileEntity pe, AttributeValue[] avs) {
    if (pe == null || avs == null)
      return null;

    Set<ProfiledAttribute> set = new TreeSet<ProfiledAttribute>(new SimpleAttributeComparator());

    Map<String, ProfiledAttribute> map = new TreeMap<String, ProfiledAttribute>();

    MIRProfileProperty[] pps = pe.getProfileAttributes();
    if (pps != null) {
      for (MIRProfileProperty pp: pps) {
        ProfiledAttribute attribute = new ProfiledAttribute(new AttributeValue(pp.getAttributeIdentifier(),
            pp.getDefaultValue()));
        attribute.setProfilePosition(pp.getPosition());
        attribute.setDisplayName(pp.getName());
        attribute.setReadOnly(pp.getAttributeIdentifier()._isReadOnly());
        set.add(attribute);

        // Keyed by property name so the value loop can find the placeholder created for that
        // property; two properties with the same name leave only the later one in the map.
        map.put(pp.getName(), attribute);
      }
    }

    for (AttributeValue av: avs) {
      // ignore system UDPs
      if (av._isSystemUdp())
        continue;

      MIRProfileProperty pp = pe.getProfileAttribute(av);
      ProfiledAttribute attribute = null;

      // Skip attributes that are neither configured in the profile nor UDPs
      if (pp == null && !av._isUdp())
        continue;
      
      if (pp != null) {
        // The value replaces the default on the same object that is already in the set, so no
        // second entry is created.
        attribute = map.get(pp.getName());
        attribute.setAttributeValue(av);
      } else {
        attribute = new ProfiledAttribute(av);
        set.add(attribute);
      }

      // Read-only flag taken from the value for simple (non-link) attributes
      if (MIR_Object.isInstanceOf(pe.getElementType(), (short) 58) && av.getLink() == null) {
        attribute.setReadOnly(av._isReadOnly());
      }
    } // for attributes

    if (set.size() == 0)
      return null;
    
    return set.toArray(new ProfiledAttribute[set.size()]);
  }
  
  private DataProvider dataProvider = null;
  
  /**
   * Appends the ProfiledObject for source, then recurses into its parents until it reaches the
   * target. Returns false when there is no entity, the group is unknown, there are no parents, or
   * no branch reaches the target. With a single parent it recurses straight into path; with
   * several it tries each into a scratch list and appends only the first successful branch, so
   * failed branches add nothing beyond source's own entry.
   */
  private boolean computeParentPath(ProfiledObjectDefinition source, ProfiledObjectDefinition target, MIRProfile profile, List<ProfiledObject> path) throws MIRException {
    MIRProfileEntity entity = getProfileEntityByObjId(profile, source);
    if (entity == null)
      return false;
    
    String groupName;
    ProfiledObject parentPO = null;
    
    groupName = getGroupName(source); 
    if (groupName != null) {
      MIRProfileGroup group = entity.getGroups() == null ? null : (MIRProfileGroup) entity.getGroups().get(groupName);
      if (group == null)
        return false;
      
      parentPO = buildGroupProfiledObject(source, group);
    } else {
      parentPO = buildProfiledObject(source, entity, null);
    }
    
    path.add(parentPO);
    
    // Checked after adding, so the target itself ends the path.
    if (target.equals(source))
      return true;
    
    List<ProfiledObjectDefinition> parents = listParents(source, target, entity, profile);
    
    if (parents == null || parents.size() == 0)
      return false;
    
    if (parents.size() == 1) {
      ProfiledObjectDefinition parent = parents.get(0);
      
      // When stepping up from a top-level model other than type 286, the walk switches to the
      // parent's auto profile unless the current profile is the Meta Integration one.
      if (MIRSdkUtil.isTopLevelModelType(source.getObjectType()) && source.getObjectType() != 286 && !MIRAutoProfile.isMetaIntegrationProfile(profile.getName())) {      
        profile = getProfile(dataProvider.getAutoProfile(parent));
      }
      return computeParentPath(parent, target, profile, path);
    }
    
    for (ProfiledObjectDefinition parent: parents) {
      List<ProfiledObject> seg = new ArrayList<ProfiledObject>();
      if (computeParentPath(parent, target, profile, seg)) {
        path.addAll(seg);
        return true;
      }
    }
    
    return false;
  }
  
  /**
   * Handles three cases: a group-tagged source yields its owner without the group name; a
   * top-level model yields the content object from the provider, or null if there is none; any
   * other object yields the objects linked through the entity's links that pass the parent-link
   * checks. An empty provider result gives an empty list, not null.
   */
  private List<ProfiledObjectDefinition> listParents(ProfiledObjectDefinition source, ProfiledObjectDefinition target, MIRProfileEntity entity, MIRProfile profile) throws MIRException {
    List<ProfiledObjectDefinition> list = new ArrayList<ProfiledObjectDefinition>();
    // Special case for group
    if (this.getGroupName(source) != null) {
      ProfiledObjectDefinition parent = new ProfiledObjectDefinition(source);
      parent.setGroupName(null);
      
      list.add(parent);
      return list;
    }
    
    // Top-level models resolve their parent through the internal content
    if (MIRSdkUtil.isTopLevelModelType(source.getObjectType())) {
      ObjectIdentifier contentObjId = dataProvider.getInternalContentId(source, target);
      if (contentObjId == null)
        return null;
      
      // Fetched with no extra attributes, so the parent carries only its identity and basic
      // fields.
      list.add(new ProfiledObjectDefinition(dataProvider.get(contentObjId, new AttributeIdentifier[0])));
      
      return list;
    }
    
    LinkedObject[] parents = dataProvider.list(source, entity.getLinks(true), entity.getListAttributes(false, true));
    if (parents == null)
      return list;
    
    for (LinkedObject lobj: parents) {
      MIRProfileEntity pe = getProfileEntity(profile, lobj.getObject());
      if (pe == null)
        continue;
      
      MIRProfileLink link = entity.getParentProfileLink(lobj.getLinkIdentifier(), pe);
      if (link == null)
        continue;
      
      // A parent link that belongs to a group makes the parent the group pseudo-object, tagged
      // with that group's name.
      if(link.getOwnerGroup() != null) {
        ProfiledObjectDefinition parentGroup = new ProfiledObjectDefinition(lobj.getObject());
        parentGroup.setGroupName(link.getOwnerGroup().getName());
        
        list.add(new ProfiledObjectDefinition(parentGroup));
      } else {
        // Reverse relationship must be child 
        MIRProfileLink revlink = pe.getProfileLink(link.getLinkIdentifier().reverseLink(), entity);
        if (revlink != null && revlink.isChildLinkType())
          list.add(new ProfiledObjectDefinition(lobj.getObject()));
      }
    }
    
    return list;
  }
    
  /**
   * For each object it skips group pseudo-objects and types without entities, fetches the object
   * with the attributes of all candidate entities, picks the entity and builds the ProfiledObject.
   * The TreeMap uses ProfiledObject's natural ordering, so objects that compare equal collapse
   * into one entry.
   */
  private Map<ProfiledObject, ProfiledAttribute[]> get(ObjectDefinition[] objects, String profileName, boolean withAttributes) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null)
      return null;
    
    Map<ProfiledObject, ProfiledAttribute[]> set = new TreeMap<ProfiledObject, ProfiledAttribute[]>();
    
    for (ObjectDefinition objDef: objects) {
      if (getGroupName(objDef) != null)
        continue;
        
      MIRProfileEntity[] entities = profile.getProfileEntities(objDef.getObjectType());
      if (entities == null || entities.length == 0) 
        continue;
      
      // The attributes of every candidate entity are fetched because getProfileEntity evaluates
      // entity conditions against these values.
      AttributeIdentifier[] attributes = profile.getAttributes(entities, false);
      
      ObjectDefinition detailed = dataProvider.get(objDef, attributes);
      if (detailed == null)
        continue;
      
      MIRProfileEntity entity = getProfileEntity(profile, detailed);
      if (entity == null)
        continue;
      
      ProfiledObject po = buildProfiledObject(detailed, entity, null);
      
      if (po != null) {
        ProfiledAttribute[] patts = null;
        
        Set<ProfiledAttribute> attset = new TreeSet<ProfiledAttribute>(new SimpleAttributeComparator());
        Map<String, ProfiledAttribute> name2att = new TreeMap<String, ProfiledAttribute>();

        MIRProfileProperty[] pps = entity.getProfileAttributes();
        if (withAttributes && pps != null) {          
          for (MIRProfileProperty pp: pps) {
            ProfiledAttribute attribute = new ProfiledAttribute(new AttributeValue(pp.getAttributeIdentifier(),
                pp.getDefaultValue()));
            attribute.setProfilePosition(pp.getPosition());
            attribute.setDisplayName(pp.getName());
            attribute.setReadOnly(pp.getAttributeIdentifier()._isReadOnly());

            // Each property value is read separately from the provider using the original
            // definition rather than taken from detailed.
            AttributeValue av = dataProvider.getAttributeValue(objDef, pp.getAttributeIdentifier());
            if (av != null) {
              attribute.setValue(av.getValue());
            }

            attset.add(attribute);
            name2att.put(pp.getName(), attribute);
          }

          // Adjust non configured UDPs
          AttributeValue[] avs = detailed.getAttributes();
          for (AttributeValue av: avs) {
            if (!av._isUdp())
              continue;

            MIRProfileProperty pp = entity.getProfileAttribute(av);
            if (pp == null) {
              ProfiledAttribute attribute = new ProfiledAttribute(av);
              attset.add(attribute);
            }
          }
        } // if attributes required
        
        if (attset.size() > 0) {
          patts = attset.toArray(new ProfiledAttribute[attset.size()]);
        }
        
        set.put(po, patts);
      }
    }
    
    return set;
  }
  
  /**
   * Groups come first, each added as a pseudo-object only when listGroup finds at least one
   * member; linked children follow. Both go into one set ordered by SimpleLinkComparator.
   */
  private Set<ProfiledObject> listEntity(ObjectDefinition objDef, String profileName) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null)
      return null;

    MIRProfileEntity entity = getProfileEntityByObjId(profile, objDef);
    if (entity == null) 
      return null;
      
    Set<ProfiledObject> set = new TreeSet<ProfiledObject>(new SimpleLinkComparator());
      
    // Groups
    HashMap<?, ?> groups = entity.getGroups();
    if (groups != null) {
      ProfiledObject groupPo;      
      for (Object o: groups.values()) {
        MIRProfileGroup group = (MIRProfileGroup) o;
        
        Set<ProfiledObject> subSet = this.listGroup(objDef, group.getName(), profileName, true);
        if (subSet == null || subSet.size() <= 0)
          continue;
        
        groupPo = this.buildGroupProfiledObject(objDef, group);
        set.add(groupPo);
      }
    }
      
    // Links
    MIRProfileLink[] links = entity.getProfileLinks();
    if (links != null)
      listLinks(objDef, profile, links, set, false);
    
    return set;
  }
  
  /**
   * Children are listed per link in the link's orderBy order, and their extra attributes are
   * loaded in bulk before entity matching so conditional entities can match. Children whose entity
   * the link does not accept are skipped. With justONe the method returns after the first object
   * is added, across all links.
   */
  private void listLinks(ObjectDefinition objDef, MIRProfile profile, MIRProfileLink[] links, Set<ProfiledObject> set, boolean justONe) throws MIRException {
    for (MIRProfileLink link: links) {
      LinkedObject[] children = dataProvider.list(objDef, link.getLinkIdentifier(), link.getOrderBy());
      
      if (children == null)
        continue;

      // Get extra properties from children
      getExtraProperties(children, profile, link, false);

      for (LinkedObject lobj: children) {
        MIRProfileEntity pe = getProfileEntity(profile, lobj.getObject());
        if (pe == null)
          continue;
        
        if (!link.containsChild(pe))
          continue;
        
        ProfiledObject po = buildProfiledObject(lobj.getObject(), pe, link);
        if (po == null)
          continue;
        
        set.add(po);
        
        if (justONe)
          return;
      }
    }
  }
  
  /**
   * The pseudo-object keeps the owner's identity but takes the group's name as both object name
   * and group name, which is how getGroupName recognises it later; the entity name comes from the
   * group's owner.
   */
  private ProfiledObject buildGroupProfiledObject(ObjectDefinition objDef, MIRProfileGroup group) throws MIRException {
    ProfiledObject po = new ProfiledObject();
    
    ProfiledObjectDefinition profObjDef = new ProfiledObjectDefinition(objDef);
    profObjDef.setObjectName(group.getName());
    profObjDef.setGroupName(group.getName());
    
    po.setObjectDefinition(profObjDef);
    po.setIconName(group.getIcon());
    po.setProfilePosition(group.getPosition());
    po.setEntityName(group.getOwner().getName());
    
    return po;
  }
  
  /**
   * Side effect: when an entity is found, objDef's name is replaced by the name that entity
   * defines, so callers passing their own definitions see them renamed.
   */
  private MIRProfileEntity getProfileEntityByObjId(MIRProfile profile, ObjectDefinition objDef) throws MIRException {
    MIRProfileEntity[] entities = profile.getProfileEntities(objDef.getObjectType());
    if (entities == null || entities.length == 0)
      return null;
    
    AttributeIdentifier[] attributes = profile.getAttributes(entities, false);
    
    ObjectDefinition od = dataProvider.get(objDef, attributes);
    if (od == null)
      return null;
    
    MIRProfileEntity entity = getProfileEntity(profile, od);
    if (entity != null) {
      objDef.setObjectName(getObjectName(entity, od));
    }
    
    return entity;
  }
  
  /**
   * Gathers the attributes of every entity the link may hold, fetches all children in one provider
   * call and merges the fetched values into the listed definitions. It returns early when there
   * are no attributes to fetch. Children that compare equal share one map entry, and the last loop
   * copies the merged attributes to the duplicates that were not stored.
   */
  private void getExtraProperties(LinkedObject[] children, MIRProfile profile, MIRProfileLink link, boolean all) throws MIRException {
    if (children == null)
      return;
    
    TreeMap<ObjectDefinition, ObjectDefinition> objects = new TreeMap<ObjectDefinition, ObjectDefinition>();
    TreeSet<AttributeIdentifier> attset = new TreeSet<AttributeIdentifier>();
    
    MIRProfileEntity[] entities = link.getAllChildren();
    if (entities != null) {
      AttributeIdentifier[] attributes = profile.getAttributes(entities, all);
      if (attributes != null && attributes.length > 0) {
        for (AttributeIdentifier attribute: attributes)
          attset.add(attribute);
        
        for (LinkedObject lobj: children)
          objects.put(lobj.getObject(), lobj.getObject());
      }
    }
    
    if (objects.size() == 0)
      return;
    
    // Merge the loaded attributes into the listed objects
    for (ObjectDefinition detailed: dataProvider.get(objects.values().toArray(new ObjectDefinition[objects.size()]),
        attset.toArray(new AttributeIdentifier[attset.size()]))) {
      // The lookup uses comparator equality, which maps each fetched result back to the listed
      // instance stored in the map.
      ObjectDefinition od = objects.get(detailed);
      if (od != null)
        od._addAttributes(detailed.getAttributes());
    }
    
    for (LinkedObject lobj: children) {
      ObjectDefinition od = lobj.getObject();
      ObjectDefinition merged = objects.get(od);
      if (merged != null && merged != od)
        od.setAttributes(merged.getAttributes());
    }
  }
  
  /**
   * Only entities whose element type equals the object's type exactly and whose condition matches
   * its values are considered. A matching conditional entity wins over an unconditional one, two
   * matching conditional entities throw MIRException, and among unconditional ones the last wins.
   * For entities [A without condition, B with a condition that matches], B is returned.
   */
  private MIRProfileEntity getProfileEntity(MIRProfile profile, ObjectDefinition objDef) throws MIRException {
    MIRProfileEntity[] entities = profile.getProfileEntities(objDef.getObjectType());
    if (entities == null)
      return null;
    
    MIRProfileEntity conditional = null;
    MIRProfileEntity unconditional = null;
    
    short objectType = objDef.getObjectType();
    AttributeValue[] avs = objDef.getAttributes();
    for (MIRProfileEntity pe: entities) {
      if (pe.getElementType() != objectType || !pe.matchCondition(avs))
        continue;
      
      // An entity with a matching condition wins over one without condition
      if (pe.getCondition() != null) {
        if (conditional != null)
          throw new MIRException(PRFLR.MORE_THAN_ONE_ENTITY_MATCHES.getMessage(objDef.toString(),
              ArrayUtil.toString(Arrays.asList(entities))));
        conditional = pe;
      } else {
        unconditional = pe;
      }
    }
    
    return conditional != null ? conditional : unconditional;
  }
    
  public static ProfiledObject buildProfiledObject(ObjectDefinition src, MIRProfileEntity pe, MIRProfileLink link) {
    return buildProfiledObject(new ProfiledObject(), src, pe, link);
  }
  
  /**
   * Copies identity, the entity-defined name, the entity name and the icon, and marks the object
   * empty when its entity has neither links nor groups. Without a link, the link type is set to 3.
   * The data position comes from a non-empty attribute equal to the link's orderBy; if several
   * match, the last one wins.
   */
  private static ProfiledObject buildProfiledObject(ProfiledObject po, ObjectDefinition src, MIRProfileEntity pe, MIRProfileLink link) {
    po.getObjectDefinition().setModelId(src.getModelId());
    po.getObjectDefinition().setObjectId(src.getObjectId());
    po.getObjectDefinition().setObjectName(getObjectName(pe, src));
    po.getObjectDefinition().setObjectType(src.getObjectType());
    po.setEntityName(pe.getName());
    po.setIconName(pe.getIcon());
    
    po.setEmpty(pe.getLinkCount() == 0 && pe.getGroupCount() == 0);
    
    if (link != null) {
      po.setLinkId(link.getLinkIdentifier());
      po.setLinkType(link.getType());
      po.setAssociationDisplayName(link.getName());
      po.setProfilePosition(link.getPosition());
    } else {
      po.setLinkType((byte) 3);
    }
    
    AttributeValue[] avs = src.getAttributes();
    if (avs == null)
      return po;
    
    for (AttributeValue av: avs) {
      String value = av.getValue();
      if (value == null || value.length() == 0)
        continue;
      
      if (link == null || !av.equals(link.getOrderBy()))
        continue;
      
      po.setDataPosition(av);  // Ordering
    }
    
    return po;
  }
  
  /**
   * When the entity's "Name" attribute differs from the default one, its value is read from
   * objDef; the object's own name is used for the default attribute or when no value is found.
   */
  private static String getObjectName(MIRProfileEntity entity, ObjectDefinition objDef) {
    AttributeIdentifier nameAttr = entity.getAttributeByName("Name");
    
    if (!DEFAULT_NAME_ATTRIBUTE.equals(nameAttr)) {
      AttributeValue av = objDef.getAttributeValue(nameAttr);
      if (av != null)
        return av.getValue();
    }
    
    // Default name attribute or no value
    return objDef.getObjectName();
  }
  
  /**
   * Returns the first parent of childDef toward targetDef that resolves to an entity, or null when
   * the child is the target or no parent resolves. A group parent yields the group pseudo-object,
   * or with resolveChild the reloaded owner profiled without its group. A group parent whose group
   * is not found is skipped, and the loop ends at the first non-group parent that has an entity.
   */
  public ProfiledObject getParent(ObjectDefinition childDef, ObjectDefinition targetDef, String profileName, boolean resolveChild) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null) 
      return null;
    
    // The target has no parent
    if (childDef.equals(targetDef))
      return null;
    
    ProfiledObjectDefinition tmpChildDef = childDef instanceof ProfiledObjectDefinition
        ? new ProfiledObjectDefinition((ProfiledObjectDefinition) childDef)
        : new ProfiledObjectDefinition(childDef);

    ProfiledObjectDefinition tmpTargetDef = targetDef instanceof ProfiledObjectDefinition
        ? new ProfiledObjectDefinition((ProfiledObjectDefinition) targetDef)
        : new ProfiledObjectDefinition(targetDef);

    MIRProfileEntity entity = getProfileEntityByObjId(profile, tmpChildDef);
    if (entity == null)
      return null;
    
    List<ProfiledObjectDefinition> parentDefs = listParents(tmpChildDef, tmpTargetDef, entity, profile);
    if (parentDefs == null)
      return null;
    
    for (ProfiledObjectDefinition objDef: parentDefs) {
      // The test uses the original childDef type and profileName, and a profile switched here
      // stays in effect for the remaining parents.
      if (MIRSdkUtil.isTopLevelModelType(childDef.getObjectType()) && childDef.getObjectType() != 286 && !MIRAutoProfile.isMetaIntegrationProfile(profileName)) {
        MIRProfile autoProfile = getProfile(dataProvider.getAutoProfile(objDef));
        if (autoProfile == null)
          continue;
        
        profile = autoProfile;
      }
      
      entity = getProfileEntityByObjId(profile, objDef);
      if (entity == null)
        continue;
      
      ProfiledObject po = null;
      
      String groupName = getGroupName(objDef); 
      if (groupName != null) {
        MIRProfileGroup group = entity.getGroups() == null ? null : (MIRProfileGroup) entity.getGroups().get(groupName);
        if (group == null)
          continue;
        
        po = buildGroupProfiledObject(objDef, group);
      }
      
      if (po != null) {
        if (resolveChild) {
          // Reloads the owner object identified by the pseudo-object, since the pseudo-object
          // carries the group name in place of the object's real name.
          ObjectDefinition fullOD = dataProvider.get(po.getObjectDefinition(), null);
          return buildProfiledObject(fullOD, entity, null);
        }
        
        return po;
      }
      
      return buildProfiledObject(objDef, entity, null);
    }
    
    return null;
  }
  
  public MIRProfileEntity getProfileEntity(String profileName, ProfiledObject po) throws MIRException {
    MIRProfile profile = getProfile(profileName);
    if (profile == null) 
      return null;
    
    // A stored entity name is used directly; otherwise the entity is matched from the object's
    // data, which also renames po's definition.
    if (po.getEntityName() != null)
      return profile.getProfileEntity(po.getEntityName());
    
    return getProfileEntityByObjId(profile, po.getObjectDefinition());
  }
  
  /**
   * Retrieves profile entity for given element type.
   * @param elementType
   * @return matching entity or null, if none found
   */
  public static MIRProfileEntity getProfileEntity(int elementType) {
    // Returns null when no loaded profile has the id that MIRProfileId derives from the element
    // type.
    MIRProfile profile = getProfile(MIRProfileId.getProfileId(elementType));
    if (profile != null)
      return profile.getProfileEntityById(elementType);
    
    return null;
  }
  
  /**
   * Linear scan in name order; if several profiles share an id, the first by name is returned.
   */
  public static MIRProfile getProfile(int profileId) {
    for (MIRProfile profile: profiles.values()) {
      if (profile.getProfileId() == profileId)
        return profile;
    }
    
    return null;
  }
}
