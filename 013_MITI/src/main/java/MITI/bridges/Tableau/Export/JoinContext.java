package MITI.bridges.Tableau.Export;

import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRNamespaceElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The tables of one data source file and the joins between them, in the order they are joined:
 * a fact class with the classes its foreign keys point to, or a class with all the classes its
 * package connects to it by foreign keys. A class joined a second time (a second foreign key to
 * it) takes part as an alias: a copy of the class named after the class and that key's columns.
 */
public class JoinContext
   {
   private final Set<MIRClass> _classes = new LinkedHashSet<MIRClass>();
   private final List<TableauJoin> _joins = new ArrayList<TableauJoin>();
   /** The classes that joined already, and the alias copies by name with the classes they copy. */
   private final Set<MIRClass> _joined = new HashSet<MIRClass>();
   private final Map<String, MIRClass> _aliases = new HashMap<String, MIRClass>();
   private final Map<MIRClass, MIRClass> _aliasedClasses = new HashMap<MIRClass, MIRClass>();

   /**
    * A fact class (the first class) joined with the classes its foreign keys point to.
    */
   public JoinContext(List<MIRClass> classes, List<MIRForeignKey> fks)
      {
      MIRClass fact = classes.get(0);
      _classes.add(fact);
      _joined.add(fact);
      for (MIRForeignKey fk : fks)
         addJoin(new TableauJoin(fk, true, this));
      }

   /**
    * A class and the classes of its package that foreign keys connect to it, directly or through
    * other classes.
    */
   public JoinContext(MIRClass mirClass)
      {
      _classes.add(mirClass);
      _joined.add(mirClass);
      List<MIRClass> toVisit = new ArrayList<MIRClass>();
      toVisit.add(mirClass);
      Set<MIRForeignKey> done = new HashSet<MIRForeignKey>();
      for (int i = 0; i < toVisit.size(); i++)
         {
         MIRClass current = toVisit.get(i);
         for (MIRForeignKey fk : getForeignKeys(current))
            {
            if (!done.add(fk) || fk.getCandidateKey() == null)
               continue;
            // the class at the other end of the key joins the tables already joined
            boolean fromSide = fk.getAssociatedClass() == current;
            MIRClass other = fromSide ? fk.getCandidateKey().getAssociatedClass() : fk.getAssociatedClass();
            if (other == null)
               continue;
            if (!_joined.contains(other))
               toVisit.add(other);
            addJoin(new TableauJoin(fk, fromSide, this));
            }
         }
      }

   private void addJoin(TableauJoin join)
      {
      _joins.add(join);
      _classes.add(join.getSourceClass());
      }

   /** The foreign keys of a class and those of the classes of its package that point to it. */
   private static List<MIRForeignKey> getForeignKeys(MIRClass mirClass)
      {
      List<MIRForeignKey> fks = new ArrayList<MIRForeignKey>();
      addForeignKeys(mirClass, null, fks);
      if (mirClass.getNamespace() != null)
         {
         for (MIRNamespaceElement element : mirClass.getNamespace().getNamespaceElements())
            {
            if (element != mirClass && element instanceof MIRClass)
               addForeignKeys((MIRClass)element, mirClass, fks);
            }
         }
      return fks;
      }

   /** The foreign keys of a class (those pointing to target only, when given). */
   private static void addForeignKeys(MIRClass mirClass, MIRClass target, List<MIRForeignKey> fks)
      {
      for (Iterator<MIRKey> keys = mirClass.getKeyIterator(); keys.hasNext();)
         {
         MIRKey key = keys.next();
         if (22 == key.getElementType())
            {
            MIRForeignKey fk = (MIRForeignKey)key;
            if (target == null || fk.getCandidateKey() != null && fk.getCandidateKey().getAssociatedClass() == target)
               fks.add(fk);
            }
         }
      }

   /** The tables, the first one and then each in the order it joins; alias copies included. */
   public Collection<MIRClass> getClasses()
      {
      return _classes;
      }

   public List<TableauJoin> getJoins()
      {
      return _joins;
      }

   /**
    * The name a class takes when it joins otherClass through a key of the given columns: its own
    * name the first time, else the name of an alias, e.g. "Date (ship_date_id)".
    */
   public String getJoinClassAlias(MIRClass joinClass, MIRClass otherClass, Collection<MIRAttribute> keyColumns)
      {
      if (!_joined.contains(joinClass))
         return joinClass.getName();
      StringBuilder alias = new StringBuilder(joinClass.getName()).append(" (");
      String separator = "";
      for (MIRAttribute column : keyColumns)
         {
         alias.append(separator).append(column.getName());
         separator = ", ";
         }
      return alias.append(")").toString();
      }

   /**
    * The class that joins under a name: the class itself for its own name, else its alias copy
    * (made, when create is set, with copies of its attributes).
    */
   public MIRClass getCorrectJoinClass(MIRClass joinClass, boolean create, String alias)
      {
      if (alias == null || alias.equals(joinClass.getName()))
         {
         _joined.add(joinClass);
         return joinClass;
         }
      MIRClass aliasClass = _aliases.get(alias);
      if (aliasClass == null && create)
         {
         aliasClass = new MIRClass();
         aliasClass.setName(alias);
         aliasClass.setPhysicalName(joinClass.getPhysicalName());
         for (MIRFeature feature : joinClass.getFeatures())
            {
            if (!(feature instanceof MIRAttribute))
               continue;
            MIRAttribute attribute = (MIRAttribute)feature;
            MIRAttribute copy = new MIRAttribute();
            copy.setName(attribute.getName());
            copy.setPhysicalName(attribute.getPhysicalName());
            copy.setDescription(attribute.getDescription());
            copy.setPosition(attribute.getPosition());
            if (attribute.getType() != null)
               copy.addType(attribute.getType());
            aliasClass.addFeature(copy);
            }
         _aliases.put(alias, aliasClass);
         _aliasedClasses.put(aliasClass, joinClass);
         }
      return aliasClass != null ? aliasClass : joinClass;
      }

   /** The class a table of the context stands for: the class an alias copies, else the table itself. */
   public MIRClass getAliasedClass(MIRClass table)
      {
      MIRClass aliased = _aliasedClasses.get(table);
      return aliased != null ? aliased : table;
      }
   }
