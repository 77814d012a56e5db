/*
 * Abstract Transformer<Any?>; subclasses implement transform with an emitter and VisitContext.
 */
package app.dispatch.node

import core.visit.VisitContext

abstract class PlainTransformer : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
