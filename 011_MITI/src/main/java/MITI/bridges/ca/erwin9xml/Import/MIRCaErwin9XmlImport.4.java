package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRIdentity;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTrigger;
import MITI.sdk.MIRTypeValue;
import java.util.HashSet;
import java.util.SortedSet;

/**
 * MIRCaErwin9XmlImport.java
 *
 * <p>Description: This is the modelImport class for the CA Erwin 9 XML bridge.
 * </p>
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
  // Functional target objects
  private DatabaseMapping targetDatabase = null;
  private MIRDataTypeConverter logicalDataTypeConverter = null;
  private MIRDataTypeConverter physicalDataTypeConverter = null;
  private MIRStoreModel model = null;


  // Special type used when datatypes are not imported
  private MIRBaseType undefinedBaseType = null;

  // Set of datatypes that are not found in the target database.
  private HashSet<String> unknownTargetDatatypes = new HashSet<String>(5);
  // Meta Data Definitions with current Erwin 9 XML version
  private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);

  private void importKeyGroupMember(MIRDOMElement keyGroupMember, MIRKey key, MIRIndex index)
      throws MIRException {
    // The attribute is the only relevant thing for the database
    String memberId = getId(keyGroupMember);
    getATT(keyGroupMember, MD.a_name);
    MIRDOMElement keyGroupMemberProps = keyGroupMember
        .getFirstElement(MD.e_EMX_Key_Group_MemberProps);
    // A member without properties is skipped and adds nothing to the key or the index.
    if (keyGroupMemberProps == null) {
      return;
    }
    // An attribute member is necessary for any key
    String attributeref = getXMLProperty(keyGroupMemberProps, MD.e_EMX_Attribute_Ref);
    MIRAttribute attribute = null;
    MIRAttribute primaryAttribute = null;
    // An empty reference leaves the attribute null, so neither the key nor the index changes.
    if (!attributeref.isEmpty()) {
      attribute = (MIRAttribute) findObject(attributeref);
    }
    if (attribute != null) {
      // Add the attribute to the key
      primaryAttribute = getPrimaryDuplicateAttribute(attribute);
      // Membership is checked on the primary duplicate, so two members that resolve to the same
      // primary attribute add it once, and only the first creates an index member.
      boolean alreadyindex = key.containsAttribute(primaryAttribute);
      if (!alreadyindex) {
        // Not yet in the link
        if (index != null) {
          // Create a attribute order member if we are creating an index
          MIRIndexMember member = (MIRIndexMember) createObject((short) 52,
              memberId);
          // put the member into the index
          index.addIndexMember(member);
          // Get the sort order property
          if ((targetDatabase != null) && targetDatabase.isDB2ZOS()) {
            String order = getXMLProperty(keyGroupMemberProps,
                MD.e_EMX_DB2_Index_Member_Sort_Order);
            // DB2 z/OS codes are "0" to 1, "1" to 2 and "2" to 3. Any other value, empty included,
            // gives 0.
            if (order.equals("0")) {
              member.setSortOrder((byte) 1);
            } else {
              if (order.equals("1")) {
                member.setSortOrder((byte) 2);
              } else {
                if (order.equals("2")) {
                  member.setSortOrder((byte) 3);
                } else {
                  member.setSortOrder((byte) 0);
                }
              }
            }
          } else {
            String order = getXMLProperty(keyGroupMemberProps,
                MD.e_EMX_Key_Group_Sort_Order);
            // Only the exact strings "ASC" and "DESC" map, to 1 and 2. Anything else gives 0.
            if (order.equals("ASC")) {
              member.setSortOrder((byte) 1);
            } else {
              if (order.equals("DESC")) {
                member.setSortOrder((byte) 2);
              } else {
                member.setSortOrder((byte) 0);
              }
            }
          }
          // Key Group Member position is not used
          member.setPosition((short) -1);
          // The index member takes its design level from the primary attribute, not from the key
          // group member.
          member.setDesignLevel(primaryAttribute.getDesignLevel());
          member.addAttribute(primaryAttribute);
        }
        // Add it to the link ROLE
        key.addAttribute(primaryAttribute);
      }
      // This runs even when the attribute was already in the key, so every member of a key of this
      // element type gets an ARNM to its parent attribute. The user data is kept for later use.
      if (key.getElementType() == 22) {
        // createARNM.
        // Erwin 9 XML does not seem to create an INCLUDE_MEMBER for each key
        // group member but only for the ones needed. Because we cannot predict
        // which ones are needed in this routine, we will simple add an ARNM for
        // each Key Group Member when this information was available (and we are
        // dealing with a FK).
        ObjectUserData userdata = getObjectUserData(attribute);
        if (!userdata.parentAttribute.isEmpty()) {
          MIRAttribute parentAttribute = getPrimaryDuplicateAttribute((MIRAttribute) findObject(userdata.parentAttribute));
          if (parentAttribute != null) {
            if (!parentAttribute.getName().equals(primaryAttribute.getName())) {
              // Also for duplicates
              MIRRelationalLib.createARNM(parentAttribute, primaryAttribute, (MIRForeignKey)key, false);
            }

          }
          // Do not delete the userdata as it is needed to add the Primary keys for PK and AK
        }
      }
    }
  }


  private MIRConcreteType createAttributeType(MIRDOMElement attProps) {
    // Find the basetype
    String basetypeRef = getXMLProperty(attProps, MD.e_EMX_Parent_Domain);
    MIRConcreteType basetype = null;
    if (!basetypeRef.isEmpty()) {
      basetype = (MIRConcreteType) findObject(basetypeRef);
    }
    if (basetype == null) {
      basetype = undefinedBaseType;
    } else {
      // A referenced object that is not of type 50 is treated like a missing parent domain.
      if (!basetype.isInstanceOf((short) 50)) {
        // Would be very strange
        basetype = undefinedBaseType;
      }
    }
    // If the one on the attribute is different, we will create a derived.
    // Otherwise, it will reuse the basetype (parent domain)
    // Start with the physical types
    String dataType = getXMLProperty(attProps, MD.e_EMX_Datatype);
    String physicalDataType = getXMLProperty(attProps, MD.e_EMX_Logical_Datatype);
    // Erwin 9 XML contains various typename sets. We will use the physical/ Native
    // datatype list.
    boolean nativedatatypes = true;
    String targetDataType = "";
    int length = 0;
    int scale = 0;
    // The datatype takes precedence. The logical datatype is used only when the datatype is empty,
    // and the basetype is used only when both are empty.
    if (!dataType.isEmpty()) {
      MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(dataType);
      // In principle, the datatype is converted already by Erwin.
      // So we will do exactly the same but then using the converter in order
      // to:
      //  -  Make sure that we are not dealing with a user defined datatype, this
      //     is done using the converter.preservespecialtypes value;
      //  -  Avoid to derive a datatype if no derivation is needed (without the
      //     possibility to recognise the user defined one like UDTNUMBER in Orace,
      //     the routine would create a derived type each bridge time.
      //     If we know a list of specialtypes, this is not the case because all
      //     user defined types will mapped as if there was no specific datatype.
      targetDataType = retrieveDataTypeInfo(nativedatatypes, parsedType,
          physicalDataTypeConverter, unknownTargetDatatypes, "");
      // A length or scale that is not numeric keeps 0, which then counts as a difference from the
      // basetype.
      try {
        length = parsedType.getIntLength();
      } catch (NumberFormatException nfe) {
        // ignore
      }
      try {
        scale = parsedType.getIntScale();
      } catch (NumberFormatException nfe) {
        // ignore
      }
    } else {
      if (!physicalDataType.isEmpty()) {
        MIRDataTypeLib.MIRParsedType parsedType = MIRDataTypeLib.MIRParsedType.parseSqlType(physicalDataType);
        // The logical converter is called with the native flag false and no set for unknown
        // datatypes.
        targetDataType = retrieveDataTypeInfo(!nativedatatypes, parsedType,
            logicalDataTypeConverter, null, "");
        try {
          length = parsedType.getIntLength();
        } catch (NumberFormatException nfe) {
          // ignore
        }
        try {
          scale = parsedType.getIntScale();
        } catch (NumberFormatException nfe) {
          // ignore
        }
        // From here on the logical datatype is also used as the native datatype in the derived
        // type test and on the derived type.
        dataType = physicalDataType;
      } else {
        // We will inherit the basetype
        targetDataType = basetype.getDataType();
        length = basetype.getLength();
        scale = basetype.getScale();
        dataType = basetype.getNativeDataType();
      }
    }
    // Without a usable parent domain, the basetype is looked up from the logical name of the
    // resolved target datatype.
    if (basetype == undefinedBaseType) {
      basetype = getBaseType(MIRBaseTypeList.getLogicalName(targetDataType));
    }
    // Check if we need a derived type or if we can simply use the basetype
    // Possible identity rules.
    MIRIdentity previousIdentity = null;
    // An identity on the basetype is read only for element type 5. An equal identity then does not
    // force a new derived type.
    if (basetype.getElementType() == 5) {
      previousIdentity = ((MIRDerivedType) basetype).getIdentity();
    }

    MIRIdentity identity = null;
    String nullOption = getXMLProperty(attProps, MD.e_EMX_Null_Option);
    String generatedIdentity = getXMLProperty(attProps, MD.e_EMX_Generated_Identity);
    String startingValue = getXMLProperty(attProps, MD.e_EMX_Generated_Starting_Value);
    String increment = getXMLProperty(attProps, MD.e_EMX_Generated_Increment_By);
    String cycle = getXMLProperty(attProps, MD.e_EMX_Generated_Is_Cycle_On);
    String minValue = getXMLProperty(attProps, MD.e_EMX_Generated_Min_Value);
    String maxValue = getXMLProperty(attProps, MD.e_EMX_Generated_Max_Value);
    String cacheIdentity = getXMLProperty(attProps, MD.e_EMX_Cache_Identity_Column_Values);
    String cacheCount = getXMLProperty(attProps, MD.e_EMX_Cache_Capacity);
    // A null option of "8" or a generated identity of "true" builds an identity. Start and
    // increment default to "1", min and max are copied even when empty, and the cache count is
    // kept only when caching is "true" and a count is given.
    if (nullOption.equals("8") || generatedIdentity.equals("true")) {
      // Fill a MIRIdentity member with info in this case
      identity = new MIRIdentity();
      if (!startingValue.isEmpty()) {
        identity.setStartValue(startingValue);
      } else {
        identity.setStartValue("1");
      }
      if (!increment.isEmpty()) {
        identity.setIncrementValue(increment);
      } else {
        identity.setIncrementValue("1");
      }
      if (cycle.equals("true")) {
        identity.setCycle(true);
      }
      identity.setMinimumValue(minValue);
      identity.setMaximumValue(maxValue);
      if (cacheIdentity.equals("true") && !cacheCount.isEmpty()) {
        identity.setCache(cacheCount);
      }
    }
    // Collect the info of the check Groups
    MIRDOMElement defaultGroups = attProps.getParent().getFirstElement(
        MD.e_EMX_Default_Constraint_Usage_Groups);
    MIRDOMElement checkGroups = attProps.getParent().getFirstElement(
        MD.e_EMX_Check_Constraint_Usage_Groups);
    // A derived type is made only when a check usage exists, when the datatype, native datatype,
    // native logical datatype, length or scale differs from the basetype, or when an identity is
    // present that the basetype's identity is not similar to. Otherwise the basetype is reused, so
    // a rerun does not add one more derived type per attribute.
    MIRDerivedType derivedType = null;
    // Use the identity in the test
    if (((checkGroups != null) && (checkGroups
                                       .getElementCount(MD.e_EMX_Check_Constraint_Usage) > 0))
            || !basetype.getDataType().equals(targetDataType) || !basetype
                   .getNativeDataType().equals(dataType) || !basetype
                   .getNativeLogicalDataType().equals(physicalDataType) || (basetype
                   .getLength() != length) || (basetype.getScale() != scale) || ((identity != null)
                   && ((previousIdentity == null) || !previousIdentity.isSimilar(identity)))) {
      derivedType = new MIRDerivedType();
      basetype.addDerivedType(derivedType);
      model.addType(derivedType);
      derivedType.setDataType(targetDataType);
      derivedType.setNativeDataType(dataType);
      derivedType.setLength(length);
      derivedType.setScale(scale);
      derivedType.setUserDefined(false);
      derivedType.setNativeLogicalDataType(physicalDataType);
      if (identity != null) {
        derivedType.addIdentity(identity);
      }
      // Now that we know the basetype, we need to refill the names in case
      // no logical name is attached (Nativename, logical datatype, name)
      setTypeNames(derivedType, targetDataType, length, scale);
      createLOBDerivedType(derivedType);
      if (checkGroups != null) {
        // The routine handles the actual checks per property set
        for (int i = 0; i < checkGroups.getElementCount(MD.e_EMX_Check_Constraint_Usage); i++) {
          MIRDOMElement checkGroupsProps = checkGroups.getElement(MD.e_EMX_Check_Constraint_Usage,
              i).getFirstElement(MD.e_EMX_Check_Constraint_UsageProps);
          if (checkGroupsProps != null) {
            // Points to the check constraint usage properties.
            // Only one validation rule is defined here
            String validationruleRef = getXMLProperty(checkGroupsProps,
                MD.e_EMX_Validation_Rule_Ref);
            MIRBusinessRule ruleValue = (MIRBusinessRule) findObject(validationruleRef);
            if (ruleValue != null) {
              // Attach the business rule to the derived type
              if (!derivedType.containsAssociatedBusinessRule(ruleValue)) {
                derivedType.addAssociatedBusinessRule(ruleValue);
                if (ruleValue.getType() == 0) {
                  derivedType.setLowerBound(ruleValue.getLowerBound());
                  derivedType.setUpperBound(ruleValue.getUpperBound());
                } else if (ruleValue.getType() == 3) {
                  // This rule has the relevant check value, so copy this one into the
                  // datatype.
                  ObjectUserData objectUserData = getObjectUserData(derivedType);
                  objectUserData.extraConstraint = ruleValue.getValue();
                } else if (ruleValue.getType() == 1) {
                  for (MIRTypeValue tv: (SortedSet<MIRTypeValue>) ruleValue.getTypeValues()) {
                    if (derivedType.getTypeValue(tv.getName()) != null) {
                      // Already there
                      continue;
                    }
                    derivedType.addTypeValue(new MIRTypeValue(tv));
                  }
                }
              }
            }
          }
        }
      }
      // Collect the info of the default Groups
      if (defaultGroups != null) {
        // Defaults are applied only when a derived type was created. When there are several
        // usages, the last one with a rule wins.
        for (int j = 0; j < defaultGroups.getElementCount(MD.e_EMX_Default_Constraint_Usage); j++) {
          MIRDOMElement defaultGroupsProps = defaultGroups.getElement(MD.e_EMX_Default_Constraint_Usage,
              j).getFirstElement(MD.e_EMX_Default_Constraint_UsageProps);
          if (defaultGroupsProps != null) {
            String defaultPropertyRef = getXMLProperty(defaultGroupsProps, MD.e_EMX_Default_Property);
            MIRBusinessRule defaultValue = (MIRBusinessRule) findObject(defaultPropertyRef);
            if (defaultValue != null) {
              // Use the rule value as the initial value of the derived type
              derivedType.setInitialValue(defaultValue.getValue());
            }
          }
        }
      }
    } else {
      // No derived type created, hence no identity needed
      if (identity != null) {
        // The identity built above is discarded because no derived type holds it.
        identity.delete();
      }
      identity = null;
      derivedType = null;
    }
    if (derivedType != null) {
      return derivedType;
    }
    // No derived type needed
    return basetype;
  }


  private void createTrigger(MIRDOMElement trigger, MIRNamespaceElement owner) throws MIRException {
    MIRTrigger objTrigger = null;
    MIRDOMElement triggerProps = trigger.getFirstElement(MD.e_EMX_TriggerProps);
    if (triggerProps == null) {
      return;
    }
    // The type property for the trigger (classification list) be seen as a bit flags property
    String type = getXMLProperty(triggerProps, MD.e_EMX_Type);
    objTrigger = (MIRTrigger) createObject((short) 68, getId(trigger));
    SET_LOGICAL_AND_PHYSICAL_NAMES(objTrigger, getATT(trigger, MD.a_name),
        getXMLLogicalName(triggerProps), getXMLPhysicalName(triggerProps));
    objTrigger.setDesignLevel(computesDesignLevel(triggerProps));
    setTextualDescriptions(triggerProps, objTrigger);
    objTrigger.setSemantics(getXMLProperty(triggerProps, MD.e_EMX_Trigger_Body));
    // Only the exact value "true" turns generation off. Any other value leaves it as it is.
    if (getXMLProperty(triggerProps, MD.e_EMX_Do_Not_Generate).equals("true")) {
      objTrigger.setGenerate(false);
    }
    String firingtype = getXMLProperty(triggerProps, MD.e_EMX_Trigger_Fire);
    // A firing type of "1" or "3" gives 0 and "4" gives 2. Any other value, empty included, gives
    // 1.
    if (firingtype.equals("1") || firingtype.equals("3")) {
      objTrigger.setTriggerType((byte) 0);
    } else if (firingtype.equals("4")) {
      objTrigger.setTriggerType((byte) 2);
    } else {
      // Any other value maps to the default trigger type
      objTrigger.setTriggerType((byte) 1);
    }
    // Convert the triggertype value
    int type_i = 0;
    try {
      // An empty or non-numeric type leaves 0, so no fire flag is set. Each bit stands alone: "5"
      // sets fire on delete and on update, and "6" sets delete and insert.
      type_i = Integer.parseInt(type);
    } catch (NumberFormatException nfe) {
      // Keep 0: no fire flags
    }
    if ((type_i & 0x04) == 0x04) {
      objTrigger.setFireOnDelete(true);
    }
    if ((type_i & 0x02) == 0x02) {
      objTrigger.setFireOnInsert(true);
    }
    if ((type_i & 0x01) == 0x01) {
      objTrigger.setFireOnUpdate(true);
    }
    // Owners of other element types get no operation, but the owner is still imported below.
    if (owner.getElementType() == 13) {
      ((MIRClass) owner).addOperation(objTrigger);
    } else if (owner.getElementType() == 25) {
      ((MIRSQLViewEntity) owner).addOperation(objTrigger);
    }
    importOwner(triggerProps, objTrigger, owner);
  }
}
