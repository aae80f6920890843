package app.dialog

import app.ui.binding.CounterBinding
import app.ui.binding.CounterItemBinding

/*
 * The names the confirmation dialogs (ConfirmDialog, ConfirmDialog2) use for their bindings' views.
 */

val CounterBinding.tvMessage get() = label1
val CounterBinding.btnCancel get() = label2
val CounterBinding.btnConfirm get() = label3
val CounterBinding.tvTitle get() = label4

val CounterItemBinding.tvMessage get() = label1
val CounterItemBinding.btnCancel get() = label2
val CounterItemBinding.btnConfirm get() = label3
val CounterItemBinding.tvTitle get() = label4
