/*
 * Sealed Transformer base that holds a TreeNodeRef owner and an array of child transformers for
 * subclasses to use in transform.
 */
package app.dispatch.node

import core.visit.VisitContext
import core.tree.node.TreeNodeRef

sealed class ArrayThirteenthTransform : Transformer<Any?> {

    abstract override fun transform(
        emitter: Emitter<Any?>,
        context: VisitContext,
    ): Any?

    lateinit var owner: TreeNodeRef
    /**
     * Like owner, this is lateinit and throws if it is read before being assigned.
     */
    lateinit var children: kotlin.Array<Transformer<*>>
}
