/*
 * Shows a yes/no dialog before sign-out. Only the positive button has a listener; the negative
 * button just closes the dialog.
 */
package com.calvonix.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.calvonix.R;
import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.SignInActivity;

public class DialogUtils {

    // Asks before signing out; yes forgets the signed-in user and goes back to sign-in.
    public static void logout(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.logout_confirm)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs before the new screen starts, so the sign-in screen is launched
                        // only after the stored preferences are cleared.
                        SharePreferences.clearSharePreference();
                        Intent intent = new Intent(activity, SignInActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity of the current task, so
                        // Back from sign-in cannot return to a screen opened while signed in.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }
}
