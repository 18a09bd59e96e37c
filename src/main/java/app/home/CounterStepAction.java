/*
 * Changes an integer held in a `MutableState` when invoked, by decrementing it with a floor at
 * zero or by incrementing it, as `kind` selects.
 */
package app.home;

import app.compose.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CounterStepAction implements Function0 {
   /**
    * 0 selects decrement; 1 and any other value select increment.
    */
   public final int kind;
   /**
    * The shared state that every invocation reads and writes.
    */
   public final MutableState counter;

   public CounterStepAction(MutableState counter, int kind) {
      this.kind = kind;
      this.counter = counter;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            MutableState counter = this.counter;
            // Example: a value of 0 gives -1 here, which is clamped back to 0; a value of 3
            // becomes 2.
            int decreased = counter.getIntValue() - 1;
            // Never goes below zero
            counter.setIntValue(decreased < 0 ? 0 : decreased);
            return Unit.INSTANCE;
         }
         case 1: {
            MutableState counter = this.counter;
            // Increment has no upper bound.
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
         // Any `kind` other than 0 or 1 behaves exactly like 1.
         default: {
            MutableState counter = this.counter;
            counter.setIntValue(counter.getIntValue() + 1);
            return Unit.INSTANCE;
         }
      }
   }
}
