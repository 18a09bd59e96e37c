package C0;

import android.content.Context;

// Stands for androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31 (a is its instance): a(context) is the configuration's fontWeightAdjustment.
public final class n_2 {
    public static final n_2 a = new n_2();

    public final int a(Context context) { return android.os.Build.VERSION.SDK_INT >= 31 ? context.getResources().getConfiguration().fontWeightAdjustment : 0; }
}
