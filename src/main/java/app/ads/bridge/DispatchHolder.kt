/*
 * Adapts callbacks from the AnyThink and TradPlus ad SDKs, an HTTP client and a JSON converter
 * onto ad and RPC wrapper objects. It also hosts unrelated helpers: annotation-argument decoding,
 * Java class lookup, Reed–Solomon parity generation, spreadsheet references and slide shape ids.
 * Each constructor fixes kind and fills owner and target, and methods cast those fields to the
 * types their role needs, so a method called on an instance built for another role fails with
 * ClassCastException. Ad load callbacks share one path: estimate eCPM, reject a unit already in
 * the registry, record the unit, report eCPM and network, then notify.
 */
package app.ads.bridge

import adbase.BaseAd
import ads.mediation.InterstitialAdCallback as RewardListener
import ads.mediation.AnythinkInterstitialAd as TopOnInterstitialAd
import ads.mediation.NativeAdAdapter as TopOnNativeAd
import ads.mediation.AnythinkSdkAdapter as TopOnRegistry
import ads.mediation.BannerAdLoader2 as TopOnRewardAd
import ads.mediation.AdPriceUtils as TradPlusHelper
import ads.mediation.InterstitialAdWrapper as TradPlusInterstitialAd
import adunits.TradPlusInterstitialLoadedJob
import ads.mediation.TradPlusAdapter as TradPlusRegistry
import ads.mediation.RewardAdController as TradPlusRewardAd
import adunits.TradPlusRewardLoadedJob
import annotations.AnnotationInstance
import builtins.BuiltInNames
import builtins.BuiltInTypes
import cells.CellRef
import checks.DescriptorChecks
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.core.common.g.bq
import com.anythink.interstitial.api.ATInterstitialListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.network.admob.AdmobATInterstitialAdapter
import com.anythink.network.admob.AdmobATRewardedVideoAdapter
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.facebook.applinks.b_2
import com.google.gson.TypeAdapter
import com.google.gson.JsonIOException as n_2
import com.tradplus.ads.base.bean.TPAdError
import com.tradplus.ads.base.bean.TPAdInfo
import com.tradplus.ads.open.interstitial.InterstitialAdListener
import com.tradplus.ads.open.reward.RewardAdListener
import constants.AnnotationConst
import constants.ArrayConst
import constants.ByteConst
import constants.CharConst
import constants.ClassLiteralConst
import constants.ConstValue
import constants.EnumConst
import constants.ErrorConst
import constants.IntConst
import constants.LongConst
import constants.PrimitiveConst
import constants.ShortConst
import constants.StringConst
import constants.TypedArrayConst
import constants.UnsignedConst
import coscope.GlobalAppScope
import core.ProtoNames
import descriptors.ClassModel
import descriptors.DescriptorKind
import descriptors.ModuleModel
import descriptors.SourceElements
import functions.FunctionBase
import galois.GaloisField
import galois.GaloisPoly
import http.CharsetReader
import http.HttpCallback
import http.HttpResponse
import http.ResponseContent
import java.io.IOException
import javamodel.JavaClassModel
import javaresolve.JavaResolverDefaults
import javascope.JavaPackageFragment
import jobs.JobLauncher
import jsonio.JsonStreamReader
import lookup.LookupSite
import names.Identifier
import org.apache.logging.log4j.util.Unbox as f1_2
import org.openxmlformats.schemas.drawingml.x2006.main.CTNonVisualDrawingProps
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.PropertiesDocument
import org.openxmlformats.schemas.presentationml.x2006.main.CTGroupShape
import packages.PackageFragmentSource
import proto.AnnotationProto
import proto.ValueKind
import proto.ValueProto
import protometa.NameLookup
import protometa.ProtoFlags
import quoting.QuotedText
import reflection.ReflectJavaClass
import refs.ReferenceType
import resolve.MissingClasses
import rpc.ResponseConverter
import rpc.RpcCall
import rpc.RpcCallback
import signatures.FunctionSignatureBuilder
import signatures.PredefinedEnhancement
import signatures.TypeQualifier
import signaturetext.ParameterTypeMapper
import slides.SlideSheet
import support.Helpers
import typeerrors.ErrorChecks
import types.TypeModel

/**
 * Shared implementation behind several unrelated callbacks and helpers; [kind] selects the role
 * of an instance, [owner] and [target] hold the state of that role.
 */
open class DispatchHolder : RewardAdListener, ATInterstitialListener, ATNativeNetworkListener,
    ATRewardVideoListener, InterstitialAdListener, HttpCallback, ResponseConverter
{
    // Role codes used in this file: 3 the Galois
    // generator cache, 4 the TradPlus reward callbacks (any other value takes the interstitial
    // path), 16 a spreadsheet reference and 17 a quoted-text description in toString(); the other
    // codes only tag the constructor used.
    @JvmField
    var kind: Int

    // Primary state of the role: the ad wrapper in the TopOn callbacks, the unit id string in the
    // TradPlus ones, the module for annotation decoding, the Galois field, the reference type or
    // the description origin. target holds the counterpart, such as the unit id checked by TopOn
    // loads or the TradPlus wrapper.
    @JvmField
    var owner: Any?

    @JvmField
    val target: Any?

    constructor(kind: Int, owner: Any?, target: Any?) {
        // Generic role constructor. The TopOn callbacks expect owner to be the wrapper and target
        // its unit id. The TradPlus callbacks expect the reverse, and there kind 4 selects the
        // reward path.
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    // Role 9: addMemberSignature writes into a container reached through target. The class name in
    // owner prefixes every key, because the signature builder is given this instance as its owner.
    constructor(signatures: com.bumptech.glide.g_2, className: String) {
        kind = 9
        target = signatures
        owner = className
    }

    constructor(value: Any?) {
        kind = 13
        owner = value
        target = Thread.currentThread()
    }

    // Same fields as the first constructor with the parameters reordered; the Int comes last
    // instead of first.
    constructor(target: Any?, owner: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.owner = owner
    }

    // Role 16: the two flags alone pick the reference type, and the string is not parsed here.
    // Letters with numbers give CELL (as in "B3"), letters only give COLUMN ("B"), numbers only
    // give ROW ("3"), and neither is rejected.
    constructor(reference: String, hasLetters: Boolean, hasNumbers: Boolean) {
        kind = 16
        target = reference
        val referenceType: ReferenceType
        if (hasLetters) {
            referenceType = if (hasNumbers) ReferenceType.CELL else ReferenceType.COLUMN
        } else {
            if (!hasNumbers) {
                throw IllegalArgumentException("must have either letters or numbers")
            }
            referenceType = ReferenceType.ROW
        }
        owner = referenceType
    }

    // Role 19 scans the whole sheet; groupShape is only stored in target.
    constructor(sheet: SlideSheet, groupShape: CTGroupShape) {
        kind = 19
        owner = sheet
        target = groupShape
        // Registers every shape id found in the sheet and warns about duplicates.
        for (xmlObject in sheet.xmlObject()
            .selectPath("declare namespace p='http://schemas.openxmlformats.org/presentationml/2006/main' .//*/p:cNvPr")) {
            // Only drawing-properties nodes carry an id, so any other match from the path query is
            // skipped.
            if (xmlObject is CTNonVisualDrawingProps) {
                val shapeId = xmlObject.id.toInt()
                val shapeIds = sheet.shapeIds
                if (shapeIds.contains(shapeId)) {
                    // A repeated id is only logged and is still added below, so construction does
                    // not fail on duplicates.
                    SlideSheet.LOG.logBuilder().log("shape id {} has been already used.", f1_2.box(shapeId))
                }
                shapeIds.add(shapeId)
            }
        }
    }

    // Role 12 feeds readAnnotation, readArgumentValue and isValidArgument. owner is the module
    // whose built-ins give the Any and array element types, and target is the MissingClasses
    // passed to class lookup.
    constructor(module: ModuleModel, notFoundClasses: MissingClasses) {
        kind = 12
        owner = module
        target = notFoundClasses
    }

    constructor(document: PropertiesDocument) {
        kind = 15
        target = null
        owner = document
    }

    constructor(document: PropertiesDocument, variant: Int) : this(document)

    // Role 3: target caches generator polynomials indexed by their number of parity words. Index 0
    // is seeded with the constant polynomial 1, so correctErrors always has a product to extend.
    constructor(galoisField: GaloisField) {
        kind = 3
        owner = galoisField
        val generators = ArrayList<GaloisPoly>()
        generators.add(GaloisPoly(galoisField, intArrayOf(1)))
        target = generators
    }

    // Role 11 backs mapJavaClass: owner supplies package fragments, and target holds the resolver
    // cache read at construction.
    constructor(packageFragmentProvider: PackageFragmentSource) {
        val javaResolverCache = JavaResolverDefaults.RESOLVER_CACHE
        kind = 11
        owner = packageFragmentProvider
        target = javaResolverCache
    }

    final override fun onRewardedVideoAdPlayEnd(atAdInfo: ATAdInfo?) {}

    // Loading is cleared before the failure is reported. The SDK code string is parsed to an Int,
    // and a null error, a null code or a non-numeric code all become 100, so "2001" gives 2001 and
    // "abc" gives 100.
    final override fun onInterstitialAdLoadFail(atAdError: AdError?) {
        BaseAd.clearLoading(owner as TopOnInterstitialAd)
        val errorCodeAlt: Int = try {
            atAdError?.code?.let(Integer::parseInt) ?: 100
        } catch (e: Exception) { 100 }
        (owner as TopOnInterstitialAd).notifyLoadFailed(errorCodeAlt, atAdError?.desc)
    }

    // Turns one serialized annotation argument into a constant. Integral kinds all come from the
    // 64-bit intValue and are narrowed, and the unsigned flag wraps the narrowed value in
    // UnsignedConst. Strings, class ids and enum names resolve through the name table, while
    // arrays and nested annotations recurse. expectedType only types the array constant and the
    // error text, and an unknown kind throws IllegalStateException.
    fun readArgumentValue(expectedType: TypeModel, value: ValueProto, nameResolver: NameLookup): ConstValue {
        // Read once up front; only BYTE, SHORT, INT and LONG consult it.
        val isUnsigned: Boolean = ProtoFlags.IS_UNSIGNED.get(value.flags)

        return when (value.type) {
            ValueKind.BYTE -> {
                // Narrowing keeps the low bits: an intValue of 300 becomes the byte 44, and an
                // unsigned 255 is stored as the byte -1 inside UnsignedConst.
                val byteValue = value.intValue.toInt().toByte()
                if (isUnsigned) UnsignedConst(byteValue) else ByteConst(byteValue)
            }
            ValueKind.CHAR -> CharConst(value.intValue.toInt().toChar())
            ValueKind.SHORT -> {
                val shortValue = value.intValue.toInt().toShort()
                if (isUnsigned) UnsignedConst(shortValue) else ShortConst(shortValue)
            }
            ValueKind.INT -> {
                val intValue = value.intValue.toInt()
                if (isUnsigned) UnsignedConst(intValue) else IntConst(intValue)
            }
            ValueKind.LONG -> {
                val longValue = value.intValue
                if (isUnsigned) UnsignedConst(longValue) else LongConst(longValue)
            }
            ValueKind.FLOAT -> PrimitiveConst(value.floatValue)
            ValueKind.DOUBLE -> PrimitiveConst(value.doubleValue)
            // Any non-zero value is true, so both 1 and 2 decode to true.
            ValueKind.BOOLEAN -> PrimitiveConst(value.intValue != 0L)
            ValueKind.STRING -> StringConst(nameResolver.getString(value.stringValue))
            // The array dimension count travels with the class id, so a class and an array of that
            // class decode to different constants.
            ValueKind.CLASS -> ClassLiteralConst(
                ProtoNames.classIdOf(
                    nameResolver,
                    value.classId
                ), value.arrayDimensionCount
            )
            ValueKind.ENUM -> EnumConst(
                ProtoNames.classIdOf(
                    nameResolver,
                    value.classId
                ), ProtoNames.nameOf(nameResolver, value.enumValueId)
            )
            // Nested annotations go back through readAnnotation, which calls this method again for
            // their own arguments.
            ValueKind.ANNOTATION -> AnnotationConst(readAnnotation(value.annotation, nameResolver))
            ValueKind.ARRAY -> {
                // Elements are decoded against the module's Any type because no element type is
                // passed down; isValidArgument later checks each element against the real element
                // type.
                val elements = value.arrayElementList.map { element ->
                    readArgumentValue(
                        (owner as ModuleModel).builtIns().anyType(),
                        element,
                        nameResolver
                    )
                }
                TypedArrayConst(elements, expectedType)
            }
            else -> error("Unsupported annotation argument type: " + value.type + " (expected " + expectedType + ")")
        }
    }

    final override fun onAdVideoEnd(tpAdInfo: TPAdInfo?) {
        // no-op
    }

    final override fun onRewardedVideoAdFailed(atAdError: AdError?) {
        BaseAd.clearLoading(owner as TopOnRewardAd)
        val errorCode: Int = try {
            atAdError?.code?.let(Integer::parseInt) ?: 100
        } catch (e: Exception) { 100 }
        (owner as TopOnRewardAd).notifyLoadFailed(errorCode, atAdError?.desc)
    }

    // Decides whether a decoded value fits the declared type. Arrays are checked element by
    // element against the element type of expectedType. Class literals pass unless expectedType
    // names a class other than the class-reference built-in. Every other value must report exactly
    // expectedType for the module in owner.
    fun isValidArgument(result: ConstValue, expectedType: TypeModel, value: ValueProto): Boolean {
        return if (value.type == ValueKind.ARRAY) {
            // A decoded array whose size differs from the serialized one throws instead of
            // returning false.
            if (!(result is ArrayConst && (result.value as List<*>).size == value.arrayElementList.size)) {
                error("Deserialized ArrayValue should have the same number of elements as the original array value: $result")
            }

            val arrayElementType = (owner as ModuleModel).builtIns().arrayElementType(expectedType)
            val gv = result as ArrayConst
            val elements = gv.value as List<*>
            for (i in elements.indices) {
                val elementInArray = elements[i] as ConstValue
                val protoInArray = value.arrayElementList[i]
                if (!isValidArgument(elementInArray, arrayElementType, protoInArray)) {
                    return false
                }
            }
            true
        } else if (value.type == ValueKind.CLASS) {
            // When the declaration is not a ClassModel this gives null, and the literal is
            // accepted.
            val classModel = expectedType.typeConstructor().declaration() as? ClassModel
            if (classModel != null && !BuiltInTypes.isClassOf(classModel, BuiltInNames.CLASS_REFERENCE)) {
                false
            } else {
                true
            }
        } else {
            result.typeIn(owner as ModuleModel) == expectedType
        }
    }

    // Handles a TopOn interstitial load. The estimate is reported before the duplicate check, so
    // even a rejected load reports it. A unit already in the registry then fails with -10009,
    // missing ad info fails with 2, and info for which b_2.e returns true fails with 3 after the
    // ad is discarded. Otherwise the wrapper's unit id is registered, and eCPM, network and loaded
    // are reported in that order.
    final override fun onInterstitialAdLoaded() {
        val atAdInfo = (this.owner as TopOnInterstitialAd).platformAd?.checkAdStatus()?.getATTopAdInfo()

        var amountAdEcpm = 0.0
        var preciseEcpm = 0.0
        if (atAdInfo != null) {
            val adInfoRecord = this.owner as TopOnInterstitialAd
            // The estimate is computed only for ad info that passes this check; every other load
            // keeps 0.0.
            if (b_2.c(atAdInfo.networkFirmId) == 4) {
                // Reads the eCPM from the AdMob adapter's unit group info by reflection.
                try {
                    val unitGroupInfoField = atAdInfo.javaClass.getDeclaredField("a")
                    unitGroupInfoField.isAccessible = true
                    val candidate = unitGroupInfoField.get(atAdInfo)
                    if (candidate is AdmobATInterstitialAdapter) {
                        val groupInfo: bq? = candidate.unitGroupInfo
                        if (groupInfo != null) {
                            val adMobRawFloorField = groupInfo.javaClass.getDeclaredField("K")
                            adMobRawFloorField.isAccessible = true
                            preciseEcpm = adMobRawFloorField.getDouble(groupInfo)
                        } else {
                            preciseEcpm = 0.0
                        }
                    } else {
                        preciseEcpm = 0.0
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    preciseEcpm = 0.0
                }
                // The negated comparison also sends NaN and negative values to the fallbacks. The
                // first fallback is the wrapper's preset eCPM; the second is b_2.b called with the
                // placement id, 10.5 and 100.5.
                if (!(preciseEcpm > 0.0)) {
                    preciseEcpm = adInfoRecord.presetEcpm
                    if (!(preciseEcpm > 0.0)) {
                        preciseEcpm = b_2.b(atAdInfo.placementId, 10.5, 100.5)
                    }
                }
            }
        }

        amountAdEcpm = preciseEcpm
        (this.owner as TopOnInterstitialAd).reportEstimatedEcpm(amountAdEcpm)

        val adPlatform = com.bumptech.glide.d_2.a(26)
        // The value from d_2.a(26) is used only if it is a TopOnRegistry; anything else, null
        // included, skips the duplicate check.
        if (adPlatform is TopOnRegistry && adPlatform.loadedUnits.contains(this.target as String)) {
            (this.owner as TopOnInterstitialAd).notifyLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        if (atAdInfo == null) {
            (this.owner as TopOnInterstitialAd).notifyLoadFailed(2, "load failed")
        } else if (b_2.e(atAdInfo.extInfoMap)) {
            (this.owner as TopOnInterstitialAd).discardAd()
            (this.owner as TopOnInterstitialAd).notifyLoadFailed(3, "load failed custom")
        } else {
            val adInfoRecord = this.owner as TopOnInterstitialAd
            val registry = com.bumptech.glide.d_2.a(26)
            if (registry is TopOnRegistry) {
                registry.loadedUnits.add(adInfoRecord.unitId)
            }

            val loadedAd = this.owner as TopOnInterstitialAd
            // Network firm 2 reports the estimate from above, which stays 0.0 unless that branch
            // ran. Every other network reports the SDK's own eCPM.
            if (atAdInfo.networkFirmId == 2) {
                loadedAd.reportEcpm(amountAdEcpm)
            } else {
                loadedAd.reportEcpm(atAdInfo.ecpm)
            }

            (this.owner as TopOnInterstitialAd).reportNetwork(b_2.c(atAdInfo.networkFirmId))
            (this.owner as TopOnInterstitialAd).notifyLoaded()
        }
    }

    // A show failure leaves the loading state alone and parses the code the same way as a load
    // failure, defaulting to 100.
    final override fun onInterstitialAdVideoError(atAdError: AdError?) {
        val errorCode: Int = try {
            atAdError?.code?.let(Integer::parseInt) ?: 100
        } catch (e: Exception) { 100 }
        (owner as TopOnInterstitialAd).notifyShowFailed(errorCode, atAdError?.desc)
    }

    // Role 16 prints the reference, e.g. "app.ads.bridge.DispatchHolder [B3]". Role 17 prints what
    // appendDescription builds. Any other role falls back to the default identity string.
    final override fun toString(): String {
        return when (this.kind) {
            16 -> javaClass.name + " [" + (this.target as String) + "]"
            17 -> {
                val nm = javaClass.name
                val builder = StringBuilder(32)
                appendDescription(builder)
                "$nm [$builder]"
            }
            else -> super.toString()
        }
    }

    final override fun onRewardedVideoAdPlayClicked(atAdInfo: ATAdInfo?) {
        (owner as TopOnRewardAd).notifyClicked()
    }

    // A null listener is skipped, but a listener of another type makes the cast throw.
    final override fun onReward(atAdInfo: ATAdInfo?) {
        ((owner as TopOnRewardAd).listener as RewardListener?)?.onRewarded()
    }

    // Same flow as the interstitial load handler, for a reward wrapper. It estimates and reports,
    // rejects duplicates with -10009, fails missing info with 2 and flagged info with 3, and
    // otherwise registers the unit and reports eCPM, network and loaded.
    final override fun onRewardedVideoAdLoaded() {
        val atAdInfo = (owner as TopOnRewardAd).platformAd?.checkAdStatus()?.getATTopAdInfo()

        var amountAdEcpm = 0.0
        var preciseEcpm = 0.0

        if (atAdInfo != null) {
            val adInfoRecord = owner as TopOnRewardAd
            if (b_2.c(atAdInfo.networkFirmId) == 4) {
                // Reads the eCPM from the AdMob adapter's unit group info by reflection.
                try {
                    val unitGroupInfoField = atAdInfo.javaClass.getDeclaredField("a")
                    unitGroupInfoField.isAccessible = true
                    val candidate = unitGroupInfoField.get(atAdInfo)
                    if (candidate is AdmobATRewardedVideoAdapter) {
                        val groupInfo: bq? = candidate.unitGroupInfo
                        if (groupInfo != null) {
                            val adMobRawFloorField = groupInfo.javaClass.getDeclaredField("K")
                            adMobRawFloorField.isAccessible = true
                            preciseEcpm = adMobRawFloorField.getDouble(groupInfo)
                        } else {
                            preciseEcpm = 0.0
                        }
                    } else {
                        preciseEcpm = 0.0
                    }
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    preciseEcpm = 0.0
                }
                if (!(preciseEcpm > 0.0)) {
                    preciseEcpm = adInfoRecord.presetEcpm
                    if (!(preciseEcpm > 0.0)) {
                        preciseEcpm = b_2.b(atAdInfo.placementId, 10.5, 100.5)
                    }
                }
            }
        }

        amountAdEcpm = preciseEcpm

        (owner as TopOnRewardAd).reportEstimatedEcpm(amountAdEcpm)

        val adPlatform = com.bumptech.glide.d_2.a(26)
        if (adPlatform is TopOnRegistry && adPlatform.loadedUnits.contains(target as String)) {
            (owner as TopOnRewardAd).notifyLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        if (atAdInfo == null) {
            (owner as TopOnRewardAd).notifyLoadFailed(2, "load failed")
            return
        }

        if (b_2.e(atAdInfo.extInfoMap)) {
            (owner as TopOnRewardAd).discardAd()
            (owner as TopOnRewardAd).notifyLoadFailed(3, "load failed custom")
        } else {
            val adInfoRecord = owner as TopOnRewardAd
            val registry = com.bumptech.glide.d_2.a(26)
            if (registry is TopOnRegistry) {
                registry.loadedUnits.add(adInfoRecord.unitId)
            }

            val loadedAd = owner as TopOnRewardAd
            if (atAdInfo.networkFirmId == 2) {
                loadedAd.reportEcpm(amountAdEcpm)
            } else {
                loadedAd.reportEcpm(atAdInfo.ecpm)
            }

            (owner as TopOnRewardAd).reportNetwork(b_2.c(atAdInfo.networkFirmId))
            (owner as TopOnRewardAd).notifyLoaded()
        }
    }

    final override fun onInterstitialAdVideoEnd(atAdInfo: ATAdInfo?) {}

    final override fun onInterstitialAdClicked(atAdInfo: ATAdInfo?) {
        (owner as TopOnInterstitialAd).notifyClicked()
    }

    // Converts a response body with the Gson TypeAdapter in target. The body's reader is built
    // once, using the charset from the content type or UTF-8, and cached on the body so later
    // reads reuse it. The body is closed even when parsing throws. Any token left after the value,
    // other than code 10, fails with the not-fully-consumed error.
    final override fun readJson(o: Any?): Any? {
        val body = o as ResponseContent
        val gson = owner as com.google.gson.Gson
        var source = body.reader
        if (source == null) {
            // A missing content type and one without a charset both fall back to UTF-8.
            val charset = body.contentType()?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            source = CharsetReader(body.source(), charset)
            body.reader = source
        }
        val reader = JsonStreamReader(source)
        // A Gson reader is created only to copy the leniency Gson would apply; parsing itself uses
        // the stream reader above.
        reader.lenient = gson.newJsonReader(source).isLenient

        val v1: Any?
        try {
            val adapter = target as TypeAdapter<*>
            v1 = adapter.read(reader)
            if (reader.peekToken() != 10) {
                throw n_2("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return v1
    }

    // Parses the response with the call in target and hands the result to the RpcCallback in
    // owner. A parse failure goes to onFailure instead and returns, so the callback sees exactly
    // one outcome. Exceptions thrown by the callback are printed rather than propagated, once
    // rethrowIfFatal has had the chance to rethrow them.
    final override fun onResponse(response: HttpResponse) {
        val call = target
        val parsed = try {
            (call as RpcCall).parseResponse(response)
        } catch (failure: Throwable) {
            // Runs before the failure is delivered, so a throwable this helper rethrows never
            // reaches the callback.
            Helpers.rethrowIfFatal(failure)
            try {
                (owner as RpcCallback).onFailure(call as RpcCall, failure)
            } catch (callbackFailure: Throwable) {
                Helpers.rethrowIfFatal(callbackFailure)
                callbackFailure.printStackTrace()
            }
            return
        }
        try {
            (owner as RpcCallback).onResponse(call as RpcCall, parsed)
        } catch (callbackFailure: Throwable) {
            Helpers.rethrowIfFatal(callbackFailure)
            callbackFailure.printStackTrace()
        }
    }

    // Transport errors are forwarded with the same call. A throwing callback is printed and not
    // propagated, unless rethrowIfFatal rethrows it.
    final override fun onFailure(e: IOException) {
        try {
            (owner as RpcCallback).onFailure(target as RpcCall, e)
        } catch (callbackFailure: Throwable) {
            Helpers.rethrowIfFatal(callbackFailure)
            callbackFailure.printStackTrace()
        }
    }

    final override fun onInterstitialAdClose(atAdInfo: ATAdInfo?) {
        (owner as TopOnInterstitialAd).notifyClosed()
    }

    // Maps a reflected Java class to its model. A nested class first maps its declaring class
    // recursively, then looks up its short name in that class's inner scope, so Outer.Inner
    // resolves Outer and then Inner. A top-level class is looked up in the first package fragment
    // of its parent package. A missing name, fragment or classifier gives null.
    fun mapJavaClass(javaClass: JavaClassModel): ClassModel? {
        val jClassAlt = javaClass as ReflectJavaClass
        val fqNamePreview = jClassAlt.fqName()

        // Checked before the name, so nested classes never use the package lookup.
        val outerClass = jClassAlt.klass.declaringClass?.let(::ReflectJavaClass)
        if (outerClass != null) {
            val classifier = mapJavaClass(outerClass)
                ?.innerClassesScope()
                ?.findClassifier(jClassAlt.shortName(), LookupSite.FROM_JAVA_LOADER)
            return classifier as? ClassModel
        }

        if (fqNamePreview == null) {
            return null
        }
        // Only the first fragment is consulted. An empty list gives null, and a first fragment
        // that is not a JavaPackageFragment makes the cast throw.
        val packageFragment = (owner as PackageFragmentSource)
            .packageFragments(fqNamePreview.parent()).firstOrNull() as JavaPackageFragment?
        val binuxProject = packageFragment?.let { fragment ->
            val memberScopeClass = fragment.scope.javaScope
            memberScopeClass.findClassByJavaClass(jClassAlt.shortName(), jClassAlt)
        }
        return binuxProject
    }

    // Handles a TopOn native load like the interstitial handler, with two differences. The
    // estimate is cached on the wrapper in cachedEcpm and reused while positive. Network firm 2
    // reports that cached value.
    final override fun onNativeAdLoaded() {
        val atMediationAdInfo = (owner as TopOnNativeAd).platformAd?.checkAdStatus()?.getATTopAdInfo()
        var atAdExtraInfo: Map<String, Any>? = null

        var amountAdEcpm = 0.0
        if (atMediationAdInfo != null) {
            val adInfoRecord = owner as TopOnNativeAd
            if (b_2.c(atMediationAdInfo.networkFirmId) == 4) {
                // The b_2.b fallback here takes 2.5 and 20.5 instead of the interstitial's bounds.
                if (!(adInfoRecord.cachedEcpm > 0.0)) {
                    adInfoRecord.cachedEcpm = b_2.b(atMediationAdInfo.placementId, 2.5, 20.5)
                }
                amountAdEcpm = adInfoRecord.cachedEcpm
            }
        }

        (owner as TopOnNativeAd).reportEstimatedEcpm(amountAdEcpm)
        val adPlatform = com.bumptech.glide.d_2.a(26)
        if (adPlatform is TopOnRegistry && adPlatform.loadedUnits.contains(target as String)) {
            (owner as TopOnNativeAd).notifyLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR")
            return
        }

        if (atMediationAdInfo == null) {
            (owner as TopOnNativeAd).notifyLoadFailed(2, "load failed")
            return
        }

        if (b_2.e(atMediationAdInfo.extInfoMap)) {
            (owner as TopOnNativeAd).discardAd()

            val localATNative = (owner as TopOnNativeAd).platformAd
            // After discardAd the ad info is read again through platformAd. If b_2.e still returns
            // true, getNativeAd is called and its result dropped before the failure with code 3.
            atAdExtraInfo = localATNative?.checkAdStatus()?.getATTopAdInfo()?.extInfoMap
            if (b_2.e(atAdExtraInfo)) {
                (owner as TopOnNativeAd).platformAd?.getNativeAd()
            }
            (owner as TopOnNativeAd).notifyLoadFailed(3, "load failed custom")
        } else {
            val adInfoRecord = owner as TopOnNativeAd
            val registry = com.bumptech.glide.d_2.a(26)
            if (registry is TopOnRegistry) {
                registry.loadedUnits.add(adInfoRecord.unitId)
            }

            val adInfoRecord2 = owner as TopOnNativeAd
            if (atMediationAdInfo.networkFirmId == 2) {
                adInfoRecord2.reportEcpm(adInfoRecord2.cachedEcpm)
            } else {
                adInfoRecord2.reportEcpm(atMediationAdInfo.ecpm)
            }

            (owner as TopOnNativeAd).reportNetwork(b_2.c(atMediationAdInfo.networkFirmId))
            (owner as TopOnNativeAd).notifyLoaded()
        }
    }

    final override fun onInterstitialAdVideoStart(atAdInfo: ATAdInfo?) {}

    // TradPlus reward callback: the wrapper is in target whatever the kind, and a null listener is
    // skipped.
    final override fun onAdReward(tpAdInfo: TPAdInfo?) {
        ((target as TradPlusRewardAd).listener as RewardListener?)?.onRewarded()
    }

    // Builds an annotation instance from its serialized form. Arguments are read only when there
    // are some and the class resolved through the module and MissingClasses is not an error class.
    // The class must also be an annotation class with exactly one constructor; otherwise the map
    // stays empty. Each argument is matched to a constructor parameter by name, and names with no
    // parameter are dropped. A value failing isValidArgument becomes an ErrorConst, so an INT for
    // a String parameter yields an error constant, not an exception.
    fun readAnnotation(proto: AnnotationProto, nameResolver: NameLookup): AnnotationInstance {
        val annotationClassId = ProtoNames.classIdOf(nameResolver, proto.id)

        val annotationClass = Helpers.findClass(owner as ModuleModel, annotationClassId, target as MissingClasses)

        var arguments: Map<Identifier, ConstValue> = emptyMap()
        if (proto.argumentList.size != 0 && !ErrorChecks.isError(annotationClass)
            && DescriptorChecks.isKindOf(annotationClass, DescriptorKind.ANNOTATION_CLASS)) {
            // Zero or several constructors give null here and leave the argument map empty.
            val constructor = annotationClass.constructors().singleOrNull()
            if (constructor != null) {
                val parameterByName = (constructor as FunctionBase).valueParameters().associateBy { it.getName() }

                // If two arguments share a name, toMap keeps the later one.
                arguments = proto.argumentList.mapNotNull {
                    parameterByName[ProtoNames.nameOf(nameResolver, it.nameId)]?.let { parameter ->
                        val name = ProtoNames.nameOf(nameResolver, it.nameId)
                        val type = parameter.getType()
                        val value = readArgumentValue(type, it.value, nameResolver)

                        val checked = if (isValidArgument(value, type, it.value)) value else null

                        name to (checked
                            ?: ErrorConst("Unexpected argument value: actual type " + it.value.type + " != expected type " + type))
                    }
                }.toMap()
            }
        }

        // Source is always NONE, and the class's default type is used even when argument reading
        // was skipped.
        return AnnotationInstance(
            annotationClass.defaultType(), arguments, SourceElements.NONE
        )
    }

    // Appends the text from target, in single quotes when quoted is set. owner only acts as a
    // switch: when it is non-null, the unquoted text is first added in brackets. So owner "x" with
    // quoted text abc gives " [abc]'abc'", which toString shows as "Name [ [abc]'abc']".
    fun appendDescription(builder: StringBuilder) {
        val origin: String? = owner as String?
        val parent: Any? = target

        if (origin != null) {
            builder.append(" [")
            // A null target fails this cast, and the cast below fails the same way when owner is
            // null.
            builder.append((parent as QuotedText).text)
            builder.append("]")
        }

        builder.append(
            (parent as QuotedText).run { if (quoted) "'$text'" else text }
        )
    }

    // Same clearing and code parsing as the interstitial load failure, for the native wrapper.
    final override fun onNativeAdLoadFail(atAdError: AdError?) {
        BaseAd.clearLoading(owner as TopOnNativeAd)
        val errorCode: Int = try {
            atAdError?.code?.let(Integer::parseInt) ?: 100
        } catch (e: Exception) { 100 }
        (owner as TopOnNativeAd).notifyLoadFailed(errorCode, atAdError?.desc)
    }

    // Registers an enhancement under one member signature. The block fills the builder. The key is
    // the class name from owner, a dot, the member name and a JVM-style descriptor, with parameter
    // types mapped by ParameterTypeMapper and joined without separators. So class
    // "java/lang/String", name "length", no parameters and return "I" give
    // "java/lang/String.length()I". The value pairs the return type's qualifier with each
    // parameter's qualifier.
    fun addMemberSignature(name: String, block: (FunctionSignatureBuilder) -> Unit) {
        val container = (target as com.bumptech.glide.g_2).a
        val builder = FunctionSignatureBuilder(this, name)
        block.invoke(builder)

        val dynamicCallSiteDynamicOwner = builder.owner.owner as String
        val jvmParameters = builder.parameters.map { it.first as String }
        val descriptor = builder.returnType.first as String
        // Return types longer than one character are wrapped as object types, so
        // "java/lang/Object" becomes "Ljava/lang/Object;", while "V" stays bare.
        val bindingConstants = builder.name + '(' + jvmParameters.joinToString("", transform = ParameterTypeMapper.INSTANCE) + ')' +
                if (descriptor.length > 1) "L$descriptor;" else descriptor

        val dynamicCallSiteDynamicOwnerKey = "$dynamicCallSiteDynamicOwner.$bindingConstants"
        val dynamicCallSiteBootstrapMethod = builder.returnType.second as TypeQualifier?

        container.put(dynamicCallSiteDynamicOwnerKey, PredefinedEnhancement(
            dynamicCallSiteBootstrapMethod,
            builder.parameters.map { it.second as TypeQualifier? }))
    }

    // Only a CELL reference converts; ROW and COLUMN throw IllegalStateException. "B3" built as a
    // cell gives CellRef("B3").
    fun toReferenceValue(): CellRef {
        if (owner as ReferenceType != ReferenceType.CELL) {
            throw IllegalStateException("Not applicable to this reference-type, expected CELL, but had " + (owner as ReferenceType))
        }

        return CellRef(target as String)
    }

    // Shown is notified before the impression, which carries what b_2.d builds from the ad info.
    final override fun onInterstitialAdShow(atAdInfo: ATAdInfo?) {
        (owner as TopOnInterstitialAd).notifyShown()

        val call2Info = b_2.d(atAdInfo)
        (owner as TopOnInterstitialAd).notifyImpression(call2Info)
    }

    // Parses the code the same way as the other failures, defaulting to 100, and leaves the
    // loading state alone.
    final override fun onRewardedVideoAdPlayFailed(atAdError: AdError?, atAdInfo: ATAdInfo?) {
        val errorCode: Int = try {
            atAdError?.code?.let(Integer::parseInt) ?: 100
        } catch (e: Exception) { 100 }
        (owner as TopOnRewardAd).notifyShowFailed(errorCode, atAdError?.desc)
    }

    final override fun onRewardedVideoAdClosed(atAdInfo: ATAdInfo?) {
        (owner as TopOnRewardAd).notifyClosed()
    }

    final override fun onRewardedVideoAdPlayStart(atAdInfo: ATAdInfo?) {
        (owner as TopOnRewardAd).notifyShown()

        val call2Info = b_2.d(atAdInfo)
        (owner as TopOnRewardAd).notifyImpression(call2Info)
    }

    // Fills the last errorCorrectionCodeWordNum entries of codeWords with Reed–Solomon parity for
    // the data words before them, over the field in owner. The generator for that many words comes
    // from the cache in target, which is extended first if needed. The data, shifted up by that
    // degree, is divided by the generator, and the remainder is written back. With 10 words and 4
    // parity words, entries 0 to 5 are read and entries 6 to 9 overwritten.
    fun correctErrors(errorCorrectionCodeWordNum: Int, codeWords: IntArray) {
        if (errorCorrectionCodeWordNum == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }

        // Zero parity words, and a parity count covering the whole array, are both rejected.
        val dataCodeWordNum = codeWords.size.minus(errorCorrectionCodeWordNum)

        if (dataCodeWordNum <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }

        @Suppress("UNCHECKED_CAST")
        val cachedGenerators = target as MutableList<GaloisPoly>

        // The cache grows on demand and keeps its entries, so a later call with the same or a
        // smaller count reuses them.
        if (errorCorrectionCodeWordNum >= cachedGenerators.size) {
            var syndrome: GaloisPoly = cachedGenerators[cachedGenerators.size - 1]

            var d = cachedGenerators.size

            // Each pass multiplies the last generator by (x + expTable[d - 1 + generatorBase]) and
            // appends the product at index d. From a cache of size 1 and a count of 3, it appends
            // entries 1, 2 and 3.
            while (d <= errorCorrectionCodeWordNum) {
                val galoisField = owner as GaloisField
                val nextGenerator = GaloisPoly(
                    galoisField, intArrayOf(1, galoisField.expTable[d - 1 + galoisField.generatorBase])
                )

                val lhs = syndrome.field
                require(lhs == galoisField) { "GenericGFPolys do not have same GenericGF field" }

                syndrome = when {
                    syndrome.isZero() || nextGenerator.isZero() -> {
                        lhs.zero
                    }
                    else -> {
                        val aCoefficients = syndrome.coefficients
                        val bCoefficients = nextGenerator.coefficients

                        val aCoefficientsLength = aCoefficients.size
                        val bCoefficientsLength = bCoefficients.size

                        // Coefficients are stored highest degree first, and a product of degrees m
                        // and n has m + n + 1 coefficients.
                        val c = IntArray(aCoefficientsLength + bCoefficientsLength - 1)

                        var i = 0

                        while (i < aCoefficientsLength) {
                            val aCoeff = aCoefficients[i]

                            var j = 0

                            while (j < bCoefficientsLength) {
                                // Addition in this field is XOR, so each partial product is folded
                                // into its slot with xor.
                                c[i + j] = c[i + j] xor lhs.multiply(aCoeff, bCoefficients[j])
                                j++
                            }

                            i++
                        }

                        GaloisPoly(lhs, c)
                    }
                }

                cachedGenerators.add(syndrome)

                d++
            }
        }

        val generator = cachedGenerators[errorCorrectionCodeWordNum]
        val dataCorrection = IntArray(dataCodeWordNum)

        codeWords.copyInto(dataCorrection, 0, 0, dataCodeWordNum)

        // Multiplying by x to the power of the parity count shifts the data up, so the remainder
        // fits exactly in the parity slots.
        var syndromeAlt = GaloisPoly(owner as GaloisField, dataCorrection)
            .multiplyByMonomial(errorCorrectionCodeWordNum, 1)
        val lhs = generator.field
        val rhs = syndromeAlt.field
        require(rhs == lhs) { "GenericGFPolys do not have same GenericGF field" }
        require(!generator.isZero()) { "Divide by 0" }
        val x = generator.coefficients
        val generatorDegree = x.size - 1
        // Index 0 holds the leading coefficient, since the degree is the size minus one. The
        // generators built above are products of monic factors, so it is 1.
        val scalarCoefficient = x[x.size - 1 - generatorDegree]

        if (scalarCoefficient == 0) {
            throw ArithmeticException()
        }

        val denominatorLeadingTerm = rhs.logTable[scalarCoefficient]
        // The inverse comes from logarithms: the inverse of α^k is α^(size - 1 - k). A leading
        // coefficient of 1 (log 0) therefore gives expTable[size - 1].
        val inverseDenominatorLeadingTerm: Int = rhs.size - denominatorLeadingTerm - 1
        val inverseScalarCoefficient: Int = rhs.expTable[inverseDenominatorLeadingTerm]
        val zero = rhs.zero
        var aCoefficient = zero
        var y = syndromeAlt.coefficients

        // Long division: each pass cancels the remainder's leading term with a scaled, shifted
        // generator. It stops once the remainder's degree falls below the generator's or the
        // remainder is zero.
        while (true) {
            y = syndromeAlt.coefficients
            if (y.size - 1 < x.size - 1 || syndromeAlt.isZero()) {
                break
            }
            val relativeDegree = y.size - 1 - (x.size - 1)
            val remainderDegree = y.size - 1
            val scale = rhs.multiply(y[y.size - 1 - remainderDegree], inverseScalarCoefficient)
            val term = generator.multiplyByMonomial(relativeDegree, scale)
            if (relativeDegree < 0) {
                throw IllegalArgumentException()
            }
            val polynom = if (scale == 0) {
                zero
            } else {
                val coefficients = IntArray(relativeDegree + 1)
                coefficients[0] = scale
                GaloisPoly(rhs, coefficients)
            }
            aCoefficient = aCoefficient.addOrSubtract(polynom)
            syndromeAlt = syndromeAlt.addOrSubtract(term)
        }

        // y holds the final remainder because it is reassigned before the exit test. It can have
        // fewer coefficients than there are parity slots, so the high slots are zeroed first. For
        // example, 4 slots and a 3-coefficient remainder put one 0 at dataCodeWordNum, followed by
        // the 3 coefficients.
        val kRed = errorCorrectionCodeWordNum - y.size

        for (d in 0 until kRed) {
            codeWords[dataCodeWordNum + d] = 0
        }

        y.copyInto(codeWords, dataCodeWordNum + kRed, 0, y.size)
    }

    // A TradPlus show error goes to the reward wrapper for kind 4 and to the interstitial wrapper
    // otherwise. The timeout is cancelled before the failure is reported, and a null error gives
    // code 0 with a null message.
    final override fun onAdVideoError(tpAdInfo: TPAdInfo?, tpAdError: TPAdError?) {
        when (this.kind) {
            4 -> {
                val rewardAd = target as TradPlusRewardAd
                rewardAd.cancelTimeout()
                rewardAd.notifyShowFailed(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
            }
            else -> {
                val interstitialAd = target as TradPlusInterstitialAd
                interstitialAd.cancelTimeout()
                interstitialAd.notifyShowFailed(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
            }
        }
    }

    final override fun onAdClicked(tpAdInfo: TPAdInfo?) {
        when (this.kind) {
            4 -> (target as TradPlusRewardAd).notifyClicked()
            else -> (target as TradPlusInterstitialAd).notifyClicked()
        }
    }

    final override fun onAdClosed(tpAdInfo: TPAdInfo?) {
        when (this.kind) {
            4 -> (target as TradPlusRewardAd).notifyClosed()
            else -> (target as TradPlusInterstitialAd).notifyClosed()
        }
    }

    // An impression cancels the pending timeout, then reports shown and the TradPlusHelper
    // impression, in that order.
    final override fun onAdImpression(tpAdInfo: TPAdInfo?) {
        when (this.kind) {
            4 -> {
                val rewardAd = target as TradPlusRewardAd
                rewardAd.cancelTimeout()
                rewardAd.notifyShown()
                rewardAd.notifyImpression(TradPlusHelper.impressionOf(tpAdInfo))
            }
            else -> {
                val interstitialAd = target as TradPlusInterstitialAd
                interstitialAd.cancelTimeout()
                interstitialAd.notifyShown()
                interstitialAd.notifyImpression(TradPlusHelper.impressionOf(tpAdInfo))
            }
        }
    }

    // Load failures use code 0 for a null error, not the 100 the TopOn handlers use.
    final override fun onAdFailed(tpAdError: TPAdError?) {
        when (this.kind) {
            4 -> (target as TradPlusRewardAd).notifyLoadFailed(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
            else -> (target as TradPlusInterstitialAd).notifyLoadFailed(tpAdError?.errorCode ?: 0, tpAdError?.errorMsg)
        }
    }

    final override fun onAdVideoStart(tpAdInfo: TPAdInfo?) {
        // no-op
    }

    // TradPlus load: the unit id in owner is checked against the value from d_2.a(22), and a
    // repeat fails with -10009. Otherwise the wrapper's unit id is added, the eCPM from
    // TradPlusHelper is reported when ad info exists, and the network is reported. A loaded job is
    // then launched on the global app scope; this method itself never calls notifyLoaded.
    final override fun onAdLoaded(tpAdInfo: TPAdInfo?) {
        val scope = GlobalAppScope.INSTANCE
        val appendedData = ""

        when (this.kind) {
            4 -> {
                val adPlatform = com.bumptech.glide.d_2.a(22)
                if (adPlatform is TradPlusRegistry && adPlatform.loadedUnits.contains(this.owner as String)) {
                    (this.target as TradPlusRewardAd).notifyLoadFailed(
                        -10009,
                        "ERROR_LOAD_TWICE_ERROR"
                    )
                    return
                }

                val rewardAd = this.target as TradPlusRewardAd
                val registry = com.bumptech.glide.d_2.a(22)
                if (registry is TradPlusRegistry) {
                    registry.loadedUnits.add(rewardAd.unitId)
                }

                if (tpAdInfo != null) {
                    try {
                        // A failure computing revenue is printed and skipped, so the network is
                        // still reported and the job still launched.
                        rewardAd.reportEcpm(TradPlusHelper.revenueFor(tpAdInfo.tpAdUnitId))
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                    }
                }

                rewardAd.reportNetwork(TradPlusHelper.networkTypeOf(tpAdInfo?.adNetworkId ?: appendedData))
                JobLauncher.launch(
                    scope,
                    null,
                    0,
                    TradPlusRewardLoadedJob(rewardAd, null),
                    3
                )
            }

            else -> {
                // Same flow as the reward branch, using the interstitial wrapper and its loaded
                // job.
                val adPlatform = com.bumptech.glide.d_2.a(22)
                if (adPlatform is TradPlusRegistry && adPlatform.loadedUnits.contains(this.owner as String)) {
                    (this.target as TradPlusInterstitialAd).notifyLoadFailed(
                        -10009,
                        "ERROR_LOAD_TWICE_ERROR"
                    )
                    return
                }

                val interstitialAd = this.target as TradPlusInterstitialAd
                val registry = com.bumptech.glide.d_2.a(22)
                if (registry is TradPlusRegistry) {
                    registry.loadedUnits.add(interstitialAd.unitId)
                }

                if (tpAdInfo != null) {
                    try {
                        interstitialAd.reportEcpm(TradPlusHelper.revenueFor(tpAdInfo.tpAdUnitId))
                    } catch (exception: Throwable) {
                        exception.printStackTrace()
                    }
                }

                interstitialAd.reportNetwork(TradPlusHelper.networkTypeOf(tpAdInfo?.adNetworkId ?: appendedData))
                JobLauncher.launch(
                    scope,
                    null,
                    0,
                    TradPlusInterstitialLoadedJob(interstitialAd, null),
                    3
                )
            }
        }
    }
}
