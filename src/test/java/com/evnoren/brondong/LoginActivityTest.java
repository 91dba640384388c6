/*
 * Drives the login screen under Robolectric against TestServer's mock HTTP server. Each test fills
 * the e-mail and password fields through submit and taps the login button, then checks the request
 * sent, the latest toast, the next started activity and the stored Session. setUp clears
 * TestServer's answers and recorded requests before building a fresh activity. Replies are handled
 * on the main looper, so tests poll with TestServer.waitUntil, which idles that looper in 10 ms
 * steps until the condition holds.
 */
package com.evnoren.brondong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evnoren.brondong.Session.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity login;

    @Before
    public void setUp() {
        // Runs before the activity is built, so nothing answered or recorded in an earlier test
        // counts here.
        TestServer.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets both fields and then clicks, the path a user takes; the empty-field checks answer
     * within the click itself, since their toasts are read right after it.
     */
    private void submit(String email, String password) {
        ((EditText) login.findViewById(R.id.tv_email)).setText(email);
        ((EditText) login.findViewById(R.id.tv_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void rightCredentialsStoreTheSessionAndOpenMain() {
        TestServer.json("/api/login", "{\"user\":{\"id\":7,\"name\":\"Budi\",\"email\":\"budi@example.com\"},\"token\":\"tok-7\"}");
        submit("budi@example.com", "rahasia");
        // peekNextStartedActivity leaves the intent in place, so the later getNextStartedActivity
        // assertion still finds it.
        TestServer.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        RecordedRequest sent = TestServer.requests("/api/login").get(0);
        // The body is form-encoded, so the @ arrives as %40; startsWith lets further fields follow
        // the password.
        assertTrue(sent.getBody().readUtf8().startsWith("email=budi%40example.com&password=rahasia"));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Welcome Budi", ShadowToast.getTextOfLatestToast());
        // A new Session on the same context reads back what the login stored.
        Session session = new Session(login);
        assertTrue(session.isLoggedIn());
        assertEquals("tok-7", session.getUserLogin().get(Session.KEY_TOKEN_LOGIN));
        // The numeric id 7 from the reply is stored and read back as the string "7".
        assertEquals("7", session.getUserLogin().get(Session.KEY_ID));
    }

    @Test
    public void emptyEmailThenEmptyPasswordEachStopTheLogin() {
        // Each empty field is caught before any request: first the e-mail toast shows, then the
        // password one replaces it.
        submit("", "rahasia");
        assertEquals("Email / Username Tidak Boleh Kosong", ShadowToast.getTextOfLatestToast());
        submit("budi@example.com", "");
        assertEquals("Password Tidak Boleh Kosong", ShadowToast.getTextOfLatestToast());
        // Idling the looper first lets queued work run, so an empty request list means no call was
        // made.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(TestServer.requests("/api/login").isEmpty());
    }

    @Test
    public void rejectedCredentialsKeepTheUserOnTheForm() {
        TestServer.answer("/api/login", new MockResponse().setResponseCode(401));
        submit("budi@example.com", "salah");
        // Waits until the request is recorded and a toast has appeared.
        TestServer.waitUntil(() -> !TestServer.requests("/api/login").isEmpty() && ShadowToast.shownToastCount() > 0);

        // The expected text ends in a space, and assertEquals needs it exactly.
        assertEquals("Username / Email / Password Salah / Belum Terdaftar ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new Session(login).isLoggedIn());
    }

    @Test
    public void serverErrorShowsTheFailureAndKeepsTheForm() {
        TestServer.answer("/api/login", new MockResponse().setResponseCode(500));
        submit("budi@example.com", "rahasia");
        TestServer.waitUntil(() -> ShadowToast.shownToastCount() > 0);

        // Only the prefix is checked, so the text after it may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal"));
        // The latest dialog, the progress dialog, must be closed after the failure.
        assertTrue(TestServer.dialogClosed());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new Session(login).isLoggedIn());
    }

    @Test
    public void storedSessionSkipsTheForm() {
        // Stores the session a right login leaves, with token tok-1, before a second activity is
        // built and sent straight on.
        TestServer.logIn(login);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
