/*
 * Keeps the owning fragment's gross-weight fields in step with an edited text field. Each change
 * formats the text to the configured decimal count and stores it in selectedGross, changedGross
 * and calculatedGrossWt, and copies it into the gross-weight label when one exists.
 */
package com.evravan.jewelflowpro.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;

class SubProductFragmentTextWatcher implements TextWatcher {
   final SubProductFragment owner;


    SubProductFragmentTextWatcher(final SubProductFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try {

            owner.selectedGross = NumberFormatter.decimalFormat(charSequence.toString(), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            owner.changedGross=owner.selectedGross;
            if (owner.tvgrosswt_arihanth != null) {
                owner.tvgrosswt_arihanth.setText(owner.selectedGross);
            }
        } catch (Exception e) {
            // Any exception leads to "0" formatted the same way, so the fields are reset instead
            // of keeping the previous value.
            e.printStackTrace();
            owner.selectedGross = NumberFormatter.decimalFormat("0", SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            owner.changedGross=owner.selectedGross;
            if (owner.tvgrosswt_arihanth != null) {
                owner.tvgrosswt_arihanth.setText(owner.selectedGross);
            }

        }
        owner.calculatedGrossWt=owner.selectedGross;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
