package internal;

// kotlin.jvm.internal.Lambda under a spelled-out package.
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    protected Lambda(int arity) { super(arity); }
}
