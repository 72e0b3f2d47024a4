package MITI.bridges.ibm.DataStage.Import;

import MITI.sdk.MIRClassifier;

/**
 * A node of the DataStage import tree read from an element of the export: its name and description
 * (the element's Name and Description properties), and the search keys by name, identifier,
 * mapped classifier and child stage of a container.
 */
class cObject extends cMapObject
{
	/** What the import reads: everything, the table definitions only, or the sequence jobs only. */
	enum eImportScope
	{
		eisAll, eisTables, eisSequence
	}

	/** Nodes of a name (ignoring case). */
	static class cSearchKeyByName extends MapSearchKey
	{
		final String imvName;

		cSearchKeyByName(String name)
		{
			imvName = name;
		}
	}

	/** Nodes of an identifier of the export (the nodes that have one compare it). */
	static class cSearchKeyByIdentifier extends MapSearchKey
	{
		final String imvIdentifier;

		cSearchKeyByIdentifier(String identifier)
		{
			imvIdentifier = identifier;
		}
	}

	/** The node mapped to a classifier. */
	static class cSearchKeyByDstClassifier extends MapSearchKey
	{
		final MIRClassifier imvMirClassifier;

		cSearchKeyByDstClassifier(MIRClassifier classifier)
		{
			imvMirClassifier = classifier;
		}
	}

	/** The container stage holding a stage of an identifier. */
	static class cSearchKeyByChildStageIds extends MapSearchKey
	{
		final String imvChildStageId;

		cSearchKeyByChildStageIds(String childStageId)
		{
			imvChildStageId = childStageId;
		}
	}

	protected String imvSrcName = "";
	protected String imvSrcDescr = "";
	protected cDsImporter.cElement imvSrcElement;

	cObject(cObject owner, cDsImporter.cElement srcElement)
	{
		imvOwner = owner;
		imvSrcElement = srcElement;
		if (srcElement != null)
		{
			imvSrcName = srcElement.findFirstElementValue("Property", "Name", "Name");
			imvSrcDescr = srcElement.findFirstElementValue("Property", "Name", "Description");
		}
	}

	cObject(cObject owner, String name)
	{
		imvOwner = owner;
		imvSrcName = name == null ? "" : name;
	}

	public String getSrcName()
	{
		return imvSrcName;
	}

	/** The names from the root down to this node, separated by "/". */
	public String getPath()
	{
		return imvOwner instanceof cObject ? ((cObject) imvOwner).getPath() + "/" + imvSrcName : imvSrcName;
	}

	@Override
	public boolean compare(MapSearchKey key)
	{
		if (key instanceof cSearchKeyByName)
			return ((cSearchKeyByName) key).imvName.equalsIgnoreCase(imvSrcName);
		return super.compare(key);
	}

	/**
	 * A name or value of the export without its special codes: a character written "\(hex)" is
	 * the character, one below a blank (the codes that separate the parts of a property) is
	 * dropped; blanks at the ends are trimmed.
	 */
	static String cleanNameFromSpecialAsclCodes(String name)
	{
		StringBuilder clean = new StringBuilder();
		int i = 0;
		while (i < name.length())
		{
			int end = name.startsWith("\\(", i) ? name.indexOf(')', i) : -1;
			if (end > i + 2 && name.substring(i + 2, end).matches("[0-9A-Fa-f]+"))
			{
				int code = Integer.parseInt(name.substring(i + 2, end), 16);
				if (code >= 0x20)
					clean.append((char) code);
				i = end + 1;
			}
			else
				clean.append(name.charAt(i++));
		}
		return clean.toString().trim();
	}
}
