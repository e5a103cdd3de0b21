package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/** Pairs a ViewModel class with the function that creates it. */
class ViewModelInitializer(
    val clazz: Class<*>,
    val initializer: CreationExtras.() -> ViewModel
)
