// Stand-in for libGDX's Android backend, whose renderer needs EGL and GL that are not here. It
// hands the game to libGDX's headless backend, which runs create() and the render loop on its own
// thread, started on the first onResume as the GL thread starts once onCreate is over.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.headless.HeadlessApplication;

public class AndroidApplication extends Activity {
    private ApplicationListener listener;
    private HeadlessApplication application;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        return new View(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (application == null) {
            application = new HeadlessApplication(listener);
        }
    }

    @Override
    protected void onDestroy() {
        if (application != null) {
            application.exit();
        }
        super.onDestroy();
    }
}
