/*
 * Builds a hierarchy of application components from repository rows and attaches it to a model
 * through abstract hooks that a subclass supplies. Rows are fed in a set order. initHierarchy
 * rows, then processHieararchies, pick the root tree id. initComponents rows create one component
 * per ref_object and one node per node_id. initComponentTrees rows then link those nodes into
 * per-tree maps and find the root. importComponents groups each tree's nodes by parent and walks
 * them, following reference nodes into other trees, and finish drops every index, after which the
 * object cannot be used again.
 */
package MITI.bridges.SapR3.Objects;

import MITI.MIRException;
import MITI.messages.MIRSapR3.MBI_SAPR3;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class R3ApplicationComponents<T extends MIRElement> extends R3ObjectContainerBase<T>
{
    /**
     * Tree id chosen by processHieararchies; initComponentTrees compares against it, so
     * hierarchies must be processed before tree rows or no root is found.
     */
    private String          rootTreeId;

    /**
     * One hierarchy row: its own id, the id of the hierarchy it replaces, and the tree it uses.
     */
    private static class Hierarchy
    {
        public String        id;
        public String        replaces;
        public String        treeId;
    }
    
    /**
     * A node of a component tree; node holds the component, or stays null when no initComponents
     * row had its id, and a reference node stands for the whole tree named by refTreeId.
     */
    protected static class TreeNode<T>
    {
        public T            node;
        public String       id;
        public String       treeId;
        public String       parentId;
        public String       brotherId;
        public String       refTreeId;
        public boolean      isReference;
    }

    protected class ApplicationComponent
    {
        public String node_id;
        public String ref_object;
        public String ps_posid;
        public String name;
    }

    public R3ApplicationComponents()
    {
        super(R3ObjectManager.R3ObjectType.ApplicationComponent);
    }

    /**
     * Tree id to a map of node id to node, filled by initComponentTrees.
     */
    private Map<String, Map<String, TreeNode<T>>>    componentTree = new TreeMap<String, Map<String, TreeNode<T>>>();
    /**
     * One component per ref_object, so rows sharing a ref_object share one component.
     */
    protected Map<String, T>                         componentIndex = new TreeMap<String, T>();
    /**
     * Node per node_id built by initComponents; getOrCreateTreeNode reuses these so tree nodes
     * carry their component.
     */
    protected Map<String, TreeNode<T>>               componentGuidIndex	= new TreeMap<String, TreeNode<T>>();
    private Map<String, Hierarchy>                   hierarchies = new TreeMap<String, Hierarchy>();
    protected TreeNode<T>                            root;

    public void initComponentTrees(String[] pStringFields) throws MIRException
    {
        // Field order is tree id, node id, referenced tree id, parent id, brother id and node
        // subtype.
        String  treeId = tryGetValue(pStringFields, 0);
        String  nodeId = tryGetValue(pStringFields, 1);
        String  refTreeId = tryGetValue(pStringFields, 2);
        String  parentId = tryGetValue(pStringFields, 3);
        String  brotherId = tryGetValue(pStringFields, 4);
        String  subType = tryGetValue(pStringFields, 5);

        // An id already known returns its existing node, so these assignments overwrite the fields
        // of a node shared with componentGuidIndex or with another tree.
        TreeNode<T> treeNode = getOrCreateTreeNode(treeId, nodeId, new TreeNode<T>());

        treeNode.treeId = treeId;
        treeNode.isReference = subType.equals("REF");
        treeNode.parentId = parentId;
        treeNode.refTreeId = refTreeId;
        treeNode.brotherId = brotherId;
        
        // The root is the non-reference node of the root tree with an empty parent id; a later
        // such row replaces it.
        if  (!treeNode.isReference && treeId.equals(rootTreeId))
        {
            if (treeNode.parentId.length() == 0)
                root = treeNode;
        }
    }

    /**
     * Lookup order is the node already in this tree, then the node from componentGuidIndex, then
     * pTreeNode with its id set; whichever is chosen is stored in the tree's map.
     */
    private TreeNode<T> getOrCreateTreeNode(String pTreeId, String pNodeId, TreeNode<T> pTreeNode)
    {
        Map<String, TreeNode<T>>   componentTreeItem = componentTree.get(pTreeId);

        if (componentTreeItem == null)
        {
            componentTreeItem = new HashMap<String, TreeNode<T>>();
            componentTree.put(pTreeId, componentTreeItem);
        }
        else
        {
            TreeNode<T>  cur;

            if ((cur = componentTreeItem.get(pNodeId)) != null )
                return cur;			
        }

        TreeNode<T>  cur;

        // Reuse the node registered by initComponents for this id
        if ((cur = componentGuidIndex.get(pNodeId)) != null)
        {
            componentTreeItem.put(pNodeId, cur);
            return cur;
        }


        pTreeNode.id = pNodeId;
        componentTreeItem.put(pNodeId, pTreeNode);

        TreeNode<T> ret = pTreeNode;
        return ret;
    }

    /**
     * Fields are node id, referenced object, position id and name; only the first row per
     * ref_object creates a component, and later ones add another node pointing to it.
     */
    public void initComponents(String[] pStringFields)  throws MIRException
    {
        ApplicationComponent cmp = new ApplicationComponent();
        cmp.node_id= tryGetValue(pStringFields, 0);
        cmp.ref_object = tryGetValue(pStringFields, 1);
        cmp.ps_posid = tryGetValue(pStringFields, 2);
        cmp.name = tryGetValue(pStringFields, 3);

        MIRElement  componentNode;

        if ((componentNode = componentIndex.get(cmp.ref_object)) == null )
        {
            componentNode = createComponent(cmp);
            componentIndex.put(cmp.ref_object, (T)componentNode);
        }

        TreeNode<T> lleftNode = new TreeNode<T>();
        lleftNode.id = cmp.node_id;
        lleftNode.node = (T)componentNode;
        componentGuidIndex.put(cmp.node_id, lleftNode);
    }

    public void importComponents(MIRModel pModel)
    {
        // Nothing is imported when no root was found or no component row matched the root's id.
        if (root == null || root.node == null)
        {
            return;
        }

        // Keys are parent ids in sorted order; each key's component is added to the model and its
        // group of children is then placed below it.
        Map<String, Collection<TreeNode<T>>>  arrangedTree = getArrangedTrees(root.treeId);

        for (Map.Entry<String, Collection<TreeNode<T>>> iter : arrangedTree.entrySet())
        {
            TreeNode<T>      treeItem;

            // Top level components
            if (iter.getKey().equals(root.id))
                treeItem = root;
            else
                treeItem = componentGuidIndex.get(iter.getKey());

            addAppComponent(pModel, treeItem.node);
            initSubComponentsInternal(treeItem, iter.getValue());
        }
    }

    private void initSubComponentsInternal(TreeNode<T> pComponent, Collection<TreeNode<T>> pChildren)
    {
        // A group whose key has no component cannot hold children, so it is only warned about.
        if (pComponent == null || pComponent.node == null)
        {
            MBI_SAPR3.WRN_APPLICATIONCOMPONENT_NOROOT.log();
            return;
        }

        for (TreeNode<T> iter : pChildren)
        {
            TreeNode<T> node = iter;

            // A plain child is attached under the group's component; the tree root has an empty
            // parent id and sits in its own group, which this test skips so it is not attached to
            // itself.
            if (!iter.isReference)
            {
                if (node.node != null && iter.parentId.length() > 0)
                    addAppComponent(pComponent.node, node.node);
                continue;
            }

            // Reference node: attach the components of the referenced tree
            if (iter.refTreeId.length() > 0)
            {
                // The referenced tree is regrouped; each group's head goes under its own parent's
                // component when that parent exists, else under the reference's owner, and the
                // walk recurses into that group.
                Map<String, TreeNode<T>> tree = componentTree.get(iter.refTreeId);
                Map<String, Collection<TreeNode<T>>> arrangedTree = getArrangedTrees(node.refTreeId);
                
                for (Map.Entry<String, Collection<TreeNode<T>>> iter2 : arrangedTree.entrySet())
                {
                    TreeNode<T> top = tree.get(iter2.getKey());
                    TreeNode<T> parent = tree.get(top.parentId);

                    if (parent != null && top.parentId.length() != 0)
                    {
                        if (parent.node != null)
                            addAppComponent(parent.node, top.node);
                    }
                    else
                    {
                        addAppComponent(pComponent.node, top.node);
                    }

                    initSubComponentsInternal(top, iter2.getValue());
                }
            }
        }
    }

    // Groups the nodes of a tree by parent id; nodes without a known parent go under the tree root
    private  Map<String, Collection<TreeNode<T>>> getArrangedTrees(String pTreeId)
    {
        Map<String, Collection<TreeNode<T>>>  res = new TreeMap<String, Collection<TreeNode<T>>>();
        Map<String, TreeNode<T>> tree = componentTree.get(pTreeId);
        if (tree == null)
            return res;
        
        TreeNode<T> root = null;

        // The first node found with an empty parent id becomes the root; the map is a HashMap, so
        // with several such nodes which one wins is not fixed.
        for (TreeNode<T> iter : tree.values())
        {
            if (iter.parentId.length() == 0)
            {
               root = iter;
               break;
            }
        }
        // A tree without such a node yields no groups.
        if (root == null)
            return res;

        for (TreeNode<T> node : tree.values())
        {
            TreeNode<T> parent;
            String key;

            // Example: root R, A with parent R, and C with parent A, where A has a component, give
            // {R: [R, A], A: [C]}; if A had no component, C would go under R instead.
            if ((parent = tree.get(node.parentId)) != null && parent.node != null)
                key = node.parentId;
            else
                key = root.id;

            Collection<TreeNode<T>> list;

            if ((list = res.get(key)) == null)
            {
                list = new ArrayList<TreeNode<T>>();
                res.put(key, list);
            }

            list.add(node);

        }

        return res;
    }
    
    /**
     * createComponent builds a component from a row; the two addAppComponent hooks place it in the
     * model or under a parent.
     */
    protected abstract T createComponent(R3ApplicationComponents<T>.ApplicationComponent pR3ApplicationComponent);
    protected abstract void addAppComponent(MIRModel pModel, T pComponent);
    protected abstract void addAppComponent(T pParent,  T pComponent);
    protected abstract void cleanIndexes_internal();
    
    /**
     * Fields are hierarchy id, id of the hierarchy it replaces, and tree id; a repeated id
     * replaces the earlier row.
     */
    public void initHierarchy(String[] pStringFields)
    {
        Hierarchy hier = new Hierarchy();
        
        hier.id = tryGetValue(pStringFields, 0);
        hier.replaces = tryGetValue(pStringFields, 1);
        hier.treeId = tryGetValue(pStringFields, 2);

        hierarchies.put(hier.id, hier);
    }

    public void processHieararchies()
    {
        // Ids that some hierarchy names as replaced.
        Set<String> roots = new HashSet<String>();

        for (Map.Entry<String, Hierarchy> iter : hierarchies.entrySet())
            roots.add(iter.getValue().replaces);

        // A hierarchy that is not replaced by another one gives the root tree
        for (Map.Entry<String, Hierarchy> iter : hierarchies.entrySet())
        {
            String key = iter.getKey();
            Hierarchy value = iter.getValue();

            // Example: H1 replaces nothing and H2 replaces H1, so only H2 qualifies and its tree
            // id becomes rootTreeId; when several qualify, the last in sorted id order with a
            // non-empty tree id wins.
            if (!roots.contains(key))
            {
                if (value.treeId.length() > 0)
                    rootTreeId = value.treeId;
            }
        }
    }
    
    /**
     * Clears and nulls every index, so any later init or import call fails.
     */
    @Override
    public void finish()
    {
        componentTree.clear();
        componentTree = null;

        componentIndex.clear();
        componentIndex = null;

        componentGuidIndex.clear();
        componentGuidIndex = null;

        hierarchies.clear();
        hierarchies = null;

        root = null;
    }
}
