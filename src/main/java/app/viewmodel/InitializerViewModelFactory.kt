package app.viewmodel

import androidx.lifecycle.c1_2
import androidx.lifecycle.f1_2

class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer
) : f1_2 {
    override fun <T : c1_2> a(modelClass: Class<T>, extras: MutableExtras): T {
        // The last initializer registered for the class wins
        var viewModel: T? = null
        for (initializer in initializers) {
            if (initializer.viewModelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        // Throws when no initializer has exactly this class, or the last match returns null or a
        // non-T.
        return viewModel
            ?: throw IllegalArgumentException(

                "No initializer set for given class ${modelClass.name}"

            )
    }
}
