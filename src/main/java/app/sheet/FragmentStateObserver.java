/*
 * LiveData observer for a BaseMviFragment with two modes, chosen by $switch_field. Mode 0 renders
 * a ViewState, and any other value passes a ViewEffect to handleEffect. State rendering follows
 * the same steps as FragmentObserver, with three differences. The state is not logged, the retry
 * action uses SwitchDispatcher2 code 24, and the host root view's visibility is set before
 * handleState runs.
 */
package app.sheet;

import app.dispatch.SwitchDispatcher2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import java.util.Set;

import ui.binding.EmptyStateBinding;
import logging.AppLogger;
import app.state4.UiUtils;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.error.ErrorView;

public final class FragmentStateObserver implements Observer<Object> {
    /**
     * 0 selects state rendering, and any other value selects effect handling.
     */
    public final int $switch_field;

    public final BaseMviFragment fragment;


    public FragmentStateObserver(BaseMviFragment fragment, int kind) {
        super();
        $switch_field = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onChanged(Object data) {

        switch ($switch_field) {
            case 0: {
                
                ViewState state = (ViewState) data;
                int styleResId =
                        BaseMviFragment.DEFAULT_STYLE;

                // A null state is ignored and nothing on screen changes.
                if (data != null) {
                    View fragmentView =
                            fragment.getView();

                    if (fragmentView != null) {

                        ErrorView errorLayout = (ErrorView)
                                fragmentView.findViewById(
                                        R.id.error_layout);

                        if (errorLayout != null) {
                            // Shown exactly when state.error is non-null.
                            errorLayout.setVisibility(
                                    state.error != null ?
                                            View.VISIBLE : View.GONE);

                        }
                    }

                    // Views whose ids come from getDefaultTags get the inverse visibility: shown
                    // without an error, hidden with one. Ids that are not found are skipped.
                    Set<Number> tags = (Set<Number>) fragment.getDefaultTags();

                    for (Number numberValue : tags) {
                        int identifier =
                                numberValue.intValue();
                        fragmentView =
                                fragment.getView();

                        if (fragmentView != null) {
                            View listView = fragmentView.findViewById(identifier);

                            if (listView != null) {
                                listView.setVisibility(
                                        state.error == null ?
                                                View.VISIBLE : View.GONE);


                            }
                        }
                    }

                    EmptyStateBinding emptyStateBinding = null;

                    try {
                        fragmentView =
                                fragment.getView();

                        if (fragmentView != null) {
                            emptyStateBinding =
                                    EmptyStateBinding.bindErrorState(
                                            fragmentView);
                        }
                    } catch (Exception ex) {
                        // a view without the error layout is ignored
                    }

                    if (emptyStateBinding != null) {
                        SdkVersionTag errorValue = state.error;

                        // Without an error the binding is not touched, so earlier text and click
                        // handler stay in place.
                        if (errorValue != null) {
                            ((AppCompatTextView) emptyStateBinding.title).
                                    setText(String.valueOf(errorValue));

                            ButtonView errorButton =
                                    (ButtonView)
                                            emptyStateBinding.subtitle;
                            long delayTime = 300L;
                            // Code 24 selects the retry action for this fragment. It runs through
                            // setClickListenerWithDelay with a 300 ms value.
                            kotlin.jvm.functions.Function0 action =
                                    new SwitchDispatcher2(fragment, 24);

                            UiUtils.setClickListenerWithDelay(errorButton, delayTime,
                                    action);
                        }
                    }

                    androidx.fragment.app.FragmentActivity hostActivity =
                            fragment.requireActivity();
                    // The host activity must be a BaseFragment, otherwise the cast throws
                    // ClassCastException. requireActivity also throws when the fragment is
                    // detached.
                    BaseFragment baseFragment =
                            (BaseFragment) hostActivity;
                    View rootView =
                            baseFragment.getRootView();

                    if (rootView != null) {
                        rootView.setVisibility(state.visible ? View.VISIBLE : View.GONE);
                    }

                    // handleState comes last, after all the shared error and visibility work.
                    fragment.handleState(state);
                }
                break;
            }
            default: {
                
                ViewEffect effect = (ViewEffect) data;
                int styleResId =
                        BaseMviFragment.DEFAULT_STYLE;

                // Null effects are dropped, and each non-null effect is logged and then handled.
                if (data != null) {
                    AppLogger.INSTANCE.log("viewEffect : " + effect);
                    fragment.handleEffect(effect);
                }
            }
        }
    }
}
