/*
 * Passes a toggle-group selection for one custom-catalogue entry, fixed by listIndex, on to the
 * owning fragment's OnCatalogueValueChange.
 */
package com.evravan.jewelflowpro.fragment;

import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

class SubProductFragmentToggleListener implements ToggleButtonGroup2.ItemListener {
    final SubProductFragment owner;

    final int listIndex;

    SubProductFragmentToggleListener(final SubProductFragment owner, final int listIndex) {
        this.owner = owner;
        this.listIndex = listIndex;
    }

    @Override
    public void onItemClick(String text, int index) {

        // A negative index with non-empty text stores that text as the entry's selected value; the
        // index itself is passed on unchanged either way.
        if (index < 0 && !text.isEmpty()) {
            owner.customCatalogueList.get(this.listIndex).selectedCustomCatalgueValue = text;
        }

        owner.OnCatalogueValueChange(owner.customCatalogueList.get(this.listIndex).name, index, this.listIndex, owner.customCatalogueList.get(this.listIndex).catalgueList, null);
    }
}
