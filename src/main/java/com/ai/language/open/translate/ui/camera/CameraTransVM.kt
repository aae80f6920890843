package com.ai.language.open.translate.ui.camera

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel

@Keep
class CameraTransVM : ViewModel() {

}
