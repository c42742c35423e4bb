/*
 * Tests the visa list of pilots, opened the way the home screen opens it: tap tv_pilots on
 * MainActivity, take the intent it starts and build NewVisaListActivity_ from it. count reads the
 * activity's adapter and gives -1 before that adapter exists, and waitForRows waits on that count.
 * rowTitles reads the rows laid out on screen. search types a name and fires the keyboard's search
 * action. The tests cover the seeded list, search and clearing, an empty result, pull-to-refresh
 * and the visa history screen.
 */
package com.dorlarix.weihai.activity.visa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;

public class NewVisaListActivityTest extends ServerTest {
    private NewVisaListActivity_ activity;

    @Before
    public void openFromHome() {
        signIn();
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.tv_pilots).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        activity = Robolectric.buildActivity(NewVisaListActivity_.class, intent).setup().get();
        // Each test starts from the full seeded list of five.
        waitForRows(5);
    }

    private void waitForRows(int rows) {
        waitFor(() -> count() == rows);
    }

    private int count() {
        // -1 keeps "no adapter yet" apart from an empty list, so waitForRows(0) can't pass before
        // the first load.
        return activity.adapter == null ? -1 : activity.adapter.getItemCount();
    }

    /** The rows on screen, by title. */
    private String rowTitles() {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < activity.rv_visa_list.getChildCount(); i++) {
            TextView title = activity.rv_visa_list.getChildAt(i).findViewById(R.id.tv_item_title);
            // A row without tv_item_title is read as a bare TextView, which is how the empty-data
            // row is read. Any other kind of row would throw ClassCastException.
            titles.append(title == null ? ((TextView) activity.rv_visa_list.getChildAt(i)).getText() : title.getText()).append(';');
        }
        return titles.toString();
    }

    private void search(String name) {
        activity.et_visa_list_search.setText(name);
        // onEditorAction runs the field's editor-action listener as if the keyboard's search key
        // had been pressed.
        activity.et_visa_list_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void listsSeededPilots() {
        assertEquals(5, count());
        assertEquals("王海;李明;张建国;刘海波;", rowTitles());
    }

    @Test
    public void searchNarrowsAndClearingListsAllAgain() {
        search("海");
        // Two of the five rows match the one-character search.
        waitForRows(2);
        assertEquals("王海;刘海波;", rowTitles());
        activity.iv_clean_icon.performClick();
        waitForRows(5);
        assertEquals(5, count());
    }

    @Test
    public void nameMatchingNobodyShowsTheEmptyRow() {
        search("不存在");
        // count reports 0 while the RecyclerView's own adapter reports 1. The list's adapter adds
        // the single placeholder row, which the activity's adapter does not count.
        waitForRows(0);
        assertEquals(1, activity.rv_visa_list.getAdapter().getItemCount());
        assertEquals("暂无数据;", rowTitles());
    }

    @Test
    public void pullingDownReloadsTheWholeList() throws Exception {
        search("李");
        // Narrowing to one row first means the return to five shows a full reload, not a repeat of
        // the filter.
        waitForRows(1);
        long t = SystemClock.uptimeMillis();
        // Down at y=10, then 30 moves in steps of 20 from 30 to 610, then up at 610. That is a
        // 600-pixel pull, far past a pull-to-refresh trigger.
        activity.sr_visa_list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            activity.sr_visa_list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        activity.sr_visa_list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 610, 0));
        // the spinner's animation ends in a frame that Robolectric never draws: end it by hand
        assertTrue(activity.sr_visa_list.isRefreshing());
        // onAnimationEnd is protected on View, so it is reached through reflection and
        // setAccessible.
        Method onAnimationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        onAnimationEnd.setAccessible(true);
        onAnimationEnd.invoke(activity.sr_visa_list.getChildAt(1));
        waitForRows(5);
        assertEquals(5, count());
    }

    @Test
    public void rowOpensThatPilotsVisaHistory() {
        activity.rv_visa_list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The row passes the pilot's display name and user id p1 as extras.
        assertEquals("王海", intent.getStringExtra("name"));
        assertEquals("p1", intent.getStringExtra("userId"));
        // The same intent opens the history screen, as the list would open it.
        VisaHistoryActivity_ history = Robolectric.buildActivity(VisaHistoryActivity_.class, intent).setup().get();
        waitFor(() -> history.rv_visa_history.getChildCount() == 2);
        assertEquals("王海", history.tv_visa_name.getText().toString());
        TextView first = history.rv_visa_history.getChildAt(0).findViewById(R.id.tv_item_title);
        // The first history title joins the ship name and a form number with two spaces.
        assertEquals("远洋之星  QZ20260301", first.getText().toString());
    }

    @Test
    public void pilotWithoutFormsShowsEmptyHistory() {
        // Builds the intent by hand for p5, a user with no seeded forms.
        Intent intent = new Intent().putExtra("name", "陈志强").putExtra("userId", "p5");
        intent.setClass(activity, VisaHistoryActivity_.class);
        VisaHistoryActivity_ history = Robolectric.buildActivity(VisaHistoryActivity_.class, intent).setup().get();
        waitFor(() -> history.rv_visa_history.getChildCount() == 1);
        // The only child is the bare TextView placeholder row.
        assertEquals("暂无数据", ((TextView) history.rv_visa_history.getChildAt(0)).getText().toString());
    }
}
