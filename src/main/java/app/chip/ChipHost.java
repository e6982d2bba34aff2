package app.chip;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A view made of virtual views for accessibility: which of them holds accessibility focus and
 * which keyboard focus (at most one each; Integer.MIN_VALUE for none), their nodes, and the events
 * sent for them.
 */
public abstract class ChipHost {
    public static final int INVALID_ID = Integer.MIN_VALUE;

    public final View hostView;
    public final AccessibilityManager accessibilityManager;
    public int accessibilityFocusedId = INVALID_ID;
    public int inputFocusedId = INVALID_ID;

    protected ChipHost(View hostView) {
        this.hostView = hostView;
        this.accessibilityManager =
                (AccessibilityManager) hostView.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /** A new node describing the virtual view, as it stands now. */
    public abstract AccessibilityNodeInfoCompat getVirtualNode(int virtualViewId);

    /** Moves keyboard focus to the virtual view, taking it from any other. */
    public boolean requestKeyboardFocus(int virtualViewId) {
        if (!hostView.isFocused() && !hostView.requestFocus()) {
            return false;
        }
        if (inputFocusedId == virtualViewId) {
            return false;
        }
        if (inputFocusedId != INVALID_ID) {
            clearKeyboardFocus(inputFocusedId);
        }
        inputFocusedId = virtualViewId;
        sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_FOCUSED);
        return true;
    }

    public boolean clearKeyboardFocus(int virtualViewId) {
        if (inputFocusedId != virtualViewId) {
            return false;
        }
        inputFocusedId = INVALID_ID;
        return true;
    }

    /** Sends an event from the virtual view through the host's parent, when accessibility is on. */
    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        ViewParent parent = hostView.getParent();
        if (virtualViewId == INVALID_ID || parent == null || !accessibilityManager.isEnabled()) {
            return false;
        }
        AccessibilityNodeInfoCompat node = getVirtualNode(virtualViewId);
        AccessibilityEvent event = new AccessibilityEvent(eventType);
        if (node.getText() != null) {
            event.getText().add(node.getText());
        }
        event.setContentDescription(node.getContentDescription());
        event.setClassName(node.getClassName());
        event.setEnabled(node.isEnabled());
        event.setPackageName(hostView.getContext().getPackageName());
        event.setSource(hostView, virtualViewId);
        return parent.requestSendAccessibilityEvent(hostView, event);
    }
}
