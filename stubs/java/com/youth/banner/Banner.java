// Replaces com.youth.banner.Banner (youth banner library): own code, the members the app calls.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping image pager: one ImageView per item, filled by the ImageLoader. With more than one item the pager holds
 * a copy of the last item before the first and of the first after the last, so item i sits at pager position i + 1;
 * the page change listener receives these pager positions, the click listener the item index.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // The next item shows at once: a sliding change only ends where frames are drawn, and the
            // host draws none. After the last item comes the first.
            if (images.size() > 1) {
                viewPager.setCurrentItem(settle(viewPager.getCurrentItem() + 1), false);
            }
            handler.postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Coming to rest on a copy jumps to the item it copies, so the loop goes on.
                int item = viewPager.getCurrentItem();
                if (state == ViewPager.SCROLL_STATE_IDLE && settle(item) != item) {
                    viewPager.setCurrentItem(settle(item), false);
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** The pager position showing the same item as {@code item} that is not a copy. */
    private int settle(int item) {
        int count = images.size();
        if (count <= 1) {
            return item;
        }
        return item == 0 ? count : item == count + 1 ? 1 : item;
    }

    public void setImages(List<?> imageList) {
        images.clear();
        if (imageList != null) {
            images.addAll(imageList);
        }
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
    }

    public void setBannerStyle(int bannerStyle) {
        // No indicator is drawn over the pages, so there is no style to apply.
    }

    /** Builds the pages from the current images, shows the first one and starts the autoplay. */
    public void start() {
        final int count = images.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count > 1 ? count + 2 : count;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final int index = count > 1 ? (position - 1 + count) % count : position;
                ImageView imageView = new ImageView(getContext());
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(index), imageView);
                }
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.OnBannerClick(index);
                        }
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(count > 1 ? 1 : 0, false);
        startAutoPlay();
    }

    public void startAutoPlay() {
        autoPlay = true;
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(autoPlayTask);
    }

    /** The autoplay waits while a finger is on the banner. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(autoPlayTask);
                handler.postDelayed(autoPlayTask, DELAY_TIME);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
