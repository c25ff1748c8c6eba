/*
 * Serializable pair of a group name and its AppEntity list; the no-arg constructor leaves both
 * null, the other stores both as given.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

import app.model3.AppEntity;

public final class AppGroupModel implements Serializable {
    public String name;
    public ArrayList<AppEntity> apps;

    public AppGroupModel() {
    }

    public AppGroupModel(String name, ArrayList<AppEntity> apps) {
        this.name = name;
        this.apps = apps;
    }
}
