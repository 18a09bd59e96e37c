package app.contract;

/** androidx.activity.result.contract.ActivityResultContracts under another name (see f.a_2). */
public final class ResultContract extends f.a_2 {
    public ResultContract(int kind) { super(kind); }
}
