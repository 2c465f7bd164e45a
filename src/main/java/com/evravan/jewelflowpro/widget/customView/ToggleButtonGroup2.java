/*
 * A horizontal row, LinearLayout's default orientation, with a button for each value followed by a
 * free-text field. All of them share the width equally through zero width and weight 1. A button
 * tap reports its text and its index in values. The field's editor action reports the typed text
 * with index -1.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A button per value, reporting the value and its index on a tap, and a field whose typed value is
 * reported with index -1.
 */
public class ToggleButtonGroup2 extends LinearLayout {

    public interface ItemListener {
        void onItemClick(String text, int index);
    }

    public ToggleButtonGroup2(Context context, ArrayList<String> values, final ItemListener listener) {
        super(context);
        for (int i = 0; i < values.size(); i++) {
            // Copied into a final local so each click handler keeps its own index, not the loop
            // variable.
            final int index = i;
            final Button button = new Button(context);
            button.setText(values.get(i));
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(button.getText().toString(), index);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        final EditText typed = new EditText(context);
        typed.setHint("Other");
        typed.setSingleLine();
        typed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                listener.onItemClick(typed.getText().toString(), -1);
                // Returning false leaves the action unconsumed, so the platform's default
                // handling, such as closing the keyboard, still runs.
                return false;
            }
        });
        addView(typed, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
