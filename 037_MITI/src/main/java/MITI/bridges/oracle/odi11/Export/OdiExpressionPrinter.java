/*
 * Prints expression trees as text for export, naming each element by its plain name.
 */
package MITI.bridges.oracle.odi11.Export;

import MITI.expression.converter.MIRExpressionConverter;
import MITI.expression.functions.FunctionFormat;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;

import java.util.List;

public class OdiExpressionPrinter extends MIRExpressionConverter
{
    public OdiExpressionPrinter(int language, int options) {
        super(language, options);
    }


    protected String getElementName(MIRElement element) {
        return element.getName();
    }
    
    /**
     * A function with no known format is printed from the node itself, and one with a default
     * format by its implementation name; either way its operands follow, comma-separated in
     * position order. Any other format is wrapped whole in an ExcelBusinessRules "<?= ?>" marker.
     */
    protected void printOperationNode(MIROperationNode entry) {
        List operands = entry.getExpressionNodeByPosition(); 
        FunctionFormat ff = getFunctionFormat(entry.getName(), operands.size());
        if (ff == null || ff.isDefaultFormat()) {
            if (ff == null)
                addNode(entry);
            else
                addText(ff.getImplName());
            addDelimiter("(");
            for (int i = 0; i < operands.size(); i++) {
                if (i != 0)
                    addDelimiter(",");    
                printExpressionNode((MIRExpressionNode)operands.get(i));
            }
            addDelimiter(")");
        } else {
            addText("<?=ExcelBusinessRules."+ff.getFormat()+"?>");
        }
    }
}
