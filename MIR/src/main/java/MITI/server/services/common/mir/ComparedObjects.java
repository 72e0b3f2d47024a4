package MITI.server.services.common.mir;

/**
 * The result of a comparison of two objects or two model versions.
 */
public class ComparedObjects {
}
