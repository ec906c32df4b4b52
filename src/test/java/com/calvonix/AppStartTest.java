/*
 * Launches SignInActivity under Robolectric. It checks that the running application is the app's
 * own Application class and equals Application.getInstance(), and that the login button and
 * username field are shown.
 */
package com.calvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calvonix.application.Application;
import com.calvonix.view.activity.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSignInUnderTheApplication() {
        SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        assertEquals(Application.getInstance(), activity.getApplication());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
        // isShown also requires every ancestor to be visible and attached, a stronger check than
        // the button's own visibility flag above.
        assertTrue(activity.findViewById(R.id.et_username).isShown());
    }
}
