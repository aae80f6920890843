package z1

import android.app.Application

/** The application's base class. */
open class b_2 : Application()
