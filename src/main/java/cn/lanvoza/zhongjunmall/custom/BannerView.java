/*
 * Shows a looping, auto-advancing strip of images with optional titles and a row of indicator
 * dots, built from a ViewPager and a LinearLayout added by the constructors. setData stores the
 * items in mData and, when there are two or more, wraps them with a copy of the last item in front
 * and a copy of the first at the end. This lets the pager scroll past either edge; once scrolling
 * stops, the page listener jumps from a copy to its real page without animation. Auto-play is a
 * delayed handler message that moves one page forward; beginPlay posts it and every page selection
 * posts it again. Item views are built lazily per page and cached in mShowViews.
 */
package cn.lanvoza.zhongjunmall.custom;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BannerView
 */
public class BannerView extends RelativeLayout {

    /**
     * -1 means no placeholder. instantiateItem applies default_img as placeholder, error and
     * fallback image only when it differs from -1.
     */
    private int default_img = -1;
    private boolean mIsShowTitle = true;
    /**
     * Delay in milliseconds between automatic page moves, passed straight to
     * sendEmptyMessageDelayed.
     */
    private long mIntervalTime = 3000;

    private Context mContext;

    private ViewPager mViewPager;
    private LinearLayout mLayoutDots;
    /**
     * Each item is a map with the keys "title" and "img". After setData with n ≥ 2 items, this
     * list holds n + 2 entries, with the real items between the two copies.
     */
    private List<Map<String, String>> mData = new ArrayList<>();
    /**
     * Holds one slot per entry of mData, null until instantiateItem builds that page's view. A
     * slot is kept after destroyItem so the view can be reused.
     */
    private List<View> mShowViews = new ArrayList<>();
    private BannerPageChangeListener mBannerPageChangeListener;
    private AdapterView.OnItemClickListener mItemClickListener;
    private BannerAdapter mAdapter;

    /**
     * Handles message 1 from beginPlay by moving one page forward with animation; the modulo wraps
     * past the end, so count 5 with current page 4 gives 0. It does not repost itself: the next
     * message comes from onPageSelected calling beginPlay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCanOpenBanner() && mShowViews.size() > 0 && mAdapter != null) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount(), true);
            }
        }
    };

    public void setDefaultImg(@DrawableRes int defaultImg) {
        default_img = defaultImg;
    }

    class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }

    public BannerView(Context context) {
        super(context);
        this.mContext = context;
        addBannerStyleView();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        addBannerStyleView();
    }

    /**
     * The null check means repeated calls add the pager and dot row only once. The pager is added
     * first, so the dot row, aligned to the bottom with a 20 px margin, draws on top of it.
     */
    public void addBannerStyleView() {
        if (mViewPager == null || mLayoutDots == null) {
            mViewPager = new ViewPager(getContext());
            this.addView(mViewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mLayoutDots = new LinearLayout(getContext());
            mLayoutDots.setOrientation(LinearLayout.HORIZONTAL);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = 20;
            this.addView(mLayoutDots, layoutParams);
            mLayoutDots.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    private void initDots() {
        if (mLayoutDots == null || mData == null) {
            return;
        }

        // The target is one dot per real item, which is mData.size() - 2 after padding. For
        // example, 3 images give mData size 5 and a target of 3; with 2 dots already present, one
        // more is added. With 0 or 1 items the target is negative, so every dot is removed.
        int compareNum = mData.size() - 2 - mLayoutDots.getChildCount();
        if (compareNum > 0) {
            // Each dot is 10 by 10 px with a 10 px gap to its right. The selector drawable
            // switches look through setSelected in updateSelectShow.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.setMargins(0, 0, 10, 0);
            for (int i = 0; i < compareNum; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setBackgroundResource(R.drawable.selector_ic_dot);
                mLayoutDots.addView(imageView, layoutParams);
            }
        } else if (compareNum < 0) {
            while (compareNum != 0) {
                try {
                    mLayoutDots.removeViewAt(0);
                    compareNum++;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Because beginPlay clears any pending message, the new interval takes effect from this call,
     * and calling this also starts playback.
     */
    public void setIntervalTime(long intervalTime) {
        this.mIntervalTime = intervalTime;
        beginPlay();
    }

    /**
     * Builds image-only entries with empty titles and turns titles off, keeping the current
     * interval.
     */
    public void setData(String[] imgs) {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("title", "");
            item.put("img", imgs[i]);
            data.add(item);
        }
        setData(data, false, mIntervalTime);
    }

    /**
     * Same as the array form above, but this one also sets the interval.
     */
    public void setData(String[] imgs, long intervalTime) {
        List<Map<String, String>> data = new ArrayList<>();
        for (int i = 0; i < imgs.length; i++) {
            Map<String, String> item = new HashMap<>();
            item.put("title", "");
            item.put("img", imgs[i]);
            data.add(item);
        }
        setData(data, false, intervalTime);
    }

    public void setData(List<String> title, List<String> imgs) {
        List<Map<String, String>> list = new ArrayList<>();
        if (title != null || imgs != null) {
            // The count comes from title when it is given, else from imgs, else 0. When both lists
            // are given, imgs needs at least title.size() entries, and any extra images are
            // dropped; null entries simply leave that key out of the map.
            int i = title != null ? title.size() : imgs != null ? imgs.size() : 0;
            for (int j = 0; j < i; j++) {
                Map<String, String> map = new HashMap<>();
                if (title != null && title.get(j) != null) {
                    map.put("title", title.get(j));
                }
                if (imgs != null && imgs.get(j) != null) {
                    map.put("img", imgs.get(j));
                }
                list.add(map);
            }
        }
        setData(list);
    }

    /**
     * @param data 数据
     */
    public void setData(List<Map<String, String>> data) {
        // Keeps the current title setting and interval.
        setData(data, mIsShowTitle, mIntervalTime);
    }

    /**
     * @param title        标题
     * @param imgs         图片集
     * @param isShowTitle  是否展示标题
     * @param intervalTime 更换时间
     */
    public void setData(List<String> title, List<String> imgs, boolean isShowTitle, long intervalTime) {
        List<Map<String, String>> list = new ArrayList<>();
        // title.size() is read before any null check, so title must not be null here, and imgs
        // needs at least as many entries as title.
        for (int i = 0; i < title.size(); i++) {
            Map<String, String> map = new HashMap<>();
            if (title != null && title.get(i) != null) {
                map.put("title", title.get(i));
            }
            if (imgs != null && imgs.get(i) != null) {
                map.put("img", imgs.get(i));
            }
            list.add(map);
        }
        setData(list, isShowTitle, intervalTime);
    }

    /**
     * @param data         数据
     * @param isShowTitle  是否展示标题
     * @param intervalTime 更换时间
     */
    public void setData(List<Map<String, String>> data, boolean isShowTitle, long intervalTime) {
        mIntervalTime = intervalTime;
        mIsShowTitle = isShowTitle;
        // Entries are copied into mData, so the padding below changes only mData and not the
        // caller's list.
        mData.clear();
        mData.addAll(data);
        // With two or more items, the last one is copied to the front and the first to the end:
        // [A, B, C] becomes [C, A, B, C, A], so the pager count is 5 for 3 images.
        if (isCanOpenBanner()) {
            mData.add(0, data.get(data.size() - 1));
            mData.add(data.get(0));
        }
        // One null slot per page. Views cached for the old data are dropped, so instantiateItem
        // builds fresh ones for the new items.
        mShowViews.clear();
        for (int i = 0; i < mData.size(); i++) {
            mShowViews.add(null);
        }

        mAdapter = new BannerAdapter();
        mViewPager.setAdapter(mAdapter);
        // The listener is removed before it is added again, so repeated setData calls do not
        // register it twice.
        if (mBannerPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mBannerPageChangeListener);
        }
        initDots();
        if (mBannerPageChangeListener == null) {
            mBannerPageChangeListener = new BannerPageChangeListener();
        }
        mViewPager.addOnPageChangeListener(mBannerPageChangeListener);

        // Starts on page 1, the first real item, instead of the leading copy.
        if (isCanOpenBanner()) {
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Removing any pending message first keeps at most one timer queued. Repeated calls therefore
     * restart the countdown instead of speeding up playback.
     */
    public void beginPlay() {
        mHandler.removeMessages(1);
        mHandler.sendEmptyMessageDelayed(1, mIntervalTime);
    }

    public void stop() {
        mHandler.removeMessages(1);
    }

    /**
     * mAdapter is assigned only in setData, so setData must have run before this call.
     */
    public void setShowTitle(boolean showTitle) {
        this.mIsShowTitle = showTitle;
        for (int i = 0; i < mShowViews.size(); i++) {
            View view = mShowViews.get(i);
            if (view != null) {
                String title = mData.get(i).get("title");
                ((ViewHolder) view.getTag()).titleView.setText(mIsShowTitle && title != null ? title : "");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private boolean isCanOpenBanner() {
        // True only when mData has two or more entries. With a single item there is no padding,
        // the handler does not advance, and no edge jump happens.
        return !(mData == null || mData.size() <= 1);
    }

    private void updateSelectShow(int position) {
        // Maps a copy page to its real page and then selects dot position - 1. With mData size 5,
        // page 0 maps to 3 and lights dot 2, page 4 maps to 1 and lights dot 0, and page 2 lights
        // dot 1.
        if (position == 0) {
            position = mData.size() - 2;
        } else if (position == mData.size() - 1) {
            position = 1;
        }
        for (int i = 0; i < mLayoutDots.getChildCount(); i++) {
            ImageView imageView = (ImageView) mLayoutDots.getChildAt(i);
            if (i == position - 1) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }

    class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count includes the two copy pages, so it equals the number of pages the pager
            // can scroll through.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mData.get(position).get("title");
        }

        /**
         * Builds a full-size image with a black title pinned to the bottom left. The ViewHolder is
         * stored as the view's tag so instantiateItem and setShowTitle can reach both children.
         */
        private View getItemView() {
            RelativeLayout layout = new RelativeLayout(getContext());
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imageView = new ImageView(getContext());
            viewHolder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            layout.addView(viewHolder.imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            viewHolder.titleView = new TextView(getContext());
            viewHolder.titleView.setTextColor(Color.BLACK);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(ALIGN_PARENT_LEFT);
            params.bottomMargin = 20;
            params.leftMargin = 50;
            layout.addView(viewHolder.titleView, params);
            layout.setTag(viewHolder);
            return layout;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pos) {
            View itemView = null;
            // The size check guards the lookup; a cached view is reused, and only a missing one is
            // built and stored in its slot.
            if (mShowViews != null && mShowViews.size() > pos) {
                itemView = mShowViews.get(pos);
            }
            if (itemView == null) {
                itemView = getItemView();
                mShowViews.set(pos, itemView);
            } else {
                // A reused view may still belong to the pager, and a view cannot be added to a
                // second parent, so it is detached before container.addView below.
                if (itemView.getParent() != null) {
                    ((ViewPager) itemView.getParent()).removeView(itemView);
                }
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (mItemClickListener != null) {
                            // Reports the real item index as position and the raw page as id. When
                            // padded, page 1 reports position 0; without padding both values are
                            // the same.
                            int position = isCanOpenBanner() ? pos - 1 : pos;
                            mItemClickListener.onItemClick(null, v, position, pos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            String img = mData.get(pos).get("img");
            // Only strings containing "http" are loaded from the network. Any other value shows
            // the default image when one is set.
            if (!TextUtils.isEmpty(img) && img.contains("http")) {
                RequestCreator creator = Picasso.get().load(img);
                if (default_img != -1) {
                    creator.placeholder(default_img)
                            .error(default_img);
                }
                creator.into(viewHolder.imageView);
            } else {
                if (default_img != -1) {
                    Picasso.get().load(default_img)
                            .into(viewHolder.imageView);
                }
            }
            String title = mData.get(pos).get("title");
            // The title is shown only when titles are on and this item has one; otherwise the text
            // is cleared, because the view may be reused.
            viewHolder.titleView.setText(mIsShowTitle && title != null ? title : "");
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int pos, Object object) {
            try {
                if (mShowViews.get(pos) != null) {
                    container.removeView(mShowViews.get(pos));
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 监听事件
     */
    class BannerPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Every page change, automatic or by swipe, restarts the timer, so a manual swipe
            // delays the next automatic move by a full interval.
            if (isCanOpenBanner()) {
                beginPlay();
                updateSelectShow(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Once scrolling settles on a copy page, the pager jumps without animation to the real
            // page with the same content. With mData size 5, page 0 goes to 3 and page 4 goes to
            // 1.
            if (isCanOpenBanner() && state == ViewPager.SCROLL_STATE_IDLE) {
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem == 0) {
                    mViewPager.setCurrentItem(mData.size() - 2, false);
                } else if (currentItem == mData.size() - 1) {
                    mViewPager.setCurrentItem(1, false);
                }
            }
        }
    }
}
