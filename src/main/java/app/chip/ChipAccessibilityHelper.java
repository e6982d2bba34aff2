/*
 * Exposes a chip's virtual children to accessibility services by delegating to a ChipHost. Node
 * info comes from the host's getVirtualNode, focus queries read the host's two focus-id fields,
 * and performAction sends each action to the host view, to the host's keyboard-focus methods, to
 * the accessibility-focus bookkeeping done here, or to a click on the chip. Integer.MIN_VALUE in a
 * focus field means no child holds that focus, and each change to accessibilityFocusedId is
 * followed by an invalidate and an event for the affected id.
 */
package app.chip;


import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

import chiptouch.ChipDelegate;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class ChipAccessibilityHelper extends AccessibilityNodeProviderCompat {
    public final ChipHost host;

    public ChipAccessibilityHelper(ChipHost host) {
        super();
        this.host = host;
    }

    @Override
    public final AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId) {
        return AccessibilityNodeInfoCompat.obtain(this.host.getVirtualNode(virtualViewId));
    }

    @Override
    public final AccessibilityNodeInfoCompat findFocus(int i) {
        ChipHost chipHost = this.host;
        // Focus type 2 reads the accessibility-focus id; every other type reads the input-focus
        // id.
        int a = i == 2 ? chipHost.accessibilityFocusedId : chipHost.inputFocusedId;
        if (a == Integer.MIN_VALUE) {
            return null;
        }
        return createAccessibilityNodeInfo(a);
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        ChipHost chipHost = this.host;
        View hostView = chipHost.hostView;
        // Id -1 means the host view itself, so the action goes to the real View rather than to a
        // virtual child.
        if (virtualViewId == -1) {
            return hostView.performAccessibilityAction(action, arguments);
        }
        if (action == 1) {
            return chipHost.requestKeyboardFocus(virtualViewId);
        }
        if (action == 2) {
            return chipHost.clearKeyboardFocus(virtualViewId);
        }
        boolean z = false;
        if (action == 64) {
            AccessibilityManager accessibilityManager = chipHost.accessibilityManager;
            // Focus is granted only while touch exploration is on and the id is not already
            // focused; otherwise the action returns false.
            if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                int i3 = chipHost.accessibilityFocusedId;
                if (i3 != virtualViewId) {
                    // The old holder is cleared first, so its cleared event (65536) comes before
                    // the new focus event (32768); for example, moving from 0 to 1 sends 65536 for
                    // 0, then 32768 for 1.
                    if (i3 != Integer.MIN_VALUE) {
                        chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
                        chipHost.hostView.invalidate();
                        chipHost.sendEventForVirtualView(i3, 65536);
                    }
                    chipHost.accessibilityFocusedId = virtualViewId;
                    hostView.invalidate();
                    chipHost.sendEventForVirtualView(virtualViewId, 32768);
                    return true;
                }
            }
            return false;
        }
        if (action != 128) {
            ChipDelegate chipDelegate = (ChipDelegate) chipHost;
            if (action == 16) {
                Chip chip = chipDelegate.chip;
                // Id 0 clicks the whole chip. Id 1 returns true only when the close icon's
                // listener is set and has run.
                if (virtualViewId == 0) {
                    return chip.performClick();
                }
                if (virtualViewId == 1) {
                    return chip.performCloseIconClick();
                }
            }
            return z;
        }
        // Clearing works only for the id that holds accessibility focus; any other id leaves the
        // state unchanged.
        if (chipHost.accessibilityFocusedId != virtualViewId) {
            return false;
        }
        chipHost.accessibilityFocusedId = Integer.MIN_VALUE;
        hostView.invalidate();
        chipHost.sendEventForVirtualView(virtualViewId, 65536);
        return true;
    }
}
