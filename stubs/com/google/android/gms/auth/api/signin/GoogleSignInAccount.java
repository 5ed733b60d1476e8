package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

/**
 * Stand-in for a signed-in Google account (the sign-in service is not rebuilt here): the device
 * account the user picked, with the display name and photo that account carries.
 */
public class GoogleSignInAccount {
    private final Account mAccount;
    private final String mDisplayName;
    private final String mPhotoUrl;

    GoogleSignInAccount(Account account, String displayName, String photoUrl) {
        mAccount = account;
        mDisplayName = displayName;
        mPhotoUrl = photoUrl;
    }

    public Account getAccount() {
        return mAccount;
    }

    public String getEmail() {
        return mAccount.name;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public Uri getPhotoUrl() {
        return mPhotoUrl == null ? null : Uri.parse(mPhotoUrl);
    }
}
