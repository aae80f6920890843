/*
 * Base for ComponentDialog screens whose content comes from a ViewBinding. onCreate inflates
 * through inflateBinding, makes this dialog the binding's lifecycle owner and sets the root as
 * content. It then calls setUpViews and setUpListeners in that order, and finally adds a
 * BaseDialogLifecycleObserver.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentDialog as s_2
import androidx.viewbinding.ViewBinding
import app.translate.bindingInflate as inflateBindingReflect
import app.translate.setLifecycleOwner
import com.ai.language.open.translate.ui.base.BaseDialogLifecycleObserver

abstract class BaseVbDialog<VB : ViewBinding>(
    context: Context
) : s_2(context, 0) {

    var mBinding: VB? = null

    /** The binding while the view lives (the screens read it as non-null, like BaseActivity.binding). */
    val binding: VB
        get() = mBinding!!

    // 获取 ViewBinding 类
    abstract fun getBindingClass(): Class<VB>

    /**
     * The default ignores the inflater argument and inflates getBindingClass() reflectively with
     * the dialog's own layoutInflater. Subclasses can override this to inflate directly.
     */
    open fun inflateBinding(inflater: LayoutInflater): VB? =
        inflateBindingReflect(getBindingClass(), layoutInflater)

    override fun dismiss() {
        super.dismiss()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        // 使用 ViewBinding 填充布局
        val inflated = inflateBinding(inflater = inflater)
        mBinding = inflated
        if (inflated != null) {
            setLifecycleOwner(inflated, this@BaseVbDialog)
        }
        // 设置布局
        setContentView(binding!!.root)
        setUpViews()
        setUpListeners()
        lifecycle.addObserver(BaseDialogLifecycleObserver())
    }

    abstract fun setUpViews()
    abstract fun setUpListeners()

}
