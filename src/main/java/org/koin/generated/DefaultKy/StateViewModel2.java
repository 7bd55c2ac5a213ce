/*
 * A ViewModel that only keeps the given JobGate in a public field.
 */
package org.koin.generated.DefaultKy;

import androidx.lifecycle.ViewModel;

public final class StateViewModel2 extends ViewModel {
   public final JobGate state;

   public StateViewModel2(JobGate state) {
      this.state = state;
   }
}
