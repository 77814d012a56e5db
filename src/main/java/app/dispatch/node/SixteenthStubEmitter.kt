/*
 * Sealed Emitter base whose subclasses implement emit for one value and a visit context.
 */
package app.dispatch.node

import core.visit.VisitContext

sealed class SixteenthStubEmitter : Emitter<Any?> {

    abstract override fun emit(
        value: Any?,
        context: VisitContext,
    ): Any?
}
