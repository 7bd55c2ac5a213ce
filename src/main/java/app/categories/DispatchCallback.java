package app.categories;

import kotlin.jvm.functions.Function1;

import catalog.CategoryDto;

import kotlin.Unit;

/**
 * What first and second hold depends on kind: a handler and a sheet for 0. The other kinds (a
 * font result stored in or removed from a cache) stand in DispatchCallback.2.java until FontKey
 * and PersistentMap come in.
 */
public final class DispatchCallback implements Function1 {

    /**
     * 0: a category picked in {@link CategoriesBottomSheet}.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchCallback(int kind, Object first, Object second) {
        this.kind   = kind;
        this.first  = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        Function1 handler = (Function1) first;
        CategoriesBottomSheet sheet = (CategoriesBottomSheet) second;
        CategoryDto category = (CategoryDto) value;
        // A null category throws NullPointerException before the handler runs.
        category.getClass();
        handler.invoke(category);
        // The sheet closes after every pick, and only after the handler has returned.
        sheet.dialog.dismiss();
        return Unit.INSTANCE;
    }

}
