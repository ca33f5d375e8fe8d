/*
 * Serializable holder of an action's id, name and stat text.
 */
package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;

public class Action implements Serializable {
    public int id;
    public String name;
    public String stat;
}
