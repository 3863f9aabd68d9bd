/*
 * Keeps the Application created at startup in a static field so getInstance can return it from
 * anywhere; it is null until onCreate runs.
 */
package cn.bravidor.www.nggf.app;

import android.app.Application;

/**
 * 应用，保存自身实例
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
