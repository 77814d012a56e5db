/*
 * Abstract Transformer<Any?> holding child transformers and a TreeLink for subclasses' transform.
 */
package app.dispatch.node

import core.tree.links.TreeLink
import core.visit.VisitContext

abstract class TreeLinkTransformer : Transformer<Any?> {
    /**
     * Lateinit, so reading before assignment throws.
     */
    lateinit var children: Array<Transformer<*>>
    lateinit var next: TreeLink
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
