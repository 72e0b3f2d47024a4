/*
 * Turns the lineage summary of a directory-structure model into a CSV of column-level mappings,
 * and also writes the data-store definitions and a data-store model next to it. run must be called
 * first: it sets up the shared state (mixCache, directoryStructure, util, mappingHosts) and the
 * output file names in the mapping directory. processSummaryMetadata then takes one lineage
 * summary content, loads and stitches the store contents it connects to, and walks its summary
 * maps. For each map, buildPackageMap records the source and target packages in dataPackages and
 * mappingHosts, and processSummaryMap adds one formatted CSV row to the mappings set.
 * exportMappings sorts the rows and writes them; if no definitions file existed, the collected
 * host map is saved as well.
 */
package MITI.bridges.ibmiis.workbench.Export.ImwMaps;

import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.messages.MIRIbmImwMaps.MBC_IBMIMW;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionDataAttribute;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRLineageSummaryContent;
import MITI.sdk.MIRMetadataOrigin;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRSummaryMap;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.server.services.common.mir.ObjectIdentifier;
import MITI.stitching.base.StitchingException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MIRIbmImwMapsExport extends JavaBridge implements MultiModelExport {
  private static final String MAPPINGS_FILE_PREFIX = "MetadataWorkBench-MappingExtensions";
  private static final String MAPPINGS_FILE_EXT = "csv";
  static final String DEFAULT_SCHEMA = "dbo";
  static final String IMAM_DATASTORES_MODEL_FILE = "MetadataAssetManager-InformationServerCommonModel-DataStores.xml";
  static final String MAPPING_DATASTORE_DEFINITIONS_FILE = "MappingDataStoreDefinitions.xml";

  private String mappingDirectory = null;
  private String mappingsFileName = null;
  private String imamModelFileName = null;
  private String datastoreDefinitionsFileName = null;

  private boolean useDefaults = false;
  private ImwUtil util = null;
  private MappingHosts mappingHosts = new MappingHosts();
  private static final String[] MAPPING_CSV_HEADERS = { "Name", "Source Columns", "Target Columns", "Rule", "Function", "Specification Description" };
  private static final String FUNCTION_PASS_THROUGH = "direct";
  private static final String RULE_PASS_THROUGH = "pass through";
  private static final String DESCRIPTION_PASS_THROUGH = "Summarized pass-through links";
  private static final String QUOTE = "\"";
  private static final String COMMA = ",";
  private Set<String> mappings = new HashSet<String>();
  private Set<MIRConnectionPackage> dataPackages = new HashSet<MIRConnectionPackage>();

  private MIRDirectoryStructureModel directoryStructure = null;
  private MIRMixCache mixCache = null;
  private DataStoreExport dataStoreExport = null;

  private MIRModel getModel(final MIRContent content) throws MIRException {
    return mixCache.loadModel(content);
  }

  /**
   * Writes the six column names separated by commas. The last array element gets no trailing
   * comma, so the header has exactly as many fields as each row written by formatMapping.
   */
  private void writeMappingFileHeader(final Writer writer) throws IOException {
    final String lastHeader = MAPPING_CSV_HEADERS[MAPPING_CSV_HEADERS.length - 1];

    for(String header: MAPPING_CSV_HEADERS) {
      writer.write(header);
      if(header != lastHeader) {
        writer.write(COMMA);
      }
    }
  }

  /**
   * Builds "store.table.column" for an attribute. Names come from the feature that
   * util.findSameObject returns, if that is a MIRFeature; otherwise they come from the connection
   * attribute itself. It falls back to "parent.classifier.attribute" when no data package is
   * found, and to "table.column" when no store is registered under the package's store id.
   */
  private String getQualifiedName(final MIRConnectionDataAttribute attribute, final boolean isSource) {
    final MIRFeature cdaFeature = attribute;
    final MIRObject mo = util.findSameObject(attribute);
    final MIRFeature feature = mo instanceof MIRFeature ? (MIRFeature)mo : cdaFeature;
    final MIRClassifier classifier = feature.getClassifier();
    final String tableName = ImwUtil.getPhysicalName(classifier);
    final String columnName = ImwUtil.getPhysicalName(feature);
    final MIRNamespace ns = attribute.getClassifier().getNamespace();
    // 141: data package
    MIRDataPackage mirdp = ns.isInstanceOf((short) 141) ? (MIRDataPackage)ns : null;

    // The connection attribute's package, under whose id buildPackageMap registers the store, is
    // preferred; the classifier's own data package is only the second choice.
    if (null == mirdp) {
      mirdp = classifier.getDataPackage();
    }

    if (null == mirdp) {
      ImwUtil.logError("Cannot determine data package for attribute '%s.%s.%s'",
                        ImwUtil.getPhysicalName(attribute.getClassifier().getParent()),
                        ImwUtil.getPhysicalName(attribute.getClassifier()),
                        ImwUtil.getPhysicalName(attribute));
      return ImwUtil.getPhysicalName(attribute.getClassifier().getParent())
              + "."
              + ImwUtil.getPhysicalName(attribute.getClassifier())
              + "."
              + ImwUtil.getPhysicalName(attribute);
    }

    final String storeId = ImwUtil.getStoreId(mirdp);
    final DataStoreInfo store = mappingHosts.findDataStore(storeId);

    if(null == store) {
      MBC_IBMIMW.ERR_CONNECTION_DETAILS.log(storeId);
      return tableName + "." + columnName;
    }

    // Store type 2 holds file names as table names.
    final String tablePrefix;
    if (store.getStoreType() == 2) {
      tablePrefix = ImwUtil.formatFileName(tableName);
    } else {
      tablePrefix = tableName;
    }

    return store.getQualifiedName() + "." + tablePrefix + "." + columnName;
  }

  /**
   * Produces one CSV row whose six fields follow MAPPING_CSV_HEADERS. Empty rule, function or
   * description fields are left unquoted and empty. For example, a null name, sources "S.T.a",
   * target "S.T.b", function "direct" and an empty origin give "","S.T.a","S.T.b","pass
   * through","direct","Summarized pass-through links". An origin replaces the pass-through
   * description with "Originated in <origin>".
   */
  private static String formatMapping(String mappingName, final String sourceColumns, final String targetColumns, final String function, final String origin) {
    String rule = "";
    String desc = "";

    if(!ImwUtil.isEmpty(origin)) {
      desc = "Originated in " + origin;
    }
    // The identity test matches only when the caller passed the FUNCTION_PASS_THROUGH constant
    // itself, which processSummaryMap does when the map has no operation.
    if(function == FUNCTION_PASS_THROUGH) {
      rule = RULE_PASS_THROUGH;
      if(ImwUtil.isEmpty(desc)) {
        desc = DESCRIPTION_PASS_THROUGH;
      }
    }
    if(ImwUtil.isEmpty(mappingName)) {
      mappingName = "";
    }

    final StringBuilder sb = new StringBuilder();

    sb.append(QUOTE).append(mappingName).append(QUOTE);
    sb.append(COMMA);
    sb.append(QUOTE).append(sourceColumns).append(QUOTE);
    sb.append(COMMA);
    sb.append(QUOTE).append(targetColumns).append(QUOTE);
    sb.append(COMMA);
    if(!ImwUtil.isEmpty(rule)) {
      sb.append(QUOTE).append(rule).append(QUOTE);
    }
    sb.append(COMMA);
    if(!ImwUtil.isEmpty(function)) {
      sb.append(QUOTE).append(function).append(QUOTE);
    }
    sb.append(COMMA);
    if(!ImwUtil.isEmpty(desc)) {
      sb.append(QUOTE).append(desc).append(QUOTE);
    }

    return sb.toString();
  }

  /**
   * Reads the external content id as an integer object id inside the directory-structure model and
   * returns that object's name. It returns "" when the id is empty or no object is found. An id
   * that is not numeric makes Integer.parseInt throw NumberFormatException.
   */
  private String getMappingOrigin(final MIRSummaryMap sm) {
    final String originStr = sm.getExternalContentId();
    if(ImwUtil.isEmpty(originStr)) {
      return "";
    }

    final int modelId = directoryStructure.getModelId();
    final int originId = Integer.parseInt(originStr);
    final ObjectIdentifier originOid = new ObjectIdentifier(modelId, originId);
    final MIRObject origin = mixCache.getMirObject(originOid);
    return origin == null ? "" : origin.getName();
  }

  /**
   * All source columns are joined with commas into a single quoted CSV field. Because rows are
   * kept in a Set, a map that produces the same text as an earlier one adds no new row.
   */
  private void processSummaryMap(final MIRSummaryMap sm) {
    final String mappingOp = sm.getOperation().isEmpty() ? FUNCTION_PASS_THROUGH : sm.getOperation();
    final String origin = getMappingOrigin(sm);
    final String destination = getQualifiedName(sm.getDestinationConnectionDataAttribute(), false);
    final Iterator<MIRConnectionDataAttribute> iter = sm.getSourceConnectionDataAttributeIterator();

    final StringBuilder b = new StringBuilder();
    boolean isFirst = true;
    while(iter.hasNext()) {
      final String qn = getQualifiedName(iter.next(), true);
      if(!isFirst) {
        b.append(COMMA);
      }
      isFirst = false;
      b.append(qn);
    }

    String mappingName = null;
    final MIRMetadataOrigin mdOrigin = sm.getRootModel().getMetadataOrigin();
    if(mdOrigin != null) {
      final String origins;
      // Uses "vendor tool" only when both names are present; otherwise it falls back to the bridge
      // name. In the second case, mappingName reads "<bridge> FOR <origin> TO <destination>", and
      // origin may be empty.
      if(!ImwUtil.isEmpty(mdOrigin.getToolName()) && !ImwUtil.isEmpty(mdOrigin.getVendorName())) {
        origins = mdOrigin.getVendorName() + " " + mdOrigin.getToolName();
      } else {
        origins = mdOrigin.getBridgeName();
      }
      mappingName = origins + " FOR " + origin + " TO " + destination;
    }
    final String mapping = formatMapping(mappingName, b.toString(), destination, mappingOp, origin);
    mappings.add(mapping);
  }

  /**
   * The set has no defined iteration order, so sorting the rows makes the file content repeatable.
   * The rows are cleared only after every one has been written. Closing the BufferedWriter in
   * finally also closes the FileWriter, even if a write fails.
   */
  private void exportMappings() throws IOException {
    final Object mappingArray[] = mappings.toArray();

    Arrays.sort(mappingArray);

    final FileWriter fw = new FileWriter(mappingsFileName);
    final BufferedWriter w = new BufferedWriter(fw);

    try {
      writeMappingFileHeader(w);
      w.newLine();
      for(Object mapping : mappingArray) {
        w.write(mapping.toString());
        w.newLine();
      }

      mappings.clear();
    } finally {
      w.close();
    }
  }

  /**
   * Every connection package seen is added to dataPackages for the final data-store model,
   * whatever the value of useDefaults. The data package handed to createDefaultDataStore is the
   * matching object util finds, if that is a data package, and otherwise the connection package
   * itself.
   */
  private void buildPackageMap(final MIRConnectionPackage pkg, final boolean isSource) {
    final MIRConnectionPackage mircp = pkg;
    final MIRObject mo = util.findSameObject(pkg);
    // 141: data package
    final MIRDataPackage mirdp = mo != null && mo.isInstanceOf((short) 141) ? (MIRDataPackage)mo : mircp;

    dataPackages.add(mircp);

    if(useDefaults) {
      // Add access details and usage to the host/store name map.
      final String storeId = ImwUtil.getStoreId(mircp);
      final HostInfo hi = mappingHosts.findHostByStoreId(storeId);
      DataStoreInfo di = null;

      // With no host holding this store id, a default store is created and wrapped in a new host
      // named "Unknown Host for <store name>". That host is later written to the definitions file.
      if(hi == null) {
        final String UNKNOWN_HOST_PREFIX = "Unknown Host for ";
        di = DataStoreInfo.createDefaultDataStore(storeId, mirdp);
        final String name = UNKNOWN_HOST_PREFIX + di.getName();
        final HostInfo nhi = new HostInfo(name);
        nhi.addDataStore(di);
        mappingHosts.addHost(nhi);
      } else {
        di = hi.getDataStore(storeId);
      }

      if(di != null) {
        // A package seen as both source and target gets both usages.
        di.setUsage(isSource ? DataStoreInfo.USAGE.SOURCE : DataStoreInfo.USAGE.TARGET);
      }
    }
  }

  /**
   * Returns null, after logging, when the directory structure holds no lineage summary content or
   * its model is not a summary model. Only the first content the collector yields is used.
   */
  private MIRLineageSummaryContent processSummaryMetadata() throws MIRException {
    // 343: lineage summary content
    Set<MIRObject> coll = new ObjectCollector(new short[]{343}).collect(directoryStructure);
    if(ImwUtil.isEmpty(coll)) {
      MBC_IBMIMW.NO_LINEAGE_SUMMARY.log(directoryStructure.getName());
      return null;
    }

    final MIRLineageSummaryContent lsc = (MIRLineageSummaryContent)coll.iterator().next();
    final MIRModel model = getModel(lsc);
    if(!ImwUtil.isSummaryModel(model)) {
      MBC_IBMIMW.NO_LINEAGE_SUMMARY.log(directoryStructure.getName());
      return null;
    }

    // 213: connection
    coll = new ObjectCollector(new short[]{213}).collect(lsc);
    // Only connections whose client is this summary content are kept. The supplier store content
    // is loaded before stitching, and a failed stitch is logged, not rethrown, so the other
    // connections are still processed.
    for(MIRObject obj : coll) {
      final MIRConnection c = (MIRConnection)obj;
      final MIRContent cc = c.getClientContent();
      if(cc != lsc) {
        continue;
      }
      final MIRStoreContent sc = c.getSupplierStoreContent();
      getModel(sc);

      try {
        util.stitchModels(cc, c, sc);
      } catch (final StitchingException e) {
        MBC_IBMIMW.ERR_FAILED_TO_STITCH.log(e, e.getMessage());
      }
    }

    // 262: summary map
    coll = new ObjectCollector(new short[]{262}).collect(model);
    for(MIRObject obj : coll) {
      final MIRSummaryMap sm = (MIRSummaryMap)obj;

      // Maps with no source attributes produce no row and register no package.
      if(sm.getSourceConnectionDataAttributeCount() < 1) {
        continue;
      }

      MIRNamespace n = ((MIRFeature)sm.getDestinationConnectionDataAttribute()).getClassifier().getNamespace();

      // 215: connection package
      if(n.isInstanceOf((short) 215)) {
        // The destination package is registered as a target and each source package as a source.
        // This must happen before processSummaryMap, because getQualifiedName looks stores up in
        // mappingHosts.
        buildPackageMap((MIRConnectionPackage)n, false);
      }

      for(Iterator<MIRConnectionDataAttribute> di = sm.getSourceConnectionDataAttributeIterator(); di.hasNext(); ) {
        final MIRFeature f = di.next();
        n = f.getClassifier().getNamespace();
        if(n.isInstanceOf((short) 215)) {
          buildPackageMap((MIRConnectionPackage)n, true);
        }
      }

      processSummaryMap(sm);
    }

    return lsc;
  }

  @Override
  public void run(final MIRDirectoryStructureModel directoryStructure, final BridgeOptions options, final MIRMixManager mixManager) throws MIRException {
    mixCache = new MIRMixCache(mixManager);
    this.directoryStructure = directoryStructure;

    // The order below matters: util and dataStoreExport are created before any model is processed,
    // and the hosts are loaded, or defaults enabled, before buildPackageMap reads useDefaults.
    mappingDirectory = options.getValue(MBC_IBMIMW.BP_MAPPING_DIRECTORY, true);

    if(ImwUtil.isEmpty(mappingDirectory)) {
      throw new MIRException("Mising mapping directory parameter!");
    }

    final File directory = new File(mappingDirectory);
    if(!directory.exists()) {
      // File.mkdir creates only the last path element, so the parent of the mapping directory must
      // already exist.
      if(!directory.mkdir()) {
        throw new MIRException(MBC_IBMIMW.ERR_MAPPING_DIRECTORY.getMessage(directory.getAbsolutePath()));
      }
    }

    imamModelFileName = new File(directory, IMAM_DATASTORES_MODEL_FILE).getAbsolutePath();
    MBC_IBMIMW.MSG_DATASTORE_FILE.log(imamModelFileName);
    util = ImwUtil.getInstance(imamModelFileName);
    dataStoreExport = new DataStoreExport(mappingHosts, util);

    final File datastoreDefinitions = new File(directory, MAPPING_DATASTORE_DEFINITIONS_FILE);
    datastoreDefinitionsFileName = datastoreDefinitions.getAbsolutePath();

    // An existing definitions file is loaded and never rewritten. A missing one switches to
    // defaults, so the hosts collected during processing are saved to that path at the end.
    if(!datastoreDefinitions.exists()) {
      useDefaults = true;
    } else {
      useDefaults = false;
      mappingHosts.load(datastoreDefinitionsFileName);
    }

    String fileName = MAPPINGS_FILE_PREFIX;
    final MIRMetadataOrigin origin = this.directoryStructure.getMetadataOrigin();
    if(origin != null){
      final String vendor = origin.getVendorName();
      final String tool = origin.getToolName();
      // Vendor and tool are joined with no separator. For example, "V" and "T" give
      // MetadataWorkBench-MappingExtensions-VT.csv.
      final String u = vendor + tool;
      if(!ImwUtil.isEmpty(u)) {
        fileName += "-" + u;
      }
    }
    fileName += "." + MAPPINGS_FILE_EXT;
    final File mappingsFile = new File(directory, fileName);
    mappingsFileName = mappingsFile.getAbsolutePath();
    MBC_IBMIMW.MSG_MAPPING_FILE.log(mappingsFileName);

    MBC_IBMIMW.MSG_STARTED_PROCESSING_MODEL.log(directoryStructure.getName());

    processSummaryMetadata();

    try {
      exportMappings();
    } catch (final IOException e) {
      throw new MIRException(e);
    }

    if(useDefaults) {
      MBC_IBMIMW.MSG_WRITING_CUSTOMIZATIONS.log(datastoreDefinitionsFileName);
      try {
        mappingHosts.store(datastoreDefinitionsFileName);
      } catch (final MIRException e) {
        MBC_IBMIMW.ERR_FAILED_TO_WRITE_FILE.log(datastoreDefinitionsFileName, e.getMessage());
        throw e;
      }
    }

    dataStoreExport.saveDataStoreModel(dataPackages, imamModelFileName);
  }
}
