/*
 * Robolectric tests that drive the port and country picker against the test server, signing in
 * before each test. `open` starts the picker with a "type" extra and waits until the list holds
 * the expected number of rows. The tests then type into the search box, scroll, or click a row,
 * and check row counts, titles and the result handed back.
 */
package com.dorlarix.weihai.activity.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class SearchPortApplyActivityTest extends ServerTest {

    @Before
    public void signInFirst() {
        signIn();
    }

    /** The picker as the arrival application and the self-tug screen start it. */
    private SearchPortApplyActivity_ open(String type, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchPortApplyActivity_.class).putExtra("type", type);
        SearchPortApplyActivity_ activity = Robolectric.buildActivity(SearchPortApplyActivity_.class, intent).setup().get();
        waitForRows(activity, rows);
        return activity;
    }

    /**
     * Waits until the adapter reports exactly `rows` items, then asserts the count so that a wrong
     * count fails with both numbers.
     */
    private static void waitForRows(SearchPortApplyActivity_ activity, int rows) {
        waitFor(() -> activity.search_portapply_rv.getAdapter().getItemCount() == rows);
        assertEquals(rows, activity.search_portapply_rv.getAdapter().getItemCount());
    }

    /**
     * `getChildAt` counts laid-out child views, not adapter positions, so this only reads rows
     * that are currently on screen.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_item_title)).getText().toString();
    }

    @Test
    public void portsAndCountriesListByType() {
        // Type "1" lists ports and type "2" lists countries, and the first page of each holds 30
        // rows.
        SearchPortApplyActivity_ ports = open("1", 30);
        assertEquals("威海", title(ports.search_portapply_rv, 0));
        SearchPortApplyActivity_ countries = open("2", 30);
        assertEquals("中国", title(countries.search_portapply_rv, 0));
    }

    @Test
    public void typingNarrowsAndNoMatchLeavesTheListEmpty() {
        SearchPortApplyActivity_ activity = open("1", 30);
        // "海" narrows the 30 ports to 4 rows, and each of their titles contains the typed text.
        activity.search_portapply.setText("海");
        waitForRows(activity, 4);
        for (int row = 0; row < 4; row++) {
            assertTrue(title(activity.search_portapply_rv, row).contains("海"));
        }
        // A term with no match leaves zero rows, and the clear button brings back the full first
        // page of 30.
        activity.search_portapply.setText("火星");
        waitForRows(activity, 0);
        activity.delete_image.performClick();
        waitForRows(activity, 30);
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() {
        SearchPortApplyActivity_ activity = open("2", 30);
        // Scrolling far past the last row triggers the next page, which appends 5 rows: 30 + 5 =
        // 35.
        activity.search_portapply_rv.scrollBy(0, 100000);
        waitForRows(activity, 35);
    }

    @Test
    public void pickedRowReturnsCodeTwoWithNameAndCode() {
        SearchPortApplyActivity_ activity = open("2", 30);
        // Row 1 is 日本. Picking it finishes the picker with result code 2 and puts both the name
        // and the code in the result.
        activity.search_portapply_rv.getChildAt(1).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(2, shadow.getResultCode());
        assertEquals("日本", shadow.getResultIntent().getStringExtra("name"));
        assertEquals("JP", shadow.getResultIntent().getStringExtra("code"));
    }

    @Test
    public void aSearchAnsweredAfterALoadMoreStillReplacesTheList() {
        SearchPortApplyActivity_ activity = open("2", 30);
        // The search is typed, then a load-more is started before the search answers. Ending at 5
        // rows shows the search result replaces the list instead of being appended to a page.
        activity.search_portapply.setText("马");
        activity.search_portapply_rv.scrollBy(0, 100000);
        waitForRows(activity, 5);
    }
}
