package com.pridevia.pridevia.api.services.model;

/**
 * Data model; timeToReap is kept as a raw string.
 */
public class Benefit {
    public int id;
    public String name;
    public String timeToReap;
}
