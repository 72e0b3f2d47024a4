package MITI.server.rhino.generator.common;

import MITI.MIRException;
import MITI.server.rhino.generator.factory.ScriptGeneratorFactory;
import MITI.server.services.common.AuthenticationException;
import MITI.server.services.common.AuthorizationException;
import MITI.server.services.common.mir.LinkPart;
import MITI.server.services.common.mir.LinkedObject;
import MITI.server.services.common.mir.ObjectDefinition;
import MITI.server.services.common.mir.ObjectIdentifier;

import java.io.File;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Base class for all Scripting generators 
 *
 */
public abstract class ScriptGenerator extends ObjectDefinition
{
	/**
	 * Checked by generateSetPropertiesScript, which skips non-UDP attributes whose type is listed
	 * here. Entries are added as short, so lookups must use a short attribute type.
	 */
	public static final TreeSet<Short> NON_EXPORTABLE_ATTRIBUTES = new TreeSet<Short>();
	static
	{
		// attribute types that are never written out by setAttribute()
		NON_EXPORTABLE_ATTRIBUTES.add((short) 174);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 172);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 251);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 252);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 147);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 225);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 265);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 295);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 296);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 383);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 382);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 464);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 385);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 428);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 429);
		NON_EXPORTABLE_ATTRIBUTES.add((short) 448);
	}

	private ScriptGeneratorFactory factory;
	private boolean isRoot = false;
	private List<LinkScriptGenerator> optionalLinks = new ArrayList<LinkScriptGenerator>();
	private List<PostScriptGenerator> postScripts = new ArrayList<PostScriptGenerator>();
	
	public ScriptGenerator(ScriptGeneratorFactory factory, ObjectDefinition owner) throws RemoteException, MIRException, AuthenticationException, AuthorizationException
	{
		super(owner);
		this.factory = factory;
		// Loads the stored attributes and name for the owner. When nothing comes back, the
		// generator keeps only what super(owner) set.
		ObjectDefinition info = factory.getServices().getRepository().singleGet(factory.getSession(), owner, null);
		if (info != null)
		{
			setAttributes(info.getAttributes());
			setObjectName(info.getObjectName());
		}
	}

	public ScriptGenerator createGenerator(ObjectDefinition object) throws RemoteException, MIRException, AuthenticationException, AuthorizationException
	{
		return factory.createGenerator(object);
	}
	
	protected void collectLinks(short[] linkTypes) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// A null or empty linkTypes makes no repository call and adds no links.
		if (linkTypes != null && linkTypes.length > 0)
		{
			ObjectDefinition refs = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, linkTypes, null);
			if (refs != null && refs.getLinks() != null)
			{
				for (LinkedObject linkedObject : refs.getLinks())
				{
					// One link generator is made per association, so an object linked through
					// several association types yields several links.
					for (LinkPart linkPart : linkedObject.getLinkIdentifier().getAssociations())
						getOptionalLinks().add(createLinkGenerator(this, linkedObject.getObject(), linkPart.getAssociationType()));
				}
			}
		}
	}

	protected LinkScriptGenerator createLinkGenerator(ObjectDefinition source, ObjectDefinition destination, short linkType) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		return new LinkScriptGenerator(source, destination, linkType);
	}

	/**
	 * Orders script generators by object type first, then by the default identifier order.
	 * 
	 * @see MITI.server.services.common.mir.ObjectIdentifier#compareTo(MITI.server.services.common.mir.ObjectIdentifier)
	 */
	@Override
	public int compareTo(ObjectIdentifier other)
	{
		// Default comparator for all children of ScriptGenerator is ordered by object types
		if (other instanceof ScriptGenerator)
		{
			ScriptGenerator otherScriptGenerator = (ScriptGenerator) other;
			// A lower object type sorts first whatever the ids, e.g. type 3 before type 7. Equal
			// types, or a non-generator operand, fall back to the identifier order.
			if (getObjectType() < otherScriptGenerator.getObjectType())
				return -1;
			if (getObjectType() > otherScriptGenerator.getObjectType())
				return 1;
		}
		return super.compareTo(other);
	}
	
	abstract public void generateScript(File scriptFile, PrintStream fstream) throws MIRException, RemoteException, AuthenticationException, AuthorizationException;

	/**
	 * Perform recursive collection of all the children scripts for the given object.
	 * 
	 * @param scriptGenerators collector for the scriptGenerators and their children.
	 * 
	 * @throws MIRException
	 * @throws RemoteException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public void collectChildren(Set<ScriptGenerator> scriptGenerators) throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// A null result means no children, which ends the recursion at this generator.
		short[] childlinks = getSupportedChildrenLinks();
		if (childlinks != null)
		{
			ObjectDefinition children = getFactory().getServices().getRepository().singleList(getFactory().getSession(), this, childlinks, null);
			if (children != null && children.getLinks() != null)
			{
				for (LinkedObject obj : children.getLinks())
				{
					// Both the raw object and its generator are checked so an object already
					// collected is not created again. The generator is added before recursing, so
					// a link cycle cannot recurse without end.
					if (!scriptGenerators.contains(obj.getObject()))
					{
						ScriptGenerator creator = createGenerator(obj.getObject());
						// A null from the factory skips the object and everything below it.
						if (creator != null && !scriptGenerators.contains(creator))
						{
							scriptGenerators.add(creator);
							creator.collectChildren(scriptGenerators);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the child link types for the concrete implementation of ScriptGenerator.
	 * 
	 * @return child link types, or null if none
	 */
	protected abstract short[] getSupportedChildrenLinks();

	/**
	 * Returns set of objects required for this ScriptGenerator. The default implementation
	 * returns an empty set.
	 * 
	 * @return required objects
	 * @throws MIRException
	 * @throws RemoteException
	 * @throws AuthenticationException
	 * @throws AuthorizationException
	 */
	public Set<ObjectDefinition> getRequiredObjects() throws MIRException, RemoteException, AuthenticationException, AuthorizationException
	{
		// A new set is returned on each call, so callers may add to it.
		return new HashSet<ObjectDefinition>();
	}

	
	/**
	 * Returns variable name containing object id for this instance
	 */
	public String getObjectIdVariableName()
	{
		return getObjectIdVariableName(this);
	}


	/**
	 * Returns variable name containing object id for given object id
	 */
	public static String getObjectIdVariableName(ObjectIdentifier ownerObject)
	{
		if (ownerObject != null)
		{
			// A minus sign is not legal in a JavaScript identifier, so negative ids use an
			// underscore: id 42 gives "id42", id -7 gives "id_7", and 0 gives "id_0".
			return "id" + (ownerObject.getObjectId() > 0 ? Integer.toString(ownerObject.getObjectId()) : "_" + (-ownerObject.getObjectId()));
		}
		else
		{
			// The literal null lets the result be spliced into generated calls as a null argument.
			return "null"; 
		}
	}

	/**
	 * escapes strings for javascript.
	 * @param value string to be converted into java string.
	 * @return String with escape javascript sequences.
	 */
	public static String escapeJavaScript(String value)
	{
		// Null passes through as null; javaScriptString is the variant that turns it into the bare
		// word null.
		if (value == null)
			return null;
		
		
		// The extra 32 characters leave room for escapes before the buffer has to grow.
		StringBuffer sb = new StringBuffer(value.length() + 32);
		
		for (int i = 0; i < value.length(); ++i)
		{
			char c = value.charAt(i);
			// Only the quote, backslash, CR, LF and tab are escaped; every other character is
			// copied as is. The output is therefore meant for a double-quoted literal.
			switch (c)
			{
				case '"':
					sb.append("\\\"");
					break;
				case '\\':
					sb.append("\\\\");
					break;
				case '\r':
					sb.append("\\r");
					break;
				case '\n':
					sb.append("\\n");
					break;
				case '\t':
					sb.append("\\t");
					break;						
				default:
					sb.append(c);
					break;
			}			
		}
		return sb.toString();
	}

	/**
	 * escapes string and puts into double quotes suitable for JavaScript 
	 * 
	 * @param value string to be escaped and returned.
	 * @return null or string in double quotes.
	 */
	public static String javaScriptString(String value)
	{
		if (value == null)
			return "null";
		
		// Null becomes the unquoted word null, not the string "null".
		return "\"" + escapeJavaScript(value) + "\"";
	}
	
	/**
	 * Gets escaped name sufficient for JavaScript
	 * @return escaped name
	 */
	public String getEscapedName()
	{
		return escapeJavaScript(getObjectName());
	}


	/**
	 * Returns ScriptGeneratorFactory associated with this ScriptGenerator instance.
	 * 
	 * @return ScriptGeneratorFactory
	 */
	public ScriptGeneratorFactory getFactory()
	{
		return factory;
	}
	
	/**
	 * @return optional Links
	 */
	public List<LinkScriptGenerator> getOptionalLinks()
	{
		// This returns the live list, and collectLinks adds to it directly.
		return optionalLinks;
	}
	
	/**
	 * @param optionalLinks
	 */
	protected void setOptionalLinks(List<LinkScriptGenerator> optionalLinks)
	{
		this.optionalLinks = optionalLinks;
	}
	
	/**
	 * @return postScripts
	 */
	public List<PostScriptGenerator> getPostScripts()
	{
		return postScripts;
	}
	
	/**
	 * @param postScripts
	 */
	protected void setPostScripts(List<PostScriptGenerator> postScripts)
	{
		this.postScripts = postScripts;
	}
	
	/**
	 * Check if this scipting instance is a root.
	 * @return Returns isRoot.
	 */
	public boolean isRoot()
	{
		return isRoot;
	}

	/**
	 * Set if this scipting instance is a root.
	 * @param isRoot The isRoot to set.
	 */
	public void setRoot(boolean isRoot)
	{
		this.isRoot = isRoot;
	}

}
