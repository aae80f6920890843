package kotlin.coroutines;

/** A coroutine-context role that app.translate.WebViewCompatStub only names (no member is called). */
public interface i_2 {
}
