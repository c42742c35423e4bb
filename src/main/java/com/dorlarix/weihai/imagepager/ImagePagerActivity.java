/*
 * Sets up a ViewPager whose adapter creates one ImageView per picture on demand and loads it with
 * Glide. It keeps an "n/total" indicator in step with the selected page. The list and start index
 * come from the launching intent, and a missing list gives zero pages.
 */
package com.dorlarix.weihai.imagepager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dorlarix.weihai.R;

import java.util.List;

/**
 * Pages through the pictures in extra "image_urls" (addresses or file paths), opening at
 * "image_index".
 */
public class ImagePagerActivity extends Activity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    public static final String EXTRA_IMAGE_INDEX = "image_index";

    ViewPager pager;
    TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        List<String> urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        pager = findViewById(R.id.pager);
        indicator = findViewById(R.id.indicator);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls == null ? 0 : urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page objects are the ImageViews themselves, so a view matches its page only
                // by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setTag(urls.get(position));
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // ViewPager calls this for pages outside its kept range, which limits the live
                // ImageViews to those near the current page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so selecting the third of five pages shows 3/5.
                indicator.setText((position + 1) + "/" + pager.getAdapter().getCount());
            }
        });
        // When the extra is absent this defaults to the first page; for example, index 2 of 5
        // opens on the third picture.
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        pager.setCurrentItem(index);
        // The indicator is set directly as well, because the listener fires only on a change of
        // page, and opening at index 0 is no change.
        indicator.setText((index + 1) + "/" + pager.getAdapter().getCount());
    }
}
