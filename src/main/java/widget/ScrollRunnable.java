/*
 * After the song list has been scrolled to target.element, this clicks that row in code, so the
 * song starts the same way a user's tap would start it.
 */
package widget;

import androidx.recyclerview.widget.RecyclerView;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import kotlin.jvm.internal.Ref;

/** Plays the song that scrollToPosition scrolled to, as a tap on its row does. */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Ref.IntRef target;

    public ScrollRunnable(int kind, MainActivity activity, Ref.IntRef target) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        RecyclerView list = (RecyclerView) activity.binding.content;
        // The holder is null while the row at that position has no laid-out view, and then nothing
        // plays.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(target.element);
        if (holder != null) {
            holder.itemView.performClick();
        }
    }
}
