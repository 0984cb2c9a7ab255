/*
 * Holds one boolean, fixed by the constructor and read through isChange().
 */
package com.meldatra.vcoin.event;

public class ExitEvent {

    private boolean isChange = false;

    public ExitEvent(boolean isChange) {
        this.isChange = isChange;
    }

    public boolean isChange() {
        return isChange;
    }
}
