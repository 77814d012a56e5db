/*
 * Abstract Emitter<Any?> whose subclasses emit nullable values into a VisitContext.
 */
package app.dispatch.node

import core.Outcome
import core.visit.VisitContext

abstract class LinkEmitter : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
