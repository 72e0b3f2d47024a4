package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRSQLViewAssociation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Scanner;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest {
	/**
	 * Holds a theme node for getGraphicalOption lookups.
	 */
	private class ERWINTheme {
		public MIRDOMElement themeNode;

		public ERWINTheme(MIRDOMElement themeNode_) {
			themeNode = themeNode_;
		}
	}

	// ERWIN XML access
	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);
	/**
	 * Holds every projection created by importEntityGraphicalInfo, in creation order.
	 */
	private ArrayList<MIRPresentationElement> guiObjects = new ArrayList<MIRPresentationElement>(15);

	/**
	 * An empty or non-numeric string gives defaultValue. s must not be null, because isEmpty is
	 * called on it.
	 */
	private int getIntValue(String s, int defaultValue) {
		int result;
		if (!s.isEmpty()) {
			try {
				result = Integer.parseInt(s);
			} catch (NumberFormatException e) {
				result = defaultValue;
			}
		} else
			result = defaultValue;
		return result;
	}

	/**
	 * Returns the first supertype role of the generalization, or null when it has none.
	 */
	private MIRGeneralizationRole getSupertypeRole(MIRGeneralization subtypeOfGeneralization) {
		Iterator i = subtypeOfGeneralization.getSupertypeGeneralizationRoleIterator();
		MIRGeneralizationRole supertypeRole = null;
		if (i.hasNext()) {
			supertypeRole = (MIRGeneralizationRole) i.next();
		}
		return supertypeRole;
	}

	/**
	 * Returns null for any element type not listed below. A role with a supertype-of
	 * generalization is matched before the subtype-of test, so a role with both set takes its own
	 * associated class.
	 */
	private MIRClassifier getParentClassifier(MIRModelObject object) {
		MIRClassifier parentClassifier = null;
		if (object.getElementType() == 16) {
			MIRGeneralizationRole supertypeRole = getSupertypeRole((MIRGeneralization) object);
			if (supertypeRole != null) {
				parentClassifier = supertypeRole.getAssociatedClass();
			}
		} else if (object.getElementType() == 155 && ((MIRGeneralizationRole) object).getSupertypeOfGeneralization() != null) {
			parentClassifier = ((MIRGeneralizationRole) object).getAssociatedClass();
		} else if (object.getElementType() == 155 && ((MIRGeneralizationRole) object).getSubtypeOfGeneralization() != null) {
			parentClassifier = getSupertypeRole(((MIRGeneralizationRole) object).getSubtypeOfGeneralization()).getAssociatedClass();
		} else if (object.getElementType() == 17) {
			parentClassifier = MIRBridgeLib.findSourceRole((MIRAssociation) object).getAssociatedClass();
		} else if (object.getElementType() == 27) {
			parentClassifier = ((MIRSQLViewAssociation) object).getSourceClassifier();
		}
		return parentClassifier;
	}

	private void importEntityGraphicalInfo(MIRClassDiagram container, MIRDOMElement gnode, MIRModelObject entityOrView, int displayOptions)
			throws MIRException {
		// The id joins the parent node's id with the diagram suffix, so the same entity shown in
		// several diagrams gets one projection id per diagram.
		MIRProjection entityGUI = (MIRProjection) createObject((short) 62,
				getId(gnode.getParent()) + getNativeIdSuffix(container));
		container.addPresentationElement(entityGUI);
		entityOrView.addPresentationPresentationElement(entityGUI);

		guiObjects.add(entityGUI);
		getObjectUserData(entityGUI).propsNode = gnode;

		if (entityOrView.getElementType() == 13 || entityOrView.getElementType() == 25
				|| entityOrView.getElementType() == 16) {
			// Post-increment gives each classifier or generalization the next z value in this
			// diagram, in import order.
			entityGUI.setZ(getObjectUserData(container).zOrder++);
		}

		String erwinDisplayLevel = getERwinDisplayLevel(gnode, container.getDesignLevel());
		// Without an ERwin display level, the caller's display-level bits are kept as passed.
		if (!erwinDisplayLevel.isEmpty()) {
			// Replace the display level bits with the ones from the ERwin display level
			displayOptions &= ~0x3e;
			displayOptions |= computeDisplayLevel(entityOrView, gnode, container.getDesignLevel());
		}
		entityGUI.setDisplayOptions(displayOptions);
		importFontAndColor(entityGUI, container, gnode);

		int x, y;
		int pw = 0, ph = 0;
		x = y = 0;
		String positionStr = getXMLProperty(gnode, MD.e_EMX_Anchor_Point);
		String sizeStr = getXMLProperty(gnode, MD.e_EMX_Fixed_Size_Point);
		if (!positionStr.isEmpty()) {
			// The anchor point must hold two whitespace-separated integers, or Scanner throws.
			// Without an anchor point the position stays 0,0.
			Scanner sc = new Scanner(positionStr);
			final int x1 = sc.nextInt();
			final int y1 = sc.nextInt();
			sc.close();
			// A scale of 1 leaves coordinates as read.
			final int guiArrowScale = 1;
			x = x1 * guiArrowScale;
			y = y1 * guiArrowScale;
		}

		// A fixed size wins. Otherwise tables and views are auto-sized from their content,
		// generalizations get 49x30, and anything else is 0x0.
		if (!sizeStr.isEmpty()) {
			Scanner sc = new Scanner(sizeStr);
			pw = sc.nextInt();
			ph = sc.nextInt();
			sc.close();
		} else if (entityOrView.getElementType() == 13 || entityOrView.getElementType() == 25) {
			entityGUI.setAutoSize(true);
			computeClassifierSize(entityGUI, gnode, container.getDesignLevel());
			pw = entityGUI.getWidth();
			ph = entityGUI.getHeight();
		} else if (entityOrView.getElementType() == 16) {
			pw = 49;
			ph = 30;
		}

		// A scale of 1 leaves the size as read.
		final int guiArrowScale = 1;
		int width = pw * guiArrowScale;
		int height = ph * guiArrowScale;

		entityGUI.setX(x);
		entityGUI.setY(y);
		entityGUI.setWidth(width);
		entityGUI.setHeight(height);
	}

	/**
	 * Builds a detached projection that only carries font settings; it is not added to any diagram
	 * here. An empty name falls back to "Microsoft Sans Serif", and an empty or non-numeric size
	 * falls back to 10. Style flags are set only on the exact text "true".
	 */
	private MIRProjection getEntityOwnedAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Strikethrough,
				MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for view-owned attributes.
	 */
	private MIRProjection getViewOwnedAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Strikethrough,
				MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_View_Owned_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for view definitions.
	 */
	private MIRProjection getViewDefinitionFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_View_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for entity definitions.
	 */
	private MIRProjection getEntityDefinitionFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_Definition_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * Same font rules as getEntityOwnedAttributeFont, for foreign-key attributes.
	 */
	private MIRProjection getEntityFKAttributeFont(MIRDOMElement gnode, ERWINTheme theme) {
		String fName = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Name, MD.e_EMX_General_Font_Name);
		String fSize = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Size, MD.e_EMX_General_Font_Size);
		String fBold = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
		String fItalic = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
		String fStrikethrough = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
		String fUnderscore = getGraphicalOption(gnode, theme, MD.e_EMX_Entity_FK_Attribute_Font_Underscore, MD.e_EMX_General_Font_Underscore);

		MIRProjection f = new MIRProjection();
		f.setFontName(!fName.isEmpty() ? fName : "Microsoft Sans Serif");
		f.setFontSize(getIntValue(fSize, 10));
		if (fBold.equals("true")) {
			f.setBold(true);
		}
		if (fItalic.equals("true")) {
			f.setItalic(true);
		}
		if (fStrikethrough.equals("true")) {
			f.setStrike(true);
		}
		if (fUnderscore.equals("true")) {
			f.setUnderline(true);
		}

		return f;
	}

	/**
	 * At design level 2, objects of level 1 are rejected; otherwise objects of level 2 are
	 * rejected. Objects of any other level always pass.
	 */
	private boolean checkDesignLevel(MIRModelObject object, byte designLevel) {
		boolean status;
		if (designLevel == 2) {
			status = object.getDesignLevel() != 1;
		} else {
			status = object.getDesignLevel() != 2;
		}
		return status;
	}

	private String getName(MIRModelObject object, byte designLevel) {
		String name;
		if (designLevel == 2) {
			name = MIRBridgeLib.getPhysicalName(object);
		} else {
			name = object.getName();
		}
		return name;
	}

	private String getDatatype(MIRFeature f, byte designLevel) {
		String datatype;
		if (designLevel == 2) {
			datatype = f.getType().getNativeDataType();
		} else {
			datatype = f.getType().getNativeLogicalDataType();
		}
		return datatype;
	}

	/**
	 * The option bits tested here are the ones set in computeClassifierDisplayOptions. The PK bit
	 * 0x1000000 is not used. Example: "ID: INTEGER" followed by the FK indicator.
	 */
	private String getDisplayName(MIRProjection entityOrView, MIRFeature f, byte designLevel) {
		String displayedName = getName(f, designLevel);
		boolean displayDatatype = entityOrView.hasDisplayOption(1048576);
		boolean displayDomain = entityOrView.hasDisplayOption(2097152);
		boolean displayNn = entityOrView.hasDisplayOption(4194304);
		boolean displayFk = entityOrView.hasDisplayOption(8388608);
		boolean displayAk = entityOrView.hasDisplayOption(33554432);
		// A colon is added only when datatype, domain or null option is shown. FK and AK
		// indicators follow without one.
		if (displayDatatype || displayDomain || displayNn) {
			displayedName += ":";
			if (displayDatatype) {
				displayedName += " " + getDatatype(f, designLevel);
			}
			if (displayDomain) {
				displayedName += " " + getName(f.getType(), designLevel);
			}
			// The null option is appended only for features of type 99.
			if (displayNn && f.isInstanceOf((short) 99)) {
				displayedName += " " + MIRRelationalLib.getOptional(f);
			}
		}
		if (displayFk && MIRRelationalLib.isFk(f)) {
			displayedName += " " + MIRGraphicsLib.getFkIndicator(entityOrView, f);
		}
		if (displayAk && MIRRelationalLib.isAk(f)) {
			displayedName += " " + MIRGraphicsLib.getAkIndicator(entityOrView, f, ",");
		}
		return displayedName;
	}

	/**
	 * Chooses the physical or logical display-level element. Callers treat an empty result as no
	 * display level.
	 */
	private String getERwinDisplayLevel(MIRDOMElement gnode, byte designLevel) {
		if (designLevel == 2) {
			return gnode.getFirstElementValue(MD.e_EMX_Display_Level_Physical);
		}
		return gnode.getFirstElementValue(MD.e_EMX_Display_Level_Logical);
	}

	private int computeDisplayLevel(MIRModelObject entityOrView, MIRDOMElement gnode, byte designLevel) {
		int displayOptions = 0;

		if (entityOrView.getElementType() == 25 || entityOrView.getElementType() == 13) {
			// A missing or non-numeric level counts as 1 (28). An unrecognized level gives 0.
			int e_EMX_Display_Level = getIntValue(getERwinDisplayLevel(gnode, designLevel), 1);
			if (e_EMX_Display_Level == 3) {
				displayOptions = 2;
			} else if (e_EMX_Display_Level == 1) {
				displayOptions = 28;
			} else if (e_EMX_Display_Level == 12) {
				displayOptions = 12;
			} else if (e_EMX_Display_Level == 5) {
				displayOptions = 4;
			} else if (e_EMX_Display_Level == 6) {
				displayOptions = 48;
			}

			// Example: level 1 on a view gives 0x1C & ~0xC = 0x10, then 0x30, the same as level 6.
			// Level 12 on a view gives 0.
			if (entityOrView.getElementType() == 25) {
				// Views drop these display level bits
				displayOptions &= ~0xc;
				if ((displayOptions & 0x10) == 16) {
					displayOptions |= 0x20;
				}
			}
		}
		return displayOptions;
	}

	private int computeClassifierDisplayOptions(MIRDOMElement gnode, MIRModelObject entityOrView, byte designLevel) {
		// Classifiers display options
		int displayOptions = computeDisplayLevel(entityOrView, gnode, designLevel);
		// In physical mode, views get only the datatype and null-option bits. Owner and index bits
		// apply to every classifier type.
		if (designLevel == 2) {
			if (entityOrView.getElementType() == 25) {
				if (gnode.getFirstElementValue(MD.e_EMX_Display_View_Column_Data_Type).equals("true")) {
					displayOptions |= 0x100000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_View_Column_Null_Option).equals("true")) {
					displayOptions |= 0x400000;
				}
			} else if (entityOrView.getElementType() == 13) {
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Datatype_Physical).equals("true")) {
					displayOptions |= 0x100000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Domain_Physical).equals("true")) {
					displayOptions |= 0x200000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_Table_Column_Nulls).equals("true")) {
					displayOptions |= 0x400000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Physical).equals("true")) {
					displayOptions |= 0x800000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Physical).equals("true")) {
					displayOptions |= 0x1000000;
				}
				if (gnode.getFirstElementValue(MD.e_EMX_Display_AK_Physical).equals("true")) {
					displayOptions |= 0x2000000;
				}
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Owner).equals("true")) {
				displayOptions |= 0x400;
			}
			// The sense is inverted: 0x2000 is set unless the value is exactly "true", so it is
			// also set when the element is absent.
			if (!gnode.getFirstElementValue(MD.e_EMX_Display_Ungenerated_Indexes).equals("true")) {
				displayOptions |= 0x2000;
			}
		} else if (entityOrView.getElementType() == 13) {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Datatype_Logical).equals("true")) {
				displayOptions |= 0x100000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Domain_Logical).equals("true")) {
				displayOptions |= 0x200000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Attribute_Null_Option).equals("true")) {
				displayOptions |= 0x400000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_FK_Designator_Logical).equals("true")) {
				displayOptions |= 0x800000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_PK_Designator_Logical).equals("true")) {
				displayOptions |= 0x1000000;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_AK_Logical).equals("true")) {
				displayOptions |= 0x2000000;
			}
		}

		// For any classifier type
		if (gnode.getFirstElementValue(MD.e_EMX_Show_Attributes_As_Grid).equals("true")) {
			displayOptions |= 0x800;
		}
		// Set only on an explicit "false"; an absent value leaves 0x1000 clear.
		if (gnode.getFirstElementValue(MD.e_EMX_Show_Migrated_Attributes).equals("false")) {
			displayOptions |= 0x1000;
		}
		if (gnode.getFirstElementValue(MD.e_EMX_Display_Shadow).equals("true")) {
			displayOptions |= 0x4000;
		}
		return displayOptions;
	}

	private int computeRelationshipDisplayOptions(MIRDOMElement gnode, byte designLevel) {
		// Relation display options
		int displayOptions = 0;
		if (designLevel == 2) {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Physical).equals("true")) {
				displayOptions |= 2;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Cardinality_Physical).equals("true")) {
				displayOptions |= 0x40;
			}
		} else {
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Relationship_Name_Logical).equals("true")) {
				displayOptions |= 2;
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Cardinality_Logical).equals("true")) {
				displayOptions |= 0x40;
			}
			// Bit 4 is set when either verb phrase is shown and names are not split. Split names
			// keep only the per-direction bits 0x10 and 8.
			boolean split = gnode.getFirstElementValue(MD.e_EMX_Display_Split_Relationship_Names).equals("true");
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Child_To_Parent_Verb_Phrase).equals("true")) {
				displayOptions |= 0x10;
				if (!split) {
					displayOptions |= 4;
				}
			}
			if (gnode.getFirstElementValue(MD.e_EMX_Display_Parent_To_Child_Verb_Phrase).equals("true")) {
				displayOptions |= 8;
				if (!split) {
					displayOptions |= 4;
				}
			}
		}
		// Only the exact value "1" sets 0x400.
		if (gnode.getFirstElementValue(MD.e_EMX_Line_Orientation).equals("1")) {
			displayOptions |= 0x400;
		}
		return displayOptions;
	}
}
