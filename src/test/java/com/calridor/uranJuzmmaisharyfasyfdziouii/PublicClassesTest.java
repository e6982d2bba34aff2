/*
 * Tests several standalone classes directly under Robolectric: the chip accessibility helper's
 * virtual nodes, the binder stub in its three modes, ViewState parcelling, a lifecycle switch
 * table, the ad listener adapter and a Kotlin unit lambda. The fixtures record what reaches them
 * in lists: Calls logs each call as a word, and BundleStub and SignInHost collect the objects
 * delivered to them. Each binder request parcel is built by hand: the interface token first, then
 * a 1 before each parcelable. The tests read the reply's exception to learn how the stub answered.
 */
package com.calridor.uranJuzmmaisharyfasyfdziouii;

import static android.os.Looper.getMainLooper;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLEAR_ACCESSIBILITY_FOCUS;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLEAR_FOCUS;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_FOCUS;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.FOCUS_ACCESSIBILITY;
import static androidx.core.view.accessibility.AccessibilityNodeInfoCompat.FOCUS_INPUT;
import static chiptouch.ChipDelegate.CHIP_ID;
import static chiptouch.ChipDelegate.CLOSE_ICON_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.google.ads.mediation.a_2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.mm;
import com.google.android.gms.internal.ads.nr;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdError;
import app.chip.ChipAccessibilityHelper;
import app.lifecycle.EventSwitchMap;
import app.state.ViewState;
import app.ui.player.AdListenerAdapter;
import app.ui.player.UnitLambda;
import callbacks.BundleCallback;
import chiptouch.ChipDelegate;
import events.ParcelableRequest;
import ipc.auth.AuthCallbackStub;
import results.ResultParcelable;
import signin.ResultReceiverHost;

@RunWith(RobolectricTestRunner.class)
public class PublicClassesTest {

    /**
     * The token BundleStub attaches itself under, so any request to it must start with this
     * descriptor.
     */
    private static final String DESC = "test.IBundleCallback";

    /** Records every call the ad SDK's remote listener gets. */
    private static final class Calls implements bb {
        final List<String> log = new ArrayList<>();
        public void b() { log.add("closed"); }
        public void c() { log.add("clicked"); }
        public void e(String error) { log.add("failed:" + error); }
        public void n() { log.add("impression"); }
        public void r() { log.add("opened"); }
    }

    private static final class BundleStub extends AuthCallbackStub implements BundleCallback {
        final List<Bundle> got = new ArrayList<>();
        { attachInterface(this, DESC); }
        /**
         * Passing 1 selects the mode in which code 1 carries a bundle to onBundle.
         */
        BundleStub() { super(1); }
        public void onBundle(Bundle extras) { got.add(extras); }
    }

    private static final class SignInHost extends ResultReceiverHost {
        final List<ParcelableRequest> got = new ArrayList<>();
        /**
         * Results go through a main-looper handler, so they arrive only when the looper is idled.
         */
        SignInHost() { super(new Handler(getMainLooper())); }
        public void onSignInComplete(ParcelableRequest response) { got.add(response); }
    }

    /**
     * A bare subclass that lets the tests reach ViewState's two constructors, one taking a super
     * state and one taking a parcel and class loader.
     */
    private static final class Sub extends ViewState {
        Sub(Parcelable superState) { super(superState); }
        Sub(Parcel p, ClassLoader loader) { super(p, loader); }
    }

    /**
     * The stub checks this token and answers a mismatch with SecurityException in the reply.
     */
    private static Parcel token(String descriptor) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Builds a real Chip with a visible close icon inside a started activity and turns on the
     * shadow accessibility manager. touchExploration decides whether the chip can take
     * accessibility focus.
     */
    private static ChipDelegate chip(boolean touchExploration) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Chip chip = new Chip(activity);
        chip.setText("Rock");
        chip.setCloseIconVisible(true);
        chip.setFocusable(true);
        chip.setFocusableInTouchMode(true);
        FrameLayout root = new FrameLayout(activity);
        root.addView(chip);
        activity.setContentView(root);
        AccessibilityManager accessibilityManager = (AccessibilityManager) activity.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(accessibilityManager).setEnabled(true);
        shadowOf(accessibilityManager).setTouchExplorationEnabled(touchExploration);
        return new ChipDelegate(chip);
    }

    @Test
    public void chipNodesFocusAndActions() {
        ChipDelegate host = chip(true);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(host);
        // A one-element array lets the lambda count clicks.
        int[] closed = {0};
        host.chip.setOnCloseIconClickListener(v -> closed[0]++);

        assertEquals("Rock", helper.createAccessibilityNodeInfo(CHIP_ID).getText().toString());
        // No node holds accessibility focus before the first action.
        assertNull(helper.findFocus(FOCUS_ACCESSIBILITY));

        // accessibility focus moves from the chip to the close icon: only one holder at a time
        assertTrue(helper.performAction(CHIP_ID, ACTION_ACCESSIBILITY_FOCUS, null));
        assertTrue(helper.createAccessibilityNodeInfo(CHIP_ID).isAccessibilityFocused());
        assertTrue(helper.performAction(CLOSE_ICON_ID, ACTION_ACCESSIBILITY_FOCUS, null));
        assertEquals(CLOSE_ICON_ID, host.accessibilityFocusedId);
        assertTrue(helper.findFocus(FOCUS_ACCESSIBILITY).isAccessibilityFocused());
        assertFalse(helper.createAccessibilityNodeInfo(CHIP_ID).isAccessibilityFocused());
        assertFalse(helper.performAction(CLOSE_ICON_ID, ACTION_ACCESSIBILITY_FOCUS, null));   // refocusing the holder
        assertFalse(helper.performAction(CHIP_ID, ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));  // the chip does not hold focus
        assertTrue(helper.performAction(CLOSE_ICON_ID, ACTION_CLEAR_ACCESSIBILITY_FOCUS, null));
        assertEquals(ChipDelegate.INVALID_ID, host.accessibilityFocusedId);
        assertNull(helper.findFocus(FOCUS_ACCESSIBILITY));

        // a click on the close icon runs its listener
        assertTrue(helper.performAction(CLOSE_ICON_ID, ACTION_CLICK, null));
        assertEquals(1, closed[0]);

        // keyboard focus
        assertTrue(helper.performAction(CLOSE_ICON_ID, ACTION_FOCUS, null));
        assertEquals(CLOSE_ICON_ID, host.inputFocusedId);
        assertTrue(helper.findFocus(FOCUS_INPUT).isFocused());
        // Focusing the node that already has input focus reports false, just as with accessibility
        // focus.
        assertFalse(helper.performAction(CLOSE_ICON_ID, ACTION_FOCUS, null));
        assertTrue(helper.performAction(CHIP_ID, ACTION_FOCUS, null));
        assertEquals(CHIP_ID, host.inputFocusedId);
        // Clearing focus on a node that does not have it reports false and leaves the chip
        // focused.
        assertFalse(helper.performAction(CLOSE_ICON_ID, ACTION_CLEAR_FOCUS, null));
        assertTrue(helper.performAction(CHIP_ID, ACTION_CLEAR_FOCUS, null));
        assertNull(helper.findFocus(FOCUS_INPUT));
    }

    @Test
    public void chipAccessibilityFocusNeedsTouchExploration() {
        ChipDelegate host = chip(false);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(host);
        // With touch exploration off the request is refused and no id is stored.
        assertFalse(helper.performAction(CHIP_ID, ACTION_ACCESSIBILITY_FOCUS, null));
        assertEquals(ChipDelegate.INVALID_ID, host.accessibilityFocusedId);
        assertNull(helper.findFocus(FOCUS_ACCESSIBILITY));
        // a close-icon click with no listener set reports nothing done
        assertFalse(helper.performAction(CLOSE_ICON_ID, ACTION_CLICK, null));
    }

    @Test
    public void authStubTransactionsInItsThreeModes() throws Exception {
        // mode 0: user codes go to handleTransaction
        int[] seen = {0};
        AuthCallbackStub mode0 = new AuthCallbackStub("test.Mode0") {
            @Override public boolean handleTransaction(int code, Parcel data, Parcel reply) {
                // Packs the code and the first int into one number: code 5 with 42 gives 5 * 100 +
                // 42 = 542, which shows both reached the handler.
                seen[0] = code * 100 + data.readInt();
                return true;
            }
        };
        Parcel data = token("test.Mode0");
        data.writeInt(42);
        assertTrue(mode0.transact(5, data, Parcel.obtain(), 0));
        assertEquals(542, seen[0]);

        // mode 1: code 1 delivers the bundle
        BundleStub mode1 = new BundleStub();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        data = token(DESC);
        // The 1 marks a bundle as present; the bundle's bytes follow.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = Parcel.obtain();
        assertTrue(mode1.transact(1, data, reply, 0));
        assertEquals("v", mode1.got.get(0).getString("k"));
        reply.setDataPosition(0);
        // readException throws if the stub wrote an exception, so getting past it means the bundle
        // call succeeded.
        reply.readException();
        // Mode 1 does not handle code 2, so transact returns false.
        assertFalse(mode1.transact(2, token(DESC), Parcel.obtain(), 0));

        // default mode: 7 answers, 8 is handed to the host's handler, unknown codes are refused
        SignInHost host = new SignInHost();
        data = token(ResultReceiverHost.DESCRIPTOR);
        // Code 7 gets a Status behind a 1 marker, followed by an int 0.
        data.writeInt(1);
        new Status(0).writeToParcel(data, 0);
        data.writeInt(0);
        reply = Parcel.obtain();
        assertTrue(host.transact(7, data, reply, 0));
        reply.setDataPosition(0);
        reply.readException();

        data = token(ResultReceiverHost.DESCRIPTOR);
        data.writeInt(1);
        new ParcelableRequest(new ResultParcelable(0, "ok"), "me@example.com").writeToParcel(data, 0);
        assertTrue(host.transact(8, data, Parcel.obtain(), 0));
        // Code 8 is handed to the main-looper handler, so nothing has arrived until the looper
        // idles.
        assertTrue(host.got.isEmpty());
        shadowOf(getMainLooper()).idle();
        assertEquals("me@example.com", host.got.get(0).accountName);
        assertEquals("ok", host.got.get(0).connectionResult.message);

        // A code the stub does not know returns false.
        assertFalse(host.transact(99, token(ResultReceiverHost.DESCRIPTOR), Parcel.obtain(), 0));
    }

    @Test
    public void authStubRejectsLeftoverBytesAndWrongToken() throws Exception {
        // Robolectric's Binder.transact, like a real binder, hands the exception back in the reply
        BundleStub stub = new BundleStub();
        Parcel data = token(DESC);
        data.writeInt(1);
        new Bundle().writeToParcel(data, 0);
        // The extra int after the bundle is never read, and the stub reports this as
        // BadParcelableException in the reply.
        data.writeInt(7);
        Parcel reply = Parcel.obtain();
        stub.transact(1, data, reply, 0);
        assertThrows(BadParcelableException.class, reply::readException);
        Parcel reply2 = Parcel.obtain();
        // A token mismatch comes back as SecurityException, and no bundle reaches the stub in
        // either case.
        stub.transact(1, token("other.Descriptor"), reply2, 0);
        assertThrows(SecurityException.class, reply2::readException);
        assertTrue(stub.got.isEmpty());
    }

    @Test
    public void viewStateParcelsThroughCreator() {
        Parcel p = Parcel.obtain();
        ViewState.defaultState.writeToParcel(p, 0);
        p.setDataPosition(0);
        // The default state reads back as the same instance, not a copy.
        assertSame(ViewState.defaultState, ViewState.CREATOR.createFromParcel(p));

        Sub sub = new Sub(ViewState.defaultState);
        // Wrapping the default state leaves superState null, and parcelling the wrapper back
        // yields the default state again.
        assertNull(sub.superState);
        p = Parcel.obtain();
        sub.writeToParcel(p, 0);
        p.setDataPosition(0);
        assertSame(ViewState.defaultState, new Sub(p, getClass().getClassLoader()).superState);
    }

    @Test
    public void viewStateRejectsMistakes() {
        Parcel p = Parcel.obtain();
        p.writeParcelable(new Bundle(), 0);
        p.setDataPosition(0);
        // A parcel holding a Bundle instead of a ViewState fails with IllegalStateException, and a
        // null super state is refused when the object is built.
        assertThrows(IllegalStateException.class, () -> ViewState.CREATOR.createFromParcel(p));
        assertThrows(IllegalArgumentException.class, () -> new Sub(null));
    }

    @Test
    public void eventSwitchMapTable() {
        // The table is indexed by ordinal and has one entry per event: ON_STOP maps to case 1,
        // ON_RESUME to 2 and every other event to 0.
        int[] map = EventSwitchMap.$SwitchMap$androidx$lifecycle$Lifecycle$Event;
        assertEquals(Lifecycle.Event.values().length, map.length);
        for (Lifecycle.Event e : Lifecycle.Event.values()) {
            int want = e == Lifecycle.Event.ON_STOP ? 1 : e == Lifecycle.Event.ON_RESUME ? 2 : 0;
            assertEquals(e.name(), want, map[e.ordinal()]);
        }
    }

    @Test
    public void adEventsForwardedAndLoadFailuresReported() {
        // kind 1: clicks and impressions only when the mapper's flags allow
        Calls calls = new Calls();
        nr listener = new nr(calls);
        a_2 mapper = new a_2();
        listener.p = mapper;
        // In kind 1, clicks and impressions both stay out of the log while mapper keeps its
        // default field values.
        AdListenerAdapter adapter = new AdListenerAdapter(1, null, listener);
        adapter.onAdClicked();
        adapter.onAdImpression();
        assertTrue(calls.log.isEmpty());
        mapper.n = true;
        adapter.onAdClicked();
        adapter.onAdImpression();
        assertEquals(List.of("clicked"), calls.log);
        mapper.n = false;
        mapper.m = true;
        adapter.onAdClicked();
        adapter.onAdImpression();
        adapter.onAdClosed();
        adapter.onAdOpened();
        // The failure is logged as "Error code 3: No fill.", built from the AdError's code and
        // message.
        adapter.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
        assertEquals(List.of("clicked", "impression", "closed", "opened",
                "failed:Error code 3: No fill."), calls.log);

        // kind 2: only load failures, with the direction
        Calls remote = new Calls();
        // Kind 2 passes on only the load failure, putting the direction string first: "left Error
        // code 3: No fill.".
        AdListenerAdapter reporter = new AdListenerAdapter(new mm(remote), "left");
        reporter.onAdClicked();
        reporter.onAdOpened();
        reporter.onAdClosed();
        reporter.onAdImpression();
        // A successful load is not passed on either; only the failure below reaches the log.
        reporter.onAdLoaded();
        reporter.onAdFailedToLoad(new AdError(AdError.NO_FILL, "No fill."));
        assertEquals(List.of("failed:left Error code 3: No fill."), remote.log);
    }

    @Test
    public void unitLambdaIsNoOp() {
        // invoke answers with the kotlin.Unit.INSTANCE singleton itself.
        assertSame(kotlin.Unit.INSTANCE, UnitLambda.INSTANCE.invoke());
    }
}
