// Stand-in for libGDX's Android backend configuration: the two settings that MainActivity sets.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean hideStatusBar;
    public boolean useImmersiveMode;
}
