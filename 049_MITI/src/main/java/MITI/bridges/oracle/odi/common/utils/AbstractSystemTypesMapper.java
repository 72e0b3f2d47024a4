/*
 * Maps ODI technology codes to MIR system types and to expression parser names through static
 * tables. It creates and caches one data type converter per supported code. It also maps a
 * converter back to its ODI technology code. Unknown technologies produce a warning once and a
 * null result rather than an exception. A concrete subclass must be registered with
 * `createInstance` before `getTypeConverter(OdiTechnology, String)` is used, because that overload
 * delegates to the registered instance. All tables, the cache and the warned-about sets are
 * static, so they are shared by every caller for the life of the class.
 */
package MITI.bridges.oracle.odi.common.utils;

import MITI.MIRException;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.messages.MIROracleDataIntegrator.MBC_ODI;
import MITI.messages.MIROracleDataIntegrator.MBE_ODI;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import oracle.odi.domain.topology.OdiTechnology;

public abstract class AbstractSystemTypesMapper
{
    /**
     * Holds the single registered subclass; each `createInstance` call replaces it, and it stays
     * null until the first call.
     */
    private static AbstractSystemTypesMapper instance = null;
    public static AbstractSystemTypesMapper getInstance(){
        return instance;
    }
    public static void createInstance(AbstractSystemTypesMapper _instance){
        instance = _instance;
    }
    //ToDo: remove potential duplication of the Unsupported Types Warning msgs for complex cases
    // (e.g. in case of ODI DI, because of the intensive recursive data type
    // conversions of Complex Files)
    private static HashSet<String> complained = new HashSet<String>();

    protected AbstractSystemTypesMapper() {}

    /**
     * Keys are ODI technology internal names, as returned by `getTechnologyCode`; values are MIR
     * system type names. It is read forward by `getTypeConverter` and in reverse by `get`.
     */
    protected static HashMap<String,String>odiTechnologCodeToMirSystenTypeMap = new HashMap<String,String>();

    static
    {
        //ODI Technology Code to MIR System type Map
        odiTechnologCodeToMirSystenTypeMap.put("FILE","FILE");
        odiTechnologCodeToMirSystenTypeMap.put("ORACLE","ORACLE");
        odiTechnologCodeToMirSystenTypeMap.put("BTRIEVE","ORACLE_DATA_INTEGRATOR_API.BTRIEVE");
        odiTechnologCodeToMirSystenTypeMap.put("DBASE","DBASE");
        odiTechnologCodeToMirSystenTypeMap.put("GENERIC_SQL","ORACLE_DATA_INTEGRATOR_API.GENERIC_SQL");
        odiTechnologCodeToMirSystenTypeMap.put("MICROSOFT_ACCESS","ACCESS");
        odiTechnologCodeToMirSystenTypeMap.put("MICROSOFT_SQL_SERVER","MICROSOFT SQL SERVER");
        odiTechnologCodeToMirSystenTypeMap.put("MYSQL","MYSQL");
        odiTechnologCodeToMirSystenTypeMap.put("NETEZZA","NETEZZA");
        odiTechnologCodeToMirSystenTypeMap.put("POSTGRESSQL","POSTGRESQL");
        odiTechnologCodeToMirSystenTypeMap.put("SYBASE_AS_ENTERPRISE","SYBASE AS ENTERPRISE");
        odiTechnologCodeToMirSystenTypeMap.put("TERADATA","TERADATA");
        odiTechnologCodeToMirSystenTypeMap.put("XML","ORACLE_DATA_INTEGRATOR_API.XML");
        odiTechnologCodeToMirSystenTypeMap.put("ORACLE_BAM","ORACLE_DATA_INTEGRATOR_API.ORACLE_BAM");
        odiTechnologCodeToMirSystenTypeMap.put("MICROSOFT_EXCEL","ORACLE_DATA_INTEGRATOR_API.MICROSOFT_EXCEL");
        odiTechnologCodeToMirSystenTypeMap.put("ORACLE_BI","ORACLE_DATA_INTEGRATOR_API.ORACLE_BI");
        odiTechnologCodeToMirSystenTypeMap.put("SAP_ABAP","ORACLE_DATA_INTEGRATOR_API.SAP_ABAP");
        odiTechnologCodeToMirSystenTypeMap.put("LDAP","ORACLE_DATA_INTEGRATOR_API.LDAP");
        odiTechnologCodeToMirSystenTypeMap.put("SAPJCO","ORACLE_DATA_INTEGRATOR_API.SAPJCO");
        odiTechnologCodeToMirSystenTypeMap.put("SUNOPSIS_ENGINE","ORACLE_DATA_INTEGRATOR_API.SUNOPSIS_ENGINE");
        odiTechnologCodeToMirSystenTypeMap.put("IBM_DB2_UDB","DB2/UDB");
        odiTechnologCodeToMirSystenTypeMap.put("IBM_DB2_400","AS/400");
        odiTechnologCodeToMirSystenTypeMap.put("INFORMIX","INFORMIX");
        odiTechnologCodeToMirSystenTypeMap.put("INGRES","INGRES");
        odiTechnologCodeToMirSystenTypeMap.put("INTERBASE","INTERBASE");
        odiTechnologCodeToMirSystenTypeMap.put("PARADOX","PARADOX");
        odiTechnologCodeToMirSystenTypeMap.put("UNIVERSE","UNIVERSE");
        odiTechnologCodeToMirSystenTypeMap.put("COMPLEX_FILE","ORACLE_DATA_INTEGRATOR_API.COMPLEX_FILE");
        odiTechnologCodeToMirSystenTypeMap.put("ATTUNITY","ORACLE_DATA_INTEGRATOR.ATTUNITY");
        odiTechnologCodeToMirSystenTypeMap.put("DERBY","DERBY");
        odiTechnologCodeToMirSystenTypeMap.put("HYPERION_ESSBASE","ORACLE_DATA_INTEGRATOR_API.HYPERION_ESSBASE");
        odiTechnologCodeToMirSystenTypeMap.put("HYPERION_PLANNING","ORACLE_DATA_INTEGRATOR_API.HYPERION_PLANNING");
        odiTechnologCodeToMirSystenTypeMap.put("HYPERSONIC_SQL","ORACLE_DATA_INTEGRATOR_API.HYPERSONIC_SQL");
        odiTechnologCodeToMirSystenTypeMap.put("JMSQUEUE","ORACLE_DATA_INTEGRATOR_API.JMSQUEUE");
        odiTechnologCodeToMirSystenTypeMap.put("JMSTOPIC","ORACLE_DATA_INTEGRATOR_API.JMS_TOPIC");
        odiTechnologCodeToMirSystenTypeMap.put("PROGRESS","PROGRESS");
        odiTechnologCodeToMirSystenTypeMap.put("SALESFORCE","INFORMATICA POWERCENTER.SALESFORCE");
        odiTechnologCodeToMirSystenTypeMap.put("SAS","SAS");
        odiTechnologCodeToMirSystenTypeMap.put("SYBASE_AS_ANYWHERE","SYBASE AS ANYWHERE");
        odiTechnologCodeToMirSystenTypeMap.put("SYBASE_AS_IQ","SYBASE IQ");
        odiTechnologCodeToMirSystenTypeMap.put("HIVE","HIVE");
    }

    /**
     * The "Undefined" entry is the fallback returned for any code not listed here.
     */
    private static HashMap<String,String> odiTechnologCodeToMirDbExpressionParser =
                                                             new HashMap<String,String>();
    static
    {
        //ODI Technology Code to MIR DbExpressionParser Type Map
        odiTechnologCodeToMirDbExpressionParser.put("Undefined", "Generic");
        odiTechnologCodeToMirDbExpressionParser.put("ORACLE", "Oracle");
        odiTechnologCodeToMirDbExpressionParser.put("MICROSOFT_SQL_SERVER", "SqlServer");
        odiTechnologCodeToMirDbExpressionParser.put("IBM_DB2_UDB", "Db2");
        odiTechnologCodeToMirDbExpressionParser.put("MYSQL", "MySql");
        odiTechnologCodeToMirDbExpressionParser.put("TERADATA", "Teradata");
        odiTechnologCodeToMirDbExpressionParser.put("NETEZZA", "Netezza");
        odiTechnologCodeToMirDbExpressionParser.put("ORACLE_BI", "OracleBi");
    }

    /**
     * Technology codes already reported as unsupported, so each unknown code logs its warning only
     * once.
     */
    private static HashSet<String> unsupportedSystems = new HashSet<String>();
    /**
     * Converter cache keyed by technology code; the first request for a code creates the converter
     * and later requests reuse it.
     */
    private static HashMap<String,MIRDataTypeConverter> dataTypeConverterHash = new HashMap<String,MIRDataTypeConverter>();

    /**
     * @param technology
     * @param context - description of the current model / context of rising a
     *                  "System type is not supported" warning.
     * @return - MIRDataTypeConverter that has been created based on previously mapped
     * extendedDataStoreType
     */
    public static MIRDataTypeConverter getTypeConverter(OdiTechnology technology, String context)
    {
        // Throws `NullPointerException` if `createInstance` has not been called yet.
        return instance.getTypeConverterImpl(technology, context);
    }

    protected abstract MIRDataTypeConverter getTypeConverterImpl(OdiTechnology technology, String context);

    /**
     * @param technology
     * @return Technology code
     */

    public static String getTechnologyCode(OdiTechnology technology)
    {
        String code= technology.getInternalName();

        return code;
    }

    public static String getMIRDbExpressionParserType(String technologyCode)
    {
        String result = odiTechnologCodeToMirDbExpressionParser.get(technologyCode);

        // For example, "HIVE" has no parser entry, so it falls back to "Generic".
        if (result==null)
        {
            result = odiTechnologCodeToMirDbExpressionParser.get("Undefined");
        }

        return result;
    }

    /**
     * @param technologyCode
     * @param context - description of the current model / context of rising a
     *                  "System type is not supported" warning.
     * @return - MIRDataTypeConverter based on previously mapped
     * extendedDataStoreType(so ODI dataStore type is mapped, MIR dataStore type is defined)
     */
    public static MIRDataTypeConverter getTypeConverter(String technologyCode, String context)
    {
        String mirSystemType = odiTechnologCodeToMirSystenTypeMap.get(technologyCode);

        try
        {
            // Routes unmapped codes into the catch block below, which logs the warning and returns
            // null instead of propagating the exception.
            if (mirSystemType == null) throw new MIRException("Technology code is '" + technologyCode + "'");

            MIRDataTypeConverter converter = dataTypeConverterHash.get(technologyCode);

            if (converter == null)
            {
                // The converter is built only from the mapped MIR system type with version 0.0.0,
                // so every code mapped here shares the same version settings.
                MIRDataStoreVersion version = new MIRDataStoreVersion(mirSystemType, 0, 0, 0);

                converter = new MIRDataTypeConverter(version, "ORACLE_DATA_INTEGRATOR_API");

                dataTypeConverterHash.put(technologyCode, converter);
            }

            return converter;
        }
        catch ( MIRException e )
        {
            // `add` returns false when the code is already present, which suppresses repeat
            // warnings.
            if (unsupportedSystems.add(technologyCode))
            {
                MBE_ODI.WARN_UNSUPPORTED_SYSTEM_TYPE.log(context, technologyCode);
            }

            // returns null for an unmapped technology code
            return null;
        }
    }

    public static final String getOdiTechCode(MIRDataTypeConverter converter)
    {
        // Uppercases the converter's target data store type before the reverse lookup; if no table
        // value matches, a warning is logged and null is returned.
        return get(converter.getTargetDataStore().getDataStoreType().toUpperCase());
    }

    private static final String get(String mirType)
    {
        String foundKey = null; //slow.

        // `containsValue` is an exact, case-sensitive check, so the loop runs only for an exact
        // match even though the loop itself compares ignoring case. The loop has no break, so if
        // two codes shared a value, the one seen last in HashMap order would win. The values
        // filled in here are all distinct.
        if (odiTechnologCodeToMirSystenTypeMap.containsValue(mirType))
            for(Map.Entry<String, String> entry : odiTechnologCodeToMirSystenTypeMap.entrySet())
            {
                if (entry.getValue().equalsIgnoreCase(mirType))
                {
                    foundKey = entry.getKey();
                }
            }

        // Both "no match" and an empty key are treated as an unsupported technology.
        if (foundKey == null || foundKey.length() == 0)
        {
            // Warns once per unknown MIR type. It then logs every supported MIR system type, in
            // HashMap iteration order, to show the accepted values.
            if (!complained.contains(mirType))
            {
                MBC_ODI.WARN_UNSUPPORTED_TECHNOLOGY.log(mirType);

                for(String s : odiTechnologCodeToMirSystenTypeMap.values())
                    MBC_ODI.WARN_SUPPORTED_TECHNOLOGY.log(s);

                complained.add(mirType);
            }

            return null;
        }

        return foundKey;
    }

}
