/*
 * Fieldless, methodless class, so any instance equals another in content.
 */
package com.pridevia.pridevia.api.events;

public class ClearDialogsUpdateEvent {

}
