package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

import kotlin.jdk7.AutoCloseableKt;

/**
 * The name under which FirstActivity and CustomizeRingtoneActivity import
 * androidx.viewbinding.ViewBindings and kotlin.jdk7.AutoCloseableKt; each method hands on to them.
 */
public final class ExceptionHelper {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
