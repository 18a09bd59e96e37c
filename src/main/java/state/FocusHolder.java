package state;

// A held focus target that DisposeAction kind 7 clears (R8 merged; the library keeps its own).
public class FocusHolder {
    public Object focused;
}
