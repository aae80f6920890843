/*
 * Base for Material bottom sheet dialog fragments built from a ViewBinding and holding a view
 * model. The dialog made in onCreateDialog sends back-key releases through DialogKeyListener to
 * onBackKeyPressed. onCreateView inflates through inflateBinding, and onViewCreated creates the
 * view model before setUpViews and setUpListeners. In onStart the sheet container is set to wrap
 * its content, and a posted BottomSheetHeightRunnable then sizes the sheet to the measured view.
 * onDismiss notifies dismissListener, and isPaused follows onPause and onResume.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager as x0_2
import androidx.lifecycle.ViewModel as c1_2
import androidx.lifecycle.ViewModelStoreOwner as j1_2
import androidx.viewbinding.ViewBinding
import app.translate.bindingInflate as inflateBindingReflect
import app.translate.setLifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetDialog as h_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as i_2
import app.fragment.FragmentCallbacks

abstract class BaseVbDialogFragment<VB : ViewBinding, VM : c1_2> : i_2() {

    lateinit var viewModel: VM
    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws
     * NullPointerException outside that span.
     */
    var mBinding: VB? = null

    /** The binding while the view lives (the screens read it as non-null, like BaseActivity.binding). */
    val binding: VB
        get() = mBinding!!
    /**
     * True from onPause until the next onResume, and false before the first pause.
     */
    var isPaused = false

    /**
     * Return true to consume a back-key release. The default false leaves the dialog's normal back
     * handling in place.
     */
    open fun onBackKeyPressed(): Boolean = false

    /**
     * Optional. When set, its onFragmentResumed is called with this fragment each time the dialog
     * is dismissed.
     */
    var dismissListener: FragmentCallbacks? = null


    /**
     * 获取视图绑定类
     */
    abstract fun getBindingClass(): Class<VB>

    /**
     * 获取视图模型类
     */
    abstract fun getViewModelClass(): Class<VM>

    /**
     * 创建视图模型
     *
     * @return VM
     */
    open fun createViewModel(): VM =
        com.facebook.c0_2(this as j1_2).v(
            getViewModelClass()
        )

    /**
     * 填充布局
     *
     * @param inflater LayoutInflater
     * @param container ViewGroup?
     * @return VB?
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB? =
        inflateBindingReflect(getBindingClass(), layoutInflater, container)

    /**
     * 初始化
     */
    abstract fun setUpViews()

    /**
     * 内容布局初始化组件监听
     */
    abstract fun setUpListeners()

    /**
     * Uses the same reflective show as the bottom sheet base: it marks the fragment as shown, then
     * adds it under its tag with commitAllowingStateLoss. Here, any other Throwable from the field
     * writes or from the commit is also swallowed, without logging.
     */
    fun showDialog(manager: x0_2) {
        // 通过反射设置 DialogFragment 的显示状态字段，然后直接提交添加事务
        try {
            val field = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mDismissed")
            field?.isAccessible = true
            field.set(this@BaseVbDialogFragment, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Throwable) {}
        try {
            val field = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mShownByMe")
            field?.isAccessible = true
            field.set(this@BaseVbDialogFragment, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: Throwable) {}
        try {
            manager.beginTransaction().add(this@BaseVbDialogFragment, tag).commitAllowingStateLoss()
        } catch (e: Throwable) {}
    }

    /**
     * Empty override that subclasses can replace to react to cancellation.
     */
    override fun onCancel(dialog: DialogInterface) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, 2131886361)
    }

    /**
     * The key listener goes on the dialog the superclass builds, so the back handling applies from
     * the first show.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(DialogKeyListener(owner = this@BaseVbDialogFragment))
        }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = inflateBinding(inflater, container)
        mBinding = inflated
        if (inflated != null) {
            setLifecycleOwner(inflated, this@BaseVbDialogFragment)
        }
        // Throws NullPointerException when inflateBinding returns null.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onFragmentResumed(this@BaseVbDialogFragment)
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }


    override fun onStart() {
        super.onStart()
        // 底部弹窗容器高度改为自适应内容
        // If the id is not found, bottomSheet is null and the height change is skipped.
        val bottomSheet = (dialog as? h_2)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        // WRAP_CONTENT makes the sheet container size to the fragment view instead of its default
        // height.
        bottomSheet?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val view = view
        // Posted so it runs after the next layout pass, when view.measuredHeight is known. Kind 0
        // sets the peek height to that value and skips the collapsed state.
        view?.post(BottomSheetHeightRunnable(view, 0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewModel runs before setUpViews and setUpListeners so both can read viewModel.
        viewModel = createViewModel()
        setUpViews()
        setUpListeners()
    }

}
