/*
 * Abstract Emitter<Any?>; subclasses emit nullable values and may return any result.
 */
package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

abstract class SlotEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
