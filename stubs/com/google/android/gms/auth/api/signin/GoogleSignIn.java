package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the sign-in entry point (the sign-in service is not rebuilt here). The account
 * chosen in the sign-in intent's result is the signed-in account, and it is remembered for
 * getLastSignedInAccount. A display name and photo come from the device account's user data
 * "displayName" and "photoUrl", when it has them.
 */
public final class GoogleSignIn {
    private static final String PREFS = "google_sign_in_stand_in";
    private static final String KEY_ACCOUNT = "account";
    private static Context sContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        sContext = activity.getApplicationContext();
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        GoogleSignInAccount account = name == null ? null : find(sContext, name);
        if (account == null) {
            return Tasks.forException(new GoogleAuthException("Sign-in cancelled"));
        }
        prefs(sContext).edit().putString(KEY_ACCOUNT, name).apply();
        return Tasks.forResult(account);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : find(context, name);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static GoogleSignInAccount find(Context context, String name) {
        AccountManager manager = AccountManager.get(context);
        for (Account account : manager.getAccountsByType(GoogleAuthUtil.GOOGLE_ACCOUNT_TYPE)) {
            if (account.name.equals(name)) {
                return new GoogleSignInAccount(account, manager.getUserData(account, "displayName"),
                        manager.getUserData(account, "photoUrl"));
            }
        }
        return null;
    }
}
