/*
 * Marker type with an empty body; it contributes no methods.
 */
package core.tree.node

interface TreeBranch
