/*
 * Adapts the shared ETL design tree processing to SSIS models. It fixes the constructor settings
 * and finds parameters written with a '$' prefix. It maps '@' query parameters and '::' variable
 * names, and picks an expression type for some transformations. SQL Server connections are treated
 * as case-insensitive, and parse errors are reported per connection once processing is done.
 */
package MITI.bridges.MicrosoftSqlServerIs.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.messages.MIRMicrosoftSqlServerIs.MBC_SSISDX;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRTransformation;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;

public class SsisDesignTreeProcessor extends DesignTreeProcessor
{
	private MIRLogger log;

	public SsisDesignTreeProcessor(MIRLogger log, MIRMixManager mmanager, MIRDirectoryStructureModel dsModel, String miscellaneous)
	{
      super(log, mmanager, null, 13, dsModel, miscellaneous, true);
      this.log = log;
      // parameters are referenced with a '$' prefix

      ArrayList imv_parameter_finder = new ArrayList();
      // The finder is built with the '$' prefix, an empty second argument and the characters that
      // can end a name. It is assigned after super, so this list is the one in effect once
      // construction ends.
      imv_parameter_finder.add(new MIRSimpleParameterFinder("$", "", " ,.()[]*+-/|\\\"\'!`~%^&$#?<>\t\n\r"));
      this.imvParameterFinder = imv_parameter_finder;
    }

	protected int getModelProfileId( MIRModel sourceModel ) {
	  return Util.getModelProfileId(sourceModel);
	 }
// call the basic implementation of getStarFeatureName from DesignTreeProcessor
	@Override
	public String getStarFeatureName(MIRClassifierMap classifierMap, String namePattern)
	{
		return super.getStarFeatureName(classifierMap, namePattern);
	}


   // convert the MIRParameter name into a valid DIsql parameter name
   // return pmName for @pmName
   // return an empty string for all other names
   public String getQueryParameterName(String pmName)
   {
      // Example: "@Id" gives Id, while "@" alone or "Id" gives an empty string.
      if( pmName.length() > 1 && pmName.startsWith( "@" ) )
      {
         return pmName.substring(1, pmName.length());
      }
      return "";
   }

   // convert the MIRParameter name into a valid DIsql variable name
   // names containing '::' are passed through, all others give an empty string
   public String getTransformationTaskVariableName(MIRElement context, String pmName)
   {
	   // Example: "User::Count" is returned unchanged and "Count" gives an empty string. The
	   // context argument is not read.
	   if(pmName.indexOf("::")!=-1)
		   return pmName;
	   else
		   return "";
   }

   public int getTransformationExpressionDbType(MIRFeatureMap featureMap)
   {
	   // Returns 9 for element types 236 and 237, and for 239 only when the native type is pivot
	   // or unpivot in any letter case. Every other case falls through to 0, including a missing
	   // classifier map or transformation.
	   if( null != featureMap.getClassifierMap())
	   {
		   MIRTransformation t = featureMap.getClassifierMap().getTransformation();
		   if( null != t )
		   {
			   switch(t.getElementType())
			   {
				   case 236:
				   case 237:
					   return 9;

				   case 239:
					   if(t.getNativeType().equalsIgnoreCase( "pivot" ))
						   return 9;

					   if(t.getNativeType().equalsIgnoreCase( "unpivot" ))
						   return 9;
			   }
		   }
	   }
	   return 0;
   }

   // SQL Server connections are always treated as case-insensitive
   protected boolean getCaseSensitive(MIRStoreConnection storeConnection)
   {
	   // The system type must match in exact letter case. Other connections use the global SDK
	   // flag, which SummaryProcessor may already have set to false.
	   if (storeConnection.getSystemType().equals("MICROSOFT SQL SERVER"))
		   return false;
	   return MIRObjectCollections.__getSdkCaseSensitive();
   }
   
   public void logParseErrorEntriesSSIS()
   {
       // SummaryProcessor calls this right after execute. Each entry logs one message with its
       // connection name and error count, and uses the ODBC variant when the store system type is
       // ODBC or XML ODBC in any letter case.
       for (ParseErrorEntry entry : (ArrayList<ParseErrorEntry>) (ArrayList) this.imvParseErrorEntries) {
           if (!entry.imvStoreSystemType.equalsIgnoreCase("ODBC") && !entry.imvStoreSystemType.equalsIgnoreCase("XML ODBC")) {

               MBC_SSISDX.MSG_PARSE_ERROR.log(this.log, entry.imvConnectionName, Integer.toString(entry.imvErrorCount));
           } else {

               MBC_SSISDX.MSG_PARSE_ERROR_ODBC.log(this.log, entry.imvConnectionName, Integer.toString(entry.imvErrorCount));
           }
       }
   }
}
