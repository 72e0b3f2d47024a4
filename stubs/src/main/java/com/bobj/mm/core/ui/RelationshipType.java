/*
 * Stand-in for the relationship types of the host metadata manager (com.bobj.mm.core.ui): a type
 * is a category code and a technical name; the types asked for by name are the user-defined ones.
 */
package com.bobj.mm.core.ui;

import java.util.ArrayList;
import java.util.List;

public class RelationshipType
{
	public static final RelationshipType ASSOCIATION = new RelationshipType("ASSO", "Is Associated With");
	public static final RelationshipType SOURCE_TARGET = new RelationshipType("SRTG", "Is Source Of");

	private static final List<RelationshipType> USER_DEFINED = new ArrayList<RelationshipType>();

	private final String code;
	private final String technicalName;
	private String description;

	private RelationshipType(String code, String technicalName)
	{
		this.code = code;
		this.technicalName = technicalName;
	}

	/** The user-defined types; the flag asks for a fresh read, and there is no other copy here. */
	public static synchronized List<RelationshipType> getUserDefinedTypes(boolean refresh)
	{
		return new ArrayList<RelationshipType>(USER_DEFINED);
	}

	/** The type of that category and name, defined as a user type when there is none. */
	public static synchronized RelationshipType getRelationshipType(String code, String technicalName)
	{
		for (RelationshipType type : USER_DEFINED)
			if (type.code.equals(code) && type.technicalName.equals(technicalName))
				return type;
		RelationshipType type = new RelationshipType(code, technicalName);
		USER_DEFINED.add(type);
		return type;
	}

	public String getTechnicalName()
	{
		return technicalName;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	@Override
	public String toString()
	{
		return code + ":" + technicalName;
	}
}
