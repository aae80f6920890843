/*
 * Adapts a stored target to the BiConsumer interface so it can be handed to Map.forEach and
 * similar APIs. The index, fixed at construction, picks one branch of accept. Branch 0 passes both
 * arguments to the target as a two-argument function. Every other branch casts the target to a
 * generated XML bean and calls its indexed array setter, with t as the position and u as the new
 * element. EventLogger.sendEvent builds it with index 0 around a TransActionHandler of kind 0, so
 * each map entry becomes a JSON property; a target, position or element of the wrong type fails
 * with a cast exception.
 */
package app.analytics

import com.microsoft.schemas.compatibility.AlternateContentDocument
import com.microsoft.schemas.compatibility.impl.AlternateContentDocumentImpl
import com.microsoft.schemas.office.visio.x2012.main.ConnectType
import com.microsoft.schemas.office.visio.x2012.main.MasterType
import com.microsoft.schemas.office.visio.x2012.main.PageType
import com.microsoft.schemas.office.visio.x2012.main.ShapeSheetType
import com.microsoft.schemas.office.visio.x2012.main.StyleSheetType
import com.microsoft.schemas.office.visio.x2012.main.impl.ConnectsTypeImpl
import com.microsoft.schemas.office.visio.x2012.main.impl.MastersTypeImpl
import com.microsoft.schemas.office.visio.x2012.main.impl.PagesTypeImpl
import com.microsoft.schemas.office.visio.x2012.main.impl.ShapesTypeImpl
import com.microsoft.schemas.office.visio.x2012.main.impl.StyleSheetsTypeImpl
import com.microsoft.schemas.vml.CTF
import com.microsoft.schemas.vml.CTH
import com.microsoft.schemas.vml.impl.CTFormulasImpl
import com.microsoft.schemas.vml.impl.CTHandlesImpl

import java.util.function.BiConsumer

import org.apache.xmlbeans.impl.xb.ltgfmt.FileDesc
import org.apache.xmlbeans.impl.xb.ltgfmt.TestCase
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl
import org.apache.xmlbeans.impl.xb.xmlconfig.Extensionconfig
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl
import org.apache.xmlbeans.impl.xb.xsdownload.DownloadedSchemaEntry
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl
import org.apache.xmlbeans.impl.xb.xsdschema.FieldDocument
import org.apache.xmlbeans.impl.xb.xsdschema.LocalSimpleType
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt
import org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTBarSerImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl
import org.openxmlformats.schemas.drawingml.x2006.main.CTConnectionSite
import org.openxmlformats.schemas.drawingml.x2006.main.CTDashStop
import org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem
import org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTConnectionSiteListImpl
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl

/**
 * Both fields are set once and read on every accept call, and they must agree, since no branch
 * checks that target has the type its index expects.
 */
class ArraySetter(
    @JvmField val target: Any?,
    @JvmField val index: Int
) : BiConsumer<Any?, Any?> {
    /**
     * Needed only for the cast to Function2 in branch 0, whose type arguments cannot be checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?, u: Any?) {
        // Any index outside 0 to 28, negative ones included, reaches the final branch and treats
        // the target as a geometry guide list.
        when (index) {
            // With Map.forEach each entry arrives as t = key and u = value, and the target's own
            // invoke decides what to do with them; its return value is discarded.
            0 -> (target as Function2<Any?, Any?, Any?>).invoke(t, u)
            // From here on t must be a boxed Int holding the element position and u the
            // replacement element; a null t fails the Int cast before any setter runs.
            1 -> (target as AlternateContentDocumentImpl.AlternateContentImpl).setChoiceArray(t as Int, u as AlternateContentDocument.AlternateContent.Choice)
            2 -> (target as ConnectsTypeImpl).setConnectArray(t as Int, u as ConnectType)
            3 -> (target as MastersTypeImpl).setMasterArray(t as Int, u as MasterType)
            4 -> (target as PagesTypeImpl).setPageArray(t as Int, u as PageType)
            5 -> (target as ShapesTypeImpl).setShapeArray(t as Int, u as ShapeSheetType)
            6 -> (target as StyleSheetsTypeImpl).setStyleSheetArray(t as Int, u as StyleSheetType)
            7 -> (target as CTFormulasImpl).setFArray(t as Int, u as CTF)
            8 -> (target as CTHandlesImpl).setHArray(t as Int, u as CTH)
            9 -> (target as TestCaseImpl.FilesImpl).setFileArray(t as Int, u as FileDesc)
            10 -> (target as TestsDocumentImpl.TestsImpl).setTestArray(t as Int, u as TestCase)
            11 -> (target as ExtensionconfigImpl).setInterfaceArray(t as Int, u as Extensionconfig.Interface)
            12 -> (target as DownloadedSchemasDocumentImpl.DownloadedSchemasImpl).setEntryArray(t as Int, u as DownloadedSchemaEntry)
            13 -> (target as KeybaseImpl).setFieldArray(t as Int, u as FieldDocument.Field)
            14 -> (target as UnionDocumentImpl.UnionImpl).setSimpleTypeArray(t as Int, u as LocalSimpleType)
            // Branches 15, 19, 23 and 24 all set data points of the same element type and differ
            // only in the series class the target is cast to, so the index must match the target's
            // class, not just the element.
            15 -> (target as CTBarSerImpl).setDPtArray(t as Int, u as CTDPt)
            16 -> (target as CTCustSplitImpl).setSecondPiePtArray(t as Int, u as CTUnsignedInt)
            // Branches 17, 21 and 22 likewise share the pie series element type across three chart
            // classes.
            17 -> (target as CTDoughnutChartImpl).setSerArray(t as Int, u as CTPieSer)
            18 -> (target as CTLegendImpl).setLegendEntryArray(t as Int, u as CTLegendEntry)
            19 -> (target as CTLineSerImpl).setDPtArray(t as Int, u as CTDPt)
            // Branches 20 and 25 set chart cache points, numeric here and string in branch 25.
            20 -> (target as CTNumDataImpl).setPtArray(t as Int, u as CTNumVal)
            21 -> (target as CTPie3DChartImpl).setSerArray(t as Int, u as CTPieSer)
            22 -> (target as CTPieChartImpl).setSerArray(t as Int, u as CTPieSer)
            23 -> (target as CTPieSerImpl).setDPtArray(t as Int, u as CTDPt)
            24 -> (target as CTRadarSerImpl).setDPtArray(t as Int, u as CTDPt)
            25 -> (target as CTStrDataImpl).setPtArray(t as Int, u as CTStrVal)
            // Branches 26 to 28, with the final branch, cover drawing lists of connection sites,
            // dash stops, effect styles and geometry guides.
            26 -> (target as CTConnectionSiteListImpl).setCxnArray(t as Int, u as CTConnectionSite)
            27 -> (target as CTDashStopListImpl).setDsArray(t as Int, u as CTDashStop)
            28 -> (target as CTEffectStyleListImpl).setEffectStyleArray(t as Int, u as CTEffectStyleItem)
            else -> (target as CTGeomGuideListImpl).setGdArray(t as Int, u as CTGeomGuide)
        }
    }
}
