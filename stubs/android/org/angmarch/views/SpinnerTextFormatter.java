/*
 * Stand-in for the spinner library's SpinnerTextFormatter (org.angmarch.views), which no package
 * registry serves. Only what this app calls; see README.
 */
package org.angmarch.views;

import android.text.Spannable;

public interface SpinnerTextFormatter<T> {

    Spannable format(T item);
}
