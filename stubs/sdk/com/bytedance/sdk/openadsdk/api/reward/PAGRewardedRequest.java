/* Stand-in for Pangle (com.pangle.global:ads-sdk), not the real SDK: only the members the app calls. */
package com.bytedance.sdk.openadsdk.api.reward;

import com.bytedance.sdk.openadsdk.api.PAGRequest;

public class PAGRewardedRequest extends PAGRequest {
}
