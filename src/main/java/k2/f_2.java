package k2;

// kotlin.jvm.internal.FunctionReference under its R8 name: a callable reference bound to receiver
// (kept apart from the stdlib class, whose raw Function type can't be joined with j2's Function1).
public abstract class f_2 {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;

    public f_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
