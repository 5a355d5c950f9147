package com.evdatix.yinjian.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom tab bar: one TabItemView per page. Tapping a tab switches the
 * ViewPager to its page, and a page change selects its tab.
 */
public class BottomTabView extends LinearLayout {
    private final List<TabItemView> tabItemViews = new ArrayList<>();
    private ViewPager viewPager;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItemViews(List<TabItemView> tabItemViews) {
        removeAllViews();
        this.tabItemViews.clear();
        this.tabItemViews.addAll(tabItemViews);
        for (int i = 0; i < tabItemViews.size(); i++) {
            final int position = i;
            TabItemView tab = tabItemViews.get(i);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setOnClickListener(v -> {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                select(position);
            });
        }
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    /**
     * One tab: its icon above its title, in the unselected or selected colour and icon.
     */
    public static class TabItemView extends LinearLayout {
        private final int colorUnselect;
        private final int colorSelect;
        private final int iconUnselect;
        private final int iconSelect;
        private final ImageView icon;
        private final TextView title;

        /**
         * @param colorUnselect colour resource of the title when not selected
         * @param colorSelect   colour resource of the title when selected
         * @param iconUnselect  drawable resource of the icon when not selected
         * @param iconSelect    drawable resource of the icon when selected
         */
        public TabItemView(Context context, String title, int colorUnselect, int colorSelect,
                           int iconUnselect, int iconSelect) {
            super(context);
            this.colorUnselect = colorUnselect;
            this.colorSelect = colorSelect;
            this.iconUnselect = iconUnselect;
            this.iconSelect = iconSelect;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            float density = context.getResources().getDisplayMetrics().density;
            int size = (int) (24 * density);
            icon = new ImageView(context);
            addView(icon, new LayoutParams(size, size));
            this.title = new TextView(context);
            this.title.setText(title);
            this.title.setTextSize(12);
            addView(this.title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setStatus(false);
        }

        public void setStatus(boolean selected) {
            setSelected(selected);
            icon.setImageResource(selected ? iconSelect : iconUnselect);
            title.setTextColor(ContextCompat.getColor(getContext(), selected ? colorSelect : colorUnselect));
        }
    }
}
