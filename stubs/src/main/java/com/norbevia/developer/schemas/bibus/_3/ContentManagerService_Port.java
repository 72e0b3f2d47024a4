package com.norbevia.developer.schemas.bibus._3;

/**
 * Stand-in for the content manager service port of the "Norbevia" 8.x BI server's web-service client
 * (bibus 3), the name of ContentManagerService_PortType in those versions.
 */
public interface ContentManagerService_Port extends ContentManagerService_PortType
{
}
