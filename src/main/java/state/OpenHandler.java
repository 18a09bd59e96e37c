package state;

// The OPDS browser's page stack (O.u_2, a SnapshotStateList) under the name the ui2 list bodies give it; ServerBrowser makes one.
public class OpenHandler extends O.u_2 {
}
