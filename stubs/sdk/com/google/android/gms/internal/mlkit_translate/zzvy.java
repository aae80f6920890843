// A stand-in for ML Kit translate's internal options holder zzvy, not the real SDK: zzi(id) keeps
// the resource id it is given.
package com.google.android.gms.internal.mlkit_translate;

public class zzvy {
    public int resourceId;

    public zzvy zzi(int id) {
        resourceId = id;
        return this;
    }
}
