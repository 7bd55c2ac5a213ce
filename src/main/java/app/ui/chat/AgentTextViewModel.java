/*
 * Maps the message source into display LiveData through DatabaseQuery functions. Kind 1 exposes
 * client text and status through queries 11 and 12; any other kind passes agent entries through
 * query 0 unchanged.
 */
package app.ui.chat;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.l0_2;

import app.dispatch4.MessageSource;
import app.viewmodel.DerivedViewModel;

public final class AgentTextViewModel extends DerivedViewModel {
    public final l0_2 textLiveData;

    /**
     * Only kind 1 assigns it here, and for other kinds it stays null.
     */
    public Object copyTextLiveData;

    public AgentTextViewModel(MessageSource messageSource, int kind) {
      super(messageSource);
      messageSource.getClass();
      switch(kind) {
      case 1:
         this.textLiveData = a1_2.l(this.source, new DatabaseQuery(11));
         this.copyTextLiveData = a1_2.l(this.source, new DatabaseQuery(12));
         return;
      default:
         this.textLiveData = a1_2.l(this.source, new DatabaseQuery(0));
      }
   }
}
