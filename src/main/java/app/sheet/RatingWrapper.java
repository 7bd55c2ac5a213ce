package app.sheet;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Effect channel: each effect set is handed to observers once, so a view that observes again
 * (after a new view is made) does not see the old effect a second time.
 */
public class RatingWrapper extends MutableLiveData<Object> {

    private boolean pending;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super Object> observer) {
        super.observe(owner, value -> {
            if (pending) {
                pending = false;
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(Object value) {
        pending = true;
        super.setValue(value);
    }
}
