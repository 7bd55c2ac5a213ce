/*
 * Supplies one of three dependencies from a holder whose value is a ContextProvider, with kind
 * choosing which. Kind 0 builds a markup renderer: it collects plugins, registers them, runs each
 * registered plugin's setup hooks on shared builders, derives pixel sizes from screen density,
 * fills defaults into a component bundle and combines everything into the renderer. Kind 1 returns
 * the provider itself, and any other kind makes a FileStorage on its context. Kind 0 and the
 * storage kind build new objects on each call.
 */
package app.di;

import android.content.Context;
import android.widget.TextView;

import animation.ScanStateHolder;

import androidx.lifecycle.k1_2;

import app.markup.MarkupRenderListener;
import app.markup.MarkupRenderer;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import components.ComponentBundle;

import core.BasePlugin;
import core.ThemeSizes;

import defaults.DefaultFactory;
import defaults.DefaultHandler;
import defaults.DefaultProvider;
import defaults.DefaultResolver;

import diagnostics.Logger;

import flow.BuyOneClickContinuation;

import suppliers.Provider2;

import platform.ContextProvider;

import rendering.RenderSetup;

import state.BarcodeScannerState;

import storage.FileStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class BuilderProvider implements Provider2 {

    public final int kind;

    public final ScanStateHolder host;

    public BuilderProvider(ScanStateHolder scanStateHolder, int i2) {
        this.kind = i2;
        this.host = scanStateHolder;
    }

    @Override
    public final Object get() {
        int i2 = this.kind;
        ScanStateHolder requiredHost = this.host;
        switch (i2) {
            case 0: {
                Context requiredContext = ((ContextProvider) requiredHost.value).getContext();
                // The plugin order is fixed: the base plugin first, then TypedPlugin kinds 2 and
                // 1, then kind 0, which gives four entries even though the list starts with room
                // for three.
                ArrayList plugins = new ArrayList<>(3);
                TextView.BufferType maxLevel = TextView.BufferType.SPANNABLE;
                plugins.add(new BasePlugin());
                final MarkupRenderListener[] markupRenderListenerArr = new MarkupRenderListener[2];
                markupRenderListenerArr[0] = new TypedPlugin(2);
                markupRenderListenerArr[1] = new TypedPlugin(1);
                Iterator plugin$iterator = ((List<MarkupRenderListener>) CollectionsKt.listOf(markupRenderListenerArr)).iterator();
                while (plugin$iterator.hasNext()) {
                    MarkupRenderListener plugin = (MarkupRenderListener) plugin$iterator.next();
                    Objects.requireNonNull(plugin);
                    plugins.add(plugin);
                }
                plugins.add(new TypedPlugin(0));
                MarkupRenderer renderer;
                if (!plugins.isEmpty()) {
                    // The registry gets the plugin list, an empty renderers list and a visited
                    // set, and each plugin is registered in list order. The order of the renderers
                    // list read back afterwards, not the order of the plugin list, decides the
                    // order in which the hooks run.
                    BuyOneClickContinuation registry = new BuyOneClickContinuation();
                    registry.plugins = plugins;
                    registry.renderers = new ArrayList<>(plugins.size());
                    registry.visited = new HashSet<>(3);
                    for (MarkupRenderListener plugin : (ArrayList<MarkupRenderListener>) plugins) {
                        registry.register(plugin);
                    }
                    ArrayList renderers = (ArrayList) registry.renderers;
                    // One node state is shared by every plugin's onNodeStart, so later plugins see
                    // what earlier ones wrote; TypedPlugin kind 0 sets its node types and kind 1
                    // adds extensions.
                    BarcodeScannerState nodeState = new BarcodeScannerState(13);
                    // dp sizes converted to pixels, rounded to the nearest integer
                    float density = requiredContext.getResources().getDisplayMetrics().density;
                    ThemeSizes sizes = new ThemeSizes();
                    // For example, at density 2.0 the small margin is 8*2+0.5=16.5, truncated to
                    // 16; at density 1.5 the large margin is 24*1.5+0.5=36.5, giving 36.
                    sizes.smallMargin = (int) (8 * density + 0.5F);
                    sizes.largeMargin = (int) (24 * density + 0.5F);
                    int barWidth = sizes.barWidth = (int) (4 * density + 0.5F);
                    // Border width and line height share the one-dp value, and stripe width reuses
                    // the bar width, so at density 3.0 these come out as 3, 3 and 12.
                    sizes.borderWidth = sizes.lineHeight = (int) (1 * density + 0.5F);
                    sizes.stripeWidth = barWidth;
                    ComponentBundle bundle = new ComponentBundle(5);
                    com.bumptech.glide.h_2 renderBuilder = new com.bumptech.glide.h_2(2);
                    com.bumptech.glide.h_2 spanBuilder = new com.bumptech.glide.h_2(1);
                    // Each renderer runs onNodeStart, then onImageEnd on renderBuilder, then
                    // onImageStart on spanBuilder, and all of these run before either builder is
                    // read below.
                    for (MarkupRenderListener plugin : (ArrayList<MarkupRenderListener>) renderers) {
                        plugin.onNodeStart(nodeState);
                        plugin.onImageEnd(renderBuilder);
                        plugin.onImageStart(spanBuilder);
                    }
                    ThemeSizes themeCopy = new ThemeSizes();
                    themeCopy.largeMargin = sizes.largeMargin;
                    themeCopy.barWidth = sizes.barWidth;
                    themeCopy.lineHeight = sizes.lineHeight;
                    themeCopy.smallMargin = sizes.smallMargin;
                    themeCopy.borderWidth = sizes.borderWidth;
                    themeCopy.stripeWidth = sizes.stripeWidth;
                    com.bumptech.glide.i_2 spanTable = new com.bumptech.glide.i_2(Collections.unmodifiableMap(spanBuilder.a));
                    bundle.theme = themeCopy;
                    bundle.spanTable = spanTable;
                    // Defaults are filled in only for slots that are still null, so any value
                    // already present is kept.
                    if (bundle.handler == null) {
                        bundle.handler = new DefaultHandler(19);
                    }
                    if (bundle.resolver == null) {
                        bundle.resolver = new DefaultResolver();
                    }
                    if (bundle.factory == null) {
                        bundle.factory = new DefaultFactory();
                    }
                    if (bundle.fallbackResolver == null) {
                        bundle.fallbackResolver = new DefaultResolver();
                    }
                    if (bundle.provider == null) {
                        bundle.provider = new DefaultProvider();
                    }
                    k1_2 bundleHolder = new k1_2(bundle);
                    RenderSetup setup = new RenderSetup(21, renderBuilder, bundleHolder);
                    // The renderer receives its own BarcodeScannerState made from the shared one,
                    // plus an unmodifiable view of the renderer list.
                    renderer = new MarkupRenderer(new BarcodeScannerState(nodeState), setup, Collections.unmodifiableList(renderers));
                } else {
                    Logger.warn("No plugins were added to this builder. Use #usePlugin method to add them");
                    renderer = null;
                }
                return renderer;
            }
            case 1: {
                ContextProvider holder = (ContextProvider) requiredHost.value;
                // This turns a missing provider into an immediate failure here rather than a later
                // one.
                Intrinsics.checkNotNull(holder);
                return holder;
            }
            default:
                return new FileStorage(((ContextProvider) requiredHost.value).getContext());
        }
    }
}
