/*
 * Converts a generic transformation into a tSplitRow node by building metadata from its first
 * output dataset and filling a COL_MAPPING table. Output features are processed by position into
 * columns, each a list of per-row cells. A column fed by several source features spreads them over
 * rows, and when it outgrows the previous column every earlier column is padded by repeating its
 * last cell. GCID_ columns number the source used in each row, and GK_ columns get one sequence
 * expression per row. Finally the cells are written row by row, with plain source names prefixed
 * by the input dataset name.
 */
package MITI.bridges.Talend.Export.Components.Converter;

import MITI.sdk.MIRFeature;
import MITI.sdk.MIRGenericTransformation;
import MITI.sdk.MIRTransformation;
import MITI.sdk.MIRTransformationDataSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class tSplitRow extends AbstractComponentExporter {
	
	/**
	 * One cell of the COL_MAPPING table: the target column name and the value written for it in
	 * one row.
	 */
	private class TableItem {
		
		public TableItem(String columnName, String columnValue) {
			this.columnName = columnName;
			this.columnValue = columnValue;
		}
		
		public String columnName;
		public String columnValue;
	}
	
	public tSplitRow () {
		super("tSplitRow");
	}
	
	@Override
    protected void internalConvert(MIRTransformation transformation) {
	    final MIRGenericTransformation genericTransformation = (MIRGenericTransformation)transformation;
	    // Without an output dataset nothing is converted, not even metadata.
	    if (genericTransformation.getOutputTransformationDataSets().size() <= 0)
            return;
        final MIRTransformationDataSet outputDataSet =
                (MIRTransformationDataSet)genericTransformation.getOutputTransformationDataSets().first();
	    createMetadataFromDataSet(outputDataSet);
        
        // One list per emitted column, indexed by row; all columns are expected to reach the same
        // length.
        List< List<TableItem> > outputFeatures = new ArrayList< List<TableItem> >();
                	    
	    // id counts the output features that added a column, so it lines up with the
	    // outputFeatures index.
	    int id = -1;
	    // Maps "GCID_" plus a feature name to that feature's numbering column, so a later output
	    // feature with that exact name reuses the same list.
	    Map<String, List<TableItem>> mapKnowfeatures = new HashMap<String, List<TableItem>>();
	    for (MIRFeature feature : (List<MIRFeature>) (List) outputDataSet.getFeatureByPosition())
	    {
	        id ++;
	        List<TableItem> tableItemsOutputFeature = new ArrayList<TableItem>();
	        List<TableItem> tableItemsGCIDFeature = new ArrayList<TableItem>();
	        if (feature.getDestinationOfFeatureMap() != null) {
	            	
    	        // index is the 1-based ordinal of the source feature written into the GCID column.
    	        int index = 1;
    	        int prevSize = 1;
    	        if (id > 0)
    	            prevSize = outputFeatures.get(id-1).size();
    	        
	            // Orders sources by position; a TreeSet with this comparator treats equal
	            // positions as one element, keeping only the first added.
	            Comparator<MIRFeature> cpr = new Comparator<MIRFeature>()
	            {
	                public int compare(MIRFeature f1, MIRFeature f2)
	                {
	                    return f1.getPosition() - f2.getPosition();
	                }
	            }; 
	            
		        SortedSet<MIRFeature> sortedKFeatures = new TreeSet<MIRFeature>(cpr);
		        sortedKFeatures.addAll(feature.getDestinationOfFeatureMap().getSourceFeatures());
	        
		        for (MIRFeature gcid : sortedKFeatures) 
		        {
    	            // Once this column has as many cells as the previous one, every existing
    	            // column grows by one repeated last cell. Example: A from x,y gives [x,y]; B
    	            // from p,q,r pads A to [x,y,y] and GCID_A to [1,2,2] before adding r.
    	            if ((id > 0) && (outputFeatures.get(id-1).size() == tableItemsOutputFeature.size())) {
    	                //add each new fk in relation
        	            for (List<TableItem> tableItems : outputFeatures)
        	                if (tableItems.size() > 0)
        	                    tableItems.add(tableItems.get(tableItems.size()-1));
        	            for (List<TableItem> tableItems : mapKnowfeatures.values())
        	                if (tableItems.size() > 0)
        	                    tableItems.add(tableItems.get(tableItems.size()-1));
    	            }
    	            
	                // With fewer sources than previous rows, each source is repeated prevSize
	                // times. Example: prevSize 3 and one source p give three cells (B,p) numbered
	                // 1,1,1.
	                if ( (id > 0) && (feature.getDestinationOfFeatureMap().getSourceFeatureCount() < prevSize)) {
                        for (int attr = 0; attr < prevSize; attr++) {
        	                tableItemsGCIDFeature.add(new TableItem("GCID_" + feature.getName(), Integer.toString(index)));
        	                tableItemsOutputFeature.add(new TableItem(feature.getName(), gcid.getName()));
        	            }
	                }
	                else
	                {
    	        		tableItemsGCIDFeature.add(new TableItem("GCID_" + feature.getName(), Integer.toString(index)));
    	        		tableItemsOutputFeature.add(new TableItem(feature.getName(), gcid.getName()));
	                }
    	        		
    	        	index ++;
		        }
		        // Stored under "GCID_" plus the name, so a later output feature called that way
		        // picks up this numbering column.
		        mapKnowfeatures.put("GCID_" + feature.getName(), tableItemsGCIDFeature);
		        outputFeatures.add(tableItemsOutputFeature);
            }
	        else
	        {
	            // A feature without a feature map either reuses a known GCID column, becomes a GK_
	            // sequence column or is skipped.
	            List<TableItem> knownFeature = mapKnowfeatures.get(feature.getName());
	            if (knownFeature != null)
	                outputFeatures.add(knownFeature);
	            else if (feature.getName().startsWith("GK_"))
	            {
	                outputFeatures.add(tableItemsOutputFeature);
	                // The GK_ column gets one sequence expression per row of the previous column;
	                // with id 0 it stays empty.
	                if (id > 0) {
	                    // One sequence expression per row of the previous column; with id 0 the
	                    // GK_ column stays empty.
	                    for (int i = 0; i < outputFeatures.get(id-1).size(); i++) {
	                    	tableItemsOutputFeature.add(new TableItem(feature.getName(), "Numeric.sequence(\""+ genericTransformation.getName() + "." + feature.getName() +"\",1,1)"));
	                    }
	                } 
	            }
	            else
	                id --;
	        }
	    }
	    
	    // The row count comes from the first column; it is 1 when there are no columns, and the
	    // inner loop then does nothing.
	    int maxSize = 1;
	    if (outputFeatures.size() > 0 )
	        maxSize = outputFeatures.get(0).size();

	    // The prefix for plain cells is the name of the first input dataset.
	    String inputsetName = ((MIRTransformationDataSet)genericTransformation.getInputTransformationDataSets().first()).getName();
	    for (int i = 0; i < maxSize; i++ )
	    {
    	    for (int j = 0; j < outputFeatures.size(); j++ )
    	    {
    	    	TableItem tableItem = (TableItem)outputFeatures.get(j).get(i);
    	    	// GK_ and GCID_ cells already hold an expression or a number and are written as
    	    	// they are. Other cells name a source feature and become "input.x" for input
    	    	// dataset input and source x.
    	    	if (tableItem.columnName.startsWith("GK_") || tableItem.columnName.startsWith("GCID_"))
    	    		nodeType.setParameterTable("COL_MAPPING", tableItem.columnName, tableItem.columnValue);
    	    	else
    	    		nodeType.setParameterTable("COL_MAPPING", tableItem.columnName, (String)(inputsetName + "." + tableItem.columnValue));
    	    }
	    }

    }
  
}
