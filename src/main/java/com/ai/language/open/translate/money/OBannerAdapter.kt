/*
 * Subclasses BannerAdapter without overriding anything, so all behavior is inherited.
 */
package com.ai.language.open.translate.money

import com.mitavio.sdk.api.toponCustom.BannerAdapter

class OBannerAdapter : BannerAdapter()
