/*
 * Declares a memberless type that implementers carry only as a tag.
 */
package core.tree.model

interface TreeNode
