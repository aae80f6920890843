// Stand-in for ML Kit text recognition's rotated box (an internal of the unserved SDK): origin
// (zza, zzb), width zzc, height zzd and angle zze in degrees. Not the real SDK.
package com.google.android.gms.internal.mlkit_vision_text_common;

public final class zzf {
    public final int zza;
    public final int zzb;
    public final int zzc;
    public final int zzd;
    public final float zze;

    public zzf(int zza, int zzb, int zzc, int zzd, float zze) {
        this.zza = zza;
        this.zzb = zzb;
        this.zzc = zzc;
        this.zzd = zzd;
        this.zze = zze;
    }
}
