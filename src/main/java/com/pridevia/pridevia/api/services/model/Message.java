package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Serializable, so it can be passed in a Bundle or Intent, with its User and Template.
 */
public class Message implements Serializable {
    public int id;
    public int userId;
    public Boolean readed = false;
    public String title;
    public Calendar dateCreated;
    public int templateId;
    public User user;
    public Template template;
    public Calendar lastUpdate;

    //PING Messages inner fields
    public String type;
    /**
     * isDeleted is a string, not a boolean.
     */
    public String isDeleted;
    public String modifiedBy;
    public Calendar modifiedDate;
}
