/*
 * Groups six click handlers, taking one, two or no arguments, into a single value object for an
 * item view. Two instances are equal only when every handler is equal to its counterpart, and the
 * hash mixes all six in declaration order.
 */
package app.items.view;

public final class Callbacks {
    public final kotlin.jvm.functions.Function1 onImageClick;
    public final kotlin.jvm.functions.Function2 onExpiringClick;
    public final kotlin.jvm.functions.Function1 onOptionClick;
    public final kotlin.jvm.functions.Function1 onObtainMethodClick;
    public final kotlin.jvm.functions.Function0 onBuyInOneClick;
    public final kotlin.jvm.functions.Function0 onImportantClick;

    public Callbacks(kotlin.jvm.functions.Function1 onImageClick, kotlin.jvm.functions.Function2 onExpiringClick, kotlin.jvm.functions.Function1 onOptionClick, kotlin.jvm.functions.Function1 onObtainMethodClick, kotlin.jvm.functions.Function0 onBuyInOneClick, kotlin.jvm.functions.Function0 onImportantClick) {
        this.onImageClick = onImageClick;
        this.onExpiringClick = onExpiringClick;
        this.onOptionClick = onOptionClick;
        this.onObtainMethodClick = onObtainMethodClick;
        this.onBuyInOneClick = onBuyInOneClick;
        this.onImportantClick = onImportantClick;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Callbacks) {
                final Callbacks callbacks = (Callbacks) object;
                // Each handler is compared with equals, so none of the six may be null.
                if (onImageClick.equals(callbacks.onImageClick) && onExpiringClick.equals(callbacks.onExpiringClick) && onOptionClick.equals(callbacks.onOptionClick) && onObtainMethodClick.equals(callbacks.onObtainMethodClick) && onBuyInOneClick.equals(callbacks.onBuyInOneClick) && onImportantClick.equals(callbacks.onImportantClick)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash in declaration order: ((((image*31 + expiring)*31 + option)*31 +
        // obtain)*31 + buy)*31 + important. With every handler hashing to 1 the result is
        // 29583456, and larger values wrap under int arithmetic.
        return onImportantClick.hashCode() + ((onBuyInOneClick.hashCode() + ((onObtainMethodClick.hashCode() + ((onOptionClick.hashCode() + ((onExpiringClick.hashCode() + (onImageClick.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Callbacks(onImageClick=" + onImageClick + ", onExpiringClick=" + onExpiringClick + ", onOptionClick=" + onOptionClick + ", onObtainMethodClick=" + onObtainMethodClick + ", onBuyInOneClick=" + onBuyInOneClick + ", onImportantClick=" + onImportantClick + ')';
    }
}
