package MITI.bridges.Tableau.Export;

import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The edits that the comparison of a data source file with the model found: per item of the file
 * (data source, table, column), the operations to apply to it.
 */
public class ComparisonIndex
   {
   /** What is to be done with an item of the file. */
   public enum ItemEditOperations
      {
      /** The item's caption, description or type changed. */
      Update,
      /** The item is new: it is written to the file. */
      Create,
      /** Items under the item were updated or created. */
      ContainsUpdates
      }

   private final Map<Object, Set<ItemEditOperations>> _operations = new IdentityHashMap<Object, Set<ItemEditOperations>>();

   public void addItemOperation(Object item, ItemEditOperations operation)
      {
      Set<ItemEditOperations> operations = _operations.get(item);
      if (operations == null)
         {
         operations = EnumSet.noneOf(ItemEditOperations.class);
         _operations.put(item, operations);
         }
      operations.add(operation);
      }

   public boolean containsOperation(Object item, ItemEditOperations operation)
      {
      Set<ItemEditOperations> operations = _operations.get(item);
      return operations != null && operations.contains(operation);
      }

   /** The number of items with operations. */
   public int getSize()
      {
      return _operations.size();
      }
   }
