/*
 * Public-field holder with an int icon, a string id and a string name, and no accessors.
 */
package com.meldatra.vcoin.bean;

public class MeItem {
    public int icon;
    public String id;
    public String name;
}
