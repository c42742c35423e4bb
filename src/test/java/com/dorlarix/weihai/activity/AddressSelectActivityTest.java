/*
 * Checks the address picker against the StubServer. The screen lists the port's sites, keeps only
 * those deep enough for the draft extras given, and marks the current site. Tapping a row must
 * finish the screen with that site as JSON. open starts the screen with a Gson-encoded
 * AddressSelectBean plus draft extras and waits for the list adapter; row reads a row's title
 * text.
 */
package com.dorlarix.weihai.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorlarix.weihai.R;
import com.dorlarix.weihai.ServerTest;
import com.dorlarix.weihai.bean.AddressSelectBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddressSelectActivityTest extends ServerTest {

    private AddressSelectActivity_ open(String type, String siteId, String... drafts) {
        AddressSelectBean address = new AddressSelectBean();
        address.setAimportId("port-wh");
        address.setType(type);
        address.setSiteId(siteId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressSelectActivity_.class)
                .putExtra("address", new Gson().toJson(address));
        // drafts are key and value pairs, so an odd count would fail on the missing value.
        for (int i = 0; i < drafts.length; i += 2) {
            intent.putExtra(drafts[i], drafts[i + 1]);
        }
        AddressSelectActivity_ activity = Robolectric.buildActivity(AddressSelectActivity_.class, intent).setup().get();
        // Waiting on the adapter means the server's site list has arrived before rows are read.
        waitFor(() -> activity.rv_address.getAdapter() != null);
        return activity;
    }

    private static String row(AddressSelectActivity_ activity, int position) {
        // Uses the layout child index, which matches the adapter position only while the list is
        // unscrolled.
        return ((TextView) activity.rv_address.getChildAt(position).findViewById(R.id.tv_item_title)).getText().toString();
    }

    @Test
    public void listsSitesDeepEnoughAndReturnsThePick() {
        // With siteId S-B2 given, the third row shows that site with the ✓ prefix asserted below.
        AddressSelectActivity_ activity = open("1", "S-B2", "draftBefore", "10", "draftAfter", "11.2");
        assertEquals(4, activity.sites.size());
        assertEquals("1号锚地", row(activity, 0));
        assertEquals("✓ 2号泊位", row(activity, 2));
        activity.rv_address.getChildAt(3).performClick();
        assertTrue(activity.isFinishing());
        // The pick comes back as JSON under the same "address" key, and the port id is carried
        // over from the input bean.
        AddressSelectBean picked = new Gson().fromJson(shadowOf(activity).getResultIntent().getStringExtra("address"), AddressSelectBean.class);
        assertEquals("1", picked.getType());
        assertEquals("港区,散货码头,3号泊位", picked.getTitle());
        assertEquals("S-B3", picked.getSiteId());
        assertEquals("3号泊位", picked.getPoint());
        assertEquals("port-wh", picked.getAimportId());
    }

    @Test
    public void maxDraftFromTheJobTabHidesShallowerSites() {
        // Only draftMax is given here, and three sites remain; no siteId is passed, so the third
        // row has no ✓ prefix.
        AddressSelectActivity_ activity = open("0", null, "draftMax", "13");
        assertEquals(3, activity.sites.size());
        assertEquals("3号泊位", row(activity, 2));
    }
}
