package feedback.ui;

import javax.inject.Provider;

/**
 * The factory of a text field's edit text, taken from its layout binding: kind 0 the comment's
 * (module app.core2.Validator), kind 3 the e-mail's (module validation.EmailValidator).
 */
public final class TextFieldTransform implements dagger.internal.Factory<Object> {
    public final Object module;
    public final Provider bindingProvider;
    public final int kind;

    public TextFieldTransform(Object module, Provider bindingProvider, int kind) {
        this.module = module;
        this.bindingProvider = bindingProvider;
        this.kind = kind;
    }

    @Override  // dagger.internal.Factory
    public final Object get() {
        if (kind == 0) {
            return ((CommentLayoutBinding) bindingProvider.get()).editText;
        }
        return ((EmailLayoutBinding) bindingProvider.get()).editText;
    }
}
