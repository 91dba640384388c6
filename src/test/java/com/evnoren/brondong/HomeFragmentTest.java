/*
 * Checks the Home tab and the check-in screen it leads to. The ship list is loaded with the Bearer
 * token and device id, refreshed by pull, and replaced by a no-data panel when empty. A
 * no-internet panel appears on a dropped connection or an error status and retries on tap. The
 * banner slider gets one page and one dot per banner. Tapping a ship opens check-in, which needs a
 * crew count before posting and closes on a reply with pesan.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnoren.brondong.Slider.BannerSlider;
import com.evnoren.brondong.Slider.SliderPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * One ship; its id_kapal 3 is what check-in later sends as idkapal.
     */
    private static final String SHIPS = "{\"data\":[{\"id_kapal\":\"3\",\"nama_kapal\":\"KM Bahari\","
            + "\"tanda_selar_kapal\":\"GT.12 No.345\",\"nama_pemilik\":\"Budi\"}]}";

    @Before
    public void setUp() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
    }

    /**
     * MainActivity starts on the Home tab, so opening it loads the ship list.
     */
    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersShipsAndRefreshes() throws Exception {
        TestServer.json("/api/home", SHIPS);
        MainActivity main = open();
        View row = TestServer.row(main.findViewById(R.id.rv_kapal), 0);

        assertEquals("KM Bahari", text(row, R.id.nama_kapal));
        assertEquals("GT.12 No.345", text(row, R.id.tv_tanda_selar));
        assertEquals("Budi", text(row, R.id.tv_pemilik_kapal));
        assertEquals("Bearer tok-1", TestServer.requests("/api/home").get(0).getHeader("Authorization"));
        // The home list request posts the device id as its form body.
        assertEquals("deviceid=dev-1", TestServer.requests("/api/home").get(0).getBody().readUtf8());

        // Counting before the pull proves the refresh sent exactly one more request.
        int before = TestServer.requests("/api/home").size();
        TestServer.pullToRefresh(main.findViewById(R.id.sw_refresh));
        TestServer.waitUntil(() -> main.findViewById(R.id.ly_content).getVisibility() == View.VISIBLE
                && TestServer.requests("/api/home").size() == before + 1);
    }

    @Test
    public void emptyListShowsTheNoDataPanel() {
        // No /api/home answer is registered here, so this relies on the default reply being an
        // empty list.
        MainActivity main = open();
        TestServer.waitUntil(() -> main.findViewById(R.id.ly_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.ly_content).getVisibility());
    }

    @Test
    public void noInternetPanelRetriesOnTap() {
        // Dropping the connection at once makes the request fail with no HTTP status.
        TestServer.answer("/api/home", new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        MainActivity main = open();
        View noInternet = main.findViewById(R.id.ly_no_internet);
        TestServer.waitUntil(() -> noInternet.getVisibility() == View.VISIBLE);

        TestServer.json("/api/home", SHIPS);
        noInternet.performClick();
        // The panel hides as soon as it is tapped, before the retry reply arrives.
        assertEquals(View.GONE, noInternet.getVisibility());
        View row = TestServer.row(main.findViewById(R.id.rv_kapal), 0);
        assertEquals("KM Bahari", text(row, R.id.nama_kapal));
    }

    @Test
    public void errorStatusShowsTheNoInternetPanel() {
        // A 401 shows the same panel as a failed connection.
        TestServer.answer("/api/home", new MockResponse().setResponseCode(401));
        MainActivity main = open();
        TestServer.waitUntil(() -> main.findViewById(R.id.ly_no_internet).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bannerSliderHasOnePageAndOneDotPerBanner() {
        TestServer.json("/api/banner", "{\"data\":[{\"banner_nama\":\"a.png\"},{\"banner_nama\":\"b.png\"}]}");
        MainActivity main = open();
        LinearLayout dots = main.findViewById(R.id.pagesContainer);
        TestServer.waitUntil(() -> dots.getChildCount() == 2);

        BannerSlider slider = main.findViewById(R.id.sliderView);
        SliderPagerAdapter pages = (SliderPagerAdapter) slider.getAdapter();
        // Image URLs are the base from the brondong.server property, then the banner storage path,
        // then the file name.
        String storage = System.getProperty("brondong.server") + "storage/image_banner/";
        assertEquals(storage + "a.png", pages.getItem(0).getArguments().getString("imgSlider"));
        // The adapter repeats the banners, so with two banners page 3 maps to 3 % 2 = 1, the
        // second banner.
        assertEquals(storage + "b.png", pages.getItem(3).getArguments().getString("imgSlider"));
        assertTrue(dots.getChildAt(0).isSelected());

        // Moving to page 3 without animation selects dot 3 % 2 = 1 and clears dot 0.
        slider.setCurrentItem(3, false);
        assertTrue(dots.getChildAt(1).isSelected());
        assertTrue(!dots.getChildAt(0).isSelected());
    }

    @Test
    public void tappingAShipChecksItIn() {
        TestServer.json("/api/home", SHIPS);
        TestServer.json("/api/checkin", "{\"pesan\":\"Check In Berhasil\"}");
        MainActivity main = open();
        TestServer.tapRipple(TestServer.row(main.findViewById(R.id.rv_kapal), 0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChekInActivity.class.getName(), intent.getComponent().getClassName());

        // The check-in screen is built from the intent the tap produced, so the extras the list
        // passes reach it unchanged.
        ChekInActivity checkIn = Robolectric.buildActivity(ChekInActivity.class, intent).setup().get();
        assertEquals("KM Bahari", text(checkIn.getWindow().getDecorView(), R.id.te_kapal));
        checkIn.findViewById(R.id.bt_check_in).performClick();
        // An empty crew count is refused before any request is made.
        assertEquals("Jumlah Awak Tidak Boleh Kosong", ShadowToast.getTextOfLatestToast());
        assertTrue(TestServer.requests("/api/checkin").isEmpty());

        ((TextView) checkIn.findViewById(R.id.te_awak_kapal)).setText("5");
        checkIn.findViewById(R.id.bt_check_in).performClick();
        TestServer.waitUntil(checkIn::isFinishing);
        // idkapal comes from the ship's id_kapal and jml_awak_kapal from the typed crew count.
        assertEquals("idkapal=3&jml_awak_kapal=5", TestServer.requests("/api/checkin").get(0).getBody().readUtf8());
        assertEquals("Check In Berhasil", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInErrorStatusOrReplyWithoutPesanClosesTheDialog() {
        TestServer.answer("/api/checkin", new MockResponse().setResponseCode(401));
        // The screen is built directly with the kapalid and namakapal extras, without going
        // through the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChekInActivity.class)
                .putExtra("kapalid", "3").putExtra("namakapal", "KM Bahari");
        ChekInActivity checkIn = Robolectric.buildActivity(ChekInActivity.class, intent).setup().get();
        ((TextView) checkIn.findViewById(R.id.te_awak_kapal)).setText("5");
        // The first tap gets a 401 and the second a 200 with an empty object; neither finishes the
        // screen.
        TestServer.tapAndAwaitReply(checkIn.findViewById(R.id.bt_check_in), "/api/checkin");
        TestServer.json("/api/checkin", "{}");
        TestServer.tapAndAwaitReply(checkIn.findViewById(R.id.bt_check_in), "/api/checkin");
        assertFalse(checkIn.isFinishing());
    }
}
