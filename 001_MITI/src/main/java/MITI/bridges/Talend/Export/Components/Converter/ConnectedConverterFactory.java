/*
 * Picks the exporter object for each MIR transformation. The choice depends on the
 * transformation's element type and, for readers and writers, on the store type and system name
 * found through its connection data set, store model or store connection. Every converter that
 * getConverter returns is recorded in a static map keyed by native type and element type. That map
 * keeps growing across calls for the life of the class. stat2Csv and fillExportedNames read it, so
 * they reflect only getConverter calls made before them. getStoreModel dereferences
 * MIRTalendExport.directoryStructureModel whenever a data set's package sits under a store
 * connection.
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.bridges.Talend.Export.Components.Converter.Database.AbstractConnectedComponent;
import MITI.bridges.Talend.Export.Components.Converter.Database.tDB2Input;
import MITI.bridges.Talend.Export.Components.Converter.Database.tDB2Output;
import MITI.bridges.Talend.Export.Components.Converter.Database.tDBInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tDBOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tFileInputDelimited;
import MITI.bridges.Talend.Export.Components.Converter.Database.tFileInputPositional;
import MITI.bridges.Talend.Export.Components.Converter.Database.tFileOutputDelimited;
import MITI.bridges.Talend.Export.Components.Converter.Database.tFileOutputPositional;
import MITI.bridges.Talend.Export.Components.Converter.Database.tGreenplumInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tGreenplumOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tInformixInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tInformixOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tMSSqlInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tMSSqlOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tMysqlInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tMysqlOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tNetezzaInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tNetezzaOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tOracleInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tOracleOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tSybaseInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tSybaseOutput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tTeradataInput;
import MITI.bridges.Talend.Export.Components.Converter.Database.tTeradataOutput;
import MITI.bridges.Talend.Export.MIRTalendExport;
import MITI.bridges.Talend.Export.Stat.UserNotes;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTalend.MBE_TALEND;
import MITI.sdk.MIRConnectedTransformation;
import MITI.sdk.MIRConnectionDataSet;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRDelimitedFileDescriptor;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRFixedWidthFileDescriptor;
import MITI.sdk.MIRFlatFileDescriptor;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRReaderTransformation;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRWriterTransformation;
import MITI.statistics.Statistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectedConverterFactory{
	
	/**
	 * Key for the statistics map, pairing a transformation's native type with its element type.
	 * The two fields are copied once in the constructor and never changed afterwards, so a key's
	 * hash stays stable while it sits in the map.
	 */
	private static class TransformationDesc{
		String nativeType;
		short mirElementType;
		
		
		public String getNativeType() {
			return nativeType;
		}



		public short getElementType() {
			return mirElementType;
		}



		public TransformationDesc(MIRTransformation transf) {
			mirElementType = transf.getElementType();
			nativeType = transf.getNativeType();
		}



		@Override
		public int hashCode() {
			// Hashes the joined text, so native type "Normalizer" with element type 239 hashes the
			// string "Normalizer-239". A null native type becomes "null-239" and still hashes
			// without error.
			return (nativeType+"-"+mirElementType).hashCode();
		}


		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof TransformationDesc))
				return false;
			TransformationDesc other = (TransformationDesc) obj;
			// Both parts must match, so the same native type under two element types gives two
			// separate keys. Two null native types count as equal.
			return mirElementType == other.mirElementType
					&& (nativeType == null ? other.nativeType == null : nativeType.equals(other.nativeType));
		}
		
		
	}
	
	/**
	 * Shared by every call and never cleared here. Each list holds distinct component names in
	 * first-seen order and always has at least one entry.
	 */
	private static  Map <TransformationDesc, List<String>> nativeTypeToComponent =new HashMap<TransformationDesc, List<String>>();
	
	/**
	 * Records which exporter component was chosen for a transformation's native and element type,
	 * adding the component name to that key's list.
	 */
	private static void collectStat(MIRTransformation t, AbstractComponentExporter converter){
		
		TransformationDesc desc = new TransformationDesc(t);
		List<String> lst = null;
		if (nativeTypeToComponent.containsKey(desc)){
			lst = nativeTypeToComponent.get(desc);
		}
		else{
			lst = new ArrayList<String>();
			// The new list goes into the map before the name is added, so the add below lands in
			// the stored list.
			nativeTypeToComponent.put(desc,lst);
		}
		
		
		String str = converter.getNodeType().getComponentName();
		// The contains check keeps names distinct. A fresh list always gets its first name here,
		// which is why stat2Csv and fillExportedNames can call get(0) without a size check.
		if (!lst.contains(str))
			lst.add(str);
		
	}
	
	
	/**
	 * Writes the native types as a header, then the component names in the same column order. All
	 * loops walk the same unchanged HashMap, so columns line up even though their order is
	 * unpredictable. With lists of sizes 1 and 3, maxList is 3 and two more passes follow, leaving
	 * the shorter column's cells empty. An empty map yields just "\r\n\r\n".
	 */
	public static String stat2Csv(){
		String csvStr = "";
		
		for (TransformationDesc s:nativeTypeToComponent.keySet())
			csvStr += s.getNativeType()+";";
		
		csvStr += "\r\n";
		
		
		int maxList = 0;
		for (List<String>ll:nativeTypeToComponent.values()){
			if (maxList < ll.size())
				maxList = ll.size();
			// The first row of component names is written in the same pass that finds the longest
			// list.
			csvStr += ll.get(0)+";";
		}
		csvStr += "\r\n";
		
		// Starts at 1 because row 0 was written above.
		for (int i=1;i<maxList;i++){
			for (List<String>ll:nativeTypeToComponent.values()){
				if (ll.size()> i) 
					csvStr += ll.get(i);
				// The separator is added even for an empty cell so later columns stay under their
				// headers.
				csvStr += ";";
			}
			csvStr += "\r\n";
		}
		
		return csvStr;
	}
	
	/**
	 * Reports only the first component name recorded for each key; keys with a null or empty native
	 * type are skipped.
	 */
	public static void fillExportedNames(Statistics stats){
		for (Map.Entry<TransformationDesc, List<String>> ent:nativeTypeToComponent.entrySet()){
			if (ent.getKey().getNativeType() == null || ent.getKey().getNativeType().isEmpty())
				continue;
			
			stats.setSupportValue(ent.getKey().getNativeType(), ent.getKey().getElementType(), ent.getValue().get(0));
		}
	}
	
	/**
	 * Returns null only for element types the switch does not list, and then nothing is recorded
	 * in the statistics. Readers and writers are cast to their subtypes, so a transformation's
	 * element type must agree with its runtime class.
	 */
	public static AbstractComponentExporter getConverter(MIRTransformation transf) {
		AbstractComponentExporter converter = null;
		// cases are MIR element type codes
		switch (transf.getElementType()) {
		case 260: converter = getWriterConverter((MIRWriterTransformation) transf); break;
		case 251: converter = getReaderConverter((MIRReaderTransformation) transf); break;
		case 240: converter = new JoinAsMapExporter(); break;
		case 241: converter = new LookupExporter(); break;
		case 221:
			// Only the native type "Java Transformation", in any case, gets a dedicated exporter.
			// Any other native type under this code is reported as unsupported and falls back to
			// CustomExporter.
			if (transf.getNativeType().equalsIgnoreCase("Java Transformation")){
				converter = new JavaTransformationExporter();
			}
			else{
				UserNotes.noteErr("Unsupported: Component " + transf.getNativeType() + " is unsupported. MIRType " + MIRElementType.getName(transf.getElementType()), transf); 
				converter = new CustomExporter();
			}
			break;
		case 237: converter = new FilterAsMapExporter(); break;
		case 238:
			// This element type is always reported as unsupported, yet a Generic2tMapExporter is
			// still returned.
			UserNotes.noteErr("Unsupported: Component " + transf.getNativeType() + " is unsupported. MIRType " + MIRElementType.getName(transf.getElementType()), transf); 
			converter = new Generic2tMapExporter();
			break;
		case 318: converter = new SqlQueryExporter(); break;
		case 259: converter = new UnionExporter(); break;
		case 219: converter = new AggregateExporter(); break;
		case 257: converter = new JobletExporter(); break;
		case 253: converter = new SortExporter(); break;
		case 239: 
			// Native type "Normalizer", in any case, becomes tSplitRow. Every other native type
			// here gets Generic2tMapExporter without any user note.
			if (transf.getNativeType().equalsIgnoreCase("Normalizer"))
				converter = new tSplitRow();
			else                
				converter = new Generic2tMapExporter();
			break;
		case 236: converter = new ExpressionExporter(); break;
		default:
			// No converter is made here, so the method returns null and collectStat is skipped.
			BLIB.DBG_DEBUG.log("Error unsupported transformation type " + MIRElementType.getName(transf.getElementType()));
			UserNotes.noteErr("Unsupported: Component " + transf.getNativeType() + " is unsupported", transf); 
			break;         
		}

		if (converter != null)
			collectStat(transf,converter);
		return converter;
	}

	/**
	 * Resolves parameter indirection: while the current name is a used parameter, it is replaced
	 * by that parameter's value. For example, "P1" whose parameter value is "CONN_A", where
	 * "CONN_A" has no parameter, ends with a lookup of "CONN_A".
	 */
	public static MIRStoreConnection getStoreConnection(MIRConnectedTransformation reader) {
		String connectionName = reader.getConnectionName();
		// follow parameter substitutions until the actual connection name is reached
		while( reader.getUsesUsedParameter(connectionName)!=null ){
			connectionName = reader.getUsesUsedParameter(connectionName).getValue();
		}
		return reader.getDiModel().getStoreConnection(connectionName);
	}

	/**
	 * Starts from tDBInput with store type 0 and system "ODBC", so a reader with no findable store
	 * yields a generic database input. Without a connection data set it resolves the store
	 * connection by name. Otherwise it tries the store model first, then the store connection of
	 * the data set's package.
	 */
	public static AbstractComponentExporter getReaderConverter(MIRConnectedTransformation reader) {
		AbstractConnectedComponent converter = new tDBInput();
		byte storeType = 0;
		String system = "ODBC";
		MIRStoreModel storeModel = null;
		
		MIRConnectionDataSet inputDataSet = (MIRConnectionDataSet) reader.getConnectionDataSets().first();
		
		if (inputDataSet == null ){
			MIRStoreConnection store = getStoreConnection(reader);
			if (store != null){
				storeType = store.getStoreType();
				system = store.getSystemType();
			}
		}
		else{			
			storeModel = getStoreModel(inputDataSet);
			if (storeModel != null){
				storeType = storeModel.getStoreType();
				system = storeModel.getSystemType();
			}
			else if (inputDataSet.getConnectionPackage() != null && inputDataSet.getConnectionPackage().getStoreConnection() != null) {
				storeType = inputDataSet.getConnectionPackage().getStoreConnection().getStoreType();
				system = inputDataSet.getConnectionPackage().getStoreConnection().getSystemType();
			}
		}
		
		// Store type 0 chooses by system name. The DB2 names are compared case-sensitively while
		// the others ignore case, so "oracle" matches but "db2/udb" falls to the unsupported note
		// and keeps tDBInput.
		if (storeType == 0){
			if (system.equalsIgnoreCase("ODBC")){
				converter = new tDBInput();
			}
			else if ( system.equals("DB2/UDB") || 
					  system.equals("DB2/390") || 
					  system.equals("DB2/6000") || 
					  system.equals("DB2/CS")|| 
					  system.equals("DB2/MVS") || 
					  system.equals("DB2/ZOS")
					){
				converter = new tDB2Input();
			}
			else if ( system.equalsIgnoreCase("ORACLE")){
				converter = new tOracleInput();
			}
			else if ( system.equalsIgnoreCase("TERADATA")){
				converter = new tTeradataInput();
			}
			else if ( system.equalsIgnoreCase("TALEND.GREENPLUM")){
				converter = new tGreenplumInput();
			}
			else if ( system.equalsIgnoreCase("MICROSOFT SQL SERVER")){
				converter = new tMSSqlInput();
			}
			else if ( system.equalsIgnoreCase("MYSQL")){
				converter = new tMysqlInput();
			}
			else if ( system.equalsIgnoreCase("NETEZZA")){
				converter = new tNetezzaInput();
			}
			else if ( system.equalsIgnoreCase("INFORMIX")){
				converter = new tInformixInput();
			}
			else if ( system.equalsIgnoreCase("SYBASE AS ENTERPRISE")
					|| system.equals("SYBASE SQL SERVER")		){
				converter = new tSybaseInput();
			}
			else{
				UserNotes.noteErr("Usupported: Reader of type " +system + " is unsupported. ODBC will be used instead", reader); 						
			}
		}

		// file store
		if (storeType == 2) {
			// The descriptor's class decides positional versus delimited. An unknown class or a
			// missing descriptor falls back to delimited, but only the missing case is reported to
			// the user. Store types other than 0 and 2 keep tDBInput.
			MIRFlatFileDescriptor flatFileDescriptor =  reader.getFlatFileDescriptor();
			if (flatFileDescriptor != null) {
				if (flatFileDescriptor instanceof MIRFixedWidthFileDescriptor) {
					converter = new tFileInputPositional();
				} else if (flatFileDescriptor instanceof MIRDelimitedFileDescriptor) {
					converter = new tFileInputDelimited();
				} else {
					BLIB.DBG_DEBUG.log("Reader '" + reader.getName() + "' has unknown flat file descriptor");
					converter = new tFileInputDelimited();
				}
			} else {
				BLIB.DBG_DEBUG.log("Reader '" + reader.getName() + "' of MIRStoreType.FILE does not have MIRFlatFileDescriptor");
				converter = new tFileInputDelimited();
				UserNotes.noteErr("Usupported: Can not determine type of file reader (delimited/positional). Delimited file will be used", reader);
			}
		}


		return converter;
	}

	/**
	 * Unlike the reader path, there is no fallback to a store connection by name. A writer with no
	 * connection data set returns tDBOutput without any note.
	 */
	private static AbstractComponentExporter getWriterConverter(MIRWriterTransformation writer) {
		AbstractConnectedComponent converter = new tDBOutput();
		MIRConnectionDataSet inputDataSet = (MIRConnectionDataSet)writer.getConnectionDataSets().first();
		if (inputDataSet != null) {
			MIRStoreModel storeModel = getStoreModel(inputDataSet);
            byte storeType = 0;
            String system = "ODBC";
			if (storeModel != null) {
				storeType = storeModel.getStoreType();
				system = storeModel.getSystemType();
			} else if (inputDataSet.getConnectionPackage() != null && inputDataSet.getConnectionPackage().getStoreConnection() != null) {
				storeType = inputDataSet.getConnectionPackage().getStoreConnection().getStoreType();
				system = inputDataSet.getConnectionPackage().getStoreConnection().getSystemType();
			}
            else{
                // Neither source gave a store, so the "ODBC" and 0 defaults below lead to
                // tDBOutput.
                MBE_TALEND.WARN_CANNOT_FIND_CONNECTION.log(writer.getName());
            }
			
            if (storeType == 0){
                if (system.equalsIgnoreCase("ODBC")){
                    converter = new tDBOutput();
                }
                else if ( system.equalsIgnoreCase("DB2/UDB") ||
                        system.equals("DB2/390") || 
                        system.equals("DB2/6000") || 
                        system.equals("DB2/CS")|| 
                        system.equals("DB2/MVS") || 
                        system.equals("DB2/ZOS")
                ){
                    converter = new tDB2Output();
                }
                else if ( system.equalsIgnoreCase("ORACLE")){
                    converter = new tOracleOutput();
                }
                else if ( system.equalsIgnoreCase("TERADATA")){
                    converter = new tTeradataOutput();
                }
                else if ( system.equalsIgnoreCase("TALEND.GREENPLUM") ){
                    converter = new tGreenplumOutput();
                }
                else if ( system.equalsIgnoreCase("MICROSOFT SQL SERVER")){
                    converter = new tMSSqlOutput();
                }
                else if ( system.equalsIgnoreCase("MYSQL")){
                    converter = new tMysqlOutput();
                }
                else if ( system.equalsIgnoreCase("NETEZZA")){
                    converter = new tNetezzaOutput();
                }
                else if ( system.equalsIgnoreCase("INFORMIX")){
                    converter = new tInformixOutput();
                }
                else if ( system.equalsIgnoreCase("SYBASE AS ENTERPRISE")
                        || system.equals("SYBASE SQL SERVER")		){
                    converter = new tSybaseOutput();
                }
                else{
                    UserNotes.noteErr("Usupported: Writer of type " +system + " is unsupported. ODBC will be used instead", writer);
                }
            }
            // file store
            if (storeType == 2) {
                MIRFlatFileDescriptor flatFileDescriptor =  writer.getFlatFileDescriptor();
                // A descriptor of any other class is only logged and leaves the converter as
                // already set.
                if (flatFileDescriptor != null) {
                    if (flatFileDescriptor instanceof MIRFixedWidthFileDescriptor) {
                        converter = new tFileOutputPositional();
                    } else if (flatFileDescriptor instanceof MIRDelimitedFileDescriptor) {
                        converter = new tFileOutputDelimited();
                    } else {
                        BLIB.DBG_DEBUG.log("Writer '" + writer.getName() + "' has unknown flat file descriptor");
                    }
                } else {
                    BLIB.DBG_DEBUG.log("Writer '" + writer.getName() + "' of MIRStoreType.FILE does not have MIRFlatFileDescriptor");
                    converter = new tFileOutputDelimited();
                    UserNotes.noteErr("Usupported: Can not determine type of file writer (delimited/positional). Delimited file will be used", writer);
                }
            }
		}
		return converter;
	}

	/**
	 * Walks data set, then connection package, then parent store connection, then looks up store
	 * content by that connection's name and returns its model. Any missing link returns null, and
	 * callers then fall back to the package's store connection.
	 */
	private static MIRStoreModel getStoreModel(MIRConnectionDataSet dataSet) {
		if (dataSet != null) {
			MIRConnectionPackage connPackage = dataSet.getConnectionPackage();
			if (connPackage != null) {
				MIRObject parent = connPackage.getParent();
				if (parent != null && parent instanceof MIRStoreConnection) {
					String packageName = ((MIRStoreConnection)parent).getName();
					MIRStoreContent storeContent = MIRTalendExport.directoryStructureModel.getConnectionStoreContent(packageName);
					if(storeContent != null) {
						MIRStoreModel model = (MIRStoreModel)storeContent.getModel();
						if (model != null) {
							return model;
						}
					}
				}
			}
		}

		return null;
	}
}
