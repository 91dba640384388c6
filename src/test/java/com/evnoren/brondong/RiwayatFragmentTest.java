package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RiwayatFragmentTest {

    @Test
    public void listsFinishedVisitsWithTheirStatus() {
        TestServer.reset();
        TestServer.json("/api/riwayatlist", "{\"data\":[" + ActionFragmentTest.visit("21", "3") + ","
                + ActionFragmentTest.visit("22", "4") + "]}");
        MainActivity main = TestServer.openTab(R.id.nav_riwayat);

        String[] status = {"PROSES KELUAR PELABUHAN", "SELESAI"};
        for (int i = 0; i < 2; i++) {
            TextView verify = TestServer.row(main.findViewById(R.id.rv_kapal), i).findViewById(R.id.tv_verify);
            assertEquals(status[i], verify.getText().toString());
        }
        assertEquals("Bearer tok-1", TestServer.requests("/api/riwayatlist").get(0).getHeader("Authorization"));
    }
}
