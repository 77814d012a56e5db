package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * The context must accept Outcome, so one typed with Outcome or a supertype fits.
 */
interface Emitter<T> {
    fun emit(value: T, context: VisitContext<in Outcome>): Any?
}
