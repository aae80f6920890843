/*
 * Subclasses NativeAdapter with an empty body, so all behavior is inherited.
 */
package com.ai.language.open.translate.money

import com.mitavio.sdk.api.toponCustom.NativeAdapter

class ONativeAdapter : NativeAdapter()
