package app.billing

import app.translate.ToastUtils

/** A failed purchase update (neither OK nor cancelled by the user): the user is told to try later. */
fun payErrorCoroutine() {
    ToastUtils.show(2131820990)
}
