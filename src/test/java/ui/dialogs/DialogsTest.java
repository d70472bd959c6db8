/*
 * Robolectric tests of the dialogs shown over the home activity. Prompt types 0 to 4 (check,
 * connect, disconnect, rewarding, share) and the auto and reward dialogs are checked for their
 * text, button actions, started activities and reported events. Events are read from a mark:
 * show() sets the mark after a dialog opens, so names() and kind() see only what later clicks
 * report. Other tests cover dialogs that cannot be cancelled, the time bonus some dialogs add, and
 * the reward dialog closing itself.
 */
package ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.AdManager;
import app.TestApp;
import app.analytics.upload.EventQueue;
import auth.AuthDialogOwner;
import checking.CheckState;
import com.zensara.nightfa.ll.MyApp;
import com.zensara.nightfa.ll.NightActivity;
import com.zensara.nightfa.ll.sdg.R;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import rewarding.RewardingState;
import runtime.KeyValue;
import state.PendingAction;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * The fully set-up home activity, used as the context for each dialog.
     */
    private NightActivity activity;
    private ShadowApplication app;
    /**
     * Size of the report list when the mark was last set; reports before it are ignored.
     */
    private int mark;

    @Before
    public void setUp() {
        TestApp.start();
        activity = Robolectric.buildActivity(NightActivity.class).setup().get();
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Drops anything queued while the activity started, so later checks see only what the
        // dialogs start.
        app.clearNextStartedActivities();
        mark();
    }

    @Test
    public void everyDialogOpensWithItsLayoutAndReportsItsPage() {
        int[] texts = {R.string.dlg_check, R.string.dlg_connect, R.string.dlg_disconnect, R.string.dlg_rewarding, R.string.dlg_share};
        for (int type = 0; type < texts.length; type++) {
            PromptDialog d = new PromptDialog(activity, type);
            d.show();
            // The string at index i belongs to prompt type i, so the array doubles as the type
            // table.
            assertTrue(hasText(d, texts[type]));
            d.dismiss();
        }
        // The mark dates from setUp, so an empty list proves that showing prompt types 0 to 4
        // reports no page event.
        assertEquals(new ArrayList<String>(), names());
        AutoDialog auto = new AutoDialog(activity);
        auto.show();
        RewardDialog reward = new RewardDialog(activity, 0);
        reward.show();
        RewardDialog time = new RewardDialog(activity, 1);
        time.show();
        assertTrue(hasText(auto, R.string.dlg_auto) && hasText(reward, R.string.dlg_reward) && hasText(time, R.string.dlg_time));
        // Unlike the prompts, these three each report a page event when shown, in the order they
        // were shown.
        assertEquals(Arrays.asList("night_tc_auto_page", "tc_rewards_page", "tc_addtime_page"), names());
        // kind returns the second value of the report's first parameter.
        assertEquals("n1", kind("tc_addtime_page"));
    }

    @Test
    public void connectAndAutoYesConnect() {
        PromptDialog connect = show(new PromptDialog(activity, 1));
        click(connect, R.id.s_button);
        assertFalse(connect.isShowing());
        // Connecting is handed to the home activity as an intent carrying a "co" extra.
        assertHomeOpensWithCo();
        assertEquals(Arrays.asList("click_connection"), names());
        assertEquals("n3", kind("click_connection"));

        AutoDialog auto = show(new AutoDialog(activity));
        click(auto, R.id.s_button);
        assertFalse(auto.isShowing());
        // The auto dialog's yes also stores needAuto in the ad manager's preferences.
        assertTrue(AdManager.prefs().getBoolean("needAuto", false));
        assertHomeOpensWithCo();
        // The mark still dates from when the connect dialog was shown, so click_connection stays
        // at the head of the list.
        assertEquals(Arrays.asList("click_connection", "night_click_tc_auto_yes", "night_tc_auto_close"), names());
    }

    @Test
    public void disconnectTurnsOffOnYesAndOnlyReportsOnNo() {
        PromptDialog no = show(new PromptDialog(activity, 2));
        // On the disconnect dialog, s_button is no and s_button1 is yes.
        click(no, R.id.s_button);
        assertFalse(no.isShowing());
        assertNull(app.getNextStartedActivity());
        assertEquals(Arrays.asList("click_tc_disconnection_no"), names());

        // Reset so that the 2 read below can only come from the yes click.
        PendingAction.code = 0;
        PromptDialog yes = show(new PromptDialog(activity, 2));
        click(yes, R.id.s_button1);
        assertFalse(yes.isShowing());
        assertEquals(2, PendingAction.code);
        PendingAction.code = 0;
        assertHomeOpensWithCo();
        assertEquals(Arrays.asList("click_tc_disconnection_yes"), names());
    }

    @Test
    public void shareOpensAChooserWithTheStoreLink() {
        PromptDialog share = show(new PromptDialog(activity, 4));
        click(share, R.id.s_button);
        assertFalse(share.isShowing());
        Intent chooser = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void addTimeButtonReportsAndStartsTheAddTimeFlow() {
        RewardDialog time = show(new RewardDialog(activity, 1));
        // Dialogs shown so far, so that only dialogs shown after the click are examined.
        int shown = ShadowDialog.getShownDialogs().size();
        click(time, R.id.s_button);
        assertFalse(time.isShowing());
        // Only the first two events are fixed; the flow that follows may report more.
        assertEquals(Arrays.asList("click_night_addtime", "click_tc_addtime_yes"), names().subList(0, 2));
        assertEquals("n4", kind("click_night_addtime"));
        boolean flow = false;
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size()))
            flow |= d instanceof PromptDialog || d instanceof RewardDialog;
        assertTrue(flow);
    }

    @Test
    public void checkAndRewardingCannotBeCancelledAndClearTheirFlagOnDismiss() {
        PromptDialog check = show(new PromptDialog(activity, 0));
        assertTrue(CheckState.showing);
        PromptDialog rewarding = show(new PromptDialog(activity, 3));
        assertTrue(RewardingState.showing);
        for (PromptDialog d : new PromptDialog[] {check, rewarding}) {
            // These dialogs are not cancelable, so back must leave them open.
            assertFalse(shadowOf(d).isCancelable());
            d.onBackPressed();
            assertTrue(d.isShowing());
        }
        check.dismiss();
        // Dismissing clears the static showing flag that the dialog set when shown.
        assertFalse(CheckState.showing);
        rewarding.dismiss();
        assertFalse(RewardingState.showing);
    }

    @Test
    public void eachAddingShowAddsTwentyMinutes() {
        MyApp myApp = MyApp.instance;
        long start = myApp.remainingTime;
        // Connect (type 1) adds nothing. Check (type 0) adds 1200, and rewarding and the reward
        // dialog add 1200 each, giving start + 3600.
        show(new PromptDialog(activity, 1));
        assertEquals(start, myApp.remainingTime);
        show(new PromptDialog(activity, 0));
        assertEquals(start + 1200L, myApp.remainingTime);
        show(new PromptDialog(activity, 3));
        show(new RewardDialog(activity, 0));
        assertEquals(start + 3600L, myApp.remainingTime);
    }

    @Test
    public void closeButtonAndBackCloseTheOtherTypes() {
        List<Dialog> dialogs = Arrays.asList(new PromptDialog(activity, 1), new PromptDialog(activity, 2),
                new PromptDialog(activity, 4), new RewardDialog(activity, 0), new RewardDialog(activity, 1),
                new AutoDialog(activity));
        // Each dialog is shown twice: closed once by its dismiss view and once by back.
        for (Dialog d : dialogs) {
            click(show(d), R.id.dismiss);
            assertFalse(d.isShowing());
            show(d).onBackPressed();
            assertFalse(d.isShowing());
        }
        // None of these closes starts an activity.
        assertNull(app.getNextStartedActivity());
        // Type 5 has no entry in the text table, yet back still closes it.
        PromptDialog other = show(new PromptDialog(activity, 5));
        other.onBackPressed();
        assertFalse(other.isShowing());
    }

    @Test
    public void rewardScreenClosesItselfAfterAShortWait() {
        RewardDialog reward = show(new RewardDialog(activity, 0));
        // Still showing after 1 s but closed after 3 s in total, so it closes itself somewhere
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(reward.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(reward.isShowing());
    }

    @Test
    public void authShellHasNoLayoutAndDefaultBack() {
        // Built with an owner instead of a type, this dialog has no dismiss view.
        RewardDialog auth = show(new RewardDialog(new AuthDialogOwner(), activity));
        assertNull(auth.findViewById(R.id.dismiss));
        auth.onBackPressed();
        assertFalse(auth.isShowing());
    }

    private <D extends Dialog> D show(D d) {
        d.show();
        assertTrue(d.isShowing());
        mark();
        return d;
    }

    private void mark() {
        // Records the current end of the report list.
        mark = EventQueue.reports().size();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    private void assertHomeOpensWithCo() {
        Intent next = app.getNextStartedActivity();
        assertEquals(NightActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("co"));
    }

    /**
     * Names of the reports added since the mark, in order.
     */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        List<EventQueue.Report> all = EventQueue.reports();
        for (EventQueue.Report r : all.subList(mark, all.size()))
            out.add(r.name);
        return out;
    }

    /**
     * Returns null when no report of that name followed the mark.
     */
    private String kind(String name) {
        List<EventQueue.Report> all = EventQueue.reports();
        for (EventQueue.Report r : all.subList(mark, all.size()))
            if (r.name.equals(name))
                return (String) ((KeyValue) r.params.get(0)).second;
        return null;
    }

    /**
     * Resolves the string resource, then searches the dialog's whole window for it.
     */
    private static boolean hasText(Dialog d, int res) {
        return hasText(d.getWindow().getDecorView(), d.getContext().getString(res));
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (hasText(((ViewGroup) v).getChildAt(i), text))
                    return true;
        return false;
    }
}
