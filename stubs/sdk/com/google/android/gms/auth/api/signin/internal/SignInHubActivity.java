// A stand-in for Google's sign-in service behind play-services-auth's SignInHubActivity, not the real
// one, which needs Google Play services on the device. The rest of play-services-auth is the served
// library (GoogleSignIn builds the sign-in intent and reads its result). When the app asks to sign in,
// this screen signs in one local placeholder account: it answers with that account (an ID token made
// on this device) in the extras GoogleSignIn.getSignedInAccountFromIntent reads, and closes.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.UUID;

public class SignInHubActivity extends Activity {
    public static final String PLACEHOLDER_ID = "local-placeholder-account";
    public static final String PLACEHOLDER_EMAIL = "placeholder@localhost";
    public static final String PLACEHOLDER_NAME = "Placeholder Account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String idToken = "local." + UUID.randomUUID();
        GoogleSignInAccount account = GoogleSignInAccount.zaa(PLACEHOLDER_ID, idToken, PLACEHOLDER_EMAIL,
                PLACEHOLDER_NAME, "Placeholder", "Account", null, 3600L + System.currentTimeMillis() / 1000L,
                PLACEHOLDER_ID, new HashSet<Scope>());
        Intent data = new Intent();
        data.putExtra("googleSignInAccount", account);
        data.putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        setResult(RESULT_OK, data);
        finish();
    }
}
