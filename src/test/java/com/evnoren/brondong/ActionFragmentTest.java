/*
 * Drives the Aksi tab against canned server answers. Three active visits with verify codes 0, 1
 * and 2 are listed, and tapping a row opens a three-item menu. The first two items start the catch
 * and cargo screens for that row's visit; the third sends a checkout request. Failure cases check
 * that an error status or a checkout reply without data closes the progress dialog, and that a
 * failed list load shows the no-internet panel.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class ActionFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.reset();
        // Row positions follow this array order, so position 1 is visit 12 and position 2 is visit
        // 13.
        TestServer.json("/api/actionlist", "{\"data\":["
                + visit("11", "0") + "," + visit("12", "1") + "," + visit("13", "2") + "]}");
        main = TestServer.openTab(R.id.nav_aksi);
    }

    /**
     * Builds one visit as JSON. Only the id and verify code vary; ship name and arrival are fixed
     * so every row is checked against the same text.
     */
    static String visit(String id, String verify) {
        return "{\"tr_id\":\"" + id + "\",\"nama_kapal\":\"KM Bahari\",\"kedatangan\":\"2026-12-01 08:00\","
                + "\"keluar\":\"-\",\"verify\":\"" + verify + "\",\"tangkapan\":0,\"muatan\":0}";
    }

    private View row(int position) {
        return TestServer.row(main.findViewById(R.id.rv_kapal), position);
    }

    /** Taps the row and picks the menu item; returns the screen it opens, if any. */
    private Intent choose(int position, int item) {
        TestServer.tapRipple(row(position));
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = menu.getListView().getAdapter();
        // The labels are checked before clicking, so a reordered menu fails here rather than
        // opening the wrong screen.
        assertEquals("Input Tangkapan Ikan", items.getItem(0));
        assertEquals("Input Muatan", items.getItem(1));
        assertEquals("Keluar Pelabuhan", items.getItem(2));
        shadowOf(menu).clickOnItem(item);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void listsActiveVisitsWithTheirStatus() {
        // Verify code 0 shows MENUNGGU MASUK, 1 shows MASUK and 2 shows MEMINTA KELUAR. The
        // arrival text gains a leading colon and space.
        String[] status = {"MENUNGGU MASUK", "MASUK", "MEMINTA KELUAR"};
        for (int i = 0; i < 3; i++) {
            View row = row(i);
            assertEquals("KM Bahari", ((TextView) row.findViewById(R.id.nama_kapal)).getText().toString());
            assertEquals(": 2026-12-01 08:00", ((TextView) row.findViewById(R.id.tv_kedatangan)).getText().toString());
            assertEquals(status[i], ((TextView) row.findViewById(R.id.tv_verify)).getText().toString());
        }
    }

    @Test
    public void rowMenuOpensCatchAndCargoForTheVisit() {
        // Row 1 carries tr_id 12, so the catch screen must get trid 12; row 2 gives the cargo
        // screen trid 13.
        Intent catchScreen = choose(1, 0);
        assertEquals(InputTangkapanIkanActivity.class.getName(), catchScreen.getComponent().getClassName());
        assertEquals("12", catchScreen.getStringExtra("trid"));
        Intent cargoScreen = choose(2, 1);
        assertEquals(InputMuatanActivity.class.getName(), cargoScreen.getComponent().getClassName());
        assertEquals("13", cargoScreen.getStringExtra("trid"));
    }

    @Test
    public void leavePortAsksCheckoutForTheVisit() {
        TestServer.json("/api/checkout", "{\"pesan\":\"Permintaan Keluar Dikirim\",\"data\":1}");
        choose(1, 2);
        TestServer.waitUntil(() -> "Permintaan Keluar Dikirim".equals(ShadowToast.getTextOfLatestToast()));
        // The checkout body is form-encoded with the row's visit id, and the Authorization header
        // carries the token as a Bearer value.
        assertEquals("trid=12", TestServer.requests("/api/checkout").get(0).getBody().readUtf8());
        assertEquals("Bearer tok-1", TestServer.requests("/api/checkout").get(0).getHeader("Authorization"));
    }

    @Test
    public void leavePortErrorStatusOrReplyWithoutDataClosesTheDialog() {
        TestServer.answer("/api/checkout", new MockResponse().setResponseCode(500));
        choose(1, 2);
        // No message is asserted, so the wait checks both that the request arrived and that the
        // progress dialog is gone. The second round repeats this for a 200 reply that lacks data.
        TestServer.waitUntil(() -> TestServer.requests("/api/checkout").size() == 1 && TestServer.dialogClosed());
        TestServer.json("/api/checkout", "{\"pesan\":\"Diterima\"}");
        choose(1, 2);
        TestServer.waitUntil(() -> TestServer.requests("/api/checkout").size() == 2 && TestServer.dialogClosed());
    }

    @Test
    public void errorStatusShowsTheNoInternetPanel() throws Exception {
        // Reading row 0 first means the list has loaded from the first answer before the 401 is
        // set, so only the pull-to-refresh receives it.
        row(0);
        TestServer.answer("/api/actionlist", new MockResponse().setResponseCode(401));
        TestServer.pullToRefresh(main.findViewById(R.id.sw_refresh));
        TestServer.waitUntil(() -> main.findViewById(R.id.ly_no_internet).getVisibility() == View.VISIBLE);
    }
}
