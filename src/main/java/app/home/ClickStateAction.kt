package app.home

import androidx.compose.runtime.MutableState
import java.time.YearMonth
import transfer.hotspot.TransferStep

/**
 * A click on one of the UiHelpers screens' buttons, acting on state (UiHelpers.kt names it StateAction,
 * R8 merged it with the restart lambda app.home.StateAction): 22 and 23 show the month before or after,
 * 24 and 25 show and hide the hotspot QR code, 26 (Join Network) goes to the network step.
 */
class ClickStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            22 -> (state as MutableState<YearMonth>).value = state.value.minusMonths(1)
            23 -> (state as MutableState<YearMonth>).value = state.value.plusMonths(1)
            24 -> (state as MutableState<Boolean>).value = true
            25 -> (state as MutableState<Boolean>).value = false
            else -> (state as MutableState<TransferStep>).value = TransferStep.NETWORK
        }
    }
}
