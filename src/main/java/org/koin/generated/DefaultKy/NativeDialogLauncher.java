/*
 * Shows a native dialog over a FragmentActivity and exposes a shared navigation handler. show
 * builds an ELKRoot of kind NATIVE carrying the text and an empty list. It wraps that root in a
 * NativeDialogFragment with NativeDialogCallback and shows it through the activity's support
 * fragment manager.
 */
package org.koin.generated.DefaultKy;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import sid.sdk.ui.models.root.ELKData;

public abstract class NativeDialogLauncher {
    /**
     * Built by wm.f_2.Z with qj.k_2.SYNCHRONIZED and ResolveInterfaceDependency; get() reads
     * getValue() and casts it to ElkNavigationHandler.
     */
    public static final qj.i_2 navigationHandler = wm.f_2.Z(qj.k_2.SYNCHRONIZED, ResolveInterfaceDependency.INSTANCE);

    public static void show(FragmentActivity activity, ELKData data, String text) {
        activity.getClass();
        data.getClass();
        text.getClass();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        supportFragmentManager.getClass();
        Object companion = ELKRoot.Companion;
        ScreenKind screenKind = ScreenKind.NATIVE;
        rj.s_2 emptyList = rj.s_2.a;
        ELKRoot root = new ELKRoot(null, null, text, null, emptyList, screenKind, 58);
        NativeDialogFragment dialogFragment = NativeDialogFragmentFactory.create(root);
        dialogFragment.setCallback(NativeDialogCallback.INSTANCE);
        // The tag is the fixed prefix followed by root.hashCode() in decimal.
        dialogFragment.show(supportFragmentManager, "NativeDialogFragmentTAG".concat(String.valueOf(root.hashCode())));
    }

    public static ElkNavigationHandler get() {
        return (ElkNavigationHandler) navigationHandler.getValue();
    }
}
