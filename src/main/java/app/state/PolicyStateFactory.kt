/*
 * AppPreferences subclass whose no-argument constructor passes a0_2.v_3 as its default.
 */
package app.state

import androidx.activity.a0_2
import app.ui.AppPreferences

class PolicyStateFactory : AppPreferences {

    constructor() : super(a0_2.v_3)
    constructor(defaultFactory: a0_2) : super(defaultFactory)
}
