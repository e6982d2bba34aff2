package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.CustomizeRingtoneActivity;

/** Keeps the shown page as the screen's CURRENT_POSITION, so that a recreated screen opens there. */
public final class PageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final CustomizeRingtoneActivity activity;

    public PageCallback(int kind, CustomizeRingtoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.getIntent().putExtra("CURRENT_POSITION", position);
    }
}
