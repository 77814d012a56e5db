package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * Emits values of type T into a plain, untyped VisitContext.
 */
interface Emitter<T> {
    fun emit(value: T, context: VisitContext): Any?
}
