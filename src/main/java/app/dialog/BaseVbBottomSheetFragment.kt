/*
 * Base for AppCompat dialog fragments that build their content from the ViewBinding named by
 * getBindingClass() and hold a view model of getViewModelClass(). The lifecycle methods are final
 * and keep a fixed order. onCreate sets the style. onCreateView inflates the binding and makes
 * this fragment its lifecycle owner. onViewCreated fetches the view model, then calls setUpViews
 * and then setUpListeners. onDestroyView clears the binding. showDialog shows the fragment by
 * committing the add transaction itself.
 */
package app.dialog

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
import androidx.appcompat.app.AppCompatDialog as l0_2
import androidx.appcompat.app.AppCompatDialogFragment as m0_2

/**
 * @param VB ViewBinding
 * @param VM ViewModel
 */
abstract class BaseVbBottomSheetFragment<VB : ViewBinding, VM : c1_2> : m0_2() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws
     * NullPointerException outside that span, so subclasses must not read it in onCreate or after
     * the view is destroyed.
     */
    var mBinding: VB? = null

    /** The binding while the view lives (the screens read it as non-null, like BaseActivity.binding). */
    val binding: VB
        get() = mBinding!!

    // 获取 ViewBinding 类
    abstract fun getBindingClass(): Class<VB>

    // 获取 ViewModel 类
    abstract fun getViewModelClass(): Class<VM>

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置样式
        setStyle(0, 2131886362)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用 ViewBinding 填充布局
        val inflated = inflateBindingReflect(getBindingClass(), layoutInflater, container)
        mBinding = inflated
        if (inflated != null) {
            setLifecycleOwner(inflated, this@BaseVbBottomSheetFragment)
        }
        // If reflective inflation returned null, no lifecycle owner is set and this line throws
        // NullPointerException. getBindingClass() must therefore name a class the inflate helper
        // can handle.
        return binding!!.root
    }

    lateinit var viewModel: VM

    abstract fun setUpViews()

    abstract fun setUpListeners()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before setUpViews and setUpListeners so both can use viewModel. Reading the
        // lateinit property any earlier, for example in onCreateView, throws.
        viewModel = com.facebook.c0_2(this as j1_2).v(getViewModelClass())
        setUpViews()
        setUpListeners()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the binding does not outlive its view. The binding getter fails
        // from here on.
        mBinding = null
    }

    /**
     * Final, empty and without a super call, so subclasses have no hook for cancellation here.
     */
    final override fun onCancel(dialog: DialogInterface) {
        // 对话框被取消时调用
    }

    final override fun onDismiss(dialog: DialogInterface) {
        // 对话框关闭时调用
        super.onDismiss(dialog)
    }

    /**
     * Sets DialogFragment's private fields by reflection to the state show() would leave:
     * mDismissed to false and mShownByMe to true. It then adds this fragment under its current
     * tag. A missing or inaccessible field only prints a stack trace, and the transaction is
     * committed either way. commitAllowingStateLoss lets this run after the host has saved its
     * state instead of throwing IllegalStateException.
     */
    fun showDialog(manager: x0_2) {
        // 通过反射设置 DialogFragment 的显示状态字段，然后直接提交添加事务
        try {
            val field = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mDismissed")
            field?.isAccessible = true
            field.set(this@BaseVbBottomSheetFragment, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val field = androidx.fragment.app.DialogFragment::class.java.getDeclaredField("mShownByMe")
            field?.isAccessible = true
            field.set(this@BaseVbBottomSheetFragment, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        manager.beginTransaction().add(this@BaseVbBottomSheetFragment, tag).commitAllowingStateLoss()
    }

    final override fun onStart() {
        super.onStart()
        dialog as? l0_2
        view
    }

}
