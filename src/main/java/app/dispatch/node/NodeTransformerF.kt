/*
 * Abstract Transformer holding a transformer array and a TreeNodeRef; both lateinit fields must be
 * assigned before reading.
 */
package app.dispatch.node

import core.visit.VisitContext
import core.tree.model.TreeNodeRef

abstract class NodeTransformerF : Transformer<Any?> {
    lateinit var children: Array<Transformer<*>>
    lateinit var child: TreeNodeRef
    abstract override fun transform(emitter: Emitter<Any?>, context: VisitContext): Any?
}
