/*
 * Application subclass that enables MultiDex, sets a VM StrictMode policy and holds two app-wide
 * values, spacing and a premium flag. These are read and changed through getters and setters.
 */
package com.jalbeza.app.bomb_explosion;

import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;

/** This is the global class where you can store and get variables you need in all app */
public class MyApplication extends Application {
    private Integer spacing = 75;
    /**
     * Starts as true until setPremium changes it.
     */
    private boolean premium = true;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so the secondary dex files load before other app classes
        // are used.
        MultiDex.install(this);
    }

    public Integer getSpacing() {
        return spacing;
    }

    public boolean isPremium() {
        return premium;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The builder has no detections enabled, so the VM policy that is set detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public void setSpacing(Integer spacing) {
        this.spacing = spacing;
    }


}
