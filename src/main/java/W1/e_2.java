package W1;

// Stands for kotlin.Lazy.
public interface e_2 extends kotlin.Lazy {
}
