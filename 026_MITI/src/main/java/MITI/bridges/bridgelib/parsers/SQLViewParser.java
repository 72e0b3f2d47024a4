/*
 * Turns the SQL of relational views in a store model into classifier maps that record which tables
 * and columns feed each view column. The static entry point gathers the model's type-25 elements
 * and, for each view without a map, builds one from its stored statement or from a SELECT
 * generated from its associations, and hands it to the inherited parse. During parsing the
 * instance callbacks resolve source tables and columns, and may create missing ones, and they
 * supply or create the view's destination columns and condition. When any parse had to create a
 * view column, the field redo is set and every successfully parsed view is parsed again from a
 * fresh map. The class can also generate SELECT and CREATE text from a view's stored parts.
 */
package MITI.bridges.bridgelib.parsers;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRTypeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.util.ObjectCollector;
import MITI.sdk.validation.MIRValidation;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

/**
 * Parser for view statement.
 */

public class SQLViewParser extends RelationalParser {
	/**
	 * The view this parser fills. It is passed to the superclass and used as the owner of new
	 * destination columns.
	 */
	private MIRSQLViewEntity	view;
	private boolean allowCreating;
	/**
	 * Set when getDstFeature has to create a view column. processSqlViewAssociations reads it
	 * after each parse to decide whether a second pass is needed.
	 */
	private boolean redo;

	public SQLViewParser(MIRLogger log, MIRStoreModel model, MIRSQLViewEntity view, boolean allowCreating, int flags, int forceDb) {
		super(log, model, view, flags, forceDb);
		this.allowCreating = allowCreating;
		this.view = view;
	}

	/**
	 * Resolves one parsed name node into model elements and appends them to result. Destination
	 * type 75 looks up a table by its last name part and type 77 looks up columns within
	 * classifiers. Either may create what is missing, under the conditions below.
	 */
	public void getSrcElements(MIRElementNode node, Collection<MIRClassifier> classifiers, Collection<MIRElement> result) {
    	List<MIRElementNamePart> nameSrcNew = (List<MIRElementNamePart>) (List) node.getElementNamePartByPosition();
		// The last name part is the object's own name, and any earlier parts qualify it.
		String name = nameSrcNew.get(nameSrcNew.size() - 1).getName();
		// Nothing is added to result for destination types other than 75 and 77.
		if (node.getDestinationElementType() == 75) {
			MIRDataPackage dataPackage = getDataPackage(node, false);
			if (dataPackage == null) {
				StringBuilder sb = new StringBuilder();
				// Builds the schema text for messages from at most two parts before the name. For
				// example, parts [db, sales, orders] give "db.sales" and [sales, orders] give
				// "sales".
				if (nameSrcNew.size() > 1) {
					if (nameSrcNew.size() > 2) {
						sb.append(nameSrcNew.get(nameSrcNew.size() - 3).getName() + ".");
					}
					sb.append(nameSrcNew.get(nameSrcNew.size() - 2).getName());
				}
				if (allowCreating) {
					// Creation is tried only after the plain lookup fails, and only when
					// allowCreating is set. If it still fails, a warning is logged and nothing is
					// added.
					dataPackage = getDataPackage(node, true);
				}
				if (dataPackage == null) {
					BLIB.WRN_CANNOT_DETECT_SCHEMA_FOR_VIEW.log(getLog(), sb.toString(), MIRValidation.buildValidationName(view));
					return;
				} else {
					BLIB.MSG_NEW_SCHEMA_CREATED_FROM_SQL.log(getLog(), sb.toString(), MIRValidation.buildValidationName(view));
				}
			}
			MIRElement element = getClassifier(name, dataPackage);
			if (element == null) {
				// Fallback search through the other candidate packages. The first match wins.
				for (MIRDataPackage dp : getAlternativeDataPackages(node)) {
					element = getClassifier(name, dp);
					if (element != null) {
						break;
					}
				}
			}
			if (element != null) {
				result.add(element);
			} else if ("Candidate".equals(dataPackage.getNativeType()) || dataPackage.getElementType() == 215) {
				MIRNamespace namespace = view.getNamespace();
				MIRClassifier newClassifier = new MIRClass();
				newClassifier.setLineageOption(2048);
				newClassifier.setName(name);
				BLIB.MSG_NEW_CLASSIFIER_CREATED_FROM_SQL.log(name, view.getName());
				// When the view's namespace is type 9, the new class is owned by that namespace
				// and only imported into the package; otherwise the package owns it. Both routes
				// may rename the class to keep names unique, which is logged.
				if (namespace.isInstanceOf((short) 9)) {
					namespace.addNamespaceElementUniqueName(newClassifier);
					if (!name.equals(newClassifier.getName())) {
						BLIB.WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED.log(getLog(), name, newClassifier.getName());
					}
					dataPackage.addImportedNamespaceElement(newClassifier);
				} else {
					dataPackage.addNamespaceElementUniqueName(newClassifier);
					if (!name.equals(newClassifier.getName())) {
						BLIB.WRN_NEW_CLASSIFIER_CREATED_FROM_SQL_RENAMED.log(getLog(), name, newClassifier.getName());
					}
				}
				result.add(newClassifier);
			} else {
				BLIB.WRN_VIEW_CANNOT_FIND_SOURCE.log(name, dataPackage.getName(), MIRValidation.buildValidationName(view));
			}
		} else if (node.getDestinationElementType() == 77) {
			// Column lookup. A missing column is created only when the name matched nothing and
			// exactly one classifier is in scope, so an unqualified name is never guessed across
			// several tables.
			List<MIRFeature> lstFound = (List<MIRFeature>) (List) getFeatures(name, classifiers);
			if (lstFound.size() == 0 && classifiers.size() == 1) {
				MIRClassifier classifier = classifiers.iterator().next();
				if (allowCreating || classifier.getNamespace().getElementType() == 215) {
					MIRAttribute newAttribute = null;
					// Only type-13 classifiers get a new attribute. It carries the model's
					// undefined base type, and it is also appended to the found list so the caller
					// sees it.
					if (classifier.getElementType() == 13) {
						newAttribute = new MIRAttribute();
					} else if (classifier.getElementType() == 25) {
						assert false;
					}
					if (newAttribute != null) {
						newAttribute.setName(name);
						newAttribute.addType(MIRTypeLib.getUndefinedBaseType(model));
						classifier.addFeature(newAttribute);
						lstFound.add(newAttribute);
					}
				}
			}
			result.addAll(lstFound);
		}
	}

	/**
	 * Picks the view column that receives the expression at the option's position. It uses the
	 * column already in that slot of the position-ordered feature list. If the slot is past the
	 * end or holds the condition, a new view attribute is created instead.
	 */
	public MIRFeature getDstFeature(MIRClassifier classifier, MIRExpressionAnalyzer.ExpressionOptions option) {
		MIRFeature result = null;
		if (classifier != null) {
			String originalName = option.getName();
			int position = option.getPosition();
			List<MIRFeature> features = (List<MIRFeature>) (List) classifier.getFeatureByPosition();
			// Example: with two existing features, position 2 is out of range and falls through to
			// creation.
			if (features.size() > position) {
				result = features.get(position);
				// the SQL condition is never a destination column
				if (result.getElementType() == 84) {
					result = null;
				}
			}
			// Creating a column marks redo, so the caller reparses the views once all new columns
			// exist.
			if (result == null) {
					MIRSQLViewAttribute attribute = new MIRSQLViewAttribute();
					attribute.setPosition((short)position);
					redo = true;
					if (originalName.isEmpty()) {
						attribute.setName("noname");
					} else {
						attribute.setName(originalName);
					}
					// addFeatureUniqueName reports true when it had to alter the name with '_' to
					// avoid a clash. The warning passes the requested name, so both names end up
					// in the log.
					if (view.addFeatureUniqueName(attribute, '_')) {
						BLIB.WRN_RENAMED_VIEW_ATTRIBUTE.log(originalName, position, MIRBridgeLib.getQualifiedName(view));
					} 
					result = attribute;
			}
		}
		return result;
	}

	/**
	 * Returns the view's single condition feature named "SQL CONDITION". It is created only when
	 * absent or when that name belongs to a feature that is not type 84.
	 */
	public MIRCondition getDstCondition(MIRClassifier classifier) {
		MIRFeature condition = classifier.getFeature("SQL CONDITION");
		if (condition == null || !condition.isInstanceOf((short) 84)) {
			condition = new MIRCondition();
			condition.setName("SQL CONDITION");
			classifier.addFeatureUniqueName(condition, '_');
			// The largest short position places the condition after any real column in position
			// order, so it does not take a column's slot.
			condition.setPosition((short) Short.MAX_VALUE);
		}
		return (MIRCondition) condition;
	}

	/** 
	* Verify if destination can be used as part of a star.
	* @param destination - Destination feature to verify.
	* @param orSpace - not used.
	* @return false if destination is the SQL condition, true otherwise
	*/
	public boolean isStarCandidate(MIRFeature destination, boolean orSpace) {
		return destination.getElementType() != 84;
	}

    /**
     * Reports false for a classifier inside a type-215 namespace, and for a type-25 classifier
     * when allowCreating is set. These mirror the cases in which getSrcElements may add columns.
     * All other classifiers count as defined.
     */
    public boolean isClassifierDefined(MIRClassifier classifier) {
        if (classifier.getNamespace().getElementType() == 215)
            return false;
        if (allowCreating && classifier.getElementType() == 25)
            return false;
        return true;
    }
    
	/**
	 * Parse all SQL Views with empty classifier maps. Results are stored in the classifier maps of the views.
	 * 
	 * @param logger - Message logger
	 * @param model - the storage model
	 * @param allowCreating - add missing tables or columns in schema
	 * @param createAssociations - adds missing table to SQL View
	 * @param collectComments - use the comments found in the statement as view description.
	 * @param flags - parser flags
	 * @param forceDb - parser database option
	 * @throws MIRException
	 */
	public static void processSqlViewAssociations(MIRLogger logger, MIRStoreModel model, boolean allowCreating, boolean createAssociations, boolean collectComments, int flags, int forceDb) throws MIRException {
    	// - first iteration - convert view statements into so called classifier map
    	ObjectCollector collector = new ObjectCollector(new short[] { 25 });
    	// Each type-25 element found by the traversal is handled as an MIRSQLViewEntity in the
    	// loop below.
    	model.depthTraversal(collector);
    	if (collector.getObjects().size() > 0) {
    		BLIB.STS_PARSING_VIEWS.log();
    	}
    	boolean redo = false;
    	List<MIRSQLViewEntity> lstEntity = new ArrayList<MIRSQLViewEntity>();
    	for (MIRSQLViewEntity entity: (Set<MIRSQLViewEntity>) (Set) collector.getObjects()) {
    		// Views outside a data package, or that already have a classifier map, are left
    		// untouched, so a repeat run only parses new views.
    		if (entity.getDataPackage() == null || entity.getClassifierMap() != null) {
    			continue;
    		}
    		SQLViewParser parser = new SQLViewParser(logger, model, entity, allowCreating, flags, forceDb);
			String statement = entity.getViewStatement();
    		// A stored statement takes precedence. A failed parse deletes the new map, so the view
    		// keeps no map.
    		if (!statement.isEmpty()) {
    			MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(entity, true);
    			map.setOperation(statement);
    			if (parser.parse(map)) {
    				cleanupExpressions(map);
					lstEntity.add(entity);
					// redo stays true once any parser created a column. lstEntity holds only the
					// views whose parse succeeded.
					redo = redo || parser.redo;
    				if (collectComments) {
    					String comment = parser.getComments();
    					if (!comment.isEmpty()) {
    						// Statement comments replace the description. An existing description
    						// is first kept as the comment, but only when the comment is empty, so
    						// nothing already there is overwritten.
    						if (!entity.getDescription().isEmpty() && entity.getComment().isEmpty()) {
        						entity.setComment(entity.getDescription());
    						}
    						entity.setDescription(comment);
    					}
    				}
    				if (createAssociations) {
    					for (MIRClassifier classifierSource: (SortedSet<MIRClassifier>) (SortedSet) map.getSourceClassifiers()) {
    						// Adds an association for each source table the parse found that is
    						// not yet linked. Existing links are found by identity through
    						// getSQLViewAssociation.
    						if (getSQLViewAssociation(entity, classifierSource) == null) {
	    						MIRSQLViewAssociation association = new MIRSQLViewAssociation();
	    						entity.addDestinationOfSQLViewAssociation(association);
	    						association.addSourceClassifier(classifierSource);
	    						entity.getNamespace().addNamespaceElement(association);
    						}
    					}
    				}
    			} else {
    				map.delete();
    			}
    			continue;
    		}
    		// With no statement, a SELECT is generated from the associations. When that parse
    		// fails, the map is rebuilt by hand from the associations and the attributes' own
    		// source links.
    		if (entity.getDestinationOfSQLViewAssociationCount() > 0) {
    			statement = computeSqlViewSelectStatement(entity);
    			MIRClassifierMap map = MIRBridgeLib.getDestinationOfClassifierMap(entity, true);
    			map.setOperation(statement);
    			if (parser.parse(map)) {
    				cleanupExpressions(map);
					lstEntity.add(entity);
					redo = redo || parser.redo;
    				continue;
    			}
    			// Clears anything the failed parse left before the manual rebuild.
    			map.removeSourceClassifiers();
    			map.removeFeatureMaps();
    			for (MIRSQLViewAssociation association: (SortedSet<MIRSQLViewAssociation>) (SortedSet) entity.getDestinationOfSQLViewAssociations()) {
    				MIRClassifier source = association.getSourceClassifier();
    				if (!map.containsSourceClassifier(source)) {
    					map.addSourceClassifier(source);
    				}
    			}
    			// Each view attribute gets a direct feature map when it has a source column.
    			// Otherwise, a non-empty expression is parsed on its own map, which is deleted if
    			// that parse fails.
    			for (MIRFeature feature: (SortedSet<MIRFeature>) (SortedSet) entity.getFeatures()) {
    				if (feature.getElementType() == 26) {
    					MIRSQLViewAttribute attribute = (MIRSQLViewAttribute) feature;
    					MIRFeature source = attribute.getSourceFeature();
    					if (source != null) {
    						MIRFeatureMap featureMap = new MIRFeatureMap();
    						featureMap.addSourceFeature(source);
    						featureMap.addDestinationFeature(attribute);
    						map.addFeatureMap(featureMap);
    					} else if (!attribute.getExpression().isEmpty()) {
    						MIRFeatureMap featureMap = new MIRFeatureMap();
    						featureMap.addDestinationFeature(attribute);
    						featureMap.setOperation(attribute.getExpression());
    						map.addFeatureMap(featureMap);
            				if (!parser.parse(featureMap)) {
        						featureMap.delete();
        					}
    					}
    				}
    			}
    		} else {
    			BLIB.WRN_VIEW_WITHOUT_ASSOCIATION_OR_SQL.log(logger, MIRValidation.buildValidationName(entity));
    		}
    	}
    	// Second pass: each view parsed successfully in the first pass gets its map deleted and
    	// built again. This time the columns created during the first pass already exist.
    	if (redo) {
        	for (MIRSQLViewEntity entity: lstEntity) {
        		MIRClassifierMap map = entity.getDestinationOfClassifierMap();
        		if (map != null) {
        			map.delete();
        		}
        		map = MIRBridgeLib.getDestinationOfClassifierMap(entity, true);
        		// An empty statement means the map came from the associations, so the SELECT is
        		// generated again. Views with no statement and no associations never reach this
        		// list.
        		String statement = entity.getViewStatement();
        		if (statement.isEmpty()) {
        			statement = computeSqlViewSelectStatement(entity);
        		}
        		map.setOperation(statement);
    			SQLViewParser parser = new SQLViewParser(logger, model, entity, allowCreating, flags, forceDb);
    			if (parser.parse(map)) {
    				cleanupExpressions(map);
    			} else {
    				map.delete();
    			}
        	}
    	}
	}

	/**
	 * Finds the view's association whose source is this exact object (reference equality, not
	 * name). It matches only when the source is type 13 or 25, and returns null otherwise.
	 */
	static MIRSQLViewAssociation getSQLViewAssociation(MIRSQLViewEntity view, MIRClassifier source) {
		for (MIRSQLViewAssociation association: (SortedSet<MIRSQLViewAssociation>) (SortedSet) view.getDestinationOfSQLViewAssociations()) {
			MIRClassifier sourceTable = association.getSourceClassifier();
			if (sourceTable != null) {
				if (sourceTable == source) {
					if (sourceTable.getElementType() == 13 || sourceTable.getElementType() == 25) {
						return association;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Rebuilds SELECT text from the view's structured parts. A view with no associations yields
	 * the empty string, which callers treat as having no statement.
	 */
	public static String computeSqlViewSelectStatement(MIRSQLViewEntity view) {
		if (view.getDestinationOfSQLViewAssociationCount() == 0) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		result.append("SELECT ");
		// Select types 1 to 4 add a keyword. Any other value adds nothing, which the SQL grammar
		// reads as the default.
		if (view.getSelectType() == 1) {
			result.append("ALL ");
		} else if (view.getSelectType() == 2) {
			result.append("DISTINCT ");
		} else if (view.getSelectType() == 3) {
			result.append("DISTINCTROW ");
		} else if (view.getSelectType() == 4) {
			result.append("UNIQUE ");
		}
		boolean isFirst = true;
		for (MIRFeature feature: (List<MIRFeature>) (List) view.getFeatureByPosition()) {
			if (!feature.isInstanceOf((short) 26)) {
				continue;
			}
			if (!isFirst) {
				result.append(", ");
			}
			isFirst = false;
			MIRSQLViewAttribute attribute = (MIRSQLViewAttribute) feature;
			MIRFeature source = attribute.getSourceFeature();
			if (source != null) {
				MIRClassifier classifier = source.getClassifier();
				MIRSQLViewAssociation association = getSQLViewAssociation(view, classifier);
				// A column is qualified by its association alias when one is set, e.g. "o.amount".
				// Otherwise it is qualified by table and, when the table sits in a type-72 package
				// with a physical name, by schema too, e.g. "sales.orders.amount".
				if (association != null && !association.getAliasName().isEmpty()) {
					result.append(MIRBridgeLib.getQuotedString(association.getAliasName()) + ".");
					result.append(MIRBridgeLib.getQuotedPhysicalName(source));
				} else {
					// Reached also when the source table has no association with this view, since
					// getSQLViewAssociation then returns null.
					MIRDataPackage dataPackage = classifier.getDataPackage();
					if (dataPackage != null && dataPackage.getElementType() == 72 && !MIRBridgeLib.getPhysicalName(dataPackage).isEmpty()) {
						result.append(MIRBridgeLib.getQuotedPhysicalName(dataPackage) + ".");
					}
					result.append(MIRBridgeLib.getQuotedPhysicalName(classifier) + ".");
					result.append(MIRBridgeLib.getQuotedPhysicalName(source));
				}
			} else {
				result.append(attribute.getExpression());
			}
		}
		result.append(" FROM ");
		ArrayList<MIRSQLViewAssociation> assoc = new ArrayList<MIRSQLViewAssociation>();
		for (MIRSQLViewAssociation association: (SortedSet<MIRSQLViewAssociation>) (SortedSet) view.getDestinationOfSQLViewAssociations()) {
			assoc.add(association);
		}
		// FROM order is by SQLTableSequence, and ties are broken by source table name. For
		// example, sequences 2 "B" and 1 "A" give "A, B".
		Collections.sort(assoc, new Comparator<MIRSQLViewAssociation>() {

			@Override
			public int compare(MIRSQLViewAssociation o1, MIRSQLViewAssociation o2) {
				int result = o1.getSQLTableSequence() - o2.getSQLTableSequence();
				if (result == 0) {
					result = o1.getSourceClassifier().getName().compareTo(o2.getSourceClassifier().getName());
				}
				return result;
			}
		});
		int i = 0;
		for (MIRSQLViewAssociation association: assoc) {
			MIRClassifier classifier = association.getSourceClassifier();
			MIRDataPackage dataPackage = classifier.getDataPackage();
			if (dataPackage != null && dataPackage.getElementType() == 72 && !MIRBridgeLib.getPhysicalName(dataPackage).isEmpty()) {
				result.append(MIRBridgeLib.getQuotedPhysicalName(dataPackage) + ".");
			}
			result.append(MIRBridgeLib.getQuotedPhysicalName(classifier));
			if (!association.getAliasName().isEmpty()) {
				result.append(" " + MIRBridgeLib.getQuotedString(association.getAliasName()));
			}
			// The comma test uses the view's association count, which matches the list length
			// because the list is copied from all of the view's associations.
			if (i < view.getDestinationOfSQLViewAssociationCount() - 1) {
				result.append(", ");
			}
			i++;
		}
		// The stored WHERE, GROUP BY, HAVING and ORDER BY texts are appended verbatim, each only
		// when non-empty.
		if (!view.getWhereClause().isEmpty()) {
			result.append(" WHERE " + view.getWhereClause());
		}
		if (!view.getGroupByClause().isEmpty()) {
			result.append(" GROUP BY " + view.getGroupByClause());
		}
		if (!view.getHavingClause().isEmpty()) {
			result.append(" HAVING " + view.getHavingClause());
		}
		if (!view.getOrderByClause().isEmpty()) {
			result.append(" ORDER BY " + view.getOrderByClause());
		}
		return result.toString();
	}

	/**
	 * Builds CREATE text: the object kind, the optionally schema-qualified view name, an optional
	 * column list, and then the body after " AS" and a newline.
	 */
	public static String computeSqlViewCreateStatement(MIRSQLViewEntity view) {
		StringBuilder result = new StringBuilder();
		result.append("CREATE ");
		// View types 0 to 3 choose the object kind. Other values leave only "CREATE " before the
		// name.
		if (view.getViewType() == 0) {
			result.append("VIEW ");
		} else if (view.getViewType() == 1) {
			result.append("SNAPSHOT ");
		} else if (view.getViewType() == 2) {
			result.append("MATERIALIZED VIEW ");
		} else if (view.getViewType() == 3) {
			result.append("TABLE ");
		}
		MIRDataPackage dataPackage = view.getDataPackage();
		if (dataPackage != null && dataPackage.getElementType() == 72 && !MIRBridgeLib.getPhysicalName(dataPackage).isEmpty()) {
			result.append(MIRBridgeLib.getQuotedPhysicalName(dataPackage) + ".");
		}
		result.append(MIRBridgeLib.getQuotedPhysicalName(view));
		// The column list appears only when the view has features. It names the view attributes in
		// position order.
		if (view.getFeatureCount() > 0) {
			result.append(" ( ");
			List<MIRFeature> columns = (List<MIRFeature>) (List) view.getFeatureByPosition();
			boolean isFirst = true;
			for (int i = 0; i < view.getFeatureCount(); i++) {
				// Features that are not a MIRSQLViewAttribute, such as the SQL condition, are
				// not columns and are skipped.
				if (!columns.get(i).isInstanceOf((short) 26)) {
					continue;
				}
				MIRSQLViewAttribute column = (MIRSQLViewAttribute) columns.get(i);
				if (!isFirst) {
					result.append(", ");
				}
				isFirst = false;
				result.append(MIRBridgeLib.getQuotedPhysicalName(column));
			}
			result.append(" ) ");
		}
		result.append(" AS\n");
		// The stored statement is used only when it is non-empty and its statement type is 1.
		// Otherwise the body is generated by computeSqlViewSelectStatement, which returns an empty
		// string when the view has no associations.
		if (!view.getViewStatement().isEmpty() && view.getViewStatementType() == 1) {
			result.append(view.getViewStatement());
		} else {
			result.append(computeSqlViewSelectStatement(view));
		}
		return result.toString();
	}
}
