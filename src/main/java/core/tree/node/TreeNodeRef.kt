/*
 * An empty marker interface carrying no members or contract.
 */
package core.tree.node

interface TreeNodeRef
