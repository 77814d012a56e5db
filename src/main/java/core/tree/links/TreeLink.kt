/*
 * Declares an empty marker type with no members or behaviour.
 */
package core.tree.links

interface TreeLink
