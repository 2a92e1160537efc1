// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk.stream;

public class ProgramData {

    public enum ProgramType {
        VIDEO, AUDIO
    }

    private int duration;
    private String name;
    private ProgramType programType;
    private String series;
    private String typology;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgramType(ProgramType programType) {
        this.programType = programType;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setTypology(String typology) {
        this.typology = typology;
    }

    @Override
    public String toString() {
        return programType + " " + name + " / " + series + " / " + typology;
    }
}
