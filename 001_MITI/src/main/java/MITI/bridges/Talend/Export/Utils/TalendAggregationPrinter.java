/*
 * Extends the Talend expression printer so that sum, count, avg, max and min calls are marked with
 * numbered tags instead of being printed as functions. Each tag and its function name are
 * collected, and the caller reads them back through getAggrFunctions. Every other operation goes
 * to the parent printer, so it keeps the parent's prefixes.
 */
package MITI.bridges.Talend.Export.Utils;

import MITI.bridges.Talend.Export.DataObjects.TalendMapAggrData;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class TalendAggregationPrinter extends TalendExpressionPrinter {

    /**
     * Next tag number, which is also the count of aggregate calls printed so far by this instance.
     */
    private int aggregationFunctionCount = 0;
    HashMap<String, TalendMapAggrData.AggregationFunctionInfo> aggrFunctions = new HashMap<String, TalendMapAggrData.AggregationFunctionInfo>();

    public TalendAggregationPrinter(short readerTypeId, short writerTypeId, HashMap<MIRClassifier, String> readers) {
        super(readerTypeId, writerTypeId, readers);
		  this.readers = readers;
    }

    protected void printOperationNode(MIROperationNode operationNode) {
        final List expressionNodes = operationNode.getExpressionNodeByPosition();
        final String operationNodeText = operationNode.getOriginalText();



        // The name match ignores case, so SUM and sum are both treated as aggregates.
        if (operationNodeText.equalsIgnoreCase("sum")
                || operationNodeText.equalsIgnoreCase("count")
                || operationNodeText.equalsIgnoreCase("avg")
                || operationNodeText.equalsIgnoreCase("max")
                || operationNodeText.equalsIgnoreCase("min")
                ) {
            // add the function name
            addText("(");
            // Tags run @0, @1 and so on. For a first sum(x), the text becomes "(@0", then x, then
            // "@0) ". The function name is left out of the text and kept only in aggrFunctions
            // under the tag.
            String aggrFuncTag = "@" + aggregationFunctionCount;
            aggrFunctions.put(aggrFuncTag,
                    new TalendMapAggrData.AggregationFunctionInfo(operationNodeText, aggrFuncTag));
            addText(aggrFuncTag);
            // add the function parameters
            for (int i = 0; i < expressionNodes.size(); i++) {
                if (i != 0) {
                    addText(", ");
                }
                final MIRExpressionNode expressionNode = (MIRExpressionNode) expressionNodes.get(i);
                printExpressionNode(expressionNode);
            }

            addText(aggrFuncTag);
            addText(")");
            addText(" ");

            aggregationFunctionCount++;
        } else {
            super.printOperationNode(operationNode);
        }
    }

    public int getOperationsCnt() {
        return aggregationFunctionCount;
    }
    
    public Collection<TalendMapAggrData.AggregationFunctionInfo> getAggrFunctions() {
        return aggrFunctions.values();
    }
}
