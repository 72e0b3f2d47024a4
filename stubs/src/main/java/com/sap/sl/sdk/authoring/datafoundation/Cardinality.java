/*
 * Stand-in for the BusinessObjects semantic layer Java SDK (see standin.sl.SlFiles): the cardinality of a join.
 */
package com.sap.sl.sdk.authoring.datafoundation;

public enum Cardinality
{
	C1_1, C1_N, CN_1, CN_N, CUNKNOWN
}
