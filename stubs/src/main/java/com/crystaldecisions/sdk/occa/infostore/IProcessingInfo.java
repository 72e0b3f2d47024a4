/*
 * Stand-in for the BusinessObjects Enterprise Java SDK (see standin.cms.Cms): the processing
 * properties of an object (its SI_PROCESSINFO bag).
 */
package com.crystaldecisions.sdk.occa.infostore;

import com.crystaldecisions.sdk.properties.IProperties;

public interface IProcessingInfo
{
	IProperties properties();
}
