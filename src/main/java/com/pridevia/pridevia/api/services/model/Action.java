package com.pridevia.pridevia.api.services.model;

/**
 * Data model with an id, a name and a stat string.
 */
public class Action {
    public int id;
    public String name;
    public String stat;
}
