package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;

/**
 * firstName and lastName are camelCase while pridevia_user_id is snake_case, so JSON key styles
 * differ within this class.
 */
public class User implements Serializable {
    public int id;
    public int pridevia_user_id;
    public String firstName;
    public String lastName;
    public int campusId;
    public String email;
    public String state;
}
