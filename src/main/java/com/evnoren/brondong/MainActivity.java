/*
 * Hosts the app's four tabs in one fragment container, driven by the bottom navigation bar. Each
 * tap builds a new fragment for the chosen tab and swaps it into the container. Home is added only
 * on a fresh start, because after recreation the fragment manager restores whichever tab was
 * shown.
 */
package com.evnoren.brondong;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evnoren.brondong.Fragment.ActionFragment;
import com.evnoren.brondong.Fragment.AkunFragment;
import com.evnoren.brondong.Fragment.HomeFragment;
import com.evnoren.brondong.Fragment.RiwayatFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Main screen after login. The bottom navigation switches between the Home, Aksi, Riwayat and
 * Akun tabs; Home shows first.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        // Only the Aksi, Riwayat and Akun ids are matched; any other id, the Home item included,
        // falls through to HomeFragment.
        bottomNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.nav_aksi) {
                    showFragment(new ActionFragment());
                } else if (id == R.id.nav_riwayat) {
                    showFragment(new RiwayatFragment());
                } else if (id == R.id.nav_akun) {
                    showFragment(new AkunFragment());
                } else {
                    showFragment(new HomeFragment());
                }
                // Returning true lets the bar mark the tapped item as selected.
                return true;
            }
        });

        // On recreation the restored fragment already fills the container, and adding Home here
        // would replace it.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    /**
     * replace removes whatever fragment is in the container. With no back stack entry, Back leaves
     * the activity instead of returning to the previous tab.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
