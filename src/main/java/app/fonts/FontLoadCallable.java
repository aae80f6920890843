/*
 * Loads a typeface for a font request through FontLoader as a Callable, with mode deciding whether
 * load errors propagate.
 */
package app.fonts;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable<CacheOutcome> {
    public final String name;
    /**
     * At 0, exceptions from loadTypeface escape; any other value turns every Throwable into
     * CacheOutcome(-3).
     */
    public final int mode;
    public final ConfigHolder holder;
    public final Context context;
    public final int index;


    public FontLoadCallable(String name, Context context, ConfigHolder configHolder, int index, int mode) {
        this.mode = mode;
        this.name = name;
        this.context = context;
        this.holder = configHolder;
        this.index = index;
    }

    public final CacheOutcome compute() {
        int mode = this.mode;
        Context context = this.context;
        String name = this.name;
        int index = this.index;
        ConfigHolder configHolder = this.holder;
        switch (mode) {
            default: {
                CacheOutcome cacheOutcome;
                try {
                    cacheOutcome = FontLoader.loadTypeface(name, context, configHolder, index);
                }
                catch (Throwable throwable) {
                    cacheOutcome = new CacheOutcome(-3);
                }
                return cacheOutcome;
            }
            case 0:
        }
        return FontLoader.loadTypeface(name, context, configHolder, index);
    }

    @Override
    public final CacheOutcome call() {
        switch (this.mode) {
            default: {
                return this.compute();
            }
            case 0:
        }
        return this.compute();
    }


}
