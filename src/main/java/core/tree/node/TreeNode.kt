/*
 * Memberless interface; implementing it requires no code at all.
 */
package core.tree.node

interface TreeNode
