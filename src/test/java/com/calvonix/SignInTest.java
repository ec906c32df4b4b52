package com.calvonix;

import static com.calvonix.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.SignInActivity;
import com.calvonix.view.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Clears stored login state so that getIsLogin starts false and getUserName starts empty,
        // which the wrong-password test relies on.
        SharePreferences.clearSharePreference();
    }

    static SignInActivity typeAndSignIn(String name, String password) {
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        // The click only starts the request, so callers must wait with waitUntil before asserting
        // on anything the server answers.
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    /** Signs in through the real screen and returns the intent that opens the welcome screen. */
    static Intent signIn(String name, String password) throws InterruptedException {
        final SignInActivity activity = typeAndSignIn(name, password);
        // Peeks first so the started intent stays queued until the wait ends, and
        // getNextStartedActivity then takes it; refused credentials start nothing, so this would
        // time out after 20 seconds.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rightPasswordOpensWelcomeWithTheUserStored() throws Exception {
        Intent next = signIn("asha", "asha123");
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        SharePreferences preferences = SharePreferences.getInstance();
        assertTrue(preferences.getIsLogin());
        assertEquals("asha", preferences.getUserName());
        assertEquals("asha123", preferences.getUserPassword());
        assertEquals("Mathematics", preferences.getSubject());
        assertEquals("Algebra Course", preferences.getSubTitle());
    }

    @Test
    public void wrongPasswordStaysOnSignInAndStoresNothing() throws Exception {
        SignInActivity activity = typeAndSignIn("asha", "wrong");
        // A refused login starts no activity, so the wait ends on this exact toast text, the one
        // sign that the answer has arrived.
        waitUntil(() -> "LoginResponse : ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SharePreferences.getInstance().getIsLogin());
        assertEquals("", SharePreferences.getInstance().getUserName());
    }

    @Test
    public void emptyFieldShowsToastAndSendsNothing() {
        // A password of a single space counts as empty, so the input is trimmed before the check;
        // the absent dialog shows that no request went out.
        SignInActivity activity = typeAndSignIn("asha", " ");
        assertEquals("Please enter the password", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // A second screen is built here; Robolectric's latest toast and latest dialog are global,
        // so the checks below cover both screens.
        typeAndSignIn("", "asha123");
        assertEquals("Please enter the username", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void logoutAsksThenClearsAndReturnsToSignIn() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, signIn("asha", "asha123")).setup().get();
        welcome.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        // Runs the work queued on the main looper by the click before the assertions look at it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("asha", SharePreferences.getInstance().getUserName());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        welcome.findViewById(R.id.tv_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SharePreferences.getInstance().getIsLogin());
        assertEquals("", SharePreferences.getInstance().getUserPassword());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK starts sign-in in a fresh task, so the back button cannot
        // return to the welcome screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}
