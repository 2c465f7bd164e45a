/*
 * Opens the products of Earrings, as tapped in the side menu, and checks the product screen: gross
 * weight formatting, catalogue choices, the weight hint tooltip and the material sheet.
 */
package com.evravan.jewelflowpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductScreenTest {
    private ProductViewActivity activity;
    private SubProductFragment screen;

    @Before
    public void openProducts() {
        // Launching MainActivity first also loads app_data.json into SingletonClass, where
        // SubProductFragment finds its catalogue entries; the tap's intent carries the cat_name
        // that becomes the title.
        activity = Robolectric.buildActivity(ProductViewActivity.class,
                CategoryBrowsingTest.tap(CategoryBrowsingTest.launch(), CategoryBrowsingTest.SIDE, 3)).setup().get();
        screen = (SubProductFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void grossWeightIsFormattedToTheSetDecimals() {
        assertEquals("Earrings (ER)", activity.getTitle());
        TextView input = activity.findViewById(R.id.etGrossWt);
        input.setText("12.3456");
        // Rounded to three decimals: 12.3456 gives 12.346.
        assertEquals("12.346", screen.tvgrosswt_arihanth.getText().toString());
        assertEquals("12.346", screen.changedGross);
        input.setText(".");
        // A lone point is read as zero and shown as 0.000.
        assertEquals("0.000", screen.tvgrosswt_arihanth.getText().toString());
        assertEquals("0.000", screen.calculatedGrossWt);
    }

    @Test
    public void catalogueChoiceIsRecorded() {
        ViewGroup catalogue = activity.findViewById(R.id.llCustomCatalogue);
        ((ViewGroup) catalogue.getChildAt(1)).getChildAt(2).performClick();
        assertEquals("20", screen.customCatalogueList.get(0).selectedCustomCatalgueValue);
        // Child 3 is the second entry's group; its child 3 is the text field after three buttons.
        TextView typed = (TextView) ((ViewGroup) catalogue.getChildAt(3)).getChildAt(3);
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on an empty field records nothing, leaving the value null.
        assertNull(screen.customCatalogueList.get(1).selectedCustomCatalgueValue);
        typed.setText("20K");
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("20K", screen.customCatalogueList.get(1).selectedCustomCatalgueValue);
    }

    @Test
    public void weightHintShowsTooltip() {
        activity.findViewById(R.id.tvWeightHint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void materialInfoTapShowsOneSheet() {
        activity.findViewById(R.id.tvMaterialInfo).performClick();
        activity.findViewById(R.id.tvMaterialInfo).performClick();
        // Two taps leave one sheet: the holder has only its content and the sheet as children.
        assertEquals(screen.materialBottomSheetHolder, screen.bsMaterialInfo.getParent());
        assertEquals(2, screen.materialBottomSheetHolder.getChildCount());
    }
}
