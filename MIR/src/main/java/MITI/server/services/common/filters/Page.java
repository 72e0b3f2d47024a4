package MITI.server.services.common.filters;

/**
 * A page of a long list: pageSize entries per page, the page pageNumber (from 1), after skipping
 * offset entries.
 */
public class Page {

	private int pageSize;
	private int pageNumber;
	private int offset;

	public Page(int pageSize, int pageNumber, int offset) {
		this.pageSize = pageSize;
		this.pageNumber = pageNumber;
		this.offset = offset;
	}
}
