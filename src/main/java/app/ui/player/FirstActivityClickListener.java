/*
 * One listener class serves several FirstActivity buttons, and index decides what a click does.
 * Index 0 starts MainActivity and finishes the current screen. Index 1 runs the FileOperation
 * primary action, and index 2 opens a Play Store developer page. Any other index opens a URL,
 * taken from a string resource, through a VIEW intent. The FileOperation is fetched from the
 * activity's databaseHolder on each click that needs it.
 */
package app.ui.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;
import com.calridor.uranJuzmmaisharyfasyfdziouii.view.MainActivity;

import operations.FileOperation;
import runtime.Checks;

public final class FirstActivityClickListener implements View.OnClickListener {
    /**
     * Fixed per button at construction. Negative values and values above 2 reach the default
     * branch.
     */
    public final int index;
    public final FirstActivity activity;
    
    public FirstActivityClickListener(FirstActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FirstActivity activity = this.activity;
        
        switch (index) {
            case 0:
                int defaultIndex = FirstActivity.DEFAULT_INDEX;
                Checks.requireParameter(activity, "this$0");
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish runs after startActivity, so FirstActivity closes once MainActivity has
                // been launched.
                activity.finish();
                break;
                
            // The default label comes before cases 1 and 2 in the text, but Java matches by value,
            // so only indexes outside 0 to 2 reach it.
            default:
                defaultIndex = FirstActivity.DEFAULT_INDEX;
                FileOperation operation = (FileOperation) activity.databaseHolder.getValue();
                
                // The URL is read, and the intent started, through the FileOperation's own
                // activity rather than this listener's activity.
                Activity context = operation.activity;
                String url = context.getString(2131886316);
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(url));
                context.startActivity(browserIntent);
                
                break;
                
            case 1:
                defaultIndex = FirstActivity.DEFAULT_INDEX;
                ((FileOperation) activity.databaseHolder.getValue()).performPrimaryAction();
                break;
                
            case 2:
                defaultIndex = FirstActivity.DEFAULT_INDEX;
                // Any exception thrown while building or starting the intent is wrapped by
                // createFailure. The result is discarded, so the click then has no visible effect.
                try {
                    String packageName = activity.getString(2131886218);
                    Checks.requireValue(packageName, "getString(...)");
                    
                    // The developer id is the string resource appended to the fixed Play Store
                    // query URL.
                    Intent intent2 = new Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=".concat(packageName))
                    );
                    activity.startActivity(intent2);
                    
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
                break;
        }
    }
    
    
}
