/*
 * Base for the continuation the pre-roll gate runs once. A subclass puts the playback start in
 * onAdFinished, and adFinished records whether the gate has released it.
 */
package app.player;

/**
 * Released by PlayerAds when the pre-roll ad ends or will not run: setAdFinished(true), then
 * onAdFinished(), where the player starts playback.
 */
public abstract class AdCallback {

    protected boolean adFinished = false;

    public void setAdFinished(boolean adFinished) {
        this.adFinished = adFinished;
    }

    public abstract void onAdFinished();
}
