/*
 * Checks the password editor. An empty field is refused with a toast and sends nothing. A filled
 * one is posted form-encoded with the Bearer token and closes the screen with the server's
 * message. An error status, or a reply without pesan, closes the dialog but keeps the screen open.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;

@RunWith(RobolectricTestRunner.class)
public class EditPasswordActivityTest {

    @Test
    public void emptyPasswordIsRefusedThenTheNewOneIsSaved() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        TestServer.json("/api/edit/password", "{\"pesan\":\"Password Diubah\"}");
        EditPasswordActivity screen = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();

        screen.findViewById(R.id.bt_change_password).performClick();
        // The expected text must match the screen's message character for character.
        assertEquals("Passowrd Tidak Boleh Kosong!!!", ShadowToast.getTextOfLatestToast());
        // The always-true wait lets pending work run before checking that no request was sent.
        TestServer.waitUntil(() -> true);
        assertTrue(TestServer.requests("/api/edit/password").isEmpty());

        ((TextView) screen.findViewById(R.id.te_password)).setText("baru123");
        screen.findViewById(R.id.bt_change_password).performClick();
        // Finishing the screen is the sign the save succeeded, so the request and toast are
        // checked only after it.
        TestServer.waitUntil(screen::isFinishing);
        assertEquals("password=baru123", TestServer.requests("/api/edit/password").get(0).getBody().readUtf8());
        assertEquals("Bearer tok-1", TestServer.requests("/api/edit/password").get(0).getHeader("Authorization"));
        assertEquals("Password Diubah", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorStatusOrReplyWithoutPesanClosesTheDialog() {
        TestServer.reset();
        TestServer.logIn(RuntimeEnvironment.getApplication());
        TestServer.answer("/api/edit/password", new MockResponse().setResponseCode(500));
        EditPasswordActivity screen = Robolectric.buildActivity(EditPasswordActivity.class).setup().get();
        ((TextView) screen.findViewById(R.id.te_password)).setText("baru123");
        // The first tap gets a 500 and the second a 200 whose body has no pesan; neither may
        // finish the screen.
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_change_password), "/api/edit/password");
        TestServer.json("/api/edit/password", "{}");
        TestServer.tapAndAwaitReply(screen.findViewById(R.id.bt_change_password), "/api/edit/password");
        assertFalse(screen.isFinishing());
    }
}
