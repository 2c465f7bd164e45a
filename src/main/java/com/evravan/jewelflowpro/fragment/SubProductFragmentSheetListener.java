/*
 * On click, closes the owning fragment's current bottom sheet and reopens the holder with the
 * material-info view; nothing happens while the holder is null.
 */
package com.evravan.jewelflowpro.fragment;

import android.view.View;

class SubProductFragmentSheetListener implements View.OnClickListener {
    final SubProductFragment owner;

    SubProductFragmentSheetListener(final SubProductFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.materialBottomSheetHolder != null) {
            this.owner.materialBottomSheetHolder.dismissSheet();
            this.owner.materialBottomSheetHolder.showWithSheetView(this.owner.bsMaterialInfo);
        }
    }
}
