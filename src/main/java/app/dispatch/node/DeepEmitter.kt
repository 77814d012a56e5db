package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * Emits values of any type, null included, into an Outcome-accepting context.
 */
abstract class DeepEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext<in Outcome>): Any?
}
