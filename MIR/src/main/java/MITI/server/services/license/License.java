package MITI.server.services.license;

/**
 * The licence service of the server.
 */
public interface License {
}
