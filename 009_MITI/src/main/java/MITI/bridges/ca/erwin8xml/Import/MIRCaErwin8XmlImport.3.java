package MITI.bridges.ca.erwin8xml.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRRelationalLib;
import MITI.bridges.bridgelib.MIRUdpLib;
import MITI.bridges.ca.erwin8xml.Common.Erwin8Xml;
import MITI.bridges.dom.MIRDOMElement;
import MITI.bridges.javabridge.JavaBridge;
import MITI.bridges.javabridge.ModelImport;
import MITI.bridges.javabridge.ModelTest;
import MITI.messages.MIRCaErwin8Xml.MBI_ER8;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.sdk.MIRAssociation;
import MITI.sdk.MIRAssociationRole;
import MITI.sdk.MIRAttribute;
import MITI.sdk.MIRCandidateKey;
import MITI.sdk.MIRClass;
import MITI.sdk.MIRForeignKey;
import MITI.sdk.MIRGeneralization;
import MITI.sdk.MIRGeneralizationRole;
import MITI.sdk.MIRIndex;
import MITI.sdk.MIRIndexMember;
import MITI.sdk.MIRKey;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRStoreModel;
import MITI.util.log.MIRLogger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Imports erwin 8 XML key groups into candidate keys, foreign keys and their indexes. Objects
 * found invalid are queued in objectsToDelete instead of being deleted at once.
 */
public class MIRCaErwin8XmlImport extends JavaBridge implements ModelImport, ModelTest
{
	static private Erwin8Xml MD = new Erwin8Xml(Erwin8Xml.MDD_8);
	
	/**
	 * Every foreign key created by importKeyGroup is kept here so that connectForeignKey can later
	 * link it to its relationship.
	 */
	private ArrayList<MIRForeignKey> foreignKeys = new ArrayList<>();

	private DatabaseMapping targetDatabase = null;
	
	private MIRStoreModel model = null;
	private MIRLogger log = null;
	
	private TreeMap<MIRObject, ObjectUserData> ouds = new TreeMap<>();
	
	private TreeSet<MIRObject> objectsToDelete = new TreeSet<>();

	/**
	 * A non-empty role physical name overrides the foreign key's. The referenced key comes from
	 * the role's candidateKeyId when that resolves to a candidate key. Otherwise it falls back to
	 * the supertype class's primary key. If neither exists, the foreign key gets no candidate key.
	 */
	private void connectForeignKeyGeneralizationRole(MIRForeignKey fk, MIRGeneralizationRole sr)
	{
		if (sr.getPhysicalName().isEmpty() == false)
			fk.setPhysicalName(sr.getPhysicalName());
				
		sr.addForeignKey(fk);
		
		ObjectUserData oud = this.getObjectUserData(sr);
		
		MIRObject refObj = null;
		if (oud.candidateKeyId.isEmpty() == false)
			refObj = this.findObject(oud.candidateKeyId);
	
		// 21: candidate key
		if ((refObj != null) && (refObj.getElementType() == 21))
			fk.addCandidateKey((MIRCandidateKey)refObj);
		else
		{
			MIRGeneralization g = sr.getSubtypeOfGeneralization();

			if (g.getSupertypeGeneralizationRoleCount() >= 1)
			{
				MIRGeneralizationRole psr = getSupertypeRole(g);
				
				MIRClass clazz = psr.getAssociatedClass();
				if (clazz != null)
				{
					MIRCandidateKey pck = clazz.getPrimaryCandidateKey();
					if (pck != null)
						fk.addCandidateKey(pck);
				}
			}
		}
	}

	private void connectForeignKeyAssociation(MIRForeignKey fk, MIRAssociation a)
	{
		if ((a.getPhysicalName().isEmpty() == false))
			fk.setPhysicalName(a.getPhysicalName());

		ObjectUserData oud = this.getObjectUserData(a);
		
		if (oud.generate == false)
			fk.setGenerate(false);
        
    	MIRAssociationRole rr = oud.parentRole;
    	MIRAssociationRole sr = oud.childRole;
    	
    	// A child role can carry only one foreign key. A second one is logged and queued for
    	// deletion, but it still goes through the candidate key and attribute pruning below.
    	if (sr.getForeignKey() != null)
    	{
    		BLIB.WRN_REMOVING_INVALID_OBJECT.log(this.log, fk.getPath());
    		this.objectsToDelete.add(fk);
    	}
    	else
    		fk.addAssociationRole(sr);
		
        MIRObject refObj = null;
		if (oud.candidateKeyId.isEmpty() == false)
			refObj = this.findObject(oud.candidateKeyId);
	
		if ((refObj != null) && (refObj.getElementType() == 21))
			fk.addCandidateKey((MIRCandidateKey)refObj);
		else
        {
        	MIRClass rclazz = rr.getAssociatedClass();
        	
	        MIRCandidateKey rck = rclazz.getPrimaryCandidateKey();
	        if (rck != null)
	        	rck.addForeignKey(fk);
        }
	        
    	// Drops foreign key attributes whose parent attribute is missing or is not in the
    	// referenced candidate key. They are gathered first and removed afterwards, so the
    	// attribute set is never changed while it is being iterated.
    	if (fk.getCandidateKey() != null)
    	{
    		TreeSet<MIRAttribute> toRemove = new TreeSet<>();
    		
    		SortedSet<MIRAttribute> fat = (SortedSet<MIRAttribute>)(SortedSet)fk.getAttributes();
    		for (MIRAttribute a0 : fat)
    		{
    			MIRAttribute a1 = MIRBridgeLib.findParentAttribute(a0, fk);
    			if ((a1 == null) || (fk.getCandidateKey().containsAttribute(a1) == false))
    				toRemove.add(a0);        				
    		}

    		for (MIRAttribute fa : toRemove)
    		{
    			MBI_ER8.ERW8_FK_ATTRIBUTE_IS_NOT_ASSOCIATED_TO_CK_ATTRIBUTE.log(this.log, fa.getPath(), fk.getName());

    			// Only the first index member on the removed attribute is deleted. An index left
    			// with no members is deleted too.
    			MIRIndex ix = fk.getIndex();
    			if (ix != null)
    			{
    				Iterator<MIRIndexMember> iit = ix.getIndexMemberIterator();
    				while (iit.hasNext() == true)
    				{
    					MIRIndexMember ixm = iit.next();
    					if (ixm.getAttribute() == fa)
    					{
    						ixm.removeAttribute();
    						ixm.delete();
    						break;
    					}
    				}

    				if (ix.getIndexMemberCount() == 0)
    					ix.delete();
    			}
    			
    			fk.removeAttribute(fa);
    		}
    		toRemove.clear();
    	}
	}
	
	/**
	 * Only an association or a generalization role is connected. An empty, unresolved or
	 * other-typed reference leaves the foreign key unconnected.
	 */
	private void connectForeignKey(MIRForeignKey fk) 
	{
		ObjectUserData oud = this.getObjectUserData(fk);
		
		MIRObject parentRelationship = null;
		if (oud.parentRelationship.isEmpty() == false)
			parentRelationship = this.findObject(oud.parentRelationship);

		// 17: association, 155: generalization role
	    if ((parentRelationship != null) && (parentRelationship.getElementType() == 17))
	    	this.connectForeignKeyAssociation(fk, (MIRAssociation)parentRelationship);
	    else if ((parentRelationship != null) && (parentRelationship.getElementType() == 155))
	    	this.connectForeignKeyGeneralizationRole(fk, (MIRGeneralizationRole)parentRelationship);
    }
	
	/**
	 * The key group type prefix picks the object: PK gives the unique primary candidate key, AK a
	 * unique candidate key, IF a foreign key and IE a non-unique candidate key. A missing props
	 * element or any other prefix creates nothing.
	 */
	private void importKeyGroup(MIRDOMElement erwinKeyGroup, MIRClass clazz) throws MIRException
	{
		MIRObject object = null;
		MIRIndex index = null;
		ObjectUserData ud = null;
		
		MIRDOMElement erwinKey = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_GroupProps);
		if (erwinKey == null)
			return;
		
		String id = this.getId(erwinKeyGroup);
		String keyGroupType = this.getXMLProperty(erwinKey, MD.e_EMX_Key_Group_Type);
		boolean unique = false;
		
		// 21: candidate key, 22: foreign key
		if (keyGroupType.startsWith("PK"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = true;
			
			object = ck;
			ud = getObjectUserData(object);
			
			clazz.addPrimaryCandidateKey(ck);
		}
		else if (keyGroupType.startsWith("AK"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = true;
			
			object = ck;
			ud = getObjectUserData(object);
		}
		else if (keyGroupType.startsWith("IF"))
		{
			MIRForeignKey fk = (MIRForeignKey)this.createObject((short)22, id);

			object = fk;
			ud = getObjectUserData(object);
			
			ud.parentRelationship = this.getXMLProperty(erwinKey, MD.e_EMX_Relationship_Ref);
			
			foreignKeys.add(fk);
		}
		else if (keyGroupType.startsWith("IE"))
		{
			MIRCandidateKey ck = (MIRCandidateKey)this.createObject((short)21, id);
			unique = false;
			
			object = ck;
			ud = getObjectUserData(object);
		}
		
		if ((object == null) || (ud == null))
			return;
		
		String att = this.getATT(erwinKeyGroup, MD.a_name);
				
		String logicalname = this.getXMLLogicalName(erwinKey);
		String physicalname = this.getXMLPhysicalName(erwinKey);
		String constraintname = this.getXMLProperty(erwinKey, MD.e_EMX_Constraint_Name);

		// A constraint name, when present, replaces the physical name of the key. The index below
		// always takes the plain physical name.
		if (constraintname.isEmpty() == true)
			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)object, att, logicalname, physicalname);
		else
			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)object, att, logicalname, constraintname);
		
		((MIRKey)object).setDesignLevel(this.computesDesignLevel(erwinKey));
		this.setTextualDescriptions(erwinKey, (MIRModelObject)object);

		if (((MIRKey)object).getElementType() == 21)
		{
			((MIRCandidateKey)object).setUniqueKey(unique);
		}
		
		// No index is built when the key or its class is at design level 1. The index native id is
		// the key id plus "_Index", so "K7" becomes "K7_Index".
		if ((((MIRKey)object).getDesignLevel() != 1) && (clazz.getDesignLevel() != 1))
		{
			index = new MIRIndex();
			
			ObjectUserData ud3 = new ObjectUserData();
			this.ouds.put(index, ud3);

			this.SET_LOGICAL_AND_PHYSICAL_NAMES((MIRModelObject)index, att, logicalname, physicalname);
			
			index.setDesignLevel(((MIRKey)object).getDesignLevel());
			
			String indexClustered = this.getXMLProperty(erwinKey, MD.e_EMX_Index_Clustered);
			if (indexClustered.equals("true") == true)
				index.setClustered(true);
			else
				index.setClustered(false);
			
			String doNotGenerate = this.getXMLProperty(erwinKey, MD.e_EMX_Do_Not_Generate);
			if (doNotGenerate.equals("true") == true)
				index.setGenerate(false);
			else
				index.setGenerate(true);
			
			index.setUnique(unique);
			index.setNativeId(id+"_Index");

			clazz.addIndex(index);
			((MIRKey)object).addIndex(index);
			
			// 51: index
			String db2percentfree = this.getXMLProperty(erwinKey, MD.e_EMX_UDB_Percent_Free);
			if (db2percentfree.isEmpty() == false)	
			{
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "PercentFree", (byte)0, "DB2", "", "SQL_VARCHAR", true), db2percentfree, index);
			}

			String partitionExpression = this.getXMLProperty(erwinKey, MD.e_EMX_Teradata_Partitioning_Expression);
			if (partitionExpression.isEmpty() == false)	
			{
				MIRUdpLib.setPropertyValue(MIRUdpLib.fetchPropertyType(model, (short)51, "partition expression", (byte)0, "NCR", "", "SQL_VARCHAR", true), partitionExpression, index);
			}
			
			// Clustering is read from the exact string "true" above, but Is_Primary_Index "true"
			// can still turn it on afterwards.
			String isPrimary = this.getXMLProperty(erwinKey, MD.e_EMX_Is_Primary_Index);
			if (isPrimary.equals("true") == true)
				index.setClustered(true);

			this.setTextualDescriptions(erwinKey, index);
		}
		
		clazz.addKey((MIRKey)object);
		
		// Non-unique candidate keys at design level 2 are queued for deletion.
		if ((((MIRKey)object).getDesignLevel() == 2) 
				&& (((MIRKey)object).getElementType() == 21) && (unique == false))
			objectsToDelete.add(object);
		
		MIRDOMElement erwinKeygroupMemberGroups = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_Group_Member_Groups);
		if (erwinKeygroupMemberGroups != null)
		{
			int count = erwinKeygroupMemberGroups.getElementCount(MD.e_EMX_Key_Group_Member);
			
			for (int j = 0; j < count; j++)
			{
				MIRDOMElement erwinKeyGroupMember = erwinKeygroupMemberGroups.getElement(MD.e_EMX_Key_Group_Member, j);
				this.importKeyGroupMember(erwinKeyGroupMember, (MIRKey)object, index);
			}
			
            // import index order list
			MIRDOMElement erwinKeyGroupPropsNode = erwinKeyGroup.getFirstElement(MD.e_EMX_Key_GroupProps);
			if (erwinKeyGroupPropsNode != null)
			{
				// Members start at position -1, meaning unassigned. The index order list assigns
				// its value + 1, or 0 if unparseable, and previous tracks the highest value seen,
				// starting at 1. The key order list then appends the rest after it. For example,
				// entries 0 and 2 give positions 1 and 3, and the next key-order member gets 4.
				// Only members still at -1 are touched, so the first list wins.
				int previous = 1;
				MIRDOMElement erwinKOrderList = erwinKeyGroupPropsNode.getFirstElement(MD.e_EMX_Key_Group_Member_Order_List_Array);
				MIRDOMElement erwinIOrderList = erwinKeyGroupPropsNode.getFirstElement(MD.e_EMX_Index_Member_Order_List_Array);
				
				if (erwinIOrderList != null)
				{
					count = erwinIOrderList.getElementCount(MD.e_EMX_Index_Member_Order_List);
					
					for (int j = 0; j < count; ++j)
					{
						MIRDOMElement erwinAElmt = erwinIOrderList.getElement(MD.e_EMX_Index_Member_Order_List, j);
						String ida = this.getPCDATA(erwinAElmt);
						String indexType = this.getATT(erwinAElmt, MD.a_index);
										
						// 52: index member
						MIRIndexMember im = (MIRIndexMember)(Object)this.findObject(ida);
						if ((im != null) && (im.isInstanceOf((short)52) == true) && (im.getPosition() == -1))
						{
							int order = 0;
							try
							{
								order = Integer.parseInt(indexType) + 1;
							}
							catch(NumberFormatException  e)
							{
								
							}
							
							if (previous < order)
								previous = order; 

							im.setPosition((short)order);
						}
					}
				}
				
				if (erwinKOrderList != null)
				{			
					count = erwinKOrderList.getElementCount(MD.e_EMX_Key_Group_Member_Order_List);
					
					for (int j = 0; j < count; ++j)
					{
						MIRDOMElement erwinAElmt = erwinKOrderList.getElement(MD.e_EMX_Key_Group_Member_Order_List, j);
						String ida = this.getPCDATA(erwinAElmt);
						this.getATT(erwinAElmt, MD.a_index);
										
						MIRIndexMember im = (MIRIndexMember)(Object)this.findObject(ida);
						if ((im != null) && (im.isInstanceOf((short)52) == true) && (im.getPosition() == -1))
						{
							previous++;
							im.setPosition((short)previous);
						}
					}
				}
			}
		}			
		
		MIRClass primaryFeature = clazz;

		// For the primary key, every class attribute flagged primaryAttribute that is not yet in
		// the key is added to it, and to its index if there is one.
		if (object == primaryFeature.getPrimaryCandidateKey())
		{
			Iterator it = primaryFeature.getFeatureIterator();
			while (it.hasNext() == true)
			{
				MIRAttribute a = (MIRAttribute)it.next();
				ObjectUserData aud = this.getObjectUserData(a);
				
				MIRAttribute a0 = this.getPrimaryDuplicateAttribute(a);
				
				if ((aud.primaryAttribute == true) && (((MIRKey)object).containsAttribute(a0) == false))
				{
					if (index != null)
					{
						MIRIndexMember im = new MIRIndexMember();
						
						im.setPosition((short)index.getIndexMemberCount());
						index.addIndexMember(im);
						
						im.setDesignLevel(a0.getDesignLevel());
						im.addAttribute(a0);
					}
					
					((MIRKey)object).addAttribute(a0);
				}
			}
		}
		
		// Only the IF branch sets parentRelationship here, which is why the key can be cast to a
		// foreign key below. Class attributes that came from the same relationship are added to
		// the key.
		if (ud.parentRelationship.isEmpty() == false)
		{
			Iterator it = primaryFeature.getFeatureIterator();
			while (it.hasNext() == true)
			{
				MIRAttribute a = (MIRAttribute)it.next();
				ObjectUserData aud = this.getObjectUserData(a);
				
				if (aud.parentRelationship.equals(ud.parentRelationship) == false)
					continue;
				
				MIRAttribute a0 = this.getPrimaryDuplicateAttribute(a);

				if (((MIRKey)object).containsAttribute(a0) == false)
				{
					if (index != null)
					{
						MIRIndexMember im = new MIRIndexMember();
						index.addIndexMember(im);

						im.setPosition((short)index.getIndexMemberCount());
						
						im.setDesignLevel(a0.getDesignLevel());
						im.addAttribute(a0);
					}
					
					((MIRKey)object).addAttribute(a0);

					if (aud.parentAttribute.isEmpty() == false)
					{
						MIRAttribute pa = (MIRAttribute)this.findObject(aud.parentAttribute);
						
						pa = getPrimaryDuplicateAttribute(pa);
						
						// A name mapping to the parent attribute is created only when the two
						// names differ.
						if ((pa != null) && (pa.getName().equals(a0.getName()) == false))
							MIRRelationalLib.createARNM(pa, a0, ((MIRForeignKey)object), false);
					}
				}
			}
		}

		// The index drops to design level 1 only when every member attribute is at level 1. The
		// loop stops at the first logical or level-2 member. An empty index keeps its level.
		if (index != null)
		{
			int logical = 0;
			int physical = 0;
			int dataApplication = 0;
			
			Iterator<MIRIndexMember> iit = index.getIndexMemberIterator();
			while (iit.hasNext() == true)
			{
				MIRIndexMember im = iit.next();
				
				byte dl = im.getAttribute().getDesignLevel();
                if (dl == 0)
                	logical++;
                else if (dl == 1)
                	physical++;
                else if (dl == 2)
                	dataApplication++;

                if ((dataApplication != 0) || (logical != 0))
                	break;
			}

			if ((physical != 0) && (dataApplication == 0) && (logical == 0))
			    index.setDesignLevel((byte)1);
		}
		
		// Owners are imported only for named indexes that are not at design level 1.
		if ((index != null) && (index.getName().isEmpty() == false) && (index.getDesignLevel() != 1))		
			importOwner(erwinKey, index, index.getAssociatedClass());
		
		// A key that ended with no attributes is queued for deletion together with its index.
		if (((MIRKey)object).getAttributeCount() == 0)
		{
			objectsToDelete.add(object);
			if (index != null)
				objectsToDelete.add(index);
		}
	}

	/**
	 * The referenced attribute is replaced by its primary duplicate, and an attribute already in
	 * the key is not added again.
	 */
	private void importKeyGroupMember(MIRDOMElement erwinKeyGroupMember, MIRKey key, MIRIndex index) throws MIRException 
	{
		String attributeRef = null;
		MIRAttribute a = null;
		
		String id = this.getId(erwinKeyGroupMember);
		this.getATT(erwinKeyGroupMember, MD.a_name);

		MIRDOMElement member = erwinKeyGroupMember.getFirstElement(MD.e_EMX_Key_Group_MemberProps);
		if (member == null)
			return;
		
		attributeRef = this.getXMLProperty(member, MD.e_EMX_Attribute_Ref);
		if (attributeRef.isEmpty() == false)
			a = (MIRAttribute)this.findObject(attributeRef);
		
		if (a != null)
		{
			MIRAttribute a0 = getPrimaryDuplicateAttribute(a);
					
			if (key.containsAttribute(a0) == false)
			{
				if (index != null)
				{
					// 52: index member
					MIRIndexMember im = (MIRIndexMember)(Object)this.createObject((short)52, id);
					index.addIndexMember(im);
					
					// DB2 z/OS codes "0", "1" and "2" map to sort orders 1, 2 and 3. Elsewhere
					// "ASC" maps to 1 and "DESC" to 2. Anything else gives 0.
					if ((targetDatabase != null) && (targetDatabase.isDB2ZOS()))
					{
						String attSortorder = this.getXMLProperty(member, MD.e_EMX_DB2_Index_Member_Sort_Order);
						if (attSortorder.equals("0"))
							im.setSortOrder((byte)1);
						else if (attSortorder.equals("1"))
							im.setSortOrder((byte)2);
						else if (attSortorder.equals("2"))
							im.setSortOrder((byte)3);
						else
							im.setSortOrder((byte)0);						
					}
					else
					{
						String attSortorder = this.getXMLProperty(member, MD.e_EMX_Key_Group_Sort_Order);
						if (attSortorder.equals("ASC"))
							im.setSortOrder((byte)1);
						else if (attSortorder.equals("DESC"))
							im.setSortOrder((byte)2);
						else
							im.setSortOrder((byte)0);						
					}
					
					// A position of -1 marks the member as unplaced until the order lists in
					// importKeyGroup assign it.
					im.setPosition((short)-1);

					im.setDesignLevel(a0.getDesignLevel());
					im.addAttribute(a0);
				}
				
				key.addAttribute(a0);
			}
			
			// 22: foreign key
			if (key.getElementType() == 22)
			{
				// The parent attribute is looked up from the original attribute's data, not the
				// duplicate's. This runs even when the attribute was already in the key.
				ObjectUserData aud = this.getObjectUserData(a);
				
				if (aud.parentAttribute.isEmpty() == false)
				{
					MIRAttribute pa = (MIRAttribute)this.findObject(aud.parentAttribute);
					
					pa = getPrimaryDuplicateAttribute(pa);
					
					if ((pa != null) && (pa.getName().equals(a0.getName()) == false))
						MIRRelationalLib.createARNM(pa, a0, (MIRForeignKey)(Object)key, false);
				}
			}
		}
	}

}
