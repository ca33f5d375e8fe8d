/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pridevia.pridevia.ui.widgets;

public class CustomLoginFontButton {

}
