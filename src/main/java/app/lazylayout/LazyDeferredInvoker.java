/*
 * Function2 that replays one deferred composable call with captured arguments, chosen by the
 * selector given at construction. Cases 0 and 1 render the item at index f$2 with key f$1 through
 * a LazyItemProvider or GridItemProvider. Cases 2 to 5 call TextRenderer.render,
 * Qualifiers.provide, Qualifiers.provideAll or ToggleContent.render. Any other selector renders a
 * ComposableLambda with f$1 as its argument. In every case the incoming changed value is only
 * type-checked, and the flags passed on come from captured data.
 */
package app.lazylayout;

import java.util.List;

import animation.ToggleContent;

import lazycore.ItemProvider;

import lazygrid.GridItemProvider;

import text.TextContent;

import locals.ProvidedValue;

import textui.TextRenderer;

import app.callbacks2.Composer;

import runtime.Qualifiers;

import lambdas.ComposableLambda;

import app.serial.Function2;

import kotlin.Unit;

public final class LazyDeferredInvoker implements Function2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;

    /**
     * Item-provider form: f$2 is the item index and the changed parameter is dropped, because
     * cases 0 and 1 always pass changedFlags(1).
     */
    public LazyDeferredInvoker(ItemProvider itemProvider, int index, Object key, int changed, int i2) {
        this.$r8$classId = i2;
        this.f$0 = itemProvider;
        this.f$2 = index;
        this.f$1 = key;
    }

    /**
     * General form: f$2 holds the caller's changed flags, which cases 2 to 5 combine with bit 1
     * before passing them on.
     */
    public LazyDeferredInvoker(Object receiver, int changed, int i2, Object value) {
        this.$r8$classId = i2;
        this.f$0 = receiver;
        this.f$1 = value;
        this.f$2 = changed;
    }

    @Override // app.serial.Function2
    public final Object invoke(Object $composer2, Object $changed) {
        switch (this.$r8$classId) {
            case 0: {
                // f$0 is declared as ItemProvider in the first constructor but cast to
                // LazyItemProvider here, so another provider type throws ClassCastException.
                LazyItemProvider this$0 = (LazyItemProvider) this.f$0;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).getClass();
                int flags = Qualifiers.changedFlags(1);
                this$0.renderItem(this.f$2, this.f$1, $composer, flags);
                break;
            }
            case 1: {
                GridItemProvider this$0 = (GridItemProvider) this.f$0;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).getClass();
                int flags = Qualifiers.changedFlags(1);
                this$0.renderItem(this.f$2, this.f$1, $composer, flags);
                break;
            }
            case 2: {
                TextContent this$0 = (TextContent) this.f$0;
                List destination = (List) this.f$1;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).intValue();
                TextRenderer.render(this$0, destination, $composer, Qualifiers.changedFlags(this.f$2 | 1));
                break;
            }
            case 3: {
                ProvidedValue value = (ProvidedValue) this.f$0;
                Function2 content = (Function2) this.f$1;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).intValue();
                Qualifiers.provide(value, content, $composer, Qualifiers.changedFlags(this.f$2 | 1));
                break;
            }
            case 4: {
                // f$0 must be a ProvidedValue array here, so this selector works only with the
                // general constructor.
                ProvidedValue[] values = (ProvidedValue[]) this.f$0;
                Function2 content = (Function2) this.f$1;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).getClass();
                Qualifiers.provideAll(values, content, $composer, Qualifiers.changedFlags(this.f$2 | 1));
                break;
            }
            case 5: {
                ToggleContent elements = (ToggleContent) this.f$0;
                Boolean bool = (Boolean) this.f$1;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).getClass();
                elements.render(bool, $composer, Qualifiers.changedFlags(this.f$2 | 1));
                break;
            }
            default: {
                ComposableLambda lambda = (ComposableLambda) this.f$0;
                Composer $composer = (Composer) $composer2;
                ((Integer) $changed).getClass();
                int flags = Qualifiers.changedFlags(this.f$2) | 1;
                lambda.render(this.f$1, $composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
