package app.dispatch.node

import core.visit.VisitContext

/**
 * Any VisitContext type argument is accepted here, since the context is star-projected.
 */
abstract class RawTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext<*>): Any?
}
