/*
 * Opens the Riwayat tab through TestServer.openTab as a logged-in user. It checks that each listed
 * visit shows a status label for its verify code and that the request carries the stored token. It
 * also checks that an error reply shows the no-internet panel.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class RiwayatFragmentTest {

    @Test
    public void listsFinishedVisitsWithTheirStatus() {
        TestServer.reset();
        TestServer.json("/api/riwayatlist", "{\"data\":[" + ActionFragmentTest.visit("21", "3") + ","
                + ActionFragmentTest.visit("22", "4") + "]}");
        MainActivity main = TestServer.openTab(R.id.nav_riwayat);

        // Verify codes 3 and 4, in row order, give these labels.
        String[] status = {"PROSES KELUAR PELABUHAN", "SELESAI"};
        for (int i = 0; i < 2; i++) {
            TextView verify = TestServer.row(main.findViewById(R.id.rv_kapal), i).findViewById(R.id.tv_verify);
            assertEquals(status[i], verify.getText().toString());
        }
        // tok-1 is the token TestServer.logIn stores.
        assertEquals("Bearer tok-1", TestServer.requests("/api/riwayatlist").get(0).getHeader("Authorization"));
    }

    @Test
    public void errorStatusShowsTheNoInternetPanel() {
        TestServer.reset();
        TestServer.answer("/api/riwayatlist", new MockResponse().setResponseCode(401));
        MainActivity main = TestServer.openTab(R.id.nav_riwayat);
        // The only check: waitUntil throws if the panel is not visible within ten seconds.
        TestServer.waitUntil(() -> main.findViewById(R.id.ly_no_internet).getVisibility() == View.VISIBLE);
    }
}
