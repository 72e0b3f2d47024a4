/*
 * Builds a tree of table nodes from a metadata model and writes it into named columns of Excel
 * sheets through Apache POI. The TableDirectoryStructure root collects store models and mapping
 * models, and every node's constructor creates its own child nodes, so the whole tree exists
 * before anything is written. TableObject.process then walks the tree depth first for all sheets
 * at once: children write their rows and advance each sheet's row counter, and afterwards the
 * parent fills and vertically merges its cells over the rows its subtree used. Each
 * GeneralSheetExport instance holds one sheet's current row and helpers that find columns by
 * workbook defined names, write, merge and truncate cells. Some state is static and shared by the
 * whole export: the UDP column counters of TableModel and TableMappingModel and the list of sheets
 * that received data.
 */
package MITI.bridges.MicrosoftExcel.Export.Sheets;

import MITI.MIRException;
import MITI.bridges.MicrosoftExcel.common.Common;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.datatypelib.ExportDataTypeInfo;
import MITI.bridges.datatypelib.MIRDataStoreVersion;
import MITI.bridges.datatypelib.MIRDataTypeConverter;
import MITI.bridges.datatypelib.MIRDataTypeLib;
import MITI.messages.MIRMicrosoftExcel.MBE_EXCL;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRConnection;
import MITI.sdk.MIRConnectionPackage;
import MITI.sdk.MIRContent;
import MITI.sdk.MIRDataPackage;
import MITI.sdk.MIRDatabaseSchema;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDesignPackage;
import MITI.sdk.MIRDiModel;
import MITI.sdk.MIRDirectoryStructureModel;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRFlatTextFile;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRNamespaceElement;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPackage;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRQueryColumn;
import MITI.sdk.MIRQuerySortItem;
import MITI.sdk.MIRRelationship;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreConnection;
import MITI.sdk.MIRStoreContent;
import MITI.sdk.MIRStoreModel;
import MITI.sdk.MIRStructuralFeature;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import MITI.sdk.mix.MIRMixManager;
import MITI.sdk.util.ObjectCollector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.AreaReference;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;

/**
 * Abstract base class with common code for excel-sheet-exports.
 */
public abstract class GeneralSheetExport
{
   /*****************************************************************************
    * The Table* classes represent a tree of MIR objects. Usually each table-object
    * represents a mir-object that has other objects "inside".
    *
    * The tree is created while iterating the MIR data model. All created tables are printed
    * to the excel sheets in one run through the tree: first the childes are processed,
    * afterwards the table-object itself is processed on every sheet with the range of
    * rows its childes have used.
    */
  public abstract static class TableObject
   {
      /**
       * Parent node in the tree; null at the root, which is where getParentTable stops climbing.
       */
      protected final TableObject owner;
      
      /** Mir-object represented by table-object. TableObject may not only represent mir-objec but 
       * a complex value structure derived from a mir-object.*/
      protected final MIRObject mirObject;
      
      /**
       * Childes representing mir-objects / structured value beloning to mir-object represented by table-object. 
       */
      protected ArrayList<TableObject> childes = new ArrayList<TableObject>();

      private TableObject(TableObject ownr, MIRObject mirObjectRepresented){
         owner = ownr;
         mirObject = mirObjectRepresented;
      }
 
      protected void addChild(TableObject table) { 
         childes.add(table);
      }            
 
      /**
       * Handles this subtree once for all sheets together. Each sheet's row counter is read before
       * the children run, the children advance the counters as they write rows, and this node then
       * writes into the span they used. Example: a sheet at row 10 whose counter the children
       * leave at 13 gives this node rows 10 to 12; if the children write nothing on that sheet the
       * span is the single row 10.
       */
      public void process(ArrayList<GeneralSheetExport> excelSheets) throws MIRException{
    	  // get beginning row numbers
          int[] fromRowNum = new int[excelSheets.size()];
          for (int i = 0; i < excelSheets.size(); i++) {
        	  fromRowNum[i] = excelSheets.get(i).getRowNumber();
          }       
    	  
    	  //go deeper in tree   
          for(int i = 0; i < childes.size(); i++) {
    		  childes.get(i).process(excelSheets);
          }         
          
          //get ending row numbers
          int[] endRowNum = new int[excelSheets.size()];
          for (int i = 0; i < excelSheets.size(); i ++){
        	  // The counter points at the next free row, so the last used row is one less.
        	  int ERowNum   = excelSheets.get(i).getRowNumber() - 1;
        	  int FRowNum   = fromRowNum[i];
              // When no row was advanced ERowNum is FRowNum - 1; taking FRowNum instead keeps the
              // span at least one row long and keeps merge ranges from being inverted.
              if (FRowNum <= ERowNum) {
            	  endRowNum[i] = ERowNum ;
              } else{
            	  endRowNum[i] = FRowNum;  
              }     
          }   
          
          //print format each object on each excelSheet
          for(int i = 0; i < excelSheets.size(); i++)
        	  processOnSheet(excelSheets.get(i), fromRowNum[i], endRowNum[i]);        	  
    	
      }


      /**
       * Get parent table-object whose mir-object has the element-type given by parameter objectType.
       * Search begins by this table-object going up the tree to the root, till there are no more parent table-objects
       * or a table-object was found looking for.    
       */
      protected TableObject getParentTable(short objectType)
      {
        // This node is checked first, so a node whose own object has the requested type code
        // returns itself; nodes with a null object never match.
        if(mirObject != null && mirObject.getElementType() == objectType) 
            return this;
        // Climbs one level at a time up to the root and gives null when nothing matches. Callers
        // cast the result directly, so they rely on such a node existing above them.
        if(owner != null)
            return owner.getParentTable(objectType);
        else 
            return null;
      }

      /** Print the values of this table-object that are appropriate for the given excel-sheet
       * into the rows fromRowNumber..endRowNumber.
       * @throws MIRException 
       */
      protected abstract void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException;
      
   }
  
   /**
    * Root of the table-object tree, created from the MIRDirectoryStructure object.
    * Creates table-models for all store-models and table-mapping-models for all mapping models found.
    */
   public static class TableDirectoryStructure extends TableObject
   {
      /**
       * Counts loaded store models of store type 1 and of store type 4, which are left out of the
       * tree; the counts only decide which error is logged when no store model remains.
       */
      private int numberOlap = 0;
      private int numberReport = 0;

      /**
       * Start processing mir-object MIRDirectoryStructure.
       * @throws MIRException 
       */
      public TableDirectoryStructure(MIRDirectoryStructureModel del, MIRMixManager mgr) throws MIRException
      {      
            // The root has neither an owner nor a model object.
            super(null, null);
            // Resets the static UDP column counters of both node classes, so every export numbers
            // its UDP columns from 1; the TableModel and TableMappingModel constructors below
            // advance them.
            TableModel.iPackage = 1;
            TableModel.iClassifier = 1;
            TableModel.iFeature = 1;
            TableModel.iRelationship = 1;
            TableModel.iDomain = 1;
            TableModel.iConstraint = 1;
            TableModel.iEnumeration = 1;
            TableMappingModel.iMapping = 1;
            TableMappingModel.iFeatureMap = 1;
            
            // Models are ordered and told apart by name only, so contains and add treat two models
            // with equal names as one entry and only the first one collected is kept.
            Comparator<MIRModel> storeModelComp = new Comparator<MIRModel>(){
               @Override
               public int compare(MIRModel s1, MIRModel s2){              
                  return s1.getName().compareTo(s2.getName());
               }
            };
            SortedSet<MIRModel> storeModels = new TreeSet<MIRModel>(storeModelComp);

            // Collects every object of type code 295 below the directory node; each is handled as
            // a MIRContent whose model is resolved or loaded in addStoreModelToContainer.
            ObjectCollector oc = new ObjectCollector(new short[] { 295 });
            del.depthTraversal(oc);
            for (MIRContent cont : (Set<MIRContent>) (Set) oc.getObjects())
            {
            	addStoreModelToContainer(cont, storeModels, mgr);
            }

            // Without any usable store model nothing is built and the tree stays empty. The error
            // logged depends on which models were skipped, with store type 1 checked before store
            // type 4.
            if (storeModels.size() == 0)
            {
               if(numberOlap > 0){
                   MBE_EXCL.ERR_NO_MODELS_OLAP.log();
               } else if(numberReport > 0){
            	   MBE_EXCL.ERR_NO_MODELS_RPRT.log();
               } else {            	   
                   MBE_EXCL.ERR_NO_MODELS.log();
               }
               return ;
            }
            // One TableModel per store model in name order; each constructor builds that model's
            // whole subtree right away.
            for (MIRModel sto : storeModels) 
            {
             	addChild(new TableModel(this, (MIRStoreModel) sto)); 
      		}
            // The set is emptied here because it is refilled with mapping models and iterated a
            // second time below.
            storeModels.clear(); //clear set and reuse it for di-models

            // Contents of type code 343 are searched first; only when none exist does the search
            // fall back to type code 278.
            ObjectCollector oc2 = new ObjectCollector(new short[] { 343 });
            del.depthTraversal(oc2); 
            if(oc2.getObjects().size() == 0){
                oc2 = new ObjectCollector(new short[] { 278 });
                del.depthTraversal(oc2);
            }
            for (MIRContent cont : (Set<MIRContent>) (Set) oc2.getObjects())
            {
                // Same resolve-or-load step as for store models; a content whose model cannot be
                // loaded is skipped.
                MIRDiModel di = (MIRDiModel)cont.getModel();
                if(di == null)
                	di = (MIRDiModel) mgr.loadModel(cont);
                if(di == null)
                	continue;
                
                // A mapping model with no objects of type code 243 is deleted from the model data
                // with delete(), not only left out of the tree.
                ObjectCollector oc3 = new ObjectCollector(new short[] { 243 });
                di.depthTraversal(oc3);
                if(oc3.getObjects().size()== 0){                  
                	di.delete();  //nothing to map -> delete the mapping model
                	continue;
                }              	
                // Reusing the name-ordered set means mapping models are also sorted by name and
                // collapse when names are equal.
                storeModels.add(di);
            }
            
            // Mapping-model nodes are added after all store-model nodes, so they are processed
            // after them.
            for (MIRModel sto : storeModels) 
            {
             	addChild(new TableMappingModel(this, (MIRDiModel) sto)); 
            }
      } 
          
      /**
       * The root writes nothing itself; all rows come from its descendants.
       */
      @Override
      protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){
    	  
      }
       
      /**
       * Resolves the content's model, loading it through the mix manager when it is not in memory.
       * It adds the model to the set unless it cannot be loaded, is already present by name, or
       * has store type 1 or 4, which are only counted.
       */
      private void addStoreModelToContainer(
    		  MIRContent cont, 
    		  SortedSet<MIRModel> storeModels, 
    		  MIRMixManager mgr
    		  ) throws MIRException 
      {
         MIRStoreModel stoMod = (MIRStoreModel)cont.getModel();
         if(stoMod == null)
        	 stoMod = (MIRStoreModel) mgr.loadModel(cont);
         if(stoMod == null) 
        	 return;
         if( storeModels.contains(stoMod) ) 
        	 return; //already in list
         if (stoMod.getStoreType() == 1)
         {             
            numberOlap = numberOlap + 1;
            return;
         }
         if (stoMod.getStoreType() == 4)
         {             
            numberReport = numberReport + 1;
            return;
         }

         storeModels.add(stoMod);   
      }
   }
   
   /**
    * Class representing the mir 'mapping model' object in page Mappings. 
    */
   protected static class TableMappingModel extends TableObject
   {
      /**
       * Static column counters for mapping-model and feature-map UDPs, reset by the root; all
       * mapping models of one export share them, so each 15-column budget covers all of them
       * together.
       */
      private static int iMapping = 1;
      private static int iFeatureMap = 1;
      
      //create corresponding childes for mapping-model
     protected TableMappingModel(TableObject own, MIRDiModel model) throws MIRException{
         super(own, model);
         
         //add UDP childes for mapping-model
         Comparator<MIRPropertyElementTypeScope> compEPT = 
            new Comparator<MIRPropertyElementTypeScope>(){
               // Scopes are ordered by their scope code; two scopes with the same code compare
               // equal and the TreeSet keeps only the first.
               public int compare(MIRPropertyElementTypeScope ept1, MIRPropertyElementTypeScope ept2){
            	   return ept1.getScope() - ept2.getScope();
               }
            };  
          SortedSet<MIRPropertyElementTypeScope> setEPT = new TreeSet<MIRPropertyElementTypeScope>(compEPT);    
          Iterator<MIRPropertyElementTypeScope> itEPT = ((MIRDiModel)mirObject).getPropertyElementTypeScopeIterator();
          while( itEPT.hasNext() ) {        
              setEPT.add(itEPT.next());
		  }
          
          //create UDPs for mapping model and feature maps
          for ( MIRPropertyElementTypeScope ept : setEPT ) {
       	     // Property types come in position order, which fixes the numbering of the UDP
       	     // columns.
       	     List<MIRPropertyType> pts = (List<MIRPropertyType>) (List) ept.getPropertyTypeByPosition();
       	     for ( MIRPropertyType pt : pts ) {   				
   				// Only properties whose usage is USER become UDP columns.
   				if (!pt.getUsage().equals("USER"))
   					continue;  
   				switch ((int)ept.getScope()) {
   				case 258: { //mapping model
   					// Each accepted property gets the next column number from 1 to 15. Once the
   					// counter has passed 15, later properties of that scope get no TableUDP, so
   					// searchTableUDP returns null for them and their values are never printed.
   					if( 15>=iMapping )   				  
   						addChild(new TableUDP(this, pt, iMapping++));
   				break;
   				}
   			 	case 78: { //feature map
   			 		if( 15>=iFeatureMap )   				  
      				  addChild(new TableUDP(this, pt, iFeatureMap++));
   			 		break;
   			 	}
   			 	}   
   			 } 
   		 }  		 

          //1. arrange in order feature maps
          Comparator<MIRFeatureMap> compFeatureMap =  
            new Comparator<MIRFeatureMap>(){
               @Override
               public int compare(MIRFeatureMap fm1, MIRFeatureMap fm2){
            	   // Feature maps are ordered by the path of their destination feature, built as
            	   // table\schema\model\column by getPathOfObjectsNames. Equal paths never yield
            	   // 0, so maps that share a destination are all kept.
            	   MIRFeature target1 = fm1.getDestinationFeature();
            	   MIRFeature target2 = fm2.getDestinationFeature();
            	   if (target1 == null || target2 == null)
            		   return -1;
            	   String s1 = getPathOfObjectsNames(target1);
            	   String s2 = getPathOfObjectsNames(target2);
            	   if(s1.compareTo(s2) == 0) 
            		   return -1;
            	   else 
            		   return s1.compareTo(s2);
               }
            };  
            SortedSet<MIRFeatureMap> orderedFeatureMaps = new TreeSet<MIRFeatureMap>(compFeatureMap);    
            // Collects objects of type code 78, the scope the switch above comments as feature
            // map, below this mapping model.
            ObjectCollector collector = new ObjectCollector(new short[] { 78 });
            model.depthTraversal(collector); 
            for(MIRFeatureMap featureMap : (Set<MIRFeatureMap>) (Set) collector.getObjects() ) {
            	// A map gets a row only when it has a destination whose classifier has type code
            	// 243 and at least one source feature.
            	if(featureMap.getDestinationFeature() == null)
           	       continue;
            	if(featureMap.getDestinationFeature().getClassifier().getElementType() == 243
            		&& featureMap.getSourceFeatureCount() > 0) 
            		orderedFeatureMaps.add(featureMap);
            }           
            // The processing warning is logged only when the model has at least one feature map
            // that will be printed.
            if(orderedFeatureMaps.size()> 0)
               MBE_EXCL.WRN_PROCESSING_MAPPING_MODEL.log(MIRBridgeLib.getPhysicalName(model));    
            
          //2. create childes corresponding ordered feature maps
            for(MIRFeatureMap featureMap : orderedFeatureMaps )             
               addChild(new TableFeatureMap(this, featureMap));  
          
            //3. arrange in order mapping conditions
         Comparator<MIRElement> compMappingCondition =  
            new Comparator<MIRElement>(){
               @Override
               public int compare(MIRElement pt1, MIRElement pt2){
            	   String name1 = pt1.getName();
            	   String name2 = pt2.getName();
            	   if(name1.compareTo(name2) == 0)
            		   return -1;
            	   else 
            		   return name1.compareTo(name2);
               }
            };          
            SortedSet<MIRElement> oMappingConditions = new TreeSet<MIRElement>(compMappingCondition);
            oMappingConditions.clear();
         }
         
         /**
          * Print the mapping-model values and its UDP values.
          */
        @Override
         protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
        	// On the Mappings sheet the model's name, its description and the fixed type
        	// Specifications are spread over all rows of its feature maps. On the Filters, Lookups
        	// and Joins sheets only the name is written, and other sheets are ignored.
        	if (excelSheet.getSheetName().equals("Mappings_Sheet")) {
        	
        	MappingsSheetExport excelSheetMappings = (MappingsSheetExport) excelSheet;
        	MIRDiModel model = (MIRDiModel)mirObject;
 			if (!excelSheetMappings.isExportableObject(model))
 				return; //get out this method 

        	//1. print mapping data 
        	excelSheetMappings.formatCell(fromRowNumber, endRowNumber, "Map_Name"         , 
    			 						  model.getName()                                                  );
        	excelSheetMappings.formatCell(fromRowNumber, endRowNumber, "Map_Desc"         , 
        		 						  model.getDescription()                                 );
        					
        	excelSheetMappings.formatCell(fromRowNumber, endRowNumber, "Map_Type"         , 
        			 					 "Specifications"                                      );
         	
         	//2. print mapping UDP (all user defined properties)
			Iterator<MIRPropertyValue> itPV = model.getPropertyValueIterator();			
			while(itPV.hasNext()){
				MIRPropertyValue  pv     = itPV.next();
				MIRPropertyType   pt     = pv.getPropertyType();
 				// getParentTable starts at this node, so the UDP lookup is expected to land on
 				// this mapping model's own UDP children; values whose property type has no
 				// TableUDP are dropped.
 				TableObject       tabObj = ((TableMappingModel)this.getParentTable((short) 258)).searchTableUDP(pt);
 				if(tabObj != null){
  					TableUDP tabUDP = (TableUDP)tabObj;
  					tabUDP.printUPD(excelSheetMappings, fromRowNumber, "Map_UDP_" , pv.getValue());
 				}
 			}
 			// UDP values go only into the first row of the span, so for a multi-row span each of
 			// the 15 UDP columns is merged down to endRowNumber; a column the sheet lacks yields
 			// -1 and mergeCells then does nothing.
 			if (fromRowNumber != endRowNumber) {
 	 			for (int i = 1; i <= 15; i++) {
 	 				int col = excelSheetMappings.getColumnNumber("Map_UDP_" + i);
 	 				excelSheetMappings.mergeCells(fromRowNumber, endRowNumber, col, col);           				
 	 			}
 			}
        	} else if (excelSheet.getSheetName().equals("Filters_Sheet")
        			|| excelSheet.getSheetName().equals("Lookups_Sheet")
        			|| excelSheet.getSheetName().equals("Joins_Sheet")) {
        		MIRDiModel model = (MIRDiModel)mirObject;
        		if (!excelSheet.isExportableObject(model))
        			return;
        		excelSheet.formatCell(fromRowNumber, endRowNumber, "Map_Name", model.getName());
        	}

 		}// process
         
         /**
          * Search for table UDP corresponding to the given property type. Search is done within
          * all childs of this table-object.
		  * 
		  * Value null delivered if UDP property type can not be found.
		  */
		 protected TableObject searchTableUDP(MIRPropertyType pt){	
			// Compares each direct child's model object by identity with the property type; only
			// TableUDP children hold property types, so a match is the TableUDP registered for
			// that property.
			for (int i=0; i<this.childes.size(); i++) {
				TableObject table = this.childes.get(i);
				if (table.mirObject == pt) {
					return table;
				}
			} 
			return null;
		 }
   } 
     
   /**
    * page Mapping -> feature-map elements
    */
   protected static class TableFeatureMap extends TableObject
   {  
     protected TableFeatureMap(TableObject own, MIRFeatureMap fm) throws MIRException             
     {
         super(own, fm);   
     }
 
   	 /**
   	  * Writes one mapping specification. Each source column gets its own row through printData,
   	  * and the target, expression, description, sort, position and UDP cells are then merged over
   	  * the rows the sources used.
   	  */
   	 protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
   		if (!excelSheet.getSheetName().equals("Mappings_Sheet")) 
   			return;

	        MappingsSheetExport excelSheetMappings = (MappingsSheetExport) excelSheet;
    	 	MIRFeatureMap mirFeatureMap = (MIRFeatureMap)mirObject;
    	 
    	 	if (!excelSheetMappings.isExportableObject(mirFeatureMap))
    	 		return;

   		 	//source         
            excelSheetMappings.printData(mirFeatureMap, fromRowNumber, "Src_Column", "Src_Table", 
      		                         "Src_Schema", "Src_Model", null, true);     
            // printData leaves the counter after the last source row. If it wrote no row, one row
            // is forced so the target still gets a line. Example: starting at row 10 with three
            // source features the counter ends at 13 and the target cells span rows 10 to 12.
            int endOfSource = excelSheetMappings.getRowNumber();
            if (endOfSource <= fromRowNumber) {
                excelSheetMappings.nextRow();
                endOfSource = fromRowNumber + 1;
            }
      		 
      		//target
   		 	MIRFeature target = mirFeatureMap.getDestinationFeature();
   		 	// true makes the table, schema and model columns come from the target feature's own
   		 	// classifier.
   		 	excelSheetMappings.printColumnName(target, fromRowNumber, endOfSource - 1, "Tgt_Column", "Tgt_Table", "Tgt_Schema", "Tgt_Model", true);         	
   		    
   		 	excelSheetMappings.formatCell(fromRowNumber, endOfSource - 1,  
   				                  "Map_Spec_Expr"     , 
   				                  mirFeatureMap.getOperation()                   );
        
   		 	excelSheetMappings.formatCell(fromRowNumber, endOfSource - 1, 
   				                  "Map_Spec_Desc"      , 
   				                  mirFeatureMap.getDescription()                    );
   		 	String sort = "";
			 // A target of type code 242, handled as a MIRQueryColumn, takes Asc or Desc from its
			 // first sort item, followed by that item's position when it is positive, for example
			 // Desc (2); any other target leaves Tgt_Sort empty.
			 if(target.getElementType() == 242){
	        	MIRQueryColumn c = (MIRQueryColumn)target;
				MIRQuerySortItem sil = c.getQuerySortItemCount() == 0 ? 
						               null : (MIRQuerySortItem)c.getQuerySortItems().first(); 	
			    if(sil != null) {
			    	sort = sil.getAscending() ? "Asc" : "Desc";
			    	int pos = sil.getPosition();
			    	if(pos > 0) 
			    		sort = sort + " (" + pos + ")";
			    }
      		}
   		 	
   		 	excelSheetMappings.formatCell(fromRowNumber, endOfSource - 1,
   				                  "Tgt_Sort"            , 
   				                  sort                                  );     	
			// An empty value writes nothing but still merges the Tgt_Position column over the
			// span.
			excelSheetMappings.formatCell(fromRowNumber, endOfSource - 1,  
					                  "Tgt_Position"        ,
					                  ""                                   ); 			
          
   		//print mapping UDP (all user defined properties)
			Iterator<MIRPropertyValue> itPV = mirFeatureMap.getPropertyValueIterator();
			while(itPV.hasNext()){
				MIRPropertyValue  pv     = itPV.next();
				MIRPropertyType   pt     = pv.getPropertyType();
 				// Feature-map UDPs are looked up among the owning mapping model's children, where
 				// the properties of scope 78 were registered in its constructor.
 				TableObject       tabObj = ((TableMappingModel)this.getParentTable((short) 258)).searchTableUDP(pt);
 				if(tabObj != null){
  					TableUDP tabUDP = (TableUDP)tabObj;
  					tabUDP.printUPD(excelSheetMappings, fromRowNumber, "Map_Spec_UDP_" , pv.getValue());
 				}
 			}
 			// Same merge of the 15 specification UDP columns, over the rows ending at endOfSource
 			// - 1.
 			if (fromRowNumber != endOfSource - 1) {
 	 			for (int i = 1; i <= 15; i++) {
 	 				int col = excelSheetMappings.getColumnNumber("Map_Spec_UDP_" + i);
 	 				excelSheetMappings.mergeCells(fromRowNumber, endOfSource - 1, col, col);           				
 	 			}
 			}

        }       
   }

   /**
    * Class representing the mir 'model' object.
    * Values delivered by this:
    * - "Model_Name"      : physical name of the model.
    * - "Model_Type"      : system type of the model. For file models this corresponds to: 
    *                       1) FILE delimited: the model contains delimited text files, 
    *                       2) FILE positional: otherwise.
    *  
    * Childs: UDPs, package links, design-packages, 
    * 		  data-packages, constraints, enumerations, domains
    */
   public static class TableModel extends TableObject
   {
	  /**
	   * Turns MIR types into export data types for the data store version picked in the
	   * constructor; TableDataType reaches it through its TableModel ancestor and TableDomain
	   * through its direct owner.
	   */
	  private MIRDataTypeConverter mirDataTypeConverter;  
	  /**
	   * These counters are static, so the column budgets are shared by every TableModel of one
	   * export. The root of the export resets them. Once a budget is used up, later UDPs
	   * of that kind get no TableUDP and their values are not printed.
	   */
	  private static int iPackage    = 1;
	  private static int iClassifier = 1;
	  private static int iFeature    = 1;
	  private static int iRelationship = 1;
	  private static int iDomain = 1;
	  private static int iConstraint = 1;
	  private static int iEnumeration = 1;
	  
	  /**
	   * Are classifiers belonging to schemas in this model. 
	   */
	  private boolean areClassifiersBelongToSchemas;

     //create objects for Model
     public TableModel(TableObject own, MIRStoreModel model) throws MIRException
     {
        super(own,  model); 
        // Resetting here when there is no owner lets a TableModel act as the root of its own
        // export; under TableDirectoryStructure the root has already reset the counters.
        if (own == null) // the root of a single-model export
           iPackage = iClassifier = iFeature = iRelationship = iDomain = iConstraint = iEnumeration = 1;
         
        MBE_EXCL.WRN_PROCESSING_MODEL.log(MIRBridgeLib.getPhysicalName(model));  
        
        // The model's data store is mapped to the closest version supported for export. When none
        // is found, ODBC with version 999 is used, which the inline comment calls the highest
        // version.
        MIRDataStoreVersion dataStore = MIRDataTypeLib.getDataStore(model);
       	MIRDataStoreVersion targetDs = MIRDataTypeConverter.findClosestExportVersion(dataStore, "");
        if(targetDs == null){
           targetDs = new MIRDataStoreVersion("ODBC", 999, 0, 0); //fall back to the highest version number
        }
        this.mirDataTypeConverter = new MIRDataTypeConverter(targetDs, targetDs);
        
        //check whether model classifiers belong to schemas
        areClassifiersBelongToSchemas = Common.areClassifiersBelongToSchemas(model);
        
      //create objects for Models UDP (all user defined properties)
        //1. arrange in order element type scopes
        Comparator<MIRPropertyElementTypeScope> compEPT = 
          new Comparator<MIRPropertyElementTypeScope>(){
             // Orders the model's scopes by scope code, with equal codes collapsing into one
             // entry.
             public int compare(MIRPropertyElementTypeScope ept1, MIRPropertyElementTypeScope ept2){
          	   return ept1.getScope() - ept2.getScope();
             }
          };  
        SortedSet<MIRPropertyElementTypeScope> setEPT = new TreeSet<MIRPropertyElementTypeScope>(compEPT);    
        //create complete set of all available element-type-scopes
        Iterator<MIRPropertyElementTypeScope> itEPT = ((MIRStoreModel)mirObject).getPropertyElementTypeScopeIterator();
        while( itEPT.hasNext() ) {        
            setEPT.add(itEPT.next());
            }
        
        //2. create corresponding UDPs        
        for ( MIRPropertyElementTypeScope ept : setEPT ) {
     	     List<MIRPropertyType> pts = (List<MIRPropertyType>) (List) ept.getPropertyTypeByPosition();
     	     for ( MIRPropertyType pt : pts ) {   				
 				if (!pt.getUsage().equals("USER"))
 					continue; 				
 				// Scope codes are grouped as the inline comments name them, and each group has its
 				// own static counter and limit: packages, enumerations, relationships and
 				// classifiers allow 15 columns, constraints 20, domains and features 50.
 				switch ((int)ept.getScope()) {
 			 	case 2: 
 			 	case 9: 
 			 	case 72: 
 			 	case 141: 
 			 	case 144: { //packages
 			 		// Example: when iPackage has reached 16, the next package UDP is skipped, and
 			 		// its values never reach the Packages sheet because searchTableUDP finds no
 			 		// node for it.
 			 		if( 15>=iPackage )   				  
 			 			addChild(new TableUDP(this, pt, iPackage++));
 			 		break;
 			 	}     			 
 			 	case 5: { //domains
 			 		if( 50>=iDomain )   				  
  				  addChild(new TableUDP(this, pt, iDomain++));
 			 		break;
 			 	}   		
 			 	case 7: { //enumerations
 			 		if( 15>=iEnumeration )   				  
   				  addChild(new TableUDP(this, pt, iEnumeration++));
 			 		break;
 			 	}   
 			 	case 17: { //relationships
 			 		if( 15>=iRelationship )   				  
   				  addChild(new TableUDP(this, pt, iRelationship++));
 			 		break;
 			 	}
 			 	case 100: { //constraints
			 		if( 20>=iConstraint )   				  
				  addChild(new TableUDP(this, pt, iConstraint++));
			 		break;
			 	}
 			 	case 13:
 			 	case 25: 
 				case 209:
 			 	{//classifiers
      			  if( 15>=iClassifier )   				  
       				addChild(new TableUDP(this, pt, iClassifier++));
      			  break;
 			 	}    
 			 	case 14: 
 				case 26: { //features
    			  if( 50>=iFeature ) { 				  
     				addChild(new TableUDP(this, pt, iFeature++));
    			  }
    			  break;
 				}
 			 	}   
 			 } //end: pt 
 		 } //end: ept  
        
     //print package links ...
        addChild(new TablePackageLink(this, model)); 
                
     //print design-packages ... 
         List<MIRDesignPackage> designPackagesSorted = new ArrayList<MIRDesignPackage>();
         // Only design packages that directly contain at least one namespace element get a node.
         // They start at level 1 and keep the iterator's order; this list is not sorted.
         Iterator<MIRDesignPackage> iterDP = model.getDesignPackageIterator();
         while(iterDP.hasNext()) { 
              MIRDesignPackage dp = iterDP.next();
              if(dp.getNamespaceElementCount() > 0){ 
 	             designPackagesSorted.add(dp);         	  
              }
         }  //end: iterDP
         for (MIRDesignPackage p : designPackagesSorted) { 
            addChild(new TableDesignPackage(this, p, 1));           	         
     	}
         
     //print schemas ...
         Iterator<MIRDataPackage> itSchemas = model.getDataPackageIterator();
         // Every data package of the model gets a TableSchema; a schema prints only if it
         // collected at least one classifier.
         while( itSchemas.hasNext() ) { 
              MIRDataPackage schema = (MIRDataPackage)itSchemas.next();
           	  addChild(new TableSchema(this, schema)); 
          }
     
     //print constraints ...
        //set of names ordered
          Comparator<MIRBusinessRule> bpComp = new Comparator<MIRBusinessRule>(){
             @Override
             public int compare(MIRBusinessRule bp1, MIRBusinessRule bp2){            	
                // Rules are sorted by name; rules with equal names compare as equal and only one
                // of them is kept.
                return bp1.getName().compareTo(bp2.getName());
             }
          };    
          
          SortedSet<MIRBusinessRule> businessPackages = new TreeSet<MIRBusinessRule>(bpComp);          
          Iterator<MIRBusinessRule> itBusRule = model.getBusinessRuleIterator();
          while(itBusRule.hasNext()) {	
        	  businessPackages.add(itBusRule.next());	 
          }
          //now create children ordered
          Iterator<MIRBusinessRule> itBusRule2 = businessPackages.iterator();
          while(itBusRule2.hasNext()) { 
              MIRBusinessRule bp = itBusRule2.next();
                	addChild(new TableConstraint(this, bp)); 
                	// A rule of type 1 gets a constraint node and, right after it, an enumeration
                	// node. The constraint node writes only on the Constraints sheet and the
                	// enumeration node only on the Enumerations sheet.
                	if(bp.getType() == 1)
                		{addChild(new TableEnumeration(this, bp));}
          }
     //print domains ...
          Iterator<MIRType> iterDT = model.getTypeIterator();
          while(iterDT.hasNext()) { 
              MIRType type = iterDT.next(); 
              // Only types of type code 5, handled as MIRDerivedType, that are user-defined become
              // domain rows.
              if(type.getElementType() != 5)
            	  continue;
              MIRDerivedType domain = (MIRDerivedType )type;
                 if(domain.getUserDefined())       
                	 addChild(new TableDomain(this, domain)); 
          }  //end: iterDT
        
         //print schema package links ...
	         Comparator<MIRDataPackage> compImportDP = 
	        new Comparator<MIRDataPackage>(){
                @Override
                public int compare(MIRDataPackage dp1, MIRDataPackage dp2){
                   return dp1.getName().compareTo(dp2.getName());
                }
	        };         
	        SortedSet<MIRDataPackage> schemamSorted = new TreeSet<MIRDataPackage>(compImportDP); 
	        Iterator<MIRDataPackage> itSchemas2 = model.getDataPackageIterator();
	        while( itSchemas2.hasNext() ) { 
	        	MIRDataPackage schema = (MIRDataPackage)itSchemas2.next();
	        	// Schemas with neither own nor imported elements get no package-link row; the
	        	// others are sorted by name, with equal names collapsing to one.
	        	if( schema.getImportedNamespaceElementCount()<=0 && schema.getNamespaceElementCount()<=0 )
	        		continue;
	        	  schemamSorted.add(schema);
	        }
	     
	        for ( MIRDataPackage schemaTab : schemamSorted ) {
	        	addChild(new TablePackageLink(this, schemaTab));     	  
	        }
     }
     
     @Override
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{     	
   		// Writes the model name and type over all rows its subtree produced on each sheet.
   		MIRStoreModel model = (MIRStoreModel) mirObject;
   		if (!excelSheet.isExportableObject(model))
			return;

   		// Not every sheet defines these columns, so each one is checked; this check guards only
   		// the Model_Name call, and the Model_Type block below has its own check.
   		if(excelSheet.getColumnNumber("Model_Name") != -1) 
			excelSheet.formatCell(fromRowNumber, endRowNumber, "Model_Name", 
						          MIRBridgeLib.getPhysicalName(model)                 );   		
			if(excelSheet.getColumnNumber("Model_Type") != -1) {
			    String type = model.getSystemType();	
			    // FILE models are refined: any object of type code 325 in the model makes the type
			    // FILE delimited, otherwise FILE positional.
			    if (type.equals("FILE")) {
				    ObjectCollector oCSM = new ObjectCollector(new short[] { 325 });
				    model.depthTraversal(oCSM);
				    if (oCSM.getObjects().size()>0)
				    	type = "FILE delimited";
				    else
		    			type = "FILE positional";
				}
			    excelSheet.formatCell(fromRowNumber, endRowNumber, "Model_Type", 
					                  type                                                          );   	
			}
   	   
   	}//method
     
     /**
      * Search for table UDP corresponding to the given property type. Search is done within
      * all childs of this table-object.
 	  * 
 	  * Value null delivered if UDP property type can not be found.
 	  */
 	 protected TableObject searchTableUDP(MIRPropertyType pt){	
 		 
 		// Compares each direct child's model object by identity. Schema, package and other
 		// children never hold a property type, so a match is the TableUDP for that property, and
 		// the result is null when the property fell outside its group's budget.
 		for (int i=0; i<this.childes.size(); i++) {
 				TableObject table = this.childes.get(i);  				
 				if (table.mirObject == pt) {
 					return table;
 				}
 			} 
 			return null;
 	 }
   }

   /**
    * Class representing package links within a model (model, schemas and design packages)
    * on the page Packages.
    * Values delivered by this:
    * - "Package_Business_Name": name of the package
    * - "Package_Description": description of the package
    * - "Package_Comment": comment of the package
    * - "Schema_Name": physical name if the package is a data package
    * - "Package_UDP_": UDP values
    */
   protected static class TablePackageLink extends TableObject
   {  	   
	   /**
	    * The node's own object stays null so that getParentTable climbs past it; the model or
	    * package to print is kept here instead.
	    */
	   private final MIRModelObject mirModelObject ;

	   protected TablePackageLink(TableObject own,  MIRStoreModel  model) throws MIRException
     {
         super(own, null);
         mirModelObject  =  model;
     }
	   protected TablePackageLink(TableObject own,  MIRDataPackage   model) throws MIRException
     {
         super(own,  null);
         mirModelObject = model;
     }
	   
	   protected TablePackageLink(TableObject own,  MIRDesignPackage model) throws MIRException
	   {
		  super(own, null);
		  mirModelObject = model;
	   }
     
      /**
       * Writes one row on the Packages sheet and then advances the counter, so each link is one
       * line; it has no children, so the span it gets is a single row.
       */
      protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
      	if (!excelSheet.getSheetName().equals("Packages_Sheet")) 
    		    return;
    	    	
    	PackagesSheetExport excelSheetPackages = (PackagesSheetExport) excelSheet;
    	if (!excelSheetPackages.isExportableObject(mirModelObject))
			return;

    	String p = mirModelObject.getName();
    	// Design packages (type code 9) that are not user-defined get a suffix, e.g. Core
    	// (generated).
    	if(mirModelObject.getElementType() == 9 && !((MIRDesignPackage)mirModelObject).getUserDefined() ) 
    		p = p + " (generated)";
    	excelSheetPackages.formatCell(fromRowNumber, endRowNumber, "Package_Business_Name", p
    			                 ); 
    	
    	excelSheetPackages.formatCell(fromRowNumber, endRowNumber, "Package_Description", mirModelObject.getDescription()
    			                 );   	    	
			p = mirModelObject.getComment();	
			excelSheetPackages.formatCell(fromRowNumber, endRowNumber, "Package_Comment", p);    
    	
    	String schema = "";    	   	
    	// Schema_Name is filled only for objects of type code 141; such an object with an empty
    	// name is shown as _no_name_ rather than as an empty cell.
    	if(mirModelObject.isInstanceOf((short) 141)) {
        	if (mirModelObject.getName().length() > 0)
    			schema = MIRBridgeLib.getPhysicalName(mirModelObject);
    		else
    			schema = "_no_name_";
    	} 
    	excelSheetPackages.formatCell(fromRowNumber, endRowNumber, "Schema_Name", 
    			                 schema); 		 	
    	
    	//print UDP values
        Iterator<MIRPropertyValue> itPV = mirModelObject.getPropertyValueIterator();
        while(itPV.hasNext()){ 		 
       	    MIRPropertyValue pv = itPV.next();
       	    MIRPropertyType pt = pv.getPropertyType();
            // The UDP nodes hang under the TableModel ancestor, which is found through type code
            // 2.
            TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
            if(tabObj != null){
            	TableUDP tabUDP = (TableUDP)tabObj;
            	tabUDP.printUPD(excelSheetPackages, fromRowNumber, "Package_UDP_", pv.getValue());
            }}
        if (fromRowNumber != endRowNumber) {
 			for (int i = 1; i <= 15; i++) {
 				int col = excelSheetPackages.getColumnNumber("Package_UDP_" + i);
 				excelSheetPackages.mergeCells(fromRowNumber, endRowNumber, col, col);           				
 				}
 		}
        // Advancing after the writes is what gives the next package link a row of its own.
        excelSheetPackages.nextRow();
    	
   	}//method

   }// class
     
   /**
    * Class representing design packages as child objects of models or of other design packages.
    */
   protected static class TableDesignPackage extends TableObject
   {
	  /**
	   * Nesting depth, 1 for packages directly under the model and one more per level below. It
	   * picks the Package_Level_n or Pkg_Level_n column.
	   */
	  private final int level;
	  /**
	   * Sub-packages in iteration order; the two sets below hold the classifiers and
	   * relationships, and processOnSheet uses their sizes to decide whether to blank deeper level
	   * columns.
	   */
	  private ArrayList<MIRDesignPackage>    designPackages;     
      private SortedSet<MIRClassifier>       classifiers;
      private SortedSet<MIRRelationship>     relationships;
      
     protected TableDesignPackage(TableObject own, MIRDesignPackage mirdp, int level) throws MIRException 
     {
       super(own, mirdp);  
       this.level = level;    
      
       designPackages = new ArrayList<MIRDesignPackage> ();
       
       //require classifiers
       ArrayList<MIRClassifier> treeClassifiers = new ArrayList<MIRClassifier> (); 
       Comparator<MIRClassifier> treeComp = new Comparator<MIRClassifier>(){
            //order by schema name, then by classifier name
            @Override
            public int compare(MIRClassifier c1, MIRClassifier c2){
            	// Orders by data package name, then by classifier name; classifiers equal on both
            	// compare as 0 and only the first is kept.
            	MIRDataPackage dp1 = c1.getDataPackage();
            	MIRDataPackage dp2 = c2.getDataPackage();
            	if(dp1.getName().compareTo(dp2.getName()) != 0)
            		return dp1.getName().compareTo(dp2.getName());
             	return c1.getName().compareTo(c2.getName());
            }
       };
       
       classifiers = new TreeSet<MIRClassifier>(treeComp);      
     
       relationships = new TreeSet<MIRRelationship>(new Comparator<MIRRelationship>(){
            @Override
			public int compare(MIRRelationship o1, MIRRelationship o2) {
            	// Objects of different kinds: type code 16 sorts first. Two of type code 17: a
            	// non-aggregation sorts before an aggregation. Otherwise by name, and equal names
            	// never compare as 0, so none are dropped.
            	if(o1.getElementType() != o2.getElementType()) {             		
            		if(o1.getElementType() == 16)
             		   return -1;
             	    else
             		   return 1;
            	} else {
             	//generalizations first; associations before aggregations; otherwise sorted by name
            	     if(o1.getElementType() == 17)
            	     {
            		     boolean a1 = ((MIRAssociation)o1).getAggregation();
            		     boolean a2 = ((MIRAssociation)o2).getAggregation();
            		     if(a1 != a2)
            			     if(a1)
            			         return 1;
            			     else
            			         return -1;
            	     }   
            	String relName1 = o1.getName();
            	String relName2 = o2.getName(); 
            	if(relName1.compareTo(relName2) == 0)
            		return -1;	
            	else
                     return relName1.compareTo(relName2);
            	}
			}});
       
        Iterator<MIRNamespaceElement> iterDP = mirdp.getNamespaceElementIterator();
        /*
         * Collects sub-packages, classifiers and relationships of the design package.
         */
        while( iterDP.hasNext() ) { 
       	  MIRNamespaceElement  nme     = iterDP.next();
        	
       	  // Nested design packages, classifiers of the three listed kinds, associations and
       	  // generalizations are collected; every other namespace element is ignored.
       	  if (nme instanceof MIRDesignPackage ) {
        		 designPackages.add( (MIRDesignPackage)nme); 		  
        	}
    	  else if (
    			       nme instanceof MIRClass
    				|| nme instanceof MIRSQLViewEntity
    			    || nme instanceof MIRFlatTextFile
                   ) {
    		treeClassifiers.add((MIRClassifier)nme);
    	}
          else if(nme instanceof MIRAssociation ){
            	  	relationships.add((MIRAssociation)nme);     	  	 
          } else if ( nme instanceof MIRGeneralization) {
        	  MIRGeneralization gen = (MIRGeneralization) nme;
        	  // A generalization is kept only when it has both supertype and subtype roles;
        	  // otherwise a warning with both counts is logged and it gets no row.
        	  int cGenRoleSuper = gen.getSupertypeGeneralizationRoleCount();
        	  int cGenRoleSub = gen.getSubtypeGeneralizationRoleCount();
        	  if (cGenRoleSuper != 0 && cGenRoleSub != 0)
        		  relationships.add((MIRRelationship) nme);
        	  else
        		  MBE_EXCL.WRN_REL_BAD_GEN.log(MIRBridgeLib.getPhysicalName(gen), 
        				                       cGenRoleSuper, 
        				                       cGenRoleSub);
          }
      }  //end: while iterDesign
        
       for (MIRClassifier klas : treeClassifiers) {
    		// A classifier without a data package is imported into a helper schema named _logical_
    		// plus the model's physical name, e.g. _logical_Sales. The schema is created in the
    		// model the first time it is needed and reused afterwards, so this step changes the
    		// model itself.
    		if (klas.getDataPackage() == null) {
    			//Group the schemaless classes of the model in a helping schema. 
    			MIRStoreModel model = (MIRStoreModel) this.getParentTable((short) 2).mirObject;
    			String modelName = MIRBridgeLib.getPhysicalName(model);
    			String schemaName = "_logical_" + modelName;
    			MIRDataPackage schema = model.getDataPackage(schemaName);
    			if (schema == null) {
    				schema = new MIRDatabaseSchema();
    				schema.setName(schemaName);
    				model.addDataPackage(schema);
    			}
    			schema.addImportedNamespaceElementUniqueName(klas); //add null-schema class
    		}
    		    classifiers.add(klas); 
       }

       // The package's own link comes first among its children, so its Packages row precedes its
       // content.
       addChild(new TablePackageLink(this, mirdp));

       //add one schema per schema name of the ordered classifiers
       String prevSchemaName = "";
       // Classifiers are sorted by schema name, so a new TableSchema is added only when the schema
       // name changes from the previous classifier; each TableSchema gathers all its classifiers
       // itself. Example: classifiers in dbo, dbo, sales give two schema nodes. A null or unnamed
       // schema counts as _no_name_.
       for(MIRClassifier mirc : classifiers) { 
    	   MIRDataPackage schema = mirc.getDataPackage();
    	   String schemaName = "_no_name_";
    	   if (schema != null && schema.getName().length() > 0)
    		   schemaName = MIRBridgeLib.getPhysicalName(schema);
    	   if (!schemaName.equals(prevSchemaName)) {
    		   addChild(new TableSchema(this, schema));
    		   prevSchemaName = schemaName;
    	   }
       }     

        // Relationships follow the schemas, and sub-packages come last at level + 1, so their rows
        // come after this package's own content.
        for (MIRRelationship rel : relationships){
        	addChild(new TableRelationship(this, rel)); 
        }

        // Add design-packages
        for (MIRDesignPackage dpack : designPackages){
          	addChild(new TableDesignPackage(this, dpack, this.level + 1)); 
        }
     	
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
     	// Writes only on the Models, Packages and Relationships sheets, and there only the
     	// package's level column plus the blanking of deeper levels.
     	if (!excelSheet.getSheetName().equals("Models_Sheet") && 
   			!excelSheet.getSheetName().equals("Packages_Sheet") &&
   			!excelSheet.getSheetName().equals("Relationships_Sheet") ) 
   		   return;
     	
    	if (childes.size() == 0)
    	    return;

    	MIRDesignPackage mirDesignPackage = (MIRDesignPackage) this.mirObject;
    	if (!excelSheet.isExportableObject(mirDesignPackage))
			return;

    	// Records where this package starts on this sheet. Children run before their parent, so
    	// every sub-package has already stored its first row when this runs, and the blocks below
    	// read those values.
    	ObjectUserData oud = excelSheet.getObjectUserData(mirDesignPackage);
    	oud.firstRow = fromRowNumber;
   		
    	// The package's physical name goes into the column for its level, merged over all rows of
    	// its subtree.
    	if (excelSheet.getSheetName().equals("Models_Sheet") ||
    		excelSheet.getSheetName().equals("Packages_Sheet") ) {
    		String pName = MIRBridgeLib.getPhysicalName(mirDesignPackage);
    		excelSheet.formatCell(fromRowNumber, endRowNumber, "Package_Level_" + this.level, pName);
    	
    		if(this.classifiers.size()> 0) {
    			// clearedRow becomes the row just before the earliest sub-package that started,
    			// which is the last row of this package's own content; when no sub-package
    			// started, the whole span is used. Example: span 10 to 30 with sub-packages
    			// starting at rows 20 and 25 gives clearedRow 19.
    			int clearedRow = -1;
    			for (MIRDesignPackage p : designPackages) {
    				ObjectUserData doud = excelSheet.getObjectUserData(p);
    				if(doud.firstRow > 0 && (clearedRow < 0 || doud.firstRow < clearedRow))
    			         clearedRow = doud.firstRow - 1;
    			}
    			if( clearedRow < 0) 
    				clearedRow = endRowNumber;
    			
    			// The deeper level columns up to level 8 get an empty value over this package's
    			// own rows. formatCell writes nothing for an empty value but still merges, so
    			// these rows show one blank block under the deeper levels.
    			for (int i=this.level + 1; i <= 8; i++) {
    				int column = excelSheet.getColumnNumber("Package_Level_" + i);
    				if(column != -1) 
    					excelSheet.formatCell(fromRowNumber, clearedRow, "Package_Level_" + i, "");
    			}

    		}
    	}
    	
    	else if (excelSheet.getSheetName().equals("Relationships_Sheet")) {
    		// Same scheme on the Relationships sheet, using the Pkg_Level_ columns and this
    		// package's relationships.
    		excelSheet.formatCell(fromRowNumber, endRowNumber, "Pkg_Level_" + this.level, MIRBridgeLib.getPhysicalName(mirDesignPackage));
    	
    		if(this.relationships.size()> 0) {
    			int clearedRow = -1;
    			for (MIRDesignPackage p : designPackages) {
    				ObjectUserData doud = excelSheet.getObjectUserData(p);
    				if(doud.firstRow > 0 && (clearedRow < 0 || doud.firstRow < clearedRow))
    			         clearedRow = doud.firstRow - 1;
    			}
    			if( clearedRow < 0) 
    				clearedRow = endRowNumber;

    			for (int i=this.level + 1; i <= 8; i++) {
    				int column = excelSheet.getColumnNumber("Pkg_Level_" + i);
    				if(column != -1) {
    					excelSheet.formatCell(fromRowNumber, clearedRow, "Pkg_Level_" + i, "");
    				}
    			}
    		}
    	}  
    }//method
   }

   /**
    * Class representing schemas inside package within a model.
    *
    */
   protected static class TableSchema extends TableObject
   {
       //only schemas containing classifiers are printed
	   private boolean isPrintSchema = false;  

     protected TableSchema(TableObject own, final MIRDataPackage mirdp) throws MIRException 
     {
       super(own, mirdp);
       // Classifiers are ordered by name only, so two classifiers with the same name in one schema
       // collapse to the first.
       Comparator<MIRClassifier> classCompare = new Comparator<MIRClassifier>(){
    	   @Override
    	   public int compare(MIRClassifier c1, MIRClassifier c2){
              	return c1.getName().compareTo(c2.getName());
    	   }
       };
        SortedSet<MIRClassifier> classFilter = new TreeSet<MIRClassifier>(classCompare);  
        
        //find classifiers imported into the schema
        Iterator<MIRNamespaceElement> itCons = mirdp.getImportedNamespaceElementIterator();
        // Imported classifiers of type codes 13, 25 or 209 count only when their parent is this
        // node's owner object, so a schema shared by several design packages lists under each
        // package only that package's classifiers.
        while(itCons.hasNext()) { 
       	   MIRNamespaceElement nE = itCons.next(); 	        	   
    	   if (
    			nE.getElementType() == 13
    			|| nE.getElementType() == 25
    			|| nE.getElementType() == 209) {	        	
    		    MIRClassifier mirc = (MIRClassifier) nE;	
  			    TableObject tab = this.owner;
     			MIRObject own2 = tab.mirObject;
     			if (mirc.getParent() == own2) //only content of own owner
     				classFilter.add(mirc); 
    	   }
        }
	       
        Iterator<MIRNamespaceElement> itCons2 = mirdp.getNamespaceElementIterator();
        while(itCons2.hasNext()) { 
        	   MIRNamespaceElement nE = itCons2.next(); 	        	   
     	   // Owned classifiers of the same type codes count when their parent has type code 207 or
     	   // 72.
     	   if (
     				nE.getElementType() == 13
     				|| nE.getElementType() == 25
     				|| nE.getElementType() == 209) {	        	
 	    		    MIRClassifier mirc = (MIRClassifier) nE;	
 	    		    MIRObject parent = mirc.getParent();
 	    		    if (	parent.getElementType() == 207
 	    				 || 	parent.getElementType() == 72 )
 	    				classFilter.add(mirc); 
     	   }
        }
        
        // Each selected classifier becomes a TableClass; isPrintSchema is set only when at least
        // one was found, so an empty schema writes nothing.
        for(MIRClassifier cl  :  classFilter) { 
     	   addChild(new TableClass(this, cl));     	  
        }
		if(classFilter.size() > 0)
			isPrintSchema = true;      

     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
     	
     	// Writes the schema name over all class rows of this schema on the Models sheet.
     	if (!excelSheet.getSheetName().equals("Models_Sheet"))
    		return;

     	if (!isPrintSchema)
    	    return;
    	
    	ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
    	MIRDataPackage mirsc = (MIRDataPackage) mirObject;
    	
    	if (!excelSheetModels.isExportableObject(mirsc))
			return;

    	// _no_name_ stands in for an empty schema name.
    	String schemaName = "_no_name_";
		if(mirsc != null && mirsc.getName().length() > 0) 
			schemaName = MIRBridgeLib.getPhysicalName(mirsc);
		excelSheet.formatCell(fromRowNumber, endRowNumber, "Schema_Name", 
	                 schemaName); 	

     }//method
   }
   
   /**
    * Class representing classifiers inside schemas.
    *
    */
   protected static class TableClass extends TableObject
   {
     protected TableClass(TableObject own, MIRClassifier dp) throws MIRException 
     {
       super(own, dp);
       /*
        * Put primary, alternate and inversion keys into hash-map (keys)
        * together with their number within their kind.
        */
       HashMap<MIRCandidateKey, Integer> keyMap = new HashMap<MIRCandidateKey, Integer>();
       // get index, store them in idx
       HashMap<MIRIndex, Integer>   idx         = new HashMap<MIRIndex, Integer>();
       
       // Keys, indexes and foreign keys apply only to type code 13, which is cast to MIRClass;
       // other classifiers get only their features.
       if(dp.getElementType() == 13)
       {
    	   MIRClass klas        = (MIRClass)dp;
          	// Candidate keys (type code 21) are numbered within their kind in iteration order:
          	// primary keys without limit, alternate keys 1 to 6 and inversion keys 1 to 4. Keys
          	// past those limits get no number and print nowhere; a seventh unique key finds numUk
          	// at 6 and is skipped.
          	int numPk      = 0;
          	int numUk      = 0;
          	int numInv     = 0;
          	Iterator<MIRKey>iterKeys = klas.getKeyIterator();
            while (iterKeys.hasNext()) {
            	MIRKey key = (MIRKey)iterKeys.next();
            	if (key.getElementType() != 21) //only candidate keys
            		continue;
                MIRCandidateKey mcKey = (MIRCandidateKey)key;
                Integer idx1; 
            	if (mcKey.getPrimaryOfClass() != null) {
            		numPk++; //primary keys
            		idx1 = numPk; 
            	} else if (mcKey.getUniqueKey()) { //alternate keys
            		if(numUk > 5)
            			continue;
            		numUk++;
            		idx1  = numUk;
            	} else { //inversions keys
                    if(numInv > 3)
                    	continue;
            	    numInv++;
            		idx1    = numInv;
            	}
            	keyMap.put(mcKey, idx1);
            } //end: while(iterKeys)

            // Indexes are numbered 1 to 16 in iteration order; at the seventeenth, num is already
            // above 15 and the loop stops.
            int num = 0;
          	Iterator<MIRIndex> iIt = klas.getIndexIterator();
            while (iIt.hasNext()) { 
            	MIRIndex ix  = iIt.next();
            	if (num>15)
            		break;
            	num++;
            	idx.put(ix, num);
            }    		

            // Foreign keys with attributes get child nodes only when the TableModel ancestor found
            // that classifiers belong to schemas; those nodes write on the Relationships sheet.
            TableModel tabModel = (TableModel) getParentTable((short) 2);
            if (tabModel != null && tabModel.areClassifiersBelongToSchemas) {
            	Iterator<MIRKey> iterKeys2 = klas.getKeyIterator();
            	while (iterKeys2.hasNext()) {
            		MIRKey key = (MIRKey)iterKeys2.next();
            		if (key instanceof MIRForeignKey && key.getAttributeCount() > 0)
            			addChild(new TableForeignKey(this, (MIRForeignKey)key));
            	}
            }
       }
       
       // Features in position order: type code 14 gets the key and index numbering, type code 26
       // gets none, and other feature kinds are left out.
       for (MIRFeature fea  : (List<MIRFeature>) (List) dp.getFeatureByPosition()) {	
      	   if(fea.getElementType() == 14)
      		   addChild(new TableFeature(this, (MIRStructuralFeature)fea, keyMap, idx));     
      	   else if(fea.getElementType() == 26)
      		   addChild(new TableFeature(this, (MIRStructuralFeature)fea, null, null));     
       }
         
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
    	
    	// Writes class cells on the Models sheet over the rows of all its features.
    	if (!excelSheet.getSheetName().equals("Models_Sheet"))
    		return;
    	 
     	ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
    	MIRClassifier mirDp = (MIRClassifier)mirObject;
    	if (!excelSheetModels.isExportableObject(mirDp))
			return;

    	// Without features the children write no row, so the class advances one row itself to get
    	// a line of its own.
    	if (mirDp.getFeatureCount() == 0)
    		excelSheetModels.nextRow();
    	
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_Business_Name", 
    			                    mirDp.getName()                                      );
    	
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_Name", 
                				    MIRBridgeLib.getPhysicalName(mirDp)                 );
    	
    	String level = excelSheetModels.getExcelDesignLevel(mirDp, mirDp.getDesignLevel());
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_Design_Level", 
				                             level  			    	                 );   
    	
	    excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_Description", 
				                             mirDp.getDescription()  );
	
	    excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_Comment", 
				                             mirDp.getComment()  	 );
	      
	    printDimensionProperties(mirDp, excelSheetModels, fromRowNumber, endRowNumber);
	    
    	String subjectAreaPackages = "";
    	// Subject areas only for a MIRClass that has children: the design packages importing the
    	// class, or its diagrams when there are no such packages.
    	if(mirDp.getElementType() == 13 && childes.size()>0) //Subject Areas allowed only for MIRClass	       
        {
    	    MIRClass mirc = (MIRClass) mirDp;
    		subjectAreaPackages = getSubjectAreaPackageNames(mirc);
    		if (subjectAreaPackages.length() == 0)
    			subjectAreaPackages = getSubjectAreaDiagramNames(mirc);
     	}
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Subject_Area_All_no_filter", 
		                 	        subjectAreaPackages  			    	                                  );
        
        //view statement
    	String sql = "";
     	// Instances of type code 25: the view's statement, else the operation of the classifier
     	// map that targets it, else a fixed notice. Other classifiers give an empty value, which
     	// only merges the cell.
     	if (mirDp.isInstanceOf((short) 25)){
     		MIRSQLViewEntity sqlView = (MIRSQLViewEntity)mirDp;
     		sql = sqlView.getViewStatement();
     		if(sql.isEmpty() && mirDp.getDestinationOfClassifierMap() != null) {
     			sql = mirDp.getDestinationOfClassifierMap().getOperation();
     		}
     		if (sql.isEmpty()) {
     			sql = "SQL View statement is not defined.";
     		}
     	}
     	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Entity_View_SQL",
     			                                                         sql                       );

        //print UDP set
          Iterator<MIRPropertyValue> itPV = mirDp.getPropertyValueIterator();
          while(itPV.hasNext()){ 		 
    	    MIRPropertyValue pv = itPV.next();
    	    MIRPropertyType pt = pv.getPropertyType();
            // UDP nodes live under the TableModel ancestor reached through type code 2.
            TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
            if(tabObj != null){
        	   TableUDP tabUDP = (TableUDP)tabObj;
        	   tabUDP.printUPD(excelSheetModels, fromRowNumber, "Entity_UDP_", pv.getValue());
            }}
        // UDP values go into the first row only, so all 15 entity UDP columns are merged down the
        // span.
        if (fromRowNumber != endRowNumber) {
 			for (int i = 1; i <= 15; i++) {
 				int col = excelSheet.getColumnNumber("Entity_UDP_" + i);
 				excelSheet.mergeCells(fromRowNumber, endRowNumber, col, col);           				
 				}
 		}
        
     }//method
     
     /**
      * For a MIRClass with role 0 or 1 only the type is printed, converted only when non-zero, and
      * the role is blank; for other roles both are converted. Non-MIRClass classifiers get both
      * cells empty.
      */
     private void printDimensionProperties(MIRClassifier mirDp, ModelsSheetExport excelModels, int fromRowNumber, int endRowNumber)
     {
         String type = "";
         String role = "";
         if(mirDp.isInstanceOf((short) 13)){        	  
         	MIRClass klas = (MIRClass)mirDp;
             byte dimRole = klas.getDimensionalRole();
             byte dimType = klas.getDimensionalType();             
             if(dimRole == 0 || dimRole == 1){
            	 if(dimType != 0){            		 
                	 type = excelModels.dimensionalTypeToString(dimType);
                 }
            	 excelModels.formatCell(fromRowNumber, endRowNumber, "Entity_Dimensional_Type", 
        				 type); 
            	 excelModels.formatCell(fromRowNumber, endRowNumber, "Entity_Dimensional_Role", 
       				  "");
				 return;        		 
             }
             role = excelModels.dimensionalRoleToString(dimRole);
        	 type = excelModels.dimensionalTypeToString(dimType);        	 
         }
         excelModels.formatCell(fromRowNumber, endRowNumber, "Entity_Dimensional_Role", 
        		                 role); 
    	 excelModels.formatCell(fromRowNumber, endRowNumber, "Entity_Dimensional_Type", 
    			                 type); 
    }
    
    /**
     * Returns a list of the names of all design packages, 
     * which import the given class.
     * @param mirc class
     */
    private String getSubjectAreaPackageNames(MIRClass mirc) {
    	//order by name
    	Comparator<MIRModelObject> pComp = new Comparator<MIRModelObject>(){
            @Override
            public int compare(MIRModelObject dp1, MIRModelObject dp2){
               return dp1.getName().compareTo(dp2.getName());
            }
        };
    	// Sorted by name; entries with equal names collapse to one.
    	SortedSet<MIRModelObject> SA = new TreeSet<MIRModelObject>(pComp);
    	
        // Only importing packages of type code 9 count as subject areas.
        Iterator<MIRPackage> pkgItHB = mirc.getImportedByPackageIterator();
    	while(pkgItHB.hasNext()){	    		
    		MIRPackage mirp = (MIRPackage) pkgItHB.next();
    		
    		if(mirp.isInstanceOf((short) 9)){
    			SA.add(mirp);
    		}   		
    	}    	
    	return getSubjectAreas(SA);      
    }       
    
    /**
     * Returns a list of the names of all diagrams of the given class.
     */
    private String getSubjectAreaDiagramNames(MIRClass mirc) {
    	//order by name
    	Comparator<MIRModelObject> dComp = new Comparator<MIRModelObject>(){
            @Override
            public int compare(MIRModelObject dp1, MIRModelObject dp2){
               return dp1.getName().compareTo(dp2.getName());
            }
        };
    	SortedSet<MIRModelObject> SA = new TreeSet<MIRModelObject>(dComp);
    	
        Iterator dItHB = mirc.getDiagramIterator();
    	while(dItHB.hasNext()){	    		
    		SA.add((MIRModelObject) dItHB.next());
    	}    	
    	
    	return getSubjectAreas(SA);       
    }
    
    /**
     * Joins physical names, in name order, with a comma, a space and a line break; objects of type
     * code 10 get the suffix (diagram). An entry named <Main Subject Area> moves to the front:
     * names 1st and then <Main Subject Area> give <Main Subject Area> first and 1st second. The
     * check comes after the suffix is added, so a diagram of that name is not moved.
     */
    private String getSubjectAreas(SortedSet<MIRModelObject> SA) {
    	String result = "";
    	for(MIRModelObject sa : SA) {
    		   String saStr = MIRBridgeLib.getPhysicalName(sa);
    		   if(sa.isInstanceOf((short) 10))
    			   saStr += "(diagram)";
    		   if(result.isEmpty())
    		     result = saStr;
    		   else if (saStr.equals("<Main Subject Area>"))  //set main subject area on begin of list
    			 result = saStr + ", " + "\n" + result;
    		   else
    		     result = result + ", \n" + saStr;
    	}
        return result;
    }
   }

   /**
    * Class representing features (attributes, view attributes) inside classifiers.
    *
    */
   protected static class TableFeature extends TableObject
   {
     protected TableFeature(TableObject own,
    		                MIRStructuralFeature fea,
    		                HashMap<MIRCandidateKey, Integer> keyMap, HashMap<MIRIndex, Integer> idx) throws MIRException
     {
       super(own, fea);   
       
       // Keys and indexes only for type code 14 with both maps present; TableClass passes null
       // maps for type code 26.
       if(fea.getElementType() == 14 && keyMap !=  null && idx != null)
       {	       
      	 MIRAttribute att = (MIRAttribute)fea;  	  	    

      	  //create key table objects
           Iterator<MIRKey> iter = att.getKeyIterator();
           while (iter.hasNext()) {
          	MIRKey key = (MIRKey)iter.next();
          	if (key.getElementType() != 21) //only candidate keys
          		continue;
              MIRCandidateKey mcKey = (MIRCandidateKey)key;
              // Keys that TableClass left unnumbered, such as a seventh alternate key, get no
              // child.
              Integer num = keyMap.get(mcKey); 
              if(num == null)
            	  continue;
              addChild(new TablePrimaryKey(this, (MIRCandidateKey)key, num)); 
           }

       	 //create index table objects
           Iterator<MIRIndexMember> iterIdx = att.getIndexMemberIterator();
           while (iterIdx.hasNext()) {
          	MIRIndexMember member = (MIRIndexMember)iterIdx.next();
          	// One TableIndex per index membership; it carries the member so that the cell can show
          	// this attribute's position and direction within the index.
          	MIRIndex index = member.getIndex();
             Integer num = idx.get(index);
             if(num ==  null)
             	continue;
         	addChild(new TableIndex(this, index, num, member)); 
              }
         }
         if(null != fea.getType()) { 
            addChild(new TableDataType(this, fea.getType())); 
         }
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
      	// Each feature is one row on the Models sheet. Its children (data type, keys, indexes)
      	// have already written into this same row because they never advance the counter, and
      	// nextRow at the end moves on to the next feature.
      	if (!excelSheet.getSheetName().equals("Models_Sheet")) 
      		return; 
      	
    	ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
    	MIRStructuralFeature mirDp = (MIRStructuralFeature) mirObject;
    	if (!excelSheetModels.isExportableObject(mirDp))
			return;

      	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Business_Name", 
      			                 mirDp.getName());

      	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Name", 
	                 				MIRBridgeLib.getPhysicalName(mirDp));	    	

		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Description", 
                                    mirDp.getDescription()  );   	    			
    	
		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Comment", 
                                    mirDp.getComment()  	);   	    
    	
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Position", 
                				    String.valueOf(mirDp.getPosition())              );   	 		 

    	boolean opt = mirDp.getOptional();
   	 	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Is_Optional", 
			                 excelSheetModels.convertBooleanToString(opt));     	
    	
    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Initial_Value", 
                 				mirDp.getInitialValue()             );      	
	    	
    	 String dl = ""; 
    	// View attributes (type code 26) take the design level of their classifier instead of
    	// their own.
    	if(mirDp.getElementType() == 26) 
    		dl = excelSheetModels.getExcelDesignLevel(null, ((MIRSQLViewAttribute)mirDp).getClassifier().getDesignLevel());
    	else
    		dl = excelSheetModels.getExcelDesignLevel(null, mirDp.getDesignLevel()); 
       	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Attribute_Design_Level", 
  			                     dl  			    	                 );   	    	
       	
    	int num = 1;
    	// At most four associated rules, in iteration order, go into Constraint_1 to Constraint_4;
    	// any further rules are not shown.
    	for(Iterator<MIRBusinessRule> iCon = mirDp.getAssociatedBusinessRuleIterator(); iCon.hasNext() && num <= 4;) 
		 {	 
			MIRBusinessRule con = iCon.next();
			excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Constraint_" + num++, 
	                 			        MIRBridgeLib.getPhysicalName(con)      );			
		}
    	
      //print UDP set
        Iterator<MIRPropertyValue> itPV = mirDp.getPropertyValueIterator();
        while(itPV.hasNext()){ 		 
      	  MIRPropertyValue pv = itPV.next();
      	  MIRPropertyType pt = pv.getPropertyType();
          TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
          if(tabObj != null){
      	     TableUDP tabUDP = (TableUDP)tabObj;
      	     tabUDP.printUPD(excelSheetModels, fromRowNumber, "Attribute_UDP_", pv.getValue());
      	     // Only the UDP column that received a value is merged over the span.
      	     if (fromRowNumber != endRowNumber) {
     				int col = excelSheetModels.getColumnNumber("Attribute_UDP_" + tabUDP.udpPosition);
     				excelSheetModels.mergeCells(fromRowNumber, endRowNumber, col, col);           				
     				}
          }}
        excelSheetModels.nextRow();
     }//method
   }

   /**
    * Class representing data-type of a feature.
    *
    */
   protected static class TableDataType extends TableObject
   {
     protected TableDataType(TableObject own, MIRType type) throws MIRException 
     {
       super(own, type);
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
     	if (!excelSheet.getSheetName().equals("Models_Sheet")) 
    		return;
     	ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
      	
      	// Only objects of type code 3 are written; for anything else the data type cells stay
      	// untouched.
      	if(!mirObject.isInstanceOf((short) 3))
      		return;
      	
      	MIRType prop = (MIRType) mirObject;
      	 
      	String type = "";
      	ExportDataTypeInfo lenScaleInfo = null;
      	// The converter comes from the TableModel ancestor; without one, Data_Type stays empty and
      	// length and scale print 0.
      	TableObject table = getParentTable((short) 2);
		if (table != null){
			lenScaleInfo =((TableModel)table).mirDataTypeConverter.getExportType(prop);
			type = lenScaleInfo.getStoreDatatype();
		}
		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Business_Name", 
                                    prop.getName()  						 								   );   	    

		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Name", 
                                    MIRBridgeLib.getPhysicalName(prop) 								   );   	    

		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type", 
                                    type  						 								   );   	    

		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Native_Name", 
                                    prop.getNativeDataType()  							   				   );    	    

		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Native_Business_Name", 
                                    prop.getNativeLogicalDataType()  					 				   );  	    

		// Length is printed only when the export type has one, and -1 is shown as max. Example:
		// length 50 prints 50 for a type with a length and 0 for one without; scale follows the
		// same rule.
		String dtLength = "0";
		if(lenScaleInfo != null && lenScaleInfo.getHasLength()) {
			dtLength = String.valueOf(prop.getLength());
            if(prop.getLength() == -1)
        	   dtLength = "max";
		}
	
   	    excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Length", 
			                        dtLength                 							 		   );     	    
		
		String dtScale = "0";
		if(lenScaleInfo != null && lenScaleInfo.getHasScale()) {			
			dtScale = String.valueOf(prop.getScale());		
		}
		excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Data_Type_Scale", 
		                        String.valueOf(dtScale) 									   );       	    
		
     }//method
   }

   /**
    * Class representing primary/alternate/inversion keys inside classifiers columns.
    *
    */
   protected static class TablePrimaryKey extends TableObject
   {
     /**
      * Number within its kind assigned by TableClass; it picks the Alternate_Key_n or
      * Inversion_Key_n column and is not used for primary keys.
      */
     private final int key;
      
     /**
      * @param key number of the key within its kind (alternate or inversion key), starting with 1.
      */
     protected TablePrimaryKey(TableObject own, MIRCandidateKey ckey, int key) throws MIRException
     {
       super(own, ckey);     
       this.key = key;
     }       
          
	   protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){
	    	if (!excelSheet.getSheetName().equals("Models_Sheet")) 
	   		    return; 
	    	
	        ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
	    	MIRCandidateKey mirDp = (MIRCandidateKey) mirObject;
	    	
	    	// Keys without a physical name get a generated id from this sheet's counter, e.g.
	    	// _system_generated_3.
	    	String keyName = MIRBridgeLib.getPhysicalName(mirObject);
			if(keyName.isEmpty())
				keyName = excelSheetModels.nextId();
					    	
	    	// Primary, alternate and inversion are told apart with the same tests TableClass used
	    	// when numbering the key.
	    	if (mirDp.getPrimaryOfClass() != null) //primary key
		    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Primary_Key", 
					                    keyName                                              ); 	    	
	    	else if (mirDp.getUniqueKey())
		    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Alternate_Key_" + key, 
		    			                    keyName                                                    ); 
	    	else
		    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Inversion_Key_" + key, 
		    			                    keyName                                                    );
	   }//method
   }

   /**
    * Class representing index inside classifiers columns.
    *
    */
   protected static class TableIndex extends TableObject
   {
      /**
       * Index number assigned by TableClass, used as the suffix of the Index_n column.
       */
      private final int           column;
      private final MIRIndexMember mem;

      protected TableIndex(TableObject own, MIRIndex index, int idx, MIRIndexMember member) throws MIRException
      {
        super(own, index);
        this.column = idx;
        mem = member;
      }
      
      protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){
  	 		if (!excelSheet.getSheetName().equals("Models_Sheet")) 
  	 			return; 
      	
 	    	ModelsSheetExport excelSheetModels = (ModelsSheetExport) excelSheet;
 	    	MIRIndex mirDp = (MIRIndex) mirObject;
 	    	
	    	String pos = String.valueOf(mem.getPosition());
	    	String order = mem.getSortOrder() == 1 ? "Asc" : "Desc"; 
	    	// Cell text is the index name followed by this attribute's position and direction,
	    	// e.g. IX_ORDER (2 Asc); sort order 1 gives Asc and any other value Desc.
	    	String idx = MIRBridgeLib.getPhysicalName(mirDp) + " (" + pos + " " + order + ")";
	    	excelSheetModels.formatCell(fromRowNumber, endRowNumber, "Index_" + column, idx                        );
 	    	
      }//method
   }

   /**
    * Class representing user defined domains.
    *
    */
   protected static class TableDomain extends TableObject
   {
     protected TableDomain(TableObject own, MIRDerivedType dp) throws MIRException 
     {
       super(own, dp);
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
      	// One row per domain on the Domains sheet.
      	if (!excelSheet.getSheetName().equals("Domains_Sheet")) 
    		return;

      	DomainsSheetExport excelSheetDomains = (DomainsSheetExport) excelSheet;      	    	     	
      	MIRDerivedType prop = (MIRDerivedType) mirObject;
      	if (!excelSheetDomains.isExportableObject(prop))
			return;

      	// The owner is cast straight to TableModel, so a domain node must be a direct child of a
      	// model node, which is how TableModel's constructor creates it.
      	ExportDataTypeInfo lenScaleInfo = ((TableModel)this.owner).mirDataTypeConverter.getExportType(prop);
		String type = lenScaleInfo.getStoreDatatype();
	    
		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Business_Name", 
                                     prop.getName() 									            );   	    

		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Name", 
                				MIRBridgeLib.getPhysicalName(prop)                  								);   	    
    		    
		String parentName = "";
		// A parent name is shown only when the domain derives from another type of code 5;
		// otherwise the cell is empty.
		MIRConcreteType part = prop.getDerivedFromConcreteType();
		if(part != null) {
	    	if (part.getElementType() == 5)
		        parentName = part.getName();
	    }
		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Parent_Name", 
                parentName                               									        );   	    
		     
   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Data_Type", 
                					 type              									            );   	    

   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Native_Data_Type", 
                					prop.getNativeDataType()   							    				);  	    

   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Native_Business_Data_Type", 
                					prop.getNativeLogicalDataType() 		    							);  	    

   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Description", 
                prop.getDescription() 		    									        	);   	    

   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Comment", 
                prop.getComment() 		    									        			);   	    

   	    String dtLength = "0";
		if(lenScaleInfo.getHasLength()) {
			dtLength = String.valueOf(prop.getLength());
	          if(prop.getLength() == -1)
	        	   dtLength = "max";
		}
	
   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Length", 
			                    dtLength                   										    );     	    
		
		String dtScale = "0";
		if(lenScaleInfo.getHasScale())
			dtScale = String.valueOf(prop.getScale());

		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Scale", 
		                    		String.valueOf(dtScale)  										    );       	    
		
   	    excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Initial_Value", 
			    					prop.getInitialValue()                    							);   

 		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Min_Value", 
								prop.getLowerBound()                   								 		);   		

 		excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Max_Value", 
								prop.getUpperBound()                    								);    		
 		
         // Not user-defined gives Generated; user-defined gives User or Database depending on
         // getUserDataType.
         String t = !prop.getUserDefined() ? "Generated" : prop.getUserDataType() ? "User" : "Database";               
	     excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Domain_Type", 
				t                    															);
	     
        //constraints
    	int num = 1;
    	// At most four associated rules, in iteration order, into Constraint_1 to Constraint_4.
    	for(Iterator<MIRBusinessRule> iCon = prop.getAssociatedBusinessRuleIterator(); iCon.hasNext() && num <= 4;) 
		 {
			MIRBusinessRule con = iCon.next();
			excelSheetDomains.formatCell(fromRowNumber, endRowNumber, "Constraint_" + num++, 
	                 					MIRBridgeLib.getPhysicalName(con)	                       );			
		}

	  //print UDP set
        Iterator<MIRPropertyValue> itPV = prop.getPropertyValueIterator();
        while(itPV.hasNext()){ 		 
      	  MIRPropertyValue pv = itPV.next();
      	  MIRPropertyType pt = pv.getPropertyType();
          TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
          if(tabObj != null){
      	     TableUDP tabUDP = (TableUDP)tabObj;
              tabUDP.printUPD(excelSheetDomains, fromRowNumber, "Domain_UDP_", pv.getValue());
    	      if (fromRowNumber != endRowNumber) {
    				int col = excelSheetDomains.getColumnNumber("Domain_UDP_" + tabUDP.udpPosition);
    				excelSheetDomains.mergeCells(fromRowNumber, endRowNumber, col, col);           				
    				}
          }}
        // Advancing here gives each domain exactly one row.
        excelSheetDomains.nextRow();
     }
   }

   /**
    * Class representing constraints.
    *
    */
   protected static class TableConstraint extends TableObject
   {
     protected TableConstraint(TableObject own, MIRBusinessRule dp) throws MIRException 
     {
       super(own, dp);
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{
      	if (!excelSheet.getSheetName().equals("Constraints_Sheet")) 
      		return; 

      	ConstraintsSheetExport excelSheetConstraints = (ConstraintsSheetExport) excelSheet;  
      	  
      	MIRBusinessRule mirObj = (MIRBusinessRule) mirObject;
      	if (!excelSheetConstraints.isExportableObject(mirObj))
			return;
      	
      	// The type is Number when any attached model object of type code 3 has a numeric base
      	// type, otherwise String.
      	int numeric = 0;
      	for (Iterator<MIRModelObject> itModOb = mirObj.getModelObjectIterator(); itModOb.hasNext(); ) {
      		MIRModelObject modOb = itModOb.next();
      		if(modOb.isInstanceOf((short) 3)
      				&& MIRBaseTypeList.isMIRNumeric(((MIRType)modOb).getDataType())) {
      			numeric = 1;
    			break;       				
      		}
      	}  	
      	
		excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Name", 
				                         MIRBridgeLib.getPhysicalName(mirObj)                        );  
				
		excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Type", 
				                         numeric == 1 ? "Number" : "String"             		       );  
		
		// The rule's value goes to one column chosen by rule type: 2 default, 4 logical formula, 3
		// physical formula. Type 1 only sets Constraint_Enumeration to TRUE; its values are
		// written by TableEnumeration.
		if( mirObj.getType() == 2) { //default value
			excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Default", 
					mirObj.getValue()              													        );  
		}

		excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Min", 
                                         mirObj.getLowerBound()                              		   );   		

		excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Max", 
                                         mirObj.getUpperBound()              		                  );
	
		if( mirObj.getType() == 1) {
			excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Enumeration", 
				    	                     "TRUE"                                                   );	
		}
		
		if( mirObj.getType() == 4) { //logical formula
			excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Formula_Logical", 
		                                     mirObj.getValue()              				               );  
		}
		
		if( mirObj.getType() == 3) { //physical formula
			excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Formula_Physical", 
				                              mirObj.getValue()               				               );  
		}
		
		excelSheetConstraints.formatCell(fromRowNumber, endRowNumber, "Constraint_Description", 
                mirObj.getDescription()               				                );
		
        // Now all UDPs
        Iterator<MIRPropertyValue> itPV = mirObj.getPropertyValueIterator();
        while(itPV.hasNext()){ 		 
      	  MIRPropertyValue pv = itPV.next();
      	  MIRPropertyType pt = pv.getPropertyType();
          TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
          if(tabObj != null){
      	     TableUDP tabUDP = (TableUDP)tabObj;
              tabUDP.printUPD(excelSheetConstraints, fromRowNumber, "Constraint_UDP_", pv.getValue());
    	      if (fromRowNumber != endRowNumber) {
    				int col = excelSheetConstraints.getColumnNumber("Constraint_UDP_" + tabUDP.udpPosition);
    				excelSheetConstraints.mergeCells(fromRowNumber, endRowNumber, col, col);           				
    				}
          }}
        // Advancing here gives each constraint exactly one row.
        excelSheetConstraints.nextRow();
     }
   }

   /**
    * Class representing enumerations.
    */
   protected static class TableEnumeration extends TableObject
   {
     protected TableEnumeration(TableObject own, MIRBusinessRule dp) throws MIRException 
     {
       super(own, dp);
     }

     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{              
       	if (!excelSheet.getSheetName().equals("Enumerations_Sheet")) 
    		return;

       	EnumerationsSheetExport excelSheetEnumerations = (EnumerationsSheetExport) excelSheet;  
       	  
       	MIRBusinessRule mirObj = (MIRBusinessRule) mirObject;
      	if (!excelSheetEnumerations.isExportableObject(mirObj))
			return;
       	
       	// Values are sorted by name; values with equal names collapse to one.
       	SortedSet<MIRTypeValue> typeValues = new TreeSet<MIRTypeValue>(new Comparator<MIRTypeValue>(){
            @Override
            public int compare(MIRTypeValue tv1, MIRTypeValue tv2){
                return tv1.getName().compareTo(tv2.getName());     
            }
       	});
       	
		for( Object typeVal : mirObj.getTypeValueByPosition() ) {
			typeValues.add((MIRTypeValue) typeVal);
		}
		
        for (MIRTypeValue en : typeValues ) {
        	// Each value gets its own row; cells are written directly without merging, and empty
        	// strings are skipped.
        	int rowOfES = excelSheetEnumerations.getRowNumber();
    		if(!en.getName().isEmpty())
        	   excelSheetEnumerations.write(excelSheetEnumerations.createCell(rowOfES, excelSheetEnumerations.getColumnNumber("Enumeration_Business_Name")),
 		                               en.getName()                           						  );
			if(!en.getValue().isEmpty())
			   excelSheetEnumerations.write(excelSheetEnumerations.createCell(rowOfES, excelSheetEnumerations.getColumnNumber("Enumeration_Name")),
		                                    en.getValue()                                 	                          );  
		    if(!en.getDescription().isEmpty())
			   excelSheetEnumerations.write(excelSheetEnumerations.createCell(rowOfES, excelSheetEnumerations.getColumnNumber("Enumeration_Description")),
				                            en.getDescription()                          		                          );	

    	// Now all UDPs
        Iterator<MIRPropertyValue> itPV = en.getPropertyValueIterator();
        while(itPV.hasNext()){              	 
          MIRPropertyValue pv = itPV.next();
          MIRPropertyType pt = pv.getPropertyType();
          TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
          if(tabObj != null){
             TableUDP tabUDP = (TableUDP)tabObj;
              // UDP values of a value go into that value's own row.
              tabUDP.printUPD(excelSheetEnumerations, rowOfES, "Enumeration_UDP_", pv.getValue());
          }}

        excelSheetEnumerations.nextRow();
       	
		} //for values of the enumeration
	// The rule name is merged over the rows of its values. Starting at row 5 with three values the
	// counter ends at 8 and the name spans 5 to 7; with no values Math.max keeps the span at the
	// single row 5.
	excelSheetEnumerations.formatCell(fromRowNumber, Math.max(fromRowNumber, excelSheetEnumerations.getRowNumber()-1), "Constraint_Name",
			                          MIRBridgeLib.getPhysicalName(mirObj)					          );
     }
   }

 /**
 * Class representing foreign keys.
 * For every foreign key attribute a line is printed with the corresponding primary or alternate key
 * attribute. 
 * Example:
 * Class A has primary key (a1,a2).
 * Foreign key f1 is defined in class B and refers to the PK of class A, with members a3, a4. 
 * This will produce two lines:
 * | a1 | A | B | a3 | f1|
 * | a2 | A | B | a4 | f1|
 *
 */
   protected static class TableForeignKey extends TableObject
   {
     protected TableForeignKey(TableObject own, MIRForeignKey dp) throws MIRException 
     {
       super(own, dp);
       Iterator<MIRAttribute> it = dp.getAttributeIterator();
       while(it.hasNext()){
          MIRAttribute fkAtt = (MIRAttribute) it.next();
          // findParentAttribute gives the referenced primary or alternate key column; pairs where
          // it is not found get no row.
          MIRAttribute ak = MIRBridgeLib.findParentAttribute(fkAtt, dp);
          if(fkAtt != null && ak != null)
             addChild(new TableRelationshipAttributeLink(this, ak, fkAtt));         
       }
     }

     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){        
      	// On the Relationships sheet the source is the referenced class and its schema and the
      	// destination is the class holding the key; the cells span the rows written by the
      	// attribute-link children. Nothing is written when the class, either schema, the candidate
      	// key or its class is missing.
      	if (!excelSheet.getSheetName().equals("Relationships_Sheet")) 
    		return;

      	RelationshipsSheetExport excelSheetRelationships = (RelationshipsSheetExport) excelSheet;  
      	  
      	MIRDataPackage package_PkWithFk = null;
		MIRForeignKey fk = (MIRForeignKey) mirObject;
		MIRClass klas = fk.getAssociatedClass();
		if (klas != null)
		    package_PkWithFk = klas.getDataPackage(); 
		
		MIRClass klas_Pk = null;
		MIRDataPackage package_Pk = null;		
		MIRCandidateKey ck = fk.getCandidateKey();
		if(ck != null) {			
			klas_Pk = ck.getAssociatedClass();
			if(klas_Pk != null)
			   package_Pk = klas_Pk.getDataPackage();  //dp of pk	
		}
		
		if(klas == null || package_PkWithFk   == null || ck == null || klas_Pk == null || package_Pk == null)
			return;
		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Src_Entity_Name", 
				MIRBridgeLib.getPhysicalName(klas_Pk));            		   
		
    	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Src_Schema_Name", 
    			MIRBridgeLib.getPhysicalName(package_Pk));
		       
		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_Entity_Name", 
			     MIRBridgeLib.getPhysicalName(klas));
		
		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_Schema_Name", 
				MIRBridgeLib.getPhysicalName(package_PkWithFk));
             
		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Name", 
				MIRBridgeLib.getPhysicalName(fk));
     }//method
   }
   
   /**
    * Class representing relationships (associations and generalizations); the role links
    * of the relationship are attached as childs of this object.
    */
   protected static class TableRelationship extends TableObject
   {
     protected TableRelationship(TableObject own, MIRRelationship dp) throws MIRException 
     {
       super(own, dp);
       // Association roles: the first source role becomes the source and the first non-source role
       // the destination, and a second role of the same kind fills the other side. Example: two
       // non-source roles give destination first, source second. If either side stays null there
       // is no link child and so no row.
       if (dp.getElementType() == 17) { 
          MIRAssociation ae = (MIRAssociation)dp;
          MIRAssociationRole srcRole = null;
          MIRAssociationRole dstRole = null;
          for (Iterator<MIRAssociationRole> iter = ae.getAssociationRoleIterator(); iter.hasNext();) {
        	  MIRAssociationRole role = iter.next();     	 
        	  if(role.getSource())
        		  if(srcRole == null)
        		     srcRole = role; 
        		  else
        			 dstRole = role;
        	  else
        		  if(dstRole == null)
        		     dstRole = role; 
        		  else
        		     srcRole = role;
          }
          if(srcRole == null || dstRole == null)
        	  return;
          addChild(new TableAssociationRoleLink(this, srcRole, dstRole));       	  
     	  
       } else if (dp.getElementType() == 16) 
       {
          MIRGeneralization ge = (MIRGeneralization)dp;

          // The first supertype role is the source of every link, and each subtype role gets a
          // TableGeneralizationRoleLink of its own.
          MIRGeneralizationRole srcRole = (MIRGeneralizationRole) ge.getSupertypeGeneralizationRoleIterator().next();
          for (Iterator<MIRGeneralizationRole> iter = ge.getSubtypeGeneralizationRoleIterator(); iter.hasNext();) {
              MIRGeneralizationRole dstRole = iter.next();     	 
              addChild(new TableGeneralizationRoleLink(this, srcRole, dstRole));     
          }
          
       }
     }
   
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{        
        	// Writes relationship-level cells over the rows produced by its role links.
        	if (!excelSheet.getSheetName().equals("Relationships_Sheet")) 
        		return; 

        	RelationshipsSheetExport excelSheetRelationships = (RelationshipsSheetExport) excelSheet;  
        	
        	MIRRelationship mirDp = (MIRRelationship) mirObject;
        	if (!excelSheetRelationships.isExportableObject(mirDp))
    			return;
        	
        	String pName = "";        	
			// Design level 2 uses the physical name; otherwise the logical name is used, falling
			// back to the physical name when it is empty.
			if(mirDp.getDesignLevel() == 2)
        	   pName = MIRBridgeLib.getPhysicalName(mirDp);
            else {
            	pName = mirDp.getName();
            	if(pName.isEmpty())
            		pName = mirDp.getPhysicalName();
            	}
        	
        	String type = "";
        	if(mirDp.getElementType() == 17) {
        		MIRAssociation mirAss = (MIRAssociation)mirDp;
        		    type =mirAss.getAggregation() ? "Aggregation" : "Association";	
        	}
        	else if(mirDp.getElementType() == 16) 
        		    type =  "Generalization";
        	
        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Rel_Name", 
        			                           pName                                                 				) ; 

        	// Relationships without a native id get a generated id from this sheet's counter.
        	String relId = mirDp.getNativeId();
    		if(relId.isEmpty())
    			relId = excelSheetRelationships.nextId();
    					
        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Rel_Unique_ID",
        			                           relId                             									) ;
        	
        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Rel_Type", 
        			                           type                                               				 ) ; 

        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Rel_Description", 
        			mirDp.getDescription()                                  								);   	    
       	
           	String dl = excelSheetRelationships.getExcelDesignLevel(null, mirDp.getDesignLevel());
           	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Rel_Logical_Only", 
      			                               dl  			    	                 				); 
           	
           	// Generalizations also fill the exclusive, complete and discriminator columns.
           	if(mirDp.getElementType() == 16) {
           		MIRGeneralization gme = (MIRGeneralization)mirDp;
           		
           		MIRGeneralizationRole gmemsc = (MIRGeneralizationRole) gme.getSupertypeGeneralizationRoleIterator().next(); 
           		MIRClass superClass = gmemsc.getAssociatedClass();
           		
        	    excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Exclusive", 
        			                   excelSheetRelationships.convertBooleanToString(gme.getExclusive())); 
           		
            	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Complete", 
                        excelSheetRelationships.convertBooleanToString(gme.getComplete()) 		              	);
            	 if(gme.getDiscriminatorAttributeCount() > 3) {
            		 int max = 3;
            	 }
            	 
	              //order 
	           	Comparator<MIRAttribute> aComp = new Comparator<MIRAttribute>(){
	                @Override
	                public int compare(MIRAttribute dp1, MIRAttribute dp2){
	                   return dp1.getName().compareTo(dp2.getName());
	                }
	           	};
	           	
	           	// Discriminators are sorted by name, so equal names collapse to one.
	           	SortedSet discSorted = new TreeSet<MIRAttribute>(aComp);
	           	discSorted.addAll(gme.getDiscriminatorAttributes());
            	
            	int num = 1;
            	for (MIRAttribute att : (SortedSet<MIRAttribute>) discSorted) {
            		MIRClass klas = (MIRClass)att.getClassifier();
            		assert  klas.isInstanceOf((short) 13); 
             		String attName = "";
            		// A discriminator of the supertype class is shown by attribute name alone; one
            		// whose class sits directly in the supertype's design package as Class.attr;
            		// any other is prefixed with its design-package path, e.g.
            		// Core.Sub.Person.kind.
            		if(superClass == klas) 
            	        attName = MIRBridgeLib.getPhysicalName(att);
            		else if(isInSiblingClass(superClass, klas) )
            			attName =   MIRBridgeLib.getPhysicalName(klas) + "." + MIRBridgeLib.getPhysicalName(att);
            		else {
            			String st =  fillWithDesignPkgNames((MIRPackage)klas.getParent(),"",0);
            			attName =  st + MIRBridgeLib.getPhysicalName(klas) + "." + MIRBridgeLib.getPhysicalName(att);
            		}
            		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Discriminator_" + num++, 
            		                		           attName	                                 				);              		
         		}
            	// Remaining discriminator columns up to 3 get an empty value so their cells are
            	// merged over the span.
            	for (int i=discSorted.size() + 1; i <= 3; i++) {
            		excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Discriminator_" + i, 
            		                		           ""	                                                       );            			            		
            	}
     
           	} 
    
        	// Now all UDPs
            Iterator<MIRPropertyValue> itPV = mirDp.getPropertyValueIterator();
            while(itPV.hasNext()){ 		 
          	  MIRPropertyValue pv = itPV.next();
          	  MIRPropertyType pt = pv.getPropertyType();
              // UDP nodes live under the TableModel ancestor reached through type code 2.
              TableObject tabObj = ((TableModel)this.getParentTable((short) 2)).searchTableUDP(pt);
              if(tabObj != null){
          	     TableUDP tabUDP = (TableUDP)tabObj;
                  tabUDP.printUPD(excelSheetRelationships, fromRowNumber, "Rel_UDP_", pv.getValue());
              }}
            // UDP values go into the first row only, so all 15 relationship UDP columns are merged
            // down the span.
            if (fromRowNumber != endRowNumber) {
        			for (int i = 1; i <= 15; i++) {
        				int col = excelSheetRelationships.getColumnNumber("Rel_UDP_" + i);
        				excelSheetRelationships.mergeCells(fromRowNumber, endRowNumber, col, col);           				
        				}
        		}
         }//method
        
        /**
         * True when subClass is a direct namespace element of the design package (type code 9)
         * that contains klas, that is, both sit in the same design package; false when klas's
         * parent is not such a package.
         */
        private boolean isInSiblingClass(MIRClass klas, MIRClass subClass) {
        	MIRObject parent = klas.getParent();
        	if(parent != null && parent.isInstanceOf((short) 9))
        		for ( Iterator<MIRNamespaceElement> iter = ((MIRDesignPackage)parent).getNamespaceElementIterator(); iter.hasNext(); ) {
        			MIRNamespaceElement nme = iter.next();
        			
        			if(nme == subClass) {
        				return true;
        			}
        		}
        	return false;
        }

        /**
         * Returns the names of the design packages enclosing the given package down to it,
         * each followed by a dot; names containing dots or quotes are quoted.
         */
        private String fillWithDesignPkgNames(MIRPackage pkg, String path, int depth) {
        	// Recurses to the outermost enclosing design package first, so names come out
        	// outermost first. Example: C in B in A, with A directly in a model: the call for A
        	// resets depth to 0 and returns A., B appends to give A.B., and C gives A.B.C. with a
        	// trailing dot. A name containing a dot or quote is wrapped in quotes. Calls eight or
        	// more levels above the start, other than the outermost, add no name.
        	MIRNamespace namespace = pkg.getNamespace();
        	if (namespace != null && namespace.isInstanceOf((short) 9))
        		path = fillWithDesignPkgNames((MIRDesignPackage) namespace, path, depth + 1);
        	else
        		depth = 0;
        	if (depth >= 8)
        		return path;
        	String pName = MIRBridgeLib.getPhysicalName(pkg);
        	boolean quote = false;
        	for (char c : pName.toCharArray()) {
        		if (c == '.' || c == '"') {
        			quote = true;
        			break;
        		}
        	}
        	if (quote)
        		path = path + "\"";
        	String result = path + MIRBridgeLib.getPhysicalName(pkg);
        	if (quote)
        		result = result + "\"";
        	return result + ".";
        }
   }

   /**
    * Class representing association role linkage.
    *
    */
   protected static class TableAssociationRoleLink extends TableObject
   {
	   private MIRAssociationRole mirSrcAssRole = null;
	   private MIRAssociationRole mirDstAssRole = null;
	   
     protected TableAssociationRoleLink(TableObject own, MIRAssociationRole mirSrcAssRole, MIRAssociationRole mirDstAssRole) throws MIRException 
     {
       super(own, null);
       this.mirSrcAssRole  = mirSrcAssRole;
       this.mirDstAssRole  = mirDstAssRole;
       // Attribute pairs come from the destination role's foreign key in the key's iteration
       // order; each pair later writes and advances one row.
       MIRForeignKey fk    = mirDstAssRole.getForeignKey(); 
       if(null != fk) {
           Iterator<MIRAttribute> it = fk.getAttributeIterator();
           while(it.hasNext()){
              MIRAttribute fkAtt = (MIRAttribute) it.next();
              MIRAttribute ak = MIRBridgeLib.findParentAttribute(fkAtt, fk);
              if(fkAtt != null && ak != null)
                 addChild(new TableRelationshipAttributeLink(this, ak, fkAtt));         
           }
       }
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){     
        	// The span is the rows of the attribute pairs. A key without attributes, or no key at
        	// all, produces no child rows, so nextRow is called here to give the relationship a
        	// line; without a key the key columns are first given empty values so they merge.
        	if (!excelSheet.getSheetName().equals("Relationships_Sheet")) 
        		return; 
        		      
            RelationshipsSheetExport excelSheetRelationships = (RelationshipsSheetExport) excelSheet;  
            	
            MIRForeignKey  fk     = mirDstAssRole.getForeignKey();
     		if(fk != null) {      			
      		   if(fk.getAttributeCount() == 0)
         			excelSheetRelationships.nextRow();
      		   excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Name", 
      				     MIRBridgeLib.getPhysicalName(fk));
     		} else{
     			excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Src_PK_AK_Column_Name", 
	  				                               ""                                                 );
     			excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Column_Name", 
	  				                               ""                                                 );
     			excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Name", 
	  				                               ""                                                 );
     			excelSheetRelationships.nextRow();
    		   }
   		    
   		   // Role details follow, and the generalization-only columns are given empty values so
   		   // they merge over the span.
   		   printSrcAssociationRole(excelSheetRelationships, fromRowNumber, endRowNumber);
   		   printDstAssociationRole(excelSheetRelationships, fromRowNumber, endRowNumber);
   		
   		   excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Exclusive", 
   				                          ""                                 ); 
      		   excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Complete", 
                                             ""                                	 );
      		   for(int i = 1; i <= 3; i++) 
      			  excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Gen_Discriminator_" + i, 
                                                 ""                                	 );
         }//method
   
     private void printSrcAssociationRole(RelationshipsSheetExport excelSheetRel, int fromRowNumber, int endRowNumber){        
    	    
 		 // Only classes whose parent is a design package (type code 9) are printed; otherwise
 		 // every source cell of this role is left untouched.
 		 MIRClass klas = mirSrcAssRole.getAssociatedClass();
 		 if(null == klas || null == klas.getParent() || klas.getParent().getElementType() != 9) //only classes inside design packages
 			return;
 		 
 		 String name = MIRBridgeLib.getPhysicalName(klas);
 		 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Entity_Name", 
 				                  name            );
 		 
 		 excelSheetRel.printDesignPackageName((MIRDesignPackage)klas.getParent(), fromRowNumber, true, "Src_Pkg_Level_");
 	 		 
 		 name = MIRBridgeLib.getPhysicalName(mirSrcAssRole);
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Role_Name", 
		                          name                                      );	  
    	 String mult = mirSrcAssRole.getMultiplicity();
    	 // When both roles are many-valued the source cardinality is marked, e.g. 0..* becomes
    	 // 0..* (T).
    	 if (isMultiplicityMany(mirSrcAssRole) && isMultiplicityMany(mirDstAssRole)) 
    		 mult = mult + " (T)"; //many-to-many
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Cardinality", 
                                  mult  									);
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Insert", 
                                  excelSheetRel.convertReferentialActionType(mirSrcAssRole.getOnInsert())       );
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Update", 
                                   excelSheetRel.convertReferentialActionType(mirSrcAssRole.getOnUpdate())      );
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Delete", 
                                   excelSheetRel.convertReferentialActionType(mirSrcAssRole.getOnDelete())      );
     }
    
    /**
     * Reads only the upper bound after two dots: 1..5 gives 5 and so true, 0..1 gives false, and a
     * text without two dots, such as 3 or *, gives false. An unparsable bound leaves 0; whether *
     * or n counts depends on the value of MIRBridgeLib.CARD_N.
     */
    private boolean isMultiplicityMany(MIRAssociationRole mirAssRole) {
    	String mText = mirAssRole.getMultiplicity();

		 if (mText.length() == 0 || mText.compareTo("0") == 0) return false; 
		 
		 int intmax = 0;
        int estart1 = mText.indexOf( ".." );
        if (estart1 != -1) {
            int estart2 = estart1+2;
    	   int num = decodeCardinality(mText.substring(estart2, mText.length()));
    	    if (num != MIRBridgeLib.CARD_UNKNOWN)
    	        intmax = num;
        }		 
		return intmax > 1;
	}

	private int decodeCardinality(String card) {
		 // Maps * and n to CARD_N and parses anything else as an integer; text that is not a
		 // number gives CARD_UNKNOWN.
		 if (card.compareTo("*")==0 || card.compareTo("n")==0)
		    return MIRBridgeLib.CARD_N;
		 else
		    try { return Integer.parseInt( card ); }
			 catch (NumberFormatException exc) {}
		 return MIRBridgeLib.CARD_UNKNOWN;
     }

	 private void printDstAssociationRole(RelationshipsSheetExport excelSheetRel, int fromRowNumber, int endRowNumber){        
		 
		 // Destination side of the association, with the same design-package condition and the
		 // same cells as the source side, but the cardinality is written as is.
		 MIRClass klas = mirDstAssRole.getAssociatedClass();
	      if(null == klas || null == klas.getParent() || klas.getParent().getElementType() != 9) //only classes inside design packages
	 			return;
		 
		 String name = MIRBridgeLib.getPhysicalName(klas);
		 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Entity_Name", 
		                          name            );
		 
		 excelSheetRel.printDesignPackageName((MIRDesignPackage)klas.getParent(), fromRowNumber, true, "Dst_Pkg_Level_");
	 		 
	 	name = MIRBridgeLib.getPhysicalName(mirDstAssRole);
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Role_Name", 
                             name                                      );	  
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Cardinality", 
		                             mirDstAssRole.getMultiplicity()                                     );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Insert", 
		                             excelSheetRel.convertReferentialActionType(mirDstAssRole.getOnInsert())       );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Update", 
		                             excelSheetRel.convertReferentialActionType(mirDstAssRole.getOnUpdate())      );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Delete", 
		                             excelSheetRel.convertReferentialActionType(mirDstAssRole.getOnDelete())      );
     }
   }

   /**
    * Class representing generalization role linkage.
    *
    */
   protected static class TableGeneralizationRoleLink extends TableObject
   {
	private MIRGeneralizationRole mirSrcGenRole = null;
	private MIRGeneralizationRole mirDstGenRole = null;
	   
     protected TableGeneralizationRoleLink(TableObject own, MIRGeneralizationRole mirSrcGenRole, MIRGeneralizationRole mirDstGenRole) throws MIRException 
     {
       super(own, null);
       
       this.mirSrcGenRole = mirSrcGenRole;
       this.mirDstGenRole = mirDstGenRole;

       MIRForeignKey fk  = mirDstGenRole.getForeignKey(); 
       if(null != fk) {
           //order attributes of fk
           Comparator<MIRAttribute> attCompare =  
             new Comparator<MIRAttribute>(){
                @Override
                public int compare(MIRAttribute att1, MIRAttribute att2){
                   return att1.getName().compareTo(att2.getName());
                }
             };
             
           // Key attributes are sorted by name, so the pairs appear in name order; attributes with
           // equal names collapse to one.
           SortedSet<MIRAttribute> fkAtts = new TreeSet<MIRAttribute>(attCompare);
           Iterator<MIRAttribute> it = fk.getAttributeIterator();
           while(it.hasNext())
             fkAtts.add((MIRAttribute) it.next());

           Iterator<MIRAttribute> it1 = fkAtts.iterator();
           while(it1.hasNext()){ 
              MIRAttribute fkAtt = (MIRAttribute) it1.next();
              MIRAttribute ak = MIRBridgeLib.findParentAttribute(fkAtt, fk);
              if(fkAtt != null && ak != null)
                 addChild(new TableRelationshipAttributeLink(this, ak, fkAtt));         
           }       
       }
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){   
        	// Same row scheme as association links; the generalization-only columns are written by
        	// TableRelationship instead.
        	if (!excelSheet.getSheetName().equals("Relationships_Sheet")) 
        		return; 
        		      
        	RelationshipsSheetExport excelSheetRel = (RelationshipsSheetExport) excelSheet;  
 	   		MIRForeignKey  fk     = mirDstGenRole.getForeignKey();    
 	   		if(fk != null) {
 	   		   if(fk.getAttributeCount() == 0)
 	   			excelSheetRel.nextRow();
 	   		excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Name", 
                                     MIRBridgeLib.getPhysicalName(fk)                                 );
 	   		} else{
 	   			excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_PK_AK_Column_Name", 
	  				             		  ""                                                   );
 		   excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Column_Name", 
	  				             		  ""                                                   );
 		   excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Name", 
	  				             		  ""                                                   );
 		   excelSheetRel.nextRow();
 	   		}
 	   		
	   		printSrcGeneralizationRole(mirSrcGenRole, excelSheetRel, fromRowNumber, endRowNumber);
	        printDstGeneralizationRole(mirDstGenRole, excelSheetRel, fromRowNumber, endRowNumber);      
         }//method
   
     private void printSrcGeneralizationRole(MIRGeneralizationRole superRole, RelationshipsSheetExport excelSheetRel, int fromRowNumber, int endRowNumber){        

 		 // Supertype side; the cardinality is always empty for a generalization.
 		 MIRClass klas = superRole.getAssociatedClass(); 
 		 if(null == klas || null == klas.getParent() || klas.getParent().getElementType() != 9) //only classes inside design packages
 			return;
 		 
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Entity_Name", 
		                          MIRBridgeLib.getPhysicalName(klas)                                 );
      	 excelSheetRel.printDesignPackageName((MIRDesignPackage)klas.getParent(), fromRowNumber, true, "Src_Pkg_Level_");
		
	     excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Role_Name", 
		                          MIRBridgeLib.getPhysicalName(superRole)                                  );	  
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_Cardinality", 
		                          "");
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Insert", 
                                  excelSheetRel.convertReferentialActionType(superRole.getOnInsert())       );
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Update", 
                                  excelSheetRel.convertReferentialActionType(superRole.getOnUpdate())      );
    	 excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Src_On_Delete", 
                                  excelSheetRel.convertReferentialActionType(superRole.getOnDelete())      );
     }
    
    private void printDstGeneralizationRole(MIRGeneralizationRole subRole, RelationshipsSheetExport excelSheetRel, int fromRowNumber, int endRowNumber){        
        
		 // Subtype side, with the same design-package condition and an empty cardinality.
		 MIRClass klas = subRole.getAssociatedClass(); 
	      if(null == klas || null == klas.getParent() || klas.getParent().getElementType() != 9) //only classes inside design packages
   			return;
	      excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Entity_Name", 
		                           MIRBridgeLib.getPhysicalName(klas)                                );
		 
		 excelSheetRel.printDesignPackageName((MIRDesignPackage)klas.getParent(), fromRowNumber, true, "Dst_Pkg_Level_");
	 		 
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Role_Name", 
                                 MIRBridgeLib.getPhysicalName(subRole)                                    );	  
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_Cardinality", 
	                             ""            );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Insert", 
	                              excelSheetRel.convertReferentialActionType(subRole.getOnInsert())       );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Update", 
	                              excelSheetRel.convertReferentialActionType(subRole.getOnUpdate())      );
	 	excelSheetRel.formatCell(fromRowNumber, endRowNumber, "Dst_On_Delete", 
	                              excelSheetRel.convertReferentialActionType(subRole.getOnDelete())      );
     }      
   }

   /**
    * Class representing relationship attributes - Source_PK_AK column and Destination_FK column.
    */
   protected static class TableRelationshipAttributeLink extends TableObject
   {
	   private MIRAttribute mirSrcAttribute  = null; 
	   private MIRAttribute mirDstAttribute  = null; 
	   
     protected TableRelationshipAttributeLink(TableObject own, MIRAttribute mirSrcAttribute, MIRAttribute mirDstAttribute) throws MIRException 
     {
       super(own, null);
       this.mirSrcAttribute = mirSrcAttribute;
       this.mirDstAttribute = mirDstAttribute;
     }
     
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber) throws MIRException{    
        	// One row per pair, written only when both attributes are exportable to this sheet; a
        	// skipped pair advances no row.
        	if (!excelSheet.getSheetName().equals("Relationships_Sheet")) 
        		return; 
        		      
        if (excelSheet.isExportableObject(mirSrcAttribute) && excelSheet.isExportableObject(mirDstAttribute)) {
        	RelationshipsSheetExport excelSheetRelationships = (RelationshipsSheetExport) excelSheet;  
        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Src_PK_AK_Column_Name", 
      			                               MIRBridgeLib.getPhysicalName(mirSrcAttribute));    	    
        	excelSheetRelationships.formatCell(fromRowNumber, endRowNumber, "Dst_FK_Column_Name", 
        			                           MIRBridgeLib.getPhysicalName(mirDstAttribute));
        	excelSheetRelationships.nextRow();
        }        
     }
     
   }

   /**
    * Class for user-defined-property Objects in all Sheets. 
    */
   protected static class TableUDP extends TableObject 
   {
     /**
      * Column number suffix, counted from 1 within the UDP's scope group.
      */
     private int udpPosition = 0;
     /**
      * The caption is written once, on the first sheet that matches the scope, and the flag is
      * cleared afterwards.
      */
     private boolean isPrintUDPCaption = false;
     
     protected TableUDP(TableObject own, MIRElement pr, int pos) throws MIRException 
     {
         super(own, pr);
         udpPosition = pos;
         isPrintUDPCaption = true;
     }  

     /**
      * Writes into the given row only and never merges; callers merge when the span is longer.
      * Empty values are skipped.
      */
     private void printUPD(GeneralSheetExport excelSheet, int fromRowNumber, String colName, String value){
  		
  		if (value.isEmpty())
  			return;

    	excelSheet.write(excelSheet.createCell(fromRowNumber, excelSheet.getColumnNumber(colName + udpPosition)),	
	                     value                                              										);   	    
      }
     
     /**
      * Appends a type hint to the unique UDP name: design level 0 gives LP and 2 gives P, then
      * Enum, Num or Date. Example: a numeric property at level 2 gives the name followed by a line
      * break and (P Num); a date at level 1 gives (Date).
      */
     private String getUdpName(MIRPropertyType pt) {
    	 String type = "";
 		byte pe = pt.getDesignLevel();
 		
 		if ( pe == 0 ) {
 			type += "\n(LP";
 		}
 		else if ( pe == 2 ){
 			type += "\n(P";
 		}
 		
		if ( 0 < pt.getTypeValueCount() ){
			type += type.length()>0 ? " Enum" : "\n(Enum";
		} else if ( pt.getDataType().equals("SQL_NUMERIC") ){
			type += type.length()>0 ? " Num" : "\n(Num";
		} else if ( pt.getDataType().equals("SQL_DATE") ){
			type += type.length()>0 ? " Date" : "\n(Date";
		}
		
		if ( type.length() > 0 ) { type = type + ")"; }

		return MIRUdpLib.getUniqueUdpName(pt).trim() + type;
     }
     
     //prints the caption of the UDP column into the heading row
     protected void processOnSheet(GeneralSheetExport excelSheet, int fromRowNumber, int endRowNumber){ 
      	// Runs during the tree walk on every sheet. It picks the caption column from the
      	// property's scope group and the sheet name, writes the caption into row 2 of that column,
      	// and then stops.
      	if (!isPrintUDPCaption)
    		return;  
      	
      	MIRPropertyType pt = (MIRPropertyType) mirObject;
      	MIRPropertyElementTypeScope pe = pt.getPropertyElementTypeScope();
      	
      	int num = 0;
      	String colName = "";
      	switch ((int)pe.getScope()) {
	      	case 2: 
		 	case 9: 
		 	case 72:  
		 	case 141: 
		 	case 144: {
		 		if( excelSheet.getSheetName().equals("Packages_Sheet") ) {
		 			colName    = "Package_UDP_";
			 		num   = 2;
		        }
		 		break;
			} 
		 	case 5: {
		 		if( excelSheet.getSheetName().equals("Domains_Sheet") ) {
		 			colName = "Domain_UDP_";
			 		num   = 2;
		        }
				break;
		 	}
		 	case 7: {
		 		if( excelSheet.getSheetName().equals("Enumerations_Sheet") ) {
		 			colName = "Enumeration_UDP_";
			 		num   = 2;
		 		}
				break;
		 	}
		 	case 100: {
		 		if( excelSheet.getSheetName().equals("Constraints_Sheet") ) {
		 			colName = "Constraint_UDP_";
			 		num   = 2;
		 		}
				break;
		 	}
		 	case 17: {
		 		if( excelSheet.getSheetName().equals("Relationships_Sheet") ) {
		 			colName = "Rel_UDP_";
			 		num   = 2;
		 		}
				break;
		 	}
		 	case 13:
		 	case 25: 
			case 209:
		 	{
			 	if( excelSheet.getSheetName().equals("Models_Sheet") ) {
			 		colName = "Entity_UDP_";
				    num   = 2;
			    }   
				break;
		 	}    
		 	case 14: 
		 	case 26: {
			 	if( excelSheet.getSheetName().equals("Models_Sheet") ) {
			 		colName = "Attribute_UDP_";
				    num   = 2;
			    }
				break;
		 	}
		 	case 258: {
		 		if( excelSheet.getSheetName().equals("Mappings_Sheet") ) {
		 			colName = "Map_UDP_" ;
			 		num   = 2;
		 		}
				break;
		 	}
		 	case 78: {
		 		if( excelSheet.getSheetName().equals("Mappings_Sheet") ) {
		 			colName = "Map_Spec_UDP_";
			 		num   = 2;
		 		}
				break;
		 	}
      	}   
 		// colName and num are set together, so an empty colName means this sheet has no column for
 		// the scope.
 		if (num == 0 && colName.isEmpty())
 			return;
  		
    	// Row 2 is a fixed heading row, whatever the sheet's current counter is.
    	excelSheet.write(excelSheet.createCell(num, excelSheet.getColumnNumber(colName + udpPosition)),	
	                     getUdpName(pt)                                  									);   	    
   	 		
    	isPrintUDPCaption = false;
     }

  }

   /**
    * Next free row on this sheet; every node writing to the sheet shares it, and it only grows,
    * through nextRow.
    */
   private int rowNumber;	

   /**
    * Per-sheet notes keyed by model object; TableDesignPackage stores each package's first row
    * here so its parent can read it afterwards.
    */
   protected HashMap<MIRModelObject, ObjectUserData> objectUserDatas = new HashMap<MIRModelObject, ObjectUserData>();
   protected class ObjectUserData {
	   protected int firstRow = -1;
	   protected int lastRow = -1;

	   private ObjectUserData() {}
   }
   /**
    * Creates and stores an entry on first access, so callers never get null and read firstRow -1
    * for objects not seen yet.
    */
   protected ObjectUserData getObjectUserData(MIRModelObject key) {
	   ObjectUserData oud = objectUserDatas.get(key);
	   if(oud == null) {
		   oud = new ObjectUserData();
		   objectUserDatas.put(key, oud);
	   }
	   return oud;
   }
   
   protected final Workbook workBook;
   protected final Sheet sheet;
   protected final String sheetName;
   /**
    * Created lazily by write on first use and then given to every cell that has no style.
    */
   protected CellStyle defaultCellStyle = null;
   
   /**
    * Counter behind nextId, per sheet instance.
    */
   private int uniqueId;
   
   /**
    * Static list of the sheets that have received at least one value, filled by write and shared
    * by all sheet exports; isExportableSheet reads it.
    */
   protected static ArrayList<Sheet> exportableSheets = new ArrayList<Sheet>();

   public GeneralSheetExport(Workbook book, Sheet sheet, int rowNumber) {
	   workBook = book;
	   this.sheet = sheet;
	   this.rowNumber = rowNumber;
	   sheetName = sheet.getSheetName();
	   uniqueId = 0;
   }

	/**
	 * True once write has put a value on that sheet from any export instance.
	 */
	public static boolean isExportableSheet(Sheet s) {
		return exportableSheets.contains(s);
	}
	
	protected Sheet getSheet() {
		return sheet;
	}
	
	/**
	 * Nodes compare this with fixed names such as Models_Sheet to decide whether to write.
	 */
	protected abstract String getSheetName();
	
	/**
	 * Returns whether the given object shall be exported to this sheet.
	 */
	protected abstract boolean isExportableObject(MIRElement mirObject) throws MIRException;
	
	  protected void nextRow()
	   {  
	      // The counter stops at 1048575, the highest zero-based row index of the xlsx format;
	      // calls after that leave it unchanged.
	      if(rowNumber < 1048575){	    	  
	         rowNumber = rowNumber + 1;
	      } 
	   }
	   
	   protected int getRowNumber() {
		   return rowNumber;
	   }
	   
	   protected String nextId() {
		   // Gives _system_generated_1, _system_generated_2 and so on, counted per sheet instance.
		   return "_system_generated_" + ++uniqueId;
	   }
	   
	  /**
	   * An empty value writes nothing but still merges. The merge covers rowNumber to lastRow in
	   * one column and is skipped for a single cell or a missing column (-1).
	   */
	  protected void formatCell(final int rowNumber, final int lastRow, final String fName, final String value) {	  
		   int numb = getColumnNumber( fName );
		   if (!value.isEmpty()) {
			   final Cell cell = createCell( rowNumber, numb );
		       write(cell,value);
		   } 
		   mergeCells(rowNumber, lastRow, numb, numb);
	   }
	   
	   /**
	    * Obtain the column number for the provided formatId. If there are multiple names starting with 
	    * that id, the column number of the first found is returned; -1 if none is found.
	    * @param formatId
	    */
	   protected int getColumnNumber(String formatId)
	   {
		   Name name;
		   String ref_name;
		   
           // Scans all workbook defined names for one on this sheet whose name starts with
           // formatId and returns the column of the first cell it refers to.
           for( int i=0; i<workBook.getNumberOfNames(); i++ ) {
	   	       name = workBook.getNameAt( i );
	   	       if(name.getSheetName().equals( sheetName ) && name.getNameName().startsWith(formatId)) {
	              ref_name = name.getRefersToFormula();
	              StringTokenizer stk = new StringTokenizer( ref_name, "$" );
               
	              // A reference to whole columns has no row numbers and splits on $ into three
	              // tokens, so rows are added: Sheet!$C:$C becomes Sheet!$C$1:$C$1 before it is
	              // parsed.
	              if( stk.countTokens() == 3 ) {
	            	  //We have no row, put in the heading rows.
	            	  int pos = ref_name.indexOf( ":" );
	            	  ref_name = ref_name.substring(0,pos ) + "$1" + ref_name.substring(pos) + "$1";
               }
	              
	              // Non-contiguous references are skipped, and the first referenced cell's sheet
	              // must be this very sheet object.
	              if (AreaReference.isContiguous(ref_name)) {
		              AreaReference reference = new AreaReference( ref_name );
		              CellReference[] refs = reference.getAllReferencedCells();
		              if (refs.length != 0) {
			              Sheet sheet = workBook.getSheet(refs[0].getSheetName());
			              if (this.sheet == sheet) {
			            	  // These cells are on the relevant sheet.
			            	  return refs[0].getCol();  
			              }
		              }
	              }
	          }
           }	   
        
           return -1;
	   }
	   
	   /**
	    * Null cells and empty values are ignored. A cell that has a style gets that style object
	    * changed to left, top and wrapped; POI cell styles are workbook objects, so the change
	    * applies to every cell sharing it. A cell without a style gets the lazily created default
	    * style.
	    */
	   protected void write(final Cell cell, final String value) {
		   if(cell == null || value.length() == 0)
			  return;

		   if (defaultCellStyle == null) {	 
			  defaultCellStyle = workBook.createCellStyle();
			  defaultCellStyle.setAlignment(CellStyle.ALIGN_LEFT);
			  defaultCellStyle.setVerticalAlignment(CellStyle.VERTICAL_TOP);
			  defaultCellStyle.setWrapText(true);
		   }
		   CellStyle style = cell.getCellStyle();
		   if (style != null) {
			   style.setAlignment(CellStyle.ALIGN_LEFT);
			   style.setVerticalAlignment(CellStyle.VERTICAL_TOP);
			   style.setWrapText(true);
		   } else {
			   cell.setCellStyle(defaultCellStyle);
		   }
		   // Text longer than Excel allows is cut before it is stored, and the cell is set to
		   // string type.
		   cell.setCellValue(truncateCellText(value, cell));
		   cell.setCellType(Cell.CELL_TYPE_STRING);
		   
		   //remember that this sheet has data
		   if(!exportableSheets.contains(sheet)) {
			   exportableSheets.add(sheet);
		   }
	   }
	   
	   /**
	    * Checks if string is greater than maximum allowed string size from excel,
	    * if yes truncates it and logs a warning 
	    * @param value
	    * @return the possibly truncated value
	    */
	   protected String truncateCellText(String value, Cell cell) {
		   // Example: a 40000-character value is cut to its first 32767 characters and a warning
		   // with the cell address is logged.
		   if(value.length() > 32767) {
			   MBE_EXCL.WRN_MORE_MAX_CELL_LIMIT.log(Common.getCellAddress(cell));
			   return value.substring(0, 32767);
		   }
		return value;
	   }

	   protected Cell createCell(final int rowNumber, final int columnNumber)
	   {
		  return Common.createCell(sheet, rowNumber, columnNumber);
	   }
	   protected CellRangeAddress mergeCells(int fromRowNumber, int endRowNumber, int fromColumnNumber, int endColumnNumber)
	   {
		  // Returns null without merging when any index is negative, such as a missing column, or
		  // when the range is a single cell.
		  if (fromRowNumber < 0 || endRowNumber < 0 || fromColumnNumber < 0 || endColumnNumber < 0) {
		      return null;
		  }
		  if (fromRowNumber != endRowNumber || fromColumnNumber != endColumnNumber) {
			  CellRangeAddress range = new CellRangeAddress(fromRowNumber,endRowNumber,fromColumnNumber,endColumnNumber);
			  sheet.addMergedRegion(range);
			  return range;
		  }
	      return null;
	   }

	   protected String convertBooleanToString(boolean pr) {
		   // Boolean model flags are shown as Yes or No.
		   if(pr)
			   return "Yes";
		   else 
			   return "No";
	   }

	   protected String getExcelDesignLevel(MIRModelObject mirObj, byte designLevel) {
		   // 1 gives Logical and 2 Physical, anything else empty. A class of type code 13 at level
		   // 1 for which getCppPersistent is true also gives empty.
		   if (designLevel == 1 && mirObj != null && mirObj.getElementType() == 13 && ((MIRClass) mirObj).getCppPersistent())
			   return "";
		   if (designLevel == 1)
			   return "Logical";
		   if (designLevel == 2)
			   return "Physical";
		   return "";
	   }
	   
	   protected static String getPathOfObjectsNames(MIRFeature target) {
		   // Table, schema, model and feature names joined by backslashes, e.g.
		   // ORDERS\dbo\Sales\ID; empty when the feature has no classifier. Sorting by this string
		   // groups features of one table together.
		   String path = "";
		   MIRClassifier cl = target.getClassifier();
		   if(cl != null)
		      path = getPathOfObjectsNames(cl) + "\\" + MIRBridgeLib.getPhysicalName(target);
		   return path;
	   }
	   
		protected static String getPathOfObjectsNames(MIRClassifier cl) { 
		  // Table first, then schema and model, e.g. ORDERS\dbo\Sales.
		  return getTableName(cl) + "\\" + getSchemaName(cl) +  "\\" + getModelName(cl); 
        }

		protected static String getTableName(MIRClassifier mirc) {
		  // Physical name of the classifier, or empty for null.
		  return mirc != null ? MIRBridgeLib.getPhysicalName(mirc) : "";
	    }

		protected static String getSchemaName(MIRClassifier mirc) {
	  	  // Name of the classifier's connection package; _no_name_ when that name is empty and
	  	  // _no_schema_ when there is no package.
	  	  MIRConnectionPackage con = getConnectionPackage(mirc);
		  if(con != null) {
		     String s = MIRBridgeLib.getPhysicalName(con);
		     if(s.isEmpty()) 
		    	s = "_no_name_";
		     return s;
		  } else 				  
		 	return "_no_schema_";
	    }

		private static MIRConnectionPackage getConnectionPackage(MIRClassifier mirc) {
			if(mirc == null)
				return null;
			// The classifier's own connection package, otherwise its namespace if that has type
			// code 215, otherwise null.
			MIRConnectionPackage connectionPk = mirc.getConnectionPackage();
			if (connectionPk != null)
				return connectionPk;
			MIRNamespace namespace = mirc.getNamespace();
			if (namespace != null && namespace.isInstanceOf((short) 215))
				return (MIRConnectionPackage) namespace;
			return null;
		}
		
		protected static String getModelName(final MIRClassifier mirc) { 
		   // Physical name of the model found by getModel, or empty.
		   MIRModel model = getModel(mirc);
		   return model != null ? MIRBridgeLib.getPhysicalName(model) : "";
		}

		protected static MIRModel getModel(final MIRClassifier mirc) { 
			if(mirc == null)
				return null;
			
			// Type code 335 gives null. Otherwise the path runs through the connection package,
			// the store connection and its root model; only a root of type code 258, handled as a
			// MIRDiModel, leads on: in its content, the connection named after the store
			// connection's physical name gives a supplier store content whose model is returned.
			// Every other path gives null.
			if (mirc.getElementType() == 335) {
				return null;
			}
			
			MIRConnectionPackage con = getConnectionPackage(mirc);
			if (con != null) {
				MIRStoreConnection storeCon = con.getStoreConnection();
				if (storeCon != null) {
					MIRModel model = storeCon.getRootModel();
					if (model != null) {
						if (model.getElementType() == 258) {
							MIRDiModel diModel = (MIRDiModel) model;

							MIRContent content = diModel.getContent();
							if (content != null) {
								String name = MIRBridgeLib.getPhysicalName(storeCon);
								MIRConnection conDip = content
										.getClientOfConnection(name);
								if (conDip != null) {
									MIRStoreContent sContent = conDip
											.getSupplierStoreContent();
									if (sContent != null) {
										MIRModel dbModel = sContent.getModel();
										if (dbModel != null) {
											return dbModel;
										}
									}
								}
							}
						}
					}
				}
			}
			
			return null;
		}

		/**
		 * @return true, if this sheet is one of the mapping, filter, lookup 
		 * or join sheets, otherwise false
		 */
		private boolean isPrintableSheet() {	
			// Only these four sheets take source and target column data; the print helpers below
			// return at once on any other sheet.
			if(getSheetName().equals("Mappings_Sheet")
			   || getSheetName().equals("Filters_Sheet")
			   || getSheetName().equals("Lookups_Sheet")
			   || getSheetName().equals("Joins_Sheet"))
	        	return true;	 
	        else
	        	return false;		
		}
		
		/**
		 * Writes every source feature of the map in its own row, sorted by path, and prints table,
		 * schema and model once per run of features from the same table, merging those cells down
		 * the run.
		 */
		protected void printData(MIRFeatureMap mirFeatureMap, int fromRowNumber, 
				                 String column, String table, String schema, String model,
				                 MIRClassifier targetClassifier, boolean fcs){
            if(!isPrintableSheet())
            	return;	
            if(mirFeatureMap == null) {
    			return;
    		}

			//order source features
		   	Comparator<MIRFeature> fCompare =  
		   	  new Comparator<MIRFeature>(){
		   	     @Override
		   	     public int compare(MIRFeature sf1, MIRFeature sf2){               	
		   	        String s1 = getPathOfObjectsNames(sf1);
		   	        String s2 = getPathOfObjectsNames(sf2);
		   	    	// Equal paths never compare as 0, so features with the same path are all kept.
		   	    	if(s1.compareTo(s2) == 0) 
		      	        return -1;
		      	    else 
		          	    return s1.compareTo(s2);	           		   	     
          		}
		   	};
		   	SortedSet<MIRFeature> sftable = new TreeSet<MIRFeature>(fCompare);
		   	Iterator<MIRFeature> iF = mirFeatureMap.getSourceFeatureIterator();
		   	while(iF.hasNext()) {		   		
		   		sftable.add(iF.next());
		   	}   
		   	
		   	if(sftable.size() > 0) {
			   int firstTableRow2 = getRowNumber();
			   String oldPath = "";
			   MIRClassifier klas;
		   	   for (MIRFeature sf : sftable) {   	  

		   	    int firstFeatureRow = getRowNumber();
		   	    
		   	    //if classifier of the source feature equals the target classifier, do not print it
                klas = sf.getClassifier();
		   	    // A feature whose classifier is the target classifier gets no row; TableFeatureMap
		   	    // passes null here.
		   	    if(klas == targetClassifier)
		   	    	continue;
		   	    
		   	    // The first printed feature writes all four names in its row.
		   	    if(oldPath.equals("")) { //first source feature row: print new name
		            printColumnName(sf, firstTableRow2, firstTableRow2, column, table,  schema,  model, fcs);
		        } else {    
		            // When the table changes, the table, schema and model cells of the previous
		            // run are merged. Example: A.x, A.y, B.z from row 10 gives A in rows 10 to 11
		            // with its names merged, then B written at 12, and the counter ends at 13.
		            if(!oldPath.equals(getPathOfObjectsNames(klas))) {
		               //merge the cells of the previous table
		               int c = getColumnNumber(table);
		               mergeCells(firstTableRow2, firstFeatureRow-1, c, c);
		               c = getColumnNumber(schema);
		               mergeCells(firstTableRow2, firstFeatureRow-1, c, c);
		               c = getColumnNumber(model);
		               mergeCells(firstTableRow2, firstFeatureRow-1, c, c);
		               
		               firstTableRow2 = getRowNumber();

		               printColumnName(sf, firstFeatureRow, firstFeatureRow, column, table, schema, model, fcs);
		            } else {
		            	//just set the feature name
							formatCell(firstFeatureRow, firstFeatureRow , column, MIRBridgeLib.getPhysicalName(sf));
		            }
		    	 }
		            
		         oldPath = getPathOfObjectsNames(klas);
		      	 nextRow();
		   	  } //for
		      
              // If no row was written the end is pushed one past the start, so the final merge
              // covers a single row and does nothing.
              int endRowNumber = getRowNumber();
              if(endRowNumber == fromRowNumber)
                   endRowNumber++;
           	  //merge the cells of the last table
              int c = getColumnNumber(table);
              mergeCells(firstTableRow2, endRowNumber-1, c, c);
              c = getColumnNumber(schema);
              mergeCells(firstTableRow2, endRowNumber-1, c, c);
              c = getColumnNumber(model);
              mergeCells(firstTableRow2, endRowNumber-1, c, c);
		   	} else {
		   		//just set empty column-name
		   	    if(fromRowNumber < getRowNumber()) 
		   	       printColumnName(null, fromRowNumber, getRowNumber(), column, table, schema, model, fcs);	
		   		
		   	    // With no source features, names spanning rows already used are blanked, and one
		   	    // row is advanced so the map still takes a line.
		   	    nextRow();
		   	}			
		}

		/**
		 * Prints the name of the feature and the names of its table, schema and model.
		 */
		protected void printColumnName(
				                       MIRFeature              sourceFeature,
				                       int                     startRowNumber,
				                       int                     endRowNumber,
				                       String                  column,
				                       String                  table,
				                       String                  schema,
				                       String                  model,
				                       final boolean fromClassToSourceFeature) {		   

			// Writes the column name and then, through printTableName, printSchemaName and
			// printModelName, the table, schema and model, all over the same rows; with a null
			// feature all four cells are empty and only merged.
			if(!isPrintableSheet())
				return;
			
			//set column name
			MIRClassifier klas = null;
        	String name = "";
        	if(sourceFeature != null) {	                        		
        		// Both branches end in sourceFeature.getClassifier(), since getSourceClassifier
        		// returns exactly that.
        		if(fromClassToSourceFeature) 
        			klas = sourceFeature.getClassifier();
        		else 
        		 	klas = getSourceClassifier(sourceFeature);
        		name = MIRBridgeLib.getPhysicalName(sourceFeature);	                        				
        	}
   		    formatCell(startRowNumber, endRowNumber, column, name); 
   		    
   		    //set table
   		    printTableName(klas, startRowNumber, endRowNumber, table, schema, model);
		}
		
		protected void printTableName(MIRClassifier klas, int startRowNumber, int endRowNumber, 
				                       String table, String schema, String model) {
			if(!isPrintableSheet())
				return;
			
   		    // The table cell is empty for a null classifier, and the schema and model cells are
   		    // filled over the same rows.
   		    formatCell(startRowNumber, endRowNumber, table, klas != null              
	                                                                          ? getTableName(klas) : ""); 
   		    printSchemaName(klas, startRowNumber, endRowNumber, schema, model);
		}
		
		private void printSchemaName(MIRClassifier klas, int startRowNumber, int endRowNumber, String schema, String model) {
			if(!isPrintableSheet())
				return;
			
   		    // Schema name over the same rows, or empty for a null classifier, then the model.
   		    formatCell(startRowNumber, endRowNumber, schema, klas != null                       
  		                                 		                                           ? getSchemaName(klas) : ""); 
   		    printModelName(klas, startRowNumber, endRowNumber, model);
		}
		
		private void printModelName(MIRClassifier klas, int startRowNumber, int endRowNumber, String model) {
			if(!isPrintableSheet())
				return;
			
   		    // Model name over the same rows, or empty for a null classifier.
   		    formatCell(startRowNumber, endRowNumber, model, klas != null                       
  		                                     		                                       ? getModelName(klas) : "");		
		}      
		
		private MIRClassifier getSourceClassifier(MIRFeature sourceFeature) {
			return sourceFeature.getClassifier();
		}    
	}
