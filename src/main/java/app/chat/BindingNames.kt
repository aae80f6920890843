/*
 * Gives the conversation and chat screens' generated bindings extension properties under the names
 * their callers use, each getter returning one of the binding's own fields. Extension properties
 * hold no state, so each read goes to the binding's field again and sees whatever view it holds.
 * Several names lead to the same view: for example, layoutNormal and includedThree both return
 * includedTwo, so code using either name acts on that one view. Names repeat across binding types,
 * such as ivVoice, rlBanner and btnConfirm, and Kotlin picks the getter by the receiver's static
 * type.
 */
package app.chat

import app.ui.binding.ConstraintPanelBinding
import app.ui.binding.ContainerBinding
import app.ui.binding.FrameItemBinding
import app.ui.binding.FrameListBinding
import app.ui.binding.IconTextBinding2
import app.ui.binding.ImageCardBinding2
import app.ui.binding.ImageLabelBinding
import app.ui.binding.ImageListItemBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.InfoPanelBinding
import app.ui.binding.ItemListBinding
import app.ui.binding.LanguageRowBinding
import app.ui.binding.MainCardBinding
import app.ui.binding.SearchListBinding
import app.ui.binding.SeekBarSettingsBinding
import app.ui.binding.SpreadImageBinding
import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView

/*
 * The names the conversation and chat screens use for the views of their bindings, pointed at the
 * bindings' fields (the same view under the name its callers give it).
 */

// Conversation screen (ConstraintPanelBinding; layoutSplit = the two-sided panel, layoutNormal =
// the one list)
val ConstraintPanelBinding.layoutTitle get() = contentRoot
/**
 * The four header icons map in order to imageOne through imageFour.
 */
val ConstraintPanelBinding.ivBack get() = imageOne
val ConstraintPanelBinding.ivDelete get() = imageTwo
val ConstraintPanelBinding.ivModel get() = imageThree
val ConstraintPanelBinding.ivSetting get() = imageFour
val ConstraintPanelBinding.layoutSplit get() = includedOne
val ConstraintPanelBinding.layoutNormal get() = includedTwo
/**
 * This is the same view as layoutNormal, so retargeting one of them without the other would make
 * the two names refer to different views.
 */
val ConstraintPanelBinding.includedThree get() = includedTwo
/**
 * The banner container and the line above it; the settings sheet and chat screen bindings expose
 * the same pair of names.
 */
val ConstraintPanelBinding.rlBanner get() = panelLayout
val ConstraintPanelBinding.vBannerLine get() = dividerView
val ConstraintPanelBinding.layoutBottom get() = captionText

val MainCardBinding.aiSwitcher get() = headerLayout
val MainCardBinding.aiPlaceholder get() = footerLayout
val MainCardBinding.ivMid get() = primaryIcon
val MainCardBinding.ivMode get() = secondaryIcon
val MainCardBinding.ivSpeakEnd get() = headerIcon
val MainCardBinding.ivSpeakStart get() = footerIcon
/**
 * rvList and recyclerView both return listPrimary, and rvList2 and secondRecyclerView both return
 * listSecondary.
 */
val MainCardBinding.rvList get() = listPrimary
val MainCardBinding.rvList2 get() = listSecondary
val MainCardBinding.recyclerView get() = listPrimary
val MainCardBinding.secondRecyclerView get() = listSecondary
/**
 * tvEmpty and dividerView both return title, and tvEmpty2 and subtitleView both return subtitle,
 * so changing visibility or text through one name also shows through the other.
 */
val MainCardBinding.tvEmpty get() = title
val MainCardBinding.tvEmpty2 get() = subtitle
val MainCardBinding.dividerView get() = title
val MainCardBinding.subtitleView get() = subtitle
val MainCardBinding.tvLanguageEnd get() = status
val MainCardBinding.tvLanguageStart get() = actionPrimary
val MainCardBinding.tvMode get() = actionSecondary
/**
 * The End name returns frameStart and the Start name returns frameEnd, so check which side's view
 * is wanted before using these.
 */
val MainCardBinding.vLanguageEnd get() = frameStart
val MainCardBinding.vLanguageStart get() = frameEnd

val ItemListBinding.aiSwitcher get() = headerLayout
val ItemListBinding.aiPlaceholder get() = footerLayout
val ItemListBinding.llEmpty get() = actionLayout
val ItemListBinding.ivMid get() = iconPrimary
val ItemListBinding.ivMode get() = iconSecondary
val ItemListBinding.ivSpeakEnd get() = iconTertiary
val ItemListBinding.ivSpeakStart get() = iconQuaternary
/**
 * rvList and recyclerView are the same itemList here, as on MainCardBinding.
 */
val ItemListBinding.rvList get() = itemList
val ItemListBinding.recyclerView get() = itemList
val ItemListBinding.tvClear get() = titleText
val ItemListBinding.tvLanguageEnd get() = subtitleText
val ItemListBinding.tvLanguageStart get() = timeText
val ItemListBinding.tvMode get() = durationText
val ItemListBinding.tvSpeakEnd get() = countText
val ItemListBinding.tvSpeakStart get() = statusText
val ItemListBinding.vLanguageEnd get() = leftContainer
val ItemListBinding.vLanguageStart get() = rightContainer

// Conversation rows: one list (FrameListBinding, a row per turn side) and the split sides
// (ContainerBinding)
val IconTextBinding2.ivCopy get() = iconOne
/**
 * ivVoice and playIcon both return iconTwo here, and on LanguageRowBinding both return iconImage.
 */
val IconTextBinding2.ivVoice get() = iconTwo
val IconTextBinding2.primaryText get() = titleText
val IconTextBinding2.secondaryText get() = subtitleText
val LanguageRowBinding.ivCopy get() = arrowImage
val LanguageRowBinding.ivVoice get() = iconImage
val FrameListBinding.firstText get() = rowItem
val FrameListBinding.secondText get() = footerItem
val IconTextBinding2.playIcon get() = iconTwo
val LanguageRowBinding.playIcon get() = iconImage

/**
 * ivVoice and headerSection are the same view on each of these two row bindings: icon on one,
 * image on the other.
 */
val ImageLabelBinding.ivVoice get() = icon
val ImageLabelBinding.headerSection get() = icon
val ImageLabelBinding.container get() = label
val ImageTextBinding.ivVoice get() = image
val ImageTextBinding.headerSection get() = image

// Settings sheet
val SeekBarSettingsBinding.rlBanner get() = settingsLayout
/**
 * The settings sheet has two separator lines; vBannerLine1 is the second one, dividerTwo.
 */
val SeekBarSettingsBinding.vBannerLine get() = dividerOne
val SeekBarSettingsBinding.vBannerLine1 get() = dividerTwo

// Chat screen (SearchListBinding)
val SearchListBinding.ivBack get() = leadingIcon
val SearchListBinding.ivInputSend get() = actionIconOne
val SearchListBinding.ivInputSwitch get() = actionIconTwo
val SearchListBinding.ivInputTip get() = actionIconFour
val SearchListBinding.ivSetting get() = actionIconFive
val SearchListBinding.ivSpeakMic get() = actionIconSix
val SearchListBinding.ivSpeakSwitch get() = actionIconSeven
/**
 * ivSpeakTip and animatedIcon are the same actionIconEight, so animating one name changes the tip
 * icon as well.
 */
val SearchListBinding.ivSpeakTip get() = actionIconEight
val SearchListBinding.animatedIcon get() = actionIconEight
val SearchListBinding.ivTipTrans get() = actionIconNine
/**
 * ivTipVoice and speakIcon are both actionIconTen.
 */
val SearchListBinding.ivTipVoice get() = actionIconTen
val SearchListBinding.speakIcon get() = actionIconTen
val SearchListBinding.edtInput get() = searchField
val SearchListBinding.listContainer get() = recyclerView
val SearchListBinding.tipLayout get() = listHeader
val SearchListBinding.tvClear get() = titleText
val SearchListBinding.vLanguageEnd get() = leftOverlay
/**
 * rlBanner and frameOne are both navigationLayout, and vBannerLine and frameTwo are both
 * dividerView.
 */
val SearchListBinding.rlBanner get() = navigationLayout
val SearchListBinding.vBannerLine get() = dividerView
val SearchListBinding.frameOne get() = navigationLayout
val SearchListBinding.frameTwo get() = dividerView

// Chat rows: the robot's reply (ImageListItemBinding) and the user's message (ImageCardBinding2)
val ImageListItemBinding.ivCopy get() = firstImage
val ImageListItemBinding.ivTrans get() = secondImage
val ImageListItemBinding.ivVoice get() = thirdImage
// The reply row as CaseLambda's kind 5 names it: the translate icon and the text.
val ImageListItemBinding.icon get() = secondImage
val ImageListItemBinding.label get() = titleText
val ImageCardBinding2.ivCopy get() = centerIcon
val ImageCardBinding2.ivError get() = leftIcon
val ImageCardBinding2.ivVoice get() = rightIcon

// The chat screen's overlay button (SpreadImageBinding)
val SpreadImageBinding.backButton get() = badgeImage

// Chat guide (InfoPanelBinding) and the subscription popup (FrameItemBinding)
val InfoPanelBinding.btnLang get() = thirdText
val InfoPanelBinding.btnConfirm get() = fourthText
/**
 * guideButton and btnConfirm are both fourthText on the guide panel.
 */
val InfoPanelBinding.guideButton get() = fourthText
val FrameItemBinding.ivClose get() = imageView
/**
 * This btnConfirm is the popup's titleText, a different field from the guide panel's btnConfirm;
 * which getter runs depends on the receiver's binding type.
 */
val FrameItemBinding.btnConfirm get() = titleText

// A row's resources (VoiceMessageViewHolder reads them as its own).
val RecyclerView.ViewHolder.resources: Resources get() = itemView.resources
