package com.calvonix;

import static com.calvonix.StandIn.waitUntil;
import static com.calvonix.WelcomeTest.items;
import static com.calvonix.WelcomeTest.openSpinner;
import static com.calvonix.WelcomeTest.waitForTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.SignUpActivity;
import com.calvonix.view.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        SharePreferences.clearSharePreference();
    }

    static SignUpActivity typeAndSignUp(String name, String password) throws Exception {
        SignUpActivity activity = Robolectric.setupActivity(SignUpActivity.class);
        // Seeing Class-1 to Class-3 proves that the first title's classes were fetched before
        // anything is tapped.
        waitForTexts((RecyclerView) activity.findViewById(R.id.rv_class_list), R.id.className, List.of("Class-1", "Class-2", "Class-3"));
        ((EditText) activity.findViewById(R.id.et_username)).setText(name);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        return activity;
    }

    @Test
    public void newNameWithTickedClassesSignsInWithExactlyThoseClasses() throws Exception {
        final SignUpActivity activity = typeAndSignUp("neha" + System.nanoTime(), "neha123");
        String name = ((EditText) activity.findViewById(R.id.et_username)).getText().toString();
        AlertDialog titles = openSpinner(activity.findViewById(R.id.spinner_title));
        assertEquals(List.of("Algebra Course", "Geometry Course"), items(titles));
        // Item 1 is Geometry Course; choosing it reloads the class list, here to Class-4 and
        // Class-5.
        shadowOf(titles).clickOnItem(1);
        RecyclerView classes = activity.findViewById(R.id.rv_class_list);
        waitForTexts(classes, R.id.className, List.of("Class-4", "Class-5"));
        // Ticking row 0, then row 1, then row 0 again leaves only Class-5 ticked, which is what
        // the welcome spinner must list afterwards.
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select).performClick();
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select).performClick();
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select).performClick();
        activity.findViewById(R.id.btn_sign_up).performClick();
        // Finishing is the sign of success; a refused name leaves the screen open.
        waitUntil(activity::isFinishing);
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());

        WelcomeActivity welcome = WelcomeTest.welcome(name, "neha123");
        // The chosen title comes back as the stored subtitle, so registration kept it.
        assertEquals("Geometry Course", SharePreferences.getInstance().getSubTitle());
        final TextView spinner = welcome.findViewById(R.id.spinner_cl);
        // The spinner text stays empty until the class request returns.
        waitUntil(() -> spinner.getText().length() > 0);
        assertEquals(List.of("Class-5"), items(openSpinner(spinner)));
    }

    @Test
    public void takenNameIsRefusedAndTheScreenStays() throws Exception {
        SignUpActivity activity = typeAndSignUp("asha", "other");
        activity.findViewById(R.id.btn_sign_up).performClick();
        waitUntil(() -> "User name already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyFieldSendsNothing() throws Exception {
        SignUpActivity activity = typeAndSignUp("", "neha123");
        activity.findViewById(R.id.btn_sign_up).performClick();
        assertEquals("Please enter the username", ShadowToast.getTextOfLatestToast());
        // No progress dialog means no request was sent.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
