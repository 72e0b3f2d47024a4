/*
 * Checks that DesignTreeProcessor builds, for an executable DI design, a runtime model whose SQL
 * operation has each parameter replaced by the value that applies. In the test, a parameter file
 * value wins over the called model's own definition, and the calling step's definition wins over
 * the called model's. Workflow Daily calls mapping Load through step Run, and a parameter file is
 * loaded for Daily. The processor then runs with one $$ parameter finder. Afterwards the test
 * reads the executed runtime content back from the multi-model and checks the rewritten operation,
 * the new folder content, the multi-model file, and a log event for the undefined $$Q.
 */
package MITI.EtlBridgeLib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import MITI.EtlBridgeLib.parameterProcessor.MIRSimpleParameterFinder;
import MITI.bridges.bridgelib.MIRParameterFileLoader;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIREmbeddedCallStep;
import MITI.sdk.MIRFolder;
import MITI.sdk.MIRParameterDefinition;
import MITI.sdk.mix.MIRMixManager;
import MITI.server.services.common.LogEvent;
import MITI.util.log.BufferedLogEventHandler;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesignTreeProcessorTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * A workflow runs mapping Load through step Run, which sets $$TABLE; the workflow's parameter
	 * file sets $$P over Load's own value; $$Q has no value anywhere.
	 */
	@Test
	public void runtimeModelTakesParameterValuesFromFileCallAndDesign() throws Exception {
		MIRLogger log = MIRLogger.getLogger("DesignTreeProcessorTest");
		// The buffered handler keeps every log event, so the check at the end can look for the one
		// that reports $$Q; the handlers are removed after the assertions.
		BufferedLogEventHandler events = new BufferedLogEventHandler();
		log.addHandler(events);
		MIRMixManager mix = new MIRMixManager(log, MIRMixManager.getMultiModelFile(tmp.getRoot()));
		MIRDirectoryStructureModel directory = new MIRDirectoryStructureModel();
		MIRFolder folder = new MIRFolder();
		folder.setName("Jobs");
		directory.addFolderContent(folder);

		MIRDiModel load = model(folder, "Load", false);
		load.addParameterDefinition(definition("$$P", "1"));
		load.addParameterDefinition(definition("$$TABLE", "X"));
		MIRClassifierMap map = new MIRClassifierMap();
		// Traced: $$TABLE is X in Load but ORDERS on step Run, so it gives ORDERS; $$P is 1 in
		// Load but 2020 in the file, so it gives 2020; $$Q is defined nowhere, so it stays as
		// written.
		map.setOperation("SELECT * FROM $$TABLE WHERE D > $$P AND X = $$Q");
		load.addClassifierMap(map);

		MIRDiModel daily = model(folder, "Daily", true);
		MIREmbeddedCallStep step = new MIREmbeddedCallStep();
		step.setName("Run");
		step.addParameterDefinition(definition("$$TABLE", "ORDERS"));
		daily.addActivityStep(step);
		MIRDiEmbedding embedding = new MIRDiEmbedding();
		// The embedding is named by the step's reference from TreeProcessor, which links step Run
		// to this embedding of Load (supplier) inside Daily (client).
		embedding.setName(TreeProcessor.getActivityStepReference(step));
		embedding.addClientDiDesignContent((MIRDiDesignContent) daily.getContent());
		embedding.addSupplierDiDesignContent((MIRDiDesignContent) load.getContent());

		File file = tmp.newFile("daily.prm");
		Files.write(file.toPath(), "$$P=2020\n".getBytes());
		// The file sets only $$P; the loader reads it against Daily's content, with a separate
		// model named daily as its first argument.
		new MIRParameterFileLoader(model(folder, "daily", false), daily.getContent()).loadFile(log, file);

		ArrayList finders = new ArrayList();
		// Parameters start with $$ and have an empty suffix; the character set passed includes the
		// space that follows $$TABLE and $$P in the operation.
		finders.add(new MIRSimpleParameterFinder("$$", "", " .,;()[]+-=*/|\\\"'!`~%^&$#@?<>\t\n\r"));
		new DesignTreeProcessor(log, mix, finders, 0, directory).execute();

		MIRDiDesignContent content = (MIRDiDesignContent) daily.getContent();
		// The runtime model is the first runtime content executed by Daily's design content,
		// loaded back through the manager.
		MIRDiModel runtime = (MIRDiModel) mix.loadModel(content.getExecutedDiRuntimeContents().first());
		assertEquals("SELECT * FROM ORDERS WHERE D > 2020 AND X = $$Q", runtime.getClassifierMaps().first().getOperation());
		assertEquals(283, folder.getFolderContent("Daily_1").getElementType());
		assertTrue(MIRMixManager.getMultiModelFile(tmp.getRoot()).isFile());
		boolean undefined = false;
		for (LogEvent event : events.getEvents()) {
			// The test passes if any event has code ETLLIB_2 and text "$$Q=", that is, $$Q
			// reported with an empty value.
			undefined |= event.getCode().equals("ETLLIB_2") && event.getText().trim().equals("$$Q=");
		}
		assertTrue(undefined);
		log.removeAllHandlers();
	}

	/**
	 * Creates a design content in the folder, with the executable flag set, holding one DI model
	 * of the same name.
	 */
	private static MIRDiModel model(MIRFolder folder, String name, boolean executable) {
		MIRDiDesignContent content = new MIRDiDesignContent();
		content.setName(name);
		content.setExecutable(executable);
		folder.addFolderContent(content);
		MIRDiModel model = new MIRDiModel();
		model.setName(name);
		content.addModel(model);
		return model;
	}

	private static MIRParameterDefinition definition(String name, String value) {
		MIRParameterDefinition definition = new MIRParameterDefinition();
		definition.setName(name);
		definition.setValue(value);
		return definition;
	}
}
