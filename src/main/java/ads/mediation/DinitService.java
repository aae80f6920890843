/*
 * Retrofit endpoint that POSTs to /shell/dinit without a request body and suspends until the reply
 * is parsed as an AdConfigResponse.
 */
package ads.mediation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface DinitService {
    @POST("/shell/dinit")
    @Nullable
    Object postDinit(@NotNull Continuation<? super AdConfigResponse> continuation);
}
