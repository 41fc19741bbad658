/*
 * Robolectric tests that drive the unit converter activity through its view fields and toolbar
 * menu, checking conversions, input errors, menu intents, offline toasts and leaving the screen.
 * Before each test a fresh activity is built and the main looper is idled, so no state carries
 * over between tests. Helpers pick spinner positions, type a value and press calculate, or fire a
 * menu item and return whichever activity it started.
 */
package com.brivono.areas.gpsareacalculatorforland;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivono.areas.gpsareacalculatorforland.GPS_common.GPS_Privacy_Policy_activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GPS_UnitConverterActivityTest {

    private GPS_UnitConverterActivity activity;

    @Before
    public void startAsLauncher() {
        // setup() takes the activity through create, start and resume, so the toolbar menu already
        // exists when tests read it.
        activity = Robolectric.buildActivity(GPS_UnitConverterActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        // Runs every task waiting on the main looper, so work the views posted, such as selection
        // callbacks, has happened before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Units are chosen and the looper idled before the text is set, so the click sees the new
     * selection; the click itself runs at once and the result can be read right after.
     */
    private void calculate(String value, int from, int to) {
        activity.unitSpinner.setSelection(from);
        activity.toUnitSpinner.setSelection(to);
        idle();
        activity.valueInput.setText(value);
        activity.calculateButton.performClick();
    }

    private Intent selectMenuItem(int id) {
        // Goes through the activity's own menu handling, exactly as a tap on the overflow item
        // would.
        activity.toolbar.getMenu().performIdentifierAction(id, 0);
        // Pops the queued start request and returns null when nothing was started, which the
        // offline test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the activity's connectivity check takes its offline branch.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void calculateConvertsBetweenSelectedUnits() {
        // Converting 3 from position 3 to position 0 gives 300, which means a factor of 100
        // between those two units.
        calculate("3", 3, 0);
        assertEquals("300", activity.resultView.getText().toString());
        assertEquals("Square Meter", activity.resultUnitView.getText().toString());

        // 1.0E10 from String.valueOf is shown in plain digits
        calculate("1", 1, 5);
        assertEquals("10000000000", activity.resultView.getText().toString());
        assertEquals("Square Centimeter", activity.resultUnitView.getText().toString());
    }

    @Test
    public void calculateWithEmptyOrPartialNumberSetsError() {
        calculate("", 3, 0);
        assertEquals("Please Enter Some Value.", activity.valueInput.getError().toString());
        assertEquals("", activity.resultView.getText().toString());

        // A lone decimal point is not a number: error, no crash, result left as it was
        for (int to : new int[] {0, 3}) {
            // Both targets are tried so the invalid-input error is shown not to depend on the
            // target unit.
            calculate(".", 3, to);
            assertEquals("Please Enter A Valid Number.", activity.valueInput.getError().toString());
            assertEquals("", activity.resultView.getText().toString());
        }
    }

    @Test
    public void toolbarIsActionBarWithOverflowMenu() {
        assertNotNull(activity.getSupportActionBar());
        assertEquals(activity.getString(R.string.app_name), activity.toolbar.getTitle().toString());
        assertNotNull(activity.toolbar.getOverflowIcon());
        Menu menu = activity.toolbar.getMenu();
        assertEquals(3, menu.size());
        assertEquals("Privacy Policy", menu.findItem(R.id.privacy).getTitle().toString());
        assertEquals("Rate Us", menu.findItem(R.id.rate).getTitle().toString());
        assertEquals("Share", menu.findItem(R.id.share).getTitle().toString());
    }

    @Test
    public void rateOnlineOpensStorePage() {
        Intent intent = selectMenuItem(R.id.rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString().endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void shareOnlineOpensChooserWithShareText() {
        Intent chooser = selectMenuItem(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
    }

    @Test
    public void rateAndShareOfflineToastAndStartNothing() {
        goOffline();
        for (int id : new int[] {R.id.rate, R.id.share}) {
            // Clearing earlier toasts ensures the text read below came from this menu item.
            ShadowToast.reset();
            assertNull(selectMenuItem(id));
            assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void upArrowAndBackFinish() {
        // The first toolbar child is taken as the up button; comparing content descriptions
        // confirms that it really is the navigation view.
        View up = activity.toolbar.getChildAt(0);
        assertEquals(activity.toolbar.getNavigationContentDescription(), up.getContentDescription());
        up.performClick();
        assertTrue(activity.isFinishing());

        // A second activity is built because the first is already finishing after the up click.
        GPS_UnitConverterActivity other = Robolectric.buildActivity(GPS_UnitConverterActivity.class).setup().get();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void privacyPolicyOpensPolicyScreen() {
        Intent intent = selectMenuItem(R.id.privacy);
        assertEquals(GPS_Privacy_Policy_activity.class.getName(), intent.getComponent().getClassName());
        // CLEAR_TOP must be set on the intent that opens the policy screen.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        GPS_Privacy_Policy_activity policy = Robolectric.buildActivity(GPS_Privacy_Policy_activity.class, intent).setup().get();
        // The policy layout is expected to be a ScrollView whose first child is the TextView
        // holding the policy text.
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy_text), ((TextView) scroll.getChildAt(0)).getText().toString());
        policy.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(policy.isFinishing());
    }
}
