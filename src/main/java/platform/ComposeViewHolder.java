package platform;

// A holder of a compose view's owner, as DisposeAction kind 5 releases it (R8 merged; the library keeps its own).
public class ComposeViewHolder {
    public interface Owner { void release(); }

    public Owner owner;
}
