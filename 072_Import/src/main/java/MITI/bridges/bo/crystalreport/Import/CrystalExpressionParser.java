package MITI.bridges.bo.crystalreport.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.messages.MIRBoCrystalReportCommon.MBI_BOCRST;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRReport;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class parses Crystal formula from a report.  It identifies (and records) each reference to a database column
 * from the expression.
 * 
 */
public class CrystalExpressionParser
{
   private MIRLogger log;
   private MIRBoCrystalReportImport bridge;
   private MIRReport report;
   private Pattern identifierPattern;
   private Pattern commentPattern;
   private static String[] testArray =
   { 
      " // some comment {cc}\r\n {ab}+{bc} - { c} ",
      "//{variance_xtab.Type} = \"Actuals\" //and\r\n" + "\r\n",
      "sum ({cc}) + avg({ab}+{bc}) - { c} ",
      "{@Number of Users} / {@Number of Days}",
      "not IsNull(Count({Universe_Query.Session User}))",
      "DateDiff(\"d\", Minimum({Universe_Query.Session Start}), Maximum({Universe_Query.Session Start})) + 1",
      "DistinctCount({Universe_Query.Session User}, {@Session Start HH})",
      "Average ({Universe_Query.Session Duration (min)}, {@Session Start Quarter})",
      "\"Month: \" + GroupName ({Universe_Query.Action YYYY-MM})",
      "Maximum ({@Fake Value}, {@Group})"
   };

   /**
    * Constructor
    * @param log Instance of MIRLogger
    * @param bridge This is only passed for calling:
    * <ul>
    *    <li><code>lookupFieldByFormulaForm()</code></li>
    *    <li><code>lookupColumnByFormulaForm()</code></li>
    * </ul>
    * @param report 
    */
   public CrystalExpressionParser(MIRLogger log, MIRBoCrystalReportImport bridge, MIRReport report)
   {
      this.log = log;
      this.bridge = bridge;
      this.report = report;

      // look for { } to surround a Crystal object reference
      this.identifierPattern = Pattern.compile("\\{[^\\}]+\\}");
      // MULTILINE lets $ match at every line end, so each "//" comment is cut off at its own line.
      // Without it only a comment on the last line would match, because . does not cross line
      // breaks.
      this.commentPattern = Pattern.compile("//.*$", Pattern.MULTILINE);
   }

   /**
    * Parse the formula expression and record the source features actually used in the expression
    * @param map
    * @return true if the formula parses properly, else false
    * @throws MIRException
    */
   public boolean parse(MIRFeatureMap map) throws MIRException
   {
      // if no map is passed, nothing to do
      if (map == null)
         return false;

      // keep track of the destination feature, we intentionally exclude that as a source field
      MIRFeature destinationFeature = map.getDestinationFeature();

      // parse the formula expression into a collection of formula references (String literals)
      Collection references = parse(map.getOperation());
      
      // resolve each of the formula references into one or more columns
      Collection sourceFeatures = new HashSet();
      // References arrive de-duplicated, so each distinct reference text is looked up once.
      for (Iterator iter = references.iterator(); iter.hasNext();)
      {
         String oBjName = (String) iter.next();

         // if the objName matches a field name, use it
         MIRFeature sourceFeature = bridge.lookupFieldByFormulaForm(oBjName, report);
         // The field found is dropped if it is the destination itself, or for every reference when
         // the destination classifier has element type 92; the column lookup below then decides.
         // This line needs a non-null destination feature with a classifier.
         if (sourceFeature == destinationFeature || destinationFeature.getClassifier().getElementType() == 92)
        {
            sourceFeature = null;
        }

         if (sourceFeature == null)
         {
            // if the objName matches a column, use it
            sourceFeature = bridge.lookupColumnByFormulaForm(oBjName, report);
         }

         // if the objName matches something, record the mapping
         if (sourceFeature != null)
         {
            // The set also merges different reference texts that resolve to the same feature.
            sourceFeatures.add(sourceFeature);
         } else
         {
            // An unresolved reference is only logged; it does not make the parse fail.
            MBI_BOCRST.REFERENCE_NOT_FOUND.log(log, oBjName);
         }
      }
      
      // create a source feature map from each source feature found
      for (Iterator iter = sourceFeatures.iterator(); iter.hasNext();)
      {
         Object element = iter.next();
         if (element instanceof MIRFeature)
         {
            MIRFeature srcFeature = (MIRFeature)element;
            // The column lookup can still return the destination, so it is excluded again here.
            if (srcFeature != map.getDestinationFeature())
            {
               MIRBridgeLib.addSourceFeature(map, srcFeature);
               MIRBridgeLib.addSourceClassifier(map.getClassifierMap(), srcFeature.getClassifier());
            }
         }
      }
      
      // True whenever a map is given, even if no reference resolved.
      return true;    // every formula is presumed to be parsed correctly
   }
   
   /**
    * Parse a formula expression and return a collection of the object strings referenced in it
    * Note that we don't ensure the object name is a legal object... we just look for text
    * inside curly braces
    * @param expression
    * @return
    */
   private Collection<String> parse(String expression)
   {
      // parse the formula expression per the instructions above
      BLIB.DBG_DEBUG.log(log, "Parsing crystal expression: " + expression);

      // first we remove the comments from the expression
      expression = removeComments(expression);
      
      // A set, so a repeated reference such as {cc} in "sum ({cc}) + {cc}" is kept once, and order
      // is not preserved.
      Collection results = new HashSet();
      Matcher m = identifierPattern.matcher(expression);
      // The pattern has no capture groups, so only group(0) is added. That is the whole match with
      // its braces, e.g. "{ab}+{bc}" gives "{ab}" and "{bc}", and "{ c}" keeps its space.
      while (m.find())
      {
         // get the found object (identifier enclosed in { })
         for (int i = 0; i <= m.groupCount(); ++i)
             results.add(m.group(i));
      }
      return results;
   }

   /**
    * Remove any comment strings from the Crystal formula
    * @param expression
    * @return
    */
   private String removeComments(String expression)
   {
      Matcher m = commentPattern.matcher(expression);
      StringBuffer result = new StringBuffer();
      while (m.find())
      {
         // Line breaks stay, so "{a} // x\r\n{b}" becomes "{a} \r\n{b}" and references on later
         // lines are still found.
         m.appendReplacement(result, "");
      }
      m.appendTail(result);
      return result.toString();
   }
   
   /**
    * Parses the built-in test expressions and reports those yielding no references.
    * @param args
    */
   public static void main(String[] args)
   {
      // Null bridge and report are enough here because only the string overload of parse is
      // called, and it never touches them.
      CrystalExpressionParser p = new CrystalExpressionParser(MIRLogger.getLogger(), null, null);
      for (int i = 0; i < testArray.length; ++i)
      {
         Collection result = p.parse(testArray[i]);
         // The second test entry is entirely a comment, so it yields no references and is printed.
         if (result.isEmpty())
            System.out.println("Error parsing: " + testArray[i]);
      }
   }
}
