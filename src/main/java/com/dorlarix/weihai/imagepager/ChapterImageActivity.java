/*
 * Shows the cached seal image and closes when the image is tapped. It reads the cache once in
 * onCreate and decodes the value either from a file or from Base64. When there is no cache entry,
 * nothing is shown.
 */
package com.dorlarix.weihai.imagepager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.base.UserCacheManager;
import com.dorlarix.weihai.utils.SQLiteUtils;

import java.io.File;

/**
 * The ship's seal that the caller left in SQLite cache type 16 under the user id: Base64 text or
 * a file path.
 */
public class ChapterImageActivity extends Activity {
    ImageView iv_chapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_image);
        iv_chapter = findViewById(R.id.iv_chapter);
        findViewById(R.id.iv_chapter).setOnClickListener(v -> finish());
        // The type 16 and the user id key must match the values the writer passed to addCache.
        String chapter = (String) SQLiteUtils.getInstance().getCache(16, UserCacheManager.getUserId(), String.class);
        if (chapter == null) {
            return;
        }
        Bitmap bitmap;
        // A value that names an existing file is read as a path; anything else is decoded as
        // Base64. A path to a deleted file therefore goes to the Base64 branch.
        if (new File(chapter).isFile()) {
            bitmap = BitmapFactory.decodeFile(chapter);
        } else {
            byte[] bytes = Base64.decode(chapter, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        iv_chapter.setImageBitmap(bitmap);
    }
}
