package app.catalog.search;

import app.dispatch.SwitchDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import cloud.galvenor.mobile_sdk.ExtensionsKt;

import feedback.ui.FeedbackFormView;

import app.events3.AddressSearchEvent;

import app.filters.chips.ChipGroupViewHolder;

import selection.ChipSelection;

import ru.zenvenix.ui.main.store_selection.main.StoreSelectionFragment;

import ui.binding.CardItemBinding;

import app.search2.History2;

// Shared click listener; kind selects which action runs on target with payload
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must have the types that kind's branch casts them to, or the click throws
     * ClassCastException.
     */
    public ClickAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                SwitchDispatcher dispatch = (SwitchDispatcher) target;
                History2 history = (History2) payload;
                dispatch.invoke(history);
                break;
            case 1:
                ExtensionsKt.a((View) target, (View.OnClickListener) payload, view);
                break;
            case 2:
                StoreSelectionFragment fragment = (StoreSelectionFragment) target;
                CardItemBinding binding = (CardItemBinding) payload;
                int defaultIndex = StoreSelectionFragment.DEFAULT_INDEX;
                // String.valueOf turns a null text into the string "null" rather than failing.
                fragment.getViewModel().onEvent(new AddressSearchEvent(String.valueOf(((AppCompatEditText) binding.counterButton).getText())));
                break;
            case 3:
                ChipGroupViewHolder holder = (ChipGroupViewHolder) target;
                ChipSelection selection = (ChipSelection) payload;
                holder.selectListener.invoke(selection);
                break;
            // Kind 4, CounterButtonSView's click, is written out in CounterButtonSView. Every kind
            // above 4 opens payload as a URL. Nothing starts without an activity, and any exception,
            // such as no app handling the intent, is swallowed so the click can't crash.
            default:
                FeedbackFormView formView = (FeedbackFormView) target;
                String url = (String) payload;
                try {
                    Activity activity = formView.hostProvider.getActivity();
                    if (activity != null) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    }
                } catch (Exception ex) {
                }
                break;
        }
    }
}
