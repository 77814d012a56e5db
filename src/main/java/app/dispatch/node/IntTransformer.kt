/*
 * Abstract Transformer<Int>: its emitter takes Int values, while transform still returns Any?.
 */
package app.dispatch.node

import core.visit.VisitContext

abstract class IntTransformer : Transformer<Int> {
    abstract override fun transform(emitter: Emitter<Int>, context: VisitContext): Any?
}
