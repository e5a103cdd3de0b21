// FallbackThreadLocalRandom is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.throwable

import java.lang.reflect.Method
import kotlin.random.FallbackThreadLocalRandom
import kotlin.random.Random

public open class SuppressionHelper {
    /**
     * The suppressed entry is added through reflection. If no matching addSuppressed method was
     * found, the null-safe call does nothing.
     */
    public open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Each call builds a new Random instance.
     */
    public open fun createRandom(): Random = FallbackThreadLocalRandom()

    /**
     * Looks up Throwable's addSuppressed and getSuppressed methods once, the first time this
     * object is used. Either one stays null if Throwable does not expose it.
     */
    private object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // The match needs both the name and a last parameter of type Throwable, so an overload
            // with other parameter types is skipped.
            addSuppressedMethod = methods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java
            }

            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
