/*
 * Abstract Transformer holding a transformer array and a TreeNode; subclasses implement transform,
 * which may return null.
 */
package app.dispatch.node

import core.visit.VisitContext
import core.tree.model.TreeNode

abstract class NodeTransformerA : Transformer<Any?> {
    /**
     * Both lateinit fields must be assigned before they are read, or reading them throws.
     */
    lateinit var children: Array<Transformer<*>>
    lateinit var child: TreeNode
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
