package app.ui.player;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;

import continuations.ResumeHandle;

import functions.TwoArgFunction;

import operations.MusicDatabaseHelper;

import outcomes.Outcome;
import outcomes.ResultConstants;

import scopes.TaskScope;

import streams.ExceptionHelper;

import suspending.SuspendBlock;

import text.Strings;

/**
 * Coroutine body that syncs asset music with the database. It never suspends and completes in a
 * single invokeSuspend call.
 */
public final class FirstActivityCoroutine extends SuspendBlock implements TwoArgFunction {
    public final FirstActivity activity;
    
    public FirstActivityCoroutine(FirstActivity activity, ResumeHandle completion) {
        super(completion);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        TaskScope scope = (TaskScope)p1;
        // A fresh instance is bound to the same activity with the given completion. The scope
        // argument is not used.
        FirstActivityCoroutine lambda = (FirstActivityCoroutine)create(
                (ResumeHandle)p2,
                scope
        );
        ResultConstants constants = ResultConstants.INSTANCE;
        lambda.invokeSuspend(constants);
        return constants;
    }
    
    @Override
    public final ResumeHandle create(ResumeHandle p1, Object p2) {
        return new FirstActivityCoroutine(this.activity, p1);
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        ResultConstants result = ResultConstants.INSTANCE;
        android.support.v4.media.session.a_2.O(object);
        
        int defaultIndex = FirstActivity.DEFAULT_INDEX;
        FirstActivity activity = this.activity;
        
        // scan asset music into the database, then drop rows of songs that are gone;
        // any failure is kept as the outcome and only logged
        Object outcome;
        try {
            MusicDatabaseHelper databaseHelper = new MusicDatabaseHelper(
                    activity
            );
            try {
                activity.scanAssetMusic(databaseHelper);
                activity.removeUnavailableSongs(
                        databaseHelper
                );
            } catch (Throwable t) {
                // On failure the helper is closed with the original throwable kept as primary. The
                // throwable is then rethrown to the outer catch.
                ExceptionHelper.closeFinally(databaseHelper, t);
                throw t;
            }
            // Only the success path closes here. The failure path already closed the helper in
            // closeFinally.
            databaseHelper.close();
            outcome = result;
        } catch (Throwable th) {
            outcome = android.support.v4.media.session.a_2.f(th);
        }
            
        Throwable th = Outcome.exceptionOrNull(outcome);
        // A non-null throwable means the scan or cleanup failed. Only its message is printed.
        if (th != null) {
            System.out.println(Strings.concat("====================================ddd====================== ",
                    th.getMessage()));
        }
        // The unit constant is always returned, so failures never reach the caller.
        return result;
    }
}
