package MITI.bridges.metaintegration.multimodelxml.Import;

import MITI.MIRException;
import MITI.expression.analyzer.MIRExpressionAnalyzer;
import MITI.messages.MIRModelProcessor.MPROC;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRFeatureMap;
import MITI.sdk.MIRModel;
import MITI.sdk.util.ObjectCollector;
import MITI.util.log.MIRLogger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The ExpressionParser class parses the feature map expressions of a model.
 * 
 */
public class ExpressionParser extends MIRExpressionAnalyzer
{
  /**
   * Creates an expression parser.
   * 
   * @param logger
   *          logger
   */
  public ExpressionParser( MIRLogger logger )
  {
    super(logger, 0, 0);
  }


  /**
   * Parses the operation of each feature map of the input model
   * that has no expression yet.
   *
   * @param model input model
   * @throws MIRException if an error occurs
   */
  @SuppressWarnings( { "unchecked", "rawtypes" } )
  public void parseModel( MIRModel model ) throws MIRException
  {
    // 78: feature map objects
    ObjectCollector toc = new ObjectCollector( new short[] { 78 } );
    model.depthTraversal( toc );
    Set<MIRFeatureMap> tset = (Set) toc.getObjects();
    // Counts every feature map, including those that already have an expression. The logged number
    // can therefore exceed the number actually parsed.
    int s = tset.size();

    if( s > 0 )
    {
      // Report the number of expressions to parse
      MPROC.STS_PARSING_EXPRESSIONS.log(s, model.getPath());

      for( MIRFeatureMap fm : tset )
      {
        // Maps that already have an expression, or whose operation is empty, are left unchanged.
        if( fm.getExpression() == null )
        {
          if( !fm.getOperation().isEmpty() )
            parse(fm);
        }
      }
    }
  }

  /**
   * Collects the source features whose name matches the last part of the node's name;
   * when the name has more parts, the part before the last must match the feature's classifier.
   *
   * @param node the name node
   * @param foundClf found classifiers
   * @param foundElm found elements; matching features are added here
   */
  @Override
  public void getSrcElements( MIRElementNode node, Collection<MIRClassifier> foundClf, Collection<MIRElement> foundElm )
  {
    // Start at the right end of the name path - we're after the last part
    List<MIRElementNamePart> parts = node.getElementNamePartByPosition();
    // Requires at least one name part. The last part must match the feature name and the one
    // before it, if present, the classifier name. For "Customer.Name", s1 is "Name" and s2 is
    // "Customer". A single part leaves s2 empty, so any classifier matches.
    String s1 = parts.get( parts.size()-1 ).getName();
    String s2 = "";
    if (parts.size() > 1) {
      s2 = parts.get( parts.size()-2 ).getName();
    }

    // Iterate through all known source feature names
    Iterator<MIRFeature> features = fm.getSourceFeatureIterator();
    while( features.hasNext() )
    {
      MIRFeature sf = features.next();

      // Check for a case-insensitive match
      if( sf.getName().equalsIgnoreCase( s1) )
      {
        // Both comparisons ignore case. foundClf is never added to.
        if( s2.isEmpty() || sf.getClassifier().getName().equalsIgnoreCase( s2))
        {
          // Add an element to found
          foundElm.add( sf );
        }
      }
    }
  }

  /**
   * Return a single feature for use as the destination of the expression
   *
   * @param clf destination classifier
   * @param options expression options holding the feature name
   * @return the feature of the classifier with that name
   */
  @Override
  public MIRFeature getDstFeature( MIRClassifier clf, ExpressionOptions options )
  {
    // Looks the feature up by the name held in the options on the given classifier.
    return clf.getFeature( options.getName() );
  }

  @Override
  public boolean optimizeSimpleExpression()
  {
    return true;
  }
}
