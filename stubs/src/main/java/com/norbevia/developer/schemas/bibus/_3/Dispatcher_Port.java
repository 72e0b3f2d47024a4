package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the dispatcher port of the "Norbevia" 8.x BI server's web-service client (bibus 3),
 * the name of Dispatcher_PortType in those versions.
 */
public interface Dispatcher_Port extends Dispatcher_PortType
{
}
