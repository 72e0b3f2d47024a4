/*
 * Relationship from a source classifier to a destination SQL view entity, with an alias name and a
 * short SQL table sequence number. The destination link pairs with
 * MIRSQLViewEntity.L_DESTINATION_OF_SQL_VIEW_ASSOCIATION, whose last argument is
 * DestinationSQLViewEntity, so a view entity can list and count the associations that point to it.
 */
package MITI.sdk;

public class MIRSQLViewAssociation extends MIRRelationship {
	static final MIRMetaClass META = new MIRMetaClass(MIRSQLViewAssociation.class, 27, MIRRelationship.META);
	static final MIRMetaAttribute A_ALIAS_NAME = META.attribute(74, "AliasName", "");
	/**
	 * The (short) literal matches the (Short) cast in getSQLTableSequence; a bare 0 would box as
	 * Integer.
	 */
	static final MIRMetaAttribute A_SQL_TABLE_SEQUENCE = META.attribute(75, "SQLTableSequence", (short) 0);
	static final MIRMetaLink L_SOURCE_CLASSIFIER = META.link(136, "SourceClassifier", 75, false, 0, "SourceOfSQLViewAssociation");
	static final MIRMetaLink L_DESTINATION_SQL_VIEW_ENTITY = META.link(137, "DestinationSQLViewEntity", 25, false, 0, "DestinationOfSQLViewAssociation");

	public String getAliasName() { return (String) _getAttribute(A_ALIAS_NAME); }
	public void setAliasName(String value) { _setAttribute(A_ALIAS_NAME, value); }
	public short getSQLTableSequence() { return (Short) _getAttribute(A_SQL_TABLE_SEQUENCE); }
	public void setSQLTableSequence(short value) { _setAttribute(A_SQL_TABLE_SEQUENCE, value); }
	public MIRClassifier getSourceClassifier() { return (MIRClassifier) _getLink(L_SOURCE_CLASSIFIER); }
	public boolean addSourceClassifier(MIRClassifier value) { return _addLink(L_SOURCE_CLASSIFIER, value); }
	public MIRSQLViewEntity getDestinationSQLViewEntity() { return (MIRSQLViewEntity) _getLink(L_DESTINATION_SQL_VIEW_ENTITY); }
	public boolean addDestinationSQLViewEntity(MIRSQLViewEntity value) { return _addLink(L_DESTINATION_SQL_VIEW_ENTITY, value); }
}
