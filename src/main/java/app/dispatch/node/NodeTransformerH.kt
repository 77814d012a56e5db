package app.dispatch.node

import core.visit.VisitContext

/**
 * Subclasses implement transform; the Any? return type lets it return null.
 */
abstract class NodeTransformerH : Transformer<Any?> {
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
