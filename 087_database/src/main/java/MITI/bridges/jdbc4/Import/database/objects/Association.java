package MITI.bridges.jdbc4.Import.database.objects;

/**
 * One column pair of a foreign key: the referenced key column and the referencing column.
 */
public class Association
{
  public enum RuleType
  {
    NONE, CASCADE, SET_NULL, SET_DEFAULT, RESTRICT, UNSPECIFIED
  }

  private KeyColumn pkColumn;
  private KeyColumn fkColumn;
  private RuleType updateRule = RuleType.UNSPECIFIED;
  private RuleType deleteRule = RuleType.UNSPECIFIED;
  private short deferrability = 0;

  public Association(KeyColumn pkColumn, KeyColumn fkColumn)
  {
    this.pkColumn = pkColumn;
    this.fkColumn = fkColumn;
  }

  public KeyColumn getPkColumn()
  {
    return pkColumn;
  }

  public KeyColumn getFkColumn()
  {
    return fkColumn;
  }

  public void setUpdateRule(RuleType updateRule)
  {
    this.updateRule = updateRule;
  }

  public void setDeleteRule(RuleType deleteRule)
  {
    this.deleteRule = deleteRule;
  }

  /**
   * JDBC deferrability code: 1 initially deferred, 2 initially immediate, 3 not deferrable.
   */
  public void setDeferrability(short deferrability)
  {
    this.deferrability = deferrability;
  }
}
