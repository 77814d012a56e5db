/*
 * Abstract Emitter<Any?>; subclasses emit any value, null included, and return Any?.
 */
package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

abstract class ItemEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
