package app.dispatch.node

import core.visit.VisitContext

/**
 * Accepts a context with any type argument, through its star projection.
 */
abstract class DeepTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext<*>): Any?
}
