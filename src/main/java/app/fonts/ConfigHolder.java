/*
 * Holds one of four unrelated records in shared untyped slots, and kind tells which layout
 * applies: 0 is a provider font request with certificates, 1 is a session's start, end and id, 2
 * is a style read from a styled attribute array, and 3 is a spreadsheet differential format split
 * into border, font, number format and fill. Each constructor sets kind before filling the slots.
 * Readers cast the slots back according to that layout: toString does so for kind 0, and
 * saveSession assumes the session layout.
 */
package app.fonts;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.facebook.internal.u_2;
import com.google.android.material.R$styleable;

import services.SourceAppInfo;

import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import conditions.Dispatchers;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;

import shape.CornerValue;
import shape.ShapeModel;
import shape.ShapeModelBuilder;

import xlsx.BorderFormat;
import xlsx.FontFormat;
import xlsx.ListTypeToken;
import xlsx.StyleSource;

public final class ConfigHolder {
    /**
     * Meaning depends on kind: the provider authority (0), the start time (1), the bounding rect
     * (2) or the style source (3). Only this slot is final.
     */
    public final Object first;
    public Object second;
    public Object extra;
    public Object third;
    public Object fourth;
    /**
     * Holds the interruption count for kind 1, the pixel size read at attribute 8 for kind 2 and
     * the format index for kind 3; kind 0 sets it to 0.
     */
    public int count=0;
    public int kind = 0;


    /**
     * Slot order differs from parameter order: third takes the first color list, second the second
     * and fourth the third, matching create, which passes the colors read at attributes 4, 9 and
     * 7.
     */
    public ConfigHolder(ColorStateList colorStateList, ColorStateList colorStateList2, ColorStateList colorStateList3, int size, ShapeModel shapeModel, Rect rect) {
        this.kind = 2;
        Dispatchers.checkValue((int)rect.left);
        Dispatchers.checkValue((int)rect.top);
        Dispatchers.checkValue((int)rect.right);
        Dispatchers.checkValue((int)rect.bottom);
        this.first = rect;
        this.second = colorStateList2;
        this.third = colorStateList;
        this.fourth = colorStateList3;
        this.count = size;
        this.extra = shapeModel;
    }

    /**
     * The interruption count starts at 0 from the field initializer, and fourth stays null here,
     * so saveSession skips its source-app block unless fourth is assigned later.
     */
    public ConfigHolder(Long startTime, Long endTime, UUID sessionId) {
        this.kind = 1;
        this.first = startTime;
        this.second = endTime;
        this.extra = sessionId;
    }

    /**
     * Each optional part becomes its wrapper only when the dxf reports it as set; absent parts
     * stay null, so second, third, fourth and extra must be null-checked by readers.
     */
    public ConfigHolder(CTDxf dxf, int index, StyleSource styleSource) {
        this.kind = 3;
        this.count = index;
        this.first = styleSource;
        this.second = dxf.isSetBorder() ? new BorderFormat(dxf.getBorder()) : null;
        this.third = dxf.isSetFont() ?
                new FontFormat(dxf.getFont()) : null;
        if (dxf.isSetNumFmt()) {
            CTNumFmt numFmt = dxf.getNumFmt();
            this.fourth = new com.google.gson.internal.f_2((int) numFmt.getNumFmtId(), numFmt.getFormatCode());
        } else {
            this.fourth = null;
        }
        this.extra = dxf.isSetFill() ? new ListTypeToken(dxf.getFill()) : null;
    }


    public ConfigHolder(String authority, List<List<byte[]>> list, String providerPackage, String query) {
        this.kind = 0;
        // Calling getClass() on a null authority, package or list throws NullPointerException, so
        // those three are required; only query may be null.
        authority.getClass();
        this.first = authority;
        providerPackage.getClass();
        this.second = providerPackage;
        this.third = query;
        list.getClass();
        this.extra = list;
        this.count = 0;
        // The identifier joins the three strings with hyphens, e.g. authority a, package p and
        // query q give "a-p-q"; a null query appears as "null".
        this.fourth = authority + "-" + providerPackage + "-" + query;
    }

    public ConfigHolder(Long startTime, Long endTime) {
        // Each call gets a fresh random session id.
        this(startTime, endTime, UUID.randomUUID());
    }


    public static ConfigHolder create(Context context, int styleResId) {
        Dispatchers.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray typedArray = context.obtainStyledAttributes(styleResId, R$styleable.q);
        // The insets are read out of index order (left 0, top 2, right 1, bottom 3), and any
        // missing attribute gives 0.
        int left = typedArray.getDimensionPixelOffset(0, 0);
        int top = typedArray.getDimensionPixelOffset(2, 0);
        int right = typedArray.getDimensionPixelOffset(1, 0);
        int bottom = typedArray.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(left, top, right, bottom);
        ColorStateList colorStateList = u_2.z(context, typedArray, 4);
        ColorStateList colorStateList2 = u_2.z(context, typedArray, 9);
        ColorStateList colorStateList3 = u_2.z(context, typedArray, 7);
        int size = typedArray.getDimensionPixelSize(8, 0);
        int appearanceResId = typedArray.getResourceId(5, 0);
        int overlayResId = typedArray.getResourceId(6, 0);
        // The shape is built from the appearance and overlay resources, which are 0 when absent,
        // with a corner value of 0.
        ShapeModelBuilder builder = ShapeModel.builder(context, appearanceResId, overlayResId, new CornerValue(0));
        ShapeModel shapeModel = new ShapeModel(builder);
        // Recycle only after the last read, because a recycled TypedArray must not be read again.
        typedArray.recycle();
        return new ConfigHolder(colorStateList, colorStateList2, colorStateList3, size, shapeModel, rect);
    }

    /**
     * Assumes the kind 1 layout: putLong unboxes first and second, so a null time throws
     * NullPointerException, and extra must be the UUID. apply() queues the write without waiting
     * for it to finish.
     */
    public final void saveSession() {
        HashSet sdkFlags = com.facebook.n_2.a;
        com.facebook.applinks.b_2.z();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(com.facebook.n_2.h).edit();
        editor.putLong("com.facebook.appevents.SessionInfo.sessionStartTime", (Long) this.first);
        editor.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", (Long) this.second);
        editor.putInt("com.facebook.appevents.SessionInfo.interruptionCount", this.count);
        editor.putString("com.facebook.appevents.SessionInfo.sessionId", ((UUID) this.extra).toString());
        editor.apply();
        Object sourceInfo = this.fourth;
        // The source-app fields are written through a separate editor, and only when fourth is
        // set.
        if ((SourceAppInfo) sourceInfo != null) {
            SourceAppInfo appInfo = (SourceAppInfo) sourceInfo;
            com.facebook.applinks.b_2.z();
            SharedPreferences.Editor sourceEditor = PreferenceManager.getDefaultSharedPreferences(com.facebook.n_2.h).edit();
            sourceEditor.putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", appInfo.callingPackage);
            sourceEditor.putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", appInfo.openedByAppLink);
            sourceEditor.apply();
        }
    }

    @Override
    public final String toString() {
        // Only kind 0 gets the detailed form; every other kind returns Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("FontRequest {mProviderAuthority: ");
        stringBuilder.append((String) this.first);
        stringBuilder.append(", mProviderPackage: ");
        stringBuilder.append((String) this.second);
        stringBuilder.append(", mQuery: ");
        stringBuilder.append((String) this.third);
        stringBuilder.append(", mCertificates:");
        int i = 0;
        // Each inner certificate list becomes a bracketed group of quoted Base64 strings, e.g.
        // lists of two and one certificates give [ "x" "y" ] [ "z" ].
        while (i < ((List) this.extra).size()) {
            stringBuilder.append(" [");
            List list = (List) ((List) this.extra).get(i);
            int j = 0;
            while (list.size() > j) {
                stringBuilder.append(" \"");
                String string = Base64.encodeToString((byte[]) list.get(j), 0);
                stringBuilder.append(string);
                stringBuilder.append("\"");
                ++j;
            }
            stringBuilder.append(" ]");
            ++i;
        }
        stringBuilder.append("}");
        // count is appended right after the closing brace; the kind 0 constructor sets it to 0.
        stringBuilder.append("mCertificatesArray: ");
        stringBuilder.append(this.count);
        return stringBuilder.toString();
    }

}
