package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable, so it can be passed in a Bundle or Intent, with its Benefit and Action.
 */
public class Mission implements Serializable {
    public int id;
    public Calendar dueDate;
    public Benefit benefit;
    public Action action;
    public int maxQuantity;
    public int progress;
    public Calendar startDate;
    public String name;

    /**
     * Both flags default to false and are not set by the constructor.
     */
    public boolean isComing = false;
    public boolean isCompleted = false;
}
