/*
 * Subclasses implement emit; the Any? return type lets it return null.
 */
package app.dispatch.node

import core.visit.VisitContext

abstract class NodeEmitterH : Emitter<Any?> {
    abstract override fun emit(value: Any?, context: VisitContext): Any?
}
