// A stand-in for ML Kit's Translation entry point, not the real SDK: one translator per options.
package com.google.mlkit.nl.translate;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.util.HashMap;
import java.util.Map;

public final class Translation {
    private static final Map<TranslatorOptions, TranslatorImpl> clients = new HashMap<>();

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        synchronized (clients) {
            TranslatorImpl client = clients.get(options);
            if (client == null || client.isClosed()) {
                client = new TranslatorImpl(options);
                clients.put(options, client);
            }
            return client;
        }
    }
}
