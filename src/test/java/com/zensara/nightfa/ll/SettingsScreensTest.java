/*
 * Robolectric checks of two settings screens. On the share screen, the buttons open the policy
 * page, raise a prompt dialog of type 4 and finish the screen. The policy page shows its text and
 * closes on back.
 */
package com.zensara.nightfa.ll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zensara.nightfa.ll.sdg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ui.dialogs.PromptDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends ScreensTestBase {

    @Test
    public void settingsButtonsOpenThePolicyAndTheSharePromptAndClose() {
        ShareActivity page = open(ShareActivity.class, null).get();
        page.findViewById(R.id.cy).performClick();
        // The policy button is checked through the next intent the application queued, not through
        // a running activity.
        assertEquals(TextViewActivity.class.getName(), target(next()));
        page.findViewById(R.id.re).performClick();
        // Type 4 is the prompt that DialogsTest shows opening the share chooser.
        assertEquals(4, ((PromptDialog) ShadowDialog.getLatestDialog()).type);
        page.findViewById(R.id.on_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void privacyPageShowsThePolicyAndBackCloses() {
        TextViewActivity page = open(TextViewActivity.class, null).get();
        String text = ((TextView) page.findViewById(R.id.text)).getText().toString();
        // Checks both the opening word and a later heading, so text that was cut short would fail.
        assertTrue(text.startsWith("Preface") && text.contains("Privacy Policy Update"));
        page.findViewById(R.id.on_back).performClick();
        assertTrue(page.isFinishing());
    }
}
