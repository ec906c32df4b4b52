/*
 * Checks the welcome screen after a real sign-in: the class spinner, the module list for the
 * chosen class, term books for users who have them, and the intent that opens a module. It also
 * holds helpers that the sign-up tests share. texts reads what each bound row shows, and
 * waitForTexts polls until that equals an expected list. openSpinner and items read a spinner's
 * choices from the dialog it opens.
 */
package com.calvonix;

import static com.calvonix.StandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.CommanPdfActivity;
import com.calvonix.view.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        SharePreferences.clearSharePreference();
    }

    static WelcomeActivity welcome(String name, String password) throws Exception {
        // Builds the screen from the intent that sign-in produced, so it gets the same extras and
        // stored preferences as the app would give it.
        return Robolectric.buildActivity(WelcomeActivity.class, SignInTest.signIn(name, password)).setup().get();
    }

    /** The texts that a list shows in the view with the given id, row by row. */
    static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        // A list with no adapter yet gives an empty result instead of failing, so a wait may start
        // before the list is set up.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A row that is not bound adds null, so an expected list of texts cannot match until
            // every row is laid out.
            texts.add(row == null ? null : ((TextView) row.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    static void waitForTexts(final RecyclerView list, final int textId, final List<String> expected) throws InterruptedException {
        waitUntil(() -> expected.equals(texts(list, textId)));
    }

    /** Taps a spinner and returns the dialog that lists its items. */
    static AlertDialog openSpinner(View spinner) {
        spinner.performClick();
        // Relies on the spinner showing its choices in an AlertDialog; the latest such dialog is
        // taken to be this spinner's.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static List<String> items(AlertDialog dialog) {
        List<String> items = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) {
            items.add(item.toString());
        }
        return items;
    }

    @Test
    public void listsTheUsersClassesAndEachClassesModules() throws Exception {
        WelcomeActivity activity = welcome("asha", "asha123");
        RecyclerView modules = activity.findViewById(R.id.rv_ottlist);
        waitForTexts(modules, R.id.tv_name, List.of("Algebra", "Numbers"));
        assertEquals("asha", ((TextView) activity.findViewById(R.id.tv_login_user)).getText().toString());
        assertEquals("Algebra Course", ((TextView) activity.findViewById(R.id.tv_subTitle)).getText().toString());
        // asha's records give no term books, so the book section stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sub_list_ll).getVisibility());

        AlertDialog classes = openSpinner(activity.findViewById(R.id.spinner_cl));
        assertEquals(List.of("Class-1", "Class-2"), items(classes));
        // Index 1 picks Class-2, which reloads the modules and stores the class name.
        shadowOf(classes).clickOnItem(1);
        waitForTexts(modules, R.id.tv_name, List.of("Fractions"));
        assertEquals("Class-2", SharePreferences.getInstance().getClassName());

        modules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommanPdfActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://soap-service.example/images/Fractions.png", next.getStringExtra("Image"));
        assertEquals("Fractions.png", next.getStringExtra("Title"));
    }

    @Test
    public void termBooksShowEachBooksModules() throws Exception {
        WelcomeActivity activity = welcome("ravi", "ravi123");
        RecyclerView books = activity.findViewById(R.id.rv_subject_list);
        RecyclerView modules = activity.findViewById(R.id.rv_ottlist);
        waitForTexts(books, R.id.className, List.of("Term Book-1", "Term Book-2"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sub_list_ll).getVisibility());
        waitForTexts(modules, R.id.tv_name, List.of("Motion"));

        // Counts the dialogs shown so far so that the check after the tap sees exactly one new
        // progress dialog, that is, one request per tap.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Row 1 is Term Book-2; tapping its row layout loads that book's modules in place of Term
        // Book-1's Motion.
        books.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.parent_sub_ll).performClick();
        waitForTexts(modules, R.id.tv_name, List.of("Light", "Sound"));
        assertEquals("one request a tap", dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void firstClassShownIsTheOneWhoseModulesAreListed() throws Exception {
        WelcomeActivity activity = welcome("meena", "meena123");
        // meena's spinner shows Class-2 first, and Class-2's module, Fractions, is what gets
        // listed.
        waitForTexts((RecyclerView) activity.findViewById(R.id.rv_ottlist), R.id.tv_name, List.of("Fractions"));
        assertEquals("Class-2", ((TextView) activity.findViewById(R.id.spinner_cl)).getText().toString());
    }
}
