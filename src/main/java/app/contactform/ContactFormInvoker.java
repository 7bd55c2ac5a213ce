package app.contactform;

import app.store2.StateStore;

import ck.l_2;

import com.fensanix.sdk.model.repository.contacts.ContactForm;

/**
 * Forwards a callback argument together with the contact form to the presenter
 * method selected by {@code kind}.
 */
public final class ContactFormInvoker implements l_2 {

   public final ContactFormPresenter owner;
   public final ContactForm form;
   public final int kind;

   public ContactFormInvoker(
      ContactFormPresenter o, ContactForm form, int kind) {
      this.kind = kind;
      this.owner = o;
      this.form = form;
   }

   /**
    * Kind 0 expects a StateStore.UpdateBuilder and any other kind expects a ContactFormState. A
    * mismatched argument fails the cast with ClassCastException.
    */
   @Override public final Object invoke(Object p1) {
      switch (kind) {
         case 0:
            return ContactFormPresenter.trySendContactInfoState(owner,form,(StateStore.UpdateBuilder) p1);
         default:
            return ContactFormPresenter.onContactFormSentW(owner,form,(ContactFormState) p1);
      }
   }

}
