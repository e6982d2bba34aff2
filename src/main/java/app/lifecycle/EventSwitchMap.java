/*
 * Builds a table from Lifecycle.Event ordinal to a case number, with ON_STOP as 1, ON_RESUME as 2
 * and every other event as 0.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;

public abstract class EventSwitchMap {
    // Maps lifecycle event ordinals to switch case numbers
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] cases = new int[Lifecycle.Event.values().length];
        // Each store is guarded on its own, so an event constant missing at runtime leaves its
        // slot at 0 instead of failing class initialization.
        try {
            cases[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = cases;
    }
}
