/*
 * Typed accessors for design content: a boolean Executable attribute plus links to embeddings,
 * parameter contents and executed runtime contents. Each accessor goes through the inherited
 * attribute and link helpers, keyed by the static meta constants. Several links mirror constants
 * on other classes. ClientOfDiEmbedding pairs with MIRDiEmbedding's ClientDiDesignContent, and
 * ExecutedDiRuntimeContent pairs with MIRDiRuntimeContent's ExecutedByDiDesignContent.
 */
package MITI.sdk;

import java.util.SortedSet;

public class MIRDiDesignContent extends MIRContent {
	static final MIRMetaClass META = new MIRMetaClass(MIRDiDesignContent.class, 278, MIRContent.META);
	static final MIRMetaAttribute A_EXECUTABLE = META.attribute(147, "Executable", false);
	static final MIRMetaLink L_CLIENT_OF_DI_EMBEDDING = META.link(292, "ClientOfDiEmbedding", 312, true, 3, "ClientDiDesignContent");
	static final MIRMetaLink L_SUPPLIER_OF_DI_EMBEDDING = META.link(293, "SupplierOfDiEmbedding", 312, true, 0, "SupplierDiDesignContent");
	/**
	 * ParameterDiDesignContent and ParameterOfDiDesignContent both target this class (278) and
	 * name each other as reverse. The side flagged false is read with _getLink as one object; the
	 * side flagged true is read as a set.
	 */
	static final MIRMetaLink L_PARAMETER_DI_DESIGN_CONTENT = META.link(294, "ParameterDiDesignContent", 278, false, 0, "ParameterOfDiDesignContent");
	static final MIRMetaLink L_EXECUTED_DI_RUNTIME_CONTENT = META.link(295, "ExecutedDiRuntimeContent", 283, true, 0, "ExecutedByDiDesignContent");
	static final MIRMetaLink L_PARAMETER_OF_DI_DESIGN_CONTENT = META.link(296, "ParameterOfDiDesignContent", 278, true, 0, "ParameterDiDesignContent");

	/**
	 * The cast unboxes whatever _getAttribute returns, so it needs a non-null Boolean. The false
	 * literal registered for A_EXECUTABLE has that type.
	 */
	public boolean getExecutable() { return (Boolean) _getAttribute(A_EXECUTABLE); }
	public void setExecutable(boolean value) { _setAttribute(A_EXECUTABLE, value); }
	public boolean addClientOfDiEmbedding(MIRDiEmbedding value) { return _addLink(L_CLIENT_OF_DI_EMBEDDING, value); }
	public boolean removeClientOfDiEmbedding(MIRDiEmbedding value) { return _removeLink(L_CLIENT_OF_DI_EMBEDDING, value); }
	public SortedSet<MIRDiEmbedding> getClientOfDiEmbeddings() { return this.<MIRDiEmbedding>_getLinks(L_CLIENT_OF_DI_EMBEDDING); }
	public boolean containsClientOfDiEmbedding(MIRDiEmbedding value) { return _containsLink(L_CLIENT_OF_DI_EMBEDDING, value); }
	public MIRDiEmbedding getClientOfDiEmbedding(String name) { return (MIRDiEmbedding) _findLink(L_CLIENT_OF_DI_EMBEDDING, name); }
	public MIRDiDesignContent getParameterDiDesignContent() { return (MIRDiDesignContent) _getLink(L_PARAMETER_DI_DESIGN_CONTENT); }
	public boolean addParameterDiDesignContent(MIRDiDesignContent value) { return _addLink(L_PARAMETER_DI_DESIGN_CONTENT, value); }
	public boolean addExecutedDiRuntimeContent(MIRDiRuntimeContent value) { return _addLink(L_EXECUTED_DI_RUNTIME_CONTENT, value); }
	public SortedSet<MIRDiRuntimeContent> getExecutedDiRuntimeContents() { return this.<MIRDiRuntimeContent>_getLinks(L_EXECUTED_DI_RUNTIME_CONTENT); }
	public boolean addParameterOfDiDesignContent(MIRDiDesignContent value) { return _addLink(L_PARAMETER_OF_DI_DESIGN_CONTENT, value); }
	public SortedSet<MIRDiDesignContent> getParameterOfDiDesignContents() { return this.<MIRDiDesignContent>_getLinks(L_PARAMETER_OF_DI_DESIGN_CONTENT); }
	public int getParameterOfDiDesignContentCount() { return _getLinkCount(L_PARAMETER_OF_DI_DESIGN_CONTENT); }
}
