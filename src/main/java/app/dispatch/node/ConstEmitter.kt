package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

/**
 * The context passed to emit is a plain VisitContext, with no type argument.
 */
abstract class ConstEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
