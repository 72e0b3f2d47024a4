package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;

public class OwbImpProject extends OwbImpObject {

    public static class Folder extends OwbImpObject {

        /**
         * Model for a single mapping. The whole child tree is built in the constructor by OMB
         * queries through imvOwbEngine, so constructing it costs one query per operator type plus
         * the nested connection queries.
         */
        public static class MappingModel extends Model {
            // Reads the operators of the mapping and the connections between their attributes, and adds them as children.
            public MappingModel(Folder parent, OwbEngine owbEngine, String name, String physicalName) throws MIRException {
                super(parent, owbEngine, name, physicalName);

                // Each operator type is queried in a fixed order, and children are added in that
                // order, type by type, not in the order the operators appear in the mapping. An
                // empty result simply skips the type.
                String[] tableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TABLE OPERATORS");
                for (int i = 0; i < tableOperators.length; i++) {
                    // whatIsTheOperator decides the role. A reader-writer operator is added twice,
                    // as a Reader and as a Writer with the same name. Any other result matches no
                    // case and adds nothing for that operator.
                    switch (whatIsTheOperator(tableOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, tableOperators[i], true));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, tableOperators[i], true));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, tableOperators[i], true));
                            addChild(new Writer(this, imvOwbEngine, tableOperators[i], true));
                            break;
                    }
                }
                String[] queueOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ADVANCED_QUEUE OPERATORS");
                for (int i = 0; i < queueOperators.length; i++) {
                    // Operator types with no dedicated class are added as Generic, so each one
                    // still appears as a child and can be the end of a Connection.
                    addChild(new Generic(this, imvOwbEngine, queueOperators[i]));
                }
                String[] aggregatorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET AGGREGATOR OPERATORS");
                for (int i = 0; i < aggregatorOperators.length; i++) {
                    addChild(new Aggregator(this, imvOwbEngine, aggregatorOperators[i]));
                }
                String[] anyDataCastOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ANYDATA_CAST OPERATORS");
                for (int i = 0; i < anyDataCastOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, anyDataCastOperators[i]));
                }
                String[] constantOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CONSTANT OPERATORS");
                for (int i = 0; i < constantOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, constantOperators[i]));
                }
                String[] constructObjectOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CONSTRUCT_OBJECT OPERATORS");
                for (int i = 0; i < constructObjectOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, constructObjectOperators[i]));
                }
                String[] cubeOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET CUBE OPERATORS");
                for (int i = 0; i < cubeOperators.length; i++) {
                    // Cube operators are always added as WriterCube, with no reader or writer
                    // check.
                    addChild(new WriterCube(this, imvOwbEngine, cubeOperators[i]));
                }
                String[] dataGeneratorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DATA_GENERATOR OPERATORS");
                for (int i = 0; i < dataGeneratorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, dataGeneratorOperators[i]));
                }
                String[] deduplicatorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DEDUPLICATOR OPERATORS");
                for (int i = 0; i < deduplicatorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, deduplicatorOperators[i]));
                }
                String[] dimensionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET DIMENSION OPERATORS");
                for (int i = 0; i < dimensionOperators.length; i++) {
                    // A dimension gives one Writer per input/output group rather than one per
                    // operator. The group name is passed in place of the boolean that the table
                    // and view writers take, so a dimension with no groups adds no child at all.
                    String[] dimensionGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + dimensionOperators[i] + "' GET INPUT_OUTPUT GROUPS");
                    for (int j = 0; j < dimensionGroups.length; j++) {
                        addChild(new Writer(this, imvOwbEngine, dimensionOperators[i], dimensionGroups[j]));
                    }
                }
                String[] expandObjectOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXPAND_OBJECT OPERATORS");
                for (int i = 0; i < expandObjectOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, expandObjectOperators[i]));
                }
                String[] expressionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXPRESSION OPERATORS");
                for (int i = 0; i < expressionOperators.length; i++) {
                    // Only expression, aggregator, filter, key lookup, pluggable, sequence, set
                    // operation, sorter, joiner and dimension operators get their own child class.
                    // The rest use Generic.
                    addChild(new Expression(this, imvOwbEngine, expressionOperators[i]));
                }
                String[] externalTableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET EXTERNAL_TABLE OPERATORS");
                for (int i = 0; i < externalTableOperators.length; i++) {
                    // External tables are always added as Readers, with no role check, unlike
                    // tables and views.
                    addChild(new Reader(this, imvOwbEngine, externalTableOperators[i], true));
                }
                String[] filterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET FILTER OPERATORS");
                for (int i = 0; i < filterOperators.length; i++) {
                    addChild(new Filter(this, imvOwbEngine, filterOperators[i]));
                }
                String[] inputParameterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET INPUT_PARAMETER OPERATORS");
                for (int i = 0; i < inputParameterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, inputParameterOperators[i]));
                }
                String[] inputSignatureOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET INPUT_SIGNATURE OPERATORS");
                for (int i = 0; i < inputSignatureOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, inputSignatureOperators[i]));
                }
                String[] iteratorOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET ITERATOR OPERATORS");
                for (int i = 0; i < iteratorOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, iteratorOperators[i]));
                }
                String[] joinerOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET JOINER OPERATORS");
                for (int i = 0; i < joinerOperators.length; i++) {
                    // A Joiner child is built only when the joiner has exactly two input groups.
                    // Joiners with one group, or with three or more, fall back to Generic.
                    if (imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + getSrcOwbPhysicalName() + "' OPERATOR '" + joinerOperators[i] + "' GET INPUT GROUPS").length == 2)
                        addChild(new Joiner(this, imvOwbEngine, joinerOperators[i]));
                    else
                        addChild(new Generic(this, imvOwbEngine, joinerOperators[i]));
                }
                String[] keyLookupOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET KEY_LOOKUP OPERATORS");
                for (int i = 0; i < keyLookupOperators.length; i++) {
                    addChild(new Lookup(this, imvOwbEngine, keyLookupOperators[i]));
                }
                String[] lcrCastOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET LCRCAST OPERATORS");
                for (int i = 0; i < lcrCastOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, lcrCastOperators[i]));
                }
                String[] lcrSplitterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET LCRSPLITTER OPERATORS");
                for (int i = 0; i < lcrSplitterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, lcrSplitterOperators[i]));
                }
                String[] matchMergeOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET MATCHMERGE OPERATORS");
                for (int i = 0; i < matchMergeOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, matchMergeOperators[i]));
                }
                String[] materializedViewOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET MATERIALIZED_VIEW OPERATORS");
                for (int i = 0; i < materializedViewOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, materializedViewOperators[i]));
                }
                String[] nameAndAddressOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET NAME_AND_ADDRESS OPERATORS");
                for (int i = 0; i < nameAndAddressOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, nameAndAddressOperators[i]));
                }
                String[] outputParameterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OUTPUT_PARAMETER OPERATORS");
                for (int i = 0; i < outputParameterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, outputParameterOperators[i]));
                }
                String[] outputSignatureOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OUTPUT_SIGNATURE OPERATORS");
                for (int i = 0; i < outputSignatureOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, outputSignatureOperators[i]));
                }
                String[] pivotOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PIVOT OPERATORS");
                for (int i = 0; i < pivotOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, pivotOperators[i]));
                }
                String[] pluggableOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PLUGGABLE_MAPPING OPERATORS");
                for (int i = 0; i < pluggableOperators.length; i++) {
                    addChild(new Pluggable(this, imvOwbEngine, pluggableOperators[i]));
                }
                String[] postMappingOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET POSTMAPPING_PROCESS OPERATORS");
                for (int i = 0; i < postMappingOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, postMappingOperators[i]));
                }
                String[] preMappingOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET PREMAPPING_PROCESS OPERATORS");
                for (int i = 0; i < preMappingOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, preMappingOperators[i]));
                }
                String[] sequenceOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SEQUENCE OPERATORS");
                for (int i = 0; i < sequenceOperators.length; i++) {
                    addChild(new Sequencer(this, imvOwbEngine, sequenceOperators[i]));
                }
                String[] setOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SET_OPERATION OPERATORS");
                for (int i = 0; i < setOperators.length; i++) {
                    addChild(new Set(this, imvOwbEngine, setOperators[i]));
                }
                String[] sorterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SORTER OPERATORS");
                for (int i = 0; i < sorterOperators.length; i++) {
                    addChild(new Sort(this, imvOwbEngine, sorterOperators[i]));
                }
                String[] splitterOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET SPLITTER OPERATORS");
                for (int i = 0; i < splitterOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, splitterOperators[i]));
                }
                String[] tableFunctionOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TABLE_FUNCTION OPERATORS");
                for (int i = 0; i < tableFunctionOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, tableFunctionOperators[i]));
                }
                String[] transformationOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET TRANSFORMATION OPERATORS");
                for (int i = 0; i < transformationOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, transformationOperators[i]));
                }
                String[] unpivotOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET UNPIVOT OPERATORS");
                for (int i = 0; i < unpivotOperators.length; i++) {
                    addChild(new Generic(this, imvOwbEngine, unpivotOperators[i]));
                }
                String[] viewOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET VIEW OPERATORS");
                for (int i = 0; i < viewOperators.length; i++) {
                    // Same role dispatch as for table operators, with the same flag value.
                    switch (whatIsTheOperator(viewOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, viewOperators[i], true));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, viewOperators[i], true));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, viewOperators[i], true));
                            addChild(new Writer(this, imvOwbEngine, viewOperators[i], true));
                            break;
                    }
                }
                String[] flatFileOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET FLAT_FILE OPERATORS");
                for (int i = 0; i < flatFileOperators.length; i++) {
                    // Flat file operators are classified like tables and views, but they pass
                    // false where those pass true. Keep this flag when moving code between the
                    // three switches.
                    switch (whatIsTheOperator(flatFileOperators[i])) {
                        case erwReader:
                            addChild(new Reader(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                        case erwWriter:
                            addChild(new Writer(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                        case erwReaderWriter:
                            addChild(new Reader(this, imvOwbEngine, flatFileOperators[i], false));
                            addChild(new Writer(this, imvOwbEngine, flatFileOperators[i], false));
                            break;
                    }
                }

                // Connections are collected only after every operator type above has been added,
                // so all operator children come before the first Connection among this model's
                // children.
                String[] operators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OPERATORS");
                for (int i = 0; i < operators.length; i++) {
                    String[] groups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + operators[i] + "' GET GROUPS");
                    for (int j = 0; j < groups.length; j++) {
                        // Query count grows with the mapping: 3 operators with 2 groups of 5
                        // attributes each already cost 1 + 3 + 6 + 30 queries before any connected
                        // operator is looked up.
                        String[] attributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + operators[i] + "' GROUP '" + groups[j] + "' GET ATTRIBUTES");
                        for (int k = 0; k < attributes.length; k++) {
                            // Links are followed only in the FROM direction, starting from every
                            // operator, group and attribute in turn. An attribute with no outgoing
                            // link makes this query return nothing, and the loops below add
                            // nothing.
                            String[] connectedOperators = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' GET OPERATORS CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                            for (int l = 0; l < connectedOperators.length; l++) {
                                // Connected groups are narrowed to those reached from this exact
                                // source attribute, so a target operator with several groups
                                // yields only the groups that really receive the link.
                                String[] connectedGroups = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + connectedOperators[l] + "' GET GROUPS CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                                for (int m = 0; m < connectedGroups.length; m++) {
                                    // The innermost query again names the source attribute, group
                                    // and operator. One source attribute can feed several
                                    // attributes in the same target group, and each gives its own
                                    // Connection.
                                    String[] connectedAttributes = imvOwbEngine.execOmbQuery("OMBRETRIEVE MAPPING '" + imvSrcOwbPhysicalName + "' OPERATOR '" + connectedOperators[l] + "' GROUP '" + connectedGroups[m] + "' GET ATTRIBUTES CONNECTED FROM ATTRIBUTE '" + attributes[k] + "' OF GROUP '" + groups[j] + "' OF OPERATOR '" + operators[i] + "'");
                                    // One Connection per source and target attribute pair, named
                                    // "operator.group.attribute -> operator.group.attribute", for
                                    // example "JOIN_1.INGRP1.ID -> T_OUT.INOUTGRP1.ID". The six
                                    // parts are also passed separately, so the name is never
                                    // parsed back.
                                    for (int n = 0; n < connectedAttributes.length; n++)
                                        addChild(new Connection(this, imvOwbEngine, operators[i] + "." + groups[j] + "." + attributes[k] + " -> " + connectedOperators[l] + "." + connectedGroups[m] + "." + connectedAttributes[n], operators[i], groups[j], attributes[k], connectedOperators[l], connectedGroups[m], connectedAttributes[n]));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
