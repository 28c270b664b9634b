package com.evlavo.directinsurance.utils;

/**
 * Every span parseText builds stores its link's target here, then runs the Runnable from getRun().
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
