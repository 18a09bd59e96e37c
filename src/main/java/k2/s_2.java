package k2;

// kotlin.jvm.internal.Ref.ObjectRef with R8's name d for element
public final class s_2 {
    public Object d;
}
