package com.selsazo.campuslist.tools.data;

/**
 * IM account names: a user's IM name is username + uid and its password userpwd + uid; a group's
 * robot account puts groupRobot (and the group id) after the prefixes.
 */
public class StringConfig {
    /**
     * Example: uid 42 gives the IM name "campus_42" and the password "campus_pwd_42".
     */
    public static final String username = "campus_";
    public static final String userpwd = "campus_pwd_";
    public static final String groupRobot = "robot";
}
