/*
 * Sealed base whose transform takes an Int-typed emitter and context but returns an untyped
 * result.
 */
package app.dispatch.node

import core.visit.VisitContext

/**
 * [Transformer] of [Int] values.
 */
sealed class IntegerStubTransform : Transformer<Int> {

    abstract override fun transform(
        emitter: Emitter<Int>,
        context: VisitContext,
    ): Any?
}
