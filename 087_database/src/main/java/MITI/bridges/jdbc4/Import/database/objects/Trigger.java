package MITI.bridges.jdbc4.Import.database.objects;

/**
 * A trigger on one event of a table or view (or of a schema or database). A trigger on several
 * events is registered once per event.
 */
public class Trigger extends DbObject
{
  public enum TriggerOwnerType
  {
    DATABASE, SCHEMA, TABLE, VIEW, UNDEFINED
  }

  public enum TriggerEventType
  {
    INSERT, UPDATE, DELETE, UNDEFINED
  }

  private TriggerOwnerType ownerType;
  private String ownerSchemaName;
  private String ownerName;
  private TriggerEventType eventType = TriggerEventType.UNDEFINED;
  private byte type = 1;
  private int position = 0;

  public Trigger(String catalogName, String schemaName, String name, TriggerOwnerType ownerType, String ownerSchemaName, String ownerName)
  {
    super(catalogName, schemaName, name);
    this.ownerType = ownerType;
    this.ownerSchemaName = truncate(ownerSchemaName);
    this.ownerName = truncate(ownerName);
  }

  /**
   * The trigger's own schema, or its owner's schema when the trigger has none of its own.
   */
  @Override
  public Schema getSchema()
  {
    return new Schema(getCatalogName(), getSchemaName() != null ? getSchemaName() : ownerSchemaName);
  }

  /**
   * The table or view the trigger is on, or null for a schema or database trigger.
   */
  public Classifier getClassifier()
  {
    if (ownerName == null)
      return null;
    return new Classifier(getCatalogName(), ownerSchemaName, ownerName);
  }

  public TriggerOwnerType getOwnerType()
  {
    return ownerType;
  }

  public void setEventType(TriggerEventType eventType)
  {
    this.eventType = eventType;
  }

  public TriggerEventType getEventType()
  {
    return eventType;
  }

  /**
   * When the trigger fires: 0 before, 1 after, 2 instead of.
   */
  public void setType(byte type)
  {
    this.type = type;
  }

  public byte getType()
  {
    return type;
  }

  public int getPosition()
  {
    return position;
  }
}
