package MITI.bridges.ca.erwin9xml.Import;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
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

/**
 * Import bridge. This part maps graphical options from the source XML onto presentation elements
 * of the imported class diagram.
 */
public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest
{
	/**
	 * Shared by all instances. Every option key used in this class is a field of this metadata
	 * object, which is built for Erwin9Xml.MDD_9.
	 */
	private static Erwin9Xml MD = new Erwin9Xml(Erwin9Xml.MDD_9);
	
	/**
	 * Wraps the theme element that getTheme returns. getGraphicalOption receives it with every
	 * lookup.
	 */
	private class ERWINTheme
	{
		public MIRDOMElement themeNode;
		
		public ERWINTheme(MIRDOMElement el)
		{
			themeNode = el;
		}
	}
	
	/**
	 * Copies font, line and fill settings from a source presentation element onto the target. Each
	 * option is looked up with an element-specific key first and a general key as fallback, using
	 * the diagram's theme. The subject's element type decides which keys apply. Values are kept as
	 * strings and converted only at the end, where empty options get fixed defaults.
	 */
	private void importFontAndColor(MIRPresentationElement targetPresentationObject, MIRClassDiagram classDiagram, MIRDOMElement sourcePresentationObject)
	{
		String graphicalOptionFontName = "";
		String graphicalOptionFontSize = "";
		String graphicalOptionFontColor = "";
		String graphicalOptionFontLineSize = "";
		String graphicalOptionFontLineColor = "";
		String graphicalOptionFontFillColor1 = "";
		String graphicalOptionFontFillColor2 = "";
		String graphicalOptionFontIsBold = "";
		String graphicalOptionFontIsItalic = "";
		String graphicalOptionFontIsStrikethrough = "";
		String graphicalOptionFontIsUnderscore = "";
		String graphicalOptionFontTransparency = "";
		String graphicalOptionFontOutlineStyle = "";
		// -1 marks that no fill color was parsed, and it becomes 0 when the background is set. A
		// fill that parses to -1 itself is treated the same way.
		int color = -1;
		ERWINTheme theme = getTheme(classDiagram, targetPresentationObject);
		MIRObject subject = null;
		
		// shapes (151) are their own subject, other presentation elements show a model object
		if(targetPresentationObject.getElementType() == 151)
		{
			subject = targetPresentationObject;
		}
		else
		{
			subject = targetPresentationObject.getSubjectModelObject();
		}
		
		// The subject must not be null, because its element type is read without a check. A
		// subject whose type is not listed below leaves every option empty, so only the defaults
		// are applied.
		if(subject.getElementType() == 13)
		{
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Font_Underscore, MD.e_EMX_General_Font_Underscore);
			
			// Display option 2 switches the outline and fill keys to their Definition variants.
			// The font keys are the same in both cases.
			if(targetPresentationObject.hasDisplayOption(2))
			{
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
				
				graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
				graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
				graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			}
			else
			{
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Width, MD.e_EMX_General_Outline_Width);
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Outline_Style, MD.e_EMX_General_Outline_Style);
				
				graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Color1, MD.e_EMX_General_Fill_Color1);
				graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Color2, MD.e_EMX_General_Fill_Color2);
				graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Entity_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			}
		}
		else if(subject.getElementType() == 25)
		{
			// Element type 25 is cast to MIRSQLViewEntity with no further check.
			MIRSQLViewEntity view = (MIRSQLViewEntity)subject;
			
			// view types 2 and 3 use the cached view options
			if(view.getViewType() == 2 || view.getViewType() == 3)
			{
				graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Name, MD.e_EMX_General_Font_Name);
				graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Size, MD.e_EMX_General_Font_Size);
				graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Color, MD.e_EMX_General_Font_Color);
				graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
				graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
				graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
				graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Font_Underscore, MD.e_EMX_General_Font_Underscore);
				
				if(targetPresentationObject.hasDisplayOption(2))
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Cached_View_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
			}
			else
			{
				graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Name, MD.e_EMX_General_Font_Name);
				graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Size, MD.e_EMX_General_Font_Size);
				graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Color, MD.e_EMX_General_Font_Color);
				graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
				graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
				graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
				graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Font_Underscore, MD.e_EMX_General_Font_Underscore);
				
				if(targetPresentationObject.hasDisplayOption(2))
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Definition_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
				else
				{
					graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Width, MD.e_EMX_General_Outline_Width);
					graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Color, MD.e_EMX_General_Outline_Color);
					graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Outline_Style, MD.e_EMX_General_Outline_Style);
					
					graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Color1, MD.e_EMX_General_Fill_Color1);
					graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Color2, MD.e_EMX_General_Fill_Color2);
					graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_View_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
				}
			}
		}
		else if(subject.getElementType() == 16)
		{
			// The same key is passed as both the specific and the fallback option, so this flag
			// has no general default. Anything other than the exact string "true" counts as not
			// inherited.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);
			// When no parent classifier is found, there is nothing to inherit from and the option
			// lookup is used.
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			// Inheriting reads whatever line color the parent's presentation element holds at this
			// moment, so the result depends on the parent having been styled before this element.
			// When the flag is not exactly "true", or the parent has no presentation element in
			// this diagram, the option lookup below is used instead.
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				// The parent's line color is turned into a decimal string so it goes through the
				// same getIntValue conversion as colors read from options.
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color, MD.e_EMX_General_Line_Color);
			}

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Color1, MD.e_EMX_General_Fill_Color1);
			graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Color2, MD.e_EMX_General_Fill_Color2);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore, MD.e_EMX_General_Font_Underscore);		
			graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
		}
		else if(subject.getElementType() == 155 && ((MIRGeneralizationRole)subject).getSupertypeOfGeneralization() != null)
		{
			// This branch is tested before the relationship branch, so a generalization role that
			// has both a supertype and a subtype takes the subtype symbol options here. Unlike
			// element type 16 it reads no fill or transparency, and the background is never set
			// for type 155 anyway.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent, MD.e_EMX_Subtype_Symbol_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Color, MD.e_EMX_General_Line_Color);
			}			

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Subtype_Symbol_Font_Underscore, MD.e_EMX_General_Font_Underscore);
		}
		else if(subject.getElementType() == 17 || (subject.getElementType() == 155 && ((MIRGeneralizationRole)subject).getSubtypeOfGeneralization() != null))
		{
			// Generalization roles that reach this branch have a subtype but no supertype. They
			// are styled with the relationship options, the same as elements of type 17.
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color, MD.e_EMX_General_Line_Color);
			}

			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Underscore, MD.e_EMX_General_Font_Underscore);			
		}
		else if(subject.getElementType() == 27)
		{
			String lineColorInheritedFromParent = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent, MD.e_EMX_Relationship_Line_Color_Inherited_From_Parent);
			MIRClassifier parent = getParentClassifier((MIRModelObject)subject);
			MIRProjection parentPresentationElement = null;
			
			if(parent != null)
			{
				parentPresentationElement = (MIRProjection)MIRBridgeLib.getPresentationElement(parent, classDiagram);
			}
			
			if(lineColorInheritedFromParent.equals("true") && parentPresentationElement != null)
			{
				graphicalOptionFontLineColor = new Integer(parentPresentationElement.getLineColor()).toString();
			}		
			
			// The variable starts empty, so this works as the else of the inheritance test above:
			// the option is read only when nothing was inherited.
			if(graphicalOptionFontLineColor.isEmpty())
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Color, MD.e_EMX_General_Line_Color);
			}
						
			graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Line_Width, MD.e_EMX_General_Line_Width);
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Color, MD.e_EMX_General_Font_Color);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Relationship_Font_Underscore, MD.e_EMX_General_Font_Underscore);
		}
		else if(subject.getElementType() == 151)
		{
			MIRShape annotation = (MIRShape)subject;
			
			graphicalOptionFontName = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Name, MD.e_EMX_General_Font_Name);
			graphicalOptionFontSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Size, MD.e_EMX_General_Font_Size);
			graphicalOptionFontColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Color, MD.e_EMX_General_Font_Color);
			
			// Shape type 4 takes its color and width from the line options. Every other shape uses
			// the outline options.
			if(annotation.getShapeType() == 4)
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Line_Color, MD.e_EMX_General_Line_Color);
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Line_Width, MD.e_EMX_General_Line_Width);
			}
			else
			{
				graphicalOptionFontLineColor = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Color, MD.e_EMX_General_Outline_Color);
				graphicalOptionFontLineSize = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Width, MD.e_EMX_General_Outline_Width);
			}
			
			graphicalOptionFontFillColor1 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Color1, MD.e_EMX_General_Fill_Color1);
			graphicalOptionFontFillColor2 = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Color2, MD.e_EMX_General_Fill_Color2);
			graphicalOptionFontIsBold = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Is_Font_Bold, MD.e_EMX_General_Is_Font_Bold);
			graphicalOptionFontIsItalic = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Is_Font_Italic, MD.e_EMX_General_Is_Font_Italic);
			graphicalOptionFontIsStrikethrough = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Strikethrough, MD.e_EMX_General_Font_Strikethrough);
			graphicalOptionFontIsUnderscore = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Font_Underscore, MD.e_EMX_General_Font_Underscore);
			graphicalOptionFontTransparency = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Fill_Transparency, MD.e_EMX_General_Fill_Transparency);
			graphicalOptionFontOutlineStyle = getGraphicalOption(sourcePresentationObject, theme, MD.e_EMX_Annotation_Outline_Style, MD.e_EMX_General_Outline_Style);
		}
		
		// an outline style of -1 means no visible outline: draw it in white
		if(graphicalOptionFontOutlineStyle.equals("-1"))
		{
			// The outline style is read only for element types 13, 25 and 151, so this never
			// applies to other types. 0xFFFFFF is stored as "16777215" so it goes through the same
			// integer conversion as the other colors.
			graphicalOptionFontLineColor = new Integer(0xFFFFFF).toString();
		}
		
		// Defaults for empty options: font name "Microsoft Sans Serif", size 10, font color 0,
		// line size 1 and line color 10066329 (0x999999). Each default is the second argument
		// passed to getIntValue.
		targetPresentationObject.setFontName(!graphicalOptionFontName.isEmpty() ? graphicalOptionFontName : "Microsoft Sans Serif");
		targetPresentationObject.setFontSize(getIntValue(graphicalOptionFontSize,10));	
		targetPresentationObject.setFontColor(getIntValue(graphicalOptionFontColor,0));
		targetPresentationObject.setLineSize(getIntValue(graphicalOptionFontLineSize,1));
		targetPresentationObject.setLineColor(getIntValue(graphicalOptionFontLineColor,10066329));
		
		// Font styles are only ever switched on. "false", an empty value or any other text leaves
		// the target's existing setting unchanged.
		if(graphicalOptionFontIsBold.equals("true")) 
		{ 
			targetPresentationObject.setBold(true); 
		}
		
		if(graphicalOptionFontIsItalic.equals("true")) 
		{ 
			targetPresentationObject.setItalic(true); 
		}
		
		if(graphicalOptionFontIsStrikethrough.equals("true")) 
		{ 
			targetPresentationObject.setStrike(true); 
		}
		
		if(graphicalOptionFontIsUnderscore.equals("true")) 
		{ 
			targetPresentationObject.setUnderline(true); 
		}
		
		// Only element types 13, 25, 16 and 151 receive a background color. Relationships and
		// generalization roles keep whatever background they already have.
		if(subject.getElementType() == 13 
			|| subject.getElementType() == 25
			|| subject.getElementType() == 16
			|| subject.getElementType() == 151)
		{
			// fully transparent fill is shown as white
			if(graphicalOptionFontTransparency.equals("100"))
			{
				// Both fills are overwritten, so the darkest-color pick below compares two equal
				// values whatever fill colors were stored.
				graphicalOptionFontFillColor1 = new Integer(0xFFFFFF).toString();
				graphicalOptionFontFillColor2 = new Integer(0xFFFFFF).toString();
			}
			
			if(!graphicalOptionFontFillColor1.isEmpty() && !graphicalOptionFontFillColor2.isEmpty())
			{
				try
				{
					// Both fills must parse. If either one is not a number, the exception leaves
					// color at -1 and the background ends as 0; there is no fallback to the fill
					// that did parse.
					color = MIRGraphicsLib.getDarkestColor(Integer.parseInt(graphicalOptionFontFillColor1),Integer.parseInt(graphicalOptionFontFillColor2));
				}
				catch(NumberFormatException e)
				{
				}
			}
			else if(!graphicalOptionFontFillColor1.isEmpty())
			{
				try
				{
					color = Integer.parseInt(graphicalOptionFontFillColor1);
				}
				catch(NumberFormatException e)
				{
				}
			}
			else if(!graphicalOptionFontFillColor2.isEmpty())
			{
				try
				{
					color = Integer.parseInt(graphicalOptionFontFillColor2);
				}
				catch(NumberFormatException e)
				{
				}
			}
							
			// No parsed fill color gives a background of 0.
			targetPresentationObject.setBackgroundColor((color != -1)?color:0);
		}
	}
}
