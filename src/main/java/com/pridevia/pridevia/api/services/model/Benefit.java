/*
 * Serializable holder of a benefit's id, name and timeToReap text.
 */
package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;

public class Benefit implements Serializable {
    public int id;
    public String name;
    public String timeToReap;
}
