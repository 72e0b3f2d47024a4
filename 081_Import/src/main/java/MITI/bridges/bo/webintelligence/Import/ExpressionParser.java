/*
 * Records which features an expression node uses: for nodes of element type 77 it strips the
 * square brackets from the node's original text, resolves that name through the import bridge and
 * adds any match to the source elements. No destination feature or condition is ever produced.
 */
package MITI.bridges.bo.webintelligence.Import;

import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRCondition;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.util.log.MIRLogger;

import java.util.Collection;

/**
 * Very limited expression parser that records the usage of features by identifying [word words].
 */
public class ExpressionParser extends MIRExpressionAnalyzer
{
  private MIRBoWebIntelligenceImport bridge = null;

  public ExpressionParser(MIRLogger rLogger, MIRBoWebIntelligenceImport bridge)
  {
    super(rLogger, 4, 0);
    this.bridge = bridge;
  }

  public MIRFeature getDstFeature(MIRClassifier representedClassifier, ExpressionOptions options)
  {
    return null;
  }

  public MIRCondition getDstCondition(MIRClassifier representedClassifier)
  {
    return null;
  }

  public void getSrcElements(MIRElementNode analyzerNode, Collection<MIRClassifier> sourceClassifiers, Collection<MIRElement> sourceElements)
  {
    String originalText = analyzerNode.getOriginalText();
    short eType = analyzerNode.getDestinationElementType();
    
    // Every bracket is removed, not only the outer pair; for example "[Sales Revenue]" becomes
    // "Sales Revenue".
    String featureName = originalText.replace("[", "").replace("]", "");
    // only element type 77 nodes refer to features
    if (eType == 77)
    {
      // The lookup tries true first and falls back to false only when that finds nothing, so a
      // match in the first mode wins.
      MIRFeature feature = bridge.lookupFeature(featureName, true);
      if (feature == null)
      {
        feature = bridge.lookupFeature(featureName, false);
      }
      if (feature != null)
      {
        sourceElements.add(feature);
      }
      else
      {
        // "Report" is not reported as a missing object
        if (!originalText.equals("Report"))
        {
          BLIB.DBG_DEBUG.log("Object " + originalText + " used in expression was not found");
        }
      }
    }
  }

  public boolean isStarCandidate(MIRFeature feature, boolean b)
  {
    // Any feature except those of element type 84 counts as a star candidate; the boolean argument
    // plays no part.
    return (feature.getElementType() != 84);
  }

  public boolean isClassifierDefined(MIRClassifier mirClassifier)
  {
    return true;
  }
}
