/*
 * Renders a TradPlus native ad into a caller-supplied NativeAdView and places that view in a
 * container. The SDK gets the layout from createAdLayoutView and then calls renderAdView. That
 * call fills the layout's media, icon and text slots from the TPNativeAdView, adds an "Ad" label
 * when the layout has none, registers the views with the base class, and finally replaces the
 * container's contents with the layout. The layout's first child must be a ViewGroup, since
 * renderAdView returns it.
 */
package ads.mediation

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitavio.sdk.api.nativead.AdIconView
import com.tradplus.ads.base.common.TPImageLoader
import layout.LayoutParamsFactory
import app.nativeviews.NativeAdView

class NativeAdRenderer(
    val container: ViewGroup,
    adLayout: NativeAdView
) : com.tradplus.ads.open.nativead.TPNativeAdRender() {

    val adLayout: NativeAdView = adLayout

    public override fun createAdLayoutView(): ViewGroup {
        return adLayout
    }

    public override fun renderAdView(tpNativeAdView: com.tradplus.ads.base.adapter.nativead.TPNativeAdView): ViewGroup? {

        // The first child of adLayout is both the view returned to the SDK and the parent of the
        // "Ad" label. Without such a child nothing is rendered and null is returned.
        val selfRenderView: ViewGroup? = if (adLayout.getChildCount() > 0 && adLayout.getChildAt(0) is ViewGroup) {
            adLayout.getChildAt(0) as ViewGroup
        } else {
            null
        }
        if (selfRenderView == null) return null

        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )

        val wrapLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        val lp_media = LayoutParamsFactory.createLayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.CENTER_IN_PARENT
        )

        // main image
        val mainImageView = ImageView(adLayout.context)
        val adView = com.mitavio.sdk.api.nativead.MediaView(adLayout.context)
        mainImageView.setLayoutParams(lp_media)
        adView.setLayoutParams(lp_media)
        // The SDK's own media view comes first, then a ready drawable, then an image URL loaded
        // through TPImageLoader. With none of them, adView stays empty but is still placed and
        // made clickable.
        if (tpNativeAdView.getMediaView() != null) {
            adView.addView(tpNativeAdView.getMediaView())
        } else if (tpNativeAdView.getMainImage() != null) {
            mainImageView.setImageDrawable(tpNativeAdView.getMainImage())
            adView.addView(mainImageView)
        } else if (tpNativeAdView.getMainImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(mainImageView, tpNativeAdView.getMainImageUrl())
            adView.addView(mainImageView)
        }
        // The media goes into the layout only when the layout has a media slot, and it replaces
        // whatever an earlier render left there.
        if (adLayout.mediaView != null) {
            adLayout.mediaView?.removeAllViews()
            adLayout.mediaView?.addView(adView)
        }

        // icon image
        val iconImageView = ImageView(adLayout.context)
        if (tpNativeAdView.getIconImage() != null) {
            iconImageView.setImageDrawable(tpNativeAdView.getIconImage())
        } else if (tpNativeAdView.getIconImageUrl() != null) {
            TPImageLoader.getInstance().loadImage(iconImageView, tpNativeAdView.getIconImageUrl())
        }

        val adIconView = AdIconView(adLayout.context)
        adIconView.addView(iconImageView)
        adIconView.setLayoutParams(wrapLp)
        // As with the media, the icon is placed only when the layout has an icon slot, and it
        // replaces that slot's previous contents.
        if (adLayout.adIconView != null) {
            adLayout.adIconView?.removeAllViews()
            adLayout.adIconView?.addView(adIconView)
        }

        // title
        val titleView = adLayout.titleView
        // Text is set only when the slot is a TextView; any other view type keeps its content.
        if (titleView is TextView) {
            titleView.text = tpNativeAdView.getTitle()
        }

        // desc
        val descView = adLayout.descView
        if (descView is TextView) {
            descView.text = tpNativeAdView.getSubTitle()
        }

        // cta
        val ctaView = adLayout.callToActionView
        if (ctaView is TextView) {
            ctaView.text = tpNativeAdView.getCallToAction()

        }

        // The label is created only when the layout has no flag view of its own. It is sized 50 by
        // 35 at the top of its parent with 15 on each side, and it is added to the first child,
        // not to adLayout.
        if (adLayout.adFlagView == null) {
            val adFlag = TextView(adLayout.context)
            val params = LayoutParamsFactory.createLayoutParams(
                50,
                35,
                RelativeLayout.ALIGN_PARENT_TOP,
            )
            params.setMargins(15, 0, 15, 0)
            adFlag.setLayoutParams(params)
            adFlag.setBackgroundColor(Color.argb(255, 234, 234, 234))
            adFlag.setGravity(Gravity.CENTER)
            adFlag.text = "Ad"
            adFlag.textSize = 10f
            adFlag.setTextColor(Color.argb(255, 45, 174, 201))
            adFlag.bringToFront()
            selfRenderView.addView(adFlag)
        }

        // adView joins the base class's clickable views, and the image, icon and text views are
        // registered through the setters below.
        val clickableViews = this.clickViews
        clickableViews.add(adView)
        super.setImageView(mainImageView, true)
        super.setIconView(iconImageView, true)
        // Only titleView, descView and callToActionView that are TextViews are registered. Like
        // the text assignments above, these skip non-TextViews.
        if (titleView is TextView) super.setTitleView(titleView, true)
        if (descView is TextView) super.setSubTitleView(descView, true)
        if (ctaView is TextView) super.setCallToActionView(
            ctaView,
            true
        )

        val containerLp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        containerLp.addRule(RelativeLayout.END_OF)
        // The container's previous contents are removed first. adLayout must not have a different
        // parent, because addView throws for a view that is already attached elsewhere.
        container.removeAllViews()
        container.addView(adLayout, containerLp)
        // The first child, not adLayout itself, is handed back to the SDK.
        return selfRenderView
    }

}
