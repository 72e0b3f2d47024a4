package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRGraphicsLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelElement;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRShape;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRType;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.SortedSet;

public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest
{
	private static Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);

	private class ERWINTheme
	{
		public MIRDOMElement themeNode; 
		
		public ERWINTheme(final MIRDOMElement themeNode) 
	    {
	        super();
	        this.themeNode = themeNode;
	    }
	}; 
			
	/** The store model */
	private MIRStoreModel model = null;

	
	/**
	 * Compute the size of the given classifier. 
	 * 
	 * @param p	 MIR of the MIR_DIA_CLASSIFIER to work with. 
	 * @param classShape the XML definition of the shape corresponding to the classifier
	 * @param installMode The design level.
	 */
	private void computeClassifierSize(final MIRProjection p, MIRDOMElement classShape, byte installMode)
	{
		// installMode 2 makes the definition block use the comment when it is non-empty, and the
		// description otherwise.
		boolean isPhysical = installMode == 2;

		MIRClassifier entityDt = (MIRClassifier)p.getSubjectModelObject();
		int entityKind = entityDt.getElementType();
		// Element type 25 is handled as a view and selects the view fonts instead of the entity
		// fonts.
		boolean isView = entityKind == 25;

		//////////////////////////////////////////////////////////////////
		// Check the design level.
		//////////////////////////////////////////////////////////////////		
		if( !checkDesignLevel(entityDt, installMode) )
			return;
		
		// compute the graphical environment. 
		int rowHeight = MIRGraphicsLib.getFontHeightPixel( p, 96 );
		// h only ever pads heights and h1 only widths. With a row height of 16 and a line size of
		// 1, integer division gives h 5 and h1 6.
		int h = rowHeight/4 + p.getLineSize();
		int h1 = rowHeight/3 + p.getLineSize();

		//////////////////////////////////////////////////////////////////
		// Get the entity title
		//////////////////////////////////////////////////////////////////
		String name = "";

		// The package prefix is added only when the package exists and has a non-empty name,
		// giving for example "Sales.Customer".
		if( p.hasDisplayOption(1024) )
		{
			MIRDataPackage pack = entityDt.getDataPackage();
			if( pack != null && !pack.getName().isEmpty() )
				name = pack.getName() + ".";
		}
		name += getName(entityDt, installMode);
		// The title gets one h1 of padding; attribute and definition lines get two.
		int width = MIRGraphicsLib.getTextWidth(name, p, false, 96) + h1;
		int height = rowHeight;

		//////////////////////////////////////////////////////////////////
		// Get the entity attributes block size, width and height.
		//////////////////////////////////////////////////////////////////
		int[] attWidth = {0,0,0,0,0,0};
		int fkdiff = 0;

		// When this option is set, fkdiff adds 16 pixels to every attribute-based width.
		if( p.hasDisplayOption(16777216) )
		{ fkdiff =  16; }

		// Get the color, font and font id to produce this entity
		ERWINTheme t = getTheme((MIRClassDiagram)p.getDiagram(), p );
		
		if( p.hasDisplayOption(28) )
		{
			// After the loop, each of these flags that is still false reserves one empty row in
			// the owned-attribute font, so a block with no shown rows keeps its height.
			boolean pkShown = false;
			boolean notPkewn = false;

			// Take into consideration the font size and color in order to compute
			// the appropriate stuff.
			MIRProjection fEntity = isView ? getViewOwnedAttributeFont(classShape, t)
									 	   : getEntityOwnedAttributeFont(classShape, t);			
			// Take into consideration the fk color and font
			MIRProjection fid = getEntityFKAttributeFont(classShape, t);

			for(MIRFeature f : (SortedSet<MIRFeature>)(SortedSet)entityDt.getFeatures() )
			{
				// Duplicate features and features outside the design level add neither height nor
				// width.
				if( isDuplicateFeature(f) ||
					!checkDesignLevel(f, installMode)  )							continue;
				
				// exclude fk's when that option is on. 
				if( p.hasDisplayOption( 4096 ) &&
					MIRRelationalLib.isFk( f ) )									continue;  // always exclude based upon this option.
																									
				// Decide whether this feature is shown for the selected display options.
				if( p.hasDisplayOption( 16 ) ||
					(p.hasDisplayOption( 8 ) &&
							(MIRRelationalLib.isPk(f) ||
							 MIRRelationalLib.isAk(f) ||
							 MIRRelationalLib.isFk(f)) ) ||
					( p.hasDisplayOption( 4 ) &&
							MIRRelationalLib.isPk( f )) )
				{
					// indicate we have entity attributes
					pkShown = !pkShown && !MIRRelationalLib.isPk( f ) ? false : true;
					// Both flags only ever switch from false to true: pkShown on the first shown
					// PK feature, notPkewn on the first shown non-PK feature.
					notPkewn =  !notPkewn && MIRRelationalLib.isPk( f ) ? false : true;

					MIRProjection use = fEntity;
					// FK features are measured in the FK font, so their rows can differ in height
					// and width from the others.
					if( MIRRelationalLib.isFk(f) )  // is this a fk ? 
						use = fid;

					// increase the height
					height += MIRGraphicsLib.getFontHeightPixel( use, 96 );
					
					// fit the text and data types into colums. 
					if( !p.hasDisplayOption( 2048 ) )
					{////////////////////////////////////////////////////////////
						// Single attribute column
						////////////////////////////////////////////////////////////
						int textWidth = MIRGraphicsLib.getTextWidth( 
								getDisplayName( p, f, installMode ),
								use , true, 96 );
						
						width = Math.max(width, textWidth + fkdiff + 2 * h1 );
					}
					else
					{////////////////////////////////////////////////////////////
						// Multiple attribute columns
						////////////////////////////////////////////////////////////
						MIRType dt = f.getType();

						// get the widths 
						attWidth[0] = Math.max( attWidth[0], MIRGraphicsLib.getTextWidth( getName(f, installMode), use , true, 96 ));
						if( p.hasDisplayOption( 1048576 ) ) 
							attWidth[1] = Math.max( attWidth[1], 
									MIRGraphicsLib.getTextWidth( getDatatype(f, installMode), use , true, 96 ) );						
						if( p.hasDisplayOption( 2097152 ) )
							attWidth[2] = Math.max( attWidth[2], 										 
									MIRGraphicsLib.getTextWidth(getName(dt, installMode), use , true, 96 ));						
						if( p.hasDisplayOption( 4194304 ) )
							attWidth[3] = Math.max( attWidth[3], 
									MIRGraphicsLib.getTextWidth( MIRRelationalLib.getOptional(f), use , true, 96 ));
						
						if( p.hasDisplayOption( 8388608 ) && MIRRelationalLib.isFk( f ) )
							attWidth[4] = Math.max( attWidth[4], 
									MIRGraphicsLib.getTextWidth( MIRGraphicsLib.getFkIndicator( p, f ) , use , true, 96 ));
						if( p.hasDisplayOption( 33554432 ) && MIRRelationalLib.isAk( f ) )
							attWidth[5] = Math.max( attWidth[5], 
									MIRGraphicsLib.getTextWidth( MIRGraphicsLib.getAkIndicator( p, f, "," )  , use , true, 96 ));
					}
				} // is this an attribute that gets shown. 
			} // for every attribute in the entity. 

			// In column mode the width is the sum of the widest value in each column, and columns
			// whose option is off stay 0. With columns of 80 and 40, fkdiff 16 and h1 6, the width
			// is at least 148.
			if( p.hasDisplayOption( 2048 ) )
			{ width = Math.max(width, attWidth[0] + attWidth[1] + attWidth[2] + attWidth[3] + attWidth[4] + attWidth[5] + fkdiff +  2 * h1 ); }
			
			// do we need a space for an empty pk row ?
			if( p.hasDisplayOption( 4 ) )
			{
				if( !pkShown )
					height += MIRGraphicsLib.getFontHeightPixel( fEntity, 96 );                                       
				height += 2 * h;
			}

			// do we need a space for an empty dlm row ?
			if( p.hasDisplayOption( 24 ) )
			{			if( !notPkewn )
						height += MIRGraphicsLib.getFontHeightPixel( fEntity, 96 );
			height += 2 * h;
			}
		}
		else	if( p.hasDisplayOption( 2 ) )
		{
			// Get the field font and color.
			MIRProjection use = isView ? getViewDefinitionFont(classShape, t)
										: getEntityDefinitionFont(classShape, t);

			// Work through the field. 
			String szDef = "";	
			
			// sometimes there is no definition. So just put a "." for now. 
			if( isPhysical && !entityDt.getComment().isEmpty() )
			{ szDef = entityDt.getComment().replace("\r", "").trim(); }
			else
			{ szDef = entityDt.getDescription().replace("\r", "").trim(); }

			// An empty definition becomes "." so the loop always counts at least one line and the
			// block keeps one row of height.
			if( szDef.isEmpty() )
				szDef = ".";

			int maxLen = 0;
			int count = 0;
			int lineStart = 0;
			// lineLen starts at 1 because it counts the character at i, so at the break test it is
			// the inclusive length from lineStart to i. After a break it is reset to 0, and the
			// increment at the bottom of the loop brings it back to 1 for the next character.
			int lineLen = 1;
			int lastWS=0;
			for( int i = 0; i< szDef.length(); i++)
			{	
				char c = szDef.charAt(i);

				// A line ends when it reaches the diagram's maximum definition length, at the last
				// character, or at a newline. A break in the middle of a word backs up to the last
				// whitespace after lineStart, and i rewinds there so the next line starts just
				// after it. With a limit of 10, "hello world again" breaks at index 9, measures
				// "hello", and resumes at index 6.
				if( lineLen ==  p.getDiagram().getMaxDefinitionLength() ||
					(i==szDef.length()-1) || c == (char)'\n' )
				{
					// Compute the size of the one line
					if( !Character.isWhitespace( c ) &&
							i != szDef.length()-1 && lastWS  > lineStart )
					{	lineLen = lastWS - lineStart;
					i = lastWS;
					}	

					int w = 2*h1 +
							MIRGraphicsLib.getTextWidth( szDef.substring( lineStart, lineStart + lineLen ),
										use, true, 96 );
					if( w > width )
						width = w;

					count++;
					lineStart = i+1;
					lineLen = 0;  // inc below . 
				} 

				if( Character.isWhitespace( c ) )	lastWS = i;			
				lineLen++;
			}

			// Height grows by one font row per counted line plus 2*h. Three lines at 14 pixels
			// with h of 5 add 52.
			height += (int)Math.ceil( (double) (count * MIRGraphicsLib.getFontHeightPixel( use, 96 )) )  + 2*h;
		}
		else
		{  height += 2*h; }   // just a title, no big deal. 

		// set the final results.
		p.setWidth( width );
		p.setHeight( height );

	} // Compute the size of the class. 

	/**
	 * Import the graphical information for an ERWin object.
	 * 
	 * @param erwin The erwin model tree.
	 * @throws MIRException
	 */
	private void importGraphicalInfo(final MIRDOMElement erwin)
			throws MIRException
	{
		MIRDOMElement groups = erwin.getFirstElement(MD.e_EMX_ER_Diagram_Groups);
		if (groups == null)
			return;

		int i;
		for (i = 0; i < groups.getElementCount(MD.e_EMX_ER_Diagram); i++)
		{
			MIRDOMElement diagram = groups.getElement(MD.e_EMX_ER_Diagram, i);
			String id = getId(diagram);
			MIRModelObject mirObj = null;

			// Diagram objects are looked up by the erwin id plus "L" or "P" for the model's design
			// level. Any other level imports the same erwin diagram into both the logical and the
			// physical diagram, where each exists.
			if (model.getDesignLevel() == 1)	
			{
				mirObj = (MIRModelObject) findObject(id + "L");
				if (mirObj != null )
				{
					// Only objects of element type 11 are cast to a class diagram; anything else
					// found under the id is skipped.
					if( mirObj.getElementType() == 11 )
						importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				}
			} 
			else if (model.getDesignLevel() == 2)
			{
				mirObj = (MIRModelObject) findObject(id + "P");
				if (mirObj != null ) 
				{
					if( mirObj.getElementType() == 11 )
						importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				}
			} 
			else
			{
				mirObj = (MIRModelObject) findObject(id + "L");
				if (mirObj != null &&  mirObj.getElementType() == 11)
					importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
				
				mirObj = (MIRModelObject) findObject(id + "P");
				if (mirObj != null &&  mirObj.getElementType() == 11  )
					importDiagramGraphicalInfo(diagram, (MIRClassDiagram)mirObj );
			}
		}
	}

	
	/**
	 * Determines if a shape should be shown on the diagram. 
	 *
	 * @param dia The MIR of the diagram. 
	 * @param mo The the model element that this shape references. Can be null.
	 * @param shapeProps The properties of the shape. (EMX_PROPERTIES)
	 * @param diaProps The properties of the diagram. (EMX_ER_DiagramPROPERTIES)
	 *
	 * @return True if it should be processed.  False otherwise.
	 */
	private boolean showOnDiagram(final MIRClassDiagram dia, 
							final MIRModelObject mo, 
			                final MIRDOMElement shapeProps, 
			                final MIRDOMElement diaProps ) 
	{
	    boolean result = true;

	    long fType = dia.getDesignLevel();	    

	    // The tag decides the sense of the test. Model shape props hide the shape on a Hide_in
	    // value of "true", while shape and annotation props hide it on an Only value of "false".
	    // Matching is exact, so any other value, including an empty one, leaves the shape shown.
	    if( shapeProps != null )
	    {
	        if( shapeProps.getTagName().equals( MD.e_EMX_ER_Model_ShapeProps ) )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Hide_in_Logical );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Hide_in_Physical );
	            
	            if( (fType == 1 &&  sLogical.equals( "true" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "true" ) ) )
	                
	                result = false;
	        }
	        else if( shapeProps.getTagName().equals( MD.e_EMX_ShapeProps )  )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Logical_Only );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Physical_Only );

	            if( (fType == 1 &&  sLogical.equals( "false" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "false" ) ) )
	                
	                result = false;
	        }
	        else if( shapeProps.getTagName().equals( MD.e_EMX_AnnotationProps )  )
	        {
	            String sLogical =  getXMLProperty( shapeProps, MD.e_EMX_Logical_Only );
	            String sPhysical =  getXMLProperty( shapeProps, MD.e_EMX_Physical_Only );
	            
	            if( (fType == 1 &&  sLogical.equals( "false" ) ) ||
	                (fType == 2 &&  sPhysical.equals( "false" ) ) )
	                
	                result = false;	            
	        }
	    }

	    // These display flags return at once, so no later check can restore the shape. Any value
	    // other than "true" hides views or relationships.
	    if( mo != null && diaProps != null)
	    {	    	
	    	if( mo.getElementType() == 25 )
	    	{
	    		String s =  getXMLProperty( diaProps, MD.e_EMX_Display_Views );
	    		if( !s.equals( "true" ))
	    			return false;
	    	}
	    	else if( mo.isInstanceOf( (short)15 ) ||
	                     mo.getElementType() == 155 )
	        {
	            String sRels =  getXMLProperty( diaProps, MD.e_EMX_Display_Relationships );

	            if( !sRels.equals( "true" ))
	                return false;

	            // Type 27 needs both the relationship flag and the view-relationship flag.
	            if( mo.getElementType() == 27 )
	            {
	                sRels =  getXMLProperty( diaProps, MD.e_EMX_Display_View_Relationships );

	                if( !sRels.equals( "true" ))
	                    return false;
	            }	            
	        }
	    }
	    
	    // finally check the design level of both the object and the 
	    // diagram. Note that the diagram may be null.
	    if( mo != null && dia != null) 
	    {
	        long eType = mo.getElementType();
	        long elLvl = mo.getDesignLevel();
	    
	        // This check only ever clears result. On a level 1 diagram it hides level 2 elements
	        // and types 25 and 27. On a level 2 diagram it hides level 1 elements and type 16. Any
	        // other diagram level skips it.
	        if( fType == 1 )
	        {
	            if( elLvl == 2 ||
	                eType == 25 || 
	                eType == 27  )
	            {	result = false; }
	        }
	        else if( fType == 2 )
	        {
	            if( elLvl == 1 ||
	            	eType ==  16 )
	            {	result = false; }
	        }
	    }

	    return result;
	}

	/**
	 * Import the graphical information for the given diagram. 
	 * 
	 * @param diagram the erwin diagram element.
	 * @param mirDiagram the #MIR_DIAGRAM to fill.
	 * @throws MIRException  Unable to correctly reach the different import objects.
	 */
	private void importDiagramGraphicalInfo(final MIRDOMElement diagram, 
			final MIRClassDiagram mirDiagram ) throws MIRException
	{
		MIRDOMElement dia_props = diagram
				.getFirstElement(MD.e_EMX_ER_DiagramProps);

		// Without diagram properties nothing of this diagram is imported, not even its z-order.
		if (dia_props == null)
			return;

		// does this one first. 
		setFirstZorder( mirDiagram, diagram );
				
		// The classifiers are processed before the relationships.

		MIRDOMElement e_EMX_ER_Model_Shape_Groups = diagram.getFirstElement( MD.e_EMX_ER_Model_Shape_Groups );
		if( e_EMX_ER_Model_Shape_Groups != null )
		{
			List<MIRDOMElement> shapes = e_EMX_ER_Model_Shape_Groups.getElements( MD.e_EMX_ER_Model_Shape );

			for( int i = 0; i<shapes.size(); i++  )
			{
				MIRDOMElement e_EMX_ER_Model_Shape = shapes.get( i );
				
				if( e_EMX_ER_Model_Shape == null ) continue;
				
				MIRDOMElement e_EMX_ER_Model_ShapeProps = e_EMX_ER_Model_Shape.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);

				if( e_EMX_ER_Model_ShapeProps == null )	continue;

				MIRModelObject mirObj = 
						 (MIRModelObject) findObject(getXMLProperty(e_EMX_ER_Model_ShapeProps,
									 MD.e_EMX_Model_Object_Ref));
				
						if( mirObj != null &&
							mirObj instanceof MIRModelElement )
						{
							if( mirDiagram.containsModelElement((MIRModelElement)mirObj) &&
								showOnDiagram(mirDiagram, mirObj, e_EMX_ER_Model_ShapeProps , dia_props)  )
							{
								// handle these shapes. 
								short shectype = mirObj.getElementType(); 									
								// Type 16 gets an entity shape here and is handled again in the
								// second pass, where its supertype role is drawn as a
								// relationship.
								if( shectype == 13 || 			
								    shectype == 25 ||	 
								    shectype == 16  )
								{
									importEntityGraphicalInfo(mirDiagram, 
											e_EMX_ER_Model_ShapeProps, mirObj,
											computeClassifierDisplayOptions( dia_props, mirObj, mirDiagram.getDesignLevel()  ));
								}
							}
						}
					}
				}

		// process the associations and the like. 
		if( e_EMX_ER_Model_Shape_Groups != null )
		{
			List<MIRDOMElement> shapes = e_EMX_ER_Model_Shape_Groups.getElements( MD.e_EMX_ER_Model_Shape );

			for( int i = 0; i<shapes.size(); i++)
			{
				MIRDOMElement e_EMX_ER_Model_Shape = shapes.get( i );
				
				if( e_EMX_ER_Model_Shape == null )
					continue;

				MIRDOMElement e_EMX_ER_Model_ShapeProps = e_EMX_ER_Model_Shape.getFirstElement(MD.e_EMX_ER_Model_ShapeProps);

				if( e_EMX_ER_Model_ShapeProps == null )
					continue;

				MIRModelObject mirObj = (MIRModelObject)findObject( getXMLProperty(e_EMX_ER_Model_ShapeProps,MD.e_EMX_Model_Object_Ref) );						
				if( mirObj == null ||
					!showOnDiagram(mirDiagram, mirObj, e_EMX_ER_Model_ShapeProps, dia_props) )
					continue;
				
				int disOpt = computeRelationshipDisplayOptions( dia_props, mirDiagram.getDesignLevel() );

				short shectype = mirObj.getElementType(); 									

				if( shectype == 17 ||
				    shectype == 27 )
				{
					// In this pass only types 17 and 27 are checked for membership in the diagram;
					// types 16 and 155 are imported without that check.
					if( mirDiagram.containsModelElement( (MIRModelElement)mirObj ) )
					{
						importRelationshipGraphicalInfo(mirDiagram, e_EMX_ER_Model_ShapeProps, 
									mirObj, disOpt);
					}						
				}
				else if( shectype == 16 )
				{
					// A generalization is drawn through its supertype role with display options 0.
					// Without such a role it is skipped.
					MIRGeneralizationRole pRole = getSupertypeRole( (MIRGeneralization)mirObj );
					if( pRole != null )
					{
						importRelationshipGraphicalInfo(mirDiagram, e_EMX_ER_Model_ShapeProps, 
								pRole, 0);
					}
				}
				else if( shectype == 155  )
				{
					// this may be a subtype. But we do not know at this time. Lets sort that out 
					// at shape import time. This
					// is because the subtype information is stored in the geometry block for the shape 
					// not the relationship info.
					importRelationshipGraphicalInfo(mirDiagram, 
							e_EMX_ER_Model_ShapeProps,  
							(MIRGeneralizationRole)mirObj, 
							disOpt);					
				}

			}
		}
		
		// process the other shapes other than classifiers and relationships
		// and generalizations.
		this.importDiagramShapes(mirDiagram, diagram);
	}

	/**
	 * Records the number of z-order entries of the erwin diagram as the
	 * starting z-order of the diagram. 
	 * 
	 * @param dt  The MIR_DIA_CLASS that is the diagram. 
	 * @param erwDia The erwin root the erwin diagram.
	 * 
	 */
	private void setFirstZorder(final MIRClassDiagram dt, MIRDOMElement erwDia)
	{
		MIRDOMElement e_EMX_ER_DiagramProps = erwDia.getFirstElement(MD.e_EMX_ER_DiagramProps);
		if( e_EMX_ER_DiagramProps != null )
		{
			MIRDOMElement e_EMX_Z_Order_List_Array = e_EMX_ER_DiagramProps.getFirstElement( MD.e_EMX_Z_Order_List_Array );
			if( e_EMX_Z_Order_List_Array != null )
			{
				// The number of z-order entries becomes the diagram's starting z-order. An empty
				// or missing list leaves the stored value unchanged.
				int maxIndex = e_EMX_Z_Order_List_Array.getElementCount( MD.e_EMX_Z_Order_List );
				
				if( maxIndex > 0 )
				{			
					ObjectUserData od = getObjectUserData( dt );
					od.zOrder = maxIndex;
				}
			}
		}
	}
	
	
	/**
	 * Handles the proper setting of the z-order of the shape per 
	 * the erwin model. 
	 * 
	 * @param erwDia Tree element of the diagram.
	 * @param dia The pdk diagram.
	 */
	private void processShapeZorders(final MIRClassDiagram dia, MIRDOMElement erwDia )
	{
		MIRDOMElement e_EMX_ER_DiagramProps = erwDia.getFirstElement(MD.e_EMX_ER_DiagramProps);

		if( e_EMX_ER_DiagramProps == null ) return;

		MIRDOMElement e_EMX_Z_Order_List_Array = e_EMX_ER_DiagramProps.getFirstElement( MD.e_EMX_Z_Order_List_Array );

		if( e_EMX_Z_Order_List_Array == null )	return;

		int count = e_EMX_Z_Order_List_Array.getElementCount( MD.e_EMX_Z_Order_List );

		for( int i = 0; i< count; i++ )
		{
			MIRDOMElement e_EMX_Z_Order_List = e_EMX_Z_Order_List_Array.getElement( MD.e_EMX_Z_Order_List, i );			
			if( e_EMX_Z_Order_List == null )		continue;

			String szIndex = getATT(e_EMX_Z_Order_List, MD.a_index );
			String szShapeID = e_EMX_Z_Order_List.getValue();

			// find the shape by its id within this diagram. 
			MIRShape s = (MIRShape)findObject( szShapeID + getNativeIdSuffix( dia ) );
			// Only objects of type 151 found under that id receive a z value.
			if( s != null && s.getElementType() == 151 )
				s.setZ( getIntValue( szIndex, 0 ) );
		}
	}


	

	/**
	 * Import the location of the given shape and set it accordingly.
	 * 
	 * @param shape #MIR_SHAPE to set the location of.
	 * @param propNode the shape properties node.
	 */
	private void importShapeLocation(final MIRShape shape, final MIRDOMElement propNode)
	{
		String s;
		int rel_x = 0;
		int rel_y = 0;
		int width = 0;
		int height = 0;
		ArrayList<Point2D> pts = new ArrayList<Point2D>();

		MIRClassDiagram dia = (MIRClassDiagram)shape.getDiagram();

		// s holds the first anchor point. In the unconnected-line branch it is overwritten by the
		// bend points and the second anchor, so the offset parse at the end runs only for non-line
		// shapes, where s is still the anchor.
		s = getXMLProperty(propNode, MD.e_EMX_Anchor_Point);

		String isConnector = getXMLProperty(propNode, MD.e_EMX_Is_Connector );

		if (shape.getShapeType() == 4 &&
				isConnector.equals( "true" ) )
		{ 
			String parent = getXMLProperty(propNode, MD.e_EMX_Parent_Shape_Ref);
			String child = getXMLProperty(propNode, MD.e_EMX_Child_Shape_Ref);

			MIRObject obj1 = findObject( parent + getNativeIdSuffix( dia ) );
			MIRObject obj2 = findObject( child + getNativeIdSuffix( dia ) );

			// Both ends must resolve to type 61 objects in this diagram. Otherwise the connector
			// keeps no points and no ends.
			if( obj1 != null && obj1.isInstanceOf( (short)61 ) &&  
				obj2 != null && obj2.isInstanceOf( (short)61 ) )
			{
				getPoint2D(propNode, (MIRPresentationElement)obj1,(MIRPresentationElement)obj2, pts);			

				// Add the line point list. Compute using the new ordinates
				shape.setLinePoints(Point2D.encodeLinePoints(pts));			

				// save the start and end points. These will mostly likely be shapes. 
				shape.addStartPresentationElement((MIRPresentationElement)obj1);
				shape.addEndPresentationElement((MIRPresentationElement)obj2);
			}
		}

		else if (shape.getShapeType() == 4  ) 
		{
			rel_x = 0;
			rel_y = 0;

			int xt = 0;
			int yt = 0;

			pts = new ArrayList<Point2D>();
			if (!s.isEmpty())
			{
				// Coordinates are two whitespace-separated integers, such as "120 45".
				// Scanner.nextInt throws if either value is missing or is not an integer.
				Scanner sc = new Scanner(s);
				xt = sc.nextInt();
				yt = sc.nextInt();
				sc.close();
			}

			// and set them as the starting point. 
			pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));

			MIRDOMElement arrPtNode = propNode.getFirstElement(MD.e_EMX_Bend_Points_Array);

			// Get the bend points from the dia 
			if (arrPtNode != null)
			{
				int j;
				for (j = 0; j < arrPtNode.getElementCount(MD.e_EMX_Bend_Points); j++)
				{
					MIRDOMElement bptNode = arrPtNode.getElement(MD.e_EMX_Bend_Points, j);
					s = bptNode.getValue();

					// An empty bend point keeps the previous xt and yt, so it repeats the prior
					// point instead of adding one at the origin. An empty end anchor behaves the
					// same way.
					if (!s.isEmpty())
					{
						Scanner sc = new Scanner(s);
						xt = sc.nextInt();
						yt = sc.nextInt();
						sc.close();
					}

					pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));
				}
			}

			// Get the end point. 
			s = getXMLProperty(propNode, MD.e_EMX_Anchor_Point_2);

			if (!s.isEmpty())
			{
				Scanner sc = new Scanner(s);
				xt = sc.nextInt();
				yt = sc.nextInt();
				sc.close();
			}

			pts.add( new Point2D( ScaleX( xt ), ScaleY( yt )));

			// Add the line point list. Compute using the new ordinates
			shape.setLinePoints(Point2D.encodeLinePoints(pts));
		}
		else
		{
			// Non-line shapes take their size from the fixed size point, and width and height stay
			// 0 when it is empty. Unlike line points, these values and the offsets below are not
			// passed through ScaleX or ScaleY.
			String size = getXMLProperty(propNode, MD.e_EMX_Fixed_Size_Point);
			
			if (!size.isEmpty())
			{
				Scanner sc = new Scanner(size);
				width = sc.nextInt();
				height = sc.nextInt();
				sc.close();
			}

			shape.setWidth(width);
			shape.setHeight(height);
		}

		// Set the offset values in the shape from its container. 
		if (!s.isEmpty() && shape.getShapeType() != 4  )
		{
			Scanner sc = new Scanner(s);
			rel_x = sc.nextInt();
			rel_y = sc.nextInt();
			sc.close();
		}

		// Line shapes always end with an offset of 0,0.
		shape.setX(rel_x);
		shape.setY(rel_y);
	}
}
