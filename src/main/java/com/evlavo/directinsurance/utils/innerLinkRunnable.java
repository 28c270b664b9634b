package com.evlavo.directinsurance.utils;

/**
 * parseText stores each link's target here just before building its span, and every span runs the
 * same Runnable from getRun().
 */
public class innerLinkRunnable {

    private String link;
    private Runnable run;

    /**
     * Set inner Link.
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Get Link in onLink run.
     *
     * @return inner Link.
     */
    public String getLink() {
        return link;
    }

    /**
     * Set run on Link click.
     *
     * @param run Runnable for onLink click
     */
    public void setRun(Runnable run) {
        this.run = run;
    }

    /**
     * Return the run after Link click.
     *
     * @return Runnable.
     */
    public Runnable getRun() {
        return run;
    }
}
