/*
 * Provides a base fragment that inflates its view binding once and returns the same binding and
 * root view each time the view is recreated. On the first view creation it runs the view-model
 * lookup, then initView and initData, while onViewReady runs on every view creation. The fragment
 * also observes its own view lifecycle, registering in onViewCreated and removing itself in
 * onDestroyView.
 */
package com.ai.language.open.translate.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.translate.bindingInflate as inflateBindingFor
import app.translate.setLifecycleOwner
import com.facebook.c0_2
import com.facebook.internal.u_2

abstract class BaseFragment<VB : androidx.viewbinding.ViewBinding, VM : ViewModel> :
    Fragment(), LifecycleEventObserver {
    private var binding: VB? = null
    /**
     * True only for the view creation that inflated a new binding, and it gates initView and
     * initData in onViewCreated.
     */
    private var shouldInitViewModel: Boolean = true

    private val time: Long = System.currentTimeMillis()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {

            }

            Lifecycle.Event.ON_START -> {

            }

            Lifecycle.Event.ON_RESUME -> {
                activity
            }

            Lifecycle.Event.ON_PAUSE -> {
                activity
            }

            Lifecycle.Event.ON_STOP -> {

            }

            Lifecycle.Event.ON_DESTROY -> {

            }

            else -> {

            }
        }
    }

    /** 每次视图创建后调用 */
    abstract fun onViewReady()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns no view while the fragment is not attached.
        if (!isAdded) return null
        // 使 Binding 类对象 V 在整个生命周期内保持不变
        if (binding != null) {
            shouldInitViewModel = false
            val root: View? = binding?.root
            val viewParent = root?.parent
            if (viewParent is ViewGroup) {
                viewParent.removeView(root)
            }
            return root
        }
        // Mirrors BaseActivity.createBinding but inflates against container, and throws when no
        // binding type is found.
        val type = u_2.x(androidx.viewbinding.ViewBinding::class.java, this)
            ?: throw NullPointerException("Not Find ViewBinding")
        binding = inflateBindingFor(type, layoutInflater, container) as VB
        binding?.setLifecycleOwner(this)
        shouldInitViewModel = true
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the addObserver call in onViewCreated, so the old view lifecycle stops
        // calling back after its view is destroyed.
        viewLifecycleOwner.lifecycle.removeObserver(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a reused binding, the view-model lookup, initView and initData are all skipped, so
        // listeners set in initView stay on the kept views.
        if (shouldInitViewModel) {
            val type = u_2.x(ViewModel::class.java, this)
            if (type != null) {
                val factory = c0_2(this)
                factory.v(type)
            } else {
                throw NullPointerException("Not Find ViewModel")
            }
            initView()
            initData()
        }
        // Runs on every view creation, including reuse, and after initData on the first one.
        onViewReady()
        viewLifecycleOwner.lifecycle.addObserver(this)
    }

    /** 用于初始化View事件等等 */
    abstract fun initView()

    /** 在此处初始化数据 */
    abstract fun initData()
}
