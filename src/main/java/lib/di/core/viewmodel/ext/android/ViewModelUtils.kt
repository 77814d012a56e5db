/*
 * Wraps ViewModelProvider so the instance lives in the owner's ViewModelStore and ends when that
 * store is cleared. Creation uses the owner's default factory, so the class needs a constructor
 * that factory can call.
 */
package lib.di.core.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

object ViewModelUtils {
    /**
     * The owner's ViewModel of that class, made the first time; this app gives no qualifier or
     * parameters.
     */
    fun <T : ViewModel> create(owner: ViewModelStoreOwner, clazz: KClass<T>, qualifier: Any?, parameters: Any?): T =
        ViewModelProvider(owner).get(clazz.java)
}
