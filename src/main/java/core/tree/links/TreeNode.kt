/*
 * An empty interface; implementing it adds nothing but the type.
 */
package core.tree.links

interface TreeNode
