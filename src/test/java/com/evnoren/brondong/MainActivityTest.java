package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import com.evnoren.brondong.Fragment.ActionFragment;
import com.evnoren.brondong.Fragment.AkunFragment;
import com.evnoren.brondong.Fragment.HomeFragment;
import com.evnoren.brondong.Fragment.RiwayatFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], menu.getItem(i).getTitle().toString());
            tabs.setSelectedItemId(menu.getItem(i).getItemId());
            TestServer.waitUntil(() -> true);
            assertEquals(fragments[i], shown(main).getClass());
        }
    }

    private static Object shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
