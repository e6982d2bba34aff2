/*
 * Coroutine body started from FirstActivity that runs the music database maintenance in a single
 * pass that never suspends. invoke builds a fresh instance through create, runs invokeSuspend
 * directly, and returns Unit. The database helper is closed on both success and failure, and any
 * error is printed to standard output rather than thrown.
 */
package app.ui.player;

import com.calridor.uranJuzmmaisharyfasyfdziouii.view.FirstActivity;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import database.MusicDatabaseHelper;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jdk7.AutoCloseableKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class FirstActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FirstActivity activity;
    
    public FirstActivityCoroutine(FirstActivity activity, Continuation completion) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, completion);
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope scope = (CoroutineScope)p1;
        // create returns a new instance bound to the same activity and the given continuation. The
        // scope argument is not kept.
        FirstActivityCoroutine lambda = (FirstActivityCoroutine)create(
                scope,
                (Continuation)p2
        );
        Unit constants = Unit.INSTANCE;
        // The value invokeSuspend returns is ignored and Unit returned, because this body
        // completes without suspending.
        lambda.invokeSuspend(constants);
        return constants;
    }
    
    @Override
    public final Continuation create(Object value, Continuation p1) {
        return new FirstActivityCoroutine(this.activity, p1);
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        Unit result = Unit.INSTANCE;
        // If resumed with a failure result, this rethrows it before any database work starts.
        kotlin.ResultKt.throwOnFailure(object);
        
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
                // closeFinally closes the helper and adds any error from closing to t as
                // suppressed, so the original failure is the one rethrown to the outer catch.
                AutoCloseableKt.closeFinally(databaseHelper, t);
                throw t;
            }
            // Closes only on the success path, since the inner catch has already closed the helper
            // on failure.
            databaseHelper.close();
            outcome = result;
        } catch (Throwable th) {
            outcome = kotlin.ResultKt.createFailure(th);
        }
            
        // Only a Failure outcome carries a throwable. On success th stays null and nothing is
        // printed, and in both cases the caller receives Unit.
        Throwable th = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
        if (th != null) {
            System.out.println(Intrinsics.stringPlus("====================================ddd====================== ",
                    th.getMessage()));
        }
        return result;
    }
}
