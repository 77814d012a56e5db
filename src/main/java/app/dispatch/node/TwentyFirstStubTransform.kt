/*
 * Sealed Transformer base whose subclasses must implement transform, given an emitter and a visit
 * context.
 */
package app.dispatch.node

import core.visit.VisitContext

sealed class TwentyFirstStubTransform : Transformer<Any?> {

    abstract override fun transform(
        emitter: Emitter<Any?>,
        context: VisitContext,
    ): Any?
}
