/*
 * Sealed base whose transform takes a Long-typed emitter and context but returns an untyped
 * result.
 */
package app.dispatch.node

import core.visit.VisitContext

/**
 * [Transformer] of [Long] values.
 */
sealed class LongStubTransform : Transformer<Long> {

    abstract override fun transform(
        emitter: Emitter<Long>,
        context: VisitContext,
    ): Any?
}
