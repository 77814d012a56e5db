package app.dispatch.node

import core.tree.links.TreeNode
import core.visit.VisitContext

/**
 * Holds the child transformers together with the [TreeNode] applied to them.
 */
abstract class ChildTransformer : Transformer<Any?> {
    /**
     * Set this and next before transform runs; reading an unset lateinit throws.
     */
    lateinit var children: Array<Transformer<*>>
    lateinit var next: TreeNode
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
