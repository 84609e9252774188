// Stand-in for androidx.multidex, which the registries here do not serve. From API 21 on the
// platform loads every dex file itself, so a plain Application is all it has to be.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
