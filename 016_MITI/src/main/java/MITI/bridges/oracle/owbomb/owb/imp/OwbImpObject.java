/*
 * Base for imported objects that sit in a tree of MapObject nodes, each holding an OwbEngine plus
 * a source physical name, business name, description and update timestamp. The naming constructor
 * fills the description and business name through retrieveOwbProperties and falls back to the
 * physical name when no business name comes back. The nested search keys each carry one value and
 * a compare flag; compare here handles only the physical-name key and hands every other key to
 * MapObject. processNode runs mapToMir and stores its outcome on the node.
 */
package MITI.bridges.oracle.owbomb.owb.imp;

import MITI.MIRException;
import MITI.bridges.atreemap.MapObject;
import MITI.bridges.oracle.owbomb.owb.OwbEngine;
import MITI.messages.MIROracleWarehouseBuilderOmb.MBC_OWB;
import MITI.sdk.MIRDate;

public abstract class OwbImpObject extends MapObject {
	/**
	 * Matched in compare below without regard to case; with the flag false the key matches objects
	 * whose name differs.
	 */
	public static class SearchKeyBySrcOwbPhysicalName extends MapSearchKey {

		protected final String imvSrcOwbPhysicalName;

		public SearchKeyBySrcOwbPhysicalName(String imvSrcOwbPhysicalName, boolean imvCompare) {
			super(imvCompare);

			this.imvSrcOwbPhysicalName = imvSrcOwbPhysicalName;
		}

		public SearchKeyBySrcOwbPhysicalName(String imvSrcOwbPhysicalName) {
			this(imvSrcOwbPhysicalName, true);
		}
	}

	public static class SearchKeyByModelPathId extends MapSearchKey {

		protected final String imvSrcModelPathId;

		public SearchKeyByModelPathId(String imvSrcModelPathId, boolean imvCompare) {
			super(imvCompare);

			this.imvSrcModelPathId = imvSrcModelPathId;
		}

		public SearchKeyByModelPathId(String imvSrcModelPathId) {
			this(imvSrcModelPathId, true);
		}
	}

	public static class SearchKeyBySrcDbCatalogName extends MapSearchKey {

		protected final String imvSrcDbCatalogName;

		public SearchKeyBySrcDbCatalogName(String imvSrcDbCatalogName, boolean imvCompare) {
			super(imvCompare);

			this.imvSrcDbCatalogName = imvSrcDbCatalogName;
		}

		public SearchKeyBySrcDbCatalogName(String imvSrcDbCatalogName) {
			this(imvSrcDbCatalogName, true);
		}
	}

	public static class SearchKeyBySrcDbSchemaName extends MapSearchKey {

		protected final String imvSrcDbSchemaName;

		public SearchKeyBySrcDbSchemaName(String imvSrcDbSchemaName, boolean imvCompare) {
			super(imvCompare);

			this.imvSrcDbSchemaName = imvSrcDbSchemaName;
		}

		public SearchKeyBySrcDbSchemaName(String imvSrcDbSchemaName) {
			this(imvSrcDbSchemaName, true);
		}
	}

	public static class SearchKeyBySrcPosition extends MapSearchKey {

		protected final short imvPosition;

		public SearchKeyBySrcPosition(short imvPosition, boolean imvCompare) {
			super(imvCompare);

			this.imvPosition = imvPosition;
		}

		public SearchKeyBySrcPosition(short imvPosition) {
			this(imvPosition, true);
		}
	}

	/**
	 * The type codes are plain ints, and the field starts at the undefined code 0 until a
	 * constructor sets it.
	 */
	public static class SearchKeyByIsDstMirObjCreated extends MapSearchKey {
		public static final int smcDstMirObjectUndefType = 0;
		public static final int smcDstMirObjectType = 1;
		public static final int smcDstMirDatabaseCatalogType = 2;
		public static final int smcDstMirDatabaseSchemaType = 3;
		public static final int smcDstMirOlapSchemaType = 4;
		public int imvDstMirObjectType = smcDstMirObjectUndefType;

		public SearchKeyByIsDstMirObjCreated(int dstMirObjectType, boolean imvCompare) {
			super(imvCompare);

			this.imvDstMirObjectType = dstMirObjectType;
		}

		public SearchKeyByIsDstMirObjCreated(int dstMirObjectType) {
			this(dstMirObjectType, true);
		}
	}

	public static class SearchKeyByAttributeRole extends MapSearchKey {
		public OwbImpProject.Folder.MappingModel.Operator.Group.Attribute.eAttributeRole imvAttributeRole;

		public SearchKeyByAttributeRole(OwbImpProject.Folder.MappingModel.Operator.Group.Attribute.eAttributeRole imvAttributeRole, boolean imvCompare) {
			super(imvCompare);

			this.imvAttributeRole = imvAttributeRole;
		}

		public SearchKeyByAttributeRole(OwbImpProject.Folder.MappingModel.Operator.Group.Attribute.eAttributeRole imvAttributeRole) {
			this(imvAttributeRole, true);
		}
	}


	protected OwbEngine imvOwbEngine = null;

	protected String imvSrcOwbPhysicalName = "";
	protected String imvSrcOwbBusinessName = "";
	protected String imvSrcOwbDescription = "";
	protected MIRDate imvSrcUpdateTimestamp = new MIRDate(0L);

	public OwbImpObject(OwbImpObject imvOwbImpObject, OwbEngine imvOwbEngine) throws MIRException {
		super(imvOwbImpObject);

		this.imvOwbEngine = imvOwbEngine;
	}

	public OwbImpObject(OwbImpObject imvOwbImpObject, OwbEngine imvOwbEngine, String imvSrcOwbPhysicalName) throws MIRException {
		this(imvOwbImpObject, imvOwbEngine);

		this.imvOwbEngine = imvOwbEngine;
		this.imvSrcOwbPhysicalName = imvSrcOwbPhysicalName;

		// Properties are requested in the order DESCRIPTION, BUSINESS_NAME, which is why index 0
		// is read as description and index 1 as business name. A null or shorter result keeps both
		// empty defaults.
		String[] OwbPropertyList =  null;
		try {
			OwbPropertyList = retrieveOwbProperties("DESCRIPTION,BUSINESS_NAME");
			if (OwbPropertyList != null && OwbPropertyList.length >= 2) {			
				imvSrcOwbDescription = OwbPropertyList[0];	//Description
				imvSrcOwbBusinessName = OwbPropertyList[1];	//Business name
			}
		}catch (MIRException e) { 
				MBC_OWB.MSG_ID_CANNOT_RETRIVE.log("OWB Object: ",this.getSrcOwbPhysicalName());
		}

		// Example: physical name "CUSTOMERS" with no business name returned gives business name
		// "CUSTOMERS".
		if (imvSrcOwbBusinessName.length() == 0) {
			imvSrcOwbBusinessName = imvSrcOwbPhysicalName;
		}
	}

	@Override
	public boolean compare(MapSearchKey key) {
		if (key instanceof SearchKeyBySrcOwbPhysicalName) {
			return (((SearchKeyBySrcOwbPhysicalName)key).imvSrcOwbPhysicalName.compareToIgnoreCase(imvSrcOwbPhysicalName) == 0) == key.imvCompare;
		}
		else {
			return super.compare(key);
		}
	}

	/**
	 * The base version returns null, which the naming constructor treats as no properties found.
	 */
	public String[] retrieveOwbProperties(String propString) throws MIRException {
		return null;
	}

	public String getSrcOwbBusinessName() {
		return  imvSrcOwbBusinessName;
	}

	public String getSrcOwbPhysicalName() {
		return  imvSrcOwbPhysicalName;
	}

	/**
	 * Builds the path by recursing up through owners, each level adding a backslash and its
	 * physical name. A root "P", folder "F" and table "T" give "\P\F\T". Every owner must be an
	 * OwbImpObject for the cast to succeed.
	 */
	public String getOwbPath() {
		OwbImpObject parentNode = null;

		if (getOwner() != null) {
			parentNode = (OwbImpObject)getOwner();
		}
		return ((parentNode != null ? parentNode.getOwbPath() : "") + "\\" + getSrcOwbPhysicalName());
	}

	@Override
	public int processNode() throws MIRException {
		Progress progress = new Progress();

		// Success and completion get the same value, the result of mapToMir; the returned number
		// is whatever mapToMir left in the Progress object.
		imvIsNodeSuccess = 
		imvIsNodeCompleted = mapToMir(progress);    
		return (progress.imvProgress);
	}

	/**
	 * The base version maps nothing and reports success.
	 */
	public boolean mapToMir(Progress progress) throws MIRException {
		return true;
	}

}
