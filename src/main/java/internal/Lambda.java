package internal;

// kotlin.jvm.internal.Lambda under a spelled-out name (the base of Kotlin lambda classes, with their arity).
public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) { super(arity); }
}
