/*
 * Unchecked exception that carries a caller-supplied message about an invalid tree setup.
 */
package com.fennorel.treeview;

public class TreeConfigurationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public TreeConfigurationException(String detailMessage) {
		super(detailMessage);
	}
}
