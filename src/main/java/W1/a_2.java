package W1;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jdk7.AutoCloseableKt;

/**
 * The name under which MainActivity and RingtoneClickListener import
 * androidx.viewbinding.ViewBindings (B) and kotlin.jdk7.AutoCloseableKt (h); each method hands on
 * to them.
 */
public final class a_2 {
    public static <T extends View> T B(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void h(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
