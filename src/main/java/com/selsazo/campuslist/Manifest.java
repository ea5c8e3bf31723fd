/*
 * Exposes the app's custom permission name as a string constant.
 */
package com.selsazo.campuslist;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.selsazo.campuslist.permission.JPUSH_MESSAGE";
  }
}
