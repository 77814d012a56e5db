package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * The context passed to emit must be able to take Outcome values.
 */
abstract class ConstEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext<in Outcome>): Any?
}
