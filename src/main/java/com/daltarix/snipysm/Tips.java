/*
 * Holds one tips entry: an id, a title, a drawable resource id and a description. All are set by
 * the package-private constructor and read through getters by MainTips and Main3Activity.
 */
package com.daltarix.snipysm;

public class Tips {

    private int id;
    private String nom;
    private int avatar;
    private String description;

    Tips (int id, String nom, int avatar, String description) {
        this.id = id;
        this.nom = nom;
        this.avatar = avatar;
        this.description = description;
    }

    public String getNom () {
        return nom;
    }

    public int getId () {
        return this.id;
    }

    public int getAvatar () {
        return this.avatar;
    }

    public String getDesc () {
        return this.description;
    }
}
