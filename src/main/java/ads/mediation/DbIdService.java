/*
 * Retrofit service with one suspend call that POSTs an AdConfig body to /dbid and resumes with an
 * AdResponse.
 */
package ads.mediation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DbIdService {
    @POST("/dbid")
    @Nullable
    Object requestBids(@Body @NotNull AdConfig body, @NotNull Continuation<? super AdResponse> completion);
}
