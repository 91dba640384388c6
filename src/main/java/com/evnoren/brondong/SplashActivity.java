/*
 * Fades in the icon and two labels with the same animation, then waits three seconds on a
 * background thread before opening LoginActivity and closing itself.
 */
package com.evnoren.brondong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class SplashActivity extends Activity {
    private ImageView icon;
    private TextView sikap, lengkap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        icon = findViewById(R.id.icon);
        sikap = findViewById(R.id.sikap);
        lengkap = findViewById(R.id.lengkap);
        Animation myanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade);


        icon.startAnimation(myanim);
        sikap.startAnimation(myanim);
        lengkap.startAnimation(myanim);

        Thread timer = new Thread() {
            public void run() {
                try {
                    sleep(3000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Because this runs in finally, the login screen opens even when the sleep is
                    // interrupted.
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        };
        timer.start();
    }
}
