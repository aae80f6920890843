package com.google.gson.internal;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The app's merged callback helper. Kind 7 is the callback of a fire-and-forget GET (a win or
 * loss notice): the answer is closed unread and a failure is dropped.
 */
public final class e_2 implements Callback {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
    }
}
