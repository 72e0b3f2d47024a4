/*
 * Imports a directory tree of SQL script files into a store model. Each file that passes the
 * filters becomes a class with one operation whose semantics hold the script text, and a
 * relational parser then derives tables, columns and lineage from those operations. run drives the
 * sequence: it reads the options, applies the miscellaneous settings (shell parameters file,
 * encoding, default schema), builds the model skeleton, walks the directory, parses every
 * operation, factorizes types and finally deletes empty containers. processMiscellaneous must run
 * before the walk, because the walk reads the charset and shell parameter fields it fills.
 */
package MITI.bridges.sqlscript.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.bridges.bridgelib.parsers.RelationalParser;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.profiles.ProfileIds;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRSqlScript.MBI_SQLSCRIPT;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRSystemPackage;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MIRSqlScriptImport extends JavaBridge implements ModelImport, ModelTest {

    /**
     * One filter term: a regular expression that must match the whole name. A leading '-' inverts
     * it, and double quotes around it let it contain spaces.
     */
    private static class FilterPattern {
        boolean negation;
        Pattern pattern;

        FilterPattern(String pattern) {
            // negation
            if (pattern.charAt(0) == '-') {
                negation = true;
                pattern = pattern.substring(1).trim();
            }

            // escapes
            if (Options.FILTER_ESCAPE_SYMBOL == pattern.charAt(0) && Options.FILTER_ESCAPE_SYMBOL == pattern.charAt(pattern.length() - 1)) {
                pattern = pattern.substring(1, pattern.length() - 1);
            }

            // An invalid regular expression throws PatternSyntaxException here, which escapes from
            // the Options constructor and aborts run.
            this.pattern = Pattern.compile(pattern);
        }

        /**
         * Uses matches(), so the expression must cover the entire name: '.*\.sql' matches
         * 'load.sql' but 'sql' does not.
         */
        public boolean matches(String name) {
            if (negation) {
                return !pattern.matcher(name).matches();
            }

            return pattern.matcher(name).matches();
        }
    }

    /**
     * Holds the bridge parameter values for one run. Each filter array stays null when its
     * parameter is empty, and match treats null as accepting every name.
     */
    private static class Options {
        final String directoryPath;
        final String lang;
        final String misc;

        private FilterPattern[] filterFile;
        private FilterPattern[] filterDirectory;

        private final static char FILTER_ESCAPE_SYMBOL = '"';
        private final static char FILTER_SEPARATOR_SYMBOL = ' ';

        Options(BridgeOptions options) throws MIRException {
            this.directoryPath = options.getValue(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_PATH);
            this.lang = options.getValue(MBI_SQLSCRIPT.BP_LANGUAGE);
            this.misc = options.getValue(MBI_SQLSCRIPT.BP_MISCELLANEOUS);

            this.filterFile = processFilterOption(options.getValue(MBI_SQLSCRIPT.BP_SCRIPT_FILE_FILTER));
            this.filterDirectory = processFilterOption(options.getValue(MBI_SQLSCRIPT.BP_SCRIPT_DIRECTORY_FILTER));
        }

        /**
         * Splits the filter text on spaces that are outside double quotes, toggling the quoted
         * state at each quote character, and turns each nonempty piece into a FilterPattern.
         * Example: '.*\.sql -"tmp .*"' gives two patterns, the second negated with regex 'tmp .*'.
         * A string of only spaces yields an empty array, which also accepts every name.
         */
        private FilterPattern[] processFilterOption(String filter) {
            if (filter == null || filter.isEmpty()) {
                return null;
            }

            List<FilterPattern> list = new ArrayList<>();

            boolean escape = false;
            int start = 0;

            for(int i = 0; i < filter.length(); i++) {
                char symbol = filter.charAt(i);

                // The quote character toggles the state and also stays in the piece; FilterPattern
                // strips the outer pair later.
                if (symbol == FILTER_ESCAPE_SYMBOL) {
                    escape = !escape;
                }

                if (!escape && symbol == FILTER_SEPARATOR_SYMBOL) {
                    String pattern = filter.substring(start, i).trim();

                    if (!pattern.isEmpty()) {
                        list.add(new FilterPattern(pattern));
                    }

                    // start points at the separator itself, not past it; the trim on the next
                    // piece drops that leading space.
                    start = i;
                }
            }

            // Adds the final piece, which has no separator after it.
            if (start < filter.length()) {
              String pattern = filter.substring(start, filter.length()).trim();

              if (!pattern.isEmpty()) {
                  list.add(new FilterPattern(pattern));
              }
            }

            return list.toArray(new FilterPattern[list.size()]);
        }
    }

    /**
     * Returns false for any options, without reading them.
     */
    @Override
    public boolean test(BridgeOptions options) throws MIRException {
        return false;
    }

    /**
     * Set at the start of run; every later step reads it.
     */
    private Options options;
    /**
     * Maps a variable name to its replacement text, loaded from the 's' file and read by
     * processShellParameters; a name listed twice keeps its last value.
     */
    private Map<String, String> misc_shellParameters = new HashMap<>();
    /**
     * Charset used to decode script files; stays UTF-8 unless an 'e' value names a supported
     * charset.
     */
    private String misc_charset = StandardCharsets.UTF_8.name();
    /**
     * Name given to the connection package, or null to leave it unnamed.
     */
    private String misc_defaultSchema;

    @Override
    public MIRStoreModel run(BridgeOptions options) throws MIRException {
        // Options and the misc settings must be in place before the walk below, which uses the
        // filters, the charset and the shell parameters.
        this.options = new Options(options);

        processMiscellaneous();

        File directory = new File(this.options.directoryPath);
        MIRStoreModel storeModel = new MIRStoreModel();

        storeModel.setName(directory.getPath());
        storeModel.setStoreType((byte) 3);
        storeModel.setSystemType("Script");

        MIRMetadataOrigin metadataOrigin = generateMetadataOrigin();
        metadataOrigin.setSource(directory.getPath());
        metadataOrigin.setProfileId(ProfileIds.SQLSCRIPT__SQLSCRIPT);

        storeModel.addMetadataOrigin(metadataOrigin);

        MIRStoreConnection storeConnection = new MIRStoreConnection();

        storeConnection.setName("Database");
        storeConnection.setStoreType((byte) 0);
        storeConnection.setSystemType(getDataStore(this.options.lang));

        storeModel.addStoreConnection(storeConnection);

        // This single package is handed to the parser as the default schema for every script.
        MIRConnectionPackage connectionPackage = new MIRConnectionPackage();

        if (misc_defaultSchema != null) {
            connectionPackage.setName(misc_defaultSchema);
        }

        storeConnection.addConnectionPackage(connectionPackage);

        MBI_SQLSCRIPT.STS_PROCESSING_DIRECTORY.log(directory.getAbsolutePath());
        // Counts every file that passed the file filter, including files whose text could not be
        // read.
        int operationCount = processDirectory(directory, storeModel, "");
        MBI_SQLSCRIPT.STS_PARSING_OPERATIONS.log(String.valueOf(operationCount));

        // Parsing runs only after the whole tree is loaded, since processScripts walks all design
        // packages of the model.
        ScriptParser.processScripts(storeModel, connectionPackage, 18, 4);

        MIRTypeLib.factorizeTypes(storeModel, true, true);

        // Last step: deletes containers left empty, for example a connection package that parsing
        // gave no tables, or a directory package whose files were all filtered out.
        cleanup(storeModel);

        return storeModel;
    }

    /**
     * The format is "key=value" pairs separated by ';', for example
     * "s=params.txt;e=ISO-8859-1;d=DW". Pairs without '=' and unknown keys are ignored; a
     * parameters file that cannot be read fails the run.
     */
    private void processMiscellaneous() throws MIRException {
        // miscellaneous options: s (shell parameters file), e (encoding), d (default schema)
        if (options.misc == null || options.misc.isEmpty()) {
            return;
        }

        // Only items[1] is read, so text after a second '=' is dropped: 'd=a=b' sets the schema to
        // 'a'.
        String[] params = options.misc.split(";");

        for(String param: params) {
            String[] items = param.split("=");

            if (items.length < 2) {
                continue;
            }

            String key = items[0].trim();
            String value = items[1].trim();

            // Quotes are stripped only when the value is longer than two characters, so a value of
            // two quote characters stays unchanged.
            if (value.length() > 2 && value.charAt(0) == '"' && value.charAt(value.length() - 1) == '"') {
                // strip surrounding quotes
                value = value.substring(1, value.length() - 1);
            }

            if ("s".equals(key)) {
                // shell parameters
                try (BufferedReader br = new BufferedReader(new FileReader(value))) {
                    String line;

                    while ((line = br.readLine()) != null) {
                        int index = line.indexOf(":");

                        if (index > 0) {
                            String variable = getShellParameter(line.substring(0, index).trim());
                            String substitution = line.substring(index + 1, line.length()).trim();

                            misc_shellParameters.put(variable, substitution);
                        }
                    }

                } catch (FileNotFoundException e) {
                    throw new MIRException(MBI_SQLSCRIPT.ERR_FAILED_LOAD_FILE.getMessage(value), e);
                } catch (IOException e) {
                    throw new MIRException(MBI_SQLSCRIPT.ERR_FAILED_LOAD_FILE.getMessage(value), e);
                }
            } else if ("e".equals(key)) {
                // An unsupported name only logs a warning and keeps the previous charset.
                if (Charset.isSupported(value)) {
                    misc_charset = value;
                } else {
                    MBI_SQLSCRIPT.WRN_UNSUPPORTED_ENCODING.log(value);
                }
            } else if ("d".equals(key)) {
                misc_defaultSchema = value;
            }
        }
    }

    /**
     * Strips a ${...} wrapper so that '${DB}' and 'DB' both register under DB, the bare form that
     * the script pattern captures as group 1.
     */
    private String getShellParameter(String text) {
        if (text.startsWith("${") && text.endsWith("}")) {
            return text.substring(2, text.length() - 1);
        }

        return text;
    }

    /**
     * Creates one design package per visited directory, named by its path from the root with
     * File.separator, for example 'scripts' and then 'scripts/etl'. Files are handled before
     * subdirectories, and the directory filter applies only to subdirectory names, never to the
     * root. Returns the number of files accepted in this directory and below.
     */
    private int processDirectory(File directory, MIRStoreModel storeModel, String name) {
        int operationCount = 0;

        MIRDesignPackage designPackage = new MIRDesignPackage();
        designPackage.setName(name.isEmpty() ? directory.getName() : name + File.separator + directory.getName());
        storeModel.addDesignPackage(designPackage);

        List<File> subDirectories = new ArrayList<>();

        File[] files = directory.listFiles();

        // listFiles returns null when the path is not a readable directory. The empty design
        // package added above is removed later by cleanup.
        if (files == null) {
            MBI_SQLSCRIPT.ERR_FAILED_LOAD_FILE.log(directory.getAbsolutePath());
            return operationCount;
        }

        for(File file: files) {
            if (file.isDirectory()) {
                subDirectories.add(file);
            } else {
                if (!match(options.filterFile, file.getName())) {
                    continue;
                }

                MBI_SQLSCRIPT.DBG_PROCESSING_FILE.log(file.getAbsolutePath());

                // Each accepted file gets a class and an operation, both named after the file; the
                // operation's semantics carry the text that processScripts parses.
                MIRClass mirClass = new MIRClass();
                mirClass.setName(file.getName());
                designPackage.addNamespaceElement(mirClass);

                MIROperation mirOperation = new MIROperation();
                mirOperation.setName(file.getName());
                mirClass.addOperation(mirOperation);

                try {
                    byte[] bytes = Files.readAllBytes(Paths.get(file.getAbsolutePath()));
                    // Placeholders are replaced before the text is stored, so the parser sees the
                    // substituted values. A read failure leaves the class and operation in place
                    // with no semantics, and the file still counts.
                    mirOperation.setSemantics(processShellParameters(new String(bytes, misc_charset)));
                } catch (IOException ex) {
                    MBI_SQLSCRIPT.ERR_FAILED_LOAD_FILE.log(file.getAbsolutePath());
                } catch (Exception ex) {
                    MBI_SQLSCRIPT.ERR_FILE_CORRUPTED.log(file.getAbsolutePath());
                }

                operationCount++;
            }
        }

        for(File subdir: subDirectories) {
            if (!match(options.filterDirectory, subdir.getName())) {
                continue;
            }

            // The child's package name is built from this package's name, which yields the nested
            // path names.
            operationCount += processDirectory(subdir, storeModel, designPackage.getName());
        }

        return operationCount;
    }

    /**
     * Every pattern must accept the name, so the terms combine with AND, and a null array accepts
     * everything. Example: '.*\.sql -test.*' accepts 'load.sql' but rejects 'test1.sql'.
     */
    private boolean match(FilterPattern[] filterPatterns, String name) {
        if (filterPatterns == null) {
            return true;
        }

        for(FilterPattern pattern: filterPatterns) {
            if (!pattern.matches(name)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns TERADATA for every lang value.
     */
    private String getDataStore(String lang) throws MIRException {
        return "TERADATA";
    }

    /**
     * Each connection's packages are cleaned first, so a connection left with no packages is
     * deleted in the same pass. Deletions are collected and performed after the loops rather than
     * while the model's collections are being iterated.
     */
    private void cleanup(MIRStoreModel storeModel) {
        List<MIRObject> objectsToDelete = new ArrayList<>();

        for(MIRStoreConnection connection: storeModel.getStoreConnections()) {
            cleanup(connection);

            if (connection.getConnectionPackageCount() == 0) {
                objectsToDelete.add(connection);
            }
        }

        for(MIRDesignPackage designPackage: storeModel.getDesignPackages()) {
            if (designPackage.getNamespaceElementCount() == 0) {
                objectsToDelete.add(designPackage);
            }
        }


        for(MIRObject object: objectsToDelete) {
            object.delete();
        }
    }

    private void cleanup(MIRStoreConnection connection) {
        List<MIRObject> objectsToDelete = new ArrayList<>();

        for (MIRConnectionPackage connectionPackage: connection.getConnectionPackages()) {
            if (connectionPackage.getNamespaceElementCount() == 0) {
                objectsToDelete.add(connectionPackage);
            }
        }
        
        for(MIRObject object: objectsToDelete) {
            object.delete();
        }
    }

    /**
     * Matches ${name} where name is nonempty and contains no '}'; group 1 is the bare name.
     */
    private final static Pattern pattern = Pattern.compile("\\$\\{([^}]+)}");

    /**
     * Replaces each placeholder with its mapped value or, when it is unmapped, with the bare name.
     * Example with DB mapped to PROD: 'from ${DB}.t join ${X}.u' becomes 'from PROD.t join X.u',
     * and the debug line lists '${DB}=PROD;' and '${X}=X;' in map order.
     */
    private String processShellParameters(String script) {
        Map<String, String> substitutions = new HashMap<>();
        Matcher matcher = pattern.matcher(script);
        StringBuffer result = new StringBuffer();

        while (matcher.find()) {
            String variable = matcher.group(1);
            String substitution = misc_shellParameters.get(variable);

            if (substitution == null) {
                substitution = variable; // default value, missing substitution
            }

            // quoteReplacement keeps '$' and '\' in values literal instead of reading them as
            // group references.
            matcher.appendReplacement(result, Matcher.quoteReplacement(substitution));

            // Keyed by the full placeholder, so repeated occurrences are logged once.
            substitutions.put(matcher.group(0), substitution);
        }

        matcher.appendTail(result);

        MBI_SQLSCRIPT.DBG_SUBSTITUTIONS.log(print(substitutions, "=", ";"));

        return result.toString();
    }

    /**
     * Every pair is followed by itemSeparator, including the last one.
     */
    private String print(Map<String, String> map, String pairSeparator, String itemSeparator) {
        StringBuilder stringBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuilder.append(entry.getKey() + pairSeparator + entry.getValue() + itemSeparator);
        }

        return stringBuilder.toString();
    }

    /**
     * RelationalParser subclass that resolves a script's table and column references against the
     * model and creates any table or column it cannot find there.
     */
    public static class ScriptParser extends RelationalParser {

        private static final String OUTPUT = "Output_";

        public ScriptParser(MIRLogger logger, int options, int dbType, MIRStoreModel storeModel, MIRDataPackage schema) {
            super(logger, storeModel, null, options, dbType);

            // The given package becomes the default schema. Its parent becomes the default catalog
            // only when it passes the isInstanceOf 267 check.
            defaultSchema = schema;

            MIRObject owner = schema.getParent();

            if (owner != null && owner.isInstanceOf((short) 267)) {
                defaultCatalog = (MIRSystemPackage) owner;
            }

            setDatabaseType(detectDbType(dbType));
        }

        @Override
        public boolean isClassifierDefined(MIRClassifier classifier) {
            // Reports every classifier as defined, whatever its content.
            return true;
        }

        @Override
        public void getSrcElements(MIRElementNode elementNode, Collection<MIRClassifier> srcClassifiers, Collection<MIRElement> srcElements) {
            // The last name part is the unqualified name, so for a reference written as
            // schema.table.col the lookup uses col.
            List<MIRElementNamePart> nameParts = elementNode.getElementNamePartByPosition();
            String elementName = nameParts.get(nameParts.size() - 1).getName();

            // In the branch for destination type 75, a table that is missing from a resolved
            // schema is created empty in that schema. If no schema resolves, nothing is added.
            if (elementNode.getDestinationElementType() == 75) {
                // looking for a data object source
                MIRDataPackage schema = getDataPackage(elementNode, true);

                MIRClassifier classifier = (MIRClassifier) getClassifier(elementName, schema);

                if (schema != null && classifier == null) {
                    // create the missing table in the schema
                    classifier = new MIRClass();
                    classifier.setName(elementName);
                    schema.addNamespaceElement(classifier);
                }

                if (classifier != null) {
                    srcElements.add(classifier);
                }
            } else if (elementNode.getDestinationElementType() == 77) {
                // When no source table has the column, it is created in every source table with an
                // undefined type, and with two or more tables each copy gets lineage option 1.
                // Example: 'select a from t1, t2', with a in neither table, adds a to both. With
                // no source tables nothing is added.
                List<MIRFeature> features = getFeatures(elementName, srcClassifiers);

                if (features.size() == 0) {
                    boolean multipleClassifiers = srcClassifiers.size() > 1;

                    for(MIRClassifier classifier: srcClassifiers) {
                        // none of the tables contains the column, create it in each of them
                        MIRFeature feature = new MIRAttribute();

                        feature.setName(elementName);
                        feature.addType(MIRTypeLib.getUndefinedBaseType(model));

                        if (multipleClassifiers) {
                            feature.setLineageOption(1);
                        }

                        classifier.addFeature(feature);
                        // New features go into the same list, so they are returned as sources
                        // below.
                        features.add(feature);
                    }
                }

                srcElements.addAll(features);
            }
        }

        @Override
        public MIRFeature getDstFeature(MIRClassifier classifier, MIRExpressionAnalyzer.ExpressionOptions columnOptions) {
            MIRFeature dstFeature = null;
            String elementName = "";
            short position = 0;

            if (columnOptions.isPositionBased()) {
                position = (short) columnOptions.getPosition();
                elementName = ":" + String.valueOf(position);

                for(MIRFeature feature: classifier.getFeatures()) {
                    if (isPositionBased(feature) && feature.getPosition() == position) {
                        dstFeature = feature;
                        break;
                    }
                }
            } else {
                elementName = columnOptions.getName();
                dstFeature = getFeatureIgnoreCase(elementName, classifier);
            }

            if (dstFeature == null) {
                dstFeature = new MIRAttribute();
                dstFeature.addType(MIRTypeLib.getUndefinedBaseType(model));
                dstFeature.setPosition(position);

                if (columnOptions.isPositionBased()) {
                    // position-based column
                    dstFeature.setLineageOption(512);
                }

                if (elementName.isEmpty()) {
                    dstFeature.setName(OUTPUT + position);
                } else {
                    dstFeature.setName(elementName);
                }

                classifier.addFeatureUniqueName(dstFeature);
            }

            return dstFeature;
        }

        @Override
        public boolean isStarCandidate(MIRFeature feature, boolean isStarExpression) {
            if (!isStarExpression) {
                return false;
            }

            if (isPositionBased(feature)) {
                return true;
            }

            for(MIRFeature existingFeature: feature.getClassifier().getFeatures()) {
                if (isPositionBased(existingFeature)) {
                    return false;
                }
            }

            return true;
        }

        private boolean isPositionBased(MIRFeature feature) {
            // Tests the 0x200 bit, the same value 512 that getDstFeature sets.
            return (feature.getLineageOptions() & 0x200) == 512;
        }

        /**
         * Parses every operation of each class in each design package, using a fresh parser per
         * operation; all parsers share the one default schema. Only namespace elements passing
         * isInstanceOf 13 are cast to MIRClass and parsed. A classifier map whose parse produced
         * no destination classifier is deleted, so it does not remain in the model.
         */
        public static void processScripts(MIRStoreModel storeModel, MIRDataPackage schema, int options, int dbType) throws MIRException {
            for(MIRDesignPackage designPackage: storeModel.getDesignPackages()) {
                for(MIRNamespaceElement namespaceElement: designPackage.getNamespaceElements()) {
                    if (namespaceElement.isInstanceOf((short) 13)) {
                        MIRClass clazz = (MIRClass) namespaceElement;

                        for(MIROperation operation: clazz.getOperations()) {
                            MBI_SQLSCRIPT.DBG_PARSING_OPERATION.log(designPackage.getName() + File.separator + namespaceElement.getName());

                            ScriptParser parser = new ScriptParser(MIRLogger.getLogger(), options, dbType, storeModel, schema);
                            parser.parse(operation);

                            if (parser.getClassifierMap().getDestinationClassifier() == null) {
                                // the script produced no destination classifier
                                parser.getClassifierMap().delete();
                            }
                        }
                    }
                }
            }
        }
    }
}
