package MITI.bridges.pentaho.di;

import MITI.EtlBridgeLib.DesignTreeProcessor;
import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.MIRException;
import MITI.bridges.javabridge.BridgeOptions;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelTest;
import MITI.bridges.javabridge.MultiModelImport;
import MITI.bridges.pentaho.di.converters.AbstractConverter;
import MITI.bridges.pentaho.di.converters.MIREmbeddedConverter;
import MITI.bridges.pentaho.di.converters.MIRGenericConnectedConverter;
import MITI.bridges.pentaho.di.converters.MIRReaderConverter;
import MITI.bridges.pentaho.di.converters.MIRWriterConverter;
import MITI.bridges.pentaho.di.graphml.parser.GraphmlRepository;
import MITI.bridges.pentaho.di.objects.wrappers.TransformationStepWrapper;
import MITI.bridges.pentaho.di.objects.wrappers.WrapperFactory;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRPentahoDataIntegration.MBI_PENTAHO;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDate;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRFolder;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;
import MITI.util.EscapedStringTokenizer;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The Pentaho Data Integration import: reads the lineage GraphML files of a folder (those of the
 * content selected, else all), the latest file of each transformation, each transformation into
 * a DI model whose steps are transformations (readers and writers of tables, steps reading or
 * writing files or passing the stream fields on, calls of sub-transformations) linked by the
 * stream fields they exchange; then the runtime contents with the ${variables} resolved and the
 * SQL parsed.
 */
public class MIRPentahoDataIntegrationImport extends JavaBridge implements MultiModelImport, ModelTest
{
	/** The step types that run another transformation or job. */
	private static final List<String> EMBEDDED = Arrays.asList("Transformation Executor", "Job Executor", "Mapping (sub-transformation)",
		"Simple Mapping (sub-transformation)");

	public boolean test(BridgeOptions options) throws MIRException
	{
		return !getFiles(options).isEmpty();
	}

	public MIRDirectoryStructureModel run(BridgeOptions options, MIRMixManager manager) throws MIRException
	{
		File folder = new File(options.getValue(MBI_PENTAHO.BP_LINEAGE_DIR));
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		directory.setName(folder.getName());
		directory.setImportDate(MIRDate.getCurrentDate());
		directory.addMetadataOrigin(generateMetadataOrigin());
		// the latest file of each transformation
		Map<String, File> latest = new TreeMap<String, File>();
		Map<File, GraphmlRepository> repositories = new LinkedHashMap<File, GraphmlRepository>();
		for (File file : getFiles(options))
		{
			GraphmlRepository repository = new GraphmlRepository();
			repository.load(file);
			repositories.put(file, repository);
			for (GraphmlRepository.GraphNode transformation : repository.getNodes(WrapperFactory.TRANSFORMATION))
			{
				File other = latest.get(transformation.getProperty("name"));
				if (other == null || other.lastModified() < file.lastModified())
					latest.put(transformation.getProperty("name"), file);
			}
		}
		for (Map.Entry<File, GraphmlRepository> file : repositories.entrySet())
		{
			WrapperFactory factory = new WrapperFactory();
			for (GraphmlRepository.GraphNode transformation : file.getValue().getNodes(WrapperFactory.TRANSFORMATION))
			{
				if (latest.get(transformation.getProperty("name")) == file.getKey())
					convert(directory, folderOf(directory, folder, file.getKey()), transformation, file.getValue(), factory);
			}
		}
		for (MIRContent content : new ObjectCollector<MIRContent>(new short[] { 159 }).collect(directory))
		{
			if (content.getModel() != null)
				manager.saveModel(content);
		}
		ArrayList<MIRSimpleParameterFinder> finders = new ArrayList<MIRSimpleParameterFinder>();
		finders.add(new MIRSimpleParameterFinder("${", "}", " ,;()[]+-=*/|\\\"'!`~%^&$#@?<>\t\n\r"));
		new DesignTreeProcessor(MIRLogger.getLogger(), manager, finders, 0, directory).execute();
		return directory;
	}

	/** A transformation as a DI model, its steps converted and linked by their stream fields. */
	private void convert(MIRDirectoryStructureModel directory, MIRFolder folder, GraphmlRepository.GraphNode transformation, GraphmlRepository repository,
		WrapperFactory factory)
	{
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(transformation.getProperty("name"));
		content.setNativeType(WrapperFactory.TRANSFORMATION);
		content.setExecutable(true);
		if (folder != null)
			folder.addFolderContentUniqueName(content);
		else
			directory.addFolderContentUniqueName(content);
		MIRDiModel model = new MIRDiModel();
		model.setName(content.getName());
		model.setNativeType(WrapperFactory.TRANSFORMATION);
		content.addModel(model);
		List<GraphmlRepository.GraphNode> steps = repository.getTargets(transformation, "contains", WrapperFactory.STEP);
		Map<TransformationStepWrapper, AbstractConverter> converters = new LinkedHashMap<TransformationStepWrapper, AbstractConverter>();
		for (GraphmlRepository.GraphNode node : steps.isEmpty() ? repository.getNodes(WrapperFactory.STEP) : steps)
		{
			TransformationStepWrapper step = (TransformationStepWrapper) factory.getWrapper(node);
			AbstractConverter converter;
			if (EMBEDDED.contains(step.getStepType()))
				converter = new MIREmbeddedConverter(step, repository, factory, model);
			else if (step.getWritesToTable(repository, factory) != null && step.getDatabaseConnection(repository, factory) != null)
				converter = new MIRWriterConverter(step, repository, factory, model);
			else if (step.getDatabaseConnection(repository, factory) != null && step.getInputFields(repository, factory).isEmpty())
				converter = new MIRReaderConverter(step, repository, factory, model);
			else
				converter = new MIRGenericConnectedConverter(step, repository, factory, model);
			model.addTransformationUniqueName(converter.getTransformation());
			converter.convert();
			if (converter instanceof MIREmbeddedConverter)
			{
				((MIREmbeddedConverter) converter).createInputDataSets();
				((MIREmbeddedConverter) converter).createOutputDataSets();
				((MIREmbeddedConverter) converter).createInternalMaps();
			}
			converters.put(step, converter);
		}
		for (AbstractConverter converter : converters.values())
			converter.linkInputs(converters);
		for (AbstractConverter converter : converters.values())
			converter.postProcess();
	}

	/** The folder of a file's folder under the lineage folder (made when missing), null for the lineage folder itself. */
	private static MIRFolder folderOf(MIRDirectoryStructureModel directory, File root, File file)
	{
		String path = root.toPath().relativize(file.getParentFile().toPath()).toString();
		if (path.isEmpty())
			return null;
		MIRFolder folder = (MIRFolder) directory.getFolderContent(path);
		if (folder == null)
		{
			folder = new MIRFolder();
			folder.setName(path);
			directory.addFolderContent(folder);
		}
		return folder;
	}

	/**
	 * The GraphML files of the lineage folder and its subfolders, of the files and folders the
	 * content option names (';' separated, relative to it) when it names any.
	 *
	 * @throws MIRException when the folder is not there or holds none
	 */
	private static List<File> getFiles(BridgeOptions options) throws MIRException
	{
		File folder = new File(options.getValue(MBI_PENTAHO.BP_LINEAGE_DIR));
		List<File> files = new ArrayList<File>();
		String[] selected = new EscapedStringTokenizer(options.getValue(MBI_PENTAHO.BP_SELECTED_GRAPHML)).getAllTokens();
		if (selected.length == 0)
			collect(folder, files);
		for (String path : selected)
			collect(new File(folder, path.trim()), files);
		if (files.isEmpty())
			throw new MIRException(BLIB.ERR_MISSING_REQUIRED_FILE.getMessage(folder.getPath()));
		return files;
	}

	private static void collect(File file, List<File> files)
	{
		File[] children = file.listFiles();
		if (children != null)
		{
			Arrays.sort(children);
			for (File child : children)
				collect(child, files);
		}
		else if (file.isFile() && file.getName().toLowerCase().endsWith(".graphml"))
			files.add(file);
	}
}
