/*
 * Gives typed, final access to the views of one inflated screen layout. inflate builds the tree
 * from a layout resource and passes its root to bind. bind looks up children by resource id in a
 * fixed order, and only if every lookup returns a view does it call the constructor. The
 * constructor copies the views into fields whose names in some places differ from its parameter
 * names. A missing view stops bind at once with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class SettingsBinding implements ViewBinding {
    
    /**
     * Always the view passed to bind, cast to ConstraintLayout; a root of another class makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;
    
    /**
     * The fields are public and final. Each is assigned once in the constructor from the parameter
     * at the same position, even where the two names differ.
     */
    public final ConstraintLayout clDiscount;
    public final ShapeableImageView avatarImage;
    public final AppCompatImageView arrowIcon;
    public final LinearLayoutCompat rowAccount;
    public final LinearLayoutCompat rowNotification;
    public final LinearLayoutCompat llDiscountEnd;
    public final LinearLayoutCompat rowLanguage;
    public final LinearLayoutCompat rowTheme;
    public final LinearLayoutCompat llGpdr;
    public final LinearLayoutCompat rowAbout;
    public final LinearLayoutCompat rowHelp;
    public final LinearLayoutCompat rowLogout;
    public final LinearLayoutCompat rowSync;
    public final LinearLayoutCompat rowData;
    public final LinearLayoutCompat rowBackup;
    public final RelativeLayout rlAd;
    public final SwitchCompat notifySwitch;
    public final SwitchCompat darkModeSwitch;
    public final AppCompatTextView versionText;
    public final TextView emailText;
    public final TextView nameText;
    public final View vNativeLine;
    
    /**
     * Takes the views in the order that bind passes them. Several parameters share the type
     * LinearLayoutCompat, so swapping two arguments would still compile but would bind the wrong
     * rows.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView arrowIcon,
            @NonNull LinearLayoutCompat rowAccount, @NonNull LinearLayoutCompat rowNotification,
            @NonNull LinearLayoutCompat rowPrivacy, @NonNull LinearLayoutCompat rowLanguage,
            @NonNull LinearLayoutCompat rowTheme, @NonNull LinearLayoutCompat rowStorage,
            @NonNull LinearLayoutCompat rowAbout, @NonNull LinearLayoutCompat rowHelp,
            @NonNull LinearLayoutCompat rowLogout, @NonNull LinearLayoutCompat rowSync,
            @NonNull LinearLayoutCompat rowData, @NonNull LinearLayoutCompat rowBackup,
            @NonNull RelativeLayout toolbarLayout, @NonNull SwitchCompat notifySwitch,
            @NonNull SwitchCompat darkModeSwitch, @NonNull AppCompatTextView versionText,
            @NonNull TextView emailText, @NonNull TextView nameText, @NonNull View bottomDivider) {
        this.rootView = rootView;
        // Field and parameter names differ here and on several lines below (rowPrivacy to
        // llDiscountEnd, rowStorage to llGpdr, toolbarLayout to rlAd, bottomDivider to
        // vNativeLine). Only this assignment links them, so renaming either side must keep each
        // pair intact.
        this.clDiscount = contentLayout;
        this.avatarImage = avatarImage;
        this.arrowIcon = arrowIcon;
        this.rowAccount = rowAccount;
        this.rowNotification = rowNotification;
        this.llDiscountEnd = rowPrivacy;
        this.rowLanguage = rowLanguage;
        this.rowTheme = rowTheme;
        this.llGpdr = rowStorage;
        this.rowAbout = rowAbout;
        this.rowHelp = rowHelp;
        this.rowLogout = rowLogout;
        this.rowSync = rowSync;
        this.rowData = rowData;
        this.rowBackup = rowBackup;
        this.rlAd = toolbarLayout;
        this.notifySwitch = notifySwitch;
        this.darkModeSwitch = darkModeSwitch;
        this.versionText = versionText;
        this.emailText = emailText;
        this.nameText = nameText;
        this.vNativeLine = bottomDivider;
    }
    
    /**
     * Satisfies ViewBinding; it returns the stored root, the same view that bind received.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Delegates with a null parent and no attachment, so the root has no parent layout params and
     * the caller must place getRoot() in a container.
     */
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, because with attachToRoot true it would return
        // the parent and bind would then search the wrong tree. A non-null parent still supplies
        // layout params here.
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the layout's own root whether or not it was just added to parent.
        return bind(root);
    }
    
    /**
     * Also usable on a root that was inflated elsewhere; the view passed in must be the top view
     * of this layout.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so it survives a break and names the view that was not
        // found.
        int id;
        
        // Each step writes id, does the lookup and breaks on null, in that order. For example, if
        // the lookup for the fourth id returns null, id keeps that fourth value and the message
        // names it, while none of the later lookups run.
        missingId: {
        id = 2131362388;
        ConstraintLayout contentLayout = (ConstraintLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (contentLayout == null) break missingId;
        
        id = 2131362634;
        ShapeableImageView avatarImage = (ShapeableImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (avatarImage == null) break missingId;
        
        id = 2131362635;
        AppCompatImageView arrowIcon = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (arrowIcon == null) break missingId;
        
        id = 2131362697;
        // A view found at this step or any other step must be present for bind to succeed, even if
        // it is not among the constructor's arguments.
        AppCompatImageView iconAccount = (AppCompatImageView) com.bumptech.glide.d_2.m(id, rootView);
        if (iconAccount == null) break missingId;
        
        id = 2131362748;
        LinearLayoutCompat rowAccount = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowAccount == null) break missingId;
        
        id = 2131362749;
        LinearLayoutCompat rowNotification = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowNotification == null) break missingId;
        
        id = 2131362760;
        LinearLayoutCompat rowPrivacy = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowPrivacy == null) break missingId;
        
        id = 2131362765;
        LinearLayoutCompat rowLanguage = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowLanguage == null) break missingId;
        
        id = 2131362766;
        LinearLayoutCompat rowTheme = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowTheme == null) break missingId;
        
        id = 2131362768;
        LinearLayoutCompat rowStorage = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowStorage == null) break missingId;
        
        id = 2131362769;
        LinearLayoutCompat rowAbout = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowAbout == null) break missingId;
        
        id = 2131362772;
        LinearLayoutCompat rowHelp = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowHelp == null) break missingId;
        
        id = 2131362774;
        LinearLayoutCompat rowLogout = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowLogout == null) break missingId;
        
        id = 2131362778;
        LinearLayoutCompat rowSync = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowSync == null) break missingId;
        
        id = 2131362783;
        LinearLayoutCompat rowData = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowData == null) break missingId;
        
        id = 2131362797;
        LinearLayoutCompat rowBackup = (LinearLayoutCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (rowBackup == null) break missingId;
        
        id = 2131363134;
        RelativeLayout toolbarLayout = (RelativeLayout) com.bumptech.glide.d_2.m(id, rootView);
        if (toolbarLayout == null) break missingId;
        
        id = 2131363223;
        SwitchCompat notifySwitch = (SwitchCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (notifySwitch == null) break missingId;
        
        id = 2131363224;
        SwitchCompat darkModeSwitch = (SwitchCompat) com.bumptech.glide.d_2.m(id, rootView);
        if (darkModeSwitch == null) break missingId;
        
        id = 2131363408;
        TextView textView759 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView759 == null) break missingId;
        
        id = 2131363410;
        TextView textView760 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView760 == null) break missingId;
        
        id = 2131363411;
        TextView textView761 = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView761 == null) break missingId;
        
        id = 2131363436;
        AppCompatTextView versionText = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (versionText == null) break missingId;
        
        id = 2131363503;
        AppCompatTextView textView7 = (AppCompatTextView) com.bumptech.glide.d_2.m(id, rootView);
        if (textView7 == null) break missingId;
        
        id = 2131363512;
        TextView emailText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (emailText == null) break missingId;
        
        id = 2131363513;
        TextView nameText = (TextView) com.bumptech.glide.d_2.m(id, rootView);
        if (nameText == null) break missingId;
        
        id = 2131363548;
        // The untyped lookup accepts any view class with this id, unlike the cast lookups above,
        // which fail with ClassCastException on a mismatched class.
        View bottomDivider = com.bumptech.glide.d_2.m(id, rootView);
        if (bottomDivider == null) break missingId;
        
        // Reached only after every lookup has returned a view; the cast of rootView to
        // ConstraintLayout happens here, after all the lookups.
        return new SettingsBinding((ConstraintLayout) rootView, contentLayout, avatarImage, arrowIcon,
                rowAccount, rowNotification, rowPrivacy, rowLanguage, rowTheme, rowStorage,
                rowAbout, rowHelp, rowLogout, rowSync, rowData, rowBackup, toolbarLayout,
                notifySwitch, darkModeSwitch, versionText, emailText, nameText, bottomDivider);
        
        }
        
        // Reached only through a break. getResourceName gives the package:type/name form of id, or
        // throws Resources.NotFoundException if the id is not in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception replaces a null return, so bind and the inflate overloads never hand back
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
