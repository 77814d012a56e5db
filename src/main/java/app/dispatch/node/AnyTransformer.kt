/*
 * Abstract base whose subclasses transform through an Emitter<Any?> and VisitContext.
 */
package app.dispatch.node

import core.visit.VisitContext

abstract class AnyTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
