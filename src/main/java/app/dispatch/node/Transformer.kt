/*
 * Declares one contract: turn an emitter's output, given a visit context, into any result.
 */
package app.dispatch.node

import core.visit.VisitContext

/**
 * Turns what its [Emitter] gives, in a [VisitContext], into a result.
 */
interface Transformer<T> {
    fun transform(emitter: Emitter<T>, context: VisitContext): Any?
}
