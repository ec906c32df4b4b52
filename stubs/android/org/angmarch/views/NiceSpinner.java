/*
 * Stand-in for the spinner library's NiceSpinner (org.angmarch.views), which no package registry
 * serves. Only what this app calls; see README. A text view that shows its selected item (the
 * first once attachDataSource fills it) through the selected-text formatter; a tap lists the items
 * through the spinner formatter, and picking one selects it and tells the listener its position.
 */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {

    private static final SpinnerTextFormatter<Object> PLAIN = new SpinnerTextFormatter<Object>() {
        @Override
        public Spannable format(Object item) {
            return new SpannableString(String.valueOf(item));
        }
    };

    private List<?> items = new ArrayList<>();
    private int selectedIndex;
    private SpinnerTextFormatter spinnerTextFormatter = PLAIN;
    private SpinnerTextFormatter selectedTextFormatter = PLAIN;
    private OnSpinnerItemSelectedListener onSpinnerItemSelectedListener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItems();
            }
        });
    }

    public void attachDataSource(List<?> list) {
        items = list;
        selectedIndex = 0;
        showSelectedItem();
    }

    public Object getSelectedItem() {
        return items.get(selectedIndex);
    }

    public void setSpinnerTextFormatter(SpinnerTextFormatter textFormatter) {
        spinnerTextFormatter = textFormatter;
    }

    public void setSelectedTextFormatter(SpinnerTextFormatter textFormatter) {
        selectedTextFormatter = textFormatter;
        showSelectedItem();
    }

    public void setOnSpinnerItemSelectedListener(OnSpinnerItemSelectedListener listener) {
        onSpinnerItemSelectedListener = listener;
    }

    private void showSelectedItem() {
        setText(items.isEmpty() ? "" : selectedTextFormatter.format(items.get(selectedIndex)));
    }

    @SuppressWarnings("unchecked")
    private void showItems() {
        CharSequence[] texts = new CharSequence[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = spinnerTextFormatter.format(items.get(i));
        }
        // This stub lists every item in an AlertDialog, which the tests read back as the spinner's
        // choices; the library's NiceSpinner opens a dropdown popup under the view instead.
        new AlertDialog.Builder(getContext()).setItems(texts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int position) {
                selectedIndex = position;
                showSelectedItem();
                if (onSpinnerItemSelectedListener != null) {
                    onSpinnerItemSelectedListener.onItemSelected(NiceSpinner.this, NiceSpinner.this, position, position);
                }
            }
        }).show();
    }
}
