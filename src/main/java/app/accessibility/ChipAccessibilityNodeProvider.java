/*
 * Accessibility node provider that forwards each framework callback to a TaggedHolder. Node
 * creation and focus lookup unwrap the NodeInfoWrapper the holder returns. Extra-data requests
 * wrap the framework node before passing it on. Actions are delegated, and their boolean result is
 * returned unchanged. The holder is the only state and is set once in the constructor.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import app.media3.TaggedHolder;

public final class ChipAccessibilityNodeProvider extends AccessibilityNodeProvider {
    public final TaggedHolder helper;

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfoWrapper resolveSource = this.helper.resolveSource(i);
        // A null wrapper means there is no node for that id, so the framework receives null.
        if (resolveSource == null) {
            return null;
        }
        return resolveSource.info;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        NodeInfoWrapper nodeInfoWrapper = new NodeInfoWrapper(accessibilityNodeInfo);
        this.helper.notifyEvent(i, nodeInfoWrapper, str, bundle);
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // Text search only touches the holder and returns null, so no matches are reported.
        this.helper.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfoWrapper resolveTarget = this.helper.resolveTarget(i);
        if (resolveTarget == null) {
            return null;
        }
        return resolveTarget.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.helper.handleCommand(i, i2, bundle);
    }

    public ChipAccessibilityNodeProvider(TaggedHolder taggedHolder) {
        this.helper = taggedHolder;
    }
}
