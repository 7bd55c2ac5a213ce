package app.catalog.search;

import app.dispatch.SwitchDispatcher;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.search2.History2;
import feedback.ui.FeedbackFormView;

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
            // Kinds 1, 2, 3 (the store selection map's address search, a chip group's selection) stand in
            // ClickAction.2.java until their classes come in. Kind 4, CounterButtonSView's click, is written out in
            // CounterButtonSView. Every kind above 4 opens payload as a URL (the feedback form's copyright logo).
            // Nothing starts without an activity, and any exception, such as no app handling the intent, is
            // swallowed so the click can't crash.
            case 1:
            case 2:
            case 3:
            case 4:
                break;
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
