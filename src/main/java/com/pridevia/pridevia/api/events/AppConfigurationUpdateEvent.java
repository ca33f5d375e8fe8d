/*
 * Empty class with no fields or methods, so only its type carries meaning.
 */
package com.pridevia.pridevia.api.events;

public class AppConfigurationUpdateEvent {

}
