/*
 * Abstract Transformer<Any?>; subclasses define transform, receiving an emitter of nullable
 * values.
 */
package app.dispatch.node

import core.visit.VisitContext

abstract class ConstTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
