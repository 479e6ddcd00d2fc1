package com.zaldarix.android.api.utils;

/**
 * Stored sign-in data: the OAuth tokens, or the email and password of a v1 login, and the chosen
 * company. An empty string or a company id of 0 means "not stored".
 */
public interface AuthenticationStore {

    String getAccessToken();

    void setAccessToken(String value);

    String getRefreshToken();

    void setRefreshToken(String value);

    int getCompanyId();

    void setCompanyId(int value);

    String getEmail();

    void setEmail(String value);

    String getPassword();

    void setPassword(String value);

    /**
     * Forgets the tokens, the company id, the email and the password.
     */
    void clearCredentials();
}
