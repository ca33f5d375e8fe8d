/*
 * Serializable data holder for a message template: sender, subject, body, type and query text,
 * plus deletion and rule flags.
 */
package com.pridevia.pridevia.api.services.model;

import java.io.Serializable;

public class Template implements Serializable {
    public int id;
    public String name;
    public String from_email;
    public String subject;
    public String body;
    public String type;
    public String query;
    public boolean is_deleted;
    public String created_by;
    public boolean rule_identifier;

}
