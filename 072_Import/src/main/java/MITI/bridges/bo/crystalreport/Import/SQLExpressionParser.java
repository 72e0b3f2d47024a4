/*
 * Supplies the report-specific hooks that the inherited expression analyzer calls to turn a parsed
 * SQL expression into model elements of a Crystal report. Destination lookups either pick a
 * feature by its position in the destination class or reuse or create the feature named "SQL
 * CONDITION". getSrcElements splits a node's dotted name into parts and resolves it into a table
 * created through the bridge, a prompt answer of the report, or columns found or created in the
 * given classifiers. The optional connection decides which createTable overload is used, so
 * setConnection must be called before getSrcElements for it to have any effect.
 */
package MITI.bridges.bo.crystalreport.Import;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRPromptAnswer;
import MITI.sdk.MIRReport;
import MITI.sdk.MIRStoreConnection;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SQLExpressionParser extends MIRExpressionAnalyzer
{
   /**
    * Used to create tables and columns and to look up report prompts.
    */
   private MIRBoCrystalReportImport bridge = null;
   private MIRReport report;
   /**
    * Stays null until setConnection is called; while null, tables are created from the catalog
    * name instead.
    */
   private MIRStoreConnection connection;

   /**
    * Constructor
    * 
    * @param log        Instance of MIRLogger
    * @param bridge
    * @param report
    */
   public SQLExpressionParser(MIRLogger log, MIRBoCrystalReportImport bridge, MIRReport report)
   {
      super(log, 8, 0);
      this.bridge = bridge;
      this.report = report;
   }

   /**
    * This method sets the associated connection to a report, optional.
    *
    * @param conn
    */
   public void setConnection(MIRStoreConnection conn)
   {
      connection = conn;
   }

   /**
    *
    * @param dstclass
    * @param option
    * @return feature
    */
   public MIRFeature getDstFeature(MIRClassifier dstclass, ExpressionOptions option)
   {
      MIRFeature feature = null;
      List featureArray = dstclass.getFeatureByPosition();
      // Guards the list access: with 3 features and position 3, no feature is read and the method
      // returns null.
      if (featureArray.size() > option.getPosition())
      {
         feature = (MIRFeature) featureArray.get(option.getPosition());
      }
      if (feature == null)
      {
         return null;
      }
      return feature;
   }

   /**
    * 
    * @param dstclass
    * @return the condition
    */
   public MIRCondition getDstCondition(MIRClassifier dstclass)
   {
      MIRFeature feature = dstclass.getFeature("SQL CONDITION");
      // An existing "SQL CONDITION" is reused only if it is an instance of type 84; otherwise a
      // new condition is added.
      if (feature == null || !feature.isInstanceOf((short) 84))
      {
         MIRCondition condition = new MIRCondition();
         condition.setName("SQL CONDITION");
         dstclass.addFeatureUniqueName(condition, '_');
         // The position is taken from the feature count read after the add.
         condition.setPosition((short)dstclass.getFeatureCount());
         feature = condition;
      }
      return (MIRCondition) feature;
   }

   /**
    * 
    * @param element
    * @param classifiers
    * @param srcElements
    */
   public void getSrcElements(MIRElementNode element, Collection<MIRClassifier> classifiers, Collection<MIRElement> srcElements)
   {
      MIRClass parent;
      String dstClassType = element.getName();
      List parts = element.getElementNamePartByPosition();
      int size = parts.size();
      if (element.getDestinationElementType() == 75)
      {
         String name = "";
         String parentName = "";
         String catalog = "";

         // the following handles the three-part format for specifying table names
         // which is catalog.owner.table
         if (size == 3)
         {
            catalog = ((MIRElementNamePart) parts.get(0)).getName();
            parentName = ((MIRElementNamePart) parts.get(1)).getName();
            name = ((MIRElementNamePart) parts.get(2)).getName();
         } else if (size == 2)
         {
            // Two parts are read as owner.table with no catalog, so "dbo.Orders" gives parentName
            // "dbo" and name "Orders".
            parentName = ((MIRElementNamePart) parts.get(0)).getName();
            name = ((MIRElementNamePart) parts.get(1)).getName();
         } else if (size == 1)
         {
            // A single part gives only the table name; zero parts or more than three leave all
            // three names empty.
            name = ((MIRElementNamePart) parts.get(0)).getName();
         }
         
         parent = null;

         // When a connection is set, the catalog part is not passed to createTable.
         if (connection != null)
         {
            parent = bridge.createTable(connection, parentName, name);
         } else
         {
            parent = bridge.createTable(catalog, parentName, name);
         }
         srcElements.add(parent);
      } else if (element.getDestinationElementType() == 77)
      {
         String parentName = "";
         String name = "";
         // Only the first two parts are used, so in "dbo.Orders.Amount" the parent is "dbo" and
         // the name is "Orders".
         if (size > 1)
         {
            parentName = ((MIRElementNamePart) parts.get(0)).getName();
            name = ((MIRElementNamePart) parts.get(1)).getName();
         } else if (size == 1)
         {
            name = ((MIRElementNamePart) parts.get(0)).getName();
         }

         // A prompt that the report does not define adds nothing.
         if (dstClassType.startsWith("?"))       // the expression is a prompt
         {
            MIRPromptAnswer prompt = bridge.getReportPrompt(report, name);
            if (prompt != null) {
               srcElements.add(prompt);
            }
         }
         else if (cm != null)
         {
            // Every classifier is searched for the name, and classifiers of type 13 get the column
            // created when it is missing, so one reference can yield a feature from each
            // classifier.
            Iterator it = classifiers.iterator();
            MIRFeature feature;
            while (it.hasNext())
            {
               MIRClassifier clazz = (MIRClassifier) it.next();
               feature = clazz.getFeature(name);
               if (feature == null && clazz.getElementType() == 13)
               {
                  feature = bridge.createColumn(((MIRClass)clazz), name);
               }
               if (feature != null)
               {
                  srcElements.add(feature);
               }
            }
         }
         else if (fm != null)
         {
            MIRFeature dstFeature = fm.getDestinationFeature();
            // Nothing is added unless the destination feature exists and has element type 120.
            if (dstFeature == null || dstFeature.getElementType() != 120)
                       return;
            // For a one-part reference, parentName is the empty string when it is looked up here.
            MIRClassifier clazz = (MIRClassifier)((MIRDesignPackage)report.getNamespace()).getNamespaceElement(parentName);
            if (clazz != null)
            {
               MIRFeature feature = clazz.getFeature(name);
               if (feature != null)
               {
                  srcElements.add(feature);
               }
            }
         }
      }
   }

   public boolean isStarCandidate(MIRFeature feature, boolean child)
   {
      // Features of element type 84 are never star candidates; every other feature is.
      if (feature.getElementType() == 84)
         return false;

      return true;
   }

   public boolean isClassifierDefined(MIRClassifier classifier)
   {
      // Every classifier is reported as defined.
      return true;
   }
}
