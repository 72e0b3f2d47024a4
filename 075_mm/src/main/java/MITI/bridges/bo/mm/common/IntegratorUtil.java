/*
 * Static helpers for a bridge that turns MIR model objects into ConfigurationObject metadata. They
 * translate element types to class names and MIR data type names to integer codes, and they pick
 * technical and business names, data types and view statements, falling back to other properties
 * when the first one is empty. They also build parent-to-child paths and read version attributes
 * from the manifest of MIR.jar. Other helpers merge expressions joined by "||", append CSV values
 * and produce SHA1 hex digests. The only shared state is two lookup maps that the static
 * initializer fills once and the lookup methods then only read.
 */
package MITI.bridges.bo.mm.common;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDataSet;
import MITI.sdk.MIRDimensionAttribute;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRLevelAttribute;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRType;
import MITI.sdk.profiles.MIRProfileEntity;

import com.bobj.mm.sdk.ConfigurationObject;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public class IntegratorUtil
{
   /**
    * Maps upper-cased MIR data type names to integer codes; several names share one code, and
    * mirToBoType treats 1111 as the value for no match.
    */
   private static final Map<String, Integer> mirToBoDataType = new HashMap<String, Integer>();

   /**
    * Maps an element type name to the name used in its place; getElementTypeName applies it, so
    * "StoreModel" becomes "Model".
    */
   private static Map<String, String> renamedObjects = new HashMap<String, String>();

   static
   {
      // Keys are upper-cased on insert because mirToBoType upper-cases its argument before the
      // lookup, which makes matching case-insensitive.
      mirToBoDataType.put("undefined".toUpperCase(), new Integer(1111));
      mirToBoDataType.put("SQL_BINARY".toUpperCase(), new Integer(-3));
      mirToBoDataType.put("SQL_CHAR".toUpperCase(), new Integer(1));
      mirToBoDataType.put("SQL_INTEGER".toUpperCase(), new Integer(4));
      mirToBoDataType.put("SQL_NUMERIC".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_DOUBLE".toUpperCase(), new Integer(8));
      mirToBoDataType.put("SQL_LONGVARBINARY".toUpperCase(), new Integer(-4));
      mirToBoDataType.put("SQL_LONGVARCHAR".toUpperCase(), new Integer(12));
      mirToBoDataType.put("SQL_REAL".toUpperCase(), new Integer(7));
      mirToBoDataType.put("SQL_SMALLINT".toUpperCase(), new Integer(5));
      mirToBoDataType.put("SQL_TINYINT".toUpperCase(), new Integer(-6));
      mirToBoDataType.put("SQL_VARBINARY".toUpperCase(), new Integer(-3));
      mirToBoDataType.put("SQL_VARCHAR".toUpperCase(), new Integer(12));
      mirToBoDataType.put("SQL_TIMESTAMP".toUpperCase(), new Integer(93));
      mirToBoDataType.put("SQL_TIME".toUpperCase(), new Integer(92));
      mirToBoDataType.put("SQL_DATE".toUpperCase(), new Integer(91));
      mirToBoDataType.put("AUTOINCREMENT".toUpperCase(), new Integer(1111));
      mirToBoDataType.put("SQL_BIGINT".toUpperCase(), new Integer(-5));
      mirToBoDataType.put("SQL_BLOB".toUpperCase(), new Integer(-4));
      mirToBoDataType.put("SQL_BOOLEAN".toUpperCase(), new Integer(16));
      mirToBoDataType.put("SQL_CLOB".toUpperCase(), new Integer(-4));
      mirToBoDataType.put("SQL_NCHAR".toUpperCase(), new Integer(12));
      mirToBoDataType.put("SQL_NVARCHAR".toUpperCase(), new Integer(12));
      mirToBoDataType.put("SQL_NLONGVARCHAR".toUpperCase(), new Integer(12));
      mirToBoDataType.put("SQL_NCLOB".toUpperCase(), new Integer(-4));
      mirToBoDataType.put("SQL_DATALINK".toUpperCase(), new Integer(1111));
      mirToBoDataType.put("SQL_DECIMAL".toUpperCase(), new Integer(3));
      mirToBoDataType.put("SQL_FLOAT".toUpperCase(), new Integer(6));
      mirToBoDataType.put("SQL_INTERVAL_MONTH".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_YEAR".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_YEAR_TO_MONTH".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_DAY".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_HOUR".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_MINUTE".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_SECOND".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_DAY_TO_HOUR".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_DAY_TO_MINUTE".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_DAY_TO_SECOND".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_HOUR_TO_MINUTE".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_HOUR_TO_SECOND".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_INTERVAL_MINUTE_TO_SECOND".toUpperCase(), new Integer(2));
      mirToBoDataType.put("SQL_REF".toUpperCase(), new Integer(1111));
      mirToBoDataType.put("SQL_TIME_WITH_TIME_ZONE".toUpperCase(), new Integer(93));
      mirToBoDataType.put("SQL_TIMESTAMP_WITH_TIME_ZONE".toUpperCase(), new Integer(-2));

      renamedObjects.put("StoreModel", "Model");
      renamedObjects.put("StoreConnection", "ModelConnection");
   }

   /**
    * Returns the replacement name when one is registered, otherwise the input unchanged; a null
    * input gives null.
    */
   private static String getExistingObjectName(String expectedName)
   {
      String existedName = renamedObjects.get(expectedName);
      return (existedName == null) ? expectedName : existedName;
   }

   public static String getMirTypeName(MIRProfileEntity profileEntity)
   {
      return getMirTypeName(profileEntity.getElementType());
   }

   public static String getElementTypeName(MIRProfileEntity profileEntity)
   {
      return getElementTypeName(profileEntity.getElementType());
   }

   /**
    * Prefixes the mapped element type name with "Mir", so an element type named "StoreConnection"
    * gives "MirModelConnection".
    */
   public static String getMirTypeName(short elementType)
   {
      String elementTypeName = getElementTypeName(elementType);
      StringBuilder builder = new StringBuilder("Mir");
      builder.append(elementTypeName);
      return builder.toString();
   }

   public static String getElementTypeName(short elementType)
   {
      return getExistingObjectName(MIRElementType.getName(elementType));
   }

   /**
    * Appends the "Mir" class name as one CSV value, adding a comma first when the builder already
    * holds text.
    */
   public static void appendMirClassName(StringBuilder result, short elementType)
   {
      appendCSVString(result, getMirTypeName(elementType));
   }

   /**
    * A null datatype throws NullPointerException from toUpperCase. For example, "sql_varchar"
    * becomes "SQL_VARCHAR" and gives 12, while an unknown name such as "XYZ" gives 1111.
    */
   public static int mirToBoType(String datatype)
   {
      Integer theValue = mirToBoDataType.get(datatype.toUpperCase());
      return theValue == null ? 1111 // "undefined" that matches NONE
                                       // type
         : theValue.intValue();
   }

   /**
    * Tries the declared data type first; when that yields 1111 (unknown, or a name mapped to 1111
    * such as "AUTOINCREMENT"), the physical name is looked up the same way, and its result,
    * possibly 1111 again, is returned.
    */
   public static int getBoDataType(MIRType mirType)
   {
      int result = mirToBoType(mirType.getDataType());
      if (result == 1111)
      {
         result = mirToBoType(mirType.getPhysicalName());
      }
      return result;
   }

   public static boolean isEmpty(String theString)
   {
      return theString == null || theString.length() == 0;
   }
   
   public static boolean isEmpty(String[] theStringArray)
   {
      return theStringArray == null || theStringArray.length == 0;
   }
   
   /**
    * Extract technical name of MIRObject.
    * Try getPhysicalName() for physical objects. If it is not defined use getName().
    * @param mirObject MITI model object
    * @return technical name, null if the object is null.
    */
   public static String getTechnicalName(MIRObject mirObject)
   {
      String physicalName = null;

      if (mirObject instanceof MIRModelObject)
      {
         physicalName = ((MIRModelObject) mirObject).getPhysicalName();
      }
      if (!isEmpty(physicalName))
      {
         return physicalName;
      }
      return (mirObject == null) ? null : mirObject.getName();
   }

   public static String getBusinessName(MIRObject object)
   {
      return object == null ? null : object.getName();
   }

   public static String getNativeType(MIRObject object)
   {
      if (object instanceof MIRElement)
      {
         return ((MIRElement) object).getNativeType();
      }
      else
      {
         return null;
      }
   }

   /**
    * Substitutes "<no name>" for null or empty names so that callers never store a blank name.
    */
   public static String adjustName(String name)
   {
      return isEmpty(name) ? "<no name>" : name;
   }

   public static String getAdjustedTechnicalName(MIRObject mirObject)
   {
      return adjustName(getTechnicalName(mirObject));
   }

   public static String getAdjustedBusinessName(MIRObject mirObject)
   {
      return adjustName(getBusinessName(mirObject));
   }

   /**
    * The business name falls back to the raw technical name when it is empty, so an object with
    * only a physical name gets that name in both fields; when both are empty, both become "<no
    * name>".
    */
   public static void setNames(ConfigurationObject confObject, MIRObject mirObject)
   {
      String technicalName = getTechnicalName(mirObject);
      String businessName = getBusinessName(mirObject);

      confObject.setTechnicalName(adjustName(technicalName));
      confObject.setBusinessName(adjustName(isEmpty(businessName) ? technicalName : businessName));
   }

   /**
    * Only when the feature has no type of its own is it looked up elsewhere: SQL view attributes
    * (element type 26) borrow the source feature's type and level attributes (95) borrow the
    * dimension attribute's type. Other features, or a missing source, give null.
    */
   public static MIRType getDataType(MIRFeature feature)
   {
      MIRType type = feature.getType();
      if (type == null)
      {
         // SQL view attribute
         if (feature.getElementType() == 26)
         {
            MIRFeature sFeature = ((MIRSQLViewAttribute) feature).getSourceFeature();
            if (null != sFeature)
            {
               type = sFeature.getType();
            }
         }
         // level attribute
         else if (feature.getElementType() == 95)
         {
            MIRDimensionAttribute dimAtt = ((MIRLevelAttribute) feature).getDimensionAttribute();
            if (dimAtt != null)
            {
               type = dimAtt.getType();
            }
         }
      }
      return type;
   }

   /**
    * The classifier map's operation takes priority; the view statement stored on the entity is
    * used only when there is no map or its operation is empty. Classifiers of any element type
    * other than 25 get null.
    */
   public static String getSqlViewStatement(MIRClassifier mirClassifier)
   {
      String result = null;
      // only SQL view entities have a view statement
      if (mirClassifier.getElementType() != 25)
      {
         return null;
      }

      MIRClassifierMap mirClassifierMap = mirClassifier.getClassifierMap();

      if (mirClassifierMap != null)
      {
         result = mirClassifierMap.getOperation();
      }

      if (isEmpty(result))
      {
         result = ((MIRSQLViewEntity) mirClassifier).getViewStatement();
      }
      return result;
   }

   /**
    * Returns the first character of LEFT, RIGHT, INPUT or OUTPUT in the caller's own case, so
    * "Left" gives "L" and "left" gives "l"; any other name, including null, gives null.
    */
   static String getShortDataSetName(String mirDataSetName)
   {
      if ("LEFT".equalsIgnoreCase(mirDataSetName) || "RIGHT".equalsIgnoreCase(mirDataSetName)
         || "INPUT".equalsIgnoreCase(mirDataSetName) || "OUTPUT".equalsIgnoreCase(mirDataSetName))
      {
         return mirDataSetName.substring(0, 1);
      }
      return null;
   }

   // Not supported; always returns null.
   static String getReaderWriterOperation(MIRTransformation mirTransformation)
   {
      return null;
   }

   private static MIRDataSet getOutputDataSet(MIRTransformation mirTransformation)
   {
      return null;
   }

   static MIRDataSet getInputDataSet(MIRTransformation mirTransformation)
   {
      return null;
   }

   // Not supported; always returns null.
   static String getJoinFilterLookupOperation(MIRTransformation mirTransformation)
   {
      return null;
   }

   // Not supported; always returns null.
   static String getClassifierLevelOperation(MIRTransformation mirTransformation)
   {
      return null;
   }

   /**
    * Compares by identity, so true only when this exact transformation object is the map's parent.
    */
   static boolean isMapInTransformation(MIRClassifierMap mirClassifierMap, MIRTransformation mirTransformation)
   {
      return mirClassifierMap.getParent() == mirTransformation;
   }

   /**
    * Build a path of the object from the names of its parents.
    * @param object MITI Object to get path from
    * @return string representing path
    */
   public static String getObjectPath(MIRObject object)
   {
      StringBuilder result = new StringBuilder();
      MIRObject parent = object.getParent();
      if (parent != null)
      {
         result.append(getObjectPath(parent));
      }
      String name = object.getName();
      if (isEmpty(name))
      {
         name = String.format("_%s_", MIRElementType.toString(object.getElementType()));
      }
      result.append(File.separator).append(name);

      return result.toString();
   }

   public static MitiVersionInfo extractMitiVersion(String mitiHome) throws Exception
   {
      // Expects MIR.jar under the "java" subdirectory of mitiHome and throws with the jar's
      // absolute path when it is not there.
      StringBuilder mirJarPath = new StringBuilder(mitiHome);
      mirJarPath.append(File.separator).append("java");
      File mirJarFile = new File(mirJarPath.toString(), "MIR.jar");
      if (!mirJarFile.exists())
      {
         throw new Exception(ERR_NO_VERSION + mirJarFile.getAbsolutePath());
      }
      JarFile jar = null;
      try
      {
         jar = new JarFile(mirJarFile);
         Manifest manifest = jar.getManifest();
         if (manifest != null)
         {
            Attributes attribs = manifest.getMainAttributes();
            if (attribs != null)
            {
               // Either attribute may come back null when the manifest does not define it; the
               // MitiVersionInfo is still built.
               String version = attribs.getValue(MITI_VERSION);
               String buildDate = attribs.getValue(MITI_BUILD_DATE);
               return new MitiVersionInfo(version, buildDate);
            }
         }
      }
      finally
      {
         if (jar != null)
         {
            // Runs on every exit, including the return inside the try block, so the jar file is
            // always closed.
            jar.close();
         }
      }

      // Reached only when the jar has no manifest or no main attributes; this message names
      // mitiHome rather than the jar path.
      throw new Exception(ERR_NO_VERSION + mitiHome);
   }

   /**
    * With null version info and profile "p" the result is " MIMB Integrator Version 1.0. Profile
    * 'p' ", leading and trailing spaces included.
    */
   public static String createIntegratorVersionComment(MitiVersionInfo integratorVersionInfo, String profile)
   {
      StringBuilder comment = new StringBuilder(" MIMB Integrator ");
      if (integratorVersionInfo != null)
      {
         comment.append(integratorVersionInfo.toString());
      }
      else
      {
         comment.append("Version ");
         comment.append(DEFAULT_VERSION);
      }
      comment.append(". Profile '").append(profile).append("' ");
      return comment.toString();
   }

   private static final String MITI_VERSION = "Miti-Version";

   private static final String MITI_BUILD_DATE = "Miti-BuildDate";

   private static final String ERR_NO_VERSION = "Cannot locate MITI version information: ";

   private static final String DEFAULT_VERSION = "1.0";

   // ----------------------- Sub Expression Merging ------------------------------
   /**
    * Return true if the text before start is only spaces and opening parentheses,
    * preceded by the "||" operator or the beginning of the string.
    */
   private static boolean isExprStart(String theString, int start)
   {
      char c = 0;

      int i = start;
      while (--i >= 0)
      {
         c = theString.charAt(i);
         if (c == ' ' || c == '(')
         {
            continue;
         }
         else if (c == '|')
         {
            break;
         }
         else
         {
            return false;
         }
      }

      if (i < 0)
      {
         return true;
      }

      if (c == '|' && i > 0 && theString.charAt(i - 1) == '|')
      {
         return true;
      }
      return false;
   }

   /**
    * Mirror of isExprStart: scans right from endWithCharIndex over spaces and ')', and accepts the
    * end of the string or a "||" pair.
    */
   private static boolean isExprEnd(String theString, int endWithCharIndex)
   {
      char c = 0;
      int len = theString.length();
      int i = endWithCharIndex;
      while (i < len)
      {
         c = theString.charAt(i);
         if (c == ' ' || c == ')')
         {
            ++i;
            continue;
         }
         else if (c == '|')
         {
            break;
         }
         else
         {
            return false;
         }
      }

      if (i >= len)
      {
         return true;
      }

      if (c == '|' && i < len - 1 && theString.charAt(i + 1) == '|')
      {
         return true;
      }

      return false;
   }

   /**
    * Return true if shortExpression occurs within longExpression as an operand of the || operator.
    * For example for expressions like:
    * "UPPER(substr(leftzero(CUSTOMER.CUSTOMER_FIRSTNAME)||' '||leftzero(CUSTOMER.CUSTOMER_LASTNAME),0,30))"
    *          "leftzero(CUSTOMER.CUSTOMER_FIRSTNAME)||' '||leftzero(CUSTOMER.CUSTOMER_LASTNAME)"
    */
   private static boolean isSubExpression(String longExpression, String shortExpression)
   {
      int subLen = shortExpression.length();
      int start = 0, found = 0;
      while (0 <= (found = longExpression.indexOf(shortExpression, start)))
      {
         if (isExprStart(longExpression, found) && isExprEnd(longExpression, found + subLen))
         {
            return true;
         }
         start = found + subLen;
      }
      return false;
   }

   /**
    * An empty second expression returns the first unchanged, even when the first is null or empty.
    * When both are present, the longer one is searched for the shorter (the first wins ties), and
    * the longer one is kept when the shorter is one of its "||" operands. Otherwise both are
    * joined in their original order. For example, "A || B" with "B" gives "A || B", and "A" with
    * "B" gives "A || B".
    */
   public static String getMergedExpression(String firstExpression, String secondExpression)
   {
      String mergedExpression = firstExpression;
      if (isEmpty(firstExpression) && !isEmpty(secondExpression))
      {
         mergedExpression = secondExpression;
      }
      else if (!isEmpty(firstExpression) && !isEmpty(secondExpression))
      {
         String longestExpr = null, shortestExpr = null;
         if (firstExpression.length() >= secondExpression.length())
         {
            longestExpr = firstExpression;
            shortestExpr = secondExpression;
         }
         else
         {
            longestExpr = secondExpression;
            shortestExpr = firstExpression;
         }

         if (isSubExpression(longestExpr, shortestExpr))
         {
            mergedExpression = longestExpr;
         }
         else
         {
            mergedExpression = String.format("%s || %s", firstExpression, secondExpression);
         }
      }
      return mergedExpression;
   }

   /**
    * A null value is skipped entirely; values are appended without quoting, so a comma inside a
    * value is not escaped.
    */
   public static void appendCSVString(StringBuilder builder, String value)
   {
      if (value != null)
      {
         if (builder.length() > 0)
         {
            builder.append(',');
         }
         builder.append(value);
      }
   }

   // ----------------------- Digest ------------------------------
   private static String bytes2String(byte[] digest)
   {
      StringBuilder builder = new StringBuilder();
      for (byte b : digest)
      {
         String hexString = Integer.toHexString(0xFF & b);
         builder.append((hexString.length() == 1) ? "0" + hexString : hexString);
      }

      return builder.toString();
   }

   /**
    * Null and empty input are both digested as the empty string and give the same result; a SHA1
    * digest is 20 bytes, so the returned string is always 40 hex characters.
    */
   public static String getStringDigest(String stringToDigest) throws NoSuchAlgorithmException
   {
      MessageDigest digest = MessageDigest.getInstance("SHA1");
      if (isEmpty(stringToDigest))
      {
         stringToDigest = "";
      }
      byte[] bytesToDigest = stringToDigest.getBytes();

      digest.update(bytesToDigest);

      return bytes2String(digest.digest());
   }
}
