/*
 * Subclasses SplashAdapter without overriding anything, so all behavior is inherited.
 */
package com.ai.language.open.translate.money

import com.mitavio.sdk.api.toponCustom.SplashAdapter

class OSplashAdapter : SplashAdapter() //闪屏
