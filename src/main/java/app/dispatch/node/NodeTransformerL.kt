package app.dispatch.node

import core.visit.VisitContext

/**
 * Subclasses implement apply; the Any? return type lets it return null.
 */
abstract class NodeTransformerL : Transformer {
    abstract override fun apply(emitter: Emitter<Any?>, context: VisitContext): Any?
}
