package app.battery;

import java.util.ArrayList;

import app.model2.AppGroupModel;

public class AppState {
    /**
     * Process-wide mutable statics: every caller reads and edits the same list and flag.
     */
    public static ArrayList<AppGroupModel> apps = new ArrayList<>();
    public static Boolean enabled = true;
    /** The same list under the name the home navigators read. */
    public static ArrayList<AppGroupModel> appGroups = apps;
}
