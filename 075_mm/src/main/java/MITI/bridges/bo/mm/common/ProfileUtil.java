package MITI.bridges.bo.mm.common;

import MITI.MIRException;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.server.services.common.mir.LinkPart;
import MITI.server.services.common.mir.ObjectDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the integrator and its generators need to know of the profiled objects, links, attributes
 * and entities of a profile.
 */
public class ProfileUtil
{
   /** Element types that have no BOMM object of their own: notes (annotations of their owner),
    *  schemas (stock BOMM schemas), connection packages, projections, expressions and shapes. */
   private static final Set<Short> SKIPPED_ENTITY_TYPES = new HashSet<Short>(Arrays.asList(
      (short) 1, (short) 62, (short) 63, (short) 72, (short) 112, (short) 151, (short) 215));

   /** MIR attributes that are not copied to BOMM objects. */
   private static final Set<String> IGNORED_ATTRIBUTES = new HashSet<String>(Arrays.asList(
      "ElementType", "Status", "ID"));

   /** The file of a profile in a profiles directory: its name and ".xml". */
   public static String getProfileFileName(String profileName)
   {
      return profileName + ".xml";
   }

   /** The element type of the object, -1 for none. */
   public static short getElementType(ProfiledObject obj)
   {
      return obj == null ? -1 : obj.getObjectDefinition().getObjectType();
   }

   public static String getElementTypeName(ProfiledObject obj)
   {
      return IntegratorUtil.getElementTypeName(getElementType(obj));
   }

   public static boolean isElementType(ProfiledObject obj, short elementType)
   {
      return obj != null && getElementType(obj) == elementType;
   }

   public static boolean isElementType(MIRObject obj, short elementType)
   {
      return obj != null && obj.getElementType() == elementType;
   }

   /** Whether the object is of the element type or of one derived from it. */
   public static boolean isSubClassOf(ProfiledObject obj, short elementType)
   {
      return obj != null && obj.getObjectDefinition().isInstanceOf(elementType);
   }

   public static MIRObject getMirObject(Profiler profiler, ProfiledObject obj)
   {
      return obj == null ? null : profiler.getMIRObject(obj.getObjectDefinition());
   }

   public static String getAdjustedTechnicalName(Profiler profiler, ProfiledObject obj)
   {
      return IntegratorUtil.getAdjustedTechnicalName(getMirObject(profiler, obj));
   }

   /** The nearest container of the object (the object excluded) of that element type, or null. */
   public static ProfiledObject getParentOfType(Profiler profiler, ProfiledObject obj, short elementType)
      throws MIRException
   {
      ProfiledObject parent = obj == null ? null : profiler.getParent(obj);
      while (parent != null && !isElementType(parent, elementType))
         parent = profiler.getParent(parent);
      return parent;
   }

   /** The path of the object from the names of its containers, null for none. */
   public static String formatObjectPath(Profiler profiler, ProfiledObject obj)
   {
      MIRObject mirObject = getMirObject(profiler, obj);
      return mirObject == null ? null : IntegratorUtil.getObjectPath(mirObject);
   }

   /** 'name' [element type,model id,object id]
    */
   public static String formatObjectStats(Profiler profiler, ProfiledObject obj)
   {
      if (obj == null)
         return "<null object>";
      ObjectDefinition def = obj.getObjectDefinition();
      return String.format("'%s' [%s,%d,%d]", getAdjustedTechnicalName(profiler, obj),
         getElementTypeName(obj), def.getModelId(), def.getObjectId());
   }

   public static String getLinkInfo(Profiler profiler, ProfileLink link)
   {
      return String.format("%s link %s -> %s", link.getLinkType(),
         formatObjectStats(profiler, link.getSourceNode()),
         formatObjectStats(profiler, link.getDestinationNode()));
   }

   /** A group node (a folder of the profile) stands for no object of the model.
    */
   public static boolean shouldSkipObject(ProfiledObject obj)
   {
      return obj == null || obj.getObjectDefinition().getGroupName() != null;
   }

   /** An entity gets no BOMM table (Mir... objects) when it is excluded from the profile or its
    *  objects have no BOMM object of their own.
    */
   public static boolean shouldSkipEntity(MIRProfileEntity entity)
   {
      return entity.isExcluded() || SKIPPED_ENTITY_TYPES.contains(entity.getElementType());
   }

   /** An attribute unknown to the metamodel, or one of the identity and state attributes, is
    *  not copied.
    */
   public static boolean ignoreAttribute(ProfiledAttribute attribute)
   {
      MIRMetaAttribute metaAttribute = MIRMetaAttribute.getByAttributeType(attribute.getType());
      return metaAttribute == null || IGNORED_ATTRIBUTES.contains(metaAttribute.getName());
   }

   /** A reference that goes from an object up to its container: the aggregation shows it.
    */
   public static boolean isReverseLink(ReferenceProfileLink link)
   {
      LinkPart[] parts = link.getProfileLink().getLinkIdentifier().getAssociations();
      if (parts.length == 0)
         return false;
      if (parts[0].equals(LinkPart.PARENT))
         return true;
      MIRMetaLink metaLink = MIRMetaLink.getByAssociationType(parts[0].getAssociationType());
      return metaLink != null && metaLink.getType() == MIRMetaLink.AGGREGATED;
   }

   /** Models and packages hold other objects in BOMM.
    */
   public static boolean canBeBOMMContainer(ProfiledObject obj)
   {
      return isSubClassOf(obj, (short) 218) || isSubClassOf(obj, (short) 65);
   }

   /** The properties of the entity: those named first, in that order, then the others by name.
    */
   public static MIRProfileProperty[] getSortedAttributes(MIRProfileEntity entity, String[] first)
   {
      List<MIRProfileProperty> sorted = new ArrayList<MIRProfileProperty>();
      List<MIRProfileProperty> others = new ArrayList<MIRProfileProperty>(
         Arrays.asList(entity.getProfileAttributes()));
      for (String name : first)
         for (MIRProfileProperty property : entity.getProfileAttributes())
            if (property.getName().equals(name) && others.remove(property))
               sorted.add(property);
      Collections.sort(others, new Comparator<MIRProfileProperty>()
      {
         public int compare(MIRProfileProperty p1, MIRProfileProperty p2)
         {
            return p1.getName().compareToIgnoreCase(p2.getName());
         }
      });
      sorted.addAll(others);
      return sorted.toArray(new MIRProfileProperty[sorted.size()]);
   }
}
