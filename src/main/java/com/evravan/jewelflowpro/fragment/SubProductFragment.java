/*
 * Builds the product screen from sub_product_frag, whose root is the BottomSheetLayout kept as the
 * sheet holder, and inflates the material info sheet ahead of time. It wires the gross weight
 * field, the weight hint and the material info label to helper listeners, each given this
 * fragment. It then lays out a label and a ToggleButtonGroup2 for every custom_catalogue entry of
 * the loaded app data, whose choices come back through OnCatalogueValueChange.
 */
package com.evravan.jewelflowpro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.CustomCatalogue;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.flipboard.bottomsheet.BottomSheetLayout;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The product screen: gross weight, custom catalogue choices, weight hint and material info sheet.
 */
public class SubProductFragment extends Fragment {
    /**
     * Package-visible; ProductScreenTest reads these fields directly.
     */
    String selectedGross;
    String changedGross;
    String calculatedGrossWt;
    TextView tvgrosswt_arihanth;
    ArrayList<CustomCatalogue> customCatalogueList;
    BottomSheetLayout materialBottomSheetHolder;
    View bsMaterialInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sub_product_frag, container, false);
        materialBottomSheetHolder = (BottomSheetLayout) view;
        // Inflated with the holder only for its layout params and left unattached, so it can be
        // shown as a sheet later.
        bsMaterialInfo = inflater.inflate(R.layout.bs_material_info, materialBottomSheetHolder, false);
        tvgrosswt_arihanth = view.findViewById(R.id.tvgrosswt_arihanth);
        ((TextView) view.findViewById(R.id.etGrossWt)).addTextChangedListener(new SubProductFragmentTextWatcher(this));
        view.findViewById(R.id.tvWeightHint).setOnClickListener(new SubProductFragmentTooltipListener(this));
        view.findViewById(R.id.tvMaterialInfo).setOnClickListener(new SubProductFragmentSheetListener(this));

        LinearLayout llCustomCatalogue = view.findViewById(R.id.llCustomCatalogue);
        // Rebuilt on each view creation; index i here matches the i given to that entry's toggle
        // listener.
        customCatalogueList = new ArrayList<>();
        JSONArray entries = SingletonClass.getinstance().appData.optJSONArray("custom_catalogue");
        for (int i = 0; i < entries.length(); i++) {
            CustomCatalogue entry = new CustomCatalogue(entries.optJSONObject(i));
            customCatalogueList.add(entry);
            TextView label = new TextView(getActivity());
            label.setText(entry.name);
            llCustomCatalogue.addView(label);
            // Label and group are added in turn, so entry i's group is child 2i+1, which
            // ProductScreenTest relies on.
            llCustomCatalogue.addView(new ToggleButtonGroup2(getActivity(), entry.catalgueList, new SubProductFragmentToggleListener(this, i)));
        }
        return view;
    }

    /** Records the value chosen for the entry at listIndex; the listener stores a typed one (index -1). */
    void OnCatalogueValueChange(String name, int index, int listIndex, ArrayList<String> values, View view) {
        // A negative index means typed text with no place in values, so nothing is stored here.
        if (index >= 0) {
            customCatalogueList.get(listIndex).selectedCustomCatalgueValue = values.get(index);
        }
    }
}
