package app.dispatch.node

import core.visit.VisitContext

/**
 * Any VisitContext is accepted here; it takes no type argument.
 */
abstract class RawTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
