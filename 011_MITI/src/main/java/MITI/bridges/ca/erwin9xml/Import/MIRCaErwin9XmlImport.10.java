package MITI.bridges.ca.erwin9xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.Point2D;
import MITI.bridges.ca.erwin9xml.Common.Erwin9Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassDiagram;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRPresentationElement;
import MITI.sdk.MIRProjection;
import MITI.sdk.MIRRelationshipProjection;
import MITI.sdk.MIRSQLViewAssociation;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MIRCaErwin9XmlImport extends JavaBridge implements ModelImport, ModelTest
{
	private static Erwin9Xml	MD	= new Erwin9Xml( Erwin9Xml.MDD_9);	// Global Erwin 9 Metadata class
	
	/**
	 * Wraps a theme node. A null theme or node makes getGraphicalOption skip the theme lookup.
	 */
	private class ERWINTheme
	{
    	public MIRDOMElement themeNode;

    	public ERWINTheme( MIRDOMElement themeNode)
    	{  this.themeNode = themeNode; 
    	}
		
	};
	
	///////////////////////////////////////////////////////////////////////////////////////////////
	// Object's fields

	// Temporary collections for PresentationElements, created during import
	private ArrayList<MIRPresentationElement>					guiObjects					= new ArrayList<MIRPresentationElement>(15);

	private void prepareBendPoints( MIRPresentationElement MIRPKGObject, MIRDOMElement propsNode, MIRClassDiagram diagram)
	{
	  MIRModelObject					MIRobject;
	  MIRAssociationRole				MIRAR1, MIRAR2;
	  MIRRelationshipProjection			MIRRP1, MIRRP2;
	  MIRClass							MIRPrntCls;
	  MIRProjection						MIRPrntPrj, MIRChldPrj;
	  MIRGeneralization					MIRGen;
	  MIRGeneralizationRole				MIRSprTpGeneRole;
	  ArrayList<Point2D>				MIRPoints = null;


	  // Objects without a subject model object get no line points.
	  MIRobject = MIRPKGObject.getSubjectModelObject();

	  if (MIRobject == null)
		               return;

	  if (MIRobject.getElementType() == 17)
		{
		  // ------------------------------------------------------------------------------------
		  MIRAR1 = MIRBridgeLib.findSourceRole( (MIRAssociation) MIRobject);
		  MIRAR2 = MIRBridgeLib.findReverseRole( MIRAR1);
		  MIRRP1 = (MIRRelationshipProjection)MIRBridgeLib.getPresentationElement( MIRAR1, diagram);
		  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRAR1.getAssociatedClass(), diagram);
		  MIRRP2 = (MIRRelationshipProjection)MIRBridgeLib.getPresentationElement( MIRAR2, diagram);
		  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRAR2.getAssociatedClass(), diagram);

		  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
		    {
			  MIRPoints = new ArrayList<Point2D>();
			  getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);

			  if (MIRPoints.size() > 1)
			    {
				  ArrayList<Point2D> MIRPoints1 = new ArrayList<Point2D>();	// Points For Bend Points Array
				  ArrayList<Point2D> MIRPoints2 = new ArrayList<Point2D>();	// Points For Bend Points Array

				  // The list runs parent connector, bend points, child connector. The first half
				  // is reversed so both role lines start at the middle. For p0..p3, role 1 gets
				  // p1,p0 and role 2 gets p2,p3.
				  int BPts1Len = (MIRPoints.size()/2)-1;					// Last point index of the first half
				  for (int BPCount=BPts1Len; BPCount>=0; BPCount--)
					   MIRPoints1.add( MIRPoints.get(BPCount));

				  for (int BPCount=BPts1Len+1; BPCount<MIRPoints.size(); BPCount++)
					   MIRPoints2.add( MIRPoints.get(BPCount));

				  // Set Line Points for RelationshipProjections
				  MIRRP1.setLinePoints( Point2D.encodeLinePoints( MIRPoints1));
				  MIRRP2.setLinePoints( Point2D.encodeLinePoints( MIRPoints2));

				  // Set Verb Phrases position on each Relationship projection
				  setVerbPhrasesCoordinates( propsNode, MIRRP1, MIRRP2, MIRPoints);
				}

			  MIRPoints.clear();
			}
		}
	  else if (MIRobject.getElementType() == 27)
	 	{
		  // ------------------------------------------------------------------------------------
		  MIRSQLViewAssociation MIRSQLVewAss = (MIRSQLViewAssociation)MIRobject;
		  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRSQLVewAss.getSourceClassifier(), diagram);
		  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRSQLVewAss.getDestinationSQLViewEntity(), diagram);

		  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
		    {
			  MIRPoints = new ArrayList<Point2D>();
			  getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);

			  if (MIRPoints.size() > 1)
				  ((MIRRelationshipProjection)MIRPKGObject).setLinePoints( Point2D.encodeLinePoints( MIRPoints));
			}
		}
	  else if (MIRobject.getElementType() == 155)
	    {
		  // ------------------------------------------------------------------------------------
		  MIRGeneralizationRole MIRGenRole = (MIRGeneralizationRole) MIRobject;
		  // A non-null subtype generalization means this role is the subtype side.
		  MIRGen = MIRGenRole.getSubtypeOfGeneralization();
		  
		  MIRPoints = new ArrayList<Point2D>();
		  
		  if (MIRGen != null)
		    {
			  // MIRGenRole is Sub-type
			  MIRSprTpGeneRole = getSupertypeRole( MIRGen);
			  MIRPrntCls = MIRSprTpGeneRole != null ? MIRSprTpGeneRole.getAssociatedClass() : null;
			  // The generalization's own projection is preferred as the line start. If it is
			  // missing, the supertype class projection is used instead.
			  MIRProjection MIRGenPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGen, diagram);
			  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getAssociatedClass(), diagram);
			  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRPrntCls, diagram);

			  if ((MIRGenPrj != null) && (MIRChldPrj != null))
			        getPoint2D( propsNode, MIRGenPrj, MIRChldPrj, MIRPoints);
			  else if ((MIRPrntPrj != null) && (MIRChldPrj != null))
			        getPoint2D( propsNode, MIRPrntPrj, MIRChldPrj, MIRPoints);
			}
		  else
		    {
			  // MIRGenRole is Super-type
			  MIRPrntPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getSupertypeOfGeneralization(), diagram);
			  MIRChldPrj = (MIRProjection)MIRBridgeLib.getPresentationElement( MIRGenRole.getAssociatedClass(), diagram);
			  
			  // The argument order is reversed here, so the class end becomes the line's first
			  // point.
			  if ((MIRPrntPrj != null) && (MIRChldPrj != null))
					getPoint2D( propsNode, MIRChldPrj, MIRPrntPrj, MIRPoints);
		    }
			  
		  if (MIRPoints.size() > 1)
			  ((MIRRelationshipProjection)MIRPKGObject).setLinePoints( Point2D.encodeLinePoints( MIRPoints));
		}
	}  // prepareBendPoints

	private class LineSegment
	{
		private LineSegment prevSegment	= null;
		private LineSegment nextSegment	= null;
		private Point2D sPoint			= null;
		private int offset				= 0;
		private int length				= 0;
		private int xLength				= 0;
		private int yLength				= 0;

		/**
		 * Builds the whole chain recursively, one segment per point, so recursion depth equals the
		 * point count. length is the cumulative x+y distance from the first point.
		 */
		protected LineSegment( ArrayList<Point2D> points, LineSegment sgm, int len, int arrID)
		{
			if ((points != null) && (points.size() >= arrID))
			  {
				prevSegment = sgm;
				sPoint		= points.get(arrID);
				
				if( null != prevSegment)
				  {
					xLength = Math.abs(sPoint.getX() - prevSegment.sPoint.getX());
					yLength = Math.abs(sPoint.getY() - prevSegment.sPoint.getY());
				  }
	
				length = len + xLength + yLength;

				if ((points.size() > arrID+1))
					nextSegment = new LineSegment( points, this, length, arrID+1);
			  }
		}

		private int getMaxLength()
		{
			return (nextSegment == null) ? length : nextSegment.getMaxLength();
		}

		/**
		 * Walks to the first segment whose offset reaches verbPos and moves ofst units from that
		 * segment's start point. With the example above and verbPos 500: 500*70/1000-30 = 5,
		 * giving (30,5) plus the shifts. It returns the start point when verbPos <= 0 and null
		 * past 1000. Each segment moves only along x if it has any x length, otherwise along y.
		 */
		protected Point2D getVerbPhraseCoordinate( int verbPos, int xShift, int yShift)
		{
		  int xPos, yPos, ofst;

			if (offset >= verbPos)
			  {
				xPos = 0;	yPos = 0;

				if (prevSegment == null)
			      {
					xPos = sPoint.getX() + xShift;
					yPos = sPoint.getY() + yShift;
				  }
				else
				  { ofst = ((verbPos * getMaxLength())/1000) - prevSegment.length;

				    if (xLength != 0)
					      {
						  	int offsetMult = ((sPoint.getX() < prevSegment.sPoint.getX()) ? -1 : 1);	// If < 0 then subtract
						  	xPos = prevSegment.sPoint.getX() + (ofst * offsetMult) + xShift;
						  	yPos = prevSegment.sPoint.getY() +					     yShift;
					      }
					else
					  {	int offsetMult = (ofst * ((sPoint.getY() < prevSegment.sPoint.getY()) ? -1 : 1));	// If < 0 then subtract
						xPos = prevSegment.sPoint.getX() +					     						 xShift;
						yPos = prevSegment.sPoint.getY() + offsetMult +					     			 yShift;
					  }
				  }


				return new Point2D( xPos, yPos);
			  }
			else if (nextSegment != null)
				return nextSegment.getVerbPhraseCoordinate( verbPos, xShift, yShift);

			return null;
		}
	}

	private void setVerbPhrasesCoordinates( MIRDOMElement propsNode, 
								    	    MIRRelationshipProjection MIRRP1, 
								    	    MIRRelationshipProjection MIRRP2, 
								    	    ArrayList<Point2D> MIRPoints)
		{
		  if ((MIRRP1 != null) && (MIRRP2 != null) && (MIRPoints != null))
		    {
			  // Fill segments with own's length and offset (from end to start) 
			  List<LineSegment> segments = new ArrayList<LineSegment>();
			  for (LineSegment lines = new LineSegment( MIRPoints, null, 0, 0); (lines != null); lines = lines.nextSegment)
				   segments.add( lines);

			  // Offsets are filled from the end back, giving each segment its cumulative length in
			  // thousandths of the total. For points (0,0),(30,0),(30,40) the lengths are 0,30,70
			  // and the offsets 0,428,1000. A zero next length divides by 1 instead.
			  for( int i=segments.size()-1; i>=0; i--)
			     {
				   LineSegment l = segments.get(i); 
				   if (i==segments.size()-1)
				     	   l.offset = 1000;
				     else
					       l.offset = (l.length * l.nextSegment.offset) / (l.nextSegment.length != 0 ? l.nextSegment.length : 1);
			     }

			  LineSegment firstSegment = segments.get(0);

			  if( null != firstSegment)
			    {
				  // ------------------ Begin Set Verb Phrases Parent-to-Child ---------------------------------------
				  String XML, vPTC_Offset;	int vrPrPtx = 0, vrPrOfs = 0, vrPrPty = 0;

				  vPTC_Offset = getXMLProperty( propsNode, MD.e_EMX_Relationship_Parent_To_Child_Offset);
				  XML = getXMLProperty( propsNode, MD.e_EMX_Relationship_Parent_To_Child_Point);

				  if( !vPTC_Offset.isEmpty())
				    {	
					  Scanner parseScanner = new Scanner(vPTC_Offset);    
					  vrPrOfs = parseScanner.nextInt();
					  parseScanner.close();
					}

				  if( !XML.isEmpty())
				    {	
					  Scanner parseScanner = new Scanner(XML);    
					  vrPrPtx = parseScanner.nextInt();
					  vrPrPty = parseScanner.nextInt();
					  parseScanner.close();
					}
				  			  
				  Point2D segPt;
				  // The projection keeps its current X/Y unless at least one verb phrase property
				  // is present. The parent-to-child phrase is placed on MIRRP2, and the
				  // child-to-parent phrase on MIRRP1 below.
				  if( (!vPTC_Offset.isEmpty()) || (!XML.isEmpty()))
				    {
					  // Both phrases are measured along the full parent-to-child point list, not
					  // along the role halves.
					  segPt = firstSegment.getVerbPhraseCoordinate( vrPrOfs, vrPrPtx, vrPrPty);
					  if( null != segPt)
						{ MIRRP2.setX( segPt.getX());
						  MIRRP2.setY( segPt.getY());
						}
					}
				  // ------------------ End Set Verb Phrases Parent-to-Child ---------------------------------------
	
				  
				  // ------------------ Begin Set Verb Phrases Child-to-Parent ---------------------------------------
				  int vrPCTP_Offset = 0, vrPCTP_Point_X = 0, vrPCTP_Point_Y = 0;
				  String vCTP_Offset = getXMLProperty( propsNode, MD.e_EMX_Relationship_Child_To_Parent_Offset);
				  String vCTP_Point  = getXMLProperty( propsNode, MD.e_EMX_Relationship_Child_To_Parent_Point);
				  
				  if( !vCTP_Offset.isEmpty())
					  {	// Offset of Verb Phrase along the line, in thousandths
						Scanner parseVROfScanner = new Scanner(vCTP_Offset);
						vrPCTP_Offset = parseVROfScanner.nextInt();
						parseVROfScanner.close();
					  }
				  
				  if( !vCTP_Point.isEmpty())
					  {	// X- and Y- shifts of Verb Phrase
						Scanner parseScanner = new Scanner(vCTP_Point);
						vrPCTP_Point_X = parseScanner.nextInt();
						vrPCTP_Point_Y = parseScanner.nextInt();
						parseScanner.close();
					  }
				  
				  if( (!vCTP_Offset.isEmpty()) || (!vCTP_Point.isEmpty()))
				    {
					  segPt = firstSegment.getVerbPhraseCoordinate( vrPCTP_Offset, vrPCTP_Point_X, vrPCTP_Point_Y);
					  if( null != segPt)
						{ MIRRP1.setX( segPt.getX());
						  MIRRP1.setY( segPt.getY());
						}
					}
			     }	
		    }
		}  // setVerbPhrasesCoordinates
	
	
	private void getPoint2D( MIRDOMElement propsNode, MIRPresentationElement startPrj, MIRPresentationElement endPrj, ArrayList<Point2D> pointsArr)
	{
		if (startPrj != null && endPrj != null)
		  {
			int prntPtx = 0, prntPty = 0, prntPtX, prntPtY;
			int chldPtx = 0, chldPty = 0, chldPtX, chldPtY;
			
			// Point on Parent Object -------------------------------------------------------------------------------
			String XML = getXMLProperty( propsNode, MD.e_EMX_Parent_Connector_Point);

			if( !XML.isEmpty())
			  {	
				Scanner parseScanner = new Scanner(XML);    
				prntPtx = parseScanner.nextInt();
				prntPty = parseScanner.nextInt();
				parseScanner.close();
			  }

			// Connector offsets are in thousandths of the half-size from the projection's X/Y. For
			// x=1000, width 200 and X 50 the result is 150. Bend points go through ScaleX/ScaleY,
			// but these points do not.
			prntPtX = (prntPtx * startPrj.getWidth()/2) /1000 + startPrj.getX();
			prntPtY = (prntPty * startPrj.getHeight()/2)/1000 + startPrj.getY();

			boolean bParentAuto = startPrj.getElementType() == 62    &&
					              ((MIRProjection)startPrj).getAutoSize();

			
			// Point on Child Object -------------------------------------------------------------------------------
			XML = getXMLProperty( propsNode, MD.e_EMX_Child_Connector_Point);

			if( !XML.isEmpty())
			  {	
				Scanner parseScanner = new Scanner(XML);    
				chldPtx = parseScanner.nextInt();
				chldPty = parseScanner.nextInt();
				parseScanner.close();
			  }

			chldPtX = (chldPtx * endPrj.getWidth()/2) 	/1000 + endPrj.getX();
			chldPtY = (chldPty * endPrj.getHeight()/2) 	/1000 + endPrj.getY();

			boolean bChildAuto = endPrj.getElementType() == 62	&&
					             ((MIRProjection)endPrj).getAutoSize();

			
			// Bend Points ------------------------------------------------------------------------------------------
			int beX_Pt=0, beY_Pt=0;
			ArrayList<Point2D> points = new ArrayList<Point2D>(); // Temporary bend points array


			MIRDOMElement BndPtsArr = propsNode.getFirstElement( MD.e_EMX_Bend_Points_Array);

			// An array flagged with NullValue "Y" is treated as absent, which falls back to the
			// midpoint.
			if ((BndPtsArr != null) && !getATT( BndPtsArr, MD.a_NullValue).equals("Y"))
			{
				int BNDPtsCnt = BndPtsArr.getElementCount( MD.e_EMX_Bend_Points);

				for( int i=0; i<BNDPtsCnt; i++)
				{
					XML = BndPtsArr.getElement( MD.e_EMX_Bend_Points, i).getValue();

					if( !XML.isEmpty())
					  {
						// A value holding fewer than two integers makes Scanner throw, which
						// aborts this relationship's geometry.
						Scanner parseScanner = new Scanner(XML);    
						beX_Pt = parseScanner.nextInt();
						beY_Pt = parseScanner.nextInt();
						parseScanner.close();
					  }

					beX_Pt = ScaleX( beX_Pt);
					beY_Pt = ScaleY( beY_Pt);

					
					/* Correct start and end Bend Points to fit on Source and Destination Classes */

					if (i == 0)
					{
						// A value of ±1000 puts the connector on an edge. An auto-sized projection
						// pulls the bend point into line with the connector. Otherwise the
						// connector slides to the bend point, so the end segment stays
						// axis-aligned. When both axes are ±1000, bNear picks which coordinate is
						// aligned.
						boolean bPrntPtVrt = Math.abs( prntPtx) == 1000;
						boolean bPrntPtHrz = Math.abs( prntPty) == 1000; 
						boolean bNear      = Math.abs( beY_Pt - prntPtY) < Math.abs(beX_Pt - prntPtX);

						if (bPrntPtVrt)
							{
							if( bParentAuto )
							   { if (!bPrntPtHrz || bNear)
									   beY_Pt = prntPtY;	// Fix Bend Pont Y_  			
								}
							 else
									prntPtY = beY_Pt;	// Fix Parent Connection Point Y
							}
						
						if (bPrntPtHrz)
							{
							if( bParentAuto )
							   { if (!bPrntPtVrt || !bNear)
									  beX_Pt = prntPtX;	    		// Fix Bend Pont X_
								}
							else 
									prntPtX = beX_Pt;				// Fix Parent Connection Point X
							}
					 }

					if (i == BNDPtsCnt-1)
					{
						// Same alignment rule as for the parent, applied to the last bend point
						// and the child connector.
						boolean bChldPtVrt = Math.abs( chldPtx) == 1000;
						boolean bChldPtHrz = Math.abs( chldPty) == 1000; 
						boolean bNear      = Math.abs( beY_Pt - chldPtY) < Math.abs( beX_Pt - chldPtX);

						if (bChldPtVrt)
							{
								if( bChildAuto )
								  { if (!bChldPtHrz || bNear)
										beY_Pt = chldPtY;				// Fix Bend Pont Y_
							       }
							    else
										chldPtY = beY_Pt;				// Fix Child Connection Point Y
							}
						
						if (bChldPtHrz)
							{
								if( bChildAuto)
								  { if (!bChldPtVrt || !bNear) 
										beX_Pt = chldPtX;    			// Fix Bend Pont X_			
							      }
							    else
										chldPtX = beX_Pt;		   		// Fix Child Connection Point X	
							 }		
					 }
					
					points.add( new Point2D( beX_Pt, beY_Pt));
				}

				// A single bend point is doubled for the same reason as the midpoint below: both
				// halves of the line then share it.
				if( 1 == BNDPtsCnt)
					points.add( new Point2D( beX_Pt, beY_Pt));
			}
			else	// No Bend Points specified; Bend Points Array is NULL
			{
				// For parent (100,50) and child (300,250) the midpoint is (200,150).
				beX_Pt = (prntPtX + chldPtX)/2;		// Get Bend Point X_ as middle of Parent and Child X_s
				beY_Pt = (prntPtY + chldPtY)/2;		// Get Bend Point Y_ as middle of Parent and Child Y_s
				
				points.add( new Point2D( beX_Pt, beY_Pt));
				// The duplicate keeps the point count even, so the split in prepareBendPoints
				// gives each role line its own copy of the midpoint.
				points.add( new Point2D( beX_Pt, beY_Pt));	/* Duplicate Bend Point */
			}

			pointsArr.add( new Point2D( prntPtX, prntPtY));	// The First Bend Point
			
			for( int i = 0; i < points.size(); i++)
				pointsArr.add( points.get(i));

			points.clear();

			pointsArr.add( new Point2D( chldPtX, chldPtY));	// The Last Bend Point
	   }
	}  // getPoint2D

	////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Import functions
	// Import relationship graphical info (line points, font and color)
	private void importRelationshipGraphicalInfo(MIRClassDiagram diagram, MIRDOMElement propsNode,
	                                             MIRModelObject MIRobject, int displayOptions)
	    throws MIRException
	{
	  String id;
	  MIRAssociationRole				MIRAR1, MIRAR2;
	  MIRRelationshipProjection			MIRRP1, MIRRP2;
	  MIRGeneralization MIRGen;
	  MIRGeneralizationRole MIRGenRole;

	  id = getId( propsNode.getParent()) + getNativeIdSuffix( diagram);

	  // A supertype-side generalization role gets an unregistered projection with no id. All other
	  // cases get one keyed by the parent node id plus the diagram suffix.
	  if( (MIRobject.getElementType() == 155) &&
		  (((MIRGeneralizationRole)MIRobject).getSupertypeOfGeneralization() != null))
		         MIRRP1 = new MIRRelationshipProjection();
	  else
			 MIRRP1 = (MIRRelationshipProjection)createObject( (short) 63, id);

	  diagram.addPresentationElement( MIRRP1);
	  MIRobject.addPresentationPresentationElement( MIRRP1);

	  // Stored so that other roles can reuse this node's font and color, as the generalization
	  // branch below does.
	  getObjectUserData( MIRRP1).propsNode = propsNode;

	  MIRRP1.setDisplayOptions( displayOptions);

	  if (MIRobject.getElementType() == 17)
	    {
		  MIRAssociation MIRAss = (MIRAssociation)MIRobject;

		  connectToDiagram( MIRAss, diagram);
		  importFontAndColor( MIRRP1, diagram, propsNode);

		  // Create Presentation Objects
		  MIRAR1 = MIRBridgeLib.findSourceRole( MIRAss);
		  MIRAR2 = MIRBridgeLib.findReverseRole( MIRAR1);

		  // The two role projections must be attached before prepareBendPoints. That method finds
		  // them through getPresentationElement, and casts and uses them without a null check.
		  MIRRP2 = new MIRRelationshipProjection();
		  diagram.addPresentationElement( MIRRP2);
		  MIRAR1.addPresentationPresentationElement( MIRRP2);
		  guiObjects.add( MIRRP2);

		  MIRRP2 = new MIRRelationshipProjection();
		  diagram.addPresentationElement( MIRRP2);
		  MIRAR2.addPresentationPresentationElement( MIRRP2);
		  guiObjects.add( MIRRP2);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
	  else if (MIRobject.getElementType() == 27)
		{
		  MIRSQLViewAssociation MIRassoc = (MIRSQLViewAssociation)MIRobject;

		  importFontAndColor( MIRRP1, diagram, propsNode);

		  connectToDiagram( MIRassoc, diagram);

		  guiObjects.add( MIRRP1);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
  	  else if (MIRobject.getElementType() == 155)
	    {
		  MIRGenRole = (MIRGeneralizationRole)MIRobject;
		  MIRGen = MIRGenRole.getSupertypeOfGeneralization();
		  
		  if( null != MIRGen)
		     { MIRProjection MIRRP = (MIRProjection) MIRBridgeLib.getPresentationElement( MIRGen, diagram); 
			   
		       if( null != MIRRP)
		    	   importFontAndColor( MIRRP1, diagram, getObjectUserData( MIRRP).propsNode);
			 }
		  else
			  importFontAndColor( MIRRP1, diagram, propsNode);

		  guiObjects.add( MIRRP1);

		  prepareBendPoints( MIRRP1, propsNode, diagram);
		}
	}  // importRelationshipGraphicalInfo

	// Return the option set on the properties node
	// If not, search theme settings
	private String getGraphicalOption( MIRDOMElement propsNode, ERWINTheme theme,
			                           String property1, String property2)
	{
		String optValue;
		
		optValue = getXMLProperty( propsNode, property1);
		
		if( !optValue.isEmpty())
			return optValue;
		else
		    optValue = getXMLProperty( propsNode, property2);
		
		if( !optValue.isEmpty())
			return optValue;
		else
		  if (theme != null && theme.themeNode != null)
			{
				MIRDOMElement themeValues = theme.themeNode.getFirstElement(MD.e_EMX_ThemeProps);
				
				if( null != themeValues)
				  {
					optValue = getXMLProperty( themeValues, property1);
					
					if( optValue.isEmpty())
						optValue = getXMLProperty( themeValues, property2);
					
					if( !optValue.isEmpty())
						return optValue;
				  }
			}
	    
		return "";
	}  // getGraphicalOption
}
