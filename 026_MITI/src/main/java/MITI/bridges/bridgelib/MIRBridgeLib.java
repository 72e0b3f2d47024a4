package MITI.bridges.bridgelib;

/**
 * The helpers the bridges share to build and read MIR models. The agent (095) only names this
 * class, for the version of its jar; the helpers come with the bridges that call them.
 */
public class MIRBridgeLib
{
}
