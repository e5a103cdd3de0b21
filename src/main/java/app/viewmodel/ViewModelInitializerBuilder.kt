/*
 * Collects class-to-initializer pairs and turns them into an InitializerViewModelFactory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelInitializerBuilder {

    private val initializers: ArrayList<ViewModelInitializer> = arrayListOf()

    /**
     * Duplicate classes are kept in order, and the factory uses the one added last.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: CreationExtras.() -> T) {
        initializers.add(
            ViewModelInitializer(
                clazz.java,
                initializer
            )
        )
    }

    /**
     * Copies the list into an array, so initializers added after build do not reach that factory.
     */
    fun build(): ViewModelProvider.Factory = InitializerViewModelFactory(*initializers.toTypedArray())
}
