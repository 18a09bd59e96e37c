package I;

// Stands for androidx.activity.result.contract.ActivityResultContract.SynchronousResult: a is the value.
public final class e_2 {
    public final Object a;

    public e_2(Object value) { this.a = value; }
}
