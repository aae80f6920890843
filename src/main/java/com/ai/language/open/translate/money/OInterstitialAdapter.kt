/*
 * Subclasses InterstitialAdapter with an empty body, so all behavior is inherited.
 */
package com.ai.language.open.translate.money

import com.mitavio.sdk.api.toponCustom.InterstitialAdapter

class OInterstitialAdapter : InterstitialAdapter()
