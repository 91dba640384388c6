/*
 * Checks MainActivity's bottom navigation: four tabs with fixed titles, each putting its own
 * fragment into fragment_container, with Home shown first. It also checks that delayed server
 * replies for tabs already left do not change the tab on screen. Each test resets TestServer and
 * stores a login session before building the activity.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import com.evnoren.brondong.Fragment.ActionFragment;
import com.evnoren.brondong.Fragment.AkunFragment;
import com.evnoren.brondong.Fragment.HomeFragment;
import com.evnoren.brondong.Fragment.RiwayatFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fourTabsShowTheirFragmentsHomeFirst() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        Menu menu = tabs.getMenu();
        assertEquals(4, menu.size());
        assertEquals(HomeFragment.class, shown(main).getClass());

        String[] titles = {"Home", "Aksi", "Riwayat", "Akun"};
        Class<?>[] fragments = {HomeFragment.class, ActionFragment.class, RiwayatFragment.class, AkunFragment.class};
        // Walks from the last tab to the first, so every selection changes the shown fragment,
        // Home included at the end.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            tabs.setSelectedItemId(menu.getItem(i).getItemId());
            // A condition that already holds idles the main looper once for 10 ms, enough to
            // commit the tab's fragment transaction.
            TestServer.waitUntil(() -> true);
            assertEquals(fragments[i], shown(main).getClass());
        }
    }

    @Test
    public void repliesThatArriveAfterLeavingATabAreDropped() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        // Each list answer is delayed 300 ms, so it can only arrive after the test has switched
        // past that tab.
        TestServer.answer("/api/banner", late("{\"data\":[{\"banner_nama\":\"a.png\"}]}"));
        TestServer.answer("/api/actionlist", late("{\"data\":[" + ActionFragmentTest.visit("12", "1") + "]}"));
        TestServer.answer("/api/riwayatlist", late("{\"data\":[" + ActionFragmentTest.visit("21", "4") + "]}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        for (int tab : new int[]{R.id.nav_aksi, R.id.nav_riwayat, R.id.nav_akun}) {
            tabs.setSelectedItemId(tab);
            // Commits each switch at once, so every tab's fragment is attached and replaced in
            // turn before any 300 ms reply is due.
            main.getSupportFragmentManager().executePendingTransactions();
        }
        // One second covers every delayed reply; the test fails if handling one throws or moves
        // the screen off Akun.
        TestServer.idleFor(1000);
        assertEquals(AkunFragment.class, shown(main).getClass());
    }

    private static MockResponse late(String body) {
        return new MockResponse().setBody(body).setBodyDelay(300, TimeUnit.MILLISECONDS);
    }

    /**
     * Whichever fragment currently fills the container.
     */
    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
