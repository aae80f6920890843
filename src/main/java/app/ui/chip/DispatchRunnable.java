/*
 * Runs one of fifteen unrelated actions picked by an integer code, casting the stored target to
 * the type that branch expects. The branches cover showing the soft keyboard, setting a
 * thread-local flag, starting a stream connection after backoff, migrating legacy translation
 * model files, releasing a translator, completing a task, and several ad UI steps such as MRAID
 * setup, countdowns and load timeouts. The code and target are both final, so one instance repeats
 * the same action each time it runs. Case 12 chains into case 11 by posting a new instance that
 * wraps itself. Any code outside 0 to 14 runs the default PlayerView polling loop.
 */
package app.ui.chip;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ads.internal.AdListener2;
import app.ads.internal.AdLoadState;
import app.ads.internal.CountdownCloseListener;
import app.ads.internal.RunnableHolder;
import app.ads.internal.VideoPlayerListener;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerBannerMgr;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;
import com.tp.adx.sdk.ui.views.InnerSecondEndCardView;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tradplus.ads.base.event.TPPushCenter;
import com.tradplus.ads.pushcenter.event.EventBaseRequest;
import com.tradplus.ads.pushcenter.event.request.EventLoadEndRequest;
import com.tradplus.ads.pushcenter.utils.RequestUtils;
import com.tradplus.crosspro.manager.resource.CPLoader;
import com.tradplus.crosspro.network.base.CPErrorCode;
import com.tradplus.crosspro.ui.PlayerView;
import com.tradplus.crosspro.ui.r_2;

import continuation.TaskPairContinuation;

import installation.InstallationSource;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import mlkit.ModelException;

import model.ModelType;

import org.json.JSONObject;

import realtime.BackoffInfo;
import realtime.StreamConnector;

import threading.ThreadFlagHolder;

import translation.ModelMigrator;
import translation.ModelNames;
import translation.TranslationLogging;

import util.ToastHelper;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). It must match the runtime type of target, since each branch
     * casts target without checking and a mismatch throws ClassCastException.
     */
    public final int type;
    /**
     * Receiver of the action. For case 11 it is another DispatchRunnable whose own target is an
     * InnerSecondEndCardView. For case 12 it is ignored because the runnable passes itself on
     * instead.
     */
    public final Object target;

    public DispatchRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                View view = (View) obj;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 1);
                return;
            case 1:
                ((ThreadLocal) ((ThreadFlagHolder) obj).threadFlag).set(Boolean.TRUE);
                return;
            case 2:
                StreamConnector connector = (StreamConnector) obj;
                // When the connector reports it cannot connect, nothing happens and no retry is
                // scheduled.
                if (connector.canConnect()) {
                    BackoffInfo backoffInfo = connector.metadataStore.getBackoffInfo();
                    Date now = new Date(connector.clock.currentTimeMillis());
                    // The current time comes from connector.clock. While it is strictly before
                    // backoffEnd, the connection is deferred through scheduleRetry; at exactly
                    // backoffEnd the else branch runs.
                    if (now.before(backoffInfo.backoffEnd)) {
                        connector.scheduleRetry();
                    } else {
                        InstallationSource installationSource = (InstallationSource) connector.installations;
                        Task tokenTask = installationSource.getTokenTask();
                        Task idTask = installationSource.getIdTask();
                        // Tasks.whenAllComplete succeeds once both tasks finish, whether they
                        // succeed or fail, so the continuation is given both original tasks and
                        // must inspect each one itself.
                        Task bothCompleteTask = Tasks.whenAllComplete(tokenTask, idTask);
                        ScheduledExecutorService executor = connector.executor;
                        Task connectTask = bothCompleteTask.continueWithTask(executor, new TaskPairContinuation(connector, tokenTask, idTask, 6));
                        // Wrapping connectTask in whenAllComplete makes the final continuation run
                        // on the same executor whether connectTask succeeded or failed.
                        Tasks.whenAllComplete(connectTask).continueWith(executor, new androidx.fragment.app.f_2(9, connector, connectTask));
                    }
                }
                return;
            case 3:
                ModelMigrator migrator = (ModelMigrator) obj;
                // Legacy models sit in a fixed folder under the no-backup files directory.
                // listFiles returns null when that folder is missing or is not a directory; the
                // migration is then skipped and only the completion is set.
                File modelsDir = new File(migrator.context.getNoBackupFilesDir(), "com.google.firebase.ml.translate.models");
                File[] languageDirs = modelsDir.listFiles();
                if (languageDirs != null) {
                    int index = 0;
                    while (index < languageDirs.length) {
                        File languageDir = languageDirs[index];
                        boolean validName = true;
                        // A language folder name must split on '+' into exactly two parts, each
                        // decoding as URL-safe unpadded Base64. A name such as a+b+c has three
                        // parts and is rejected, and rejected folders are not migrated.
                        String[] nameParts = languageDir.getName().split("\\+", -1);
                        if (nameParts.length == 2) {
                            try {
                                Base64Utils.decodeUrlSafeNoPadding(nameParts[0]);
                                Base64Utils.decodeUrlSafeNoPadding(nameParts[1]);
                            } catch (IllegalArgumentException unused) {
                                validName = false;
                            }
                        } else {
                            validName = false;
                        }
                        // Only entries with valid names that are also directories are descended
                        // into; other entries are not handled individually.
                        if (validName && languageDir.isDirectory()) {
                            File[] modelDirs = languageDir.listFiles();
                            if (modelDirs != null) {
                                for (File modelDir : modelDirs) {
                                    String name = modelDir.getName();
                                    int languageCount;
                                    try {
                                        // splitLanguages throws IllegalArgumentException for a
                                        // name it cannot parse; such a model folder is skipped
                                        // without being deleted.
                                        languageCount = ModelNames.splitLanguages(name).length;
                                    } catch (IllegalArgumentException unused2) {
                                        continue;
                                    }
                                    // Only names that split into exactly two languages and that
                                    // are directories are migrated.
                                    if (languageCount == 2 && modelDir.isDirectory()) {
                                        File newModelDir;
                                        try {
                                            // If the destination directory cannot be obtained, the
                                            // error is logged and this model is skipped, leaving
                                            // its old files in place for this run.
                                            newModelDir = migrator.fileHelper.getModelDir(name, ModelType.TRANSLATE, false);
                                        } catch (ModelException e) {
                                            Log.e("TranslateMigrator", "Error creating model directory for ".concat(name), e);
                                            continue;
                                        }
                                        List fileNames = ModelNames.getModelFileNames(name);
                                        int fileCount = fileNames.size();
                                        for (int i = 0; i < fileCount; i++) {
                                            String fileName = (String) fileNames.get(i);
                                            File oldFile = new File(modelDir, fileName);
                                            File newFile = new File(newModelDir, fileName);
                                            if (oldFile.exists()) {
                                                // An existing destination file wins: the old file is
                                                // renamed only when the new path is free, and a
                                                // failed rename is logged without stopping the loop.
                                                if (!newFile.exists() && !oldFile.renameTo(newFile)) {
                                                    Log.e("MlKitLegacyMigration", "Error moving model file " + oldFile + " to " + newFile);
                                                }
                                                // Whatever is still at the old path afterwards is
                                                // deleted, whether it was left because the
                                                // destination already existed or because the move
                                                // failed; a failed delete is only logged.
                                                if (oldFile.exists() && !oldFile.delete()) {
                                                    Log.e("MlKitLegacyMigration", "Error deleting model file " + String.valueOf(oldFile));
                                                }
                                            }
                                        }
                                        // The model folder is removed after every listed file has
                                        // been handled, regardless of individual move or delete
                                        // failures.
                                        ModelMigrator.deleteDirectory(modelDir);
                                    }
                                }
                                // A language folder is removed only when its listing was not null,
                                // and only after all its model folders are processed.
                                ModelMigrator.deleteDirectory(languageDir);
                            }
                        }
                        index++;
                    }
                    ModelMigrator.deleteDirectory(modelsDir);
                }
                // Setting the result marks the migration as finished on every path that does not
                // throw, including when no legacy folder exists. TaskCompletionSource.setResult
                // throws IllegalStateException if the task is already complete, so this case
                // should run once per migrator.
                migrator.completion.setResult(null);
                return;
            case 4:
                TranslatorImpl translatorImpl = (TranslatorImpl) obj;
                translatorImpl.z.cancel();
                // The reference is read and cleared in a single getAndSet. checkState throws
                // IllegalStateException if it was already null, so releasing the same translator a
                // second time fails.
                TranslateJni translateJni = (TranslateJni) translatorImpl.v.getAndSet(null);
                Preconditions.checkState(translateJni != null);
                translateJni.G(translatorImpl.x);
                return;
            case 5:
                GmsLogger gmsLogger = TranslationLogging.logger;
                ((TaskCompletionSource) obj).trySetResult(null);
                return;
            case 6:
                InnerImpressionUtils.getValidCount(((AdLoadState) obj).activity.e0);
                InnerActivity innerActivity = ((AdLoadState) obj).activity;
                // The two members become visible only once the counter on the activity reaches the
                // count returned by InnerImpressionUtils.getValidCount; below that count, this run
                // changes nothing.
                if (innerActivity.z0 >= InnerImpressionUtils.getValidCount(innerActivity.e0)) {
                    ((AdLoadState) obj).activity.z.setVisibility(0);
                    ((AdLoadState) obj).activity.A.setVisibility(0);
                }
                return;
            case 7:
                // All three checks must hold: the activity flag is set, the URL string is
                // non-empty, and the view is still GONE (8). Because of the GONE check, repeated
                // runs do nothing while the view is already visible.
                if (((VideoPlayerListener) obj).activity.k0 && !TextUtils.isEmpty(((VideoPlayerListener) obj).activity.m0) && ((VideoPlayerListener) obj).activity.t0.getVisibility() == 8) {
                    ((VideoPlayerListener) obj).activity.t0.setVisibility(0);
                    InnerConductView innerConductView = ((VideoPlayerListener) obj).activity.t0;
                    String imageUrl = ((VideoPlayerListener) obj).activity.m0;
                    innerConductView.u = new RunnableHolder(this);
                    InnerImageLoader.getInstance().loadImage(innerConductView.n, imageUrl);
                }
                return;
            case 8:
                InnerBannerMgr innerBannerMgr = (InnerBannerMgr) obj;
                // Setup runs only when innerBannerMgr.i is an i_2 instance; otherwise this case
                // does nothing.
                if (innerBannerMgr.i instanceof com.tp.adx.sdk.ui.i_2) {
                    DisplayMetrics displayMetrics = innerBannerMgr.h.getResources().getDisplayMetrics();
                    // Screen size has the form width,height in pixels; for example, a 1080 by 2340
                    // display gives 1080,2340.
                    String screenSize = displayMetrics.widthPixels + "," + displayMetrics.heightPixels;
                    int[] location = new int[2];
                    View rootView = innerBannerMgr.h.getRootView();
                    rootView.getLocationOnScreen(location);
                    String maxSize = location[0] + "," + location[1] + "," + rootView.getWidth() + "," + rootView.getHeight();
                    // The same two-element location array is reused by each getLocationOnScreen
                    // call, so each position string must be built before the next call overwrites
                    // it. Each string has the form x,y,width,height; for example, a 1080 by 150
                    // view at (0, 200) gives 0,200,1080,150.
                    innerBannerMgr.h.getLocationOnScreen(location);
                    String defaultPosition = location[0] + "," + location[1] + "," + innerBannerMgr.h.getWidth() + "," + innerBannerMgr.h.getHeight();
                    innerBannerMgr.i.getLocationOnScreen(location);
                    String currentPosition = location[0] + "," + location[1] + "," + innerBannerMgr.i.getWidth() + "," + innerBannerMgr.i.getHeight();
                    com.tp.adx.sdk.ui.i_2 webView = (com.tp.adx.sdk.ui.i_2) innerBannerMgr.i;
                    // The bridge calls are issued in a fixed order: supports, placement type,
                    // ready event, viewability, expanded state, sizes and positions, a size-change
                    // notice with the current position, then the default state and a final ready
                    // notice.
                    webView.b("mraidbridge.setSupports(false,false,false,false,false)");
                    InnerLog.i("handlePageLoad viewable: " + webView.n);
                    boolean viewable = webView.n;
                    // JSONObject.quote wraps the value in double quotes and escapes it, so the
                    // script receives a JavaScript string literal.
                    webView.b("mraidbridge.setPlacementType(" + JSONObject.quote("inline") + ")");
                    webView.b("mraidbridge.fireReadyEvent()");
                    webView.b("mraidbridge.setIsViewable(" + viewable + ")");
                    webView.b("mraidbridge.setState(" + JSONObject.quote("expanded") + ")");
                    StringBuilder sizeScript = new StringBuilder("mraidbridge.setScreenSize(");
                    sizeScript.append(screenSize);
                    // Screen size, max size, current position and default position are joined by
                    // ');' into one script string, so all four are sent in a single call.
                    ToastHelper.appendAll(sizeScript, ");mraidbridge.setMaxSize(", maxSize, ");mraidbridge.setCurrentPosition(", currentPosition);
                    webView.b(sizeScript.append(");mraidbridge.setDefaultPosition(").append(defaultPosition).append(")").toString());
                    webView.b("mraidbridge.notifySizeChangeEvent(" + currentPosition + ")");
                    webView.b("mraidbridge.setState(" + JSONObject.quote("default") + ")");
                    webView.b("mraidbridge.notifyReadyEvent();");
                    return;
                }
                return;
            case 9:
                InnerNativeMgr innerNativeMgr = (InnerNativeMgr) obj;
                AdEvents adEvents = innerNativeMgr.j;
                // The impression is recorded only when the AdEvents object exists; when it is
                // null, the case returns without effect.
                if (adEvents != null) {
                    adEvents.impressionOccurred();
                    return;
                }
                return;
            case 10:
                AdListener2 adListener2 = (AdListener2) obj;
                // The label shows the remaining count followed by s; for example, an o of 5 shows
                // 5s.
                adListener2.owner.g.setText(adListener2.owner.o + "s");
                com.tp.adx.sdk.ui.l_2 countdownView = adListener2.owner;
                // While o is positive, a main-thread AdListener2 step is queued and owner.p is
                // posted again after 1000 ms on the task manager's thread handler. This case does
                // not change o itself.
                if (countdownView.o > 0) {
                    InnerTaskManager.getInstance().runOnMainThread(new AdListener2(countdownView, 0));
                    InnerTaskManager.getInstance().getThreadHandler().postDelayed(adListener2.owner.p, 1000L);
                    return;
                } else {
                    // At zero or below, the n flag is set first. Then a close event with
                    // coordinates 0,0 is sent and onAdClosed is called, each only if its object is
                    // non-null.
                    countdownView.n = true;
                    CountdownCloseListener closeListener = countdownView.k;
                    if (closeListener != null) {
                        InnerSendEventMessage sendEventMessage = closeListener.host.n;
                        if (sendEventMessage != null) {
                            sendEventMessage.sendCloseAd(0.0F, 0.0F);
                        }
                        TPInnerAdListener innerAdListener = closeListener.host.e;
                        if (innerAdListener != null) {
                            innerAdListener.onAdClosed();
                        }
                    }
                    return;
                }
            case 11:
                ((InnerSecondEndCardView) ((DispatchRunnable) obj).target).u.setVisibility(0);
                return;
            case 12:
                // Runs case 11 on the main thread with this runnable as its target.
                InnerTaskManager.getInstance().runOnMainThread(new DispatchRunnable(this, 11));
                return;
            case 13:
                CPLoader cpLoader = (CPLoader) obj;
                // mHasCallback already true means a result was reported, so the timeout does
                // nothing. Otherwise every pending load-end request is marked and stored before
                // the failure is reported.
                if (cpLoader.mHasCallback.get()) {
                    return;
                }
                for (int i = 0; i < cpLoader.loadEndRequestList.size(); i++) {
                    ((EventLoadEndRequest) cpLoader.loadEndRequestList.get(i)).setError_code("3");
                    // Load time is the runtime since the request's create time, as measured by
                    // RequestUtils.countRuntime, stored as a decimal string.
                    long runtime = RequestUtils.getInstance().countRuntime(((EventLoadEndRequest) cpLoader.loadEndRequestList.get(i)).getCreateTime());
                    ((EventLoadEndRequest) cpLoader.loadEndRequestList.get(i)).setLoad_time("" + runtime);
                    TPPushCenter.getInstance().saveCrossEvent((EventBaseRequest) cpLoader.loadEndRequestList.get(i));
                }
                // notifyFailed runs after all requests are saved, with code 201 and a timeout
                // message.
                cpLoader.notifyFailed(CPErrorCode.get("201", "Load timeout!"));
                return;
            case 14:
                ((r_2) obj).a.hideLoading();
                return;
            default:
                // Any other type value, including negatives and values above 14, lands here and
                // treats target as a PlayerView. The loop continues while mFlag is true and
                // returns as soon as it is false.
                while (true) {
                    PlayerView playerView = (PlayerView) obj;
                    if (playerView.mFlag) {
                        if (!playerView.mIsVideoPlayCompletion && playerView.mMediaPlayer != null && playerView.mMediaPlayer.isPlaying() && playerView.mMainHandler != null) {
                            // The playback position is sent as the message's what code, then the
                            // thread sleeps 200 ms, giving about five updates per second of
                            // playback, near 50 over ten seconds. An InterruptedException is only
                            // printed, and the loop keeps running until mFlag is cleared.
                            playerView.mMainHandler.sendEmptyMessage(playerView.mMediaPlayer.getCurrentPosition());
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        return;
                    }
                }
        }
    }
}
