package app.signin

import android.app.Activity

/** Where a sign-in's result is handled: the view model that started it and the activity it runs in. */
class SignInCallback(val viewModel: GoogleAuthViewModel, val activity: Activity)
