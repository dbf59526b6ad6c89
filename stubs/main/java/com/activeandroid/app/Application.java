/*
 * Stand-in for ActiveAndroid's Application (the com.activeandroid ORM, not served by any registry
 * here): an android.app.Application that makes the database ready when the app starts.
 */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {

    /**
     * ActiveAndroid's Application also disposes the database in onTerminate; this stub has no
     * onTerminate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
