/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): the qualification of an object.
 */
package com.businessobjects.rebean.wi;

public enum ObjectQualification
{
	DIMENSION, DETAIL, MEASURE, CLASS, PRE_CONDITION
}
