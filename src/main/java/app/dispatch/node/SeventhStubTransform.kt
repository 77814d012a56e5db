/*
 * Sealed Transformer base whose subclasses implement transform from an emitter and a visit
 * context.
 */
package app.dispatch.node

import core.visit.VisitContext

sealed class SeventhStubTransform : Transformer<Any?> {

    abstract override fun transform(
        emitter: Emitter<Any?>,
        context: VisitContext,
    ): Any?
}
