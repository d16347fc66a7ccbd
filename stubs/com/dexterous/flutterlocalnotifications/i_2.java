// Stand-in for the local-notifications plugin's permission request listener.
package com.dexterous.flutterlocalnotifications;

public interface i_2 {
    void i(boolean granted);

    void k();
}
