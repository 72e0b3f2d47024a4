/*
 * Merges equivalent types within a model and finds or creates types by name. factorizeTypes takes
 * a snapshot of the model's types and lets each one that is still in the model absorb its
 * equivalent siblings. Absorbing moves the siblings' features, arguments, operation return types,
 * derived types and aliases onto the kept type. The absorbed siblings are then removed from the
 * model, and deleted only after every merge is done. getType and getBaseType look a type up by
 * name and element type, and getBaseType creates and adds a base type when none is found.
 */
package MITI.bridges.bridgelib;

import MITI.sdk.MIRAliasType;
import MITI.sdk.MIRArgument;
import MITI.sdk.MIRBaseType;
import MITI.sdk.MIRBaseTypeList;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRModel;
import MITI.sdk.MIROperation;
import MITI.sdk.MIRType;

import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedSet;

public class MIRTypeLib {
    public static void factorizeTypes(MIRModel model) {
        // By default user-defined siblings are protected, and only siblings of element type 5
        // (handled as derived types) are merge candidates.
        factorizeTypes(model, false, false);
    }

    public static void factorizeTypes(MIRModel model, boolean unprotectUser, boolean sameFamily)
    {
        HashSet<MIRType> fwdTypeList;

        fwdTypeList = new HashSet<>();

        // The types are copied into a separate set because the second loop removes types from the
        // model while walking this snapshot.
        SortedSet<MIRType> typeList = (SortedSet<MIRType>) (SortedSet) model.getTypes();
        for (MIRType t : typeList)
        {
            if (t.getElementType() != 6)
                fwdTypeList.add(t);
        }

        for (MIRType t : fwdTypeList)
        {
            // A type that an earlier pass already removed reports no model, so it is skipped and
            // cannot absorb others.
            if (t.getModel() == null)
                continue;
            HashSet<MIRType> typeListToDelete = findEquivalentTypes(t, model, unprotectUser, sameFamily);
            for (MIRType tt : typeListToDelete)
                model.removeType(tt);
        }

        // Removed types are deleted only after all merges, so every repointing above finishes
        // before any object is destroyed.
        for (MIRType t : fwdTypeList)
        {
            if (t.getModel() == null)
                t.delete();
        }
    }

    private static HashSet<MIRType> findEquivalentTypes(MIRType type, MIRModel model, boolean unprotectUser, boolean sameFamily)
    {
        HashSet<MIRType> typesToRemove;

        typesToRemove = new HashSet<>();

        // Nothing is removed from the model here; the caller removes the returned set, so this
        // iterator is not disturbed.
        Iterator typeIter = model.getTypes().iterator();
        while (typeIter.hasNext())
        {
            MIRType siblingType = (MIRType) typeIter.next();
            if (siblingType == type)
                continue;

            // With sameFamily false, a sibling of any element type other than 5 is never merged.
            if ((sameFamily == false) && (siblingType.getElementType() != 5))
                continue;

            if ((unprotectUser == false) && (siblingType.getUserDefined() == true))
                continue; // User defined are protected by default.

            if (equivalentTypes(siblingType, type) == false)
                continue;

            // Two derived types with equivalent content still stay separate unless one contains
            // the other or both derive from the same concrete type. With sameFamily set,
            // equivalent concrete types are also enough. For example, derived types built on
            // unrelated concrete types A and B are kept apart when sameFamily is false.
            if ((type.getElementType() == 5) && (siblingType.getElementType() == 5))
            {
                MIRDerivedType derived = (MIRDerivedType) type;

                MIRDerivedType siblingDerived = (MIRDerivedType) siblingType;

                if ((derived.containsDerivedType(siblingDerived) == false) &&
                    (siblingDerived.getDerivedFromConcreteType() != derived.getDerivedFromConcreteType()) &&
                    ((sameFamily == false) ||
                     (equivalentTypes(siblingDerived.getDerivedFromConcreteType(), derived.getDerivedFromConcreteType()) == false)))
                {
                    continue;
                }
            }

            // Each loop asks for a fresh iterator since the body detaches the current element.
            while (siblingType.getFeatureIterator().hasNext())
            {
                MIRFeature feature = (MIRFeature) siblingType.getFeatureIterator().next();

                feature.removeType();
                feature.addType(type);
            }

            while (siblingType.getArgumentIterator().hasNext())
            {
                MIRArgument arg = (MIRArgument) siblingType.getArgumentIterator().next();

                arg.removeType();
                arg.addType(type);
            }

            while (siblingType.getOperationIterator().hasNext())
            {
                MIROperation oper = (MIROperation) siblingType.getOperationIterator().next();

                oper.removeReturnType();
                oper.addReturnType(type);
            }

            // Derived types are moved only between two concrete types; otherwise they stay
            // attached to the sibling that is about to be removed.
            if ((siblingType instanceof MIRConcreteType) && (type instanceof MIRConcreteType))
            {
                while (((MIRConcreteType) siblingType).getDerivedTypeIterator().hasNext())
                {
                    MIRDerivedType derType = (MIRDerivedType) ((MIRConcreteType) siblingType).getDerivedTypeIterator().next();

                    ((MIRConcreteType) siblingType).removeDerivedType(derType);
                    ((MIRConcreteType) type).addDerivedType(derType);
                }
            }

            while (siblingType.getAliasTypeIterator().hasNext())
            {
                MIRAliasType aliasType = (MIRAliasType) siblingType.getAliasTypeIterator().next();

                siblingType.removeAliasType(aliasType);
                type.addAliasType(aliasType);
            }

            // At this point nothing of the moved kinds still points at the sibling, so the caller
            // can remove it.
            typesToRemove.add(siblingType);
        }

        return typesToRemove;
    }

    /**
     * Compares the resolved actual types; both must carry the same number of business rules, and
     * each rule of the first must be contained by the second.
     */
    private static boolean equivalentTypes(MIRType type1, MIRType type2)
    {
        MIRType actualType1 = type1.getActualType();
        MIRType actualType2 = type2.getActualType();
        short elementType1 = actualType1.getElementType();
        short elementType2 = actualType2.getElementType();

        if (actualType1.getAssociatedBusinessRuleCount() != actualType2.getAssociatedBusinessRuleCount())
            return false;

        Iterator rules = actualType1.getAssociatedBusinessRules().iterator();
        while (rules.hasNext() == true)
        {
            MIRBusinessRule rule = (MIRBusinessRule) rules.next();

            if (actualType2.containsAssociatedBusinessRule(rule) == false)
                return false;
        }

        // For matching element types, derived types count as equal only when neither has an
        // identity or type values and isSimilar agrees. Base types rely on isSimilar alone, and
        // other equal kinds fall through to the mixed check below.
        if (elementType1 == elementType2)
        {
            if (elementType1 == 5)
            {
                MIRDerivedType derived1 = (MIRDerivedType) actualType1;
                MIRDerivedType derived2 = (MIRDerivedType) actualType2;

                if ((derived1.getIdentity() != null) ||
                    (derived2.getIdentity() != null) ||
                    (derived1.getTypeValueCount() > 0) ||
                    (derived2.getTypeValueCount() > 0))
                {
                    return false;
                }
                return derived1.isSimilar(derived2);
            }

            if (elementType1 == 4)
            {
                MIRBaseType base1 = (MIRBaseType) actualType1;
                MIRBaseType base2 = (MIRBaseType) actualType2;

                return base1.isSimilar(base2);
            }
        }

        // Places the base type (element type 4) in actualType1, so the checks below read
        // restrictions from the other type, which they cast to a derived type.
        if (elementType2 == 4)
        {
            MIRType tmp = actualType1;

            actualType1 = actualType2;
            actualType2 = tmp;
        }

        // The pair matches only if the second type adds nothing to the first. It must have no
        // initial value, no bounds or bound exclusivity, no native logical type, no type values,
        // no pattern and no identity, and it must not be user defined. It must also be similar to
        // the first as a concrete type.
        if ((actualType2.getInitialValue().isEmpty() != true) ||
            (actualType2.getLowerBound().isEmpty() != true) ||
            (actualType2.getNativeLogicalDataType().isEmpty() != true) ||
            (actualType2.getTypeValueCount() != 0) ||
            (actualType2.getUpperBound().isEmpty() != true) ||
            (actualType2.getUserDefined() == true) ||
            (actualType2.getUserDataType() == true) ||
            (((MIRConcreteType) actualType1).isSimilar((MIRConcreteType) actualType2) == false) ||
            (((MIRDerivedType) actualType2).getLowerBoundExclusive() == true) ||
            (((MIRDerivedType) actualType2).getUpperBoundExclusive() == true) ||
            (((MIRDerivedType) actualType2).getPattern().isEmpty() != true) ||
            (((MIRDerivedType) actualType2).getIdentity() != null))
        {
            return false;
        }

        return true;
    }

    /**
     * Returns null when no type has the name. The name lookup returns one candidate, and if its
     * element type differs, a linear scan looks for a type with the same name and the requested
     * element type.
     */
    public static MIRType getType(MIRModel model, String name, short type)
    {
        MIRType sampleType = model.getType(name);
        if (sampleType == null)
        {
            return null;
        }

        if (type == sampleType.getElementType())
        {
            return sampleType;
        }

        Iterator iter = model.getTypeIterator();
        while (iter.hasNext())
        {
            MIRType t = (MIRType) iter.next();

            if (t.getElementType() != type)
            {
                continue;
            }
            if (t.getName().equals(name) == false)
            {
                continue;
            }
            return t;
        }

        return null;
    }

    /**
     * Returns null for a null or empty name. The resulting type is not added to any model, and its
     * data type and physical name both take the value that MIRBaseTypeList maps from the name.
     */
    public static MIRBaseType createBaseType(String typeName)
    {
        if ((typeName == null) || typeName.isEmpty())
        {
            return null;
        }
        String dataType = MIRBaseTypeList.getDataTypeName(typeName);

        MIRBaseType type = new MIRBaseType();

        type.setName(typeName);
        type.setDataType(dataType);
        type.setPhysicalName(dataType);

        return type;
    }

    /**
     * Finds the MIRBaseType object in the MIRModel that corresponds to the specified name. If the type does not exist 
     * in the MIRModel, it is created and added to the model.
     *
     * @param model The model containing the base type.
     * @param typeName The name of the base type.
     *
     * @return The MIRBaseType object for the specified name.
     */
    public static MIRBaseType getBaseType(MIRModel model, String typeName)
    {
        // Element type 4 is the kind that equivalentTypes also casts to MIRBaseType.
        MIRBaseType type = (MIRBaseType) getType(model, typeName, (short) 4);

        if (type == null)
        {
            type = createBaseType(typeName);
            model.addType(type);
        }

        return type;
    }

    /**
     * Finds or creates the MIRBaseType object for the "undefined" base type in the model.
     *
     * @param model The model containing the base type.
     *
     * @return The MIRBaseType object for "undefined".
     */
    public static MIRBaseType getUndefinedBaseType(MIRModel model)
    {
        return getBaseType(model, "undefined");
    }

}
