/*
 * Abstract Emitter<Any?> accepting any value, null included, with an untyped VisitContext.
 */
package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

abstract class ValueEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
