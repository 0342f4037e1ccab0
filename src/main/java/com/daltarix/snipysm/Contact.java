/*
 * Holds one character entry: an id, a display name, a drawable resource id for its image and a
 * description, all set by the package-private constructor and only read afterwards.
 */
package com.daltarix.snipysm;

public class Contact {
    private int id;
    private String nom;
    private int avatar;
    private String description;

    Contact(int id, String nom, int avatar, String description) {
        this.id = id;
        this.nom = nom;
        this.avatar = avatar;
        this.description = description;
    }

    public String getNom() {
        return nom;
    }

    public int getId() {
        return this.id;
    }

    public int getAvatar() {
        return this.avatar;
    }

    public String getDesc() {
        return this.description;
    }

}
