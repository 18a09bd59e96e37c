// androidx.compose.foundation.layout.RowMeasurePolicy under its R8 name, around the library's policy.
@file:Suppress("ClassName", "unused")

package r

import androidx.compose.ui.layout.MeasurePolicy

/**
 * Delegates its MeasurePolicy members to real, the library policy it wraps. It also implements the
 * app's many policy interfaces, so one instance fits wherever any of them is expected.
 */
class P_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real, layout.RowPolicy, layout.ColumnPolicy, layout.MeasurePolicy,
    app.layout.RowMeasurePolicy, app.layout.ColumnMeasurePolicy, app.layout.RowPolicy, app.layout.ColumnPolicy, app.layout.ItemRef, m0.G_2, measure.MeasurePolicy, layout.RowMeasurePolicy, measure.LayoutPolicy, app.measure.LayoutPolicy
