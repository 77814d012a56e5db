package core.visit

/** The context a visit passes to emitters and transformers. */
interface VisitContext
