/*
 * Two Robolectric tests for the picture screens that need no server. ImagePagerActivity gets two
 * local paths, index 1 and a save path, and must open on the second picture. ChapterImageActivity
 * must show an image the test first writes to the SQLite cache for user u1.
 */
package com.dorlarix.weihai.imagepager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Base64;

import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.utils.SQLiteUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureScreensTest {

    @Test
    public void pagerOpensAtTheGivenPicture() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList("/sdcard/a.png", "/sdcard/b.png")))
                .putExtra("image_index", 1).putExtra("image_save_path", "/sdcard/save");
        ImagePagerActivity activity = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        // The adapter holds one page per path, so 2.
        assertEquals(2, activity.pager.getAdapter().getCount());
        assertEquals(1, activity.pager.getCurrentItem());
        // The indicator shows index plus one over the count: 1+1 over 2.
        assertEquals("2/2", activity.indicator.getText().toString());
        // Pages are found by the path used as their tag.
        assertNotNull(activity.pager.findViewWithTag("/sdcard/b.png"));
    }

    @Test
    public void sealFromTheCacheIsShown() {
        // The cache entry and the current user use the same id, u1.
        UserCacheManager.setUserId("u1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 40 by 20 PNG, encoded as Base64 text before it is cached.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        SQLiteUtils.getInstance().addCache(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT), 16, "u1");
        ChapterImageActivity activity = Robolectric.buildActivity(ChapterImageActivity.class,
                new Intent().putExtra("from", "0")).setup().get();
        Bitmap shown = ((BitmapDrawable) activity.iv_chapter.getDrawable()).getBitmap();
        // A width of 40 shows that the decoded cached bitmap is what the view shows.
        assertEquals(40, shown.getWidth());
    }
}
