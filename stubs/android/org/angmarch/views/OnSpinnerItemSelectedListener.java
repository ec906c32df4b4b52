/*
 * Stand-in for the spinner library's OnSpinnerItemSelectedListener (org.angmarch.views), which no
 * package registry serves. Only what this app calls; see README.
 */
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {

    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
