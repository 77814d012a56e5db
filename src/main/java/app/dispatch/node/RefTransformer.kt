/*
 * Abstract Transformer<Any?> holding child transformers and a TreeNodeRef for subclasses'
 * transform.
 */
package app.dispatch.node

import core.tree.links.TreeNodeRef
import core.visit.VisitContext

abstract class RefTransformer : Transformer<Any?> {
    /**
     * Lateinit, so reading before assignment throws.
     */
    lateinit var children: Array<Transformer<*>>
    lateinit var next: TreeNodeRef
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
