package oracle.bi.soa.proxy;

/**
 * Stand-in for the options of a folder listing of the web catalog service (see Catalog); the
 * catalog keeps no access control, so every item is listed.
 */
public class GetSubItemsParams {
	private boolean includeACL;
	private int withPermission;
	private int withPermissionMask;

	public void setIncludeACL(boolean includeACL) {
		this.includeACL = includeACL;
	}

	public void setWithPermission(int withPermission) {
		this.withPermission = withPermission;
	}

	public void setWithPermissionMask(int withPermissionMask) {
		this.withPermissionMask = withPermissionMask;
	}
}
