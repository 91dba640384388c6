/*
 * Holds the parsed login reply: a nested User with id, name and email, plus the session token,
 * each read through plain getters.
 */
package com.evnoren.brondong.Request;

/**
 * Retrofit answer of "login": {"user":{"id","name","email"},"token"}.
 */
public class ReqLogin {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public static class User {
        private String id, name, email;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }
}
