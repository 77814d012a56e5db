package core

/** The result of a visit. */
interface Outcome
