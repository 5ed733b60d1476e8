package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the sign-in options (the sign-in service is not rebuilt here): the scopes asked
 * for.
 */
public class GoogleSignInOptions {
    /**
     * Starts with no scopes; the library's default asks for the user's id and basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(new LinkedHashSet<Scope>());

    final Set<Scope> scopes;

    private GoogleSignInOptions(Set<Scope> scopes) {
        this.scopes = scopes;
    }

    public static class Builder {
        private final Set<Scope> mScopes;

        public Builder(GoogleSignInOptions options) {
            mScopes = new LinkedHashSet<>(options.scopes);
        }

        public Builder requestEmail() {
            mScopes.add(new Scope("email"));
            return this;
        }

        public Builder requestScopes(Scope scope) {
            mScopes.add(scope);
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(mScopes);
        }
    }
}
