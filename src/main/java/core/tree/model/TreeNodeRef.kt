/*
 * An interface with no members, so it imposes nothing on implementers.
 */
package core.tree.model

interface TreeNodeRef
