package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.ASCLBI.OLAPHierarchy;
import ASCLModel.ASCLBI.OLAPHierarchyAssociation;
import ASCLModel.ASCLBI.OLAPHierarchyMember;
import ASCLModel.ASCLBI.OLAPLevel;
import ASCLModel.ASCLLogicalModel.Attribute;
import ASCLModel.ASCLLogicalModel.Domain;
import ASCLModel.ASCLLogicalModel.LogicalModel;
import ASCLModel.ASCLLogicalModel.ValidationConstraint;
import ASCLModel.ASCLLogicalModel.ValidationList;
import ASCLModel.ASCLLogicalModel.ValidationRange;
import ASCLModel.ASCLLogicalModel.ValidationValue;
import ASCLModel.DataField;
import ASCLModel.DataItemBase;
import ASCLModel.DataItemDef;
import ASCLModel.DataValues;
import ASCLModel.PhysicalModel;
import ASCLModel.ValueList;
import ASCLModel.ValueRange;
import ASCLModel.ValueRule;

import MITI.MIRException;
import MITI.bridges.ibm.wiscm.annotations.AttrMap;
import MITI.bridges.ibm.wiscm.annotations.ClassMap;
import MITI.bridges.ibm.wiscm.annotations.ExportMap;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.MultiModelExport;
import MITI.sdk.MIRBusinessRule;
import MITI.sdk.MIRConcreteType;
import MITI.sdk.MIRDerivedType;
import MITI.sdk.MIRDrillPathLevelAssociation;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRHierarchy;
import MITI.sdk.MIRHierarchyLevelAssociation;
import MITI.sdk.MIRLevel;
import MITI.sdk.MIRLevelAssociation;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRSQLViewAttribute;
import MITI.sdk.MIRType;
import MITI.sdk.MIRTypeValue;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

import org.eclipse.emf.common.util.EList;

// Converts MIR objects (hierarchies, levels, business rules and data types)
// into the tool's model objects.
public class MIRIbmWisCm9XmlExport extends JavaBridge implements MultiModelExport {

	private ExportUtil util = null;
	private boolean is115Version = false;
	/**
	 * Must be assigned before any create method runs, since they add to it without a null check.
	 */
	private HashSet<MIRModelObject> postProcessObjects;
	/**
	 * Caches constraints per concrete type, apart from util's registry.
	 */
	private HashMap<MIRType, DataValues> typeConstraints = new HashMap<>();
	/**
	 * Collects every constraint built from a rule or a type. Being a set, it keeps a repeated
	 * constraint once.
	 */
	private HashSet<DataValues> allPhysicalConstraints = new HashSet<>();

	//
	// Drill Up-Down
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRHierarchy.class },
			toolClass = {OLAPHierarchy.class},
			attrs = {},
			calls={"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchy createOlapHierarchy(final MIRHierarchy sourceHi) {

		OLAPHierarchy targetHi = this.util.getBiFactory().createOLAPHierarchy();
		this.util.processNewObject(sourceHi, targetHi, true);

		// process HierarchyLevelAssociations
		MIRHierarchyLevelAssociation sourceHla;

		Iterator<?> hiLevelAssocsIter = sourceHi.getHierarchyLevelAssociationIterator();
		while (hiLevelAssocsIter.hasNext()) {
			sourceHla = (MIRHierarchyLevelAssociation) hiLevelAssocsIter.next();
			// The association is queued here because createOlapHierarchyMember for this type does
			// not queue it itself.
			postProcessObjects.add(sourceHla);
			
			OLAPHierarchyMember associatedHm = this.createOlapHierarchyMember(sourceHla);

			associatedHm.setOf_OLAPHierarchy(targetHi);
			
			// With no explicit top association, the first association by position becomes the top
			// member. Otherwise only associations that name a top hierarchy are marked.
			if (sourceHi.getTopHierarchyLevelAssociation() == null) {
				Iterator<MIRHierarchyLevelAssociation> sortedHlaIterator = sourceHi.getHierarchyLevelAssociationByPosition().iterator();
				if (sortedHlaIterator.hasNext()) {
					MIRHierarchyLevelAssociation topHla = sortedHlaIterator.next();
					// Reference comparison picks out the first-positioned association.
					if (sourceHla == topHla)
						associatedHm.setIsTopOf_OLAPHierarchy(targetHi);
				}
			}
			else {
				if (sourceHla.getTopOfHierarchy() != null) {
					associatedHm.setIsTopOf_OLAPHierarchy(targetHi);
				}
			}			
		}

		return targetHi;
	}

	//
	// Drill Up-Down
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRHierarchyLevelAssociation.class },
			toolClass = {OLAPHierarchyMember.class},
			attrs = { @AttrMap (mirName="position", toolName="sequence") },
			calls={"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyMember createOlapHierarchyMember(final MIRHierarchyLevelAssociation sourceHla) {

		OLAPHierarchyMember targetHm = this.util.getBiFactory().createOLAPHierarchyMember();
		this.util.processNewObject(sourceHla, targetHm, this.util.getDisplayName(sourceHla));
		// The position is narrowed to int for the tool's sequence.
		targetHm.setSequence(new Integer( (int) (sourceHla.getPosition())));

		MIRLevel sourceLevel = sourceHla.getLevel();

		if (sourceLevel != null) {
			// The level is looked up, not created, so it is linked only when it was exported
			// before the hierarchy.
			targetHm.setIsa_OLAPLevel((OLAPLevel) this.util.getMdsObject(sourceLevel));
		}

		MIRLevelAssociation sourceLa;
		Iterator<?> levelAssocsIter = sourceHla.getLevelAssociationIterator();
		while (levelAssocsIter.hasNext()) {
			sourceLa = (MIRLevelAssociation) levelAssocsIter.next();

			OLAPHierarchyAssociation associatedHa = this.createOlapHierarchyAssociation(sourceLa);
			associatedHa.setOf_OLAPHierarchyMember(targetHm);
		}
		return targetHm;
	}

	
	//
	// Drill Rules
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRDrillPathLevelAssociation.class },
			toolClass = {OLAPHierarchyMember.class},
			attrs = { @AttrMap (mirName="position", toolName="sequence") },
			calls= {"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyMember createOlapHierarchyMember(final MIRDrillPathLevelAssociation sourceHla) {
		OLAPHierarchyMember targetHm = this.util.getBiFactory().createOLAPHierarchyMember();
		this.util.processNewObject(sourceHla, targetHm, this.util.getDisplayName(sourceHla));
		targetHm.setSequence(new Integer( (int) (sourceHla.getPosition())));

		this.postProcessObjects.add(sourceHla);
		
		return targetHm;
	}

	//
	// Drill Rules
	//
	@ExportMap(
		@ClassMap(
			mirClass = { MIRLevelAssociation.class },
			toolClass = {OLAPHierarchyAssociation.class},
			attrs = {},
			calls= {"ExportUtil.processNewObject"}
		)
	)
	private OLAPHierarchyAssociation createOlapHierarchyAssociation(final MIRLevelAssociation sourceLa) {
		OLAPHierarchyAssociation targetHa = this.util.getBiFactory().createOLAPHierarchyAssociation();
		this.util.processNewObject(sourceLa, targetHa, this.util.getDisplayName(sourceLa));

		this.postProcessObjects.add(sourceLa);
		return targetHa;
	}

	/*
	 * Scans through several possible indicators to determine if a type is supposed to
	 * be signed and returns true or false respectively or possibly null if unclear.  
	 */
	private Boolean isSigned(MIRType sourceType) {
		
		// Null means the type is not numeric. Only the listed SQL data types give a definite
		// answer.
		Boolean isSigned = null;
		
		if (("SQL_INTEGER".equals(sourceType.getDataType())) || 
				("SQL_NUMERIC".equals(sourceType.getDataType())) ||
				("SQL_DOUBLE".equals(sourceType.getDataType())) ||
				("SQL_REAL".equals(sourceType.getDataType())) ||
				("SQL_SMALLINT".equals(sourceType.getDataType())) ||
				("SQL_TINYINT".equals(sourceType.getDataType())) ||
				("AUTOINCREMENT".equals(sourceType.getDataType())) ||
				("SQL_BIGINT".equals(sourceType.getDataType())) ||
				("SQL_DECIMAL".equals(sourceType.getDataType())) ||
				("SQL_FLOAT".equals(sourceType.getDataType()))) {
			isSigned = true;

			// A name prefix overrides the numeric default. For example, an SQL_INTEGER type named
			// "UInt32" lowercases to "uint32" and is unsigned. The derived-type check is then
			// skipped.
			String comparisonName = sourceType.getName().toLowerCase();
			// see if we can glean more information from the name
			if ((comparisonName.startsWith("unsigned")) ||
				(comparisonName.startsWith("uint")) ||
				(comparisonName.startsWith("uchar")) ||
				(comparisonName.startsWith("ulong")) ||
				(comparisonName.startsWith("ushort"))) {
				isSigned = false;
			}// if
			else {
				// 5: derived type
				if (sourceType.isInstanceOf((short) 5)) {
					MIRDerivedType derivedType = (MIRDerivedType) sourceType;
					MIRConcreteType derivedFrom = derivedType.getDerivedFromConcreteType();
					
					if (null != derivedFrom) {
						Boolean parentSigned = this.isSigned(derivedFrom);
						// A parent that is not numeric gives null, which falls back to signed.
						if (null == parentSigned) {
							isSigned = true;
						}
						else { // visible for clarity
							isSigned = parentSigned;
						}
					}// if
				}// if
			}// else			
		}// if
		
		return isSigned;
	}// isSigned
   
   /*
    * Create a value constraint (Value List, Range or just a Rule) for a
    * given Business Rule.
    */
   private DataValues createDataValues(MIRBusinessRule sourceRule) {
      DataValues rule = null;
      
      // Have we done this already?
      rule = (DataValues) this.util.getMdsObject(sourceRule);
      
		// A rule already exported is returned as is, so each rule yields one constraint shared by
		// every data item it validates.
		if (rule != null)
			return rule;
		
		// Precedence: type values give a ValueList; otherwise any non-empty bound gives a
		// ValueRange; otherwise a plain ValueRule holds the rule's value.
		if ((sourceRule.getTypeValueCount() > 0)) {
			
			rule = this.util.getModelFactory().createValueList();
			
			this.util.processNewObject(sourceRule, (ValueList)rule, true);
			
			MIRTypeValue sourceTValue;

			SortedSet<MIRTypeValue> allValues = sourceRule.getTypeValues();
			Iterator<MIRTypeValue> iter = allValues.iterator();

			while (iter.hasNext()) {
				sourceTValue = iter.next();
				
				ValueRule tValue = this.util.getModelFactory().createValueRule();
				this.util.processNewObject(sourceTValue, tValue, true);
				
				tValue.setRuleCode(sourceTValue.getValue());
				tValue.setRuleType(sourceTValue.getStereotype());
				// The sequence follows the value's position, while items are added in the sorted
				// set's order.
				tValue.setSequence(new Integer( (int) (sourceTValue.getPosition())));
				
				tValue.setOf_ValueList((ValueList) rule);
			}// while
		}// if
		else {
			// One bound alone is enough, and the other is copied as an empty string.
			if ((sourceRule.getUpperBound().length() > 0) || 
					(sourceRule.getLowerBound().length() > 0)) {
				rule = this.util.getModelFactory().createValueRange();
				this.util.processNewObject(sourceRule, (ValueRange)rule, true);
				
				ValueRange vr = (ValueRange) rule;
				
				vr.setMaximumValue(sourceRule.getUpperBound());
				vr.setMinimumValue(sourceRule.getLowerBound());
				
			}// if
			else {
				rule = this.util.getModelFactory().createValueRule();
				this.util.processNewObject(sourceRule, (ValueRule)rule, true);
				((ValueRule) rule).setRuleCode(sourceRule.getValue());
			}// else
		}// else
		
		// get NameQualifier from the first named model object of element type 72
		Iterator<?> itMO = sourceRule.getModelObjectIterator();
		MIRModelObject mo;
		
		while (itMO.hasNext()) {
			mo = (MIRModelObject) itMO.next();
			// Only the first model object of element type 72 with a non-empty name supplies the
			// qualifier. With none, the qualifier stays unset.
			if ((mo.getElementType() == 72) &&
					(mo.getName().length() > 0) ) {
				rule.setNameQualifier(mo.getName());
				break;
			}// if
		}// while

		allPhysicalConstraints.add(rule);

		return rule;
   }// createDataValues(MIRBusinessRule)
   
   
   /*
    * Return true if the Business Rule has the same value list, range or
    * constant value as the Concrete Type.
    * Return false otherwise.
    * @param sourceType
    * @param sourceRule
    */
   private boolean hasDuplicateConstraints(MIRConcreteType sourceType,
			MIRBusinessRule sourceRule) {
	   // rule type 1: value list
	   if ((sourceType.getTypeValueCount() > 0) && (sourceRule.getType() == 1)) {
			Set<MIRTypeValue> srcTypeList = sourceType.getTypeValues();
			Set<MIRTypeValue> srcRuleList = sourceRule.getTypeValues();
			// Lists are compared by value string only, ignoring order, position and stereotype.
			// Equal counts are required first.
			if (srcTypeList.size() != srcRuleList.size())
				return false;
			MIRTypeValue listValue;
			Iterator<MIRTypeValue> iter = srcTypeList.iterator();
			while (iter.hasNext()) {
				listValue = iter.next();
				if (!this.hasTypeValue(srcRuleList, listValue)) {
					return false;
				}
			}// while
			return true;
		}// if
	   // rule type 0: range
	   else if (((sourceType.getUpperBound().length() > 0)
	            || (sourceType.getLowerBound().length() > 0))
	            && (sourceRule.getType() == 0)) {
	         // Bounds are compared as text, so "10" and "10.0" do not match.
	         if (sourceType.getUpperBound().equals(sourceRule.getUpperBound())
	               && sourceType.getLowerBound().equals(sourceRule.getLowerBound()))
	            return true;
	      } else if (sourceType.getInitialValue().length() > 0) {
	         // rule type 2: constant value
	         if (sourceRule.getType() == 2) {
	            // A type with an empty initial value never reaches this comparison.
	            if (sourceType.getInitialValue().equals(sourceRule.getValue()))
	               return true;
	         }
	      }// else if
	   // Any other rule type, or a type with no list, bounds or initial value, counts as not
	   // duplicated.
	   return false;
   }// hasDuplicateConstraints

   /**
    * Linear search that returns true on the first rule value whose string equals the type value's.
    */
   private boolean hasTypeValue(Set<MIRTypeValue> inRuleList,
			MIRTypeValue inTypeValue) {
		Iterator<MIRTypeValue> i = inRuleList.iterator();
		MIRTypeValue value;
		boolean result = false;
		while (i.hasNext()) {
			value = i.next();
			if (value.getValue().equals(inTypeValue.getValue())) {
				result = true;
				break;
			}
		}// while
		return result;
	}//hasTypeValue
   
   /*
    * Create a value constraint (Value List or Range) for a given Concrete Type
    * (domain). 
    */
   private DataValues createDataValues(MIRConcreteType sourceType) {
      // Have we done this already?
	   DataValues rule = typeConstraints.get(sourceType);
      if (rule != null)
         return rule;
      else {
         // Unlike the rule version, a type with neither values nor bounds yields null rather than
         // a plain rule.
         if (sourceType.getTypeValueCount() > 0) {
            
            rule = this.util.getModelFactory().createValueList();
            
            this.util.processNewObject(sourceType, (ValueList)rule, false);
            
            MIRTypeValue sourceTValue;
            SortedSet<MIRTypeValue> allValues = sourceType.getTypeValues();
            Iterator<MIRTypeValue> iter = allValues.iterator();
            
            while (iter.hasNext()) {
               sourceTValue = iter.next();
               
               ValueRule tValue = this.util.getModelFactory().createValueRule();
               this.util.processNewObject(sourceTValue, tValue, true);
               
               tValue.setRuleCode(sourceTValue.getValue());
               tValue.setRuleType(sourceTValue.getStereotype());
               tValue.setSequence(new Integer( (int) (sourceTValue.getPosition())));
               
               tValue.setOf_ValueList((ValueList) rule);
               // no NameQualifier ??
            }// while
         }// if
         else {
            if ((sourceType.getUpperBound().length() > 0)
                  || (sourceType.getLowerBound().length() > 0)) {
               rule = this.util.getModelFactory().createValueRange();
               
               this.util.processNewObject(sourceType, (ValueRange)rule, false);
               
               ((ValueRange) rule).setMaximumValue(sourceType.getUpperBound());
               ((ValueRange) rule).setMinimumValue(sourceType.getLowerBound());
               // no NameQualifier ??
            }// if
         }// else
         // Null results are not cached, so such types are examined again on each call.
         if (rule != null) {
			typeConstraints.put(sourceType, rule);
			this.allPhysicalConstraints.add(rule);
		}// if
         return rule;
      }// else
   }// createDataValues(MIRConcreteType)
   
   private void addToDataItem(DataItemBase target, DataValues dv) {
      // A null constraint is ignored, and a constraint already present is not added twice.
      if (dv == null)
         return;
      if (target != null) {
         EList<DataValues> validatedBy = target.getValidatedBy_DataValues();
         if (!validatedBy.contains(dv))
            validatedBy.add(dv);
      }// if
   }
   
   /*
    * Recursively process derived Attribute types, creating DataItemDef objects
    * and relating them to each other
    */
   @ExportMap({
	@ClassMap(
		mirClass = { MIRDerivedType.class },
		toolClass = {DataItemBase.class},
		attrs = @AttrMap ( mirName  = "name", toolName = "nativeType" )
	),
	@ClassMap(
		mirClass = { MIRBusinessRule.class },
		toolClass = {ValueList.class},
		attrs = {},
		calls={"ExportUtil.processNewObject"})
	,
	@ClassMap(
		mirClass = { MIRTypeValue.class },
		toolClass = {ValueRule.class},
		attrs = {  
				@AttrMap ( mirName  = "position", toolName = "sequence" ),
				@AttrMap ( mirName  = "value", toolName = "ruleCode" ),
			    @AttrMap ( mirName  = "steraotype", toolName = "ruleType" )
		},
		calls={"ExportUtil.processNewObject"}

	),
	@ClassMap(
			mirClass = { MIRBusinessRule.class },
			toolClass = {ValueRange.class},
			// no top value
			attrs = { @AttrMap ( mirName  = "upperBound", toolName = "maximumValue" ),
			@AttrMap ( mirName  = "lowerBound", toolName = "minimumValue" )},
			calls={"ExportUtil.processNewObject"}
	),
	@ClassMap(
			mirClass = { MIRBusinessRule.class },
			toolClass = {ValueRule.class},
			attrs = @AttrMap ( mirName  = "value", toolName = "ruleCode" ),
			calls={"ExportUtil.processNewObject"}
	)
   })
   private void processDataType(MIRConcreteType sourceType, MIRFeature sourceF, DataItemBase target, PhysicalModel pm)
         throws MIRException {
	   // first set the mds type data on this object
	   if (target != null) {
		   // Every type gets its type data set on the target, even when it is not derived.
		   setMdsType(sourceType, target);
	   }// if
	   // only derived types (5) are processed further
	   if (!sourceType.isInstanceOf((short) 5))
         return;
	   
      if (sourceType.getUserDefined()) {
         DataItemBase itemRef;
         
         // DataField targets are linked to one DataItemDef per type, created on first use and
         // reused after that.
         if ((target == null) || (target instanceof DataField)) {
            itemRef = (DataItemDef) this.util.getMdsObject(sourceType);
         
            if (itemRef == null) {
               // build the data item def
               itemRef = this.util.getModelFactory().createDataItemDef();
            
               DataItemDef tType = (DataItemDef) itemRef;
               this.util.processNewObject(sourceType, tType, true);
               if (is115Version) {
            	   tType.setLogicalName(sourceType.getName());
               }
               tType.setNativeType(sourceType.getName());
               setMdsType(sourceType, itemRef);
           
           	if (pm != null) {
           		tType.setOf_PhysicalModel(pm);
           	}// if
            }// if
            if (target != null) {
               target.setBasedOn_DataItemDef((DataItemDef) itemRef);
            } else {  // need to create a new DataItemDef
               // With no target, the DataItemDef itself becomes the target, so the constraints and
               // default value below land on the definition.
               target = itemRef;
               setMdsType(sourceType, target);
            }// else
         }// if
         else { // target is a Data Item Definition
            // Any target that is not a DataField is treated as the DataItemDef to link to its
            // parent.
            itemRef = target;
         }// else
        
         // Now we have to handle derived types
         MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
         if ((parentType != null) && parentType.isInstanceOf((short) 5)
               && parentType.getUserDefined()) {
            DataItemDef parentJI = (DataItemDef) this.util.getMdsObject(parentType);
            if (parentJI == null) {
               // Build well-known type
            	
               parentJI = this.util.getModelFactory().createDataItemDef();
               // The parent is registered before the recursive call, so a later lookup of the same
               // parent reuses it instead of building a second definition.
               util.processNewObject(parentType, parentJI, true);
               if (is115Version) {
            	   parentJI.setLogicalName(parentType.getName());
               }
               setMdsType(parentType, parentJI);
		 	    if (pm != null) {
		 	    	parentJI.setOf_PhysicalModel(pm);
		 	    }// if
               // The recursion gets the new definition as its target, so it takes the
               // non-DataField branch and moves one level further up the derivation chain.
               this.processDataType(parentType, sourceF, parentJI, pm);
            } // if
            
            itemRef.setBasedOn_DataItemDef(parentJI);
         }// if
      }// if
      
      if (target != null) {
         // Type-level constraints are attached only when the feature carries no business rules of
         // its own and is not an SQL view attribute. A null feature passes both tests. The default
         // value below is set in every case.
         if (((sourceF == null) || (sourceF.getAssociatedBusinessRuleCount() <= 0))
        		 && (!((Object) sourceF instanceof MIRSQLViewAttribute))) {
            // The type's business rules take precedence over its own value list or range, and the
            // two are never both attached here.
            if (sourceType.getAssociatedBusinessRuleCount() > 0) {
               SortedSet<MIRBusinessRule> values = sourceType.getAssociatedBusinessRules();
               Iterator<MIRBusinessRule> iter = values.iterator();
               
               MIRBusinessRule rule;
               while (iter.hasNext()) {
                  rule = iter.next();
                  // chose not to create validation value
                  this.addToDataItem(target, this.createDataValues(rule));
               }// while
            }// if
            else {
               this.addToDataItem(target, this.createDataValues(sourceType));
            }// else
         }// if
         target.setDefaultValue(sourceType.getInitialValue());
      }
   }// method:processDataType
   
   /*
    * Recursively process derived Attribute types, creating Domains and relating them to
    * each other
    */
   @ExportMap({
	@ClassMap(
		mirClass = { MIRDerivedType.class },
		toolClass = {ValidationRange.class},
		// no top value
		attrs = { @AttrMap ( mirName  = "upperBound", toolName = "maximumValue" ),
		@AttrMap ( mirName  = "lowerBound", toolName = "minimumValue" )},
		calls={"ExportUtil.processNewObject"}
	),
	@ClassMap(
			mirClass = { MIRDerivedType.class },
			toolClass = {ValidationList.class},
			attrs = {},
			calls={"ExportUtil.processNewObject"}
		),
	@ClassMap(
			mirClass = { MIRTypeValue.class },
			toolClass = {ValidationValue.class},
			attrs = { @AttrMap ( mirName  = "values", toolName = "value" ),
			 		  @AttrMap ( mirName  = "position", toolName = "sequence" )
			 },
			calls={"ExportUtil.processNewObject"}
		),
	@ClassMap(
			mirClass = { MIRDerivedType.class },
			toolClass = {Attribute.class},
			attrs = { @AttrMap ( mirName  = "dataType", toolName = "dataType" ),
			@AttrMap ( mirName  = "length", toolName = "length" ),
			@AttrMap ( mirName  = "scale", toolName = "scale" ),
			@AttrMap ( mirName  = "nativeDataType", toolName = "nativeType" ),
			}
		),
		@ClassMap(
				mirClass = { MIRDerivedType.class },
				toolClass = {Domain.class},
				attrs = { @AttrMap ( mirName  = "dataType", toolName = "dataType" ),
				@AttrMap ( mirName  = "length", toolName = "length" ),
				@AttrMap ( mirName  = "scale", toolName = "scale" ),
				@AttrMap ( mirName  = "nativeDataType", toolName = "nativeType" ),
				@AttrMap (mirName = "userDataType", toolName ="isTypeDef" )
				},
				calls={"ExportUtil.processNewObject"}
			)
   })
   private Domain processLogicalDataType(MIRConcreteType sourceType, MIRFeature sourceF, Attribute attReference, LogicalModel lm) {
      
      // first check if we already did this one
      Domain d = (Domain) this.util.getLogicalMdsObject(sourceType);
      // A cached domain is reused, but the attribute's datatype, length, scale and native type are
      // still copied from the source type, not from the domain.
      if (d != null) { // don't redo this
    	  if (attReference != null) {
    		  attReference.setHas_Domain(d);
    		  attReference.setDatatype(sourceType.getDataType());
    		  attReference.setLength(sourceType.getLength());
    		  attReference.setScale(sourceType.getScale());
    		  attReference.setNativeType(sourceType.getNativeDataType());
    	  }// if
    	  return d;
      }// if
      
      // Non-user-defined types create no domain. The attribute gets the type's properties
      // directly, and null is returned.
      if (!sourceType.getUserDefined()) {
    	  if (attReference != null) {
    		  attReference.setDatatype(sourceType.getDataType());
    		  attReference.setLength(sourceType.getLength());
    		  attReference.setScale(sourceType.getScale());
    		  attReference.setNativeType(sourceType.getNativeDataType());
    	  
    		  if ((sourceF != null) && (sourceF.getAssociatedBusinessRuleCount() == 0)) {
    			  // build a Rule with this name by default
    			  ValidationConstraint vc = this.createValidationConstraint(sourceType);
    			  if (vc != null) {
    				  // Requires the attribute to have an owning entity. The name is the entity
    				  // name, an underscore and the attribute name, followed by the constraint's
    				  // own name; "Customer" and "Age" give "Customer_Age" plus that suffix.
    				  vc.setName(attReference.getOf_Entity().getName() + "_" + attReference.getName() + vc.getName());
    				  attReference.getHas_ValidationConstraint().add(vc);
    			  }// if
    		  }// if
    		  if (sourceType.isInstanceOf((short) 5)) {
    			  MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
    			  // Here the parent only needs to be user-defined, not derived. Its domain is
    			  // linked to the attribute, since this type has none.
    			  if ((parentType != null) && parentType.getUserDefined()) {
    				  Domain parentD = this.processLogicalDataType(parentType, null, null, lm);
    				  if (parentD != null) {
    					  attReference.setHas_Domain(parentD);
    				  }
    			  }// if
    		  }// if
    	  }// if
      }// if
      else {
    	  d = this.util.getLogicalModelFactory().createDomain();
    	  // The domain is registered before the parent is processed, so a later lookup for the
    	  // same type reuses it.
    	  util.processNewObject(sourceType, d, true);
    	  d.setOf_LogicalModel(lm);
    	  
    	  d.setDatatype(sourceType.getDataType());
    	  d.setLength(sourceType.getLength());
    	  d.setScale(sourceType.getScale());
    	  d.setNativeType(sourceType.getNativeDataType());
    	  d.setIsTypeDef(sourceType.getUserDataType());
    	  
    	 // only want to do the derived types that are user defined
    	 if (sourceType.isInstanceOf((short) 5)) {
    	         MIRConcreteType parentType = ((MIRDerivedType) sourceType).getDerivedFromConcreteType();
    	         
    	         // Only derived, user-defined parents become parent domains, and the recursion
    	         // always returns a domain for them.
    	         if ((parentType != null) && parentType.isInstanceOf((short) 5)
    	               && parentType.getUserDefined()) {

    	            d.setHasParent_Domain(this.processLogicalDataType(parentType, null, null, lm));
    	     }// if
    	 }// if
    	  
    	  d.setDefaultValue(sourceType.getInitialValue());
    	  
		  // add constraints to domain only
		  ValidationConstraint vc = null;
		  
		  // A domain whose type has business rules gets no type-derived constraint here.
		  if (sourceType.getAssociatedBusinessRuleCount() == 0)
			  vc = this.createValidationConstraint(sourceType);
		  
		  if (vc != null) {
			  // The constraint name is the domain name followed by the constraint's own name.
			  vc.setName(d.getName() + vc.getName());
			  d.getHas_ValidationConstraint().add(vc);
		  }// if

    	  // The attribute copies the source type's properties, matching what the cached path does.
    	  if (attReference != null) {
    		  attReference.setHas_Domain(d);
	    	  attReference.setDatatype(sourceType.getDataType());
	    	  attReference.setLength(sourceType.getLength());
	    	  attReference.setScale(sourceType.getScale());
	    	  attReference.setNativeType(sourceType.getNativeDataType());
    	  }// if    	  
      }// else
      return d;
   }// method:processLogicalDataType
   
   /**
    * Returns whether util finds objects that are the same as the given one.
    * 
    * @param targetObject
    * @return true if the object is previously stitched.
    */
   private boolean checkIfStitchedDestination(MIRObject targetObject) {   
	   Object destination = this.util.findSameObjects(targetObject);
	   // Any non-null result from findSameObjects counts as stitched.
	   if (destination != null)
		   return true;
	   else
		   return false;
   }
   
}
