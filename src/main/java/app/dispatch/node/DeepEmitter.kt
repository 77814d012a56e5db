package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * Emits values of any type, null included, into a plain VisitContext.
 */
abstract class DeepEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
