package MITI.sdk.profiles.impl;

import MITI.MIRException;
import MITI.server.services.common.mir.AttributeIdentifier;
import MITI.server.services.common.mir.AttributeValue;
import MITI.server.services.common.mir.LinkIdentifier;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.server.services.common.mir.ProfiledObjectDefinition;

/**
 * The source of the objects a profiler shows (a repository, or models in memory).
 */
public interface DataProvider {

	/** The object with the values of the attributes (all attributes when null), or null when it does not exist. */
	ObjectDefinition get(ObjectIdentifier object, AttributeIdentifier[] attributes) throws MIRException;

	ObjectDefinition get(ObjectDefinition object, AttributeIdentifier[] attributes) throws MIRException;

	ObjectDefinition[] get(ObjectDefinition[] objects, AttributeIdentifier[] attributes) throws MIRException;

	AttributeValue getAttributeValue(ObjectDefinition object, AttributeIdentifier attribute) throws MIRException;

	short getObjectType(ObjectIdentifier object) throws MIRException;

	/** The objects reached through the links, read with the attributes. */
	LinkedObject[] list(ObjectDefinition object, LinkIdentifier[] links, AttributeIdentifier[] attributes) throws MIRException;

	LinkedObject[] list(ObjectDefinition object, LinkIdentifier link, AttributeIdentifier attribute) throws MIRException;

	/** The root of the object's structure (e.g. the directory structure of a content). */
	ObjectIdentifier getRoot(ObjectDefinition object) throws MIRException;

	/** For a model, its content inside target's structure, or null. */
	ObjectIdentifier getInternalContentId(ProfiledObjectDefinition model, ProfiledObjectDefinition target) throws MIRException;

	/** The name of the profile the object's model is shown with. */
	String getAutoProfile(ProfiledObjectDefinition object) throws MIRException;
}
