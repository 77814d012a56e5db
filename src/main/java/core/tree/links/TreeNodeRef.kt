/*
 * Marker interface without members; it only tags implementing types.
 */
package core.tree.links

interface TreeNodeRef
