package MITI.server.rhino;

/**
 * A container for the command description.
 */
public class CommandDescription implements Comparable<CommandDescription> {

  /**
   * The short, unique command name.
   */
  private String name;
  /**
   * A Java class representing the command literals collection. This class should be called when generating documentation
   * for the command.
   */
  private Class<?> literalsCollection;
  /**
   * A Java class representing the command implementation. It should be called when executing the command.
   */
  private Class<?> commandImplementation;

  /**
   * Constructs the command description container.
   *
   * @param name the command name
   * @param literalsCollection the command literals collection
   * @param commandImplementation the command implementation
   */
  public CommandDescription(String name, Class<?> literalsCollection, Class<?> commandImplementation) {
    this.name = name;
    this.literalsCollection = literalsCollection;
    this.commandImplementation = commandImplementation;
  }

  /**
   * Equality looks only at the name, so two descriptions with different classes but the same name
   * are equal and a set or map keeps just one of them.
   */
  @Override
  public boolean equals(Object o) {
    if (o instanceof CommandDescription) {
      return name.equals(((CommandDescription) o).name);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return name.hashCode();
  }

  /**
   * Sorts by name in String's case-sensitive order. A null name makes equals, hashCode and
   * compareTo throw NullPointerException.
   */
  @Override
  public int compareTo(CommandDescription o) {
    return name.compareTo(o.name);
  }

  /**
   * Returns the command implementation.
   *
   * @return the command implementation
   */
  public Class<?> getCommandImplementation() {
    return commandImplementation;
  }

  /**
   * Returns the command literals collection.
   *
   * @return the command literals collection
   */
  public Class<?> getLiteralsCollection() {
    return literalsCollection;
  }

  /**
   * Returns the short, unique command name.
   *
   * @return the short, unique command name.
   */
  public String getName() {
    return name;
  }
}
