/*
 * Shows the stored music list in a swipeable pager that opens at the page given by the
 * "CURRENT_POSITION" intent extra, or page 0 without it. onCreate inflates the layout, checks that
 * the ViewPager2 child exists, creates the presenter, looks up a billing entry and reads every row
 * through MusicDatabaseHelper before building the adapter. The binding is assigned once in
 * onCreate, and each later read repeats the null guard before use.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii.view;

import insets.InsetsHandler;

import billing.BillingEntry;
import billing.BillingCache;

import androidx.core.view.ViewCompat;

import com.calridor.uranJuzmmaisharyfasyfdziouii.interfaces.CustomizeRingtoneView;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.player.StatusObserver;
import androidx.viewpager2.widget.ViewPager2;

import app.playlist.MusicPagerAdapter;

import back.BackCallback;

import androidx.appcompat.app.AppCompatActivity;

import binding.LayoutBinding;

import checks.NullChecks;

import database.MusicDatabaseHelper;

import pager.PageCallback;

import presenter.RewardsPresenter;

import androidx.core.view.WindowCompat;

import androidx.viewbinding.ViewBindings;

import kotlin.jdk7.AutoCloseableKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.WeakHashMap;

public final class CustomizeRingtoneActivity extends AppCompatActivity implements CustomizeRingtoneView {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned in onCreate before any read; each read checks for null first.
     */
    public LayoutBinding binding;
    /**
     * Filled from getAllMusic and handed unchanged to the pager adapter.
     */
    public ArrayList musicList;
    public RewardsPresenter playbackHelper;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so content can lay out behind the system bars, which is why
        // an insets listener is attached to the root below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);

        // Inflated with no parent, and the root is cast to ConstraintLayout below, so the layout's
        // root must be that type.
        View inflate = getLayoutInflater().inflate(2131558428, null, false);
        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(inflate, 2131362389);
        // A layout without the pager child fails here, with its resource name in the message,
        // instead of failing later on a null pager.
        if (viewPager == null) {
            String resourceName = inflate.getResources().getResourceName(2131362389);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        this.binding = new LayoutBinding(8, constraintLayout, viewPager);
        setContentView(constraintLayout);
        LayoutBinding rootBinding = this.binding;
        if (rootBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        InsetsHandler insetsHandler = new InsetsHandler(3);
        ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) rootBinding.root, insetsHandler);
        // Created before observeBillingStatus runs, so the presenter already exists when billing
        // callbacks are registered.
        this.playbackHelper = new RewardsPresenter(this, this, null);
        observeBillingStatus();
        MusicDatabaseHelper dbHandler = new MusicDatabaseHelper(this);
        // If getAllMusic throws, closeFinally closes the helper and keeps that exception as the
        // one rethrown; on success the helper is closed just after.
        try {
            this.musicList = dbHandler.getAllMusic();
        } catch (Throwable th) {
            AutoCloseableKt.closeFinally(dbHandler, th);
            throw th;
        }
        dbHandler.close();
        // The same position is passed to the adapter and to setCurrentItem, so both agree on the
        // starting page.
        int position = getIntent().getIntExtra("CURRENT_POSITION", 0);
        ArrayList currentList = this.musicList;
        if (currentList == null) {
            NullChecks.throwUninitializedProperty("musicList");
            throw null;
        }
        MusicPagerAdapter adapter = new MusicPagerAdapter(this, currentList, position);
        LayoutBinding adapterBinding = this.binding;
        if (adapterBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((ViewPager2) adapterBinding.child).setAdapter(adapter);
        LayoutBinding positionBinding = this.binding;
        if (positionBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((ViewPager2) positionBinding.child).setCurrentItem(position, false);
        LayoutBinding callbackBinding = this.binding;
        if (callbackBinding == null) {
            NullChecks.throwUninitializedProperty("binding");
            throw null;
        }
        ((ViewPager2) callbackBinding.child).registerOnPageChangeCallback(new PageCallback(2, this));
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 1));
    }

    @Override
    public final void closeHost() {
        finish();
    }

    /**
     * Looks up the billing entry under the same string-resource key that FirstActivity registers;
     * if nothing is registered under that key, nothing is observed.
     */
    @Override
    public final void observeBillingStatus() {
        LinkedHashMap entries = BillingCache.entries;
        String string = getString(2131886175);
        NullChecks.checkExpressionNotNull(string, "getString(...)");
        BillingEntry billingEntry = BillingCache.find(string);
        if (billingEntry != null) {
            // Observes with this activity as owner, so the observer is tied to its lifecycle.
            billingEntry.observe(this, new StatusObserver(this, 1));
        }
    }
}
