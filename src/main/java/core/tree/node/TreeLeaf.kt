/*
 * Declares an empty interface that serves only as a type tag.
 */
package core.tree.node

interface TreeLeaf
