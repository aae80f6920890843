/*
 * Function0 whose behaviour is chosen by an integer code. Some codes run side effects and return
 * Unit: launching a config-sync coroutine, sending analytics reports, or removing a stored
 * preference. Other codes build and return a value: the first-install time, a Gson, the default
 * MMKV, a list of saying entries, a cache folder path, a dialog fragment, a seeded adapter or a
 * panel controller. invoke dispatches on taskId, and action-only codes go through runAction, whose
 * own switch handles only 0 to 4. The static constants are shared instances for codes 0 to 29.
 */
package app.startup2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.recyclerview.widget.ListAdapter;

import com.ai.language.open.translate.app.BaseApplication;
import com.google.gson.internal.Excluder;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsReporter;
import app.config.AdConfig;
import app.data2.AdLoadState;
import app.json.JsonExclusionStrategy;
import app.news.adapter.HistoryHeaderAdapter;
import app.news.adapter.ReportDialogFragment;
import app.text.StringFormat;
import app.translate.FileSettings;
import app.translate.LazyScopeHolder;
import app.translate.PrefStore;
import app.translate.ToastUtils;
import app.ui.screentrans.PanelController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;

// Each instance runs or builds one item, selected by taskId.
public final class StartupTask extends Lambda implements Function0 {
    /**
     * Fixed at construction. Codes outside 0 to 28 fall through to the default branches.
     */
    public final int taskId;
    public static final StartupTask INIT_SESSION = new StartupTask(0);
    public static final StartupTask SYNC_REGISTRATION = new StartupTask(1);
    public static final StartupTask RESET_DATA = new StartupTask(2);
    public static final StartupTask MARK_REGISTERED = new StartupTask(3);
    public static final StartupTask CLEAR_NOTIFICATION_GUIDE = new StartupTask(4);
    public static final StartupTask LOAD_FIRST_INSTALL = new StartupTask(5);
    public static final StartupTask ACTION_SEVEN = new StartupTask(6);
    public static final StartupTask ACTION_EIGHT = new StartupTask(7);
    public static final StartupTask ACTION_NINE = new StartupTask(8);
    public static final StartupTask ACTION_TEN = new StartupTask(9);
    public static final StartupTask ACTION_ELEVEN = new StartupTask(10);
    public static final StartupTask ACTION_TWELVE = new StartupTask(11);
    public static final StartupTask ACTION_THIRTEEN = new StartupTask(12);
    public static final StartupTask ACTION_FOURTEEN = new StartupTask(13);
    public static final StartupTask CACHE_DIR_ZIP = new StartupTask(14);
    public static final StartupTask CACHE_DIR_IMAGE = new StartupTask(15);
    public static final StartupTask ACTION_SIXTEEN = new StartupTask(16);
    public static final StartupTask ACTION_SEVENTEEN = new StartupTask(17);
    public static final StartupTask ACTION_EIGHTEEN = new StartupTask(18);
    public static final StartupTask LOAD_SAYINGS = new StartupTask(19);
    public static final StartupTask CREATE_SETTINGS = new StartupTask(20);
    public static final StartupTask ACTION_TWENTY_ONE = new StartupTask(21);
    public static final StartupTask CREATE_ADAPTER_PAGE = new StartupTask(22);
    public static final StartupTask CREATE_ADAPTER = new StartupTask(23);
    public static final StartupTask CREATE_PROVIDER = new StartupTask(24);
    public static final StartupTask ACTION_TWENTY_FIVE = new StartupTask(25);
    public static final StartupTask ACTION_TWENTY_SIX = new StartupTask(26);
    public static final StartupTask ACTION_TWENTY_SEVEN = new StartupTask(27);
    public static final StartupTask ACTION_TWENTY_EIGHT = new StartupTask(28);
    public static final StartupTask ACTION_DEFAULT = new StartupTask(29);

    public StartupTask(int taskId) {
        // Lambda arity 0 matches the Function0 interface.
        super(0);
        this.taskId = taskId;
    }

    /**
     * Only codes 0 to 4 do anything here; every other code returns at once. That makes invoke's
     * calls for 5, 11 to 13, 16 to 18, 21, 25 to 28 and the default branch no-ops.
     */
    public final void runAction() {
        switch (taskId) {
            case 0:
                p5.a_2.n(ToastUtils.appScope, null, 0, new ConfigSyncCoroutine(null), 3);
                return;
            case 1:
                AnalyticsReporter.INSTANCE.reportRegistration();
                return;
            case 2:
                AnalyticsReporter.INSTANCE.reportLaunch();
                return;
            case 3:
                AnalyticsReporter analyticsReporter = AnalyticsReporter.INSTANCE;
                // The flag is set in memory and persisted under KEY_REGIST_REPORTED before the
                // launch report is sent.
                AnalyticsReporter.registerReported = Boolean.TRUE;
                PrefStore.put(Boolean.valueOf(AnalyticsReporter.registerReported), "KEY_REGIST_REPORTED");
                AnalyticsReporter.INSTANCE.reportLaunch();
                return;
            case 4:
                PrefStore.remove("pref_show_notification_guide_times");
                return;
            default:
                return;
        }
    }

    /**
     * Appends the separator and a subfolder name to the application's cache directory path through
     * StringFormat.join. Code 14 picks fb_img_zip and every other code picks fb_img. Nothing here
     * creates the folder.
     */
    public final String cacheDirPath() {
        switch (taskId) {
            case 14:
                AdConfig adConfig = BaseApplication.dispatchPool;
                StringBuilder sb = new StringBuilder();
                return StringFormat.join(sb.append(AdConfig.getApplication().getCacheDir().getAbsolutePath()), File.separator, "fb_img_zip");

            default:
                AdConfig adConfig2 = BaseApplication.dispatchPool;
                StringBuilder sb2 = new StringBuilder();
                return StringFormat.join(sb2.append(AdConfig.getApplication().getCacheDir().getAbsolutePath()), File.separator, "fb_img");

        }
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            case 6:
                // -1 is the marker meaning no install time has been stored yet.
                long installTime = PrefStore.getLong("first_install_time", -1L);
                if (installTime == -1) {
                    kotlin.Lazy lazyScope = LazyScopeHolder.scope;
                    AdConfig config = BaseApplication.dispatchPool;
                    Context context = AdConfig.getApplication();
                    try {
                        // The flag passed differs by API level, 128 from 28 up and 0 below. Either
                        // way only firstInstallTime is read from the result.
                        installTime = (Build.VERSION.SDK_INT >= 28
                                ? context.getPackageManager().getPackageInfo(context.getPackageName(), 128)
                                : context.getPackageManager().getPackageInfo(context.getPackageName(), 0))
                                .firstInstallTime;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        installTime = -1L;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        installTime = -1L;
                    }
                    // Only a real time is stored. A failed lookup therefore returns -1 and is
                    // tried again on the next call.
                    if (installTime != -1) {
                        PrefStore.put(Long.valueOf(installTime), "first_install_time");
                    }
                }
                // Returned boxed as a Long: the stored or fetched millisecond time, or -1.
                return installTime;
            case 7:
                // A Gson that skips what JsonExclusionStrategy excludes, when writing and reading.
                return new com.google.gson.GsonBuilder().setExclusionStrategies(new JsonExclusionStrategy()).create();
            case 8:
                return MMKV.defaultMMKV();
            case 9:
                return FileSettings.store.values();
            case 10:
                // A new empty mutable list on every call.
                return new ArrayList();
            case 11:
                runAction();
                return Unit.INSTANCE;
            case 12:
                runAction();
                return Unit.INSTANCE;
            case 13:
                runAction();
                return Unit.INSTANCE;
            case 14:
                return cacheDirPath();
            case 15:
                return cacheDirPath();
            case 16:
                runAction();
                return Unit.INSTANCE;
            case 17:
                runAction();
                return Unit.INSTANCE;
            case 18:
                runAction();
                return Unit.INSTANCE;
            case 19:
                AdConfig adConfig = BaseApplication.dispatchPool;
                // Builds nine entries, each pairing a key, a string resource resolved now through
                // the current context, and an author. The keys skip Home_saying3, and the text
                // follows whatever locale the context has at call time.
                String string = AdConfig.getContext().getString(2131820648);
                return CollectionsKt.listOf(new AdLoadState[]{new AdLoadState("Home_saying1", string, "Tony Robbins"), new AdLoadState("Home_saying2", AdConfig.getContext().getString(2131820650), "Jim Rohn"), new AdLoadState("Home_saying4", AdConfig.getContext().getString(2131820652), "David Hurley"), new AdLoadState("Home_saying5", AdConfig.getContext().getString(2131820653), "Theodore Roosevelt"), new AdLoadState("Home_saying6", AdConfig.getContext().getString(2131820654), "Helen Keller"), new AdLoadState("Home_saying7", AdConfig.getContext().getString(2131820655), "Stephen R. Covey"), new AdLoadState("Home_saying8", AdConfig.getContext().getString(2131820656), "Walt Disney"), new AdLoadState("Home_saying9", AdConfig.getContext().getString(2131820657), "Theodore Roosevelt"), new AdLoadState("Home_saying10", AdConfig.getContext().getString(2131820649), "Benjamin Franklin")});
            case 20:
                // Every branch of this inner switch returns a new ReportDialogFragment, so codes
                // 20 and 22 behave the same.
                switch (taskId) {
                    case 20:
                        return new ReportDialogFragment();
                    default:
                        return new ReportDialogFragment();

                }
            case 21:
                runAction();
                return Unit.INSTANCE;
            case 22:
                switch (taskId) {
                    case 20:
                        return new ReportDialogFragment();
                    default:
                        return new ReportDialogFragment();

                }
            case 23:
                // Each call creates a separate adapter, seeded with the three Integer items 1, 2
                // and 3.
                ListAdapter listAdapter = new HistoryHeaderAdapter();
                Integer[] items = new Integer[]{1, 2, 3};
                listAdapter.submitList(CollectionsKt.listOf(items));
                return listAdapter;
            case 24:
                Object companion = PanelController.Companion;
                AdConfig adConfig2 = BaseApplication.dispatchPool;
                // Built on the application context rather than on an activity.
                return new PanelController(AdConfig.getApplication());
            case 25:
                runAction();
                return Unit.INSTANCE;
            case 26:
                runAction();
                return Unit.INSTANCE;
            case 27:
                runAction();
                return Unit.INSTANCE;
            case 28:
                runAction();
                return Unit.INSTANCE;
            // Code 29, higher codes and negative codes all land here and do nothing.
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
}
