package app.dispatch.node

import core.visit.VisitContext

/**
 * Accepts any VisitContext, which takes no type argument.
 */
abstract class DeepTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
