/*
 * One LiveData observer class with three modes, chosen by $switch_field. Mode 0 renders a
 * ViewState onto an MviBottomSheetFragment, and mode 1 passes a ViewEffect to that fragment's
 * handleEffect. Any other mode forwards each value into a coroutine ProducerScope. The target is
 * stored as Object and cast on every call, so the kind given to the constructor must match the
 * target's type or onChanged throws ClassCastException. In mode 0 the steps run in this order:
 * error layout, content views, error text and retry button, handleState, then the host root view.
 */
package app.sheet;

import app.dispatch.SwitchDispatcher2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

import ui.binding.EmptyStateBinding;
import logging.AppLogger;
import app.state4.UiUtils;
import ru.zenvenix.R;
import ru.zenvenix.ui.utils.design_components.button.ButtonView;
import ru.zenvenix.ui.utils.design_components.error.ErrorView;

public final class FragmentObserver implements Observer<Object> {
    /**
     * 0 means states, 1 means effects, and any other value means channel forwarding.
     */
    public final int $switch_field;
    public final Object target;

    public FragmentObserver(Object target, int kind) {
        super();
        $switch_field = kind;
        this.target = target;
    }


    @Override
    public final void onChanged(Object t) {

        switch ($switch_field) {
            case 0:

                MviBottomSheetFragment fragment =
                        (MviBottomSheetFragment) target;

                ViewState state = (ViewState) t;
                kotlin.reflect.KProperty<?>[] fragmentPropertyDefinitions =
                        MviBottomSheetFragment.SCOPE_PROPERTIES;

                // A null value is skipped entirely, so posting null leaves the screen unchanged.
                if (t != null) {
                    View fragmentView =
                            fragment.getView();

                    if (fragmentView != null) {

                        ErrorView errorLayout =
                                (ErrorView)
                                        fragmentView.findViewById(
                                                R.id.error_layout);

                        if (errorLayout != null) {
                            // The error layout is visible exactly when the state carries an error.
                            errorLayout.setVisibility(state.error != null ?
                                    View.VISIBLE : View.GONE);

                        }
                    }

                    // Each id in getDefaultTags names a content view that takes the opposite
                    // visibility to the error layout. Ids not found in the view are skipped.
                    Set<Number> tags = (Set<Number>) fragment.getDefaultTags();

                    for (Number numberValue : tags) {
                        int identifier =
                                numberValue.intValue();
                        // The fragment view is fetched again and null-checked for every id.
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
                        SdkVersionTag errorValue =
                                state.error;

                        // The title text and retry click are set only when there is an error.
                        // Without one, the binding keeps whatever it had before.
                        if (errorValue != null) {
                            ((AppCompatTextView) emptyStateBinding.title).
                                    setText(String.valueOf(errorValue));

                            ButtonView errorButton =
                                    (ButtonView)
                                            emptyStateBinding.subtitle;
                            // The click goes through UiUtils.setClickListenerWithDelay with a 300
                            // ms value, and the action it runs is SwitchDispatcher2 with code 23.
                            long delayTime = 300L;
                            kotlin.jvm.functions.Function0 action =
                                    new SwitchDispatcher2(fragment, 23);

                            UiUtils.setClickListenerWithDelay(errorButton, delayTime,
                                    action);
                        }
                    }


                    AppLogger.INSTANCE.log("viewState : " + state);
                    // handleState runs after the shared error handling, so the subclass sees the
                    // error and content views already switched.
                    fragment.handleState(state);

                    boolean visible = state.visible;
                    androidx.fragment.app.FragmentActivity
                            hostActivity = fragment.requireActivity();

                    // requireActivity throws if the fragment is detached. The host must also be a
                    // BaseFragment, or the cast throws ClassCastException.
                    BaseFragment baseFragment =
                            (BaseFragment) hostActivity;
                    View rootView =
                            baseFragment.getRootView();

                    if (rootView != null) {
                        // The host root view follows state.visible. A null root view is left
                        // alone.
                        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            case 1: {
                MviBottomSheetFragment screen =
                        (MviBottomSheetFragment) target;
                ViewEffect effect = (ViewEffect) t;
                kotlin.reflect.KProperty<?>[] propertyDefinitions =
                        MviBottomSheetFragment.SCOPE_PROPERTIES;

                if (t != null) {
                    AppLogger.INSTANCE.log("viewEffect : " + effect);
                    // Effects, like states, are passed on only when they are non-null.
                    screen.handleEffect(effect);
                }
                break;
            }
            default:
                ProducerScope scope =
                        (ProducerScope) target;
                // offer (trySend under the name Java can call) does not suspend and its result is
                // ignored, so a value the channel refuses is dropped.
                scope.offer(t);
        }
    }
}
