package veltelix

/**
 * Members added here become visible throughout veltelix.observer without imports.
 */
package object observer {}
