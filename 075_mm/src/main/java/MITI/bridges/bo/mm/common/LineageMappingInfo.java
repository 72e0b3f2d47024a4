package MITI.bridges.bo.mm.common;

import com.bobj.mm.sdk.dbobject.ORMRelationshipAttribute;
import com.bobj.mm.sdk.dbobject.ORMSourceTargetMap;
import com.bobj.mm.sdk.relationship.Relationship;

/**
 * The mapping of a lineage relationship: its usage (1 data, 2 control or condition) and the
 * expression that computes the target from the source.
 */
public class LineageMappingInfo
{
   private int usage = 1;
   private String mappingExpression = null;

   public void setUsage(int usage)
   {
      this.usage = usage;
   }

   public void setMappingExpression(String mappingExpression)
   {
      this.mappingExpression = mappingExpression;
   }

   /**
    * Writes the mapping into the source-target map of the relationship: a relationship met again
    * (another map between the same two objects) keeps the expression it has, merged with this
    * one (IntegratorUtil.getMergedExpression). The relationship's attributes stay as they are.
    */
   public void mergeTo(Relationship relationship, ORMSourceTargetMap map,
      ORMRelationshipAttribute attribute) throws Exception
   {
      map.clearProperties();
      map.setRelationshipId(relationship.getRelationshipId());
      String expression = mappingExpression;
      if (map.findByAlternateKey())
         expression = IntegratorUtil.getMergedExpression(map.getMappingExpression(), expression);
      map.setUsage(Integer.toString(usage));
      map.setMappingExpression(expression);
      map.findByAlternateKeyCreateOrUpdate();
   }
}
