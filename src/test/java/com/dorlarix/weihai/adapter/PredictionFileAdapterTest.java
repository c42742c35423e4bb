/*
 * Checks PredictionFileAdapter's two kinds of tile with a ClickListener that records each call, in
 * order, in asked. Both holders are created with view type 0 under a plain FrameLayout parent and
 * bound by hand, with no RecyclerView involved.
 */
package com.dorlarix.weihai.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlarix.weihai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PredictionFileAdapterTest {

    @Test
    public void theAddTileAsksToAddAndAPictureGoesByItsDeleteButton() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        List<String> asked = new ArrayList<>();
        PredictionFileAdapter adapter = new PredictionFileAdapter(host, new PredictionFileAdapter.ClickListener() {
            @Override
            public void remove(int position) {
                asked.add("remove " + position);
            }

            @Override
            public void add() {
                asked.add("add");
            }
        });
        // The empty string at position 0 is bound as the add tile; the URL at position 1 is bound
        // as a picture.
        adapter.addAllData(Arrays.asList("", "http://cdn.example/file/a.png"));

        PredictionFileAdapter.ViewHolder tile = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(tile, 0);
        // The add tile shows prediction_file, and clicking it must call add, not remove.
        assertEquals(View.VISIBLE, tile.itemView.findViewById(R.id.prediction_file).getVisibility());
        tile.itemView.findViewById(R.id.prediction_file).performClick();

        PredictionFileAdapter.ViewHolder picture = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(picture, 1);
        // The delete button of the tile bound at position 1 must report that position.
        picture.itemView.findViewById(R.id.prediction_file_delete).performClick();
        // The expected order is one add, then the removal of position 1.
        assertEquals(Arrays.asList("add", "remove 1"), asked);
    }
}
