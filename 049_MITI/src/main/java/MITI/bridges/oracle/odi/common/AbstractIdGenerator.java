/*
 * Builds and parses the string identifiers that subclasses assign to repository entities, using
 * the two-letter type prefixes declared here. Each identifier is a prefix, an underscore and a
 * number. The display form also appends the entity name in parentheses. Subclasses supply the
 * actual per-entity `buildUniqueId` logic and the project transformation folder prefix.
 * `getPrefix` and `getId` split an identifier back into its two halves.
 */
package MITI.bridges.oracle.odi.common;

import oracle.odi.domain.support.AbstractRepositoryEntity;

public abstract class AbstractIdGenerator
{
    public enum GeneratorMode {Display, Model};
    /**
     * Starts as `Model`, but the constructor always overwrites it with the mode it is given.
     */
    public GeneratorMode mode = GeneratorMode.Model;

    public static final String IdDivider = "_";
    public static final int PrefixLength = 2;
    public static final String loadPlanPrefix = "LP";     // Load Plan
    public static final String scenarioPrefix = "SC";     // Scenario
    public static final String scenarioFolderPrefix = "SF";     // Scenario folder
    public static final String projectPrefix = "PR";     // Project
    public static final String projectFolderPrefix = "PF";     // Project folder
    public static final String packagePrefix = "PG";     // Package
    public static final String interfacePrefix = "IN";     // Interface
    public static final String projectPackagesFolderPrefix = "Packages";
    public static final String modelPrefix = "MD";     // Model
    public static final String modelFolderPrefix = "MF";     // Model folder
    public static final String sequencePrefix = "SQ";     // Sequence
    public static final String variablePrefix = "VR";     // Project variable
    public static final String contextPrefix = "CX";     // Context

    public AbstractIdGenerator(GeneratorMode mode)
    {
        this.mode = mode;
    }

    /**
     * For example, prefix "PR" and id 42 give "PR_42"; a null id is concatenated as "PR_null".
     */
    public String buildIdWithPrefix(String prefix, Long id)
    {
        return prefix + IdDivider + id;
    }

    public abstract String buildUniqueId(String fullProjectPath, AbstractRepositoryEntity entity);
    public abstract String buildUniqueId(AbstractRepositoryEntity entity);

    /**
     * For example, prefix "PG", number 3 and name "Load" give "PG_3 (Load)"; `getPrefix`/`getId`
     * can still split this as long as the name has no underscore.
     */
    protected String buildDisplayId(String prefix, Integer number, String name)
    {

        return prefix + IdDivider + number + " (" + name + ")";
    }

    public static String getPrefix(String uniqueId)
    {
        // `split` treats the divider as a regex; any extra underscore, e.g. "SC_1_2", yields three
        // parts and so a null result.
        String[] parts = uniqueId.split(IdDivider);
        if (parts.length != 2)
            return null;
        else
            return parts[0];
    }

    public static String getId(String uniqueId)
    {
        // Returns the text after the divider as a string, e.g. "42" for "PR_42", or null when the
        // identifier does not split into exactly two parts.
        String[] parts = uniqueId.split(IdDivider);
        if (parts.length != 2)
            return null;
        else
            return parts[1];
    }

    public abstract String getProjectTransformationFolderPrefix();
}
