package MITI.bridges.oracle.odi.Import;

import MITI.sdk.MIRContent;
import MITI.sdk.MIRDiDesignContent;
import MITI.sdk.MIRDiEmbedding;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.odi.domain.support.AbstractRepositoryEntity;

/**
 * The import of an ODI repository into a directory structure: it keeps which design contents
 * execute which (load plans and packages by their steps, scenarios their source, mappings the
 * reusable mappings they call), in which context, and the physical schema each logical schema
 * stands for in each context.
 */
public abstract class AbstractMetadataImporter {

	/** What a scenario's design content records about the component it was generated from. */
	public enum ScenarioIntoType {
		ScenarioSourceComponent, ScenarioSourceMapping, ScenarioSourcePackage
	}

	/** One execution: the executor (null for a start) runs the executed content, by one of its steps or not, in a context. */
	public static class ExecutionEntry {
		public final MIRDiDesignContent executor;
		public final String stepId;
		public final MIRDiDesignContent executed;
		public final String contextId;
		private MIRDiEmbedding executionLink = null;

		public ExecutionEntry(MIRDiDesignContent executor, String stepId, MIRDiDesignContent executed, String contextId) {
			this.executor = executor;
			this.stepId = stepId;
			this.executed = executed;
			this.contextId = contextId;
		}

		/** The embedding that makes the call in the directory structure. */
		public void setExecutionLink(MIRDiEmbedding link) {
			executionLink = link;
		}
	}

	/** The executions registered while the subset is resolved, and the context each one runs in. */
	public class ContextEvaluator {
		private String defaultContext = null;
		private final List<ExecutionEntry> entries = new ArrayList<ExecutionEntry>();

		/** The context of the executions registered without one. */
		public void setDefaultContext(String contextId) {
			defaultContext = contextId;
		}

		/** An executable content started on its own. */
		public void registerNewExecution(MIRDiDesignContent executed, String contextId) {
			register(null, null, executed, contextId);
		}

		/** A content executed by another one as a whole (a scenario its source, a mapping a reusable mapping). */
		public void registerNewExecution(MIRDiDesignContent executor, MIRDiDesignContent executed, String contextId) {
			register(executor, null, executed, contextId);
		}

		/** A content executed by a step of another one (a package or a load plan). */
		public void registerNewExecution(MIRDiDesignContent executor, String stepId, MIRDiDesignContent executed, String contextId) {
			register(executor, stepId, executed, contextId);
		}

		private void register(MIRDiDesignContent executor, String stepId, MIRDiDesignContent executed, String contextId) {
			if (contextId == null) {
				contextId = defaultContext;
			}
			for (ExecutionEntry e : entries) {
				if (e.executor == executor && e.executed == executed && equal(e.stepId, stepId) && equal(e.contextId, contextId)) {
					return;
				}
			}
			entries.add(new ExecutionEntry(executor, stepId, executed, contextId));
		}

		private boolean equal(String a, String b) {
			return a == null ? b == null : a.equals(b);
		}

		/** The executions of a step of the executor whose executed content has the native id (any, for null). */
		public List<ExecutionEntry> getExecutionEntry(MIRContent executor, String stepId, String executedNativeId) {
			List<ExecutionEntry> result = new ArrayList<ExecutionEntry>();
			for (ExecutionEntry e : entries) {
				if (e.executor == executor && equal(e.stepId, stepId)
						&& (executedNativeId == null || executedNativeId.equals(e.executed.getNativeId()))) {
					result.add(e);
				}
			}
			return result;
		}

		/** The executions of a step of the executor that run the given content. */
		public List<ExecutionEntry> getExecutionEntry(MIRContent executor, String stepId, MIRDiDesignContent executed) {
			List<ExecutionEntry> result = new ArrayList<ExecutionEntry>();
			for (ExecutionEntry e : entries) {
				if (e.executor == executor && equal(e.stepId, stepId) && e.executed == executed) {
					result.add(e);
				}
			}
			return result;
		}

		/** The design content a scenario's content executes, or null. */
		public MIRDiDesignContent getScenarioExecutedDesign(MIRDiDesignContent scenarioContent) {
			for (ExecutionEntry e : entries) {
				if (e.executor == scenarioContent && e.stepId == null) {
					return e.executed;
				}
			}
			return null;
		}

		/** The content registered (as executor or executed) with that native id, or null. */
		public MIRDiDesignContent getExecutedById(String nativeId) {
			for (ExecutionEntry e : entries) {
				if (nativeId.equals(e.executed.getNativeId())) {
					return e.executed;
				}
				if (e.executor != null && nativeId.equals(e.executor.getNativeId())) {
					return e.executor;
				}
			}
			return null;
		}

		/** The contexts a content runs in: those of its executions, else the default context. */
		public Set<String> getExecutionContexts(MIRDiDesignContent content) {
			Set<String> contexts = new LinkedHashSet<String>();
			for (ExecutionEntry e : entries) {
				if (e.executed == content && e.contextId != null) {
					contexts.add(e.contextId);
				}
			}
			if (contexts.isEmpty() && defaultContext != null) {
				contexts.add(defaultContext);
			}
			return contexts;
		}
	}

	public ContextEvaluator contextEvaluator = new ContextEvaluator();

	/** Records the physical schema a logical schema stands for in a context. */
	public abstract void registerPhysicalSchema(String logicalSchemaName, Long contextId, String physicalSchemaName);

	/** The physical schema a logical schema stands for in a context, or null. */
	public abstract String getPhysicalSchema(String logicalSchemaName, Long contextId);

	/** Records the design content of an executable entity (package, mapping, scenario, load plan). */
	public abstract void registerExecutableId(AbstractRepositoryEntity entity, MIRDiDesignContent content);
}
