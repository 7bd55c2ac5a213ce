package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.i0_2;

import com.fensanix.sdk.ui.chat.JivoChatFragment;
import auth2.AuthViewModel;
import auth2.OnInputEvent;
import auth.codeconfirm.InputCode;
import kh.ContactFormViewModel;
import kotlinx.coroutines.channels.ProducerScope;
import app.sdk.SearchHostHolder;
import app.selnerex.ReceptionScheduleViewModel2;
import app.calendar.state.OnDosageChanged;
import app.calendar.state.SearchMedicine;
import ru.zenvenix.R.drawable;
import ru.zenvenix.R.string;
import ru.zenvenix.feature.promotions.presentation.details.PromotionDetailsFragment;
import ru.zenvenix.ui.auth.auth.AuthFragment;
import ru.zenvenix.ui.auth.code_confirm.CodeConfirmFragment;
import ru.zenvenix.ui.main.medical_reminder.SelneRexMedicineDosageFormBottomSheet;
import ru.zenvenix.ui.main.medical_reminder.SelneRexSearchBottomSheet;
import ru.zenvenix.ui.main.region.RegionSelectionListFragment;
import ru.zenvenix.ui.main.search.CatalogSearchFragment;
import ui.binding.CardItemBinding;
import ui.binding.ItemCardBinding;
import ui.binding.ItemOrderBinding;
import ui.binding.MultiLayoutBinding;
import app.catalog.events.SearchPromotion;
import app.databinding.AbstractFormBinding;
import app.databinding.IndexedItem;
import yh.RatingViewModel;
import region.selection.SearchRegion;

/**
 * One watcher class serves many screens. kind fixes both the target type it is cast to and which
 * callback acts, so kind and target must be passed as a matching pair. The rest of
 * SearchTextWatcher: its kinds other than 10 (the feedback form's text field, in SearchTextWatcher.java).
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only kinds 2, 3 and 6 act after the change. Every other kind works in onTextChanged or
        // not at all.
        switch (this.kind) {
            case 0:
            case 1:
                break;
            case 2:
                ((AppCompatImageView) ((MultiLayoutBinding) this.target).icon).setVisibility(!ym.h_2.N(String.valueOf(editable)) ? 0 : 8);
                break;
            case 3:
                AuthViewModel viewModel = ((AuthFragment) this.target).getViewModel();
                String str;
                // A null editable, or a null string from it, is sent as "" rather than null.
                if (editable == null || (str = editable.toString()) == null) {
                    str = "";
                }
                viewModel.sendAction(new OnInputEvent(str));
                return;
            case 6:
                // After dispatching, this case falls through to the return of kinds 4 and 5.
                ReceptionScheduleViewModel2 value = (ReceptionScheduleViewModel2) ((SelneRexMedicineDosageFormBottomSheet) this.target).sharedViewModel.getValue();
                value.handleAction(new OnDosageChanged(String.valueOf(editable)));
            case 4:
            case 5:
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str;
        switch (this.kind) {
            case 0:
                CatalogSearchFragment catalogSearchFragment = (CatalogSearchFragment) this.target;
                // The search action is sent on every change, before the icon is updated.
                catalogSearchFragment.getViewModel().handleAction(new SearchProduct(String.valueOf(charSequence)));
                // For a null sequence z is false without ever calling N.
                boolean z = !(charSequence == null) && (ym.h_2.N(charSequence) ^ true);
                ItemCardBinding itemCardBinding = catalogSearchFragment.binding;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((CardItemBinding) itemCardBinding.second).priceView;
                // Image and listener must switch together: the clear icon gets onCancelClicked and
                // the microphone gets onQueryChanged.
                appCompatImageView.setImageResource(z ? R.drawable.ic_clear_input : R.drawable.ic_microphone);
                appCompatImageView.setOnClickListener(z ? catalogSearchFragment.onCancelClicked : catalogSearchFragment.onQueryChanged);
                return;
            case 1:
                IndexedItem indexedItem = (IndexedItem) this.target;
                if (indexedItem == null) {
                    return;
                }
                // Index 0 feeds firstValue and 1 feeds secondValue. Any other index feeds
                // thirdValue. The text comes from the bound input view, not from charSequence, and
                // a missing view model or LiveData skips the update.
                int i5 = indexedItem.index;
                AbstractFormBinding abstractFormBinding = indexedItem.item;
                switch (i5) {
                    case 0:
                        String obj = ((TextView) abstractFormBinding.firstInput).getText().toString();
                        ContactFormViewModel contactFormViewModel2 = abstractFormBinding.viewModel;
                        if (contactFormViewModel2 != null) {
                            i0_2 liveData = contactFormViewModel2.firstValue;
                            if (liveData != null) {
                                liveData.o(obj);
                            }
                        }
                        return;
                    case 1:
                        String obj2 = ((TextView) abstractFormBinding.secondInput).getText().toString();
                        ContactFormViewModel contactFormViewModel3 = abstractFormBinding.viewModel;
                        if (contactFormViewModel3 != null) {
                            i0_2 liveData2 = contactFormViewModel3.secondValue;
                            if (liveData2 != null) {
                                liveData2.o(obj2);
                            }
                        }
                        return;
                    default:
                        String obj3 = ((TextView) abstractFormBinding.thirdInput).getText().toString();
                        ContactFormViewModel contactFormViewModel4 = abstractFormBinding.viewModel;
                        if (contactFormViewModel4 != null) {
                            i0_2 liveData3 = contactFormViewModel4.thirdValue;
                            if (liveData3 != null) {
                                liveData3.o(obj3);
                            }
                        }
                        return;
                }
            case 2:
            case 3:
                break;
            case 4:
                // A null sequence sends nothing, unlike kind 3, which sends "".
                if (charSequence == null || (str = charSequence.toString()) == null) {
                    return;
                }
                ((CodeConfirmFragment) this.target).getViewModel().sendAction(new InputCode(str));
                return;
            case 5:
                JivoChatFragment jivoChatFragment = (JivoChatFragment) this.target;
                jivoChatFragment.r().v.o(String.valueOf(charSequence));
                jivoChatFragment.r().t.o(String.valueOf(charSequence));
                return;
            case 6:
                return;
            case 7:
                SelneRexSearchBottomSheet selneRexSearchBottomSheet = (SelneRexSearchBottomSheet) this.target;
                selneRexSearchBottomSheet.getViewModel().handleAction(new SearchMedicine(String.valueOf(charSequence)));
                boolean z2 = !(charSequence == null) && (ym.h_2.N(charSequence) ^ true);
                ItemOrderBinding itemOrderBinding = selneRexSearchBottomSheet.binding;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ((CardItemBinding) itemOrderBinding.tvOrderNumber).priceView;
                appCompatImageView2.setImageResource(z2 ? R.drawable.ic_clear_input : R.drawable.ic_microphone);
                appCompatImageView2.setOnClickListener(z2 ? selneRexSearchBottomSheet.itemListener : null);
                ItemOrderBinding itemOrderBinding2 = selneRexSearchBottomSheet.binding;
                // The typed text is the format argument of the placeholder. The same formatted
                // string is set on both views.
                String placeholder = selneRexSearchBottomSheet.getString(R.string.medical_reminder_search_add_medicine_placeholder, charSequence);
                ((TextView) ((ItemCardBinding) itemOrderBinding2.tvSum).first).setText(placeholder);
                ItemOrderBinding itemOrderBinding3 = selneRexSearchBottomSheet.binding;
                ((TextView) itemOrderBinding3.orderStatus).setText(selneRexSearchBottomSheet.getString(R.string.medical_reminder_search_add_medicine_placeholder, charSequence));
                return;
            case 8:
                if (charSequence != null) {
                    ((ProducerScope) this.target).trySend_JP2dKIU(charSequence);
                    return;
                }
                return;
            case 9:
                ((PromotionDetailsFragment) this.target).getViewModel().sendAction(new SearchPromotion(String.valueOf(charSequence)));
                return;
            case 11:
                RatingViewModel ratingViewModel = (RatingViewModel) ((SearchHostHolder) this.target).viewModel;
                String s = String.valueOf(charSequence);
                ratingViewModel.inputText.q(s);
                return;
            default:
                // A null sequence is skipped, so the region search never receives the string
                // "null".
                if (charSequence != null) {
                    RegionSelectionListFragment regionSelectionListFragment = (RegionSelectionListFragment) this.target;
                    regionSelectionListFragment.getViewModel().handleAction(new SearchRegion(charSequence.toString()));
                    return;
                }
                return;
        }
    }
}
