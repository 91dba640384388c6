/*
 * Checks the Akun tab. It shows the profile name, its two buttons open the profile and password
 * editors, and logout calls the server, returns to the login screen and ends the session. The
 * second test shows that a 401 on the profile load gives a failure toast, and that logout still
 * completes when the server refuses it.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evnoren.brondong.Session.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class AkunFragmentTest {

    @Test
    public void showsTheNameOpensEditScreensAndLogsOut() {
        TestServer.reset();
        TestServer.json("/api/logout", "{\"pesan\":\"Berhasil Keluar\"}");
        MainActivity main = TestServer.openTab(R.id.nav_akun);
        // The name view is looked up on each check, since right after the tab opens the fragment's
        // views may not exist yet.
        TestServer.waitUntil(() -> main.findViewById(R.id.tv_nama) != null
                && "Budi".equals(((TextView) main.findViewById(R.id.tv_nama)).getText().toString()));
        ShadowActivity shadow = shadowOf(main);

        main.findViewById(R.id.ib_profile).performClick();
        assertEquals(EditProfileActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.ib_password).performClick();
        assertEquals(EditPasswordActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        TestServer.tapRipple(main.findViewById(R.id.cv_logout));
        // The login screen opens only after the logout reply, so the test waits for it rather than
        // checking at once.
        TestServer.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Logout must send the Bearer token and show the server's pesan as a toast.
        assertEquals("Bearer tok-1", TestServer.requests("/api/logout").get(0).getHeader("Authorization"));
        assertEquals("Berhasil Keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(new Session(main).isLoggedIn());
    }

    @Test
    public void expiredTokenFailsTheProfileAndStillLogsOut() {
        TestServer.reset();
        TestServer.answer("/api/profile", new MockResponse().setResponseCode(401));
        TestServer.answer("/api/logout", new MockResponse().setResponseCode(401));
        MainActivity main = TestServer.openTab(R.id.nav_akun);
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal"));

        TestServer.tapRipple(main.findViewById(R.id.cv_logout));
        TestServer.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Even with the 401 reply the progress dialog is closed and the session is cleared.
        assertTrue(TestServer.dialogClosed());
        assertFalse(new Session(main).isLoggedIn());
    }
}
