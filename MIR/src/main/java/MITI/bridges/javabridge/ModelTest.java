package MITI.bridges.javabridge;

import MITI.MIRException;

/**
 * A bridge that can test its options (a connection, a file) before it runs.
 */
public interface ModelTest {

	boolean test(BridgeOptions options) throws MIRException;
}
