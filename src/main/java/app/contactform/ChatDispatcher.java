/*
 * Routes one callback argument to one of five static ContactFormPresenter methods, chosen by the
 * kind fixed at construction, and passes the stored presenter first. Kinds 0 and 1 expect a
 * StateStore.UpdateBuilder; the rest expect a ContactFormState.
 */
package app.contactform;

import app.store2.StateStore;

import ck.l_2;

/**
 * Forwards a callback argument to the presenter method selected by {@code kind}.
 */
public final class ChatDispatcher implements l_2 {

   public final ContactFormPresenter owner;
   public final int kind;

   public ChatDispatcher(
      ContactFormPresenter o, int kind) {
      this.kind = kind;
      this.owner = o;
   }

   @Override public final Object invoke(Object p1) {
      switch (kind) {
         case 0:
            return ContactFormPresenter.updateContactState(
               owner,(StateStore.UpdateBuilder) p1);
         case 1:
            return ContactFormPresenter.updateSendingState(
               owner,(StateStore.UpdateBuilder) p1);
         case 2:
            return ContactFormPresenter.observeState(
               owner,(ContactFormState)p1);
         case 3:
            return ContactFormPresenter.handleState(
               owner,(ContactFormState)p1);
         // Any kind other than 0 to 3, negatives included, lands here. An argument of the wrong
         // type for the chosen branch fails with ClassCastException.
         default:
            return ContactFormPresenter.onResetAfterCode(
               owner,(ContactFormState)p1);
      }
   }

}
