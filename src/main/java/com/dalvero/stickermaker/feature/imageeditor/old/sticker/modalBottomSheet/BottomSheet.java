/*
 * Builds the text-styling panel: a two-page ViewPager tied to a TabLayout, where page 0 is a grid
 * of color swatches and page 1 is a grid of font names. Both grids report picks through the one
 * text layer callback passed to initBottomSheetText. The two RecyclerViews are created once per
 * call and handed out by the pager adapter. The tab listener swaps the two custom tab icons so
 * that only the selected tab shows the green variant. initBottomSheetText must run before
 * getColorsAdapter returns anything but null, unless setColorsAdapter was called.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter.ColorsAdapter;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter.FontsAdapter;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util.FontProvider;

import java.util.List;

public class BottomSheet {
    /**
     * Set by initBottomSheetText and null until then, unless it is assigned through
     * setColorsAdapter.
     */
    ColorsAdapter colorsAdapter;
    Activity activity;


    /**
     * Hex color strings handed to ColorsAdapter in this order. The grid shows them in rows, and
     * the colors_row_max integer resource sets how many go in each row.
     */
    private final String[] colors = {"#ffffff", "#000000", "#009BF8", "#51C139", "#FFC942", "#FF8601", "#FF3251", "#E3006B", "#B300C0",
            "#FE0002", "#FE7E8D", "#FFD0D3", "#FFD9B0", "#FFBF78", "#DC8A34", "#A16131", "#482124", "#004B24", "#262626",
            "#373737", "#555555", "#737373", "#999999", "#B2B2B2", "#C7C7C7", "#DBDBDB", "#EFEFEF"};

    @SuppressLint("UseCompatLoadingForDrawables")
    public void initBottomSheetText(Activity context, TextEditorDialogFragment.OnTextLayerCallback textLayerCallback) {

        this.activity = context;

        // Both RecyclerViews are built with the VerticalRecyclerView style applied over the
        // activity theme, so they get that style's attributes without a layout file.
        Context recyclerViewContext = new ContextThemeWrapper(activity, R.style.VerticalRecyclerView);
        RecyclerView rcvPack1 = new RecyclerView(recyclerViewContext, null, 0);
        RecyclerView rcvPack2 = new RecyclerView(recyclerViewContext, null, 0);
        final ViewPager pager = context.findViewById(R.id.pager_emoji);

        TabLayout tabLayout = context.findViewById(R.id.tab_emoji);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // highlight the icon of the selected tab
                if (tabLayout.getTabAt(0) != null && tabLayout.getTabAt(0).getCustomView() != null) {
                    // Only tab 0's selection state is checked. With two tabs, "not tab 0" means
                    // tab 1, so each branch sets both icons: green paint with gray edit, or plain
                    // paint with green edit. The null check covers the time before the custom
                    // views are set further down.
                    if (tabLayout.getTabAt(0).isSelected()) {
                        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_paint_green);
                        tabLayout.getTabAt(1).getCustomView().findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_edit_text_gray);
                    } else {
                        tabLayout.getTabAt(0).getCustomView().findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_paint);
                        tabLayout.getTabAt(1).getCustomView().findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_edit_text_green);
                    }

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // get icon from tab
                if (tab.getIcon() != null) {
                    tab.getIcon().setTint(Color.GRAY);
                }


            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // setupWithViewPager listens for adapter changes, so setting the adapter next fills the
        // strip with one tab per page. The getTabAt(0) and getTabAt(1) calls below rely on that.
        tabLayout.setupWithViewPager(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at two pages, to match the two RecyclerViews and the two custom tabs.
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // instantiateItem returns the RecyclerView itself as the page key, so an identity
                // check is enough.
                return view == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page 0 is the colors grid (rcvPack2) and page 1 is the fonts grid (rcvPack1).
                // The first tab's paint icon matches page 0.
                if (position == 0) {
                    container.addView(rcvPack2, 0);
                    return rcvPack2;
                } else {
                    container.addView(rcvPack1, 0);
                    return rcvPack1;
                }
            }

            @Override
            public void destroyItem(ViewGroup container, int position, @NonNull Object view) {
                // The key is the view added in instantiateItem, so the cast holds.
                container.removeView((View) view);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are empty; the tabs show only the custom icon views set below.
                return "";
            }
        });

        View t1 = context.getLayoutInflater().inflate(R.layout.customtab, null);
        // The pager starts on page 0, so tab 0 starts with the green paint icon and tab 1 with the
        // gray edit icon. This is the same state onTabSelected produces when tab 0 is selected.
        t1.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_paint_green);
        ((ImageView) t1.findViewById(R.id.icon)).setColorFilter(Color.RED);
        tabLayout.getTabAt(0).setCustomView(t1);
        View t2 = context.getLayoutInflater().inflate(R.layout.customtab, null);
        t2.findViewById(R.id.icon).setBackgroundResource(R.drawable.ic_edit_text_gray);
        tabLayout.getTabAt(1).setCustomView(t2);

        //Font pack
        rcvPack1.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.fonts_row_max)));
        // One FontProvider supplies the name list and is also handed to the adapter itself.
        FontProvider fontProvider = new FontProvider(context.getResources());
        List<String> fonts = fontProvider.getFontNames();
        rcvPack1.setAdapter(new FontsAdapter(context, fonts, fontProvider, textLayerCallback));

        //Colors pack
        rcvPack2.setLayoutManager(new GridLayoutManager(context, context.getResources().getInteger(R.integer.colors_row_max)));
        // Kept in the field so callers can reach it through getColorsAdapter.
        colorsAdapter = new ColorsAdapter(colors, context, textLayerCallback);
        rcvPack2.setAdapter(colorsAdapter);
    }

    public ColorsAdapter getColorsAdapter() {
        return colorsAdapter;
    }

    public void setColorsAdapter(ColorsAdapter colorsAdapter) {
        this.colorsAdapter = colorsAdapter;
    }
}
