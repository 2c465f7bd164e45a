package com.evravan.jewelflowpro.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import com.tooltip.Tooltip;

/**
 * Shows a fixed weight hint under the tapped view; it closes on touch or on a click.
 */
class SubProductFragmentTooltipListener implements View.OnClickListener {
    final SubProductFragment owner;


    SubProductFragmentTooltipListener(final SubProductFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        new Tooltip.Builder(v)
                .setText("  Weight mentioned is of 20inches length in gms (approx weight) ")
                .setBackgroundColor(Color.parseColor("#CC020202"))       // Color of the tooltip.
                .setTextColor(Color.WHITE)                // Color of the text inside the tooltip.
                .setPadding(10f)                          // Padding inside the text from box edges.
                .setCancelable(true)                      // Whether or not the tooltip is dismissable upon touch.
                .setDismissOnClick(true)                  // Dismiss the tooltip when it is clicked.
                .setCornerRadius(12f)                     // The radius of the tooltip's corners.
                .setGravity(Gravity.BOTTOM)               // Where the tooltip sits on the anchor view.
                .show();
    }
}
