package MITI.bridges.ca.erwin8xml.Import;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRShape;

public class MIRCaErwin8XmlImport
	extends JavaBridge
	implements ModelImport, ModelTest
{
	/**
	 * Shared metadata, built once for MDD_8, that supplies every option key read below.
	 */
	private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

	/**
	 * Holds the XML node of a diagram theme so it can be passed to getGraphicalOption next to the
	 * element's own node.
	 */
	private class ERWINTheme
	{
		public MIRDOMElement themeNode;

		public ERWINTheme(MIRDOMElement themeNode)
		{
			this.themeNode = themeNode;
		}
	}

	/**
	 * Reads font, line and fill options for one presentation element from its XML node and theme
	 * and writes them onto the element. The subject's element type picks the option keys; each
	 * lookup passes a type-specific key followed by a General key. Options left empty get the
	 * defaults applied at the end.
	 */
	private void importFontAndColor(MIRPresentationElement p_pe, MIRClassDiagram p_diagram, MIRDOMElement p_node)
	{
		String fontName = "";
		String fontSize = "";
		String fontColor = "";
		String lineSize = "";
		String lineColor = "";
		String fillColor1 = "";
		String fillColor2 = "";
		String isFontBold = "";
		String isFontItalic = "";
		String isFontStrike = "";
		String isFontUnderline = "";
		String fillTransparency = "";
		String outlineStyle = "";
		String InheritedFromParent = "";
		MIRClassifier parent = null;
		MIRObject object = null;
		MIRProjection parentprojection = null;
		int themeBackgroundColor = -1;

		// The theme is looked up once and shared by every option lookup for this element.
		ERWINTheme theme = getTheme(p_diagram, p_pe);

		// A shape is its own subject
		if (p_pe.getElementType() == 151)
		{
			object = p_pe;
		}
		else
		{
			object = p_pe.getSubjectModelObject();
		}

		// The subject's element type picks the option set; a type matching no branch leaves every
		// option empty, so only the defaults below apply.
		if (object.getElementType() == 13)
		{
			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			// Display option 2 switches every outline and fill option to its Definition variant;
			// the font options are the same in both modes.
			if (p_pe.hasDisplayOption(2))
			{
				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Width,
						MD.e_EMX_General_Outline_Width);

				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				outlineStyle =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Outline_Style,
						MD.e_EMX_General_Outline_Style);

				fillColor1 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Color1,
						MD.e_EMX_General_Fill_Color1);

				fillColor2 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Color2,
						MD.e_EMX_General_Fill_Color2);

				fillTransparency =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Definition_Fill_Transparency,
						MD.e_EMX_General_Fill_Transparency);
			}
			else
			{
				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Width,
						MD.e_EMX_General_Outline_Width);

				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				outlineStyle =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Outline_Style,
						MD.e_EMX_General_Outline_Style);

				fillColor1 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Color1,
						MD.e_EMX_General_Fill_Color1);

				fillColor2 =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Color2,
						MD.e_EMX_General_Fill_Color2);

				fillTransparency =
					getGraphicalOption(p_node, theme, MD.e_EMX_Entity_Fill_Transparency,
						MD.e_EMX_General_Fill_Transparency);
			}
		}
		else if (object.getElementType() == 25)
		{
			MIRSQLViewEntity v = (MIRSQLViewEntity)object;
			// View types 2 and 3 read the Cached_View option set, every other view type reads the
			// View set; both pass the same General keys.
			if (v.getViewType() == 2 || v.getViewType() == 3)
			{
				fontName =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Name,
						MD.e_EMX_General_Font_Name);

				fontSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Size,
						MD.e_EMX_General_Font_Size);

				fontColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Color,
						MD.e_EMX_General_Font_Color);

				isFontBold =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Is_Font_Bold,
						MD.e_EMX_General_Is_Font_Bold);

				isFontItalic =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Is_Font_Italic,
						MD.e_EMX_General_Is_Font_Italic);

				isFontStrike =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Strikethrough,
						MD.e_EMX_General_Font_Strikethrough);

				isFontUnderline =
					getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Font_Underscore,
						MD.e_EMX_General_Font_Underscore);

				if (p_pe.hasDisplayOption(2))
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Definition_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_Cached_View_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
			}
			else
			{
				fontName =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Name,
						MD.e_EMX_General_Font_Name);

				fontSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Size,
						MD.e_EMX_General_Font_Size);

				fontColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Color,
						MD.e_EMX_General_Font_Color);

				isFontBold =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Is_Font_Bold,
						MD.e_EMX_General_Is_Font_Bold);

				isFontItalic =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Is_Font_Italic,
						MD.e_EMX_General_Is_Font_Italic);

				isFontStrike =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Strikethrough,
						MD.e_EMX_General_Font_Strikethrough);

				isFontUnderline =
					getGraphicalOption(p_node, theme, MD.e_EMX_View_Font_Underscore,
						MD.e_EMX_General_Font_Underscore);

				if (p_pe.hasDisplayOption(2))
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Definition_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					lineSize =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Width,
							MD.e_EMX_General_Outline_Width);

					lineColor =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Color,
							MD.e_EMX_General_Outline_Color);

					outlineStyle =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Outline_Style,
							MD.e_EMX_General_Outline_Style);

					fillColor1 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Color1,
							MD.e_EMX_General_Fill_Color1);

					fillColor2 =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Color2,
							MD.e_EMX_General_Fill_Color2);

					fillTransparency =
						getGraphicalOption(p_node, theme, MD.e_EMX_View_Fill_Transparency,
							MD.e_EMX_General_Fill_Transparency);
				}
			}
		}
		else if (object.getElementType() == 16)
		{
			// The same key is passed twice, so the inherited flag has no General key behind it;
			// anything but the exact string "true" means the element's own line color is read.
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				// There may be no parent, or the parent may have no presentation element on this
				// diagram; either way parentprojection stays null and the element's own line color
				// option is used.
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				// The parent's line color becomes a decimal string so it goes through the same
				// getIntValue call as colors read from the file.
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Color,
					MD.e_EMX_General_Font_Color);

			fillColor1 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Color1,
					MD.e_EMX_General_Fill_Color1);

			fillColor2 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Color2,
					MD.e_EMX_General_Fill_Color2);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			fillTransparency =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Fill_Transparency,
					MD.e_EMX_General_Fill_Transparency);
		}
		else if (object.getElementType() == 155
			&& ((MIRGeneralizationRole)object).getSupertypeOfGeneralization() != null)
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 17
			|| (object.getElementType() == 155 && ((MIRGeneralizationRole)object)
				.getSubtypeOfGeneralization() != null))
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 27)
		{
			InheritedFromParent =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent,
					MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);

			parent = getParentClassifier((MIRModelObject)object);
			if (parent != null)
			{
				parentprojection = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, p_diagram);
			}

			if (InheritedFromParent.equals("true") && parentprojection != null)
			{
				lineColor = new Integer(parentprojection.getLineColor()).toString();
			}

			// lineColor is still empty here unless the parent's color was copied, so this works as
			// the else branch used for the other relationship types.
			if (lineColor.isEmpty())
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Color,
						MD.e_EMX_General_Line_Color);
			}

			lineSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Line_Width,
					MD.e_EMX_General_Line_Width);

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Color,
					MD.e_EMX_General_Font_Color);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Relationship_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);
		}
		else if (object.getElementType() == 151)
		{
			MIRShape s = (MIRShape)object;

			fontName =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Name,
					MD.e_EMX_General_Font_Name);

			fontSize =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Size,
					MD.e_EMX_General_Font_Size);

			fontColor =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Color,
					MD.e_EMX_General_Font_Color);

			// Shape type 4 reads the Line color and width, all other shape types read the Outline
			// pair; either way the result lands in lineColor and lineSize.
			if (s.getShapeType() == 4)
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Line_Color,
						MD.e_EMX_General_Line_Color);

				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Line_Width,
						MD.e_EMX_General_Line_Width);
			}
			else
			{
				lineColor =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Color,
						MD.e_EMX_General_Outline_Color);

				lineSize =
					getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Width,
						MD.e_EMX_General_Outline_Width);
			}

			fillColor1 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Color1,
					MD.e_EMX_General_Fill_Color1);

			fillColor2 =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Color2,
					MD.e_EMX_General_Fill_Color2);

			isFontBold =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Is_Font_Bold,
					MD.e_EMX_General_Is_Font_Bold);

			isFontItalic =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Is_Font_Italic,
					MD.e_EMX_General_Is_Font_Italic);

			isFontStrike =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Strikethrough,
					MD.e_EMX_General_Font_Strikethrough);

			isFontUnderline =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Font_Underscore,
					MD.e_EMX_General_Font_Underscore);

			fillTransparency =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Fill_Transparency,
					MD.e_EMX_General_Fill_Transparency);

			outlineStyle =
				getGraphicalOption(p_node, theme, MD.e_EMX_Annotation_Outline_Style,
					MD.e_EMX_General_Outline_Style);
		}

		// An outline style of "-1" overrides whatever line color was resolved above, including one
		// copied from a parent.
		if (outlineStyle.equals("-1"))
		{
			lineColor = new Integer(16777215).toString();
		}

		// An empty font name, as when no branch matched the element type, becomes "Microsoft Sans
		// Serif".
		p_pe.setFontName(!fontName.isEmpty() ? fontName : "Microsoft Sans Serif");

		// Options are still strings here; the second argument of getIntValue is the value meant
		// for an option nothing supplied, such as font size 10 or line color 10066329.
		p_pe.setFontSize(getIntValue(fontSize, 10));
		p_pe.setFontColor(getIntValue(fontColor, 0));
		p_pe.setLineSize(getIntValue(lineSize, 1));
		p_pe.setLineColor(getIntValue(lineColor, 10066329));

		// Style flags are only ever switched on: a value other than "true" leaves the element's
		// current flag as it was instead of clearing it.
		if (isFontBold.equals("true"))
		{
			p_pe.setBold(true);
		}
		if (isFontItalic.equals("true"))
		{
			p_pe.setItalic(true);
		}
		if (isFontStrike.equals("true"))
		{
			p_pe.setStrike(true);
		}
		if (isFontUnderline.equals("true"))
		{
			p_pe.setUnderline(true);
		}
		// Only entities, views, subtype symbols and shapes get a background; relationship-styled
		// elements keep whatever background they already had.
		if ((object.getElementType() == 13) || (object.getElementType() == 25)
			|| (object.getElementType() == 16) || (object.getElementType() == 151))
		{
			// Exact string match: a transparency of "100" replaces both fill colors with 16777215
			// before the darker one is chosen; any other text, such as "100.0", leaves the fills
			// as read.
			if (fillTransparency.equals("100"))
			{
				fillColor1 = new Integer(16777215).toString();
				fillColor2 = new Integer(16777215).toString();
			}

			// With two fill colors, the darker one becomes the background
			if (!fillColor1.isEmpty() && !fillColor2.isEmpty())
			{
				// If either fill string fails to parse, the pair is dropped rather than using the
				// other one; for example "255" with "abc" leaves -1 and the background ends up 0.
				try{
					themeBackgroundColor =
						MIRGraphicsLib.getDarkestColor(Integer.parseInt(fillColor1),
							Integer.parseInt(fillColor2));
				} catch (NumberFormatException e) { }
			}
			else if (!fillColor1.isEmpty())
			{
				try{
					themeBackgroundColor = Integer.parseInt(fillColor1);
				} catch (NumberFormatException e) { }
			}
			else if (!fillColor2.isEmpty())
			{
				try{
					themeBackgroundColor = Integer.parseInt(fillColor2);
				} catch (NumberFormatException e) { }
			}
			// -1 means no usable fill color was found and becomes 0; a fill that itself parses to
			// -1 also becomes 0.
			p_pe.setBackgroundColor(themeBackgroundColor != -1 ? themeBackgroundColor
				: 0);
		}
	}

}
