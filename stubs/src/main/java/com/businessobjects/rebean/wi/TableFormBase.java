/*
 * Stand-in for the Web Intelligence Report Engine SDK (com.businessobjects.rebean.wi), on documents described by XML files (see standin.webi.Wid): a table or a form.
 */
package com.businessobjects.rebean.wi;

public interface TableFormBase extends Representation
{
}
