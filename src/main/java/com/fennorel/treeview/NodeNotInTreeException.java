/*
 * Unchecked exception whose message names the id of the node the tree does not hold.
 */
package com.fennorel.treeview;

public class NodeNotInTreeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public NodeNotInTreeException(String id) {
		super("The tree does not contain the node specified: " + id);
	}
}
