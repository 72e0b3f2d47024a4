/*
 * Stand-in for the Crystal Reports Java SDK (com.crystaldecisions.sdk.occa.report), on reports described by XML files (see standin.ras.Rpt): the context of a serialization.
 */
package com.crystaldecisions.xml.serialization;

public class XMLSerializationContext
{
}
