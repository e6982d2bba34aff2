/*
 * Describes a Chip to accessibility services as two virtual views, building a new node for either
 * on each request from the chip's current size, text and state and from the focus ids ChipHost
 * keeps. The close icon gets a square at the chip's end, as tall as the chip; the chip itself gets
 * the rest, from x 0.
 */
package chiptouch;

import android.graphics.Rect;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.google.android.material.chip.Chip;

import app.chip.ChipHost;

/** A material Chip as two virtual views: the chip itself (0) and its close icon (1), at the chip's end. */
public final class ChipDelegate extends ChipHost {
    public static final int CHIP_ID = 0;
    public static final int CLOSE_ICON_ID = 1;

    public final Chip chip;

    public ChipDelegate(Chip chip) {
        super(chip);
        this.chip = chip;
    }

    @Override
    public AccessibilityNodeInfoCompat getVirtualNode(int virtualViewId) {
        AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        node.setSource(chip, virtualViewId);
        node.setParent(chip);
        node.setPackageName(chip.getContext().getPackageName());
        node.setEnabled(chip.isEnabled());
        node.setVisibleToUser(chip.isShown());
        node.setFocusable(true);
        // The focus flags and the offered focus actions follow ChipHost's ids, so a node offers to
        // clear focus only while its virtual view holds that focus.
        node.setFocused(inputFocusedId == virtualViewId);
        node.setAccessibilityFocused(accessibilityFocusedId == virtualViewId);
        node.addAction(accessibilityFocusedId == virtualViewId
                ? AccessibilityActionCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS
                : AccessibilityActionCompat.ACTION_ACCESSIBILITY_FOCUS);
        node.addAction(inputFocusedId == virtualViewId
                ? AccessibilityActionCompat.ACTION_CLEAR_FOCUS
                : AccessibilityActionCompat.ACTION_FOCUS);
        int width = chip.getWidth();
        int height = chip.getHeight();
        // Example: a 200×48 chip with its icon shown gives iconStart 152, so the icon covers x 152
        // to 200 and the chip 0 to 152. With the icon hidden, iconStart is the full width and the
        // icon's bounds are empty. max keeps iconStart at 0 when the chip is narrower than it is
        // tall.
        int iconStart = chip.isCloseIconVisible() ? Math.max(0, width - height) : width;
        boolean clickable;
        if (virtualViewId == CLOSE_ICON_ID) {
            node.setClassName(Button.class.getName());
            node.setContentDescription(chip.getCloseIconContentDescription());
            node.setBoundsInParent(new Rect(iconStart, 0, width, height));
            clickable = chip.isCloseIconVisible();
        } else {
            node.setClassName(Chip.class.getName());
            node.setText(chip.getText());
            node.setCheckable(chip.isCheckable());
            node.setChecked(chip.isChecked());
            node.setBoundsInParent(new Rect(0, 0, iconStart, height));
            clickable = chip.isClickable() || chip.isCheckable();
        }
        node.setClickable(clickable);
        if (clickable) {
            node.addAction(AccessibilityActionCompat.ACTION_CLICK);
        }
        return node;
    }
}
