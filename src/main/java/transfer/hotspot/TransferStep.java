/*
 * Three transfer stages, in declared order: pick, network, hotspot.
 */
package transfer.hotspot;

public enum TransferStep {
    PICK,
    NETWORK,
    HOTSPOT
}
