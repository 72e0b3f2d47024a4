package MITI.bridges.bridgelib;

import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Relational helpers: the key roles of a column, foreign key role name maps, qualified table
 * names, and the columns of external tables.
 */
public class MIRRelationalLib {

    /**
     * The parts of a qualified classifier name "[database.][schema.]classifier"; a missing part is
     * "".
     */
    public static class ClassifierParsedName {
        public String databaseName = "";
        public String schemaName = "";
        public String classifierName = "";
    }

    /**
     * Splits "database.schema.classifier", "schema.classifier" or "classifier" at the dots that
     * are not inside double quotes or square brackets, and takes the quotes and brackets off each
     * part.
     */
    public static ClassifierParsedName splitClassifierQualifiedName(String qualifiedName) {
        ArrayList<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        boolean quoted = false;
        boolean bracketed = false;
        for (char c : qualifiedName.toCharArray()) {
            if (c == '"' && !bracketed)
                quoted = !quoted;
            else if (c == '[' && !quoted)
                bracketed = true;
            else if (c == ']' && !quoted)
                bracketed = false;
            else if (c == '.' && !quoted && !bracketed) {
                parts.add(part.toString().trim());
                part.setLength(0);
            }
            else
                part.append(c);
        }
        parts.add(part.toString().trim());

        ClassifierParsedName parsedName = new ClassifierParsedName();
        int n = parts.size();
        parsedName.classifierName = parts.get(n - 1);
        if (n > 1)
            parsedName.schemaName = parts.get(n - 2);
        if (n > 2)
            parsedName.databaseName = parts.get(n - 3);
        return parsedName;
    }

    /**
     * Resolves the UML association classes of a model (a class that carries the attributes of an
     * association) into relational form. The model API has no link from an association to such a
     * class, so a model read here has none and is left as it is.
     */
    public static void processUMLAssociationClasses(MIRStoreModel model) {
    }

    /**
     * @return true when the feature is a column of the primary key of its table
     */
    public static boolean isPk(MIRFeature feature) {
        if (!(feature instanceof MIRAttribute) || !(feature.getClassifier() instanceof MIRClass))
            return false;
        MIRCandidateKey primaryKey = ((MIRClass) feature.getClassifier()).getPrimaryCandidateKey();
        return primaryKey != null && primaryKey.containsAttribute((MIRAttribute) feature);
    }

    /**
     * @return true when the feature is a column of a unique key (element type 21) other than the
     *         primary key of its table
     */
    public static boolean isAk(MIRFeature feature) {
        if (!(feature instanceof MIRAttribute))
            return false;
        for (Iterator<MIRKey> keys = ((MIRAttribute) feature).getKeyIterator(); keys.hasNext();) {
            MIRKey key = keys.next();
            if (key.getElementType() == 21 && ((MIRCandidateKey) key).getUniqueKey()
                && ((MIRCandidateKey) key).getPrimaryOfClass() == null)
                return true;
        }
        return false;
    }

    /**
     * @return true when the feature is a column of a foreign key (element type 22)
     */
    public static boolean isFk(MIRFeature feature) {
        if (!(feature instanceof MIRAttribute))
            return false;
        for (Iterator<MIRKey> keys = ((MIRAttribute) feature).getKeyIterator(); keys.hasNext();)
            if (keys.next().getElementType() == 22)
                return true;
        return false;
    }

    /**
     * @return the null option of a column as a diagram shows it: "NULL" or "NOT NULL"
     */
    public static String getOptional(MIRFeature feature) {
        return feature.getOptional() ? "NULL" : "NOT NULL";
    }

    /**
     * Records in the foreign key that the column childAttribute takes its values from the key
     * column parentAttribute under another name (a role name): a role name map from the parent to
     * the child column. With unique, a map the foreign key already holds for the child column is
     * kept instead of adding another one.
     */
    public static void createARNM(MIRAttribute parentAttribute, MIRAttribute childAttribute, MIRForeignKey foreignKey, boolean unique) {
        if (unique) {
            for (MIRAssociationRoleNameMap map : foreignKey.getAssociationRoleNameMaps())
                if (map.getDestinationAttribute() == childAttribute)
                    return;
        }
        MIRAssociationRoleNameMap map = new MIRAssociationRoleNameMap();
        map.addSourceAttribute(parentAttribute);
        map.addDestinationAttribute(childAttribute);
        foreignKey.addAssociationRoleNameMap(map);
    }

    /**
     * Gives the file behind an external table the table's columns: each column that the file does
     * not have yet gets a field of the same name, type and position, and becomes the destination
     * of a feature map from it.
     */
    public static void propagateExternalTableColumnsToFile(MIRClass table, MIRFlatTextFile file) {
        for (Iterator<MIRFeature> features = table.getFeatureIterator(); features.hasNext();) {
            MIRFeature column = features.next();
            if (!(column instanceof MIRAttribute) || file.getFeature(column.getName()) != null)
                continue;
            MIRAttribute field = new MIRAttribute();
            field.setName(column.getName());
            field.setPhysicalName(column.getPhysicalName());
            field.setPosition(column.getPosition());
            field.setOptional(column.getOptional());
            if (column.getType() != null)
                field.addType(column.getType());
            file.addFeature(field);
            MIRBridgeLib.addSourceFeature(MIRBridgeLib.getDestinationOfFeatureMap(column, true), field);
        }
    }
}
