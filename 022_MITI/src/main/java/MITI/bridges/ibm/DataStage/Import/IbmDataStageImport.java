package MITI.bridges.ibm.DataStage.Import;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.messages.MIRIbmDataStage.MBI_ASCL;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRObjectCollections;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.mix.MIRMixManager;
import MITI.util.log.MIRLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * The DataStage import: reads a job export, XML (root DSExport) or text (.dsx, read into the same
 * XML first), into a directory-structure multi-model through cDsImporter (table definitions as
 * store models, jobs as DI models, in the scope chosen), then makes the runtime contents of the
 * executable jobs with their #parameters# resolved and their derivations parsed (the DataStage
 * expression syntax).
 */
public class IbmDataStageImport extends JavaBridge implements MultiModelImport, ModelTest
{
	public boolean test(BridgeOptions options) throws MIRException
	{
		return true;
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException
	{
		MIRLogger log = MIRLogger.getLogger();
		File file = new File(options.getValue(MBI_ASCL.OPTION_FILE));
		MBI_ASCL.PARSING_FILE.log(file.getPath());
		if (!file.canRead())
			throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()));
		String dataFile = file.getPath();
		File xmlFile = null;
		if (!isXml(file))
		{
			// a .dsx text export: read into the XML form, in a temporary file
			Element root = cDsImporter.processDsxFile(file);
			try
			{
				xmlFile = File.createTempFile("dsx", ".xml");
				TransformerFactory.newInstance().newTransformer().transform(new DOMSource(root), new StreamResult(xmlFile));
			}
			catch (Exception e)
			{
				if (xmlFile != null)
					xmlFile.delete();
				throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()), e);
			}
			dataFile = xmlFile.getPath();
		}
		cObject.eImportScope scope;
		switch (options.getEnumValue(MBI_ASCL.OPTION_SCOPE))
		{
		case MBI_ASCL._SCOPE_TABLES:
			scope = cObject.eImportScope.eisTables;
			break;
		case MBI_ASCL._SCOPE_ALL:
			scope = cObject.eImportScope.eisAll;
			break;
		default:
			scope = cObject.eImportScope.eisSequence;
		}
		MIRObjectCollections.__setSdkCaseSensitive(false);
		MBI_ASCL.PROCESSING_MODEL.log();
		cDsImporter importer;
		try
		{
			importer = new cDsImporter(this, manager, file.getName(), dataFile, options.getValue(MBI_ASCL.BP_VARIABLE_VALUES_FILE), scope, "");
			// the models name the export read, not its temporary XML form
			importer.mapToMirDirectoryStructureModel(0).getMetadataOrigin().setSource(file.getPath());
			importer.process();
		}
		finally
		{
			if (xmlFile != null)
				xmlFile.delete();
		}
		MIRDirectoryStructureModel directory = importer.mapToMirDirectoryStructureModel(0);
		MBI_ASCL.FINALIZING_MODEL.log();
		ArrayList<MIRSimpleParameterFinder> finders = new ArrayList<MIRSimpleParameterFinder>();
		finders.add(new MIRSimpleParameterFinder("#", "#", " ,;()[]+-=*/|\\\"'!`~%^&$@?<>:\t\n\r"));
		new DesignTreeProcessor(log, manager, finders, 11, directory, options.getValue(MBI_ASCL.BP_MISCELLANEOUS))
		{
			/** The derivations of the transformers are in the BASIC syntax of DataStage. */
			@Override
			public int getTransformationExpressionDbType(MIRFeatureMap map)
			{
				return 8;
			}

			/** A #name# reference stands for the job parameter, or the value of the file, "name". */
			@Override
			protected MIRParameterDefinition resolveRuntimeParameter(String paramName, CallStackEntry callEntry) throws MIRException
			{
				return super.resolveRuntimeParameter(paramName.replace("#", ""), callEntry);
			}

			@Override
			protected MIRParameterDefinition resolveDesignParameter(String paramName, CallStackEntry callEntry) throws MIRException
			{
				return super.resolveDesignParameter(paramName.replace("#", ""), callEntry);
			}

			/** ":1", ":2", ... of a query stand for the input columns in order. */
			@Override
			public int getQueryParameterByPosition(String query, int position)
			{
				return query.matches(":\\d+") ? Integer.parseInt(query.substring(1)) - 1 : -1;
			}
		}.execute();
		return directory;
	}

	/**
	 * Whether the file is an XML export (its first character that is no blank is "<"); an XML file
	 * of another kind ends the import.
	 */
	private static boolean isXml(File file) throws MIRException
	{
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)))
		{
			int c;
			do
				c = reader.read();
			while (c == 0xFEFF || c >= 0 && Character.isWhitespace(c));
			if (c != '<')
				return false;
			char[] head = new char[4096];
			int n = reader.read(head);
			String text = "<" + (n > 0 ? new String(head, 0, n) : "");
			if (!text.contains("<" + cDsImporter.e_DSExport))
				throw new MIRException(MBI_ASCL.NOT_ASCENTIAL_XML.getMessage());
			return true;
		}
		catch (IOException e)
		{
			throw new MIRException(MBI_ASCL.UNABLE_TO_OPEN_INPUT_FILE.getMessage(file.getPath()), e);
		}
	}
}
