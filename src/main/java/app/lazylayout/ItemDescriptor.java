/*
 * One interval of lazy content: a key object, a type function and the composable that renders its
 * items. The IntervalContent getters return the key and type as given, and content is read
 * directly by renderers.
 */
package app.lazylayout;

import org.koin.generated.DefaultKy.llllllllIllll;

import app.serial.SuspendFunction2;

import lambdas.ComposableLambda;

import lazycore.IntervalContent;

public final class ItemDescriptor implements IntervalContent {
    public final ComposableLambda content;
    public final llllllllIllll key;
    public final SuspendFunction2 type;

    public ItemDescriptor(llllllllIllll key, SuspendFunction2 suspendFunction2, ComposableLambda composable) {
        this.key = key;
        this.type = suspendFunction2;
        this.content = composable;
    }

    @Override // lazycore.IntervalContent
    public final SuspendFunction2 getKey() {
        return this.key;
    }

    @Override // lazycore.IntervalContent
    public final SuspendFunction2 getType() {
        return this.type;
    }
}
