/*
 * Writes XML that describes profiles and profiled models. Each processProfile overload reloads the
 * profiles directory, then flattens a profile and every content profile its entities reference
 * into one Entities listing on a caller-supplied stream. Each processModel overload builds a
 * Profiler for a model file or an in-memory model, and printModel then walks the profiler's link
 * iterator from the root object. It writes aggregation, reference and lineage links into
 * ProfileOutput documents, opening a new file when an aggregation link crosses into another model.
 * The print helpers all read the profiler field that processModel sets, so they can only run after
 * it.
 */
package MITI.bridges.profilingxml.common;

import MITI.MIRException;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIRModel;
import MITI.sdk.MIR_Object;
import MITI.sdk.mix.MIRMixCache;
import MITI.sdk.profiles.AggregationProfileLink;
import MITI.sdk.profiles.LineageProfileLink;
import MITI.sdk.profiles.MIRProfile;
import MITI.sdk.profiles.MIRProfileEntity;
import MITI.sdk.profiles.MIRProfileGroup;
import MITI.sdk.profiles.MIRProfileLink;
import MITI.sdk.profiles.MIRProfileProperty;
import MITI.sdk.profiles.ProfileLink;
import MITI.sdk.profiles.ProfiledAttribute;
import MITI.sdk.profiles.ProfiledObject;
import MITI.sdk.profiles.Profiler;
import MITI.sdk.profiles.ProfilerFactory;
import MITI.sdk.profiles.ReferenceProfileLink;
import MITI.sdk.profiles.SummaryLineageProfileLink;
import MITI.sdk.profiles.impl.MIRProfiler;
import MITI.server.services.common.mir.ProfiledObjectDefinition;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public class ProfilerSDK
{
	/**
	 * Directory from which MIRProfiler.loadProfiles and ProfilerFactory.create read profiles; it
	 * is set only by the constructor.
	 */
	private File profilesDir;
	/**
	 * Assigned by each processModel call and read by printModel and every print helper; it stays
	 * null until processModel runs.
	 */
	private Profiler profiler;
	/**
	 * When true, objects also carry serialized MIR definitions (mId, mType), and lineage output
	 * uses mirId and dstMirId from the object definition instead of profiler identities.
	 */
	private boolean isDebugMode = true;
	/**
	 * Holds the entity names already written by processProfileEntity; nothing clears it, so names
	 * carry over between processProfile calls on the same instance.
	 */
	private HashSet<String> uniqueNames = new HashSet<String>();
	
	/**
	 * Has an empty body; printModel closes the streams it opens itself.
	 */
	public void close()
	{
	}

	/**
	 * Only stores the directory; profiles are loaded later, at the start of each processProfile
	 * call.
	 */
	public ProfilerSDK(File profilesDir)
		throws MIRException
	{
		this.profilesDir = profilesDir;
	}


	/**
	 * Depth-first: records the profile name once, appends each entity in order, and recurses into
	 * any entity's content profile. Names are de-duplicated but entities are not, so a content
	 * profile referenced by two entities contributes its entities twice.
	 */
	private void harvestProfileEntities(ArrayList<String> profileNames, ArrayList<MIRProfileEntity> allEntities, MIRProfile profile)
	{
		if (!profileNames.contains(profile.getName()))
			profileNames.add(profile.getName());
		
		for (MIRProfileEntity entity : profile.getProfileEntities())
		{
			allEntities.add(entity);
			
			if (entity.getContentProfile() != null)
			{
				MIRProfile contentProfile = MIRProfiler.getProfile(entity.getContentProfile());
				harvestProfileEntities(profileNames, allEntities, contentProfile);
			}
		}
	}

	
	/**
	 * Writes one Entity element in a fixed order: attributes, Props, then optional Links,
	 * LinkedEntity and Groups sections.
	 */
	private void processProfileEntity(MIRProfileEntity e, PrintStream output)
		throws MIRException
	{
		boolean isClassifier = e.isClassifier();
		boolean isFeature = e.isFeature();
		boolean isDataPackage = e.isDataPackage();
		
		// A missing condition is written as an empty condition attribute rather than being left
		// out.
		String condition = (e.getCondition() == null) ? "" : e.getCondition().toMPath();
		String icon = e.getIcon();
		// An entity with a null or empty icon falls back to its element type name plus ".gif", so
		// a type named Table would give Table.gif.
		if ((null == icon) || (0 == icon.length()))
		{
			String entityType = MIRElementType.getName(e.getElementType());
			icon = entityType + ".gif"; 
		}
			
		String entityName = e.getName();
		// A name that was already written gets its entity id prefixed: a second "Column" with id
		// 42 becomes "42.Column". The prefixed form is also recorded, so later clashes are checked
		// against it too.
		if (uniqueNames.contains(entityName))
		{
			entityName = String.format("%d.%s", e.getId(), entityName);
		}
		uniqueNames.add(entityName);
		
		output.println(" <Entity name=\"" + 
				escapeXMLChars(entityName) + "\" icon=\"" + icon + "\" class=\"" + 
				MIRElementType.toString(e.getElementType()) + 
				"\" condition=\"" + escapeXMLChars(condition) + 
				"\" isDataPackage=\"" + isDataPackage +
				"\" isClassifier=\"" + isClassifier + 
				"\" isFeature=\"" + isFeature + 
				"\" isRoot=\"" + e.isRoot() + "\">");
		
		output.println("  <Props>");
		
		for (MIRProfileProperty prop : e.getProfileAttributes())
			processProfileProperty(prop, output);
		
		output.println("  </Props>");

		// Props is always written, even when empty, but the Links wrapper appears only when there
		// is at least one link.
		MIRProfileLink[] links = e.getProfileLinks();
		if ((links != null) && (links.length > 0))
		{
			output.println("  <Links>");
			for (MIRProfileLink link : links)			
			{
				processProfileLink(link, output);
			}
			output.println("  </Links>");
		}
		
		// The content profile is not expanded here, because harvestProfileEntities already put its
		// entities into the flat list. Only a reference to its root entity is written, and nothing
		// at all when that root is null.
		if (e.getContentProfile() != null)
		{
			MIRProfile linkedProfile = MIRProfiler.getProfile(e.getContentProfile());

			MIRProfileEntity linkedEntityRoot = linkedProfile.getRootProfileEntity();
			if (linkedEntityRoot != null)
				output.println("  <LinkedEntity profile =\"" + e.getContentProfile() + "\" name=\"" +  linkedEntityRoot.getName() + "\"/>");
		}
		
		// Like Links, the Groups wrapper is written only for a non-empty array.
		MIRProfileGroup[] groups = e.getProfileGroups();
		if ((groups != null) && (groups.length > 0))
		{
			output.println("  <Groups>");
			for (MIRProfileGroup group : groups)
				processProfileGroup(group, output);
			output.println("  </Groups>");
		}
		
		output.println(" </Entity>");
	}

	private void processProfileProperty(MIRProfileProperty prop, PrintStream output)
	{
		output.println("    <prop name=\"" + prop.getName() + "\"/>");
	}

	/**
	 * Group links go through processProfileLink, so a group's links also appear only when they
	 * have child entities.
	 */
	private void processProfileGroup(MIRProfileGroup g, PrintStream output)
	{
		output.println("    <group name=\"" + g.getName() + "\">");
		MIRProfileLink[] links = g.getProfileLinks();
		if (links != null)
		{
			for (MIRProfileLink ref : links)
				processProfileLink(ref, output);			
		}
		output.println("    </group>");
	}

	/**
	 * A link with a null or empty children array writes nothing. Otherwise each child entity is
	 * listed by name only, inside a link element that carries the link's path and child flag.
	 */
	private void processProfileLink(MIRProfileLink link, PrintStream output)
	{
		MIRProfileEntity childrenEntities[] = link.getChildren();
		if ((childrenEntities != null) && (childrenEntities.length > 0))
		{
			output.println("    <link name=\"" + link.getName() + "\" path=\"" + link.getPath() + "\" isChild=\"" + link.isChildLinkType() + "\">");
			for (int i = 0; i < childrenEntities.length; i++)
			{
				MIRProfileEntity entity = childrenEntities[i];
				output.println("      <EntityRef name=\"" + entity.getName() + "\"/>");
			}
			output.println("    </link>");
		}
	}

	/**
	 * Prints the traversed profile names to standard output, then writes every harvested entity,
	 * the requested profile's own entities first, inside one Entities element.
	 */
	private void processProfile(MIRProfile profile, PrintStream output)
		throws MIRException
	{
		System.out.printf("\nDesign-time metamodel generation for profile '%s' (id = %d)\n",
						   profile.getName(),
						   profile.getProfileId());
		
		ArrayList<String> profileNames = new ArrayList<String>();
		ArrayList<MIRProfileEntity> allEntities = new ArrayList<MIRProfileEntity>();
		harvestProfileEntities(profileNames, allEntities, profile);
				
		System.out.println("Looked at the following profiles:");
		for (String profileName : profileNames)
			System.out.println(profileName);
		
		output.println("<Entities>");

		for (MIRProfileEntity entity : allEntities)		
		{
			processProfileEntity(entity, output);
		}
		output.println("</Entities>");
	}

	/**
	 * Reloads every profile from profilesDir before the lookup. An unknown name is only reported
	 * on standard output, and nothing is written to the stream.
	 */
	public void processProfile(String profileName, PrintStream output)
		throws MIRException
	{
		MIRProfiler.loadProfiles(profilesDir);
		
		MIRProfile profile = MIRProfiler.getProfile(profileName);
		if (profile == null)
		{
			System.out.println("Failed to find MIRProfile object for " + profileName);
			return;
		}
		
		processProfile(profile, output);
	}

	/**
	 * Same flow as the by-name overload, except the profile is looked up by its numeric id.
	 */
	public void processProfile(int profileId, PrintStream output)
		throws MIRException
	{
		MIRProfiler.loadProfiles(profilesDir);
		
		MIRProfile profile = MIRProfiler.getProfile(profileId);
		if (profile == null)
		{
			System.out.println("Failed to find MIRProfile object for profile ID=" + profileId);
			return;
		}
		
		processProfile(profile, output);
	}

	/**
	 * Given a path to an input model xml, this method converts the model to the profile's metamodel into the provided
	 * output directory
	 * 
	 * @param modelIn
	 * @param outputDir
	 * @throws MIRException
	 * @throws FileNotFoundException
	 */
	public void processModel(File modelIn, File outputDir) throws MIRException, FileNotFoundException
	{
		// Replaces any profiler left from an earlier call, because printModel reads this field.
		profiler = ProfilerFactory.create(profilesDir, modelIn);

		printModel(outputDir);
	}

	/**
	 * This method converts a model object within the local MIR database to the target profile.
	 * 
	 * @param model
	 * @param cache
	 * @param outputDir
	 * @throws MIRException
	 * @throws FileNotFoundException 
	 */
	public void processModel(MIRModel model, MIRMixCache cache, File outputDir) throws MIRException, FileNotFoundException
	{
		profiler = ProfilerFactory.create(profilesDir, model, cache);

		printModel(outputDir);
	}

	/**
	 * outputDir is either a directory, which gets one file per model, or a plain file path, which
	 * receives all output in a single document.
	 */
	private void printModel(File outputDir) throws MIRException, FileNotFoundException
	{
		// clear previous output
		if (outputDir.exists())
		{
			// Deletes only the entries directly inside the directory. A non-empty subdirectory
			// cannot be deleted by File.delete, so it is just reported.
			if (outputDir.isDirectory())
			{
				for (File f : outputDir.listFiles())
				{
					if (!f.delete())
						System.out.println("Failed to delete " + f);
				}
			}
			else
			{
				outputDir.delete();
			}
		}

		// Retrieve the root object so we can create the profile iterator.
		ProfiledObject root = profiler.getRootObject();
		if (root == null)
		{
			System.out.println("Failed to retrieve root object from profiler!");
			return;
		}

		profiler.getRootProfile();
		
		// The iterator yields ProfileLink objects; the cast in the loop depends on that.
		Iterator iterator = profiler.createIterator(root);
		if (iterator == null)
		{
			System.out.println("Failed to create the iterator for the root object. Please check the input model or the profile for errors.");
			return;
		}

		// The stream is opened lazily on the first link, so a model that produces no links creates
		// no output file.
		PrintStream outputStream = null;
		try
		{
		while (iterator.hasNext())
		{
			ProfileLink link = (ProfileLink) iterator.next();

			// check to see if we are crossing model boundaries
			boolean startNewOutput = false;
			ProfiledObject fromObj = link.getSourceNode();
			ProfiledObject toObj = link.getDestinationNode();
			// A new file starts only in directory mode, and only on an aggregation link whose two
			// ends have different model ids. For example, a link from an object in model 5 to one
			// in model 7 closes the current file and opens 7.xml.
			if (link.getLinkType() == ProfileLink.LINK_TYPE.AGGREGATION)
			{
				if (outputDir.isDirectory() && fromObj != null && toObj != null)
				{
					if (fromObj.getObjectDefinition().getModelId() != toObj.getObjectDefinition().getModelId())
						startNewOutput = true;
				}
			}

			// close previous file
			if (outputStream != null && startNewOutput == true)
			{
				outputStream.println("</ProfileOutput>");
				outputStream.close();
			}

			// Opens the first file, or the next one after a model change, and names it from the
			// destination object of the link that triggered it.
			if (outputStream == null || startNewOutput == true)
			{
				String uId = profiler.getObjectIdentity(toObj);
				try
				{
					outputStream = createOutputStream(outputDir, toObj, uId);
				}
				catch (NoSuchAlgorithmException e)
				{
					// The checked exceptions from createOutputStream are wrapped in MIRException,
					// so the method signature adds only FileNotFoundException.
					throw new MIRException(e.getMessage(), e);
				}
				catch (UnsupportedEncodingException e)
				{
					throw new MIRException(e.getMessage(), e);
				}
				outputStream.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
				outputStream.println("<ProfileOutput>");
			}
			
			// A link of any other class is written nowhere, although it can still have caused a
			// new file to open.
			if (link instanceof AggregationProfileLink)
			{
				printAggregationLink((AggregationProfileLink) link, outputStream);
			}
			else if (link instanceof ReferenceProfileLink)
			{
				printReferenceLink((ReferenceProfileLink) link, outputStream);
			}
			else if (link instanceof LineageProfileLink)
			{
				printLineageLink((LineageProfileLink) link, outputStream);
			}
		}

		// Writes the closing tag of whichever file is still open after the last link.
		if (outputStream != null)
		{
			outputStream.println("</ProfileOutput>");
			outputStream.close();
		}
		}
		finally
		{
			// Also runs when an exception interrupts the loop. After a normal finish, this second
			// close of a PrintStream has no effect.
			if (outputStream != null)
				outputStream.close();
		}
	}

	/**
	 * Prints an XML representation of the ProfiledObject (object) to the output stream. Attributes are printed
	 * only when the object is the destination of the link.
	 * 
	 * @param object the object to process
	 * @param isSource true if the object is the source of the link
	 * @param output the stream to print to
	 * @throws MIRException 
	 */
	private void printObject(ProfiledObject object, boolean isSource, PrintStream output) throws MIRException
	{
		// The start tag is built up in one buffer and printed whole, so every optional attribute
		// stays on a single line.
		StringBuilder objectStr = new StringBuilder();
		ProfiledObjectDefinition objDef = object.getObjectDefinition();
		String uId = profiler.getObjectIdentity(object);

		if (isSource)
			objectStr.append("<SrcObj");
		else
			objectStr.append("<DstObj");

		objectStr.append(" n=\"" + escapeXMLChars(objDef.getObjectName()) + "\"");
		if (uId != null)
			objectStr.append(" id=\"" + escapeXMLChars(uId) + "\"");

		if (isDebugMode)
		{
			objectStr.append(" mId=\"" + objDef.serialize() + "\"");
			objectStr.append(" mType=\"" + MIRElementType.toString(objDef.getObjectType()) + "\"");
		}
		if (profiler.isConnection(object))
			objectStr.append(" isConnection=\"true\"");
		// isRepeatable is written only when false; leaving it out means the object is repeatable.
		if (!profiler.isRepeatableIdentity(object))
			objectStr.append(" isRepeatable=\"false\"");
		
		MIRProfileEntity profileEntity = profiler.getProfileEntity(object);
		if (profileEntity != null)
		{
			objectStr.append(" type=\"" + profileEntity.getName() + "\"");
			if (profileEntity.isClassifier())
				objectStr.append(" isClassifier=\"true\"");
			if (profileEntity.isFeature())
			{
				objectStr.append(" isFeature=\"true\"");
				// Features also record their classifier's serialized definition, which needs
				// getClassifier to return non-null for any object whose entity is a feature.
				ProfiledObject classifier = profiler.getClassifier(object);
				objectStr.append(" classifier=\"" + classifier.getObjectDefinition().serialize() + "\"");
			}
			if (profileEntity.isReportItem())
			{
				objectStr.append(" isReportItem=\"true\"");
			}
		}

		objectStr.append(">");
		output.println(objectStr.toString());

		MIRProfileGroup group = profiler.getProfileGroup(object);
		if (group != null)
			output.println(" <Group name=\"" + escapeXMLChars(group.getName()) + "\"/>");

		// print the attributes if destination (to-object)
		if (!isSource)
		{
			// Attributes are written only for the destination end, so each object's attributes
			// appear when it is reached as a destination. Attributes named "Object Id" in any
			// letter case are skipped.
			ProfiledAttribute[] attrs = profiler.getAttributes(object);
			if (attrs != null)
			{
				for (ProfiledAttribute attr : attrs)
				{
					// the object id attribute is skipped
					if (!attr.getDisplayName().equalsIgnoreCase("Object Id"))
						output.println("<Att n=\"" + attr.getDisplayName() + "\" v=\"" + escapeXMLChars(attr.getValue()) + "\"/>");
				}
			}
		}
		
		if (isSource)
			output.println("</SrcObj>");
		else
			output.println("</DstObj>");
	}

	/**
	 * A link whose source is not repeatable is dropped entirely. A null source gives an Agg
	 * element with no path and only a DstObj.
	 */
	private void printAggregationLink(AggregationProfileLink link, PrintStream output) throws MIRException
	{
		ProfiledObject fromObj = link.getSourceNode();
		if (fromObj != null && !profiler.isRepeatableIdentity(fromObj))
			return;

		StringBuilder objectStr = new StringBuilder();

		objectStr.append("<Agg");
		if (fromObj != null)
		{
			String solid = link.getSourceToDestinationLinkMPath();
			if (solid != null)
				objectStr.append(" path=\"" + escapeXMLChars(solid) + "\"");
		}

		objectStr.append(">");
		output.println(objectStr.toString());

		if (fromObj != null)
		{
			printObject(fromObj, true, output);
		}

		ProfiledObject toObj = link.getDestinationNode();

		if (toObj != null)
		{
			printObject(toObj, false, output);
		}
		output.println("</Agg>");
	}

	/**
	 * Writes a Ref keyed by the source identity. The path joins the profile link name and the
	 * MPath with a colon, so "owns" and "a/b" give "owns:a/b". The destination Obj is written only
	 * when it is repeatable; otherwise the Lnk element is left empty.
	 */
	private void printReferenceLink(ReferenceProfileLink link, PrintStream output) throws MIRException
	{
		ProfiledObject fromObj = link.getSourceNode();

		// if the "from" object is not repeatable, we ignore this link
		if (!profiler.isRepeatableIdentity(fromObj))
			return;

		output.println("  <Ref id=\"" + escapeXMLChars(profiler.getObjectIdentity(fromObj)) + "\">");

		// Print the deep info of this profile link
		String lp = link.getProfileLink().getName();
		String path = lp + ":" + link.getSourceToDestinationLinkMPath();
		output.println("     <Lnk path=\"" + escapeXMLChars(path) + "\">");

		ProfiledObject toObj = link.getDestinationNode();
		if (profiler.isRepeatableIdentity(toObj))
			output.println("       <Obj id=\"" + escapeXMLChars(profiler.getObjectIdentity(toObj)) + "\" />");

		output.println("     </Lnk>");
		output.println("  </Ref>");
	}

	private void printLineageLink(LineageProfileLink link, PrintStream output) throws MIRException
	{
		ProfiledObject toObj = link.getDestinationNode();

		output.print("  <Lin ");

		// In debug mode the attribute is printed on the tag's line; otherwise println puts a line
		// break before ">". Both forms are valid XML, because whitespace is allowed inside a tag.
		if (isDebugMode)
		{
			output.print("dstMirId=\"" + escapeXMLChars(toObj.getObjectDefinition().toString()) + "\" ");
		}
		else
		{
			output.println("dst=\"" + escapeXMLChars(profiler.getObjectIdentity(toObj)) + "\" ");
		}
		output.println(">");
		
		printLineageLinkSource(link, output);

		// Null or empty arrays write nothing, and empty expression strings are skipped; parent
		// expressions below follow the same rule.
		String expressions[] = link.getLinkExpressions();
		if ((expressions != null) && (expressions.length > 0))
		{
			for (int i = 0; i < expressions.length; i++)
			{
				if (expressions[i].length() > 0)
					output.println("    <Exp e=\"" + escapeXMLChars(expressions[i]) + "\"/>");
			}
		}
		
		String parentExpressions[] = link.getParentLinkExpressions();
		if ((parentExpressions != null) && (parentExpressions.length > 0))
		{
			for (int i = 0; i < parentExpressions.length; i++)
			{
				if (parentExpressions[i].length() > 0)
					output.println("    <ParentExp e=\"" + escapeXMLChars(parentExpressions[i]) + "\"/>");
			}
		}

		output.println("  </Lin>");		
	}
	
	/**
	 * Writes a self-closing Src element whose flag attributes appear only when they apply.
	 */
	private void printLineageLinkSource(LineageProfileLink link, PrintStream output) throws MIRException
	{
		ProfiledObject fromObj = link.getSourceNode();
		ProfiledObject toObj = link.getDestinationNode();

		String id = profiler.getObjectIdentity(fromObj);
		
		output.print("    <Src ");

		if (isDebugMode)
		{
			output.print("mirId=\"" + escapeXMLChars(fromObj.getObjectDefinition().toString()) + "\" ");
		}
		else
		{
			output.println("id=\"" + escapeXMLChars(id) + "\" ");
		}

		boolean isCrossLevel = isCrossLevelLink(fromObj, toObj);
		if (isCrossLevel)
			output.print("isCrossLevel=\"true\" ");
		if (link.getDatabaseOperation() != null)
			output.print("databaseOperation=\"" + escapeXMLChars(link.getDatabaseOperation().getObjectDefinition().toString()) + "\" ");
		// check if it's a stitching link
		if (link.getLinkType() == ProfileLink.LINK_TYPE.STITCHING)
			output.print("isStitchingLink=\"true\" ");
		else if (link.getLinkType() == ProfileLink.LINK_TYPE.SEMANTIC_LINK)
			output.print("isSemantic=\"true\" ");
		else if (link.getLinkType() == ProfileLink.LINK_TYPE.SUMMARY_LINEAGE)
		{
			output.print("isSum=\"true\" ");
			if (link instanceof SummaryLineageProfileLink)
			{
				SummaryLineageProfileLink sumLink = (SummaryLineageProfileLink) link;
				if (!sumLink.getDecorations().isEmpty())
					output.print("decorations=\"" + escapeXMLChars(sumLink.getDecorations()) + "\" ");
				if (!sumLink.getRuntimePath().isEmpty())
					output.print("runtimePath=\"" + escapeXMLChars(sumLink.getRuntimePath()) + "\" ");
			}
		}
		else if (link.getLinkType() == ProfileLink.LINK_TYPE.CONTROL_LINEAGE)
			output.print("isControl=\"true\" ");

		output.println("/>");
	}

	/**
	 * Compares the element-type membership of the two ends using fixed type ids. For example, a
	 * target that is an instance of type 75 with a source that is not gives true; the first
	 * matching rule decides the result.
	 */
	private boolean isCrossLevelLink(ProfiledObject fromObj, ProfiledObject toObj)
	{
		ProfiledObjectDefinition trgDef = toObj.getObjectDefinition();
		ProfiledObjectDefinition srcDef = fromObj.getObjectDefinition();

		// element types are compared by their numeric MIR type ids
		if (trgDef.isInstanceOf((short) 123) && !srcDef.isInstanceOf((short) 77))
			return true;
		if (trgDef.isInstanceOf((short) 77) && !srcDef.isInstanceOf((short) 77))
			return true;
		if (trgDef.isInstanceOf((short) 75) && !srcDef.isInstanceOf((short) 75))
			return true;
		return false;
	}

	/**
	 * A null input returns null, which string concatenation writes as "null". Typographic right
	 * single quotes and left and right double quotes become a plain apostrophe before XmlUtil
	 * escapes the rest.
	 */
	private static String escapeXMLChars(String string)
	{
		if (string == null)
			return null;

		// replace typographic quotes with a plain single quote before escaping
		string = string.replaceAll("[\u2019\u201D\u201C]", "'");

		return XmlUtil.escapeXml(string);
	}

	/**
	 * In directory mode the file is named after the destination's model id, so model id 12 gives
	 * 12.xml, unless the destination's type is an instance of type 286, which gives main.xml.
	 * Otherwise outputDir itself is opened as the file. Streams are UTF-8 with auto-flush.
	 */
	private PrintStream createOutputStream(File outputDir, ProfiledObject toObj, String uId) throws FileNotFoundException, NoSuchAlgorithmException,
			UnsupportedEncodingException
	{
		File outputFile;
		PrintStream printStream;
		
		if (outputDir.isDirectory())
		{
			if (MIR_Object.isInstanceOf(toObj.getObjectDefinition().getObjectType(), (short) 286))
			{
				outputFile = new File(outputDir, "main.xml");
			}
			else
			{
				outputFile = new File(outputDir, toObj.getObjectDefinition().getModelId() + ".xml");
			}
			printStream = new PrintStream(new FileOutputStream(outputFile), true, "UTF-8");
		}
		else
		{
			printStream = new PrintStream(new FileOutputStream(outputDir), true, "UTF-8");
		}

		return printStream;
	}

}
