/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.fennorel.view;

public class TView {
}
