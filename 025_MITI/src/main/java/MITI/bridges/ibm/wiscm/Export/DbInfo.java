package MITI.bridges.ibm.wiscm.Export;

import ASCLModel.Database;

/**
 * A database made by the export, with the system types of the package it came from.
 */
public class DbInfo {
	public Database db;
	public String systemType;
	public String oldSystemType;
}
