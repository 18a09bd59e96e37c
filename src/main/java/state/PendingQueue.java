package state;

// A queue of pending entries that DisposeAction kind 8 pops empty (R8 merged; the library keeps its own).
public class PendingQueue {
    public final java.util.ArrayList entries = new java.util.ArrayList();

    public Object pop() { return entries.remove(entries.size() - 1); }
}
