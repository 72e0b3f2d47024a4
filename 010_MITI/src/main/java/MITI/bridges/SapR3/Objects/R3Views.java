/*
 * Builds SQL view entities from view definition rows and derives a SELECT statement for each view.
 * initView starts a view and resets the per-view state: a table cache, join pairs, conditions,
 * select fields and join text. Text, package, table, field and condition rows are then matched to
 * the current view by name and fill that state. processViewTables turns the join pairs into join
 * text for maintenance and help views. processSelectOperation assembles the fields, tables, joins
 * and WHERE clause into the view statement. finish clears the per-view state, so initView has to
 * run again before any other per-view method.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.bridges.SapR3.Import.MirUtil;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRAssociationRoleNameMap;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRDiagram;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespace;
import MITI.sdk.MIRSQLViewAssociation;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRSQLViewEntity;
import MITI.sdk.MIRStoreModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

public class R3Views extends R3OrderedObjectContainer<R3Views.R3SQLViewEntity>{
	
        private static enum ViewUDPs 
        {
            /**
             * The user-defined property name under which initViewPackage stores the view class
             * name.
             */
            ViewType("Type");

            private ViewUDPs(String name)
            {
                _name = name;
            }
            private  String _name;

            public String getName()
            {
                return _name;
            }
        }

        
        public static class R3SQLViewEntity extends MIRSQLViewEntity{
                /**
                 * Set only once initViewPackage attaches the view to a selected package; views
                 * that never get one are dropped with resetCurrentItem.
                 */
                public boolean hasPackage;
                public ViewType viewclass;
                public String roottab;
        };

        /**
         * One table pair from initViewTables; for rows of type "I", the second table column
         * becomes the source.
         */
        private static class ViewTable{                
        String sourceTable;
        String dstTable;

        };

        /**
         * Holds columns 2 to 7 of a condition row; negation also carries the "JL" and "JR" markers
         * that processCurrentConditions pairs into join conditions.
         */
        private static class ViewCondition{                
            String tabname;
            String fieldname;
            String negation;
            String operator;                                    
            String constants;
            String and_or;      
        };


    /**
     * Maps the one-letter view class code from the view row to the name stored as the Type
     * property; any code not listed resolves to UNDEFINED.
     */
    private enum ViewType{
        UNDEFINED("", ""),
        HelpView("H", "HelpView"),
        DatabaseView("D", "DatabaseView"),            
        ProjectionView("P", "ProjectionView"),       
        MaintenanceView("C", "MaintenanceView"),
        EntityView("E", "EntityView"),
        ViewVariant("V", "ViewVariant"),
        StructureView("S", "StructureView"),
        AppendView("A", "AppendView");
        
        String _id;
        String _name;
        private ViewType(String id, String name)
        {
            this._id=id;
            this._name=name;
        }
        public String getName()
        {
            return _name;
        }
        public String getId()
        {
            return _id;
        }
        
        public static ViewType getValue(String id)
        {
            // The id index is built lazily on the first lookup and reused afterwards.
            if (_idToValue==null)
                initIndexes();
            ViewType vt= _idToValue.get(id);
            if (vt==null)
                vt=UNDEFINED;
            return vt;
        }

        private static void initIndexes()
        {
            _idToValue= new TreeMap<String, ViewType>();
            for (ViewType vt: ViewType.class.getEnumConstants()){
                _idToValue.put(vt.getId(), vt);
            }
        }

        private static Map<String, ViewType> _idToValue;

    }

        /**
         * Table classes cached by table name by initViewFields; because it is a TreeMap,
         * processSelectOperation lists the tables in sorted name order.
         */
        private Map<String, MIRClass> _currentTables;
    List<ViewTable> _currentViewTables;
    List<ViewCondition> _currentConditions;
    List<String> _currentFieldsToSelect;
    String _currentJoinCondition;
    
        public R3Views()
        {
        	super(R3ObjectManager.R3ObjectType.View);        	
        }

    public MIRSQLViewEntity initView(String[] splittedString) throws MIRException 
        {
            // Each new view gets fresh collections, so nothing gathered for the previous view
            // carries over.
            _currentTables=new TreeMap<String, MIRClass>();
            _currentViewTables= new ArrayList<ViewTable>();
            _currentConditions= new ArrayList<ViewCondition>();
            _currentFieldsToSelect=new ArrayList<String>();
            _currentJoinCondition=null;
            String name= tryGetValue(splittedString, 0);
            String viewClass= tryGetValue(splittedString, 1);
            String roottab= tryGetValue(splittedString, 2);

            R3SQLViewEntity rev= new R3SQLViewEntity();
            rev.setNativeType("View");
            rev.setName(name);
            rev.setPhysicalName(name);
            rev.setNativeId(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.View, name).toString());	        
            rev.viewclass=ViewType.getValue(viewClass);
            rev.roottab=roottab;
            // The view becomes the current item here, but it is registered with addObject only
            // later, by initViewPackage.
            setCurrentItem(rev, name); 
            return rev;
        } 


    public boolean initViewText(String[] splittedString) throws MIRException
        {
            if (splittedString==null) return true;

            String name= tryGetValue(splittedString, 0);
            String text= tryGetValue(splittedString, 1);

            if(compareWithCurrentItem(name)<0)
                    return false;
            if (compareWithCurrentItem(name)>0)
                return true;

            R3SQLViewEntity rev= (R3SQLViewEntity)getCurrentItem().item;
            rev.setDescription(text);
            return true;
        } 


    public boolean initViewPackage(String[] splittedString, MirUtil util, MIRStoreModel model) throws MIRException
        {
            if (splittedString==null) return true;

            String pname= tryGetValue(splittedString, 0);            		
            String name= tryGetValue(splittedString, 1);            		             	

            if(compareWithCurrentItem(name)<0){
                 // A view that never received a selected package before the rows moved past it is
                 // dropped from the current item.
                 if (!getCurrentItem().item.hasPackage){
                    resetCurrentItem();
                 }
                return false;
            }
            if (compareWithCurrentItem(name)>0)
            {
                return true;
            }
            R3DesignPackage nsp=(R3DesignPackage)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Package, pname));
            if (nsp==null || !nsp.getIsSelected())
            {
                // An unknown or unselected package drops the view entirely; it is never added to
                // any package or registered.
                resetCurrentItem();
                return false;
            }           

            R3SQLViewEntity rev= (R3SQLViewEntity)getCurrentItem().item;
            nsp.addNamespaceElementUniqueName(rev);
            addObject(rev.getNativeId(), rev);
            rev.hasPackage=true;
            // Stores the readable class name, for example "MaintenanceView" for code "C", as the
            // Type property.
            util.setUdp(model, rev, ViewUDPs.ViewType.getName(), rev.viewclass.getName());
               // Add model elements to diagrams
            Iterator<MIRDiagram> eit = nsp.getDiagramIterator();
            while (eit.hasNext()) {
                   MIRDiagram d = eit.next();
                   d.addModelElement(rev);
           }           
           return false;
        }      

    public boolean initViewTables(String[] splittedString)
     {

            if (splittedString==null) return true;

            String name= tryGetValue(splittedString, 0);
            String tab1= tryGetValue(splittedString, 1);
            String tab2= tryGetValue(splittedString, 2);
            String tabType= tryGetValue(splittedString, 3);

            if(compareWithCurrentItem(name)<0)
                    return false;
            if (compareWithCurrentItem(name)>0)
                return true;           

            ViewTable vt= new ViewTable();
            // Example: the row (V, A, B, "I") stores source B and destination A; any other type
            // stores source A and destination B.
            if (tabType.equals("I")){  //inner                
                vt.dstTable=tab1;
                vt.sourceTable=tab2;
            }
            else{
                vt.sourceTable=tab1;
                vt.dstTable=tab2;
            }
            _currentViewTables.add(vt);
            return true;
     }

        public void processViewTables()
        {                       
            OrderedItem oi=getCurrentItem();
            if (oi==null) return;
            final String joinInner="inner join";
            final String joinOuter="outer join";
            String joinType;
            // Only maintenance views (inner join) and help views (outer join) get join text; for
            // every other class _currentJoinCondition stays null.
            if (oi.item.viewclass==ViewType.MaintenanceView){
                joinType=joinInner;
            }
            else if (oi.item.viewclass==ViewType.HelpView){
                joinType=joinOuter;
            }
            else return;
            StringBuilder sb= new StringBuilder();

            Set<String> processedTables= new HashSet<String>();
            // Seeding the set with the root table stops the FROM table from being joined in again.
            processedTables.add(oi.item.roottab);

            for (ViewTable vt: _currentViewTables){
                // A pair that joins a table to itself adds nothing to the join text.
                if (vt.sourceTable.equals(vt.dstTable))
                    continue;
                processViewTable(sb, vt.sourceTable, vt.dstTable, joinType, processedTables);             
            }            
            _currentJoinCondition=sb.toString();

        }

        public boolean processViewTable(StringBuilder sb, String srcTable, String dstTable, String joinType, Set<String> processedTables)
        {
            boolean result=false;
            // Looks in the field-row cache first and falls back to the object manager, without
            // adding the result to the cache.
            MIRClass view= _currentTables.get(dstTable);
            if (view==null){
                view=(MIRClass)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Table, dstTable));
            }
            if (view==null) return false;
            for (MIRKey key: (SortedSet<MIRKey>)(SortedSet)view.getKeys()){
                // element type 22: foreign key
                if (key.getElementType()==22){
                    MIRForeignKey fk=(MIRForeignKey)key;
                    StringBuilder sbrel= new StringBuilder();
                    for (MIRAssociationRoleNameMap arnm: (SortedSet<MIRAssociationRoleNameMap>)(SortedSet)fk.getAssociationRoleNameMaps()){
                        MIRAttribute attr1=arnm.getSourceAttribute();
                        MIRAttribute attr2=arnm.getDestinationAttribute();

                        // Only role-name maps whose source attribute belongs to srcTable form the
                        // ON clause, and each match adds one line: "dst"."f2" = "src"."f1".
                        if (attr1==null || attr2==null || ! attr1.getClassifier().getPhysicalName().equals(srcTable)) continue;
                        result=true;
                        if (sbrel.length()>0)  sbrel.append("AND ");
                        sbrel.append(String.format("\"%s\".\"%s\" = \"%s\".\"%s\"\n", dstTable, attr2.getPhysicalName(), srcTable, attr1.getPhysicalName()));

                        }

                    if (!result) continue;

                    String tableName;
                    // Example: with root T1 already processed, pair T1 to T2 gives add(T1) false,
                    // so the line becomes inner join "T2" on "T2"."K" = "T1"."K".
                    if (processedTables.add(srcTable))
                        tableName=srcTable;
                    else{
                       processedTables.add(dstTable);
                       tableName=dstTable;
                    }                       
                                     
                    sb.append(String.format("%s \"%s\" on %s", joinType, tableName, sbrel.toString()));
                    // Only the first foreign key that yields at least one matching column pair is
                    // used for this table pair.
                    break;
                  }
            }
            return result;
        }

    public boolean initViewFields(String[] splittedString, MirUtil util)
      {

            if (splittedString==null) return true;

            String name= tryGetValue(splittedString, 0);
            String viewFieldName= tryGetValue(splittedString, 1);
            String posString= tryGetValue(splittedString, 2);
            String tabname= tryGetValue(splittedString, 3);
            String fieldname= tryGetValue(splittedString, 4);                    

            if(compareWithCurrentItem(name)<0)
                    return false;
            if (compareWithCurrentItem(name)>0)
                return true;
            MIRFeature feature=null;	
            MIRClass view= _currentTables.get(tabname);
            // A table name is cached even when the lookup returns null, so later fields of the
            // same table reuse that result.
            if (view==null){
                view=(MIRClass)R3ObjectManager.getInstance().getObject(new R3ObjectManager.R3ObjectId(R3ObjectManager.R3ObjectType.Table, tabname));
                _currentTables.put(tabname, view);
            }  
            if (view!=null)
                feature=util.getFeature(view, fieldname);	        

            MIRSQLViewAttribute rva= new MIRSQLViewAttribute();
            if (feature!=null)
                    rva.setDescription(feature.getDescription());
            rva.setName(viewFieldName);
            rva.setPhysicalName(viewFieldName);
            // An empty position leaves the position unset; text that is not a short integer makes
            // Short.valueOf throw NumberFormatException.
            if (posString.length()>0)                    
                    rva.setPosition(Short.valueOf(posString));

            getCurrentItem().item.addFeatureUniqueName(rva);
            // Only fields resolved to a source table feature are linked for lineage and added to
            // the select list; the rest exist on the view without a source.
            if (feature!=null){
                util.addSourceFeature(util.getFeatureMap(rva), feature);      
                rva.addSourceFeature(feature);
                _currentFieldsToSelect.add(String.format("\"%s\".\"%s\"", tabname, fieldname));
            }
            return true;
        }	

    public boolean initViewConditions(String[] splittedString, MirUtil util)
     {

            if (splittedString==null) return true;

            String name= tryGetValue(splittedString, 0);
            ViewCondition vc= new ViewCondition();
            // The condition columns are read before the name check, and column 1 is not used.
            vc.tabname=tryGetValue(splittedString, 2); 
            vc.fieldname=tryGetValue(splittedString, 3); 
            vc.negation=tryGetValue(splittedString, 4); 
            vc.operator=tryGetValue(splittedString, 5); 
            vc.constants=tryGetValue(splittedString, 6); 
            vc.and_or=tryGetValue(splittedString, 7);     
            // The conditions collected are turned into the WHERE clause by processSelectOperation.
            if(compareWithCurrentItem(name)<0)
                    return false;
            if (compareWithCurrentItem(name)>0)
                return true;

            _currentConditions.add(vc);
            return true;
    }

    private void processCurrentConditions(MirUtil util)
     {
            OrderedItem oi=getCurrentItem();
            if (oi==null)
                return;

            StringBuilder sb= new StringBuilder();
            ViewCondition leftJC=null;
            ViewCondition rightJC=null;
            for(ViewCondition vc: _currentConditions){
                // A "JL" row is held until the next "JR" row; the pair becomes a column-to-column
                // condition, and both are cleared after each "JR" row.
                if (vc.negation.equals("JL")){ //Left join
                    leftJC=vc;
                } else if (vc.negation.equals("JR")){
                    rightJC=vc;
                    if (leftJC!=null){
                        // The join condition is emitted only when both tables are cached, that is,
                        // when some field row of this view referenced them.
                        if (_currentTables.containsKey(leftJC.tabname) && _currentTables.containsKey(rightJC.tabname)) {
                         sb.append(String.format("\"%s\".\"%s\" %s \"%s\".\"%s\" %s\n", 
                            leftJC.tabname, leftJC.fieldname, leftJC.operator, rightJC.tabname, rightJC.fieldname, rightJC.and_or)); 
                        }
                    } else
                          MBI_SAPR3.WRN_NO_LEFTCONDITION.log(oi.item.getPhysicalName(), String.format("%s.%s", rightJC.tabname, rightJC.fieldname));
                    leftJC=null;
                    rightJC=null;
                } else{
                    // Plain conditions are written as "tab"."field" followed by negation and
                    // operator (joined with no space), then constants and the and/or connector,
                    // one per line.
                    sb.append(String.format("\"%s\".\"%s\" %s%s %s %s\n", 
                            vc.tabname, vc.fieldname, vc.negation, vc.operator, vc.constants, vc.and_or)); 
                }
            }          
            // With no conditions collected, the view keeps its existing WHERE clause.
            if (sb.length()==0) return;
            oi.item.setWhereClause(sb.toString());          		
    }


    @Override
    protected String getItemId(String[] splittedString) {
        return tryGetValue(splittedString, 0);
    }


    @Override
    protected R3RepositoryStructure getRootTable() {
    return R3RepositoryStructure.AggregateHeader;
    }  

    /**
     * After this, only initView can be called safely.
     */
    @Override
    public void finish()
    {
        super.finish();
        _currentTables=null;
        _currentConditions=null;
        _currentViewTables=null;                
        _currentFieldsToSelect=null;                
    }

    public void processSelectOperation(MirUtil util)
    {
        OrderedItem oi=getCurrentItem();
            if (oi==null || oi.item==null)
                return;
        processCurrentConditions(util);

        StringBuilder tablesToSelectFrom= new StringBuilder();

        // Maintenance and help views select from the root table only, because their other tables
        // arrive through the join text from processViewTables.
        if (oi.item.viewclass==ViewType.MaintenanceView || oi.item.viewclass==ViewType.HelpView){
            tablesToSelectFrom.append(String.format("\"%s\"", oi.item.roottab));
        }else{
            for(String table: _currentTables.keySet()){
                if (tablesToSelectFrom.length()>0)
                    tablesToSelectFrom.append(", ");
                tablesToSelectFrom.append(String.format("\"%s\"", table));            
            }
        }
        // A view with no tables to select from gets no statement, associations or operation.
        if (tablesToSelectFrom.length()==0) return;

        StringBuilder sb=new StringBuilder();
        for(String fieldsToSelect: _currentFieldsToSelect){
            if (sb.length()>0)
                sb.append(", ");
            sb.append(fieldsToSelect);
        }
        // If no field resolved to a source feature, the select list becomes "*".
        if (sb.length()==0)
                sb.append("*");

        MIRClassifierMap classifierMap = util.getClassifierMap(oi.item);                
        MIRNamespace nsp=oi.item.getNamespace();
        // Each source classifier of the view's classifier map gets an association to the view,
        // added to every diagram of the view and to the view's namespace.
        for (MIRClassifier srcClassifier: (SortedSet<MIRClassifier>)(SortedSet)classifierMap.getSourceClassifiers()){
            MIRSQLViewAssociation assoc= new MIRSQLViewAssociation();
            assoc.addDestinationSQLViewEntity(oi.item);                    
            assoc.addSourceClassifier(srcClassifier);
            for (MIRDiagram d: (SortedSet<MIRDiagram>)(SortedSet)oi.item.getDiagrams()){                        
                     // The classifier is added to a diagram only when that diagram has no element
                     // with its physical name.
                     if (util.getModelElement(d, srcClassifier.getPhysicalName())==null)
                             d.addModelElement(srcClassifier);
                     d.addModelElement(assoc);                            
            }          
          nsp.addNamespaceElementUniqueName(assoc);

        }             
        // Result shape: "Select f1, f2 \n from T", then the join text on a new line if there is
        // any, then " where " and the conditions.
        StringBuilder selectStmts = new StringBuilder(String.format("Select %s \n from %s", sb.toString(), tablesToSelectFrom.toString()));
        if (_currentJoinCondition!=null && _currentJoinCondition.length()>0){
            selectStmts.append("\n"+_currentJoinCondition);
        }
        if (oi.item.getWhereClause().length()>0)
            selectStmts.append(String.format(" where %s", oi.item.getWhereClause()));

        String smt=selectStmts.toString();
        // The same statement text is stored both as the classifier map operation and as the view
        // statement.
        classifierMap.setOperation(smt);
        oi.item.setViewStatement(smt);
        oi.item.setViewStatementType((byte) 1);
        return;	        
    }	
	
}
