package state;

// A held selection that DisposeAction kind 6 clears (R8 merged; the library keeps its own).
public class SelectionHolder {
    public Object selection;
}
