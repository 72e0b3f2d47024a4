package MITI.bridges.bo.InformationDesignTool.Import;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Specific expression analyzer (parser) for the Information Design Tool bridge.
 */

public class ExpressionParser extends MIRExpressionAnalyzer {

   public ExpressionParser(MIRLogger logger, MIRBoInformationDesignToolImport bridge) {
	  super(logger, 3, 0);
	  this.bridge = bridge;
	  featureNameMap = new HashMap<String, MIRFeature>();
   }


   @Override
   public MIRFeature getDstFeature(MIRClassifier dstClassifier, ExpressionOptions options) {
	  MIRFeature dstFeature = null;

	  if (context == PARSING_CONTEXT_SQL) {
		 // Find the feature (column) of the table.
		 String srcName = MIRBridgeLib.removeQuotes(options.getName());
		 dstFeature = bridge.findColumn(dstClassifier, srcName);
	  }
	  // Outside the SQL context no feature is returned.
	  return dstFeature;
   }


   @Override
   public MIRCondition getDstCondition(MIRClassifier dstClassifier) {
	  if (context == PARSING_CONTEXT_SQL) {
		 MIRFeature dstFeature = dstClassifier.getFeature("SQL CONDITION");
		 // The existing feature is reused only if it is a condition. Otherwise a new condition is
		 // added through addFeatureUniqueName with '_', since another feature may already hold the
		 // name.
		 if ((dstFeature == null) || (!dstFeature.isInstanceOf((short) 84))) {
			dstFeature = new MIRCondition();
			dstFeature.setName("SQL CONDITION");
			dstClassifier.addFeatureUniqueName(dstFeature, '_');
		 }
		 return (MIRCondition)dstFeature;
	  } else {
		 return null;
	  }
   }


   @SuppressWarnings("unchecked")
   public void getSrcElements(MIRElementNode srcElementNode, Collection<MIRClassifier> srcClassifiers, Collection<MIRElement> srcElements) {

	  String originalName = srcElementNode.getOriginalText();

	  short elementType = srcElementNode.getDestinationElementType();
	  String databaseName = "";
	  String schemaName = "";
	  String tableName = "";
	  String columnName = "";

	  List<MIRElementNamePart> nameParts = srcElementNode.getElementNamePartByPosition();
	  int numberOfNameParts = nameParts.size();


	  // Name parts are read right-aligned: the last part is the table (75) or column (77), and
	  // missing leading parts stay empty. For 77, "S.T.C" gives schema S, table T and column C,
	  // with an empty database. A count outside the listed cases leaves every name empty.
	  if (elementType == 75) {
		 if (numberOfNameParts == 3) {
			databaseName = nameParts.get(0).getName();
			schemaName = nameParts.get(1).getName();
			tableName = nameParts.get(2).getName();
		 } else if (numberOfNameParts == 2) {
			schemaName = nameParts.get(0).getName();
			tableName = nameParts.get(1).getName();
		 } else if (numberOfNameParts == 1) {
			tableName = nameParts.get(0).getName();
		 }
	  } else if (elementType == 77) {
		 if (numberOfNameParts == 4) {
			databaseName = nameParts.get(0).getName();
			schemaName = nameParts.get(1).getName();
			tableName = nameParts.get(2).getName();
			columnName = nameParts.get(3).getName();
		 } else if (numberOfNameParts == 3) {
			schemaName = nameParts.get(0).getName();
			tableName = nameParts.get(1).getName();
			columnName = nameParts.get(2).getName();
		 } else if (numberOfNameParts == 2) {
			tableName = nameParts.get(0).getName();
			columnName = nameParts.get(1).getName();
		 } else if (numberOfNameParts == 1) {
			columnName = nameParts.get(0).getName();
		 }
	  }


	  // In this context an unqualified name with neither a backslash nor a dot adds nothing and
	  // raises no complaint.
	  if (context == PARSING_CONTEXT_REF) {
		 // Referenced objects must be found and returned. No creation is performed.
		 if (originalName.indexOf('\\') != -1) { // Escaped object reference
			// Unescapes the §(, §) and §§ sequences to get the key for objectsByQualifiedName. The
			// escaped text is kept in featureNameMap, so postprocessOperation later swaps it in
			// the operation for the found feature's name.
			String qualifiedName = originalName.replace("\u00a7(", "(").replace("\u00a7)", ")").replace("\u00a7\u00a7", "\u00a7"); // Unescape the \u00a7 sequences
			MIRFeature srcElement = bridge.objectsByQualifiedName.get(qualifiedName);
			if (srcElement != null) {
			   srcElements.add(srcElement);
			   featureNameMap.put(originalName, srcElement);
			} else {
			   // Complain that the referenced object cannot be found
			   bridge.complainObjectNotFound(originalName);
			}
		 } else if (originalName.indexOf('.') != -1) { // Qualified table or column reference
			if (elementType == 75) {
			   MIRClassifier table = bridge.findTable(databaseName, schemaName, tableName);
			   if (table != null) {
				  srcElements.add(table);
			   } else {
				  // Complain that the referenced object cannot be found
				  bridge.complainObjectNotFound(originalName);
			   }
			} else if (elementType == 77) {
			   MIRClassifier table = bridge.findTable(databaseName, schemaName, tableName);
			   if (table != null) {
				  MIRFeature column = bridge.findColumn(table, columnName);
				  if (column != null) {
					 srcElements.add(column);
				  } else {
					 // Complain that the referenced object cannot be found
					 bridge.complainObjectNotFound(originalName);
				  }
			   } else {
				  // Complain that the referenced object cannot be found
				  bridge.complainObjectNotFound(originalName);
			   }
			}
		 }
	  } else if (context == PARSING_CONTEXT_SQL) {
		 // Referenced objects must be found, created if necessary and returned.
		 if (elementType == 75) {
			MIRClassifier table = bridge.findTable(databaseName, schemaName, tableName);
			if (table == null) {
			   table = bridge.createTable(databaseName, schemaName, tableName);
			}
			srcElements.add(table);
		 } else if (elementType == 77) {
			for (Iterator<MIRClassifier> iter = srcClassifiers.iterator(); iter.hasNext();) {
			   MIRClassifier table = iter.next();
			   MIRFeature column = bridge.findColumn(table, columnName);
			   // Every classifier is tried, so one column name can add several columns. A column
			   // is only created on a type-13 classifier that is not yet defined. The parsed table
			   // name plays no part here.
			   if ((column == null) && (table.getElementType() == 13) && (isClassifierDefined(table) == false)) {
				  column = bridge.createColumn((MIRClass)table, columnName);
			   }
			   if (column != null) {
				  srcElements.add(column);
			   }
			}
		 }
	  }

   }

	public boolean isStarCandidate(MIRFeature srcFeature, boolean prefixExists) {
		 // Conditions are never star candidates
		 return srcFeature.getElementType() != 84;        
	}

   /**
	* Returns true if the classifier is defined.
	*/
   public boolean isClassifierDefined(MIRClassifier classifier) {
	  boolean isDefined;
	  switch (classifier.getElementType()) {
		 case 13:
			// Only type-13 classifiers are checked with the bridge. All others count as defined,
			// so getSrcElements never creates columns on them.
			isDefined = bridge.isTableDefined((MIRClass)classifier);
			break;
		 default:
			isDefined = true;
			break;
	  }
	  return isDefined;
   }



   /**
	* The expression has been parsed and the results fed into the appropriate MiF model objects.
	* The last step is to search/replace the object names that are embedded in the operation.
	*/
   public void postprocessOperation() {
	  // Replacements are plain text and follow HashMap order, which is unspecified.
	  if (fm != null) {
		 for (Iterator<Map.Entry<String, MIRFeature>> iter = featureNameMap.entrySet().iterator(); iter.hasNext();) {
			Map.Entry<String, MIRFeature> entry = iter.next();
			String oldString = entry.getKey();
			String newString = entry.getValue().getName();

			String operation = fm.getOperation();
			fm.setOperation(operation.replace(oldString, newString));
		 }
	  }
	  // Cleared even when fm is null, so names never carry over into the next expression.
	  featureNameMap.clear(); 
   }

   private MIRBoInformationDesignToolImport bridge = null;

   public static final int PARSING_CONTEXT_REF = 0;
   public static final int PARSING_CONTEXT_SQL = 1;
   public int context;

   private Map<String, MIRFeature> featureNameMap = null;

}
