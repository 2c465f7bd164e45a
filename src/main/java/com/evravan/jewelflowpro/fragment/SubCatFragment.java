/*
 * Shows one level of a category tree as a list or grid and, on tap, either pushes another instance
 * of itself for the next level or opens the product screen for the chosen category. onCreateView
 * reads the "mode", "catMode", "subcat" and "selectedCatName" arguments. It picks layout, colours
 * and span count from the shared settings, then builds drawerList as display labels parallel to
 * catsubCat. openNext depends on that pairing: one position indexes both lists, so drawerList is
 * filled only after any leading "All" entry has been dropped from catsubCat. Deeper levels go on
 * the fragment back stack, in a container chosen by mode.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.DrawerCategoryAdapter;
import com.evravan.jewelflowpro.adapter.HomeScreenCategoryTabAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCategoryClickListener;
import com.evravan.jewelflowpro.interfaces.OnDrawerCategoryItemClickListener;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;

import java.util.ArrayList;

public class SubCatFragment extends Fragment {
    View view;
    FragmentTransaction frgTransaction;
    FragmentManager frgManager;

    Fragment fragment;

    /**
     * Display labels, one per catsubCat entry and in the same order, so a clicked position maps
     * straight back to its Category.
     */
    private ArrayList<DrawerItem> drawerList;

    public DrawerCategoryAdapter adapter;
    private Toolbar toolbar;

    private LinearLayout subCatMain;
    private RecyclerView rv_cat_list;
    private int navigationBg;
    private int menuBg;
    private int navigationFg;
    protected TextView text;

    private SubCatFragment childFragment;
    /**
     * catsubCat is the current level's categories from the "subcat" argument, minus a leading
     * "All" when settings hide it; subCat holds the children of the category last opened.
     */
    private ArrayList<Category> catsubCat,subCat;
    public Intent intent;
    /**
     * Defaults to "sideBar"; only "home_screen" switches layout, container and styling, and every
     * comparison ignores case, so openNext's "sidebar" test matches this default.
     */
    String mode = "sideBar";
    /**
     * Only passed on to child fragments' arguments; nothing else in this class reads it.
     */
    private String catMode = "category";

    public SubCatFragment() {
        drawerList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each argument overrides its default only when its key is present, so a bundle without
        // "mode" keeps the sidebar behaviour.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("mode")) {
                mode = args.getString("mode");
            }
            if (args.containsKey("catMode")) {
                catMode = args.getString("catMode");
            }
        }

        if(mode.equalsIgnoreCase("home_screen")){
            view = inflater.inflate(R.layout.subcat_frag_home, container, false);
        }else {
            view = inflater.inflate(R.layout.subcat_frag, container, false);
        }

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView tv =  toolbar.findViewById(R.id.toolbar_title);
        tv.setTextColor(JfColors.get("nav_bar_foreground_color"));

        ImageView ivLeftBack =  toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.ic_back);
        // SRC_ATOP keeps the back icon's shape but paints it in the nav-bar foreground colour.
        drawable.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        ivLeftBack.setImageDrawable(drawable);
        ivLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        subCatMain=view.findViewById(R.id.subCatMain);

        // The body background is used only for home-screen image buttons; every other combination
        // gets the menu background.
        if(SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            subCatMain.setBackgroundColor(JfColors.get("body_background"));
        }else {
            subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));
        }

        rv_cat_list = view.findViewById(R.id.rv_cat_list);
        rv_cat_list.setHasFixedSize(true);

        // Starts at 1. Home-screen image buttons start at 2 and drop back to 1 unless one of the
        // two style settings is a "minibgimg" style. Large and xlarge screens then override this
        // with 3 in landscape or 2 in portrait. Example: a large tablet in portrait with non-mini
        // styles goes 2, then 1, then 2.
        int spanCount=1;
        if(SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")){
            spanCount=2;
            if(!SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") && !SingletonClass.getinstance().settings.get("homescreen_category_display_style").equalsIgnoreCase("minibgimg_centertitle_centercount") && !SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_nllefttitle_nlleftcount") && !SingletonClass.getinstance().settings.get("homescreen_subcategory_display_style_for_imagebutton").equalsIgnoreCase("minibgimg_centertitle_centercount")){
                spanCount=1;
            }
            if(((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) || ((getActivity().getResources().getConfiguration().screenLayout &   Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)){
                if(Common.init().isLandScapeMode(getActivity())){
                    spanCount=3;
                }else{
                    spanCount=2;
                }
            }
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        rv_cat_list.setLayoutManager(gridLayoutManager);
        // Resets the shared back-stack counter to 1 every time a level's view is built here, at
        // any depth.
        SingletonClass.getinstance().backStackCount=1;

        if (args != null) {
            // Without arguments catsubCat stays null, so drawerList below stays empty.
            catsubCat = args.getParcelableArrayList("subcat");
            // When short codes are hidden, the title is cut at '(' and trimmed: "Rings (RG)" becomes
            // "Rings".
            tv.setText((SingletonClass.getinstance() != null ?
                    (SingletonClass.getinstance().settings != null &&
                            SingletonClass.getinstance().settings.get("show_short_code_in_category") != null &&
                            SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") ?
                            ((getArguments().getString("selectedCatName").contains("(")) ? getArguments().getString("selectedCatName").substring(0, getArguments().getString("selectedCatName").indexOf('(')).trim() : getArguments().getString("selectedCatName"))
                            : getArguments().getString("selectedCatName")) : "")
                    .toUpperCase());
        }

        // Rebuilt on each view creation so a recreated view does not append labels to the earlier
        // ones.
        drawerList = new ArrayList<>();

        // Only index 0 is checked for "All". The home-screen image-button setting decides its
        // removal there, and the general all-category setting decides it elsewhere.
        if (catsubCat != null && catsubCat.size() > 0) {
            if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
                if (SingletonClass.getinstance().settings.get("show_all_on_subcategory_imagebutton").equalsIgnoreCase("No") && catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all")){
                    catsubCat.remove(0);
                }
            } else {
                if (SingletonClass.getinstance().settings.get("all_category_button").equalsIgnoreCase("No") && catsubCat.get(0).cat_name.toLowerCase().equalsIgnoreCase("all")) {
                    catsubCat.remove(0);
                }
            }
            // A code is appended in upper case only when it is non-empty and not "ALL" and short
            // codes are shown: name "Rings" with code "rg" becomes "Rings (RG)".
            for (int i = 0; i < catsubCat.size(); i++) {
                if (!catsubCat.get(i).short_code.equals("") && !catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {
                    if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name,
                                catsubCat.get(i).count));
                    } else {
                        drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")",
                                catsubCat.get(i).count));
                    }
                } else {
                    drawerList.add(new DrawerItem(catsubCat.get(i).cat_name,
                            catsubCat.get(i).count));
                }
            }
        }
        if (SingletonClass.getinstance().settings.get("subcategory_view_style").equalsIgnoreCase("imagebuttons") && mode.equalsIgnoreCase("home_screen")) {
            // This adapter receives catsubCat itself; a click maps the Category back by indexOf,
            // and the clamp turns a not-found -1 into 0, the first entry.
            HomeScreenCategoryTabAdapter categoryAdpater = new HomeScreenCategoryTabAdapter(getActivity(), spanCount, catsubCat, "Home_screen_subcat", new OnCategoryClickListener() {
                @Override
                public void OnCategoryClick(Category category, ArrayList<Category> mydata, String catName) {
                    openNext(Math.max(catsubCat.indexOf(category),0));
                }
            });
            // Padding of 4/8/4/16 dp with clipToPadding off lets items scroll through the padding
            // instead of being cut at its edge.
            rv_cat_list.setPadding(Common.init().getPixelsInDP(getContext(),4), Common.init().getPixelsInDP(getContext(),8), Common.init().getPixelsInDP(getContext(),4), Common.init().getPixelsInDP(getContext(),16));
            rv_cat_list.setClipToPadding(false);
            rv_cat_list.setAdapter(categoryAdpater);

        } else {
            // Clicks report the row position, which is the same index in catsubCat because both
            // lists were built in one pass.
            adapter =
                    new DrawerCategoryAdapter(R.layout.custom_main_drawer_item,
                            drawerList, mode,false,new OnDrawerCategoryItemClickListener() {
                        @Override
                        public void onDrawerCategoryItemClicked(int position) {
                            openNext(position);
                        }
                    });
            rv_cat_list.setAdapter(adapter);
        }
        return view;

    }

    /**
     * Pushes a new SubCatFragment for the given children, carrying catMode and, only on the home
     * screen, mode; sidebar children fall back to the default mode.
     */
    private void addFragWithArray(ArrayList<Category> arrayList, String catName) {
        frgManager = getFragmentManager();
        childFragment = new SubCatFragment();
        frgTransaction = frgManager.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("subcat", arrayList);
        bundle.putString("selectedCatName", catName);
        bundle.putString("catMode", catMode);
        if (mode.equalsIgnoreCase("home_screen")) {
            bundle.putString("mode", "home_screen");
        }
        childFragment.setArguments(bundle);

        // Enter and exit animations for the push, then the reverse pair used when back pops this
        // level.
        frgTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        // The container must match the mode: home-screen levels replace subcatFragmentContiner,
        // sidebar levels replace mainListFrame.
        if (mode.equalsIgnoreCase("home_screen")) {
            frgTransaction.replace(R.id.subcatFragmentContiner, childFragment);
        } else {
            frgTransaction.replace(R.id.mainListFrame, childFragment);
        }
        // Recorded under "subcat1" so back returns to the level that made this push.
        frgTransaction.addToBackStack("subcat1");
        frgTransaction.commit();
        // Runs the replace at once instead of on a later pass of the main loop.
        getFragmentManager().executePendingTransactions();
    }

    /**
     * Goes one level deeper when the category has children and may show them; otherwise it opens
     * ProductViewActivity. cat_name comes from drawerList, so it may carry a " (CODE)" suffix.
     */
    private void openNext(int position) {
        fragment = null;

       String cat_name = drawerList.get(position).getItemName();
        subCat = catsubCat.get(position).subcategories;

       String cat_id = catsubCat.get(position).id;
       String count = catsubCat.get(position).count + "";
       String cat_stories_image_type = catsubCat.get(position).image_type + "";
       String sort = catsubCat.get(position).default_sort + "";
        // A show_subcat of "YES" allows descent. In sidebar mode with use_show_subCat_in_menu set
        // to "No", the per-category flag is ignored and descent depends only on having children.
        boolean showSubCat = catsubCat.get(position).show_subcat.equalsIgnoreCase("YES");
        if (mode.equalsIgnoreCase("sidebar") && SingletonClass.getinstance().settings.get("use_show_subCat_in_menu").equalsIgnoreCase("No")) {
            showSubCat = true;
        }
        if (subCat != null && !subCat.isEmpty() && showSubCat) {
            addFragWithArray(subCat, cat_name);
        } else {
            Intent intent = new Intent(getActivity(), ProductViewActivity.class);
            intent.putExtra("cat_id", cat_id);
            // Only an entry named "all" at position 0 opens with "all_filter"; every other entry
            // uses "filter".
            if (position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all")) {
                intent.putExtra("mode", "all_filter");
            } else {
                intent.putExtra("mode", "filter");
            }
            // With short codes hidden, the name is cut at its first '(' and trimmed, just as the
            // toolbar title is.
            intent.putExtra("cat_name", SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no") ?
                    (cat_name.contains("(") ? (cat_name.substring(0, cat_name.indexOf('(')).trim()) : cat_name)
                    : cat_name);
            intent.putExtra("matrix_count", count);
            intent.putExtra("cat_branding_image", catsubCat.get(position).cat_story_img);
            intent.putExtra("image_type", cat_stories_image_type);
            intent.putExtra("sort", sort);
            intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
            startActivity(intent);
            // About 500 ms after the product screen starts, the activity's top back-stack entry is
            // popped. Any exception, such as getActivity() returning null once detached, is caught
            // and printed.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        getActivity().getSupportFragmentManager().popBackStack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },500);
        }
    }
}
