/*
 * Emits a JavaScript fragment that re-resolves mapping connections for the owner object. The
 * fragment fills two parallel lists, with one connection name and one model id per design model
 * version in array order. It then passes both lists, with the owner's id variable, to
 * resolveMappingConnections.
 */
package MITI.server.rhino.generator.common;

import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.mapping.MappingDesignModelVersion;

import java.io.PrintStream;

/**
 * Generator for regenerating Mapping Connection(s) for Semantic and Physical Mappings
 *  
 *
 */
public class ResolveMappingConnections extends PostScriptGenerator
{
	private MappingDesignModelVersion[] designModelVersions;
	
	public ResolveMappingConnections(ObjectDefinition owner, MappingDesignModelVersion[] designModelVersions)
	{
		super(owner);
		this.designModelVersions = designModelVersions;
	}

	/* (non-Javadoc)
	 * @see MITI.server.rhino.generator.common.PostScriptGenerator#getName()
	 */
	public String getName()
	{
		return "resolveMappingConnections";
	}

	@Override
	protected void generate(PrintStream outStream)
	{
		outStream.println("    //" + getName());
		outStream.println("    var connectionNames = new ArrayList();");
		outStream.println("    var modelIds = new ArrayList();");
		// The array must not be null. An empty array yields two empty lists and still emits the
		// final call.
		for (MappingDesignModelVersion mappingDesignModelVersion : designModelVersions)
		{
			outStream.println("    connectionNames.add(\"" + ScriptGenerator.escapeJavaScript(mappingDesignModelVersion.getConnection().getObjectName()) + "\");");
			// Writes the name of the variable holding the id, not the number itself; for example,
			// model version id 42 gives modelIds.add(id42).
			outStream.println("    modelIds.add(" + ScriptGenerator.getObjectIdVariableName(mappingDesignModelVersion.getModelVersionId())+");");
		}
		outStream.println("    resolveMappingConnections(" + ScriptGenerator.getObjectIdVariableName(getOwner()) + ", connectionNames, modelIds);");
		outStream.println();
	}
}
