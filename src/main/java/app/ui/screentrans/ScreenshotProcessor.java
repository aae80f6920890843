package app.ui.screentrans;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ai.language.open.translate.ui.screen.ScreenTransActivity;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.util.ArrayList;

import app.translate.PrefStore;
import app.translate.RemoteConfigDefaults;
import app.translate.TranslateDialogHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads the screenshot file, shows the picture on the translation screen, recognises its text and
 * draws each translated block at its place, with the recognition mode the camera uses.
 */
public final class ScreenshotProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File file;
    public final ScreenTransActivity activity;

    public ScreenshotProcessor(File file, ScreenTransActivity activity, Continuation continuation) {
        super(2, continuation);
        this.file = file;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ScreenshotProcessor) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScreenshotProcessor(this.file, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ScreenTransActivity activity = this.activity;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return Unit.INSTANCE;
        }
        activity.runOnUiThread(() -> {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.getBinding().labelImage.setImageAndLabels(bitmap, new ArrayList());
            }
        });
        // The same choice as the camera's: mode 1 and, while the remote switch is off, mode 2
        // translate with the AI engines; engine 2 only for mode 2 with the switch off.
        int mode = PrefStore.INSTANCE.getInt(activity.getKeyFirst(), 0);
        boolean dsEnabled = RemoteConfigDefaults.isDsChooseEnabled();
        boolean translate = mode == 1 || mode == 2 && !dsEnabled;
        int recognizerType = dsEnabled || mode != 2 ? 1 : 2;
        TranslateDialogHelper.showInActivity(InputImage.fromBitmap(bitmap, 0), translate, recognizerType, null,
                (ok, labels) -> {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.getBinding().labelImage.setImageAndLabels(bitmap, (ArrayList) labels);
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }
}
